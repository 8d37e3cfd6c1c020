/*
 * Loads the gift image and starts the flight. A cached image is decoded and animated at once; a
 * missing one is fetched with an ImageLoadObserver that carries on later. A null or empty image
 * path ends the work with no animation and no item set.
 */
package com.ixnevan.customviews.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.GameActivity;
import com.ixnevan.object.ImageCache;
import com.ixnevan.object.ShopItem;

final class GiftSendRunnable implements Runnable {

	final GameGiftController controller;
	final ShopItem item;
	final WindowManager manager;
	final GameActivity activity;
	final SeatGeneral fromSeat;
	final SeatGeneral toSeat;
	final ImageView imageView;

	GiftSendRunnable(GameGiftController controller, ShopItem item, WindowManager manager, GameActivity activity, SeatGeneral fromSeat, SeatGeneral toSeat, ImageView imageView) {
		this.controller = controller;
		this.item = item;
		this.manager = manager;
		this.activity = activity;
		this.fromSeat = fromSeat;
		this.toSeat = toSeat;
		this.imageView = imageView;
	}

	@Override
	public final void run() {
		final String path = item.getItemUrlForDensity(manager);
		if (path != null && !path.equals("")) {
			byte[] fetchedBytes = ImageCache.getInstance().get(path);
			if (fetchedBytes == null) {
				ImageCache.getInstance().fetch(new ImageLoadObserver(this), path);
			}
			else {
				Bitmap bm = BitmapFactory.decodeByteArray(fetchedBytes, 0, fetchedBytes.length);
				try {
					// sendGift passes its receiving seat in as fromSeat here, and animateGift gets
					// toSeat first, so the flight still starts at the sender. If animating throws,
					// for example on bytes that decode to a null bitmap, the receiving seat gets
					// the item directly.
					controller.animateGift(bm, toSeat, fromSeat, imageView, item, manager);
				}
				catch (Exception ex) {
					if (fromSeat != null) {
						fromSeat.setGiftItem(item, manager);
					}
				}
			}
		}
	}
}
