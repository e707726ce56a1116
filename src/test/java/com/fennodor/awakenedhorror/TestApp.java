package com.fennodor.awakenedhorror;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.fennodor.awakenedhorror.model.PlayerData;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's side of a device: each test starts as a fresh process would (empty game state), and
 * Robolectric's MediaPlayer plays any data source for a second. The system's connectivity broadcast
 * is sticky, so a receiver registered for it hears it at once, as on a device.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        gameState.applySaveData(new PlayerData());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        super.onCreate();
        sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
