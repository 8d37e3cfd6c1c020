/*
 * Callback interface that delivers a long value together with a boolean flag.
 */
package com.ixnevan.customviews;

public interface ValueListener
{

    public abstract void onValueChanged(long l, boolean flag);
}
