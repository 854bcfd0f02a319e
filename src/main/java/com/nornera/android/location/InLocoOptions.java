/*
 * Reads the SDK settings that the app declares as manifest meta-data. getInstance fetches the
 * application's meta-data Bundle on every call and wraps it. Each getter then reads one key from
 * that Bundle, so a missing key yields null for strings, false for flags and the default for the
 * cache size. Nothing is cached between getInstance calls.
 */
package com.nornera.android.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The location SDK's options, read from the app's manifest meta-data.
 */
public class InLocoOptions
{
	/**
	 * Cache size used when the manifest sets none: 10 MB.
	 */
	private static final int DEFAULT_CACHE_SIZE = 10 * 1024 * 1024;

	/**
	 * Never null, because getInstance substitutes an empty Bundle, so the getters need no null
	 * check.
	 */
	private final Bundle metaData;

	private InLocoOptions(Bundle metaData)
	{
		this.metaData = metaData;
	}

	/**
	 * The options stored for the app. A missing setting takes its default.
	 *
	 * @param context the context
	 */
	public static InLocoOptions getInstance(Context context)
	{
		Bundle metaData = null;
		try
		{
			metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// The app's own package is always found; without it every setting takes its default.
		}
		// The application's metaData is null when the manifest declares no meta-data at all.
		return new InLocoOptions(metaData != null ? metaData : new Bundle());
	}

	/**
	 * Cache size limit in bytes ("cache_size").
	 */
	public long getCacheSize()
	{
		// Bundle.getInt also falls back to the default when the key holds a value that is not an
		// int. With no key the result is 10 * 1024 * 1024 = 10,485,760 bytes, widened to long.
		return metaData.getInt("cache_size", DEFAULT_CACHE_SIZE);
	}

	/**
	 * Maps id ("maps_key"), or null.
	 */
	public String getMapsKey()
	{
		return metaData.getString("maps_key");
	}

	/**
	 * Maps secret ("maps_secret"), or null.
	 */
	public String getMapsSecret()
	{
		return metaData.getString("maps_secret");
	}

	/**
	 * Location key ("location_key"), or null.
	 */
	public String getLocationKey()
	{
		return metaData.getString("location_key");
	}

	/**
	 * Whether developer logs are on ("log_enabled"); off by default.
	 */
	public boolean isLogEnabled()
	{
		return metaData.getBoolean("log_enabled", false);
	}

	/**
	 * Whether background location tracking is on ("location_tracking_enabled"); off by default.
	 */
	public boolean isLocationTrackingEnabled()
	{
		return metaData.getBoolean("location_tracking_enabled", false);
	}

	/**
	 * Whether the app runs in the development environment ("development_environment"); off by default.
	 */
	public boolean isDevelopmentEnvironment()
	{
		return metaData.getBoolean("development_environment", false);
	}
}
