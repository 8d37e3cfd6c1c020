/*
 * Serializable holder for a name, an amount and a description.
 */
package com.ixnevan.object;

import java.io.Serializable;

public final class Notice implements Serializable {
    public String name;
    public int amount;
    public String description;
}
