package com.ixnevan.net;

import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net2.BasePacket;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

/**
 * Routes each packet the server pushes to the handler for its 3-letter code, and the
 * handler on to the listener of the screen in front.
 */
public final class ClientSession {
	/**
	 * One session for the app, made on first use.
	 */
	private static ClientSession instance;

	/** Pushes for the whole app (LGI, INV 2, UDT, MSG -1). */
	PushListener commandListener;
	/** Room pushes for the screen in front (GME 0, 1, 5, MSG -4). */
	ServerEventListener activityListener;
	/** Table pushes for the game screen in front (SBI, LVL, TSA, MSG -4). */
	ServerListener pushBaiToListener;
	/** Moves of the card game in front (PHM, TLB, TLN, XAM, MAU, the codes of CardGamePushHandler, GME 12). */
	PacketDispatcher phomListener;

	private final PushHandler[] handlers;

	private ClientSession() {
		// The first handler whose name matches a push takes it and the rest are skipped, so two
		// handlers sharing a code means only the earlier one runs.
		handlers = new PushHandler[] { new BaseServerPushHandler(this, (byte) 0), new BroadcastPushHandler(this, (byte) 0),
				new ChatPushHandler(this, (byte) 0), new EventPushHandler(this, (byte) 0), new FriendPushHandler(this, (byte) 0),
				new GamePushHandler(this, (byte) 0), new GiftPushHandler(this, (byte) 0), new ItemPushHandler(this, (byte) 0),
				new LevelPushHandler(this, (byte) 0), new MailPushHandler(this, (byte) 0), new RetryPushHandler(this, (byte) 0),
				new RoomPushHandler(this, (byte) 0), new TablePushHandler(this, (byte) 0), new CardGamePushHandler(this, CommandCodes.BGT),
				new CardGamePushHandler(this, CommandCodes.LIE), new CardGamePushHandler(this, CommandCodes.PKR),
				new CardGamePushHandler(this, CommandCodes.XTO), new CardGamePushHandler(this, CommandCodes.BCA),
				new CardGamePushHandler(this, CommandCodes.CHG_GAME), new CardGamePushHandler(this, CommandCodes.BAC),
				new CardGamePushHandler(this, CommandCodes.BAG), new CardGamePushHandler(this, CommandCodes.LMT),
				new CardGamePushHandler(this, CommandCodes.LGH), new CardGamePushHandler(this, CommandCodes.XOC),
				new CardGamePushHandler(this, CommandCodes.BRT), new CardGamePushHandler(this, CommandCodes.PKT) };
	}

	/**
	 * Synchronized so two threads can't each create a session.
	 */
	public static synchronized ClientSession getInstance() {
		if (instance == null) {
			instance = new ClientSession();
		}
		return instance;
	}

	public final void handlePacket(BasePacket packet) {
		// The code bytes are decoded with the default charset, as each handler's name is.
		String code = new String(packet.payload);
		for (PushHandler handler : handlers) {
			if (handler.getCommandName().equals(code)) {
				try {
					// Any packet that is not a JsonArrayPacket must be a JsonObjectPacket, or the
					// cast fails.
					if (packet instanceof JsonArrayPacket) {
						handler.handleResponse((JsonArrayPacket) packet);
					} else {
						handler.handlePush((JsonObjectPacket) packet);
					}
				} catch (JSONException e) {
					Logger.error("ClientSession", "Push " + code + " " + packet.command, e);
				}
				return;
			}
		}
		// Unknown codes are only logged.
		Logger.log("ClientSession", "No handler for push " + code);
	}

	public final void addListener(ServerEventListener listener) {
		// One listener of each kind: adding replaces the previous one rather than keeping a list.
		activityListener = listener;
	}

	public final void addListener(ServerListener listener) {
		pushBaiToListener = listener;
	}

	/** Stops the listener, of either kind, from getting pushes. */
	public final void removeListener(Object listener) {
		// Compared by identity, so a screen that leaves after another has registered does not
		// clear the newer listener.
		if (activityListener == listener) {
			activityListener = null;
		}
		if (pushBaiToListener == listener) {
			pushBaiToListener = null;
		}
	}

	public final void addPushListener(PushListener listener) {
		commandListener = listener;
	}

	public final void addDispatcher(PacketDispatcher dispatcher) {
		phomListener = dispatcher;
	}

	public final void removeDispatcher(PacketDispatcher dispatcher) {
		// Same identity rule: only the dispatcher still registered is cleared.
		if (phomListener == dispatcher) {
			phomListener = null;
		}
	}
}
