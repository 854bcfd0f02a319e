package com.nornera.android.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents the SDK starts.
 */
public class IntentUtils
{
	/**
	 * An ACTION_VIEW intent for the video URL (type video/*), in a new task so any context can start it.
	 */
	public static Intent getIntentForVideo(Context context, String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), "video/*");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
}
