/*
 * Hosts an online-appointment screen that shows either a CitaResumenFragment (modo 3, the default)
 * or an OnlineAppointmentFragment (modo 4) in DataFrame. onCreate loads a stored Cita from
 * encrypted preferences and parses its Notas text as JSON into a TuotempoDatosCita. It then reads
 * the mode and several flags from the launching Intent and adds the matching fragment. onResume
 * checks preference flags to close the screen, or on a timeout either relaunches the screen in
 * mode 3 or returns the summary fragment's pager to its initial page. Both fragments are kept in
 * fields so that back presses and onResume can act on them.
 */
package fennorix.virtual;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;
import helpers.Helpers;
import strings.StringDecryptor;

public class ModificarCitaOnlineActivity extends SessionTimeoutActivity {

    public ModificarCitaOnlineActivity activity;
    public CitaResumenFragment mainFragment;
    public OnlineAppointmentFragment secondFragment;
    public RelativeLayout panel;
    public int modo;
    public Cita cita;
    public TuotempoDatosCita datosCita;
    public boolean startedFromSearch;
    public boolean goToPage;
    public boolean extraFlag;
    public String extraString;

    static {
        StringDecryptor.decrypt(-2116625729107185307L);
        StringDecryptor.decrypt(-2116625832186400411L);
        StringDecryptor.decrypt(-2116625909495811739L);
    }

    /**
     * Defaults are no appointment loaded, summary mode 3 and every flag off; onCreate overwrites
     * them from preferences and the Intent.
     */
    public ModificarCitaOnlineActivity() {
        cita = null;
        datosCita = null;
        modo = 3;
        startedFromSearch = false;
        goToPage = false;
        extraFlag = false;
        extraString = null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Each fragment refresh has its own try, so a failure in one does not skip the other;
        // either fragment may be null, depending on modo.
        if (panel.isShown()) {
            try {
                if (mainFragment != null)
                    mainFragment.refreshViews();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (secondFragment != null)
                    secondFragment.updateFilterVisibility();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.modificar_cita_online);

        activity = this;

        if (getString(R.string.isTablet).equals(StringDecryptor.decrypt(-2116623594508439195L)))
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        ImageView btnAtras = findViewById(R.id.imgavw_atras_citas);
        btnAtras.setOnClickListener(new ClickDispatcher(19, this));

        // The panel starts hidden, so back presses refresh no fragment until it is shown.
        panel = findViewById(R.id.rlyt_panel);
        panel.setVisibility(View.GONE);

        SharedPreferences prefs = AppUtils.getEncryptedPrefs(activity);
        // An empty stored value means there is no saved appointment, and cita and datosCita stay
        // null.
        String json = prefs.getString(StringDecryptor.decrypt(-2116286765993217691L), StringDecryptor.decrypt(-2116623719062490779L));
        if (AppUtils.isNotEmpty(json)) {
            cita = (Cita) Helpers.parseJson(json, Cita.class);
            if (cita != null) {
                Gson gson = new Gson();
                // The appointment's Notas field holds a JSON document of its own, which is parsed
                // into the extra appointment details.
                datosCita = gson.fromJson(cita.Notas, TuotempoDatosCita.class);
            }
        }

        startedFromSearch = getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116623723357458075L), false);
        // The mode is looked up under five extra keys in turn, because each getIntExtra default is
        // the next lookup; the first key present wins, and 3 is used if none is set. For example,
        // an intent carrying only the second key with value 4 gives modo 4, which is the key the
        // timeout relaunch in onResume sets.
        modo = getIntent().getIntExtra(StringDecryptor.decrypt(-2116286864777465499L), getIntent().getIntExtra(StringDecryptor.decrypt(-2116625265250717339L), getIntent().getIntExtra(StringDecryptor.decrypt(-2116687202974092955L), getIntent().getIntExtra(StringDecryptor.decrypt(-2116641521701932699L), getIntent().getIntExtra(StringDecryptor.decrypt(-2116681825675038363L), 3)))));
        goToPage = getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116623826436673179L), false);
        extraFlag = getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116623899451117211L), false);
        extraString = getIntent().getStringExtra(StringDecryptor.decrypt(-2116623955285692059L));

        // Modes other than 3 and 4 add no fragment and leave both fragment fields null;
        // commitAllowingStateLoss lets the transaction go ahead even if the activity state has
        // already been saved.
        switch (modo) {
            case 3:
                StringDecryptor.decrypt(-2116624273113271963L);
                mainFragment = new CitaResumenFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.DataFrame, mainFragment, StringDecryptor.decrypt(-2116624397667323547L));
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 4:
                StringDecryptor.decrypt(-2116624500746538651L);
                secondFragment = new OnlineAppointmentFragment();
                FragmentManager fragmentManager2 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.add(R.id.DataFrame, secondFragment, StringDecryptor.decrypt(-2116624599530786459L));
                fragmentTransaction2.commitAllowingStateLoss();
                break;
        }

        TextView lblCabecera = findViewById(R.id.txtvw_atras_cita);
        lblCabecera.setText(getString(R.string.mis_citas_online));
        // The header keeps the online-appointments title unless the screen was opened from a
        // search, and the logged event follows the same split.
        if (startedFromSearch)
            lblCabecera.setText(getString(R.string.togo));

        if (!startedFromSearch)
            AppUtils.logEvent(activity, StringDecryptor.decrypt(-2116624002530332315L));
        else
            AppUtils.logEvent(activity, StringDecryptor.decrypt(-2116624139969285787L));
    }

    @Override
    public final void onResume() {
        super.onResume();

        SharedPreferences prefs = AppUtils.getEncryptedPrefs(activity);

        // When this flag is set the screen closes at once, before any timeout handling.
        if (prefs.getBoolean(StringDecryptor.decrypt(-2116624676840197787L), false)) {
            finish();
            return;
        }

        boolean timeout = prefs.getBoolean(StringDecryptor.decrypt(-2116624754149609115L), false);
        boolean was_updating = prefs.getBoolean(StringDecryptor.decrypt(-2116624814279151259L), false);
        StringDecryptor.decrypt(-2116624882998627995L);
        StringDecryptor.decrypt(-2116624925948300955L);
        StringDecryptor.decrypt(-2116625003257712283L);
        SharedPreferences.Editor editor = prefs.edit();

        // On timeout in mode 4 without was_updating, the screen relaunches itself in mode 3,
        // passing the same startedFromSearch and a third extra set to true, and writes two
        // preference flags; in mode 4 it then finishes whether or not it relaunched.
        if (timeout) {
            if (modo == 4) {
                if (!was_updating) {
                    StringDecryptor.decrypt(-2116625071977189019L);
                    Intent intent = new Intent(activity, ModificarCitaOnlineActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(-2116625265250717339L), 3);
                    intent.putExtra(StringDecryptor.decrypt(-2116625329675226779L), startedFromSearch);
                    intent.putExtra(StringDecryptor.decrypt(-2116625398394703515L), true);
                    startActivity(intent);
                    editor.putBoolean(StringDecryptor.decrypt(-2116625471409147547L), true);
                    Helpers.putBoolean(-2116625540128624283L, editor, false);
                }
                finish();
            }

            // Mode 3 with was_updating sets two flags and moves the summary pager back to
            // initialPage; this relies on mainFragment, which onCreate creates only in mode 3.
            if (modo == 3 && was_updating) {
                editor.putBoolean(StringDecryptor.decrypt(-2116625600258166427L), true);
                Helpers.putBoolean(-2116625668977643163L, editor, false);
                mainFragment.viewPager.setCurrentItem(mainFragment.initialPage);
            }
            // Every timeout path returns here, so goToPage is not acted on during a timeout.
            return;
        }

        // goToPage comes from the launching intent, so while it is true every resume resets the
        // summary pager; the try covers modes in which mainFragment is null.
        if (goToPage) {
            try {
                mainFragment.viewPager.setCurrentItem(mainFragment.initialPage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
