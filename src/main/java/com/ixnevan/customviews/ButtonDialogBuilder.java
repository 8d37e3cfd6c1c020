/*
 * Collects labelled buttons with their click listeners, then builds a transparent dialog showing
 * an optional message, the buttons in the order they were added, and an optional footer. Each add
 * method appends to listeners and buttonViews together, so the two lists share indices, and build
 * wires button j to listener j through ButtonIndexListener. Setters return the builder for
 * chaining, and build reads the fields as they are when it runs.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;
import com.ixnevan.utils.StringUtils;

import java.util.ArrayList;

public final class ButtonDialogBuilder
{
    private boolean cancelable = true;
    private Context context;
    private String footerText;
    /**
     * Package-visible so ButtonIndexListener can fetch the listener at click time; entry i belongs
     * to the button at buttonViews index i.
     */
    ArrayList<DialogInterface.OnClickListener> listeners;
    private String messageText;
    /**
     * 1 equals LinearLayout.VERTICAL, so the message, buttons and footer stack top to bottom.
     */
    private int orientation = 1;
    private ArrayList<View> buttonViews;

    public ButtonDialogBuilder(Context paramContext)
    {
        context = paramContext;
        listeners = new ArrayList<>();
        buttonViews = new ArrayList<>();
    }

    public final ButtonDialogBuilder addBlackButton(String paramString, DialogInterface.OnClickListener paramOnClickListener)
    {
        listeners.add(paramOnClickListener);
        ButtonBlack localButtonBlack = new ButtonBlack(context);
        // Full width and wrap-content height (-1 is MATCH_PARENT, -2 WRAP_CONTENT), with a 5 px
        // margin on each side because setMargins takes pixels.
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        localLayoutParams.setMargins(5, 5, 5, 5);
        localButtonBlack.setLayoutParams(localLayoutParams);
        localButtonBlack.setText(paramString);
        buttonViews.add(localButtonBlack);
        return this;
    }

    public final ButtonDialogBuilder addGreenButton(String paramString, DialogInterface.OnClickListener paramOnClickListener)
    {
        listeners.add(paramOnClickListener);
        ButtonGreen localButtonGreen = new ButtonGreen(context);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        localLayoutParams.setMargins(5, 5, 5, 5);
        localButtonGreen.setLayoutParams(localLayoutParams);
        localButtonGreen.setText(paramString);
        buttonViews.add(localButtonGreen);
        return this;
    }

    public final ButtonDialogBuilder addGreenButtonRes(int paramInt, DialogInterface.OnClickListener paramOnClickListener)
    {
        // Resolves the string resource and delegates, so it behaves exactly like addGreenButton.
        return addGreenButton(context.getString(paramInt), paramOnClickListener);
    }

    public final ButtonDialogBuilder addNoThanksButton(DialogInterface.OnClickListener paramOnClickListener)
    {
        // Adds a black button labelled with the rate-app decline string.
        return addBlackButton(context.getString(R.string.dialog_rateapp_nothanks), paramOnClickListener);
    }

    public final TransparentDialog build()
    {
        LayoutInflater localLayoutInflater = (LayoutInflater)context.getSystemService("layout_inflater");
        TransparentDialog localTransparentDialog = new TransparentDialog(context);
        View localView = localLayoutInflater.inflate(R.layout.dialog_linear_layout_closetop, null);
        localTransparentDialog.addContentView(localView, new ViewGroup.LayoutParams(-1, -2));
        ((Button)localView.findViewById(R.id.dialogclosetop_close)).setVisibility(8);
        // The close button was just hidden (8 is View.GONE); both null and empty messages are
        // skipped, so no blank text view takes space.
        if ((messageText != null) && (!messageText.equals("")))
        {
            TextView localTextView2 = new TextView(context);
            LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams(-1, -2);
            // The dimen10 bottom margin separates the message from the first button, and the
            // dimen260 minimum width stops a short message from narrowing it.
            localLayoutParams4.setMargins(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.dimen10));
            localTextView2.setLayoutParams(localLayoutParams4);
            localTextView2.setMinWidth(context.getResources().getDimensionPixelOffset(R.dimen.dimen260));
            localTextView2.setText(messageText);
            ((LinearLayout)localView.findViewById(R.id.dialogclosetop_content)).addView(localTextView2);
        }
        LinearLayout localLinearLayout = (LinearLayout)localView.findViewById(R.id.dialogclosetop_content);
        // The message was already added, but orientation only affects layout, not the order of
        // children, so setting it afterwards still applies.
        localLinearLayout.setOrientation(orientation);
        localLinearLayout.setBackgroundResource(R.drawable.dialogclosetop_bg);
        localLinearLayout.setPadding(20, 20, 20, 20);
        // The loop bound comes from listeners but indexes buttonViews; both grow together in the
        // add methods. For example, the second button added gets j = 1 and calls listeners.get(1)
        // when clicked.
        int i = listeners.size();
        int j = 0;
        while (j < i)
        {
            View localView3 = (View)buttonViews.get(j);
            localView3.setOnClickListener(new ButtonIndexListener(this, j, localTransparentDialog));
            ((LinearLayout)localView.findViewById(R.id.dialogclosetop_content)).addView(localView3);
            j++;
        }
        // The footer goes after the last button, with wrap-content width and a dimen150 minimum,
        // unlike the full-width message.
        if ((footerText != null) && (!footerText.equals(""))) {
            TextView localTextView1 = new TextView(context);
            ViewGroup.LayoutParams localLayoutParams3 = new ViewGroup.LayoutParams(-2, -2);
            localTextView1.setLayoutParams(localLayoutParams3);
            localTextView1.setMinWidth(context.getResources().getDimensionPixelOffset(R.dimen.dimen150));
            localTextView1.setText(footerText);
            ((LinearLayout)localView.findViewById(R.id.dialogclosetop_content)).addView(localTextView1);
        } 
        // True unless disableCancel was called; false stops the back key from cancelling the
        // dialog.
        localTransparentDialog.setCancelable(cancelable);
        localTransparentDialog.setContentView(localView);
        return localTransparentDialog;
    }

    public final ButtonDialogBuilder disableCancel()
    {
        cancelable = false;
        return this;
    }

    public final ButtonDialogBuilder setFooter(String paramString)
    {
        footerText = paramString;
        return this;
    }

    public final void setRateAppMessage()
    {
        // Stores the translated rate-app text as the message; unlike the other setters it returns
        // nothing, so it ends a call chain.
        messageText = StringUtils.translate(context, context.getString(R.string.dialog_rateapp_message));
    }
}
