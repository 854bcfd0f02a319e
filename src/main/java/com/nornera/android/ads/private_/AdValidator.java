package com.nornera.android.ads.private_;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.ads.AdReceiver;
import com.nornera.android.ads.AdType;
import com.nornera.android.ads.AdView;
import com.nornera.android.ads.R;
import com.nornera.android.ads.core.ClientIdProvider;
import com.nornera.android.ads.core.errors.InternalErrorCodes;
import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.ads.exception.AdvertisementRequestException;
import com.nornera.android.core.annotations.VisibleForTesting;
import com.nornera.android.core.communication.exception.UnauthorizedException;
import com.nornera.android.core.exception.InvalidAndroidSDKVersion;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.util.Validator;
import com.nornera.android.location.InLocoPrivate;

/**
 * Responsible for performing validations on the environment prior to any operation
 * related to the Ads package.
 */
public final class AdValidator
{

	/**
	 * Method used to validate the minimum requirements for the ads framework
	 *
	 * @param context The application context.
	 * @throws UnauthorizedException
	 * @throws InvalidAndroidSDKVersion
	 */
	public static void validateEnvironment(Context context) throws InvalidAndroidSDKVersion, UnauthorizedException
	{
		// The SDK version is checked first, so an unsupported version fails before the client id
		// is read.
		Validator.sdkVersion();
		if (!isClientIdValid(context))
		{
			throw new UnauthorizedException("You must register your application for ads before using this service");
		}
	}

	/**
	 * Returns true if clientId is valid, false otherwise.
	 * @param context The application context.
	 */
	public static boolean isClientIdValid(Context context) {
		return Validator.clientId(ClientIdProvider.getClientId(context));
	}

	/**
	 * Verifies if the client has declared the com.nornera.android.ads.AdActivity on his AndroidManifest.
	 * If it is missing, it is flagged as invalid and the developer is notified.
	 *
	 * @param context The application context.
	 */
	public static void checkActivityDeclared(Context context)
	{
		// If the package cannot be found or lists no activities, the method returns without
		// flagging anything.
		boolean hasDeclaredActivity = false;
		PackageManager packageManager = context.getPackageManager();
		try
		{
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (packageInfo.activities == null)
			{
				return;
			}
			for (ActivityInfo activityInfo : packageInfo.activities)
			{
				if (AdActivity.class.getName().equals(activityInfo.name))
				{
					hasDeclaredActivity = true;
					break;
				}
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return;
		}
		if (!hasDeclaredActivity)
		{
			// Flags the error state and logs it; nothing is thrown.
			InternalErrorCodes.INSTANCE.setInvalid();
			DevLogger.e("Missing required Activity: " + AdActivity.class.getName() + ". Have you declared the AdActivity in your AndroidManifest file?");
		}
	}

	public static boolean hasVibratePermission(Context context)
	{
		return context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * True only when the location SDK is present, the boot-completed permission is granted and
	 * both receivers are declared. A missing permission is the only thing reported in that case;
	 * receivers are then not reported.
	 */
	public static boolean checkLocationAdSetup(Context context)
	{
		boolean success = false;
		if (LocationSdkAvailability.isAvailable())
		{
			boolean hasLocationReceiver = InLocoPrivate.hasLocationReceiver(context);
			boolean hasAdReceiver = Validator.isReceiverRegistered(context, AdReceiver.class, null);
			if (!InLocoPrivate.hasBootCompletedPermission(context))
			{
				DevLogger.e("You must enable the RECEIVE_BOOT_COMPLETED permission in your AndroidManifest file");
			}
			else if (hasLocationReceiver && hasAdReceiver)
			{
				success = true;
			}
			else
			{
				if (!hasLocationReceiver)
				{
					DevLogger.e("LocationReceiver receiver not found. Did you declare it in your AndroidManifest file?");
				}

				if (!hasAdReceiver)
				{
					DevLogger.e("AdReceiver receiver not found. Did you declare it in your AndroidManifest file?");
				}
			}
		}
		else
		{
			DevLogger.w("In order to use Notification Ads, you have to add the In Loco Location SDK as a dependency as well.");
		}

		return success;
	}

	/**
	 * Check the manifest information correctness
	 * @param context The application context
	 */
	public static void validateManifest(Context context)
	{
		Validator.manifest(context);
		checkActivityDeclared(context);
	}
	/**
	 * Validates a NativeAd instance; if any field is not valid an AdvertisementException will be thrown showing
	 * the fields cause of the error.
	 * @param ad NativeAd instance to validate
	 * @throws AdvertisementException
	 */
	public static void validateNativeAd(NativeAd ad) throws AdvertisementException
	{
		// IllegalArgumentException and NullPointerException, including those from a null ad or
		// null type, come out as AdvertisementException.
		try
		{
			validateAd(ad);
			checkNativeType(ad.getType());

			Validator.notNullNorEmpty(ad.getTitle(), "Native ad title");

			// Either the image or the icon URL is enough; both need not be valid.
			if (!Validator.isValidUrl(ad.getImageUrl()) &&
					!Validator.isValidUrl(ad.getIconUrl()))
			{
				throw new IllegalArgumentException("Native ad image or icon.");
			}
		}
		catch (IllegalArgumentException | NullPointerException e)
		{
			throw new AdvertisementException("Invalid native ad validation: " + e.toString(), e);
		}
	}

	/**
	 * Validates a NotificationAd instance; if any field is not valid an AdvertisementException will be thrown showing
	 * the fields cause of the error.
	 * @param ad NotificationAd instance to validate
	 * @throws AdvertisementException
	 */
	public static void validateNotificationAd(NotificationAd ad) throws AdvertisementException
	{
		try
		{
			validateAd(ad);
			checkNotificationType(ad.getType());
			Validator.notNullNorEmpty(ad.getTitle(), "Ad title");
		}
		catch (IllegalArgumentException | NullPointerException e)
		{
			throw new AdvertisementException("Invalid notification ad validation: " + e.toString(), e);
		}
	}

	/**
	 * Validates a DisplayAd instance; if any field is not valid an AdvertisementException will be thrown showing
	 * the fields cause of the error.
	 * @param ad DisplayAd instance to validate
	 * @throws AdvertisementException
	 */
	public static void validateDisplayAd(DisplayAd ad) throws AdvertisementException
	{
		try
		{
			validateAd(ad);
			checkDisplayType(ad.getType());
			Validator.notNullNorEmpty(ad.getHtml(), "DisplayAd html");
		}
		catch (IllegalArgumentException | NullPointerException e)
		{
			throw new AdvertisementException("Invalid display ad validation: " + e.toString(), e);
		}
	}

	/**
	 * Validates a CustomAd instance; if any field is not valid an AdvertisementException will be thrown showing
	 * the fields cause of the error.
	 * @param ad CustomAd instance to validate
	 * @throws AdvertisementException
	 */
	public static void validateCustomAd(CustomAd ad) throws AdvertisementException
	{
		try
		{
			validateAd(ad);
			checkCustomType(ad.getType());
		}
		catch (IllegalArgumentException | NullPointerException e)
		{
			throw new AdvertisementException("Invalid custom ad validation: " + e.toString(), e);
		}
	}

	/**
	 * Checks the fields shared by every ad type. The first failing field stops the check and is
	 * named in the message.
	 */
	@VisibleForTesting
	static void validateAd(Advertisement advertisement)
	{
		Validator.notNull(advertisement, "Ad");
		Validator.notNullNorEmpty(advertisement.getId(), "Ad id");
		Validator.notNullNorEmpty(advertisement.getVisualizationUrl(), "Ad visualization url");
		Validator.isValidUrl(advertisement.getVisualizationUrl(), "Ad visualization url");
		Validator.notNullNorEmpty(advertisement.getRegisterClickUrl(), "Ad register click url");
		Validator.isValidUrl(advertisement.getRegisterClickUrl(), "Ad register click url");
		Validator.notNullNorEmpty(advertisement.getBackToApplicationUrl(), "Ad back to application url");
		Validator.isValidUrl(advertisement.getBackToApplicationUrl(), "Ad back to application url");
		Validator.notNull(advertisement.getType(), "Ad type");
	}

	public static void validateAdView(AdView adView) throws AdvertisementException
	{
		try
		{
			Validator.notNull(adView, "Advertisement View");
			Validator.notNull(adView.getType(), "AdType");

			// Native views also get their layout checked. Display needs nothing more, and every
			// other type is rejected.
			if(adView.getType().isNative())
			{
				validateNativeAdView(adView);
			}
			else if(!adView.getType().isDisplay())
			{
				throw new IllegalArgumentException("Invalid advertisement type received");
			}
		} catch(IllegalArgumentException | NullPointerException e)
		{
			throw new AdvertisementRequestException("Advertisement request has failed: " + e.toString(), e);
		}
	}

	public static void validateNativeAdView(View adView) throws AdvertisementException
	{
		try
		{

			// Title and one of image or icon must exist. Every other child is optional and is
			// checked only for its type.
			if (adView.findViewById(R.id.ilm_title) == null)
			{
				throw new IllegalArgumentException("'Title' is required");
			}

			if (adView.findViewById(R.id.ilm_image) == null &&
					adView.findViewById(R.id.ilm_icon) == null)
			{
				throw new IllegalArgumentException("'Image' or 'Icon' is required");
			}

			checkTextView(adView.findViewById(R.id.ilm_call_to_action),	"'Call to Action' must extend from TextView");
			checkTextView(adView.findViewById(R.id.ilm_title),				"'Title' must be a TextView");
			checkTextView(adView.findViewById(R.id.ilm_description),		"'Description' must be a TextView");
			checkTextView(adView.findViewById(R.id.ilm_highlight),			"'Highlight' must be a TextView");
			checkTextView(adView.findViewById(R.id.ilm_offer),				"'Offer' must be a TextView");
			checkTextView(adView.findViewById(R.id.ilm_expiration),			"'Expiration' must be a TextView");

			checkImageView(adView.findViewById(R.id.ilm_image),	"'Image' must be a ImageView");
			checkImageView(adView.findViewById(R.id.ilm_icon),  "'Icon' must be a ImageView");
		}
		catch (IllegalArgumentException | NullPointerException e)
		{
			throw new AdvertisementException("Invalid Native AdView: " + e.toString(), e);
		}
	}

	/**
	 * A missing view passes; only a present view of the wrong class is rejected.
	 */
	private static void checkImageView(View imageView, String errorMessage)
	{
		if (imageView != null && !(imageView instanceof ImageView))
		{
			throw new IllegalArgumentException("Invalid image view type." +
					errorMessage +
					" must be a subclass of " + ImageView.class.getCanonicalName());
		}
	}

	private static void checkTextView(View textView, String errorMessage)
	{
		if (textView != null && !(textView instanceof TextView))
		{
			throw new IllegalArgumentException("Invalid text view type." +
					errorMessage +
					" must be a subclass of " + TextView.class.getCanonicalName());
		}
	}

	/**
	 * A null type throws NullPointerException here, which the calling validators wrap.
	 */
	private static void checkNotificationType(AdType adType)
	{
		if(!adType.isNotification())
		{
			throw new IllegalArgumentException("Notification ad type invalid/missing on validation case " + adType.getValue());
		}
	}

	private static void checkDisplayType(AdType adType)
	{
		if(!adType.isDisplay())
		{
			throw new IllegalArgumentException("Display ad type invalid/missing on validation case " + adType.getValue());
		}
	}

	private static void checkNativeType(AdType adType)
	{
		if(!adType.isNative())
		{
			throw new IllegalArgumentException("Native ad type invalid/missing on validation case " + adType.getValue());
		}
	}

	private static void checkCustomType(AdType adType)
	{
		if(!adType.isCustom())
		{
			throw new IllegalArgumentException("Custom ad type invalid/missing on validation case " + adType.getValue());
		}
	}
}
