/*
 * Drives the doctor-information map of InfoMedico2Activity. When the map is ready it is stored on
 * the activity, centred on defaultLocation at zoom 16, and its UI controls are set. A tap on a
 * cluster marker schedules a DeferredAction with the cluster's markers after 500 ms. Info window
 * contents come from the marker's title and snippet, with a distance line when the user's location
 * is known. Tapping an info window opens a dialog with two buttons: one goes to
 * MultiActionClickListener with the marker, the other to DialogDismissListener.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class InfoMedicoMapCallback implements com.androidmapsextensions.GoogleMap.OnMarkerClickListener, com.androidmapsextensions.GoogleMap.InfoWindowAdapter, com.androidmapsextensions.OnMapReadyCallback, com.androidmapsextensions.GoogleMap.OnInfoWindowClickListener
{
    public final InfoMedico2Activity activity;

    public InfoMedicoMapCallback(InfoMedico2Activity activity2)
    {
        this.activity = activity2;
    }

    @Override
    public void onMapReady(com.androidmapsextensions.GoogleMap extendedMap)
    {
        InfoMedico2Activity infoMedico2Activity = activity;
        // The map is stored on the activity first, since other code such as MarkerBoundsCallback
        // reads it from there.
        infoMedico2Activity.map = extendedMap;
        com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(infoMedico2Activity.defaultLocation, 16.0F);
        extendedMap.moveCamera(cameraUpdate);
        // Failures while setting the UI options are printed and ignored; by then the camera has
        // already moved.
        try
        {
            com.google.android.gms.maps.UiSettings uiSettings = activity.map.getUiSettings();
            uiSettings.setCompassEnabled(true);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setMapToolbarEnabled(false);
            // A result of 0, the Android value for a granted permission, shows the my-location
            // button; any other result hides it.
            if (permissions.PermissionHelper.checkPermission(activity.activity, strings.StringDecryptor.decrypt(-2116549721070947995L)) == 0)
            {
                uiSettings.setMyLocationButtonEnabled(true);
            }
            else
            {
                uiSettings.setMyLocationButtonEnabled(false);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public void onInfoWindowClick(com.androidmapsextensions.Marker marker)
    {
        InfoMedico2Activity infoMedico2Activity = activity;
        Dialog dialog = new Dialog(infoMedico2Activity.activity);
        dialogs.DialogHelper.configure(dialog, 1, android.R.color.transparent, 2131492965, false);
        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        ((TextView)(dialog.findViewById(2131297920))).setText(infoMedico2Activity.getString(2131820649));
        ((TextView)(dialog.findViewById(2131297738))).setText(infoMedico2Activity.getString(2131820817));
        ((TextView)(dialog.findViewById(2131296818))).setOnClickListener(new MultiActionClickListener(this, dialog, marker, 5));
        ((TextView)(dialog.findViewById(2131296756))).setOnClickListener(new DialogDismissListener(dialog, 20));
        dialog.show();
    }

    @Override
    public boolean onMarkerClick(com.androidmapsextensions.Marker marker)
    {
        strings.StringDecryptor.decrypt(-2116550107618004635L);
        int defaultCode = fennorix.virtual.Utils.AppUtils.DEFAULT_CODE;
        // Only clusters schedule the deferred action. Returning false keeps the map's default
        // handling, which opens the info window and moves the camera to the marker.
        if (marker.isCluster())
        {
            List markerList = marker.getMarkers();
            Handler handler = new Handler();
            handler.postDelayed(new DeferredAction(this, 16, markerList), 500);

        }
        return false;
    }

    // No own frame: the map draws its default window around getInfoContents.
    @Override
    public View getInfoWindow(com.androidmapsextensions.Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(com.androidmapsextensions.Marker marker)
    {
        strings.StringDecryptor.decrypt(-2116549901459574427L);
        int defaultCode = fennorix.virtual.Utils.AppUtils.DEFAULT_CODE;
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(strings.StringDecryptor.decrypt(-2116549940114280091L));
        View view = null;
        try
        {
            // Cluster markers get no custom content: view stays null and the map uses its default
            // contents.
            if (!marker.isCluster()) {
                view = layoutInflater.inflate(2131492906, null);
                TextView textView = (TextView) view.findViewById(2131297658);
                TextView textView2 = (TextView) view.findViewById(2131297636);
                // The title is a delimited record: part 1 holds a numeric type code and part 2 the
                // display name. A title with fewer than three parts, or with a non-numeric part 1,
                // throws and is caught below.
                String[] arrayOfString = marker.getTitle().split(strings.StringDecryptor.decrypt(-2116550008833756827L));
                textView.setText(arrayOfString[2]);
                textView2.setText(marker.getSnippet());
                // The second title field selects the marker icon
                switch (Integer.parseInt(arrayOfString[1])) {
                    // Codes without a case keep whatever icon the layout sets.
                    default:
                        break;
                    case 1:
                        ((ImageView) view.findViewById(2131297218)).setImageResource(2131231184);
                        break;
                    case 2:
                        ((ImageView) view.findViewById(2131297218)).setImageResource(2131231186);
                        break;
                    case 3:
                        ((ImageView) view.findViewById(2131297218)).setImageResource(2131231182);
                        break;
                    case 4:
                        ((ImageView) view.findViewById(2131297218)).setImageResource(2131231177);
                        break;
                    case 8:
                        ((ImageView) view.findViewById(2131297218)).setImageResource(2131231183);
                        break;
                    case 9:
                        ((ImageView) view.findViewById(2131297218)).setImageResource(2131231185);
                        break;
                }
                if (activity.userLocation != null) {
                    TextView textView3 = (TextView) view.findViewById(2131297744);
                    double d = marker.getPosition().latitude;
                    double d2 = marker.getPosition().longitude;
                    LatLng userLocation = activity.userLocation;
                    // The distance is computed from the marker and user coordinates and then
                    // passed through a pattern replacement before it is shown.
                    String distance = fennorix.virtual.Utils.AppUtils2.formatDistance(d, d2, userLocation.latitude, userLocation.longitude);
                    String pattern = strings.StringDecryptor.decrypt(-2116550017423691419L);
                    String replacement = strings.StringDecryptor.decrypt(-2116550047488462491L);
                    String repl = distance.replaceAll(pattern, replacement);
                    strings.StringDecryptor.decrypt(-2116550056078397083L);
                    textView3.setText(repl);
                }
                return view;
            }

        } catch(Exception e){
            e.printStackTrace();
            // Any failure while building the view yields a fallback layout instead of null.
            return layoutInflater.inflate(2131492907, null);
        }
        return view;
    }
}
