/*
 * Adds the ad's HTML markup to the common Advertisement fields. The markup is fixed at
 * construction and is only read back through getHtml.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.ads.AdType;

/**
 * An ad shown from its html.
 */
public class DisplayAd extends Advertisement
{
	private final String html;

	public DisplayAd(String id, String visualizationUrl, String registerClickUrl, String backToApplicationUrl, AdType type,
			String html)
	{
		super(id, visualizationUrl, registerClickUrl, backToApplicationUrl, type);
		this.html = html;
	}

	public String getHtml()
	{
		return html;
	}
}
