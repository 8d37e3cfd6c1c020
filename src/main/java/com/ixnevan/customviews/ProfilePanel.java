/*
 * A profile panel that shows the user name in upper case and a circular avatar. setProfile asks
 * the shared ImageCache for the avatar bytes and passes it an observer built with this panel. It
 * falls back to a bundled drawable when the profile has no avatar or the bytes are missing or
 * cannot be decoded. Each bitmap shown goes through circleCrop.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ImageCache;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

import java.util.Observer;

public class ProfilePanel extends RelativeLayout {
	Handler handler = new Handler();
	ImageView avatar;
	/**
	 * This observer is passed to the image cache on every fetch.
	 */
	private Observer observer = new ProfileAvatarObserver(this);


	public ProfilePanel(Context context, AttributeSet attrs) {
		super(context, attrs);   
		inflateLayout();
		bindViews();
	}
	
	public ProfilePanel(Context context) {
		super(context);
		inflateLayout();
		bindViews();
	}
	
	private void inflateLayout() {
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.profilepanel, this);
	}

	private TextView username;

	private void bindViews() {
		username = (TextView) this.findViewById(R.id.profilepanel_username);
		avatar = (ImageView) this.findViewById(R.id.profilepanel_avatar);
	}

	/**
	 * Draws an opaque circle, then draws the source with SRC_IN, so only pixels inside the circle
	 * keep the source colour. The radius is half the width, so a 100x60 source gets a circle of
	 * radius 50 centred at (50,30), cut off by the 60-pixel height.
	 */
	public static Bitmap circleCrop(Bitmap source) {
		Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
        
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        
		paint.setAntiAlias(true);
		// The output starts fully transparent, so pixels outside the circle stay empty.
		canvas.drawARGB(0, 0, 0, 0);
		// Only this colour's opaque alpha matters, because SRC_IN keeps the source's own colours.
		paint.setColor(0xff424242);
		canvas.drawCircle(source.getWidth() / 2, source.getHeight() / 2, source.getWidth() / 2, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, rect, rect, paint);
        
		return output;
	}

	public final void applyTypeface() {
		username.setTypeface(MyApplication.boldTypeface);
	}
	
	public final void setProfile(ExpiringItem profile) {
		// profile.name must not be null.
		username.setText(profile.name.toUpperCase());

		if (profile.avatar != null && !profile.avatar.equals("")) {
			byte[] loadedBytes = ImageCache.getInstance().fetch(observer,
					profile.avatar);

			// decodeByteArray returns null for bytes it cannot decode, and that case also falls
			// through to the default avatar.
			Bitmap decoded = (loadedBytes != null && avatar != null) ? BitmapFactory.decodeByteArray(loadedBytes, 0,
					loadedBytes.length) : null;
			if (decoded != null) {
				Bitmap bitmap = circleCrop(decoded);
				avatar.setImageBitmap(bitmap);
			} else {
				Bitmap bitmap = BitmapFactory.decodeResource(getContext()
						.getResources(), R.drawable.avatar2013_xanh);
				
				if (bitmap != null && avatar != null) {
					bitmap = circleCrop(bitmap);
					avatar.setImageBitmap(bitmap);
				}
			}
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(getContext()
					.getResources(), R.drawable.avatar2013_xanh);
			
			if (bitmap != null && avatar != null) {
				bitmap = circleCrop(bitmap);
				avatar.setImageBitmap(bitmap);
			}
		}
	}
	
	public final void setHighlighted(boolean yes){
		if (yes) {
			findViewById(R.id.bg_profile_panel).setBackgroundResource(R.drawable.btn_bg_profile);
		} else {
			findViewById(R.id.bg_profile_panel).setBackgroundResource(R.drawable.bg_profile_btn);
		}
	}
}
