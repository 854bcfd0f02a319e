/*
 * Checks the WRITE_CALENDAR permission. checkCallingOrSelfPermission also accepts the calling
 * process's grant when it is invoked during an IPC call.
 */
package com.nornera.android.ads.private_;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the app may write to the device's calendar.
 */
public final class CalendarAccess
{
	/**
	 * True when WRITE_CALENDAR is granted.
	 */
	public static boolean isGranted(Context context)
	{
		return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
	}
}
