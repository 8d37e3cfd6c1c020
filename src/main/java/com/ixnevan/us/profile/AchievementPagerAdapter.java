package com.ixnevan.us.profile;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public final class AchievementPagerAdapter extends android.support.v4.app.o {
	private ArrayList<AchievementData> pages = new ArrayList<AchievementData>();

	public AchievementPagerAdapter(android.support.v4.app.i fm) {
		super(fm);
	}

	@Override
	public final Fragment a(int position) {
		return AchievementFragment.newInstance(pages.get(position));
	}
	
	public final void addPage(AchievementData page) {
		pages.add(page);
	}
	
	@Override
	public final int c() {
		return pages.size();
	}
	
	@Override
	public final int d() {
		return -2; // POSITION_NONE
	}

	public final void clearPages() {
		pages.clear();
	}
}
