/*
 * PushRegistrar runs this on a new thread, so the blocking GET of the registration parameters
 * stays off the caller's thread; the reply is ignored.
 */
package com.ixnevan.activation;

import android.os.Bundle;

final class PushRegistrationTask implements Runnable {
	final PushRegistrar registrar;
	final Bundle params;

	PushRegistrationTask(PushRegistrar registrar, Bundle params) {
		this.registrar = registrar;
		this.params = params;
	}

	@Override
	public final void run() {
		ActivationManager.sendRequest(registrar.context, PushRegistrar.URL, params);
	}
}
