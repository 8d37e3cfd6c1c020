/*
 * Runs one table of the BACAYGA card game on top of BaCayv2Activity, turning server pushes and
 * game data into seat, chip and card animations. onServerPush routes each push to
 * onPlayerStateChanged, processSendCardPush, onShowCards, the inline chip step or onRoundEnd.
 * These post UI tasks through handler or runOnUiThread, then hold the calling thread with
 * Thread.sleep plus a bounded lock.wait so each animation has time before the next one starts.
 * betUnit and pendingBet carry money between rounds: onGameData and onRoundEnd set pendingBet, and
 * onTableReady sends a value request when it is positive.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.AlertDialogBuilder;
import com.ixnevan.customviews.ProgressView;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.data.BaiCaoTableData;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.songbai.BaCayv2Activity;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;
import com.ixnevan.games.songbai.baicao.customviews.OnFinishListener;
import com.ixnevan.games.songbai.baicao.customviews.TimeCounterMessage;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameActionControlsBaCayGa;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameChipControllerBaCayGa;
import com.ixnevan.net.http.CardGameRequests;
import com.ixnevan.net.http.GameValueRequest;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaCayGaActivity extends BaCayv2Activity {

    /**
     * Per-game money unit taken from GameData.money; onRoundEnd multiplies the current user's
     * round-end multiplier by it to get the next pendingBet.
     */
    protected long betUnit = 0;

    /**
     * Amount the current user is expected to pay in. It is set from the table pot in onGameData or
     * from the round-end multiplier, reset to 0 whenever game data with user data arrives, and
     * tested by onTableReady.
     */
    protected long pendingBet = 0;

    /**
     * Set by leaveTable just before the leave request goes out, and cleared when new game data
     * with user data arrives.
     */
    protected boolean leavePending = false;

    /**
     * Cleared together with leavePending in onGameData.
     */
    protected boolean joinPending = false;
    @Override
    protected final String getGameCode() {
        return "BACAYGA";
    }

    /**
     * Binds the timer view with no finish listener and a yellow message colour, then gives the
     * action controls their click callback; actionControls must already exist when this runs.
     */
    @Override
    protected final void initTimer() {
        timer = (TimeCounterMessage) findViewById(R.id.timer);
        timer.setFinishListener((OnFinishListener) null);
        timer.setMessageColor("#FFFF00");
        actionControls.setCallback(new ControlClickListener(this));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.game_bacay_ga;
    }

    /**
     * Also called by JoinDialogClickListener once the join prompt is accepted. Clears the join-bet
     * flag on the controls, sends a value request of kind 1 with value 0 only while a bet is
     * pending, then sends card-game request 0.
     */
    @Override
    protected final void onTableReady() {
        ((GameActionControlsBaCayGa) actionControls).gayActive = false;
        // With pendingBet at 0 no value request is sent; the card-game request below goes out
        // either way, and a JSONException in the first request does not stop it.
        if (pendingBet > 0) {
            try {
                GameValueRequest.sendValueByGame(new ServerResultHandler(this), gameType, 1, 0);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            CardGameRequests.sendCardGameRequest(new BaCayEventListener(this), gameType, 0, new Object[]{0});

        } catch (JSONException e) {
            Logger.log("BCActivity", "Error:" + e.getMessage(), e);
        }
    }

    /**
     * checkServerTimer is stopped while a push is handled and started again at the end, because
     * some cases hold this thread for seconds. Push codes not listed here, such as 4, only stop
     * and restart the timer.
     */
    @Override
    public final void onServerPush(final JsonArrayPacket response) throws JSONException {
        checkServerTimer.cancel();
        switch (response.command) {
            case 0:	//--- user change state push
                final String userId = response.getString(0);
                final int state = response.getInt(1);
                final String amount = response.getString(2);
                onPlayerStateChanged(userId, state);
                break;
            case 1:
                processSendCardPush(response);
                break;
            case 2:	//--- Show cards
                onShowCards(response);
                break;
            // Chip step for one account: the roundBet chips are placed, then chips are collected
            // using withdraw and totalBet. Accounts without a seat at this table are ignored. The
            // pauses are 100 ms plus up to 200 ms, then 1000 ms plus up to 1000 ms, so the thread
            // is held between 1.1 s and 2.3 s.
            case 3:
                Logger.log("BCActivity", "Push BAG 3");
                try {
                    final String accountId = response.getString(0);
                    long roundBet = response.getLong(1);
                    long totalBet = response.getLong(2);
                    long withdraw = response.getLong(3);

                    if (seats.get(accountId) != null) {
                        handler.post(new ChipPlaceTask(this, roundBet, accountId));

                        //--- Pause for chip place animation completion
                        try {
                            // The fixed sleep gives the posted task time to start. The wait after
                            // it ends early if a UI task calls lock.notify, and otherwise ends at
                            // its timeout.
                            Thread.sleep(100);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        // When the activity is not active the bounded wait is skipped and only the
                        // fixed sleep remains.
                        if (isActive) {
                            synchronized (lock) {
                                try {
                                    lock.wait(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        handler.post(new ChipCollectTask(this, accountId, withdraw, totalBet));

                        //--- Pause for chip collect animation completion
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        if (isActive) {
                            synchronized (lock) {
                                try {
                                    lock.wait(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 5:	//--- BAG
                onRoundEnd(response);
                break;
        }
        checkServerTimer.start();
    }

    /**
     * Runs the base handling first, then adds the table money to the chip total for the seat
     * count. Without userData the method stops there. Otherwise it resets the per-user state and,
     * when the table pot is positive, either arms the controls to pay it or asks through a dialog
     * whether to join.
     */
    @Override
    public final void onGameData(final GameData data) {
        super.onGameData(data);

        ((GameChipControllerBaCayGa) chipController).addToTotal(data.tableMoney, ((BaiCaoTableData) data).seatCount);

        if (null == data.userData) {
            return;
        }
        ((GameActionControlsBaCayGa) actionControls).gayActive = false;
        // pendingBet restarts at 0 here, so a pot of 0 leaves no bet pending for onTableReady.
        pendingBet = 0;
        betUnit = data.money;
        joinPending = leavePending = false;

        ((GameChipControllerBaCayGa) chipController).addToTotal(data.tableMoney, ((BaiCaoTableData) data).seatCount);

        if (((BaiCaoTableData) data).pot > 0) {
            pendingBet = ((BaiCaoTableData) data).pot;
            // A running game or at least two seats puts the pot amount on the controls, enables
            // them and sets state 509. With fewer seats and no game running, the controls get
            // state 510 and a dialog opens: accepting calls onTableReady, and the negative button
            // uses LeaveDialogListener.
            if (gameRunning || seats.size() >= 2) {
                ((GameActionControlsBaCayGa) actionControls).setChipAmount(pendingBet);
                ((GameActionControlsBaCayGa) actionControls).gayActive = true;
                ((GameActionControlsBaCayGa) actionControls).setState(509);
            } else {
                ((GameActionControlsBaCayGa) actionControls).setState(510);
                final AlertDialogBuilder buider = new AlertDialogBuilder(this);
                // The join text is a format string filled with the pot amount as formatted by
                // MoneyFormatter.
                buider.setMessage(String.format(getString(R.string.gamemessage_bacayga_join_table), MoneyFormatter.format(pendingBet)));
                buider.setTitle("Thông báo");
                buider.setPositiveButton(R.string.general_accept, new JoinDialogClickListener(this));
                buider.setNegativeButton(new LeaveDialogListener(this));
                buider.create().show();
            }
        }
    }

    /**
     * Reads the recipients from to, the sender from from and the two image fields, then finds the
     * sender's seat by from.userid. In debug builds a missing seat throws at once; in other builds
     * a null seat is passed on to both tasks. The gift task and the shop task are posted 100 ms
     * plus up to 100 ms apart.
     */
    @Override
    protected final void processSendGift(JSONObject data) throws JSONException {
        Logger.log("BCActivity", data.toString());
        JSONArray to = data.getJSONArray("to");
        JSONObject from = data.getJSONObject("from");
        String shopId = data.getString("url");
        String imageUlr = data.getString("url_large");

        final SeatGeneral seat = seats.get(from.getString("userid"));

        Logger.debug("BCActivity", "processServerPushSendGift: from = " + seat);

        if (AppConfig.debug && seat == null) {
            throw new NullPointerException("GameActivity.processServerPushSendGift.from is null-------------");
        }
        handler.post(new ServerPushGiftTask(this, seat, from));

        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isActive) {
            synchronized (lock) {
                try {
                    lock.wait(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        handler.post(new ServerPushShopTask(this, seat, from, to, shopId, imageUlr));
    }

    /**
     * Clears the cards on every seat, redraws its name, sets display state 0, then empties
     * openedCardValues. Each seat is cast to BaCaySeat, so any other SeatGeneral type in seats
     * raises ClassCastException.
     */
    public final void resetTable() {
        final Enumeration<SeatGeneral> en = seats.elements();
        BaCaySeat tmp;
        while (en.hasMoreElements()) {
            tmp = (BaCaySeat) en.nextElement();
            tmp.resetCards2();
            tmp.updateName();
            tmp.setDisplayState(0);
        }
        openedCardValues.clear();
    }

    /**
     * Handles push 1. Packet entries: 0 total pot, 1 per-player arrays, 2 time remaining, 3
     * winning id for the table. Chips and the result are animated first, then the cards are dealt
     * and the countdown starts. The pauses are 1 s plus up to 1 s, then 400 ms plus up to 400 ms.
     */
    @Override
    protected final void processSendCardPush(final JsonArrayPacket response) throws JSONException {
        openedCardValues.clear();

        gameRunning = true;

        handler.post(new SeatResetTask(this));

        // players keeps the server's order, and its first entry is handed to dealCards. The packet
        // must therefore hold at least one player, or players.get(0) throws
        // IndexOutOfBoundsException.
        final ArrayList<String> players = new ArrayList<String>();
        Hashtable<String, ArrayList<Tile>> cardsPerPlayer = new Hashtable<String, ArrayList<Tile>>();
        Hashtable<String, Long> betPerPlayer = new Hashtable<String, Long>();
        Hashtable<String, Long> winningPerPlayer = new Hashtable<String, Long>();

        long totalPot = response.getLong(0);

        final JSONArray cardsPlayerResponse = response.getJsonArray(1);
        final long timeRemains = response.getLong(2);
        final int tableWinningId = response.getInt(3);

        JSONArray tmpArr;
        JSONArray tmpArr2;
        ArrayList<Tile> tmpPlayerPile;
        // Each entry is [playerId, bet, winnings, cards]. A repeated playerId overwrites its map
        // values but is added to players a second time.
        for (int i = 0; i < cardsPlayerResponse.length(); i++) {
            tmpArr = cardsPlayerResponse.getJSONArray(i);
            String playerId = tmpArr.getString(0);

            betPerPlayer.put(playerId, tmpArr.getLong(1));			//--- Đặt bao nhiêu
            winningPerPlayer.put(playerId, tmpArr.getLong(2));		//--- Tổng số thắng

            tmpPlayerPile = new ArrayList<Tile>();
            tmpArr2 = tmpArr.getJSONArray(3);	//--- Danh sách bài trong tay người chơi

            for (int x = 0; x < tmpArr2.length(); x++) {
                tmpPlayerPile.add(new Tile(tmpArr2.getJSONArray(x)));
            }

            cardsPerPlayer.put(playerId, tmpPlayerPile);

            players.add(playerId);
        }
        // Both tasks are posted back to back, so they run in this order on the handler's thread.
        handler.post(new ChipDistributionTask(this, tableWinningId, players, betPerPlayer, winningPerPlayer));
        handler.post(new ShowResultTask(this, players, totalPot, tableWinningId));
        if (isActive) {
            synchronized (lock) {
                try {
                    lock.wait(1000);
                } catch (InterruptedException e) {
                    Logger.log("BCActivity", "Error:" + e.getMessage(), e);
                }
            }
        }

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Only the current user's hand is passed. If the current user's name is not among the
        // players, get returns null and dealCards receives null.
        dealCards(players, players.get(0), cardsPerPlayer.get(app.getCurrentUser().name), new SendCardListener(this));
        if (isActive) {
            synchronized (lock) {
                try {
                    lock.wait(400);
                } catch (InterruptedException e) {
                    Logger.log("BCActivity", "Error:" + e.getMessage(), e);
                }
            }
        }

        //--- Pause for card deal completion
        try {
            Thread.sleep(400);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        // The countdown is posted only after the deal pause, using the time remaining from entry
        // 2.
        handler.post(new CountdownTask(this, players, timeRemains));
    }

    @Override
    protected final void onPlayerStateChanged(final String playerId, final int state) {
        Logger.log("BCActivity", "@Kim: Player change state 2");
            runOnUiThread(new SeatStartTask(this, playerId, state));
    }

    /**
     * Handles push 5: marks the game stopped and computes the next pendingBet. It then clears the
     * seats, reveals the cards and shows win-lose, pausing 500 ms, 2000 ms and 500 ms. When the
     * activity is active, each pause adds a lock wait of the same length, so the total is 3 s to 6
     * s.
     */
    @Override
    protected final void onRoundEnd(final JsonArrayPacket response) {
        gameRunning = false;
        handler.post(new DelayedUpdateRunnable(this));
        try {
            // Entry 3 lists [name, multiplier] pairs. For the current user, pendingBet becomes
            // multiplier times betUnit: for example 3 and 1000 give 3000, computed in long
            // arithmetic. If the user is absent, pendingBet keeps its earlier value.
            JSONArray array = response.getJsonArray(3);
            for (int i = 0; i < array.length(); i++) {
                JSONArray tmp = array.getJSONArray(i);
                if (app.getCurrentUser().name.equals(tmp.getString(0))) {
                    pendingBet = tmp.getInt(1) * betUnit;
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.log("BAG 5", response.toString());
        handler.post(new ClearSeatsRunnable2(this));

        //--- Pause 500ms for clear seat animation completion
        if (isActive) {
            synchronized (lock) {
                try {
                    lock.wait(500);
                } catch (InterruptedException e) {
                    Logger.log("BCActivity", "Error:" + e.getMessage(), e);
                }
            }
        }
        try {
            Thread.sleep(500);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        //--- Show seat cards
        runOnUiThread(new RoundFinishRunnable(this, response));

        //--- Pause until open card completion
        if (isActive) {
            synchronized (lock) {
                try {
                    lock.wait(2000);
                } catch (InterruptedException e) {
                    Logger.log(getClass().getName(), "Erorr@serverPushFinishRound:" + e.getMessage(), e);
                }
            }
        }
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //--- Win-lose display
        try {
            long result = response.getInt(4);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runOnUiThread(new BetResultRunnable(this, response));

        //--- Pause until display completion
        if (isActive) {
            synchronized (lock) {
                try {
                    lock.wait(500);
                } catch (InterruptedException e) {
                    Logger.log(getClass().getName(), "Erorr@serverPushFinishRound:" + e.getMessage(), e);
                }
            }
        }
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onSeatLeft(String accountId) {
        Logger.log("BCActivity", app.getCurrentUser().name);
        if (seats.containsKey(accountId)) {
            ((BaCaySeat) seats.get(accountId)).resetCards();
        }
        if (accountId.equals(app.getCurrentUser().name)) {
            ((GameActionControlsBaCay) actionControls).setState(510);
            Logger.log("BCActivity", "Set lai autoplay khi player roi ban");
            autoPlay = false;
            ((GameActionControlsBaCay) actionControls).resetAutoPlay();
            ((GameActionControlsBaCay) actionControls).hideOpenAll();
            ((BaCaySeat) seats.get(accountId)).resetCards();
        }
    }

    @Override
    protected final void bindListeners() {
        super.bindListeners();
        helpButton.setOnClickListener(new HelpClickListener2(this));
    }

    /**
     * leavePending is set before sendLeaveRoom runs, so it is already true once the request is
     * out.
     */
    protected final void leaveTable() {
        leavePending = true;
        sendLeaveRoom();
    }

    /**
     * Shows the players' names on their seats again once the round is over.
     */
    void onDelayedUpdate() {
        final Enumeration<SeatGeneral> en = seats.elements();
        while (en.hasMoreElements()) {
            en.nextElement().updateName();
        }
    }

    /**
     * Starts the countdown to the next round, while the players pay into the pot.
     */
    void showBetTimer() {
        startCountDown(getString(R.string.bacayga_prepare_to_start), ProgressView.totalTime / 1000);
    }
}
