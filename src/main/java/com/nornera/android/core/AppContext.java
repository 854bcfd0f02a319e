/*
 * Stores only the application context, never the context passed in, so holding it in a static
 * field does not keep an Activity alive.
 */
package com.nornera.android.core;

import android.content.Context;

/**
 * Holds the application context for the SDK.
 */
public class AppContext
{
	/**
	 * volatile so that a value set on one thread is seen by get on other threads.
	 */
	private static volatile Context context;

	/**
	 * Keeps the application context of the given context.
	 */
	public static void set(Context context)
	{
		AppContext.context = context.getApplicationContext();
	}

	/**
	 * The application context last set, or null before any set.
	 */
	public static Context get()
	{
		return context;
	}
}
