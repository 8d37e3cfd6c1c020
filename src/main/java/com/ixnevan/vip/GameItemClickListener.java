/*
 * Item callback for the home screen's game list. It opens VipLobbyActivity and passes the clicked
 * ActivityEntry as an intent extra, so that entry type has to be storable in an Intent.
 */
package com.ixnevan.vip;

import android.content.Intent;

import com.ixnevan.customviews.ItemClickCallback;
import com.ixnevan.object.ActivityEntry;

final class GameItemClickListener implements ItemClickCallback{

	
	final VipHomeActivity activity;
	
	GameItemClickListener(VipHomeActivity vipHomeActivity)
	    {
	        activity = vipHomeActivity;
	    }

		@Override
		public final void onItemClicked(ActivityEntry g)
	    {
		  Intent intent = new Intent(activity.getApplicationContext(),VipLobbyActivity.class);
			intent.putExtra("com.iwin.homegalleryitem.id", g);
			activity.startActivity(intent);
	    }
	
}
