/*
 * Binds audio rows from a MediaStore cursor to song items that each have a checkbox and a play
 * button, and all rows share one MediaPlayer. selectedPaths is loaded from storage, holds the file
 * paths of checked songs, and is edited in place by PlaylistCheckedListener. playingId holds the
 * _ID of the song being played, or -1 for none. PlaylistPlayListener changes playingId, calls
 * stopPlayback and playTrack, and then refreshes the list so bindView redraws every play or pause
 * icon. release must come last, because it nulls the player the other methods use.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.activities.holders.SongItemHolder;

import java.util.HashSet;

public class PlaylistAdapter extends CursorAdapter {

    Context context;
    Cursor cursor;
    HashSet selectedPaths;
    long playingId = -1;

    private MediaPlayer player;
    private LayoutInflater inflater;

    public PlaylistAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        this.cursor = cursor;
        this.context = context;
        player = new MediaPlayer();
        inflater = LayoutInflater.from(context);
        selectedPaths = App.getStorage().getPlaylistPaths();
    }

    private Uri getAlbumArtUri(long album_id) {
        Uri uri = null;
        try {
            final Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
            uri = ContentUris.withAppendedId(sArtworkUri, album_id);
        } catch (Exception e) {}

        return uri;
    }

    /**
     * The reset comes first so the player can accept a new source whatever state it was in.
     * prepareAsync returns at once, and PlaylistPreparedListener starts playback when preparation
     * finishes. Any failure is printed and then swallowed.
     */
    void playTrack(String path) {
        try {
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(path);
            player.prepareAsync();
            player.setOnPreparedListener(new PlaylistPreparedListener(this));
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Returns the adapter's own set, which the checkbox listeners edit in place.
     */
    public HashSet getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * Only a player that is currently playing is stopped and reset. A player that is still
     * preparing is left as it is.
     */
    public void stopPlayback() {
        if (player.isPlaying()) {
            player.stop();
            player.reset();
        }
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        SongItemHolder holder = (SongItemHolder)view.getTag();
        // The cursor must carry _ID, ARTIST, DISPLAY_NAME, DATA and ALBUM_ID. The holder keeps the
        // id, path and album id so the listeners can read them later.
        holder.songId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
        holder.artistName.setText(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)));
        holder.songName.setText(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)));
        holder.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
        holder.albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));

        // The pause icon marks the one row whose id equals playingId, and every other row shows
        // play.
        if (holder.songId == playingId) {
            holder.playButton.setImageResource(android.R.drawable.ic_media_pause);
        } else {
            holder.playButton.setImageResource(android.R.drawable.ic_media_play);
        }

        holder.leftLayout.setOnClickListener(new PlaylistToggleListener(this, holder));

        // The checked listener left from the previous bind fires here. holder.path already points
        // at this row and the state matches selectedPaths, so the set does not change.
        if (selectedPaths.contains(holder.path)) {
            holder.selectedCheckBox.setChecked(true);
        } else {
            holder.selectedCheckBox.setChecked(false);
        }

        holder.selectedCheckBox.setOnCheckedChangeListener(new PlaylistCheckedListener(this, holder));
        holder.playButton.setOnClickListener(new PlaylistPlayListener(this, holder));
        Picasso.with(this.context).load(getAlbumArtUri(holder.albumId)).placeholder(R.drawable.no_album_art).into(holder.thumb);

    }

    /**
     * A second call does nothing, because player is then null.
     */
    public void release() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The holder is stored as the view's tag so bindView can reuse it instead of looking up
        // the child views again.
        View item = inflater.inflate(R.layout.fragment_game_playlist_item, null);
        item.setTag(SongItemHolder.bind(item));
        return item;
    }
}
