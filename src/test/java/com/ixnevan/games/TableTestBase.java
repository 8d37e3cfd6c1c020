package com.ixnevan.games;

import com.ixnevan.Host;
import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.MyApplication;

import org.junit.After;
import org.junit.Before;

/** What the table tests share: alice logged in on the stand-in before each test, the stand-in left after it. */
public abstract class TableTestBase {
	protected GameServer server;
	protected MyApplication app;

	@Before
	public void connect() throws Exception {
		server = Host.startServer(0);
		app = Host.logInAlice(server);
	}

	@After
	public void disconnect() throws Exception {
		Host.leave(server);
	}
}
