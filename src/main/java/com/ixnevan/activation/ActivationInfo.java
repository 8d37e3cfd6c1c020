package com.ixnevan.activation;

/** What the activation server told about this install. */
public final class ActivationInfo {
	/** The activation channel of this install. */
	public static String channel = "";

	/**
	 * Only static state; the class cannot be instantiated from outside.
	 */
	private ActivationInfo() {
	}
}
