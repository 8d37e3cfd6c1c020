/*
 * Reads one card set from a positional JSON array: a code, two tile arrays, a score, a name and an
 * enabled flag, in that order.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import java.io.Serializable;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <ul>
 *     <li>int: code
 *     <li>{@link Tile}[]: firstCards
 *     <li>{@link Tile}[]: secondCards
 *     <li>int: score
 *     <li>String: name
 *     <li>boolean: enabled
 * </ul>
 */
public final class CardSetInfo implements Serializable {

    public int code;
    public Tile[] firstCards;
    public Tile[] secondCards;
    public int score;
    public String name;
    public boolean enabled;

    /**
     * Any missing or mistyped element throws JSONException to the caller, so a half-filled object
     * is never returned.
     */
    public CardSetInfo(JSONArray arrayJSON) throws JSONException {
        this.code = arrayJSON.getInt(0);
        this.firstCards = Tile.parseAll(arrayJSON.getJSONArray(1));
        this.secondCards = Tile.parseAll(arrayJSON.getJSONArray(2));
        this.score = arrayJSON.getInt(3);
        this.name = arrayJSON.getString(4);
        this.enabled = arrayJSON.getBoolean(5);
    }
}
