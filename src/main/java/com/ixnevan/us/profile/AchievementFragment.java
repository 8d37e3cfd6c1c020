/*
 * Shows one AchievementData page. newInstance stores the data in the fragment arguments and
 * onCreate reads it back. onCreateView then inflates the panel and fills the level, progress,
 * title, hand and money texts from it. Without data, the views keep their layout defaults.
 */
package com.ixnevan.us.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnevan.games.GameConfigManager;
import com.ixnevan.ui.R;

/**
 * 		 - Xử lý giao diện thông tin thành tích game của user
 *
 */
public final class AchievementFragment extends Fragment {
	private TextView levelText;
	private TextView levelTitleText;
	private ProgressBar levelProgress;
	
	private TextView winHandsText;
	private TextView drawHandsText;
	private TextView loseHandsText;
	private TextView maxWinMoneyText;
	private TextView winMoneyText;
	private AchievementData data;

	/**
	 * Passing the data through the arguments lets the framework rebuild the fragment with the same
	 * data after recreation.
	 */
	static AchievementFragment newInstance(AchievementData data) {
		AchievementFragment f = new AchievementFragment();
		Bundle b = new Bundle();
		b.putSerializable("data", data);
		f.setArguments(b);
		return f;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing arguments bundle leaves data null, which onCreateView treats as nothing to
		// show.
		data = (getArguments() != null ? (AchievementData) getArguments().getSerializable("data") : null);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		final View inflatedView = inflater.inflate(R.layout.profile_achievement_panel, container, false);
		levelText = (TextView) inflatedView.findViewById(R.id.profile_level);
		levelTitleText = (TextView) inflatedView.findViewById(R.id.profile_level_title);
		levelProgress = (ProgressBar) inflatedView.findViewById(R.id.profile_levelprogress);
		winHandsText = (TextView) inflatedView.findViewById(R.id.profile_win_hands_txt);
		drawHandsText = (TextView) inflatedView.findViewById(R.id.profile_draw_hands_txt);
		loseHandsText = (TextView) inflatedView.findViewById(R.id.profile_lose_hands_txt);
		maxWinMoneyText = (TextView) inflatedView.findViewById(R.id.profile_max_win_money_txt);
		winMoneyText = (TextView) inflatedView.findViewById(R.id.profile_win_money_txt);
		
		if (data != null) {
			levelText.setText(data.level + "");
			levelProgress.setProgress(data.levelProgress);
			// The title is built as HTML so that "Level" and the game name can use different
			// colours.
			levelTitleText.setText(Html.fromHtml("<font color=\"#B3B3B3\">Level</font><font color=\"#FFFFFF\"> " + GameConfigManager.getGameName(data.userName, getActivity()) + "</font>"));
			
			// Guards the division below; with no hands played, only "0" is shown.
			if (data.totalHands == 0) {
				winHandsText.setText("0");
			} else {
				// The percent is an integer and truncates: 4 wins of 10 show "4/10(40%)", and 1
				// win of 3 gives 33%.
				winHandsText.setText(data.winHands + "/" + data.totalHands + "(" + (data.winHands * 100 / data.totalHands) + "%)");
			}
			drawHandsText.setText(data.drawHands + "");
			loseHandsText.setText(data.loseHands + "");
			maxWinMoneyText.setText(data.maxWinMoney);
			winMoneyText.setText(data.winLoseMoney);
		}
		return inflatedView;
	}
	
	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// onCreate restores from the arguments, not from this bundle.
		savedInstanceState.putSerializable("data", data);
	}
}
