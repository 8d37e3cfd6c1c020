package com.ixnevan.customviews.game;

/**
 * Listener type held by ArrayCard; declares no methods.
 */
public interface CardMarker {
}
