/*
 * Lets the user change their password. onCreate looks up the three password fields, attaches
 * listeners to the submit and home buttons and prepares a progress dialog with cancelling
 * disabled. goToLogin trims the fields and collects every validation failure, then shows them
 * together in one dialog. When there are none, it shows the progress dialog and sends
 * ApiClient.changePassword with a ChangePasswordCallback that holds this activity.
 */
package com.ixnevan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.customviews.ProgressDialog;
import com.ixnevan.customviews.ProgressDialogBuilder;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ChangePasswordActivity extends BaseActivityOutGame
{
    ProgressDialog progressDialog;
    private EditTextWithClear oldPasswordField, newPasswordField, retypePasswordField;
    private Button submitButton;
    /**
     * Trimmed new password from the last submit attempt; goToLogin sets it even when validation
     * then fails.
     */
    String newPassword = "";

    /**
     * Static entry point that shows a message in the close-only dialog.
     */
    static void showMessage(ChangePasswordActivity activity, String message) {
        activity.createReconnectDialog(message);
    }

    private void createReconnectDialog(String message) {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setMessage(message);
        dialogBuilder.setNeutralButton(getString(R.string.general_close), new DialogDismissListener(this));
        dialogBuilder.buildLinearDialog().show();
    }

    /**
     * Joins the messages one per line, each followed by a newline, and shows them in a single
     * dialog.
     */
    private void showErrors(ArrayList<String> errors) {
        StringBuilder builder = new StringBuilder();
        final int totalErrors = errors.size();
        for (int pos = 0; pos < totalErrors; ++pos)
            builder.append(errors.get(pos)).append("\n");
        createReconnectDialog(builder.toString());
    }

    @Override
    public final void onArrayResponse(JSONArray data) {
    }

    @Override
    protected final void onSetup() {
    }

    protected final void goToLogin() {
        String oldPassword = oldPasswordField.getText().toString().trim();
        newPassword = newPasswordField.getText().toString().trim();
        String newPasswordAgain = retypePasswordField.getText().toString().trim();

        // All checks run, so every problem is reported at once. Values are trimmed first, so a
        // password of only spaces counts as empty, and the retype is compared with the trimmed new
        // password.
        ArrayList<String> errors = new ArrayList<String>();

        if (oldPassword.length() == 0) {
            errors.add(getString(R.string.changepassword_error_oldpassword_not_filled));
        }

        if (newPassword.length() == 0) {
            errors.add(getString(R.string.changepassword_error_newpassword_not_filled));
        }

        if (!newPasswordAgain.equals(newPassword)) {
            errors.add(getString(R.string.changepassword_error_newpassword_not_equal));
        }

        if (errors.size() > 0)
            showErrors(errors);
        else {
            // The progress dialog is shown before the request starts; an exception from starting
            // the request is only logged.
            progressDialog.show();
            try {
                ApiClient.changePassword(oldPassword, this.newPassword, new ChangePasswordCallback(this));
            } catch (Exception e) {
                Logger.log("BaseActivity", "Error@changePassword:" + e.getMessage(), e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_change_password);
        oldPasswordField = (EditTextWithClear) findViewById(R.id.oldpassword);
        newPasswordField = (EditTextWithClear) findViewById(R.id.newpassword);
        retypePasswordField = (EditTextWithClear) findViewById(R.id.retypenewpassword);
        submitButton = (Button) findViewById(R.id.submit);
        settingButton.setVisibility(View.GONE);
        imageButton = (ImageButton) findViewById(R.id.btn_home);
        ProgressDialogBuilder pdb = new ProgressDialogBuilder(this);
        pdb.setMessage(getString(R.string.changepassword_changing)).disableCancel();
        progressDialog = pdb.build();
        submitButton.setOnClickListener(new ChangePasswordSubmitClickListener(this));
        imageButton.setOnClickListener(new ChangePasswordCancelListener(this));
    }
}
