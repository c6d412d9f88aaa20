/*
 * Hides the appointment detail screen's bottom sheet whenever the user taps the map. The tapped
 * coordinates are not used, and the tap only changes the sheet's state.
 */
package fennorix.virtual;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class CitaDetalleSheetCallback implements com.androidmapsextensions.GoogleMap.OnMapClickListener {
    final CitaDetalleActivity activity;

    public CitaDetalleSheetCallback(CitaDetalleActivity citaDetalleActivity) {
        this.activity = citaDetalleActivity;
    }

    @Override
    public final void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
        StringDecryptor.decrypt(-2116281229780373147L);
        StringDecryptor.decrypt(-2116281246960242331L);
        int i = AppUtils.DEFAULT_CODE;
        // The sheet behavior is read from the activity on each tap, so bottomSheet must be set
        // before map clicks arrive. The state check avoids setting a hidden sheet to hidden again.
        BottomSheetBehavior bottomSheetBehavior = this.activity.bottomSheet;
        // 5 is the hidden state
        if (bottomSheetBehavior.getState() != 5) {
            bottomSheetBehavior.setState(5);
        }
    }
}
