/*
 * Declares no methods; it only tags the types that implement it.
 */
package com.ixnevan.games.songbai.lieng.customviews;

public interface LiengChipMarker {
}
