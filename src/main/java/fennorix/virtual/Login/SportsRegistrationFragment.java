/*
 * Full-screen registration dialog hosted by LoginDeportivoActivity. onCreateView binds the form
 * and prefills the birth date from the activity's year, month and day. It routes focus loss on
 * seven text fields to onFocusChange, which checks the ID number, bank account and e-mail fields
 * as soon as the user leaves them. A submit tap logs an event, hides the keyboard and posts
 * DelayedActionRunnable half a second later. submitRegistration repeats the checks in a fixed
 * order and shows one info dialog for the first failure. When everything passes it locks the
 * button, builds an ordered payload and dispatches a REGISTRO_USUARIO_DEPORTIVO request through
 * SessionManager, and onResponse parses the reply and posts a ScanTask after one second.
 */
package fennorix.virtual.Login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import fennorix.virtual.NoopAnimation;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import com.google.android.gms.internal.firebase_ml.a2_2;
import listeners.ResponseListener;
import app.scan.ScanTask;
import strings.StringDecryptor;
import app.network.ApiRequestTask;
import app.ui.ActionClickListener;
import app.login.RequestType;
import app.login.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

public class SportsRegistrationFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener, View.OnFocusChangeListener, ResponseListener {
    /**
     * The only constructor sets this to true, so onCreateAnimation returns null and the default
     * transition is used.
     */
    public final boolean animationsEnabled;
    /**
     * Set in onAttach and used for logging, keyboard handling and blur-time dialogs; it is null
     * before the fragment is attached.
     */
    public Context context;
    public View rootView;
    public EditText firstNameField;
    public EditText middleNameField;
    public EditText lastNameField;
    public EditText idNumberField;
    public EditText birthDateField;
    public EditText surnameField;
    public EditText bankAccountField;
    public EditText emailField;
    public RelativeLayout submitButton;
    public ImageView closeButton;
    public LoginDeportivoActivity activity;
    public ProgressBar progressBar;
    /**
     * Assigned only after a submission passes every check, so it stays null until then.
     */
    public RelativeLayout loadingOverlay;

    static {
        StringDecryptor.decode(-2116567798588296859L);
    }

    public SportsRegistrationFragment() {
        this.animationsEnabled = true;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        AppUtils.getPrefs(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        this.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, 2131886329);
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A zero-length animation suppresses the transition when animations are turned off
        if (!this.animationsEnabled) {
            Animation anim = new NoopAnimation();
            anim.setDuration(0L);
            return anim;
        }
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492978, container, false);
        this.rootView = rootView;
        // The cast requires the fragment to be shown from a LoginDeportivoActivity; any other host
        // makes it throw ClassCastException.
        this.activity = (LoginDeportivoActivity) this.getActivity();
        this.firstNameField = (EditText) rootView.findViewById(2131297027);
        this.middleNameField = (EditText) rootView.findViewById(2131297008);
        this.lastNameField = (EditText) rootView.findViewById(2131297009);
        this.idNumberField = (EditText) rootView.findViewById(2131297020);
        this.birthDateField = (EditText) rootView.findViewById(2131297023);
        this.surnameField = (EditText) rootView.findViewById(2131297025);
        this.bankAccountField = (EditText) rootView.findViewById(2131297059);
        this.emailField = (EditText) rootView.findViewById(2131297017);
        this.submitButton = (RelativeLayout) rootView.findViewById(2131296310);
        this.closeButton = (ImageView) rootView.findViewById(2131297173);
        this.progressBar = (ProgressBar) rootView.findViewById(2131297464);

        // Calendar.set takes a zero-based month, so activity.month is passed unchanged and has to
        // be zero-based already. Any exception while formatting leaves the birth date empty and
        // only prints the stack trace.
        try {
            Calendar dateCal = Calendar.getInstance();
            dateCal.set(activity.year, activity.month, activity.day);
            SimpleDateFormat dateSdf = new SimpleDateFormat(StringDecryptor.decode(-2116566033356738203L));
            String formattedDate = dateSdf.format(dateCal.getTime());
            birthDateField.setText(formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.idNumberField.setText(this.activity.selectedGender);
        SportsRegistrationFragment frag = this;
        // Taps on the birth date go to an ActionClickListener wrapping a DateSetListener. Unlike
        // the other seven text fields, this field gets no focus listener, so it is not checked on
        // blur.
        DateSetListener datePickerHandler = new DateSetListener(0, this);
        this.birthDateField.setOnClickListener(new ActionClickListener(this, 5, datePickerHandler));
        this.firstNameField.setOnFocusChangeListener(this);
        this.middleNameField.setOnFocusChangeListener(this);
        this.lastNameField.setOnFocusChangeListener(this);
        this.idNumberField.setOnFocusChangeListener(this);
        this.surnameField.setOnFocusChangeListener(this);
        this.bankAccountField.setOnFocusChangeListener(this);
        this.emailField.setOnFocusChangeListener(this);
        this.submitButton.setOnClickListener(frag);
        this.closeButton.setOnClickListener(frag);
        this.emailField.setOnEditorActionListener(new EditorActionListener(0, this));
        RelativeLayout container2 = (RelativeLayout) rootView.findViewById(2131296585);
        container2.setOnTouchListener(new HideKeyboardTouchListener(0, this));
        return rootView;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single info dialog. The
     * order is namePart1, namePart2, documentNumber (presence, then isValidPattern), day,
     * otherInfo, altInfo (allowed characters, then a_2.y on its tail) and email (presence, then
     * matchesPattern). namePart3, month and year are not checked.
     */
    public final void submitRegistration(String namePart1, String namePart2, String namePart3,
                                         String documentNumber, String day, String month, String year,
                                         String otherInfo, String altInfo, String email) {
        if (!AppUtils.isNotEmpty(namePart1)) {
            AppUtils2.createInfoDialog(this.getString(2131821002), this.getString(2131820680), activity);
            return;
        } else if (!AppUtils.isNotEmpty(namePart2)) {
            AppUtils2.createInfoDialog(this.getString(2131821000), this.getString(2131821348), activity);
            return;
        } else if (!AppUtils.isNotEmpty(documentNumber)) {
            AppUtils2.createInfoDialog(this.getString(2131821002), this.getString(2131820680), activity);
            return;
        } else if (!AppUtils.isValidPattern(documentNumber)) {
            AppUtils2.createInfoDialog(this.getString(2131821133), this.getString(2131820889), activity);
            return;
        } else if (!AppUtils.isNotEmpty(day)) {
            AppUtils2.createInfoDialog(this.getString(2131821002), this.getString(2131820680), activity);
            return;
        }
        StringDecryptor.decode(-2116566535867911835L);
        StringDecryptor.decode(-2116566634652159643L);
        StringDecryptor.decode(-2116566660421963419L);
        StringDecryptor.decode(-2116566759206211227L);
        StringDecryptor.decode(-2116566784976015003L);
        StringDecryptor.decode(-2116566883760262811L);
        if (!AppUtils.isNotEmpty(otherInfo)) {
            AppUtils2.createInfoDialog(this.getString(2131821002), this.getString(2131820680), activity);
            return;
        } else if (!AppUtils.containsOnlyChars(altInfo, StringDecryptor.decode(-2116566909530066587L))) {
            AppUtils2.createInfoDialog(this.getString(2131821459), this.getString(2131820898), this.activity);
            return;
        }

        // This check drops altInfo's first character and applies a decoded replace before calling
        // a_2.y. substring(1, ...) throws on an empty string, so altInfo needs at least one
        // character here; a 10-character value sends a 9-character tail.
        if (!android.support.v4.media.session.a_2.y(altInfo.substring(1, altInfo.length()).replace(StringDecryptor.decode(-2116566965364641435L), StringDecryptor.decode(-2116566973954576027L)))) {
            AppUtils2.createInfoDialog(this.getString(2131821459), this.getString(2131820898), this.activity);
            return;
        }

        if (!AppUtils.isNotEmpty(email)) {
            AppUtils2.createInfoDialog(this.getString(2131821002), this.getString(2131820680), activity);
            return;
        }
        if (!AppUtils.matchesPattern(email)) {
            AppUtils2.createInfoDialog(this.getString(2131820795), this.getString(2131820793), this.activity);
            return;
        }

        // The progress bar is tinted and shown. The view with the submit button's id is then
        // disabled and faded to half alpha, so it stops receiving clicks while the request is
        // pending.
        this.progressBar.getIndeterminateDrawable().setColorFilter(this.getResources().getColor(2131099697), PorterDuff.Mode.SRC_IN);
        this.progressBar.setVisibility(View.VISIBLE);
        this.loadingOverlay = (RelativeLayout) rootView.findViewById(2131296310);
        if (this.loadingOverlay != null) {
            this.loadingOverlay.setEnabled(false);
            this.loadingOverlay.setAlpha(0.5f);
        }

        StringDecryptor.decode(-2116566978249543323L);
        StringDecryptor.decode(-2116567077033791131L);
        StringDecryptor.decode(-2116567472170782363L);
        StringDecryptor.decode(-2116567485055684251L);
        StringDecryptor.decode(-2116567497940586139L);
        StringDecryptor.decode(-2116567510825488027L);
        StringDecryptor.decode(-2116567523710389915L);
        StringDecryptor.decode(-2116567536595291803L);
        StringDecryptor.decode(-2116567549480193691L);
        StringDecryptor.decode(-2116567562365095579L);
        StringDecryptor.decode(-2116567575249997467L);
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1: month "3" becomes index 2, which is
        // March. Integer.parseInt throws NumberFormatException for a non-numeric part, and of the
        // three only day was checked for presence.
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decode(-2116567588134899355L));
        String formattedDate = dateFormat.format(calendar.getTime());
        StringDecryptor.decode(-2116567635379539611L);
        StringDecryptor.decode(-2116567734163787419L);
        SessionManager session = SessionManager.getInstance(this.activity);
        LoginDeportivoActivity deportivoActivity = this.activity;
        int defaultCode = AppUtils.DEFAULT_CODE;
        // LinkedHashMap keeps insertion order. The payload lists namePart2, namePart3 and
        // namePart1, then the document, the formatted date, otherInfo, altInfo and email, and last
        // a key from a2_2.g mapped to TRUE.
        LinkedHashMap payload = new LinkedHashMap();
        payload.put(StringDecryptor.decode(-2115725843264360091L), namePart2);
        payload.put(StringDecryptor.decode(-2115725886214033051L), namePart3);
        payload.put(StringDecryptor.decode(-2115725929163706011L), namePart1);
        payload.put(StringDecryptor.decode(-2115725959228477083L), documentNumber);
        payload.put(StringDecryptor.decode(-2115725976408346267L), formattedDate);
        payload.put(StringDecryptor.decode(-2115726019358019227L), otherInfo);
        payload.put(StringDecryptor.decode(-2115726066602659483L), altInfo);
        payload.put(StringDecryptor.decode(-2115726083782528667L), email);
        payload.put(a2_2.g(defaultCode, payload, StringDecryptor.decode(-2115726109552332443L), -2115726139617103515L), Boolean.TRUE);
        // The fragment is passed as the listener argument, and onResponse below handles the
        // REGISTRO_USUARIO_DEPORTIVO endpoint this request uses.
        session.dispatch(new ApiRequestTask(deportivoActivity, payload, RequestType.REGISTRO_USUARIO_DEPORTIVO, this, 0));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        StringDecryptor.decode(-2116566248105103003L);
        StringDecryptor.decode(-2116566346889350811L);
        int defaultCode = AppUtils.DEFAULT_CODE;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog window fills the screen in
            // both directions; the window is sized only when a dialog exists.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131296310: {
                // A fully transparent submit button ignores taps. Otherwise the event is logged,
                // the keyboard is hidden and the action runs after 500 ms on a Handler bound to
                // the calling thread's looper.
                if (this.submitButton.getAlpha() != 0.0f) {
                    String actionName = StringDecryptor.decode(-2116566084896345755L);
                    AppUtils.logEvent(this.context, actionName);
                    AppUtils.hideKeyboardFocus(this.context);
                    new Handler().postDelayed(new DelayedActionRunnable(1, this), 500L);
                }
                break;
            }
            case 2131297173: {
                AppUtils.hideKeyboardFocus(this.context);
                this.dismiss();
                break;
            }
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        String idNumber;
        // Every branch acts only when focus is lost, and empty values return early, so leaving an
        // untouched field shows no dialog.
        if (v.getId() == 2131297020) {
            if (!hasFocus) {
                idNumber = this.idNumberField.getText().toString();
                if (!AppUtils.isNotEmpty(idNumber)) {
                    return;
                }
                if (!AppUtils.isValidPattern(idNumber)) {
                    AppUtils2.createInfoDialog(this.getString(2131821133), this.getString(2131820889), this.context);
                }
            }
        } else if (v.getId() == 2131297027) {
            // The four name fields are read on blur but have no check that could show a dialog.
            if (!hasFocus) {
                idNumber = this.firstNameField.getText().toString();
                int defaultCode = AppUtils.DEFAULT_CODE;
            }
        } else if (v.getId() == 2131297008) {
            if (!hasFocus) {
                idNumber = this.middleNameField.getText().toString();
                int defaultCode = AppUtils.DEFAULT_CODE;
            }
        } else if (v.getId() == 2131297009) {
            if (!hasFocus) {
                idNumber = this.lastNameField.getText().toString();
                int defaultCode = AppUtils.DEFAULT_CODE;
            }
        } else if (v.getId() == 2131297025) {
            if (!hasFocus) {
                idNumber = this.surnameField.getText().toString();
                int defaultCode = AppUtils.DEFAULT_CODE;
            }
        } else if (v.getId() == 2131297059) {
            if (!hasFocus) {
                idNumber = this.bankAccountField.getText().toString();
                if (!AppUtils.isNotEmpty(idNumber)) {
                    return;
                }
                // The bank account gets the same two checks that submitRegistration applies to
                // altInfo. First come the allowed characters, then a_2.y on the text after its
                // first character with a decoded replace; either failure shows the same dialog.
                if (!AppUtils.containsOnlyChars(idNumber, StringDecryptor.decode(-2116566467148435099L))) {
                    AppUtils2.createInfoDialog(this.getString(2131821459), this.getString(2131820898), this.context);
                } else {
                    if (android.support.v4.media.session.a_2.y(idNumber.substring(1, idNumber.length()).replace(StringDecryptor.decode(-2116566522983009947L), StringDecryptor.decode(-2116566531572944539L)))) {
                        return;
                    }
                    AppUtils2.createInfoDialog(this.getString(2131821459), this.getString(2131820898), this.context);
                }
            }
        } else if (v.getId() == 2131297017) {
            if (!hasFocus) {
                idNumber = this.emailField.getText().toString();
                if (!AppUtils.isNotEmpty(idNumber)) {
                    return;
                }
                if (!AppUtils.matchesPattern(idNumber)) {
                    AppUtils2.createInfoDialog(this.getString(2131820795), this.getString(2131820793), this.context);
                }
            }
        }
    }

    @Override
    public final void onResponse(ApiRequestTask task) {
        // Only the registration endpoint is handled, and replies for any other endpoint are
        // ignored. The parsed response goes to a ScanTask posted one second later on a Handler for
        // the calling thread.
        switch (task.endPoint) {
            case REGISTRO_USUARIO_DEPORTIVO: {
                Object response = task.parseResponse();
                new Handler().postDelayed(new ScanTask(this, 10, response), 1000L);
                break;
            }
            default:
                break;
        }
    }

}
