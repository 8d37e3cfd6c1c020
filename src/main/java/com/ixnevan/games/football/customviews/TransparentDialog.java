/*
 * A dialog using the app's dialog theme with a transparent window background, so only the inflated
 * content is drawn.
 */
package com.ixnevan.games.football.customviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ixnevan.ui.R;

public final class TransparentDialog extends Dialog
{

	public TransparentDialog(Context context)
	{
		super(context, R.style.ixneVan_Theme_Dialog);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

}
