/*
 * Marker interface with no methods; it adds no behaviour.
 */
package com.ixnevan.games.songbai.phom.handcard;

public interface CardMarker {

}
