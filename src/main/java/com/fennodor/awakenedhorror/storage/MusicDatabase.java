/*
 * Keeps a playlist of music file paths in a one-column SQLite table whose primary key stores each
 * path once. savePlaylist replaces the whole table, getPlaylistPaths reads it back as a set, and
 * getMusicPath picks one stored row at random; each of them opens and closes the database itself.
 * getRandomMusicPath bypasses the table and asks the device media store for a random MP3 instead.
 */
package com.fennodor.awakenedhorror.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.MediaStore;

import java.util.HashSet;

public class MusicDatabase extends SQLiteOpenHelper
{
	private static final String DB_NAME = "dbawakened";
	private static final int DB_VERSION = 1;
	public static final String TABLE_NAME = "gamemusic";

	public MusicDatabase(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
	}

	public String getRandomMusicPath(Context context)
	{
		String[] projection = { MediaStore.Audio.Media.DATA };

		// The sort argument is placed after ORDER BY, so the provider sorts randomly and returns
		// at most one row; a null cursor or no matching track leaves the result null.
		Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "is_music != 0 AND _data LIKE '%.mp3'", null,
				"RANDOM() LIMIT 1");

		String path = null;

		if (cursor != null && cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
		}
		if (cursor != null)
			cursor.close();

		return path;
	}

	public HashSet getPlaylistPaths()
	{
		HashSet<String> set = new HashSet<String>();
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME, null);
		if (cursor.getCount() > 0)
		{
			while (cursor.moveToNext())
			{
				set.add(cursor.getString(cursor.getColumnIndex("data")));
			}
		}

		cursor.close();
		database.close();

		return set;
	}

	public void savePlaylist(HashSet set)
	{
		SQLiteDatabase database = getWritableDatabase();

		try
		{
			database.beginTransaction();
			// The "1=1" clause removes every row, and doing this inside the same transaction as
			// the inserts lets the old playlist and the new one swap in a single commit.
			database.delete("gamemusic", "1=1", null);
			for (Object path : set)
			{
				ContentValues values = new ContentValues();
				values.put("data", (String) path);

				// Since data is the primary key, a repeated path replaces its row instead of
				// failing.
				database.insertWithOnConflict(TABLE_NAME, (String) path, values, SQLiteDatabase.CONFLICT_REPLACE);
			}

			database.setTransactionSuccessful();

			database.endTransaction();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			database.close();
		}
	}

	public String getMusicPath()
	{
		SQLiteDatabase database = getReadableDatabase();
		String path = null;
		// An empty table leaves path null.
		Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY RANDOM() LIMIT 1", null);
		if (cursor != null && cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			path = cursor.getString(cursor.getColumnIndex("data"));
		}
		if (cursor != null)
			cursor.close();
		database.close();

		return path;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (\"data\" VARCHAR PRIMARY KEY)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Upgrading drops the table, so any saved playlist is lost.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		this.onCreate(db);
	}
}
