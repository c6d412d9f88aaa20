/*
 * Finishes a location request for DoctorSearchFragment. It stores the fix, falls back to the
 * fragment's own last location when the result is null, and reverse-geocodes the coordinates. The
 * first address line is kept in lastQuery, the value ButtonClickListener later searches with. Each
 * failure shows an info dialog, and every failure except the null-location case under
 * AppUtils2.isAdbEnabled also gives the search button back the look used when clearing.
 */
package fennorix.virtual.BuscarMedico;

import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

import java.util.List;
import java.util.Locale;

/**
 * Receives the current location for {@link DoctorSearchFragment}, resolves its address
 * and tells the user when no location or address can be found.
 */
public final class LocationCallback implements com.google.android.gms.tasks.OnSuccessListener {
    /**
     * The fragment whose lastLocation, lastQuery, input field and search button this callback
     * writes.
     */
    final DoctorSearchFragment owner;

    public LocationCallback(DoctorSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object object) {
        // The task result must be a Location or null; any other type throws ClassCastException
        // here.
        Location location = (Location) object;
        owner.lastLocation = location;

        // A null location falls back to updateLastLocation; the else branch below runs only when
        // that finds no fix either.
        if (null == location)
            owner.updateLastLocation();

        // Tests the fragment field rather than the local variable, because updateLastLocation may
        // have filled it when the result was null.
        if (null != owner.lastLocation) {
            int requestCode = DoctorSearchFragment.NO_STATE;
            StringDecryptor.decrypt(-2116216139551002267L);
            new com.google.gson.Gson().toJson(location);
            int defaultCode = AppUtils.DEFAULT_CODE;
            // Reads from the fragment field so a fallback fix is used as well; the local variable
            // may still be null here.
            double longitude = owner.lastLocation.getLongitude();
            double latitude = owner.lastLocation.getLatitude();

            Geocoder geocoder = new Geocoder(owner.activity, Locale.getDefault());
            try {
                // Asks for at most one address. getFromLocation can throw, for example an
                // IOException when the geocoder service is unavailable, and that case is handled
                // by the catch below.
                List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
                if (null != list && list.size() > 0) {
                    Address address = list.get(0);
                    owner.lastQuery = address.getAddressLine(0);
                    StringDecryptor.decrypt(-2116216203975511707L);
                    String currentAddress = owner.lastQuery;
                    // The address replaces the text only when the field already has some. For
                    // example, a field holding "abc" shows the new address, while an empty field
                    // stays empty though lastQuery is still set.
                    if (AppUtils.isNotEmpty(
                            owner.firstSearchField.getText()
                                    .toString())) {
                        owner.firstSearchField.setText(owner.lastQuery);
                    }
                } else {
                    // A null or empty list means no address matched the coordinates.
                    HomeDeportivasActivity activity = owner.activity;
                    String title = owner.getString(2131820886);
                    String message = owner.getString(2131821415);

                    AppUtils2.createInfoDialog(title, message, activity);
                    owner.searchButton.setBackgroundResource(2131230873);
                    Resources resources = owner.getResources();

                    owner.searchButton.setTextColor(resources.getColor(2131099800));
                    StringDecryptor.decrypt(-2116216272694988443L);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The failure path returns right away, after the same dialog and button reset as
                // when no address is found.
                HomeDeportivasActivity activity = owner.activity;
                String title = owner.getString(2131820886);
                String message = owner.getString(2131821415);

                AppUtils2.createInfoDialog(title, message, activity);
                owner.searchButton.setBackgroundResource(2131230873);
                Resources resources = owner.getResources();

                owner.searchButton.setTextColor(resources.getColor(2131099800));
                int failRequestCode = DoctorSearchFragment.NO_STATE;
                StringDecryptor.decrypt(-2116216397249040027L);
                int failDefaultCode = AppUtils.DEFAULT_CODE;
                return;
            }
        } else {
            // With no fix at all, the message depends on AppUtils2.isAdbEnabled: true reuses the
            // geocoding-failure message, false shows a different one.
            if (AppUtils2.isAdbEnabled(owner.activity)) {
                HomeDeportivasActivity activity = owner.activity;
                String title = owner.getString(2131820886);
                String message = owner.getString(2131821415);

                AppUtils2.createInfoDialog(title, message, activity);
            } else {
                HomeDeportivasActivity activity = owner.activity;
                String title = owner.getString(2131820886);
                String message = owner.getString(2131820885);

                AppUtils2.createInfoDialog(title, message, activity);
            }
            owner.searchButton.setBackgroundResource(2131230873);
            Resources resources = owner.getResources();

            owner.searchButton.setTextColor(resources.getColor(2131099800));
            int requestCode = DoctorSearchFragment.NO_STATE;
            StringDecryptor.decrypt(-2116216521803091611L);
            int defaultCode = AppUtils.DEFAULT_CODE;
        }
    }
}
