/*
 * Drives a lobby screen's avatar update, profile panel, cash panel and purchase follow-ups. An
 * avatar image comes from the gallery, the custom camera or the system camera. It is then cropped,
 * either by a crop activity or by an in-place centre-square scale, and saved by
 * SaveImageToMemoryTask. After that an upload URL is requested, the file is uploaded, and the
 * resulting link is sent to the server. The avatarUri field is shared by every step of that chain.
 * Activity results are routed by request code in onActivityResult, and server packets are deferred
 * through the handler.
 */
package com.ixnevan.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixnevan.customviews.ButtonBack;
import com.ixnevan.customviews.ButtonDialogBuilder;
import com.ixnevan.customviews.ButtonVip;
import com.ixnevan.customviews.ProfilePanel;
import com.ixnevan.customviews.UserCashPanel;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.net.http.SocialRequest;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ShopItem;
import com.ixnevan.us.profile.ContentCallback;
import com.ixnevan.us.profile.ProfileInfoCallback;
import com.ixnevan.us.profile.ProfilePanelNew;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.CryptoUtil;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.camera.CameraCaptureActivity;
import com.ixnevan.utils.camera.crop.CropAppAdapter;
import com.ixnevan.utils.camera.crop.CropAppInfo;
import com.ixnevan.utils.upload.ImageUploadTask;
import com.ixnevan.utils.upload.UploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base activity for lobby screens: profile, cash panel, friends and avatar update.
 */
public abstract class BaseLobby extends BaseActivity {
	/**
	 * Profile panel view.
	 */
	protected ProfilePanel profilePanel;
	/**
	 * Cash panel view.
	 */
	protected UserCashPanel cashPanel;
	/**
	 * Uri of the avatar image.
	 */
	Uri avatarUri;
	/**
	 * VIP button
	 */
	protected ButtonVip vipButton;

	/**
	 * Back button
	 */
	protected ButtonBack backButton;
	/**
	 * Created lazily by showProfilePanel; requestAssetsInfo and requestArchiveInfo pass it to
	 * their callbacks, so it must exist before those run.
	 */
	ProfilePanelNew profilePanelNew;
	/**
	 * Assigned in autoLogin; guestLogin dereferences it, so autoLogin must run first.
	 */
	protected Button friendsButton;
	/**
	 * Looked up in autoLogin; showProfilePanel attaches the profile panel only when this is
	 * non-null.
	 */
	protected RelativeLayout rootLayout;
	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
	 */
	protected BroadcastReceiver languageReceiver = new LobbyReceiver(this);

	@Override
	protected final Dialog createExtraDialog() {
		// Builds the avatar source chooser: a footer notice, a gallery button, an optional camera
		// button and a close button.
		ButtonDialogBuilder builder = new ButtonDialogBuilder(this);
		builder.setFooter(getString(R.string.update_avatar_notice_message));
		builder.addGreenButton(getString(R.string.dialog_editavatar_select_from_gallery), new PickImageClickListener(this));
		//taking a photo is not offered in restricted mode
		if(!AppConfig.restrictedMode){
			builder.addGreenButton(getString(R.string.dialog_editavatar_take_a_photo), new CameraChoiceListener(this));
		}
		builder.addBlackButton(getString(R.string.general_close), new CancelDialogListener(this));
		return builder.build();
	}

	/**
	 * Open the custom camera to take a photo.
	 */
	void takeAPhoto(){
		// Uses the same request code 9001 as captureWithSystemCamera, so onActivityResult treats
		// both cameras alike and prefers the custom camera's output extra.
		startActivityForResult(new Intent(getApplicationContext(), CameraCaptureActivity.class), 9001);
	}

	/**
	 * Open the system camera, writing the photo to external storage.
	 */
	void captureWithSystemCamera(){
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The target file is remembered before launch so that the 9001 result can fall back to it
		// when the result intent carries no uri; the millisecond timestamp gives each capture its
		// own file name.
		avatarUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
				"img" + System.currentTimeMillis() + ".jpg"));
		intent.putExtra("output", avatarUri);
		startActivityForResult(intent, 9001);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes started here: 9001 by both camera methods, 9002 by cropImage, 9003 by
		// openPreferences and 10000 by goToLogin.
		switch (requestCode) {
		case 9002:
			switch(resultCode){
			case RESULT_OK:
				//Get the cropped image
				SaveImageToMemoryTask saveImageToMemory = new SaveImageToMemoryTask(this, (byte) 0);
				// Code 9002 is the crop result; cropImage asks for return-data, so the cropped
				// bitmap arrives in the "data" extra and is saved with state 0.
				saveImageToMemory.setState(0);
				saveImageToMemory.execute((Bitmap)data.getExtras().getParcelable("data"));
				Logger.debug("BaseActivity", "Start SaveImageToMemoryTask");
				break;
			default:
				break;
			}
			break;
		// Result that may carry either a bitmap extra or a uri. A non-null intent without a uri is
		// treated as a bitmap and saved with state 1 plus the result code. If that extra is
		// missing or is not a Bitmap, a toast and dialog -5 are shown.
		case 9000:
			//the image came back as a bitmap instead of a uri
			if (data != null && data.getData() == null && resultCode == RESULT_OK) {
				Logger.debug("BaseActivity", Logger.describe(data));
				if (data.hasExtra("data")) {
					Parcelable parcelable = data.getParcelableExtra("data");
					if (parcelable instanceof Bitmap) {
						SaveImageToMemoryTask saveImageToMemory = new SaveImageToMemoryTask(this, (byte) 0);
						saveImageToMemory.setState(1);
						saveImageToMemory.setResultCode(resultCode);
						saveImageToMemory.execute((Bitmap) parcelable);
						break;
					}
					Logger.debug("BaseActivity", "onActivityResult: Data is not Bitmap");
					createReconnectDialog("onActivityResult: Data is not Bitmap");
					showDialogById(-5);
					break;
				}
				Logger.debug("BaseActivity", "onActivityResult: Data doesnt has extra data");
				createReconnectDialog("onActivityResult: Data doesnt has extra data");
				showDialogById(-5);
				break;
			}
			// Reached only when the bitmap branch did not apply, that is when the intent is null,
			// has a uri, or the result was not OK. A null intent with OK shows the error;
			// otherwise the uri goes to cropImage.
			switch (resultCode) {
			case RESULT_OK:
				if(data == null){
					Logger.debug("BaseActivity", "onActivityResult: Data is null");
					createReconnectDialog("onActivityResult: Data is null");
					showDialogById(-5);
				} else {
					cropImage(data.getData());
				}
				break;
			default:
				break;
			}
			break;
		case 9001:
			switch(resultCode){
			case RESULT_OK:
				Uri imageUri = null;
				// The custom camera's output extra is read only when the intent also has a uri; in
				// every other case imageUri stays null and the remembered file is used.
				if (data != null && data.getData() != null && resultCode == RESULT_OK) {
					Logger.debug("BaseActivity", Logger.describe(data));
					if(data.hasExtra("com.jdoe.camera.CameraActivity.EXTRA_OUTPUT")){
						imageUri = data.getParcelableExtra("com.jdoe.camera.CameraActivity.EXTRA_OUTPUT");
					}
				} 
				if(imageUri == null){
					//Use avatar uri if cannot take image Uri.
					imageUri = avatarUri;
				}
				// If both sources are null, cropImage shows the toast and dialog -5 itself.
				cropImage(imageUri);
				break;
			default:
				break;
			}
			break;
		case 9003:
			switch (resultCode) {
			case RESULT_OK:
				// The preferences screen signals logout through a boolean extra; without it
				// nothing happens.
				if(data.getBooleanExtra("com.ixnevan.preferences.logout", false)){
					logoutAndFallback();
				} 
				break;
			default:
				break;
			}
			break;
			case 10000:
			if(resultCode == RESULT_OK && data != null){
				// The default is true, so an OK result whose extra is missing still counts as a
				// successful purchase and triggers the request.
				if(data.getBooleanExtra("com.ixnevan.buychipselectmethod.result_ok", true)){
					SocialRequest.sendEmpty(new LobbyCallback(this));
				}
			}
			break;
			case 700:
				try {
					if (resultCode == RESULT_OK) {
						// The shop item is sent only when recipients are present; a JSONException
						// while building the request is only printed.
						if (data.hasExtra("com.ixnevan.us.ShopActivity.EXTRA_TO")) {
							ShopItem item = data.getParcelableExtra("com.ixnevan.us.ShopActivity.EXTRA_SHOPITEM");
							ServerRequests.sendShopItemRequest(item, data.getStringArrayExtra("com.ixnevan.us.ShopActivity.EXTRA_TO"), new MoneyUpdateCallback(this));
						} 
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// Reached only for request codes not listed above; for those, a non-OK result discards
			// the pending avatar uri.
			default:
				//Common handling for all requestcode
				if (resultCode != RESULT_OK) {
					avatarUri = null;
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//listen for language changes
		registerReceiver(languageReceiver, new IntentFilter("com.ixnevan.us.PrefenrecesActivity.ACTION_CHANGE_LANGUAGE"), RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that was never registered throws, so this depends on onCreate
		// having completed its registration.
		unregisterReceiver(languageReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// Panels are refreshed on every start, whether or not the server is connected.
		refreshUserInfo();
		
		//Request marketing status
		if (ServerConnection.getInstance().isConnected()) {
			// DEFAULT_ID is static, so it is shared by all lobby screens. Setting it to
			// STATE_NORMAL before sending makes the marketing request go out at most once while it
			// stays in that state, and not once per screen.
			if (UserCashPanel.DEFAULT_ID == UserCashPanel.NO_VALUE) {
				UserCashPanel.DEFAULT_ID = UserCashPanel.STATE_NORMAL;
				MarketingCallback callback = new MarketingCallback(this);
				try {
					ApiClient.sendPath("http://api.example:8088/cf/Marketing", new JSONObject(), null, callback);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Checked on every connected start, so a highlighted state set earlier by the
			// marketing callback reaches each lobby that starts later.
			if (UserCashPanel.DEFAULT_ID == UserCashPanel.STATE_HIGHLIGHT) {	
				onAvatarStateChanged(true);
			}
		}
	}

	@Override
	public void onResponse(JsonObjectPacket response) throws JSONException {
		// The packet is handled later through the handler rather than on the calling thread.
		handler.post(new LobbyResponseRunnable(this, response));
	}

	/**
	 * Called when the marketing state is highlighted. Empty by default.
	 */
	protected void onAvatarStateChanged(boolean vip) {
	}

	/**
	 * Open the card provider screen to buy chips.
	 */
	protected final void goToLogin() {
		// Request code 10000 routes the result to the purchase branch of onActivityResult.
		Intent i = new Intent(getApplicationContext(), BuyChipSelectCardProviderActivity.class);
		startActivityForResult(i, 10000);
		overridePendingTransition(R.anim.push_bottom_in, R.anim.fade_out);
	}

	@Override
	public void setContentView(int id) {
		super.setContentView(id);
		// Runs after every layout change, so subclasses get the background without calling
		// applyBackground themselves.
		applyBackground();
	}

	/**
	 * Show profile panel view (my/user info).
	 */
	public final void showProfilePanel() {
		// The panel is built once and reused; later calls only refresh its profile data and show
		// it again.
		if (profilePanelNew == null) {
			profilePanelNew = new ProfilePanelNew(this, null, getApplication(), rootLayout);
			profilePanelNew.setOnClickListener(new ProfilePanelNewClickListener(this));
			profilePanelNew.setListener(new ProfilePanelCloseListener(this));
			profilePanelNew.showProfile(app.getCurrentUser().name, app.getCurrentUser().money, app.getCurrentUser().avatar);
		}
		profilePanelNew.showProfile(app.getCurrentUser().name, app.getCurrentUser().money, app.getCurrentUser().avatar);
		profilePanelNew.setVisibility(View.VISIBLE);
		profilePanelNew.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_show));
		// The panel is attached only the first time, when rootLayout has no such child yet; a null
		// rootLayout leaves it unattached.
		if (rootLayout != null && rootLayout.indexOfChild(profilePanelNew) == -1) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
			rootLayout.removeView(profilePanelNew);
			rootLayout.addView(profilePanelNew, params);
		}
		// The panel is reset, and a loader thread is started, on every show, so the data is
		// reloaded each time the panel opens.
		profilePanelNew.reset();
		new ProfileLoaderThread(this).start();

	}

	/**
	 * Request assets info of the current user for the profile panel.
	 */
	void requestAssetsInfo() {
		try {
			// The callback writes into profilePanelNew, which is null unless showProfilePanel has
			// run.
			ApiClient.requestAssetsInfo(app.getCurrentUser().name, new ContentCallback(profilePanelNew, this));
		} catch (JSONException e) {
			Logger.error("BaseActivityOutGame_JDOE", "Error@requestAssetsInfo:" + e.getMessage(), e);
		}
	}

	/**
	 * Request archive info of the current user for the profile panel.
	 */
	void requestArchiveInfo() {
		try {
			ApiClient.requestArchiveInfo(app.getCurrentUser().name, new ProfileInfoCallback(profilePanelNew));
		} catch (JSONException e) {
			Logger.error("BaseActivityOutGame_JDOE", "Error@requestArchiveInfo:" + e.getMessage(), e);
		}
	}
	
	/**
	 * Open preferences UI.
	 */
	protected final void openPreferences(){
		Intent i = new Intent(getApplicationContext(), PreferencesActivity.class);
		// Request code 9003 routes the result to the logout check in onActivityResult.
		startActivityForResult(i, 9003);
		overridePendingTransition(R.anim.push_bottom_in, R.anim.fade_out);
	}
	/**
	 * Hook for subclasses. Empty by default.
	 */
	protected void onLobbyReady(){
	}
	/**
	 * Open Friend list screen.
	 */
	protected final void openFriendList(){
		Intent i = new Intent(getApplicationContext(), ContactActivity.class);
		// Mode 0 is passed to the contact screen; the screen is started without expecting a
		// result.
		i.putExtra("com.ixnevan.friendlistactivity.mode", 0);
		startActivity(i);
		overridePendingTransition(R.anim.push_bottom_in, R.anim.fade_out);
	}

	/**
	 * Find the common lobby views.
	 */
	public void autoLogin() {
		// Only finds views; guestLogin relies on the buttons found here.
		rootLayout = (RelativeLayout) findViewById(R.id.activity_root);
		friendsButton = (Button) findViewById(R.id.friends);
		backButton = (ButtonBack) findViewById(R.id.btn_base_back);
	}
	/**
	 * Set click listeners of the common lobby views.
	 */
	public void guestLogin() {
		// Every view used here must already be assigned. profilePanel, cashPanel and vipButton are
		// not set in this class.
		friendsButton.setOnClickListener(new FriendsClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		profilePanel.setOnClickListener(new ProfilePanelClickListener(this));
		cashPanel.setOnClickListener(new CashPanelClickListener(this));
		vipButton.setOnClickListener(new VipButtonClickListener(this));
	}

	/**
	 * Crop the selected image, or scale it directly when no crop app exists.
	 */
	void cropImage(Uri dataUri) {
		try {
			// A null uri falls back to avatarUri. The toast is shown either way, and dialog -5 is
			// added only when both are null.
			if (dataUri == null) {
				createReconnectDialog("executeSelectImageAndDeliverToCrop: dataUri null");
				if(avatarUri == null){
					createReconnectDialog("Return because data null in executeSelectImageAndDeliverToCrop");
					showDialogById(-5);
					return;
				} 
				dataUri = avatarUri;
			}
			ArrayList<CropAppInfo> samples = new ArrayList<CropAppInfo>();
			Intent cropIntent = new Intent("com.android.camera.action.CROP");
			cropIntent.setType("image/*");
			// The number of activities that can handle the crop intent decides the path: zero
			// means crop in place, one means launch it directly, and more means let the user
			// choose.
			List<ResolveInfo> list = getPackageManager().queryIntentActivities(cropIntent, 0);
			int size = list.size();
			if (size == 0) {
				// The uri is treated as a local file path, which holds for the file uris made by
				// captureWithSystemCamera and onAvatarSaved.
				Bitmap bitmap = BitmapFactory.decodeFile(dataUri.getPath());
				int outWidth = getResources().getInteger(R.integer.avatar_size);
				int outHeight = getResources().getInteger(R.integer.avatar_size);
				// With a square target, the centre square of the image is cut first. For example,
				// 800x600 gives x offset 400-300=100, with 600x600 taken from x 100 to 700.
				if(outWidth == outHeight){
					int width = bitmap.getWidth();
					int height = bitmap.getHeight();
					if(width > height){
						bitmap = Bitmap.createBitmap(bitmap, width / 2 - height / 2, 0, height, height);
					} else {
						bitmap = Bitmap.createBitmap(bitmap, 0 , height / 2 - width / 2, width, width);
					}
				}
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				// Both factors are then made equal, so the aspect ratio is kept. For example, a
				// 600x600 bitmap with an avatar size of 200 scales by 200/600, about 0.333, giving
				// 200x200.
				float scaleWidth = ((float) outWidth) / width;
				float scaleHeight = ((float) outHeight) / height;
				if (outWidth == 0) {
					scaleWidth = scaleHeight;
				} else {
					scaleHeight = scaleWidth;
				}
				// CREATE A MATRIX FOR THE MANIPULATION
				Matrix matrix = new Matrix();
				// RESIZE THE BIT MAP
				matrix.postScale(scaleWidth, scaleHeight);
				// "RECREATE" THE NEW BITMAP
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
				//start to save image to disk
				SaveImageToMemoryTask saveImageToMemory = new SaveImageToMemoryTask(this, (byte) 0);
				// State 0 is the same mode the 9002 crop result uses, so the in-place crop and the
				// crop app both end in the same save step.
				saveImageToMemory.setState(0);
				saveImageToMemory.execute(resizedBitmap);
			} else {
				// A square crop at the avatar size is requested, with the bitmap returned inline;
				// onActivityResult reads that inline bitmap for request code 9002.
				cropIntent.setData(dataUri);
				cropIntent.putExtra("outputX", getResources().getInteger(R.integer.avatar_size));
				cropIntent.putExtra("outputY", getResources().getInteger(R.integer.avatar_size));
				cropIntent.putExtra("aspectX", 1);
				cropIntent.putExtra("aspectY", 1);
				cropIntent.putExtra("scale", true);
				cropIntent.putExtra("return-data", true);
				// With a single crop app there is no chooser; its component is set explicitly and
				// it is started with 9002.
				if (size == 1) {
					Intent cropAppIntent = new Intent(cropIntent);
					ResolveInfo res = list.get(0);
					cropAppIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
					startActivityForResult(cropAppIntent, 9002);
				} else {
					// Each entry gets its own copy of the crop intent aimed at one app, so the
					// chosen entry can be launched as it is.
					for (ResolveInfo res : list) {
						CropAppInfo info = new CropAppInfo();
						info.label = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
						info.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
						info.intent = new Intent(cropIntent);
						info.intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
						samples.add(info);
					}

					CropAppAdapter adapter = new CropAppAdapter(getApplicationContext(), samples);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(getString(R.string.update_avatar_choose_crop_title));
					builder.setAdapter(adapter, new CropAppChooserClickListener(this, samples));
					// The uri is passed to the cancel listener so that dismissing the chooser
					// still has the image to work with.
					builder.setOnCancelListener(new CropChooserCancelListener(this, dataUri));
					AlertDialog alert = builder.create();
					alert.show();
				}
				Logger.debug("BaseActivity", "StartActivityForResult CROP");
			}
		} catch (Exception e) {
			// Any failure here, including a file that cannot be decoded or resolved, ends with a
			// toast and dialog -5 rather than a crash.
			Logger.error("BaseActivity", "Error@executeSelectImageAndDeliverToCrop:" + e.getMessage(), e);
			createReconnectDialog("executeSelectImageAndDeliverToCrop:" + Logger.stackTrace(e));
			//Return because crop action is invalid
			showDialogById(-5);
		}
	}

	/**
	 * Show the message as a long toast.
	 */
	private void createReconnectDialog(String msg){
		// Despite its name, this only shows the message as a long toast; the callers show dialog
		// -5 separately.
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

	}
	/**
	 * Update UI with user info.
	 */
	void refreshUserInfo() {
		try {
			// Without a current user the panels keep their old values; exceptions are logged so
			// onStart continues.
			if (app.getCurrentUser() != null) {
				profilePanel.setProfile(app.getCurrentUser());
				cashPanel.setChips(app.getCurrentUser());
			} 
		} catch (Exception e) {
			Logger.error(getClass().getName(), "Error@onStart:" + e.getMessage(), e);
		}
	}

	/**
	 * Store the new money value and refresh the user info.
	 */
	void onMoneyChanged(long money) {
		// The cash is stored first, so the refresh reads the new value.
		app.setCash(money);
		refreshUserInfo();
	}

	/**
	 * Handle the server result of sending feedback.
	 * @param result Response data
	 */
	void handleFeedbackResult(JsonObjectPacket result) {
		try {
			JSONArray messages;
			// "ok" wins over "error"; only success dismisses the help dialog, and a packet with
			// neither key is ignored silently.
			if (result.hasKey("ok")) {
				messages = result.getJsonArray("ok");
				if (helpDialog != null) {
					helpDialog.dismiss();
					helpDialog = null;
				}
			} else {
				if (!result.hasKey("error")) {
					return;
				}
				messages = result.getJsonArray("error");
			}
			// Only the first message is shown; an empty array throws, and the exception is caught
			// and logged below.
			String message = messages.getString(0);
			handler.post(new FeedbackResultRunnable(this, message));
		} catch (Exception e) {
			Logger.error("BaseActivity", "Error@executeSendFeedbackResult:" + e.getMessage(), e);
		}
	}

	/**
	 * Remember the saved avatar file and request the upload url.
	 * @param path Path of the saved avatar image
	 */
	void onAvatarSaved(String path) {
		handler.post(new AvatarSavedRunnable(this));
		// handleUploadResult reads the path from this field, so it must be set before the upload
		// URL answer arrives.
		avatarUri = Uri.fromFile(new File(path));
		try {
			// The answer comes through sessionListener; a failure to build the request shows a
			// toast and dialog -5.
			ServerRequests.requestUploadAvatarUrl(sessionListener);
		} catch (JSONException e) {
			Logger.error("BaseActivity", "Error@getUploadAvatarUrl:" + e.getMessage(), e);
			createReconnectDialog("getUploadAvatarUrl:" + Logger.stackTrace(e));
			showDialogById(-5);
		}
	}

	/**
	 * Handle the answer of the upload server and send the new avatar link.
	 * @param response Raw response, null when the upload failed
	 */
	void handleUploadAvatarResult(String response) {
		try {
			// A null response means the upload itself failed, and that is reported through the
			// handler.
			if (response == null) {
				handler.post(new UploadFailedRunnable(this));
			} else {
				JSONObject object = new JSONObject(response);
				// Only err_code 0 continues; any other code shows dialog -5.
				switch (object.getInt("err_code")) {
				case 0: {
					String url = object.getString("url");
					String avatarUrl = CryptoUtil.resolveUrl(getApplicationContext(), url);
					Logger.debug("BaseActivity", "executeUploadResult: " + avatarUrl);
					String avatarLink = "link:///" + avatarUrl;
					Logger.debug("BaseActivity", "Upload url successfully: " + avatarLink);
					ServerRequests.sendAvatarRequest(sessionListener, avatarLink);
					break;
				}
				default:
					showDialogById(-5);
					Logger.debug("BaseActivity", "executeGetUploadResult: failed");
					break;
				}
			}
		} catch (JSONException e) {
			Logger.error("BaseActivity", "Error@executeUploadResult#JSONException:" + e.getMessage(), e);
			createReconnectDialog("ExecuteUploadResult:" + Logger.stackTrace(e));
			showDialogById(-5);
		}
	}

	/**
	 * Handle result from server after upload actor image.
	 * @param data Response data
	 */
	protected final void handleUpdateAvatarResult(JsonObjectPacket data) {
		try {
			// Code 0 updates the UI through the handler with the whole packet; any other code
			// shows the server's "msg" text.
			switch (data.getInt("code")) {
			case 0:
				//Update GUI
				handler.post(new UpdateAvatarRunnable(this, data));
				break;
			default:
				showErrorMessage(data.getString("msg"), -1);
			}
		} catch (Exception e) {
			Logger.error("BaseActivity", "Error@executeUpdateAvatarResult:" + e.getMessage(), e);
		}
	}
	/**
	 * Process receive UploadResult and start uploading the avatar file.
	 * @param data
	 * @throws JSONException 
	 */
	protected final void handleUploadResult(JsonObjectPacket data) throws JSONException {
		// Any code other than 0 is only logged, and no upload starts.
		switch (data.getInt("code")) {
		case 0:
			//get urlToImageRealServer
			JSONObject data2 = data.getJsonObject("data");
			String urlToAvatarRealServer = data2.getString("url");
			urlToAvatarRealServer = CryptoUtil.resolveUrl(getApplicationContext(), urlToAvatarRealServer);
			Logger.debug("BaseActivity", "executeGetUploadResult: " + urlToAvatarRealServer);
			// avatarUri must be non-null here; it is read outside the inner try, so a failure
			// would propagate to the caller.
			String path = avatarUri.getPath();
			//start upload to real server
			Logger.debug("BaseActivityOutGame_JDOE", "UploadAvatar - start upload to " + urlToAvatarRealServer);
			handler.post(new UploadStartRunnable(this));
			try {
				// Building the task, preparing it or starting it may fail; any such failure shows
				// a toast and dialog -5 and leaves no upload running.
				UploadTask task = new UploadTask(urlToAvatarRealServer);
				ImageUploadTask asyncTask = new ImageUploadTask();
				asyncTask.setFilePath(path);
				//Set listener to receive upload result
				asyncTask.setListener(new UploadAvatarListener(this, (byte) 0));
				asyncTask.prepare();
				//Start upload file to real server
				asyncTask.execute(task);
			} catch (Exception e) {
				Logger.error("BaseActivity", "Error@save:" + e.getMessage(), e);
				createReconnectDialog("uploadAvatar:"+ Logger.stackTrace(e));
				showDialogById(-5);
			}
			break;
		default:
			Logger.debug("BaseActivity", "executeGetUploadResult: error");
			break;
		}
	}
}
