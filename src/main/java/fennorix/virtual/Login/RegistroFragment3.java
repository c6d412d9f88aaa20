/*
 * Drives a registration step in which the user enters a code in codeInput next to a CameraView,
 * then sends it on through RegistroActivity. onCreateView checks a permission. When it is missing,
 * it shows a permission dialog instead of setting up views; otherwise setupViews binds views and
 * listeners and, unless cameraDisabled is set, calls the camera's a() and attaches a
 * CameraFrameAnalyzer. hasInputError validates the code and styles the next button. onClick splits
 * a valid code into prefix, middlePart and suffix and then calls sendRegistro(true). onStop and
 * onResume reset that parsed state and use cameraStopped to pair the camera's b() and a() calls.
 */
package fennorix.virtual.Login;

import static strings.StringDecryptor.decrypt;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.google.android.cameraview.CameraView;
import com.google.android.material.textfield.TextInputLayout;

import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;
import permissions.PermissionChecker;
import app.ui.ActionClickListener;

public class RegistroFragment3 extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_STATE;
    /**
     * prefix, suffix and middlePart hold pieces of rawCode set by onClick, and they are reset in
     * setupViews, onStop and onResume.
     */
    public String prefix;
    public String suffix;

    public String middlePart;
    public ViewFlipper flipper;
    public LinearLayout frontOption;
    public LinearLayout backOption;
    public RegistroActivity activity;
    /**
     * When true, setupViews returns before calling a() on the camera and onResume does not call it
     * again, though the CameraView is still bound.
     */
    public boolean cameraDisabled = false;
    public EditText codeInput;
    public RelativeLayout loadingLayout;
    public View rootView;
    public TextView leftLabel;
    public String label;

    public TextView legalText;
    public CameraView cameraView;
    public ImageView infoImage;
    public int defaultFlag = 0;
    public TextView rightLabel;
    public String rawCode;
    public TextView nextButton;
    public boolean scanning = false;
    public int mode = 0;
    /**
     * Set only when onStop has called b(), so onResume calls a() only after a matching stop.
     */
    private boolean cameraStopped = false;

    static {
        DEFAULT_STATE = 0;
        decrypt(-2116573412110552731L);
    }

    public RegistroFragment3() {
        this.label = decrypt(-2116571874512260763L);
    }

    /**
     * Returns false only when the code is valid, and also styles nextButton to match. A detached
     * fragment, an invalid code or any exception returns true. If setupViews never ran, codeInput
     * is null and the resulting exception is also reported as an error.
     */
    public final boolean hasInputError() {
        try {
            if (isDetached()) {
                return true;
            }
            // The text first has a fixed pattern replaced. It must then use only the allowed
            // characters and be 14 to 18 long: 13 characters fail, 14 pass and 19 fail.
            String text = this.codeInput.getText().toString().replaceAll(decrypt(-2116572969728921243L), decrypt(-2116572978318855835L));

            //verificar caracteres
            if (AppUtils.containsOnlyChars(text, decrypt(-2116572982613823131L)) && (text.length() >= 14 && text.length() <= 18)) {
                // Valid code: the next button gets the normal square background, pink text and
                // full opacity.
                this.nextButton.setBackgroundResource(R.drawable.rounded_square);
                this.nextButton.setTextColor(getResources().getColor(R.color.accent_pink));
                this.nextButton.setAlpha(1.0f);
                return false;
            }
            this.nextButton.setBackgroundResource(R.drawable.rounded_square_light);
            this.nextButton.setTextColor(getResources().getColor(R.color.hint_light));
            this.nextButton.setAlpha(0.3f);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Requires rootView to be inflated already, and is called only from onCreateView when the
     * permission check passes. Without it every view field stays null, which is why onStop and
     * onResume check for null.
     */
    public final void setupViews() {
        this.mode = 0;
        this.rawCode = decrypt(-2116572222404611739L);
        this.prefix = decrypt(-2116572226699579035L);
        this.suffix = decrypt(-2116572230994546331L);
        this.middlePart = decrypt(-2116572235289513627L);
        this.codeInput = (EditText) this.rootView.findViewById(R.id.segment3_qaLoginSesionEditText);
        TextInputLayout tilMiInput = (TextInputLayout) this.rootView.findViewById(R.id.label3_AutoSeg);
        this.flipper = (ViewFlipper) this.rootView.findViewById(R.id.cameraFlipper);
        this.infoImage = (ImageView) this.rootView.findViewById(R.id.cameraInfoImage);
        this.legalText = (TextView) this.rootView.findViewById(R.id.addRegister_legalText);
        String defString = this.getString(R.string.addregister_legal_text).replace(decrypt(-2116572239584480923L), decrypt(-2116572299714023067L));
        this.legalText.setText(Html.fromHtml(defString));
        this.leftLabel = (TextView) this.rootView.findViewById(R.id.addRegistro_cameraLabelLeft);
        this.rightLabel = (TextView) this.rootView.findViewById(R.id.addRegistro_cameraLabelRight);
        this.nextButton = (TextView) this.rootView.findViewById(R.id.qaLoginNextButton);
        this.rootView.findViewById(R.id.qaLoginNextButton).setOnClickListener(this);
        this.cameraView = (CameraView) this.rootView.findViewById(R.id.camera);
        this.frontOption = (LinearLayout) this.rootView.findViewById(R.id.qa_front_option);
        this.backOption = (LinearLayout) this.rootView.findViewById(R.id.qa_back_option);
        this.frontOption.setOnClickListener(new LoginViewClickListener(this, 0));
        this.backOption.setOnClickListener(new LoginViewClickListener(this, 1));
        this.codeInput.setOnFocusChangeListener(new LoginFocusListener(0, this));
        // FormTextWatcher 5 reacts to edits of the code field.
        this.codeInput.addTextChangedListener(new FormTextWatcher(5, this));
        this.loadingLayout = (RelativeLayout) this.rootView.findViewById(R.id.qaLoginLoadingLayout);
        // The loading overlay starts hidden.
        this.loadingLayout.setVisibility(View.GONE);
        if(cameraDisabled){
            return;
        }
        this.cameraView.a();
        this.cameraView.setOnFrameListener(new CameraFrameAnalyzer(this));
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.activity_qa_login_5, container, false);
        this.activity = (RegistroActivity) getActivity();
        SharedPreferences prefs = AppUtils.getPrefs(activity);
        boolean showSetting = false;
        // Any nonzero result takes the dialog path, and setupViews is not called on this creation.
        if (PermissionChecker.checkPermission(this.activity, decrypt(-2116571878807228059L)) != 0) {
            // The settings variant is used only when the stored flag is true and no rationale is
            // to be shown; a rationale request forces it back to false.
            showSetting = prefs.getBoolean(decrypt(-2116571990476377755L), false);
            if (this.shouldShowRequestPermissionRationale(decrypt(-2116572084965658267L)))
                showSetting = false;

            try {

                Dialog permissionDialog = new Dialog(activity);
                permissionDialog.requestWindowFeature(1);
                permissionDialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                permissionDialog.setContentView(R.layout.dialog_permission);
                permissionDialog.setCancelable(false);
                permissionDialog.getContext();
                permissionDialog.setCanceledOnTouchOutside(false);

                TextView title = (TextView) permissionDialog
                        .findViewById(R.id.permisionDialogTitle);
                title.setText(getString(R.string.titulo_permision));

                TextView message = (TextView) permissionDialog
                        .findViewById(R.id.permisionDialogMessage);
                // In the settings variant the message adds the settings text between fixed pieces;
                // otherwise it is the base message plus one fixed piece.
                if (showSetting) {
                    message.setVisibility(View.VISIBLE);
                    StringBuilder alterMessage = new StringBuilder();
                    alterMessage.append(getString(R.string.mensaje_permision_dialog));
                    alterMessage.append(decrypt(-2116572196634807963L));
                    alterMessage.append(getString(R.string.mensaje_permision_dialog_settings));
                    alterMessage.append(decrypt(-2116572205224742555L));
                    message.setText(alterMessage.toString());
                } else {
                    message.setText(getString(R.string.mensaje_permision_dialog)
                            + decrypt(-2116572213814677147L));
                }
                TextView settings = (TextView) permissionDialog
                        .findViewById(R.id.accept);

                // Only the settings variant renames the accept button.
                if (showSetting)
                    settings.setText(getString(R.string.settings));

                final SharedPreferences finalPrefs = prefs;
                final boolean finalShowSetting = showSetting;
                final Dialog finalPermissionDialog = permissionDialog;

                // The accept handler gets the dialog, the settings flag and the preferences so
                // that it can act on either variant.
                settings.setOnClickListener(new PermissionDialogClickListener(
                        this, finalPermissionDialog, finalShowSetting,
                        finalPrefs, 10));

                TextView cancel = (TextView) permissionDialog
                        .findViewById(R.id.cancel);
                // Cancel is handled by ActionClickListener 7 with this fragment and the dialog.
                cancel.setOnClickListener(new ActionClickListener(this,
                        7, finalPermissionDialog));
                permissionDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.setupViews();
        }

        return this.rootView;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // cameraView is null when setupViews never ran, so b() is called and cameraStopped set
        // only when the view exists.
        if (this.cameraView != null) {
            this.cameraView.b();
            this.cameraStopped = true;
        }
        // The parsed parts are reset and the code text cleared, so returning to this screen starts
        // with an empty entry.
        this.mode = 0;
        this.rawCode = decrypt(-2116573390635716251L);
        this.prefix = decrypt(-2116573394930683547L);
        this.suffix = decrypt(-2116573399225650843L);
        this.middlePart = decrypt(-2116573403520618139L);
        if (this.codeInput != null) {
            this.codeInput.setText(decrypt(-2116573407815585435L));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        decrypt(-2116573029858463387L);
        int defaultCode = AppUtils.DEFAULT_CODE;
        this.mode = 0;
        this.rawCode = decrypt(-2116573154412514971L);
        this.prefix = decrypt(-2116573158707482267L);
        this.suffix = decrypt(-2116573163002449563L);
        this.middlePart = decrypt(-2116573167297416859L);
        if (this.cameraView != null) {
            // a() is called again only after a stop and when the camera is not disabled, and
            // cameraStopped is cleared either way so a later resume without a stop does nothing.
            if (this.cameraStopped && !this.cameraDisabled) {
                this.cameraView.a();
            }
            this.cameraStopped = false;
            decrypt(-2116573171592384155L);
            this.cameraView.getWidth();
            decrypt(-2116573382045781659L);
            this.cameraView.getHeight();
        }
    }

    @Override
    public final void onClick(View v) {
        // Acts only for the next button, and only when hasInputError reports a valid code.
        if(v.getId() == R.id.qaLoginNextButton &&
                !this.hasInputError()){
            AppUtils.logEvent(this.activity, decrypt(-2116572858059771547L));
            // rawCode gets its own fixed replacement, and the substring calls below rely on the
            // result being at least 14 characters long.
            this.rawCode = this.codeInput.getText().
                    toString().replaceAll(decrypt(-2116572956844019355L),
                    decrypt(-2116572965433953947L));
            // split the code into its fixed-position parts
            this.prefix = this.rawCode.substring(0, 4);
            // Characters 4 to 12, nine in all, form middlePart.
            this.middlePart = this.rawCode.substring(4, 13);
            // A 14-character code gives a one-character suffix at index 13. Codes of 15 or more
            // characters give a two-character suffix at indices 13 and 14.
            if (this.rawCode.length() == 14) {
                this.suffix = this.rawCode.substring(13, 14);
            } else if (this.rawCode.length() == 15) {
                this.suffix = this.rawCode.substring(13, 15);
            } else {
                this.suffix = this.rawCode.substring(13, 15);
                this.rawCode.substring(15, this.rawCode.length());
            }
            // sendRegistro is called only after rawCode and its parts are set, so the activity
            // sees the new values.
            this.activity.sendRegistro(true);
        }
    }
}
