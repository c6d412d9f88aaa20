/*
 * Map-click callback for ConfimacionCitaOnlineActivity. It ignores the tapped coordinates: the
 * handler makes two StringDecryptor.decrypt calls and reads AppUtils.DEFAULT_CODE, and it assigns
 * no field of the activity.
 */
package fennorix.virtual;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

/**
 * Callback de mapa de ConfimacionCitaOnlineActivity; no modifica el estado
 * de la actividad.
 */
public final class ConfimacionLocationListener implements com.androidmapsextensions.GoogleMap.OnMapClickListener {
    final ConfimacionCitaOnlineActivity activity;

    public ConfimacionLocationListener(ConfimacionCitaOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
        StringDecryptor.decrypt(-2116437300301975195L);
        StringDecryptor.decrypt(-2116437317481844379L);
        final int DEFAULT_CODE = AppUtils.DEFAULT_CODE;
    }
}
