package com.ixnevan.net;

/** Base of the callbacks that answer a request. */
public abstract class RequestCallback implements ResponseCallback {
}
