// Stand-in for the device's location service: records each start instead of starting it.
package com.nornera.android.location.private_;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the starts of the location service.
 */
public class d
{
	public static final AtomicInteger started = new AtomicInteger();

	public static d a(Context context)
	{
		return new d();
	}

	public void a()
	{
		started.incrementAndGet();
	}
}
