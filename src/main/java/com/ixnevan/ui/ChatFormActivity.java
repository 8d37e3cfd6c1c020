/*
 * A chat screen that shows a console of past and incoming messages and returns the typed text to
 * its caller. onCreate fills the console from intent extras: a NoticeList of earlier messages, one
 * received Notice and optional pre-filled text. Only when extras are present does it register a
 * not-exported receiver for new chat broadcasts, which onDestroy unregisters. logToConsole renders
 * each Notice as an escaped HTML line, and submitMessage sets the result from the trimmed input
 * and closes the screen.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.object.Notice;
import com.ixnevan.object.NoticeList;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

public class ChatFormActivity extends Activity
{
    private TextView consoleView;
    EditTextWithClear messageInput;
    private Button sendButton;

    final void logToConsole(Notice message) {
        if (message == null)
        {
            Logger.log("ChatFormActivity_QUANTV", "logToChatConsole: message is null");
            return;
        }
        String header = "";
        String headerColor = "";
        // amount selects the header: 0 uses the notice's description in yellow, 1 the fixed label
        // "console:" in white; any other value leaves both header and color empty.
        switch (message.amount) {
            case 0:
                header = message.description;
                headerColor = "#ffff00";
                break;
            case 1:
                header = "console:";
                headerColor = "#ffffff";
                break;
        }
        // Header and body are HTML-escaped before Html.fromHtml, so markup inside a message shows
        // as plain text. For amount 1 and name "hi" the appended line reads "console:: hi", with
        // the header in white.
        String headerText = header == null ? "" : TextUtils.htmlEncode(header);
        String bodyText = message.name == null ? "" : TextUtils.htmlEncode(message.name);
        consoleView.append(Html.fromHtml("<br /><font color=\"" + headerColor + "\">" + headerText + ": </font><font color=\"#FFFFFF\">" + bodyText + "</font>"));
    }

    // Returns the typed message to the caller, or cancels when it is empty
    static void submitMessage(ChatFormActivity activity) {
        // The input is trimmed, so text of only spaces cancels instead of sending; the result is
        // set before finish so the caller receives it.
        String text = activity.messageInput.getText().toString().trim();
        if (!text.equals("")) {
            Intent intent = new Intent();
            intent.putExtra("com.ixnevan8.chatform.send_message", text);
            activity.setResult(RESULT_OK, intent);
        } else {
            activity.setResult(RESULT_CANCELED);
        }
        activity.finish();
        activity.overridePendingTransition(0, R.anim.push_bottom_out);
    }

    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * Built with the activity when the object is created. The flag records whether it was
     * registered, because registration happens only when extras exist, and unregistering a
     * receiver that was never registered throws.
     */
    private BroadcastReceiver chatReceiver = new ChatReceiver(this);
    private boolean receiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_chatform);

        consoleView = (TextView) findViewById(R.id.chatform_console);
        messageInput = (EditTextWithClear) findViewById(R.id.chatform_message);
        sendButton = (Button) findViewById(R.id.chatform_send);

        messageInput.setNextImeAction();
        messageInput.setEditorActionListener(new ChatEditorActionListener(this));
        sendButton.setOnClickListener(new ChatSendClickListener(this));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("com.ixnevan8.chatform.all_message")) {
                ArrayList<Notice> msgs = ((NoticeList) bundle.getSerializable("com.ixnevan8.chatform.all_message")).items;
                if (msgs == null)
                {
                    Logger.log("ChatFormActivity_QUANTV", "logToChatConsole: messages null");
                }
                else {
                    final int totalMsgs = msgs.size();
                    for (int i = 0; i < totalMsgs; ++i) {
                        logToConsole(msgs.get(i));
                    }

                    final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);
                    // Posted to the view's queue rather than run now, so it runs after onCreate
                    // has finished adding lines to the console.
                    scrollView.post(new ScrollToBottomRunnable(this, scrollView));
                }
            }

            if (bundle.containsKey("com.ixnevan8.chatform.receive")) {
                logToConsole((Notice) bundle.getSerializable("com.ixnevan8.chatform.receive"));
            }

            if (bundle.containsKey("com.ixnevan8.chatform.pretext")) {
                messageInput.setText(bundle.getString("com.ixnevan8.chatform.pretext"));
            }

            // Registered only inside the extras branch; receiverRegistered records this for
            // onDestroy.
            registerReceiver(chatReceiver, new IntentFilter("com.ixnevan8.chatform.action.receive_chat_message"), RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverRegistered) {
            unregisterReceiver(this.chatReceiver);
            receiverRegistered = false;
        }
    }
}
