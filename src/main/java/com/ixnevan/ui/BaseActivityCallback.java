/*
 * Forwards server responses to the base activity. A packet goes to the activity's onResponse, and
 * a two-argument error shows its message text through showMessage, dropping the numeric code. The
 * three-argument error overload is empty.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class  BaseActivityCallback implements ResponseCallback
{
	final BaseActivity activity;
	
	//~ Constructors .........................................................................................................................
		
	BaseActivityCallback(BaseActivity activity) {
		this.activity = activity;
	}
		
	//~ Methods ..............................................................................................................................

    @Override
    public final void onResponse(JsonObjectPacket packet) throws JSONException
    {
    	// Any JSONException thrown by the activity's handler propagates to the caller of this
    	// callback.
    	activity.onResponse(packet);
    }

    @Override
    public final void onError(String s, int i)
    {
    	activity.showMessage(s);
    }

    @Override
    public final void onError(String s, int i, String s1)
    {
    }
}
