/*
 * Forwards every fragment back stack change to the owning Profile so it can refresh its home-as-up
 * button.
 */
package com.fennodor.awakenedhorror.activities;

import android.support.v4.app.FragmentManager;

class BackStackListener implements FragmentManager.OnBackStackChangedListener {
	final Profile profile;

	BackStackListener(Profile profile) {
		this.profile = profile;
	}

	@Override
	public void onBackStackChanged() {
		profile.updateHomeButton();
	}
}
