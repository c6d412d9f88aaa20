/*
 * Applies a tapped suggestion to DoctorSearchFragment. The item is stored as the place, service or
 * center, and its text is written into the matching input. searchPending is set first so
 * SearchTextWatcher treats that write as a selection and starts no new lookup. Picking a place
 * also calls resolvePlaceDetails, and a service of Type -1 starts SearchDoctorTask3. Most paths
 * end by closing the keyboard and setting state 0.
 */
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

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        DoctorSearchFragment fragment = owner;
        switch (this.kind) {
            case 0:
                StringDecryptor.decrypt(-2116213725779381915L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                // getItemAtPosition is cast to DatosLugar. A null item leaves place null and skips
                // straight to the shared closing steps.
                fragment.place = (DatosLugar) adapterView.getItemAtPosition(i);
                if (fragment.place != null) {
                    TextView textView = fragment.firstSearchField;
                    Resources resources = fragment.getResources();

                    textView.setTextColor(resources.getColor(2131099905));
                    StringDecryptor.decrypt(-2116213854628400795L);
                    String address = fragment.place.address;
                    fragment.clearFirstIcon.setVisibility(View.VISIBLE);
                    // resolvePlaceDetails runs before the address is written into the field.
                    fragment.resolvePlaceDetails();
                    // Must be set before setText. The resulting text change then resets the flag
                    // in SearchTextWatcher.afterTextChanged and schedules no lookup; set
                    // afterwards, the fill would start a new search.
                    fragment.searchPending = true;
                    fragment.firstResults.setAdapter(null);
                    fragment.firstSearchField.setText(fragment.place.address);
                    // A place with provinceId 31 hides the results, shows termsPanel and leaves by
                    // break, skipping showState(0) for that choice.
                    if (fragment.place.provinceId == 31) {
                        StringDecryptor.decrypt(-2116213944822714011L);
                        fragment.firstResults.setVisibility(View.GONE);
                        fragment.termsPanel.setVisibility(View.VISIBLE);
                        fragment.clearSearchFocus();
                        AppUtils.hideKeyboardFocus(fragment.activity);
                        AppUtils2.hideKeyboard(fragment.activity, fragment.root);
                        break;
                    }
                }
                fragment.showState(0);
                fragment.clearSearchFocus();
                AppUtils.hideKeyboardFocus(fragment.activity);
                AppUtils2.hideKeyboard(fragment.activity, fragment.root);
                break;
            case 1:
                fragment.service = (DatosServicio) adapterView.getItemAtPosition(i);
                if (fragment.service != null) {
                    TextView textView = fragment.secondSearchField;
                    Resources resources = fragment.getResources();

                    textView.setTextColor(resources.getColor(2131099905));
                    StringDecryptor.decrypt(-2116214387204345499L);
                    String serviceName = fragment.service.Name;
                    int specialtyDefaultCode = AppUtils.DEFAULT_CODE;
                    fragment.clearSecondIcon.setVisibility(View.VISIBLE);
                    fragment.searchPending = true;
                    fragment.secondResults.setAdapter(null);
                    fragment.secondSearchField.setText(fragment.service.Name);
                    // Only a service of Type -1 starts SearchDoctorTask3. Other types just fill
                    // the field before the shared closing steps.
                    if (fragment.service.Type == -1) {
                        new SearchDoctorTask3(0, fragment).execute(new String[0]);
                    }
                }
                fragment.showState(0);
                fragment.clearSearchFocus();
                AppUtils.hideKeyboardFocus(fragment.activity);
                AppUtils2.hideKeyboard(fragment.activity, fragment.root);
                break;
            default:
                // Picking a center starts no task; ButtonClickListener's case 1 later uses
                // searchCenter.
                fragment.searchCenter = (DatosBusquedaCentro) adapterView.getItemAtPosition(i);
                if (fragment.searchCenter != null) {
                    TextView textView = fragment.thirdSearchField;
                    Resources resources = fragment.getResources();

                    textView.setTextColor(resources.getColor(2131099905));
                    StringDecryptor.decrypt(-2116215018564538011L);
                    String centerName = fragment.searchCenter.Name;
                    int centerDefaultCode = AppUtils.DEFAULT_CODE;
                    fragment.clearThirdIcon.setVisibility(View.VISIBLE);
                    fragment.searchPending = true;
                    fragment.thirdResults.setAdapter(null);
                    fragment.thirdSearchField.setText(fragment.searchCenter.Name);

                }
                fragment.showState(0);
                fragment.clearSearchFocus();
                AppUtils.hideKeyboardFocus(fragment.activity);
                AppUtils2.hideKeyboard(fragment.activity, fragment.root);
                break;
        }
    }
}
