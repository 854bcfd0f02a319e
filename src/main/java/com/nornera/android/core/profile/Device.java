/*
 * Checks whether an intent resolves to any activity; flag 0 queries without limiting the results
 * to default-category matches.
 */
package com.nornera.android.core.profile;

import android.content.Context;
import android.content.Intent;

/**
 * What the device can do.
 */
public class Device
{
	/**
	 * True when some installed activity resolves the intent.
	 */
	public static boolean canHandleIntent(Context context, Intent intent)
	{
		return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}
}
