/*
 * Fluent builder that collects a title, message, custom view, button texts with listeners and
 * cancel settings, then builds one of two transparent dialogs from them. buildLinearDialog places
 * content in a vertical container over a dimmed full-screen scrim, while buildCompactDialog uses a
 * RelativeLayout container inside a KeyboardDismissDialog. Both fill the content area with the
 * custom view if one is set, and otherwise with the default layout, showing title, message and
 * buttons only for values that were supplied. Texts and visibility are fixed when a build method
 * runs. Listener objects such as PositiveClickListener2 and DismissClickListener keep a reference
 * to this builder and read its fields at click time.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;

public final class DialogBuilder
{

    /**
     * Defaults: -1 in messageResId means no resource message, dialogs are cancelable and
     * fixedWidth is true. The title falls back to the general notice string, so a title is shown
     * unless setTitle is called with null or an empty string.
     */
    public DialogBuilder(Context context1)
    {
        messageResId = -1;
        cancelable = true;
        fixedWidth = true;
        context = context1;
        title = context.getString(R.string.general_notice);
    }

    /**
     * Uses a fixed string resource as the message. The resource id is applied last when building,
     * so it overrides any text given to setMessage.
     */
    public final DialogBuilder setDefaultMessage()
    {
        messageResId = R.string.gamebaiviet_confirmstart;
        return this;
    }

    public final DialogBuilder setOnCancelListener(android.content.DialogInterface.OnCancelListener oncancellistener)
    {
        cancelListener = oncancellistener;
        return this;
    }

    /**
     * A non-null listener is what makes the close button visible in buildLinearDialog and wires it
     * up in buildCompactDialog.
     */
    public final DialogBuilder setCloseListener(android.content.DialogInterface.OnClickListener onclicklistener)
    {
        closeListener = onclicklistener;
        return this;
    }

    public final DialogBuilder setCustomView(View view)
    {
        customView = view;
        return this;
    }

    public final DialogBuilder setTitle(String s)
    {
        title = s;
        return this;
    }

    /**
     * The button appears only if the listener is non-null; text alone is not enough. In
     * buildCompactDialog the click is forwarded without dismissing, so the listener has to dismiss
     * the dialog itself.
     */
    public final DialogBuilder setPositiveButton(String s, android.content.DialogInterface.OnClickListener onclicklistener)
    {
        positiveListener = onclicklistener;
        positiveText = s;
        return this;
    }

    /**
     * Only false changes the layout: the default content then gets explicit layout parameters, and
     * these differ between the two build methods.
     */
    public final DialogBuilder setFixedWidth(boolean flag)
    {
        fixedWidth = flag;
        return this;
    }

    /**
     * Builds a full-screen translucent dialog whose root layout doubles as a dimmed scrim. Tapping
     * the scrim dismisses the dialog only while cancelable is true.
     */
    public final TransparentDialog2 buildLinearDialog()
    {
        android.view.LayoutInflater layoutinflater = (android.view.LayoutInflater)context.getSystemService("layout_inflater");
        TransparentDialog2 transparentdialog = new TransparentDialog2(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before any content is added,
        // which is why this call comes before addContentView.
        transparentdialog.requestWindowFeature(1);
        View view = layoutinflater.inflate(R.layout.dialog_linear_layout_closetop, null);
        transparentdialog.addContentView(view, new android.view.ViewGroup.LayoutParams(-2, -2));
        // 0x88000000 is black at about half opacity, dimming whatever lies behind the dialog.
        view.findViewById(R.id.layout_dialog_background).setBackgroundColor(0x88000000);
        // Scrim taps go through DismissClickListener, which reads the builder's cancelable flag at
        // the moment of the tap.
        view.findViewById(R.id.layout_dialog_background).setOnClickListener(new DismissClickListener(this, transparentdialog));
        Window window = transparentdialog.getWindow();
        window.getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        // FLAG_WATCH_OUTSIDE_TOUCH
        window.setFlags(0x40000, 0x40000);
        // Outside touches and the back key follow the same cancelable flag as the scrim.
        transparentdialog.setCanceledOnTouchOutside(cancelable);
        transparentdialog.setCancelable(cancelable);
        Button closeButton = (Button)view.findViewById(R.id.dialogclosetop_close);
        // The close button is visible only when a close listener was set and gone otherwise (0 is
        // View.VISIBLE, 8 is View.GONE).
        if (closeListener != null)
        {
            closeButton.setVisibility(0);
            closeButton.setOnClickListener(new NeutralClickListener(this, transparentdialog));
        } else
        {
            closeButton.setVisibility(8);
        }
        // Skipped when null, leaving the dialog's default cancel handling in place.
        if (cancelListener != null)
        {
            transparentdialog.setOnCancelListener(cancelListener);
        }
        LinearLayout content = (LinearLayout)view.findViewById(R.id.dialogclosetop_content);
        // A custom view replaces the whole default layout, so in that case the title, message,
        // button and checkbox settings have no effect.
        if (customView != null)
        {
            content.addView(customView, new android.view.ViewGroup.LayoutParams(-2, -2));
        } else
        {
            View view1 = ((android.view.LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.dialog_default, null);
            // With fixedWidth false, API 14 and later wrap the content, while older versions get
            // the dimen400 width at full parent height. With true, the view carries no explicit
            // parameters, so the container applies its defaults.
            if (!fixedWidth)
            {
                if (android.os.Build.VERSION.SDK_INT >= 14)
                {
                    view1.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, -2));
                } else
                {
                    view1.setLayoutParams(new android.widget.LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dimen400), -1));
                }
            }
            content.addView(view1);
            TextView textview = (TextView)view1.findViewById(R.id.dialog_default_title);
            TextView messageView = (TextView)view1.findViewById(R.id.dialog_default_message);
            // A null or empty title hides the title view. Because of the constructor default, this
            // happens only after setTitle(null) or setTitle("").
            if (title != null && !title.equals(""))
            {
                textview.setText(title);
            } else
            {
                textview.setVisibility(8);
            }
            // The three message sources are applied in order, each overwriting the one before:
            // plain text, then spanned text, then the resource id. With setMessage("a") and
            // setDefaultMessage() both called, the resource text wins. If none is set, the
            // layout's own text stays.
            if (message != null && !message.equals(""))
            {
                messageView.setText(message);
            }
            if (spannedMessage != null && !spannedMessage.toString().equals(""))
            {
                messageView.setText(spannedMessage);
            }
            if (messageResId != -1)
            {
                messageView.setText(messageResId);
            }
            Button positiveButton = (Button)view1.findViewById(R.id.dialog_default_positivebutton);
            // Each of the three buttons appears only when its listener is non-null. Its text comes
            // from the matching setter and may be null.
            if (positiveListener != null)
            {
                positiveButton.setText(positiveText);
                positiveButton.setOnClickListener(new PositiveClickListener(this, transparentdialog));
            } else
            {
                positiveButton.setVisibility(8);
            }
            Button negativeButton = (Button)view1.findViewById(R.id.dialog_default_negativebutton);
            if (negativeListener != null)
            {
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(new NegativeDialogListener(this, transparentdialog));
            } else
            {
                negativeButton.setVisibility(8);
            }
            Button neutralButton = (Button)view1.findViewById(R.id.dialog_default_neutralbutton);
            if (neutralListener != null)
            {
                neutralButton.setText(neutralText);
                neutralButton.setOnClickListener(new NeutralDialogListener(this, transparentdialog));
            } else
            {
                neutralButton.setVisibility(8);
            }
            // The checkbox is only ever made visible here. Without a check listener it keeps
            // whatever visibility the layout gives it.
            if (checkListener != null)
            {
                CheckBox checkbox = (CheckBox)view1.findViewById(R.id.dialog_checkbox);
                checkbox.setVisibility(0);
                checkbox.setOnCheckedChangeListener(new CheckedDialogHandler(this, transparentdialog));
            }
        }
        transparentdialog.setContentView(view);
        return transparentdialog;
    }

    /**
     * Any non-null listener makes the default layout's checkbox visible and wires its
     * checked-change events to the built dialog.
     */
    public final DialogBuilder setCheckListener(android.content.DialogInterface.OnClickListener onclicklistener)
    {
        checkListener = onclicklistener;
        return this;
    }

    public final DialogBuilder setMessage(String s)
    {
        message = s;
        return this;
    }

    public final DialogBuilder setNeutralButton(String s, android.content.DialogInterface.OnClickListener onclicklistener)
    {
        neutralListener = onclicklistener;
        neutralText = s;
        return this;
    }

    /**
     * Read during building and again later by click handlers such as DismissClickListener.
     * Changing it after build therefore still affects scrim taps in buildLinearDialog.
     */
    public final DialogBuilder setCancelable(boolean flag)
    {
        cancelable = flag;
        return this;
    }

    /**
     * Builds the dialog as a KeyboardDismissDialog whose RelativeLayout container spans the window
     * width and wraps its height.
     */
    public final TransparentDialog2 buildCompactDialog()
    {
        android.view.LayoutInflater layoutinflater = (android.view.LayoutInflater)context.getSystemService("layout_inflater");
        TransparentDialog2 keyboarddismissdialog = new KeyboardDismissDialog(this, context);
        Window window = keyboarddismissdialog.getWindow();
        window.getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        // FLAG_WATCH_OUTSIDE_TOUCH
        window.setFlags(0x40000, 0x40000);
        // setCancelable runs afterwards with the builder's flag, and a Dialog cancels on an
        // outside touch only while it is cancelable.
        keyboarddismissdialog.setCanceledOnTouchOutside(true);
        View view = layoutinflater.inflate(R.layout.dialog_closetop, null);
        keyboarddismissdialog.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -2));
        keyboarddismissdialog.setCancelable(cancelable);
        Button closeButton = (Button)view.findViewById(R.id.dialogclosetop_close);
        android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)closeButton.getLayoutParams();
        // Negative 15-pixel top and right margins pull the close button up and right past the
        // container's corner. The left and bottom margins keep their layout values.
        layoutparams.setMargins(layoutparams.leftMargin, -15, -15, layoutparams.bottomMargin);
        // Unlike buildLinearDialog, no branch hides the button here, so without a close listener
        // its visibility comes from the layout.
        if (closeListener != null)
        {
            closeButton.setVisibility(0);
            closeButton.setOnClickListener(new HideKeyboardNeutralListener(this, keyboarddismissdialog));
        }
        if (cancelListener != null)
        {
            keyboarddismissdialog.setOnCancelListener(cancelListener);
        }
        RelativeLayout content = (RelativeLayout)view.findViewById(R.id.dialogclosetop_content);
        content.setOnClickListener(new NoOpClickListener(this));
        if (customView != null)
        {
            content.addView(customView, new android.view.ViewGroup.LayoutParams(-2, -2));
        } else
        {
            View view1 = ((android.view.LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.dialog_default, null);
            // With fixedWidth false, the default view gets the dimen400 width, full parent height
            // and CENTER_IN_PARENT. Otherwise the container's default parameters apply.
            if (!fixedWidth)
            {
                android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dimen400), -1);
                // CENTER_IN_PARENT
                layoutparams1.addRule(13, 1);
                view1.setLayoutParams(layoutparams1);
            }
            content.addView(view1);
            TextView textview = (TextView)view1.findViewById(R.id.dialog_default_title);
            TextView messageView = (TextView)view1.findViewById(R.id.dialog_default_message);
            if (title != null && !title.equals(""))
            {
                textview.setText(title);
            } else
            {
                textview.setVisibility(8);
            }
            if (message != null && !message.equals(""))
            {
                messageView.setText(message);
            }
            if (spannedMessage != null && !spannedMessage.toString().equals(""))
            {
                messageView.setText(spannedMessage);
            }
            if (messageResId != -1)
            {
                messageView.setText(messageResId);
            }
            // The divider between title and message is removed when either view is gone, for
            // example when the title was cleared to an empty string.
            if (textview.getVisibility() == 8 || messageView.getVisibility() == 8)
            {
                view1.findViewById(R.id.dialog_default_divider).setVisibility(8);
            }
            // Buttons here use different listener classes from buildLinearDialog. The positive one
            // forwards to positiveListener without dismissing the dialog.
            Button positiveButton = (Button)view1.findViewById(R.id.dialog_default_positivebutton);
            if (positiveListener != null)
            {
                positiveButton.setText(positiveText);
                positiveButton.setOnClickListener(new PositiveClickListener2(this, keyboarddismissdialog));
            } else
            {
                positiveButton.setVisibility(8);
            }
            Button negativeButton = (Button)view1.findViewById(R.id.dialog_default_negativebutton);
            if (negativeListener != null)
            {
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(new NegativeButtonListener(this, keyboarddismissdialog));
            } else
            {
                negativeButton.setVisibility(8);
            }
            Button neutralButton = (Button)view1.findViewById(R.id.dialog_default_neutralbutton);
            if (neutralListener != null)
            {
                neutralButton.setText(neutralText);
                neutralButton.setOnClickListener(new NeutralButtonListener(this, keyboarddismissdialog));
            } else
            {
                neutralButton.setVisibility(8);
            }
            if (checkListener != null)
            {
                CheckBox checkbox = (CheckBox)view1.findViewById(R.id.dialog_checkbox);
                checkbox.setVisibility(0);
                checkbox.setOnCheckedChangeListener(new CheckedDialogListener(this, keyboarddismissdialog));
            }
        }
        keyboarddismissdialog.setContentView(view);
        return keyboarddismissdialog;
    }

    public final DialogBuilder setNegativeButton(String s, android.content.DialogInterface.OnClickListener onclicklistener)
    {
        negativeListener = onclicklistener;
        negativeText = s;
        return this;
    }

    /**
     * Used for inflating layouts, reading strings and dimensions, and creating the dialogs.
     */
    Context context;
    private String title;
    private View customView;
    /**
     * Package-visible so that button listener objects can read it when their button is clicked.
     */
    android.content.DialogInterface.OnClickListener positiveListener;
    private String positiveText;
    private String message;
    private Spanned spannedMessage;
    android.content.DialogInterface.OnClickListener negativeListener;
    private String negativeText;
    /**
     * String resource for the message; -1 means unset.
     */
    private int messageResId;
    android.content.DialogInterface.OnClickListener neutralListener;
    private String neutralText;
    /**
     * Package-visible; DismissClickListener checks it on every scrim tap.
     */
    boolean cancelable;
    android.content.DialogInterface.OnClickListener checkListener;
    private boolean fixedWidth;
    private android.content.DialogInterface.OnCancelListener cancelListener;
    android.content.DialogInterface.OnClickListener closeListener;
}
