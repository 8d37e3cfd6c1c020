/*
 * Name and value pair with a selected flag that starts false.
 */
package com.ixnevan.object;

public final class NamedValue {
    public String name;
    public boolean selected = false;
    public String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
