/*
 * Hides the results activity's bottom sheet when the map is tapped, by setting state 5 on its
 * AnchorSheetBehavior.
 */
package fennorix.virtual.BuscarMedico;

import fennorix.virtual.AnchorSheetBehavior;
import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;

public final class SheetHideListener implements com.androidmapsextensions.GoogleMap.OnMapClickListener {
    final ResultadoBusquedaMedico2Activity activity;

    public SheetHideListener(ResultadoBusquedaMedico2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
        StringDecryptor.decrypt(-2116248106992586395L);
        StringDecryptor.decrypt(-2116248124172455579L);
        int defaultCode = AppUtils.DEFAULT_CODE;
        AnchorSheetBehavior sheetBehavior = this.activity.sheetBehavior;
        int sheetState = sheetBehavior.state;
        int HIDDEN = 5;
        // The state is set only when it is not already 5, so taps on a hidden sheet change
        // nothing.
        if (sheetState != HIDDEN) {
            sheetBehavior.setState(HIDDEN);
        }
    }
}
