/*
 * An ArrayAdapter for friend rows that keeps two lists in step: the shown list held by
 * ArrayAdapter, and the private friends list holding every item ever added. The add, insert and
 * clear overrides touch both lists. FriendFilter parses a "status@@@name" constraint, picks one of
 * three filter methods over the full list, and then swaps the shown list. getView recycles rows
 * through FriendViewHolder and tags each avatar view with its URL, so a late AvatarObserver
 * callback only paints a row still showing that URL. The mode decides what the row's button and
 * status lines do.
 */
package com.ixnevan.us.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.FriendData;
import com.ixnevan.games.data.ProfileData;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ImageCache;
import com.ixnevan.ui.ContactActivity;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.Iterator;

public final class FriendListAdapter extends ArrayAdapter {

	/**
	 * Static, so it is decoded by the first constructor only and shared by every instance after
	 * that.
	 */
	public static Bitmap defaultAvatar = null;
	/**
	 * Created on the first getFilter call and reused after that.
	 */
	private FriendFilter filter;
	/**
	 * The full unfiltered set; the shown list may be a filtered subset of it, and the filter
	 * methods rebuild from this list.
	 */
	ArrayList<ExpiringItem> friends = new ArrayList<ExpiringItem>();
	/**
	 * Bound to the thread that built the adapter; AvatarObserver posts its bitmap work here.
	 */
	Handler handler = new Handler();
	FriendActionListener listener;
	// 0: friends (join button), 1: invite list, 2: phone contacts
	private int mode = 0;
	OnModeChangedListener filterListener;
	private LayoutInflater inflater;
	/**
	 * Set only in mode 2, so it stays null in other modes; getView reads it only in mode 2.
	 */
	ContentResolver contentResolver;

	/**
	 * Appends rather than replaces; the constructor's call is the only one shown.
	 */
	private void cacheItems(ArrayList<ExpiringItem> items) {
		for (Iterator<ExpiringItem> it = items.iterator(); it.hasNext();) {
			friends.add(it.next());
		}
	}

	// Splits a "status@@@name" constraint into the status part and the
	// lower-cased name part
	private static String[] splitQuery(CharSequence constraint) {
		String query = constraint.toString().trim();
		String[] parts = query.split("@@@");
		String status = "";
		String name = "";
		// Traces: "online@@@bob" gives ["online","bob"]; "@@@Bob" splits to ["","Bob"], giving
		// status "" and name "bob"; "online@@@" drops its trailing empty part, leaving ["online"],
		// so status is "online" and name is "".
		if (!constraint.equals("@@@")) {
			if (parts.length == 1) {
				if (query.startsWith("@@@")) {
					status = "";
					name = parts[0].toLowerCase();
				} else {
					status = parts[0];
					name = "";
				}
			} else {
				status = parts[0];
				name = parts[1].toLowerCase();
			}
		}
		return new String[] { status, name };
	}

	@SuppressWarnings("unchecked")
	public ArrayList<ExpiringItem> filterByStatus(String constraint) {
		String filter = constraint.toString();

		ArrayList<ExpiringItem> newList = new ArrayList<ExpiringItem>();
		ArrayList<ExpiringItem> cachedItems = new ArrayList<ExpiringItem>();
		cachedItems.addAll(friends);
		Iterator<ExpiringItem> items = cachedItems.iterator();

		// relation: -1 offline, 0 online, 1 playing
		while (items.hasNext()) {
			ExpiringItem it = items.next();
			if (filter.equals(ContactActivity.ALL_FILTER_PREFIX)) {
				newList.add(it);
			} else if (filter.equals(ContactActivity.ONLINE_FILTER_PREFIX)) {
				if (((FriendData) it).relation == 0)
					newList.add(it);
			} else if (filter.equals(ContactActivity.OFFLINE_FILTER_PREFIX)) {
				if (((FriendData) it).relation == -1)
					newList.add(it);
			} else if (filter.equals(ContactActivity.PLAYING_FILTER_PREFIX)) {
				if (((FriendData) it).relation == 1)
					newList.add(it);
			}
		}
		return newList;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<ExpiringItem> filterByStatusAndName(String status,
			String query) {
		ArrayList<ExpiringItem> newList = new ArrayList<ExpiringItem>();
		ArrayList<ExpiringItem> filterList = new ArrayList<ExpiringItem>();
		ArrayList<ExpiringItem> cachedItems = new ArrayList<ExpiringItem>();
		cachedItems.addAll(friends);
		Iterator<ExpiringItem> items = cachedItems.iterator();
		while (items.hasNext()) {
			ExpiringItem it = items.next();
			if (status.equals(ContactActivity.ALL_FILTER_PREFIX)) {
				newList.add(it);
			} else if (status.equals(ContactActivity.ONLINE_FILTER_PREFIX)) {
				if (((FriendData) it).relation == 0)
					newList.add(it);
			} else if (status.equals(ContactActivity.OFFLINE_FILTER_PREFIX)) {
				if (((FriendData) it).relation == -1)
					newList.add(it);
			} else if (status.equals(ContactActivity.PLAYING_FILTER_PREFIX)) {
				if (((FriendData) it).relation == 1)
					newList.add(it);
			}
		}

		items = newList.iterator();
		while (items.hasNext()) {
			ExpiringItem it = items.next();
			String name = it.name.toString().toLowerCase();
			if (name.contains(query)) {
				filterList.add(it);
			}
		}
		return filterList;
	}

	@SuppressWarnings("unchecked")
	public void addItem(ExpiringItem object) {
		super.add(object);
		friends.add(object);
	}

	@Override
	public void add(Object object) {
		addItem((ExpiringItem) object);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<ExpiringItem> filterByName(String constraint) {
		ArrayList<ExpiringItem> newList = new ArrayList<ExpiringItem>();
		ArrayList<ExpiringItem> cachedItems = new ArrayList<ExpiringItem>();
		cachedItems.addAll(friends);
		Iterator<ExpiringItem> items = cachedItems.iterator();
		while (items.hasNext()) {
			ExpiringItem it = items.next();
			String name = it.name.toString().toLowerCase();
			if (name.contains(constraint)) {
				newList.add(it);
			}
		}
		return newList;
	}

	@Override
	public void clear() {
		super.clear();
		friends.clear();
	}

	@SuppressWarnings("unchecked")
	public FriendListAdapter(final Context context,
			ArrayList<ExpiringItem> friends, FriendActionListener listener,
			int mode, OnModeChangedListener filterListener) {
		// The given list becomes the shown list, and cacheItems copies its items into the separate
		// cache.
		super(context, R.layout.friendlist_item, friends);
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listener = listener;
		this.cacheItems(friends);
		this.mode = mode;
		this.filterListener = filterListener;

		if (defaultAvatar == null)
			defaultAvatar = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.avatar2013_xanh);

		if (mode == 2)
			contentResolver = context.getContentResolver();

	}

	@SuppressWarnings("unchecked")
	@Override
	public void insert(Object object, int index) {
		ExpiringItem item = (ExpiringItem) object;
		super.insert(item, index);
		// Uses the same index in the cache as in the shown list.
		friends.add(index, item);
	}

	@Override
	public View getView(final int position, View v, final ViewGroup parent) {
		FriendViewHolder holder;

		if (v == null) {
			holder = new FriendViewHolder(this);
			v = inflater.inflate(R.layout.friendlist_item, null);
			holder.avatar = (ImageView) v.findViewById(R.id.avatar);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.cash = (TextView) v.findViewById(R.id.cash);
			holder.status = (TextView) v.findViewById(R.id.status);
			holder.joinButton = (Button) v.findViewById(R.id.join);
			v.setTag(holder);
		} else {
			// A recycled row is blanked and reset to the default avatar first, so fields this item
			// does not set do not keep the previous friend's data.
			holder = (FriendViewHolder) v.getTag();
			holder.name.setText("");
			holder.cash.setText("");
			holder.status.setText("");
			holder.avatar.setImageBitmap(defaultAvatar);
		}

		final FriendData item = (FriendData) getItem(position);
		// Tagged before the fetch, so AvatarSetter can compare this URL and drop a bitmap meant
		// for an earlier occupant of the row.
		holder.avatar.setTag(item.avatar);

		holder.name.setText(item.name);

		// Zero or negative money hides the cash line instead of showing a zero amount.
		if (item.money <= 0)
			holder.cash.setVisibility(View.GONE);
		else {
			holder.cash.setVisibility(View.VISIBLE);
			holder.cash.setText(MoneyFormatter.format(item.money));
		}

		if (item.avatar != null && !item.avatar.equals("")) {

			byte[] bytes = ImageCache.getInstance().fetch(
					new AvatarObserver(this, holder, item.avatar), item.avatar);
			// Null from fetch leaves the default avatar in place; the AvatarObserver passed in
			// sets a bitmap later only if the tag still equals this URL.
			if (bytes != null) {
				try {
					Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0,
							bytes.length);
					holder.avatar.setImageBitmap(bm);
				} catch (OutOfMemoryError e) {
					Logger.log("OUT OF MEMORY: " + item.name + " " + item.avatar
							+ " " + bytes.length);
					e.printStackTrace();
				}
			} else
				holder.avatar.setImageBitmap(defaultAvatar);
		} else {
			holder.avatar.setImageBitmap(defaultAvatar);
		}

		int relation = item.relation;

		// Mode 2 has no status text. An unknown relation, or a playing friend with no matching
		// table, leaves the status blank.
		if (mode != 2) {
			// relation: -1 offline, 0 online, 1 playing
			switch (relation) {
			case -1:
				holder.status.setText(getContext().getString(
						R.string.friendlist_filter_offline));
				break;
			case 0:
				holder.status.setText(getContext().getString(
						R.string.friendlist_filter_online));
				break;
			case 1:
				ActivityEntry game = GameConfigManager.getInstance()
						.getTable(item.pendingInfo);
				if (game != null) {
					holder.status.setText(getContext().getString(
							R.string.friendlist_filter_playing)
							+ "\n" + game.getSubtitle());
				}
				break;
			}
		}
		if (mode == 0) {
			holder.joinButton.setText(getContext().getString(
					R.string.friendlist_item_join));
			// Only playing friends get a join button; INVISIBLE keeps its layout space so the rows
			// line up.
			if (item.relation == 1) {
				holder.joinButton.setOnClickListener(new JoinClickListener(
						this, item));
				holder.joinButton.setVisibility(View.VISIBLE);
			} else
				holder.joinButton.setVisibility(View.INVISIBLE);
		} else if (mode == 1) {
			holder.joinButton.setText(getContext().getString(
					R.string.friendlist_item_invite));
			holder.joinButton.setOnClickListener(new InviteClickListener(this,
					item));
			holder.joinButton.setVisibility(View.VISIBLE);

		} else if (mode == 2) {

			// In this mode each item must be a ProfileData. Its note is used as the contact id and
			// its avatarUrl holds the phone number.
			ProfileData contact = (ProfileData) item;
			// The lookup runs only while avatarUrl is empty, and its result is stored on the item,
			// so later binds skip the query. A number that was cleared to empty is queried again.
			if (contact.avatarUrl.length() == 0) {
				Cursor c = contentResolver.query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID
								+ " = ?", new String[] { contact.note }, null);
				// Each row overwrites the last, so the last number wins. "0123" or "+44..." is
				// kept, while "123" becomes empty.
				while (c != null && c.moveToNext()) {
					contact.avatarUrl = c.getString(c
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					String t = contact.avatarUrl;
					if (!t.startsWith("+") && !t.startsWith("0"))
						t = "";
					contact.avatarUrl = t;
				}
				// The cursor is closed after the loop; a null cursor leaves avatarUrl empty.
				if (c != null)
					c.close();
			}
			holder.cash.setText(contact.avatarUrl);
			holder.joinButton.setVisibility(View.GONE);
			holder.status.setVisibility(View.GONE);
			holder.cash.setVisibility(View.VISIBLE);
			// The whole row takes the click in this mode, since the button is hidden.
			v.setOnClickListener(new ContactClickListener(this, contact));
		}
		return v;
	}

	@Override
	public Filter getFilter() {
		if (filter == null)
			filter = new FriendFilter();

		return filter;
	}

	private class FriendFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Traces: "@@@bob" goes to filterByName("bob"), "online" goes to filterByStatus, and
			// "online@@@bob" goes to filterByStatusAndName. For "@@@" both parts are empty, so
			// filterByName("") returns every item.
			String[] parts = splitQuery(constraint);
			String status = parts[0];
			String query = parts[1];

			ArrayList<ExpiringItem> newList;
			if (status.length() == 0) {
				newList = filterByName(query);
			} else if (query.length() == 0) {
				newList = filterByStatus(status);
			} else {
				newList = filterByStatusAndName(status, query);
			}

			FilterResults results = new FilterResults();
			results.count = newList.size();
			results.values = newList;
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// only the shown items are cleared, the cached list stays intact
			FriendListAdapter.super.clear();
			// Both branches invalidate the view; the non-empty branch first refills the shown list
			// from the filtered result.
			if (results.count == 0)
				notifyDataSetInvalidated();
			else {
				addAll((ArrayList<ExpiringItem>) results.values);
				notifyDataSetInvalidated();
			}
		}
	}
}
