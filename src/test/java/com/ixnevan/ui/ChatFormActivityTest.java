/*
 * Tests ChatFormActivity as a caller opens it, with an intent carrying earlier table messages in a
 * NoticeList and the text already typed. A broadcast then adds a live message to the console, and
 * the send button returns the trimmed text. A message of only spaces finishes the form cancelled,
 * with nothing returned.
 */
package com.ixnevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.object.Notice;
import com.ixnevan.object.NoticeList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The in-game chat form: the table's messages, new ones as the game screen broadcasts them, and the typed message handed back (GameActivity's request 100). */
@RunWith(RobolectricTestRunner.class)
public class ChatFormActivityTest {
	/**
	 * Fills Notice fields as the console reads them: amount is the kind, description the sender
	 * and name the text. Kind 0 prints as "sender: text" and kind 1 as "console:: text", as the
	 * assertions below show.
	 */
	private static Notice notice(int kind, String sender, String text) {
		Notice notice = new Notice();
		notice.amount = kind;
		notice.description = sender;
		notice.name = text;
		return notice;
	}

	private static ChatFormActivity open(String typed) {
		NoticeList all = new NoticeList();
		all.items = new ArrayList<Notice>();
		all.items.add(notice(0, "bob", "hi all"));
		// A kind 1 notice has no sender.
		all.items.add(notice(1, null, "carol sat down"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatFormActivity.class);
		intent.putExtra("com.ixnevan8.chatform.all_message", all);
		intent.putExtra("com.ixnevan8.chatform.pretext", typed);
		return Host.start(ChatFormActivity.class, intent);
	}

	private static EditText field(Activity form) {
		// The message box is a compound view, so its EditText is looked up inside it.
		return (EditText) form.findViewById(R.id.chatform_message).findViewById(R.id.edittextwithclear_edittext);
	}

	@Test
	public void theFormShowsTheChatAndHandsBackTheTypedMessage() throws Exception {
		ChatFormActivity form = open("hel");
		TextView console = (TextView) form.findViewById(R.id.chatform_console);
		// Passes the console text as the message, so a failure prints what the console held.
		assertTrue(console.getText().toString(), console.getText().toString().contains("bob: hi all"));
		assertTrue(console.getText().toString().contains("console:: carol sat down"));
		assertEquals("hel", field(form).getText().toString());

		// what ReceiveChatMessageRunnable broadcasts when a player chats at the table
		Intent chat = new Intent("com.ixnevan8.chatform.action.receive_chat_message");
		chat.putExtra("com.ixnevan8.chatform.receive", notice(0, "dave", "nice hand"));
		// Broadcast from the form's own context. The form's receiver appends the message once the
		// looper runs.
		form.sendBroadcast(chat);
		Host.settle(form, 100);
		assertTrue(console.getText().toString().contains("dave: nice hand"));

		// Surrounding spaces are trimmed: "  good game " comes back as "good game".
		field(form).setText("  good game ");
		Host.tap(form.findViewById(R.id.chatform_send));
		assertTrue(form.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		assertEquals("good game", shadowOf(form).getResultIntent().getStringExtra("com.ixnevan8.chatform.send_message"));

		// A second form opens fresh with nothing typed.
		form = open("");
		field(form).setText("   ");
		Host.tap(form.findViewById(R.id.chatform_send));
		assertTrue(form.isFinishing());
		assertEquals("a blank message is not sent", Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
	}
}
