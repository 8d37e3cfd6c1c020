/*
 * Public interface with no methods; implementing it imposes no obligations.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

public interface SeatStateCallback {
}
