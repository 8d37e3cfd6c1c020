package com.ixnevan.games.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import com.ixnevan.Host;
import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The lottery from the home screen's tile: a ticket of the Bet tab carries the region's province. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
	private static String area(String districts) {
		// Every region gets one bet type, Lô, so the bet grid holds one cell.
		return "{\"districts\":[" + districts + "],\"data\":[{\"id_type\":1,\"name_type\":\"Lô\",\"rate\":\"1 ăn 80\",\"range\":99,\"limit_number\":-1}]}";
	}

	private static String district(int id, String name) {
		return "{\"id_district\":" + id + ",\"name_district\":\"" + name + "\"}";
	}

	/** Today's regions: the north draws in Hà Nội, the centre in Đà Nẵng and Khánh Hòa. */
	private static final String TODAY = "{\"data\":{\"content\":[" + area(district(1, "Hà Nội")) + ","
			+ area(district(5, "Đà Nẵng") + "," + district(6, "Khánh Hòa")) + "," + area(district(9, "TP HCM")) + "]}}";

	private GameServer server;

	@Before
	public void startServer() throws Exception {
		server = Host.startServerInEnglish();
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
	}

	/** The launcher logs in and opens the home screen; its lottery tile opens the North's results. */
	private LotteryMainActivity lottery() throws Exception {
		// All replies are queued before the login, since the home and lottery screens ask for them
		// as they open.
		server.reply("HME 1", "{\"ok\":[[[\"LOTTERY\",\"Lottery\"]]]}");
		server.reply("CRT 2", "{\"ok\":[]}");
		server.reply("PRX 88 /apis/xoso/getinfotoday", TODAY);
		server.reply("PRX 88 /apis/xoso/getresult", "{\"data\":{\"content\":{\"date\":\"01/06/2014\",\"id_area\":1,\"data\":[]}}}");
		server.reply("PRX 88 /apis/xoso/checktime", "{\"data\":{\"content\":{\"error_code\":0,\"msg\":\"\"}}}");
		Activity front = Host.logInToHome(server, "[[\"LOTTERY\",\"Lottery\"]]");
		// the tile after Song bai's, which always comes first
		ViewGroup tiles = (ViewGroup) front.findViewById(R.id.gamelist_list_linearlayout);
		Host.tap(tiles.getChildAt(1).findViewById(R.id.homegalleryitem_icon));
		front = Host.settle(front, 1500);
		assertEquals(LotteryMainActivity.class, front.getClass());
		assertTrue(Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000)); // the loading over the results
		return (LotteryMainActivity) front;
	}

	/** Taps the Lô type of the bet grid, a number, Confirm and the dialog's OK at the slider's end: the ticket's query. */
	private JSONObject ticket(LotteryMainActivity main) throws Exception {
		final GridView types = (GridView) main.findViewById(R.id.lottery_main_grid);
		// One cell, the only type each region carries.
		assertTrue(Host.waitFor(() -> types.getChildCount() == 1, 3000));
		Host.tap(types.getChildAt(0));
		Activity bet = Host.settle(main, 500);
		assertEquals(LotteryBetActivity.class, bet.getClass());
		// Cell 7 is the number 7, as the ticket's play_card shows.
		Host.tap(((GridView) bet.findViewById(R.id.lottery_bet_grid)).getChildAt(7));
		assertTrue(Host.clickText(bet, bet.getString(R.string.general_confirm)));
		Dialog dialog = ShadowDialog.getLatestDialog();
		SeekBar bar = (SeekBar) dialog.findViewById(R.id.dialogbuychipjoinroom_seekbar);
		// The slider's end gives the largest stake the dialog offers.
		Host.slide(bar, bar.getMax());
		server.reply("PRX 88 /apis/xoso/playlode", "{\"data\":{\"content\":{\"msg\":\"Ticket bought\"}}}");
		assertTrue(Host.clickText(bet, bet.getString(R.string.general_ok)));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(bet).contains("Ticket bought"), 3000));
		assertTrue(Host.clickText(bet, bet.getString(R.string.general_close)));
		Host.tap(bet.findViewById(R.id.lottery_button_back));
		assertTrue(bet.isFinishing());
		// the system takes the finished screen's window away, which Robolectric leaves over the lottery
		bet.getWindowManager().removeViewImmediate(bet.getWindow().getDecorView());
		JSONObject body = new JSONObject(server.lastRequest("PRX", 88).body);
		assertEquals("/apis/xoso/playlode", body.getString("path"));
		return body.getJSONObject("query");
	}

	@Test
	public void aTicketCarriesTheProvinceItsRegionShows() throws Exception {
		LotteryMainActivity main = lottery();
		Host.tap(main.betTabButton);
		JSONObject query = ticket(main);
		// Area 1 and district 1 are the North and Hà Nội, type 1 is Lô, and the only number is 7.
		assertEquals("1 1 1 [7]", query.getInt("id_area") + " " + query.getInt("id_district") + " " + query.getInt("id_type") + " "
				+ query.get("play_card"));

		// Khánh Hòa of the centre, then back to the North's results and its bets
		Host.tap(main.trungTab);
		// Retried until the centre's provinces are drawn and Khánh Hòa can be clicked.
		assertTrue(Host.waitFor(() -> Host.clickText(main, "Khánh Hòa"), 3000));
		Host.tap(main.resultTabButton);
		assertTrue(Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000)); // the loading over the results
		Host.tap(main.bacTab);
		assertTrue(Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000));
		Host.tap(main.betTabButton);
		query = ticket(main);
		// Back on the North, the ticket goes to Hà Nội again, not to Khánh Hòa's district 6 left
		// over from the centre.
		assertEquals("1 1", query.getInt("id_area") + " " + query.getInt("id_district"));
	}
}
