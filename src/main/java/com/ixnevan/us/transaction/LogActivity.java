/*
 * Screen that lists the current user's transaction log. onCreate builds a LogAdapter for the user,
 * which requests its first page at once, and a filter menu whose entries pair display names with
 * type codes by index. Choosing a menu entry goes through FilterListener to the adapter's setType,
 * which empties the list and reloads it. The activity's own response overrides do nothing; paging
 * replies reach the adapter through LogCallback.
 */
package com.ixnevan.us.transaction;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.ixnevan.customviews.menu.BackMenuDialog;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;

import org.json.JSONArray;

public class LogActivity extends BaseActivity {
    private AmazingListView listView;
    LogAdapter adapter;
    BackMenuDialog menu;
    ImageButton menuButton;
    private final int pageSize = 10;
    private String[] typeNames;
    /**
     * Type codes sent to the server; index i matches typeNames[i] and the id of menu item i.
     */
    String[] filterValues = {
            "ALL", "CASH_IN", "CASH_OUT", "TIENLEN_NAM"
    };

    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        // Must keep the same length and order as filterValues, because the loop below indexes both
        // arrays with one counter.
        typeNames = new String[]{
                getString(R.string.log_type_all),
                getString(R.string.log_type_cash_in),
                getString(R.string.log_type_cash_out),
                getString(R.string.gamename_tienlen_mn)
        };
        setContentView(R.layout.log);
        listView = (AmazingListView) findViewById(R.id.log_list);
        // The adapter constructor sends the first page request, so the current user's name must be
        // available before this line.
        adapter = new LogAdapter(getApplicationContext(), app.getCurrentUser().name, handler);
        listView.setAdapter(adapter);
        menuButton = (ImageButton) findViewById(R.id.log_menu_btn);
        menu = new BackMenuDialog(getApplicationContext());
        menu.init();

        // Item ids 0 to 3 are what FilterListener later uses to index filterValues.
        for (int i = 0; i < filterValues.length; i++) {
            String name = typeNames[i];
            BackMenuItem item = new BackMenuItem(i, name, menu.getItemStyle());
            menu.addItem(item);
        }

        findViewById(R.id.button_back).setOnClickListener(new BackClickListener(this));
        menuButton.setOnClickListener(new MenuClickListener(this));
        menu.setListener(new FilterListener(this));
        finishSetup();
    }

    /**
     * Gives the list its loading footer for the pages still to come.
     */
    final void finishSetup() {
        listView.setLoadingView(new ProgressBar(this));
    }

    @Override
    public final void onResponse(JsonObjectPacket packet) {
    }

    @Override
    public final void onArrayResponse(JSONArray array) {
    }
}
