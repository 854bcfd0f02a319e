/*
 * A checked exception for failed ad checks, carrying a message and the underlying cause.
 */
package com.nornera.android.ads.exception;

/**
 * An ad or ad view failed its checks.
 */
public class AdvertisementException extends Exception
{
	public AdvertisementException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
