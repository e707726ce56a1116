package com.fennodor.awakenedhorror.storage;

/**
 * Receives the sign-in changes of a SignInHelper.
 */
public interface SignInListener
{
	int getOverlayColor();

	void onSignedOut();

	void onSignedIn();
}
