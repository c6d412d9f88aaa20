/*
 * Map-click callback for InfoMedico2Activity that moves the activity's sheetBehavior to state 5
 * whenever the map is tapped. The tapped coordinates are ignored.
 */
package fennorix.virtual;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

/**
 * Callback de mapa de InfoMedico2Activity: oculta la hoja inferior
 * (estado 5) si no lo está ya.
 */
public final class InfoMedicoSheetListener implements com.androidmapsextensions.GoogleMap.OnMapClickListener {
    final InfoMedico2Activity activity;

    public InfoMedicoSheetListener(InfoMedico2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
        StringDecryptor.decrypt(-2116550605834210971L);
        StringDecryptor.decrypt(-2116550623014080155L);
        final int DEFAULT_CODE = AppUtils.DEFAULT_CODE;
        // The state is checked first, so setState runs only when the sheet is in some other state.
        // A tap while the sheet is already in state 5 changes nothing.
        if (activity.sheetBehavior.state != 5) {
            activity.sheetBehavior.setState(5);
        }
    }
}
