/*
 * Drives the gift shop against a stub server with alice logged in, an activated app and empty HME
 * 0 and ANC 2 replies so the home screen can start. The main test opens ShopActivity for a result
 * from the lobby with the extras a table's gift button would pass, browses categories fetched
 * through PRX 88 paths, buys for everyone, hands the shop's result back to the lobby and checks
 * the TSA 0 request and the chip count. The second test checks that a late icon does not land on a
 * reused shop row.
 */
package com.ixnevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.activation.ActivationManager;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ImageCache;
import com.ixnevan.object.ShopItem;
import com.ixnevan.stub.GameServer;
import com.ixnevan.us.adapter.ShopItemAdapter;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The gift shop, opened with the players of a table: categories, tabs, buying a gift for everyone. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private GameServer server;
	private MyApplication app;

	@Before
	public void startServer() throws Exception {
		server = Host.startServer(0);
		app = (MyApplication) RuntimeEnvironment.getApplication();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
		ActivationManager.markActivated(app);
		app.setSession("session-7");
		app.setUser(new ExpiringItem("alice", 125000, ""));
		// Empty answers to the home screen's own requests, so it starts without other data.
		server.reply("HME 0", "{\"ok\":[]}");
		server.reply("ANC 2", "{\"ok\":[]}");
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
	}

	@Test
	public void aGiftBoughtForTheWholeTableIsSentAndTheBalanceUpdates() throws Exception {
		// Each category's url is the PRX path the shop asks for when that tab is chosen.
		server.reply("PRX 88 /apis/shopping/listcates", "{\"data\":{\"content\":{\"title\":\"Gifts\",\"cates\":["
				+ "{\"catename\":\"Drinks\",\"url\":\"/apis/shopping/items/1\"},{\"catename\":\"Flowers\",\"url\":\"/apis/shopping/items/2\"}]}}}");
		server.reply("PRX 88 /apis/shopping/items/1", "{\"data\":{\"content\":[{\"item_id\":5,\"item_name\":\"Coffee\",\"ncoin\":100,\"url\":\"coffee.png\"}]}}");
		server.reply("PRX 88 /apis/shopping/items/2", "{\"data\":{\"content\":[{\"item_id\":7,\"item_name\":\"Rose\",\"ncoin\":300,\"url\":\"rose.png\"}]}}");
		// The new balance after the purchase: 125000 - 3 × 300 = 124100, later expected in the
		// lobby's chip count.
		server.reply("TSA 0", "{\"data\":{\"money\":124100}}");
		Host.connect(server);
		Activity lobby = Host.settle(Host.start(HomeActivity.class, new Intent()), 1000);

		// the extras the table's gift button puts (GameActivity.openShop): the player touched, everyone seated
		Intent open = new Intent(lobby, ShopActivity.class).putExtra("com.ixnevan.us.ShopActivity.EXTRA_PLAYER", "bob")
				.putExtra("com.ixnevan.us.ShopActivity.EXTRA_ALLPLAYERID", new String[] {"alice", "bob", "carol"});
		// Started for a result so the shop's answer can be handed back to the lobby by hand below.
		lobby.startActivityForResult(open, 700);
		Activity shop = Host.settle(lobby, 1000);
		assertEquals(ShopActivity.class, shop.getClass());
		assertTrue(Host.visibleTexts(shop).containsAll(Arrays.asList("Gifts", "Drinks", "Flowers", "Coffee")));

		// Choosing Flowers fetches items/2, replacing Coffee with Rose in the grid.
		assertTrue(Host.clickText(shop, "Flowers"));
		Host.settle(shop, 1000);
		assertTrue(Host.visibleTexts(shop).contains("Rose"));
		assertTrue(!Host.visibleTexts(shop).contains("Coffee"));

		GridView grid = (GridView) shop.findViewById(R.id.grid);
		Host.tap(grid.getChildAt(0));
		Host.settle(shop, 300);
		// For one player the price is 300; for all it is 900, the item price times the three
		// players passed in EXTRA_ALLPLAYERID.
		String forOne = shop.getString(R.string.shop_buyitem_forone) + " bob (300$)";
		String forAll = shop.getString(R.string.shop_buyitem_forall) + " (900$)";
		assertTrue(Host.visibleTexts(shop).containsAll(Arrays.asList(forOne, forAll)));
		assertTrue(Host.clickText(shop, forAll));

		ShadowActivity result = shadowOf(shop);
		assertTrue(shop.isFinishing());
		// Robolectric does not deliver the result by itself; passing it to the lobby is what sends
		// TSA 0.
		shadowOf(lobby).receiveResult(open, result.getResultCode(), result.getResultIntent());
		Host.settle(lobby, 1000);
		// The body carries the icon url, the unit price, the item id and every seated player, the
		// buyer included.
		assertEquals("{\"url\":\"rose.png\",\"price\":300,\"item_id\":7,\"to\":[\"alice\",\"bob\",\"carol\"]}",
				server.lastRequest("TSA", 0).body);
		assertEquals(MoneyFormatter.format(124100), ((TextView) lobby.findViewById(R.id.chipcount)).getText().toString());
	}

	@Test
	public void anIconThatArrivesAfterItsRowWentToAnotherItemIsNotShownThere() throws Exception {
		// the coffee's icon is still on its way when the row is handed to the rose, whose icon is cached
		ImageCache.getInstance().put("http://127.0.0.1:1/rose-l.png", Host.png(8));
		ShopItemAdapter adapter = new ShopItemAdapter(app, Arrays.asList(new ShopItem("coffee.png", "http://127.0.0.1:1/coffee-l.png"),
				new ShopItem("rose.png", "http://127.0.0.1:1/rose-l.png")));
		assertEquals(8, Host.widthAfterALatePicture(adapter, "http://127.0.0.1:1/coffee-l.png", R.id.icon));
	}
}
