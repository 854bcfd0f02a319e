/*
 * Answers two setup questions from the running app's manifest and its permission state. Both
 * methods keep no state and read the given context on each call.
 */
package com.nornera.android.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.nornera.android.core.util.Validator;

/**
 * Checks of the location SDK's setup that other SDK parts ask for.
 */
public final class InLocoPrivate
{
	/**
	 * True when the manifest declares the LocationReceiver.
	 */
	public static boolean hasLocationReceiver(Context context)
	{
		return Validator.isReceiverRegistered(context, LocationReceiver.class, null);
	}

	/**
	 * True when RECEIVE_BOOT_COMPLETED is granted.
	 */
	public static boolean hasBootCompletedPermission(Context context)
	{
		// checkCallingOrSelfPermission checks the calling process during an IPC and the app itself
		// otherwise.
		return context.checkCallingOrSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_GRANTED;
	}
}
