/*
 * A subclass of AdvertisementException, so handlers that catch the parent also catch failed ad
 * requests.
 */
package com.nornera.android.ads.exception;

/**
 * An ad request cannot be made, for example for an invalid ad view.
 */
public class AdvertisementRequestException extends AdvertisementException
{
	public AdvertisementRequestException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
