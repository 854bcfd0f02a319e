/*
 * Splits a URI's raw query into decoded name-value pairs and keeps them in their original order.
 */
package com.nornera.android.core.util;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * URL helpers.
 */
public class UrlUtils
{
	/**
	 * The query's parameters, names to UTF-8 decoded values; a name without "=" maps to "", and a
	 * repeated name keeps its last value.
	 */
	public static Map<String, Object> extractParamsFromURI(URI uri)
	{
		Map<String, Object> params = new LinkedHashMap<>();
		// The raw query is used so that an encoded & or = inside a value survives the split and is
		// decoded afterwards.
		String query = uri.getRawQuery();
		if (query == null || query.isEmpty())
		{
			return params;
		}
		for (String pair : query.split("&"))
		{
			if (pair.isEmpty())
			{
				// Skips empty pieces, such as those from a&&b or from a trailing &.
				continue;
			}
			int equals = pair.indexOf('=');
			String name = equals < 0 ? pair : pair.substring(0, equals);
			// Only the first = splits the pair, so a=b=c maps a to b=c.
			String value = equals < 0 ? "" : pair.substring(equals + 1);
			params.put(decode(name), decode(value));
		}
		return params;
	}

	private static String decode(String text)
	{
		try
		{
			// URLDecoder also turns + into a space and throws IllegalArgumentException on a
			// malformed % escape.
			return URLDecoder.decode(text, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// Java requires every platform to support UTF-8, so this branch is not expected to
			// run.
			throw new IllegalStateException(e);
		}
	}
}
