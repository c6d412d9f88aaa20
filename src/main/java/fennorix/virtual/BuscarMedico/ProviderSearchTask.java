/*
 * Loads one page of provider search results in the background and merges it into the results
 * activity. onPreExecute warns when there is no network, or else shows progress. doInBackground
 * builds a query URL from the activity's search request, sort, type, speciality, search text, two
 * toggles and language, and then fetches the response. onPostExecute appends the providers, saves
 * the list and updates the heading, totals and map. On an empty result it restores the saved list
 * and the earlier filters. Both paths clear the activity's busy flag.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.JsonPostBusqueda;
import fennorix.virtual.Respuestas.RespuestaBusqueda4;
import fennorix.virtual.Respuestas.ResultadoTotal;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;

import helpers.DialogHelper;
import strings.StringDecryptor;
import types.TypeTokenHelper;

import java.net.URLEncoder;
import java.util.List;

public final class ProviderSearchTask extends AsyncTask {
    /**
     * Written only by doInBackground, and only when a network is available, so it stays null
     * otherwise; onPostExecute treats null like an empty result.
     */
    public RespuestaBusqueda4 response;
    public final ResultadoBusquedaMedico2Activity activity;
    /**
     * Page to request. Page 1 is the first page: when it has results the sheet state is set, and
     * when it is empty the no-results dialog and the restore run.
     */
    public final int page;
    /**
     * When true, the pagination progress layout is shown before the request and hidden one second
     * after the results are handled.
     */
    public final boolean showProgress;
    public final LinearLayout progressLayout;

    public ProviderSearchTask(ResultadoBusquedaMedico2Activity activity, int page, boolean showProgress) {
        super();
        this.activity = activity;
        this.page = page;
        this.showProgress = showProgress;
        // The view is looked up once in the constructor, so the task has to be created after the
        // activity's layout has been set.
        this.progressLayout = activity.findViewById(R.id.pagination_progress_layout);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ResultadoBusquedaMedico2Activity activity = this.activity;
        // Without a network no request is made and response stays null; onPostExecute checks the
        // network again on its own.
        if (AppUtils.getNetworkType(activity.activity) != 0) {
            JsonPostBusqueda request = activity.searchRequest;
            int page = this.page;
            // The activity's shared search request is changed in place. Later readers see the new
            // page and sort, including the request serialized when a result is opened.
            request.pageNumber = page;
            request.ordenation = String.valueOf(activity.selectedSort);
            StringDecryptor.decrypt(-2116248729762844315L);
            String url;
            // The distance ordering uses the user's position, the others the request's
            if (activity.selectedSort == 1) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecryptor.decrypt(-2116248734057811611L));
                DialogHelper.appendValue(builder, activity.searchRequest.networkId, -2116248781302451867L);
                DialogHelper.appendValue(builder, activity.searchRequest.provinceId, -2116248837137026715L);
                // Sort 1 reads userLocation directly, so a location must already be set before a
                // task with this sort runs.
                builder.append(activity.userLocation.latitude);
                builder.append(StringDecryptor.decrypt(-2116248884381666971L));
                builder.append(activity.userLocation.longitude);
                builder.append(StringDecryptor.decrypt(-2116248935921274523L));
                DialogHelper.appendValue(builder, page, -2116248991755849371L);
                url = builder.append(activity.searchRequest.ordenation).toString();
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecryptor.decrypt(-2116249099130031771L));
                DialogHelper.appendValue(builder, activity.searchRequest.networkId, -2116249146374672027L);
                DialogHelper.appendValue(builder, activity.searchRequest.provinceId, -2116249202209246875L);
                builder.append(activity.searchRequest.latitude);
                builder.append(StringDecryptor.decrypt(-2116249249453887131L));
                builder.append(activity.searchRequest.longitude);
                builder.append(StringDecryptor.decrypt(-2116249300993494683L));
                DialogHelper.appendValue(builder, page, -2116249356828069531L);
                url = builder.append(activity.searchRequest.ordenation).toString();
            }
            int type = activity.selectedType;
            // Only a positive type adds the provider-type fragment. For zero or a negative value
            // the URL leaves the type out, and providerType keeps its earlier value.
            if (type > 0) {
                activity.searchRequest.providerType = String.valueOf(type);
                url = a2_2.l(url).append(StringDecryptor.decrypt(-2116249464202251931L))
                        .append(activity.searchRequest.providerType).toString();
            }
            if (activity.searchRequest.specialityName != null) {
                StringDecryptor.decrypt(-2116249528626761371L);
                String speciality;
                try {
                    // The speciality name is URL-encoded. If encoding throws, the raw name is used
                    // as it is; the speciality type is appended after it in both cases.
                    speciality = URLEncoder.encode(activity.searchRequest.specialityName,
                            StringDecryptor.decrypt(-2116249532921728667L));
                } catch (Exception e) {
                    e.printStackTrace();
                    speciality = activity.searchRequest.specialityName;
                }
                StringBuilder builder = a2_2.l(url);
                a2_2.n(-2116249558691532443L, builder, speciality);
                url = builder.append(StringDecryptor.decrypt(-2116249631705976475L))
                        .append(activity.searchRequest.specialityType).toString();
            }
            // Search text follows the same rule as the speciality: it is encoded when possible,
            // used raw on failure, and left out when it is empty.
            if (AppUtils.isNotEmpty(activity.searchRequest.ProviderSearchText)) {
                StringDecryptor.decrypt(-2116249704720420507L);
                String searchText;
                try {
                    searchText = URLEncoder.encode(activity.searchRequest.ProviderSearchText,
                            StringDecryptor.decrypt(-2116249709015387803L));
                } catch (Exception e) {
                    e.printStackTrace();
                    searchText = activity.searchRequest.ProviderSearchText;
                }
                url = DialogHelper.appendDecodedValue(-2116249734785191579L, a2_2.l(url), searchText);
            }
            String withResults;
            // Each toggle always adds one of two fragments, one for true and one for false, so
            // both toggle states show in every URL.
            if (activity.hasResults) {
                withResults = DialogHelper.appendDecoded(-2116249824979504795L, a2_2.l(url));
            } else {
                withResults = DialogHelper.appendDecoded(-2116249910878850715L, a2_2.l(url));
            }
            String withLocation;
            if (activity.hasLocation) {
                withLocation = DialogHelper.appendDecoded(-2116250001073163931L, a2_2.l(withResults));
            } else {
                withLocation = DialogHelper.appendDecoded(-2116250099857411739L, a2_2.l(withResults));
            }
            // Language is added only when one is selected; otherwise the URL ends after the
            // location toggle.
            String finalUrl = AppUtils.isNotEmpty(activity.selectedLanguage)
                    ? a2_2.l(withLocation).append(StringDecryptor.decrypt(-2116250202936626843L))
                            .append(activity.selectedLanguage).toString()
                    : withLocation;
            StringDecryptor.decrypt(-2116250275951070875L);
            // The result is stored in a field because this method returns null, and onPostExecute
            // reads the field on the main thread.
            response = AppUtils.searchProviders(finalUrl);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        ResultadoBusquedaMedico2Activity activity = this.activity;
        // With still no network, the results are left as they are and busy is cleared one second
        // later by mode 0 of DelayedPostExecuteRunnable.
        if (AppUtils.getNetworkType(activity.activity) == 0) {
            new Handler().postDelayed(new DelayedPostExecuteRunnable(this, 0), 1000L);
        } else {
            RespuestaBusqueda4 response = this.response;
            int page = this.page;
            if (response != null && response.providersInfo.size() > 0) {
                // Providers are appended rather than replaced, so successive pages build up in the
                // order they are fetched.
                activity.providers.addAll(this.response.providersInfo);
                ResultadoTotal totalResult = this.response.totalResult;
                activity.totalResults = totalResult.totalRows;
                activity.totals = totalResult;
                // The whole list built up so far is saved as JSON, not just this page; that saved
                // list is what the empty-result branch restores.
                String json = new Gson().toJson(activity.providers);
                new Gson().toJson(activity.totals);
                SharedPreferences.Editor editor = AppUtils.getPrefs(activity.activity).edit();
                editor.putString(StringDecryptor.decrypt(-2116250361850416795L), json);
                editor.apply();
                // The heading is built from the number loaded so far, label text and the server's
                // totalRows. For example, after a first page of 20 with totalRows 137, it shows 20
                // and 137 around the label.
                TextView heading = (TextView) activity.findViewById(2131297927);
                StringBuilder builder = new StringBuilder();
                builder.append(activity.providers.size());
                builder.append(StringDecryptor.decrypt(-2116250456339697307L));
                DialogHelper.appendString(activity, R.string.search_text2, builder, -2116250464929631899L);
                DialogHelper.appendValue(builder, activity.totalResults, -2116250473519566491L);
                heading.setText(builder.append(activity.getString(2131821347)).toString());
                activity.showTotals();
                activity.setupMap();
                // Only the first page changes the sheet state, so loading further pages leaves the
                // sheet where the user put it.
                if (page == 1) {
                    activity.sheetBehavior.setState(6);
                }
            } else {
                RespuestaBusqueda4 current = this.response;
                // && binds tighter than ||, so a null response always enters this branch. A
                // non-null empty response enters only when totalRows is 0 on page 1; an empty
                // later page goes straight to the shared refresh below.
                if (current == null || current.totalResult.totalRows == 0 && page == 1) {
                    AppUtils2.createInfoDialog(activity.getString(R.string.resultados_para_tu_busqueda),
                            activity.getString(R.string.consulta_realizada), activity.activity);
                    SharedPreferences preferences = AppUtils.getPrefs(activity.activity);
                    String saved = preferences.getString(StringDecryptor.decrypt(-2116250482109501083L),
                            StringDecryptor.decrypt(-2116250576598781595L));
                    // If the value under the first key is empty, a second key is read.
                    if (!AppUtils.isNotEmpty(saved)) {
                        saved = preferences.getString(StringDecryptor.decrypt(-2116250580893748891L),
                                StringDecryptor.decrypt(-2116250696857865883L));
                    }
                    // Restores the previously saved results
                    if (AppUtils.isNotEmpty(saved)) {
                        Gson gson = new Gson();
                        TypeTokenHelper token = TypeTokenHelper.listOf(DatosProvider.class);
                        activity.providers.clear();
                        activity.providers = (List) gson.fromJson(saved, token.type);
                    }
                    TextView heading = (TextView) activity.findViewById(2131297927);
                    StringBuilder builder = new StringBuilder();
                    builder.append(activity.providers.size());
                    builder.append(StringDecryptor.decrypt(-2116250701152833179L));
                    DialogHelper.appendString(activity, R.string.search_text2, builder, -2116250709742767771L);
                    DialogHelper.appendValue(builder, activity.totalResults, -2116250718332702363L);
                    heading.setText(builder.append(activity.getString(2131821347)).toString());
                    // Sort and type are set back to their values from before this search and
                    // applied again through selectSort and selectType.
                    int filter = activity.selectedSort = activity.previousSort;
                    activity.selectedType = activity.previousType;
                    activity.selectSort(filter, false);
                    activity.selectType(activity.selectedType, false);
                    // Each toggle that was on is switched off and its icon reset, so the next
                    // search runs without them.
                    if (activity.hasResults) {
                        activity.hasResults = false;
                        ((ImageView) activity.findViewById(2131296928)).setImageResource(2131230909);
                    }
                    if (activity.hasLocation) {
                        activity.hasLocation = false;
                        ((ImageView) activity.findViewById(2131296929)).setImageResource(2131230909);
                    }
                }
            }
            // These steps run for every result handled with a network: pages added, results
            // restored, or nothing changed.
            activity.headerView.setVisibility(View.GONE);
            activity.adapter.notifyDataSetChanged();
            // The scroll to the top depends on the activity's own page field, not on the page this
            // task fetched.
            if (activity.page == 1) {
                activity.gridView.smoothScrollToPosition(0);
            }
            // busy is cleared at once here, while the no-network path clears it only after a
            // one-second delay.
            activity.busy = false;
            if (showProgress) {
                // The progress layout stays on screen for one more second before mode 1 hides it.
                new Handler().postDelayed(new DelayedPostExecuteRunnable(this, 1), 1000L);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        ResultadoBusquedaMedico2Activity activity = this.activity;
        if (AppUtils.getNetworkType(activity.activity) == 0) {
            Dialog dialog = activity.loadingDialog;
            // A new network dialog is created only when none is showing, so repeated searches
            // without a network do not stack dialogs; doInBackground then skips the request.
            if (dialog == null || !dialog.isShowing()) {
                activity.loadingDialog = AppUtils2.createInfoDialog(activity.getString(R.string.network_problem_detected),
                        activity.getString(R.string.operation_could_not_be_carried_out_at_the_moment_due_to_lack_of_connectivity),
                        activity.activity);
            }
        } else {
            // With a network, progress appears only for tasks created with showProgress, and an
            // image on the activity is changed in either case.
            if (showProgress) {
                this.progressLayout.setVisibility(View.VISIBLE);
            }
            ((ImageView) activity.findViewById(2131296789)).setImageResource(2131230983);
        }
    }
}
