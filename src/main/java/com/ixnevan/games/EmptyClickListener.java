/*
 * Click listener holding the game activity; its onClick body takes no action.
 */
package com.ixnevan.games;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener
{
	final GameActivity activity;
	
	EmptyClickListener (GameActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(View view)
    {
    }
}
