/*
 * Forwards a click on a home gallery item to that view's clickListener, passing the item it holds;
 * both are read at click time.
 */
package com.ixnevan.customviews;

import android.view.View;

final class GalleryItemClickListener
    implements android.view.View.OnClickListener
{

    GalleryItemClickListener(HomeGalleryItemView homegalleryitemview)
    {
        view = homegalleryitemview;
    }

    @Override
    public final void onClick(View view1)
    {
        view.clickListener.onItemClicked(view.item);
    }

    final HomeGalleryItemView view;
}
