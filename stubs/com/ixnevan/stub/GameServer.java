/*
 * Stand-in for the game server (the real one can't be had here). It listens on a loopback port,
 * reads and writes the app's frames through com.ixnevan.net.Packet, answers each request from a
 * reply table keyed by its 3-letter code and sub-command ("LGI 0"), or by path for path requests
 * ("PRX 88 /apis/shopping/listcates") and by function for function requests ("EUR 100 getCuaNew"), and pushes whatever packet a test or run hands it. The table
 * is filled from a data file (stubs/server-replies.json) or by a test's own calls to reply().
 * A request with no reply in the table gets {"error_code":-1,"msg":"No reply for ..."}.
 * It keeps the requests it got, so that a test can see what the app sent.
 */
package com.ixnevan.stub;

import com.ixnevan.net.Packet;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GameServer {
	/** One request as the server got it. */
	public static final class Request {
		public final String code;
		public final int command;
		public final String body;

		Request(Packet packet) {
			this.code = new String(packet.payload);
			this.command = packet.command;
			this.body = new String(packet.body);
		}

		@Override
		public String toString() {
			return code + " " + command + " " + body;
		}
	}

	private final ServerSocket socket;
	private final Map<String, String> replies = new ConcurrentHashMap<String, String>();
	private final List<DataOutputStream> clients = new CopyOnWriteArrayList<DataOutputStream>();
	private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

	/** Listens on 127.0.0.1 at the port (0 for any free port); call start() to serve. */
	public GameServer(int port) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		socket.setReuseAddress(true);
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	/** Fills the reply table from a JSON object: key "CODE SUB" or "PRX 88 /path", value the reply body. */
	public void loadReplies(InputStream data) throws IOException, JSONException {
		StringBuilder text = new StringBuilder();
		byte[] buffer = new byte[4096];
		for (int n; (n = data.read(buffer)) > 0;) {
			text.append(new String(buffer, 0, n, "UTF-8"));
		}
		JSONObject table = new JSONObject(text.toString());
		for (Iterator<String> keys = table.keys(); keys.hasNext();) {
			String key = keys.next();
			reply(key, table.get(key).toString());
		}
	}

	/** Sets the reply body (JSON) for a key such as "LGI 0", "PRX 88 /apis/leaderboard/listcates" or "EUR 100 getCuaNew". */
	public void reply(String key, String body) {
		replies.put(key, body);
	}

	public List<Request> getRequests() {
		synchronized (requests) {
			return new ArrayList<Request>(requests);
		}
	}

	/** The last request with this code and sub-command, or null. */
	public Request lastRequest(String code, int command) {
		List<Request> all = getRequests();
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).code.equals(code) && all.get(i).command == command) {
				return all.get(i);
			}
		}
		return null;
	}

	/** Sends a push (kind 1) with this code, sub-command and JSON body to every client. */
	public void push(String code, int command, String body) throws IOException {
		Packet packet = new Packet((byte) 1, (byte) 0, code.getBytes("US-ASCII"), (byte) command, 0, body.getBytes("UTF-8"));
		for (DataOutputStream out : clients) {
			synchronized (out) {
				packet.write(out);
			}
		}
	}

	public void start() {
		Thread accept = new Thread("GameServer-accept") {
			@Override
			public void run() {
				while (!socket.isClosed()) {
					try {
						serve(socket.accept());
					} catch (IOException e) {
						return;
					}
				}
			}
		};
		accept.setDaemon(true);
		accept.start();
	}

	public void stop() throws IOException {
		socket.close();
		for (DataOutputStream out : clients) {
			out.close();
		}
		clients.clear();
	}

	private void serve(final Socket client) throws IOException {
		final DataInputStream in = new DataInputStream(client.getInputStream());
		final DataOutputStream out = new DataOutputStream(client.getOutputStream());
		clients.add(out);
		Thread reader = new Thread("GameServer-client") {
			@Override
			public void run() {
				try {
					while (true) {
						Packet request = Packet.read(in);
						requests.add(new Request(request));
						Packet reply = new Packet((byte) 0, (byte) 0, request.payload, request.command, request.requestId,
								answer(request).getBytes("UTF-8"));
						synchronized (out) {
							reply.write(out);
						}
					}
				} catch (IOException e) {
					clients.remove(out);
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	private String answer(Packet request) throws IOException {
		String key = new String(request.payload, "US-ASCII") + " " + request.command;
		String reply = null;
		if (request.body.length > 0 && request.body[0] == '{') {
			try {
				JSONObject json = new JSONObject(new String(request.body, "UTF-8"));
				String path = json.optString("path", json.optString("function", null));
				if (path != null) {
					key = key + " " + path;
				}
			} catch (JSONException e) {
				// not a path request
			}
		}
		reply = replies.get(key);
		if (reply == null) {
			reply = "{\"error_code\":-1,\"msg\":\"No reply for " + key + "\"}";
		}
		return reply;
	}
}
