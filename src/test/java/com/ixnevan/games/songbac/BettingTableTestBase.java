package com.ixnevan.games.songbac;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixnevan.Host;
import com.ixnevan.games.TableTestBase;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.Callable;

/** What the betting tables' tests share: their frames paused, the table's screen opened from the lobby's join, its help closed, and the screen closed at the end. */
public abstract class BettingTableTestBase<T extends Activity> extends TableTestBase {
	/** The table's screen, closed at the end as the system closes it, so that its timers stop. */
	protected ActivityController<T> screen;
	/** The code of the game's requests and pushes. */
	private final String code;

	/**
	 * The code that tap matches requests by.
	 */
	protected BettingTableTestBase(String code) {
		this.code = code;
	}

	@Before
	public void pauseFrames() {
		// the timer's ring spins for ever: frames run as the test's clock moves, not all at once
		ShadowChoreographer.setPaused(true);
	}

	@After
	public void closeScreen() {
		if (screen != null) {
			// Pause, stop, then destroy, in the system's order.
			screen.pause().stop().destroy();
		}
	}

	/** The lobby's join made into the table's data and intent, and the screen opened with the table's stake of 100 in its info. */
	protected T open(Class<T> screenClass, String game, String table, String join, int gameName) throws Exception {
		// Host builds the data the lobby's join leaves and the intent that opens the table.
		Intent intent = Host.gameIntent(Host.tableData(game, table, join));
		screen = Robolectric.buildActivity(screenClass, intent).setup();
		T opened = screenClass.cast(Host.settle(screen.get(), 300));
		// a table's first visit shows its help over the table: the user closes it
		press(opened.findViewById(R.id.help_exit), () -> opened.findViewById(R.id.help).getVisibility() != View.VISIBLE);
		// The table's name with its stake is shown once the help is gone.
		assertTrue(Host.visibleTexts(opened).contains(opened.getString(gameName) + ": " + MoneyFormatter.format(100)));
		return opened;
	}

	/** Taps the view once a finger can press it and waits for the request of this sub-command that it sends; returns its body. */
	protected String tap(T table, int id, int command) throws Exception {
		// Requests sent before the tap; only a newer one of this sub-command counts as its answer.
		int before = server.getRequests().size();
		View view = table.findViewById(id);
		// A tap on a hidden, disabled or unmeasured view would do nothing.
		assertTrue(Host.waitFor(() -> view.isShown() && view.isEnabled() && view.getWidth() > 0, 3000));
		// Done once the latest request of this sub-command lies at or after the count taken before
		// the tap.
		press(view, () -> server.getRequests().lastIndexOf(server.lastRequest(code, command)) >= before);
		return server.lastRequest(code, command).body;
	}

	/**
	 * Taps the view until what the tap does is done: Robolectric now and then loses the click that a tap posts to the main
	 * looper while the table's own threads (its timer, the network) post to it, and a lost tap is tapped again.
	 */
	protected static void press(View view, Callable<Boolean> done) throws Exception {
		// Three tries of 2 s each, so a tap that never takes fails after about 6 s.
		for (int i = 0; i < 3; i++) {
			Host.tap(view);
			if (Host.waitFor(done, 2000)) {
				return;
			}
		}
		fail("the tap did nothing");
	}
}
