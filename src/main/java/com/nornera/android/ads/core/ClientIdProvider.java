/*
 * Reads the ads client id from the app's own manifest meta-data through PackageManager.
 */
package com.nornera.android.ads.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Gives the ads client id the app registered in its manifest meta-data.
 */
public final class ClientIdProvider
{
	/**
	 * Name of the manifest meta-data that holds the client id.
	 */
	private static final String META_DATA_NAME = "com.nornera.android.ads.CLIENT_ID";

	/**
	 * The client id, or null when the app declares none.
	 */
	public static String getClientId(Context context)
	{
		try
		{
			// The GET_META_DATA flag is needed; without it the metaData bundle is not filled in.
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.getString(META_DATA_NAME);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// A failed package lookup is treated like a missing id, so callers only need to check
			// for null.
			return null;
		}
	}
}
