/*
 * Persists whether the maps credentials are in use and combines that flag with the credentials
 * stored by t. c(Context, boolean) writes the flag, a() loads it into memory, and b() reads only
 * the loaded copy. A stored change therefore reaches b() only after a() runs again.
 */
package com.nornera.android.location.private_;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornera.android.core.AppContext;
import com.nornera.android.core.util.Validator;

/**
 * The location SDK's configuration, kept in SharedPreferences.
 */
public class aa
{
	private static final String PREFERENCES = "com.nornera.android.location.config";
	private static final String MAPS_IN_USE = "maps_in_use";

	/**
	 * Whether the maps credentials are in use, as last loaded by a().
	 */
	private static volatile boolean loadedMapsInUse = false;

	/**
	 * Stores whether the maps credentials are in use.
	 */
	public static void c(Context context, boolean mapsInUse)
	{
		preferences(context).edit().putBoolean(MAPS_IN_USE, mapsInUse).apply();
	}

	/**
	 * Loads the stored configuration.
	 */
	public static void a()
	{
		// Uses AppContext.get() rather than a passed context, so it must already return a context
		// when this runs.
		loadedMapsInUse = preferences(AppContext.get()).getBoolean(MAPS_IN_USE, false);
	}

	/**
	 * True when the maps credentials are in use and a maps id and secret are stored.
	 */
	public static boolean b(Context context)
	{
		// The secret is read straight from t's preferences because t has no getter for it. An
		// empty id or secret counts as missing.
		return loadedMapsInUse && !Validator.isNullOrEmpty(t.b(context))
				&& !Validator.isNullOrEmpty(t.preferences(context).getString(t.MAPS_SECRET, null));
	}

	/**
	 * True when a location key is stored.
	 */
	public static boolean c(Context context)
	{
		return !Validator.isNullOrEmpty(t.c(context));
	}

	private static SharedPreferences preferences(Context context)
	{
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
