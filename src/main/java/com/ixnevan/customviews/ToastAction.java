/*
 * Callback run by ToastButtonListener once its toast button's selection succeeds.
 */
package com.ixnevan.customviews;

public interface ToastAction
{
    void onAction();
}
