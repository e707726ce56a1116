/*
 * Caches the child views of one song row so an adapter can fill the row without repeating
 * findViewById lookups.
 */
package com.fennodor.awakenedhorror.activities.holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennodor.awakenedhorror.R;

public class SongItemHolder {
    public LinearLayout leftLayout;
    public TextView songName;
    public TextView artistName;
    public long songId;
    public long albumId;
    public String path;
    public CheckBox selectedCheckBox;
    public ImageView thumb;
    public ImageView playButton;

    /**
     * Looks up six child views by id; a missing id leaves its field null. songId, albumId and path
     * stay at 0, 0 and null until the caller sets them.
     */
    public static SongItemHolder bind(View view) {
        SongItemHolder holder = new SongItemHolder();

        holder.artistName = (TextView) view.findViewById(R.id.msi_album);
        holder.songName = (TextView) view.findViewById(R.id.msi_song);
        holder.leftLayout = (LinearLayout) view.findViewById(R.id.msi_left_layout);
        holder.selectedCheckBox = (CheckBox) view.findViewById(R.id.msi_selected);

        holder.thumb = (ImageView) view.findViewById(R.id.msi_thumb);
        holder.playButton = (ImageView) view.findViewById(R.id.msi_play);

        return holder;
    }


}
