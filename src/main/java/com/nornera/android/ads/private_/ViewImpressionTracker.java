/*
 * Decides when an ad shown in a view counts as seen. Each ad gets one ImpressionState bound to at
 * most one polled view. A task on the main thread checks every tracked view 200 ms after a draw,
 * and keeps rechecking while a visible view is still waiting out its delay. Views not yet attached
 * wait in viewsAwaitingAttach until their attach callback moves them into trackedViews. A pre-draw
 * listener on the shared root view starts the polling, and a window-focus listener marks every
 * state hidden when focus is lost.
 */
package com.nornera.android.ads.private_;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.view.View;
import android.view.ViewTreeObserver;

import com.nornera.android.ads.core.errors.InternalErrorCodes;
import com.nornera.android.core.log.CriticalErrorManager;
import com.nornera.android.core.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewImpressionTracker
{
	private static final String logTag = Logger.makeTag(ViewImpressionTracker.class);

	/**
	 * States stay in this map until untrackAd or clearAll runs, whereas the two weak maps below
	 * drop a view's entry once that view is garbage collected.
	 */
	@VisibleForTesting
	HashMap<Advertisement, ImpressionState> adStates;
	@VisibleForTesting
	WeakHashMap<View, ImpressionState> trackedViews;
	@VisibleForTesting
	WeakHashMap<View, ImpressionState> viewsAwaitingAttach;

	// Using a weak reference so we aren't the reason the whole view hierarchy can't be GC'd
	@NonNull
	@VisibleForTesting WeakReference<View> rootView;

	/**
	 * Supplies the visibility and elapsed-time tests used by each poll; the second constructor
	 * lets another instance be injected.
	 */
	@NonNull
	private final LocationTracker stateProvider;
	@NonNull
	private final VisibilityCheckTask checkTask;
	@NonNull
	private final Handler handler;
	/**
	 * Ensures at most one check task is queued; the task resets it as its first step.
	 */
	private boolean checkScheduled;

	@VisibleForTesting
	ViewTreeObserver.OnPreDrawListener preDrawListener;
	@VisibleForTesting
	ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener;

	public ViewImpressionTracker()
	{
		this(new LocationTracker());
	}

	public interface ImpressionCallback
	{
		void onVisible();
	}

	public ViewImpressionTracker(@NonNull LocationTracker stateProvider)
	{
		this.stateProvider = stateProvider;
		this.adStates = new HashMap<>();
		this.trackedViews = new WeakHashMap<>();
		this.viewsAwaitingAttach = new WeakHashMap<>();
		this.rootView = new WeakReference<>(null);

		this.checkTask = new VisibilityCheckTask();
		// Bound to the main looper so polls run on the UI thread, where views may be read.
		this.handler = new Handler(Looper.getMainLooper());
		this.checkScheduled = false;

		// Each draw pass schedules a poll. Returning true lets the draw go on; on an error, false
		// is returned, which cancels that drawing pass.
		preDrawListener = new ViewTreeObserver.OnPreDrawListener()
		{
			@Override
			public boolean onPreDraw()
			{
				try
				{
					scheduleCheck();
					return true;
				}
				catch (Throwable e)
				{
					CriticalErrorManager.notifyError(logTag, e, InternalErrorCodes.INSTANCE, true);
				}
				return false;
			}
		};

		// The focus listener is created only from API 18, where ViewTreeObserver supports it; on
		// older versions it stays null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			windowFocusListener = new ViewTreeObserver.OnWindowFocusChangeListener()
			{
				@Override
				public void onWindowFocusChanged(boolean hasWindowFocus)
				{
					if (!hasWindowFocus)
					{
						try
						{
							for (ImpressionState state : adStates.values())
							{
								state.markHidden();
							}
						}
						catch (Throwable e)
						{
							CriticalErrorManager.notifyError(logTag, e, InternalErrorCodes.INSTANCE, true);
						}
					}
				}
			};
		}
	}

	public void trackAd(@NonNull Advertisement ad, @NonNull View view)
	{
		trackAd(ad, view, null);
	}

	public void trackAd(@NonNull Advertisement ad, @NonNull View view, ImpressionCallback impressionCallback)
	{
		// Skip if this view is already tracked for the same ad
		if (!(trackedViews.containsKey(view) && trackedViews.get(view).getAd().equals(ad)))
		{
			// Tracking an ad again on another view reuses its existing state, so only the callback
			// given on the first call is kept.
			ImpressionState adState = adStates.get(ad);
			if (adState == null)
			{
				adState = new ImpressionState(ad, impressionCallback);
				adStates.put(ad, adState);
			}

			if (ViewAttachment.isAttached(view))
			{
				addTrackedView(view, adState);
			}
			else
			{
				viewsAwaitingAttach.put(view, adState);
				// The listener removes itself on first attach. If the ad was untracked in the
				// meantime, remove returns null and nothing is tracked.
				view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
				{
					@Override
					public void onViewAttachedToWindow(View v)
					{
						try
						{
							v.removeOnAttachStateChangeListener(this);

							ImpressionState state = viewsAwaitingAttach.remove(v);
							if (state != null)
							{
								addTrackedView(v, state);
							}
						}
						catch (Throwable e)
						{
							CriticalErrorManager.notifyError(logTag, e, InternalErrorCodes.INSTANCE, true);
						}
					}

					@Override
					public void onViewDetachedFromWindow(View v)
					{
					}
				});
			}
		}
	}

	private void addTrackedView(@NonNull View view, @NonNull ImpressionState state)
	{
		View viewRoot = view.getRootView();
		// Listeners move to the view's root only when it differs from the last root seen.
		if (!viewRoot.equals(rootView.get()))
		{
			// Listeners are removed from the old root before the reference is replaced, so only
			// one root carries them at a time.
			unregisterListeners(rootView.get(), preDrawListener, windowFocusListener);
			rootView = new WeakReference<>(viewRoot);
			if (!registerListeners(viewRoot, preDrawListener, windowFocusListener))
			{
				// The listeners could not be registered on the root view.
				// Make the impression count now.
				state.registerImpression(view.getContext());
			}
		}

		// Dropping the state's previous view keeps one view per ad: tracking ad A on view V1 and
		// then on V2 leaves only V2 polled.
		if (trackedViews.containsValue(state))
		{
			trackedViews.values().remove(state);
		}

		trackedViews.put(view, state);
		scheduleCheck();
	}

	/**
	 * The context comes from the last root seen and is null once that root has been collected.
	 */
	public void untrackAd(@NonNull Advertisement ad)
	{
		ImpressionState adState = adStates.get(ad);
		if (adState != null)
		{
			removeAd(getContext(), adState);
		}
	}

	private void removeAd(@Nullable Context context, @NonNull ImpressionState adState)
	{
		// The state is hidden and stopped before it leaves the maps, and it is released only after
		// no map refers to it.
		adState.markHidden();
		adState.stopTracking(context);

		if (trackedViews.containsValue(adState))
		{
			trackedViews.values().remove(adState);
		}
		if (viewsAwaitingAttach.containsValue(adState))
		{
			viewsAwaitingAttach.values().remove(adState);
		}
		adStates.remove(adState.getAd());
		adState.release();
	}

	/*
		Returns whether the impression of the given ad has already been counted.
	 */
	public boolean isAdImpressed(Advertisement ad)
	{
		ImpressionState adState = adStates.get(ad);
		return adState != null && adState.isImpressed();
	}

	public void clearAll()
	{
		unregisterListeners(rootView.get(), preDrawListener, windowFocusListener);
		preDrawListener = null;
		windowFocusListener = null;

		Context context = getContext();
		// Iterates over a copy because removeAd deletes entries from adStates during the loop.
		for (ImpressionState adState : new ArrayList<>(adStates.values()))
		{
			removeAd(context, adState);
		}

		adStates.clear();
		trackedViews.clear();
		viewsAwaitingAttach.clear();
	}

	@Nullable
	private Context getContext()
	{
		Context context = null;
		View rootView = this.rootView.get();
		if (rootView != null)
		{
			context = rootView.getContext();
		}
		return context;
	}

	/**
	 * Many pre-draws within 200 ms produce a single poll, and nothing is posted while no view is
	 * tracked.
	 */
	private void scheduleCheck()
	{
		if (!checkScheduled && !trackedViews.isEmpty())
		{
			checkScheduled = true;
			handler.postDelayed(checkTask, 200);
		}
	}

	/**
	 * Returns true whenever the root's observer is alive, even if a null listener is skipped; a
	 * null root or a dead observer returns false, and addTrackedView then counts the impression at
	 * once.
	 */
	private static boolean registerListeners(@Nullable View rootView,
	                                         @Nullable ViewTreeObserver.OnPreDrawListener preDrawListener,
	                                         @Nullable ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener)
	{
		boolean success = false;
		if (rootView != null)
		{
			ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
			if (viewTreeObserver.isAlive())
			{
				success = true;
				if (preDrawListener != null)
				{
					viewTreeObserver.addOnPreDrawListener(preDrawListener);
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					if (windowFocusListener != null) {
						viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener);
					}
				}
			}
		}
		return success;
	}

	/**
	 * Does nothing unless the root and the pre-draw listener are both non-null and the observer is
	 * alive.
	 */
	private static boolean unregisterListeners(@Nullable View rootView,
	                                           @Nullable ViewTreeObserver.OnPreDrawListener preDrawListener,
	                                           @Nullable ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener)
	{
		boolean success = false;
		if (rootView != null && preDrawListener != null)
		{
			ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
			if (viewTreeObserver.isAlive())
			{
				success = true;
				viewTreeObserver.removeOnPreDrawListener(preDrawListener);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener);
				}
			}
		}
		return success;
	}

	class VisibilityCheckTask implements Runnable
	{
		@Override
		public void run()
		{
			try
			{
				// Cleared first so that scheduleCheck, called at the end of the run, can queue the
				// next poll.
				checkScheduled = false;

				boolean isVisible = false;
				for (Map.Entry<View, ImpressionState> entry : trackedViews.entrySet())
				{
					// The call comes before the OR, so every entry is checked and its state
					// updated even after an earlier view returned true.
					isVisible = checkViewVisibility(entry.getKey(), entry.getValue()) || isVisible;
				}
				// Polling repeats only while some visible view is still short of its delay;
				// otherwise the next pre-draw starts the next poll.
				if (isVisible)
				{
					scheduleCheck();
				}
			}
			catch (Throwable e)
			{
				CriticalErrorManager.notifyError(logTag, e, InternalErrorCodes.INSTANCE, true);
			}
		}

		/*
			if the view is visible on the window and the impression was not counted yet,
			count it once the view has been visible long enough; returns true if the view
			must be checked again
		 */
		private boolean checkViewVisibility(@Nullable View view, @Nullable ImpressionState adState)
		{
			boolean viewOnScreen = false;
			if (view != null && adState != null)
			{
				if(stateProvider.isVisible(view, adState.getVisibilityThreshold(view.getContext())))
				{
					// view is on screen; register impression if needed
					adState.markVisible();

					if(!adState.isImpressed())
					{
						// Visibility counts only from getVisibleSince, so hiding a view in between
						// affects when the delay is measured from.
						if(stateProvider.hasElapsed(adState.getVisibleSince(), adState.getImpressionDelay(view.getContext())))
						{
							// view has been visible long enough; count the impression
							adState.registerImpression(view.getContext());
						}
						else
						{
							// not visible long enough yet; check again on the next pass
							viewOnScreen = true;
						}
					}
				}
				else
				{
					// view is off screen
					adState.markHidden();
				}
			}
			return viewOnScreen;
		}

	}
}
