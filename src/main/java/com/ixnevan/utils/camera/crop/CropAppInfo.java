package com.ixnevan.utils.camera.crop;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An app that can crop an image: its name, icon and the intent that starts it.
 */
public final class CropAppInfo {
	/**
	 * CropAppAdapter shows label and icon. The icon may be null.
	 */
	public CharSequence label;
	public Drawable icon;
	public Intent intent;
}
