/*
 * Runs the app's home screen: a navigation drawer, an animated header and a vertical list of cards
 * driven by HomeCardsAdapter over the card ids in menuItemIds. onCreate wires the drawer, starts
 * analytics, sets preference flags, builds the views through setupViews, sends an app-update
 * request and posts a StartupTask 2.5 s later. When permission request 124 returns,
 * loadInitialData asks for the last location, starts several background tasks and sends FAQ and
 * banner requests. Banner replies come back through onResponse, which stores them on the User
 * singleton and refreshes the banner card. setupViews must have run before anything touches
 * adapter or menuItemIds, and onResume also reacts to preference flags and to the presence of any
 * of eight files.
 */
package fennorix.virtual;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.CurveInterpolator;
import app.helper.DialogHelper;
import app.listener.ResponseListener;
import app.login.RequestType;
import app.login.SessionManager;
import app.maps.bridge.RequestParams;
import app.network.ApiRequestTask;
import options.ClientOptions;
import shared.SharedElement;
import app.strings.StringDecryptor;
import app.transition.CompatWrapper;
import app.views.ViewRegistry;

import fennorix.virtual.BuscarMedico.SearchDoctorTask3;
import fennorix.virtual.DataModel.FragGenericCallback;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeDrawerListener;
import fennorix.virtual.Notificaciones.NotificacionPush;
import fennorix.virtual.Respuestas.Banner;
import fennorix.virtual.Respuestas.Lugar;
import fennorix.virtual.Respuestas.Motivo;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Respuestas.ResponseBanner;
import fennorix.virtual.Respuestas.RespuestaLugares;
import fennorix.virtual.Respuestas.RespuestaMotivos;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Utils.DrawerCloseListener;
import fennorix.virtual.Utils.NavigationClickListener;
import fennorix.virtual.Utils.SendPushStatsTask;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * Home activity; it is also the FragGenericCallback for drawer and back actions and the
 * ResponseListener for API requests that name it as listener.
 */
public class MainActivity extends BaseAppActivity implements FragGenericCallback, ResponseListener {
    /**
     * Set to 0 in the static initializer below, after the StringDecryptor calls.
     */
    public static final int DEFAULT_INDEX;

    /**
     * Self reference assigned first thing in onCreate after the layout is set; it is null before
     * that, so any method using it needs onCreate to have run.
     */
    public MainActivity activity;
    public LinearLayout headerLayout;
    public HomeCardsAdapter adapter;
    /**
     * Card ids in display order, built in setupViews and shared with the adapter;
     * scrollToHighlightedItem searches it for id 13.
     */
    public ArrayList<Integer> menuItemIds;
    /**
     * Wall-clock millis of the last back press that showed the exit toast; starting at 0 means the
     * first press always shows the toast instead of exiting.
     */
    public long lastBackPressTime;
    public LatLng location;
    /**
     * True until the first onStart, which lets onStart tell the first start apart from later ones.
     */
    public boolean firstStart = true;

    static {
        StringDecryptor.decrypt(-2116601561326210715L);
        StringDecryptor.decrypt(-2116601630045687451L);
        StringDecryptor.decrypt(-2116601698765164187L);
        StringDecryptor.decrypt(-2116601767484640923L);
        StringDecryptor.decrypt(-2116601840499084955L);
        StringDecryptor.decrypt(-2116601917808496283L);
        StringDecryptor.decrypt(-2116601973643071131L);
        DEFAULT_INDEX = 0;
    }

    public MainActivity() {
        StringDecryptor.decrypt(-2116595818954935963L);
        StringDecryptor.decrypt(-2116595823249903259L);
        StringDecryptor.decrypt(-2116595827544870555L);
        StringDecryptor.decrypt(-2116595831839837851L);
        StringDecryptor.decrypt(-2116595836134805147L);
        StringDecryptor.decrypt(-2116595840429772443L);
        StringDecryptor.decrypt(-2116595844724739739L);
        StringDecryptor.decrypt(-2116595849019707035L);
        StringDecryptor.decrypt(-2116595853314674331L);
        StringDecryptor.decrypt(-2116595857609641627L);
    }

    /**
     * Starts MainActivity from the splash screen, animating the given image view as a shared
     * element when the platform allows it; the header logo receives its own transition name in
     * onCreate.
     */
    public static void startWithTransition(SplashActivity splashActivity, ImageView imageView) {
        Intent intent = new Intent(splashActivity, MainActivity.class);
        try {
            Bundle bundle = null;
            // Only API 29 and above build a scene-transition bundle; on API 28 and below the
            // bundle stays null and the activity starts with no transition.
            if (Build.VERSION.SDK_INT > 28) {
                String decrypt = StringDecryptor.decrypt(-2116595861904608923L);
                SharedElement sharedElement = new SharedElement(imageView, decrypt);
                bundle = ((ActivityOptions) CompatWrapper.makeSceneTransition(splashActivity, sharedElement).target).toBundle();
            }
            splashActivity.startActivity(intent, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building the transition falls back to a plain start, so the home
            // screen still opens.
            splashActivity.startActivity(intent, null);
        }
    }

    @Override
    public final void onBackPressed() {
        StringDecryptor.decrypt(-2116599074540146331L);
        int code = AppUtils.DEFAULT_CODE;
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Only the drawer at the END edge is checked, and closeDrawers then closes every open
        // drawer.
        boolean endDrawerOpen = drawerLayout.isDrawerOpen(GravityCompat.END);
        if (endDrawerOpen) {
            drawerLayout.closeDrawers();
            return;
        }
        if (System.currentTimeMillis() - this.lastBackPressTime >= 2000) {
            Toast.makeText(getApplicationContext(), getString(R.string.app_exit_message), 0).show();
            this.lastBackPressTime = System.currentTimeMillis();
            return;
        }
        // finish is called before the superclass handler, which ends the activity either way.
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onClickDrawer() {
    }

    @Override
    public final void onClickGoBack() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.activity = this;
        // For one build flavor the screen is locked to sensor portrait (constant 7,
        // SCREEN_ORIENTATION_SENSOR_PORTRAIT), which lets it flip between portrait and reverse
        // portrait.
        if (getString(R.string.app_flavor).equals(StringDecryptor.decrypt(-2116595930624085659L))) {
            setRequestedOrientation(7);
        }
        try {
            // If the Application is not a MyApplication the cast fails and the exception is
            // swallowed, so onCreate goes on.
            MyApplication myApplication = (MyApplication) this.activity.getApplication();
            myApplication.setForeground(false);
        } catch (Exception unused) {
        }
        int i = AppUtils2.screenWidth;
        try {
            // Drawer wiring sits in its own try so a missing view only logs a stack trace and does
            // not abort the rest of onCreate.
            DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawerLayout.addDrawerListener(new HomeDrawerListener(this, 1));
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            ((ImageView) findViewById(R.id.imageViewDrawerclose)).setOnClickListener(new DrawerCloseListener(drawerLayout, 1));
            ((LinearLayout) navigationView.getHeaderView(0).findViewById(R.id.navLogoff)).setOnClickListener(new NavigationClickListener(drawerLayout, this, 1));
            // Fills the drawer menu through AppUtils2 once the drawer listeners are attached.
            AppUtils2.setupNavigationMenu(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView imageView = (ImageView) findViewById(R.id.logoEncabezado);
        String transitionName = StringDecryptor.decrypt(-2116595956393889435L);
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        // The header logo gets a transition name so it can pair with a shared-element transition.
        imageView.setTransitionName(transitionName);
        AppUtils2.clearFlagPreference(this.activity);
        try {
            // permitAll lets disk and network work run on the main thread without StrictMode
            // penalties, and an empty VmPolicy builder turns off VM-level checks.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            // Compares two runtime-resolved strings; Flurry is built only when they differ, and
            // the other branch does nothing but resolve a string.
            if (StringDecryptor.decrypt(-2116596025113366171L).contentEquals(StringDecryptor.decrypt(-2116596042293235355L))) {
                StringDecryptor.decrypt(-2116596196912058011L);
                int code = AppUtils.DEFAULT_CODE;
            } else {
                StringDecryptor.decrypt(-2116596059473104539L);
                int code = AppUtils.DEFAULT_CODE;
                String flurryKey = StringDecryptor.decrypt(-2116596106717744795L);
                // Flurry is configured to capture uncaught exceptions, to count background
                // sessions and to log at level 2 (Log.VERBOSE); onStop ends its session.
                new FlurryAgent.Builder().withDataSaleOptOut(false).withCaptureUncaughtExceptions(true).withIncludeBackgroundSessionsInMetrics(true).withLogLevel(2).build(this, flurryKey);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        AppUtils.logEvent(this.activity, StringDecryptor.decrypt(-2116596244156698267L));
        try {
            // Sets three boolean preferences to true on every create; apply writes them
            // asynchronously.
            SharedPreferences prefs = AppUtils.getPrefs(this.activity);
            SharedPreferences.Editor spe = prefs.edit();
            String notifications1Key = StringDecryptor.decrypt(-2116596274221469339L);
            spe.putBoolean(notifications1Key, true);
            String notifications2Key = StringDecryptor.decrypt(-2116596321466109595L);
            spe.putBoolean(notifications2Key, true);
            String notifications3Key = StringDecryptor.decrypt(-2116596415955390107L);
            spe.putBoolean(notifications3Key, true);
            spe.apply();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            TextView tv_delegacion = (TextView) findViewById(R.id.tv_delegacion);
            RelativeLayout layoutHeader = (RelativeLayout) findViewById(R.id.layoutHeaderTitle);
            // Both header parts start 800 px off screen on opposite sides and fully transparent,
            // so the animation below slides them in from left and right.
            tv_delegacion.setTranslationX(800.0F);
            tv_delegacion.setAlpha(0.0F);
            layoutHeader.setTranslationX(-800.0F);
            layoutHeader.setAlpha(0.0F);
            setupViews();
            ViewPropertyAnimator animate = tv_delegacion.animate();
            animate.translationX(0.0F);
            ViewPropertyAnimator alpha = animate.alpha(1.0F);
            CurveInterpolator interpolator = new CurveInterpolator(1);
            ViewPropertyAnimator setInterpolator = alpha.setInterpolator(interpolator);
            long duration = 800;
            // Each slide and fade lasts 800 ms and uses the same curve interpolator, so both
            // halves arrive together.
            setInterpolator.setDuration(duration);
            ViewPropertyAnimator headerAnimate = layoutHeader.animate();
            headerAnimate.translationX(0.0F);
            ViewPropertyAnimator headerAlpha = headerAnimate.alpha(1.0F);
            CurveInterpolator headerInterpolator = new CurveInterpolator(1);
            ViewPropertyAnimator headerSetInterpolator = headerAlpha.setInterpolator(headerInterpolator);
            // Only the header animation gets a completion listener; the text view animation has
            // none.
            headerSetInterpolator.setDuration(duration).setListener(new AnimatorCallbackListener(0));
        } catch (Exception e5) {
            e5.printStackTrace();
        }

        try {
            /// COMPROBAR SI HAY UNA NUEVA ACTUALIZACION
            String appCode = StringDecryptor.decrypt(-2116596531919507099L);
            // Builds an update-check request whose map keeps insertion order; getPackageInfo can
            // throw NameNotFoundException, which the catch below logs.
            PackageManager packageManager = this.activity.getPackageManager();
            MainActivity mainActivity = this.activity;
            PackageInfo packageInfo = packageManager.getPackageInfo(mainActivity.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            SessionManager sessionManager = SessionManager.getInstance(this.activity);
            MainActivity mainActivity2 = this.activity;
            String deviceOS = StringDecryptor.decrypt(-2116596574869180059L);
            // The store id is a fixed prefix with appCode appended to it.
            String storeId = StringDecryptor.decrypt(-2116596587754081947L).concat(appCode);
            String deviceId = StringDecryptor.decrypt(-2116596789617544859L);
            int deviceOSInt = AppUtils.DEFAULT_CODE;
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            String deviceKey = StringDecryptor.decrypt(-2115754683969752731L);

            linkedHashMap.put(deviceKey, deviceOS);
            String storeKey = StringDecryptor.decrypt(-2115754722624458395L);
            linkedHashMap.put(storeKey, storeId);
            String deviceIDKey = StringDecryptor.decrypt(-2115754752689229467L);
            linkedHashMap.put(deviceIDKey, deviceId);
            String versionKey = StringDecryptor.decrypt(-2115754765574131355L);
            linkedHashMap.put(versionKey, versionName);
            String deviceOSKey = StringDecryptor.decrypt(-2115754825703673499L);
            linkedHashMap.put(deviceOSKey, deviceOSInt);
            RequestType requestType = RequestType.ACTUALIZA_APP;
            UpdateResponseHandler updateHandler = new UpdateResponseHandler(this, 1);
            // The reply goes to UpdateResponseHandler variant 1, not to onResponse, so this
            // request is not handled by the switch below.
            ApiRequestTask task = new ApiRequestTask(mainActivity2, linkedHashMap, requestType, updateHandler, 0);
            sessionManager.dispatch(task);

        } catch (Exception e4222) {
            e4222.printStackTrace();
        }


        // StartupTask variant 1 runs 2.5 s after onCreate on the looper of the thread that calls
        // onCreate.
        new Handler().postDelayed(new StartupTask(this, 1), 2500);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int i = 0;
        switch (requestCode) {
            case 112:
                // Both the break and the return end the method with nothing else done for code
                // 112.
                if (grantResults.length > 0) {
                    int i2 = grantResults[0];
                    break;
                }
                return;
            case 124:
                while (true) {
                    if (i >= grantResults.length) {
                        loadInitialData();
                        return;
                    } else if (grantResults[i] != 0) {
                        StringDecryptor.decrypt(-2116597193344470683L);
                        int code = AppUtils.DEFAULT_CODE;
                    } else {
                        StringDecryptor.decrypt(-2116597283538783899L);
                        int code = AppUtils.DEFAULT_CODE;
                    }
                    i++;
                }
            default:
                return;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        StringDecryptor.decrypt(-2116598499014528667L);
        int code = AppUtils.DEFAULT_CODE;
        try {
            // Same guarded foreground flag update as in onCreate, with failures ignored.
            MyApplication myApplication = (MyApplication) this.activity.getApplication();
            myApplication.setForeground(false);
        } catch (Exception e) {
        }
        SharedPreferences prefs = AppUtils.getPrefs(this.activity);
        SharedPreferences.Editor edit = prefs.edit();
        String appLaunchedKey = StringDecryptor.decrypt(-2116598602093743771L);
        edit.putBoolean(appLaunchedKey, true);
        DialogHelper.putBooleanKey(-2116598649338384027L, edit, true);
        // When this flag is set, the cards animate again and StartupTask variant 0 runs after 1 s;
        // the flag is then written false so this happens only once per setting.
        if (prefs.getBoolean(StringDecryptor.decrypt(-2116598743827664539L), false)) {
            HomeCardsAdapter homeCardsAdapter = this.adapter;
            if (homeCardsAdapter != null) {
                homeCardsAdapter.animateItems = true;
                homeCardsAdapter.notifyDataSetChanged();
            }
            new Handler().postDelayed(new StartupTask(this, 0), 1000);
            DialogHelper.putBooleanKey(-2116598786777337499L, edit, false);
        }
        boolean downloadsSuccess = prefs.getBoolean(StringDecryptor.decrypt(-2116598829727010459L), false);
        StringDecryptor.decrypt(-2116598894151519899L);
        // Shows the download success dialog when its flag is set; the flag is written false just
        // after, whether or not the dialog showed.
        if (downloadsSuccess) {
            String title = getString(R.string.app_downloads_success_title);
            String string = getString(R.string.app_downloads_success);
            AppUtils2.createInfoDialog(title, string, this.activity);
        }
        DialogHelper.putBooleanKey(-2116598967165963931L, edit, false);
        String newline = StringDecryptor.decrypt(-2115664386577321627L);
        // Each of the eight names is combined with the same prefix through a helper to form a full
        // path.
        String[] filesArray = new String[8];
        filesArray[0] = StringDecryptor.decrypt(-2115663866886278811L);
        filesArray[1] = StringDecryptor.decrypt(-2115663896951049883L);
        filesArray[2] = StringDecryptor.decrypt(-2115663952785624731L);
        filesArray[3] = StringDecryptor.decrypt(-2115664012915166875L);
        filesArray[4] = StringDecryptor.decrypt(-2115664090224578203L);
        filesArray[5] = StringDecryptor.decrypt(-2115664163239022235L);
        filesArray[6] = StringDecryptor.decrypt(-2115664236253466267L);
        filesArray[7] = StringDecryptor.decrypt(-2115664330742746779L);
        // Shows a warning dialog for the first listed file that exists
        for (int i = 0; i < 8; i++) {
            String fileName = filesArray[i];
            String filePath = com.google.android.gms.internal.firebase_ml.a2_2.h(fileName, newline);
            File file = new File(filePath);
            if (file.exists()) {
                Dialog alertDialog = new Dialog(this.activity);
                int windowFeature = Window.FEATURE_NO_TITLE;
                int black = android.R.color.transparent;
                int layoutId = R.layout.ly_generic_message;
                // Builds a dialog with no title, a transparent background and the generic message
                // layout.
                DialogHelper.configureDialog(alertDialog, windowFeature, black, layoutId, false);
                // Touches outside the dialog don't dismiss it, so it can be closed through the
                // accept button.
                alertDialog.setCanceledOnTouchOutside(false);
                TextView lyGenericMessage_title = (TextView) alertDialog.findViewById(R.id.lyGenericMessage_title);
                String title = StringDecryptor.decrypt(-2116599031590473371L);
                lyGenericMessage_title.setText(title);
                // The title text is set and then hidden, so only the message body is visible.
                lyGenericMessage_title.setVisibility(View.GONE);
                TextView lyGenericMessage_text = (TextView) alertDialog.findViewById(R.id.lyGenericMessage_text);
                String filesMessage = getString(R.string.app_files_warning);
                String emoji = StringDecryptor.decrypt(-2116599035885440667L);
                String message = filesMessage + emoji;
                lyGenericMessage_text.setText(message);
                TextView lyGenericMessage_btnAccept = (TextView) alertDialog.findViewById(R.id.lyGenericMessage_btnAccept);
                // The accept button listener receives the dialog so it can act on it when tapped.
                DialogClickListener dialogClickListener = new DialogClickListener(this, alertDialog, 0);
                lyGenericMessage_btnAccept.setOnClickListener(dialogClickListener);
                alertDialog.show();
                // Returning after the first match limits each resume to one dialog, but a later
                // resume can show it again.
                return;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        StringDecryptor.decrypt(-2116598022273158811L);
        int code = AppUtils.DEFAULT_CODE;
    }

    @Override
    public final void onStart() {
        super.onStart();
        StringDecryptor.decrypt(-2116598228431589019L);
        int code = AppUtils.DEFAULT_CODE;
        if (this.firstStart) {
            StringDecryptor.decrypt(-2116598262791327387L);
            this.firstStart = false;
            return;
        }
        StringDecryptor.decrypt(-2116598374460477083L);
    }

    @Override
    public final void onStop() {
        StringDecryptor.decrypt(-2116599044475375259L);
        int code = AppUtils.DEFAULT_CODE;
        // The Flurry session ends after the superclass stop, and a failure there is only logged.
        super.onStop();
        try {
            FlurryAgent.onEndSession(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResponse(ApiRequestTask apiRequestTask) {
        switch (apiRequestTask.endPoint) {
            case OBTENER_BANNERS_APP:
                Object parseResponseObject = apiRequestTask.parseResponse();
                StringDecryptor.decrypt(-2116601277858369179L);
                int code = AppUtils.DEFAULT_CODE;
                if (parseResponseObject != null) {
                    try {
                        if (parseResponseObject instanceof ResponseBanner) {
                            ResponseBanner responseBanner = (ResponseBanner) parseResponseObject;
                            StringDecryptor.decrypt(-2116601363757715099L);
                            List<Banner> banners = responseBanner.salida;
                            // A non-empty banner list goes to either the private or the public
                            // list on User. Both strings being compared are resolved from fixed
                            // keys, so the same branch is taken on every call.
                            if (banners != null && banners.size() > 0) {
                                String contentEquals = StringDecryptor.decrypt(-2116601419592289947L);
                                User user = User.getInstance();
                                if (contentEquals.contentEquals(StringDecryptor.decrypt(-2115641837999017627L))) {
                                    user.listabannerprivados = banners;
                                } else {
                                    user.listabannerpublicos = banners;
                                }
                                // The banner card is refreshed whether banners were stored,
                                // missing, empty or failed to parse, since each path ends in
                                // scrollToHighlightedItem.
                                scrollToHighlightedItem();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                scrollToHighlightedItem();
                return;
            case OBTENER_MOTIVOS:
                Object parseResponseObject2 = apiRequestTask.parseResponse();
                if (parseResponseObject2 != null && (parseResponseObject2 instanceof RespuestaMotivos)) {
                    RespuestaMotivos respuestaPrestaciones = (RespuestaMotivos) parseResponseObject2;
                    List<Motivo> motivosList = respuestaPrestaciones.salida;
                    // Reasons are saved only when the list has items; a null, empty or wrongly
                    // typed reply changes nothing.
                    if (motivosList != null && motivosList.size() > 0) {
                        StringDecryptor.decrypt(-2116601204843925147L);
                        int motivosCode = AppUtils.DEFAULT_CODE;
                        AppUtils.saveListaPrestaciones(this.activity, respuestaPrestaciones.salida);
                        return;
                    }
                    return;
                }
                return;
            case GET_PROVINCIAS:
                Object parseResponseObject3 = apiRequestTask.parseResponse();
                if (parseResponseObject3 != null && (parseResponseObject3 instanceof RespuestaLugares)) {
                    RespuestaLugares respuestaLugares = (RespuestaLugares) parseResponseObject3;
                    List<Lugar> lugares = respuestaLugares.salida;
                    // Places are saved in the same way, only when the list is non-empty.
                    if (lugares != null && lugares.size() > 0) {
                        StringDecryptor.decrypt(-2116601118944579227L);
                        int lugaresCode = AppUtils.DEFAULT_CODE;
                        AppUtils.saveListForContext(this.activity, respuestaLugares.salida);
                        return;
                    }
                    return;
                }
                return;
            case GET_ESTADOS_AUTORIZACION:
                Object parseResponseObject4 = apiRequestTask.parseResponse();
                if (parseResponseObject4 == null) {
                    return;
                }
                try {
                    // The parsed reply is assumed to be a List and stored as Gson JSON under a
                    // preference key; a wrong type throws, and the catch returns without logging.
                    List lista = (List) parseResponseObject4;
                    SharedPreferences prefs = AppUtils.getPrefs(this.activity);
                    SharedPreferences.Editor edit = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(lista).toString();
                    String key = StringDecryptor.decrypt(-2115642825841495707L);
                    edit.putString(key, json);
                    edit.apply();
                    StringDecryptor.decrypt(-2115642933215678107L);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                return;
        }

    }

    /**
     * Starts loading home data, using this.activity, so it needs onCreate to have run. Card
     * animation is turned off and the list is redrawn first, then location, background tasks and
     * requests are started without waiting for one another.
     */
    public final void loadInitialData() {
        StringDecryptor.decrypt(-2116597919193943707L);
        int code = AppUtils.DEFAULT_CODE;
        HomeCardsAdapter homeCardsAdapter = this.adapter;
        if (homeCardsAdapter != null) {
            homeCardsAdapter.animateItems = false;
            homeCardsAdapter.notifyDataSetChanged();
        }

        try {
            MainActivity locationActivity = this.activity;
            // The success listener is scoped to this activity, so the Task API drops it when the
            // activity stops; a missing location permission throws SecurityException, which is
            // logged.
            com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(locationActivity).getLastLocation()
                    .addOnSuccessListener(this, new LocationSuccessListener(this));
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        SearchDoctorTask3 searchDoctorTask = new SearchDoctorTask3();
        Context applicationContext = getApplicationContext();
        // The doctor search gets the application context rather than the activity and runs on the
        // shared thread pool.
        searchDoctorTask.target = applicationContext;
        Executor exec = AsyncTask.THREAD_POOL_EXECUTOR;
        searchDoctorTask.executeOnExecutor(exec, new Void[0]);
        SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(this.activity);
        String token = StringDecryptor.decrypt(-2116598090992635547L);
        String defaultToken = StringDecryptor.decrypt(-2116598116762439323L);
        String accessToken = encryptedPrefs.getString(token, defaultToken);
        String appVersion = StringDecryptor.decrypt(-2116598121057406619L) + AppUtils.getAppVersion(this.activity);
        boolean isVersionTokenSaved = encryptedPrefs.getBoolean(appVersion, false);
        // Registration sync variant 0 runs only when no flag is stored for this app version and
        // the saved access token is empty.
        if (!isVersionTokenSaved && !AppUtils.isNotEmpty(accessToken)) {
            new RegistrationSyncTask(this, 0).executeOnExecutor(exec, new String[0]);
        }
        // Load tasks 3 and 2 run in parallel on the pool, so their completion order is not fixed.
        new LoadTask(this, 3).executeOnExecutor(exec, new String[0]);
        new LoadTask(this, 2).executeOnExecutor(exec, new String[0]);
        StringDecryptor.decrypt(-2116599143259623067L);
        MainActivity mainActivity = this.activity;
        String jwtToken = null;
        try {
            SharedPreferences prefs = AppUtils.getPrefs(mainActivity);
            String tokenKey = StringDecryptor.decrypt(-2115667247025540763L);
            String jwtKey = StringDecryptor.decrypt(-2115667345809788571L);
            jwtToken = prefs.getString(tokenKey, jwtKey);
            boolean isLoggedIn = AppUtils.isNotEmpty(jwtToken);
            // An empty stored JWT is replaced by a fixed fallback string before the request is
            // built.
            if (!isLoggedIn) {
                jwtToken = StringDecryptor.decrypt(-2115667350104755867L);
            } else {
                StringDecryptor.decrypt(-2115667397349396123L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SharedPreferences prefs2 = AppUtils.getPrefs(mainActivity);
            SharedPreferences.Editor sessionEditor = prefs2.edit();
            String logoffKey = StringDecryptor.decrypt(-2115667646457499291L);
            DialogHelper.putStringKey(-2115667745241747099L, sessionEditor, logoffKey);
            // If reading preferences fails, a logoff value is put into an editor and the request
            // goes out with a null token.
            jwtToken = null;
        }
        SessionManager sessionManager = SessionManager.getInstance(this.activity);
        MainActivity mainActivity2 = this.activity;
        int deviceOS = AppUtils.DEFAULT_CODE;
        LinkedHashMap sessionTokenParams = new LinkedHashMap<>();
        String tokenField = StringDecryptor.decrypt(-2115756238747913883L);
        sessionTokenParams.put(tokenField, jwtToken);
        String versionField = StringDecryptor.decrypt(-2115756316057325211L);
        sessionTokenParams.put(versionField, deviceOS);
        RequestType requestType = RequestType.CONSULTA_ACTUALIZACION_FAQS_COMPLETA;
        UpdateResponseHandler handler = new UpdateResponseHandler(this, 0);
        // The FAQ update request reports to UpdateResponseHandler variant 0 rather than to
        // onResponse.
        ApiRequestTask sessionTokenTask = new ApiRequestTask(mainActivity2, sessionTokenParams, requestType, handler);
        sessionManager.dispatch(sessionTokenTask);
        SessionManager sessionManager2 = SessionManager.getInstance(this.activity);
        MainActivity mainActivity3 = this.activity;
        String type = StringDecryptor.decrypt(-2116599134669688475L);
        int w = AppUtils2.getScreenSizeCategory(this);
        // Banner request parameters come from the screen size category, the fixed value -100 and a
        // type string; the reply comes back to onResponse.
        LinkedHashMap params = RequestParams.create(w, -100, type);
        RequestType requestType2 = RequestType.OBTENER_BANNERS_APP;
        ApiRequestTask bannerTask = new ApiRequestTask(mainActivity3, params, requestType2, this, 0);
        sessionManager2.dispatch(bannerTask);
        // Registration sync variant 1 runs on every call, unlike variant 0 above.
        new RegistrationSyncTask(this, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    /**
     * Redraws the card with id 13 and does not scroll. It searches menuItemIds for 13 and falls
     * back to position 6. Example: the default list [1, 2, 3, 11, 13, 5] has 13 at index 4, so
     * item 4 is redrawn. It needs setupViews to have set menuItemIds and adapter, or it throws
     * NullPointerException.
     */
    public final void scrollToHighlightedItem() {
        long encryption = -2116601479721832091L;
        StringDecryptor.decrypt(encryption);
        int code = AppUtils.DEFAULT_CODE;
        int index = 6;
        for (int i = 0; i < this.menuItemIds.size(); i++) {
            if (this.menuItemIds.get(i).intValue() == 13) {
                index = i;
                break;
            }
        }
        this.adapter.notifyItemChanged(index);
    }

    /**
     * Builds the header listeners, handles a push notification passed in the intent, and creates
     * the card list and its adapter; onCreate calls it while the header is hidden.
     */
    public final void setupViews() {
        LinearLayout headerTitleLayout = (LinearLayout) findViewById(R.id.home_header_layout);
        this.headerLayout = headerTitleLayout;
        SharedPreferences prefs = AppUtils.getPrefs(this.activity);
        String screenKey = StringDecryptor.decrypt(-2116597360848195227L);
        boolean showProvinceClick = prefs.getBoolean(screenKey, false);
        // Header and sub-header get the same listener class, with variants 0 and 1 telling them
        // apart.
        this.headerLayout.setOnClickListener(new MainClickListener(this, 0));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.home_header_sub_layout);
        linearLayout.setOnClickListener(new MainClickListener(this, 1));
        if (getIntent() != null) {
            Intent intent = getIntent();
            String tokenKey = StringDecryptor.decrypt(-2116597399502900891L);
            // A missing push type extra defaults to -1.
            int tipoPush = intent.getIntExtra(tokenKey, -1);
            StringDecryptor.decrypt(-2116597481107279515L);
            String dataKey = StringDecryptor.decrypt(-2116634976171773595L);
            String data = getIntent().getStringExtra(dataKey);
            boolean isValidData = AppUtils.isNotEmpty(data);
            String typeKey;
            String pushTypeFaq;
            String pushKey;
            List<Notificacion> notis;
            if (isValidData) {
                // Push data arrives as JSON in an intent extra; it is parsed only when non-empty,
                // and a null parse result skips all push handling.
                NotificacionPush notificacionPush = (NotificacionPush) DialogHelper.fromJson(data, NotificacionPush.class);
                if (notificacionPush != null) {
                    typeKey = notificacionPush.type;
                    boolean typeNotEmpty = AppUtils.isNotEmpty(typeKey);
                    if (typeNotEmpty) {
                        pushTypeFaq = StringDecryptor.decrypt(-2116597622841200283L);
                        boolean toastLogClicked = typeKey.contentEquals(pushTypeFaq);
                        // For one push type a stats task is sent in the background with the push
                        // id, list key and timestamp.
                        if (toastLogClicked) {
                            String logClicked = StringDecryptor.decrypt(-2116597644316036763L);
                            SendPushStatsTask sendPushStatsTask = new SendPushStatsTask(this.activity, notificacionPush.id, notificacionPush.listKey, notificacionPush.timestamp);
                            Executor exec2 = AsyncTask.THREAD_POOL_EXECUTOR;
                            sendPushStatsTask.executeOnExecutor(exec2, new String[0]);
                        }
                    }
                    pushKey = notificacionPush.idUsuario;
                    MainActivity mainActivity = this.activity;
                    // Saved notifications for the push's user are loaded, and the first one whose
                    // id matches the push id is marked read and the list saved again; later
                    // duplicates are left alone.
                    notis = AppUtils.loadNotificacionesGuardadas(mainActivity, pushKey);
                    if (notis != null) {
                        for (int i = 0; i < notis.size(); i++) {
                            Notificacion noti = notis.get(i);
                            String idNoti = noti.dataFirebase.id;

                            String idPush = notificacionPush.id;
                            if (idNoti.contentEquals(idPush)) {
                                String messageReadOk = StringDecryptor.decrypt(-2116638326246264475L);
                                notis.get(i).leida = messageReadOk;
                                AppUtils.saveListForKey(this.activity, notis, pushKey);
                                String lineBack = StringDecryptor.decrypt(-2116597807524794011L);
                                break;
                            }
                        }
                    }
                }
            }
        }
        ImageView closeDrawerButton = (ImageView) findViewById(R.id.imageViewDrawerMenu);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appBar);
        // The listener receives the drawer menu image view so it can react as the app bar
        // collapses or expands.
        AppBarButtonVisibilityListener appBarListener = new AppBarButtonVisibilityListener(this, closeDrawerButton);
        appBarLayout.addOnOffsetChangedListener(appBarListener);
        Integer cardGenetica = 1;
        Integer cardCitas = 2;
        Integer cardAvisos = 3;
        Integer cardOscuro = 11;
        Integer cardDoctor = 13;
        Integer cardProvincia = 5;
        // Default card order puts id 13 at index 4, the card scrollToHighlightedItem looks for.
        List<Integer> defaultCards = Arrays.asList(cardGenetica, cardCitas, cardAvisos, cardOscuro, cardDoctor, cardProvincia);
        // The list is copied into an ArrayList because Arrays.asList is fixed-size, while the
        // adapter and drag callback share a list that may need to change.
        this.menuItemIds = new ArrayList<>(defaultCards);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        boolean hasFixedSize = true;
        recyclerView.setHasFixedSize(hasFixedSize);
        int orientation = 1;
        // Orientation 1 is VERTICAL, with reverse layout off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, orientation, false);
        recyclerView.setLayoutManager(layoutManager);
        HomeCardsAdapter cardsAdapter = new HomeCardsAdapter(this.activity, this.menuItemIds);
        this.adapter = cardsAdapter;
        HomeCardsAdapter itemTouchCallback = this.adapter;
        // The touch callback wraps the same adapter instance the RecyclerView uses, so moves act
        // on the shared menuItemIds list.
        ItemTouchCallback callback = new ItemTouchCallback(itemTouchCallback, false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        HomeCardsAdapter homeCardsAdapter = this.adapter;
        recyclerView.setAdapter(homeCardsAdapter);
    }
}
