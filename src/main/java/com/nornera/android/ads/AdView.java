/*
 * A FrameLayout that records, at construction, the ad kind it hosts; the field is final, so the
 * kind cannot change afterwards.
 */
package com.nornera.android.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Container of an ad's views; its type says which kind of ad it shows.
 */
public class AdView extends FrameLayout
{
	private final AdType type;

	public AdView(Context context, AdType type)
	{
		super(context);
		this.type = type;
	}

	public AdType getType()
	{
		return type;
	}
}
