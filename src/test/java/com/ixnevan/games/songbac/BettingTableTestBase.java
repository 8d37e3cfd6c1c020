package com.ixnevan.games.songbac;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixnevan.Host;
import com.ixnevan.games.TableTestBase;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** What the betting tables' tests share: their frames paused, and the table's screen opened from the lobby's join and closed at the end. */
public abstract class BettingTableTestBase<T extends Activity> extends TableTestBase {
	/** The table's screen, closed at the end as the system closes it, so that its timers stop. */
	protected ActivityController<T> screen;

	@Before
	public void pauseFrames() {
		// the timer's ring spins for ever: frames run as the test's clock moves, not all at once
		ShadowChoreographer.setPaused(true);
	}

	@After
	public void closeScreen() {
		if (screen != null) {
			screen.pause().stop().destroy();
		}
	}

	/** The lobby's join made into the table's data and intent, and the screen opened with the table's stake of 100 in its info. */
	protected T open(Class<T> screenClass, String game, String table, String join, int gameName) throws Exception {
		Intent intent = Host.gameIntent(Host.tableData(game, table, join));
		screen = Robolectric.buildActivity(screenClass, intent).setup();
		T opened = screenClass.cast(Host.settle(screen.get(), 300));
		assertTrue(Host.visibleTexts(opened).contains(opened.getString(gameName) + ": " + MoneyFormatter.format(100)));
		return opened;
	}
}
