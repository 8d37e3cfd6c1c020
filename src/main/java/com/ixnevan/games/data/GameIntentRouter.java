/*
 * Maps a game code string to an Android Intent aimed at the matching game Activity, built with the
 * caller's Context. Matching is exact and case-sensitive through String.equals. Several codes
 * share one Activity: the four Tienlen codes and BIG2 all open TienlenActivity. An unmatched code
 * yields null, so callers must check the result before starting it.
 */
package com.ixnevan.games.data;

import android.content.Context;
import android.content.Intent;

import com.ixnevan.games.songbac.BaccaratActivity;
import com.ixnevan.games.songbac.LongHoActivity;
import com.ixnevan.games.songbac.Poker3CardsActivity;
import com.ixnevan.games.songbac.XocDiaActivity;
import com.ixnevan.games.songbai.BaCayv2Activity;
import com.ixnevan.games.songbai.BaiCaoActivity;
import com.ixnevan.games.songbai.ChuongActivity;
import com.ixnevan.games.songbai.LiengActivity;
import com.ixnevan.games.songbai.MauBinhActivity;
import com.ixnevan.games.songbai.PhomActivity;
import com.ixnevan.games.songbai.PokerActivity;
import com.ixnevan.games.songbai.TienlenActivity;
import com.ixnevan.games.songbai.XamActivity;
import com.ixnevan.games.songbai.XitoActivity;
import com.ixnevan.games.songbaibj.BaCayGaActivity;
import com.ixnevan.games.songbaibj.LiengMauTayActivity;

// Game Intent Router - Routes game codes to their respective Activities
public final class GameIntentRouter {
    /**
     * Tests the codes in order and stops at the first match. gameCode must be non-null, since
     * equals is called on it. The Intent carries no extras, only the target class.
     */
    public static Intent createGameIntent(String gameCode, Context context) {
        // Stays null unless one of the branches below matches.
        Intent intent = null;
        
        
        // Example: "LIENG" opens LiengActivity, "lieng" matches nothing, and "LIENGMAU" falls
        // through to LiengMauTayActivity further down.
        if (gameCode.equals("LIENG")) {
            intent = new Intent(context, LiengActivity.class);
        } else if (gameCode.equals("POKER")) {
            intent = new Intent(context, PokerActivity.class);
        } else if (gameCode.equals("XITO")) {
            intent = new Intent(context, XitoActivity.class);
        } else if (gameCode.equals("PHOM")) {
            intent = new Intent(context, PhomActivity.class);
        } else if (gameCode.equals("TIENLEN_NAM") ||
                   gameCode.equals("TIENLEN_BAC") ||
                   gameCode.equals("TLMN_DEMLA") ||
                   gameCode.equals("TLMB_DEMLA")) {
            // All four codes build the same Intent, and the code itself is not put into it, so the
            // target cannot tell these variants apart from this Intent alone.
            intent = new Intent(context, TienlenActivity.class);
        } else if (gameCode.equals("BAICAO")) {
            intent = new Intent(context, BaiCaoActivity.class);
        } else if (gameCode.equals("CHUONG")) {
            intent = new Intent(context, ChuongActivity.class);
        } else if (gameCode.equals("BACAY")) {
            intent = new Intent(context, BaCayv2Activity.class);
        } else if (gameCode.equals("XAM")) {
            intent = new Intent(context, XamActivity.class);
        } else if (gameCode.equals("MAUBINH")) {
            intent = new Intent(context, MauBinhActivity.class);
        } else if (gameCode.equals("BIG2")) {
            // BIG2 also opens TienlenActivity, making five codes that lead to that screen.
            intent = new Intent(context, TienlenActivity.class);
        } else if (gameCode.equals("LIENGMAU")) {
            intent = new Intent(context, LiengMauTayActivity.class);
        } else if (gameCode.equals("BACAYGA")) {
            intent = new Intent(context, BaCayGaActivity.class);
        } else if (gameCode.equals("LONGHO")) {
            intent = new Intent(context, LongHoActivity.class);
        } else if (gameCode.equals("XOCDIA")) {
            intent = new Intent(context, XocDiaActivity.class);
        } else if (gameCode.equals("MAUBINH3")) {
            // MAUBINH3 goes to Poker3CardsActivity, not MauBinhActivity. Exact matching keeps it
            // apart from MAUBINH.
            intent = new Intent(context, Poker3CardsActivity.class);
        } else if (gameCode.equals("BACCARAT")) {
            intent = new Intent(context, BaccaratActivity.class);
        }

        // Null for any code not listed above, including an empty string.
        return intent;
    }
}
