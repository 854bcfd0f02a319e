/*
 * An Advertisement subclass that adds nothing, so a custom ad carries only the shared id, URLs and
 * kind.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.ads.AdType;

/**
 * An ad with only the common fields.
 */
public class CustomAd extends Advertisement
{
	public CustomAd(String id, String visualizationUrl, String registerClickUrl, String backToApplicationUrl, AdType type)
	{
		super(id, visualizationUrl, registerClickUrl, backToApplicationUrl, type);
	}
}
