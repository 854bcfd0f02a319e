/*
 * Lists the four ad kinds. Each isX test is a plain identity check against one constant, and
 * getValue gives the constant's name, for example "NATIVE".
 */
package com.nornera.android.ads;

/**
 * The kinds of ad the SDK tells apart.
 */
public enum AdType
{
	DISPLAY,
	NATIVE,
	NOTIFICATION,
	CUSTOM;

	public boolean isDisplay()
	{
		return this == DISPLAY;
	}

	public boolean isNative()
	{
		return this == NATIVE;
	}

	public boolean isNotification()
	{
		return this == NOTIFICATION;
	}

	public boolean isCustom()
	{
		return this == CUSTOM;
	}

	/**
	 * The kind's name.
	 */
	public String getValue()
	{
		return name();
	}
}
