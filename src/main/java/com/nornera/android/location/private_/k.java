/*
 * Records the app's package and version name in their own preferences file and builds the base map
 * of error report parameters. a(Context, Runnable) stores the record before running the listener,
 * so the listener sees it already written.
 */
package com.nornera.android.location.private_;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * What the location SDK knows about the app.
 */
public class k
{
	private static final String PREFERENCES = "com.nornera.android.location.app";

	/**
	 * Stores the app's package and version name, refreshing the previous values.
	 */
	public static void a(Context context)
	{
		String versionName = null;
		try
		{
			// The flags value 0 asks for no extra package details, and versionName may itself be
			// null.
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// The app's own package is always found; the version stays unknown otherwise.
		}
		// A null version passed to putString removes the stored key rather than keeping the older
		// value.
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString("app_package", context.getPackageName())
				.putString("app_version", versionName)
				.apply();
	}

	/**
	 * Sets up module u.b.b: stores the app's information, then runs the listener when one is given.
	 */
	public static void a(Context context, Runnable listener)
	{
		a(context);
		if (listener != null)
		{
			listener.run();
		}
	}

	/**
	 * The base parameters of error reports: SDK version and app package.
	 */
	public static Map<String, Object> b(Context context)
	{
		// A new map is built on each call, so callers may add entries without affecting later
		// reports.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sdk_version", "3.0.2");
		params.put("app_package", context.getPackageName());
		return params;
	}
}
