package com.nornera.android.location.private_;

import com.nornera.android.core.Environment;
import com.nornera.android.core.Module;

/**
 * Holds the location SDK's modules.
 */
public class u
{
	/**
	 * The location SDK's modules.
	 */
	public static class b
	{
		/**
		 * Location.
		 */
		public static final Module a = new Module();

		/**
		 * App information, set up by k.
		 */
		public static final Module b = new Module();

		/**
		 * Geofencing.
		 */
		public static final Module c = new Module();

		/**
		 * Needs only to become active.
		 */
		public static final Module d = new Module();

		/**
		 * The SDK itself; starts the others.
		 */
		public static final Module e = new Module();

		/**
		 * Error upload: the core's module.
		 */
		public static final Module f = Environment.CoreModulesManager.ERROR_UPLOAD;
	}
}
