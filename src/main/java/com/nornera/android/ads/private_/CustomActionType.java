/*
 * Enumerates the custom actions named by a ubee URL host; fromValue maps the case-sensitive host
 * string to a constant (UNDEFINED for anything else) and toString returns it.
 */
package com.nornera.android.ads.private_;

import android.support.annotation.NonNull;

public enum CustomActionType
{
	PLAY_VIDEO("playVideo"),
	STORE_PICTURE("storePicture"),
	CREATE_CALENDAR_EVENT("createCalendarEvent"),
	UNDEFINED("");

	private String value;

	CustomActionType(String value)
	{
		this.value = value;
	}

	public static CustomActionType fromValue(@NonNull String value)
	{
		switch (value)
		{
			case "playVideo":
				return PLAY_VIDEO;

			case "storePicture":
				return STORE_PICTURE;

			case "createCalendarEvent":
				return CREATE_CALENDAR_EVENT;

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
