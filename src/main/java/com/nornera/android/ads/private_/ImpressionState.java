/*
 * Tracks one ad's impression from visibility to counting. markVisible and markHidden open and
 * close a visible period; its start comes from getVisibleSince and can be checked against
 * getImpressionDelay with LocationTracker.hasElapsed. registerImpression takes effect only once:
 * it pings the visualization URL on the shared background thread and calls the callback.
 * stopTracking blocks any later registration, and release only drops the callback.
 */
package com.nornera.android.ads.private_;

import android.content.Context;
import android.os.SystemClock;

import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.util.ThreadPool;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Impression state of one tracked ad: its visible period, whether its impression was counted,
 * and the callback told when it is.
 */
class ImpressionState
{
	/**
	 * Percentage of the view's area that must be on screen.
	 */
	private static final int VISIBILITY_THRESHOLD = 50;
	/**
	 * Milliseconds the view must stay visible before its impression counts.
	 */
	private static final long IMPRESSION_DELAY = 1000;

	private final Advertisement ad;
	private ViewImpressionTracker.ImpressionCallback callback;
	private boolean visible;
	private long visibleSince;
	private boolean impressed;
	private boolean stopped;

	ImpressionState(Advertisement ad, ViewImpressionTracker.ImpressionCallback callback)
	{
		this.ad = ad;
		this.callback = callback;
	}

	Advertisement getAd()
	{
		return ad;
	}

	/**
	 * Starts a visible period on the SystemClock.uptimeMillis clock, keeping the start of one
	 * already running.
	 */
	void markVisible()
	{
		// Repeated calls while the ad is visible keep the first start time, so the delay is
		// measured from when the view first became visible.
		if (!visible)
		{
			visible = true;
			visibleSince = SystemClock.uptimeMillis();
		}
	}

	/**
	 * Ends the running visible period, if any.
	 */
	void markHidden()
	{
		// visibleSince is left unchanged here; the next markVisible overwrites it.
		visible = false;
	}

	long getVisibleSince()
	{
		return visibleSince;
	}

	int getVisibilityThreshold(Context context)
	{
		// The context is unused here, so every state gets the same 50 percent.
		return VISIBILITY_THRESHOLD;
	}

	long getImpressionDelay(Context context)
	{
		return IMPRESSION_DELAY;
	}

	boolean isImpressed()
	{
		return impressed;
	}

	/**
	 * Counts the impression once: sends a GET to the ad's visualization URL in the background and
	 * calls the callback. Does nothing after stopTracking.
	 */
	void registerImpression(Context context)
	{
		if (impressed || stopped)
		{
			return;
		}
		// Set before the request is queued, so a second call returns at once even while the ping
		// is still pending.
		impressed = true;
		final String url = ad.getVisualizationUrl();
		ThreadPool.executeInBackground(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try
					{
						// Reading the response code makes the request actually go out; the
						// response body is never read.
						connection.getResponseCode();
					}
					finally
					{
						connection.disconnect();
					}
				}
				catch (IOException e)
				{
					// A failed ping is only logged; impressed stays true, so the ping is not
					// retried.
					DevLogger.w("Could not register the impression at " + url + ": " + e);
				}
			}
		});
		if (callback != null)
		{
			// The callback runs right away on the caller's thread, without waiting for the request
			// to finish.
			callback.onVisible();
		}
	}

	/**
	 * No impression is registered for this state afterwards.
	 */
	void stopTracking(Context context)
	{
		stopped = true;
	}

	/**
	 * Drops the callback.
	 */
	void release()
	{
		callback = null;
	}
}
