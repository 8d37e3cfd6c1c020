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
        String s = activity.language.equals("en") ? "vi" : "en";
        PokerActivity.access$2200(activity, s);
        activity.language = s;
        sharedpreferences.edit().putString(activity.languageKey, s).commit();
        activity.languageButton.setImageResource(activity.language.equals("vi") ? R.drawable.btn_src_change_lang : R.drawable.btn_src_change_lang_en);
    }

    final PokerActivity activity;
}
