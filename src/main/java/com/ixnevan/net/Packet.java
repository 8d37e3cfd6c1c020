package com.ixnevan.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One message between the app and the game server. On the wire a packet is a frame:
 * the length of what follows (4 bytes), then kind, status, the 3-letter code, the
 * sub-command, the request id (4 bytes) and the UTF-8 JSON body. Both ends read and
 * write frames only through read and write here.
 */
public final class Packet {
	/** 0 a request or its reply, 1 a push from the server, 2 a keep-alive. */
	public byte kind;
	public byte status;
	/** The 3-letter command code, e.g. SBI. */
	public byte[] payload;
	/** The sub-command. */
	public byte command;
	/** Pairs a reply with its request: the callback's hash code. */
	public int requestId;
	public byte[] body;

	public Packet(byte kind, byte status, byte[] payload, byte command, int requestId, byte[] body) {
		this.kind = kind;
		this.status = status;
		this.payload = payload;
		this.command = command;
		this.requestId = requestId;
		this.body = body;
	}

	public static Packet read(DataInputStream in) throws IOException {
		int length = in.readInt();
		// The length counts the 10 header bytes after it (kind, status, 3-byte code, sub-command,
		// 4-byte id) plus the body, so less than 10 can't hold a header; a 25-byte body gives 35.
		if (length < 10) {
			throw new IOException("Bad frame length " + length);
		}
		byte kind = in.readByte();
		byte status = in.readByte();
		byte[] code = new byte[3];
		in.readFully(code);
		byte command = in.readByte();
		int requestId = in.readInt();
		byte[] body = new byte[length - 10];
		in.readFully(body);
		return new Packet(kind, status, code, command, requestId, body);
	}

	public void write(DataOutputStream out) throws IOException {
		out.writeInt(10 + body.length);
		out.writeByte(kind);
		out.writeByte(status);
		// Only the first 3 bytes of payload are written; a shorter array throws.
		out.write(payload, 0, 3);
		out.writeByte(command);
		out.writeInt(requestId);
		out.write(body);
		// Flushed per frame so a request doesn't wait in the buffer.
		out.flush();
	}
}
