/*
 * Makes log tags from class simple names and cuts any name longer than 23 characters; for example,
 * a 30-character name keeps its first 23.
 */
package com.nornera.android.core.log;

/**
 * Log tags for the SDK's classes.
 */
public class Logger
{
	/**
	 * Android's limit on tag length.
	 */
	private static final int MAX_TAG_LENGTH = 23;

	/**
	 * The class's simple name, cut to Android's tag length.
	 */
	public static String makeTag(Class<?> type)
	{
		String name = type.getSimpleName();
		return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
	}
}
