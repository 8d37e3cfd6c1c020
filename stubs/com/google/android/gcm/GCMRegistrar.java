/*
 * Stand-in for Google Cloud Messaging's GCMRegistrar (a push service that can't be had here).
 * No device gets a registration id unless a test's own call to setTestRegistrationId gives one;
 * register then hands that id to the app's GCM receiver as the service would.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

public final class GCMRegistrar {
	private static String testRegistrationId;
	private static String registrationId = "";

	private GCMRegistrar() {
	}

	/** For tests only: the device starts unregistered, and the next register call gives it this id; null for none. */
	public static void setTestRegistrationId(String id) {
		testRegistrationId = id;
		registrationId = "";
	}

	/**
	 * Never throws here; the library throws when the device cannot use GCM.
	 */
	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
	}

	public static String getRegistrationId(Context context) {
		return registrationId;
	}

	public static void register(Context context, String... senderIds) {
		if (testRegistrationId == null) {
			return;
		}
		registrationId = testRegistrationId;
		Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
		intent.setPackage(context.getPackageName());
		intent.putExtra("registration_id", registrationId);
		context.sendBroadcast(intent);
	}
}
