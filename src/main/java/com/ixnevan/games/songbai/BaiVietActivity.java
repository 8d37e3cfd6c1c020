/*
 * Base activity for a two-player table game. It receives server packets through the
 * PacketDispatcher interface and keeps one seat view per player in `seats`, keyed by user name.
 * Server callbacks run off the UI thread, so they change views by posting task objects to
 * `handler` or `runOnUiThread`. On game creation it reconciles the seats with the server list and
 * marks the game running. It may then wait on `lock` before choosing the selected seat. The
 * dispatcher is registered in onStart and removed in onDestroy.
 */
package com.ixnevan.games.songbai;

import android.widget.ImageButton;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameResultAlertController;
import com.ixnevan.games.GameActivity;
import com.ixnevan.net.ClientSession;
import com.ixnevan.net.PacketDispatcher;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ShopItem;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaiVietActivity extends GameActivity implements PacketDispatcher {
    /**
     * Assigned in bindViews, as is lockButton; both are null until bindViews has run.
     */
    protected GameResultAlertController resultAlert;
    protected ImageButton lockButton;

    public final int maxSeats = 2;

    protected int dealerIndex = 0;

    @Override
    protected SeatGeneral createSeat(final String userName, final long cash, final long balance, final int seatPos, final String group,
                            String giftItems ,boolean needLoadAvatar) {
        int seatIndex;

        // The seat index is relative to the local player's seat when present
        if (seats.isEmpty()) {
            seatIndex = 0;
        } else if (seats.containsKey(app.getCurrentUser().name)) {
            seatIndex = relativeSeatIndex(seats.get(app.getCurrentUser().name), seatPos);
        } else {
            // Hashtable enumeration order is unspecified, so which seat serves as the reference
            // when the local player is not seated is not fixed.
            seatIndex = relativeSeatIndex(seats.elements().nextElement(), seatPos);
        }

        BaiVietSeat seat = createSeat(userName, seatIndex);

        // A null from the subclass factory aborts before anything is registered or placed in the
        // layout.
        if (seat == null) {
            return null;
        }

        seat.setAvatarListener(seatListener);
        seat.setGiftClickListener(new BaiVietSeatClickListener(this,seat));

        seat.initialSeatNumber = seatPos;
        seat.setPlayer(new ExpiringItem(userName, balance, group), userName.equals(app.getCurrentUser().name));
        try {
            // A gift string that does not parse is only logged; the seat is kept without a gift.
            seat.setGiftItem(new ShopItem(new JSONObject(giftItems)),getWindowManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        seat.setActive(needLoadAvatar);

        seat.addObserver(seatObserver);
        // Hashtable.put replaces any seat already stored under the same user name.
        seats.put(userName, seat);
        seatHolderView.removeSeatHolder(seatIndex);

        // If the layout refuses the seat, a reconnect is requested; the flag says whether the
        // local player is seated.
        if (!seatLayout.addSeat(seat)) {
            processReconnect(gameType, tableId, seats.containsKey(app.getCurrentUser().name));
        }

        // The seat shows as in play only when a game is running and the seat is active.
        seat.updateState(gameRunning && seat.active,
                seat.player.name.equals(app.getCurrentUser().name));

        return seat;
    }

    @Override
    public final void updateCash(final long cash) {
        super.updateCash(cash);

        // The cast assumes every stored seat was made by the BaiVietSeat factory.
        BaiVietSeat seat = (BaiVietSeat) seats
                .get(app.getCurrentUser().name);

        if (seat != null) {
            seat.setCash(cash);
        }
    }

    protected abstract void onItemsUpdated(Tile[] items);

    protected final void showResultList(JsonArrayPacket packet)
            throws JSONException {
        ArrayList<String[]> results = new ArrayList<String[]>();

        // A missing "user", "money1" or "note" key throws before any dialog is posted, so no
        // partial list is shown.
        for (int i = 0; i < packet.jsonArray.length(); i++) {
            JSONObject jsonObject = packet.jsonArray.getJSONObject(i);
            results.add(new String[] { jsonObject.getString("user"),
                    jsonObject.getString("money1"),
                    jsonObject.getString("note") });
        }

        runOnUiThread(new GameResultDialogTask(this, results));
    }

    @Override
    public final void onServerMessage(final String userName,final int longPot) {
        handler.post(new SeatActivateTask(this,userName,longPot) );
    }

    @Override
    protected void handleExitState(final JSONArray jsonArray) {
        super.handleExitState(jsonArray);
        runOnUiThread(new HideLockIconTask(this));
    }

    protected abstract BaiVietSeat createSeat(String name, int seatIndex);

    @Override
    public final void onServerData(final JSONArray array) throws JSONException {
        super.onServerData(array);
        // Any nonzero first element counts as having a seat; only zero posts the enable task,
        // which gets the whole array.
        boolean hasSeat = array.getInt(0) != 0;

        if (!hasSeat) {
            handler.post(new SeatEnableTask(this,array));
        }
    }

    protected final void addSeatFromJson(final JSONArray array) throws JSONException {
        String name = array.getString(0);
        long balance = array.getLong(1);
        boolean hasPlayer = array.getBoolean(2);
        boolean isPlaying = array.getInt(3) == 1;
        int pos = array.getInt(4);
        String group = array.getString(5);
        // Kept when element 6 is absent, because getString then throws and the empty catch leaves
        // this value.
        String giftItems = "{}";
        try{
            giftItems = array.getString(6);
        }catch (JSONException e){

        }
        // Cash is passed as 0; the seat's money comes from the balance at index 1.
        BaiVietSeat seat = (BaiVietSeat) createSeat(name, 0, balance, pos, group,giftItems,true);
        if (seat != null) {
            seat.updateState(false,name.equals(app.getCurrentUser().name));
            seat.addObserver(seatObserver);

            if (hasPlayer) {
                seat.setDealer(hasPlayer);
            } else {
                // Only non-dealer seats are highlighted, e.g. gameRunning false and element 3
                // equal to 1 gives true; a running game gives false.
                seat.setHighlighted(gameRunning || !isPlaying ? false : true);
            }
        }
    }

    @Override
    public void onGameCreated(final JSONArray ja) throws JSONException {
        JSONArray jsonArray = ja.getJSONArray(3);

        // Departed players are queued for removal before markReady posts its start check.
        syncSeats(jsonArray);
        final int secs = ja.getInt(0);

        markReady();

        // Only a first element of exactly 1 posts the item update and may wait; any other value
        // goes straight to the selected seat.
        if (secs == 1) {
            handler.post(new ObjectArrayUpdateTask(this,ja));

            if (isActive) {
                // Block until notified, at most 20 seconds
                synchronized (lock) {
                    try {
                        // wait releases the monitor and returns on notify or after 20000 ms; an
                        // interruption is swallowed and the method carries on.
                        lock.wait(20000);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }

        // Element 1 becomes the selected seat id once any wait is over.
        final String result = ja.getString(1);

        setSelectedSeatId(result);

        handler.post(new BaiVietRefreshTask(this));
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        resultAlert = (GameResultAlertController) findViewById(R.id.gameResultAlertController);
        lockButton = (ImageButton) findViewById(R.id.buttonLock);
        lockButton.setOnClickListener(new ToggleLockClickListener(this));
    }

    public final void syncSeats(JSONArray remains) {
        // A JSONException while reading names ends the method before any removal or list update is
        // posted.
        try {
            Hashtable<String, Object> unremains = new Hashtable<String, Object>();

            for (int i = 0; i < remains.length(); i++) {
                // Only the first field of each entry, the name, is used; the value is a
                // placeholder so the table works as a set.
                unremains.put(remains.getJSONArray(i).getString(0), new Object());
            }

            Enumeration<String> keys = seats.keys();

            while (keys.hasMoreElements()) {
                final String k = keys.nextElement();

                if (!unremains.containsKey(k)) {
                    // For example, with seats for "a" and "b" and remains holding only "a", a task
                    // is posted for "b" alone.
                    handler.post(new BaiVietStringTask(this,k));
                }
            }

            handler.post(new PlayerListUpdateTask(this,remains));
        } catch (JSONException exception) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart until destroy, so packets still arrive while the
        // activity is stopped.
        ClientSession.getInstance().removeDispatcher(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ClientSession.getInstance().addDispatcher(this);
    }

    protected final boolean areAllSeatsReady() {
        Enumeration<SeatGeneral> elements = seats.elements();

        while (elements.hasMoreElements()) {
            BaiVietSeat seat = (BaiVietSeat) elements.nextElement();

            // The first seat that is neither occupied nor revealable posts the confirm dialog and
            // stops the scan; with no seats the result is true.
            if (!seat.isOccupied() && !seat.isRevealable()) {
                this.handler.post(new ConfirmDialogTask(this));
                return false;
            }
        }

        return true;
    }

    protected abstract void onGameStart();

    /*
     * Ends the turn under way: stops the timers of the seats (at once on the UI thread, before a new table's turn starts one) and forgets whose turn it is
     */
    protected final void clearTableState() {
        selectedSeatId = "";
        previousSeatId = "";
        runOnUiThread(new StopSeatTimersTask(this));
    }

    /*
     * Public, so that the table's tasks can take away the seat of a player who left
     */
    @Override
    public int removeSeat(String playerId) {
        return super.removeSeat(playerId);
    }

    @Override
    protected void initGame() {
        // super.initGame is not called; only the listeners are bound here.
        bindListeners();
    }

    protected void markReady() {
        // Set before posting, so the start check task sees the game as running.
        gameRunning = true;
       handler.post(new SeatStartCheckTask(this));

    }
}
