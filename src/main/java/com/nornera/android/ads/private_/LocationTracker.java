/*
 * Supplies the geometry and timing checks used for impression tracking. One Rect is reused across
 * calls instead of being allocated for each check.
 */
package com.nornera.android.ads.private_;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

/**
 * Tells ViewImpressionTracker whether a view is visible enough and whether a visible period has
 * lasted long enough.
 */
public class LocationTracker
{
	private final Rect visibleRect = new Rect();

	/**
	 * True when the view is shown, attached and at least threshold percent of its area is on
	 * screen.
	 */
	boolean isVisible(View view, int threshold)
	{
		if (!view.isShown() || !ViewAttachment.isAttached(view)
				|| !view.getGlobalVisibleRect(visibleRect))
		{
			return false;
		}
		// Areas are longs so that multiplying them by 100 cannot overflow an int. For example, a
		// 200x100 view with 200x60 visible passes a threshold of 50, because 12000 * 100 >= 50 *
		// 20000.
		long area = (long) view.getWidth() * view.getHeight();
		long visibleArea = (long) visibleRect.width() * visibleRect.height();
		// A view of zero size is never counted as visible.
		return area > 0 && visibleArea * 100 >= threshold * area;
	}

	/**
	 * True when at least delay ms have passed since since, on the SystemClock.uptimeMillis clock.
	 */
	boolean hasElapsed(long since, long delay)
	{
		return SystemClock.uptimeMillis() - since >= delay;
	}
}
