/*
 * Logs messages meant for developers under one tag. Errors and warnings always go to Logcat; info
 * messages go only while Environment's debug flag is on.
 */
package com.nornera.android.core.log;

import android.content.Context;
import android.util.Log;

import com.nornera.android.core.Environment;

/**
 * Messages to the developer integrating the SDK.
 */
public class DevLogger
{
	/**
	 * The tag is DevLogger's own class name, so every message from it shares one tag.
	 */
	private static final String TAG = Logger.makeTag(DevLogger.class);

	public static void e(String message)
	{
		Log.e(TAG, message);
	}

	public static void w(String message)
	{
		Log.w(TAG, message);
	}

	/**
	 * Logged only while developer debug is enabled; the context is not needed for it.
	 */
	public static void i(Context context, String message)
	{
		if (Environment.isDeveloperDebugEnabled())
		{
			Log.i(TAG, message);
		}
	}
}
