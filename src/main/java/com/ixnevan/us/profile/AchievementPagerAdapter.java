/*
 * Feeds AchievementData pages to a ViewPager, building a new AchievementFragment for each
 * position. getItemPosition returns POSITION_NONE, so the pager drops and rebuilds every page
 * whenever the data set is reported changed. This is what makes clearing and adding pages show up.
 */
package com.ixnevan.us.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class AchievementPagerAdapter extends FragmentStatePagerAdapter {
	private ArrayList<AchievementData> pages = new ArrayList<AchievementData>();

	public AchievementPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final Fragment getItem(int position) {
		return AchievementFragment.newInstance(pages.get(position));
	}
	
	public final void addPage(AchievementData page) {
		pages.add(page);
	}
	
	@Override
	public final int getCount() {
		return pages.size();
	}
	
	@Override
	public final int getItemPosition(Object object) {
		return -2; // POSITION_NONE
	}

	public final void clearPages() {
		pages.clear();
	}
}
