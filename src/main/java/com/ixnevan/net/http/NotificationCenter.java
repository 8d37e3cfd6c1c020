package com.ixnevan.net.http;

import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;

import java.util.Hashtable;
import java.util.Vector;

public final class NotificationCenter {

	private final String TAG = "NotificationHandler";
	private Hashtable<String, Vector<NotificationListener>> listenersByEvent;

	private static NotificationCenter instance = null;

	private NotificationCenter() {
		listenersByEvent = new Hashtable<String, Vector<NotificationListener>>();
	}

	public static NotificationCenter getInstance() {
		if (instance == null) {
			instance = new NotificationCenter();
		}
		return instance;
	}

	/**
	 * Names are returned only when AppConfig.debug is set. Otherwise, and for codes outside -1..5,
	 * the result is the empty string. It is used only in log lines.
	 */
	public static String getNetworkEventName(int code) {
		String s = "";
		if (AppConfig.debug) {
			switch (code) {
			case -1:
				s = "NETWORK_CONNECTING";
				break;
			case 0:
				s = "NETWORK_CONNECT_SUCCESS";
				break;
			case 1:
				s = "NETWORK_DISCONECT";
				break;
			case 2:
				s = "NETWORK_CONNECTION_NOT_FOUND";
				break;
			case 3:
				s = "NETWORK_RECONNECT_SUCCESS";
				break;
			case 4:
				s = "NETWORK_RECONNECT_LOST_SESSION";
				break;
			case 5:
				s = "NETWORK_OPEN_CONNECT_SUCCESS";
				break;
			}
		}
		return s;
	}
	
	/**
	 * Dispatches a message to the listeners of the event with code 5
	 * 
	 * @param event
	 * @param message
	 */
	public final void dispatchMessage(String event, String message) {
		dispatch(event, 5, message);
	}

	/**
	 * Start listening notification
	 * 
	 * @param event
	 *            event listen
	 * @param observer
	 *            listener
	 */
	public final void register(String event, NotificationListener observer) {
		Logger.log(TAG, "register: " + observer.getClass().toString() + " " + observer.hashCode());
	
		// The lock on the map also guards every per-event vector. A repeated register is ignored,
		// so an observer is called at most once per dispatch of an event.
		synchronized (listenersByEvent) {
			Vector<NotificationListener> listeners = getListeners(event);
			if (!listeners.contains(observer)) {
				listeners.add(observer);
			}
		}
	}

	/**
	 * Unregistering from an event that has no list creates an empty one for it.
	 */
	public final void unregister(String event, NotificationListener observer) {
		Logger.log(TAG, "unregister: " + observer.getClass().toString() + " " + observer.hashCode());
		synchronized (listenersByEvent) {
			getListeners(event).remove(observer);
		}
	}
	
	/**
	 * Creates an empty list if the event had none.
	 */
	public final void clearListeners(String event) {
		synchronized (listenersByEvent) {
			getListeners(event).clear();
		}
	}

	/**
	 * Notifies all listeners registered for the event
	 * 
	 * @param event
	 *            event to notify
	 * @param data
	 *            data passed to the listeners
	 */
	public final void dispatch(String event, int code, String data) {
		// Listeners run while this lock is held. Java monitors are reentrant, so they may call
		// register or unregister from inside onNotification.
		synchronized (listenersByEvent) {
			Vector<NotificationListener> listeners = getListeners(event);
			Logger.log(TAG, "dispatch: " + event + " " + getNetworkEventName(code) + " " + listeners.size());
			if (!listeners.isEmpty()) {
				// The index moves on only if the listener is still present. If it removed itself,
				// the next one has shifted into slot i. The size is read again on each pass, so a
				// listener added during dispatch is called in this same dispatch.
				for (int i = 0; i < listeners.size();) {
					NotificationListener listener = listeners
							.elementAt(i);
					Logger.log(TAG, listener.getClass().toString() + " " + listener.hashCode());
					listener.onNotification(event, code, data);
					// a listener may unregister itself while being notified
					if (listeners.contains(listener)) {
						i++;
					}
				}
			}
		}
	}

	/**
	 * Get listeners of the event, creating an empty list if none exists
	 * 
	 * @param event
	 *            event listen
	 * @return a vector of listeners
	 */
	private Vector<NotificationListener> getListeners(String event) {
		// Never returns null. It stores a new empty vector on a miss, so callers must hold the
		// lock on listenersByEvent.
		Vector<NotificationListener> listeners;
		if (listenersByEvent.containsKey(event)) {
			listeners = (Vector<NotificationListener>) listenersByEvent.get(event);
		} else {
			listeners = new Vector<NotificationListener>();
			listenersByEvent.put(event, listeners);
		}
		return listeners;
	}
}
