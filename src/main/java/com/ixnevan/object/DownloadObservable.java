package com.ixnevan.object;

import java.util.Observable;

final class DownloadObservable extends Observable {
    final ImageCache owner;

    DownloadObservable(ImageCache imageCache) {
        this.owner = imageCache;
    }

    /**
     * Always reports a change, so observers are notified without a prior setChanged call.
     */
    @Override
    public final boolean hasChanged() {
        return true;
    }

    // java.util.Observable of the JVM reads its own flag rather than hasChanged()
    @Override
    public final void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }
}
