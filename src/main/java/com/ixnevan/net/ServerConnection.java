/*
 * Keeps one TCP connection to the game server and uses HTTP lookups to refresh the server address
 * when connecting fails. getInstance creates the single instance, and init and setContext supply
 * the resources and preferences that connectSocket reads. openConnection2 starts an
 * OpenConnectionThread, and doConnect makes the actual attempt: connectSocket first, then, on
 * failure, connectToHostList walks hostList through fetchServerInfo and saveServerInfo before
 * trying once more. sendRequest records a PendingRequest in listeners, keyed by the callback's
 * hash code, and queues the packet in pendingRequests. dispatch matches kind-0 replies back to
 * those listeners and hands kind-1 packets to ClientSession. disconnect tears everything down,
 * while disconnectAll clears state and then reopens the connection.
 */
package com.ixnevan.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.preference.PreferenceManager;

import com.ixnevan.net2.BasePacket;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.games.GameActivity;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net.http.RequestHelper;
import com.ixnevan.object.ImageCache;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.LoadingActivity;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.CryptoUtil;
import com.ixnevan.utils.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerConnection {
	/**
	 * Set lazily by getInstance and shared by every caller afterwards.
	 */
	private static volatile ServerConnection instance = null;

	/**
	 * Lookup URLs that fetchServerInfo requests in turn; hostIndex is the next entry
	 * connectToHostList will try, and setHostList resets it to 0.
	 */
	private static String[] hostList = new String[0];
	private static int hostIndex = 0;

	/**
	 * host, port and serverAddress are written only after a socket connect succeeds, so they
	 * describe the last working server.
	 */
	public String serverAddress = "";
	public String host = "";
	public int port = 0;
	/**
	 * When hostOverride is non-empty, connectSocket uses it and portOverride instead of the stored
	 * preferences. doConnect clears both after its reconnect retries.
	 */
	public String hostOverride = "";
	public int portOverride = 0;
	private boolean running = true;

	/**
	 * Milliseconds; setActivity switches it between 10000 for a GameActivity and 30000 for
	 * anything else.
	 */
	int timeout = 30000;

	/**
	 * Keyed by callback.hashCode(). dispatch looks up a reply by packet.requestId, so a request
	 * only gets its answer if its packet id equals that hash code, as sendKeepAlive arranges.
	 */
	Hashtable<Integer, PendingRequest> listeners;
	/**
	 * Cleared by disconnect and disconnectAll, which also notify its monitor so threads waiting on
	 * it wake up.
	 */
	ConcurrentLinkedQueue<Packet> sendQueue;

    /**
     * Set true in connectSocket once the streams are open; cleared by disconnect and
     * disconnectAll. openConnection2 starts nothing while it is true.
     */
    boolean connected = false;
	/** A connection was opened and not closed by disconnect(): a new one is a reconnection. */
	public boolean opened = false;
	/**
	 * Reset to false on every successful connect.
	 */
	boolean lostSession = false;
	long lastReceiveTime = -1;

	public boolean connecting = false;

	Context context;
	public BaseActivity activity;
	MyApplication application;
	/**
	 * Packets waiting to be sent. Its monitor also carries signals: sendRequest notifies one
	 * waiter, disconnect notifies all, and doConnect waits on it for one second between reconnect
	 * tries.
	 */
	Vector<Packet> pendingRequests;

	private Socket socket;
	private Thread readThread;
	Thread writeThread;
	Thread openThread;
	Thread spareThread;
	InputStream inStream;
	OutputStream outStream;
	long startTime = 0;

	/**
	 * Counts attempts in doConnect's reconnect loop, which stops after 2; connectSocket resets it
	 * to 0 on success.
	 */
	int retryCount = 0;

	/**
	 * The values 1, 0, -1 and -2 match what fetchServerInfo returns for rejected, ok, expired and
	 * failed lookups.
	 */
	final int resultRejected;
	final int resultOk;
	final int resultExpired;
	final int resultFailed;

	private ServerConnection() {
		listeners = new Hashtable<Integer, PendingRequest>();
		sendQueue = new ConcurrentLinkedQueue<Packet>();
		pendingRequests = new Vector<Packet>();
		resultRejected = 1;
		resultOk = 0;
		resultExpired = -1;
		resultFailed = -2;
		// The list is seeded here only while it is empty. A JSONException leaves it empty, and
		// init then falls back to the resource URL.
		if ((hostList == null) || (hostList.length == 0))
			try {
				// Decodes a JSON array whose entries become the lookup URLs handed to httpGet.
				setHostList(new JSONArray(CryptoUtil.decode("Y3IjJTk7ZyZmIzJlbjFmID02YHxhem5sKSY8IT58ajN5ZGIyeDQzdHJtZCVseSM/KDV+OXkxZXhUQ2s5LTxta3d1KWgofGFhfHV/JyYDWE4dLX4iMzEtNy5kc28gMTg5OzM7Jjc3aSg9L25wLC9ucDNtNC0qKmE9J3wxNy9nLm9iOD5/IDd+QDRpHAV8Nms5Ynxgfi1yZTFnejwpI2J/eEdGHkgMV0ZGCw5MHkAfWlNfUlZLXQ1bRAMCAR0EUlJOC1cfAkJFEkFfFQwIT1UHRgASQwQTDRxBFhshZWJMPHA6bzQoZWRsK3ViPjt9dHEuXAFBaXA3czF8JyE6eS1kPHlyJz1lZXMtfXh9PCYzeTxgYHt/K2tuLjMyI2ElOn1hKGN+OSozdDA0I2UkJXF8Nx06fjxxKiw3dCBpMWViNGs+OmRaAww2DgxeSlsKDBASTg9PChsFQUpeXRdRCxVKDQ8aW0dKVkxKQF0ODwgUUBJfBAIZWg5HH05PAl0DEkwNX01EcysfBRoBGwcBF0MDHwoKVhYXDBAwXRRkRXUnOHBwand3dWl/e3Bjdnx1IX1kOXhtfz4gfH8+IGM9ZH16ejFtdyxhZ383fj83a3Y3Y2EoN0FtIgVGDFEDWEZaRBdIXw5eWB4AH14AUBA5SEFRBBtRAAVDWxBPU09ERkReDlpNSU8SBwwRVENeHgZSC1JJHwAQVAcfWEZeCkwTTBBGGhULQmZlEwdZXRFbDlVJBAUNShQGXEIEBhZJQEtAW0ADPXEyIzkiZXsnf2N9J25kPX08IT07emB1P3omJj05bS0oaHV0ZSdjfDsnbiU4f2l2Km5hYyUteSBXYlMDSQUCRUNcVRRdSBIOGQRPCEhaXE9dV1sJHQxdW0dFGVgYXVpUBAINChcJXgBBTE9JHwccBF8BUxNFWRNNCQ8UU1EEGFlYQBxaBBkEHDwvKHJDD0oYSA9CQBJPBgoMSxcUXh9IWyAtRHcsZjtpMiwwLn0iNXAqKTYhNS85JCAhPSAjJmNuJSdjOWZ8PDk/czZkNHM+PG4zenZwN2toImM0Jm9yG14fVQhaAR8DHU4RBlIEGV9KQAEhIwEGDAZCaA==")));
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}

	/**
	 * Returns -1 when the "expired" time is before now, and 1 when "code" is non-zero, which stops
	 * connectToHostList from trying further. It returns 0 after saveServerInfo succeeds, and -2
	 * when the request, the unwrap or any parse fails, or when unwrap returns null. For example, a
	 * body with code 3 returns 1 without touching the host list.
	 */
	private int fetchServerInfo(String paramString) {
		int ret = -2;
		Logger.debug("Transport", "--------Get Other Server from 000---------: " + paramString);
		try {
			if (false)
				throw new IOException();
			String serverInfo = CryptoUtil.unwrap(new JSONObject(httpGet(paramString)));
			if(serverInfo != null){
				JSONObject localJSONObject = new JSONObject(serverInfo);
				String str2 = localJSONObject.getString("expired");
				Date localDate2 = null;
				// Parsed in the device's default time zone. An unparsable value throws
				// java.text.ParseException, which the inner catch does not match, so it reaches
				// the outer handler and the method returns -2.
				SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
				try {
					localDate2 = simpleDateFormat2.parse(str2);
					Date localDate4 = new Date(System.currentTimeMillis());
					if (localDate2.before(localDate4)) {
						Logger.info("Transport", "===================Host is expired=======================");
						return -1;

					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// A missing "code" key throws JSONException, which gives -2.
				int code = localJSONObject.getInt("code");
				if (code != 0) {
					if (context == null) {
						ret = 1;
					} else {
						SharedPreferences localSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context);
						if(localJSONObject.has("msg")){
							// The server's message is stored under a fixed preference key, and
							// only when both a context and "msg" are present.
							localSharedPreferences2.edit().putString("9283Y8F2NFIO32NF239TRHJ239RJ2", localJSONObject.getString("msg")).commit();
						}
						ret = 1;
					}
				}else{
					saveServerInfo(localJSONObject);
					ret = 0;
				}
			}
		} catch(IOException e) { 
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	// ====================== static methods =====================
	public static ServerConnection getInstance() {
		// Creation takes no lock; every later call returns the same object.
		if (instance == null)
			instance = new ServerConnection();
		return instance;
	}

	static Thread createWriteThread(ServerConnection connection) {
		// The thread is returned unstarted, so the caller must call start.
		Thread thread = new WriteThread(connection);
		thread.setPriority(Thread.MAX_PRIORITY);
		return thread;
	}

	/**
	 * Parses the body as a JSON object and returns silently if it is not one. The listener is
	 * removed before the callback runs. error_code 0 goes to onResponse, and a non-zero code goes
	 * to onError with "msg" or else "error". Without error_code, a packet carrying ok, data or msg
	 * is a success. Anything else becomes onError with "error" or an empty text and code -1; for
	 * example {"error":"x"} gives onError("x", -1).
	 */
	static void handleResponse(ServerConnection connection, Packet packet, PendingRequest pendingRequest) {
		JsonObjectPacket responsePacket;
		try {
			responsePacket = new JsonObjectPacket(packet);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Integer requestId = packet.requestId;
		ResponseCallback callback = pendingRequest.callback;
		synchronized (connection.listeners) {
			Logger.debug("Listener",
					"Remove Listener 1: "
							+ new String(packet.body) + ", "
							+ packet.payload + ", "
							+ packet.requestId);
			connection.listeners.remove(requestId);
		}
		if (callback != null) {
			try {
				if (responsePacket.hasKey("error_code")) {
					int errorCode = responsePacket.getInt("error_code");
					if (errorCode == 0) {
						callback.onResponse(responsePacket);
					} else {
						String msg;
						if (responsePacket.hasKey("msg")) {
							msg = responsePacket.getString("msg");
						} else {
							// If neither "msg" nor "error" is present, getString throws, the catch
							// below logs it, and the callback is never called.
							msg = responsePacket.getString("error");
						}
						// When "id_van_choi" is present it is passed as a third argument to
						// onError.
						if (responsePacket.hasKey("id_van_choi")) {
							callback.onError(msg, errorCode, responsePacket.getString("id_van_choi"));
						} else {
							callback.onError(msg, errorCode);
						}
					}
				} else if (responsePacket.hasKey("ok")) {
					callback.onResponse(responsePacket);
				} else if (responsePacket.hasKey("data")) {
					callback.onResponse(responsePacket);
				} else if (responsePacket.hasKey("msg")) {
					callback.onResponse(responsePacket);
				} else {
					String msg;
					if (responsePacket.hasKey("error")) {
						msg = responsePacket.getString("error");
					} else {
						msg = "";
					}
					// error_code was already found absent on this branch, so the code stays -1.
					int errorCode = -1;
					if (responsePacket.hasKey("error_code")) {
						errorCode = responsePacket.getInt("error_code");
					}
					if (responsePacket.hasKey("id_van_choi")) {
						callback.onError(msg, errorCode, responsePacket.getString("id_van_choi"));
					} else {
						callback.onError(msg, errorCode);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static void setHostList(JSONArray hostList) throws JSONException {
		Logger.debug("Transport", "setLinkGetDNS: " + hostList.toString());
		// Builds a new array rather than editing the old one, then restarts the rotation at the
		// first entry.
		ServerConnection.hostList = new String[hostList.length()];
		for (int i = 0; i < hostList.length(); i++)
			ServerConnection.hostList[i] = hostList.getString(i);
		hostIndex = 0;
	}

	/**
	 * Does nothing when context is null, yet fetchServerInfo still reports 0. It needs
	 * "ip2location", "dns" and "server" with "ip" and "port". A missing key throws back to
	 * fetchServerInfo, and any preference written before the failure stays committed.
	 */
	private void saveServerInfo(final JSONObject localJSONObject)
			throws JSONException {
		if (context != null) {
			SharedPreferences localSharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			JSONArray ip2loc = localJSONObject.getJSONArray("ip2location");
			String strs4 = CryptoUtil.encode(ip2loc.toString());
			localSharedPreferences.edit()
					.putString("0FH2394HJ0R2J3JRNIEOHGW8YT928TR4J0", strs4)
					.commit();

			// The ip2location array is passed to LoadingActivity.loadStrings as well as being
			// saved.
			LoadingActivity.loadStrings(ip2loc);
			JSONArray localJSONArray = localJSONObject.getJSONArray("dns");
			String str5 = CryptoUtil.encode(localJSONArray.toString());
			localSharedPreferences.edit()
					.putString("092U3JFW4F904H09JOFGM340JG292T", str5).commit();

			// The fetched "dns" array replaces the lookup list, so later lookups use the server's
			// own list.
			setHostList(localJSONArray);

			JSONObject server = localJSONObject.getJSONObject("server");
			String ip = server.getString("ip");
			int port = server.getInt("port");
			if (application != null) {
				// The new address reaches the application only when init has been called.
				application.setHost(ip, port);
			}
			
			Logger.debug("Transport", "-----------------Saved UDT5-----------------");

		}
	}
	
	/**
	 * Tries entries in rotation from hostIndex and stops on 0 (returns true), on 1 (returns
	 * false), or once trytime reaches 4. From 0 that allows 4 fetches; with two URLs and hostIndex
	 * 0 the order is 0, 1, 0, 1. Expired (-1) and failed (-2) results move on to the next entry.
	 */
	private boolean connectToHostList(int trytime) {
		boolean result = false;
		while (true) {
			Logger.debug("Transport", "-------------------getHostFromDnsUrl--------------------: " + hostList.length);
			if ((hostList == null) || (hostList.length == 0) || (trytime == 4))
				break;
			if (context != null) {
				String str2 = context.getString(R.string.general_connecting_to) + " " ;
				// Notification 6 carries the 1-based number of the entry about to be tried.
				NotificationCenter.getInstance().dispatch("NETWORK_NOTIFICATION", 6, str2 + (hostIndex + 1));
			} else {
				NotificationCenter.getInstance().dispatch("NETWORK_NOTIFICATION", 6, "\u0110ang k\u1ebft n\u1ed1i t\u1edbi Server " + (hostIndex + 1));
			}
			String str3 = hostList[hostIndex];
				int i = hostIndex;
			// Advances with wrap-around: with 3 entries, index 2 becomes 0.
			hostIndex = i >= -1 + hostList.length ? 0 : i + 1;
			int status = fetchServerInfo(str3);
			if (status == 0) {
				result = true;
				break;
			} else if (status == 1) {
				break;
			}
			trytime++;
		}
		return result;
	}

	/**
	 * Keeps reading until paramInt bytes are in the array, so a short read only loops again. A
	 * length of 0 returns an empty array at once. End of stream before the array fills ends in
	 * IOException("Server close").
	 */
	public static byte[] readFully(InputStream paramInputStream, int paramInt)
			throws IOException {
		byte[] b = new byte[paramInt];
		int i = 0;
		while (true) {
			if (i >= paramInt)
				return b;
			int j = paramInputStream.read(b, i, paramInt - i);
			i += j;
			if (j == -1)
				break;
		}
		throw new IOException("Server close");

	}

	/**
	 * Sets a 15-second connect timeout and bypasses caches. It reads the whole body byte by byte
	 * and decodes it with the platform default charset. Any failure, including a checked
	 * IOException, is rethrown unchanged through sneakyThrow.
	 */
	private static String httpGet(String url) {
		HttpURLConnection urlConnection = null;
		URL urlToRequest;
		try {
			urlToRequest = new URL(url);
			urlConnection = (HttpURLConnection) urlToRequest.openConnection();
			urlConnection.setConnectTimeout(15000);
			urlConnection.setUseCaches(false);
			InputStream in = urlConnection.getInputStream();
			BufferedInputStream ins = new BufferedInputStream(in);
			ByteArrayBuffer baf = new ByteArrayBuffer(50);
			int current = 0;
			while ((current = ins.read()) != -1) {
				baf.append((byte) current);
			}
			return new String(baf.toByteArray());
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	static Thread createTimeoutThread(ServerConnection connection) {
		// Returned unstarted; the caller starts it.
		return new TimeoutThread(connection);
	}

	/**
	 * Dispatches notification -1 first. With reconnect it makes up to 2 attempts, waiting up to
	 * one second between them; a notify from sendRequest or disconnect can cut the wait short. It
	 * then clears the override so later attempts use preferences. Otherwise it makes one attempt,
	 * and on IOException refreshes the server through connectToHostList and tries once more. Any
	 * other exception on that path returns false.
	 */
	final boolean doConnect(boolean reconnect) {
		boolean returnVal = true;
		NotificationCenter.getInstance().dispatch("NETWORK_NOTIFICATION", -1, "");
		if (reconnect){
			retryCount = 0;
			Logger.info("Transport", "Reconnect");
			while (!connected && retryCount < 2) {
				try {
					if (false)
						throw new IOException();
					connectSocket();
				} catch (IOException e) {
					Logger.info("Transport", "Error@doConnect:" + e.getMessage(), e);
				}
				// Returns at once on success, so the override set for this reconnect is kept.
				if(connected)
					return returnVal;
				retryCount++;
				synchronized (pendingRequests) {
					try {
						pendingRequests.wait(1000);
					} catch (InterruptedException e) {
						Logger.info("Transport", "Error@doConnect:"
								+ e.getMessage(), e);
					}
				}
			}
			hostOverride = "";
			portOverride = 0;
			returnVal = connected;
		}
		else{	
			try {
				if (false)
					throw new IOException();
				connectSocket();
			} catch (IOException e1) {
				e1.printStackTrace();
				// Only a successful lookup earns a second connect attempt; a rejected or exhausted
				// list returns false.
				if (connectToHostList(0)) {
					try {
						if (false)
							throw new IOException();
						connectSocket();
					} catch (IOException e2) {
						e1.printStackTrace();
						returnVal = false;
					}
				} else {
					returnVal = false;
				}
			} catch (SecurityException e) {
				e.printStackTrace();
				returnVal = false;
			} catch (Exception e) {
				e.printStackTrace();
				returnVal = false;
			}
		}
		return returnVal;
	}

	/**
	 * The body is an empty JSON array sent with command PNG. The callback's hash code is used as
	 * the packet id, so the reply finds KeepAliveCallback in listeners.
	 */
	final synchronized void sendKeepAlive() {
		ResponseCallback localResponseCallback = new KeepAliveCallback(this);
		byte[] arrayOfByte = RequestHelper.encodeString("[]");
		sendRequest(new Packet((byte) 2, (byte) 0, CommandCodes.PNG, (byte) 0,
				localResponseCallback.hashCode(), arrayOfByte),
				localResponseCallback);
	}

	/**
	 * Host and port come from the VIP preference keys when vipMode is set and from PREF_HOST and
	 * PREF_PORT otherwise, with resource defaults, and a non-empty override wins. Without a
	 * context it only clears connecting and returns, with no exception. Connect failures reach the
	 * caller as the original IOException.
	 */
	private void connectSocket()  {

		try {
			Logger.info("ConnectToHost: context=" + context);
			if (context != null) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				int port;
				String host;
				// The defaultMode branch and the final branch read the same keys.
				if (AppConfig.vipMode) {
					host = prefs.getString("PREF_HOST_VIP", context.getString(R.string.default_host));
					port = prefs.getInt("PREF_PORT_VIP", context.getResources().getInteger(R.integer.default_port));
				} else if (AppConfig.defaultMode) {
					host = prefs.getString("PREF_HOST", context.getString(R.string.default_host));
					port = prefs.getInt("PREF_PORT", context.getResources().getInteger(R.integer.default_port));
				} else {
					host = prefs.getString("PREF_HOST", context.getString(R.string.default_host));
					port = prefs.getInt("PREF_PORT", context.getResources().getInteger(R.integer.default_port));
				}
				if ((hostOverride != null) && (hostOverride.length() > 0)) {
					host = hostOverride;
					port = portOverride;
				}
				Logger.info("Connecting " + hashCode() + " " + host + ":" + port);
				connecting = true;
				InetSocketAddress localInetSocketAddress = new InetSocketAddress(
						host, port);
				try {
					Logger.info("Connecting to " + localInetSocketAddress.getHostName()+ ", Unresolved: " + localInetSocketAddress.isUnresolved());
					socket = new Socket();
					// Binding to null takes an ephemeral local address and port before connecting.
					socket.bind(null);
					socket.setReuseAddress(false);
					socket.setKeepAlive(true);
					socket.setTcpNoDelay(true);
					// A linger of 0 makes close drop unsent data and reset the connection instead
					// of a graceful close.
					socket.setSoLinger(true, 0);
					socket.setOOBInline(false);
					Logger.debug("Transport", "---------------Init socket done-------------------");
					// Waits at most 20 seconds for the connect; on failure the fields below keep
					// their previous values.
					socket.connect(localInetSocketAddress, 20000);
					
					this.port = port;
					this.host = host;
					this.serverAddress = host + ":" + port;
					connecting = false;
					Logger.info("Connect success " + host + ":" + port);

					inStream = socket.getInputStream();
					outStream = socket.getOutputStream();

					// Locks on the String object just stored in host, so only code locking that
					// same object is ordered with this write.
					synchronized (this.host) {
						connected = true;
					}
					lostSession = false;

					// register network notification receiver
					NetworkNotificationListener netNotificationListener = new NetworkNotificationListener(this);
					NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", netNotificationListener);

					// Listeners from the previous connection are dropped so old callbacks cannot
					// match replies on the new socket.
					listeners.clear();
					// start the read thread
					readThread = new ReadThread(this);
					readThread.setPriority(Thread.MAX_PRIORITY);
					readThread.start();

					retryCount = 0;
				} catch (IOException e) {
					throw e;
				}
			} else {
				connecting = false;
			}
		} catch(Throwable error) {
			throw sneakyThrow(error);
		}
	}

	/**
	 * Acts only while connected. It drops pending image loads, dispatches notification 1 and
	 * clears both queues and listeners, notifying waiters. After a one-second pause it interrupts
	 * any open thread and calls openConnection2(true) to reconnect. The socket itself is not
	 * closed here.
	 */
	static void disconnectAll(ServerConnection connection) {
		if (connection.connected) {
			Logger.info("DISCONNECT");
			ImageCache.getInstance().clearPending();

			NotificationCenter.getInstance().dispatch("NETWORK_NOTIFICATION", 1, "");

			connection.connected = false;

			connection.pendingRequests.clear();
			connection.sendQueue.clear();

			synchronized (connection.pendingRequests) {
				connection.pendingRequests.clear();
				connection.pendingRequests.notifyAll();
			}

			synchronized (connection.sendQueue) {
				connection.sendQueue.clear();
				connection.sendQueue.notifyAll();
			}

			if (!connection.listeners.isEmpty())
				connection.listeners.clear();

			try {
				// An interrupt during this pause is ignored and the reconnect still proceeds.
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
			}

			if (connection.openThread != null && connection.openThread.isAlive())
				connection.openThread.interrupt();
			
			connection.openConnection2(true);

		}
	}

	static Thread startBackgroundThread(ServerConnection connection) {
		// Unlike the write and timeout threads, this one is started here.
		Thread thread = new BackgroundThread(connection);
		thread.start();
		return thread;
	}

	public final void setContext(Context paramContext) {
		this.context = paramContext;
	}

	/**
	 * Parses the body as a JSON array first and falls back to a JSON object; if neither works the
	 * packet is logged and dropped. Kind 0 is a reply and kind 1 goes to ClientSession, while
	 * other kinds are ignored. A reply whose requestId has no listener, for example after
	 * removeListener or disconnect, is dropped.
	 */
	public final void dispatch(Packet packet) {
		BasePacket localBasePacket1;
		try {
			localBasePacket1 = new JsonArrayPacket(packet);
		} catch (Exception exception) {
			JsonObjectPacket localJsonObjectPacket1;
			try {
				localJsonObjectPacket1 = new JsonObjectPacket(packet);
			} catch (Exception exception2) {
				Logger.info(exception.toString() + " " + (packet == null));
				exception2.printStackTrace();
				return;
			}
			localBasePacket1 = localJsonObjectPacket1;
		}
		try {
			if (packet.kind == 0) {
				Integer localInteger = Integer.valueOf(packet.requestId);
				PendingRequest pendingRequest;
				synchronized (this.listeners) {
					pendingRequest = (PendingRequest) this.listeners
							.get(localInteger);
				}
				if (pendingRequest == null)
					return;
				ResponseCallback callback = pendingRequest.callback;
				Logger.debug("Listener",
						"Remove Listener: "
								+ new String(packet.body) + ", "
								+ packet.payload + ", "
								+ packet.requestId);

				// Removed before the callback runs, so a repeated reply with the same id finds no
				// listener.
				this.listeners.remove(localInteger);
				if (callback != null)
					try {
						// A reply whose body parsed as an array fails this cast, and the outer
						// catch logs the error.
						JsonObjectPacket localJsonObjectPacket2 = (JsonObjectPacket) localBasePacket1;
						if (localJsonObjectPacket2.hasKey("error_code")) {
							int missionState = localJsonObjectPacket2.getInt("error_code");
							if (missionState == 0) {
								callback.onResponse(localJsonObjectPacket2);
								return;
							}
							String msg = "";
							if (localJsonObjectPacket2.hasKey("msg")) {
								msg = localJsonObjectPacket2.getString("msg");
							}else{
								msg = localJsonObjectPacket2.getString("error");
							}
                            
							if (!localJsonObjectPacket2.hasKey("id_van_choi"))
								callback.onError(msg, missionState);
							else {
								callback.onError(
										msg,
										missionState,
										localJsonObjectPacket2
												.getString("id_van_choi"));
							}
						}
						else if (localJsonObjectPacket2.hasKey("code")){
							int missionState = localJsonObjectPacket2.getInt("code");
							if (missionState == 0) {
								callback.onResponse(localJsonObjectPacket2);
								return;
							}
							
							String msg = localJsonObjectPacket2.getString("msg");
							
							if (!localJsonObjectPacket2.hasKey("id_van_choi")) {
								callback.onError(msg, missionState);
							} else {
								callback.onError(msg, missionState,
										localJsonObjectPacket2.getString("id_van_choi"));
							}
						}
						else{
							if(localJsonObjectPacket2.hasKey("ok")){
								callback.onResponse(localJsonObjectPacket2);
							}
							else if(localJsonObjectPacket2.hasKey("data")){
								callback.onResponse(localJsonObjectPacket2);
							}
							else if(localJsonObjectPacket2.hasKey("msg")){
								callback.onResponse(localJsonObjectPacket2);
							}
							else{
								String msg = "";
								if (localJsonObjectPacket2.hasKey("error")) {
									msg = localJsonObjectPacket2.getString("error");
								}
								
								// error_code is known to be absent here, so the code stays -1.
								int error_code = -1;
								if (localJsonObjectPacket2.hasKey("error_code")) {
									error_code = localJsonObjectPacket2.getInt("error_code");
								}
								
								if (localJsonObjectPacket2.hasKey("id_van_choi")) {
									callback.onError(msg, error_code, localJsonObjectPacket2.getString("id_van_choi"));
								}else{
									callback.onError(msg, error_code);
								}
							}
							
						}
						return;
					} catch (JSONException e) {
						e.printStackTrace();
						return;
					}
				return;
			}

			if (packet.kind == 1)
				ClientSession.getInstance().handlePacket(localBasePacket1);
		} catch (Exception localException1) {
			Logger.info(getClass().getName(),
					"Error:" + localException1.getMessage(), localException1);
			return;
		} catch (OutOfMemoryError localOutOfMemoryError) {
			Logger.info(getClass().getName(),
					"Error:" + localOutOfMemoryError.getMessage());
		}
	}

	/**
	 * The listener is stored before the packet is queued, both under the pendingRequests lock, so
	 * a reply cannot arrive before its listener exists. Reusing a callback before its reply
	 * replaces the earlier entry. The packet's requestId is not checked, so the caller must set it
	 * to the callback's hash code.
	 */
	public final void sendRequest(Packet paramPacket, ResponseCallback paramResponseCallback) {
		synchronized (this.pendingRequests) {
			this.listeners
					.put(Integer.valueOf(paramResponseCallback.hashCode()),
							new PendingRequest(paramResponseCallback,
									System.currentTimeMillis()));
			this.pendingRequests.addElement(paramPacket);
			this.pendingRequests.notify();
		}
	}

	public final void setActivity(BaseActivity paramBaseActivity) {
		activity = paramBaseActivity;
		// Game screens get the shorter 10-second timeout.
		if ((activity != null) && (activity instanceof GameActivity))
			timeout = 10000;
		else
			timeout = 30000;
	}

	public final void init(MyApplication paramMyApplication) {
		this.application = paramMyApplication;
		// The resource URL is used only when the constructor left hostList empty.
		if ((hostList == null) || (hostList.length == 0))
			hostList = new String[] { paramMyApplication.getResources().getString(R.string.url_to_get_connect_address) };
	}

	public final synchronized void openConnection2(boolean reconnect) {
		Logger.info(new StringBuilder().append("openConnection: ").append
				(connected).append(" + ").append(connecting).append("=")
				.append(connected || connecting).append(" reconnect: ").append(reconnect).toString());
		// Does nothing while connected or connecting. Otherwise it drops packets queued while
		// offline and starts a fresh open thread.
		if ((!this.connected) && (!this.connecting)) {
			this.pendingRequests.clear();
			Logger.info("Start thread openConnection---------------");
			openThread = new OpenConnectionThread(this,reconnect);
			openThread.start();
		}
	}

	/**
	 * Returns true while a request sent with this callback still awaits its reply.
	 */
	public final boolean hasListener(ResponseCallback callback) {
		if(callback == null) 
			return false;
		
		synchronized (this.listeners) {
			return this.listeners.containsKey(Integer.valueOf(callback.hashCode()));
		}
	}

	/**
	 * Unlike hasListener, the callback must not be null. Entries whose stored callback is null are
	 * left in place.
	 */
	public final void removeListener(ResponseCallback callback) {
		PendingRequest localPendingRequest = (PendingRequest) this.listeners
				.get(Integer.valueOf(callback.hashCode()));
		if ((localPendingRequest != null)
				&& (localPendingRequest.callback != null)) {
			this.listeners.remove(Integer.valueOf(callback.hashCode()));
		}
	}

	public final void setLostSession(boolean paramBoolean) {
		// Stores the negation, so passing true clears lostSession and passing false sets it.
		this.lostSession = !paramBoolean;
	}

	public final boolean isConnected() {
		return this.connected;
	}

	public final boolean isLostSession() {
		Logger.info("lostSession: " + this.lostSession);
		return this.lostSession;
	}

	/**
	 * Clears all flags, including opened, drops queued packets and listeners, interrupts any open
	 * thread, shuts down and closes the streams and socket, and nulls them. Unlike disconnectAll,
	 * it does not reconnect.
	 */
	public final void disconnect() {

		Logger.info("FREECONNECTION");

		opened = false;
		connected = false;
		connecting = false;

		pendingRequests.removeAllElements();
		sendQueue.clear();

		listeners.clear();

		if (openThread != null && openThread.isAlive()) {
			openThread.interrupt();
		}
		
		if(socket != null ){
			try {
				Logger.debug("Transport", "shutdown instream & outstream");
				socket.shutdownInput();
				Logger.debug("Transport", "check shutdown: InputShutdown = " + socket.isInputShutdown());
				socket.shutdownOutput();
				Logger.debug("Transport", "check shutdown: InputShutdown = " + socket.isInputShutdown() + ", OutputShutdown = " + socket.isOutputShutdown());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (outStream != null) {
			try {
				Logger.debug("Transport", "Shutdown outStream");
				outStream.flush();
				// When output was already shut down above, this call throws and the catch path
				// closes the stream instead.
				socket.shutdownOutput();
				Logger.debug("Transport", "check outStream shutdown: OutputShutdown = " + socket.isOutputShutdown());
				outStream.close();
				Logger.debug("Transport", "Done outStream close");
				outStream = null;
			} catch (IOException e) {
				e.printStackTrace();
				try {
					Logger.debug("Transport", "close outStream");
					outStream.close();
					Logger.debug("Transport", "Done outStream close");
					outStream = null;
				} catch (IOException e2) {
					e.printStackTrace();
				}
				outStream = null;
			}
		}

		if (inStream != null) {
			try {
				Logger.debug("Transport", "Shutdown inStream");
				// When input was already shut down above, this call throws and the catch path
				// closes the stream instead.
				socket.shutdownInput();
				Logger.debug("Transport", "check inStream shutdown: InputShutdown = " + socket.isInputShutdown());
				inStream.close();
				Logger.debug("Transport", "Done inStream close");
				inStream = null;
			} catch (IOException e) {
				e.printStackTrace();
				try {
					Logger.debug("Transport", "close inStream");
					inStream.close();
					Logger.debug("Transport", "Done inStream close");
					inStream = null;
				} catch (IOException e2) {
					e.printStackTrace();
				}
				inStream = null;
			}
		}

		if (socket != null) {
			try {
				Logger.debug("Transport", "Close Socket");
				socket.close();
				Logger.debug("Transport", "check socket close: Closed = " + socket.isClosed() 
						+ ", Connected = " + socket.isConnected() 
						+ ", InputShutdown = " + socket.isInputShutdown() 
						+ ", OutputShutdown = " + socket.isOutputShutdown());
				socket = null;
			} catch (IOException e) {
				e.printStackTrace();
				socket = null;
			}
		}

		// Wakes threads waiting on either queue so they see the cleared state rather than sleeping
		// on a closed socket.
		synchronized(sendQueue){
			sendQueue.notifyAll();			
		}
		synchronized (pendingRequests) {
			pendingRequests.notifyAll();
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so no ClassCastException occurs and the exact
		// throwable passed in, checked or not, is thrown. The RuntimeException return type is
		// never produced; it only lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
	
}
