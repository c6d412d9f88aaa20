/*
 * Builds the appointment summary screen in one of two modes, chosen by whether an appointment JSON
 * is stored in the preferences from AppUtils.getEncryptedPrefs: with none it is a new request,
 * with one it is a modification. onCreateView fills the customer and doctor header from stored
 * JSON or from the host activity. It then sets up a ViewPager of two child fragments, its tabs,
 * two selection buttons and two delayed actions. refreshViews later hides the host's overlay or
 * panel and shows the buttons, so it relies on the fields that onCreateView sets.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.BuscarMedico.ActionDispatcher;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.EspecialidadHyperion;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.material.tabs.TabLayout;

import base.AppContext;
import helpers.DialogHelper;
import strings.StringDecryptor;

public class CitaResumenFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public AppContext activity;
    /**
     * Defaults to request mode; onCreateView turns it off when a stored appointment exists.
     */
    public boolean isPedirCita = true;
    public ViewPager viewPager;
    public PagerAdapterPages pagerAdapter;
    public View rootView;
    public LinearLayout leftButtonLayout;
    public ProviderFormFragment infoFragment;
    public OnlineAppointmentFragment detailFragment;
    public LinearLayout rightButtonLayout;
    public ImageView imageView;
    public PolizaVisibilidad poliza;
    public final int initialPage = 1;
    public int currentPage = 0;

    static {
        StringDecryptor.decrypt(-2115611395270823579L);
    }

    /**
     * Call only after onCreateView, because it uses rootView, rightButtonLayout and
     * detailFragment, and the child fragment's filterLayout must already exist.
     */
    public final void refreshViews() {
        // The host must match the mode: a PedirCitaOnlineActivity in request mode or a
        // ModificarCitaOnlineActivity in modify mode, or the cast throws ClassCastException.
        if (this.isPedirCita) {
            ((PedirCitaOnlineActivity) this.activity).overlayLayout.setVisibility(8);
        } else {
            ((ModificarCitaOnlineActivity) this.activity).panel.setVisibility(8);
        }
        SharedPreferences preferences = AppUtils.getEncryptedPrefs(this.activity);
        String filtersJSON = preferences.getString(StringDecryptor.decrypt(-2115611317961412251L), StringDecryptor.decrypt(-2115611390975856283L));
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.leftButtonSeclection);
        this.leftButtonLayout = linearLayout;
        linearLayout.setVisibility(0);
        this.imageView.setVisibility(0);
        this.rightButtonLayout.setVisibility(0);
        // The filter bar shows only when the stored filters JSON is non-empty, so clearing the
        // filters hides it on the next refresh.
        if (AppUtils.isNotEmpty(filtersJSON)) {
            this.detailFragment.filterLayout.setVisibility(0);
        } else {
            this.detailFragment.filterLayout.setVisibility(8);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (AppContext) getActivity();
        this.rootView = inflater.inflate(R.layout.cita_resumen, container, false);
        StringDecryptor.decrypt(-2115610450378018459L);
        int result = AppUtils.DEFAULT_CODE;
        SharedPreferences preferences = AppUtils.getEncryptedPrefs(this.activity);
        String appointmentJSON = preferences.getString(StringDecryptor.decrypt(-2115610592111939227L), null);
        // Any non-empty stored appointment selects modify mode, and the request-mode preference
        // keys are then never read.
        if (AppUtils.isNotEmpty(appointmentJSON)) {
            this.isPedirCita = false;
        }
        View view = this.rootView;
        if (view != null && !this.isPedirCita) {
            ((TextView) view.findViewById(R.id.txtMedicoResumen)).setText(getString(R.string.summary_appointment));
        }
        View view2 = this.rootView;
        TextView customerView;
        TextView medicoView;
        if (view2 != null) {
            customerView = (TextView) view2.findViewById(R.id.nombre_superior);
            medicoView = (TextView) this.rootView.findViewById(R.id.especialidad_superior);
        } else {
            customerView = null;
            medicoView = null;
        }
        // In request mode the header comes from three stored JSON values, and each is used only
        // when non-empty.
        if (this.isPedirCita) {
            String polizaJson = preferences.getString(StringDecryptor.decrypt(-2115591260464139931L), null);
            String providerJSON = preferences.getString(StringDecryptor.decrypt(-2115610772500565659L), null);
            String proSpecialityJSON = preferences.getString(StringDecryptor.decrypt(-2115604665057070747L), null);
            if (AppUtils.isNotEmpty(providerJSON)) {
                // The doctor line first shows the specialty plus the name from the provider JSON.
                DatosProviderDetalle provider = (DatosProviderDetalle) DialogHelper.fromJson(providerJSON, DatosProviderDetalle.class);
                medicoView.setText(AppUtils.toCamelCase(provider.SpecialityName) + StringDecryptor.decrypt(-2115610952889192091L) + AppUtils.toCamelCase(provider.Name));
            }
            if (AppUtils.isNotEmpty(polizaJson)) {
                this.poliza = (PolizaVisibilidad) DialogHelper.fromJson(polizaJson, PolizaVisibilidad.class);
                // The customer name joins NOMBRE, APELLIDO1 and APELLIDO2 through appendLabel and
                // is then camel-cased as a whole.
                StringBuilder value = new StringBuilder();
                DialogHelper.appendLabel(-2115610965774093979L, value, this.poliza.poliza.NOMBRE);
                DialogHelper.appendLabel(-2115610974364028571L, value, this.poliza.poliza.APELLIDO1);
                String fullName = value.append(this.poliza.poliza.APELLIDO2).toString();
                String customerName = AppUtils.toCamelCase(fullName);
                customerView.setText(customerName);
            }
            // This is parsed after the provider, so when both are stored the specialty name alone
            // replaces the specialty-and-name text set above.
            if (AppUtils.isNotEmpty(proSpecialityJSON)) {
                EspecialidadHyperion speciality = (EspecialidadHyperion) DialogHelper.fromJson(proSpecialityJSON, EspecialidadHyperion.class);
                if (speciality != null) {
                    medicoView.setText(AppUtils.toCamelCase(speciality.Name));
                }
            }
        } else {
            // In modify mode the header reads the cita and datosCita already held by the host
            // activity instead of preferences.
            ModificarCitaOnlineActivity modificarCitaOnlineActivity = (ModificarCitaOnlineActivity) this.activity;
            Cita savedCita = modificarCitaOnlineActivity.cita;
            TuotempoDatosCita savedSlot = modificarCitaOnlineActivity.datosCita;
            if (customerView != null) {
                customerView.setText(AppUtils.toCamelCase(savedCita.IdUsuario));
            }
            if (customerView != null) {
                medicoView.setText(AppUtils.toCamelCase(savedSlot.typologyTitle));
            }
        }
        // Any exception during the pager, tab or button setup is printed, and the partly built
        // view is still returned.
        try {
            StringDecryptor.decrypt(-2115611077443243675L);
            this.rightButtonLayout = (LinearLayout) this.rootView.findViewById(R.id.rightButtonSelection);
            TabLayout tabLayout = (TabLayout) this.rootView.findViewById(R.id.tab_layout);
            this.infoFragment = new ProviderFormFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean(StringDecryptor.decrypt(-2116651503205928603L), false);
            OnlineAppointmentFragment onlineFragment = new OnlineAppointmentFragment();
            onlineFragment.setArguments(arguments);
            this.detailFragment = onlineFragment;
            this.viewPager = (ViewPager) this.rootView.findViewById(R.id.viewpager);
            // The pages are child fragments, so they are managed by this fragment's child
            // FragmentManager and live as long as this fragment does.
            PagerAdapterPages pagerAdapterPages = new PagerAdapterPages(this, getChildFragmentManager(), 8);
            this.pagerAdapter = pagerAdapterPages;
            // Alpha 0 leaves the pager laid out but invisible.
            this.viewPager.setAlpha(0.0f);
            this.viewPager.setAdapter(this.pagerAdapter);
            StringDecryptor.decrypt(-2115611124687883931L);
            // Creates one tab per adapter page, so the margin loop below runs once per page.
            tabLayout.setupWithViewPager(this.viewPager);
            AppUtils2.applyTabFont(this.activity, tabLayout);
            StringDecryptor.decrypt(-2115611189112393371L);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                // The TabLayout's first child is the strip that holds the tab views in tab order.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                View tabView = vg.getChildAt(i);
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                // The left margin is converted from 40 dp while the right margin is 40 raw pixels;
                // if dpToPx scales by a density of 2, that gives 80 px left and 40 px right.
                p.setMargins(AppUtils.dpToPx(this.activity, 40.0f), 0, 40, 0);
                tabView.requestLayout();
            }
            StringDecryptor.decrypt(-2115611253536902811L);
            int code = AppUtils.DEFAULT_CODE;
            LinearLayout linearButtonProvider = (LinearLayout) this.rootView.findViewById(R.id.rightButtonSelection);
            // Click sounds are turned off on both selection buttons, which dispatch actions 12 and
            // 13.
            linearButtonProvider.setSoundEffectsEnabled(false);
            linearButtonProvider.setOnClickListener(new ActionDispatcher(12));
            LinearLayout linearButtonOnline = (LinearLayout) this.rootView.findViewById(R.id.leftButtonSeclection);
            this.leftButtonLayout = linearButtonOnline;
            linearButtonOnline.setSoundEffectsEnabled(false);
            this.leftButtonLayout.setOnClickListener(new ActionDispatcher(13));
            tabLayout.addOnTabSelectedListener(new CitaTabListener(this));
            // Both Handlers use the looper of the thread running onCreateView, so the 100 ms
            // action below runs before this 1000 ms one.
            new Handler().postDelayed(new DeferredActionRunnable(14, this), 1000L);
            // Reset each time the view is created, so a recreated view starts from page 0.
            this.currentPage = 0;
            Handler handler = new Handler();
            handler.postDelayed(new DeferredAction(this, 19, handler), 100L);
        } catch (Exception error) {
            error.printStackTrace();
        }
        return this.rootView;
    }
}
