/*
 * Runs a three-card banker table on top of SongBacActivity. Server pushes arrive in resetTimeout,
 * which turns each command into a task posted to the handler. The round's end is the exception:
 * finishRound runs on its own RoundEndThread because it pauses with waitLock between stages. The
 * phase string, set by onGameData, applyPhase and the pushes, chooses the action-control state and
 * the card-click listener. A deal runs from the dice push through rollDice, onDiceRolled and
 * startDealing, which schedules one DealCardTask per card. Chips can reach a bet slot only after
 * initSlotRects has measured it into slotRects.
 */
package com.ixnevan.games.songbac;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevan.customviews.game.CardView;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PlayerData;
import com.ixnevan.games.songbac.poker3cards.customviews.CardSetInfo;
import com.ixnevan.games.songbac.poker3cards.customviews.GameActionControlsPoker3Cards;
import com.ixnevan.games.songbac.poker3cards.customviews.GameCardControllerPoker3Cards;
import com.ixnevan.games.songbac.poker3cards.customviews.GameChipControllerPoker3Cards;
import com.ixnevan.games.songbac.poker3cards.customviews.RoomSeatInfo;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.TableGameRequests;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.StringUtils;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/*
 * Mậu binh 3 lá (Poker 3 cards, "MAUBINH3"): the players bet on the three hands against the banker
 * (seat 0); three dice choose the hand dealt first, the cards are dealt, then opened, and the bets paid.
 * Requests go with CommandCodes.PKT: 1 a bet [tableId, slot, amount], 2 the players, 4 become the banker,
 * 6 the banker starts a new round, 9 take the bets back.
 */
public class Poker3CardsActivity extends SongBacActivity {

	/**
	 * Phase names are compared with equals against the phase field and the label restored in
	 * onGameData. Any other value, such as the initial "nophase", falls into applyPhase's idle
	 * branch.
	 */
	static final String BET_PHASE = "BET_PHASE";
	static final String OPEN_PHASE = "OPEN_PHASE";

	TextView userMoneyText;
	ImageButton showOutPlayerButton;
	/** the views of the deck's entrance at the deal */
	ImageView deckView, sourceCardView, targetCardView, flyingCardView;
	View bannerView;
	View cardsView;
	View dicePanel;
	/**
	 * Filled in bindViews. onDiceRolled sets each view's image level from one die's value.
	 */
	ImageView[] diceViews = new ImageView[3];

	/** the bet slots' areas on the screen, by slot id */
	HashMap<String, Rect> slotRects = new HashMap<String, Rect>();
	/** the phase of the round: BET_PHASE, OPEN_PHASE or "nophase" */
	String phase = "nophase";
	/** the seats the round waits for; a null one keeps the controls as they are */
	ArrayList<SongBacSeat> pendingSeats = new ArrayList<SongBacSeat>();
	/** the cards of the deal, by hand */
	Tile[][] dealtCards = new Tile[0][];
	/**
	 * Created in bindListeners. resetBets hands it to DefaultResponseCallback, so resetBets must
	 * not be called before bindListeners has run.
	 */
	ActivityActionListener actionListener;

	/*
	 * Three dice roll to choose the hand dealt first
	 */
	static void rollDice(Poker3CardsActivity activity, boolean animated, int[] dice, int firstHand) {
		// Without animation the panel and the rotation are skipped, and onDiceRolled then runs a
		// zero-length settle.
		if (!animated) {
			activity.onDiceRolled(false, dice, firstHand);
			return;
		}
		activity.dicePanel.setVisibility(View.VISIBLE);
		// Two full turns (720 degrees) about the panel's centre over 1.2 s. The listener gets the
		// same arguments so it can carry the roll on when the rotation ends.
		RotateAnimation roll = new RotateAnimation(0.0F, 720.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		roll.setDuration(1200L);
		roll.setAnimationListener(new DiceRollAnimListener(activity, animated, dice, firstHand));
		SoundPlayer.getInstance(activity.getApplicationContext()).play(10);
		activity.dicePanel.startAnimation(roll);
	}

	/*
	 * The dice show their faces, the banker says the total, then the deal starts
	 */
	final void onDiceRolled(boolean animated, int[] dice, int firstHand) {
		// Bounded by both lengths, so a dice array longer or shorter than three never overruns
		// either array.
		for (int i = 0; i < diceViews.length && i < dice.length; i++) {
			diceViews[i].setImageLevel(dice[i]);
		}
		// A translation that moves nothing and serves only as a timer: 800 ms when animated, 0
		// otherwise. Its listener receives the dice and the first hand so it can go on once the
		// faces have been shown.
		TranslateAnimation settle = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
		settle.setDuration(animated ? 800L : 0L);
		settle.setAnimationListener(new DiceResultAnimListener(this, dice, firstHand, animated));
		dicePanel.startAnimation(settle);
	}

	/*
	 * Deals three cards to every hand, one at a time, beginning with the hand the dice chose
	 */
	final void startDealing(boolean animated, int firstHand) {
		dicePanel.setVisibility(View.GONE);
		showDeck();
		// Each hand in dealtCards needs an array. firstHand must be between 0 and hands-1,
		// otherwise the modulo below gives an index outside the array.
		int hands = dealtCards.length;
		long delay = 0L;
		// Cards go round by place, then by hand, starting from firstHand. With 4 hands and
		// firstHand 2, the order is hands 2,3,0,1 for place 0, then the same for places 1 and 2.
		// When animated, the 12 cards are posted at 0, 300, ..., 3300 ms.
		for (int place = 0; place < 3; place++) {
			for (int i = 0; i < hands; i++) {
				int hand = (firstHand + i) % hands;
				// A hand with fewer than three cards skips the missing places without adding any
				// delay.
				if (place < dealtCards[hand].length) {
					// Only the third card of the hand dealt last in the rotation carries
					// NotifyWaitCallback.
					boolean last = place == 2 && i == hands - 1;
					handler.postDelayed(new DealCardTask(this, dealtCards[hand][place], hand, place, false,
							last ? new NotifyWaitCallback(this) : null), delay);
					delay += animated ? 300L : 0L;
				}
			}
		}
		// Posted at the running total delay, which is 3600 ms in the 12-card example, so it
		// follows every card task.
		handler.postDelayed(new SeatUpdateRunnable(this), delay);
	}

	/*
	 * The shoe comes in before the deal
	 */
	final void showDeck() {
		deckView.setVisibility(View.VISIBLE);
		flyingCardView.setVisibility(View.VISIBLE);
		cardsView.setVisibility(View.INVISIBLE);
		// The flying card slides down from 120 dp above its place. It takes 500 ms only while
		// isActive, and 0 ms otherwise.
		TranslateAnimation enter = new TranslateAnimation(0.0F, 0.0F, -DisplayUtil.dpToPx(getApplicationContext(), 120), 0.0F);
		enter.setDuration(isActive ? 500L : 0L);
		enter.setAnimationListener(new CardFlyAnimListener(this, flyingCardView));
		flyingCardView.startAnimation(enter);
	}

	final void applyPhase(String newPhase) {
		phase = newPhase;
		// The user counts as the banker when their name equals playerName, which onGameData sets
		// to the name of seat 0's player.
		boolean banker = app.getCurrentUser().name.equals(playerName);
		GameCardControllerPoker3Cards cards = (GameCardControllerPoker3Cards) cardController;
		try {
			if (BET_PHASE.equals(phase)) {
				gameRunning = true;
				// Each bet phase starts pendingSeats again, holding only mainSeat.
				pendingSeats.clear();
				pendingSeats.add(mainSeat);
				actionControls.setState(banker ? 3 : 0);
				cards.cardClickListener = new ResultListener(this);
			} else if (OPEN_PHASE.equals(phase)) {
				actionControls.setState(banker ? 3 : 4);
				cards.cardClickListener = new DealerCallback(this);
			} else {
				gameRunning = false;
				actionControls.setState(1);
				cards.cardClickListener = new ResultListener(this);
			}
		} catch (RuntimeException e) {
			Logger.error("Poker3CardsActivity", e.getMessage(), e);
		}
	}

	final void startPhase() {
		// Re-applies the current phase after closing the result alerts. PhaseRefreshTask is posted
		// after a restore for this purpose.
		resultAlert.hideAlerts();
		applyPhase(phase);
	}

	/*
	 * Takes the cards and the chips off the table and keeps the user's bets for a rebet
	 */
	final void clearRound() {
		((GameCardControllerPoker3Cards) cardController).clearCards();
		((GameChipControllerPoker3Cards) chipController).findViews();
		actionControls.onRoundStart();
	}

	final void resetTable() {
		clearSeats();
		clearRound();
	}

	final void refreshTable() {
		((GameCardControllerPoker3Cards) cardController).refreshLayout();
		refreshSeats();
	}

	final void onTableRestored() {
		updateBetState();
		refreshSeats();
		handler.post(new PhaseRefreshTask(this));
	}

	final void setUserAsBanker(SongBacSeat seat) {
		if (seat != null) {
			seat.setHighlighted(true);
		}
		actionControls.setState(3);
	}

	final void showTip(String tip) {
		showWeakConnectNotice(tip);
	}

	final void startTimers(int betSeconds, int openSeconds) {
		// Only the count for the current phase is shown; the other is dropped.
		setTimerValue(BET_PHASE.equals(phase) ? betSeconds : openSeconds);
	}

	final void updateBetState() {
		// The bet inputs are enabled only while a round is running and the phase is the bet phase.
		actionControls.updateInputButtons(gameRunning && BET_PHASE.equals(phase), app.getCurrentUser().money,
				actionControls.getTotalPlayerCount(), actionControls.getTotalBankerBets());
	}

	/*
	 * The user opened a card of the hand; once all are open the hand says so
	 */
	final void onChipResult() {
		SoundPlayer.getInstance(getApplicationContext()).play(2);
		GameCardControllerPoker3Cards cards = (GameCardControllerPoker3Cards) cardController;
		// The sound has already played. An active index outside the slot list, such as -1, ends
		// here without any text.
		if (cards.activeIndex < 0 || cards.activeIndex >= cards.slotViews.size()) {
			return;
		}
		View hand = cards.slotViews.get(cards.activeIndex);
		// The hand counts as open once every visible card is flipped. Hidden cards are not
		// checked.
		for (int place = 0; place < GameCardControllerPoker3Cards.cardIds.length; place++) {
			CardView card = (CardView) hand.findViewById(GameCardControllerPoker3Cards.cardIds[place]);
			if (card.getVisibility() == View.VISIBLE && !card.isFlipped()) {
				return;
			}
		}
		cards.showHandText(cards.activeIndex, StringUtils.getCardsOpenedText(this));
	}

	/*
	 * Takes the user's bets of the round back (cmd 9)
	 */
	final void resetBets() throws JSONException {
		// The request carries only the table id. The answer arrives in onDefaultResponse.
		TableGameRequests.sendTableGameRequest(new DefaultResponseCallback(actionListener), gameType, 9, new Object[] { tableId });
	}

	/*
	 * Rebet and double: ok = [slot, amount, slotTotal, canBetMore, balance, [[slot, total, userBet], ...]]
	 */
	final void onBetResponse(JsonObjectPacket packet) {
		handler.post(new ChipResultTask(this, packet));
	}

	final void onSlotBetResponse(JsonObjectPacket packet) {
		handler.post(new ChipResultAnimTask(this, packet));
	}

	/*
	 * The bets taken back: ok = [[slot, total], ...]
	 */
	final void onDefaultResponse(JsonObjectPacket packet) throws JSONException {
		JSONArray slots = packet.getJsonArray("ok");
		// Each [slot, total] becomes a BetRecord with userBet 0. The chips fly to the user's money
		// text, while case 3 below sends another player's chips to that player's seat.
		BetRecord[] records = new BetRecord[slots.length()];
		for (int i = 0; i < slots.length(); i++) {
			records[i] = new BetRecord(slots.getJSONArray(i).getString(0), 1.0F, slots.getJSONArray(i).getLong(1), 0L);
		}
		handler.post(new ChipMoveTask(this, app.getCurrentUser().name, userMoneyText, records));
	}

	final void initSlotRects() {
		GameActionControlsPoker3Cards controls = (GameActionControlsPoker3Cards) actionControls;
		// Each slot's rectangle is its on-screen position plus its size. Measured before layout, a
		// view has zero size, so this must run after the slots have been laid out.
		for (String slotId : controls.slotViews.keySet()) {
			View slot = controls.slotViews.get(slotId);
			int[] location = new int[2];
			slot.getLocationOnScreen(location);
			slotRects.put(slotId, new Rect(location[0], location[1], location[0] + slot.getWidth(), location[1] + slot.getHeight()));
		}
	}

	/*
	 * PKT pushes: 0 a new round [[[name, balance], ...], betSeconds, banker]; 1 another's bet
	 * [[name, slot, amount, slotTotal, balance]]; 2 the betting is over; 3 a player took the bets back
	 * [name, [[slot, total], ...]]; 4 the table [active, phase, betSeconds, openSeconds, seats, tip];
	 * 5 the end of the round [results, handNames, winningHands, hands, seats]; 6 the deal [dice, [firstHand], hands];
	 * 7 the cards are opened [seconds]; 8 no round; 9 the seats of a new round [seats]
	 */
	@Override
	public final void resetTimeout(JsonArrayPacket packet) throws JSONException {
		// The base class handles every packet before the switch on its command.
		super.resetTimeout(packet);
		switch (packet.command) {
		case 0:
			handler.post(new DealDealerTask(this, packet));
			break;
		case 1:
			handler.post(new PayoutTask(this, packet));
			break;
		case 2:
			handler.post(new PhaseStartTask(this));
			break;
		case 3: {
			String name = packet.getString(0);
			JSONArray slots = packet.getJsonArray(1);
			BetRecord[] records = new BetRecord[slots.length()];
			for (int i = 0; i < slots.length(); i++) {
				records[i] = new BetRecord(slots.getJSONArray(i).getString(0), 1.0F, slots.getJSONArray(i).getLong(1), -1L);
			}
			// A player with no seat on screen has their chips flown to showOutPlayerButton.
			View target = seats.containsKey(name) ? seats.get(name) : showOutPlayerButton;
			handler.post(new ChipMoveTask(this, name, target, records));
			break;
		}
		case 4:
			handler.post(new StateSyncTask(this, packet));
			break;
		case 5:
			// Runs on its own thread so that finishRound's waits do not hold up the tasks it posts
			// to the handler.
			new RoundEndThread(this, packet).start();
			break;
		case 6: {
			JSONArray diceArray = packet.getJsonArray(0);
			int[] dice = new int[diceArray.length()];
			for (int i = 0; i < dice.length; i++) {
				dice[i] = diceArray.getInt(i);
			}
			JSONArray firstArray = packet.getJsonArray(1);
			int[] firstHands = new int[firstArray.length()];
			for (int i = 0; i < firstHands.length; i++) {
				firstHands[i] = firstArray.getInt(i);
			}
			JSONArray hands = packet.getJsonArray(2);
			// dealtCards is replaced here, before the posted deal tasks read it.
			dealtCards = new Tile[hands.length()][];
			for (int i = 0; i < hands.length(); i++) {
				dealtCards[i] = Tile.parseAll(hands.getJSONArray(i));
			}
			handler.post(new HideSeatHolderTask(this));
			handler.post(new DiceSelectPromptTask(this));
			runOnUiThread(new ResetCardsTask(this));
			// With an empty first-hand list no deal is started. Otherwise the dice and deal begin
			// after 1 s, once the seat and card resets have been posted.
			if (firstHands.length > 0) {
				handler.postDelayed(new ShowCardTask(this, dice, firstHands, 0), 1000L);
			}
			break;
		}
		case 7: {
			int seconds = packet.getInt(0);
			// The flag is true when the current user is not the banker.
			handler.post(new OpenPhaseTask(this, seconds, !app.getCurrentUser().name.equals(playerName)));
			handler.postDelayed(new OpenCardAlertTask(this), 1000L);
			break;
		}
		case 8:
			handler.post(new NoPhaseTask(this));
			break;
		case 9:
			handler.post(new NewRoundTask(this, packet.getJsonArray(0)));
			break;
		default:
			break;
		}
	}

	/*
	 * The end of the round, on a RoundEndThread: the hands open, the losing slots' chips go to the banker, the banker
	 * pays the winning slots and their chips go back to the players
	 */
	@Override
	final void finishRound(JsonArrayPacket packet) throws JSONException {
		JSONArray results = packet.getJsonArray(0);
		JSONArray names = packet.getJsonArray(1);
		// Maps each hand index to its name. A hand with no name gets "" below.
		HashMap<Integer, String> handNames = new HashMap<Integer, String>();
		for (int i = 0; i < names.length(); i++) {
			handNames.put(i, names.getString(i));
		}
		JSONArray winners = packet.getJsonArray(2);
		ArrayList<Integer> winningHands = new ArrayList<Integer>();
		int[] winningHandArray = new int[winners.length()];
		for (int i = 0; i < winners.length(); i++) {
			winningHands.add(winners.getInt(i));
			winningHandArray[i] = winners.getInt(i);
		}
		JSONArray hands = packet.getJsonArray(3);
		for (int i = 0; i < hands.length(); i++) {
			Tile[] cards = Tile.parseAll(hands.getJSONArray(i));
			// Hand 0 goes through CardDealTask2 and every other hand through CardDealTask, all
			// given 0.
			if (i == 0) {
				handler.post(new CardDealTask2(this, cards, i, 0, handNames.containsKey(i) ? handNames.get(i) : ""));
			} else {
				handler.post(new CardDealTask(this, cards, i, 0, handNames.containsKey(i) ? handNames.get(i) : ""));
			}
		}
		// Pauses this thread so each stage's animations can play before the next stage is posted.
		waitLock(1500L);
		ArrayList<String> endResults = new ArrayList<String>();
		handler.post(new EndRoundPushTask(this, results, endResults, 0, handNames, winningHands));
		waitLock(1500L);
		ArrayList<String> winningSlots = new ArrayList<String>();
		for (int i = 0; i < results.length(); i++) {
			winningSlots.add(results.getString(i));
		}
		// Each entry of results is used as a slot id. ChipDispatchTask receives the controls' slot
		// views along with those ids.
		handler.post(new ChipDispatchTask(this, ((GameActionControlsPoker3Cards) actionControls).slotViews, winningSlots, new byte[2]));
		waitLock(2000L);
		for (int i = 0; i < winningSlots.size(); i++) {
			String slotId = winningSlots.get(i);
			ArrayList<Integer> levels = new ArrayList<Integer>();
			// splitBet turns the user's bet on the slot into (count, chip value) pairs, and each
			// pair adds count levels. For example, [(2, 1000), (1, 500)] gives the level for 1000
			// twice and the level for 500 once.
			ArrayList<Pair<Long, Long>> chips = actionControls.splitBet(((GameActionControlsPoker3Cards) actionControls).getBet(slotId));
			for (int j = 0; j < chips.size(); j++) {
				for (int k = 0; k < chips.get(j).first; k++) {
					levels.add(actionControls.getLevelForBet(chips.get(j).second));
				}
			}
			ArrayList<Pair<String, ArrayList<Integer>>> slotChips = new ArrayList<Pair<String, ArrayList<Integer>>>();
			slotChips.add(new Pair<String, ArrayList<Integer>>(app.getCurrentUser().name, levels));
			// Only the last slot's move carries LockNotifyCallback, paired with the waitLock that
			// follows the loop.
			handler.post(new ChipMoveTask2(this, slotId, slotChips, i == winningSlots.size() - 1 ? new LockNotifyCallback(this) : null));
		}
		// The wait is skipped when no slot won.
		if (!winningSlots.isEmpty()) {
			waitLock(2000L);
		}
		for (int i = 0; i < winningHandArray.length; i++) {
			ArrayList<String> slotIds = new ArrayList<String>();
			for (String slotId : winningSlots) {
				// A slot belongs to a winning hand when its id starts with that hand's number as
				// text. For example, hand 2 takes ids that begin with "2".
				if (slotId.startsWith(String.valueOf(winningHandArray[i]))) {
					slotIds.add(slotId);
				}
			}
			handler.post(new ChipBetTask(this, slotIds, winningHandArray, i));
			waitLock(2000L);
		}
		handler.post(new SeatListUpdateTask(this, packet.getJsonArray(4)));
		gameRunning = false;
		// Only the banker's client asks for the next round (cmd 6). Every client marks the round
		// as over.
		if (app.getCurrentUser().name.equals(playerName)) {
			TableGameRequests.sendTableGameRequest(new GameEventCallback(this), gameType, 6, new Object[] { tableId });
		}
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// Only PKT responses are logged. Nothing else is done with any response.
		if (StringUtils.isEqual(packet.payload, CommandCodes.PKT)) {
			Logger.debug("Poker3CardsActivity", packet.toString());
		}
	}

	@Override
	public final void onGameData(GameData data) {
		RoomSeatInfo info = (RoomSeatInfo) data;
		// Rebuilds the whole table from the room snapshot: seats, balance, bet levels, slot
		// totals, the user's chips, hands, timer and phase.
		resetTable();
		gameRunning = info.ready;
		phase = info.label;
		for (int i = 0; i < info.players.length; i++) {
			PlayerData player = info.players[i];
			if (player == null) {
				continue;
			}
			// A player with a negative seatId is not seated, but their balance is still applied if
			// they are the current user.
			if (player.seatId >= 0) {
				SongBacSeat seat = (SongBacSeat) addPlayer(player.userName, player.money, player.seatId, player.avatarUrl, player.dataJson, player.active);
				// The seat numbered 0 becomes mainSeat, and its player's name becomes playerName,
				// the name applyPhase uses to detect the banker.
				mainSeat = seat.getSeatNumber() == 0 ? seat : mainSeat;
				playerName = seat.getSeatNumber() == 0 ? seat.getPlayer().name : playerName;
			}
			if (player.userName.equals(app.getCurrentUser().name)) {
				app.getCurrentUser().money = player.money;
				userMoneyText.setText(MoneyFormatter.format(app.getCurrentUser().money));
			}
		}
		refreshSeats();
		// The first bet value is the default. An empty list gives 0.
		actionControls.setBetLevels(info.values, info.values.length > 0 ? info.values[0] : 0L);
		// Measured before the loop below, which sends chips to slotRects by label.
		initSlotRects();
		for (int i = 0; i < info.entries.length; i++) {
			BetRecord entry = info.entries[i];
			((GameActionControlsPoker3Cards) actionControls).updateSlot(entry.label, entry.total, entry.userBet);
			ArrayList<Pair<Long, Long>> chips = actionControls.splitBet(entry.userBet);
			for (int j = 0; j < chips.size(); j++) {
				for (int k = 0; k < chips.get(j).first; k++) {
					((GameChipControllerPoker3Cards) chipController).sendChipToBetHolder(actionControls.getBetView(chips.get(j).second),
							slotRects.get(entry.label), app.getCurrentUser().name, entry.label,
							actionControls.getLevelForBet(chips.get(j).second), null, false, false);
				}
			}
		}
		for (int i = 0; i < info.cardSets.length; i++) {
			CardSetInfo hand = info.cardSets[i];
			// Enabled hands are passed 0 and disabled hands -1.
			handler.post(new CardDealTask(this, hand.firstCards, hand.code, hand.enabled ? 0 : -1, hand.name));
		}
		// The timer and the phase prompt are restored only when a round is running with a positive
		// time left. The prompt comes after 1 s.
		if (gameRunning && info.timestamp > 0) {
			setTimerValue((int) info.timestamp);
			if (BET_PHASE.equals(phase)) {
				handler.postDelayed(new BetPromptTask(this), 1000L);
			} else if (OPEN_PHASE.equals(phase)) {
				handler.postDelayed(new OpenCardAlertTask(this), 1000L);
			}
		}
		if (info.summary != null && info.summary.length() > 0) {
			showTip(info.summary);
		}
		// Posted after the card tasks, so the phase is applied once the hands are back.
		handler.post(new PhaseRefreshTask(this));
		if (tableInfo != null) {
			tableInfo.setText(GameConfigManager.getGameName(gameType, getApplicationContext()) + ": "
					+ MoneyFormatter.format(info.values.length > 0 ? info.values[0] : 0L));
		}
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		userMoneyText = (TextView) findViewById(R.id.user_money);
		DisplayUtil.scaleView(userMoneyText);
		showOutPlayerButton = (ImageButton) findViewById(R.id.show_out_player);
		deckView = (ImageView) findViewById(R.id.deck);
		sourceCardView = (ImageView) findViewById(R.id.card_source);
		targetCardView = (ImageView) findViewById(R.id.card_target);
		flyingCardView = (ImageView) findViewById(R.id.card_flying);
		bannerView = findViewById(R.id.banner);
		// The card controller also serves as cardsView, which showDeck hides during the deal.
		cardController = (GameCardControllerPoker3Cards) findViewById(R.id.gamesendcard);
		cardController.setupWindow(getWindowManager());
		cardsView = cardController;
		dicePanel = findViewById(R.id.dice_panel);
		diceViews[0] = (ImageView) dicePanel.findViewById(R.id.dice_0);
		diceViews[1] = (ImageView) dicePanel.findViewById(R.id.dice_1);
		diceViews[2] = (ImageView) dicePanel.findViewById(R.id.dice_2);
	}

	@Override
	protected final void bindListeners() {
		super.bindListeners();
		actionListener = new ActivityActionListener(this);
		// Runs after super.bindListeners, so the controls end up reporting to actionListener.
		actionControls.setCallback(actionListener);
		showOutPlayerButton.setOnClickListener(new ActivityClickListener(this));
	}

	/*
	 * The bet time is over: the controls close unless the banker's seat is missing
	 */
	@Override
	protected final void onPreSetup() {
		handler.post(new BetRetryRunnable(this));
	}

	@Override
	protected final boolean isSeatValid(SongBacSeat seat) {
		// A seat is valid only when it is seat 0 and its player has exactly that name.
		return seat.getSeatNumber() == 0 && seat.player.name.equals("cai_maubinh3");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.game_poker3cards;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
