/*
 * Custom view for a user profile dialog. It inflates its layout into itself, finds its buttons,
 * texts, gift grid and achievement pager, and gives each clickable view a listener that receives
 * this panel. Callers set the host through attach or the four-argument constructor, then fill the
 * panel with showProfile, setGifts, updateMoney and updateProfile. updateMoney and updateProfile
 * post runnables to the view's queue, so replies from other threads reach the views on the UI
 * thread. reset clears the pages and shows loading, and dismiss hides the panel with an animation.
 */
package com.ixnevan.us.profile;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.PagerIndicator;
import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.games.GameActivity;
import com.ixnevan.object.ImageCache;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 		 - Xử lý hộp thoại thông tin user
 *
 */
public class ProfilePanelNew extends RelativeLayout {
	
	/**
	 * Null after the three single-context constructors until attach supplies it; initViews builds
	 * the pager adapter only when it is set.
	 */
	BaseActivity activity;
	ProfileListener panelListener;
	
	ProgressBarChipSilver loading;
	
	private ImageView avatar;
	private ImageView giftIcon;
	private ImageButton sendGiftButton;
	ImageButton makeFriendButton;
	PagerIndicator indicator;
	ViewPager achievementPager = null;
	AchievementPagerAdapter pagerAdapter;
	
	private TextView usernameText;
	private TextView chipGoldText;
	TextView chipSilverText;
	private TextView kickText;
	private TextView reportText;
	
	private GridView giftGrid;
	private ShopItemAdapter giftAdapter;
	
	String username = "";
	private ImageButton sendChipButton;
	private ImageButton notificationButton;
	private RelativeLayout parentLayout;
	private Button closeButton;
	private MyApplication app;
	
	public ProfilePanelNew(BaseActivity activity, ProfileListener listener, Application app,
			RelativeLayout parentLayout) {
		super(activity.getApplicationContext());
		this.activity = activity;
		this.panelListener = listener;
		this.app = (MyApplication) app;
		this.parentLayout = parentLayout;
		// Each constructor runs the same three steps in this order: views can only be found after
		// inflation, and listeners need those views.
		inflateLayout();
		initViews();
		bindListeners();
	}
	
	public ProfilePanelNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
        initViews();
        bindListeners();
	}
	
	public ProfilePanelNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        initViews();
        bindListeners();
    }
	
	public ProfilePanelNew(Context context) {
        super(context);
        inflateLayout();
        initViews();
        bindListeners();
    }
	
	/**
	 * 		 - Khởi tạo controller, GUI
	 * 
	 */
	private void initViews() {
		closeButton = (Button) findViewById(R.id.profile_closetop_btn);
		makeFriendButton = (ImageButton) findViewById(R.id.dialog_profile_make_friend_btn);
		sendChipButton = (ImageButton) findViewById(R.id.dialog_profile_send_chip_btn);
		// Sending chips starts disabled, and so does the report text below.
		sendChipButton.setEnabled(false);
		sendGiftButton = (ImageButton) findViewById(R.id.dialog_profile_send_gift_btn);
		notificationButton = (ImageButton) findViewById(R.id.dialog_profile_notification_btn);
		
		avatar = (ImageView) findViewById(R.id.profile_avatar);
		usernameText = (TextView) findViewById(R.id.profile_username);
		chipGoldText = (TextView) findViewById(R.id.profile_chipgold_txt);
		chipSilverText = (TextView) findViewById(R.id.profile_chipsilver_txt);
		indicator = (PagerIndicator) findViewById(R.id.profile_indicator);
		indicator.setVisibility(View.GONE);
		achievementPager = (ViewPager) findViewById(R.id.profile_achivement_viewpager);
		achievementPager.getOffscreenPageLimit();
		if (activity != null) {
			pagerAdapter = new AchievementPagerAdapter(activity.getSupportFragmentManager());
		}
		// May set a null adapter when there is no activity yet; attach replaces it.
		achievementPager.setAdapter(pagerAdapter);
		loading = (ProgressBarChipSilver) findViewById(R.id.profile_loading);
		kickText = (TextView) findViewById(R.id.profile_kick_txt);
		reportText = (TextView) findViewById(R.id.profile_report_txt);
		reportText.setEnabled(false);
		reportText.setClickable(false);
		
		// The banned section is shown only inside a game screen.
		if (activity != null && activity instanceof GameActivity) {
			findViewById(R.id.profile_banned_layout).setVisibility(View.VISIBLE);
		}
		
		giftGrid = (GridView) findViewById(R.id.profile_gift_grid);
		giftIcon = (ImageView) findViewById(R.id.profile_gift);
		giftAdapter = new ShopItemAdapter(getContext(), new ArrayList<ShopItem2>());
		giftGrid.setAdapter(giftAdapter);
		
		// Eight empty ShopItem2 entries fill the grid as placeholders until setGifts supplies real
		// ones.
		for (int i = 0; i < 8; ++i) {
			giftAdapter.add(new ShopItem2());
		}
		giftAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 		 - Bind các controller
	 * 
	 */
	private void bindListeners() {
		// Every listener gets this panel, so it can reach the panel's views and state.
		closeButton.setOnClickListener(new ToggleClickListener(this));
		achievementPager.setOnPageChangeListener(new PageChangeListener(this));
		notificationButton.setOnClickListener(new NotificationClickListener(this));
		avatar.setOnClickListener(new SecondaryClickListener(this));
		sendGiftButton.setOnClickListener(new PrimaryClickListener(this));
		makeFriendButton.setOnClickListener(new RefreshClickListener(this));
		kickText.setOnClickListener(new ActionClickListener(this));
	}

	/**
	 * Inflate layout
	 */
	private void inflateLayout() {
		final LayoutInflater layoutInflater
				= (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is added under this panel, so findViewById on the panel finds its views.
		layoutInflater.inflate(R.layout.dialog_profile_new, this, true);
	}
	
	/**
	 * 		 - Xóa toàn bộ dữ liệu chứa trên dialog
	 * 
	 */
	public final void reset() {
		// Empties the achievement pages and the pager's views and sets the indicator to zero
		// pages, then shows the animated loading bar.
		pagerAdapter.clearPages();
		achievementPager.removeAllViews();
		indicator.setPageCount(0);
		loading.setVisibility(View.VISIBLE);
		loading.setProgressAnimation();
	}

	/**
	 * 		 - Thiết lập số tiền
	 * 
	 * @param money số tiền
	 */
	public final void updateMoney(long money) {
		// Posted to the view's queue so a network callback can call this from any thread;
		// BalanceRunnable applies the amount on the UI thread.
		post(new BalanceRunnable(this, money));
	}

	/**
	 * 		 - Thiết lập Avatar
	 * 
	 * @param avatar Bitmap có avatar
	 */
	public final void setAvatar(Bitmap avatar) {
		this.avatar.setImageBitmap(avatar);
	}

	/**
	 * 		 - Tự động gán các activity hiện dialog, màn hình hiện tại
	 * 
	 * @param activity activity hiện ra dialog
	 * @param app Application hiện tại
	 * @param parentLayout RelativeLayout của màn hình hiện dialog
	 */
	public final void attach(BaseActivity activity, Application app, RelativeLayout parentLayout) {
		this.activity = activity;
		if (this.activity != null) {
			// The adapter is rebuilt on the new activity's fragment manager, so its fragments
			// belong to the current host.
			pagerAdapter = new AchievementPagerAdapter(this.activity.getSupportFragmentManager());
			achievementPager.setAdapter(pagerAdapter);
		}
		this.app = (MyApplication) app;
		this.parentLayout = parentLayout;
	}
	
	/**
	 * 		 - Thiết lập Listener xử lý
	 * 
	 * @param listener ProfileListener
	 */
	public final void setListener(ProfileListener listener) {
		this.panelListener = listener;
	}

	/**
	 *		 - Hiển thị thông tin profile và hiển thị cho user xem
	 *
	 * @param username tên user cần xem thông tin
	 * @param money số tiền hiện có
	 * @param url chi tiết về avatar user
	 */
	public final void showProfile(String username, long money, String url) {
		this.username = username;
		
		// Needs app set by attach or the four-argument constructor. Viewing one's own profile
		// enables avatar editing and hides reporting and befriending, and another user's profile
		// does the reverse.
		if (username.equals(app.getCurrentUser().name)) {
			makeFriendButton.setEnabled(false);
			avatar.setClickable(true);
			findViewById(R.id.profile_avatar_edit).setVisibility(View.VISIBLE);
			reportText.setVisibility(View.GONE);
		} else {
			makeFriendButton.setEnabled(true);
			avatar.setClickable(false);
			findViewById(R.id.profile_avatar_edit).setVisibility(View.GONE);
			reportText.setVisibility(View.VISIBLE);
		}
		
		usernameText.setText(username);
		chipGoldText.setText("0");
		// -1 means the amount is unknown and leaves the text blank; 1234567 shows as "$1,234,567".
		if (money != -1) {
			DecimalFormat fmt = new DecimalFormat("###,###");
			String content = fmt.format(money);
			chipSilverText.setText("$" + content);
		} else {
			chipSilverText.setText("");
		}
		
		// The avatar comes from the image cache keyed by url, with the default drawable when
		// nothing is cached. Running out of memory while decoding leaves the current image in
		// place.
		byte[] avatarData = ImageCache.getInstance().get(url);
		try {
			if (avatarData != null) {
				avatar.setImageBitmap(BitmapFactory.decodeByteArray(avatarData, 0, avatarData.length));
			} else {
				avatar.setImageDrawable(getContext().getResources().getDrawable(R.drawable.avatar2013_xanh));
			}
		} catch (OutOfMemoryError ex) {
		}
	}
	
	/**
	 *		 - Thiết lập danh sách quà
	 *
	 * @param gifts danh sách quà
	 */
	public final void setGifts(JSONArray gifts) {
		try {
			giftAdapter.clear();
			// A JSONException partway through stops filling and skips the refresh, leaving only
			// the entries added so far.
			for (int i = 0; i < gifts.length(); ++i) {
				giftAdapter.add(new ShopItem2(gifts.getJSONObject(i)));
			}
			// Pads the grid to at least eight cells: 3 gifts get 5 placeholders, and 10 gifts get
			// none.
			if (giftAdapter.getCount() < 8) {
				for (int i = 0, loop = 8 - giftAdapter.getCount(); i < loop; ++i) {
					giftAdapter.add(new ShopItem2());
				}
			}
			giftAdapter.notifyDataSetChanged();
		} catch (JSONException ex) {
		}
	}

	/**
	 *		 -  Thiết lập thông tin profile cho user
	 *
	 * @param item JSONObject thông tin profile
	 * @param token giá trị đi kèm dữ liệu profile
	 */
	public final void updateProfile(JSONObject item, String token) {
		// The token is the tag from ProfileInfoCallback; ItemsRunnable applies the item on the UI
		// thread.
		post(new ItemsRunnable(this, token, item));
	}
	
	/**
	 * 		 - Thiết lập cho phép user kích thành viên
	 * 
	 * @param visible có cho phép kích hay không?
	 */
	public final void setKickVisible(boolean visible) {
		// Hidden kick text is also disabled, so it cannot be clicked while gone.
		this.kickText.setEnabled(visible);
		if (visible) {
			this.kickText.setVisibility(View.VISIBLE);
		} else {
			this.kickText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 		 - Khóa chức năng xử lý avatar
	 * 
	 */
	public final void disableAvatarEdit() {
		avatar.setClickable(false);
		findViewById(R.id.profile_avatar_edit).setVisibility(View.GONE);
	}

	/**
	 * 		 - Ẩn Dialog
	 * 
	 */
	public final void dismiss() {
		// Without a parent layout, the panel is left as it is.
		if (parentLayout != null)  {
			setVisibility(View.GONE);
			startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_dismiss));
		}
	}
}
