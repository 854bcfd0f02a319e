/*
 * Thrown by Validator.sdkVersion with a message that names the device's API level and the required
 * minimum.
 */
package com.nornera.android.core.exception;

/**
 * Thrown when the device's Android version is below the one the SDK requires.
 */
public class InvalidAndroidSDKVersion extends Exception
{
	public InvalidAndroidSDKVersion(String message)
	{
		super(message);
	}
}
