package com.nornera.android.core.annotations;

/**
 * Marks a member whose visibility is wider than needed so that tests can reach it.
 */
public @interface VisibleForTesting
{
}
