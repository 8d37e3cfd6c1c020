package com.ixnevan.vip;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;
import com.ixnevan.utils.StringUtils;

/**
 * Shown on entering VIP when the account has no PIN yet: what VIP is, a button to register
 * and one for those who already have a VIP account (PIN confirmation).
 */
public class VipAboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_about);
		TextView infoText = (TextView) findViewById(R.id.vip_about_info_txt);
		// The {name} placeholders in the introduction are replaced before the text is parsed as
		// HTML.
		infoText.setText(Html.fromHtml(StringUtils.translate(getApplicationContext(), getString(R.string.vip_introduction))));
		findViewById(R.id.button_back).setOnClickListener(new VipAboutBackListener(this));
		findViewById(R.id.vip_about_register_btn).setOnClickListener(new AboutRegisterListener(this));
		findViewById(R.id.vip_have_acc_btn).setOnClickListener(new AboutPinConfirmListener(this));
	}

	/**
	 * This screen sends no requests, so replies are ignored.
	 */
	@Override
	public final void onResponse(JsonObjectPacket packet) {
	}
}
