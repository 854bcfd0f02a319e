/*
 * Checks WRITE_EXTERNAL_STORAGE, the permission behind writes such as AdActivity's save into the
 * public Pictures directory.
 */
package com.nornera.android.ads.private_;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the app may write to the device's storage.
 */
public final class StorageAccess
{
	/**
	 * True when WRITE_EXTERNAL_STORAGE is granted.
	 */
	public static boolean isGranted(Context context)
	{
		return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}
}
