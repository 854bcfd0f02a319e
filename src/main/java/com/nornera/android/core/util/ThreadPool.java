/*
 * Sends every SDK background task through one worker thread, so a slow task such as a picture
 * download delays all tasks queued after it.
 */
package com.nornera.android.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The SDK's shared background executor: one daemon thread, tasks run in the order given.
 */
public class ThreadPool
{
	private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory()
	{
		@Override
		public Thread newThread(Runnable runnable)
		{
			Thread thread = new Thread(runnable, "sdk-background");
			// A daemon thread, so the worker does not keep the process's JVM from exiting.
			thread.setDaemon(true);
			return thread;
		}
	});

	public static void executeInBackground(Runnable task)
	{
		executor.execute(task);
	}
}
