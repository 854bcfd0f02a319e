/*
 * Turns the decoded query parameters of a calendar action URL into an event. fromParams reads
 * every field as a String, parses start and end with parseDate, and hands the recurrence JSON to
 * EventRecurrence.fromJson. isValid then checks that the dates are in order. EventRecurrence also
 * uses parseDate, so both classes read dates the same way.
 */
package com.nornera.android.ads.private_;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * A calendar event read from the parameters of a createCalendarEvent action URL.
 */
public final class CalendarEvent
{
	private Date startDate;
	private Date endDate;
	private String title;
	private String description;
	private String location;
	private String status;
	private String transparency;
	private EventRecurrence recurrence;

	/**
	 * Builds the event from the URL parameters; null when there is no start.
	 *
	 * @throws IllegalArgumentException when a date or the recurrence can't be read.
	 */
	public static CalendarEvent fromParams(Map<String, Object> params)
	{
		// Only a missing start yields null; any other missing parameter just leaves that field
		// null.
		if (params.get("start") == null)
		{
			return null;
		}
		CalendarEvent event = new CalendarEvent();
		// A non-String value makes these casts throw ClassCastException, and a malformed date
		// throws here rather than giving null.
		event.startDate = parseDate((String) params.get("start"));
		event.endDate = parseDate((String) params.get("end"));
		event.title = (String) params.get("title");
		event.description = (String) params.get("description");
		event.location = (String) params.get("location");
		event.status = (String) params.get("status");
		event.transparency = (String) params.get("transparency");
		event.recurrence = EventRecurrence.fromJson((String) params.get("recurrence"));
		return event;
	}

	/**
	 * Reads an ISO 8601 date-time such as 2024-05-01T10:00:00Z or 2024-05-01T10:00:00-03:00;
	 * null for null.
	 */
	static Date parseDate(String value)
	{
		if (value == null)
		{
			return null;
		}
		// SimpleDateFormat's Z pattern expects +hhmm, so a trailing Z becomes +0000 and a colon
		// offset loses its colon; for example, -03:00 at the end becomes -0300.
		String normalized = value.replaceFirst("Z$", "+0000").replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
		try
		{
			// A new formatter is made on each call, so no SimpleDateFormat instance is shared
			// between threads; Locale.US keeps the parsing independent of the device's locale.
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(normalized);
		}
		catch (ParseException e)
		{
			throw new IllegalArgumentException("Invalid date: " + value, e);
		}
	}

	/**
	 * True when the event has a start and does not end before it.
	 */
	public boolean isValid()
	{
		// An end equal to the start is accepted; for example, a start of 10:00 with an end of
		// 09:00 the same day is invalid.
		return startDate != null && (endDate == null || !endDate.before(startDate));
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public String getTitle()
	{
		return title;
	}

	public String getDescription()
	{
		return description;
	}

	public String getLocation()
	{
		return location;
	}

	public String getStatus()
	{
		return status;
	}

	public String getTransparency()
	{
		return transparency;
	}

	public EventRecurrence getRecurrence()
	{
		return recurrence;
	}
}
