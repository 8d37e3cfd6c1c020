/*
 * On click, builds an HTML text with two help sections from string resources. It shows that text
 * through the activity's seat effect, passing no toggle listener.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.games.songbai.baicao.customviews.OnToggleListener;
import com.ixnevan.ui.R;

final class BaiCaoHelpClickListener implements View.OnClickListener
{
	final BaiCaoActivity activity;
	BaiCaoHelpClickListener(final BaiCaoActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(final View view)
	{
		StringBuilder builder = new StringBuilder();
		// Each section is a title in <b> followed by <br /> and its body, and the two sections are
		// separated by two <br /> tags.
		builder.append("<b>").append(activity.getString(R.string.help_baicao_cuoc3tien_title)).append("</b><br />")
				.append(activity.getString(R.string.help_baicao_cuoc3tien)).append("<br /><br /><b>")
				.append(activity.getString(R.string.help_baicao_baohiem_title)).append("</b><br />")
				.append(activity.getString(R.string.help_baicao_baohiem));
		activity.showSeatEffect(builder.toString(), (OnToggleListener) null);
	}
}
