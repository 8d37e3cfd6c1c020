/*
 * Plain list row that has only a name, an id and a label. The display name is the label, the title
 * and subtitle are empty strings, and the rank is always 0, whatever the inherited rank field
 * holds.
 */
package com.ixnevan.object;

import android.content.Context;

public final class SimpleListEntry extends ListEntry {
    public String label;
    public int iconRes;

    public SimpleListEntry(String name, int id, String label) {
        this.name = name;
        this.id = id;
        this.label = label;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final String getDisplayName(Context context) {
        return this.label;
    }

    /**
     * The level slot carries iconRes, which is 0 unless a caller assigns it.
     */
    @Override
    public final int getLevel() {
        return this.iconRes;
    }

    @Override
    public final int getRank() {
        return 0;
    }

    @Override
    public final String getSubtitle() {
        return "";
    }
}
