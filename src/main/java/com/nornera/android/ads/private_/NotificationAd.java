/*
 * Adds a title for the notification to the common ad fields; like the parent's fields, it is final
 * and set only by the constructor.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.ads.AdType;

/**
 * An ad shown as a notification, with a title.
 */
public class NotificationAd extends Advertisement
{
	private final String title;

	public NotificationAd(String id, String visualizationUrl, String registerClickUrl, String backToApplicationUrl, AdType type,
			String title)
	{
		super(id, visualizationUrl, registerClickUrl, backToApplicationUrl, type);
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}
}
