/*
 * Checks which location modules of u.b become active after v.a or the boot broadcast, driven by
 * the manifest meta-data that start sets. After each start the test waits for background work with
 * drain. It then reads the module flags, the stored credentials, the installed HTTP cache and the
 * start records in bf, d and g.
 */
package com.nornera.android.location.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.nornera.android.core.Module;
import com.nornera.android.core.log.CriticalErrorManager;
import com.nornera.android.core.log.ErrorReportServer;
import com.nornera.android.core.util.ThreadPool;
import com.nornera.android.location.geofencing.g;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class vTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Includes u.b.f so that resetting these modules also resets the core's error upload module.
	 */
	private final Module[] modules = {u.b.a, u.b.b, u.b.c, u.b.d, u.b.e, u.b.f};

	@Test
	public void bootStartsSdkAndItsModules() throws Exception
	{
		start("loc-1", "client-1", true);
		final Exception before = new Exception("before boot");
		// The test expects an error noted before the boot to reach ErrorReportServer.REPORTS once
		// the SDK has started.
		CriticalErrorManager.notifyError("vTest", before, u.b.a, false);
		// setPackage keeps the broadcast within the app, and idling the main looper runs
		// LocationReceiver.onReceive.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		drain();
		for (Module m : Arrays.asList(u.b.e, u.b.a, u.b.b, u.b.c, u.b.d))
		{
			assertTrue(m.isActive());
		}
		// The cache_size of 1234 set in start is expected as the installed cache's limit.
		assertEquals(1234, HttpResponseCache.getInstalled().maxSize());
		assertEquals("client-1", t.b(app));
		assertEquals("loc-1", t.c(app));
		// Expects bf to record starts in the order c, a, b, and d and g to record one start each.
		assertEquals(Arrays.asList("c", "a", "b"), bf.started);
		assertEquals(1, d.started.get());
		assertEquals(1, g.started.get());
		assertTrue(ErrorReportServer.REPORTS.stream().anyMatch(r -> r.get("error") == before));

		// An active module is left alone.
		v.a(app, u.b.e);
		drain();
		// A second start of the already active u.b.e must add no records.
		assertEquals(3, bf.started.size());
		assertEquals(1, d.started.get());
	}

	@Test
	public void startFollowsOptionsAndCredentials() throws Exception
	{
		// Tracking off and no client id: no location updates, no geofencing.
		start("loc-2", null, false);
		v.a(app, u.b.e);
		drain();
		// With tracking off and no client id, u.b.c stays inactive and neither bf nor g records a
		// start.
		assertTrue(u.b.e.isActive() && u.b.a.isActive() && u.b.d.isActive());
		assertFalse(u.b.c.isActive());
		assertTrue(bf.started.isEmpty());
		assertEquals(1, d.started.get());
		assertEquals(0, g.started.get());

		// No key nor secret: e is made invalid, and a later start of it does nothing.
		start(null, null, false);
		v.a(app, u.b.e);
		drain();
		assertFalse(u.b.e.isValid());
		set(u.b.e, "active", false);
		// active was cleared by hand, so only the invalid flag can stop this start.
		v.a(app, u.b.e);
		drain();
		assertFalse(u.b.e.isActive());

		// Below the minimum SDK every module given is made invalid, not only the first.
		start("loc-2", "client-2", false);
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is forced to 13 and restored in finally, so later tests see the real value.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 13);
		try
		{
			v.a(app, u.b.a, u.b.e);
			drain();
		}
		finally
		{
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		// Both modules given are expected to be invalid, not only the first.
		assertFalse(u.b.a.isValid() || u.b.e.isValid() || u.b.e.isActive());
	}

	/**
	 * Sets the app's meta-data and resets the SDK's state and the stand-ins' records.
	 */
	private void start(String locationKey, String client, boolean tracking) throws Exception
	{
		Bundle meta = new Bundle();
		meta.putString("location_key", locationKey);
		meta.putString("maps_key", client);
		// The secret is set only together with a client id, so a null client leaves both missing.
		meta.putString("maps_secret", client == null ? null : "secret");
		meta.putBoolean("location_tracking_enabled", tracking);
		meta.putInt("cache_size", 1234);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
		// Static flags of v and CriticalErrorManager survive between the start calls within one
		// test, so they are reset by reflection.
		Field done = v.class.getDeclaredField("sharedSetupDone");
		done.setAccessible(true);
		done.set(null, false);
		Field started = CriticalErrorManager.class.getDeclaredField("started");
		started.setAccessible(true);
		started.set(null, false);
		for (Module m : modules)
		{
			set(m, "valid", true);
			set(m, "active", false);
		}
		bf.started.clear();
		d.started.set(0);
		g.started.set(0);
	}

	private static void set(Module m, String name, boolean value) throws Exception
	{
		// Module's valid and active fields are private, so they are written through reflection.
		Field f = Module.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(m, value);
	}

	/**
	 * Waits until the background tasks ran; tasks queue others at most three deep.
	 */
	private static void drain() throws Exception
	{
		// Runs four rounds, one more than the depth of three, and each round waits for a marker
		// task queued behind work that earlier tasks added.
		for (int i = 0; i < 4; i++)
		{
			final CountDownLatch latch = new CountDownLatch(1);
			ThreadPool.executeInBackground(new Runnable()
			{
				@Override
				public void run()
				{
					latch.countDown();
				}
			});
			assertTrue(latch.await(10, TimeUnit.SECONDS));
		}
	}
}
