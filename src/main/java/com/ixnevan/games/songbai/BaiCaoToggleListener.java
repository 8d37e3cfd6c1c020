/*
 * Passes each toggle value, together with the activity, to the static
 * BaiCaoActivity.saveCuoc3TienHelpShown; it does nothing else on toggle.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.baicao.customviews.OnToggleListener;

final class BaiCaoToggleListener implements OnToggleListener {
	final BaiCaoActivity activity;
	BaiCaoToggleListener(final BaiCaoActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onToggle(final boolean autoPlayEnabled)
	{
		BaiCaoActivity.saveCuoc3TienHelpShown(activity, autoPlayEnabled);
	}
}
