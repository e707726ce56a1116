package com.fennodor.awakenedhorror.storage;

/**
 * The outcome of the user's last sign-in request. SignInHelper keeps it until sign-out.
 */
public class SignInFlow
{
	private final boolean connected;

	SignInFlow(boolean connected)
	{
		this.connected = connected;
	}

	/**
	 * False when the request found no connected network.
	 */
	public boolean isConnected()
	{
		return connected;
	}
}
