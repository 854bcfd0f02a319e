/*
 * Exercises AdValidator under Robolectric: the environment check against manifest meta-data, the
 * manifest check, the boot permission check, the field and type checks for each ad class, and the
 * structure of AdView. Failure cases go through assertFails, which demands an
 * AdvertisementException naming the field that failed. Each case therefore also pins down which
 * check runs first.
 */
package com.nornera.android.ads.private_;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornera.android.ads.AdType;
import com.nornera.android.ads.AdView;
import com.nornera.android.ads.R;
import com.nornera.android.ads.core.errors.InternalErrorCodes;
import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.core.communication.exception.UnauthorizedException;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdValidatorTest
{
	/**
	 * A well-formed URL, used wherever a field must pass, while "x" and "" serve as bad values.
	 */
	private static final String URL = "http://127.0.0.1/ad";
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void environmentNeedsClientId() throws Exception
	{
		// With no meta-data the check must throw, and after the client id key is set the same call
		// must return normally.
		assertThrows(UnauthorizedException.class, () -> AdValidator.validateEnvironment(app));
		Bundle metaData = new Bundle();
		metaData.putString("com.nornera.android.ads.CLIENT_ID", "test-client-id");
		// getApplicationInfo later returns what is written into the shadow package info here, so
		// no manifest change is needed.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
		AdValidator.validateEnvironment(app);
	}

	@Test
	public void appManifestPassesSilently()
	{
		// Clearing the log first means only output produced by validateManifest is counted.
		ShadowLog.clear();
		AdValidator.validateManifest(app);
		assertTrue(ShadowLog.getLogs().isEmpty());
		assertTrue(InternalErrorCodes.INSTANCE.isValid());
	}

	@Test
	public void locationAdSetupNeedsBootPermission()
	{
		// The same app flips from true to false on the boot permission alone.
		shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_BOOT_COMPLETED);
		assertTrue(AdValidator.checkLocationAdSetup(app));
		shadowOf(app).denyPermissions(Manifest.permission.RECEIVE_BOOT_COMPLETED);
		assertFalse(AdValidator.checkLocationAdSetup(app));
	}

	@Test
	public void completeAdsPass() throws Exception
	{
		// A native ad passes with one of its last two URLs null, as long as the other one is
		// valid.
		AdValidator.validateNativeAd(new NativeAd("1", URL, URL, URL, AdType.NATIVE, "t", null, URL));
		AdValidator.validateNotificationAd(new NotificationAd("1", URL, URL, URL, AdType.NOTIFICATION, "t"));
		AdValidator.validateDisplayAd(new DisplayAd("1", URL, URL, URL, AdType.DISPLAY, "<p>"));
		AdValidator.validateCustomAd(new CustomAd("1", URL, URL, URL, AdType.CUSTOM));
	}

	@Test
	public void incompleteAdsNameFirstFailingField()
	{
		// The id "" is reported even though the second argument "x" is also bad, so the id is
		// checked first.
		assertFails("Ad id", () -> AdValidator.validateCustomAd(new CustomAd("", "x", null, URL, AdType.CUSTOM)));
		assertFails("Ad visualization url", () -> AdValidator.validateCustomAd(new CustomAd("1", "x", null, URL, AdType.CUSTOM)));
		// Both last URLs are null here as well, yet the empty title is reported, so the title is
		// checked before the images.
		assertFails("Native ad title", () -> AdValidator.validateNativeAd(new NativeAd("1", URL, URL, URL, AdType.NATIVE, "", null, null)));
		// An invalid URL in one slot and null in the other fails, so one usable image source is
		// required.
		assertFails("image or icon", () -> AdValidator.validateNativeAd(new NativeAd("1", URL, URL, URL, AdType.NATIVE, "t", "x", null)));
		assertFails("Ad title", () -> AdValidator.validateNotificationAd(new NotificationAd("1", URL, URL, URL, AdType.NOTIFICATION, null)));
		assertFails("DisplayAd html", () -> AdValidator.validateDisplayAd(new DisplayAd("1", URL, URL, URL, AdType.DISPLAY, "")));
	}

	@Test
	public void adsOfWrongTypeFail()
	{
		// Every field is valid, so only the type mismatch can make each call fail.
		assertFails("Native ad type", () -> AdValidator.validateNativeAd(new NativeAd("1", URL, URL, URL, AdType.DISPLAY, "t", URL, URL)));
		assertFails("Notification ad type", () -> AdValidator.validateNotificationAd(new NotificationAd("1", URL, URL, URL, AdType.NATIVE, "t")));
		assertFails("Display ad type", () -> AdValidator.validateDisplayAd(new DisplayAd("1", URL, URL, URL, AdType.CUSTOM, "<p>")));
		assertFails("Custom ad type", () -> AdValidator.validateCustomAd(new CustomAd("1", URL, URL, URL, AdType.NOTIFICATION)));
	}

	@Test
	public void displayAndNativeViewsPass() throws Exception
	{
		// A display view passes with no children, while a native view needs its title child.
		AdValidator.validateAdView(new AdView(app, AdType.DISPLAY));
		AdValidator.validateAdView(nativeView(new TextView(app)));
	}

	@Test
	public void badAdViewsFail()
	{
		assertFails("'Title' is required", () -> AdValidator.validateAdView(nativeView(null)));
		assertFails("'Title' must be a TextView", () -> AdValidator.validateAdView(nativeView(new ImageView(app))));
		assertFails("Invalid advertisement type", () -> AdValidator.validateAdView(new AdView(app, AdType.NOTIFICATION)));
	}

	private AdView nativeView(View title)
	{
		AdView view = new AdView(app, AdType.NATIVE);
		if (title != null)
		{
			title.setId(R.id.ilm_title);
			view.addView(title);
		}
		// The image is always added, so only the title child decides each outcome.
		ImageView image = new ImageView(app);
		image.setId(R.id.ilm_image);
		view.addView(image);
		return view;
	}

	private static void assertFails(String field, ThrowingRunnable check)
	{
		String message = assertThrows(AdvertisementException.class, check).getMessage();
		// Passing the message as the failure text shows the actual message when the field name is
		// absent.
		assertTrue(message, message.contains(field));
	}
}
