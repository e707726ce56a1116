/*
 * Lets a tap on a song row's left area flip its checkbox. setChecked fires the row's
 * PlaylistCheckedListener, so selectedPaths changes exactly as it would after a tap on the box
 * itself.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.view.View;

import com.fennodor.awakenedhorror.activities.holders.SongItemHolder;

class PlaylistToggleListener implements View.OnClickListener {
    private final SongItemHolder holder;
    final PlaylistAdapter adapter;

    PlaylistToggleListener(PlaylistAdapter playlistAdapter, SongItemHolder pHolder) {
        adapter = playlistAdapter;
        holder = pHolder;
    }

    @Override
    public void onClick(View v) {
        holder.selectedCheckBox.setChecked(!holder.selectedCheckBox.isChecked());
    }
}
