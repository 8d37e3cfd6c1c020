package com.ixnevan.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;
import com.ixnevan.Host;
import com.ixnevan.activation.ActivationManager;
import com.ixnevan.customviews.GetChipGridItem;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.BuyChipSelectAmountActivity;
import com.ixnevan.ui.HomeActivity;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buying chips in the store, from the lobby's cash panel: the store answers unpaid unless the test sets a purchase. */
@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseTest {
	private GameServer server;
	private MyApplication app;
	/**
	 * The bound billing service; the second test calls setTestPurchase on it before the product
	 * screen opens.
	 */
	private MarketBillingService store;

	@Before
	public void startServer() throws Exception {
		server = Host.startServer(0);
		app = (MyApplication) RuntimeEnvironment.getApplication();
		// A device id and activation let the app start past activation, as
		// Host.startServerInEnglish does.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
		ActivationManager.markActivated(app);
		app.setSession("session-7");
		// Both tests check this 125000 balance: it is unchanged after an unpaid attempt and
		// becomes 225000 after the PAY 4 reply.
		app.setUser(new ExpiringItem("alice", 125000, ""));
		server.reply("HME 0", "{\"ok\":[]}");
		server.reply("ANC 2", "{\"ok\":[]}");
		// The method list holds the "Google Play" title that clickItem looks for, and the product
		// list holds the "22.000 VND" price that the tests tap.
		server.reply("PAY 1", "{\"ok\":[[\"sms\",0,\"SMS\"],[\"store\",2,\"Google Play\"]]}");
		server.reply("PAY 2", "{\"ok\":[{\"productId\":\"chips_100k\",\"money\":\"22.000 VND\",\"chips\":100000}]}");
		store = new MarketBillingService(app);
		// Any bindService call to MarketBillingService.COMPONENT now receives this store.
		shadowOf(app).setComponentNameAndServiceForBindService(MarketBillingService.COMPONENT, store);
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
	}

	/** Home, cash panel, the store's method: its products. */
	private Activity storeProducts() throws Exception {
		Host.connect(server);
		Activity home = Host.settle(Host.start(HomeActivity.class, new Intent()), 1000);
		Host.tap(home.findViewById(R.id.cashinfo));
		// settle follows the screen the cash-panel tap starts and returns it as the methods
		// screen.
		Activity methods = Host.settle(home, 1000);
		clickItem(methods, "Google Play");
		Intent open = shadowOf(methods).getNextStartedActivity();
		// The product screen is built straight from the intent that the method click queued.
		Activity products = Robolectric.buildActivity(BuyChipSelectAmountActivity.class, open).setup().get();
		Host.settle(products, 1000);
		// The product request must carry the chosen method's first two values, "store" and 2.
		assertEquals("[\"store\",2]", server.lastRequest("PAY", 2).body);
		return products;
	}

	/**
	 * Climbs from the view showing the title up to its enclosing GetChipGridItem and taps that
	 * item's icon, and it fails the test if no such item encloses the text.
	 */
	private static void clickItem(Activity screen, String title) {
		View item = find(screen.getWindow().getDecorView(), title);
		while (item != null && !(item instanceof GetChipGridItem)) {
			item = item.getParent() instanceof View ? (View) item.getParent() : null;
		}
		assertTrue("no item " + title, item != null);
		Host.tap(item.findViewById(R.id.get_chips_grid_item_icon));
	}

	/**
	 * Unlike Host's search, this one does not skip hidden views.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void theStoreAnswersUnpaidAndNothingIsCredited() throws Exception {
		Activity products = storeProducts();
		// With no test purchase the store reports billing as unsupported, and the message is
		// closed with OK before a product is tapped.
		assertTrue(Host.visibleTexts(products).contains(products.getString(R.string.billing_not_supported_message)));
		assertTrue(Host.clickText(products, products.getString(android.R.string.ok)));
		clickItem(products, "22.000 VND");
		Host.settle(products, 1000);
		// An unpaid store opens no buy page, sends no PAY 4, and leaves the balance at 125000.
		assertNull(shadowOf(products).getLastIntentSenderRequest());
		assertNull(server.lastRequest("PAY", 4));
		assertEquals(125000, app.getCurrentUser().money);
	}

	@Test
	public void aPurchaseTheTestSetsGoesToTheServerAndItsChipsAreCredited() throws Exception {
		// The purchase and its PAY 4 reply are set up before any screen opens.
		store.setTestPurchase("chips_100k");
		server.reply("PAY 4", "{\"ok\":[\"You got 100.000 chips\",225000]}");
		Activity products = storeProducts();
		assertTrue(!Host.visibleTexts(products).contains(products.getString(R.string.billing_not_supported_message)));
		clickItem(products, "22.000 VND");
		Host.settle(products, 1000);
		// the store's buy page opened, then the purchase state change went to the server with the store's signature
		assertTrue(shadowOf(products).getLastIntentSenderRequest() != null);
		// The PAY 4 body is ["inapp", 2, order JSON as a string, signature], and the order's first
		// entry names the bought product.
		JSONArray sent = new JSONArray(server.lastRequest("PAY", 4).body);
		assertEquals("inapp", sent.getString(0));
		assertEquals(2, sent.getInt(1));
		JSONObject order = new JSONObject(sent.getString(2)).getJSONArray("orders").getJSONObject(0);
		assertEquals("chips_100k", order.getString("productId"));
		assertEquals("test-signature-1", sent.getString(3));
		assertTrue(Host.visibleTexts(products).contains("You got 100.000 chips"));
		// The new balance comes from the reply's second value: 125000 + 100000 = 225000.
		assertEquals(225000, app.getCurrentUser().money);
	}
}
