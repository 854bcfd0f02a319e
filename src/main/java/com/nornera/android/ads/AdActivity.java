/*
 * Saves a remote picture into the device's shared Pictures directory from a short-lived Activity
 * with no UI of its own. startActivityToStorePicture puts the URL in an intent extra and launches
 * the activity. onCreate reads the URL back and queues the download on the SDK's single background
 * thread. storePicture streams the bytes to a file and deletes a partial file if any I/O step
 * fails. finish is then posted back to the UI thread whether or not the download succeeded.
 */
package com.nornera.android.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.util.ThreadPool;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Carries out ad actions that need an Activity; for now, storing a picture among the device's public pictures.
 */
public class AdActivity extends Activity
{
	/**
	 * Intent extra key that carries the picture URL from startActivityToStorePicture to onCreate.
	 */
	private static final String EXTRA_PICTURE_URL = "com.nornera.android.ads.PICTURE_URL";

	/**
	 * Starts AdActivity to store the picture at url; false when it can't be started.
	 */
	public static boolean startActivityToStorePicture(Context context, String url)
	{
		Intent intent = new Intent(context, AdActivity.class).putExtra(EXTRA_PICTURE_URL, url);
		// NEW_TASK lets the activity start from a non-Activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			context.startActivity(intent);
			return true;
		}
		catch (ActivityNotFoundException e)
		{
			// Thrown when no activity matches the explicit intent, for example when AdActivity is
			// not declared in the app's manifest.
			return false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final String url = getIntent().getStringExtra(EXTRA_PICTURE_URL);
		// The download runs in the background; the activity finishes once the picture is stored.
		ThreadPool.executeInBackground(new Runnable()
		{
			@Override
			public void run()
			{
				// A missing extra skips the download but still reaches the finish below, so the
				// activity never lingers.
				if (url != null)
				{
					storePicture(url);
				}
				// finish must run on the UI thread, so it is posted back rather than called from
				// the worker thread.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						finish();
					}
				});
			}
		});
	}

	/**
	 * Downloads the picture and saves it in the public pictures directory, named after the URL's last path segment.
	 */
	private static void storePicture(String url)
	{
		String name = Uri.parse(url).getLastPathSegment();
		File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// A URL with no path segment gets a timestamped name instead, so a file name always
		// exists.
		File file = new File(directory, name != null ? name : "picture-" + System.currentTimeMillis());
		InputStream in = null;
		OutputStream out = null;
		try
		{
			// The result of mkdirs is ignored; a directory that still does not exist surfaces as
			// an IOException from FileOutputStream.
			directory.mkdirs();
			in = new URL(url).openStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			for (int read; (read = in.read(buffer)) != -1; )
			{
				out.write(buffer, 0, read);
			}
		}
		catch (IOException e)
		{
			DevLogger.e("Could not store the picture " + url + ": " + e.getMessage());
			// Removes a partly written file so that no truncated picture is left behind.
			file.delete();
		}
		finally
		{
			close(in);
			close(out);
		}
	}

	private static void close(Closeable stream)
	{
		try
		{
			if (stream != null)
			{
				stream.close();
			}
		}
		catch (IOException e)
		{
		}
	}
}
