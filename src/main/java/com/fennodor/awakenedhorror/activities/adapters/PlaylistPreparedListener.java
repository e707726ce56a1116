/*
 * Starts the shared MediaPlayer once the asynchronous prepare begun in playTrack has finished.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.media.MediaPlayer;

class PlaylistPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlaylistAdapter adapter;

    PlaylistPreparedListener(PlaylistAdapter playlistAdapter) {
        adapter = playlistAdapter;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
