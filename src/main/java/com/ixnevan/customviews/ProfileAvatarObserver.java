/*
 * Observer that wraps each avatar update in an AvatarUpdateTask and posts it on the panel's
 * handler, so the image is set on that handler's thread rather than the notifying one.
 */
package com.ixnevan.customviews;

import java.util.Observable;
import java.util.Observer;

final class ProfileAvatarObserver
    implements Observer
{

    ProfileAvatarObserver(ProfilePanel profilepanel)
    {
        panel = profilepanel;
    }

    @Override
    public final void update(Observable observable, Object obj)
    {
         panel.handler.post(new AvatarUpdateTask(this, obj));
    }

    final ProfilePanel panel;
}
