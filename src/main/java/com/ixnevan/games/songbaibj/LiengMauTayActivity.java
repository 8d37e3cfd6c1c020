/*
 * Runs one card-game table screen on top of LiengActivity, turning server pushes (onServerPush)
 * and command responses (onResponse) into UI updates and turning the local player's choices into
 * requests. Packet handlers post Runnables to the handler and then wait on the shared lock,
 * usually with a timeout, so the handler can play each step before the next packet step runs;
 * onBetActionResult and onPlainActionResult notify that lock to end a wait early. Turn state lives
 * in callCash, isLastPlayer and the inherited biggestRaiseCash, which updateBetControls and
 * handleActionChoice read to pick the action-control state. onGameData rebuilds every seat from a
 * full table snapshot and resets that turn state.
 */
package com.ixnevan.games.songbaibj;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.ixnevan.customviews.BuyChipDialogBuilder;
import com.ixnevan.customviews.ButtonCheckHybrid;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.LiengMauPlayerInfo;
import com.ixnevan.games.data.PlayerData;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.games.songbai.ActionCallback2;
import com.ixnevan.games.songbai.LiengActivity;
import com.ixnevan.games.songbai.baicao.customviews.OnFinishListener;
import com.ixnevan.games.songbai.baicao.customviews.TimeCounterMessage;
import com.ixnevan.games.songbai.lieng.customviews.GameCardControllerLieng;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.games.songbaibj.liengmau.customviews.GameActionControlsLiengMau;
import com.ixnevan.games.songbaibj.liengmau.customviews.GameChipControlsLiengMau;
import com.ixnevan.games.songbaibj.liengmau.customviews.LiengMauTaySeat;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.GameValueRequest;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ShopItem;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.sound.SoundPlayer;
import com.ixnevan.utils.StringUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiengMauTayActivity extends LiengActivity {
    /**
     * Log tag for every entry here; executeUserAutoMove also synchronizes on this same String
     * instance.
     */
    final String tag = "LiengMauTayActivity";
    /**
     * Looked up in bindViews and given its listener in bindListeners, so bindViews must run first
     * or bindListeners dereferences null.
     */
    protected ImageButton helpButton;
    TimeCounterMessage timeCounter;
    String pendingSeatId = "";
    int pendingAction = 0;
    long pendingTimestamp = 0;
    Context context = this;

    /**
     * Set from index 10 of a cash update (1 means true) or from LiengMauPlayerInfo, cleared on
     * push command 0 and in onGameData; passed to setCallLabel in updateBetControls.
     */
    boolean isLastPlayer = false;
    long raiseAmount = 0;
    /**
     * Amount the local player must put in to call, taken from index 9 of a cash update or from
     * LiengMauPlayerInfo and reset to 0 on push command 0 and in onGameData. Negative values are
     * treated as 0 wherever it is used.
     */
    long callCash = 0;
    /** The player who acts first in the round being dealt. */
    String nextPlayer = "";

    /**
     * Gives the next dealt card to the given seat: a visible card for the current player, a hidden one otherwise.
     */
    void dealCardToSeat(String seatId, ActionCallback2 callbackWhenDone, boolean hasNext) {
        // A seat id with no seat does nothing at all, and the callback is not run either.
        if (this.seats.containsKey(seatId)) {
            LiengSeat seat = (LiengSeat) this.seats.get(seatId);
            if (seat != null) {
                // Only the local player's seat receives a real card, taken from the front of
                // pendingCards and then removed; every other seat, or the local seat once the
                // queue is empty, just counts one more hidden card.
                if (seatId.equals(this.app.getCurrentUser().name) && !this.pendingCards.isEmpty()) {
                    seat.addCard(this.pendingCards.firstElement(), true, true);
                    this.pendingCards.remove(0);
                } else {
                    seat.incrementPending();
                }
                // hasNext is false only for the last card of a deal, so callbackWhenDone runs
                // once, after the final card.
                if (!hasNext && callbackWhenDone != null) {
                    callbackWhenDone.execute();
                }
            }
        }
    }

    /**
     * Applies the kept-back action of the player who acts first, once the cards are dealt, and starts that player's turn.
     */
    void openCardsConfirm(int action, String actionName, long cash) {
        // turn is true here, so an action code of 5 also calls onStart on that seat in
        // applyPlayerAction.
        this.applyPlayerAction(this.nextPlayer, action, actionName, this.pendingTimestamp, cash, true);
        this.onProgressTick();
    }

    /**
     * Applies the current player's bet result and moves on to the next turn.
     */
    void onBetActionResult(JSONArray data) throws JSONException {
        // Layout of data: 0 action code, 1 status text, 2 bet, 3 remaining cash, 5 round-over
        // flag, 6 id of the next seat to act; index 7 is only logged.
        String userId = this.app.getCurrentUser().name;
        int action = data.getInt(0);
        String actionName = data.getString(1);
        long bet = data.getLong(2);
        long cash = data.getLong(3);
        Logger.log(tag, "call cash " + this.callCash + " : " + data.getLong(7));
        this.applyPlayerAction(userId, action, actionName, bet, cash, true);
        // When the round is over the table is cleared after 500 ms; otherwise the next seat is
        // selected and the lock is notified so a packet handler waiting on it resumes before its
        // timeout.
        if (data.getBoolean(5)) {
            this.handler.postDelayed(new ClearTableRunnable(this), 500L);
        } else {
            this.setSelectedSeatId(data.getString(6));
            this.onProgressTick();
            synchronized (this.lock) {
                this.lock.notify();
            }
        }
    }

    /**
     * Displays a dialog to buy more chips.
     */
    Dialog buildBuyChipDialog(Bundle data) {
        // Bundle keys "min", "max" and "cash" set the purchase range and the player's funds; the
        // table pot is passed as well.
        BuyChipDialogBuilder builder = new BuyChipDialogBuilder(this, gameType,
                data.getLong("min"), data.getLong("max"),
                data.getLong("cash"), tableData.pot);
        // The dialog cannot be cancelled, so it closes only through the close listener
        // (LeaveDialogClickListener) or the buy button.
        builder.disableCancel();

        builder.setOnCloseListener(new LeaveDialogClickListener(this));

        builder.setSubmitParams(this.getString(R.string.dialogbuychip_buybutton), new ChipPurchaseListener(this));

        // The previous dialog2 is dismissed before being replaced; any exception from that dismiss
        // is ignored so the new dialog is still built.
        try {
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        } catch (Exception e) {
        }

        dialog2 = builder.create();
        return dialog2;
    }

    /**
     * Builds a notice dialog showing the message from the given data.
     */
    Dialog buildNoticeDialog(Bundle data) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(StringUtils.getString(this, R.string.general_notice));
        builder.setMessage(data.getString("message"));
        // Not cancelable: the user must choose accept, which hands the same Bundle to
        // ShowDialogClickListener, or cancel, which goes to ExitDialogClickListener.
        builder.setCancelable(false);
        builder.setPositiveButton(StringUtils.getString(this, R.string.general_accept), new ShowDialogClickListener(this, data));
        builder.setNegativeButton(StringUtils.getString(this, R.string.general_cancel), new ExitDialogClickListener(this));
        return builder.buildLinearDialog();
    }

    /**
     * Handles the pushed end-of-round results.
     */
    private void onServerPushFinishRound(JsonArrayPacket packet) {
        // Runs on the caller's thread as a timed script: each UI step is posted, then the thread
        // waits on the lock. When isActive is false the waits are skipped and the steps are posted
        // back to back.
        this.clearRound();
        this.gameRunning = false;
        this.handler.post(new ClearSeatsRunnable(this));

        // Each wait is only an upper bound, since a notify on lock ends it early. With two result
        // groups and no notify, the pauses add up to 1 + 2 + 2 × 2 + 3 + 1 = 11 seconds.
        if (this.isActive)
            synchronized (this.lock) {
                try {
                    this.lock.wait(1000L);
                } catch (InterruptedException e) {
                    Logger.log(getClass().getName(), "Erorr@serverPushFinishRound:" + e.getMessage(), e);
                }
            }
        this.handler.post(new PlayerTurnRunnable(this, packet));
        if (this.isActive) {
            synchronized (this.lock) {
                try {
                    this.lock.wait(2000L);
                } catch (InterruptedException e) {
                    Logger.log(getClass().getName(), "Erorr@serverPushFinishRound:" + e.getMessage(), e);
                }
            }
        }
        try {
            // Packet index 2 holds one entry per result group: [card info per seat, delay,
            // best-hand text]. Each card info is [seat id, cards, bet, cash].
            JSONArray allResults = packet.getJsonArray(2);
            int resultLength = allResults.length();

            for (int i = 0; i < resultLength; i++) {
                JSONArray results = allResults.getJSONArray(i);
                JSONArray cardInfo = results.getJSONArray(0);

                long delay = results.getLong(1);

                String bestHand = results.getString(2);
                String seatId;
                // Seats are reset before each group, so a group's cards replace those shown for
                // the previous group.
                this.handler.post(new ResetSeatsRunnable(this));

                int infoLength = cardInfo.length();
                for (int index = 0; index < infoLength; index++) {
                    JSONArray bundle = cardInfo.getJSONArray(index);
                    seatId = bundle.getString(0);

                    JSONArray rawCards = bundle.getJSONArray(1);
                    Tile[] cards = Tile.parseAll(rawCards);
                    long bet = bundle.getLong(2);
                    long cash = bundle.getLong(3);

                    LiengSeat seat = (LiengSeat) this.seats.get(seatId);
                    // Entries for seat ids that are no longer on the table are skipped.
                    if (seat != null) {
                        this.handler.post(new DealCardsRunnable(this, cards, seat, bet, delay, cash));
                    }
                }
                // A pause of up to 2 s after each group lets its card animation play before the
                // next group is posted.
                if (this.isActive)
                    synchronized (this.lock) {
                        try {
                            this.lock.wait(2000L);
                        } catch (InterruptedException e) {
                            Logger.log(getClass().getName(), "Erorr@serverPushFinishRound:" + e.getMessage(), e);
                        }
                    }
            }
        } catch (JSONException e) {
            Logger.log(getClass().getName(), "Erorr@serverPushFinishRound:" + e.getMessage(), e);
        }
        this.handler.post(new RefreshSeatsRunnable(this));
        if (this.isActive) {
            synchronized (this.lock) {
                try {
                    this.lock.wait(3000L);
                } catch (InterruptedException e) {
                    Logger.log(getClass().getName(), "Erorr@serverPushFinishRound:" + e.getMessage(), e);
                }
            }
        }
        this.handler.post(new StartRoundRunnable(this));
        if (this.isActive)
            synchronized (this.lock) {
                try {
                    this.lock.wait(1000L);
                } catch (InterruptedException e) {
                    Logger.log(getClass().getName(), "Erorr@serverPushFinishRound:" + e.getMessage(), e);
                }
            }
    }

    /**
     * Applies the current player's action result without a bet and moves on.
     */
    void onPlainActionResult(JSONArray data) throws JSONException {
        // No money moves here: bet and cash are both passed as 0. Index 2 is the round-over flag
        // and index 3 the next seat id.
        this.applyPlayerAction(this.app.getCurrentUser().name, data.getInt(0), data.getString(1), 0L, 0L, true);
        if (data.getBoolean(2)) {
            // Here a finished round goes straight to finishBetRound, while onBetActionResult
            // clears the table after a delay instead.
            this.finishBetRound();
        } else {
            this.setSelectedSeatId(data.getString(3));
            this.onProgressTick();
            synchronized (this.lock) {
                this.lock.notify();
            }
        }
    }

    /**
     * Handles pushed card data for the current player's seat.
     */
    private void onServerPushSeatCards(JsonArrayPacket packet) throws JSONException {
        Logger.log(tag, packet.toString());
        // Handled only when the local player has a seat; packet layout: 0 cash, 1 dedicatesCash, 2
        // card strings, 3 note, 4 nMau, 5 name, 6 short name.
        LiengMauTaySeat seat = (LiengMauTaySeat) this.seats.get(this.app.getCurrentUser().name);
        if (seat != null) {
            long cash = packet.getLong(0);
            long dedicatesCash = packet.getLong(1);
            JSONArray jsonCards = packet.getJsonArray(2);
            String strNote = packet.getString(3);
            int nMau = packet.getInt(4);
            String strName = packet.getString(5);
            String shortName = packet.getString(6);

            ArrayList<Tile> tiles = new ArrayList<Tile>();
            for (int i = 0; i < jsonCards.length(); i++) {
                // A card string "[]" becomes a placeholder Tile with byte 0; any other string is
                // parsed as a JSON array for the Tile.
                if (jsonCards.getString(i).equals("[]"))
                    tiles.add(new Tile((byte) 0));
                else
                    tiles.add(new Tile(new JSONArray(jsonCards.getString(i))));
            }
            // Built on the calling thread and applied on the handler thread via
            // RebuildTableRunnable.
            this.handler.post(new RebuildTableRunnable(this, seat, tiles, strNote, nMau, strName, cash, dedicatesCash, shortName));
        }
    }

    /**
     * Handles the enabling/disabling and values of bet buttons based on current game state.
     */
    private void updateBetControls(SeatGeneral dealerSeat) {
        // Get the maximum bet/call cash currently present.
        Enumeration<SeatGeneral> seats = this.seats.elements();
        // dealerSeat is whichever seat is being evaluated, local or not. maxBetCash becomes the
        // largest cash-plus-current-bet among the other active seats.
        long maxBetCash = 0;
        SeatGeneral seat;
        while (seats.hasMoreElements()) {
            seat = seats.nextElement();
            if (seat.isActive() && seat != dealerSeat) {
                // Highest cash plus bet among the other active seats.
                long threshold = seat.getCash() + this.chipController.getBetAmount(seat.getPlayer().name);
                if (threshold > maxBetCash) {
                    maxBetCash = threshold;
                }
            }
        }

        long maximum;
        // The raise cap cannot exceed what the evaluated seat holds or what any opponent can
        // match. Example: an opponent with 800 cash and 200 bet gives 1000; a seat with 500 cash
        // and 100 bet (600) gets maximum 500, its whole stack; with 1500 cash and 100 bet (1600)
        // it gets 1000 − 100 = 900.
        if (maxBetCash > dealerSeat.getCash() + this.chipController.getBetAmount(dealerSeat.getPlayer().name))
            maximum = dealerSeat.getCash(); // All-in
        else
            maximum = maxBetCash - this.chipController.getBetAmount(dealerSeat.getPlayer().name);

        long callCash;
        callCash = this.callCash;
        Logger.log(tag, "Call cash = " + String.valueOf(callCash));

        this.actionControls.setCallText("");
        if (callCash < 0) {
            callCash = 0;
        }

        // State 105 is the value handleActionChoice treats as nothing to send. It is chosen when
        // no raise room is left or the call would take the whole stack; with no other active seat
        // and no own bet, maximum is 0 and this branch is taken.
        if (maximum == 0 || callCash >= dealerSeat.getCash()) {
            this.actionControls.setState(105);

        } else {
            // Get the sum of all bets placed so far.
            long pot = 0;
            seats = this.seats.elements();
            while (seats.hasMoreElements()) {
                seat = seats.nextElement();
                if (seat.isActive()) {
                    pot += this.chipController.getBetAmount(seat.getPlayer().name);
                }
            }

            pot += this.chipController.getTotalBet();
            // Set the bet values in the controller.
            this.actionControls.setSliderValues(callCash, maximum, pot);
            // A zero call uses state 103 with an empty label. Otherwise state 102 shows the call
            // amount abbreviated with the K/M/B/T suffixes.
            if (callCash == 0) {
                ((GameActionControlsLiengMau) this.actionControls).setState(103);
                ((GameActionControlsLiengMau) this.actionControls).setCallLabel("", isLastPlayer);
            } else {
                ((GameActionControlsLiengMau) this.actionControls).setState(102);
                ((GameActionControlsLiengMau) this.actionControls).setCallLabel(MoneyFormatter.format(callCash, new String[]{"K", "M", "B", "T"}), isLastPlayer);
            }
        }
    }

    /**
     * Handles a server response carrying the current player's cards.
     */
    private void onServerResponseShowCards(JsonObjectPacket packet) throws JSONException {
        // Same field layout as onServerPushSeatCards, but read from the response's "ok" array and
        // applied through DealCardsTask.
        JSONArray data = packet.getJsonArray("ok");
        Logger.log(tag, data.toString());
        LiengMauTaySeat seat = (LiengMauTaySeat) this.seats.get(this.app.getCurrentUser().name);
        if (seat != null) {
            long cash = data.getLong(0);
            long dedicatesCash = data.getLong(1);
            JSONArray jsonCards = data.getJSONArray(2);
            String strNote = data.getString(3);
            int nMau = data.getInt(4);
            String strName = data.getString(5);
            String shortName = data.getString(6);
            ArrayList<Tile> tiles = new ArrayList<Tile>();
            for (int i = 0; i < jsonCards.length(); i++) {
                if (jsonCards.getString(i).equals("[]"))
                    tiles.add(new Tile((byte) 0));
                else
                    tiles.add(new Tile(new JSONArray(jsonCards.getString(i))));
            }
            this.handler.post(new DealCardsTask(this, seat, tiles, strNote, nMau, strName, cash, dedicatesCash, shortName));
        }
    }

    @Override
    public final void requestSeat() {
        // Seat requests only open the bet dialog on the handler thread; nothing is sent from here.
        this.handler.post(new ShowBetDialogTask(this));
    }

    @Override
    public final boolean handleActionChoice() {
        // Returns false when nothing was sent (state 105 or no local seat), which
        // onLocalSeatSelected treats as a cue to refresh the bet controls.
        int state = this.actionControls.getSelectedAction();
        if (state == 105) {
            return false;
        }

        SeatGeneral playerSeat = this.seats.get(this.app.getCurrentUser().name);
        if (playerSeat == null) {
            return false;
        }
        switch (state) {
            case 101:
                this.doFold();
                break;
            // Action 100 checks when the player's bet already matches biggestRaiseCash and folds
            // otherwise. Example: biggestRaiseCash 400 against an own bet of 200 sends a fold.
            case 100:
                if (this.biggestRaiseCash > this.chipController.getBetAmount(playerSeat.getPlayer().name)) {
                    this.doFold();
                } else {
                    this.doCheck();
                }
                break;
            case 102:
                this.doCall();
                break;
        }

        // Also reached for action codes the switch does not list, which send nothing but still
        // return true.
        this.actionControls.resetOthers((ButtonCheckHybrid) null);
        return true;
    }

    /**
     * Sends a call action.
     */
    @Override
    protected final void doCall() {
        SeatGeneral playerSeat = this.seats.get(this.app.getCurrentUser().name);
        if (playerSeat != null) {
            // The sent amount is clamped to 0..own cash. Example: callCash 700 with 500 cash sends
            // 500.
            long cash = this.callCash;
            if (cash < 0) {
                cash = 0;
            }
            if (cash > playerSeat.getCash()) {
                cash = playerSeat.getCash();
            }

            try {
                // Request code 2 carries call, check (value 0) and raise alike; only the value
                // differs.
                GameValueRequest.sendValueByGame(this.sessionListener, gameType, 2, cash);
            } catch (JSONException e) {
                Logger.log(getClass().getName(), "Erorr@doCall:" + e.getMessage(), e);
            }
        }
    }

    /**
     * Sends a check action.
     */
    @Override
    protected final void doCheck() {
        try {
            GameValueRequest.sendValueByGame(this.sessionListener, gameType, 2, 0);
        } catch (JSONException e) {
            Logger.log(getClass().getName(), "Erorr@doCheck:" + e.getMessage(), e);
        }
    }

    /**
     * Sends a fold action.
     */
    @Override
    protected final void doFold() {
        try {
            Logger.log(tag, "do Fold");
            // Fold uses request code 3 with value 0.
            GameValueRequest.sendValueByGame(this.sessionListener, gameType, 3, 0);
        } catch (JSONException e) {
            Logger.log(getClass().getName(), "Erorr@doFold:" + e.getMessage(), e);
        }
    }

    @Override
    protected final SeatGeneral createSeat(String playerId, long cash, long timestamp, int index, String extra, String shopJson, boolean active) {
        int seatIndex;
        // Display position: the first seat placed goes to 0, or to defaultSeatIndex if it is the
        // local player. Later seats are placed relative to the local seat, or, if the player is
        // not seated, relative to an arbitrary existing seat.
        if (this.seats.isEmpty()) {
            if (!playerId.equals(this.app.getCurrentUser().name)) {
                seatIndex = 0;
            } else {
                seatIndex = this.defaultSeatIndex;
            }
        } else {
            if (this.seats.containsKey(this.app.getCurrentUser().name)) {
                SeatGeneral mySeat = this.seats.get(this.app.getCurrentUser().name);
                seatIndex = this.relativeSeatIndex(mySeat, index);
            } else {
                Enumeration<SeatGeneral> seats = this.seats.elements();
                SeatGeneral sample = seats.nextElement();
                seatIndex = this.relativeSeatIndex(sample, index);
            }
        }

        SeatGeneral seat = SeatGeneral.createSeat(this.gameType, getApplicationContext());
        seat.setAvatarListener(this.seatListener);


        // Set up event listener for sending gifts.
        seat.setGiftClickListener(new SeatClickListener(this, seat));

        // setSeatNumber holds the display position, while initialSeatNumber keeps the server's
        // seat index.
        seat.setSeatNumber(seatIndex);
        seat.initialSeatNumber = index;
        seat.setPlayer(new ExpiringItem(playerId, timestamp, extra), playerId.equals(this.app.getCurrentUser().name));

        try {
            // If the shop JSON fails to parse, the seat is created without a gift item.
            seat.setGiftItem(new ShopItem(new JSONObject(shopJson)), getWindowManager());
        } catch (JSONException e) {
        }
        seat.setActive(active);
        // Between rounds new seats start in display state 0.
        if (!this.gameRunning) {
            seat.setDisplayState(0);
        }
        seat.addObserver(this.seatObserver);
        // Seats are keyed by player id, so a second seat for the same id replaces the first in the
        // map.
        this.seats.put(playerId, seat);
        this.seatHolderView.removeSeatHolder(seatIndex);
        // If the layout refuses the seat, the table state is re-requested through
        // processReconnect.
        if (!this.seatLayout.addSeat(seat)) {
            Logger.log(tag, "check player in players: " + app.getCurrentUser().name + ", " + seats.containsKey(this.app.getCurrentUser().name));
            processReconnect(gameType, tableId, seats.containsKey(this.app.getCurrentUser().name));
        }
        // The seat's chips are shown 320 ms later via SeatChipTask.
        handler.postDelayed(new SeatChipTask(this, cash, playerId), 320L);
        return seat;
    }

    @Override
    public final void onServerPush(JsonArrayPacket packet) throws JSONException {
        Logger.log(this.tag, "Process Bai to push LiengMauTay");
        // Every push cancels checkServerTimer first; only the response cases 2, 3 and 4 in
        // onResponse restart it.
        this.checkServerTimer.cancel();
        JSONArray jSeats;
        switch (packet.command) {
            case 0:
                // A new round starts biggestRaiseCash at the table pot, unlocks the table and
                // clears the local call state before the seats are updated.
                this.biggestRaiseCash = this.tableData.pot;
                this.isLocked = false;
                this.callCash = 0;
                this.isLastPlayer = false;
                if (this.isActive) {
                    synchronized (this.lock) {
                        try {
                            this.lock.wait(1000L);
                        } catch (InterruptedException e) {
                            Logger.log(getClass().getName(), "Erorr@serverPushFinishRound:" + e.getMessage(), e);
                        }
                    }
                }

                this.handler.post(new SeatTurnRunnable(this, packet));

                jSeats = packet.getJsonArray(2);
                // handleSeatUpdates runs on this thread before StartGameRunnable is posted with
                // the same seat array.
                this.handleSeatUpdates(jSeats);

                this.handler.post(new StartGameRunnable(this, jSeats, packet));
                // Unlike every other wait here, this one has no timeout: the calling thread stays
                // blocked until something notifies lock.
                synchronized (this.lock) {
                    try {
                        this.lock.wait();
                    } catch (InterruptedException e) {
                        Logger.log(tag, "Error:" + e.getMessage(), e);
                    }
                }
                break;
            case 1:
                if (this.isActive) {
                    synchronized (this.lock) {
                        try {
                            this.lock.wait(1000L);
                        } catch (InterruptedException e) {
                            Logger.log(getClass().getName(), "Erorr@serverPushFinishRound:" + e.getMessage(), e);
                        }
                    }
                }

                // Packet layout: 0 player id, 1 raise cash; ids with no seat are ignored.
                String playerId = packet.getString(0);
                long raiseCash = packet.getLong(1);
                SeatGeneral seat = this.seats.get(playerId);
                if (seat != null) {
                    this.handler.post(new SeatNotifyRunnable(this, seat, raiseCash));
                }
                break;
            case 2:
                this.handler.post(new PlayerRaiseRunnable(this, packet));
                try {
                    // Index 5 set means the round ended: seats are reset right away and the table
                    // is cleared 1 s later. A missing flag is only printed, and the wait below
                    // still runs.
                    if (packet.getBoolean(5)) {
                        this.handler.post(new SeatResetRunnable(this, packet));
                        this.handler.postDelayed(new ClearTableRunnable(this), 1000L);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                // This wait, and the one for case 6, runs whether or not isActive is set.
                synchronized (this.lock) {
                    try {
                        this.lock.wait(1000L);
                    } catch (InterruptedException e) {
                        Logger.log(getClass().getName(), "Erorr@processBaiToServerPush:" + e.getMessage(), e);
                    }
                }
                break;
            case 3:
                this.handler.post(new PlayerFoldRunnable(this, packet));
                break;
            case 5:
                // Runs entirely on this thread, with several timed waits, before the next push is
                // handled.
                onServerPushFinishRound(packet);
                break;
            case 6:
                this.handler.post(new BetResponseRunnable(this, packet));
                synchronized (this.lock) {
                    try {
                        this.lock.wait(1000L);
                    } catch (InterruptedException e) {
                        Logger.log(getClass().getName(), "Erorr@processBaiToServerPush:" + e.getMessage(), e);
                    }
                }
                break;
            case 7:
                this.handler.post(new BuyChipDialogRunnable(this, packet));
                break;
            case 8:
                onServerPushSeatCards(packet);
                break;
        }
    }

    @Override
    public final void onGameData(GameData data) {
        Logger.log(tag, "init table");
        // A snapshot replaces everything: round, seats, cards and the turn flags are cleared
        // before rebuilding.
        clearRound();
        clearSeats();
        this.cardController.clearCards();
        this.biggestRaiseCash = 0;
        this.isFoldBlocked = false;

        // Reset player-related variables.
        this.isLastPlayer = false;
        this.callCash = 0;

        ((GameChipControlsLiengMau) this.chipController).setMinBet(data.minBet);
        this.actionControls.setState(-1);

        // gameRunning must be set before the createSeat calls below, since createSeat reads it to
        // choose the initial display state.
        this.gameRunning = data.active;

        LiengSeat seat;
        SeatGeneral playerSeat;
        if (data.userData != null) {
            // The local seat is placed first and then forced to defaultSeatIndex, so the other
            // seats are positioned relative to it.
            playerSeat = this.createSeat(this.app.getCurrentUser().name, data.bets[data.userData.seatCount], data.userData.tableMoney, data.userData.seatCount, data.userData.name, data.userData.dataJson, data.userData.active);
            playerSeat.setSeatNumber(this.defaultSeatIndex);
            if (data.userData.cards != null) {
                for (int i = 0; i < data.userData.cards.length; i++) {
                    ((LiengSeat) playerSeat).addCard(data.userData.cards[i], false, true);
                }
            }
            // turn is false while restoring, so action code 5 does not start the seat's timer.
            if (data.userData.active) {
                applyPlayerAction(this.app.getCurrentUser().name, data.userData.status, data.userData.note, data.bets[data.userData.seatCount], data.userData.tableMoney, false);
            }
        }

        // Hidden-card count per active opponent: 3 for "LIENGMAU", 2 for "POKER". Any other game
        // type leaves it at −1, so opponents get no hidden cards.
        int seatLength = -1;
        if (gameType.equals("LIENGMAU")) seatLength = 3;
        else if (gameType.equals("POKER")) seatLength = 2;
        for (int i = 0; i < data.players.length; i++) {
            if (data.players[i] != null) {
                PlayerData info = data.players[i];
                seat = (LiengSeat) this.createSeat(info.userName, data.bets[info.seatId], info.money, info.seatId, info.avatarUrl, info.dataJson, info.active);
                if (info.active) {
                    for (int j = 0; j < seatLength; j++) seat.incrementPending();
                    // info.level is passed as the action code and info.title as the status text.
                    applyPlayerAction(info.userName, info.level, info.title, data.bets[info.seatId], info.money, false);
                }
            }
        }

        this.actionControls.setState(104);
        // data.note is the id of the seat whose turn it is. The call state is loaded from the
        // snapshot only when that seat is the local player's.
        if (data.note != null && data.note.length() > 0) {
            this.setSelectedSeatId(data.note);
            if (data.userData != null && this.app.getCurrentUser().name.equals(data.note)) {
                this.callCash = ((LiengMauPlayerInfo) data.userData).callCash;
                this.isLastPlayer = ((LiengMauPlayerInfo) data.userData).isLastPlayer;
            }
            Logger.log(tag, "call cash = " + String.valueOf(this.callCash));

            this.updateBetControls(this.seats.get(data.note));
            if (data.userData != null && data.userData.active) {
                playerSeat = this.seats.get(this.app.getCurrentUser().name);
                if (this.app.getCurrentUser().name.equals(data.note)) {
                    // With isMau set, the bet range comes straight from the snapshot's callCash
                    // and raiseAmount and the controls go to state 106; otherwise, with
                    // isLastPlayer set, the controls are recomputed for the local seat.
                    if (((LiengMauPlayerInfo) data.userData).isMau) {
                        Logger.log(tag, "is_mau = " + String.valueOf(((LiengMauPlayerInfo) data.userData).isMau));
                        ((GameActionControlsLiengMau) this.actionControls).setBetRange(((LiengMauPlayerInfo) data.userData).callCash, ((LiengMauPlayerInfo) data.userData).raiseAmount);
                        ((GameActionControlsLiengMau) this.actionControls).setState(106);
                    } else if (((LiengMauPlayerInfo) data.userData).isLastPlayer) {
                        Logger.log(tag, "is_last_player = " + String.valueOf(((LiengMauPlayerInfo) data.userData).isLastPlayer));
                        this.updateBetControls(playerSeat);
                    }
                }
            }
        }

        // data.message names the current player, and that seat is also marked as dealer.
        this.currentPlayerId = data.message;

        seat = ((LiengSeat) this.seats.get(data.message));
        if (seat != null) {
            seat.setDealer(true);
        }
        this.refreshSeats();
        if (this.tableInfo != null) {
            this.tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) + ": " + MoneyFormatter.format(data.pot));
        }
        if (this.seatOrderButton != null) {
            // The seat-order button is shown only when the player has no seat in the snapshot.
            this.seatOrderButton.setVisibility(data.userData == null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected final void applyPlayerAction(String playerId, int action, String strActionName, long bet, long cash, boolean turn) {
        LiengSeat seat = (LiengSeat) this.seats.get(playerId);
        if (seat == null) {
            return;
        }
        // Every action first stops the seat's timer and resets its display state; the status text
        // changes only when the name is non-empty.
        seat.onStop();
        if (!strActionName.equals("")) {
            seat.setStatusText(strActionName);
        }
        seat.setDisplayState(0);

        switch (action) {
            case 0:
                // Code 0 deactivates the seat without moving chips.
                seat.setActive(false);
                SoundPlayer.getInstance(this.getApplicationContext()).play(7);
                break;
            case 1:
                this.chipController.placeChip(bet, seat);
                seat.setCash(cash);

                SoundPlayer.getInstance(this.getApplicationContext()).play(2);
                break;
            case 2:
                this.chipController.placeChip(bet, seat);
                seat.setCash(cash);

                SoundPlayer.getInstance(this.getApplicationContext()).play(1);
                break;
            case 3:
                this.chipController.placeChip(bet, seat);
                seat.setCash(cash);

                // Codes 3 and 4 also raise biggestRaiseCash to the bet when larger. Example: 200
                // becomes 500 on a bet of 500, and stays 200 on a bet of 100.
                if (this.biggestRaiseCash < bet) {
                    this.biggestRaiseCash = bet;
                }
                SoundPlayer.getInstance(this.getApplicationContext()).play(9);
                break;
            case 4:
                this.chipController.placeChip(bet, seat);
                seat.setCash(cash);

                if (this.biggestRaiseCash < bet) {
                    this.biggestRaiseCash = bet;
                }
                SoundPlayer.getInstance(this.getApplicationContext()).play(9);
                break;
            case 5:
                this.chipController.placeChip(bet, seat);
                seat.setCash(cash);
                // Code 5 moves chips silently and restarts the seat's timer only when turn is
                // true. Codes not listed change nothing beyond the steps above.
                if (turn) {
                    seat.onStart();
                }
                break;
            case 6:
                this.chipController.placeChip(bet, seat);
                seat.setCash(cash);
                SoundPlayer.getInstance(this.getApplicationContext()).play(9);
                break;
        }
    }

    @Override
    protected final void sendCardsAround(ArrayList<String> seatIds, String startId, ActionCallback2 callbackWhenDone) {
        int startEndIndex = 0;
        int seatIdCount = seatIds.size();
        // The order is rotated so startId comes first. Example: [A, B, C, D] with start C deals C,
        // D, A, B; if startId is absent, the original order is kept.
        for (int m = 0; m < seatIdCount; m++) {
            String varIndex = seatIds.get(m);
            if (varIndex.equals(startId)) {
                startEndIndex = m;
                break;
            }
        }

        List<String> listFirst = seatIds.subList(startEndIndex, seatIds.size());
        List<String> listSecond = seatIds.subList(0, startEndIndex);
        List<String> dealerIds = new ArrayList<String>();
        dealerIds.addAll(listFirst);
        dealerIds.addAll(listSecond);


        SeatGeneral seat;
        List<SeatGeneral> seatList = new ArrayList<SeatGeneral>();
        // Each seat appears once per card round, so four seats and cardRounds 3 give 12 deliveries
        // in the same rotating order.
        for (int j = 0; j < this.cardRounds; j++) {
            int size = dealerIds.size();
            for (int i = 0; i < size; i++) {
                try {
                    seat = this.seats.get(dealerIds.get(i));
                    seatList.add(seat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        Iterator<SeatGeneral> it = seatList.iterator();
        while (it.hasNext()) {
            seat = it.next();
            // Only the final delivery gets hasNext false, which ties callbackWhenDone to the last
            // card.
            boolean hasNext = it.hasNext();
            this.cardController.sendHideCardTo(seat, new TextCallback(this, callbackWhenDone, hasNext), 2, 500, this.isActive);
        }
    }

    @Override
    public final void onResponse(JsonObjectPacket responsePacket) throws JSONException {
        Logger.log(this.tag, "processServerResponse on LiengMauTay");
        // Only responses with payload CommandCodes.LMT are handled; any other payload is ignored.
        if (StringUtils.isEqual(responsePacket.payload, CommandCodes.LMT)) {
            switch (responsePacket.command) {
                case 1:
                    JSONArray ok = responsePacket.getJsonArray("ok");
                    long duration = ok.getLong(0);
                    String error = ok.getString(1);
                    this.handler.post(new SeatUpdateTask(this, duration, error));
                    break;

                case 3:
                    // The server-check timer is paused while the response is posted and then
                    // restarted, and the thread waits up to 2 s for the handler.
                    this.checkServerTimer.cancel();
                    this.handler.post(new AckResponseRunnable(this, responsePacket));
                    this.checkServerTimer.start();
                    synchronized (this.lock) {
                        try {
                            this.lock.wait(2000L);
                        } catch (InterruptedException e) {
                            Logger.log(getClass().getName(), "Erorr:" + e.getMessage(), e);
                        }
                        // This break, inside the synchronized block, leaves both the block and the
                        // switch, so case 3 does not fall through into case 2.
                        break;
                    }

                case 2:
                    this.checkServerTimer.cancel();
                    this.handler.post(new ProcessResponseRunnable(this, responsePacket));
                    this.checkServerTimer.start();
                    synchronized (this.lock) {
                        try {
                            this.lock.wait(2000L);
                        } catch (InterruptedException e) {
                            Logger.log(getClass().getName(), "Erorr@processServerResponse:" + e.getMessage(), e);
                        }
                        break;
                    }

                case 4:
                    this.checkServerTimer.cancel();
                    // Unlike cases 2 and 3, the cards are parsed on this thread; only the seat
                    // update is posted.
                    onServerResponseShowCards(responsePacket);
                    this.checkServerTimer.start();
                    synchronized (this.lock) {
                        try {
                            this.lock.wait(2000L);
                        } catch (InterruptedException e) {
                            Logger.log(getClass().getName(), "Erorr@processServerResponse:" + e.getMessage(), e);
                        }
                        break;
                    }
            }
        }
    }

    @Override
    protected final int removeSeat(String strUserId) {
        SeatGeneral seat = this.seats.get(strUserId);
        // An unknown user id triggers a reconnect and returns −1 instead of a seat number.
        if (seat == null) {
            processReconnect(gameType, tableId, seats.containsKey(app.getCurrentUser().name));
            return -1;
        }
        seat.removeObserver(this.seatObserver);
        seat.onStop();
        Logger.log(tag, "total chip = " + String.valueOf(this.chipController.getTotalBet()));
        Logger.log(tag, "getBetMoneyAt = " + String.valueOf(this.chipController.getBetAmount(strUserId)));
        // The combined total is taken before gathering. Example: a total bet of 1000 and this
        // player's 200 give 1200 for BetCallback.
        final long oldTotalChipCount = this.chipController.getTotalBet() + this.chipController.getBetAmount(strUserId);

        // Chips are gathered only when the leaving player has a bet on the table.
        if (this.chipController.getBetAmount(strUserId) > 0) {
            this.chipController.gatherChip(strUserId, new BetCallback(this, oldTotalChipCount), isActive);
        }


        seat.setOnClickListener(null);
        this.seats.remove(strUserId);
        this.seatLayout.removeSeat(seat);
        // The return value is the seat's display position.
        return seat.getSeatNumber();
    }

    /**
     * Sends a raise with the given value.
     */
    @Override
    protected final void doRaise(long value) {
        try {
            // Raises use the same request code 2 as call and check; doRaiseAmount uses code 4.
            GameValueRequest.sendValueByGame(this.sessionListener, this.gameType, 2, value);
        } catch (JSONException e) {
            Logger.log(getClass().getName(), "Erorr@doRaise:" + e.getMessage(), e);
        }
    }

    @Override
    protected final void onGamePacket(JsonObjectPacket responsePacket) throws JSONException {
        JSONArray data = responsePacket.getJsonArray("ok");
        GameData tableData = TableDataFactory.create(data, true, gameType);
        // When the snapshot includes the local player, the table name and id are copied from the
        // previous tableData before it is replaced.
        if (tableData.userData != null) {
            tableData.tableName = this.tableData.tableName;
            tableData.tableId = this.tableData.tableId;
        }
        this.tableData = tableData;
        Logger.log(tag, tableData.tableId);
        this.onGameData(this.tableData);
        // Auto-join opens the seat dialog only after onGameData has rebuilt the seats.
        if (this.shouldAutoJoin()) {
            this.requestSeat();
        }
    }

    @Override
    protected final void onGameUpdate(GameData tableData) {
        this.tableData = tableData;
        this.setTableInfo(tableData.tableName, tableData.gameType, tableData.tableId);
        this.onGameData(tableData);
        this.actionControls.setProgressTime(tableData.pot);

        // A seated player with no table money is brought back in: with auto-join but not auto-play
        // the buy dialog opens; with both, code 1 is sent with the smaller of pendingRaise and the
        // player's money. Example: 5000 against 3000 sends 3000.
        if (tableData.userData != null && tableData.userData.tableMoney == 0) {
            if (this.shouldAutoJoin() && !this.isAutoPlay()) {
                this.requestSeat();
            } else if (this.shouldAutoJoin() && this.isAutoPlay()) {
                try {
                    GameValueRequest.sendValueByGame(this.sessionListener, this.gameType, 1, this.pendingRaise < tableData.userData.money ? this.pendingRaise : tableData.userData.money);
                } catch (JSONException e) {
                    Logger.log(tag, "Error:" + e.getMessage(), e);
                }
            }
        }
    }

    @Override
    public final void onLocalSeatSelected(SeatGeneral seat) {
        if (seat == null) {
            return;
        }

        // A pre-selected action is sent first; only when none was sent are the bet controls
        // updated.
        boolean turnHandled = this.handleActionChoice();
        if (!turnHandled) {
            // Update the available bet boxes based on game state.
            final long oldTotalChipCount = seat.getCash() + this.chipController.getBetAmount(seat.getPlayer().name);
            // A seat whose cash plus bet cannot exceed biggestRaiseCash gets state 105. Example:
            // 300 cash and 200 bet (500) against 600.
            if (this.biggestRaiseCash >= oldTotalChipCount) {
                this.actionControls.setState(105);
            } else {
                updateBetControls(seat);
            }
        }
    }

    protected final void showMessageOnUi(final String message) {
        // Runs the message display on the UI thread, so it may be called from any thread.
        runOnUiThread(new CountdownMessageRunnable(this, message));
    }

    @Override
    public final void onCashUpdate(JSONArray responseArray) throws JSONException {
        super.onCashUpdate(responseArray);
        // The base handler always runs first; the call state is updated only when index 5 names
        // the local player and that player has a seat.
        if (!this.app.getCurrentUser().name.equals(responseArray.getString(5)) || (SeatGeneral) this.seats.get(this.app.getCurrentUser().name) == null) {
            return;
        }
        this.callCash = responseArray.getLong(9);
        this.isLastPlayer = responseArray.getInt(10) == 1;

        this.handler.post(new RefreshRunnable(this));
    }

    @Override
    public final void confirmSeatSelection(int actionCode) {
        // The round is cleared even when the method returns early below.
        this.clearRound();

        if (this.selectedSeatId == null || this.selectedSeatId.length() == 0) {
            return;
        }

        SeatGeneral syncTarget = seats.get(this.selectedSeatId);
        if (syncTarget == null) {
            return;
        }

        // All seat timers are stopped so only the selected seat's turn is shown.
        Enumeration<SeatGeneral> elements = this.seats.elements();
        while (elements.hasMoreElements()) {
            elements.nextElement().onStop();
        }
        syncTarget.onSeatIndexChanged(actionCode);
        syncTarget.updateName();
        if (this.selectedSeatId.equals(this.app.getCurrentUser().name)) {
            this.onLocalSeatSelected(syncTarget);
        } else {
            onOtherSeatSelected();
        }
        // selectedSeatId is emptied afterwards, so a repeated call returns early until a new seat
        // is selected.
        this.previousSeatId = this.selectedSeatId;
        this.selectedSeatId = "";
    }

    public final void doRaiseAmount(long value) {
        try {
            GameValueRequest.sendValueByGame(this.sessionListener, this.gameType, 4, value);
        } catch (JSONException e) {
            Logger.log(getClass().getName(), "Erorr@doRaise:" + e.getMessage(), e);
        }
    }

    protected final void showAlertOnUi(String message) {
        runOnUiThread(new HtmlDialogTask(this, message));
    }

    @Override
    public final void onServerData(JSONArray array) throws JSONException {
        Logger.log(tag, array.toString());
        // Any non-zero first element counts as true.
        boolean turn = array.getInt(0) == 0 ? false : true;
        this.handler.post(new PlayerJoinRunnable(this, turn, array));
    }

    @Override
    protected final void executeUserAutoMove() {
        Logger.log(tag, "Time out");
        // Returns early when isFoldBlocked is set; onGameData clears that flag on every snapshot.
        synchronized (tag) {
            if (this.isFoldBlocked) {
                return;
            }

        }

        SeatGeneral seat = (SeatGeneral) this.seats.get(this.app.getCurrentUser().name);
        if (seat != null && seat.isSeatEnabled()) {
        }
    }

    @Override
    protected final void bindViews() {
        // The base views (seatHolderView, actionControls) are bound by super first, since they are
        // used below.
        super.bindViews();
        timeCounter = (TimeCounterMessage) this.findViewById(R.id.timer);
        // No finish listener is set, so the counter's end triggers nothing here.
        timeCounter.setFinishListener((OnFinishListener) null);
        timeCounter.setMessageColor("#FFFF00");


        this.helpButton = (ImageButton) this.findViewById(R.id.buttonhelp);

        this.cardController = (GameCardControllerLieng) this.findViewById(R.id.gamesendcard);
        this.cardController.setupWindow(getWindowManager());
        // The game type is fixed to "LIENGMAU" for the seat placeholders, whatever gameType holds.
        this.seatHolderView.setGameType("LIENGMAU");

        ((GameActionControlsLiengMau) this.actionControls).setCallback(new GameActionListener(this));
    }

    /**
     * Bind listeners here as required for this activity.
     */
    @Override
    protected final void bindListeners() {
        super.bindListeners();
        // Depends on bindViews having set helpButton.
        this.helpButton.setOnClickListener(new HelpClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.log(tag, "on Pause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.log(tag, "on Stop");
    }


    @Override
    protected final int getLayoutId() {
        // The layout must contain the timer, buttonhelp and gamesendcard ids, since bindViews
        // looks them up and casts them.
        return R.layout.game_lieng_mau;
    }
}
