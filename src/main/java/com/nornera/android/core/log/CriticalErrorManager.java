/*
 * Builds error reports from shared base and extra parameters and either holds them or passes them
 * to ErrorReportServer.upload. Before start, reports wait in pending; start flushes that queue and
 * switches to immediate upload. All state is static and every method is synchronized on the class,
 * so queueing and flushing cannot interleave.
 */
package com.nornera.android.core.log;

import android.content.Context;
import android.util.Log;

import com.nornera.android.core.Module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Logs the SDK's errors and keeps them as reports; once started, reports go to the error-upload server.
 */
public class CriticalErrorManager
{
	/**
	 * init replaces this map as a whole, while extraParams is only ever added to.
	 */
	private static final Map<String, Object> baseParams = new HashMap<>();
	private static final Map<String, Object> extraParams = new HashMap<>();
	private static final List<Map<String, Object>> pending = new ArrayList<>();
	private static boolean started = false;

	/**
	 * Sets the parameters every report carries, replacing earlier ones.
	 */
	public static synchronized void init(Context context, Map<String, Object> params)
	{
		baseParams.clear();
		baseParams.putAll(params);
	}

	/**
	 * Adds a parameter to the reports made from now on.
	 */
	public static synchronized void addExtraParam(Context context, String key, Object value)
	{
		extraParams.put(key, value);
	}

	/**
	 * Hands the kept reports, and every later one, to the error-upload server.
	 */
	public static synchronized void start(Context context)
	{
		started = true;
		for (Map<String, Object> report : pending)
		{
			ErrorReportServer.upload(report);
		}
		pending.clear();
	}

	/**
	 * Logs the error under the tag and makes a report of it; the flag is kept in the report as "critical".
	 */
	public static synchronized void notifyError(String tag, Throwable error, Module module, boolean critical)
	{
		Log.e(tag, "Error in SDK", error);
		// Extra parameters override base ones with the same key, and the fixed keys set below
		// override both.
		Map<String, Object> report = new HashMap<>(baseParams);
		report.putAll(extraParams);
		report.put("tag", tag);
		report.put("error", error);
		report.put("module", module);
		report.put("critical", critical);
		// started is never set back to false once start has run.
		if (started)
		{
			ErrorReportServer.upload(report);
		}
		else
		{
			pending.add(report);
		}
	}
}
