/*
 * Drives a card-table screen on top of LiengActivity: server push packets are dispatched by
 * command number, parsed into seat, bet, card and timer values, and handed to small Runnable
 * classes that run on the UI thread. Player actions such as raising, changing a bet, toggling the
 * two table options, standing up and sending a card go out through CardGameRequests, with the game
 * type and tableName parsed as a long. onCreate must set defaultSeatIndex and cardRounds before
 * bindViews, setupGame and bindListeners run, and initTimer inside bindViews must run before any
 * countdown is shown. The methods share the seats map keyed by player name, pendingCards,
 * tableName (replaced by each player-list update) and the lock that round finishing waits on to
 * pace its animations.
 */
package com.ixnevan.games.songbai;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.songbai.baicao.customviews.BaiCaoSeat;
import com.ixnevan.games.songbai.baicao.customviews.GameActionControlsBaiCao;
import com.ixnevan.games.songbai.baicao.customviews.GameChipControllerBaiCao;
import com.ixnevan.games.songbai.baicao.customviews.OnToggleListener;
import com.ixnevan.games.songbai.baicao.customviews.PlayerSeat;
import com.ixnevan.games.songbai.baicao.customviews.TimeCounterMessage;
import com.ixnevan.games.songbai.lieng.customviews.GameCardControllerLieng;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net.http.CardGameRequests;
import com.ixnevan.net.http.GameValueRequest;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ShopItem;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiCaoActivity extends LiengActivity {

    private static final String TAG = "BCActivity";

    /**
     * Countdown view looked up in initTimer; startCountDown and resetTimerAndButtons use it, so it
     * must be set before either is called.
     */
    protected TimeCounterMessage timer;

    protected ImageButton helpButton;

    protected long lastTimestamp = 0L;

    @Override
    protected int getLayoutId() {
        return R.layout.game_baicao;
    }

    /**
     * Passed to seatHolderView.setGameType in bindViews.
     */
    protected String getGameCode() {
        return "BAICAO";
    }

    protected static void clearRoundState() {
    }

    protected static void clearBetState() {
    }

    protected static void clearCardState() {
    }

    protected static void clearSeatState() {
    }

    protected static void clearTimerState() {
    }

    protected static boolean isRoundEnabled() {
        return true;
    }

    // Gives the player's seat its next own card, or a hidden card to another seat
    static void dealNextCard(BaiCaoActivity activity, String playerName,
            ActionCallback2 aCallback, boolean hasMore) {
        // Names that have no seat are ignored entirely, so the callback never fires for them.
        if (activity.seats.containsKey(playerName)) {
            BaiCaoSeat seat = (BaiCaoSeat) activity.seats.get(playerName);
            // For the current user the card is taken from the front of pendingCards and removed
            // only after it is added; with an empty queue or a null seat the method returns before
            // the callback can run.
            if (playerName.equals(activity.app.getCurrentUser().name)) {
                if (activity.pendingCards.isEmpty() || seat == null) {
                    return;
                }
                seat.addCard(activity.pendingCards.firstElement(), true, true);
                activity.pendingCards.remove(0);
            } else {
                seat.incrementPending();
            }
            // The callback runs only for the last entry of a dealing pass (hasMore false), so it
            // fires at most once per pass.
            if (!hasMore && aCallback != null) {
                aCallback.execute();
            }
        }
    }

    /**
     * Stores the flag under the same key that enableCuoc3Tien reads, so the tip is no longer
     * offered once true; commit writes synchronously.
     */
    static void saveCuoc3TienHelpShown(BaiCaoActivity activity, boolean shown) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(activity.getApplicationContext()).edit();
        editor.putBoolean(activity.getString(R.string.pref_baicao_opened_cuoc_3_tien_key), shown);
        editor.commit();
    }

    /**
     * Sends request code 9 with tableName as a string, while most other requests here parse it to
     * a long.
     */
    static void sendTableRequest(BaiCaoActivity activity) throws JSONException {
        CardGameRequests.sendCardGameRequest(new DealerChangeCallback(activity),
                activity.gameType, 9, activity.tableName);
    }

    static void saveBaoHiemHelpShown(BaiCaoActivity activity, boolean shown) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(activity.getApplicationContext()).edit();
        editor.putBoolean(activity.getString(R.string.pref_baicao_opened_baohiem_key), shown);
        editor.commit();
    }

    /**
     * Also installs the action-control callback, so actionControls must already exist; bindViews
     * calls this after super.bindViews.
     */
    protected void initTimer() {
        timer = (TimeCounterMessage) findViewById(R.id.timer);
        timer.setFinishListener(new BaiCaoUiListener(this));
        timer.setMessageColor("#FFFF00");

        actionControls.setCallback(new ActionCallback(this));
    }

    @Override
    protected void onTableReady() {
        try {
            // Request code 12 with no table argument.
            CardGameRequests.sendCardGameRequest(sessionListener, gameType,
                    12, null);
        } catch (JSONException e) {
            Logger.log(TAG, "Error:" + e.getMessage(), e);
        }
    }

    /**
     * Sends value code 1 with five times the table stake, e.g. tableMoney 1000 sends 5000;
     * createSeat calls this when the current user's seat is created.
     */
    protected void scheduleAutoRequest() throws JSONException {
        GameValueRequest.sendValueByGame(sessionListener, gameType, 1,
                tableData.tableMoney * 5L);
    }

    protected final void enableCuoc3Tien() throws JSONException {
        // Request code 11 with flag 1 and the table number; a non-numeric tableName makes
        // Long.parseLong throw NumberFormatException, which the declared JSONException does not
        // cover.
        CardGameRequests.sendCardGameRequest(new BaiCaoServerListener(this),
                gameType, 11, 1,
                Long.parseLong(tableName));
        // The tip is shown only while the stored flag is false, which is its default before
        // anything is saved.
        if (!PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .getBoolean(getString(R.string.pref_baicao_opened_cuoc_3_tien_key),
                        false)) {
            showSeatEffect(getString(R.string.help_baicao_cuoc3tien),
                    new BaiCaoToggleListener(this));
        }
    }

    protected final void disableCuoc3Tien() throws JSONException {
        // Same request as enableCuoc3Tien with flag 0, and no tip.
        CardGameRequests.sendCardGameRequest(new BaiCaoRoundListener(this),
                gameType, 11, 0,
                Long.parseLong(tableName));
    }

    protected final void enableBaoHiem() throws JSONException {
        // Request code 10 with flag 1; the tip follows the same rule as in enableCuoc3Tien, using
        // its own preference key.
        CardGameRequests.sendCardGameRequest(new BaiCaoResultListener(this),
                gameType, 10, 1,
                Long.parseLong(tableName));
        if (!PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .getBoolean(getString(R.string.pref_baicao_opened_baohiem_key), false)) {
            showSeatEffect(getString(R.string.help_baicao_baohiem),
                    new BaiCaoSwitchListener(this));
        }
    }

    protected final void disableBaoHiem() throws JSONException {
        // Request code 10 with flag 0, and no tip.
        CardGameRequests.sendCardGameRequest(new BaiCaoTurnListener(this),
                gameType, 10, 0,
                Long.parseLong(tableName));
    }

    protected final void requestStandUp() throws JSONException {
        // Request code 6 with only the table number.
        CardGameRequests.sendCardGameRequest(new BaiCaoNetworkListener(this),
                gameType, 6, Long.parseLong(tableName));
    }

    protected final void refreshOnUiThread() {
        runOnUiThread(new BaiCaoSeatListDialogTask(this));
    }

    @Override
    protected final boolean shouldAutoJoin() {
        return false;
    }

    @Override
    public void onGameData(GameData aGameData) {
        super.onGameData(aGameData);
        // Bet amounts are set from tableMoney only for BAICAO and CHUONG; for any other type the
        // controls keep what the parent set.
        if (gameType.equals("BAICAO")
                || gameType.equals("CHUONG")) {
            ((GameActionControlsBaiCao) actionControls).setBetAmounts(aGameData.tableMoney);
        }
        // The countdown restarts from timeLeft each time game data arrives, replacing any running
        // count.
        startCountDown("", (long) aGameData.timeLeft);
        // A non-empty note is used as a player name; if that player is seated, the seat's onStop
        // is called, and unknown names are ignored.
        if (aGameData.note != null && aGameData.note.length() != 0) {
            SeatGeneral _Seat = seats.get(aGameData.note);
            if (_Seat != null) {
                _Seat.onStop();
            }
        }
    }

    public final void startCountDown(String message, long aTime) {
        Logger.log(TAG, "Start count down:" + aTime);
        timer.show(message, aTime);
    }

    /**
     * Builds the dealing order, then deals one card per entry. The player list is rotated so it
     * starts at the dealer and is repeated cardRounds times. Example: players [A, B, C], dealer B,
     * cardRounds 3 gives B C A B C A B C A. When the dealer is not in the list, dealerIndex stays
     * 0 and the original order is used.
     */
    protected void dealCards(ArrayList<String> aPlayerNameList, String aDealer,
            ArrayList<Tile> aCards, ActionCallback2 aCallback) {
        int dealerIndex = 0;
        for (int i = 0, size = aPlayerNameList.size(); i < size; i++) {
            if (aPlayerNameList.get(i).equals(aDealer)) {
                dealerIndex = i;
                break;
            }
        }

        // subList returns views of the input list; they are copied into finalList so the rotated
        // order stands on its own.
        List<String> firstHalf = aPlayerNameList.subList(dealerIndex, aPlayerNameList.size());
        List<String> secondHalf = aPlayerNameList.subList(0, dealerIndex);

        ArrayList<String> finalList = new ArrayList<String>();
        finalList.addAll(firstHalf);
        finalList.addAll(secondHalf);

        int cardIndex = 0;

        ArrayList<SeatGeneral> finalSeatList = new ArrayList<SeatGeneral>();

        for (int i = 0; i < cardRounds; i++) {
            for (int j = 0, seatSize = finalList.size(); j < seatSize; j++) {
                try {
                    finalSeatList.add(seats.get(finalList.get(j)));
                } catch (Exception e) { // catch all errors happening here
                    Logger.log(TAG, "Error:" + e.getMessage(), e);
                }
            }
        }

        // bp records whether more entries follow, so only the final entry is dealt with hasMore
        // false; the callback goes only to DealCardRunnable, that is, to seats other than the
        // current user's.
        for (Iterator<SeatGeneral> aIterator = finalSeatList.iterator(); aIterator
                .hasNext();) {
            SeatGeneral _Seat = aIterator.next();
            boolean bp = aIterator.hasNext();
            if (_Seat.getPlayer().name.equals(app.getCurrentUser().name)) {
                // The current user's cards are consumed in order, one per appearance of their
                // seat, so aCards needs at least cardRounds cards, e.g. 3 for 3 rounds.
                Tile _Tile = aCards.get(cardIndex);
                cardIndex++;
                runOnUiThread(new SendCardRunnable(this, _Tile, _Seat, aPlayerNameList));
                try {
                    // Sleeping blocks the calling thread for 300 ms per own card, which would
                    // stall the UI if this ran on it; the cards themselves are added by the posted
                    // runnables.
                    Thread.sleep(300);
                } catch (InterruptedException ie) {
                    Logger.log(getClass().getName(), "Erorr@sendCard:" + ie.getMessage(),
                            ie);
                }
            } else {
                runOnUiThread(new DealCardRunnable(this, _Seat, aCallback, bp));
            }
        }
    }

    protected void onCardsPush(JSONArray somePlayers) {
        // Called for response commands 2 and 3 with the "ok" array; the update runs on the UI
        // thread.
        runOnUiThread(new BaiCaoBetUpdater(this, somePlayers));
    }

    protected void onShowCards(JsonArrayPacket aPacket) {
        // Packet layout: index 0 is a player name, 1 an array whose elements are JSON texts that
        // each parse to one card, and 2 a string. A parse error is logged and nothing is posted.
        try {
            String serverName = aPacket
                    .getString(0);
            JSONArray _CardsData = aPacket
                    .getJsonArray(1);
            ArrayList<Tile> cards = new ArrayList<Tile>();
            for (int i = 0; i < _CardsData.length(); i++) {
                cards.add(new Tile(new JSONArray(_CardsData.getString(i))));
            }
            String tt = aPacket
                    .getString(2);
            runOnUiThread(new SeatUpdateRunnable(this, serverName, tt, cards));
        } catch (JSONException e) {
            Logger.log(TAG, "Error:" + e.getMessage(), e);
        }
    }

    @Override
    public void onServerPush(JsonArrayPacket aPacket) throws JSONException {
        // Each push cancels checkServerTimer and restarts it after handling; a JSONException
        // thrown by a handler propagates before the restart.
        checkServerTimer.cancel();
        switch (aPacket.command) {
            case 0:
                onRoundStart(aPacket);
                break;
            case 1:
                onTimeoutPush(aPacket);
                break;
            case 2:
                onResultPush(aPacket);
                break;
            case 3:
                // Reads the same fields as onResultPush (name, total bet at 3, current bet at 4)
                // but posts SeatBetUpdateRunnable instead.
                String serverName = aPacket
                        .getString(0);
                long totalBet = aPacket.getLong(3);
                long currentBet = aPacket
                        .getLong(4);
                runOnUiThread(new SeatBetUpdateRunnable(this, serverName, currentBet, totalBet));
                break;
            case 4:
                onShowCards(aPacket);
                break;
            case 5:
                onRoundFinish(aPacket);
                break;
            case 6:
                String tableDealer = aPacket
                        .getString(0);
                // Nothing is shown when the named player is the current user.
                if (!tableDealer.equals(app.getCurrentUser().name)) {
                    runOnUiThread(new BaiCaoBuyTask(this, tableDealer));
                }
                break;
            case 7:
                runOnUiThread(new NoticeDialogRunnable(this, aPacket));
                break;
            case 8:
                onPlayerListUpdate(aPacket);
                break;
            case 9:
                String playerName = aPacket.getString(0);
                runOnUiThread(new BaiCaoSellingDialogTask(this, playerName));
                break;
            case 13:
                onTimerPush(aPacket);
                break;
            // Unknown commands are only logged.
            default:
                Logger.log(TAG, "processBaiToServerPush: type:" + aPacket.command);
                break;
        }
        checkServerTimer.start();
    }

    @Override
    protected void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);

        try {
            // Both values must be set before the binds below, since createSeat reads
            // defaultSeatIndex and dealCards reads cardRounds.
            defaultSeatIndex = 4;
            cardRounds = 3;

            bindViews();
            setupGame();
            bindListeners();
        } catch (Exception e) {
            Logger.log(TAG, "Error:" + e.getMessage(), e);
        }
    }

    @Override
    protected final void bindViews() {
        // super.bindViews must set actionControls before initTimer, which runs last here and also
        // looks up the timer.
        super.bindViews();
        cardController = (GameCardControllerLieng) findViewById(R.id.gamesendcard);
        seatHolderView.setGameType(getGameCode());
        helpButton = (ImageButton) findViewById(R.id.buttonhelp);
        initTimer();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Help listener
        helpButton.setOnClickListener(new BaiCaoHelpClickListener(this));
    }

    public final void showSeatEffect(String aMessage, OnToggleListener aListener) {
        // Posted to the UI thread, so it can be called from the network thread, as the enable
        // methods do.
        runOnUiThread(new TipDialogRunnable(this, aMessage, aListener));
    }

    protected void updateActionControls(boolean aEnabled, boolean anIsDealer,
            Hashtable<String, Long> bets, Hashtable<String, Long> totalBets) {
        // State 104 when disabled, 1 for the dealer, otherwise 0. For a player, button states may
        // be updated twice: first from the passed tables if both contain the user, then, after
        // setState(0), from the seat's cash, the chip controller's bet and getRemainingChips.
        if (!aEnabled) {
            actionControls.setState(104);
        } else if (anIsDealer) {
            actionControls.setState(1);
        } else {
            if (bets.containsKey(app.getCurrentUser().name)
                    && totalBets.containsKey(app.getCurrentUser().name)) {
                ((GameActionControlsBaiCao) actionControls)
                        .updateButtonStates(bets.get(app.getCurrentUser().name),
                                totalBets.get(app.getCurrentUser().name), getRemainingChips());
            }

            actionControls.setState(0);

            if (seats.containsKey(app.getCurrentUser().name)) {
                ((GameActionControlsBaiCao) actionControls)
                        .updateButtonStates(seats.get(app.getCurrentUser().name).getCash(),
                                chipController.getBetAmount(app.getCurrentUser().name),
                                getRemainingChips());
            }
        }
    }

    public final boolean isCurrentRound(String roundId) {
        // tableName is replaced by every player-list update, so this compares against the latest
        // round id received.
        return tableName.equals(roundId);
    }

    /**
     * Packet layout: index 1 is the dealer, 2 an array of [name, cards, bet, current bet], and 3
     * the new tableName. Card removal is posted first, so it runs on the UI thread before the
     * table state runnable posted at the end.
     */
    protected void onPlayerListUpdate(JsonArrayPacket aPacket) throws JSONException {
        runOnUiThread(new RemoveAllCardsRunnable(this));

        JSONArray playerList = null;
        String xDealer = aPacket.getString(1);
        playerList = aPacket.getJsonArray(2);
        ArrayList<String> playerNameList = new ArrayList<String>();
        Hashtable<String, ArrayList<Tile>> playerHiddenCards = new Hashtable<String, ArrayList<Tile>>();
        Hashtable<String, Long> bets = new Hashtable<String, Long>();
        Hashtable<String, Long> currentBets = new Hashtable<String, Long>();

        // Set on the calling thread before later requests parse it, so those requests carry this
        // round's number.
        tableName = aPacket.getString(3);

        for (int i = 0; i < playerList.length(); i++) {
            JSONArray _PlayerBetInfo = playerList.getJSONArray(i);
            String playerName = _PlayerBetInfo
                    .getString(0);

            ArrayList<Tile> hiddenCards = new ArrayList<Tile>();
            JSONArray _CardsData = _PlayerBetInfo
                    .getJSONArray(1);
            for (int j = 0; j < _CardsData.length(); j++) {
                hiddenCards.add(new Tile(_CardsData.getJSONArray(j)));
            }

            long bet = _PlayerBetInfo.getLong(2);
            long currentBet = _PlayerBetInfo
                    .getLong(3);
            playerNameList.add(playerName);
            playerHiddenCards.put(playerName, hiddenCards);
            bets.put(playerName, bet);
            currentBets.put(playerName, currentBet);
        }

        // isCurrent is true when the current user is the dealer; isSeated when the user is in the
        // packet's list.
        final boolean isCurrent = xDealer.equals(app.getCurrentUser().name);
        final boolean isSeated = playerNameList.contains(app.getCurrentUser().name);

        runOnUiThread(new TableStateRunnable(this, xDealer, isSeated, isCurrent,
                currentBets, bets, playerNameList, playerHiddenCards));
    }

    protected final void onTimerPush(JsonArrayPacket aPacket) throws JSONException {
        // Index 0 is the action, 1 a player name and 2 a time read as a double; every action value
        // leads to the same updatePotDisplay call.
        int timerAction = aPacket.getInt(0);
        String tablePlayer = aPacket
                .getString(1);
        double xTimerTime = aPacket.jsonArray
                .getDouble(2);
        switch (timerAction) {
            case 0:
                updatePotDisplay(tablePlayer, xTimerTime);
                break;

            default:
                updatePotDisplay(tablePlayer, xTimerTime);
                break;
        }
    }

    @Override
    protected final void setupGame() {
        Display display = getWindowManager().getDefaultDisplay();
        int screenHeight = display.getHeight();

        screenHeight = (screenHeight - getResources().getDimensionPixelOffset(
                R.dimen.dimen320)) / 2;

        RelativeLayout.LayoutParams _LayoutParam = (RelativeLayout.LayoutParams) alertMessageView
                .getLayoutParams();
        _LayoutParam.setMargins(0, screenHeight
                + getResources().getDimensionPixelOffset(R.dimen.dimen116), 0, 0);
    }

    @Override
    protected SeatGeneral createSeat(String aPlayerName, long aBet,
            long aUserID, int aSeatNumber, String aStar, String aGift,
            boolean aIsActive) {
        // For the first seat, the current user gets defaultSeatIndex (4 after onCreate) and anyone
        // else gets 0. Later seats are placed relative to the current user's seat, or to whichever
        // seat the map's enumeration returns first when the user isn't seated.
        int playerSeatNumber = 0;
        if (seats.isEmpty()) {
            playerSeatNumber = (aPlayerName.equals(app.getCurrentUser().name)) ? defaultSeatIndex
                    : 0;
        } else {
            playerSeatNumber = seats.containsKey(app.getCurrentUser().name) ? relativeSeatIndex(
                    seats.get(app.getCurrentUser().name), aSeatNumber) : relativeSeatIndex(
                    seats.elements().nextElement(), aSeatNumber);
        }

        // Only the current user gets a PlayerSeat with a card listener and the seat observer;
        // others get the seat built for gameType.
        SeatGeneral newSeat = (aPlayerName.equals(app.getCurrentUser().name)) ? new PlayerSeat(
                getApplicationContext()) : SeatGeneral.createSeat(gameType,
                getApplicationContext());

        if (aPlayerName.equals(app.getCurrentUser().name)) {
            ((PlayerSeat) newSeat)
                    .setCardListener(new BaiCaoCardSelectListener(this));
        }

        newSeat.setAvatarListener(seatListener);

        newSeat.setGiftClickListener(new BaiCaoSeatClickListener(this, newSeat));

        newSeat.setSeatNumber(playerSeatNumber);

        newSeat.initialSeatNumber = aSeatNumber;

        // For the current user the second ExpiringItem value is the user's money; for others it is
        // aUserID.
        long expLevel = aPlayerName.equals(app.getCurrentUser().name) ? app.getCurrentUser().money
                : aUserID;

        newSeat.setPlayer(new ExpiringItem(aPlayerName, expLevel, aStar),
                aPlayerName.equals(app.getCurrentUser().name));
        // A gift string that is not valid JSON leaves the seat without a gift item and setup
        // continues.
        try {
            newSeat.setGiftItem(new ShopItem(new JSONObject(aGift)),
                    getWindowManager());
        } catch (JSONException e) {
        }

        newSeat.setActive(aIsActive);

        if (aPlayerName.equals(app.getCurrentUser().name)) {
            newSeat.addObserver(seatObserver);
        }

        // The seat is stored before layout, so it stays in seats even when addSeat fails.
        seats.put(aPlayerName, newSeat);

        seatHolderView.removeSeatHolder(playerSeatNumber);

        // A false return from addSeat starts processReconnect, passing whether the current user is
        // seated.
        if (!seatLayout.addSeat(newSeat)) {
            processReconnect(gameType, tableId, seats.containsKey(app.getCurrentUser().name));
        }

        // The bet is applied 200 ms later through the handler, after the seat has been added to
        // the layout.
        handler.postDelayed(new BaiCaoPlayerUpdateTask(this, aBet, aPlayerName), 200);
        if (aPlayerName.equals(app.getCurrentUser().name)) {
            try {
                scheduleAutoRequest();
            } catch (JSONException jse) {
            }
        }
        return newSeat;
    }

    protected final void onSeatsReady() {

    }

    @Override
    protected final void executeUserAutoMove() {
    }

    protected final void showNoticeDialog(JsonArrayPacket aPacket)
            throws JSONException {
        // Builds and shows a dialog, so it must run on the UI thread; the message is packet index
        // 0.
        DialogBuilder _DialogBuilder = new DialogBuilder(BaiCaoActivity.this);
        _DialogBuilder.setTitle(StringUtils.getString(BaiCaoActivity.this,
                R.string.general_notice));
        _DialogBuilder.setMessage(aPacket.getString(0));
        _DialogBuilder.setPositiveButton(StringUtils.getString(this, R.string.general_close),
                new ConfirmClickListener(this));
        _DialogBuilder.buildLinearDialog().show();
    }

    protected void onResultPush(JsonArrayPacket aPacket)
            throws JSONException {
        // Index 0 is the player name, 3 the total bet and 4 the current bet; the seat update is
        // posted to the UI thread.
        String serverName = aPacket
                .getString(0);
        long totalBet = aPacket.getLong(3);
        long currentBet = aPacket
                .getLong(4);
        runOnUiThread(new SeatBetSyncRunnable(this, serverName, currentBet, totalBet));
    }

    protected void onTimeoutPush(JsonArrayPacket aPacket)
            throws JSONException {
        // Index 0 is the player name and 1 the cash the seat is reset with.
        String serverName = aPacket
                .getString(0);
        long cash = aPacket
                .getLong(1);

        runOnUiThread(new SeatResetRunnable(this, serverName, cash));
    }

    @Override
    public void onServerData(JSONArray result) throws JSONException {
        // A non-zero first element means a game is in progress; the whole array is passed on
        // through the handler.
        boolean isPlaying = result.getInt(0) != 0;
        handler.post(new PlayerJoinRunnable(this, isPlaying, result));
    }

    protected void onRoundStart(JsonArrayPacket aPacket) throws JSONException {
        String message = aPacket
                .getString(0);
        // A null or empty message falls back to the localized opening text.
        message = (message == null || message.equals("")) ? getString(R.string.baicao_opening_cards)
                : aPacket.getString(0);

        String xDealer = aPacket.getString(1);
        JSONArray playerList = aPacket
                .getJsonArray(2);
        ArrayList<String> playerNameList = new ArrayList<String>();
        Hashtable<String, ArrayList<Tile>> playerHiddenCards = new Hashtable<String, ArrayList<Tile>>();
        Hashtable<String, Long> bets = new Hashtable<String, Long>();
        Hashtable<String, Long> currentBets = new Hashtable<String, Long>();

        // Timeout index depends on gameType: 3 for BAICAO, 4 for CHUONG, and 0 is kept for any
        // other type.
        long timeout = 0;
        if (gameType.equals("BAICAO")) {
            timeout = aPacket
                    .getLong(3);
        } else if (gameType.equals("CHUONG")) {
            timeout = aPacket
                    .getLong(4);
        }

        // A parse error stops the loop but keeps the players already read, so a partial table is
        // still shown and dealt.
        try {
            for (int i = 0; i < playerList.length(); i++) {
                JSONArray _PlayerBetInfo = playerList.getJSONArray(i);
                String playerName = _PlayerBetInfo
                        .getString(0);

                ArrayList<Tile> hiddenCards = new ArrayList<Tile>();
                JSONArray _CardsData = _PlayerBetInfo
                        .getJSONArray(1);
                for (int j = 0; j < _CardsData.length(); j++) {
                    hiddenCards.add(new Tile(_CardsData.getJSONArray(j)));
                }

                long bet = _PlayerBetInfo
                        .getLong(2);
                long currentBet = _PlayerBetInfo
                        .getLong(3);
                playerNameList.add(playerName);
                playerHiddenCards.put(playerName, hiddenCards);
                bets.put(playerName, bet);
                currentBets.put(playerName, currentBet);
            }
        } catch (Exception e) {
            Logger.log(TAG, "Error:" + e.getMessage(), e);
        }
        runOnUiThread(new RoundChangeRunnable(this, message, timeout, xDealer,
                playerNameList, bets));

        // The first listed player is passed as the dealer rather than xDealer, so dealing starts
        // at index 0 with no rotation. An empty list makes get(0) throw, and this call blocks
        // through dealCards' sleeps.
        dealCards(playerNameList, playerNameList.get(0),
                playerHiddenCards.get(app.getCurrentUser().name), new EmptyCallback(this));
    }

    protected void sendCardData(Tile aTile) {
        // The tile's string form is parsed as a JSON array and wrapped in another array, then sent
        // with request code 4.
        try {
            JSONArray _CardData = new JSONArray();
            _CardData.put(new JSONArray(aTile.toString()));
            CardGameRequests.sendCardGameRequest(sessionListener, gameType,
                    4, _CardData, Long.parseLong(tableName));
        } catch (JSONException e) {
            Logger.log(TAG, "Error:" + e.getMessage(), e);
        }

    }

    @Override
    protected void doRaise(long aBet) {
        try {
            // Request code 2 with the raise amount; replies go to GameDataCallbackTwo.
            CardGameRequests.sendCardGameRequest(new GameDataCallbackTwo(this),
                    gameType, 2, aBet,
                    Long.parseLong(tableName));
        } catch (JSONException e) {
            Logger.log(TAG, "Error:" + e.getMessage(), e);
        }
    }

    /**
     * Blocks the push thread to pace the animations. While isActive is true it waits up to 1 s,
     * posts the card reveal, waits up to 2 s, then waits 2 s after each result group. With 3
     * groups that is up to 1 + 2 + 3 × 2 = 9 s. A notify on lock ends a wait early.
     */
    protected void onRoundFinish(JsonArrayPacket aPacket) {
        gameRunning = false; // game is not running anymore
        if (isActive) {
            synchronized (lock) {
                try {
                    lock.wait(1000L);
                } catch (InterruptedException e) {
                    Logger.log(TAG, "Error:" + e.getMessage(), e);
                }
            }
        }
        runOnUiThread(new DealCardsRunnable(this, aPacket));

        if (isActive) {
            synchronized (lock) {
                try {
                    lock.wait(1000 * 2);
                } catch (InterruptedException e) {
                    Logger.log(getClass().getName(),
                            "Erorr@serverPushFinishRound:" + e.getMessage(), e);
                }
            }
        }

        try {
            // Index 2 holds result groups: element 0 of each group is its list of transfers, and
            // element 2 is a name passed to updatePotDisplay.
            JSONArray _Result = aPacket
                    .getJsonArray(2);
            int resultCount = _Result.length();
            for (int i = 0; i < resultCount; i++) {
                JSONArray _Detail = _Result.getJSONArray(i);
                JSONArray _BaiData = _Detail
                        .getJSONArray(0);

                int count = _BaiData.length();
                updatePotDisplay(_Detail.getString(2),
                        checkInterval);
                // flag is the group's transfer count; each animation counter gets it with its own
                // index j.
                int flag = count;
                // the dealer's balance as his payouts leave it one after another: his seat takes each only when its chips have moved, on the UI thread
                BaiCaoSeat dealer = (BaiCaoSeat) seats.get(currentPlayerId);
                // dealerCash restarts from the seat's current cash for every group, and is 0 when
                // currentPlayerId has no seat.
                long dealerCash = dealer != null ? dealer.getCash() : 0L;
                for (int j = 0, len = _BaiData.length(); j < len; j++) {
                    JSONArray _FlagData = _BaiData.getJSONArray(j);
                    String playerName = _FlagData
                            .getString(0);

                    String winerName = _FlagData
                            .getString(5);

                    long cash = _FlagData
                            .getLong(2);
                    long cashChange = _FlagData
                            .getLong(4);
                    BaiCaoSeat winner = (BaiCaoSeat) seats.get(playerName);
                    BaiCaoSeat loser = (BaiCaoSeat) seats.get(winerName);

                    // A transfer is skipped when either named player has no seat; the other
                    // transfers in the group still animate.
                    if (winner == null || loser == null) {
                        continue;
                    }

                    // When winerName is currentPlayerId, the displayed cash is the running
                    // balance: e.g. 10000 paying 2000 then 3000 shows 8000, then 5000. Otherwise
                    // it is the loser seat's current cash.
                    long uiCash = winerName.equals(currentPlayerId) ? (dealerCash -= cash) : loser.getCash();

                    CardAnimationCounter _Animation = new CardAnimationCounter(this,
                            j, winner, flag);
                    runOnUiThread(new ChipMoveRunnable(this, loser, winner, uiCash,
                            cashChange, cash, _Animation));

                }
                if (isActive) {
                    synchronized (lock) {
                        try {
                            lock.wait(1000 * 2);
                        } catch (InterruptedException e) {
                            Logger.log(getClass().getName(), "Erorr@serverPushFinishRound:"
                                    + e.getMessage(), e);
                        }
                    }
                }
            }
            // Cards are cleared once after all groups; any exception skips this and is only
            // logged.
            runOnUiThread(new RemoveAllCardsLogRunnable(this));
        } catch (Exception all) { // catch all errors here
            Logger.log(TAG, "Error:" + all.getMessage(), all);
        }
    }

    @Override
    protected void handleExitState(JSONArray aPlayers) {
        super.handleExitState(aPlayers);
    }

    protected void onSeatLeft(String playerName) {
        // Fewer than two seats clears the timer, the buttons and every remaining seat's cards;
        // each seat must be a LiengSeat for the cast to succeed.
        if (seats.size() < 2) { // reset if not enough player
            resetTimerAndButtons();
            Enumeration<SeatGeneral> _SeatIterator = seats.elements();
            while (_SeatIterator.hasMoreElements()) {
                LiengSeat seat = (LiengSeat) _SeatIterator.nextElement();
                seat.resetCards();
            }
        }

        // disable actions
        if (playerName.equals(app.getCurrentUser().name)) {
            actionControls.setState(104);
        }
    }

    /*
     * Clears the round's timer and buttons once a notice from the server is closed
     */
    protected void onReset() {
        resetTimerAndButtons();
    }

    public final void resetTimerAndButtons() {
        // Touches views, so callers must be on the UI thread.
        timer.hide();
        actionControls.setState(104);
    }

    @Override
    public void onResponse(JsonObjectPacket aPacket) throws JSONException {
        // Commands 2 and 3 both hand their "ok" array to onCardsPush; other commands are ignored.
        switch (aPacket.command) {
            case 2:
                onCardsPush(aPacket.getJsonArray("ok"));
                break;

            case 3:
                onCardsPush(aPacket.getJsonArray("ok"));
                break;
            default:
                break;
        }

    }

    @Override
    public void showErrorMessage(String aMessage, int aCmd) {
        // The controls reset is posted to the UI thread before the parent shows the message.
        runOnUiThread(new ActionControlsResetRunnable(this));
        super.showMessage(aMessage);
    }

    @Override
    protected final int removeSeat(String aPlayerName) {
        // Chips are settled first, while the seat is still in seats, and a settling failure does
        // not stop removal. If removal fails, 0 is returned and onSeatLeft is skipped.
        Logger.log(TAG, "BaiCaoActivity : function : removePlayer");
        int playerSeatNumber = 0;
        try {
            settlePlayerChips(aPlayerName);
        } catch (Exception _SettleExp) {
            Logger.log(TAG, "Error:" + _SettleExp.getMessage(), _SettleExp);
        }
        try {
            playerSeatNumber = super.removeSeat(aPlayerName);

            onSeatLeft(aPlayerName);
        } catch (Exception _PlayerDisconnectExp) {
        }
        return playerSeatNumber;
    }

    protected void settlePlayerChips(String playerName) {
        // If the leaving player is currentPlayerId, every other seat gets its own bet back:
        // transferChips comes from no source and shows cash plus bet, e.g. cash 4000 and bet 500
        // show 4500. Otherwise only the leaver's chips are gathered.
        if (currentPlayerId.equals(playerName)) {
            Enumeration<SeatGeneral> _Enum = seats.elements();
            while (_Enum.hasMoreElements()) {
                SeatGeneral _Seat = _Enum.nextElement();
                if (!_Seat.getPlayer().name.equals(playerName)) {
                    long _Bet = 0;
                    try {
                        if (false) {
                            throw (GameException) null;
                        }
                        _Bet = chipController.getBetAmount(_Seat.getPlayer().name);
                    } catch (GameException _GameExp) {
                    }
                    ((GameChipControllerBaiCao) chipController).transferChips(
                            null, _Seat, _Seat.getCash() + _Bet, _Seat.getCash()
                                    + _Bet, _Bet, new NotifyCallback(this),
                            isActive);
                }
            }
        } else {
            chipController.gatherChip(playerName, null, isActive);
        }
    }

    @Override
    protected final void onBetChanged(long bet) {
        try {
            // Request code 3 with the new bet; replies go to GameDataCallback.
            CardGameRequests.sendCardGameRequest(new GameDataCallback(this),
                    gameType, 3, bet,
                    Long.parseLong(tableName));
        } catch (JSONException e) {
            Logger.log(TAG, "Error:" + e.getMessage(), e);
        }
    }

    /**
     * Returns the cash of currentPlayerId's seat minus the bets of all other seats except the
     * current user's, or 0 when currentPlayerId is null or not seated. Example: cash 10000 and
     * others betting 1500 and 2500 gives 6000; the result can go negative.
     */
    protected long getRemainingChips() {
        long remainingChips = 0;
        if (currentPlayerId != null) {
            SeatGeneral currentSeat = seats.get(currentPlayerId);
            if (currentSeat != null) {
                Enumeration<SeatGeneral> _Iter = seats.elements();
                long betTotal = 0;
                while (_Iter.hasMoreElements()) {
                    SeatGeneral _NextSeat = _Iter.nextElement();
                    if (_NextSeat != currentSeat
                            && !_NextSeat.getPlayer().name.equals(app.getCurrentUser().name)) {
                        try {
                            if (false) {
                                throw (GameException) null;
                            }
                            betTotal += chipController.getBetAmount(_NextSeat.getPlayer().name);
                        } catch (GameException _GameExp) {
                            Logger.log(TAG, "Error:" + _GameExp.getMessage(), _GameExp);
                        }
                    }
                }
                remainingChips = currentSeat.getCash() - betTotal;
            }
        }

        return remainingChips;
    }

}
