/*
 * Shows a paged transaction log for one user, filtered by a type string. loadPage sends one
 * request at a time and asks for one row more than a page. LogCallback uses that extra row to
 * decide whether more pages exist, then posts the page back through the handler. setType restarts
 * the list from its first page under a new filter.
 */
package com.ixnevan.us.transaction;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogAdapter extends PagedListAdapter {
	private LayoutInflater inflater;
	/**
	 * Each request asks for pageSize + 1 rows. LogCallback keeps its own copy of this 10, so both
	 * must change together.
	 */
	private final int pageSize = 10;
	List<LogEntry> entries = new ArrayList<LogEntry>();
	private LogEntry getEntry(int index) {
		return entries.get(index);
	}

	public LogAdapter(Context context, String username, Handler handler) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.username = username;
		this.handler = handler;

		// The server defaults to "vip" and becomes "normal" only when AppConfig.vipMode is off.
		if (!AppConfig.vipMode) {
			server = "normal";
		}

		loadPage(1);
	}

	@Override
	public final View getItemView(int position, View convertView) {
		LogViewHolder holder;
		View view;

		if (convertView == null) {
			view = inflater.inflate(R.layout.log_item, null);
			holder = new LogViewHolder(this, (byte) 0);
			holder.status = (TextView) view.findViewById(R.id.log_item_status);
			holder.info = (TextView) view.findViewById(R.id.log_item_info);
			holder.time = (TextView) view.findViewById(R.id.log_item_time);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (LogViewHolder) view.getTag();
		}

		LogEntry entry = getEntry(position);

		if (entry != null) {
			holder.time.setText(entry.time);
			holder.info.setText(entry.action);
			holder.status.setText(entry.statusName);

			// 0 green, otherwise red
			if (entry.status == 0) {
				holder.status.setTextColor(0xFF009900);
			} else {
				holder.status.setTextColor(Color.RED);
			}
		}

		return view;
	}

	public final void setType(String type) {
		// Clearing requesting lets the new filter's request go out even while an old one is
		// pending. loadPage then replaces callback, so LogCallback ignores the old response.
		this.page = firstPage;
		entries.clear();
		this.type = type;
		requesting = false;
		notifyDataSetChanged();
		loadPage(1);
	}

	private String type = "ALL";
	private String server = "vip";
	private String username = "";
	boolean requesting = false;
	LogCallback callback;
	@Override
	protected final void loadPage(int newPageNo) {
		// While a request is pending, further calls return without sending, so a page can't be
		// fetched twice.
		if (!requesting) {
			requesting = true;
			callback = new LogCallback(this);
			String uName = username;
			String svr = server;
			String t = type;
			// start is zero-based: loadPage(1) sends start 0.
			int page = newPageNo - 1;

			try {
				JSONObject body = new JSONObject();
				body.put("username", uName);
				body.put("server", svr);
				body.put("type", t);
				body.put("start", page);
				body.put("number", pageSize + 1);
				LogRequest.sendPath("/apis/profile/transactions", body, null,
						callback);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	Handler handler;
	@Override
	public final int getCount() {
		return entries.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.getEntry(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * There is no section index: every position maps to section 0, and getSections returns null.
	 */
	@Override
	public final int getPositionForSection(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public final int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public final void reset() {
	}
}
