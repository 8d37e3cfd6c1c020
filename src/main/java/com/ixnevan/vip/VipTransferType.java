/*
 * Screen for choosing how to transfer or buy chips. onCreate inflates the layout and wires four
 * listeners: back, the card option (opens card provider selection and finishes this screen), a
 * second option that only shows "coming soon", and help, which shows the activity's help dialog.
 */
package com.ixnevan.vip;

import android.os.Bundle;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;

import org.json.JSONArray;

public class VipTransferType extends BaseActivity {
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
		 	super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.vip_transfer_type);
	        
	        findViewById(R.id.button_back).setOnClickListener(new TransferBackListener(this));
	        
	        findViewById(R.id.get_chips_grid_item_icon).setOnClickListener(new TransferCardListener(this));
	        
	        findViewById(R.id.get_chips_grid_item_icon_2).setOnClickListener(new TransferComingSoonListener(this));
	        
	        findViewById(R.id.button_help).setOnClickListener(new TransferHelpListener(this));
        
	 }

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		
	}
	@Override
	public final void onArrayResponse(JSONArray data) {
		
	}
}
