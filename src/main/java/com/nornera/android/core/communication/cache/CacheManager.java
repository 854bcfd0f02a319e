/*
 * Lazily creates one CacheManager per process and, on request, installs HttpResponseCache in an
 * http folder inside the app's cache directory.
 */
package com.nornera.android.core.communication.cache;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import com.nornera.android.core.log.Logger;

import java.io.File;
import java.io.IOException;

/**
 * The SDK's HTTP cache, Android's HttpResponseCache in the app's cache directory.
 */
public class CacheManager
{
	private static final String TAG = Logger.makeTag(CacheManager.class);
	/**
	 * Guarded by the synchronized getInstance.
	 */
	private static CacheManager instance;

	private final File directory;

	private CacheManager(Context context)
	{
		directory = new File(context.getCacheDir(), "http");
	}

	public static synchronized CacheManager getInstance(Context context)
	{
		if (instance == null)
		{
			// The application context is kept so the singleton holds no Activity; contexts passed
			// on later calls are ignored.
			instance = new CacheManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Installs the cache with this size limit in bytes; if the cache cannot be created, it is logged and there is none.
	 */
	public void setSizeLimit(long bytes)
	{
		try
		{
			// Calling this again with a different limit installs a new cache in the same
			// directory, replacing the one installed before.
			HttpResponseCache.install(directory, bytes);
		}
		catch (IOException e)
		{
			Log.w(TAG, "HTTP cache not installed", e);
		}
	}
}
