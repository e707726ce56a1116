package com.fennodor.awakenedhorror.storage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Signs the player in and out of the games client. Connecting needs a connected network. A
 * sign-in is remembered until sign-out, so with auto-resolve on, onStart reconnects by itself.
 */
public class SignInHelper
{
	private static final String PREFS = "sign_in";
	private static final String KEY_SIGNED_IN = "signed_in";

	private final Activity activity;
	private final GoogleApiClient apiClient;
	private SignInListener listener;
	private SignInFlow flow;
	private boolean autoResolve;

	/**
	 * The mode picks the client APIs; the local client serves all of them, so it is not kept.
	 */
	public SignInHelper(Activity activity, int mode)
	{
		this.activity = activity;
		this.apiClient = new GoogleApiClient(activity);
	}

	public void setup(SignInListener listener)
	{
		this.listener = listener;
	}

	public void setAutoResolve(boolean autoResolve)
	{
		this.autoResolve = autoResolve;
	}

	public void onStart(Activity activity)
	{
		if (autoResolve && getPreferences().getBoolean(KEY_SIGNED_IN, false))
			connect();
	}

	public void onStop()
	{
		apiClient.disconnect();
	}

	/**
	 * The local client starts no resolution activity, so no result is meant for the helper.
	 */
	public void onActivityResult(int request, int response, Intent intent)
	{
	}

	public void signIn()
	{
		connect();
		flow = new SignInFlow();
	}

	public void signOut()
	{
		forgetSignIn();
		listener.onSignedOut();
	}

	/**
	 * Disconnects and forgets the sign-in, so it is not restored on the next start.
	 */
	public void forgetSignIn()
	{
		apiClient.disconnect();
		flow = null;
		getPreferences().edit().putBoolean(KEY_SIGNED_IN, false).commit();
	}

	public boolean isSignedIn()
	{
		return apiClient.isConnected();
	}

	public GoogleApiClient getApiClient()
	{
		return apiClient;
	}

	public String getAccountName()
	{
		return Games.Players.getCurrentPlayer(apiClient).getDisplayName();
	}

	public boolean hasPendingResult()
	{
		return flow != null;
	}

	public SignInFlow getResultHandler()
	{
		return flow;
	}

	public AlertDialog createDialog(String text)
	{
		return new AlertDialog.Builder(activity).setMessage(text).setNeutralButton(android.R.string.ok, null).create();
	}

	public AlertDialog createTitledDialog(String title, String text)
	{
		AlertDialog dialog = createDialog(text);
		dialog.setTitle(title);
		return dialog;
	}

	/**
	 * Connects only over a connected network, then remembers the sign-in and tells the listener.
	 */
	private void connect()
	{
		if (!NetworkUtils.isNetworkAvailable(activity) || !NetworkUtils.isNetworkConnected(activity))
			return;
		apiClient.connect();
		getPreferences().edit().putBoolean(KEY_SIGNED_IN, true).commit();
		listener.onSignedIn();
	}

	private SharedPreferences getPreferences()
	{
		return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
