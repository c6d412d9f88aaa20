/*
 * Handles item clicks in a dialog list of DatosMarcador entries tied to a marker, and serves two
 * screens through mode. The tapped position selects an entry, and that entry's poslista indexes
 * the screen's own data. Mode 0 treats the activity as a ResultadoBusquedaMedico2Activity and
 * opens InfoMedico2Activity with the chosen provider as JSON, plus intentFlag and selectedIndex.
 * Any other mode treats it as a CentrosActivity and calls selectOficina with the chosen office and
 * false. Both paths then dismiss the dialog and hide the marker's info window.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import fennorix.virtual.CentrosActivity;
import fennorix.virtual.InfoMedico2Activity;
import fennorix.virtual.Respuestas.DatosMarcador;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Utils.AppUtils;

import base.AppContext;
import strings.StringDecryptor;

import com.google.gson.Gson;

import java.util.List;

public final class MarkerListItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    /**
     * Declared as AppContext so one class serves both screens. The cast in onItemClick must match
     * mode, or a ClassCastException follows.
     */
    public final AppContext activity;
    public final List items;
    public final Dialog dialog;
    public final com.androidmapsextensions.Marker clusterMarker;

    public MarkerListItemClickListener(AppContext activity, List items, Dialog dialog,
            com.androidmapsextensions.Marker clusterMarker, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
        this.clusterMarker = clusterMarker;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        com.androidmapsextensions.Marker marker = this.clusterMarker;
        Dialog dialog = this.dialog;
        // An unchecked view of the raw list, so an element that is not a DatosMarcador fails only
        // when it is read.
        List<DatosMarcador> items = this.items;
        AppContext activity = this.activity;
        switch (this.mode) {
            case 0: {
                StringDecryptor.decrypt(-2116246668178542235L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                ResultadoBusquedaMedico2Activity parent2 = (ResultadoBusquedaMedico2Activity) activity;
                // Lookup takes two steps: position selects the entry, and poslista selects the
                // provider. For example, tapping row 1 whose poslista is 7 sends providers.get(7).
                DatosMarcador item = items.get(position);
                int providerPos = item.poslista;
                DatosProvider provider = (DatosProvider) parent2.providers.get(providerPos);
                Gson gson = new Gson();
                String jsonProvider = gson.toJson(provider);
                ResultadoBusquedaMedico2Activity parent1 = parent2.activity;
                Intent intent = new Intent(parent1, InfoMedico2Activity.class);
                intent.putExtra(StringDecryptor.decrypt(-2116246754077888155L), jsonProvider);
                intent.putExtra(StringDecryptor.decrypt(-2116246814207430299L), parent2.intentFlag);
                intent.putExtra(StringDecryptor.decrypt(-2116246839977234075L), parent2.selectedIndex);
                parent2.startActivity(intent);
                dialog.dismiss();
                marker.hideInfoWindow();
                break;
            }
            default: {
                int defaultMode = CentrosActivity.DEFAULT_MODE;
                StringDecryptor.decrypt(-2116270573966511771L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                CentrosActivity parent1 = (CentrosActivity) activity;
                // The same two-step lookup applies here, except that poslista indexes the
                // CentrosActivity's oficinas list.
                DatosMarcador item = items.get(position);
                int index = item.poslista;
                List oficinas = parent1.oficinas;
                OficinasActualizacion oficina = (OficinasActualizacion) oficinas.get(index);
                parent1.selectOficina(oficina, false);
                dialog.dismiss();
                marker.hideInfoWindow();
            }
        }
    }
}
