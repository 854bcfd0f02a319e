/*
 * A pair of flags per module that any thread can read. Each flag only moves one way, from valid to
 * invalid and from inactive to active, because no method sets it back.
 */
package com.nornera.android.core;

/**
 * A part of the SDK with its own state: valid until marked invalid, and active once its setup has run.
 */
public class Module
{
	private volatile boolean valid = true;
	private volatile boolean active = false;

	public boolean isValid()
	{
		return valid;
	}

	public boolean isActive()
	{
		return active;
	}

	/**
	 * Every module has a setup that must run before it is active.
	 */
	public boolean requiresInitialization()
	{
		return true;
	}

	public void setInvalid()
	{
		valid = false;
	}

	public void setActive()
	{
		active = true;
	}
}
