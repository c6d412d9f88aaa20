/*
 * Drives a three-field search form inside HomeDeportivasActivity. onCreateView wires each field to
 * its text watcher, result list and clear icon, and showState switches which field group or result
 * list is on screen. Location arrives two ways: LocationManager listeners registered in onResume
 * and removed in onPause, and a one-shot fused-provider read in requestLocationSettings, which
 * checkLocationPermission calls when its check passes. resolvePlaceDetails fills the chosen
 * place's province code and coordinates from a place-details HTTP response, and the listener
 * classes get this fragment and work on its public fields directly.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.Asistencias.DialogDismissListener;
import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Places.GooglePlaces;
import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.JsonPostBusqueda;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Utils.AppUtils;
import com.google.gson.Gson;
import ui.dispatch.DispatchRunnable;
import helpers.Helpers;
import options.ClientOptions;
import permissions.PermissionChecker;
import strings.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class DoctorSearchFragment extends androidx.fragment.app.Fragment
{
    public static final int NO_STATE;
    public Handler handler;
    public List networks;
    public List services;
    public List centers;
    public ArrayList suggestions;
    public JsonPostBusqueda searchBody;
    public HomeDeportivasActivity activity;
    public View root;
    public RelativeLayout noticePanel;
    public EditText firstSearchField;
    public ListView firstResults;
    public EditText secondSearchField;
    public ListView secondResults;
    public EditText thirdSearchField;
    public ListView thirdResults;
    public RelativeLayout termsPanel;
    public RelativeLayout privacyPanel;
    public DatosLugar place;
    public DatosServicio service;
    public DatosBusquedaCentro searchCenter;
    public LookupTask resultsOne;
    public LookupTask resultsTwo;
    public LookupTask resultsThree;
    public ImageView clearFirstIcon;
    public ImageView clearThirdIcon;
    public ImageView clearSecondIcon;
    public TextView searchButton;
    public TextView resultsCounter;
    public EditText serviceSearchField;
    public final String[] names;
    /**
     * Tells showState(0) whether to bring the notice panel back; states 3 to 5 hide the panel
     * without changing this flag.
     */
    public boolean noticeVisible;
    public boolean locationRequested;
    public boolean searchInProgress;
    public boolean searchPending;
    /**
     * The last value passed to showState; that method describes what 0 to 5 display.
     */
    public int state;
    /**
     * Written only by updateLastLocation, which overwrites it on every call, with null when no
     * provider yields a cached fix.
     */
    public Location lastLocation;
    public String lastQuery;
    /**
     * Listeners registered by updateLastLocation for the second and first checked provider;
     * removeLocationListeners unregisters them and resets both to null.
     */
    private LocationUpdateListener3 primaryListener;
    private LocationUpdateListener3 fallbackListener;

    static
    {
        NO_STATE = 0;
        StringDecryptor.decrypt(-2116223986456252059L);
    }

    public DoctorSearchFragment()
    {
        super();
        this.names = new String[] { StringDecryptor.decrypt(-2116218841085431451L) };
        this.noticeVisible = false;
        this.locationRequested = false;
        this.searchInProgress = false;
        this.searchPending = false;
        this.lastLocation = null;
        this.lastQuery = null;
    }

    /**
     * Puts the form into one of six layouts. Every call first sets a base: header text and all
     * three field groups visible, and all result lists plus the terms and privacy panels gone (0
     * is View.VISIBLE, 8 is View.GONE). States 0 to 2 show field groups and set their enabled
     * flags, and 3 to 5 each show one result list. Any other value leaves just the base.
     */
    public final void showState(final int n) {
        final TextView textView = (TextView)this.root.findViewById(2131297758);
        textView.setVisibility(0);
        final LinearLayout linearLayout = (LinearLayout)this.root.findViewById(2131296488);
        final LinearLayout linearLayout2 = (LinearLayout)this.root.findViewById(2131296559);
        final LinearLayout linearLayout3 = (LinearLayout)this.root.findViewById(2131296345);
        linearLayout.setVisibility(0);
        linearLayout2.setVisibility(0);
        linearLayout3.setVisibility(0);
        this.state = n;
        this.firstResults.setVisibility(8);
        this.secondResults.setVisibility(8);
        this.thirdResults.setVisibility(8);
        this.termsPanel.setVisibility(8);
        this.privacyPanel.setVisibility(8);
        switch (n) {
            case 0: {
                textView.setVisibility(0);
                linearLayout2.setVisibility(0);
                linearLayout3.setVisibility(0);
                this.setChildrenEnabled(linearLayout2, true);
                this.setChildrenEnabled(linearLayout3, true);
                this.resultsCounter.setVisibility(0);
                // The notice comes back only while noticeVisible is true, so it stays hidden
                // whenever onCreateView decided against showing it.
                if (this.noticeVisible) {
                    this.noticePanel.setVisibility(0);
                }
                break;
            }
            case 1: {
                textView.setVisibility(8);
                linearLayout2.setVisibility(0);
                linearLayout3.setVisibility(8);
                this.setChildrenEnabled(linearLayout2, true);
                this.setChildrenEnabled(linearLayout3, false);
                this.resultsCounter.setVisibility(0);
                break;
            }
            case 2: {
                textView.setVisibility(8);
                linearLayout2.setVisibility(8);
                linearLayout3.setVisibility(0);
                this.setChildrenEnabled(linearLayout2, false);
                this.setChildrenEnabled(linearLayout3, true);
                this.resultsCounter.setVisibility(0);
                break;
            }
            // State 3 is the one onCreateView starts in. Only the first result list is shown, the
            // other two groups are hidden and disabled, and both of their fields are reset to a
            // fixed decrypted text.
            case 3: {
                textView.setVisibility(8);
                this.firstResults.setVisibility(0);
                linearLayout2.setVisibility(8);
                linearLayout3.setVisibility(8);
                this.setChildrenEnabled(linearLayout2, false);
                this.setChildrenEnabled(linearLayout3, false);
                this.resultsCounter.setVisibility(8);
                // At first creation this field and the next are still null here, because
                // onCreateView calls showState(3) before looking them up.
                final EditText secondSearchField = this.secondSearchField;
                if (secondSearchField != null) {
                    secondSearchField.setText(StringDecryptor.decrypt(-2116221753073258139L));
                }
                final EditText thirdSearchField = this.thirdSearchField;
                if (thirdSearchField != null) {
                    thirdSearchField.setText(StringDecryptor.decrypt(-2116221757368225435L));
                }
                this.noticePanel.setVisibility(8);
                break;
            }
            // States 4 and 5 hide the other groups but leave enabled flags alone, so those keep
            // whatever the previous state set.
            case 4: {
                textView.setVisibility(8);
                this.secondResults.setVisibility(0);
                linearLayout.setVisibility(8);
                linearLayout3.setVisibility(8);
                this.resultsCounter.setVisibility(8);
                this.noticePanel.setVisibility(8);
                break;
            }
            case 5: {
                textView.setVisibility(8);
                this.thirdResults.setVisibility(0);
                linearLayout.setVisibility(8);
                linearLayout2.setVisibility(8);
                this.resultsCounter.setVisibility(8);
                this.noticePanel.setVisibility(8);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Walks the tree depth-first and sets the enabled flag of every descendant; the group passed
     * in is itself left unchanged. For a layout holding a button and a row with two fields,
     * enabled=false reaches four views: the button, the row and both fields.
     */
    public final void setChildrenEnabled(final ViewGroup viewGroup, final boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            final View child = viewGroup.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                this.setChildrenEnabled((ViewGroup)child, enabled);
            }
        }
    }

    /**
     * When the permission check returns anything but 0, shows a custom dialog; otherwise goes
     * straight to requestLocationSettings. The boolean read from preferences picks between two
     * dialog texts and is forced to false when the system says a rationale should be shown. One
     * button's PermissionDialogClickListener gets the dialog, that flag and the preferences, and
     * the other button only dismisses.
     */
    public final void checkLocationPermission() {
        final SharedPreferences prefs = AppUtils.getPrefs(this.activity);
        if (PermissionChecker.checkSelfPermission(this.activity, StringDecryptor.decrypt(-2116223028678545051L)) != 0) {
            boolean firstDialogShown = prefs.getBoolean(StringDecryptor.decrypt(-2116223209067171483L), false);
            if (this.shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116223294966517403L))) {
                firstDialogShown = false;
            }
            final Dialog dialog = new Dialog(this.activity);
            Helpers.setupDialog(dialog, 1, android.R.color.transparent, 2131492965, false);
            // Touches outside do not close it, so one of the two buttons has to end the dialog.
            dialog.setCanceledOnTouchOutside(false);
            ((TextView)dialog.findViewById(2131297920)).setText(this.getString(2131820596));
            final TextView textView = (TextView)dialog.findViewById(2131297738);
            // With the flag set, the extra message is shown and the button text changes; without
            // it, the message is hidden and its text reset.
            if (firstDialogShown) {
                textView.setVisibility(0);
                textView.setText(this.getString(2131821287) + StringDecryptor.decrypt(-2116223475355143835L));
            }
            else {
                textView.setVisibility(8);
                textView.setText(StringDecryptor.decrypt(-2116223483945078427L));
            }
            final TextView textView2 = (TextView)dialog.findViewById(2131296818);
            if (firstDialogShown) {
                textView2.setText(this.getString(2131820608));
            }
            textView2.setOnClickListener(new PermissionDialogClickListener(this, dialog, firstDialogShown, prefs, 1));
            ((TextView)dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 5));
            dialog.show();
        }
        else {
            this.requestLocationSettings();
        }
    }

    /**
     * Re-registers LocationManager updates and records a cached fix. Old listeners are removed
     * first, so repeated calls from onResume do not stack registrations. The second checked
     * provider is tried first, and the first is registered only when it is enabled and the second
     * gave no cached fix. Updates are requested at intervals of at least 60000 ms and 10 m.
     */
    public final void updateLastLocation() {
        Location location = null;
        try {
            final LocationManager locationManager = (LocationManager)this.activity.getSystemService(StringDecryptor.decrypt(-2116223582729326235L));
            this.removeLocationListeners(locationManager);
            final boolean providerEnabled = locationManager.isProviderEnabled(StringDecryptor.decrypt(-2116223621384031899L));
            final boolean providerEnabled2 = locationManager.isProviderEnabled(StringDecryptor.decrypt(-2116223638563901083L));
            // With both providers disabled, nothing is registered and lastLocation ends null.
            if (providerEnabled || providerEnabled2) {
                if (providerEnabled2) {
                    this.primaryListener = new LocationUpdateListener3(this, 0);
                    locationManager.requestLocationUpdates(StringDecryptor.decrypt(-2116223672923639451L), 60000L, 10.0f, this.primaryListener);
                    StringDecryptor.decrypt(-2116223707283377819L);
                    final int defaultCode = AppUtils.DEFAULT_CODE;
                    location = locationManager.getLastKnownLocation(StringDecryptor.decrypt(-2116223814657560219L));
                    if (location != null) {
                        location.getLatitude();
                        location.getLongitude();
                    }
                }
                // Example: both providers enabled but the second has no cached fix, so both
                // listeners end up registered and the first provider's cached fix is used.
                if (providerEnabled && location == null) {
                    this.fallbackListener = new LocationUpdateListener3(this, 1);
                    locationManager.requestLocationUpdates(StringDecryptor.decrypt(-2116223849017298587L), 60000L, 10.0f, this.fallbackListener);
                    StringDecryptor.decrypt(-2116223866197167771L);
                    StringDecryptor.decrypt(-2116223917736775323L);
                    final int defaultCode = AppUtils.DEFAULT_CODE;
                    location = locationManager.getLastKnownLocation(StringDecryptor.decrypt(-2116223969276382875L));
                    if (location != null) {
                        location.getLatitude();
                        location.getLongitude();
                    }
                }
            }
        }
        catch (Exception ex) {
        }
        // Reached even after a swallowed exception, for example a security exception without the
        // location permission. A fix read before the failure is kept, and null replaces any
        // earlier value when none was read.
        this.lastLocation = location;
    }

    /**
     * Fetches place details for place.placeId through AppUtils.httpGet, waiting on the calling
     * thread. On a parsable response it sets place.provinceId, latitude and longitude. An empty
     * response or a null parse leaves place untouched. Errors inside the try, including a null
     * response or missing JSON members, are printed and can stop the update part way, leaving
     * provinceId set while the coordinates are not.
     */
    public final void resolvePlaceDetails() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(-2116221761663192731L));
        Helpers.appendDecrypted(-2116222045131034267L, sb, this.place.placeId);
        final int defaultCode = AppUtils.DEFAULT_CODE;
        final String httpGet = AppUtils.httpGet(sb.append(StringDecryptor.decrypt(-2115623017452326555L)).append(StringDecryptor.decrypt(-2116222070900838043L)).toString());
        StringDecryptor.decrypt(-2116222126735412891L);
        try {
            final Gson gson = new Gson();
            if (!httpGet.isEmpty()) {
                final GooglePlaces googlePlaces = (GooglePlaces)gson.fromJson(httpGet, GooglePlaces.class);
                if (googlePlaces != null) {
                    StringDecryptor.decrypt(-2116222212634758811L);
                    String longName = null;
                    // Scans address components in order and stops at the first match. Only the
                    // first entry of each component's types list is read, and components with an
                    // empty type or name are skipped. Two exact type-and-name pairs map to fixed
                    // names before the plain type match is tried.
                    for (int i = 0; i < googlePlaces.result.address_components.size(); ++i) {
                        // An empty types list throws here, and the catch below handles it before
                        // any field of place changes.
                        final String s2 = googlePlaces.result.address_components.get(i).types.get(0);
                        final String longName2 = googlePlaces.result.address_components.get(i).long_name;
                        if (AppUtils.isNotEmpty(s2) && AppUtils.isNotEmpty(longName2)) {
                            StringDecryptor.decrypt(-2116222255584431771L);
                            StringDecryptor.decrypt(-2116222289944170139L);
                            if (s2.contentEquals(StringDecryptor.decrypt(-2116222350073712283L)) && longName2.contentEquals(StringDecryptor.decrypt(-2116222388728417947L))) {
                                longName = StringDecryptor.decrypt(-2116222423088156315L);
                                break;
                            }
                            if (s2.contentEquals(StringDecryptor.decrypt(-2116222457447894683L)) && longName2.contentEquals(StringDecryptor.decrypt(-2116222496102600347L))) {
                                longName = StringDecryptor.decrypt(-2116222521872404123L);
                                break;
                            }
                            if (s2.contentEquals(StringDecryptor.decrypt(-2116222547642207899L))) {
                                longName = longName2;
                                break;
                            }
                        }
                    }
                    // When no component matched, longName is still null, and lookupCodeValue
                    // receives that null.
                    this.place.provinceId = AppUtils.lookupCodeValue(longName);
                    this.place.latitude = googlePlaces.result.geometry.location.lat;
                    this.place.longitude = googlePlaces.result.geometry.location.lng;
                    StringDecryptor.decrypt(-2116222667901292187L);
                    final int provinceId = this.place.provinceId;
                    StringDecryptor.decrypt(-2116222723735867035L);
                    final double latitude = this.place.latitude;
                    StringDecryptor.decrypt(-2116222788160376475L);
                    final double longitude = this.place.longitude;
                    return;
                }
                StringDecryptor.decrypt(-2116222801045278363L);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops focus from the three search fields, then gives it to serviceSearchField, which ends up
     * holding it. All four fields must already be looked up in onCreateView, or this throws.
     */
    public final void clearSearchFocus() {
        this.firstSearchField.clearFocus();
        this.thirdSearchField.clearFocus();
        this.secondSearchField.clearFocus();
        this.serviceSearchField.requestFocus();
    }

    /**
     * Asks the fused location provider for its last known location. Only a success reaches
     * LocationCallback, and because the listener is bound to the activity it is removed when that
     * activity stops. A SecurityException from a missing permission is printed and nothing else
     * happens.
     */
    public final void requestLocationSettings() {
        StringDecryptor.decrypt(-2116223492535013019L);
        final int defaultCode = AppUtils.DEFAULT_CODE;
        try {
            final HomeDeportivasActivity activity = this.activity;
            com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity).getLastLocation()
                    .addOnSuccessListener(this.activity, new LocationCallback(this));
        }
        catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.root = inflater.inflate(2131493183, container, false);
        this.activity = (HomeDeportivasActivity)this.getActivity();
        AppUtils.touchUser();
        this.resultsCounter = (TextView)this.root.findViewById(2131296745);
        AppUtils.logEvent(this.activity, StringDecryptor.decrypt(-2116218944164646555L));
        this.noticePanel = (RelativeLayout)this.root.findViewById(2131296465);
        this.noticePanel.setVisibility(8);
        this.serviceSearchField = (EditText)this.root.findViewById(2131297069);
        this.firstResults = (ListView)this.root.findViewById(2131296614);
        this.firstResults.setVisibility(8);
        this.thirdResults = (ListView)this.root.findViewById(2131296608);
        this.thirdResults.setVisibility(8);
        this.secondResults = (ListView)this.root.findViewById(2131296623);
        this.secondResults.setVisibility(8);
        this.termsPanel = (RelativeLayout)this.root.findViewById(2131296497);
        final TextView textView = (TextView)this.root.findViewById(2131297651);
        final Spannable spannable = (Spannable)Html.fromHtml(StringDecryptor.decrypt(-2116219141733142171L));
        // Each URLSpan from the parsed HTML gets a second span over the same range. setSpan adds
        // spans, so the original URLSpan stays in place.
        for (final URLSpan urlSpan : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            spannable.setSpan(new FragNuevaBusquedaMedico$3(), spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), 0);
        }
        textView.setText(spannable);
        textView.setLinksClickable(true);
        // LinkOpener variant 0 serves this text, and variant 1 serves the privacy text below.
        textView.setMovementMethod(new LinkOpener(this, 0));
        this.termsPanel.setVisibility(8);
        this.privacyPanel = (RelativeLayout)this.root.findViewById(2131296334);
        final TextView textView2 = (TextView)this.root.findViewById(2131297627);
        final Spannable spannable2 = (Spannable)Html.fromHtml(StringDecryptor.decrypt(-2116220322849148571L));
        for (final URLSpan urlSpan2 : spannable2.getSpans(0, spannable2.length(), URLSpan.class)) {
            spannable2.setSpan(new FragNuevaBusquedaMedico$5(), spannable2.getSpanStart(urlSpan2), spannable2.getSpanEnd(urlSpan2), 0);
        }
        textView2.setText(spannable2);
        textView2.setLinksClickable(true);
        textView2.setMovementMethod(new LinkOpener(this, 1));
        this.privacyPanel.setVisibility(8);
        // Has to come after the notice panel, the result lists, the terms and privacy panels and
        // the counter are assigned, because showState dereferences all of them.
        this.showState(3);
        this.clearFirstIcon = (ImageView)this.root.findViewById(2131297158);
        this.clearSecondIcon = (ImageView)this.root.findViewById(2131297159);
        this.clearThirdIcon = (ImageView)this.root.findViewById(2131297157);
        this.clearFirstIcon.setVisibility(8);
        this.clearSecondIcon.setVisibility(8);
        this.clearThirdIcon.setVisibility(8);
        this.clearFirstIcon.setOnClickListener(new ButtonClickListener(this, 3));
        this.clearSecondIcon.setOnClickListener(new ButtonClickListener(this, 4));
        this.clearThirdIcon.setOnClickListener(new ButtonClickListener(this, 5));
        this.firstSearchField = (EditText)this.root.findViewById(2131297070);
        this.firstSearchField.addTextChangedListener(new SearchTextWatcher(this, 0));
        this.firstResults.setOnItemClickListener(new SearchItemClickListener(this, 0));
        this.secondSearchField = (EditText)this.root.findViewById(2131297071);
        this.secondSearchField.addTextChangedListener(new SearchTextWatcher(this, 1));
        this.secondResults.setOnItemClickListener(new SearchItemClickListener(this, 1));
        this.secondSearchField.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        this.secondSearchField.setOnFocusChangeListener(new SearchFocusListener(0, this));
        this.thirdSearchField = (EditText)this.root.findViewById(2131297067);
        this.thirdSearchField.addTextChangedListener(new SearchTextWatcher(this, 2));
        this.thirdResults.setOnItemClickListener(new SearchItemClickListener(this, 2));
        this.thirdSearchField.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        this.thirdSearchField.setOnFocusChangeListener(new SearchFocusListener(1, this));
        (this.searchButton = (TextView)this.root.findViewById(2131296812)).setBackgroundResource(2131230873);
        this.searchButton.setTextColor(this.getResources().getColor(2131099800));
        this.searchButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.resultsCounter.setOnClickListener(new ButtonClickListener(this, 1));
        // Runs DispatchRunnable code 20 against this fragment half a second after the view is
        // built.
        new Handler().postDelayed(new DispatchRunnable(20, this), 500L);
        final LiteralEtiquetas loadEtiquetasCached = AppUtils.loadEtiquetasCached(this.activity);
        // The notice shows only when the cached flag equals the expected value and the stored
        // preference, true by default, is still true. With an empty flag the panel stays gone from
        // the earlier setVisibility, and noticeVisible keeps its prior value.
        if (AppUtils.isNotEmpty(loadEtiquetasCached.ind_AvisoCuadroMedicoMostrar)) {
            if (loadEtiquetasCached.ind_AvisoCuadroMedicoMostrar.contentEquals(StringDecryptor.decrypt(-2116219077308632731L))) {
                if (AppUtils.getPrefs(this.activity).getBoolean(StringDecryptor.decrypt(-2116219085898567323L), true)) {
                    this.noticePanel.setVisibility(0);
                    this.noticeVisible = true;
                }
                else {
                    this.noticePanel.setVisibility(8);
                    this.noticeVisible = false;
                }
            }
            else {
                this.noticePanel.setVisibility(8);
                this.noticeVisible = false;
            }
        }
        final ImageView imageView = (ImageView)this.root.findViewById(2131297175);
        // With an empty flag the close icon keeps the visibility given by the layout; its click
        // listener is attached either way.
        if (AppUtils.isNotEmpty(loadEtiquetasCached.ind_AvisoCuadroMedicoCerrable)) {
            if (loadEtiquetasCached.ind_AvisoCuadroMedicoCerrable.contentEquals(StringDecryptor.decrypt(-2116219133143207579L))) {
                imageView.setVisibility(0);
            }
            else {
                imageView.setVisibility(8);
            }
        }
        imageView.setOnClickListener(new ButtonClickListener(this, 2));
        final TextView textView3 = (TextView)this.root.findViewById(2131297934);
        // Title and message replace the layout text only when non-empty.
        if (AppUtils.isNotEmpty(loadEtiquetasCached.idText_AvisoCuadroMedicoTitulo)) {
            textView3.setText(loadEtiquetasCached.idText_AvisoCuadroMedicoTitulo);
        }
        final TextView textView4 = (TextView)this.root.findViewById(2131297728);
        if (AppUtils.isNotEmpty(loadEtiquetasCached.idText_AvisoCuadroMedicoMensaje)) {
            textView4.setText(loadEtiquetasCached.idText_AvisoCuadroMedicoMensaje);
        }
        return this.root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with onPause: listeners registered here are removed there, so updates stop while
        // the fragment is not resumed.
        this.updateLastLocation();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Failures while removing the listeners, such as a missing service, are ignored.
        try {
            this.removeLocationListeners((LocationManager)this.activity.getSystemService(StringDecryptor.decrypt(-2116223582729326235L)));
        }
        catch (Exception ex) {
        }
    }

    /**
     * Each listener is nulled after removal, so a second call does nothing, and updateLastLocation
     * starts with no tracked listener still registered.
     */
    private void removeLocationListeners(final LocationManager locationManager) {
        if (this.primaryListener != null) {
            locationManager.removeUpdates(this.primaryListener);
            this.primaryListener = null;
        }
        if (this.fallbackListener != null) {
            locationManager.removeUpdates(this.fallbackListener);
            this.fallbackListener = null;
        }
    }
}
