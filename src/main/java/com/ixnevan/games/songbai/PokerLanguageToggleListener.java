/*
 * Click listener that flips the UI language between "en" and "vi" and applies it. It saves the
 * choice in default shared preferences under the activity's key and updates the toggle button's
 * image.
 */
package com.ixnevan.games.songbai;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.ixnevan.ui.R;

final class PokerLanguageToggleListener implements android.view.View.OnClickListener {

    PokerLanguageToggleListener(PokerActivity pokeractivity)
    {
        super();
        activity = pokeractivity;
    }

    @Override
    public final void onClick(View view)
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // Any value other than "en", including "vi", switches to "en".
        String s = activity.currentLanguage.equals("en") ? "vi" : "en";
        PokerActivity.applyLanguage(activity, s);
        activity.currentLanguage = s;
        // commit writes to storage synchronously on the click thread.
        sharedpreferences.edit().putString(activity.langPrefKey, s).commit();
        // This reads the just-updated field, so "vi" picks btn_src_change_lang and "en" picks
        // btn_src_change_lang_en.
        activity.chipButtonLayout.setImageResource(activity.currentLanguage.equals("vi") ? R.drawable.btn_src_change_lang : R.drawable.btn_src_change_lang_en);
    }

    final PokerActivity activity;
}
