package com.ixnevan.activation;

import android.content.Context;
import android.os.Bundle;

import com.ixnevan.ui.BaseActivity;

/** Sends this device's push registration id to the activation server. */
public final class PushRegistrar {
	/**
	 * Parameters are sent in the query string of a GET (see ActivationManager.sendRequest).
	 */
	static final String URL = "http://dl.gameserver.example/services/push_register.php";

	final Context context;
	final String registrationId;

	public PushRegistrar(Context context, String registrationId) {
		this.context = context;
		this.registrationId = registrationId;
	}

	/** Sends the registration on its own thread. */
	public void send() {
		// The parameters are read now, on the caller's thread. The request runs on a new thread
		// because sendRequest blocks.
		final Bundle params = new Bundle();
		params.putString("reg_id", registrationId);
		params.putString("username", ActivationStore.getUsername(context));
		params.putString("type_active", ActivationManager.activeType);
		params.putString("dt_id", BaseActivity.retail);
		new Thread(new PushRegistrationTask(this, params)).start();
	}
}
