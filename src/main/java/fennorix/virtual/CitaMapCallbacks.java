/*
 * Implements four map callbacks for ConfimacionCitaOnlineActivity, and each of them reads or
 * writes that activity's fields. onMapReady stores the map on the activity, centres it on the
 * default location and sets the map controls. Tapping a cluster marker schedules a DeferredAction
 * with the grouped markers, and tapping an info window opens a two-button dialog. getInfoContents
 * builds the bubble by splitting the marker title into fields.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import com.google.android.gms.maps.model.LatLng;
import strings.StringDecryptor;
import text.DialogHelper;

import java.util.List;

public final class CitaMapCallbacks implements com.androidmapsextensions.GoogleMap.OnInfoWindowClickListener, com.androidmapsextensions.GoogleMap.OnMarkerClickListener, com.androidmapsextensions.GoogleMap.InfoWindowAdapter, com.androidmapsextensions.OnMapReadyCallback {
    public final ConfimacionCitaOnlineActivity activity;

    public CitaMapCallbacks(final ConfimacionCitaOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(final com.androidmapsextensions.GoogleMap map) {
        final ConfimacionCitaOnlineActivity activity = this.activity;
        // Assigned first, because the UI settings below are read through activity.map.
        activity.map = map;
        // Zoom 16 around defaultLocation. This runs before the try block, so the camera move still
        // applies if configuring the settings throws.
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(activity.defaultLocation, 16.0f));
        try {
            final com.google.android.gms.maps.UiSettings settings = activity.map.getUiSettings();
            settings.setCompassEnabled(true);
            settings.setZoomControlsEnabled(false);
            settings.setMapToolbarEnabled(false);
            // 0 is PackageManager.PERMISSION_GRANTED, so the my-location button is shown only when
            // the checked permission has been granted.
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity.activity, StringDecryptor.decrypt(-2116437390496288411L)) == 0) {
                settings.setMyLocationButtonEnabled(true);
            }
            else {
                settings.setMyLocationButtonEnabled(false);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onInfoWindowClick(final com.androidmapsextensions.Marker mapMarker) {
        final Dialog dialog = new Dialog(this.activity.activity);
        DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, 2131492965, false);
        // The dialog cannot be closed by touching outside it, so the user leaves it through its
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(2131297920)).setText(this.activity.getString(2131820649));
        ((TextView) dialog.findViewById(2131297738)).setText(this.activity.getString(2131820817));
        ((TextView) dialog.findViewById(2131296818)).setOnClickListener(new MultiActionClickListener(this, dialog, mapMarker, 2));
        ((TextView) dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 13));
        dialog.show();
    }

    @Override
    public final boolean onMarkerClick(final com.androidmapsextensions.Marker mapMarker) {
        StringDecryptor.decrypt(-2116437777043345051L);
        final int defaultCode = AppUtils.DEFAULT_CODE;
        // Only clusters schedule work. DeferredAction kind 13 receives the list of grouped markers
        // and runs 500 ms later on the Handler of the calling thread's looper.
        if (mapMarker.isCluster()) {
            final List markers = mapMarker.getMarkers();
            new Handler().postDelayed(new DeferredAction(this, 13, markers), 500L);
        }
        // Returning false lets the map run its default marker handling after this listener.
        return false;
    }

    // No own frame: the map draws its default window around getInfoContents.
    @Override
    public final View getInfoWindow(com.androidmapsextensions.Marker marker) {
        return null;
    }

    @Override
    public final View getInfoContents(final com.androidmapsextensions.Marker mapMarker) {
        StringDecryptor.decrypt(-2116437570884914843L);
        final int defaultCode = AppUtils.DEFAULT_CODE;
        final LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService(StringDecryptor.decrypt(-2116437609539620507L));
        View inflate = null;
        try {
            // Cluster markers skip this block, so inflate stays null and null is returned for
            // them.
            if (!mapMarker.isCluster()) {
                inflate = layoutInflater.inflate(2131492906, null);
                final TextView textView = (TextView) inflate.findViewById(2131297658);
                final TextView textView2 = (TextView) inflate.findViewById(2131297636);
                // The title must hold at least three separator-delimited fields: index 1 is a
                // numeric type and index 2 is the displayed name. For example, a title that splits
                // into [a, "4", "Name"] shows "Name" and sets the icon for type 4. Fewer fields,
                // or a non-numeric index 1, throw and end in the catch below.
                final String[] split = mapMarker.getTitle().split(StringDecryptor.decrypt(-2116437678259097243L));
                textView.setText(split[2]);
                textView2.setText(mapMarker.getSnippet());
                final int int1 = Integer.parseInt(split[1]);
                final ImageView imageView = (ImageView) inflate.findViewById(2131297218);
                // Types 1, 2, 3, 4, 8 and 9 each get their own icon; any other value leaves the
                // image view as the layout defines it.
                if (int1 != 1) {
                    if (int1 != 2) {
                        if (int1 != 3) {
                            if (int1 != 4) {
                                if (int1 != 8) {
                                    if (int1 == 9) {
                                        imageView.setImageResource(2131231185);
                                    }
                                }
                                else {
                                    imageView.setImageResource(2131231183);
                                }
                            }
                            else {
                                imageView.setImageResource(2131231177);
                            }
                        }
                        else {
                            imageView.setImageResource(2131231182);
                        }
                    }
                    else {
                        imageView.setImageResource(2131231186);
                    }
                }
                else {
                    imageView.setImageResource(2131231184);
                }
                // The distance line is filled only once a selectedLocation exists; otherwise that
                // view keeps its layout text.
                if (this.activity.selectedLocation != null) {
                    final TextView textView3 = (TextView) inflate.findViewById(2131297744);
                    final double latitude = mapMarker.getPosition().latitude;
                    final double longitude = mapMarker.getPosition().longitude;
                    final LatLng selectedLocation = this.activity.selectedLocation;
                    // Distance from the marker to the selected location, with one fixed substring
                    // of the formatted text replaced by another.
                    final String replaceAll = AppUtils2.formatDistance(latitude, longitude, selectedLocation.latitude, selectedLocation.longitude).replaceAll(StringDecryptor.decrypt(-2116437686849031835L), StringDecryptor.decrypt(-2116437716913802907L));
                    StringDecryptor.decrypt(-2116437725503737499L);
                    textView3.setText(replaceAll);
                }
            }
            return inflate;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return layoutInflater.inflate(2131492907, null);
        }
    }
}
