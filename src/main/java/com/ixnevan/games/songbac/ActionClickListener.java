/*
 * Click handler that asks the Song Bac activity for the table state. A JSONException from building
 * that request is logged under the activity's tag and does not leave onClick.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class ActionClickListener implements View.OnClickListener{

    final SongBacActivity activity;

    ActionClickListener(SongBacActivity activity){
        this.activity=activity;
    }

    @Override public final void onClick(View view){
        try{
            this.activity.requestTableState();
        }catch(JSONException e){
            Logger.log("SongBacActivity", e.getMessage(), e);
        }
    }
}
