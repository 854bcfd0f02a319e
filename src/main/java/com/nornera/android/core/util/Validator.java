/*
 * Static checks used during SDK setup and on values the SDK receives. They cover the device's API
 * level, the client id, required arguments, URL shapes, receivers declared in the manifest, and
 * requested permissions. The boolean methods only report a result. The throwing variants raise
 * IllegalArgumentException or InvalidAndroidSDKVersion with the field name. manifest only logs
 * through DevLogger. The URL checks share parse, which accepts only absolute URIs.
 */
package com.nornera.android.core.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.nornera.android.core.exception.InvalidAndroidSDKVersion;
import com.nornera.android.core.log.DevLogger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;

/**
 * Checks on the environment, the manifest and values the SDK receives.
 */
public class Validator
{
	/**
	 * The lowest Android API level the SDK runs on.
	 */
	public static final int MIN_SDK_VERSION = 14;

	/**
	 * Permissions the SDK's calls need.
	 */
	private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.INTERNET};

	/**
	 * The throwing form of isValidSDKVersion; for example, API 13 throws and API 14 returns
	 * normally.
	 */
	public static void sdkVersion() throws InvalidAndroidSDKVersion
	{
		if (!isValidSDKVersion())
		{
			throw new InvalidAndroidSDKVersion("Android API " + Build.VERSION.SDK_INT + " is below the minimum " + MIN_SDK_VERSION);
		}
	}

	public static boolean isValidSDKVersion()
	{
		return Build.VERSION.SDK_INT >= MIN_SDK_VERSION;
	}

	/**
	 * True for a usable client id: not null and not blank.
	 */
	public static boolean clientId(String clientId)
	{
		// trim makes a whitespace-only id such as "  " invalid too.
		return clientId != null && !clientId.trim().isEmpty();
	}

	public static boolean isNullOrEmpty(String text)
	{
		// Unlike clientId, this check counts whitespace as content.
		return text == null || text.isEmpty();
	}

	/**
	 * @throws IllegalArgumentException naming the field when the value is null
	 */
	public static void notNull(Object value, String name)
	{
		if (value == null)
		{
			throw new IllegalArgumentException(name + " must not be null");
		}
	}

	/**
	 * @throws IllegalArgumentException naming the field when the text is null or empty
	 */
	public static void notNullNorEmpty(String text, String name)
	{
		if (isNullOrEmpty(text))
		{
			throw new IllegalArgumentException(name + " must not be null nor empty");
		}
	}

	/**
	 * True for a well-formed absolute URL of any scheme.
	 */
	public static boolean isValidUrl(String url)
	{
		// Any absolute URI passes, for example a mailto or file URI; a relative path does not.
		return parse(url) != null;
	}

	/**
	 * @throws IllegalArgumentException naming the field when the URL is not valid
	 */
	public static void isValidUrl(String url, String name)
	{
		if (!isValidUrl(url))
		{
			throw new IllegalArgumentException(name + " is not a valid URL: " + url);
		}
	}

	/**
	 * True for an http or https URL with a host.
	 */
	public static boolean isValidHttpUrl(String url)
	{
		URI uri = parse(url);
		// The scheme is matched case-insensitively and a host is required, so an upper-case HTTPS
		// URI with a host passes, while one with an empty authority fails.
		return uri != null && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
				&& !isNullOrEmpty(uri.getHost());
	}

	/**
	 * True when the app's manifest declares the receiver; a non-null action also requires it to receive that action.
	 */
	public static boolean isReceiverRegistered(Context context, Class<?> receiver, String action)
	{
		PackageManager packageManager = context.getPackageManager();
		// With an action, lookup goes through intent filters, so a receiver declared without that
		// action is not found.
		if (action != null)
		{
			// setPackage limits the query to this app's own receivers.
			Intent intent = new Intent(action).setPackage(context.getPackageName());
			for (ResolveInfo info : packageManager.queryBroadcastReceivers(intent, 0))
			{
				// Receivers are matched by their fully qualified class name.
				if (receiver.getName().equals(info.activityInfo.name))
				{
					return true;
				}
			}
			return false;
		}
		try
		{
			// Without an action, any manifest entry for the class counts, whatever its intent
			// filters are.
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
			// receivers is null when the app declares no receivers.
			if (packageInfo.receivers != null)
			{
				for (ActivityInfo info : packageInfo.receivers)
				{
					if (receiver.getName().equals(info.name))
					{
						return true;
					}
				}
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		// Also reached when the package lookup fails.
		return false;
	}

	/**
	 * Tells the developer, through DevLogger.e, of each permission the SDK needs that the manifest does not request.
	 */
	public static void manifest(Context context)
	{
		String[] requested = null;
		try
		{
			// requestedPermissions lists what the manifest requests, whether or not each
			// permission has been granted.
			requested = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		for (String permission : REQUIRED_PERMISSIONS)
		{
			// A failed lookup leaves requested null, so every required permission is then reported
			// as missing.
			if (requested == null || !Arrays.asList(requested).contains(permission))
			{
				DevLogger.e("Missing required permission: " + permission + ". Have you declared it in your AndroidManifest file?");
			}
		}
	}

	/**
	 * The parsed URL when it is well-formed and absolute, otherwise null.
	 */
	private static URI parse(String url)
	{
		if (url == null)
		{
			return null;
		}
		try
		{
			URI uri = new URI(url);
			// Relative URIs are rejected here, so every URL check requires a scheme.
			return uri.isAbsolute() ? uri : null;
		}
		catch (URISyntaxException e)
		{
			return null;
		}
	}
}
