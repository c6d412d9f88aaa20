/*
 * Handles item picks in the two place dialogs of CentrosActivity. Mode 0 picks the first-level
 * place: it updates the title, stores the place and its code, and requests a list from the server.
 * It then clears the second-level choice and re-runs the filter. Any other mode picks a
 * second-level place from extraList and re-filters. Both modes end by showing or hiding the
 * secondary panel according to hasActiveFilters().
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import filters.ResultFilter;
import fennorix.virtual.Utils.AppUtils;
import decoder.StringDecryptor;
import app.network.ApiRequestTask;
import app.login.RequestType;
import app.login.SessionManager;

import java.util.LinkedHashMap;

public final class PlaceSelectionListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final CentrosActivity activity;
    public final Dialog dialog;

    public PlaceSelectionListener(CentrosActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0:
                this.activity.titleView.setText(AppUtils.toCamelCase(this.activity.lugaresConCentros.get(i).Descripcion));
                // firstPlace comes from lugares, while the text and codes come from
                // lugaresConCentros at the same index, so both lists must line up by position.
                this.activity.firstPlace = this.activity.lugares.get(i);
                this.activity.pendingFilter = this.activity.lugaresConCentros.get(i).Codigo;
                this.activity.searchName = this.activity.lugaresConCentros.get(i).Codigo.trim();
                String str = this.activity.lugaresConCentros.get(i).Codigo;
                // An empty code requests GET_PROVINCIAS with no parameters. A non-empty code
                // requests GET_POBLACIONES with the code as the single parameter.
                RequestType requestType = !AppUtils.isNotEmpty(str) ? RequestType.GET_PROVINCIAS : RequestType.GET_POBLACIONES;
                LinkedHashMap linkedHashMap = !AppUtils.isNotEmpty(str) ? new LinkedHashMap() : new LinkedHashMap();
                if (AppUtils.isNotEmpty(str)) {
                    linkedHashMap.put(StringDecryptor.decrypt(-2115729180453949083L), str);
                }
                // The request goes through the SessionManager instance, passing the
                // CentrosActivity itself and 0 along with the parameters.
                SessionManager.getInstance(this.activity.activity).dispatch(new ApiRequestTask(this.activity.activity, linkedHashMap, requestType, this.activity, 0));
                // The subtitle, searchProvince and secondPlace are reset together, so a
                // second-level choice from an earlier pick does not linger.
                this.activity.subtitleView.setText(this.activity.getString(2131821361));
                this.activity.searchProvince = StringDecryptor.decrypt(-2116270878909189787L);
                this.activity.secondPlace = null;
                ((ResultFilter) this.activity.adapter.filter).filter(this.activity.searchField.getText().toString().trim());
                this.activity.scheduleNearestSearch();
                this.dialog.dismiss();
                // Here the dialog is dismissed before the panel check, while the other branch
                // dismisses it afterwards.
                if (this.activity.hasActiveFilters()) {
                    this.activity.secondaryPanel.setVisibility(0);
                    return;
                } else {
                    this.activity.secondaryPanel.setVisibility(8);
                    return;
                }
            default:
                this.activity.subtitleView.setText(AppUtils.toCamelCase(this.activity.extraList.get(i).Descripcion));
                this.activity.secondPlace = this.activity.extraList.get(i);
                // The code is trimmed before it becomes the province search value.
                this.activity.searchProvince = this.activity.extraList.get(i).Codigo.trim();
                ((ResultFilter) this.activity.adapter.filter).filter(this.activity.searchField.getText().toString().trim());
                this.activity.scheduleNearestSearch();
                // Unlike mode 0, this branch refreshes the counters after filtering.
                this.activity.updateCounters();
                if (this.activity.hasActiveFilters()) {
                    this.activity.secondaryPanel.setVisibility(0);
                } else {
                    this.activity.secondaryPanel.setVisibility(8);
                }
                this.dialog.dismiss();
                return;
        }
    }
}
