/*
 * A checked exception with only a message, for a service that refuses this application.
 */
package com.nornera.android.core.communication.exception;

/**
 * Thrown when the application is not allowed to use a service.
 */
public class UnauthorizedException extends Exception
{
	public UnauthorizedException(String message)
	{
		super(message);
	}
}
