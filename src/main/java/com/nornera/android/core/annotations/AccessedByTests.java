package com.nornera.android.core.annotations;

/**
 * Marks a private member that tests read or reset.
 */
public @interface AccessedByTests
{
}
