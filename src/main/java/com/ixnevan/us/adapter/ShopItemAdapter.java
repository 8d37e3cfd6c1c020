/*
 * Binds ShopItem rows, reusing views through ShopItemViewHolder, to show each item's name, its
 * coin price and an icon loaded through ImageCache. The icon view is tagged with the item's large
 * URL, so ShopIconSetter paints a late bitmap only while the row still shows that URL. The
 * handler, bound to the thread that builds the adapter, carries those callbacks.
 */
package com.ixnevan.us.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevan.object.ImageCache;
import com.ixnevan.object.ShopItem;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.List;

public final class ShopItemAdapter extends ArrayAdapter<ShopItem> {

	Handler handler = new Handler();
	private LayoutInflater inflater;

	public ShopItemAdapter(final Context context, final List<ShopItem> items) {
		super(context, R.layout.shopitem_item, items);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(final int position, View v, final ViewGroup prnt) {
		ShopItemViewHolder holder;
		if (v == null) {
			holder = new ShopItemViewHolder(this);
			v = inflater.inflate(R.layout.shopitem_item, null);
			holder.title = (TextView) v.findViewById(R.id.title);
			holder.icon = (ImageView) v.findViewById(R.id.icon);
			holder.coin = (TextView) v.findViewById(R.id.coin);
			v.setTag(holder);
		} else
			holder = (ShopItemViewHolder) v.getTag();

		final ShopItem item = getItem(position);

		holder.title.setText(item.getItemName());
		// The blank image and the new tag go in before the fetch, so a recycled row neither shows
		// the old icon nor takes its late bitmap.
		holder.icon.setImageResource(R.drawable.blank);
		holder.icon.setTag(item.getItemUrlLarge());

		// Ncoin wins when both are positive. When neither is positive, neither branch runs and the
		// coin view keeps its earlier text and drawable.
		if (item.getNcoin() > 0) {
			holder.coin.setText(item.getNcoin() + "");
			holder.coin.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.chipsilvertiny, 0, 0, 0);
		} else if (item.getGcoin() > 0) {
			holder.coin.setText(item.getGcoin() + "");
			holder.coin.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.chipgoldtiny, 0, 0, 0);
		}
		holder.coin.setCompoundDrawablePadding(getContext().getResources()
				.getDimensionPixelOffset(R.dimen.dimen5));

		if (item.getItemUrlLarge() != null && !item.getItemUrlLarge().equals("")) {
			byte[] bytes = ImageCache.getInstance().fetch(
					new ShopIconObserver(this, holder, item.getItemUrlLarge()), item.getItemUrlLarge());

			// A decode that runs out of memory is logged and the icon stays blank; null bytes also
			// leave it blank until the observer delivers.
			try {
				if (bytes != null) {
					Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0,
							bytes.length);
					holder.icon.setImageBitmap(bm);
				}
			} catch (OutOfMemoryError e) {
				Logger.log("OUT OF MEMORY:  " + item.getItemUrl() + " "
						+ bytes.length);
				e.printStackTrace();
			}

		}

		return v;
	}
}
