/*
 * Toggles playback for a song row. It stops whatever is playing, then either clears playingId or
 * starts this song.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.view.View;

import com.fennodor.awakenedhorror.activities.holders.SongItemHolder;

class PlaylistPlayListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    private final SongItemHolder holder;

    PlaylistPlayListener(PlaylistAdapter playlistAdapter, SongItemHolder pHolder) {
        adapter = playlistAdapter;
        holder = pHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.stopPlayback();
        // For example, with song 12 playing, tapping 12 sets playingId to -1 and leaves playback
        // stopped, while tapping 15 sets it to 15 and plays that file. The refresh then redraws
        // every row's icon.
        if (adapter.playingId == holder.songId) {
            adapter.playingId = -1;
        } else {
            adapter.playingId = holder.songId;
            adapter.playTrack(holder.path);
        }

        adapter.notifyDataSetChanged();
    }
}
