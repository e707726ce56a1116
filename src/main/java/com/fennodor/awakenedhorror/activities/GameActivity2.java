/*
 * Base activity that owns a SignInHelper and relays both its lifecycle and its sign-in operations
 * to it. The helper is built lazily by getHelper from the current mode and autoResolve values.
 * onCreate makes sure it exists and calls setup, and onStart, onStop and onActivityResult are
 * passed on to it. Every wrapper except setAutoResolve and getHelper reads helper directly. They
 * therefore need onCreate or getHelper to have run first, or they throw NullPointerException.
 */
package com.fennodor.awakenedhorror.activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.fennodor.awakenedhorror.storage.SignInFlow;
import com.fennodor.awakenedhorror.storage.SignInHelper;
import com.fennodor.awakenedhorror.storage.SignInListener;

public abstract class GameActivity2 extends BaseActivity implements SignInListener {

	public static final int MODE_SEVEN = 7;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	public static final int MODE_FOUR = 4;

	/**
	 * Defaults to 5 when the no-argument constructor is used. It is read only when the helper is
	 * first built, so changing it afterwards does not reach an existing helper.
	 */
	protected int mode = 5;
	/**
	 * Kept here so that a helper created later still gets a value chosen before it existed.
	 */
	protected boolean autoResolve = false;
	protected SignInHelper helper;

	protected GameActivity2() {
	}

	protected GameActivity2(int mode) {
		this.setMode(mode);
	}

	protected void setMode(int mode) {
		this.mode = mode;
	}

	protected void showToast(String text) {
		helper.createDialog(text).show();
	}

	protected void showDialog(String title, String text) {
		helper.createTitledDialog(title, text).show();
	}

	protected void setAutoResolve(boolean enabled) {
		// May run before the helper exists, as in Profile's constructor; getHelper then applies
		// the stored flag.
		autoResolve = enabled;
		if (helper != null)
			helper.setAutoResolve(enabled);
	}

	public SignInHelper getHelper() {
		// The first call creates the helper; later calls return the same instance, whatever mode
		// now holds.
		if (helper == null) {
			helper = new SignInHelper(this, mode);
			helper.setAutoResolve(autoResolve);
		}
		return helper;
	}

	protected GoogleApiClient getApiClient() {
		return helper.getApiClient();
	}

	protected boolean isSignedIn() {
		return helper.isSignedIn();
	}

	protected void signIn() {
		helper.signIn();
	}

	protected void forgetSignIn() {
		helper.forgetSignIn();
	}

    protected String getAccountName() {
        return helper.getAccountName();
    }

    protected void signOut() {
        helper.signOut();
    }

	protected boolean hasPendingResult() {
		return helper.hasPendingResult();
	}

	protected SignInFlow getResultHandler() {
		return helper.getResultHandler();
	}

	@Override
	protected void onActivityResult(int request, int response, Intent intent) {
		super.onActivityResult(request, response, intent);
		// Every result goes to the helper as well, after the platform's own handling.
		helper.onActivityResult(request, response, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A subclass may already have built the helper through getHelper, so it is only created
		// here when still missing.
		if (helper == null)
			getHelper();
		helper.setup(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The helper is started and stopped together with the activity, in the same lifecycle
		// callbacks.
		helper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		helper.onStop();
	}
}
