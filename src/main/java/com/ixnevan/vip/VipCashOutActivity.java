package com.ixnevan.vip;

import android.os.Bundle;
import android.widget.TextView;

import com.ixnevan.customviews.ButtonSpinner;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.vip.api.VipRequests;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cash out (out-game menu entry 2): chips are exchanged for a card. The server gives the
 * choices (VipRequests.fetchAccountInfo, data = {note, amount: [[price, gold], ...],
 * type: [card name, ...], channel: [channel name, ...]}); the user picks the amount, the card
 * type and the channel and sends VipRequests.purchaseCard (card name, price, chips).
 */
public class VipCashOutActivity extends BaseActivity {
	ButtonSpinner amountSpinner;
	ButtonSpinner typeSpinner;
	ButtonSpinner channelSpinner;
	TextView noteText;
	TextView goldText;
	private CashOutOptions amountOptions;
	/**
	 * Empty until the server's choices arrive.
	 */
	private String[] types = new String[0];
	private String[] channels = new String[0];
	private int selectedAmount = 0;

	private static String[] toStrings(JSONArray array) throws JSONException {
		String[] strings = new String[array.length()];
		for (int i = 0; i < strings.length; i++) {
			strings[i] = array.getString(i);
		}
		return strings;
	}

	/** Keeps the server's choices; the note and the spinners are filled on the UI thread */
	final void applyCashOutData(JSONObject data) throws JSONException {
		// ids[i] and values[i] are one pair: the spinner lists ids, goldText shows values, and
		// both are sent on submit.
		amountOptions = new CashOutOptions(this, "amount", data.getJSONArray("amount"));
		types = toStrings(data.getJSONArray("type"));
		channels = toStrings(data.getJSONArray("channel"));
		// Posted last, so the arrays above are set before the UI thread fills the spinners.
		runOnUiThread(new CashOutNoteTask(this, data.getString("note")));
	}

	/** Fills the spinners with the choices received with the note */
	final void onNoteUpdated() {
		for (int i = 0; i < amountOptions.ids.length; i++) {
			amountSpinner.addItem(i, MoneyFormatter.format(amountOptions.ids[i]));
		}
		for (int i = 0; i < types.length; i++) {
			typeSpinner.addItem(i, types[i]);
		}
		for (int i = 0; i < channels.length; i++) {
			channelSpinner.addItem(i, channels[i]);
		}
		amountSpinner.selectItem(0, false);
		typeSpinner.selectItem(0, false);
		channelSpinner.selectItem(0, false);
		// With no amounts, nothing is selected and goldText stays as it is.
		if (amountOptions.ids.length > 0) {
			onAmountSelected(0);
		}
	}

	/** Shows the chips the chosen card costs */
	final void onAmountSelected(int index) {
		// This index is used into both ids and values.
		selectedAmount = index;
		goldText.setText(MoneyFormatter.format(amountOptions.values[index]));
	}

	final void submitCashOut() {
		// With no types from the server nothing is selected, so an error is shown instead of a
		// request.
		if (typeSpinner.getSelectedItem() == null) {
			showErrorMessage(getString(R.string.vip_cash_out_no_choices), 0);
			return;
		}
		setLoadingVisible(true);
		// The item's id is its position in types, as given to addItem.
		String type = types[typeSpinner.getSelectedItem().getId()];
		// The price and chips are sent as decimal text.
		VipRequests.purchaseCard(new CashOutRequestCallback(this), type, String.valueOf(amountOptions.ids[selectedAmount]),
				String.valueOf(amountOptions.values[selectedAmount]));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_cash_out_activity);
		noteText = (TextView) findViewById(R.id.vip_cash_out_note_txt);
		goldText = (TextView) findViewById(R.id.vip_cash_out_gold_txt);
		amountSpinner = (ButtonSpinner) findViewById(R.id.vip_cash_out_amount_spinner);
		typeSpinner = (ButtonSpinner) findViewById(R.id.vip_cash_out_type_spinner);
		channelSpinner = (ButtonSpinner) findViewById(R.id.vip_cash_out_channel_spinner);
		amountSpinner.setOnSelectListener(new CashOutAmountListener(this));
		typeSpinner.setOnSelectListener(new CashOutTypeListener(this));
		channelSpinner.setOnSelectListener(new CashOutChannelListener(this));
		findViewById(R.id.button_back).setOnClickListener(new CashOutBackClick(this));
		findViewById(R.id.vip_cash_out_submit_btn).setOnClickListener(new CashOutSubmitClick(this));
		// Shown while the choices are being fetched.
		setLoadingVisible(true);
		VipRequests.fetchAccountInfo(new CashOutResponseCallback(this));
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
	}
}
