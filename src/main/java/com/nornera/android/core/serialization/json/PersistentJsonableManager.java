/*
 * Ties the stored JSON data to a version number: init wipes the whole preferences file when the
 * version changes.
 */
package com.nornera.android.core.serialization.json;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store of the SDK's JSON objects, kept in SharedPreferences.
 */
public class PersistentJsonableManager
{
	private static final String PREFERENCES = "com.nornera.android.core.jsonable";
	private static final String VERSION_KEY = "version";

	/**
	 * When the stored version differs from the given one, clears everything stored and stores the given version.
	 */
	public static synchronized void init(Context context, int version)
	{
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		// contains is checked first because getInt returns 0 for a missing key; without it, a
		// first run with version 0 would never store the version.
		if (!preferences.contains(VERSION_KEY) || preferences.getInt(VERSION_KEY, 0) != version)
		{
			// The clear and the new version go in a single edit, and apply writes it
			// asynchronously.
			preferences.edit().clear().putInt(VERSION_KEY, version).apply();
		}
	}
}
