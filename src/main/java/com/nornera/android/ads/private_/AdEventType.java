/*
 * Maps ad event names to enum constants and back: toString gives each constant's event string, and
 * fromValue parses one, falling back to UNDEFINED for any name it does not know.
 */
package com.nornera.android.ads.private_;

public enum AdEventType
{
	AD_CLICKTHRU("AdClickThru"),
	AD_ERROR("Error"),
	AD_IMPRESSION("AdImpression"),
	AD_PAUSED("AdPaused"),
	AD_PLAYING("AdPlaying"),
	AD_VIDEO_COMPLETE("AdVideoComplete"),
	AD_VIDEO_FIRST_QUARTILE("AdVideoFirstQuartile"),
	AD_VIDEO_MIDPOINT("AdVideoMidpoint"),
	AD_VIDEO_START("AdVideoStart"),
	AD_VIDEO_THIRD_QUARTILE("AdVideoThirdQuartile"),

	UNDEFINED("");

	private final String value;

	AdEventType(String value)
	{
		this.value = value;
	}

	/**
	 * Matching is exact and case-sensitive, so fromValue(x.toString()) returns x for every
	 * constant, including UNDEFINED through the empty string; a null argument throws
	 * NullPointerException, as any switch on a null String does.
	 */
	public static AdEventType fromValue(String value)
	{
		switch (value)
		{
			case "AdClickThru":
				return AD_CLICKTHRU;

			case "Error":
				return AD_ERROR;

			case "AdImpression":
				return AD_IMPRESSION;

			case "AdPaused":
				return AD_PAUSED;

			case "AdPlaying":
				return AD_PLAYING;

			case "AdVideoComplete":
				return AD_VIDEO_COMPLETE;

			case "AdVideoThirdQuartile":
				return AD_VIDEO_THIRD_QUARTILE;

			case "AdVideoMidpoint":
				return AD_VIDEO_MIDPOINT;

			case "AdVideoStart":
				return AD_VIDEO_START;

			case "AdVideoFirstQuartile":
				return AD_VIDEO_FIRST_QUARTILE;

			default:
				return UNDEFINED;
		}
	}

	@Override
	public String toString()
	{
		return value;
	}
}
