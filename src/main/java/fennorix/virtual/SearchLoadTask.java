/*
 * Runs one search off the main thread for a CitaOnlineFragment and lists the results in that
 * fragment. The mode chooses centres (0), places (1) or services (any other value in the two
 * search steps). The constructor picks and tints a progress bar, onPreExecute shows it, and
 * doInBackground calls the matching AppUtils search and stores the raw list on the fragment.
 * onPostExecute then runs on the main thread: it processes that list, wraps it in an ArrayAdapter
 * and hides the bar. Because doInBackground returns null, results pass between the two steps only
 * through the fragment's centers, provinces and addresses fields.
 */
package fennorix.virtual;

import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.Sinonimo;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import strings.StringDecoder;

/**
 * Background task that searches for centers (centros), places (lugares)
 * or services (servicios) and fills the matching list.
 */
public final class SearchLoadTask extends AsyncTask {
    public final CitaOnlineFragment owner;
    public final String query;
    public final ProgressBar progressBar;
    /**
     * doInBackground and onPostExecute treat any value other than 0 and 1 as the service search.
     */
    public final int mode; // 0=centro, 1=lugar, 2=servicio

    /**
     * Only the progress bar differs by mode. Modes 1 and 2 have their own bars, and mode 0 shares
     * the default bar with any other value. Every bar is tinted with the same colour using SRC_IN,
     * which replaces the drawable's colour and keeps its transparency.
     */
    public SearchLoadTask(CitaOnlineFragment fragment, String text, int type) {
        mode = type;
        switch (type) {
            case 1:
                owner = fragment;
                query = text;
                progressBar = (ProgressBar) fragment.rootView.findViewById(2131297453);
                progressBar.getIndeterminateDrawable()
                        .setColorFilter(fragment.getResources().getColor(2131099905),
                                PorterDuff.Mode.SRC_IN);
                break;
            case 2:
                owner = fragment;
                query = text;
                progressBar = (ProgressBar) fragment.rootView.findViewById(2131297455);
                progressBar.getIndeterminateDrawable()
                        .setColorFilter(fragment.getResources().getColor(2131099905),
                                PorterDuff.Mode.SRC_IN);
                break;
            default:
                owner = fragment;
                query = text;
                progressBar = (ProgressBar) fragment.rootView.findViewById(2131297449);
                progressBar.getIndeterminateDrawable()
                        .setColorFilter(fragment.getResources().getColor(2131099905),
                                PorterDuff.Mode.SRC_IN);
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 1:
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        CitaOnlineFragment f = owner;
        String searchText = query;

        switch (mode) {
            case 0:
                // The centre search is narrowed by the selected place's provinceId and by the
                // policy's NetworkId.
                int codigoPoliza = f.poliza.NetworkId;
                f.centers = AppUtils.searchCentros(
                        f.placeData.provinceId, codigoPoliza, searchText);
                StringDecoder.decode(-2115598381519916699L);
                break;
            case 1:
                try {
                    if (AppUtils.isNotEmpty(searchText)) {
                        // provinces is cleared first, so if the search throws, the field is left
                        // null rather than holding earlier results. The nearby variant is used
                        // whenever a last location is known.
                        f.provinces = null;
                        if (f.lastLocation != null) {
                            f.provinces = AppUtils.searchLugaresCercanos(
                                    searchText,
                                    f.lastLocation.getLatitude(),
                                    f.lastLocation.getLongitude());
                        } else {
                            f.provinces = AppUtils.searchLugares(searchText);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Product code for the service search: 13 or 23 when the policy's NetworkId is
                // that value, otherwise 1. For example, NetworkId 7 searches with 1.
                int codigoProducto = 1;
                if (f.poliza.NetworkId == 13) {
                    codigoProducto = 13;
                } else if (f.poliza.NetworkId == 23) {
                    codigoProducto = 23;
                }
                f.addresses = AppUtils.searchServicios(
                        f.placeData.provinceId, codigoProducto, searchText);
                break;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        String searchText = query;
        ProgressBar pb = progressBar;
        CitaOnlineFragment f = owner;

        switch (mode) {
            case 0: {
                // A null or empty result leaves the centre list unchanged, and the step only hides
                // the bar.
                if (f.centers != null && f.centers.size() > 0) {
                    f.searchResults = new ArrayList();

                    // Each centre's Name is rewritten before its ProviderMatrixId is parsed, so an
                    // entry with a non-numeric id keeps its new name but adds nothing to
                    // searchResults, and the loop continues.
                    for (int i = 0; i < f.centers.size(); i = i + 1) {
                        try {
                            ((DatosBusquedaCentro) f.centers.get(i)).Name =
                                    android.support.v4.media.session.a_2.c(
                                            ((DatosBusquedaCentro) f.centers.get(i)).Name);
                            f.searchResults.add(
                                    Integer.parseInt(
                                            ((DatosBusquedaCentro) f.centers.get(i)).ProviderMatrixId));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Entry for the typed text at the top of the list
                    DatosBusquedaCentro anyCenter = new DatosBusquedaCentro();
                    // This entry is added after the loop, so it has no int in searchResults. It is
                    // also stored as busquedaCentroData.
                    anyCenter.Name = f.searchCenterEdit.getText().toString();
                    anyCenter.ProviderMatrixId =
                            StringDecoder.decode(-2115598506073968283L);
                    anyCenter.ProvinceId = f.placeData.provinceId;
                    f.centers.add(0, anyCenter);
                    f.busquedaCentroData = anyCenter;

                    ArrayAdapter adapter = new ArrayAdapter(
                            f.activity,
                            2131493013,
                            2131297600,
                            f.centers);
                    f.centerListView.setAdapter(adapter);

                    // The dropdown opens only when the field's current text colour equals a given
                    // colour resource, so that colour acts as the condition for showing the list.
                    if (f.searchCenterEdit.getCurrentTextColor() ==
                            f.getResources().getColor(2131099808)) {
                        f.centerListView.setVisibility(View.VISIBLE);
                    }

                    // The scroll listener gets this task and the index 0. The place and service
                    // lists use 1 and 2.
                    f.centerListView.setOnScrollListener(
                            new ListScrollListener(this, 0));
                }
                pb.setVisibility(View.GONE);
                break;
            }
            case 1: {
                try {
                    // Place results are used only for text of at least 3 characters. Shorter or
                    // empty text clears the list adapter, hides the bar and returns early.
                    if (AppUtils.isNotEmpty(searchText) && searchText.length() >= 3) {
                        if (f.provinces != null && f.provinces.size() > 0) {
                            if (AppUtils.isNotEmpty(f.lastSearchText) &&
                                    searchText.contentEquals(f.lastSearchText)) {
                                // Same text as the last search — select the first place
                                f.showStep(0);
                                f.searchAddressEdit.setText(StringDecoder.decode(-2115598664987758235L));
                                f.searchProvinceEdit.setTextColor(
                                        f.getResources().getColor(2131099905));

                                // If the address lookup for the first place fails, the bar is
                                // hidden, an info dialog is shown, and the method returns before
                                // the province field is touched.
                                if (f.provinces != null && f.provinces.get(0) != null) {
                                    f.placeData = (DatosLugar) f.provinces.get(0);
                                    if (!f.lookupPlaceAddress()) {
                                        pb.setVisibility(View.GONE);
                                        AppUtils2.createInfoDialog(
                                                f.getString(2131820886),
                                                f.getString(2131821415),
                                                f.activity);
                                        return;
                                    }
                                }

                                // The province field is overwritten only when it is empty or
                                // differs from the first place's address.
                                if (!AppUtils.isNotEmpty(f.searchProvinceEdit.getText().toString()) ||
                                        !((DatosLugar) f.provinces.get(0)).address
                                                .contentEquals(
                                                        f.searchProvinceEdit.getText().toString())) {
                                    // Show the place's address
                                    StringDecoder.decode(-2115598669282725531L);
                                    f.searchProvinceEdit.setText(
                                            ((DatosLugar) f.provinces.get(0)).address);
                                }
                            } else {
                                // New search — show list
                                ArrayAdapter adapter = new ArrayAdapter(
                                        f.activity,
                                        2131493013,
                                        2131297600,
                                        f.provinces);
                                // A new search lists every returned place and resets the address
                                // and centre fields.
                                f.provinceListView.setAdapter(adapter);
                                f.provinceListView.setOnScrollListener(
                                        new ListScrollListener(this, 1));

                                f.searchAddressEdit.setText(StringDecoder.decode(-2115598746592136859L));
                                f.searchCenterEdit.setText(StringDecoder.decode(-2115598750887104155L));

                                if (f.searchProvinceEdit.getCurrentTextColor() ==
                                        f.getResources().getColor(2131099808)) {
                                    f.provinceListView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        f.provinceListView.setAdapter(null);
                        pb.setVisibility(View.GONE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The bar is hidden here after either branch. An exception caught above also falls
                // through to this point.
                if (pb != null) {
                    pb.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                try {
                    if (f.addresses != null && f.addresses.size() > 0) {
                        // Service names are converted to camel case before synonyms are appended,
                        // so only the real services go through this loop.
                        for (int i = 0; i < f.addresses.size(); i = i + 1) {
                            ((DatosServicio) f.addresses.get(i)).Name =
                                    AppUtils.toCamelCase(
                                            ((DatosServicio) f.addresses.get(i)).Name);
                        }

                        // Synonyms are considered only when the service search returned something
                        // and the text is non-empty. Both sides are lower-cased, trimmed and
                        // passed through replaceCharacters before the prefix test. For example, "
                        // Car" is reduced to "car" before that step. A match is appended as a
                        // DatosServicio with Type -1.
                        if (searchText.length() > 0) {
                            List synonyms = AppUtils2.getSinonimos(f.activity);
                            if (synonyms != null && synonyms.size() > 0) {
                                for (int j = 0; j < synonyms.size(); j = j + 1) {
                                    String normalizedSynonym = AppUtils.replaceCharacters(
                                            ((Sinonimo) synonyms.get(j)).query.toLowerCase().trim());
                                    String normalizedQuery = AppUtils.replaceCharacters(
                                            searchText.toLowerCase().trim());

                                    if (normalizedSynonym.startsWith(normalizedQuery)) {
                                        StringDecoder.decode(-2115598755182071451L);
                                        DatosServicio synonymAddr = new DatosServicio();
                                        synonymAddr.Name = AppUtils.toCamelCase(
                                                ((Sinonimo) synonyms.get(j)).query);
                                        synonymAddr.Type = -1;
                                        f.addresses.add(synonymAddr);
                                    }
                                }
                            }
                        }

                        // Sorting after the synonyms are appended lets MultiTypeComparator(0)
                        // order them together with the real services.
                        Collections.sort(f.addresses, new MultiTypeComparator(0));

                        ArrayAdapter adapter = new ArrayAdapter(
                                f.activity,
                                2131493013,
                                2131297600,
                                f.addresses);
                        f.addressListView.setAdapter(adapter);

                        if (f.searchAddressEdit.getCurrentTextColor() ==
                                f.getResources().getColor(2131099808)) {
                            f.addressListView.setVisibility(View.VISIBLE);
                        }

                        f.addressListView.setOnScrollListener(
                                new ListScrollListener(this, 2));
                    }
                    // The bar is hidden in both the empty and the filled case. An exception thrown
                    // before this line skips the call, so the bar stays visible.
                    pb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
