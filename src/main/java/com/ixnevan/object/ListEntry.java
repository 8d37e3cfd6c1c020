/*
 * Abstract serializable list row. Subclasses supply the title, subtitle, display name, rank and
 * level, and share the public name, id, visible (true by default), subtitle ("") and rank (0)
 * fields.
 */
package com.ixnevan.object;

import android.content.Context;

import java.io.Serializable;

public abstract class ListEntry implements Serializable {
    public String name;
    public int id;
    public boolean visible = true;
    public String subtitle = "";
    public int rank = 0;

    public abstract int getRank();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getDisplayName(Context context);

    public abstract int getLevel();
}
