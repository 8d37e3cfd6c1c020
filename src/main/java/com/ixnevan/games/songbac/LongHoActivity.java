/*
 * Runs one table of a three-door betting game on top of SongBacActivity. Server pushes enter
 * through resetTimeout, which dispatches on the packet command: most cases post runnables to the
 * handler, while the round-end and deal pushes start a RoundEndThread. On that thread, finishRound
 * and playRoundResults pace the UI by posting one step, then waiting on lock or waitLock before
 * the next, so cards, chips and messages appear in a fixed order with set delays. onGameData
 * rebuilds everything from a full table snapshot. User actions go out through TableGameRequests,
 * with a separate listener object for each kind of reply.
 */
package com.ixnevan.games.songbac;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.data.BaseGameData;
import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PlayerCardsData;
import com.ixnevan.games.data.SongBaiPlayerData;
import com.ixnevan.games.data.SongBaiTableData;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.songbac.customviews.ButtonBetLongHo;
import com.ixnevan.games.songbac.customviews.ViewCatBai;
import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.games.songbac.longho.customviews.GameCardControllerLongHo;
import com.ixnevan.games.songbac.longho.customviews.GameChipControllerLongHo;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.TableGameRequests;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.StringUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class LongHoActivity extends SongBacActivity {
    /**
     * Result images for the doors; dragonResultCards and tigerResultCards are swapped to their win
     * images by showDoorWin and restored by resetResultImages.
     */
    ImageView dragonResultCards;
    ImageView tigerResultCards;
    ImageView trashResultCards;
    ImageView boxCard1;
    ImageView boxCard2;

    /**
     * Shows the remaining card count set by updateCardBox, next to the box image in boxCard1.
     */
    TextView remainCardText;
    TextView userMoneyText;
    ViewCatBai catBaiView;

    /**
     * Chip landing areas in screen pixels, computed once in onGameData and stored in chipAreaRects
     * under the door ids.
     */
    private Rect dragonAreaRect, tigerAreaRect, trashAreaRect;
    final String TAG2 = "LongHoActivity";

    /**
     * Size of the history board grid, 11 columns by 6 rows, passed to updateActionControls in
     * bindViews.
     */
    final int historyColumnCount = 11;
    final int historyRowCount = 6;

    Context context = this;
    /**
     * Bound in bindViews to the dragon, draw and tiger buttons of actionControls; onGameData
     * writes their payout labels.
     */
    ButtonBetLongHo betButtonOne, betButtonTwo, betButtonThree;

    long currentBet = 0;
    /**
     * Filled in bindViews with boxCard2 and the dragon and tiger result views, in that order.
     */
    ArrayList<ImageView> cardViews = new ArrayList();

    /**
     * Set from the snapshot's tableMoney on each onGameData call.
     */
    long minBet = 0;
    /**
     * Maps the door id strings "0", "1" and "2" to the dragon, tiger and trash rectangles;
     * onGameData looks up the target area with String.valueOf of the door index.
     */
    private HashMap<String, Rect> chipAreaRects = new HashMap<String, Rect>();

    // Restores the default dragon and tiger result images
    void resetResultImages() {
        dragonResultCards.setBackgroundResource(R.drawable.src_image_dragon);
        tigerResultCards.setBackgroundResource(R.drawable.src_image_tiger);
    }

    /**
     * Returns the chip level index that actionControls assigns to a chip value.
     */
    private int chipIndexOf(long chipValue) {
        return ((GameActionControlsLongHo) actionControls).getLevelForBet(chipValue);
    }

    /**
     * Runs a grow and a shrink in one AnimationSet: the view reaches 1.1 horizontally within 200
     * ms, holds there, then returns to 1 between 1000 ms and 1200 ms. Both animations pivot on the
     * view's centre (0.5, 0.5 relative to itself).
     */
    private void pulseView(ImageView view) {
        ScaleAnimation scaleUp = new ScaleAnimation(1f, 1.1f, 1.1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUp.setDuration(200);
        scaleUp.setInterpolator(getApplicationContext(), android.R.anim.decelerate_interpolator);
        /* Creates a ScaleAnimation with the specified parameters.
        *  Parameters:
        *  	fromX - Starting horizontal scaling factor
        *  	toX - Ending horizontal scaling factor
        *  	fromY - Starting vertical scaling factor
        *  	toY - Ending vertical scaling factor
        *  */
        ScaleAnimation scaleDown = new ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleDown.setDuration(200);
        // The offset delays the shrink until the enlarged state has held; without it both scales
        // would run over the same 200 ms and the pulse would not be visible.
        scaleDown.setStartOffset(1000);
        scaleDown.setInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator);

        // False lets each child keep its own interpolator, decelerating on the way up and
        // accelerating on the way down.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleUp);
        animationSet.addAnimation(scaleDown);
        view.startAnimation(animationSet);
    }

    void sendCutPosition(int position) throws JSONException {
        // Sends the chosen cut position as request command 13; the reply goes to a
        // ResponseListener.
        TableGameRequests.sendTableGameRequest(new ResponseListener(this), gameType, 13, position);
    }

    /**
     * The work is posted to handler, so this can be called from the push thread. The runnable
     * takes betAmount before placeHolderID, the reverse of this method's parameter order.
     */
    void playerDoPreBet(String playerName, long remainAmount, String betID, long betType, long placeHolderID, long betAmount) {
        Logger.debug(TAG2, "playerDoPreBet");
        handler.post(new ApplyLongHoBet(this, playerName, remainAmount, betID, betType, betAmount, placeHolderID));
    }

    void playerDoBet(String playerName, long remainAmount, String betID, long betType, long placeHolderID, long betAmount) {
        // Same as playerDoPreBet, but posts the animated variant of the bet runnable.
        handler.post(new ApplyLongHoBetAnimated(this, playerName, remainAmount, betID, betType, betAmount, placeHolderID));
    }

    private void requestTableAction() throws JSONException {
        // Request command 2 with the table id; updateTableState handles the player list that comes
        // back.
        TableGameRequests.sendTableGameRequest(new TableStateListener(this), gameType, 2, new Object[]{tableId});
    }

    // Sends a bet request for every remembered bet with a positive amount
    void placeLastBets() {
        // getBankerBets is looked up twice per entry, once for the keys and once for the record.
        // userBet times 1L widens the amount to long before the positive check, so zero or
        // negative records send nothing.
        for (String betID : ((GameActionControlsLongHo) actionControls).getBankerBets().keySet()) {
            long betAmount = ((BetRecord) ((GameActionControlsLongHo) actionControls).getBankerBets().get(betID)).userBet * 1L;
            if (betAmount > 0L) {
                try {
                    TableGameRequests.sendTableGameRequest(new GameListener(this), gameType, 0, betAmount, betID);
                } catch (JSONException e) {
                    // A failure to build one request is printed, and the loop goes on with the
                    // next bet id.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resends each positive entry of the player bet map as command 0 (amount, bet id), replying to
     * BetResultListener; a JSON failure on one bet does not stop the others.
     */
    void placePendingBets() {
        for (String betID : ((GameActionControlsLongHo) actionControls).getPlayerBets().keySet()) {
            long betAmount = ((BetRecord) ((GameActionControlsLongHo) actionControls).getPlayerBets().get(betID)).userBet * 1L;
            if (betAmount > 0L) {
                try {
                    TableGameRequests.sendTableGameRequest(new BetResultListener(this), gameType, 0, betAmount, betID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void checkRemainingTime() throws JSONException {
        // The bet can be cancelled only with more than 5 seconds left: at 6 s command 15 is sent,
        // at 5 s or less CantCancelBetRunnable is posted and nothing goes to the server.
        if (timer.getSecondsLeft() > 5) {
            TableGameRequests.sendTableGameRequest(new InfoListener(this), gameType, 15, new Object[0]);
        } else {
            handler.post(new CantCancelBetRunnable(this));
        }
    }

    // Highlights the winning door and moves its chips
    void showDoorWin(String door) {
        ((ButtonBetLongHo) ((GameActionControlsLongHo) actionControls).findBetView(door)).showBorder();
        // The score shown is the door's current total from actionControls, placed at that door's
        // bet view.
        resultAlert.showScoreAtView(((GameActionControlsLongHo) actionControls).getCurrentBet(door), ((GameActionControlsLongHo) actionControls).findBetView(door));
        resultAlert.startAlertAnimation(door);
        // Only doors "0" and "2" swap a result image and pulse it; any other door gets only the
        // border, score and alert.
        if (door.equals("0")) {
            dragonResultCards.setBackgroundResource(R.drawable.src_image_dragon_win);
            pulseView(dragonResultCards);
        } else if (door.equals("2")) {
            tigerResultCards.setBackgroundResource(R.drawable.src_image_tiger_win);
            pulseView(tigerResultCards);
        }
    }

    /**
     * Stops checkServerTimer before dispatching and starts it again afterwards, so it restarts
     * from zero after each push, including pushes that block here on lock. A JSONException raised
     * outside a case's own try leaves this method before checkServerTimer.start() runs.
     */
    @Override
    public final void resetTimeout(JsonArrayPacket packet) throws JSONException {
        Logger.debug(TAG2, "Process Bai to push " + TAG2);
        Logger.debug(TAG2, packet.toString());

        checkServerTimer.cancel();
        switch (packet.command) {
            case 0:
                try {
                    // Push 0 layout as read here: [name, remaining, placeholder, bet id, bet type,
                    // flag]; the amount passed on is 0.
                    playerDoPreBet(packet.getString(0), packet.getLong(1), packet.getString(3), packet.getLong(4), packet.getLong(2), 0);
                    if (app.getCurrentUser().name.equals(playerName)) {
                        // A flag of 1 ends the betting only when the current user is the one named
                        // in playerName, which onGameData takes from the snapshot.
                        if (packet.getInt(5) == 1) {
                            handler.post(new FinishRoundRunnable(this));
                        }
                    }
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 1:
                // Runs on its own thread because finishRound blocks for several seconds between
                // steps.
                new RoundEndThread(this, packet).start();
                break;
            case 4:
                handler.post(new SeatLoadRunnable(this, packet));
                // Holds this push thread for at most 1 s (sooner if lock is notified) so the seat
                // load can run before the next push is handled; this wait is skipped when the
                // activity is not active.
                if (isActive) {
                    synchronized (lock) {
                        try {
                            lock.wait(1000);
                        } catch (InterruptedException ex) {
                            Logger.error(getClass().getName(), "Erorr@serverPushFinishRound:" + ex.getMessage(), ex);
                        }
                    }
                }
                break;

            case 7:
                handler.post(new PlayerLeftRunnable(this, packet.getString(0)));
                break;
            case 8:
                // Push 8 starts a round. Only the user named in playerName sends command 16;
                // everyone else just updates the UI.
                gameRunning = true;
                if (app.getCurrentUser().name.equals(playerName)) {
                    TableGameRequests.sendTableGameRequest(
                            new GameEventAdapter(this)
                            , gameType
                            , 16
                            , (new Object[]{tableId}));
                }
                // Posted before the reset but delayed 1 s, so ResetRoundRunnable runs first and
                // the start message shows on the reset table.
                handler.postDelayed(new StartRoundMessageRunnable(this), 1000L);
                handler.post(new ResetRoundRunnable(this));

                if (isActive) {
                    synchronized (lock) {
                        try {
                            // The 500 ms wait gives the reset time to run before the bet response
                            // is applied.
                            lock.wait(500L);
                        } catch (InterruptedException ex) {
                            Logger.error(getClass().getName(), "Erorr@serverPushFinishRound:" + ex.getMessage(), ex);
                        }
                    }
                }
                handler.post(new ApplyBetResponseRunnable(this, packet));

                break;
            case 9:
                try {
                    SeatGeneral selfSeat = seats.get(packet.getString(0));
                    // Seat holders are rebuilt only when the pushed name has a seat and is the
                    // current user; pushes about other players do nothing here.
                    if (selfSeat != null) {
                        if (app.getCurrentUser().name.equals(packet.getString(0))) {
                            refreshSeats();
                        }
                    }
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 10:
                packet.getString(0);
                handler.post(new RefreshActionsRunnable(this));
                break;
            case 11: {
                //Bai get player's remain time on cut off card state
                Logger.info(TAG2, packet.toString());

                // Push 11 layout: [player, state, remaining seconds to cut, timeout].
                String currentPlayer = packet.getString(0);
                int state = packet.getInt(1);
                int remainingTimeToCut = packet.getInt(2);
                int timeout = packet.getInt(3);

                // The player who must cut gets the countdown; everyone else is shown who they are
                // waiting for.
                if (currentPlayer.equals(app.getCurrentUser().name)) {
                    handler.post(new ShowTimerRunnable(this, remainingTimeToCut, timeout, state));
                } else {
                    handler.post(new WaitCutOffRunnable(this, currentPlayer, state));
                }
                break;
            }
            case 13:
                Logger.info(TAG2, packet.toString());
                // finishRound sees command 13 and sends it to playRoundResults instead of the
                // round-end sequence.
                new RoundEndThread(this, packet).start();
                break;

            case 14:
                Logger.debug(TAG2, "LGH14PushNoUserBet :" + packet.toString());
                handler.post(new NoBetResponseRunnable(this, packet));
                break;
            case 15:
                // Parsed on the push thread; handleSeatCards posts the chip animation itself.
                handleSeatCards(packet.jsonArray);
                break;
            default:
                break;
        }
        checkServerTimer.start();
    }

    /*
     * The round's end (push 1), on a RoundEndThread: the cards, the winner, the payouts and the history;
     * the deal after the cut (push 13) plays out on one too
     */
    @Override
    final void finishRound(JsonArrayPacket packet) throws JSONException {
        // The deal push shares the RoundEndThread entry point but has its own layout, so it leaves
        // here.
        if (packet.command == 13) {
            playRoundResults(packet.jsonArray);
            return;
        }
        //Bai update table
        gameRunning = false;
        // stopTimer only posts RefreshLongHoTable, which makes it callable from this background
        // thread.
        stopTimer();
        handler.post(new StopLongHoBetting(this));

        // Round-end layout: [cards, unclassified cards, card ids, winner, player bets, bet
        // returns, seat name].
        JSONArray cardList = packet.getJsonArray(0);
        JSONArray unclassifiedCards = packet.getJsonArray(1);

        JSONArray cardIDs = packet.getJsonArray(2);
        int winner = packet.getInt(3);
        // This local array hides the seats field; it collects the int ids that ClearCardsRunnable
        // removes at the very end.
        int[] seats = new int[cardIDs.length()];
        for (int i = 0; i < seats.length; i++) {
            seats[i] = cardIDs.getInt(i);
        }

        JSONArray playerBets = packet.getJsonArray(4);
        JSONArray betReturn = packet.getJsonArray(5);
        String seatName = packet.getString(6);

        Tile[] cards = new Tile[cardList.length()];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = new Tile(cardList.getJSONArray(i));
        }
        handler.post(new ApplyLongHoActions(this, unclassifiedCards));
        // Card 0 is shown with ShowLongHoCard and card 2 with the animated variant that takes the
        // winner; every other index is shown plain. There is a 600 ms pause after each card, so
        // three cards take 1.8 s.
        for (int i = 0; i < cards.length; i++) {
            if (i == 0) {
                handler.post(new ShowLongHoCard(this, cards, i));
            } else if (i == 2) {
                handler.post(new ShowLongHoCardAnimated(this, cards, i, winner));
            } else {
                handler.post(new ShowLongHoCardPlain(this, cards, i));
            }
            waitLock(600L);
        }
        // The steps that follow wait 1 s, 0.5 s, 1.5 s, 1 s, 1 s and 1.5 s, or 6.5 s in all; with
        // three cards, ClearCardsRunnable is posted about 8.3 s after the first card.
        waitLock(1000L);

        handler.post(new UpdateLongHoSeatBet(this, seatName, winner));
        waitLock(500L);

        handler.post(new AnimateLongHoChips(this, seatName, betReturn));
        waitLock(1500L);

        handler.post(new ShowLongHoChipMove(this, seatName));
        waitLock(1000L);
        handler.post(new BetListUpdater(this, playerBets, seatName));
        waitLock(1000L);
        handler.post(new ResetTableRunnable(this));

        waitLock(1500L);
        handler.post(new ClearCardsRunnable(this, seats));
    }

    private void handleSeatCards(JSONArray packet) throws JSONException {
        // Push 15 layout: [player, chip data, current bets].
        String currentPlayer = packet.getString(0);
        JSONArray chipData = packet.getJSONArray(1);
        long currentBets = packet.getLong(2);
        // Players without a seat on this table get no chip animation.
        if (seats.get(currentPlayer) != null) {
            handler.post(new ChipFlyRunnable(this, currentPlayer, currentBets, chipData));
        }
    }

    private void playRoundResults(JSONArray packet) throws JSONException {
        // Deal layout: [cut card, winner]. The card's label value sets how many cards are dealt,
        // capped at 10: a label of 7 deals 7 cards, a label of 12 deals 10, and a label of 0 or
        // less deals none.
        Tile cardList = new Tile(packet.getJSONArray(0));
        int winner = packet.getInt(1);
        int count = 10;
        if (cardList.getLabelValue() <= 10) {
            count = cardList.getLabelValue();
        }

        handler.post(new DealCardRunnable(this, cardList));
        // Every wait here happens only while isActive; when inactive, all steps are posted at once
        // and run back to back on the handler.
        if (isActive) {
            synchronized (lock) {
                try {
                    lock.wait(2500L);
                } catch (InterruptedException ex) {
                    Logger.error(getClass().getName(), "Erorr@serverPushFinishRound:" + ex.getMessage(), ex);
                }
            }
        }

        handler.post(new DealerMessageRunnable(this, count));

        // With 7 cards, the full sequence takes 2.5 s + 7 × 0.6 s + 1 s + 0.6 s = 8.3 s.
        for (int i = 0; i < count; i++) {
            handler.post(new DealNextCardRunnable(this, winner, count, i));
            if (isActive) {
                synchronized (lock) {
                    try {
                        lock.wait(600L);
                    } catch (InterruptedException ex) {
                        Logger.error(getClass().getName(), "Erorr@serverPushFinishRound:" + ex.getMessage(), ex);
                    }
                }
            }
        }
        if (isActive) {
            synchronized (lock) {
                try {
                    lock.wait(1000L);
                } catch (InterruptedException ex) {
                    Logger.error(getClass().getName(), "Erorr@serverPushFinishRound:" + ex.getMessage(), ex);
                }
            }
        }

        handler.post(new CutCardMessageRunnable(this, winner));
        if (isActive) {
            synchronized (lock) {
                try {
                    lock.wait(600L);
                } catch (InterruptedException ex) {
                    Logger.error(getClass().getName(), "Erorr@serverPushFinishRound:" + ex.getMessage(), ex);
                }
            }
        }
    }

    @Override
    protected final SeatGeneral createSeat(String currentPlayer, long currentBalance, long currentBets, int index, String betID, String sessionID, boolean isMainPlayer) {
        return null;
    }

    @Override
    public final void onArrayResponse(JSONArray packet) {
    }

    /**
     * Rebuilds the table from a full snapshot: it closes actions (state 401), restarts the timer,
     * loads bet levels, card box and payout labels, replays the chips of the user and every seated
     * player, sets the door totals, then reopens betting. tableData must be a SongBaiTableData, or
     * the cast throws ClassCastException.
     */
    @Override
    public final void onGameData(GameData tableData) {
        ((GameActionControlsLongHo) actionControls).setState(401);

        ((GameChipControllerLongHo) chipController).findViews();

        SongBaiTableData tableData1 = (SongBaiTableData) tableData;

        // playerName is later compared with the current user in pushes 0 and 8 and in the finished
        // check below, and with "cai_longho" below.
        playerName = tableData1.dataJson;

        gameRunning = tableData1.active;
        Logger.debug(TAG2, "init table");
        resetResultImages();

        timer.stopCountdown();
        // A running round counts down from roundId; otherwise the countdown uses round.
        if (gameRunning) {
            timer.startCountdown(tableData1.roundId);
        } else {
            timer.startCountdown(tableData1.round);
        }
        // Seats are cleared here and their holders rebuilt by refreshSeats near the end, after the
        // chips have been replayed.
        clearSeats();
        minBet = tableData1.tableMoney;
        ((GameActionControlsLongHo) actionControls).setBetLevels(tableData1.bets, tableData1.tableMoney);

        // update room remaining card count
        updateCardBox(tableData1.state);

        // Labels are set only when exactly three counts arrive: index 0 goes to the dragon button,
        // 1 to the draw button and 2 to the tiger button, and a count of 8 reads "1 : 8".
        if (tableData1.cardCounts.length == 3) {
            betButtonOne.setBetRate(String.format("1 : %d", tableData1.cardCounts[0]));
            betButtonTwo.setBetRate(String.format("1 : %d", tableData1.cardCounts[1]));
            betButtonThree.setBetRate(String.format("1 : %d", tableData1.cardCounts[2]));
        }

        // Computed only on the first call; later snapshots reuse these rectangles even if the
        // display changes.
        if (dragonAreaRect == null || tigerAreaRect == null || trashAreaRect == null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // chip areas are placed in screen coordinates, centered on the default width
            int spaceWidth = (metrics.widthPixels - DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.default_width)) >> 1;

            int top = DisplayUtil.dpToPx(getApplicationContext(), 138);
            int boxHeight = DisplayUtil.dpToPx(getApplicationContext(), 64);
            // Each area is 81 dp by 64 dp, 138 dp from the top; the left edges at 114, 199 and 284
            // dp place the boxes 85 dp apart with 4 dp gaps.
            int boxWidth = DisplayUtil.dpToPx(getApplicationContext(), 81);

            int dragonLeft = spaceWidth + DisplayUtil.dpToPx(getApplicationContext(), 114);
            dragonAreaRect = new Rect(
                    dragonLeft,
                    top,
                    dragonLeft + boxWidth,
                    top + boxHeight
            );
            int tigerLeft = spaceWidth + DisplayUtil.dpToPx(getApplicationContext(), 199);
            tigerAreaRect = new Rect(
                    tigerLeft,
                    top,
                    tigerLeft + boxWidth,
                    top + boxHeight
            );
            int trashLeft = spaceWidth + DisplayUtil.dpToPx(getApplicationContext(), 284);
            trashAreaRect = new Rect(
                    trashLeft,
                    top,
                    trashLeft + boxWidth,
                    top + boxHeight
            );
            chipAreaRects.put("0", dragonAreaRect);
            chipAreaRects.put("1", tigerAreaRect);
            chipAreaRects.put("2", trashAreaRect);
        }
        // Starts from the app's cached money; when the snapshot has user data, the value is
        // overwritten with that player's table money.
        setUserMoney(app.getCurrentUser().money);
        if (tableData1.userData != null) {
            SongBaiPlayerData playerData = (SongBaiPlayerData) tableData1.userData;
            // The length checks pass 0 when playerIds or cards2 is empty instead of indexing past
            // the end.
            playerDoPreBet(app.getCurrentUser().name, 0L, "0", tableData1.playerIds.length > 0 ? tableData1.playerIds[0] : 0L, playerData.tableMoney, playerData.cards2.length > 0 ? playerData.cards2[0] : 0L);
            setUserMoney(playerData.tableMoney);

            // Door totals and chip replay need exactly three entries, one per door; reset is
            // enabled only if actionControls then counts more than zero players.
            if (playerData.cards2.length == 3) {
                ((GameActionControlsLongHo) actionControls).setBetAmount("0", playerData.cards2[0]);
                ((GameActionControlsLongHo) actionControls).setBetAmount("1", playerData.cards2[1]);
                ((GameActionControlsLongHo) actionControls).setBetAmount("2", playerData.cards2[2]);
                ((GameActionControlsLongHo) actionControls).setResetEnabled(((GameActionControlsLongHo) actionControls).getTotalPlayerCount() > 0);
                for (int i = 0; i < playerData.cards2.length; i++) {
                    if (playerData.cards2[i] > 0) {
                        // splitBet returns (count, chip value) pairs: a pair (3, 500) sends three
                        // 500 chips from that chip's bet view into the door area, without a
                        // callback (null) and with the last flag false.
                        ArrayList<Pair<Long, Long>> chipItems = ((GameActionControlsLongHo) actionControls).splitBet(playerData.cards2[i]);
                        for (int j = 0; j < chipItems.size(); j++) {
                            Pair<Long, Long> item = chipItems.get(j);
                            for (int k = 0; k < item.first; k++) {
                                ((GameChipControllerLongHo) chipController).sendChipsFromSeat(
                                        ((GameActionControlsLongHo) actionControls).getBetView(item.second),
                                        chipAreaRects.get(String.valueOf(i)),
                                        app.getCurrentUser().name,
                                        String.valueOf(i),
                                        ((GameActionControlsLongHo) actionControls).getLevelForBet(item.second),
                                        null,
                                        false
                                );
                            }
                        }
                    }

                }
            }
        } else {
            // Without user data the current user has no seat, so a notice asks them to sit down.
            showWeakConnectNotice(
                    getResources().getString(R.string.longho_message_need_sit_down_for_play)
            );
        }


        // Null entries are skipped; each remaining player is cast to PlayerCardsData, and their
        // bets index j is used as the door id for the chip area.
        for (int i = 0; i < tableData.players.length; i++) {
            if (tableData.players[i] != null) {
                PlayerCardsData playerData = (PlayerCardsData) tableData.players[i];
                playerDoPreBet(playerData.userName, 0L, "0", tableData1.playerIds.length > 0 ? tableData1.playerIds[0] : 0L, playerData.money, playerData.bets.length > 0 ? playerData.bets[0] : 0L);
                if (playerData.bets != null) {
                    for (int j = 0; j < playerData.bets.length; j++) {
                        if (playerData.bets[j] > 0) {
                            Logger.debug(TAG2, "send chip");
                            ArrayList<Pair<Long, Long>> chipItems = ((GameActionControlsLongHo) actionControls).splitBet(playerData.bets[j]);
                            for (int k = 0; k < chipItems.size(); k++) {
                                Pair<Long, Long> item = chipItems.get(k);
                                for (int l = 0; l < item.first; l++) {
                                    ((GameChipControllerLongHo) chipController).sendChipsFromSeat(
                                            ((GameActionControlsLongHo) actionControls).getBetView(item.second),
                                            chipAreaRects.get(String.valueOf(j)),
                                            playerData.userName,
                                            String.valueOf(j),
                                            ((GameActionControlsLongHo) actionControls).getLevelForBet(item.second),
                                            null,
                                            false
                                    );
                                }
                            }
                        }
                    }
                }

            }
        }

        // Door totals are set only when exactly three values arrive, one per door.
        if (tableData1.playerIds.length == 3) {
            ((GameActionControlsLongHo) actionControls).setCurrentBet("0", tableData1.playerIds[0]);
            ((GameActionControlsLongHo) actionControls).setCurrentBet("1", tableData1.playerIds[1]);
            ((GameActionControlsLongHo) actionControls).setCurrentBet("2", tableData1.playerIds[2]);
        }

        refreshSeats();
        if (tableInfo != null) {
            tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) + ": " + MoneyFormatter.format(tableData1.tableMoney));
        }

        ((GameActionControlsLongHo) actionControls).showHistory(tableData1.playerSeats);
        // Posts RefreshBetTask; it can be posted a second time below when betting reopens.
        startBettingPhase();

        // The same name isSeatValid accepts on seat 0.
        if (tableData1.dataJson.equals("cai_longho")) {
            ((GameActionControlsLongHo) actionControls).setDealerButtonEnabled(true);
        }

        // When the snapshot is finished, someone other than the playerName user, who has user
        // data, is put back into betting (state 402).
        if (tableData1.finished && !playerName.equals(app.getCurrentUser().name)) {
            if (tableData1.userData != null) {
                Logger.debug(TAG2, "Set on betting time");
                ((GameActionControlsLongHo) actionControls).setState(402);

                startBettingPhase();
            }
        }
        // With no round running, a seated user sees a no-bet message after 1 s.
        if (!gameRunning) {
            if (mainSeat != null) {
                handler.postDelayed(new NoBetMessageRunnable(this), 1000L);

            }
        }


    }

    @Override
    public final void onCashUpdate(JSONArray result) throws JSONException {
        // Result layout: [0] is 1 on success, and only [4] (the balance) is then read. On 0 it is
        // [2] name, [5] bet id or null, [6] type, [7] message, [8] balance. Any other value is
        // ignored.
        int isSuccess = result.getInt(0);

        if (isSuccess == 1) {
            //Set balance
            app.setCash(result.getLong(4));


        } else if (isSuccess == 0) {
            String playerName = result.getString(2);
            String betID = "";
            if (!result.isNull(5)) {
                betID = result.getString(5);
            }
            // Only the current user's balance and dealer message change; the type field is used as
            // the message timeout.
            if (playerName.equals(app.getCurrentUser().name)) {
                int type = result.getInt(6);
                String actionMessage = result.getString(7);
                app.setCash(result.getLong(8));

                setDealerMessage(actionMessage, type);
            }

            // Chip and seat updates are posted for any named player, not just the current user.
            handler.post(new ChipUpdateRunnable(this, playerName));

            handler.post(new SeatChangeRunnable(this, playerName, betID));
        }
    }


    protected final void setDealerMessage(String msg, long timeout) {
        // An empty message leaves the alert text and visibility as they were, but the countdown
        // restarts anyway with timeout cut to int.
        if (!msg.equals("")) {
            alertMessage.setText(msg);
            alertMessage.setVisibility(View.VISIBLE);
        }

        timer.stopCountdown();
        timer.startCountdown((int) timeout);
    }

    public final void setUserMoney(long amount) {
        String[] suffixs = {"K", "M", "B", "T"};
        userMoneyText.setText(MoneyFormatter.format(amount, suffixs));
        // Also writes the amount into the app's current user, so later reads of
        // app.getCurrentUser().money see this value.
        app.getCurrentUser().money = amount;
    }

    public final void doBet(long betAmount, String betID) {
        Logger.debug(TAG2, "doBet");
        try {
            // Command 0 with amount and bet id; the reply goes to LongHoResponseHandler, and a
            // failure to build the request is only printed, not retried.
            TableGameRequests.sendTableGameRequest(
                    new LongHoResponseHandler(this)
                    ,
                    gameType,
                    0,
                    betAmount,
                    betID
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * All the bets of the round are in (push 0 flag for the host): the host closes the betting
     */
    final void finishRound() {
        // State 401 is the same closed state that onGameData sets before it rebuilds the table.
        stopTimer();
        ((GameActionControlsLongHo) actionControls).setState(401);
    }

    /*
     * Clears the user's bets on the doors for a new round
     */
    final void resetBets() {
        ((GameActionControlsLongHo) actionControls).clearBets();
        ((GameActionControlsLongHo) actionControls).setResetEnabled(false);
    }

    /*
     * Answer to the reset (cmd 15): [message]; the refund push (15) gives the bets back
     */
    final void updateInfo(JSONArray info) throws JSONException {
        String message = info.getString(0);
        // A null or empty message shows nothing.
        if (message != null && message.length() > 0) {
            showWeakConnectNotice(message);
        }
    }

    /*
     * Answer to the players request (cmd 2): [[userName, money, avatar], ...]; updates the seats' money
     */
    final void updateTableState(JSONArray players) throws JSONException {
        // Players with no seat here still update the user's own money when the name is the current
        // user.
        for (int i = 0; i < players.length(); i++) {
            ExpiringItem player = new ExpiringItem(players.getJSONArray(i));
            SeatGeneral seat = seats.get(player.name);
            if (seat != null) {
                seat.setCash(player.money);
            }
            if (player.name.equals(app.getCurrentUser().name)) {
                setUserMoney(player.money);
            }
        }
    }

    @Override
    protected final boolean isSeatValid(SongBacSeat seat) {
        // Valid only for seat number 0 held by "cai_longho".
        return seat.getSeatNumber() == 0 && seat.player.name.equals("cai_longho");
    }

    @Override
    public final void onLocalSeatSelected(SeatGeneral seat) {
    }

    @Override
    protected final int relativeSeatIndex(SeatGeneral seat, int playerSeatNumber) {
        // Nine seats use the base mapping; any other count maps onto 10 positions, two per step.
        // For seat number 3, initial 4 and player 1: 3 + 2 × (1 − 4) = −3, plus 10 gives 7. The
        // abs keeps a result still negative after +10 in range: −13 becomes −3, then 3.
        int result = 0;
        if (this.seatCount == 9) {
            result = super.relativeSeatIndex(seat, playerSeatNumber);
        } else {
            int i = seat.getSeatNumber() + 2 * (playerSeatNumber - seat.initialSeatNumber);
            if (i < 0) {
                i += 10;
            }

            result = Math.abs(i) % 10;
        }

        return result;
    }

    @Override
    public final int toServerIndex(SeatGeneral seat, int playerSeatNumber) {
        int result = 0;
        if (this.seatCount == 9) {
            result = super.toServerIndex(seat, playerSeatNumber);
        } else {
            // The inverse direction halves both seat numbers with integer division. For 6 seats,
            // initial 1, player 2 and seat number 7: 1 + (1 − 3) = −1, plus 6 gives 5.
            int i = seat.initialSeatNumber + (playerSeatNumber / 2 - seat.seatNumber / 2);
            if (i < 0) {
                i += this.seatCount;
            }

            result = Math.abs(i) % this.seatCount;
        }

        return result;
    }


    @Override
    protected final int removeSeat(String removePlayerName) {
        SeatGeneral removePlayerSeat = this.seats.get(removePlayerName);
        int seatID;

        // An unknown name starts a reconnect and returns −1.
        if (removePlayerSeat == null) {
            processReconnect(this.gameType, this.tableId, this.seats.containsKey(app.getCurrentUser().name));
            seatID = -1;
        } else {
            // The observer and click listener are detached before removal, so the removed seat
            // view no longer reports to this activity.
            removePlayerSeat.removeObserver(this.seatObserver);
            removePlayerSeat.setOnClickListener(null);
            this.seats.remove(removePlayerName);
            this.seatLayout.removeSeat(removePlayerSeat);
            seatID = removePlayerSeat.getSeatNumber();
        }

        return seatID;
    }

    public final void startBettingPhase() {
        handler.post(new RefreshBetTask(this));
    }

    @Override
    public final void onResponse(JsonObjectPacket packet) {
        Logger.debug(TAG2, "processServerResponse on LiengMauTay");
        Logger.debug(TAG2, packet.toString());

        if (StringUtils.isEqual(packet.payload, CommandCodes.LGH)) {
            byte command = packet.command;
        }
    }

    @Override
    protected final void onGamePacket(JsonObjectPacket response) throws JSONException {
        // Builds the table data from the "ok" array. When user data is present, the name and id
        // are copied from the previous tableData, which must not be null at that point.
        GameData newGameData = TableDataFactory.create(response.getJsonArray("ok"), true, gameType);

        if (newGameData.userData != null) {
            newGameData.tableName = tableData.tableName;
            newGameData.tableId = tableData.tableId;
        }
        tableData = newGameData;

        Logger.debug(TAG2, newGameData.tableId);

        // Each packet is a full snapshot, so the whole table is rebuilt through onGameData.
        onGameData(tableData);
    }

    @Override
    protected final void onGameUpdate(GameData newGameData) {
        // Replaces tableData and updates the table info, without rebuilding the board.
        tableData = newGameData;
        BaseGameData myPlayer = newGameData.userData;
        setTableInfo(newGameData.tableName, newGameData.gameType, newGameData.tableId);
    }


    @Override
    protected final void initGame() {
    }

    void updateCardBox(int cardCount) {
        // More than 250 cards shows the full box, 151 to 250 three quarters, 51 to 150 half, and
        // 50 or fewer (zero and negative included) one quarter; 200 shows the 3/4 image.
        remainCardText.setText(String.valueOf(cardCount));
        if(cardCount > 250) {
            boxCard1.setImageResource(R.drawable.src_cards_box);
        } else if(cardCount <= 250 && cardCount > 150) {
            boxCard1.setImageResource(R.drawable.src_cards_box_3_4);
        } else if(cardCount <= 150 && cardCount > 50) {
            boxCard1.setImageResource(R.drawable.src_cards_box_2_4);
        } else {
            boxCard1.setImageResource(R.drawable.src_cards_box_1_4);
        }
    }

    @Override
    protected final void bindViews() {
        // super runs first, so the views the base class binds exist before they are used below.
        super.bindViews();
        cardController = (GameCardControllerLongHo) findViewById(R.id.gamesendcard);
        cardController.setupWindow(this.getWindowManager());
        dragonResultCards = (ImageView) findViewById(R.id.dragon_result_cards);
        tigerResultCards = (ImageView) findViewById(R.id.tiger_result_cards);
        trashResultCards = (ImageView) findViewById(R.id.trash_result_cards);
        boxCard1 = (ImageView) findViewById(R.id.box_card_1);
        userMoneyText = (TextView) findViewById(R.id.user_money);
        hideBetResult();

        boxCard2 = (ImageView) findViewById(R.id.box_card_2);
        cardViews.add(boxCard2);
        cardViews.add(dragonResultCards);
        cardViews.add(tigerResultCards);

        RelativeLayout holder = (RelativeLayout) findViewById(R.id.bet_holder_view);
        DisplayUtil.scaleView(holder);

        // game controller
        actionControls = (GameActionControlsLongHo) findViewById(R.id.gameControlsView);
        remainCardText = (TextView) findViewById(R.id.value_remain_card);
        actionControls.setCallback(new LongHoEventListener(this));

        // history board cell layout
        int itemSpace = DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.longho_history_cell_width);
        // The cell pitch is the cell size plus one dimen1 gap, both horizontally and vertically.
        int offsetWidth = DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.dimen1) + itemSpace;
        int itemHeight = DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.longho_history_cell_height);
        int offsetHeight = DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.dimen1) + itemHeight;
        int resultMarginLeft = DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.longho_history_cell_marginleft);
        int resultMarginTop = DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.longho_history_cell_margintop);
        int itemImageSize = DisplayUtil.getDimenPx(getApplicationContext(), R.dimen.longho_history_cell_img_size);
        updateActionControls(
                historyColumnCount,
                historyRowCount,
                offsetWidth,
                offsetHeight,
                resultMarginLeft,
                resultMarginTop,
                itemImageSize
        );

        betButtonOne = ((GameActionControlsLongHo) actionControls).dragonBetButton;
        betButtonTwo = ((GameActionControlsLongHo) actionControls).drawBetButton;
        betButtonThree = ((GameActionControlsLongHo) actionControls).tigerBetButton;

        catBaiView = (ViewCatBai) findViewById(R.id.view_cat_bai);
        DisplayUtil.scaleView(catBaiView);
        catBaiView.acceptCutOffButton.setOnClickListener(new CutCardClickListener(this));
    }

    @Override
    protected final void stopTimer() {
        // Only posts RefreshLongHoTable, so the call is safe from the round-end thread and takes
        // effect on the handler.
        handler.post(new RefreshLongHoTable(this));
    }

    @Override
    public final void refreshSeats() {
        seatHolderView.removeAllSeatHolders();
        // Holder tag is 1 when the current user has a seat, otherwise 0.
        int playerTag = this.seats.containsKey(app.getCurrentUser().name) ? 1 : 0;
        int[] vacancies = new int[this.seatCount];

        for (int i = 0; i < this.seatCount; i++) {
            vacancies[i] = i;
        }

        Enumeration<SeatGeneral> playerList = this.seats.elements();

        while (playerList.hasMoreElements()) {
            // Occupied seat numbers are marked −1; each free number gets a holder. With 5 seats
            // and players on 0 and 3, holders go to 1, 2 and 4.
            vacancies[playerList.nextElement().seatNumber] = -1;
        }

        for (int i = 0; i < this.seatCount; i++) {
            if (vacancies[i] != -1) {
                addSeatHolder(vacancies[i], playerTag);
            }
        }
    }



    @Override
    protected final void setupAlertMessage() {
        DisplayUtil.scaleView(this.alertMessage);
    }

    @Override
    protected final void requestTableState() throws JSONException {
        // Command 3 with no arguments; the reply goes to CaiResponseHandler.
        TableGameRequests.sendTableGameRequest(
                new CaiResponseHandler(this)
                , this.gameType
                , 3
                , new Object[0]);
    }

    @Override
    protected final void onPreSetup() {
        // Posted to the handler, not run in place.
        handler.post(new HideLongHoSeats(this));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.game_long_ho;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug(TAG2, "on Stop");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(TAG2, "on Pause");
    }
}
