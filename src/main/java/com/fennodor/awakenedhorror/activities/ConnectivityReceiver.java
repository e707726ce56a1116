/*
 * Whatever the intent holds, asks the owning Profile to recheck network and sign-in state and
 * redraw its screen. Profile registers it for connectivity changes only while resumed.
 */
package com.fennodor.awakenedhorror.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens for connectivity changes
 */
public class ConnectivityReceiver extends BroadcastReceiver {
	final Profile profile;

	public ConnectivityReceiver(Profile profile) {
		this.profile = profile;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		profile.refreshSignInState();
	}
}
