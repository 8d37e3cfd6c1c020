/*
 * Base activity for the screens shown before login. On first creation in a process it reads the
 * channel, retail, activation code and, when enabled, extra config from raw resources into static
 * fields. It then applies the saved language and registers a push listener. Helpers show messages,
 * loading and progress dialogs on the UI thread, build a help dialog with guide, feedback and
 * about tabs, and send the user home while tearing down connection state. The static helpers take
 * the activity as a parameter; they handle a feedback result or store a server config. Every start
 * and finish uses the same slide transition.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnevan.activation.ActivationManager;
import com.ixnevan.customviews.ButtonSpinner;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.ProgressDialog;
import com.ixnevan.net.ClientSession;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ImageCache;
import com.ixnevan.object.NamedValue;
import com.ixnevan.us.adapter.HelpGuideAdapter;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.CryptoUtil;
import com.ixnevan.utils.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivityBeforeLogin extends Activity {
	/**
	 * Neither dialog is created in this class. onPause dismisses whichever one is non-null but
	 * keeps the reference.
	 */
	protected ProgressDialog dialog, secondaryDialog;
	/**
	 * A no-argument Handler binds to the Looper of the thread that builds the activity, so
	 * anything posted to it runs on that thread.
	 */
	protected Handler handler = new Handler();
	/**
	 * Built lazily by showHelpDialog and then reused. It is set back to null only after a
	 * successful feedback send, so the next request builds a fresh form.
	 */
	protected Dialog helpDialog;

	/**
	 * Returns a dialog with the message and one Close button wired to DismissDialogListener. The
	 * caller must still show it.
	 */
	static Dialog createMessageDialog(BaseActivityBeforeLogin activity, String message) {
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setMessage(message);
		builder.setNeutralButton(activity.getString(R.string.general_close), new DismissDialogListener(activity));
		return builder.buildLinearDialog();
	}

	/**
	 * An "ok" key means success: the help dialog is dismissed and dropped, then the first string
	 * of the array is shown. An "error" key shows its first string and leaves the dialog open.
	 * With neither key nothing happens. For example, {"ok":["Sent"]} closes the dialog and posts
	 * "Sent". An empty array makes getString(0) throw, and that exception is logged.
	 */
	static void executeSendFeedbackResult(BaseActivityBeforeLogin activity, JsonObjectPacket result) {
		try {
			JSONArray messages;
			if (result.hasKey("ok")) {
				messages = result.getJsonArray("ok");
				if (activity.helpDialog != null) {
					activity.helpDialog.dismiss();
					activity.helpDialog = null;
				}
			} else {
				if (!result.hasKey("error")) {
					return;
				}
				messages = result.getJsonArray("error");
			}
			String message = messages.getString(0);
			// Posted through the handler, so the toast is built on the handler's thread whatever
			// thread delivered the result.
			activity.handler.post(new ShowLoginToastRunnable(activity, message));
		} catch (Exception e) {
			Logger.error("BaseActivityBeforeLogin", "Error@executeSendFeedbackResult:" + e.getMessage(), e);
		}
	}

	// Stores the encoded ip2location and dns lists, then applies the server address.
	static void saveServerConfig(BaseActivityBeforeLogin activity, JSONObject config) throws JSONException {
		// Steps run in order, and each commit() writes synchronously. A missing key throws
		// JSONException partway through and leaves the earlier steps in place. For example, if
		// "server" is absent, both lists are saved and applied but the host stays unchanged.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		JSONArray ipLocations = config.getJSONArray("ip2location");
		String encodedIpLocations = CryptoUtil.encode(ipLocations.toString());
		prefs.edit().putString("0FH2394HJ0R2J3JRNIEOHGW8YT928TR4J0", encodedIpLocations).commit();
		LoadingActivity.loadStrings(ipLocations);
		JSONArray dnsServers = config.getJSONArray("dns");
		String encodedDns = CryptoUtil.encode(dnsServers.toString());
		prefs.edit().putString("092U3JFW4F904H09JOFGM340JG292T", encodedDns).commit();
		ServerConnection.setHostList(dnsServers);
		// The ip string and the integer port come from the nested "server" object and are passed
		// to the application's setHost.
		JSONObject server = config.getJSONObject("server");
		String ip = server.getString("ip");
		int port = server.getInt("port");
		((MyApplication) activity.getApplication()).setHost(ip, port);
		Logger.debug("BaseActivityBeforeLogin", "-----------------Saved UDT5-----------------");
	}

	/**
	 * The dialog is built only when helpDialog is null; otherwise the cached dialog is shown again
	 * with whatever tab and input it last had.
	 */
	protected final void showHelpDialog() {
		if (helpDialog == null) {
			DialogBuilder builder = new DialogBuilder(this);
			builder.setCloseListener(new ClearPendingAccountListener(this));
			int padding = getResources().getDimensionPixelOffset(R.dimen.dimen10);

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.dialog_help, null);
			TextView help_guide = (TextView) rootView.findViewById(R.id.dialoghelp_guide);
			TextView help_feedback = (TextView) rootView.findViewById(R.id.dialoghelp_feedback);
			TextView help_about = (TextView) rootView.findViewById(R.id.dialoghelp_about);
			RelativeLayout content = (RelativeLayout) rootView.findViewById(R.id.content);

			// Each of the three tab pages is inflated once here. Only the about page goes into
			// content at first; the tab listeners receive the pages and the content container.
			RelativeLayout helpGuideLayout = (RelativeLayout) inflater.inflate(R.layout.help_guide, null);
			ListView guideLv = (ListView) helpGuideLayout.findViewById(R.id.guidelist);
			ScrollView guideContent = (ScrollView) helpGuideLayout.findViewById(R.id.guidecontent);

			RelativeLayout helpFBLayout = (RelativeLayout) inflater.inflate(R.layout.help_feedback, null);
			ButtonSpinner topic = (ButtonSpinner) helpFBLayout.findViewById(R.id.feedback_topic);
			EditText feedbackContent = (EditText) helpFBLayout.findViewById(R.id.feedback_content);
			Button send = (Button) helpFBLayout.findViewById(R.id.send);

			TextView aboutBG = (TextView) inflater.inflate(R.layout.about, null);
			aboutBG.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));

			// The about template gets eight values in order, with BaseActivity.channel in fifth
			// place, and Html.fromHtml renders its markup.
			aboutBG.setText(Html.fromHtml(String.format(getString(R.string.about), getString(R.string.update), getString(R.string.version), getString(R.string.build), getString(R.string.filesize), BaseActivity.channel, getString(R.string.homepage), getString(R.string.customer_care), getString(R.string.app_copyright))));
			

			// Each entry pairs a title with a body passed through StringUtils.translate, and the
			// list shows them in the order added.
			HelpGuideAdapter helpGuideAdapter = new HelpGuideAdapter(getApplicationContext(), new ArrayList<NamedValue>());
			helpGuideAdapter.add(new NamedValue(getString(R.string.guide_topic_lieng_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_lieng))));
			helpGuideAdapter.add(new NamedValue(getString(R.string.guide_topic_phom_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_phom))));
			helpGuideAdapter.add(new NamedValue(getString(R.string.guide_topic_poker_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_poker))));
			helpGuideAdapter.add(new NamedValue(getString(R.string.guide_topic_tlmb_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_tlmb))));
			helpGuideAdapter.add(new NamedValue(getString(R.string.guide_topic_tlmn_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_tlmn))));
			helpGuideAdapter.add(new NamedValue(getString(R.string.guide_topic_xito_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_xito))));
			helpGuideAdapter.add(new NamedValue(getString(R.string.guide_topic_chuong_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_chuong))));
			helpGuideAdapter.add(new NamedValue(getString(R.string.guide_topic_bacay_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_bacay))));
			helpGuideAdapter.add(new NamedValue(getString(R.string.guide_topic_xam_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_xam))));
			helpGuideAdapter.add(new NamedValue(getString(R.string.help_liengmautay_title), StringUtils.translate(getApplicationContext(), getString(R.string.help_liengmautay))));
			helpGuideAdapter.add(new NamedValue(getString(R.string.help_bacayga_title), StringUtils.translate(getApplicationContext(), getString(R.string.help_bacayga))));
			helpGuideAdapter.add(new NamedValue(getString(R.string.guide_topic_xam_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_xam))));
			// This placeholder text goes into guideContent before any item is picked. The same
			// guideContent and padding are passed to HelpItemClickListener.
			TextView first = new TextView(getApplicationContext());
			// -2 and -1 are WRAP_CONTENT and MATCH_PARENT, and -1 as the rule value is
			// RelativeLayout.TRUE.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -1);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			first.setLayoutParams(params);
			first.setTextColor(Color.parseColor("#FFFFFF"));
			first.setPadding(padding, padding, padding, padding);
			first.setText(getString(R.string.guide_firstline));
			guideContent.addView(first);
			guideLv.setAdapter(helpGuideAdapter);

			guideLv.setOnItemClickListener(new HelpItemClickListener(this, guideContent, helpGuideAdapter, padding));

			// Topics carry ids 1 to 8, and selectItem(0, false) sets the starting selection.
			topic.addItem(1, getString(R.string.feedback_thich_ibet));
			topic.addItem(2, getString(R.string.feedback_ghet_ibet));
			topic.addItem(3, getString(R.string.feedback_khong_chay));
			topic.addItem(4, getString(R.string.feedback_chay_loi));
			topic.addItem(5, getString(R.string.feedback_loi_nhieu));
			topic.addItem(6, getString(R.string.feedback_khong_download));
			topic.addItem(7, getString(R.string.feedback_cai_tien));
			topic.addItem(8, getString(R.string.feedback_khong_co));
			topic.selectItem(0, false);

			topic.setOnSelectListener(new SpinnerSelectionListener(this, topic));

			send.setOnClickListener(new SendClickListener(this, topic, feedbackContent));
			help_feedback.setOnClickListener(new FirstTabClickListener(this, content, helpFBLayout, help_guide, help_feedback, help_about));
			help_guide.setOnClickListener(new HelpTabSwitchListener(this, content, helpGuideLayout, help_guide, help_feedback, help_about, guideContent, helpGuideAdapter, padding));
			help_about.setOnClickListener(new ThirdTabClickListener(this, content, aboutBG, help_guide, help_feedback, help_about));
			// About is the opening tab: its view is the only child of content and only its header
			// gets the selected background.
			content.addView(aboutBG);
			help_about.setBackgroundResource(R.drawable.dialoghelp_title_selected);

			builder.setCustomView(rootView);
			builder.setOnCancelListener(new CancelClearAccountListener(this));
			// Cached in the field, so later calls skip the whole build.
			helpDialog = builder.buildLinearDialog();
		}
		helpDialog.show();
	}

	public final void showMessage(String message) {
		// The message dialog is built on the handler's thread, so callers on other threads can use
		// this.
		handler.post(new ShowLoginDialogRunnable(this, message));
	}

	public final void setLoading(boolean visible) {
		// runOnUiThread runs the runnable at once when already on the UI thread; otherwise it
		// queues it.
		runOnUiThread(new LoadingDialogRunnable(this, visible));
	}

	public final void goHome() {
		// Launches the home screen first, then disconnects the server, clears pending image loads
		// and network listeners, and empties the session before finishing.
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(home);
		ServerConnection.getInstance().disconnect();
		ImageCache.getInstance().clearPending();
		NotificationCenter.getInstance().clearListeners("NETWORK_NOTIFICATION");
		final MyApplication ui = (MyApplication) getApplication();
		ui.setSession("");
		finish();
	}

	public final void showDialog(String loadingMsg) {
		runOnUiThread(new ProgressDialogRunnable(this, loadingMsg));
	}

	protected void applyLanguage() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Falls back to "vi" when no language is saved. Updating the base context's resources
		// changes which strings later getString calls return.
		String language = prefs.getString(getString(R.string.pref_lang), "vi");
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so this slide replaces the default exit animation.
		overridePendingTransition(R.anim.android_push_right_in, R.anim.android_push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These values are static, so the length checks load each one once per process. Later
		// activities reuse what the first one read.
		if (BaseActivity.channel.length() == 0) {
			try {
				InputStream is = this.getResources().openRawResource(R.raw.channel);
				// The buffer is sized by available() and filled with one read, then decoded with
				// the platform's default charset.
				int size = is.available();
				byte[] buffer = new byte[size];
				is.read(buffer);
				BaseActivity.channel = new String(buffer);
			} catch (Exception e) {
				BaseActivity.channel = getString(R.string.channel);
			} finally {
				// finally also runs after the catch, so a read that fails or a file that is only
				// whitespace both end with R.string.channel.
				if (BaseActivity.channel.trim().length() == 0) {
					BaseActivity.channel = getString(R.string.channel);
				}
			}
		}

		if (BaseActivity.retail.length() == 0) {
			try {
				InputStream is = this.getResources().openRawResource(R.raw.retail);
				int size = is.available();
				byte[] buffer = new byte[size];
				is.read(buffer);
				BaseActivity.retail = new String(buffer);
			} catch (Exception e) {
				// Unlike the channel, retail has no fallback and stays empty when the read fails.
				BaseActivity.retail = "";
			}
		}

		if (ActivationManager.activationCode.length() == 0) {
			try {
				InputStream is = this.getResources().openRawResource(R.raw.activate);
				int size = is.available();
				byte[] buffer = new byte[size];
				is.read(buffer);
				ActivationManager.activationCode = new String(buffer);
			} catch (Exception e) {
				e.printStackTrace();
				// A failed read stores "-1" instead of leaving the code empty, so this block does
				// not run again in the same process.
				ActivationManager.activationCode = "-1";
			}
			Logger.debug("Active", ActivationManager.activationCode);
		}
		// Extra config loads only when one of the two flags is set. Channel must already be set
		// above because loadValue receives it.
		if (AppConfig.loadExtraConfig || AppConfig.loadExtraConfigAlt) {
			if (BaseActivity.extraConfig.length() == 0) {
				try {
					InputStream is = this.getResources().openRawResource(R.raw.app);
					int size = is.available();
					byte[] buffer = new byte[size];
					is.read(buffer);
					BaseActivity.extraConfig = new String(buffer);
				} catch (Exception e) {
					BaseActivity.extraConfig = "";
				}

				BaseActivity.extraConfig = StringUtils.loadValue(getString(R.string.default_folder_name), BaseActivity.channel, "app", BaseActivity.extraConfig);
			}
		}
		applyLanguage();
		// Each onCreate adds a new listener bound to this activity instance.
		ClientSession.getInstance().addPushListener(new LoginServerEventListener(this));
	}

	@Override
	protected void onDestroy() {
		// Dismissing keeps the cached dialog, so showHelpDialog can show it again.
		if (helpDialog != null && helpDialog.isShowing()) {
			helpDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (dialog != null)
			dialog.dismiss();
		if (secondaryDialog != null)
			secondaryDialog.dismiss();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.debug("BaseActivityBeforeLogin", "--------------------Flurry StartSession----------------------" + toString());
		com.flurry.android.t.b();
		com.flurry.android.t.a(this, "YOUR_FLURRY_API_KEY");
		com.flurry.android.t.c();
	}

	@Override
	protected void onStop() {
		if (helpDialog != null && helpDialog.isShowing()) {
			helpDialog.dismiss();
		}
		super.onStop();
		Logger.debug("BaseActivityBeforeLogin", "--------------------Flurry EndSession----------------------" + toString());
		com.flurry.android.t.a(this);
	}

	@Override
	public void startActivity(Intent intent) {
		// Every launch from a subclass gets the slide transition unless the caller overrides the
		// pending transition again afterwards.
		super.startActivity(intent);
		overridePendingTransition(R.anim.android_push_right_in, R.anim.android_push_left_out);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.android_push_right_in, R.anim.android_push_left_out);

	}
}
