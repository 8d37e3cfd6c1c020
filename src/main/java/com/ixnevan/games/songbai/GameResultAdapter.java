/*
 * List adapter for the game-result dialog: each item is a String array of player name, money
 * change and note, shown in one inflated row through a view holder.
 */
package com.ixnevan.games.songbai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnevan.ui.R;

import java.util.ArrayList;
import java.util.List;

final class GameResultAdapter extends ArrayAdapter {
    /**
     * Own copy of the rows taken at construction; count and items come from this list, so later
     * changes to the list passed in do not show.
     */
    final ArrayList items = new ArrayList();

    public GameResultAdapter(Context context, List list) {
        super(context, 0, list);
        items.addAll(list);
    }

    private String[] getRow(int i) {
        return (String[])items.get(i);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return getRow(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ResultViewHolder resultviewholder;
        // Inflates the row and caches its three text views on first use; recycled rows reuse the
        // holder stored in the tag.
        if (view == null) {
            view = View.inflate(getContext(), R.layout.view_game_result_item, null);
            resultviewholder = new ResultViewHolder();
            resultviewholder.playerName = (TextView)view.findViewById(R.id.tv_player);
            resultviewholder.money = (TextView)view.findViewById(R.id.tv_money);
            resultviewholder.note = (TextView)view.findViewById(R.id.tv_note);
            view.setTag(resultviewholder);
        } else {
            resultviewholder = (ResultViewHolder)view.getTag();
        }
        String as[] = getRow(i);
        resultviewholder.playerName.setText(as[0]);
        String s = as[1];
        // Adds a plus sign when the amount has neither sign: "500" shows as "+500", while "-500"
        // and "+500" stay as they are.
        if (!as[1].contains("-") && !s.contains("+"))
            s = (new StringBuilder()).append("+").append(s).toString();
        resultviewholder.money.setText(s);
        resultviewholder.note.setText(as[2]);
        return view;
    }
}
