/*
 * Collects account details across two pages of a ViewFlipper and registers the account with the
 * server. onContinueBtnClicked validates the fields and slides to the second page;
 * onRegisterBtnClicked repeats the same checks, adds a birthday length check and sends every value
 * through ApiClient.register with a RegisterResponseCallback. Any failed check first calls
 * goToLogin to slide back to the first page, then shows its message. isFirstPageShown records
 * which page is visible, so a slide runs only on a real page change. saveAccount keeps the
 * credentials, and autoLogin writes them to default shared preferences before logging in through
 * ApiClient.login.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import com.ixnevan.activation.ActivationManager;
import com.ixnevan.customviews.ButtonBack;
import com.ixnevan.customviews.ButtonSpinner;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.customviews.TransparentDialog2;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;

import java.io.InputStream;
import java.util.Calendar;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class RegisterActivity extends BaseActivity {

	/**
	 * Inputs are always read trimmed, so a field holding only spaces counts as empty in every
	 * check.
	 */
	EditText usernameTxt;
    EditText passwordTxt;
    EditText reEnterPasswordTxt;
    private EditText emailTxt;
    EditText phoneTxt;
    private EditTextWithClear fullNameTxt;
    private EditTextWithClear addressTxt;
    private EditTextWithClear cityTxt;

    Button registerContinueButton;

    private Button birthdayButton;
    private ButtonSpinner genderSpinner;
    /** khoi tao cac gia tri */
    String username;
    /**
     * Trimmed password from the last button press; autoLogin saves it to preferences and passes it
     * to the login call.
     */
    private String password;

    /** khoi tao gia tri cho birthday */
    int birthYear;
    /**
     * Zero-based as Calendar.MONTH returns it, so January is 0; guestLogin adds 1 for display,
     * while the DatePickerDialog takes the value unchanged.
     */
    int birthMonth;
    int birthDay;
    private ButtonBack backButton;

    private ViewFlipper viewFlipper;
    /**
     * True while the first page is visible; goToLogin and onContinueBtnClicked change it only when
     * they actually flip pages, so a repeated call does not animate twice.
     */
    private boolean isFirstPageShown = true;

    /**
     * Handed to the DatePickerDialog that onCreateDialog builds for id -4.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new RegisterDateSetListener(this);

    /**
     * Reads the whole raw resource ref116 as text and passes it, with the default folder name and
     * the shared channel, to StringUtils.loadValue. A non-empty result is posted with the username
     * through ActivationManager.sendRequest; a null or empty result sends nothing.
     */
    public static void sendReferralCode(Context context, String username) {
	String content = "";
	// Any failure while opening or reading is swallowed, leaving content as the empty string.
	try {
	    InputStream in = context.getResources().openRawResource(R.raw.ref116);
	    // tra ve so byte ma co the doc (hoac bo qua) tu stream nay ma khong
	    // bi chan.
	    byte[] buffer = new byte[in.available()];
	    in.read(buffer);
	    // Decoded with the platform default charset.
	    content = new String(buffer);
	} catch (Exception e) {}

	String refcode = StringUtils.loadValue(
		context.getString(R.string.default_folder_name),
		channel, "ref116", content);

	if (refcode != null && refcode.length() != 0) {
	    String remune = "http://dl.gameserver.example/services/user_refcode.php";
	    Bundle refparam = new Bundle();
	    refparam.putString("username", username);
	    refparam.putString("ref_code", refcode);

	    ActivationManager.sendRequest(
		    context,
		    remune, refparam);
	    
	}
    }

    /**
     * The dialog cannot be cancelled by back or outside touch; both the close button and the close
     * listener use RegisterDismissCancelListener. It is shown only while the activity is not
     * finishing, because showing a dialog on a finishing activity can fail with a window error.
     */
    static void showMessageDialog(RegisterActivity activity, String title, String message) {
	DialogBuilder builder = new DialogBuilder(activity);
	builder.setCancelable(false);
	TransparentDialog2 dialog = builder.setTitle(title).setMessage(message)
		.setPositiveButton(activity.getString(R.string.general_close), new RegisterDismissCancelListener(activity))
		.setCloseListener(new RegisterDismissCancelListener(activity)).buildLinearDialog();
	if (!activity.isFinishing()) {
	    dialog.show();
	}
    }

    /**
     * Checks the username against two rules: it may contain only ASCII letters, digits, underscore
     * and dot, and it may be at most 20 characters long. For example, "ab.c_1" passes, "ab c"
     * fails the pattern, and a 21-character name fails the length rule. On a failure it returns to
     * the first page, shows the matching message and moves focus. It returns true only when both
     * rules pass.
     */
    private boolean createReconnectDialog(String username) {
	boolean isValidate = false;
	// The pattern is checked first, and because of the + an empty name fails it as well.
	if (!Pattern.compile("^[0-9A-Za-z_.]+$").matcher(username).matches()) {
	    // notify to user that username is in wrong pattern
	    goToLogin();
	    notifyMessage(getString(R.string.validate_invalid_username_pattern));
	    usernameTxt.requestFocus();
	} else if (username.length() > 20) {
	    // notify to user that username is too long (> 20 characters)
	    goToLogin();
	    notifyMessage(getString(R.string.validate_invalid_username_length));
	    passwordTxt.requestFocus();
	} else {
	    isValidate = true;
	}
	return isValidate;
    }

    // true when any of username, password, retyped password or phone is empty
    static boolean hasEmptyRequiredField(RegisterActivity activity) {
	return activity.usernameTxt.getText().toString().trim().length() == 0
		|| activity.passwordTxt.getText().toString().trim().length() == 0
		|| activity.reEnterPasswordTxt.getText().toString().trim().length() == 0
		|| activity.phoneTxt.getText().toString().trim().length() == 0;
    }
    
    // keeps the registered account and logs in with it
    final void saveAccount(String username, String password) {
	this.username = username;
	this.password = password;
	// autoLogin reads the two fields just assigned, so they must be set before this call.
	autoLogin();
    }

    /**
     * Writes the stored birth date onto the birthday button as year-month-day with the month made
     * one-based and no zero padding. For example, year Y with month 0 and day 5 gives "Y-1-5".
     * onRegisterBtnClicked later sends this button text as the birthday.
     */
    final void guestLogin() {
	  birthdayButton.setText(
                    birthYear + "-" +
                     (birthMonth + 1) +
                     "-" + birthDay);
    }
    
    /**
     * When the second page is showing, slides back to the first. The incoming page enters from the
     * left (-1 parent width to 0) and the outgoing page leaves to the right (0 to +1), each over
     * 500 ms with an accelerating curve. Both animations must be set before showPrevious, which is
     * the call that plays them. It then focuses the username field. On the first page it does
     * nothing.
     */
    private void goToLogin() {
	if (!isFirstPageShown) {
	    isFirstPageShown = true;

	    viewFlipper.setInAnimation(new TranslateAnimation(
		    Animation.RELATIVE_TO_PARENT, -1.0f,
		    Animation.RELATIVE_TO_PARENT, 0.0f,
		    Animation.RELATIVE_TO_PARENT, 0.0f,
		    Animation.RELATIVE_TO_PARENT, 0.0f));
	    viewFlipper.getInAnimation().setDuration(500);
	    viewFlipper.getInAnimation().setInterpolator(
		    new AccelerateInterpolator());
	    viewFlipper.setOutAnimation(new TranslateAnimation(
		    Animation.RELATIVE_TO_PARENT, 0.0f,
		    Animation.RELATIVE_TO_PARENT, 1.0f,
		    Animation.RELATIVE_TO_PARENT, 0.0f,
		    Animation.RELATIVE_TO_PARENT, 0.0f));
	    viewFlipper.getOutAnimation().setDuration(500);
	    viewFlipper.getOutAnimation().setInterpolator(
		    new AccelerateInterpolator());
	    viewFlipper.showPrevious();
	    
	    // Change view accordly
	    InputMethodManager inputMethod = (InputMethodManager) getApplicationContext()
		    .getSystemService(Activity.INPUT_METHOD_SERVICE);

	    usernameTxt.requestFocus();
	    // toggleSoftInput flips the keyboard's current state rather than forcing it open, so the
	    // result depends on whether the keyboard was already visible.
	    inputMethod.toggleSoftInput(0,
		    0);
	}
    }

    /**
     * Shows the loading indicator and stores username and password under the saved-login
     * preference keys. It then starts ApiClient.login with a LoginResponseCallback that carries
     * the password and app. An exception from the login call is only logged.
     */
    public final void autoLogin() {
	setLoadingVisible(true);
	SharedPreferences sp = PreferenceManager
		.getDefaultSharedPreferences(getApplicationContext());
	SharedPreferences.Editor editor = sp.edit();
	editor.putString(getString(R.string.pref_saved_username_key),
		this.username);
	editor.putString(getString(R.string.pref_saved_password_key),
		this.password);
	// commit writes synchronously, so the credentials are stored before the login request starts.
	editor.commit();
	/** dang nhap tu dong */
	try {
	    LoginResponseCallback proxy = new LoginResponseCallback(this, this.password, app);
	    ApiClient.login(
		    proxy, username, password, getApplicationContext());
	} catch (Exception e) {
	    Logger.error("BaseActivity", "Error@login:" + e.getMessage(), e);
	}
    }

    /**
     * Required by the base type; these handlers do nothing here, and the server replies go to the
     * separate callback objects passed to ApiClient.
     */
    @Override
    public final void onResponse(JsonObjectPacket response) {}

    @Override
    public final void onArrayResponse(JSONArray response) {}

    @Override
    public final void onError(JsonObjectPacket err) {}

    /**
     * On the second page, back returns to the first page; the activity is left only from the first
     * page.
     */
    @Override
    public void onBackPressed() {
	if (!isFirstPageShown) {
	    goToLogin();
	} else {
	    super.onBackPressed();
	}
    }
    
    /**
     * Checks run in a fixed order: username, password, retyped password and phone must be filled,
     * the two passwords must match, and the phone may not exceed the phone_length resource. It
     * stops at the first failure, so only one message shows. If all checks pass,
     * createReconnectDialog applies the username rules, and only after that does the second page
     * slide in.
     */
    public void onContinueBtnClicked(View v) {
	// get information from the view
	this.username = this.usernameTxt.getText().toString().trim();
	this.password = this.passwordTxt.getText().toString().trim();
	String confirmPassword = this.reEnterPasswordTxt.getText().toString().trim();
	String email = this.emailTxt.getText().toString().trim();
	String phone = this.phoneTxt.getText().toString().trim();

	boolean isValidate = true;
	if (username.length() == 0) {
	    // notify to user that username is not filled
	    isValidate = false;
	    goToLogin();
	    notifyMessage(getString(R.string.login_error_username_not_filled));
	    usernameTxt.requestFocus();
	} else if (password.length() == 0) {
	    // notify to user that password is not filled
	    isValidate = false;
	   goToLogin();
	    notifyMessage(getString(R.string.login_error_password_not_filled));
	    passwordTxt.requestFocus();
	} else if (confirmPassword.length() == 0) {
	    // notify to user that retyped password is not filled
	    isValidate = false;
	    goToLogin();
	    notifyMessage(getString(R.string.register_error_retype_password_not_filled));
	    reEnterPasswordTxt.requestFocus();
	} else if (phone.length() == 0){
	    // notify to user that phone is not filled
	    isValidate = false;
	    goToLogin();
	    notifyMessage(getString(R.string.register_error_phone_not_filled));
	    phoneTxt.requestFocus();
	} else if (!password.equals(confirmPassword)) {
	    // notify to user that password is different retyped password
	    isValidate = false;
	    goToLogin();
	    notifyMessage(getString(R.string.register_error_password_not_match));
	    reEnterPasswordTxt.requestFocus();
	} else if (phone.length() > getResources().getInteger(R.integer.phone_length)){
	    // notify to user that phone is too long
	    isValidate = false;
	    goToLogin();
	    notifyMessage(getString(R.string.register_error_phone_length_not_valid));
	    phoneTxt.requestFocus();
	}
	if (isValidate) {
	    isValidate = createReconnectDialog(username);

	    // The isFirstPageShown check keeps a second press from sliding again once the second page
	    // is showing.
	    if (isValidate && isFirstPageShown) {
		isFirstPageShown = false;

		// Mirror of goToLogin: the new page enters from the right (+1 to 0) and the old page
		// leaves to the left (0 to -1), 500 ms each.
		viewFlipper.setInAnimation(new TranslateAnimation(
			Animation.RELATIVE_TO_PARENT, 1.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f));
		viewFlipper.getInAnimation().setDuration(500);
		viewFlipper.getInAnimation().setInterpolator(
			new AccelerateInterpolator());
		viewFlipper.setOutAnimation(new TranslateAnimation(
			Animation.RELATIVE_TO_PARENT, 0.0f,
			Animation.RELATIVE_TO_PARENT, -1.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f));
		viewFlipper.getOutAnimation().setDuration(500);
		viewFlipper.getOutAnimation().setInterpolator(
			new AccelerateInterpolator());
		viewFlipper.showNext();
		// Change view accordly
		InputMethodManager inputMethod = (InputMethodManager) getApplicationContext()
			.getSystemService(Activity.INPUT_METHOD_SERVICE);

		fullNameTxt.requestFocus();
		inputMethod.toggleSoftInput(0,
			0);
	    }
	}
    }

    /**
     * Ham nay xu ly khi click vao nut Dang ky de xet username, password, ngay
     * thang nam sinh co hop le hay khong
     */
    public void onRegisterBtnClicked(View v) {
	// get information from the view
	this.username = this.usernameTxt.getText().toString().trim();
	this.password = this.passwordTxt.getText().toString().trim();
	String confirmPassword = this.reEnterPasswordTxt.getText().toString().trim();
	String email = this.emailTxt.getText().toString().trim();
	String phone = this.phoneTxt.getText().toString().trim();
	String fullname = this.fullNameTxt.getText().toString().trim();
	String address = this.addressTxt.getText().toString().trim();
	String city = this.cityTxt.getText().toString().trim();
	// The birthday comes from the button text that guestLogin formats, not from birthYear,
	// birthMonth and birthDay directly.
	String birthday = this.birthdayButton.getText().toString();

	boolean isValidate = true;
	// Same ordered checks as onContinueBtnClicked, except that a password mismatch focuses the
	// password field instead of the retyped one.
	if (username.length() == 0) {
	    // notify to user that username is not filled
	    isValidate = false;
	    goToLogin();
	    notifyMessage(getString(R.string.login_error_username_not_filled));
	    usernameTxt.requestFocus();
	} else if (password.length() == 0) {
	    // notify to user that password is not filled
	    isValidate = false;
	   goToLogin();
	    notifyMessage(getString(R.string.login_error_password_not_filled));
	    passwordTxt.requestFocus();
	} else if (confirmPassword.length() == 0) {
	    // notify to user that retyped password is not filled
	    isValidate = false;
	    goToLogin();
	    notifyMessage(getString(R.string.register_error_retype_password_not_filled));
	    reEnterPasswordTxt.requestFocus();
	} else if (phone.length() == 0){
	    // notify to user that phone is not filled
	    isValidate = false;
	    goToLogin();
	    notifyMessage(getString(R.string.register_error_phone_not_filled));
	    phoneTxt.requestFocus();
	} else if (!password.equals(confirmPassword)) {
	    // notify to user that password is different retyped password
	    isValidate = false;
	    goToLogin();
	    notifyMessage(getString(R.string.register_error_password_not_match));
	    passwordTxt.requestFocus();
	}  else if (phone.length() > getResources().getInteger(R.integer.phone_length)){
	    isValidate = false;
	    goToLogin();
	    notifyMessage(getString(R.string.register_error_phone_length_not_valid));
	    phoneTxt.requestFocus();
	}
	
	if (isValidate) {
	    isValidate = createReconnectDialog(username);
	    if (isValidate) {
		// check birthday
		if (birthday.length() > getResources().getInteger(
			R.integer.birthday_length)) {
		    // birthday is longer than allowed
		    isValidate = false;
		}

		if (isValidate) {
		    String user = this.username;
		    String pass = this.password;
		    // Sends the numeric id of the selected item, which onCreate assigned as 0 for male, 1
		    // for female and 2 for unknown.
		    String male = String
			    .valueOf(genderSpinner.getSelectedItem().getId());
		    
		    setLoadingVisible(true);
		    RegisterResponseCallback actionCallback = new RegisterResponseCallback(this, user);
		    try {
			// The values go as a positional array in the order username, password, email, phone,
			// full name, birthday, gender id, city and channel, so this order must match what
			// ApiClient.register reads.
			ApiClient.register(actionCallback, new String[] {
				user, pass, email, phone,
				fullname, birthday, male, city,
				channel
			});
		    } catch (Exception e) {
			// Failures from starting the request are only logged.
			Logger.error(getClass().getName(), "Erorr@doRegister:"
				+ e.getMessage(), e);
		    }
		}
	    }
	}
    }

    /**
     * Binds the views, fills the gender choices, shows today's date on the birthday button and
     * prefills the username from the caller's extra. It then attaches the click listeners and text
     * watchers, applies the background and toggles the keyboard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_register);

        viewFlipper = (ViewFlipper) findViewById(R.id.register_view_flipper);
        backButton = (ButtonBack) findViewById(R.id.login_back);
        registerContinueButton = (Button) findViewById(R.id.register_continue_btn);

        usernameTxt = (EditText) findViewById(R.id.username_txt);
        passwordTxt = (EditText) findViewById(R.id.password_txt);
        reEnterPasswordTxt = (EditText) findViewById(R.id.re_enter_password_txt);
        fullNameTxt = (EditTextWithClear) findViewById(R.id.fullname);
    	phoneTxt = (EditText) findViewById(R.id.phone_txt);
    	emailTxt = (EditText) findViewById(R.id.email_txt);
    	birthdayButton = (Button) findViewById(R.id.birthday);
    	genderSpinner = (ButtonSpinner) findViewById(R.id.gender);
    	addressTxt = (EditTextWithClear) findViewById(R.id.address);
    	cityTxt = (EditTextWithClear) findViewById(R.id.city);
    	
    	usernameTxt.requestFocus();
    	// Sets password masking in code, overriding any input type the layout gave this field.
    	passwordTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    	
    	genderSpinner.setOnSelectListener(new RegisterErrorListener(this));
    	String[] adapterlist = {
    		getString(R.string.register_gender_male), getString(R.string.register_gender_female), getString(R.string.register_gender_unknown)
    	};
    	
    	// Item ids are the array indices, so the order of adapterlist fixes the gender id sent at
    	// registration.
    	for (int i = 0; i < adapterlist.length; i++) {
    	    genderSpinner.addItem(i, adapterlist[i]);
    	}
        
    	// show birthday
        // Get current date by calendar
        final Calendar c = Calendar.getInstance();
        // The birthday starts at the current date; the date picker opens at these values and
        // guestLogin displays them.
        birthYear = c.get(Calendar.YEAR);
        birthMonth = c.get(Calendar.MONTH);
        birthDay = c.get(Calendar.DAY_OF_MONTH);
        // Display the current date
        guestLogin();
        
        // Prefill username passed by the caller
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String user = bundle.getString("com.ixnevan.registeractivity.username");
            this.usernameTxt.setText(user);
        }

        // Add onClickListener
       findViewById(R.id.login_help).setOnClickListener(new RegisterInfoClickListener(this));
       birthdayButton.setOnClickListener(new RegisterShowDialogListener(this));
       backButton.setOnClickListener(new RegisterBackListener(this));
       ImageButton clearUsernameBtn = (ImageButton)findViewById(R.id.username_clear_btn);
       ImageButton clearPasswordBtn = (ImageButton)findViewById(R.id.password_clear_btn);
       ImageButton clearReenterBtn = (ImageButton)findViewById(R.id.re_enter_password_clear_btn);
       ImageButton clearEmailBtn = (ImageButton)findViewById(R.id.email_clear_btn);
       ImageButton clearPhoneBtn = (ImageButton)findViewById(R.id.phone_clear_btn);
       
       // One RegisterButtonStateCallback is shared by all five watchers, so a text change in any
       // of these fields reaches the same callback.
       RegisterButtonStateCallback rButtonStateCallback = new RegisterButtonStateCallback(this);
       usernameTxt.addTextChangedListener(new PasswordFieldWatcher(
	       this, clearUsernameBtn, usernameTxt, rButtonStateCallback
	       ));
       passwordTxt.addTextChangedListener(new PasswordFieldWatcher(
	       this, clearPasswordBtn, passwordTxt, rButtonStateCallback
	       ));
       reEnterPasswordTxt.addTextChangedListener(new PasswordFieldWatcher(
	       this, clearReenterBtn, reEnterPasswordTxt, rButtonStateCallback
	       ));
       emailTxt.addTextChangedListener(new PasswordFieldWatcher(
	       this, clearEmailBtn, emailTxt, rButtonStateCallback
	       ));
       phoneTxt.addTextChangedListener(new PasswordFieldWatcher(
	       this, clearPhoneBtn, phoneTxt, rButtonStateCallback
	       ));
       //set background
       applyBackground();
       
       // Change view accordly
       InputMethodManager inputMethod = (InputMethodManager) getApplicationContext()
         .getSystemService(Activity.INPUT_METHOD_SERVICE);
       inputMethod.toggleSoftInput(0, 0);
    }

    /**
     * Id 1 gives the about dialog and -4 gives a DatePickerDialog seeded with the current birth
     * fields; any other id falls through to the base class.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
	Dialog dialog;
	switch (id) {
	case 1:
	    dialog = createAboutDialog();
	    break;
	case -4:
	    dialog = new DatePickerDialog(this, dateSetListener, birthYear,
		    birthMonth, birthDay);
	    break;
	default:
	    dialog = super.onCreateDialog(id);
	}
	return dialog;
    }
}
