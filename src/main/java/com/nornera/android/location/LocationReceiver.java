/*
 * Reacts to the device boot broadcast by handing the context and module u.b.e to v.a.
 */
package com.nornera.android.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nornera.android.location.private_.u;
import com.nornera.android.location.private_.v;

/**
 * Starts the location SDK when the device has booted.
 */
public class LocationReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Any other action delivered to this receiver is ignored.
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
		{
			v.a(context, u.b.e);
		}
	}
}
