/*
 * Joins a recurrence's exception dates into one comma-separated EXDATE string. Each date is
 * formatted as UTC by RecurrenceRuleFormatter.formatUtc.
 */
package com.nornera.android.ads.private_;

import java.util.Date;

/**
 * Writes the exception dates of a recurrence as an RFC 5545 EXDATE value.
 */
public final class ExceptionDateFormatter
{
	/**
	 * The exception dates as comma-separated UTC date-times; empty when there are none.
	 */
	public static String format(EventRecurrence recurrence)
	{
		StringBuilder dates = new StringBuilder();
		for (Date date : recurrence.exceptionDates)
		{
			// A comma goes before every date except the first, so two dates give A,B with no
			// trailing comma.
			if (dates.length() > 0)
			{
				dates.append(',');
			}
			dates.append(RecurrenceRuleFormatter.formatUtc(date));
		}
		return dates.toString();
	}
}
