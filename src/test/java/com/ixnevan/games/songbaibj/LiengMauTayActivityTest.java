package com.ixnevan.games.songbaibj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnevan.Host;
import com.ixnevan.games.GameActivity;
import com.ixnevan.games.TableTestBase;
import com.ixnevan.games.songbai.BettingRoundTest;
import com.ixnevan.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A round at the Liêng mậu tây table, opened as the lobby's join opens it and played with the
 * stand-in's replies and pushes and the table's own controls.
 */
@RunWith(RobolectricTestRunner.class)
public class LiengMauTayActivityTest extends TableTestBase {
	/**
	 * alice's check-or-fold box is set before her turn, and bob's raise makes it fold for her.
	 */
	@Test
	public void theCheckOrFoldBoxFoldsAfterARaiseAndTheWinnerGetsTheChipsThePushGives() throws Exception {
		// alice at server seat 4 with 5000 chips (no call pending, no Mậu), bob at 2, carol at 3, a stake of 1000
		GameActivity table = (GameActivity) Host.openTable("LIENGMAU", "t-12", "[0,20,1000,0,101,0,[false,50000,5000,4,\"\",0,\"\",[],\"{}\",0,0,false,false],"
				+ "[[\"bob\",false,5000,2,\"\"],[\"carol\",false,7000,3,\"\"]],[0,0,0,0,0],null,0,\"bob\",5,1000,10000]");
		// the deal: each antes 1000, bob has the turn; no Mậu, a pot of 3000
		server.push("LMT", 0, "[0,\"bob\",[[\"alice\",[[\"3\",0],[\"7\",1],[\"9\",2]],1000,4000,\"\",1,\"\"],"
				+ "[\"bob\",[[],[],[]],1000,4000,\"\",5,\"\"],[\"carol\",[[],[],[]],1000,6000,\"\",1,\"\"]],\"bob\",0,0,0,3000]");
		// Pressed while bob has the turn. The ante of 1000 left alice and bob with 4000 each,
		// carol with 6000, and a pot of 3 × 1000 = 3000.
		BettingRoundTest.press(table, table.getString(R.string.gamecontrol_lieng_checkfold));
		// bob raises 2000, so the box folds rather than checks.
		server.push("LMT", 2, "[\"bob\",3,\"Raise\",2000,2000,false,\"carol\",0,0]");
		// The reply is registered before the push that gives alice the turn, so her fold request
		// gets this answer.
		server.reply("LMT 3", "{\"ok\":[0,\"Fold\",false,\"\"]}");
		// carol folds and passes the turn to alice.
		server.push("LMT", 3, "[\"carol\",0,\"Fold\",false,\"alice\",2000,0]");
		assertTrue(Host.waitFor(() -> server.lastRequest("LMT", 3) != null, 5000));
		// The fold is sent as [0] with no further press from alice.
		assertEquals("[0]", server.lastRequest("LMT", 3).body);

		server.push("LMT", 5, "[0,[[\"bob\",[[\"5\",0],[\"6\",0],[\"7\",0]],\"Liêng\"]],"
				+ "[[[[\"bob\",[[\"5\",0],[\"6\",0],[\"7\",0]],5000,6750]],0,\"bob takes the pot\"]]]");
		// bob's chips become the 6750 that the end push gives; the test works out no sum.
		BettingRoundTest.assertChips(table, "bob", 6750);
	}
}
