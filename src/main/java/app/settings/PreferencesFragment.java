/*
 * Settings screen with two per-user switches and buttons that open the password and contact
 * editors. onAttach loads the context, the shared user and the encrypted preferences, and
 * onCreateView reads each switch's stored state under keys built from a stored user id. A change
 * to either switch opens a confirmation dialog whose buttons are DialogActionListener or
 * ActionClickListener objects that hold this fragment. Those objects read and write its public
 * preferences, user, activity and firstSwitch fields, and they call persistSetting. The two
 * buttons add a child fragment over this one in the settings container.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import fennorix.virtual.R;
import fennorix.virtual.Ajustes.AjustesActivity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.AppointmentTask;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;

import app.ui.ActionClickListener;
import strings.StringDecryptor;
import text.DialogHelper;
import androidx.biometric.BiometricManager;

public class PreferencesFragment extends Fragment implements Switch.OnCheckedChangeListener, View.OnClickListener {

    public View view;
    /**
     * Holds the latest value from the second switch. It is set before the user confirms, and
     * starts as true.
     */
    public boolean secondSwitchChecked =  true;
    public Switch firstSwitch;
    public Switch secondSwitch;
    /**
     * Set in onAttach. onCreateView, persistSetting and DialogActionListener all read and write
     * through it.
     */
    public SharedPreferences preferences;
    public Context context;
    public DatosUsuario user;
    /**
     * Set in onCreateView. DialogActionListener passes it to the permission request.
     */
    public AjustesActivity activity;

    static {
        StringDecryptor.decrypt(-2116161932768759451L);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        int code = AppUtils.DEFAULT_CODE;
        user = User.getInstance().usuario;
        preferences = AppUtils.getEncryptedPrefs(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_preferences, container, false);
        activity = (AjustesActivity) getActivity();
        // The stored user id is the base of every per-user switch key. A decoded default is used
        // when none is stored.
        String userId = preferences.getString(StringDecryptor.decrypt(-2116159768105242267L), StringDecryptor.decrypt(-2116159793875046043L));
        // The first switch defaults to off and the second to on when no value is stored for this
        // user.
        boolean firstCheck = preferences.getBoolean(a2_2.l(userId).append(StringDecryptor.decrypt(-2116159798170013339L)).toString(), false);
        firstSwitch = view.findViewById(R.id.first_switch);
        firstSwitch.setChecked(firstCheck);
        // The listener is attached after setChecked, so restoring the saved state does not open a
        // confirmation dialog.
        firstSwitch.setOnCheckedChangeListener(this);

        boolean secondCheck = preferences.getBoolean(a2_2.l(userId).append(StringDecryptor.decrypt(-2116161881229151899L)).toString(), true);
        secondSwitch = view.findViewById(R.id.second_switch);
        secondSwitch.setChecked(secondCheck);
        secondSwitch.setOnCheckedChangeListener(this);

        view.findViewById(R.id.change_password_button).setOnClickListener(this);
        view.findViewById(R.id.change_contact_button).setOnClickListener(this);


        RelativeLayout phoneNotificationsLayout = view.findViewById(R.id.notifications_config);
        // The section starts hidden. Only a result of 0 from canAuthenticate makes it visible; 1,
        // 12 and any other result keep it hidden.
        phoneNotificationsLayout.setVisibility(View.GONE);

        switch (BiometricManager.from(context).canAuthenticate(32783)) {
            case 0:
                StringDecryptor.decrypt(-2116160515429551771L);
                StringDecryptor.decrypt(-2116160605623864987L);
                int key0 = AppUtils.DEFAULT_CODE;
                phoneNotificationsLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                StringDecryptor.decrypt(-2116161069480332955L);
                StringDecryptor.decrypt(-2116161159674646171L);
                int key1 = AppUtils.DEFAULT_CODE;
                phoneNotificationsLayout.setVisibility(View.GONE);
                break;
            case 12:
                StringDecryptor.decrypt(-2116160773127589531L);
                StringDecryptor.decrypt(-2116160863321902747L);
                int key12 = AppUtils.DEFAULT_CODE;
                phoneNotificationsLayout.setVisibility(View.GONE);
                break;
            default:
                phoneNotificationsLayout.setVisibility(View.GONE);
                break;
        }
        // For a test package, the subscriptions section and both navigation buttons are hidden, so
        // onClick cannot be reached from them.
        if(AppUtils2.isTestPackage(context)){
            view.findViewById(R.id.subscriptions_config).setVisibility(View.GONE);
            view.findViewById(R.id.change_password_button).setVisibility(View.GONE);
            view.findViewById(R.id.change_contact_button).setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        if(compoundButton.getId() == R.id.first_switch){
            String confirmSwitchTitle = getString(R.string.settings_switch_confirm_title);
            String confirmSwitchDesc = getString(R.string.settings_switch_confirm_desc_activation);

            if (!b){
                confirmSwitchTitle = getString(R.string.settings_switch_confirm_title_disabling);
                confirmSwitchDesc = getString(R.string.settings_switch_confirm_desc_desactivation);
            }

            Dialog dialog = new Dialog(context);
            DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.dialog_general_action, false);
            dialog.setCanceledOnTouchOutside(false);
            ((TextView)dialog.findViewById(R.id.tv_title)).setText(getString(R.string.settings_switch_title));
            ((TextView)dialog.findViewById(R.id.tv_description)).setText(confirmSwitchDesc);
            // On the first switch, the close icon is listener type 0, which stores the new value.
            // The affirmative button is type 1, which puts the switch back.
            dialog.findViewById(R.id.iv_close).setOnClickListener(new DialogActionListener(this, dialog, b, 0));
            dialog.findViewById(R.id.btn_affirmative_action).setOnClickListener(new DialogActionListener(this, dialog, b, 1));
            dialog.show();

        } else if (compoundButton.getId() == R.id.second_switch){
            secondSwitchChecked = b;
            String confirmSwitchTitle = getString(R.string.settings_switch_confirm_title);
            String confirmSwitchDesc = getString(R.string.settings_switch_notifications_desc);

            if (!b){
                confirmSwitchTitle = getString(R.string.settings_switch_confirm_title_disabling);
                confirmSwitchDesc = getString(R.string.settings_switch_notifications_disable_desc);
            }

            Dialog dialog = new Dialog(context);
            DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.dialog_general_action, false);
            dialog.setCanceledOnTouchOutside(false);
            ((TextView)dialog.findViewById(R.id.tv_title)).setText(getString(R.string.settings_notifications));
            ((TextView)dialog.findViewById(R.id.tv_description)).setText(confirmSwitchDesc);
            // The close icon here is type 2, which falls into the default branch of
            // DialogActionListener (permission request or persistSetting). The affirmative button
            // goes to ActionClickListener instead.
            dialog.findViewById(R.id.iv_close).setOnClickListener(new DialogActionListener(this, dialog, b, 2));
            dialog.findViewById(R.id.btn_affirmative_action).setOnClickListener(new ActionClickListener(this, 14, dialog));
            dialog.show();
        }
    }

    /**
     * Guarda el nuevo valor del switch y lo pasa a OnlineAppointmentTask.
     */
    public final void persistSetting(boolean b){
        // The key is built the same way onCreateView builds the second switch's key, so the saved
        // value is what the switch shows next time.
        String userId = preferences.getString(StringDecryptor.decrypt(-2116159768105242267L), StringDecryptor.decrypt(-2116159793875046043L));
        SharedPreferences.Editor editor = preferences.edit();
        String key = a2_2.l(userId).append(StringDecryptor.decrypt(-2116161881229151899L)).toString();
        editor.putBoolean(key, b);
        editor.apply();
        AppointmentTask asyncTask = new AppointmentTask(this, user.IdUsuario, b);
        // Running on THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public void onClick(View v) {

        FragmentManager manager;
        androidx.fragment.app.FragmentTransaction transaction;

        // Both cases set the activity title, then add a new fragment to frame_settings on top of
        // this one, with slide animations and a back-stack entry so Back removes it.
        switch (v.getId()) { // Cambio contraseña
            case R.id.change_password_button:
                ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();

                ((AjustesActivity) context).updateTitle(StringDecryptor.decrypt(-2116161357243141787L));

                manager = getParentFragmentManager();
                transaction = manager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_out_rev, R.anim.slide_in_rev);
                transaction.add(R.id.frame_settings, changePasswordFragment, StringDecryptor.decrypt(-2116161421667651227L));
                transaction.addToBackStack(StringDecryptor.decrypt(-2116161486092160667L));

                // commitAllowingStateLoss commits even after the activity has saved its state. The
                // trade-off is that the transaction can be lost if that state is restored.
                transaction.commitAllowingStateLoss();
                break;

            case R.id.change_contact_button: // Cambio contacto
                ContactEditFragment contactEditFragment = new ContactEditFragment();

                ((AjustesActivity) context).updateTitle(StringDecryptor.decrypt(-2116161550516670107L));

                // Animate the replacing of fragments
                manager = getParentFragmentManager();
                transaction = manager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_out_rev, R.anim.slide_in_rev);
                transaction.add(R.id.frame_settings, contactEditFragment, StringDecryptor.decrypt(-2116161645005950619L));
                transaction.addToBackStack(StringDecryptor.decrypt(-2116161739495231131L));

                transaction.commitAllowingStateLoss();
                break;
        }
    }

}
