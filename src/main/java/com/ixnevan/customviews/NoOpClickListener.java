/*
 * Click listener that does nothing; setting it on a view still makes the view clickable, so its
 * taps are consumed.
 */
package com.ixnevan.customviews;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener
{
    final DialogBuilder holder;

    NoOpClickListener(DialogBuilder paramDialogBuilder)
    {
        holder = paramDialogBuilder;
    }

    @Override
    public final void onClick(View paramView)
    {
    }
}
