/*
 * Stand-in for the interface of the store's billing service (Android Market in-app billing, the
 * IMarketBillingService AIDL), which can't be had here: the app talks to the store through it.
 * Stub.asInterface hands back a binder that is itself a service, such as a test's stand-in store.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMarketBillingService extends IInterface {
	Bundle sendBillingRequest(Bundle request) throws RemoteException;

	abstract class Stub extends Binder implements IMarketBillingService {
		public static IMarketBillingService asInterface(IBinder binder) {
			// Other binders give null here; an AIDL-generated Stub wraps them in a proxy to the
			// remote service.
			return binder instanceof IMarketBillingService ? (IMarketBillingService) binder : null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
