package com.ixnevan.customviews;

import java.util.Observable;

final class ProgressChangeNotifier extends Observable {
	final ProgressView progressView;

	ProgressChangeNotifier(ProgressView progressView){
		this.progressView = progressView;
	}
	
	/**
	 * Reports a change on every query, so callers checking hasChanged always see a pending update.
	 */
	@Override
	public final boolean hasChanged(){
		return true;
	}
	
	// java.util.Observable of the JVM reads its own flag rather than hasChanged()
	@Override
	public final void notifyObservers(Object data){
		setChanged();
		super.notifyObservers(data);
	}
	
}
