/*
 * Keeps the maps id, maps secret and location key in one preferences file. The constants and
 * preferences() are package-visible so that aa can read the secret directly.
 */
package com.nornera.android.location.private_;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The location SDK's credentials, kept in SharedPreferences.
 */
public class t
{
	static final String PREFERENCES = "com.nornera.android.location.credentials";
	static final String MAPS_KEY = "maps_key";
	static final String MAPS_SECRET = "maps_secret";
	static final String LOCATION_KEY = "location_key";

	/**
	 * Stores the maps id and secret; a null value removes it.
	 */
	public static void a(Context context, String mapsKey, String mapsSecret)
	{
		// One edit writes both values together. apply updates memory at once and writes the file
		// in the background.
		preferences(context).edit().putString(MAPS_KEY, mapsKey).putString(MAPS_SECRET, mapsSecret).apply();
	}

	/**
	 * Stores the location key; null removes it.
	 */
	public static void a(Context context, String locationKey)
	{
		// Only the location key changes here, and the maps values stay as they are.
		preferences(context).edit().putString(LOCATION_KEY, locationKey).apply();
	}

	/**
	 * The client id (the maps id), or null.
	 */
	public static String b(Context context)
	{
		return preferences(context).getString(MAPS_KEY, null);
	}

	/**
	 * The location app id (the location key), or null.
	 */
	public static String c(Context context)
	{
		return preferences(context).getString(LOCATION_KEY, null);
	}

	static SharedPreferences preferences(Context context)
	{
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
