/*
 * Click handler for the policy link on the registration screen. It opens ForumActivity in web page
 * mode, with the forum flag set to false and a fixed policy page address.
 */
package com.ixnevan.vip;

import android.content.Intent;
import android.view.View;

import com.ixnevan.ui.ForumActivity;

final class RegisterPolicyListener implements View.OnClickListener
{
	 RegisterPolicyListener(VipRegisterActivity activity)
	    {
	      this.activity = activity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	    	Intent intent = new Intent(activity.getApplicationContext(),
					ForumActivity.class);
			intent.putExtra("com.ixnevan.us.forum_flag", false);
			intent.putExtra("com.ixnevan.us.web_url", "http://games.example/policy.htm");
			activity.startActivity(intent);
	    }
	
	  final VipRegisterActivity activity;
	}
