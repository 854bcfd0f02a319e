/*
 * Holds the developer-debug switch that DevLogger.i reads, plus three shared Module instances for
 * the core's error upload, storage and SDK parts.
 */
package com.nornera.android.core;

/**
 * Process-wide SDK settings and the core modules.
 */
public class Environment
{
	/**
	 * volatile so that a change made from any thread takes effect in later log calls.
	 */
	private static volatile boolean developerDebugEnabled = false;

	/**
	 * Turns the informational messages of DevLogger on or off.
	 */
	public static void setDeveloperDebugEnabled(boolean enabled)
	{
		developerDebugEnabled = enabled;
	}

	public static boolean isDeveloperDebugEnabled()
	{
		return developerDebugEnabled;
	}

	/**
	 * The modules of the core.
	 */
	public static class CoreModulesManager
	{
		public static final Module ERROR_UPLOAD = new Module();
		public static final Module STORAGE = new Module();
		public static final Module SDK = new Module();
	}
}
