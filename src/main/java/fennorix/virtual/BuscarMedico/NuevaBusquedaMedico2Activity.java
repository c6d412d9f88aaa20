/*
 * Runs a search screen with three text fields, three result lists, a terms panel, a privacy panel,
 * a notice panel and a row of tabs. onCreate reads the intent extras and calls setupViews. It then
 * calls setupTabs and setupNotice directly, or leaves them out when a session is active and a
 * stored tutorial flag is unset. showState stores the chosen mode in currentState and decides
 * which panels are shown; onBackPressed reads that value back. Location comes from two paths:
 * LocationManager listeners, registered by updateLastLocation on resume and removed on pause, and
 * the fused provider, reached through showPermissionDialog and connectLocationClient.
 * resolvePlaceDetails fills selectedPlace from a place-details HTTP response.
 */
package fennorix.virtual.BuscarMedico;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.text.style.URLSpan;
import android.transition.Fade;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.Asistencias.DialogDismissListener;
import fennorix.virtual.MainActivity;
import fennorix.virtual.MyApplication;
import fennorix.virtual.Places.GooglePlaces;
import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.JsonPostBusqueda;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.SessionTimeoutActivity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.common.api.Api;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import helpers.Outlined;
import permissions.PermissionHelper;
import app.runnables.RecordComparator;
import strings.StringDecryptor;
import shared.SharedElement;
import app.transition.CompatWrapper;
import views.ViewCompatHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public class NuevaBusquedaMedico2Activity extends SessionTimeoutActivity
{
    /**
     * Set to 0 in the static block, the same value showState takes for the full form.
     */
    public static final int DEFAULT_STATE;
    public DatosBusquedaCentro searchCenter;
    public LoadSuggestionsTask placeCallback;
    public LoadSuggestionsTask centerCallback;
    public LoadSuggestionsTask networkCallback;
    public ImageView clearQueryIcon;
    public ImageView clearServiceIcon;
    public ImageView clearCenterIcon;
    public TextView searchButton;
    public TextView resultsCounter;
    public EditText mainSearchField;
    public Handler uiHandler;
    public ProgressDialog progressDialog;
    public List serviceList;
    public List centerList;
    public List networkList;
    public ArrayList suggestionList;
    public JsonPostBusqueda searchRequest;
    /**
     * Assigned to this at the start of onCreate and used as the Context everywhere after that, so
     * it is null until onCreate runs.
     */
    public NuevaBusquedaMedico2Activity activity;
    public RelativeLayout noticePanel;
    public Dialog loadingDialog;
    public ArrayList networkOptions;
    public EditText searchQueryField;
    public ListView centerResultsList;
    public EditText centerSearchField;
    public ListView serviceResultsList;
    public EditText serviceSearchField;
    public ListView networkResultsList;
    public RelativeLayout termsPanel;
    public RelativeLayout privacyPanel;
    public DatosLugar selectedPlace;
    public DatosServicio selectedService;
    /**
     * Read from an intent extra with default 1, and onCreate folds the value 3 into 1; a value of
     * 2 makes setupTabs select the second tab.
     */
    public int searchMode = 1;
    /**
     * onCreate overwrites this with an intent string extra, which may be null, and trims it only
     * when it is not empty; a non-empty value prefills the center field and changes how setupTabs
     * builds network options.
     */
    public String searchText = StringDecryptor.decrypt(-2116233809046458011L);
    /**
     * Used as tab labels only when no session is active; it holds six entries, one for each value
     * in tabCodes.
     */
    public final String[] tabTitles = { StringDecryptor.decrypt(-2116233813341425307L), StringDecryptor.decrypt(-2116233839111229083L),
            StringDecryptor.decrypt(-2116233869176000155L), StringDecryptor.decrypt(-2116233894945803931L), StringDecryptor.decrypt(-2116233925010575003L),
            StringDecryptor.decrypt(-2116233955075346075L) };
    /**
     * Same length and order as tabTitles; 23 and 13 are also the NetworkId values that setupTabs
     * leaves out when searchText is set.
     */
    public final int[] tabCodes = { 1, 2, 3, 4, 23, 13 };
    /**
     * Default 1; setupTabs replaces it with the id part of the first sorted network option.
     */
    public int selectedNetworkId = 1;
    /**
     * Copied from MyApplication.foreground in onCreate; it decides between the tutorial path and
     * the direct setup path, and between policy-based tabs and fixed tabs.
     */
    public boolean sessionActive = false;
    /**
     * When true, onCreate also sets locationRequested, setupViews skips its delayed task, and
     * setupTabs starts the location-permission flow.
     */
    public boolean openedFromSearch = false;
    /**
     * True makes onCreate return before any view wiring, and makes onResume skip the location
     * refresh.
     */
    public boolean redirected = false;
    /**
     * Written only by setupNotice; showState(0) shows the notice panel again only when this is
     * true.
     */
    public boolean noticeVisible = false;
    public boolean tutorialSeen = false;
    public boolean introShown = false;
    public boolean pendingSearch = false;
    public boolean hasInitialPlace = false;
    public Dialog permissionDialog = null;
    public boolean locationRequested = false;
    /**
     * Holds the last value passed to showState (0 to 5); onBackPressed handles 4 and 5 differently
     * from the others.
     */
    public int currentState = 0;
    /**
     * Last known location from updateLastLocation; it is null when no provider gave one or when
     * the lookup threw.
     */
    public Location lastLocation = null;
    public String savedPlaceId = null;
    public String savedQuery = null;
    /**
     * Kept so removeUpdatesListeners can unregister it; reset to null each time they are removed.
     */
    private LocationListener firstUpdatesListener = null;
    private LocationListener secondUpdatesListener = null;
    
    static {
        DEFAULT_STATE = 0;
        StringDecryptor.decrypt(-2116242347441442459L);
        StringDecryptor.decrypt(-2116242416160919195L);
        StringDecryptor.decrypt(-2116242484880395931L);
        StringDecryptor.decrypt(-2116242557894839963L);
        StringDecryptor.decrypt(-2116242635204251291L);
    }
    
    /**
     * The intent carries only the boolean extra. The four views are paired with transition names
     * and passed to CompatWrapper.makeSceneTransition. The bundle from the resulting
     * ActivityOptions lets those views animate into views with matching transition names on the
     * new screen.
     */
    public static void startWithTransitions(final MainActivity mainActivity, final EditText searchField, final ImageView icon, final TextView buttonView, final TextView titleView, final boolean extraValue) {
        final Intent intent = new Intent(mainActivity, NuevaBusquedaMedico2Activity.class);
        intent.putExtra(StringDecryptor.decrypt(-2116234049564626587L), extraValue);
        final String fieldName = StringDecryptor.decrypt(-2116234092514299547L);
        final SharedElement sharedElement = new SharedElement(searchField, fieldName);
        final String iconName = StringDecryptor.decrypt(-2116234161233776283L);
        final SharedElement sharedElement2 = new SharedElement(icon, iconName);
        final String buttonName = StringDecryptor.decrypt(-2116234229953253019L);
        final SharedElement sharedElement3 = new SharedElement(buttonView, buttonName);
        final String titleName = StringDecryptor.decrypt(-2116234302967697051L);
        mainActivity.startActivity(intent,
                ((ActivityOptions) CompatWrapper.makeSceneTransition(mainActivity, sharedElement, sharedElement2, sharedElement3, new SharedElement(titleView, titleName)).target).toBundle());
    }
    
    /**
     * Focus moves from the three editing fields to mainSearchField, so none of them keeps a
     * cursor. The keyboard is toggled only when AppUtils2 reports it visible, because
     * toggleSoftInput would otherwise open it.
     */
    public final void clearSearchFocus() {
        this.searchQueryField.clearFocus();
        this.serviceSearchField.clearFocus();
        this.centerSearchField.clearFocus();
        this.mainSearchField.requestFocus();
        if (AppUtils2.isKeyboardVisible((LinearLayout)this.findViewById(2131296522))) {
            ((InputMethodManager)this.getSystemService(InputMethodManager.class)).toggleSoftInput(1, 0);
        }
    }
    
    /**
     * The last known location arrives asynchronously in LocationResultCallback, together with
     * triggerSearch. The listener is tied to this activity, so it is not called after the activity
     * stops. A SecurityException from missing permission is caught and printed, and then no
     * callback runs.
     */
    public final void connectLocationClient(final boolean triggerSearch) {
        StringDecryptor.decrypt(-2116241776210792091L);
        final int code = AppUtils.DEFAULT_CODE;
        try {
            final NuevaBusquedaMedico2Activity context = this.activity;
            com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                    .addOnSuccessListener(this, new LocationResultCallback(this, triggerSearch));
        }
        catch (SecurityException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * In states 4 and 5 a result list covers the form, so back returns to state 0 and hides the
     * keyboard instead of leaving; every other state uses the default back behaviour.
     */
    @Override
    public final void onBackPressed() {
        final int state = this.currentState;
        if (state != 4 && state != 5) {
            super.onBackPressed();
            return;
        }
        this.showState(0);
        this.clearSearchFocus();
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        // The order below matters: activity must be set before any helper call, and resultsCounter
        // must be found before setupViews, because setupViews calls showState, which changes its
        // visibility.
        super.onCreate(bundle);
        this.activity = this;
        this.sessionActive = ((MyApplication)this.getApplicationContext()).foreground;
        this.setContentView(2131493182);
        ((ImageView)this.findViewById(2131296815)).setVisibility(8);
        // On redirect the method returns before setupViews, so the view fields stay null and
        // onResume skips its location work.
        if (this.redirected = AppUtils2.shouldRedirect(this.activity, bundle)) {
            return;
        }
        if (this.sessionActive) {
            AppUtils.logEvent(this.activity, StringDecryptor.decrypt(-2116234380277108379L));
        }
        else {
            AppUtils.logEvent(this.activity, StringDecryptor.decrypt(-2116234466176454299L));
        }
        // Orientation is locked only when a resource string equals a fixed value; constant 7 is
        // sensor portrait.
        if (this.getString(2131821353).equals(StringDecryptor.decrypt(-2116234582140571291L))) {
            this.setRequestedOrientation(7);
        }
        AppUtils.touchUser();
        this.searchMode = this.getIntent().getIntExtra(StringDecryptor.decrypt(-2116234607910375067L), 1);
        // The extra may be absent, so searchText can become null here; isNotEmpty guards the trim.
        if (AppUtils.isNotEmpty(this.searchText = this.getIntent().getStringExtra(StringDecryptor.decrypt(-2116234629385211547L)))) {
            this.searchText = this.searchText.trim();
        }
        if (this.searchMode == 3) {
            this.searchMode = 1;
        }
        ((ImageView)this.findViewById(2131296740)).setOnClickListener(new DoctorSearchRetry(this, 3));
        if (this.openedFromSearch = this.getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116234676629851803L), false)) {
            this.locationRequested = true;
        }
        (this.noticePanel = (RelativeLayout)this.findViewById(2131296465)).setVisibility(8);
        final View queryView = (EditText)this.findViewById(2131297070);
        final String queryName = StringDecryptor.decrypt(-2116234719579524763L);
        final WeakHashMap transitionNames = ViewCompatHelper.transitionNames;
        // The views that take part in the entry animation get transition names before the window
        // content is shown.
        queryView.setTransitionName(queryName);
        ((ImageView)this.findViewById(2131297212)).setTransitionName(StringDecryptor.decrypt(-2116234788299001499L));
        ((TextView)this.findViewById(2131296812)).setTransitionName(StringDecryptor.decrypt(-2116234857018478235L));
        ((TextView)this.findViewById(2131297920)).setTransitionName(StringDecryptor.decrypt(-2116234930032922267L));
        this.resultsCounter = (TextView)this.findViewById(2131296745);
        final Window window = this.getWindow();
        // The status bar and navigation bar backgrounds are excluded so they stay in place instead
        // of fading with the content.
        final Transition transition = new Fade();
        transition.excludeTarget(android.R.id.navigationBarBackground, true);
        transition.excludeTarget(android.R.id.statusBarBackground, true);
        window.setEnterTransition(transition);
        // setupViews runs here once in every case.
        this.setupViews();
        // Session active and tutorial not seen: the content is hidden, a loading dialog is shown,
        // DelayedTask2 mode 2 runs after 1500 ms and TutorialRunnable after 100 ms; setupTabs and
        // setupNotice are not called directly on this path.
        if (this.sessionActive) {
            final SharedPreferences preferences = AppUtils.getPrefs(this.activity);
            // The flag defaults to false, so a fresh install takes the tutorial path.
            if (!(this.tutorialSeen = preferences.getBoolean(StringDecryptor.decrypt(-2116235007342333595L), false))) {
                final View content = (LinearLayout)this.findViewById(2131296565);
                content.setVisibility(8);
                new Handler().postDelayed(new DelayedTask2(this, 2), 1500L);
                this.loadingDialog = AppUtils.showLoadingDialog(this.activity, this.getString(2131820693));
                final Handler handler;
                (handler = new Handler()).postDelayed(new TutorialRunnable(this, preferences, content, handler, 0), 100L);
            }
            else {
                this.setupTabs();
                this.setupNotice();
            }
        }
        else {
            this.setupTabs();
            this.setupNotice();
        }
    }
    
    @Override
    public final Dialog onCreateDialog(final int id) {
        if (id != 0) {
            return null;
        }
        (this.progressDialog = new ProgressDialog(this)).setMessage(StringDecryptor.decrypt(-2116238554985320091L));
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setMax(100);
        this.progressDialog.setProgressStyle(1);
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
        return this.progressDialog;
    }
    
    @Override
    public final void onResume() {
        // A stored flag, when true, closes the screen before anything else runs on resume.
        super.onResume();
        if (AppUtils.getPrefs(this.activity).getBoolean(StringDecryptor.decrypt(-2116242270132031131L), false)) {
            this.finish();
            return;
        }
        if (this.redirected) {
            return;
        }
        // Location is refreshed on every resume because onPause unregisters the update listeners.
        this.updateLastLocation();
    }
    
    @Override
    public final void onPause() {
        // Unregisters the listeners so location updates stop while the screen is paused.
        super.onPause();
        this.removeUpdatesListeners(this.getSystemService(LocationManager.class));
    }
    
    private void removeUpdatesListeners(final LocationManager manager) {
        // A null manager skips the removal calls, but both fields are still cleared so the next
        // registration starts from nothing.
        if (manager != null && this.firstUpdatesListener != null) {
            manager.removeUpdates(this.firstUpdatesListener);
        }
        if (manager != null && this.secondUpdatesListener != null) {
            manager.removeUpdates(this.secondUpdatesListener);
        }
        this.firstUpdatesListener = null;
        this.secondUpdatesListener = null;
    }
    
    /**
     * Each call first resets the layout: the text view and the three layouts become visible, and
     * all three result lists and both legal panels are hidden. The case then adjusts from there,
     * and an unknown value leaves only the reset. Cases 4 and 5 do not change enabled states, so
     * they keep whatever the previous state set. Cases 1 and 2 leave the notice panel as it was.
     */
    public final void showState(final int currentState) {
        StringDecryptor.decrypt(-2116239259359956635L);
        final int code = AppUtils.DEFAULT_CODE;
        final TextView textView = (TextView)this.findViewById(2131297758);
        textView.setVisibility(0);
        final LinearLayout linearLayout = (LinearLayout)this.findViewById(2131296488);
        final LinearLayout linearLayout2 = (LinearLayout)this.findViewById(2131296559);
        final LinearLayout linearLayout3 = (LinearLayout)this.findViewById(2131296345);
        linearLayout.setVisibility(0);
        linearLayout2.setVisibility(0);
        linearLayout3.setVisibility(0);
        this.currentState = currentState;
        this.centerResultsList.setVisibility(8);
        this.serviceResultsList.setVisibility(8);
        this.networkResultsList.setVisibility(8);
        this.termsPanel.setVisibility(8);
        this.privacyPanel.setVisibility(8);
        switch (currentState) {
            // Center list mode: both form layouts are hidden and disabled. The null checks matter
            // because setupViews calls showState(3) before it looks up the center and service
            // fields.
            case 3: {
                this.centerResultsList.setVisibility(0);
                textView.setVisibility(8);
                linearLayout2.setVisibility(8);
                linearLayout3.setVisibility(8);
                this.setChildrenEnabled(linearLayout2, false);
                this.setChildrenEnabled(linearLayout3, false);
                this.resultsCounter.setVisibility(8);
                // The center field gets a fixed string only when no search text was passed in, so
                // a prefilled search is kept.
                if (this.centerSearchField != null && !AppUtils.isNotEmpty(this.searchText)) {
                    this.centerSearchField.setText(StringDecryptor.decrypt(-2116239319489498779L));
                }
                final TextView serviceField = this.serviceSearchField;
                if (serviceField != null) {
                    serviceField.setText(StringDecryptor.decrypt(-2116239323784466075L));
                }
                this.noticePanel.setVisibility(8);
                return;
            }
            // Only the second form layout stays visible and enabled.
            case 2: {
                textView.setVisibility(8);
                linearLayout2.setVisibility(8);
                linearLayout3.setVisibility(0);
                this.setChildrenEnabled(linearLayout2, false);
                this.setChildrenEnabled(linearLayout3, true);
                this.resultsCounter.setVisibility(0);
                return;
            }
            // Only the first form layout stays visible and enabled.
            case 1: {
                textView.setVisibility(8);
                linearLayout2.setVisibility(0);
                linearLayout3.setVisibility(8);
                this.setChildrenEnabled(linearLayout2, true);
                this.setChildrenEnabled(linearLayout3, false);
                this.resultsCounter.setVisibility(0);
                return;
            }
            // Full form with both layouts enabled; the notice is shown only when setupNotice
            // marked it visible, otherwise the switch simply ends.
            case 0: {
                textView.setVisibility(0);
                linearLayout2.setVisibility(0);
                linearLayout3.setVisibility(0);
                this.setChildrenEnabled(linearLayout2, true);
                this.setChildrenEnabled(linearLayout3, true);
                this.resultsCounter.setVisibility(0);
                if (this.noticeVisible) {
                    this.noticePanel.setVisibility(0);
                    return;
                }
                break;
            }
            // Service list covers the form; the back key returns from here to state 0.
            case 4: {
                textView.setVisibility(8);
                this.serviceResultsList.setVisibility(0);
                linearLayout.setVisibility(8);
                linearLayout3.setVisibility(8);
                this.resultsCounter.setVisibility(8);
                this.noticePanel.setVisibility(8);
                return;
            }
            // Network list covers the form; the back key also returns from here to state 0.
            case 5: {
                textView.setVisibility(8);
                this.networkResultsList.setVisibility(0);
                linearLayout.setVisibility(8);
                linearLayout2.setVisibility(8);
                this.resultsCounter.setVisibility(8);
                this.noticePanel.setVisibility(8);
            }
        }
    }
    
    /**
     * Works depth-first through every descendant but does not change viewGroup itself. For
     * example, a layout holding a row with two buttons changes the row and both buttons.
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
     * The result lists and both legal panels must be found before showState(3) below, because
     * showState hides them without null checks.
     */
    public final void setupViews() {
        this.mainSearchField = (EditText)this.findViewById(2131297069);
        (this.centerResultsList = (ListView)this.findViewById(2131296614)).setVisibility(8);
        (this.networkResultsList = (ListView)this.findViewById(2131296608)).setVisibility(8);
        (this.serviceResultsList = (ListView)this.findViewById(2131296623)).setVisibility(8);
        this.termsPanel = (RelativeLayout)this.findViewById(2131296497);
        final TextView termsText = (TextView)this.findViewById(2131297651);
        // Each URLSpan gets an UnderlineSpan over the same range whose draw state turns
        // underlining off, so links stay clickable but are drawn without an underline.
        final Spannable spannable = (Spannable)Html.fromHtml(StringDecryptor.decrypt(-2116236020954615451L));
        for (final URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            // draws the link without underline
            spannable.setSpan(new UnderlineSpan() {
                @Override
                public final void updateDrawState(final TextPaint paint) {
                    paint.setUnderlineText(false);
                }
            }, spannable.getSpanStart(span), spannable.getSpanEnd(span), 0);
        }
        termsText.setText(spannable);
        termsText.setLinksClickable(true);
        // A custom movement method handles taps on the links; mode 0 is used for the terms text
        // and mode 1 for the privacy text.
        termsText.setMovementMethod(new BottomSheetCallback(this, 0));
        this.termsPanel.setVisibility(8);
        this.privacyPanel = (RelativeLayout)this.findViewById(2131296334);
        final TextView privacyText = (TextView)this.findViewById(2131297627);
        final Spannable spannable2 = (Spannable)Html.fromHtml(StringDecryptor.decrypt(-2116237202070621851L));
        for (final URLSpan span : spannable2.getSpans(0, spannable2.length(), URLSpan.class)) {
            // draws the link without underline
            spannable2.setSpan(new UnderlineSpan() {
                @Override
                public final void updateDrawState(final TextPaint paint) {
                    paint.setUnderlineText(false);
                }
            }, spannable2.getSpanStart(span), spannable2.getSpanEnd(span), 0);
        }
        privacyText.setText(spannable2);
        privacyText.setLinksClickable(true);
        privacyText.setMovementMethod(new BottomSheetCallback(this, 1));
        this.privacyPanel.setVisibility(8);
        // Starts in center-list mode; at this point only the result lists, the panels and
        // resultsCounter are guaranteed to be set.
        this.showState(3);
        this.clearQueryIcon = (ImageView)this.findViewById(2131297158);
        this.clearCenterIcon = (ImageView)this.findViewById(2131297159);
        this.clearServiceIcon = (ImageView)this.findViewById(2131297157);
        this.clearQueryIcon.setVisibility(8);
        this.clearCenterIcon.setVisibility(8);
        this.clearServiceIcon.setVisibility(8);
        this.clearQueryIcon.setOnClickListener(new DoctorSearchRetry(this, 0));
        this.clearCenterIcon.setOnClickListener(new DoctorSearchRetry(this, 1));
        this.clearServiceIcon.setOnClickListener(new DoctorSearchRetry(this, 2));
        (this.searchQueryField = (EditText)this.findViewById(2131297070)).addTextChangedListener(new SearchTextWatcher2(this, 0));
        this.centerResultsList.setOnItemClickListener(new SearchItemClickListener2(this, 0));
        // When the screen was opened from a search, this delayed task is skipped; setupTabs then
        // schedules DelayedTask2 mode 0 instead.
        if (!this.openedFromSearch) {
            new Handler().postDelayed(new DelayedTask2(this, 1), 1000L);
        }
        (this.centerSearchField = (EditText)this.findViewById(2131297071)).addTextChangedListener(new SearchTextWatcher2(this, 1));
        this.serviceResultsList.setOnItemClickListener(new SearchItemClickListener2(this, 1));
        this.centerSearchField.setOnEditorActionListener(new SearchEditorActionListener2(this, 0));
        this.centerSearchField.setOnFocusChangeListener(new SearchFocusListener2(this, 0));
        this.centerSearchField.setOnClickListener(new DoctorSearchRetry(this, 4));
        (this.serviceSearchField = (EditText)this.findViewById(2131297067)).addTextChangedListener(new SearchTextWatcher2(this, 2));
        this.networkResultsList.setOnItemClickListener(new SearchItemClickListener2(this, 2));
        this.serviceSearchField.setOnEditorActionListener(new SearchEditorActionListener2(this, 1));
        this.serviceSearchField.setOnFocusChangeListener(new SearchFocusListener2(this, 1));
        (this.searchButton = (TextView)this.findViewById(2131296812)).setBackgroundResource(2131230873);
        this.searchButton.setTextColor(this.getResources().getColor(2131099800));
        this.searchButton.setOnClickListener(new DoctorSearchRetry(this, 5));
        this.resultsCounter.setOnClickListener(new DoctorSearchRetry(this, 6));
        // The center text is set after its watcher is attached, so setText fires
        // SearchTextWatcher2 mode 1 with the passed-in text.
        if (AppUtils.isNotEmpty(this.searchText)) {
            StringDecryptor.decrypt(-2116238481970876059L);
            final String text = this.searchText;
            this.centerSearchField.setText(text);
        }
    }
    
    /**
     * Two sources of tabs. Without a session, the six fixed titles are used in scrollable mode
     * (0). With a session, entries of the form id, separator, name are built from the visibility
     * policies. These entries are sorted, and each becomes a tab showing its camel-cased name
     * part. For example, an entry whose id part is 5 gives a tab with its name part, and
     * selectedNetworkId becomes 5 if that entry sorts first.
     */
    public final void setupTabs() {
        final TabLayout layout = (TabLayout)this.findViewById(2131297540);
        AppUtils2.styleTabLayout(this.activity, layout);
        if (!this.sessionActive) {
            int i = 0;
            while (true) {
                final String[] titles = this.tabTitles;
                if (i >= titles.length) {
                    break;
                }
                final TabLayout.Tab tab = layout.newTab();
                tab.setText(titles[i]);
                layout.addTab(tab);
                i++;
            }
            layout.setTabMode(0);
            layout.addOnTabSelectedListener(new TabSelectedListener(this));
        }
        else {
            final List list = AppUtils.getPolizasVisibilidad();
            this.networkOptions = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Policies with an empty NetworkName are skipped. The duplicate check builds a
                    // key from the policy's own NetworkId and name, but the entries added are the
                    // ids and names from its paired lists.
                    if (AppUtils.isNotEmpty(((PolizaVisibilidad)list.get(i)).NetworkName)) {
                        final ArrayList options = this.networkOptions;
                        final StringBuilder builder = new StringBuilder();
                        Outlined.appendIdDecoded(builder, ((PolizaVisibilidad)list.get(i)).NetworkId, -2116235342349782683L);
                        if (!options.contains(builder.append(((PolizaVisibilidad)list.get(i)).NetworkName).toString())) {
                            StringDecryptor.decrypt(-2116235161961156251L);
                            final int networkId = ((PolizaVisibilidad)list.get(i)).NetworkId;
                            // With search text, policies whose NetworkId is 23 or 13 add nothing.
                            // Each other policy adds one entry per index of listanetworkids, with
                            // the name at the same index in listanetworknames.
                            if (AppUtils.isNotEmpty(this.searchText)) {
                                if (((PolizaVisibilidad)list.get(i)).NetworkId != 23
                                        && ((PolizaVisibilidad)list.get(i)).NetworkId != 13) {
                                    StringDecryptor.decrypt(-2116235213500763803L);
                                    final int currentNetworkId = ((PolizaVisibilidad)list.get(i)).NetworkId;
                                    StringDecryptor.decrypt(-2116235265040371355L);
                                    final String networkName = ((PolizaVisibilidad)list.get(i)).NetworkName;
                                    for (int j = 0; j < ((PolizaVisibilidad)list.get(i)).listanetworkids.size(); j++) {
                                        this.networkOptions.add(String.valueOf(((PolizaVisibilidad)list.get(i)).listanetworkids
                                                .get(j)) + StringDecryptor.decrypt(-2116235273630305947L)
                                                + (String)((PolizaVisibilidad)list.get(i)).listanetworknames.get(j));
                                    }
                                }
                                else {
                                    StringDecryptor.decrypt(-2116235282220240539L);
                                }
                            }
                            else {
                                for (int j = 0; j < ((PolizaVisibilidad)list.get(i)).listanetworkids.size(); j++) {
                                    this.networkOptions.add(String.valueOf(((PolizaVisibilidad)list.get(i)).listanetworkids.get(j))
                                            + StringDecryptor.decrypt(-2116235342349782683L)
                                            + (String)((PolizaVisibilidad)list.get(i)).listanetworknames.get(j));
                                }
                            }
                        }
                    }
                }
            }
            // A single fixed entry is added when nothing was collected, so networkOptions.get(0)
            // below always has an element.
            if (this.networkOptions.size() == 0) {
                this.networkOptions.add(StringDecryptor.decrypt(-2116235350939717275L));
            }
            Collections.sort(this.networkOptions, new RecordComparator(8));
            for (int i = 0; i < this.networkOptions.size(); i++) {
                final String[] parts = ((String)this.networkOptions.get(i)).split(StringDecryptor.decrypt(-2116235342349782683L));
                // Only entries that split into at least two parts become tabs, so an entry with no
                // separator is left out of the tab row.
                if (parts != null && parts.length > 1) {
                    final TabLayout.Tab tab = layout.newTab();
                    tab.setText(AppUtils.toCamelCase(parts[1]));
                    layout.addTab(tab);
                }
            }
            layout.addOnTabSelectedListener(new ItemSelectListener(this));
            // The id part of the first sorted entry becomes selectedNetworkId.
            final String[] parts = ((String)this.networkOptions.get(0)).split(StringDecryptor.decrypt(-2116235342349782683L));
            if (parts != null) {
                this.selectedNetworkId = Integer.valueOf(parts[0]);
                StringDecryptor.decrypt(-2116235411069259419L);
                final int code = AppUtils.DEFAULT_CODE;
            }
            // searchMode 2 selects the second tab; if there is none, getTabAt returns null and the
            // exception is caught and printed.
            if (this.searchMode == 2) {
                try {
                    layout.getTabAt(1).select();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The first child of the TabLayout holds the tab views, and each one gets 15 dp of
            // margin on the left and right.
            for (int i = 0; i < layout.getTabCount(); i++) {
                final View child = ((ViewGroup)layout.getChildAt(0)).getChildAt(i);
                ((ViewGroup.MarginLayoutParams)child.getLayoutParams())
                        .setMargins(AppUtils.dpToPx(this.activity, 15.0F), 0,
                        AppUtils.dpToPx(this.activity, 15.0F), 0);
                child.requestLayout();
            }
        }
        if (this.openedFromSearch) {
            StringDecryptor.decrypt(-2116235466903834267L);
            final int code = AppUtils.DEFAULT_CODE;
            final SharedPreferences preferences = AppUtils.getPrefs(this.activity);
            // A non-zero result means the permission is not granted. openSettings comes from a
            // stored flag but is forced to false whenever the system says a rationale should be
            // shown. It decides the dialog's message and button label, and is passed to
            // PermissionDialogClickListener mode 2.
            if (PermissionHelper.check(this.activity, StringDecryptor.decrypt(-2116235557098147483L)) != 0) {
                boolean openSettings = preferences.getBoolean(StringDecryptor.decrypt(-2116235737486773915L), false);
                if (this.shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116235823386119835L))) {
                    openSettings = false;
                }
                final Dialog dialog = new Dialog(this.activity);
                Outlined.prepareDialog(dialog, 1, android.R.color.transparent, 2131492965, false);
                dialog.setCanceledOnTouchOutside(false);
                ((TextView)dialog.findViewById(2131297920)).setText(this.getString(2131820596));
                final TextView messageView = (TextView)dialog.findViewById(2131297738);
                if (openSettings) {
                    messageView.setVisibility(0);
                    messageView.setText(this.getString(2131821287) + StringDecryptor.decrypt(-2116236003774746267L));
                }
                else {
                    messageView.setVisibility(8);
                    messageView.setText(StringDecryptor.decrypt(-2116236012364680859L));
                }
                final TextView acceptView = (TextView)dialog.findViewById(2131296818);
                if (openSettings) {
                    acceptView.setText(this.getString(2131820608));
                }
                acceptView.setOnClickListener(new fennorix.virtual.Asistencias.PermissionDialogClickListener(this, dialog, openSettings, preferences, 2));
                ((TextView)dialog.findViewById(2131296756))
                        .setOnClickListener(new DialogDismissListener(dialog, 7));
                dialog.show();
            }
            else {
                this.showPermissionDialog(true);
                new Handler().postDelayed(new DelayedTask2(this, 0), 500L);
            }
        }
    }
    
    /**
     * Built like the dialog in setupTabs, but with triggerSearch passed to the accept listener. No
     * title (feature 1) is requested before setContentView, because window features cannot be
     * requested after content is set. Touches and back presses cannot dismiss the dialog. With
     * permission granted, the location is requested directly. Any exception is printed.
     */
    public final void showPermissionDialog(final boolean triggerSearch) {
        try {
            final SharedPreferences prefs = AppUtils.getPrefs(this.activity);
            if (PermissionHelper.check(this.activity, StringDecryptor.decrypt(-2116240805548183195L)) != 0) {
                boolean openSettings = prefs.getBoolean(StringDecryptor.decrypt(-2116240985936809627L), false);
                if (this.shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116241071836155547L))) {
                    openSettings = false;
                }
                final Dialog dialog = new Dialog(this.activity);
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(2131492965);
                dialog.setCancelable(false);
                dialog.getContext();
                dialog.setCanceledOnTouchOutside(false);
                ((TextView)dialog.findViewById(2131297920)).setText(StringDecryptor.decrypt(-2116241252224781979L));
                final TextView textView = (TextView)dialog.findViewById(2131297738);
                if (openSettings) {
                    textView.setVisibility(0);
                    textView.setText(StringDecryptor.decrypt(-2116241600117132955L));
                }
                else {
                    textView.setVisibility(8);
                    textView.setText(StringDecryptor.decrypt(-2116241733261119131L));
                }
                final TextView textView2 = (TextView)dialog.findViewById(2131296818);
                if (openSettings) {
                    textView2.setText(StringDecryptor.decrypt(-2116241741851053723L));
                }
                textView2.setOnClickListener(new PermissionDialogClickListener(this, dialog, openSettings, triggerSearch, prefs));
                ((TextView)dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 6));
                dialog.show();
            }
            else {
                this.connectLocationClient(triggerSearch);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * The notice is shown only when the cached show label equals a fixed value and a stored flag,
     * which defaults to true, is set. An empty show label changes neither the panel nor
     * noticeVisible, so the notice stays hidden from onCreate. The close icon follows its own
     * label and keeps its visibility when that label is empty. Title and message are replaced only
     * by non-empty labels.
     */
    public final void setupNotice() {
        final LiteralEtiquetas loadEtiquetasCached = AppUtils.loadEtiquetasCached(this.activity);
        if (AppUtils.isNotEmpty(loadEtiquetasCached.ind_AvisoCuadroMedicoMostrar)) {
            if (loadEtiquetasCached.ind_AvisoCuadroMedicoMostrar.contentEquals(StringDecryptor.decrypt(-2116235088946712219L))) {
                if (AppUtils.getPrefs(this.activity).getBoolean(StringDecryptor.decrypt(-2116235097536646811L), true)) {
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
        final ImageView imageView = (ImageView)this.findViewById(2131297175);
        if (AppUtils.isNotEmpty(loadEtiquetasCached.ind_AvisoCuadroMedicoCerrable)) {
            if (loadEtiquetasCached.ind_AvisoCuadroMedicoCerrable.contentEquals(StringDecryptor.decrypt(-2116235144781287067L))) {
                imageView.setVisibility(0);
            }
            else {
                imageView.setVisibility(8);
            }
        }
        // The close listener (mode 7) is attached whether or not the icon is visible.
        imageView.setOnClickListener(new DoctorSearchRetry(this, 7));
        final TextView textView = (TextView)this.findViewById(2131297934);
        if (AppUtils.isNotEmpty(loadEtiquetasCached.idText_AvisoCuadroMedicoTitulo)) {
            textView.setText(loadEtiquetasCached.idText_AvisoCuadroMedicoTitulo);
        }
        final TextView textView2 = (TextView)this.findViewById(2131297728);
        if (AppUtils.isNotEmpty(loadEtiquetasCached.idText_AvisoCuadroMedicoMensaje)) {
            textView2.setText(loadEtiquetasCached.idText_AvisoCuadroMedicoMensaje);
        }
    }
    
    /**
     * Previous listeners are removed first, so repeated resumes do not stack registrations. The
     * second provider is registered first, with a minimum of 60 s and 10 m between updates. The
     * first provider is registered only when it is enabled and no last known location was found
     * yet. For example, with both enabled and a cached location available, only
     * firstUpdatesListener is registered.
     */
    public final void updateLastLocation() {
        Location location = null;
        try {
            final LocationManager manager = (LocationManager)this.activity.getSystemService(StringDecryptor.decrypt(-2116241866405105307L));
            this.removeUpdatesListeners(manager);
            final boolean providerEnabled = manager.isProviderEnabled(StringDecryptor.decrypt(-2116241905059810971L));
            final boolean secondProviderEnabled = manager.isProviderEnabled(StringDecryptor.decrypt(-2116241922239680155L));
            if (providerEnabled || secondProviderEnabled) {
                if (secondProviderEnabled) {
                    manager.requestLocationUpdates(StringDecryptor.decrypt(-2116241956599418523L), 60000L, 10.0F,
                            this.firstUpdatesListener = new SearchLocationListener(this, 0));
                    StringDecryptor.decrypt(-2116241990959156891L);
                    final int code = AppUtils.DEFAULT_CODE;
                    location = manager.getLastKnownLocation(StringDecryptor.decrypt(-2116242098333339291L));
                    if (location != null) {
                        location.getLatitude();
                        location.getLongitude();
                    }
                }
                if (providerEnabled && location == null) {
                    manager.requestLocationUpdates(StringDecryptor.decrypt(-2116242132693077659L), 60000L, 10.0F,
                            this.secondUpdatesListener = new SearchLocationListener(this, 1));
                    StringDecryptor.decrypt(-2116242149872946843L);
                    StringDecryptor.decrypt(-2116242201412554395L);
                    final int code = AppUtils.DEFAULT_CODE;
                    location = manager.getLastKnownLocation(StringDecryptor.decrypt(-2116242252952161947L));
                    if (location != null) {
                        location.getLatitude();
                        location.getLongitude();
                    }
                }
            }
        }
        catch (Exception ex) {}
        try {
            // lastLocation is overwritten even when location is null, so stale coordinates do not
            // survive a refresh that found none.
            this.lastLocation = location;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns false only when the place-details response is non-empty and contains a marker
     * string; in that case the progress bar is hidden. Every other path returns true, including no
     * selected place, a null response (isEmpty then throws into the catch), a parse failure and a
     * result without details. selectedPlace is updated only when parsing gives a result.
     */
    public final boolean resolvePlaceDetails() {
        final DatosLugar place = this.selectedPlace;
        String s = null;
        String response;
        if (place != null && AppUtils.isNotEmpty(place.placeId)) {
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecryptor.decrypt(-2116239328079433371L));
            Outlined.appendDecoded(-2116239611547274907L, sb, this.selectedPlace.placeId);
            response = AppUtils.httpGet(sb.append(StringDecryptor.decrypt(-2115623017452326555L))
                    .append(StringDecryptor.decrypt(-2116239637317078683L)).toString());
            StringDecryptor.decrypt(-2116239693151653531L);
            final String placeId = this.selectedPlace.placeId;
            StringDecryptor.decrypt(-2116239976619495067L);
            StringDecryptor.decrypt(-2115623017452326555L);
            StringDecryptor.decrypt(-2116240002389298843L);
            StringDecryptor.decrypt(-2116240058223873691L);
            if (AppUtils.isNotEmpty(response) && response.contains(StringDecryptor.decrypt(-2116240144123219611L))) {
                ((ProgressBar)this.findViewById(2131297453)).setVisibility(8);
                return false;
            }
        }
        else {
            response = null;
        }
        try {
            final Gson gson = new Gson();
            if (!response.isEmpty()) {
                final GooglePlaces result = (GooglePlaces)gson.fromJson(response, GooglePlaces.class);
                if (result != null && result.result != null) {
                    try {
                        StringDecryptor.decrypt(-2116240174187990683L);
                        final int code = AppUtils.DEFAULT_CODE;
                        // Each component is judged by its first type: two fixed type and name
                        // pairs map to fixed values, and a third type takes the component's long
                        // name. The first match stops the scan, and s stays null if nothing
                        // matches.
                        for (int i = 0; i < result.result.address_components.size(); i++) {
                            // A bad component, such as one with an empty types list, is caught on
                            // its own so the scan continues with the next component.
                            try {
                                final String str = result.result.address_components.get(i).types.get(0);
                                final String str2 = result.result.address_components.get(i).long_name;
                                if (AppUtils.isNotEmpty(str) && AppUtils.isNotEmpty(str2)) {
                                    StringDecryptor.decrypt(-2116240217137663643L);
                                    StringDecryptor.decrypt(-2116240251497402011L);
                                    if (str.contentEquals(StringDecryptor.decrypt(-2116240311626944155L))
                                            && str2.contentEquals(StringDecryptor.decrypt(-2116240350281649819L))) {
                                        s = StringDecryptor.decrypt(-2116240384641388187L);
                                        break;
                                    }
                                    if (str.contentEquals(StringDecryptor.decrypt(-2116240419001126555L))
                                            && str2.contentEquals(StringDecryptor.decrypt(-2116240457655832219L))) {
                                        s = StringDecryptor.decrypt(-2116240483425635995L);
                                        break;
                                    }
                                    if (str.contentEquals(StringDecryptor.decrypt(-2116240509195439771L))) {
                                        s = str2;
                                        break;
                                    }
                                }
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // The province id is looked up from s, which may be null. The coordinates
                        // come from the result's geometry, and a missing geometry throws into the
                        // catch below, which still returns true.
                        this.selectedPlace.provinceId = AppUtils.lookupCodeValue(s);
                        this.selectedPlace.latitude = result.result.geometry.location.lat;
                        this.selectedPlace.longitude = result.result.geometry.location.lng;
                        StringDecryptor.decrypt(-2116240629454524059L);
                        final int provinceId = this.selectedPlace.provinceId;
                        StringDecryptor.decrypt(-2116240685289098907L);
                        final double latitude = this.selectedPlace.latitude;
                        StringDecryptor.decrypt(-2116240749713608347L);
                        final double longitude = this.selectedPlace.longitude;
                        return true;
                    }
                    catch (Exception ex2) {
                        ex2.printStackTrace();
                        return true;
                    }
                }
                StringDecryptor.decrypt(-2116240762598510235L);
                final int code = AppUtils.DEFAULT_CODE;
            }
            return true;
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
        }
        return true;
    }
}
