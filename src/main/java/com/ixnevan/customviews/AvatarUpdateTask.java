/*
 * Applies an avatar delivered by ProfileAvatarObserver to the panel's avatar image, running as a
 * task posted on the panel's handler.
 */
package com.ixnevan.customviews;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixnevan.ui.R;

final class AvatarUpdateTask
    implements Runnable
{

    AvatarUpdateTask(ProfileAvatarObserver profileavatarobserver, Object obj)
    {
        outer = profileavatarobserver;
        avatar = obj;
    }

    @Override
    public final void run()
    {
        // A value that is not a Bitmap throws ClassCastException here; null falls back to the
        // bundled default avatar drawable.
        Bitmap bitmap = (Bitmap)avatar;
        if (avatar == null)
            bitmap = BitmapFactory.decodeResource(outer.panel.getContext().getResources(), R.drawable.avatar2013_xanh);
        // Skips the update if decoding gave no bitmap or the panel has no avatar view.
        if (bitmap != null && outer.panel.avatar != null)
        {
            Bitmap avatarBitmap = ProfilePanel.circleCrop(bitmap);
            outer.panel.avatar.setImageBitmap(avatarBitmap);
        }
    }

    final Object avatar;
    final ProfileAvatarObserver outer;
}
