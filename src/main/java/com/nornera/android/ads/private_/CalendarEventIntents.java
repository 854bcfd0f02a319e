/*
 * Builds an Android calendar insert Intent from a CalendarEvent, copying only the fields the event
 * has set into the CalendarContract extras that the calendar app reads.
 */
package com.nornera.android.ads.private_;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;

public final class CalendarEventIntents
{
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@NonNull
	public static Intent createCalendarIntent(CalendarEvent event)
	{
		Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI);
		// NEW_TASK allows starting the intent from a non-Activity context, and NO_HISTORY keeps
		// the calendar screen off the back stack once the user leaves it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);

		// A null event still yields a blank insert intent, so callers can build the intent before
		// checking the event.
		if (event != null)
		{
			// Unlike the fields below, the start date is read with no null check, so a non-null
			// event must carry one.
			intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.getStartDate().getTime());

			if (event.getEndDate() != null)
			{
				intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.getEndDate().getTime());
			}

			if (event.getTitle() != null)
			{
				intent.putExtra(CalendarContract.Events.TITLE, event.getTitle());
			}

			if (event.getDescription() != null)
			{
				intent.putExtra(CalendarContract.Events.DESCRIPTION, event.getDescription());
			}

			if (event.getLocation() != null)
			{
				intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.getLocation());
			}

			if (event.getStatus() != null)
			{
				intent.putExtra(CalendarContract.Events.STATUS, event.getStatus());
			}

			if (event.getTransparency() != null)
			{
				// Only the exact string "opaque" marks the time as busy; any other value, such as
				// "transparent", marks it as free.
				intent.putExtra(CalendarContract.Events.AVAILABILITY, event.getTransparency().equals("opaque") ? CalendarContract.Events.AVAILABILITY_BUSY : CalendarContract.Events.AVAILABILITY_FREE);
			}

			if (event.getRecurrence() != null)
			{
				// One recurrence object supplies both the repeat rule and its excluded dates.
				intent.putExtra(CalendarContract.Events.RRULE, RecurrenceRuleFormatter.format(event.getRecurrence()));
				intent.putExtra(CalendarContract.Events.EXDATE, ExceptionDateFormatter.format(event.getRecurrence()));
			}
		}

		return intent;
	}

}
