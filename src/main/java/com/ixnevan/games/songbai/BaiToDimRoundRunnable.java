/*
 * Dims every seat whose id is missing from the pushed array. It copies all seat keys into a list
 * and removes each id found at position 0 of the inner arrays. It then calls setActive(false) on
 * each seat left in the list.
 */
package com.ixnevan.games.songbai;

import java.util.Enumeration;
import java.util.Vector;

import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class BaiToDimRoundRunnable implements Runnable {
    final BaiToActivity activity;
    final JSONArray array;

    BaiToDimRoundRunnable(final BaiToActivity baiToActivity, final JSONArray jSONArray) {
        this.activity = baiToActivity;
        this.array = jSONArray;
    }

    @Override
    public final void run() {
        Vector<String> arrayList = new Vector<String>();
        Enumeration<String> seatsKeysEnumeration = activity.seats.keys();
        while (seatsKeysEnumeration.hasMoreElements()) {
            String key = seatsKeysEnumeration.nextElement();

            arrayList.add(key);
        }
        // Example: seats a, b and c with the array [[a,…],[c,…]] leave only b in the list, so only
        // b is dimmed.
        for (int i = 0; i < this.array.length(); i++) {
            try {
                // Vector.remove(Object) does nothing for an id with no seat, so unknown ids have
                // no effect. A malformed entry is logged and the loop goes on to the next one.
                arrayList.remove(this.array.getJSONArray(i)
                        .getString(0));
            } catch (JSONException e) {
                Logger.error(getClass()
                        .getName(), "Erorr@dimOutRoundPlayer:" + e.getMessage(), e);
            }
        }
        if (!arrayList.isEmpty()) {
            for (int i = 0; i < arrayList.size(); i++) {
                activity.seats.get(arrayList.elementAt(i)).setActive(false);
            }
        }
    }
}
