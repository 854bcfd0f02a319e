/*
 * Immutable base type for ad data: an id, three URLs and the ad kind, all fixed by the
 * constructor. DisplayAd, NativeAd, NotificationAd and CustomAd extend it with fields for their
 * own kind.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.ads.AdType;

/**
 * The fields every ad has.
 */
public class Advertisement
{
	private final String id;
	/**
	 * ImpressionState sends one GET request to this URL when the ad's impression is counted.
	 */
	private final String visualizationUrl;
	private final String registerClickUrl;
	private final String backToApplicationUrl;
	private final AdType type;

	public Advertisement(String id, String visualizationUrl, String registerClickUrl, String backToApplicationUrl, AdType type)
	{
		this.id = id;
		this.visualizationUrl = visualizationUrl;
		this.registerClickUrl = registerClickUrl;
		this.backToApplicationUrl = backToApplicationUrl;
		this.type = type;
	}

	public String getId()
	{
		return id;
	}

	public String getVisualizationUrl()
	{
		return visualizationUrl;
	}

	public String getRegisterClickUrl()
	{
		return registerClickUrl;
	}

	public String getBackToApplicationUrl()
	{
		return backToApplicationUrl;
	}

	public AdType getType()
	{
		return type;
	}
}
