package com.ixnevan.games.songbai.maubinh.customviews;

/**
 * Use this interface to inform when a card is drop on SendCardZone
 */
public interface SendCardListener {
	
}
