/*
 * Answers two connectivity questions from the ConnectivityManager's active network: whether one
 * exists, and whether it is also connected. When there is no active network, both answers are
 * false.
 */
package com.fennodor.awakenedhorror.storage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils
{
	private NetworkUtils()
	{
	}

	public static boolean isNetworkAvailable(Context context)
	{
		return getActiveNetwork(context) != null;
	}

	public static boolean isNetworkConnected(Context context)
	{
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	private static NetworkInfo getActiveNetwork(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}
}
