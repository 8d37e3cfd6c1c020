/*
 * Xito table screen built on BaiToActivity. It binds the card controller and a card-selection
 * board, then reacts to server pushes after the superclass has seen them. Command 0 applies seat
 * rows with their cards, step values and cash. Command 4 deals a card round and, while active,
 * waits up to 4000 ms on cardWaitLock before posting result processing, and command 6 posts result
 * processing directly. Most view work is posted to handler as small tasks that share this
 * activity's fields, such as seats, pendingCards, biggestRaiseCash and isFoldBlocked, so the order
 * in which they are posted is the order in which they run.
 */
package com.ixnevan.games.songbai;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.game.XitoSelectCardBoard;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PlayerData;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.games.songbai.xito.customviews.GameCardControllerXito;
import com.ixnevan.games.songbai.xito.customviews.XitoSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.net.http.OpenCardRequest;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class XitoActivity extends BaiToActivity {


    /**
     * Created in bindViews but attached to rootLayout only by showSelectBoard. Its own shown flag,
     * not whether it is attached, decides whether show or hide does anything.
     */
    XitoSelectCardBoard selectCardBoard;

    /**
     * Built on the first show made while isActive, then reused.
     */
    AnimationSet enterAnimation;
    /**
     * Built on the first animated hide, then reused; it carries a RemoveViewAnimationListener for
     * this activity.
     */
    private AnimationSet exitAnimation;

    // Lock used to wait for the deal animation of a card round.
    Object cardWaitLock = new Object();




    /**
     * Seat index and card rounds are set to 2 after super.onCreate and before views are bound and
     * table data is loaded; a GameException from these steps is logged and not rethrown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            if (false) {
                throw (GameException) null;
            }
            defaultSeatIndex = 2;
            cardRounds = 2;
            bindViews();
            loadTableData();
            bindListeners();
        }catch (GameException e){
            Logger.log(getClass().getName(), "Error@onCreate" + ":" + e.getMessage(), e);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.game_xito;
    }


    /** Send cards to player */
    private void processCardRound(final JsonArrayPacket packet) throws JSONException {
        // Each round starts with the biggest raise at 0 and folding unblocked, and the seats are
        // cleared before any deal task is posted.
        biggestRaiseCash = 0;
        isFoldBlocked = false;

        handler.post(new ClearSeatsTask2(this, packet));

        // The id carries forward: once a row has a non-empty id at index 2, later rows without one
        // reuse it. For example, rows with "", "x" and "" pass "", "x" and "x" to their deal
        // tasks.
        String anyFirstCardId = "";

        final JSONArray data = packet.getJsonArray(2);
        // Every deal task gets the last row's player id; an empty data array fails on this line.
        final String lastPlayerId = data.getJSONArray(data.length() - 1).getString(0);
        for (int i = 0; i < data.length(); i++) {
            final JSONArray player = data.getJSONArray(i);

            final String playerId = player.getString(0);
            final Tile cardToDeal = new Tile(player.getJSONArray(1));
            if (player.getString(2).length() > 0) {
                anyFirstCardId = player.getString(2);
            }

            handler.post(new DealCardsToSeatTask(this, cardToDeal, playerId, anyFirstCardId, lastPlayerId));
        }

        // While isActive, this thread blocks until another thread calls notify on cardWaitLock or
        // 4000 ms pass. The result task below is held back until then. When inactive, it is posted
        // right after the deal tasks.
        if (isActive) {
            synchronized (cardWaitLock) {
                try {
                    cardWaitLock.wait(4000L);
                } catch (InterruptedException e1) {
                    Logger.log(getClass().getName(), "Error:" + e1.getMessage(), e1);
                }
            }
        }

        // Posted last, so it queues behind every deal task on handler.
        handler.post(new ProcessResultAndShowTask(this, packet));
    }

    /**
     * Each row at index 0 gives a seatId and a tile taken from the second entry of its element 1.
     * The current user's seat is refreshed with that tile, other seats get it at position 1, and
     * ids not in seats are skipped.
     */
    void showCardResult(final JsonArrayPacket packet) throws JSONException {
        final JSONArray data = packet.getJsonArray(0);
        for (int i = 0; i < data.length(); i++) {
            final JSONArray player = data.getJSONArray(i);
            final String seatId = player.getString(0);
            final Tile tile = new Tile(player.getJSONArray(1).getJSONArray(1));
            final XitoSeat seat = (XitoSeat) seats.get(seatId);
            if (seat != null) {
                if (seatId.equals(app.getCurrentUser().name)) {
                    seat.refreshCards(tile);
                } else {
                    seat.addCardAt(1, tile);
                }
            }
        }
        // Hides the board if it is shown, with animation only while isActive.
        toggleSelectBoard(isActive);
        final String message = packet.getString(1);
        // A non-empty message at index 1 is shown as a notice and advances progress; a null or
        // empty message ends the bet round instead.
        if (message != null && message.length() != 0) {
            showNotice(packet.getString(1));
            onProgressTick();
        } else {
            finishBetRound();
        }
    }

    /**
     * Sends the chosen tile as an open-card request answered through a SeatDataCallback; a
     * JSONException from building it is logged.
     */
    void confirmSelectedCard(final Tile tile) {
        try {
            Logger.log("XitoActivity_DEV", "confirm select card:" + tile.toString());
            OpenCardRequest.sendOpenCard(new SeatDataCallback(this), tile);
        } catch (JSONException e) {
            Logger.log(getClass().getName(), "Error:" + e.getMessage(), e);
        }
    }

    /**
     * Hides the board only when it is shown; passing false removes it from rootLayout at once.
     */
    void hideSelectBoard(boolean animated) {
        toggleSelectBoard(animated);
    }

    /**
     * Only hides; a board not marked shown is left alone.
     */
    private void toggleSelectBoard(boolean animated) {
        if (selectCardBoard.isShown()) {
            // Cleared before any removal or animation, so a second hide call while the board
            // leaves does nothing.
            selectCardBoard.setShown(false);
            if (!animated) {
                if (selectCardBoard != null) {
                    selectCardBoard.clearAnimation();
                }
                rootLayout.removeView(selectCardBoard);
            } else {
                // The exit set slides the board down by dimen231 while fading from 1 to 0 over 300
                // ms. It does not call removeView here; the view is left to the listener attached
                // to the set.
                if (exitAnimation == null) {
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dimen231));
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    exitAnimation = new AnimationSet(true);
                    exitAnimation.addAnimation(translateAnimation);
                    exitAnimation.addAnimation(alphaAnimation);
                    exitAnimation.setDuration(300);
                    exitAnimation.setAnimationListener(new RemoveViewAnimationListener(this));
                }
                selectCardBoard.startAnimation(exitAnimation);
            }
        }
    }

    /**
     * Guarded by the shown flag, so repeated calls add the board only once until it is hidden
     * again.
     */
    void showSelectBoard() {
        if (!selectCardBoard.isShown()) {
            selectCardBoard.setShown(true);
            rootLayout.addView(selectCardBoard);
            // When inactive, the board is attached without animation. When active, it slides up
            // from dimen231 below while fading in over 300 ms.
            if (isActive) {
                if (enterAnimation == null) {
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, getResources().getDimensionPixelOffset(R.dimen.dimen231), 0);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    enterAnimation = new AnimationSet(true);
                    enterAnimation.addAnimation(translateAnimation);
                    enterAnimation.addAnimation(alphaAnimation);
                    enterAnimation.setDuration(300);
                }
                selectCardBoard.startAnimation(enterAnimation);
            }
        }
    }

    /**
     * Sets gameRunning and returns true in every case.
     */
    boolean markPlaying() {
        gameRunning = true;
        return true;
    }


    /**
     * Places the alert view below a vertically centred band of height dimen320.
     */
    @Override
    protected final void setupGame() {
        // Padding is half the leftover screen height. For example, a 1080 px display with dimen320
        // at 640 px gives 220, and the top margin becomes 220 plus dimen40. The margin is written
        // into the view's existing layout params.
        final int padding = (getWindowManager().getDefaultDisplay().getHeight() -  getResources().getDimensionPixelOffset(R.dimen.dimen320) ) / 2;
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) alertMessageView.getLayoutParams();
        params.setMargins(0, padding + getResources().getDimensionPixelOffset(R.dimen.dimen40), 0, 0);
    }

    /**
     * The superclass handles the packet first; the switch then adds Xito handling keyed on
     * packet.command, and other commands get nothing extra.
     */
    @Override
    public final void onServerPush(JsonArrayPacket packet) throws JSONException {
        super.onServerPush(packet);

        switch (packet.command) {
            case 0:
                // Index 1 names the current player. The biggest raise starts at the table money,
                // and both lock flags are cleared before the seat rows at index 2 are applied.
                currentPlayerId = packet.getString(1);
                biggestRaiseCash = tableData.tableMoney;

                isLocked = false;
                isFoldBlocked = false;

                final JSONArray data = packet.getJsonArray(2);

                // Seat updates run before the loop, so the seat lookups below see the updated map.
                handleSeatUpdates(data);

                @SuppressWarnings("unchecked")
                final ArrayList<String> soScoreSeats = new ArrayList<String>();

                String anyFirstCardId = "";

                // Each row holds seatId, cards, timestamp, cash, an optional first-card id,
                // runkingStep and runked at positions 0 to 6.
                for (int i = 0; i < data.length(); i++) {
                    final JSONArray player = data.getJSONArray(i);

                    final String seatId = player.getString(0);
                    soScoreSeats.add(seatId);
                    final long timestamp = player.getLong(2);
                    final long cash = player.getLong(3);

                    // Same carry-forward rule as in processCardRound: an empty index 4 keeps the
                    // last non-empty id.
                    anyFirstCardId = player.getString(4).length() > 0 ? player.getString(4) : anyFirstCardId;

                    final int runkingStep = player.getInt(5);
                    final String runked = player.getString(6);
                    final JSONArray cards = player.getJSONArray(1);
                    final Tile[] tileCard = new Tile[cards.length()];

                    for (int j = 0; j < cards.length(); j++) {
                        // A card entry that cannot become a Tile leaves a null slot and is
                        // skipped. Non-empty tiles are queued in pendingCards, and only positions
                        // 0 and 1 also post a show task with the whole array.
                        try {
                            tileCard[j] = new Tile(cards.getJSONArray(j));
                        } catch (Exception e) {
                            continue;
                        }
                        if (!tileCard[j].isEmpty()) {
                            pendingCards.add(tileCard[j]);
                            if (j == 0) {
                                handler.post(new ShowFirstCardTask(this, tileCard));
                            } else if (j == 1) {
                                handler.post(new ShowSecondCardTask(this, tileCard));
                            }
                        }
                    }

                    // The seat is looked up without a null check and passed to LiengSeatTask as it
                    // is.
                    final LiengSeat seat = (LiengSeat) seats.get(seatId);
                    handler.post(new LiengSeatTask(this, seat, seatId, runkingStep, runked, timestamp, cash));
                }

                // Posted after every row's tasks, with all seat ids in row order and the last
                // carried first-card id.
                handler.post(new ShowResultTask(this, soScoreSeats, anyFirstCardId));
                break;
            case 4:
                // Runs on the calling thread, so while isActive it can block that thread for up to
                // 4000 ms.
                processCardRound(packet);
                break;
            case 6:
                // Command 6 skips dealing and posts result processing at once.
                handler.post(new ProcessResultTask(this, packet));
                break;
            default:
                break;
        }
    }

    /**
     * Adds at most one card to each other player's seat: the first non-empty tile that the seat
     * does not already hold, placed at that tile's index. For example, cards [A, B, empty] with A
     * already held adds B at 1.
     */
    @Override
    public final void applyPlayerCards(final JSONArray data) throws JSONException {

        for (int i = 0; i < data.length(); i++) {
            final String seatId = data.getJSONArray(i).getString(0);
            final JSONArray cards = data.getJSONArray(i).getJSONArray(1);

            final XitoSeat seat = (XitoSeat) seats.get(seatId);
            if (seat != null) {
                // The current user's own seat is never changed here, and ids not in seats are
                // skipped.
                if (seat.getPlayer().name.equals(app.getCurrentUser().name)) {
                    continue;
                }

                for (int j = 0; j < cards.length(); j++) {

                    final Tile tile = new Tile(cards.getJSONArray(j));
                    if (!tile.isEmpty() && !seat.hasCard(tile)) {
                        try {
                            seat.addCardAt(j, tile);
                        } catch (Exception e) {
                            Logger.log(getClass().getName(), "Error:" + e.getMessage(), e);
                        }
                        // The loop breaks even when addCardAt threw, so a failed add is not
                        // retried with a later card.
                        break;
                    }
                }
            }
        }
    }

    /**
     * After the superclass processes the player list, a RefreshTask2 is queued on the UI thread.
     */
    @Override
    public final void onServerData(final JSONArray players) throws JSONException {
        super.onServerData(players);
        runOnUiThread(new RefreshTask2(this));
    }

    /**
     * After the superclass applies the snapshot, each player's cards are appended to the seat with
     * that user name.
     */
    @Override
    public final void onGameData(final GameData holder) {
        super.onGameData(holder);

        for (int i = 0; i < holder.players.length; i++) {
            final PlayerData playerHolder = holder.players[i];
            final XitoSeat seat = (XitoSeat) seats.get(playerHolder.userName);
            Logger.log(i + " " + playerHolder.userName + " " + (playerHolder.cards == null));
            // Players whose cards array is null, or whose name has no seat, are skipped.
            if (playerHolder.cards != null && seat != null) {
                for (int j = 0; j < playerHolder.cards.length; j++) {
                    seat.addCard(playerHolder.cards[j], false, true);
                }
            }
        }
    }

    /**
     * Builds GameData from the "ok" array and then applies tableData and may request a seat.
     */
    @Override
    protected final void onGamePacket(final JsonObjectPacket packet) throws JSONException {
        final GameData holder = TableDataFactory.create(packet.getJsonArray("ok"), true, gameType);
        // The new holder replaces tableData only when it carries userData, and it keeps the old
        // min and max bets. A holder without userData is dropped, and the previous tableData is
        // applied again.
        if(holder.userData != null) {
            holder.minBet = tableData.minBet;
            holder.maxBet = tableData.maxBet;
            tableData = holder;
        }
        onGameData(tableData);

        // A seat is requested after the table data is applied, and only when shouldAutoJoin allows
        // it.
        if (shouldAutoJoin()) {
            requestSeat();
        }
    }

    /**
     * The seat list is not read. The alert view gets new params: dimen124 wide, wrapped height,
     * centred horizontally, with the same half-leftover padding as setupGame plus dimen126 as its
     * top margin.
     */
    @Override
    public final void onArrayResponse(JSONArray seatList) {
        final int padding = (getWindowManager().getDefaultDisplay().getHeight() -  getResources().getDimensionPixelOffset(R.dimen.dimen320) ) / 2;
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.dimen124),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, padding + getResources().getDimensionPixelOffset(R.dimen.dimen126), 0 ,0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        alertMessageView.setLayoutParams(params);
    }

    /**
     * The chip controller finds its views again after the superclass resets the table.
     */
    @Override
    public final void resetTable() {
        super.resetTable();
        chipController.findViews();
    }



    /**
     * Runs after the superclass has bound its views, which seatHolderView and rootLayout layout
     * depend on.
     */
    @Override
    protected final void bindViews() {
        super.bindViews();

        // The gamesendcard view must be a GameCardControllerXito, or this cast throws.
        cardController = (GameCardControllerXito) findViewById(R.id.gamesendcard);

        seatHolderView.setGameType("XITO");

        // The board is built from the application context with a ConfirmBetListener and sized
        // dimen231 by dimen190, pinned to the bottom centre. It is not attached here;
        // showSelectBoard adds it to rootLayout.
        selectCardBoard = new XitoSelectCardBoard(getApplicationContext(), new ConfirmBetListener(this));
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.dimen231), getResources().getDimensionPixelOffset(R.dimen.dimen190));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        selectCardBoard.setLayoutParams(params);
    }
}
