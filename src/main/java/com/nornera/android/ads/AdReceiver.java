/*
 * A broadcast receiver that apps declare in their manifest; onReceive has an empty body, so every
 * broadcast is ignored.
 */
package com.nornera.android.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The ads SDK's receiver, which the app declares in its manifest.
 */
public class AdReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Nothing is received here yet.
	}
}
