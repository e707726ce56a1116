// Stand-in for Google Play services: the client connection. It connects locally, with no network;
// its context holds the device's copy of the cloud save.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
	private final Context context;
	private boolean connected;

	public GoogleApiClient(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
