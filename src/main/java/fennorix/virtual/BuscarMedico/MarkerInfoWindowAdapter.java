/*
 * Builds and handles the info window for markers on the results map. Each marker's title holds a
 * JSON list of DatosMarcador entries, which Gson parses, and each entry's poslista is an index
 * into the activity's providers list. getInfoContents shows the names, the snippet, a type icon
 * and, when the user location is known, a distance. A tap opens InfoMedico2Activity for a single
 * entry. For several entries it either calls showProvidersDialog at once, or hides the bottom
 * sheet and posts a TaskRunnable 300 ms later.
 */
package fennorix.virtual.BuscarMedico;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fennorix.virtual.AnchorSheetBehavior;
import fennorix.virtual.InfoMedico2Activity;
import fennorix.virtual.Respuestas.DatosMarcador;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import types.TypeTokenHelper;
import strings.StringDecryptor;
import app.runnables.TaskRunnable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public final class MarkerInfoWindowAdapter implements com.androidmapsextensions.GoogleMap.InfoWindowAdapter, com.androidmapsextensions.GoogleMap.OnInfoWindowClickListener {
    public final ResultadoBusquedaMedico2Activity activity;

    public MarkerInfoWindowAdapter(ResultadoBusquedaMedico2Activity activity) {
        this.activity = activity;
    }

    /**
     * Parses the marker title again rather than reusing the parse from getInfoContents, so the
     * title must still hold the JSON list. The provider JSON is built from the first entry before
     * the count is checked. It is sent only on the single-entry path.
     */
    @Override
    public void onInfoWindowClick(com.androidmapsextensions.Marker marker) {
        StringDecryptor.decrypt(-2116247381143113371L);
        double lat = marker.getPosition().latitude;
        double lng = marker.getPosition().longitude;
        int defaultCode = AppUtils.DEFAULT_CODE;
        StringDecryptor.decrypt(-2116247406912917147L);
        String data = marker.getTitle();
        TypeTokenHelper type = TypeTokenHelper.listOf(DatosMarcador.class);
        Type listType = type.type;
        Gson gson = new Gson();
        List markerData = (List) gson.fromJson(data, listType);
        StringDecryptor.decrypt(-2116247436977688219L);
        // Precondition: the parsed list has at least one entry, because get(0) is called without a
        // size check.
        DatosMarcador firstMarker = (DatosMarcador) markerData.get(0);
        String markerName = firstMarker.nombre;
        ResultadoBusquedaMedico2Activity parent = this.activity;
        firstMarker = (DatosMarcador) markerData.get(0);
        int posLista = firstMarker.poslista;
        // poslista must be a valid index into parent.providers. For example, a poslista of 3 picks
        // the fourth provider.
        DatosProvider provider = (DatosProvider) parent.providers.get(posLista);
        gson = new Gson();
        String providerJson = gson.toJson(provider);
        int count = markerData.size();
        if (count == 1) {
            ResultadoBusquedaMedico2Activity activity = parent.activity;
            Intent intent = new Intent(activity, InfoMedico2Activity.class);
            intent.putExtra(StringDecryptor.decrypt(-2116247497107230363L), providerJson);
            // Along with the provider JSON, the activity's intentFlag and selectedIndex are passed
            // to the detail screen.
            intent.putExtra(StringDecryptor.decrypt(-2116247557236772507L), parent.intentFlag);
            intent.putExtra(StringDecryptor.decrypt(-2116247583006576283L), parent.selectedIndex);
            parent.startActivity(intent);
            marker.hideInfoWindow();
        } else {
            StringDecryptor.decrypt(-2116247625956249243L);
            AnchorSheetBehavior behavior = parent.sheetBehavior;
            int currentState = behavior.state;
            // When fitToContents is true, sviewPeek becomes -1. That can never equal a pixel
            // height of zero or more, so that case always takes the else branch below.
            int sviewPeek = behavior.fitToContents ? -1 : behavior.peekHeight;
            int dpViewPeek = AppUtils.dpToPx(parent.activity, parent.sheetPeekHeight);
            // The dialog opens at once only when the sheet's peek height equals the activity's
            // sheetPeekHeight in pixels and its state is not 6. For example, peekHeight 300 with
            // sheetPeekHeight converting to 300 and state 4 calls showProvidersDialog immediately.
            if (sviewPeek == dpViewPeek && parent.sheetBehavior.state != 6) {
                parent.showProvidersDialog(markerData, marker);
            } else {
                AnchorSheetBehavior sheet = parent.sheetBehavior;
                // State 5 is the same value SheetHideListener uses to hide the sheet. The
                // follow-up is then deferred 300 ms through a TaskRunnable in mode 1, carrying the
                // list and the marker.
                sheet.setState(5);
                Handler handler = new Handler();
                handler.postDelayed(new TaskRunnable(this, markerData, marker, 1, false), 300);
            }
        }
    }

    // No own frame: the map draws its default window around getInfoContents.
    @Override
    public View getInfoWindow(com.androidmapsextensions.Marker marker) {
        return null;
    }

    /**
     * Returns null for clusters and the filled-in layout for normal markers. If parsing or filling
     * throws, for example on a malformed title or an empty list, it returns a second layout
     * instead.
     */
    @Override
    public View getInfoContents(com.androidmapsextensions.Marker marker) {
        StringDecryptor.decrypt(-2116246882926907035L);
        int defaultCode = AppUtils.DEFAULT_CODE;
        String serviceName = StringDecryptor.decrypt(-2116246921581612699L);
        ResultadoBusquedaMedico2Activity parent = this.activity;
        // The inflater is obtained before the try block so the catch can still inflate the
        // fallback view.
        LayoutInflater inflater = (LayoutInflater) parent.getSystemService(serviceName);
        try {
            // Clusters get no info window
            boolean empty = marker.isCluster();
            if (empty) {
                return null;
            }
            View view = inflater.inflate(2131492906, null);
            TextView mainText = (TextView) view.findViewById(2131297658);
            TextView subText = (TextView) view.findViewById(2131297636);
            TextView providersData = (TextView) view.findViewById(2131297951);
            // 8 is View.GONE, so the extra-count line stays hidden unless there are more than
            // three entries. Setting it to 0, View.VISIBLE, below shows it again.
            providersData.setVisibility(8);
            String data = marker.getTitle();
            TypeTokenHelper type = TypeTokenHelper.listOf(DatosMarcador.class);
            Type listType = type.type;
            Gson gson = new Gson();
            List markerData = (List) gson.fromJson(data, listType);
            DatosMarcador firstProvider = (DatosMarcador) markerData.get(0);
            String firstName = firstProvider.nombre;
            int size = markerData.size();
            if (size > 1) {
                // Show at most three names, then a count of the rest
                int index = 1;
                do {
                    if (index >= size) {
                        break;
                    }
                    Object nameObj = markerData.get(index);
                    DatosMarcador provider = (DatosMarcador) nameObj;
                    String nextName = provider.nombre;
                    firstName = firstName + StringDecryptor.decrypt(-2116246990301089435L) + nextName;
                    // Stopping at index 2 caps the joined names at entries 0 to 2. For size 2,
                    // entry 1 is appended, index becomes 2, and the size check ends the loop.
                    if (index == 2) {
                        break;
                    }
                    ++index;
                } while (true);
                if (size > 3) {
                    String prefix = StringDecryptor.decrypt(-2116246998891024027L);
                    // For example, 5 entries give a remaining count of 2, placed between the
                    // prefix and the suffix. A list of exactly 3 entries never gets here, so no
                    // count is shown.
                    int remaining = size + -3;
                    String suffix = StringDecryptor.decrypt(-2116247020365860507L);
                    String moreText = prefix + remaining + suffix;
                    providersData.setText(moreText);
                    providersData.setVisibility(0);
                }
            }
            mainText.setText(firstName);
            String providerData = marker.getSnippet();
            subText.setText(providerData);
            DatosMarcador first = (DatosMarcador) markerData.get(0);
            int providerType = first.providerTypeId;
            ImageView typeIcon = (ImageView) view.findViewById(2131297218);
            // The icon comes from the first entry's providerTypeId. Type ids not listed leave the
            // ImageView as it was inflated.
            switch (providerType) {
                case 1: {
                    typeIcon.setImageResource(2131231184);
                    break;
                }
                case 2: {
                    typeIcon.setImageResource(2131231186);
                    break;
                }
                case 3: {
                    typeIcon.setImageResource(2131231182);
                    break;
                }
                case 4: {
                    typeIcon.setImageResource(2131231177);
                    break;
                }
                case 8: {
                    typeIcon.setImageResource(2131231183);
                    break;
                }
                case 9: {
                    typeIcon.setImageResource(2131231185);
                    break;
                }
                default: {
                }
            }
            int markerCount = markerData.size();
            // Any marker with more than one entry gets the type-1 image, whatever the first
            // entry's type.
            if (markerCount > 1) {
                typeIcon.setImageResource(2131231184);
            }
            LatLng userLocation = parent.userLocation;
            // The distance is filled in only when a user location is known. Otherwise the TextView
            // keeps its inflated content.
            if (userLocation != null) {
                TextView distanceText = (TextView) view.findViewById(2131297744);
                double lat1 = marker.getPosition().latitude;
                double lng1 = marker.getPosition().longitude;
                double lat2 = parent.userLocation.latitude;
                double lng2 = parent.userLocation.longitude;
                String formatted = AppUtils2.formatDistanceInt(lat1, lng1, lat2, lng2);
                String pattern = StringDecryptor.decrypt(-2116247054725598875L);
                String replacement = StringDecryptor.decrypt(-2116247084790369947L);
                // replaceAll treats the pattern as a regular expression applied to the formatted
                // distance.
                String result = formatted.replaceAll(pattern, replacement);
                distanceText.setText(result);
            }
            return view;
        } catch (Exception ex) {
            ex.printStackTrace();
            return inflater.inflate(2131492907, null);
        }
    }
}
