/*
 * Item-click handler for the three result lists of CitaOnlineFragment, chosen by type: 0 for
 * places, 1 for services, any other value for centres. Each branch stores the picked item in the
 * fragment. For a non-null item it turns the matching box's text black, shows its clear icon, sets
 * owner.initialized, empties the list and writes the item's text into the box. Every branch ends
 * by clearing focus and hiding the keyboard, and all but the province-31 case also return to step
 * 0.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.AdapterView;

import fennorix.virtual.BuscarMedico.SearchDoctorTask3;
import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

/**
 * Listener de selección de las listas de resultados de CitaOnlineFragment
 * (lugar, servicio y centro). Tras seleccionar el elemento vuelca el texto
 * en el EditText correspondiente, vuelve al paso 0, quita el foco y oculta
 * el teclado.
 */
public final class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final int type;
    public final CitaOnlineFragment owner;

    public SearchItemClickListener(CitaOnlineFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView parent, View view, int position, long id) {
        final CitaOnlineFragment owner = this.owner;
        switch(type){
            case 0: {
                int STEP_PROVINCIA = CitaOnlineFragment.DEFAULT_STEP;
                StringDecryptor.decrypt(-2115592441580146331L);
                final int DEFAULT_CODE = AppUtils.DEFAULT_CODE;
                // A null item skips the box update, but the code still falls through to
                // showStep(0), drops focus and hides the keyboard.
                owner.placeData = (DatosLugar)parent.getItemAtPosition(position);
                if (owner.placeData != null) {
                    //Cuando seleccionamos un elemento mostramos la dirección en la cajita
                    owner.searchProvinceEdit.setTextColor(owner.getResources().getColor(R.color.black_text));

                    StringDecryptor.decrypt(-2115592570429165211L);
                    String selectedPCity = owner.placeData.address;

                    owner.clearProvinceIcon.setVisibility(View.VISIBLE);

                    owner.lookupPlaceAddress();
                    // Set just before setText so that the SearchTextWatcher2 branch for
                    // searchProvinceEdit treats this programmatic change as consumed instead of
                    // scheduling a search and jumping to step 3. Setting it after setText would
                    // trigger that search.
                    owner.initialized = true;
                    // Removing the adapter empties the result list, so the old suggestions
                    // disappear once one is chosen.
                    owner.provinceListView.setAdapter(null);
                    owner.searchProvinceEdit.setText(owner.placeData.address);

                    // La provincia 31 muestra su propia sección en lugar de la lista
                    if (owner.placeData.provinceId==31){
                        StringDecryptor.decrypt(-2115592660623478427L);
                        int currentProvinceId = owner.placeData.provinceId;
                        // For province 31 the list is hidden and sectionLayout1 is shown. The
                        // early return skips showStep(0) and leaves the current step, but focus
                        // and keyboard are still handled before returning.
                        owner.provinceListView.setVisibility(View.GONE);
                        owner.sectionLayout1.setVisibility(View.VISIBLE);
                        owner.clearSearchFocus();
                        AppUtils2.hideKeyboard(owner.activity, owner.rootView);
                        return;
                    } else {
                        owner.showStep(0);
                    }
                } else {
                    owner.showStep(0);
                }
                owner.clearSearchFocus();
                AppUtils2.hideKeyboard(owner.activity, owner.rootView);
                break;
            }
            case 1: {
                // A null service skips the box update, but the step reset, focus clearing and
                // keyboard hiding below still run.
                owner.servicioData = (DatosServicio) parent.getItemAtPosition(position);
                if (owner.servicioData != null){
                    //Cuando seleccionamos un elemento mostramos la dirección en la cajita
                    owner.searchAddressEdit.setTextColor(owner.getResources().getColor(R.color.black_text));
                    int STEP_POBLACION = CitaOnlineFragment.DEFAULT_STEP;

                    StringDecryptor.decrypt(-2115593231854128795L);
                    String selectedAddress = owner.servicioData.Name;
                    final int DEFAULT_CODE = AppUtils.DEFAULT_CODE;

                    owner.clearAddressIcon.setVisibility(View.VISIBLE);

                    owner.initialized = true;
                    owner.addressListView.setAdapter(null);
                    owner.searchAddressEdit.setText(owner.servicioData.Name);

                    // A service of Type -1 immediately starts SearchDoctorTask3 in mode 5 with the
                    // fragment as owner; other types only fill the box.
                    if (owner.servicioData.Type==-1){
                        new SearchDoctorTask3(5,owner).execute(new String[0]);
                    }
                }
                owner.showStep(0);
                owner.clearSearchFocus();
                AppUtils2.hideKeyboard(owner.activity, owner.rootView);
                break;
            }
            default: {
                // Every type other than 0 and 1 lands here and is handled as a centre selection.
                owner.busquedaCentroData = (DatosBusquedaCentro) parent.getItemAtPosition(position);
                if (owner.busquedaCentroData != null){
                    //Cuando seleccionamos un elemento mostramos la dirección en la cajita
                    owner.searchCenterEdit.setTextColor(owner.getResources().getColor(R.color.black_text));
                    int STEP_CENTRO = CitaOnlineFragment.DEFAULT_STEP;

                    StringDecryptor.decrypt(-2115593983473405595L);
                    String selectedAddress = owner.busquedaCentroData.Name;
                    final int DEFAULT_CODE = AppUtils.DEFAULT_CODE;

                    owner.clearCenterIcon.setVisibility(View.VISIBLE);

                    owner.initialized = true;
                    owner.centerListView.setAdapter(null);
                    owner.searchCenterEdit.setText(owner.busquedaCentroData.Name);
                }
                // Unlike the place branch, service and centre selections always end on step 0,
                // whether or not an item was found.
                owner.showStep(0);
                owner.clearSearchFocus();
                AppUtils2.hideKeyboard(owner.activity, owner.rootView);
                break;
            }
        }
    }
}
