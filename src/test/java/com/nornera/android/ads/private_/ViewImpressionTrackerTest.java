/*
 * Checks ViewImpressionTracker against a local HTTP server that counts hits on the ad's view URL.
 * idle advances the main looper clock so the visibility timing runs. awaitBackground lets the
 * impression request finish before the hit count is read.
 */
package com.nornera.android.ads.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.nornera.android.ads.AdType;
import com.nornera.android.core.util.ThreadPool;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewImpressionTrackerTest
{
	/**
	 * Counts every request reaching /view, which proves that only one impression request was sent.
	 */
	private final AtomicInteger gets = new AtomicInteger();
	private HttpServer server;
	private Activity activity;
	private LinearLayout content;

	@Before
	public void setUp() throws Exception
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/view", exchange ->
		{
			gets.incrementAndGet();
			// Length -1 sends the 200 response with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		// setup takes the activity to resumed, so attached views get laid out at their 100 by 100
		// size.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		activity.setContentView(content);
	}

	@After
	public void tearDown()
	{
		server.stop(0);
	}

	private Advertisement ad()
	{
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/view";
		// Every call builds a new ad with the same id and URL, and the tests expect separate
		// impression state for each instance.
		return new Advertisement("1", url, null, null, AdType.DISPLAY);
	}

	private View view(boolean attach)
	{
		View view = new View(activity);
		view.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
		if (attach)
		{
			content.addView(view);
		}
		return view;
	}

	private static void idle(long ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void awaitBackground() throws Exception
	{
		CountDownLatch latch = new CountDownLatch(1);
		ThreadPool.executeInBackground(latch::countDown);
		assertTrue(latch.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void registersImpressionOnceAfterViewStaysVisible() throws Exception
	{
		ViewImpressionTracker tracker = new ViewImpressionTracker();
		Advertisement ad = ad();
		AtomicInteger callbacks = new AtomicInteger();
		tracker.trackAd(ad, view(true), callbacks::incrementAndGet);

		// The ad is not impressed after 500 ms but is impressed after 3,500 ms, so the required
		// visible time lies in between.
		idle(500);
		assertFalse(tracker.isAdImpressed(ad));
		idle(3000);
		awaitBackground();
		assertTrue(tracker.isAdImpressed(ad));
		assertEquals(1, callbacks.get());
		// Exactly one callback and one request are expected, although the view stayed visible the
		// whole time.
		assertEquals(1, gets.get());
	}

	@Test
	public void tracksFromAttachmentAndSkipsGoneUntrackedAndCleared() throws Exception
	{
		ViewImpressionTracker tracker = new ViewImpressionTracker();
		ViewImpressionTracker cleared = new ViewImpressionTracker();
		Advertisement later = ad(), gone = ad(), untracked = ad();
		View laterView = view(false);
		View goneView = view(true);
		goneView.setVisibility(View.GONE);
		tracker.trackAd(later, laterView);
		tracker.trackAd(gone, goneView);
		tracker.trackAd(untracked, view(true));
		cleared.trackAd(ad(), view(true));

		idle(500);
		tracker.untrackAd(untracked);
		cleared.clearAll();
		// At 3,500 ms nothing is impressed: later is still detached, gone has GONE visibility, and
		// untracked and cleared were dropped at 500 ms.
		idle(3000);
		assertFalse(tracker.isAdImpressed(later));
		// Timing starts at attachment, not at trackAd, since 500 ms after attaching the ad is
		// still not impressed.
		content.addView(laterView);
		idle(500);
		assertFalse(tracker.isAdImpressed(later));
		idle(3000);
		awaitBackground();
		assertTrue(tracker.isAdImpressed(later));
		assertFalse(tracker.isAdImpressed(gone));
		// Only later's impression reached the server.
		assertEquals(1, gets.get());
	}
}
