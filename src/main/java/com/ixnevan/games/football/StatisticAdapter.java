package com.ixnevan.games.football;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnevan.ui.R;

// use to show statistics info
public final class StatisticAdapter extends ArrayAdapter<StatisticItem> {
	private LayoutInflater	inflater;
	
	public StatisticAdapter(Context context) {
		super(context, R.layout.football_statistic_item);
		
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	// return view display for each item (row) in ListView
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		StatisticViewHolder viewHolder;
		StatisticItem item = this.getItem( position );			
        
        // Rows are recycled, so child views are looked up only when a row is inflated and are then
        // kept in its tag.
        if (convertView == null) {
        	// create view for this row
        	viewHolder = new StatisticViewHolder(this);
            convertView = inflater.inflate( R.layout.football_statistic_item, null );
            
            viewHolder.infoView = (TextView) convertView.findViewById( R.id.football_statistic_item_info );
            viewHolder.titleView = (TextView) convertView.findViewById( R.id.football_statistic_item_title );
            
            convertView.setTag( viewHolder );
            convertView.setTag( viewHolder );
        } else {
        	// load view
        	viewHolder = (StatisticViewHolder) convertView.getTag();
        }
		
		// set new value into views: red for status 1, green otherwise
		String colorVal = "CC0000";
		// Status 1 shows info in red and any other status in green.
		if (item.status != 1) {
			colorVal = "009900";
		}
		// item.info is parsed as HTML, so any markup in it is rendered.
		viewHolder.infoView.setText( Html.fromHtml("<font color=\"#"+colorVal+"\">" + item.info + "</font>") );

		// init title of this statistic
		viewHolder.titleView.setText( item.text );
		
		// return
        return convertView;
	}
}
