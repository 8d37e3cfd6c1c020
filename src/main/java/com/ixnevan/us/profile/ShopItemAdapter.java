/*
 * Fills shop list rows and reuses row views through a holder kept in each view's tag. Each row is
 * reset to a blank state, tagged with its image URL, and asks the image cache for bytes. Cached
 * bytes are decoded at once, and the ImageObserver handed to the cache lets a later download be
 * posted back through the shared handler.
 */
package com.ixnevan.us.profile;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevan.object.ImageCache;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.List;

public final class ShopItemAdapter extends ArrayAdapter<ShopItem2> {
	public ShopItemAdapter(Context context, List<ShopItem2> objects) {
		super(context, R.layout.shopitem_item, objects);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private LayoutInflater inflater;

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShopViewHolder holder;

		if (convertView == null) {
			holder = new ShopViewHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.shopitem_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.coin = (TextView) convertView.findViewById(R.id.coin);
			convertView.setTag(holder);
		} else {
			holder = (ShopViewHolder) convertView.getTag();
		}

		ShopItem2 item = getItem(position);
		// Recycled rows keep the previous item's text and image, so every field is cleared before
		// it is filled.
		holder.title.setVisibility(View.GONE);
		holder.coin.setText("");
		holder.coin.setCompoundDrawables(null, null, null, null);
		holder.icon.setImageResource(R.drawable.blank);
		// The URL tag lets a late download check that this row still shows the same item.
		holder.icon.setTag(item.urlLarge);

		// A coin value of zero or below leaves the text empty.
		if (item.coin > 0) {
			holder.coin.setText("" + item.coin);
		}

		holder.coin
				.setCompoundDrawablePadding(getContext().getResources()
						.getDimensionPixelOffset(R.dimen.dimen5));

		if (item.urlLarge != null && !item.urlLarge.equals("")) {
			ImageCache imageCache = ImageCache.getInstance();
			byte[] data = imageCache.fetch(new ImageObserver(this, holder, item.urlLarge),
					item.urlLarge);

			if (data != null) {
				try {
					holder.icon.setImageBitmap(BitmapFactory.decodeByteArray(
							data, 0, data.length));
				} catch (java.lang.OutOfMemoryError e) {
					Logger.log("OUT OF MEMORY:  " + item.urlLarge + " "
							+ data.length);
					e.printStackTrace();
				}
			}
		}

		return convertView;
	}

	/**
	 * Created on the thread that builds the adapter, so the runnables ImageObserver posts run on
	 * that thread's looper.
	 */
	Handler handler = new Handler();
}
