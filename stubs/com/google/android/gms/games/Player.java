// Stand-in for Google Play services: a games player. The local player has a name and no images.
package com.google.android.gms.games;

import android.net.Uri;

public class Player {
	private final String displayName;

	public Player(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public boolean hasHiResImage() {
		return false;
	}

	public Uri getHiResImageUri() {
		return null;
	}

	public boolean hasIconImage() {
		return false;
	}

	public Uri getIconImageUri() {
		return null;
	}
}
