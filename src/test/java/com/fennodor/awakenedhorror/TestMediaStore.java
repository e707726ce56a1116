package com.fennodor.awakenedhorror;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * The host's media store: the device's audio table in memory behind content://media, answering
 * queries as the device's provider does.
 */
public class TestMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * The id is used as both the row id and the album id. music is stored as 1 or 0 in is_music,
     * the column that queries filter on.
     */
    public void add(long id, String path, String artist, String title, boolean music) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media._ID, id);
        values.put(MediaStore.Audio.Media.DATA, path);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Audio.Media.ALBUM_ID, id);
        values.put(MediaStore.Audio.Media.IS_MUSIC, music ? 1 : 0);
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        // Passing null creates a database that lives only in memory and is gone with this
        // provider.
        db = SQLiteDatabase.create(null);
        // The column names must match the MediaStore constants that add and the app's queries use,
        // such as "_data" for DATA.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, artist TEXT, _display_name TEXT, album_id INTEGER, is_music INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query("audio", projection, selection, args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The URI only supplies the prefix for the new row id. A failed insert returns -1, which
        // gives an id of -1.
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
