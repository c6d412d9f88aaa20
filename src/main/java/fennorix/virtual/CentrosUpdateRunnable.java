/*
 * Runs one deferred step on CentrosActivity, chosen by the mode fixed at construction. Mode 0
 * loads the stored offices, sorts them and saves them again. It then binds or refreshes the list
 * adapter, draws markers, fills the summary text and wires search and item clicks. Finally it
 * compares the stored last-update date with today's and, when they differ, dispatches an
 * office-update request whose response goes to ResponseDispatcher together with the loaded list.
 * Mode 2 re-selects the office whose code equals selectedId, mode 3 redraws markers and hands map
 * bounds to a delayed action, modes 1 and 4 set the sheet state, and any other mode only redraws
 * markers.
 */
package fennorix.virtual;

import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.EditText;

import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.maps.model.LatLngBounds;

import support.AppointmentComparator;
import helpers.DialogHelper;
import app.network.ApiRequestTask;
import app.login.RequestType;
import app.login.SessionManager;
import strings.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class CentrosUpdateRunnable implements Runnable {
    public final int mode;
    public final CentrosActivity activity;

    public CentrosUpdateRunnable(CentrosActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final CentrosActivity centrosActivity = this.activity;
        switch (this.mode) {
            default:
                String TAG = CentrosActivity.DEFAULT_MODE + StringDecryptor.decode(-2116270410757754523L) + centrosActivity.adapter.items.size() + AppUtils.DEFAULT_CODE;
                // Requires the adapter to be set already, since its items feed the markers.
                centrosActivity.addMarkers(centrosActivity.adapter.items);
                return;
            case 1:
                // Mode 1 moves the sheet to state 6; mode 4 below moves it to state 4.
                centrosActivity.sheetBehavior.setState(6);
                return;
            case 4:
                centrosActivity.sheetBehavior.setState(4);
                return;
            case 2:
                String TAG2 = CentrosActivity.DEFAULT_MODE + StringDecryptor.decode(-2116266317653921435L);
                int POS = centrosActivity.selectedId;
                // A selectedId of -1 means nothing is selected, and this mode then does nothing at
                // all.
                if (POS != -1) {
                    centrosActivity.sheetBehavior.setState(5);
                    // The office list is reloaded from storage into the activity field before the
                    // search, replacing whatever list it held.
                    centrosActivity.oficinas = AppUtils.loadOficinas(centrosActivity.activity);

                    for (int i = 0; i < centrosActivity.oficinas.size(); ++i) {
                        // COD_CENTRO is parsed as an int and compared with the selected id. A
                        // non-numeric code makes parseInt throw, and nothing here catches it.
                        if (POS == Integer.parseInt(((OficinasActualizacion) centrosActivity.oficinas.get(i)).COD_CENTRO)) {
                            String found = CentrosActivity.DEFAULT_MODE + StringDecryptor.decode(-2116266382078430875L) + ((OficinasActualizacion) centrosActivity.oficinas.get(i)).NOM_CENTRO + AppUtils.DEFAULT_CODE;
                            // The first matching office is selected and the loop ends, so later
                            // duplicates with the same code are ignored. If nothing matches, the
                            // sheet still stays in state 5.
                            centrosActivity.selectOficina((OficinasActualizacion) centrosActivity.oficinas.get(i), true);
                            return;
                        }
                    }
                }
                return;
            case 3:
                if (centrosActivity.adapter.items != null) {
                    String TAG3 = CentrosActivity.DEFAULT_MODE + StringDecryptor.decode(-2116266463682809499L);
                    centrosActivity.adapter.items.size();
                    centrosActivity.addMarkers(centrosActivity.adapter.items);
                    ArrayList markers = (ArrayList) centrosActivity.map.getMarkers();
                    // Bounds are built only when there are at least two markers; with zero or one
                    // marker, no camera action is scheduled.
                    if (markers.size() > 1) {
                        StringDecryptor.decode(-2116275431574523547L);
                        LatLngBounds.Builder builder = LatLngBounds.builder();
                        Iterator markerIterator = markers.iterator();

                        while (markerIterator.hasNext()) {
                            com.androidmapsextensions.Marker marker = (com.androidmapsextensions.Marker) markerIterator.next();
                            builder.include(marker.getPosition());
                        }

                        (new Handler()).postDelayed(new DeferredAction(centrosActivity, 7, builder), 500L);
                    }
                }

                return;
            case 0:
                // While an office is selected, mode 0 skips both the list refresh and the update
                // check.
                if (centrosActivity.selectedId != -1) {
                    return;
                }

                List oficinasList = AppUtils.loadOficinas(centrosActivity.activity);
                String TAG4 = CentrosActivity.DEFAULT_MODE + StringDecryptor.decode(-2116263547400015515L);
                oficinasList.size();
                // An empty stored list skips the adapter, marker and listener setup, but the date
                // check below still runs and can request an update.
                if (oficinasList.size() > 0) {
                    try {
                        // If sorting fails, the error is logged and the list is saved in whatever
                        // order it is in.
                        Collections.sort(oficinasList, new AppointmentComparator(11));
                    } catch (Exception sortError) {
                        sortError.printStackTrace();
                    }

                    AppUtils.saveCentros(centrosActivity.activity, oficinasList);
                    final StickyListHeadersListView listView = (StickyListHeadersListView) centrosActivity.findViewById(2131296609);
                    BaseAdapter adapter = centrosActivity.adapter;
                    // The first run creates the adapter from the activity's oficinas field rather
                    // than from oficinasList. Later runs only notify the existing adapter.
                    if (adapter == null) {
                        List oficinas = centrosActivity.oficinas;
                        listView.setAdapter(centrosActivity.adapter = new CentroListAdapter(centrosActivity, oficinas));
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    centrosActivity.addMarkers(centrosActivity.adapter.items);
                    if (centrosActivity.summaryView != null) {
                        // The summary reads as a resource string, a separator, the adapter's item
                        // count, a second separator and a second resource string.
                        final StringBuilder sb =
                                new StringBuilder()
                                        .append(centrosActivity.getString(2131821514))
                                        .append(StringDecryptor.decode(-2116263663364132507L))
                                        .append(centrosActivity.adapter.items.size())
                                        .append(StringDecryptor.decode(-2116263671954067099L))
                                        .append(centrosActivity.getString(2131821347));
                        centrosActivity.summaryView.setText(sb.toString());
                    }

                    centrosActivity.searchField = (EditText) centrosActivity.findViewById(2131297010);
                    // addTextChangedListener adds a watcher rather than replacing one, so each run
                    // of mode 0 over a non-empty list attaches another watcher to the search
                    // field.
                    centrosActivity.searchField.addTextChangedListener(new MultiTextWatcher(0, this));
                    listView.setOnItemClickListener(new DispatchingItemClickListener(0, this));
                }

                final CentrosActivity prefsOwner = centrosActivity.activity;

                String lastUpdate;

                try {
                    // The last-update value comes from preferences with a default. An empty value
                    // is replaced by the same fallback that the error path uses.
                    lastUpdate =
                            AppUtils.getPrefs(prefsOwner)
                                    .getString(
                                            StringDecryptor.decode(-2115667749536714395L),
                                            StringDecryptor.decode(-2115667865500831387L));
                    if (AppUtils.isNotEmpty(lastUpdate)) {
                        StringDecryptor.decode(-2115667917040438939L);
                    } else {
                        lastUpdate = StringDecryptor.decode(-2115667869795798683L);
                    }

                } catch (Exception prefsError) {
                    prefsError.printStackTrace();
                    // When reading the preference fails, a value is written through DialogHelper
                    // and the fallback date is used for this run.
                    DialogHelper.putPreference(
                            -2115668303587495579L,
                            AppUtils.getPrefs(prefsOwner).edit(),
                            StringDecryptor.decode(-2115668187623378587L));
                    lastUpdate = StringDecryptor.decode(-2115667869795798683L);
                }

                Calendar today = Calendar.getInstance();
                // offices are only requested again when the stored date differs from today's
                if (lastUpdate.contentEquals(new SimpleDateFormat(StringDecryptor.decode(-2116263680544001691L)).format(today.getTime()))) {
                    String TAG5 = CentrosActivity.DEFAULT_MODE + StringDecryptor.decode(-2116263727788641947L);
                } else {
                    String TAG6 = CentrosActivity.DEFAULT_MODE + StringDecryptor.decode(-2116263843752758939L);
                    SessionManager sessionManager = SessionManager.getInstance(centrosActivity.activity);
                    // LinkedHashMap keeps insertion order, so the request parameters are sent as
                    // the last-update value first and DEFAULT_CODE second.
                    LinkedHashMap params = new LinkedHashMap<>();
                    params.put(StringDecryptor.decode(-2115756346122096283L), lastUpdate);
                    params.put(StringDecryptor.decode(-2115756423431507611L), AppUtils.DEFAULT_CODE);
                    // ResponseDispatcher receives oficinasList, so the update response is applied
                    // to the list loaded in this run.
                    sessionManager.dispatch(new ApiRequestTask(centrosActivity.activity, params,
                            RequestType.CONSULTA_ACTUALIZACION_OFICINAS, new ResponseDispatcher(this, 0, oficinasList), 0));
                }
                return;
        }
    }
}
