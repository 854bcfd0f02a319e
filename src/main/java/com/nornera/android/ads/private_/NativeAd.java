/*
 * Adds what an app needs to lay out a native ad itself: a title plus image and icon URLs, on top
 * of the common Advertisement fields. All of them are fixed at construction, and no code here
 * loads the images.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.ads.AdType;

/**
 * An ad the app lays out itself, with a title and an image or icon.
 */
public class NativeAd extends Advertisement
{
	private final String title;
	private final String imageUrl;
	private final String iconUrl;

	public NativeAd(String id, String visualizationUrl, String registerClickUrl, String backToApplicationUrl, AdType type,
			String title, String imageUrl, String iconUrl)
	{
		super(id, visualizationUrl, registerClickUrl, backToApplicationUrl, type);
		this.title = title;
		this.imageUrl = imageUrl;
		this.iconUrl = iconUrl;
	}

	public String getTitle()
	{
		return title;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}
}
