/*
 * Holds one shared Module whose valid and active flags track the ads SDK's state.
 */
package com.nornera.android.ads.core.errors;

import com.nornera.android.core.Module;

/**
 * The ads SDK's error state.
 */
public final class InternalErrorCodes
{
	public static final Module INSTANCE = new Module();
}
