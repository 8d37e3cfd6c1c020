package com.ixnevan.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnevan.customviews.FillCardInfoRow;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.SimpleListEntry;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class provide UI generate based on information server sends.
 */
public class BuyChipFillCardData extends BaseActivityOutGame {
    private Button submitButton;
    SimpleListEntry supplierData;
    private ProgressBarChipSilver progressBar;
    private TextView messageView;
    private ScrollView formScroll;
    private TextView detailText;
    private TextView titleText;
    ArrayList<FillCardInfoRow> cardRows = new ArrayList<>();

    /**
     * Build a dialog with the given message and close/continue buttons.
     */
    Dialog createConfirmDialog(String message) {
    	DialogBuilder builder = new DialogBuilder(this);
    	builder.setMessage(message);
    	builder.setNegativeButton(getString(R.string.general_close), new FillCardCloseClickListener(this));
    	builder.setPositiveButton(getString(R.string.general_continue), new FillCardContinueClickListener(this));
    	return builder.buildLinearDialog();
    }

    /**
     * Check the filled card data.
     * @return Error messages, empty when the data is valid
     */
    ArrayList<String> validate(String cardId, String serial) {
    	Logger.debug("BaseActivity", "Validate:" + cardId + ":" + serial);
    	ArrayList<String> errors = new ArrayList<>();
    	// The card id is always required.
    	if (cardId.length() == 0) {
    		errors.add(getString(R.string.buychipfillcard_cardid_not_filled));
    	}
    	// The serial is required only when the second row was added.
    	if (cardRows.size() > 1 && serial.length() == 0) {
    		errors.add(getString(R.string.buychipfillcard_serial_not_filled));
    	}
    	return errors;
    }

    /**
     * Show the validation errors, one per line.
     */
    void showValidationErrors(ArrayList<String> errors) {
    	DialogBuilder builder = new DialogBuilder(this);
    	StringBuilder message = new StringBuilder();
    	int size = errors.size();
    	for (int i = 0; i < size; i++) {
    		message.append(errors.get(i));
    		// Messages are joined with line breaks, with none after the last.
    		if (i < size - 1) {
    			message.append("\n");
    		}
    	}
    	builder.setMessage(message.toString());
    	builder.setNegativeButton(getString(R.string.general_close), new FillCardErrorCloseClickListener(this));
    	builder.buildLinearDialog().show();
    }

    /**
     * Not support.
     */
    @Override
    public final void onArrayResponse(JSONArray response) {
    	//Ignore this callback
    }
    @Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		// The base handling runs first. Form handling is then posted to the handler.
		super.onResponse(response);
		handler.post(new FillCardResponseRunnable(this, response));
	}
	
    /**
     * Read the first "ok" entry of the response and show it on the UI thread.
     * @param data
     * @throws JSONException
     */
    protected final void handleFormData(JsonObjectPacket data) throws JSONException {
		setLoadingVisible(false);
    	// An empty "ok" array makes getString(0) throw, and the exception goes to the caller.
    	JSONArray ok = data.getJsonArray("ok");
    	String supplierDataString = ok.getString(0);
		fetchConfig();
		handler.post(new FillCardResultRunnable(this, supplierDataString));
    }
	
    /**
     * Show form that is support fill card data.
     * @param ok
     * @throws JSONException
     */
	protected final void showForm(JsonObjectPacket ok) throws JSONException {
		progressBar.setVisibility(View.GONE);
    	// On an error reply the form area is still shown, together with the error message.
    	if(ok.hasKey("error")){
    		messageView.setVisibility(View.VISIBLE);
    		messageView.setText(getString(R.string.buychip_loading_form_error));
    		formScroll.setVisibility(View.VISIBLE);
    	} else {
    		//Change UI
    		messageView.setVisibility(View.GONE);
    		formScroll.setVisibility(View.VISIBLE);
    		//Get details about card information
    		JSONArray details = ok.getJsonArray("ok");
    		FillCardInfoRow row = (FillCardInfoRow) findViewById(R.id.fill_card_info_row0);
    		row.setTitle(getString(R.string.buychip_cardid));
    		cardRows.add(row);
    		//the second row is shown only when the form needs it
    		if(details.getBoolean(1)){
    			FillCardInfoRow row1 = (FillCardInfoRow) findViewById(R.id.fill_card_info_row1);
    			row1.setTitle("Series");
    			cardRows.add(row1);
    			row1.setVisibility(View.VISIBLE);
    		}
    		detailText.setText(details.getString(0));
    	}
	}
	
	/**
	 * If an error happens, show an UI for info.
	 */
	@Override
	public final void showErrorMessage(String msg, int code) {
		// The loading state is hidden before the error is shown.
		setLoadingVisible(false);
		super.showErrorMessage(msg, code);
	}
	
	/**
	 * Set the title and submit button texts.
	 */
	@Override
	protected final void onSetup() {
		titleText.setText(R.string.buychip_fillcardinfo_title);
		submitButton.setText(R.string.buychip_fillcardinfo_submit);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentLayout(R.layout.base_buychip_fillcardinfo);
        submitButton = (Button) findViewById(R.id.submit);
        formScroll = (ScrollView) findViewById(R.id.buychip_form);
        messageView = (TextView) findViewById(R.id.message);
        progressBar = (ProgressBarChipSilver) findViewById(R.id.progressbar);
        detailText = (TextView) findViewById(R.id.detail);
        titleText = (TextView) findViewById(R.id.buychip_title);
        //hide detail text in restricted mode
        if(AppConfig.restrictedMode){
        	detailText.setVisibility(View.GONE);
        }
        settingButton.setVisibility(View.GONE);
        imageButton = (ImageButton) findViewById(R.id.btn_home);
        //Process intent data
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity finishes and supplierData stays null, so no form request is
        // sent.
        if(bundle == null){
        	//Handle this situation as an error
        	finish();
        } else {
        	supplierData = (SimpleListEntry) bundle.getSerializable("com.ixnevan.buychipfillcarddata.supplierdata");

        	titleText.setText(supplierData.label);
        }
        //Set button behaviour

        submitButton.setOnClickListener(new FillCardSubmitClickListener(this));
        imageButton.setOnClickListener(new FillCardHomeClickListener(this));
        //Send request to server
        if(supplierData != null){
        	try {
        		ApiClient.requestForm(sessionListener, supplierData.name, supplierData.id);
        		messageView.setVisibility(View.VISIBLE);
        		progressBar.setVisibility(View.VISIBLE);
        		messageView.setText(getString(R.string.buychip_loading_form));
        		formScroll.setVisibility(View.GONE);
        	} catch (JSONException e) {
        		Logger.error(getClass().getName(), "Error@getForm:"+ e.getMessage(), e);
        	}
        }
    }
}
