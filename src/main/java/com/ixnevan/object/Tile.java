/*
 * Serializable card tile identified by a string label and an int index, with index -1 marking an
 * empty tile. Tiles are read from a JSON pair [label, index] or a list of such pairs, and compared
 * on both fields.
 */
package com.ixnevan.object;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.games.songbai.phom.handcard.CardHandle;

public final class Tile implements CardHandle, Serializable {
    private int index = -1;
    private String label = "";

    /**
     * An empty tile labeled "-1".
     */
    public Tile() {
        this.index = -1;
        this.label = String.valueOf(-1);
    }

    /**
     * Leaves the field defaults, index -1 and label "". It is empty like the no-argument tile, but
     * equals and matches treat the two as different because the labels differ.
     */
    public Tile(byte ignored) {
    }

    /**
     * Expects [label, index]. For example, ["7", 3] gives label "7" and index 3. An empty array,
     * or a failure at element 0, keeps the defaults; a failure at element 1 keeps the label that
     * was already read.
     */
    public Tile(JSONArray jsonArray) {
        try {
            if (jsonArray.length() != 0) {
                this.label = jsonArray.getString(0);
                this.index = jsonArray.getInt(1);
            }
        } catch (JSONException e) {
            // malformed input keeps the default values
        }
    }

    /**
     * Each element must itself be an array. A non-array element throws and no tiles are returned.
     */
    public static Tile[] parseAll(JSONArray jsonArray) throws JSONException {
        Tile[] tiles = new Tile[jsonArray.length()];
        int n = 0;
        while (n < tiles.length) {
            tiles[n] = new Tile(jsonArray.getJSONArray(n));
            ++n;
        }
        return tiles;
    }

    /**
     * Only the index is checked, so a tile with index -1 counts as empty whatever its label.
     */
    public final boolean isEmpty() {
        return this.index == -1;
    }

    /**
     * Same test as equals, but a null argument throws instead of returning false.
     */
    public final boolean matches(Tile tile) {
        return tile.label.equals(this.label) && tile.index == this.index;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Parses the label as an int: "7" gives 7 and "-1" gives -1. A non-numeric label such as ""
     * throws NumberFormatException.
     */
    public final int getLabelValue() {
        return Integer.parseInt(this.label);
    }

    /**
     * Index first, then label: index 3 and label "7" give "3-7". toString instead gives "[7,3]",
     * label first.
     */
    public final String toKey() {
        return this.index + "-" + this.label;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null && object instanceof Tile) {
            Tile tile = (Tile) object;
            return tile.index == this.index && tile.label.equals(this.label);
        }
        return false;
    }

    @Override
    public final String toString() {
        return "[" + this.label + "," + this.index + "]";
    }
}
