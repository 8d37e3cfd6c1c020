/*
 * Builds a ProgressDialog that places the dialog_progress_infinite layout, with an optional
 * message, inside the close-top frame and hides its close button. Options are set through chained
 * setters and read when build runs, and each build call creates a new dialog.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;

public final class ProgressDialogBuilder
{
    private boolean cancelable = true;
    private DialogInterface.OnCancelListener cancelListener;
    private Context context;
    private String message;

    public ProgressDialogBuilder(Context paramContext)
    {
        context = paramContext;
    }

    public final ProgressDialog build()
    {
        LayoutInflater localLayoutInflater = (LayoutInflater)context.getSystemService("layout_inflater");
        ProgressDialog localProgressDialog = new ProgressDialog(context);
        View localView = localLayoutInflater.inflate(R.layout.dialog_closetop, null);
        localProgressDialog.addContentView(localView, new ViewGroup.LayoutParams(-1, -2));
        ((Button)localView.findViewById(R.id.dialogclosetop_close)).setVisibility(8);
        // Inflated with no parent, so its root layout parameters are dropped and the
        // RelativeLayout params below apply instead.
        LinearLayout localLinearLayout = (LinearLayout)((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.dialog_progress_infinite, null);
        TextView localTextView = (TextView)localLinearLayout.findViewById(R.id.dialogprogress_message);
        // Only null hides the message; an empty string keeps the view visible with no text. 8 is
        // View.GONE and 0 is View.VISIBLE.
        if (message == null)
            localTextView.setVisibility(8);
        else
        {
            localTextView.setText(message);
            localTextView.setVisibility(0);
        }
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        ((RelativeLayout)localView.findViewById(R.id.dialogclosetop_content)).addView(localLinearLayout, localLayoutParams);
        localProgressDialog.setContentView(localView);
        localProgressDialog.setCancelable(cancelable);
        // Either condition installs cancelListener, which may itself be null; after disableCancel
        // with no listener, none is set.
        if ((cancelListener != null) || (cancelable))
            localProgressDialog.setOnCancelListener(cancelListener);
        return localProgressDialog;
    }

    public final ProgressDialogBuilder disableCancel()
    {
        cancelable = false;
        return this;
    }

    public final ProgressDialogBuilder setMessage(String paramString)
    {
        message = paramString;
        return this;
    }
}
