/*
 * Parses the recurrence JSON into package-visible fields that RecurrenceRuleFormatter and
 * ExceptionDateFormatter read directly. fromJson wraps JSON errors in IllegalArgumentException.
 * Bad dates already arrive as IllegalArgumentException from CalendarEvent.parseDate and are not
 * wrapped.
 */
package com.nornera.android.ads.private_;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The repetition of a calendar event, read from the JSON recurrence parameter.
 */
public final class EventRecurrence
{
	final String frequency;
	final int interval;
	final Date expires;
	final List<Date> exceptionDates = new ArrayList<>();

	private EventRecurrence(JSONObject json) throws JSONException
	{
		// frequency is required: getString throws JSONException when it is absent.
		frequency = json.getString("frequency");
		// A missing interval defaults to 1, meaning every period.
		interval = json.optInt("interval", 1);
		// has is checked first because getString would throw when expires is missing; a missing
		// expires leaves the recurrence without an end.
		expires = CalendarEvent.parseDate(json.has("expires") ? json.getString("expires") : null);
		JSONArray dates = json.optJSONArray("exceptionDates");
		// A missing exceptionDates array leaves the list empty.
		for (int i = 0; dates != null && i < dates.length(); i++)
		{
			exceptionDates.add(CalendarEvent.parseDate(dates.getString(i)));
		}
	}

	/**
	 * Reads a JSON object such as {"frequency":"weekly","interval":2,"expires":"...","exceptionDates":["..."]};
	 * null for null.
	 *
	 * @throws IllegalArgumentException when the JSON can't be read.
	 */
	static EventRecurrence fromJson(String value)
	{
		if (value == null)
		{
			return null;
		}
		try
		{
			return new EventRecurrence(new JSONObject(value));
		}
		catch (JSONException e)
		{
			throw new IllegalArgumentException("Invalid recurrence: " + value, e);
		}
	}
}
