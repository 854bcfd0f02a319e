/*
 * Drives CustomActionHandler through URLs of its action scheme: playing a video, saving a served
 * picture and inserting a calendar event, plus the cases it must refuse. Every URL goes through
 * handle, which also demands that canHandleUrl predicts handleUrl's answer without starting
 * anything. Robolectric gives each test a fresh application, so permissions and resolvable intents
 * set in one test do not carry over to the next.
 */
package com.nornera.android.ads.private_;

import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.core.util.IntentUtils;
import com.nornera.android.core.util.ThreadPool;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CustomActionHandlerTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	private static final String VIDEO = "https://127.0.0.1/v.mp4";
	/**
	 * Start and end are one hour apart, which the begin and end extras later show as a difference
	 * of 3,600,000 ms.
	 */
	private static final String EVENT = "ubee://createCalendarEvent?start=2024-05-01T10:00:00Z&title=Prova&end=2024-05-01T11:00:00Z";

	/** canHandleUrl starts nothing and answers as handleUrl does. */
	private boolean handle(String url)
	{
		boolean can = CustomActionHandler.canHandleUrl(app, url);
		// getNextStartedActivity removes what it returns, so the queue is empty again before
		// handleUrl runs.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(can, CustomActionHandler.handleUrl(app, url));
		return can;
	}

	@Test
	public void playVideoStartsTheVideoIntent()
	{
		Intent video = IntentUtils.getIntentForVideo(app, VIDEO);
		// Registering a ResolveInfo makes the video intent resolvable, and without it the handler
		// refuses, as the first case of refusesWhatItCannotCarryOut shows.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(video, new ResolveInfo());
		assertTrue(handle("ubee://playVideo?url=" + VIDEO));
		// filterEquals compares action, data, type, component and categories, but not extras.
		assertTrue(video.filterEquals(shadowOf(app).getNextStartedActivity()));
	}

	@Test
	public void storePictureSavesTheServedBytes() throws Exception
	{
		byte[] picture = {1, 2, 3};
		// Port 0 lets the system pick a free port, which is read back through getAddress to build
		// the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/pic.png", exchange ->
		{
			exchange.sendResponseHeaders(200, picture.length);
			exchange.getResponseBody().write(picture);
			exchange.close();
		});
		server.start();
		try
		{
			shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
			assertTrue(handle("ubee://storePicture?url=http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png"));
			// The test creates AdActivity from the intent that handleUrl started, then waits on
			// the background pool before reading the file.
			Robolectric.buildActivity(AdActivity.class, shadowOf(app).getNextStartedActivity()).create();
			CountDownLatch done = new CountDownLatch(1);
			ThreadPool.executeInBackground(done::countDown);
			assertTrue(done.await(10, TimeUnit.SECONDS));
		}
		finally
		{
			server.stop(0);
		}
		// The expected file name matches the last segment of the served path.
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pic.png");
		assertArrayEquals(picture, Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void createCalendarEventStartsTheInsertIntent() throws Exception
	{
		shadowOf(app).grantPermissions(WRITE_CALENDAR);
		String recurrence = "{\"frequency\":\"weekly\",\"interval\":2,\"expires\":\"2024-06-01T00:00:00Z\",\"exceptionDates\":[\"2024-05-15T10:00:00Z\"]}";
		// The JSON is URL-encoded because its braces, quotes and colons would otherwise break the
		// query.
		assertTrue(handle(EVENT + "&transparency=opaque&recurrence=" + URLEncoder.encode(recurrence, "UTF-8")));
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, intent.getAction());
		assertEquals("Prova", intent.getStringExtra(Events.TITLE));
		assertEquals(1714557600000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
		assertEquals(1714561200000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
		// transparency=opaque is expected to map to AVAILABILITY_BUSY.
		assertEquals(Events.AVAILABILITY_BUSY, intent.getIntExtra(Events.AVAILABILITY, -1));
		// frequency and interval become FREQ and INTERVAL, expires becomes UNTIL, and the
		// exception date becomes EXDATE, all in compact UTC form.
		assertEquals("FREQ=WEEKLY;INTERVAL=2;UNTIL=20240601T000000Z", intent.getStringExtra(Events.RRULE));
		assertEquals("20240515T100000Z", intent.getStringExtra(Events.EXDATE));
	}

	@Test
	public void parseActionNamesTheType()
	{
		assertEquals(CustomActionType.PLAY_VIDEO, CustomActionHandler.parseAction("ubee://playVideo?url=x"));
		// A query is optional for typing, since storePicture without one still gets its type.
		assertEquals(CustomActionType.STORE_PICTURE, CustomActionHandler.parseAction("ubee://storePicture"));
		assertEquals(CustomActionType.CREATE_CALENDAR_EVENT, CustomActionHandler.parseAction(EVENT));
		for (String other : new String[] {"ubee://other", "http://playVideo", "ubee:playVideo"})
		{
			// An unknown host, another scheme, or the form without "//" all give UNDEFINED.
			assertEquals(CustomActionType.UNDEFINED, CustomActionHandler.parseAction(other));
		}
	}

	@Test
	public void refusesWhatItCannotCarryOut()
	{
		// No ResolveInfo is registered in this test, so no app can play the video.
		assertFalse(handle("ubee://playVideo?url=" + VIDEO));
		// Only http and https URLs are accepted for the video.
		assertFalse(handle("ubee://playVideo?url=ftp://127.0.0.1/v.mp4"));
		shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE, WRITE_CALENDAR);
		assertFalse(handle("ubee://storePicture?url=http://127.0.0.1/pic.png"));
		assertFalse(handle(EVENT));
		shadowOf(app).grantPermissions(WRITE_CALENDAR);
		// With the calendar permission granted, a missing start, an end before the start and an
		// unparsable start each still refuse.
		assertFalse(handle("ubee://createCalendarEvent?title=Prova"));
		assertFalse(handle("ubee://createCalendarEvent?start=2024-05-01T10:00:00Z&end=2024-05-01T09:00:00Z"));
		assertFalse(handle("ubee://createCalendarEvent?start=tomorrow"));
	}

	@Test
	public void namesMapToTypes()
	{
		// fromValue maps wire names to constants and anything unknown to UNDEFINED, while toString
		// gives the wire name back.
		assertEquals(AdEventType.AD_CLICKTHRU, AdEventType.fromValue("AdClickThru"));
		assertEquals("AdVideoStart", AdEventType.AD_VIDEO_START.toString());
		assertEquals(AdEventType.UNDEFINED, AdEventType.fromValue("Other"));
		assertEquals(CustomActionType.STORE_PICTURE, CustomActionType.fromValue("storePicture"));
		assertEquals(CustomActionType.UNDEFINED, CustomActionType.fromValue("other"));
	}
}
