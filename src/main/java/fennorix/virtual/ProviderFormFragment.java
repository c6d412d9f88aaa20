/*
 * Prepares the provider form for an online appointment flow. In onCreateView it works out whether
 * the host is a new-booking screen or a modify screen, reads the stored provider, and, when
 * editing, reads the stored specialty name from the encrypted preferences. It then starts
 * SearchDoctorTask3 in mode 4 with itself as owner. Public fields such as provider, specialtyName,
 * isPedirCita and progressDialog hold what was read, and the returned view has its error text
 * hidden.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.BuscarMedico.SearchDoctorTask3;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.EspecialidadHyperion;
import fennorix.virtual.Utils.AppUtils;
import base.AppContext;
import helpers.DialogHelper;
import strings.StringDecryptor;

import java.util.List;

/**
 * Fragment de proveedores usado al pedir o modificar una cita online. Lee
 * de las preferencias el proveedor y la especialidad guardados y lanza la
 * tarea de búsqueda.
 */
public class ProviderFormFragment extends Fragment {
    public final static int DEFAULT_MODE = 0;
    public AppContext activity;
    public Dialog progressDialog;
    public View rootView;
    public EspecialidadHyperion specialty;
    public DatosProvider provider;
    public DatosProviderDetalle providerDetail;
    public List places;
    public List services;
    /**
     * Starts as a decrypted default and is replaced only while editing, and only when a stored
     * specialty JSON is present.
     */
    public String specialtyName = StringDecryptor.decrypt(-2116687353297948315L);
    public LinearLayout container;
    /**
     * Defaults to true. It is first set from the host's type and then forced to false when a
     * stored appointment string is found.
     */
    public boolean isPedirCita = true;
    public List pendingList = null;
    /**
     * Copied from the host activity: fromHistory for PedirCitaOnlineActivity, startedFromSearch
     * for ModificarCitaOnlineActivity.
     */
    public boolean isEditing;
    public EditText searchEditText;
    public ImageView iconView;
    public SearchResultsAdapter adapter;

    static {
        StringDecryptor.decrypt(-2116687752729906843L);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() must return an AppContext. The casts below also need it to be either
        // PedirCitaOnlineActivity or ModificarCitaOnlineActivity.
        activity = (AppContext) getActivity();
        // Inflated with attachToRoot set to false, because the fragment manager adds the returned
        // view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_provider_form, container, false);
        StringDecryptor.decrypt(-2116687357592915611L);
        final int DEFAULT_CODE = AppUtils.DEFAULT_CODE;

        // Si la actividad no es ModificarCitaOnlineActivity, estamos pidiendo cita
        try {
            ((ModificarCitaOnlineActivity) activity).getClass();
            // Reached only when the cast succeeds, that is, when the host is a
            // ModificarCitaOnlineActivity. Any other host throws ClassCastException, lands in the
            // catch and keeps the new-booking path.
            isPedirCita = false;
        } catch (Exception e) {
            e.printStackTrace();
            isPedirCita = true;
        }

        if (isPedirCita) {
            // This cast throws if the host is neither activity type, since the check above only
            // ruled out ModificarCitaOnlineActivity.
            isEditing = ((PedirCitaOnlineActivity) activity).fromHistory;
        } else {
            isEditing = ((ModificarCitaOnlineActivity) activity).startedFromSearch;
        }

        SharedPreferences DataText2 = AppUtils.getEncryptedPrefs(activity);
        String cita;
        // Read early so that the override near the end of the method can use it; the value is null
        // when the key is absent.
        cita = DataText2.getString(StringDecryptor.decrypt(-2116687460672130715L), null);
        String providerStr;
        providerStr = AppUtils.getBookingProvider(activity);
        // The provider is parsed only from a non-empty stored string. Otherwise provider stays
        // null, which is why the dialog check below tests it first.
        if (AppUtils.isNotEmpty(providerStr)) {
            provider = (DatosProvider) DialogHelper.fromJson(providerStr, DatosProvider.class);
        }

        try {
            if (provider != null) {
                // Only providers with type id 1 get a wait dialog, kept in progressDialog. Any
                // exception while showing it is printed and ignored.
                if (provider.ProviderTypeId == 1) {
                    progressDialog = AppUtils.showWaitDialog(activity, getString(R.string.wait));
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // The specialty is read back only when editing; otherwise specialtyName keeps its
        // decrypted default.
        if (isEditing) {
            String DataText;
            DataText = DataText2.getString(StringDecryptor.decrypt(-2115604665057070747L), null);
            if (AppUtils.isNotEmpty(DataText)) {
                // String.valueOf turns a null Name into the text "null" instead of failing.
                specialtyName = String.valueOf(((EspecialidadHyperion) DialogHelper.fromJson(DataText, EspecialidadHyperion.class)).Name);
            }
        }

        // A stored appointment overrides the host check, so isPedirCita ends false even under
        // PedirCitaOnlineActivity. isEditing is not recomputed and still holds the host's flag.
        if (AppUtils.isNotEmpty(cita)) {
            isPedirCita = false;
        }

        TextView errorText = (TextView) rootView.findViewById(R.id.fpf_error_text);
        errorText.setVisibility(View.GONE);
        // Started last, after isPedirCita, isEditing, provider and specialtyName are final. The
        // empty argument array means the task gets its input only through this fragment.
        new SearchDoctorTask3(4, this).execute(new String[0]);
        return rootView;
    }
}
