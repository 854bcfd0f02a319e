// Stand-in for the device's location updates: records each start instead of requesting updates.
package com.nornera.android.location.private_;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records which location updates were started, in order ("a", "b", "c").
 */
public class bf
{
	public static final List<String> started = new CopyOnWriteArrayList<String>();

	public static void a(Context context)
	{
		started.add("a");
	}

	public static void b(Context context)
	{
		started.add("b");
	}

	public static void c(Context context)
	{
		started.add("c");
	}
}
