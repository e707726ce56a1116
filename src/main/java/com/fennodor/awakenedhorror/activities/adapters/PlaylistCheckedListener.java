/*
 * Keeps the adapter's selectedPaths in step with a song row's checkbox. The path is read from the
 * holder at the moment the box changes, so after a rebind it is the new row's path. The set
 * ignores duplicate adds and ignores removals of paths it does not contain.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.widget.CompoundButton;

import com.fennodor.awakenedhorror.activities.holders.SongItemHolder;

class PlaylistCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PlaylistAdapter adapter;
    private final SongItemHolder holder;

    PlaylistCheckedListener(PlaylistAdapter playlistAdapter, SongItemHolder pHolder) {
        adapter = playlistAdapter;
        holder = pHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.selectedPaths.add(holder.path);
        } else {
            adapter.selectedPaths.remove(holder.path);
        }
    }
}
