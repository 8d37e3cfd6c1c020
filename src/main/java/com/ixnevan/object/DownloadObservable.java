package com.ixnevan.object;

import java.util.Observable;

final class DownloadObservable extends Observable {
    final ImageCache owner;

    DownloadObservable(ImageCache imageCache) {
        this.owner = imageCache;
    }

    @Override
    public final boolean hasChanged() {
        return true;
    }
}
