/*
 * Process-wide hub set up once when the application starts. onCreate builds the event bus, the
 * SettingsStore, the MusicDatabase and a looping music player, then loads saved progress into the
 * shared gameState. Other code reaches these through static fields and getters, so bus, settings
 * and storage stay null until onCreate has run. Saving goes through ObjectSerializer, either on
 * the calling thread or on a SaveTask. Restoring copies the loaded data into the existing
 * gameState instead of replacing it.
 */
package com.fennodor.awakenedhorror;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.fennodor.awakenedhorror.model.PlayerData;
import com.fennodor.awakenedhorror.storage.MusicDatabase;
import com.fennodor.awakenedhorror.storage.ObjectSerializer;
import com.fennodor.awakenedhorror.storage.SettingsStore;

public class App extends Application {

    static {
        // Runs at class initialization, before any native method can be called; if the library is
        // not found, the class fails to initialize.
        System.loadLibrary("Awakened");
    }

    private static MusicDatabase storage;
    private static SettingsStore settings;
    private static MediaPlayer musicPlayer;

    public static Bus bus;

    public static PlayerData gameState = new PlayerData();

    public static native float[] getZombieVelocity(float targetX, float targetY, float zombieX,
            float zombieY, float stopDistance, float speed);

    public static native float[] getPlayerVelocity(float dx, float dy, float speed);

    public static SettingsStore getSettings() {
        return settings;
    }

    public static MusicDatabase getStorage() {
        return storage;
    }

    public static void pauseMusic() {
        if (musicPlayer != null) {
            musicPlayer.pause();
        }
    }

    public static void resumeMusic() {
        if (settings.isMusicEnabled() && musicPlayer != null && !musicPlayer.isPlaying()) {
            musicPlayer.start();
        }
    }

    public static void saveState(Context context) {
        ObjectSerializer.save(context, gameState);
    }

    public static void saveStateAsync(Context context) {
        new SaveTask(context).execute(gameState);
    }

    public static void restoreState(Context context) {
        Object state = ObjectSerializer.load(context);
        // If loading yields null or another type, gameState keeps its current contents. Copying
        // rather than reassigning keeps every reference to gameState valid.
        if (state != null && state instanceof PlayerData) {
            // Copy the loaded data into the existing state object.
            gameState.applySaveData(((PlayerData) state).getSaveData());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Any thread may post, the game's update thread too.
        bus = new Bus(ThreadEnforcer.ANY);

        settings = new SettingsStore(this);
        storage = new MusicDatabase(this);

        try {
            musicPlayer = new MediaPlayer();
            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor afd = getAssets().openFd("music/intro.mp3");
            musicPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            musicPlayer.setLooping(true);
            musicPlayer.prepare();
        } catch (Exception e) {
            // Music setup failures are only printed, so startup still reaches restoreState.
            e.printStackTrace();
        }

        restoreState(this);
    }

}
