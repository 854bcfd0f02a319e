/*
 * A view counts as attached exactly when it has a window token.
 */
package com.nornera.android.ads.private_;

import android.view.View;

/**
 * Window attachment of views.
 */
class ViewAttachment
{
	/**
	 * True when the view is attached to a window.
	 */
	static boolean isAttached(View view)
	{
		return view.getWindowToken() != null;
	}
}
