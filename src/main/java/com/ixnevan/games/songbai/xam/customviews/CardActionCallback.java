/*
 * Empty interface in this package that declares no methods.
 */
package com.ixnevan.games.songbai.xam.customviews;

public interface CardActionCallback {
}
