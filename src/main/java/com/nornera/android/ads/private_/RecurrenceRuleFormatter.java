/*
 * Builds the RRULE string from an EventRecurrence and holds the UTC date-time format that
 * ExceptionDateFormatter reuses.
 */
package com.nornera.android.ads.private_;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a recurrence as an RFC 5545 RRULE value.
 */
public final class RecurrenceRuleFormatter
{
	/**
	 * FREQ and INTERVAL, then UNTIL when the recurrence expires, e.g. FREQ=WEEKLY;INTERVAL=2;UNTIL=20240601T000000Z.
	 */
	public static String format(EventRecurrence recurrence)
	{
		// INTERVAL is always written, even when it is the default 1; the frequency is upper-cased
		// with Locale.US, so weekly becomes WEEKLY.
		String rule = "FREQ=" + recurrence.frequency.toUpperCase(Locale.US) + ";INTERVAL=" + recurrence.interval;
		if (recurrence.expires != null)
		{
			rule += ";UNTIL=" + formatUtc(recurrence.expires);
		}
		return rule;
	}

	/**
	 * An RFC 5545 UTC date-time, e.g. 20240601T000000Z.
	 */
	static String formatUtc(Date date)
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
		// UTC is set explicitly so the literal Z suffix is correct whatever the device's time
		// zone.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}
}
