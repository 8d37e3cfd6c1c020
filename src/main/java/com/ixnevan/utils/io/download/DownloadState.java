/*
 * Lifecycle states of a download, each printing a readable label; in_progress prints "In
 * Progress".
 */
package com.ixnevan.utils.io.download;

public enum DownloadState {

	initial("Initial"),
	error("Error"),
	start("Start"),
	in_progress("In Progress"),
	complete("Complete"),
	cancelled("Cancelled");

	private String label;
	DownloadState(String desc) {
		label = desc;
	}

	@Override
	public final String toString() {
		return label;
	}

}
