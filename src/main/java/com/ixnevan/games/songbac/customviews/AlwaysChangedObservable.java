package com.ixnevan.games.songbac.customviews;

import java.util.Observable;

// Reports a change at all times so every notifyObservers call reaches the observers.
final class AlwaysChangedObservable extends Observable {
    final SongbacProgressView progressView;

    AlwaysChangedObservable(SongbacProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final boolean hasChanged() {
        return true;
    }
}
