package com.nornera.android.ads.private_;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.core.profile.Device;
import com.nornera.android.core.util.IntentUtils;
import com.nornera.android.core.util.UrlUtils;
import com.nornera.android.core.util.Validator;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CustomActionHandler
{
	/**
	 * Passing a null map skips parameter extraction. A null or malformed URL, or a wrong scheme or
	 * host, returns UNDEFINED instead of throwing.
	 */
	@NonNull
	public static CustomActionType parseAction(@NonNull String url)
	{
		try
		{
			return parseUrl(url, null);
		}
		catch (URISyntaxException e)
		{
		}
		return CustomActionType.UNDEFINED;
	}

	public static boolean canHandleUrl(@NonNull Context context, @Nullable String url)
	{
		return processAction(context, url, false);
	}

	public static boolean handleUrl(@NonNull Context context, @Nullable String url)
	{
		return processAction(context, url, true);
	}

	private static boolean processAction(@NonNull Context context, @Nullable String url, boolean executeAction)
	{
		try
		{
			Map<String, Object> params = new HashMap<>();
			CustomActionType type = parseUrl(url, params);
			switch(type)
			{
				case PLAY_VIDEO:
					return handleVideo(context, (String) params.get("url"), executeAction);

				case STORE_PICTURE:
					return handleStorePicture(context, (String) params.get("url"), executeAction);

				case CREATE_CALENDAR_EVENT:
					return handleCalendarEvent(context, CalendarEvent.fromParams(params), executeAction);

				default:
					break;
			}
		}
		catch (IllegalArgumentException | URISyntaxException e) {}
		return false;
	}

	private static boolean handleVideo(@NonNull Context context, @Nullable String url, boolean executeAction)
	{
		boolean valid = false;
		// The video counts as playable only for a valid HTTP URL that some installed activity can
		// resolve; with executeAction false, nothing starts, but the same true is returned.
		if (Validator.isValidHttpUrl(url))
		{
			Intent intent = IntentUtils.getIntentForVideo(context, url);
			if (Device.canHandleIntent(context, intent))
			{
				if (executeAction)
				{
					context.startActivity(intent);
				}
				valid = true;
			}
		}
		return valid;
	}

	private static boolean handleStorePicture(@NonNull Context context, @Nullable String url, boolean executeAction)
	{
		boolean success = false;
		if (Validator.isValidHttpUrl(url) && StorageAccess.isGranted(context))
		{
			// When only checking, a valid URL plus granted storage access is enough; when
			// executing, the result is whatever starting the storing activity reports.
			success = !executeAction || AdActivity.startActivityToStorePicture(context, url);
		}
		return success;
	}

	private static boolean handleCalendarEvent(@NonNull Context context, @Nullable CalendarEvent event, boolean executeAction)
	{
		// The intent is built before the validity check because createCalendarIntent accepts a
		// null event.
		Intent intent = CalendarEventIntents.createCalendarIntent(event);
		boolean success = false;

		if (event != null && event.isValid())
		{
			if (CalendarAccess.isGranted(context))
			{
				if (executeAction)
				{
					context.startActivity(intent);
				}
				success = true;
			}
		}
		return success;
	}

	private static CustomActionType parseUrl(@Nullable String url, @Nullable Map<String, Object> output) throws URISyntaxException
	{
		CustomActionType actionType = CustomActionType.UNDEFINED;

		if (url != null)
		{
			URI uri = new URI(url);
			// A missing host, or any scheme other than exactly "ubee", is raised as a syntax error
			// so callers treat it like an unparsable URL.
			if (uri.getHost() == null || uri.getScheme() == null || !"ubee".equals(uri.getScheme()))
			{
				throw new URISyntaxException(url, "The Custom Action url must to have host and protocol equals to ubee");
			}

			if (output != null)
			{
				// Clearing first keeps entries already in a reused map from mixing with this URL's
				// parameters.
				output.clear();
				output.putAll(UrlUtils.extractParamsFromURI(uri));
			}
			actionType = CustomActionType.fromValue(uri.getHost());
		}
		else
		{
			throw new URISyntaxException("ubee", "The Custom Action url must not be null");
		}

		return actionType;
	}

}
