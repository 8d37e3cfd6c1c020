package com.ixnevan.net;

/**
 * The moves of a game that has its own 3-letter code (BGT, LIE, PKR, XTO, BCA, CHG, BAC, BAG,
 * LMT, LGH, XOC, BRT, PKT) go to the game in front, as Phỏm's do.
 */
final class CardGamePushHandler extends BaseServerPushHandler {
	private final byte[] code;

	CardGamePushHandler(ClientSession clientSession, byte[] code) {
		super(clientSession, (byte) 0);
		this.code = code;
	}

	@Override
	public final String getCommandName() {
		// ClientSession matches this against each push's code; the bytes are decoded with the
		// default charset.
		return new String(code);
	}
}
