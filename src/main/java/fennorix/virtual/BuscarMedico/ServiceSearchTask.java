/*
 * Searches services for the typed query in the background and matches the result on the UI thread.
 * doInBackground picks a network id and fetches services for the selected province. onPostExecute
 * camel-cases their names, adds synonyms whose normalized text starts with the query as entries of
 * Type -1, sorts the list and looks for an entry whose normalized name equals the whole query. A
 * match becomes the activity's selectedService and fills the search field, and a synonym match
 * also starts SearchDoctorTask3. With no match, the field is focused and a CameraBoundsRunnable is
 * posted after one second. onPreExecute shows the progress bar, and the result handling hides it.
 */
package fennorix.virtual.BuscarMedico;

import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.Sinonimo;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;
import app.runnables.RecordComparator;

import java.util.Collections;
import java.util.List;

public final class ServiceSearchTask extends AsyncTask {
    public final NuevaBusquedaMedico2Activity activity;
    public final String query;
    /**
     * Filled by doInBackground, then read and extended in onPostExecute, which AsyncTask runs
     * afterwards on the UI thread.
     */
    public List results;
    public final ProgressBar progressBar;

    public ServiceSearchTask(NuevaBusquedaMedico2Activity activity, String query) {
        super();
        this.activity = activity;
        this.query = query;
        // The bar is looked up and tinted in the constructor, so the task must be built on the
        // activity whose layout holds it.
        this.progressBar = (ProgressBar) activity.findViewById(2131297455);
        this.progressBar.getIndeterminateDrawable().setColorFilter(activity.getResources().getColor(2131099905), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            int networkId;
            // Only network ids 23 and 13 are passed through; every other selection searches with
            // 1.
            if (this.activity.selectedNetworkId == 23) {
                networkId = 23;
            } else if (this.activity.selectedNetworkId == 13) {
                networkId = 13;
            } else {
                networkId = 1;
            }

            this.results = AppUtils.searchServicios(this.activity.selectedPlace.provinceId, networkId, this.query);
        } catch (Exception e) {
            // A failed fetch leaves results null, so onPostExecute only hides the progress bar.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        String query = this.query;

        try {
            if (this.results == null) {
                this.progressBar.setVisibility(View.GONE);
                return;
            }

            int position;
            // Fetched names are camel-cased in place. The later exact match lowercases both sides,
            // so this casing does not change which entry matches.
            for (position = 0; position < this.results.size(); ++position) {
                DatosServicio service = (DatosServicio) this.results.get(position);
                service.Name = AppUtils.toCamelCase(service.Name);
            }

            // Synonyms are used only for a non-empty query, since an empty prefix would match
            // every synonym.
            int queryLength = query.length();
            if (queryLength > 0) {
                List synonyms = AppUtils2.loadSynonyms(this.activity.activity);
                if (synonyms != null && synonyms.size() > 0) {
                    // The prefix and each synonym are lowercased, trimmed and passed through
                    // replaceCharacters the same way, so a query "Card " still prefix-matches a
                    // synonym "cardio".
                    String normalizedPrefix = AppUtils.replaceCharacters(query.toLowerCase().trim());
                    int index = 0;

                    while (true) {
                        if (index >= synonyms.size()) {
                            break;
                        }

                        // Synonyms matching the query are added as pseudo-services of type -1
                        if (AppUtils.replaceCharacters(((Sinonimo) synonyms.get(index)).query.toLowerCase().trim()).startsWith(normalizedPrefix)) {
                            int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                            StringDecryptor.decrypt(-2116232507671367323L);
                            DatosServicio service = new DatosServicio();
                            service.Name = AppUtils.toCamelCase(((Sinonimo) synonyms.get(index)).query);
                            service.Type = -1;
                            this.results.add(service);
                        }

                        ++index;
                    }
                }
            }

            // Synonym entries are sorted together with the fetched services by
            // RecordComparator(9), so the order of the scan below depends on it.
            Collections.sort(this.results, new RecordComparator(9));

            boolean found;
            position = 0;
            // The query is lowercased but, unlike the synonym prefix, not trimmed before
            // replaceCharacters.
            String normalizedQuery = AppUtils.replaceCharacters(query.toLowerCase());

            // The first entry in sorted order whose normalized name equals the whole query wins,
            // and later equal names are ignored.
            while (true) {
                if (position >= this.results.size()) {
                    found = false;
                    break;
                }

                if (normalizedQuery.contentEquals(AppUtils.replaceCharacters(((DatosServicio) this.results.get(position)).Name.toLowerCase()))) {
                    activity.selectedService = (DatosServicio) this.results.get(position);
                    found = true;
                    break;
                }

                ++position;
            }

            // Without an exact match, the search field gets focus and CameraBoundsRunnable runs
            // after 1000 ms with mode 1 and the layout.
            if (!found) {
                LinearLayout layout = (LinearLayout) this.activity.findViewById(2131296522);
                this.activity.centerSearchField.requestFocus();
                Handler handler = new Handler();

                handler.postDelayed(new CameraBoundsRunnable(this, 1, layout), 1000L);
            } else if (this.activity.selectedService != null) {
                this.activity.centerSearchField.setTextColor(this.activity.getResources().getColor(2131099905));
                int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decrypt(-2116232576390844059L);
                String serviceName = this.activity.selectedService.Name;
                this.activity.clearCenterIcon.setVisibility(View.VISIBLE);
                this.activity.pendingSearch = true;
                this.activity.serviceResultsList.setAdapter(null);
                this.activity.centerSearchField.setText(serviceName);
                // Type -1 marks an entry made from a synonym, and only such entries start
                // SearchDoctorTask3 at once.
                if (this.activity.selectedService.Type == -1) {
                    SearchDoctorTask3 searchTask = new SearchDoctorTask3(1, this.activity);
                    String[] args = new String[0];
                    searchTask.execute(args);
                }
            }

            ProgressBar bar = this.progressBar;
            bar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onPreExecute() {
        this.progressBar.setVisibility(View.VISIBLE);
    }
}
