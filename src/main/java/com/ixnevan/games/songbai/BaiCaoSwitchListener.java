/*
 * Passes each toggle value, together with the activity, to the static
 * BaiCaoActivity.saveBaoHiemHelpShown; it does nothing else on toggle.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.baicao.customviews.OnToggleListener;

final class BaiCaoSwitchListener implements OnToggleListener {
	final BaiCaoActivity activity;
	BaiCaoSwitchListener(final BaiCaoActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onToggle(final boolean autoEnabled)
	{
		BaiCaoActivity.saveBaoHiemHelpShown(activity, autoEnabled);
	}
}
