// Stand-in for the SDK's error-upload server: the reports CriticalErrorManager would send are only kept here.
package com.nornera.android.core.log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps the error reports it receives, in order.
 */
public class ErrorReportServer
{
	public static final List<Map<String, Object>> REPORTS = Collections.synchronizedList(new ArrayList<Map<String, Object>>());

	static void upload(Map<String, Object> report)
	{
		REPORTS.add(report);
	}
}
