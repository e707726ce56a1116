/*
 * Screen that lists audio files from the device's external media store in a PlaylistAdapter.
 * Saving stores the adapter's selected paths through App storage and then leaves the screen. The
 * query and adapter are rebuilt on every resume, and playback is stopped on every pause.
 */
package com.fennodor.awakenedhorror.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.support.v4.widget.CursorAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.activities.adapters.PlaylistAdapter;

public class GamePlaylist extends BaseActivity {

	private ListView listView;
	private PlaylistAdapter adapter;
	/**
	 * Kept in a field, but only used within onResume to run the query once.
	 */
	private CursorLoader cursorLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_game_playlist);
		this.listView = (ListView) findViewById(R.id.lv_music_selector);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_playlist, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Back and save both also fall through to the superclass handler after their own work.
			case R.id.action_back:
				onBackPressed();
				break;
			case R.id.action_save:
				// Persists the current selection first, then leaves the screen.
				App.getStorage().savePlaylist(adapter.getSelectedPaths());
				onBackPressed();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Depends on onResume having built the adapter, which runs before any pause.
		adapter.stopPlayback();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Columns for artist, file path, display name, album id and _ID; CursorAdapter needs the
		// _ID column.
		String[] projection = {MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media._ID};
		// Keeps only rows flagged as music whose path ends in .mp3; for example /music/song.mp3
		// passes and /music/song.ogg does not.
		String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0 AND " + MediaStore.Audio.Media.DATA + " LIKE '%.mp3'";
		cursorLoader = new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
		// Calling loadInBackground directly runs the query on the calling thread, because no
		// loader manager is involved.
		Cursor cursor = cursorLoader.loadInBackground();
		// The adapter from an earlier resume is replaced, so its player and cursor go with it.
		if (adapter != null) {
			adapter.release();
			adapter.changeCursor(null);
		}
		// With FLAG_REGISTER_CONTENT_OBSERVER the adapter watches the cursor for content changes.
		adapter = new PlaylistAdapter(this, cursor, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
		listView.setAdapter(adapter);
	}
}
