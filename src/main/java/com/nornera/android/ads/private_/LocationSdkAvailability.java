/*
 * Detects another SDK at runtime by trying to load one of its classes by name, so no compile-time
 * dependency on it is needed.
 */
package com.nornera.android.ads.private_;

/**
 * Tells whether the location SDK is part of the app.
 */
final class LocationSdkAvailability
{
	/**
	 * True when the location SDK's classes can be loaded.
	 */
	static boolean isAvailable()
	{
		try
		{
			Class.forName("com.nornera.android.location.InLocoOptions");
			return true;
		}
		catch (ClassNotFoundException e)
		{
			return false;
		}
	}
}
