// Stand-in for the device's geofencing: records each start instead of registering geofences.
package com.nornera.android.location.geofencing;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the starts of geofencing.
 */
public class g
{
	public static final AtomicInteger started = new AtomicInteger();

	public static void a(Context context)
	{
		started.incrementAndGet();
	}
}
