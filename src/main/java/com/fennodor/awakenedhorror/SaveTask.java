/*
 * Writes one PlayerData through ObjectSerializer on an AsyncTask background thread, using the
 * Context given to the constructor; App.saveStateAsync starts it.
 */
package com.fennodor.awakenedhorror;

import android.content.Context;
import android.os.AsyncTask;

import com.fennodor.awakenedhorror.model.PlayerData;
import com.fennodor.awakenedhorror.storage.ObjectSerializer;

class SaveTask extends AsyncTask<PlayerData, Void, Void> {

    private final Context context;

    SaveTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(PlayerData... params) {
        // If no arguments are passed, nothing is saved.
        if (params != null && params.length > 0) {
            ObjectSerializer.save(context, params[0]);
        }
        return null;
    }
}
