package fennorix.virtual.BuscarMedico;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

/**
 * {@link AdapterView.OnItemClickListener} for the result lists of {@link DoctorSearchFragment}:
 * kind 0 picks a place, kind 1 a service and any other kind a center.
 */
public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final DoctorSearchFragment owner;

    public SearchItemClickListener(DoctorSearchFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Stores the picked item and writes its text into the matching input. It then leaves list mode
     * and hides the keyboard.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        DoctorSearchFragment fragment = owner;
        switch (this.kind) {
            case 0:
                int requestCode = DoctorSearchFragment.REQUEST_CODE;
                StringDecryptor.decrypt(-2116213725779381915L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                // getItemAtPosition may give null. The selection is then cleared and only the mode
                // reset below runs.
                fragment.selectedPlace = (DatosLugar) adapterView.getItemAtPosition(i);
                if (fragment.selectedPlace != null) {
                    TextView textView = fragment.addressInput;
                    Resources resources = fragment.getResources();

                    textView.setTextColor(resources.getColor(2131099905));
                    StringDecryptor.decrypt(-2116213854628400795L);
                    String address = fragment.selectedPlace.address;
                    fragment.addressClear.setVisibility(View.VISIBLE);
                    fragment.hideResults();
                    // This must be set before setText. SearchTextWatcher consumes it on the change
                    // that setText causes.
                    fragment.ignoreTextChange = true;
                    fragment.addressResults.setAdapter(null);
                    fragment.addressInput.setText(fragment.selectedPlace.address);
                    // A place whose provinceId is 31 shows the map container and returns without
                    // setMode(0).
                    if (fragment.selectedPlace.provinceId == 31) {
                        StringDecryptor.decrypt(-2116213944822714011L);
                        int provinceId = fragment.selectedPlace.provinceId;
                        fragment.addressResults.setVisibility(View.GONE);
                        fragment.mapContainer.setVisibility(View.VISIBLE);
                        fragment.updateSearchState();
                        AppUtils.hideKeyboardFocus(fragment.activity);
                        AppUtils2.hideKeyboard(fragment.activity, fragment.rootView);
                        break;
                    }
                }
                fragment.setMode(0);
                fragment.updateSearchState();
                AppUtils.hideKeyboardFocus(fragment.activity);
                AppUtils2.hideKeyboard(fragment.activity, fragment.rootView);
                break;
            case 1:
                fragment.selectedService = (DatosServicio) adapterView.getItemAtPosition(i);
                if (fragment.selectedService != null) {
                    TextView textView = fragment.specialtyInput;
                    Resources resources = fragment.getResources();

                    textView.setTextColor(resources.getColor(2131099905));
                    int specialtyRequestCode = DoctorSearchFragment.REQUEST_CODE;
                    StringDecryptor.decrypt(-2116214387204345499L);
                    String serviceName = fragment.selectedService.Name;
                    int specialtyDefaultCode = AppUtils.DEFAULT_CODE;
                    fragment.specialtyClear.setVisibility(View.VISIBLE);
                    fragment.ignoreTextChange = true;
                    fragment.specialtyResults.setAdapter(null);
                    fragment.specialtyInput.setText(fragment.selectedService.Name);
                    // A service whose Type is -1 starts SearchDoctorTask3 immediately, with no
                    // press of the search button.
                    if (fragment.selectedService.Type == -1) {
                        new SearchDoctorTask3(0, fragment).execute(new String[0]);
                    }
                }
                // The mode reset and keyboard hiding run whether or not an item was found.
                fragment.setMode(0);
                fragment.updateSearchState();
                AppUtils.hideKeyboardFocus(fragment.activity);
                AppUtils2.hideKeyboard(fragment.activity, fragment.rootView);
                break;
            default:
                // Unlike a place, a picked center triggers no follow-up task.
                fragment.selectedCenter = (DatosBusquedaCentro) adapterView.getItemAtPosition(i);
                if (fragment.selectedCenter != null) {
                    TextView textView = fragment.centerInput;
                    Resources resources = fragment.getResources();

                    textView.setTextColor(resources.getColor(2131099905));
                    int centerRequestCode = DoctorSearchFragment.REQUEST_CODE;
                    StringDecryptor.decrypt(-2116215018564538011L);
                    String centerName = fragment.selectedCenter.Name;
                    int centerDefaultCode = AppUtils.DEFAULT_CODE;
                    fragment.centerClear.setVisibility(View.VISIBLE);
                    fragment.ignoreTextChange = true;
                    fragment.centerResults.setAdapter(null);
                    fragment.centerInput.setText(fragment.selectedCenter.Name);

                }
                fragment.setMode(0);
                fragment.updateSearchState();
                AppUtils.hideKeyboardFocus(fragment.activity);
                AppUtils2.hideKeyboard(fragment.activity, fragment.rootView);
                break;
        }
    }
}
