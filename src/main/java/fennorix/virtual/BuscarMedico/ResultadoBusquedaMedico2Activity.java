/*
 * Shows a provider search's results as map markers and as a one-column list in an anchored bottom
 * sheet, with controls to re-filter by provider type, language and sort order. onCreate reads the
 * stored result list and totals from encrypted preferences, reads the search settings from intent
 * extras, wires every control and then fills the per-type and per-language counters through
 * showTotals. The shared providers list drives both views: setupMap turns each entry into a marker
 * and folds entries at identical coordinates into one marker through mergeWithExistingMarker.
 * selectType, selectLanguage and selectSort empty that list in place, reset page to 1 and start a
 * ProviderSearchTask. The map is obtained lazily through loadMap and initMapFragment, and location
 * listeners registered by updateLocation are removed by stopLocationUpdates, which onDestroy
 * calls.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import fennorix.virtual.AnchorSheetBehavior;
import fennorix.virtual.Asistencias.DialogDismissListener;
import fennorix.virtual.Autorizaciones.SearchResultsAdapter;
import fennorix.virtual.ClusterIconGenerator;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.MyApplication;
import fennorix.virtual.Respuestas.DatosMarcador;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.JsonPostBusqueda;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaLoginDeportivo;
import fennorix.virtual.Respuestas.ResultadoTotal;
import fennorix.virtual.SessionTimeoutActivity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import base.AppContext;
import header.HeaderContainer;
import header.HeaderInfo;
import header.HeaderWrapperAdapter;
import listeners.ScrollListener;
import com.google.android.gms.maps.model.BitmapDescriptor;
import permissions.PermissionChecker;
import strings.DecryptorCore;
import text.DialogHelper;
import types.TypeTokenHelper;

import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Nearly all state sits in public fields that are written by the lifecycle methods and the filter
 * methods below. Several listeners and tasks are built with this instance passed in, so these
 * fields are the state shared between them.
 */
public class ResultadoBusquedaMedico2Activity extends SessionTimeoutActivity {
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant expression and other classes read the field at run time instead of inlining the
     * value.
     */
    public static final int DEFAULT_MODE;
    public PolizaVisibilidad polizaVisibility;
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    public JsonPostBusqueda searchRequest;
    /**
     * Set to this in onCreate and used as the Context for dp conversion, colors and dialogs, so it
     * is null before onCreate. Any method that reads it, such as setupMap or a reloading
     * selectType, must run after onCreate.
     */
    public ResultadoBusquedaMedico2Activity activity;
    public DatosUsuario usuario;
    public RespuestaLoginDeportivo usuarioDeportista;
    /**
     * The result list. It stays null when no stored JSON is found in onCreate. Filter changes
     * empty it in place with clear() rather than replacing it. setupMap stores each entry's index
     * in this list inside its marker's title JSON, so marker data depend on the list order staying
     * the same.
     */
    public List<DatosProvider> providers;
    public GridViewWithHeaderAndFooter gridView;
    public View headerView;
    public SearchResultsAdapter adapter;
    public AnchorSheetBehavior sheetBehavior;
    public String searchParams;
    public LinearLayout sheetLayout;
    public TextView filterLabel;
    /**
     * Raw list taken from User.getInstance().listamedicosfavoritos when loggedIn is true, and
     * replaced with an empty ArrayList when that is null. onResume refreshes it the same way.
     */
    public List favoritos;
    public ExpandableLayout expandableLayout;
    /**
     * Starts as true and is overwritten in onCreate from an intent extra whose default is also
     * true, so it is true unless the caller sends false.
     */
    public boolean intentFlag = true;
    /**
     * Filled in onCreate from one intent extra, falling back to the booking count extra and then
     * to 0. It is the total shown in the results label next to providers.size().
     */
    public int totalResults = 0;
    public final boolean enabled;
    public boolean busy;
    /**
     * Result page counter. It starts at 1, and each filter change that reloads sets it back to 1
     * before starting a new ProviderSearchTask for page 1.
     */
    public int page;
    /**
     * Not read from a login check. onCreate sets it from MyApplication.foreground for regular
     * users and forces it to true when isDeportista is set. It gates the favourites lookup in
     * onCreate and onResume.
     */
    public boolean loggedIn;
    public boolean isDeportista;
    /**
     * Measured in dp. onCreate converts it with AppUtils.dpToPx before it becomes the sheet's peek
     * height.
     */
    public int sheetPeekHeight;
    /**
     * Computed in onCreate as half the screen height minus 20 dp. For example, a 1920 px screen at
     * density 3 gives 960 - 60 = 900 px.
     */
    public int mapPadding;
    /**
     * Parsed from preferences in onCreate. showTotals reads its counters with no null check, so it
     * must be non-null by the time showTotals runs at the end of onCreate.
     */
    public ResultadoTotal totals;
    public boolean hasResults;
    public boolean hasLocation;
    /**
     * Read from an intent extra with default -1, and also set to -1 in the constructor.
     */
    public int selectedIndex;
    /**
     * Becomes true only through the policy check in onCreate: a stored PolizaVisibilidad, a
     * current user, a passing birth-date check and a policy holder NIF equal to the user's
     * document number, plus the NIF condition described there.
     */
    public boolean isAuthorized;
    /**
     * When true, selectSort writes one fixed resource string into the filter label instead of the
     * sort prefix and sortName.
     */
    public boolean orderAll;
    public final LatLng defaultCenter;
    public boolean useLocation;
    public LatLng userLocation;
    /**
     * One instance is built in the constructor and registered again as the my-location-change
     * listener on each setupMap run.
     */
    public final LocationUpdateListener2 mapListener;
    public Dialog loadingDialog;
    /**
     * Index of the sort option in force. selectSort records the old value in previousSort first
     * and stores 0 when it is called with -1.
     */
    public int selectedSort;
    /**
     * -1 means no type is chosen. selectType highlights nothing for -1 and shows the generic label
     * for any value that is not greater than 0.
     */
    public int selectedType;
    public String sortName;
    public int previousSort;
    public String typeName;
    public int previousType;
    /**
     * Holds the current language filter string. selectLanguage toggles it and decides the label
     * text and the search task's boolean by whether AppUtils.isNotEmpty accepts it.
     */
    public String selectedLanguage;
    /**
     * Kept so that stopLocationUpdates can remove listeners later. It is assigned in
     * updateLocation only after earlier listeners have been removed, and it is never cleared.
     */
    private LocationManager locationUpdatesManager;
    /**
     * Non-null only while registered with locationUpdatesManager. stopLocationUpdates removes it
     * and sets it back to null.
     */
    private LocationUpdateListener preferredLocationListener;
    private LocationUpdateListener fallbackLocationListener;

    static {
        DEFAULT_MODE = 0;
        DecryptorCore.decrypt(-2116256808596328091L);
    }

    /**
     * Most fields get their start values here instead of at their declarations. typeName and
     * sortName get fixed strings here, and onCreate replaces them with resource strings once the
     * activity's resources can be read.
     */
    public ResultadoBusquedaMedico2Activity() {
        enabled = true;
        busy = false;
        page = 1;
        loggedIn = false;
        isDeportista = false;
        DecryptorCore.decrypt(-2116251620275834523L);
        sheetPeekHeight = 80;
        mapPadding = 0;
        totals = null;
        hasResults = false;
        hasLocation = false;
        selectedIndex = -1;
        isAuthorized = false;
        orderAll = false;
        // Fixed coordinate kept in a final field. No method shown here reads it.
        defaultCenter = new LatLng(39.753619, -3.509526);
        useLocation = true;
        DecryptorCore.decrypt(-2116251624570801819L);
        userLocation = null;
        // Built once per activity with a reference back to this instance. setupMap registers this
        // same object on the map again each time it runs.
        mapListener = new LocationUpdateListener2(this);
        loadingDialog = null;
        selectedSort = 0;
        selectedType = -1;
        sortName = DecryptorCore.decrypt(-2116251628865769115L);
        previousSort = 0;
        typeName = DecryptorCore.decrypt(-2116251633160736411L);
        previousType = -1;
        selectedLanguage = DecryptorCore.decrypt(-2116251637455703707L);
    }

    /**
     * Highlights one of six type images, updates typeName, previousType, selectedType and the
     * filter label, and when reload is set restarts the search from page 1. Only 1, 2, 3, 4, 8 and
     * 9 match a branch. For example, selectType(8, true) highlights the fifth image, takes
     * typeName from a resource, saves the old selectedType in previousType, sets selectedType to
     * 8, writes the prefix plus the name into the label, empties providers and starts
     * ProviderSearchTask(this, 1, true). For any other value all images stay reset and typeName
     * keeps its old text.
     */
    public final void selectType(int type, boolean reload) {
        ImageView imageView = (ImageView) findViewById(2131296936);
        ImageView imageView2 = (ImageView) findViewById(2131296922);
        ImageView imageView3 = (ImageView) findViewById(2131296915);
        ImageView imageView4 = (ImageView) findViewById(2131296912);
        ImageView imageView5 = (ImageView) findViewById(2131296918);
        ImageView imageView6 = (ImageView) findViewById(2131296919);
        // All six images are reset to the same drawable before the chosen one is set to the other
        // drawable, so at most one image stays highlighted after the call.
        imageView.setImageResource(2131230909);
        imageView2.setImageResource(2131230909);
        imageView3.setImageResource(2131230909);
        imageView4.setImageResource(2131230909);
        imageView5.setImageResource(2131230909);
        imageView6.setImageResource(2131230909);
        if (type == 1) {
            imageView.setImageResource(2131230910);
            this.typeName = getString(2131821066);
        } else if (type == 2) {
            imageView2.setImageResource(2131230910);
            this.typeName = getString(2131821491);
        } else if (type == 3) {
            imageView3.setImageResource(2131230910);
            this.typeName = getString(2131820984);
        } else if (type == 4) {
            imageView4.setImageResource(2131230910);
            this.typeName = getString(2131820701);
        } else if (type == 8) {
            imageView5.setImageResource(2131230910);
            this.typeName = getString(2131821021);
        } else if (type == 9) {
            imageView6.setImageResource(2131230910);
            this.typeName = getString(2131821211);
        }
        // previousType is taken before the overwrite, so it holds the type in force before this
        // call. Calling twice with the same type leaves both fields equal.
        this.previousType = this.selectedType;
        this.selectedType = type;
        TextView textView = (TextView) findViewById(2131297770);
        // Values of 0 or below, including the -1 start value, show the generic label instead of
        // the prefix plus typeName.
        if (this.selectedType > 0) {
            StringBuilder sb = new StringBuilder();
            DialogHelper.appendString(this, 2131820937, sb, -2116256512243584667L);
            textView.setText(sb.append(this.typeName).toString());
        } else {
            textView.setText(getString(2131820849));
        }
        // Without reload only the highlight and the label change. onCreate uses this to apply the
        // initial type without starting a search.
        if (reload) {
            List list = this.providers;
            // The list is emptied in place, so every holder of this same list reference sees it
            // empty before the new results arrive.
            if (list != null) {
                list.clear();
            }
            this.page = 1;
            // The search starts from page 1 with its boolean set to true. selectSort passes false
            // when it is called with -1.
            new ProviderSearchTask(this, 1, true).execute(new String[0]);
            ((ImageView) findViewById(2131296789)).setColorFilter(this.activity.getColor(2131099905), PorterDuff.Mode.SRC_IN);
            ((TextView) findViewById(2131296834)).setVisibility(0);
        }
        // Whether or not a reload happened, a() is called on the expandable layout and the options
        // panel (the one handed to both PanelToggleListener instances in onCreate) is hidden.
        this.expandableLayout.a();
        ((LinearLayout) findViewById(2131296324)).setVisibility(8);
    }

    /**
     * Reuses a map fragment already placed in the container, or adds a new SupportMapFragment to
     * it. commitAllowingStateLoss avoids the IllegalStateException that commit throws after the
     * state has been saved. Exceptions in both steps are only printed, so mapFragment can still be
     * null afterwards, and loadMap then makes no map request.
     */
    public final void initMapFragment() {
        try {
            // A fragment of another class in the container makes this cast throw. The exception is
            // caught and a new fragment is created in the second block.
            this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(2131297308);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (this.mapFragment == null) {
                this.mapFragment = new SupportMapFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                backStackRecord.add(2131297308, this.mapFragment, null);
                backStackRecord.commitAllowingStateLoss();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Rebuilds every marker from providers, then attaches clustering, the camera and click
     * listeners, and finally fits the camera. If map is still null, loadMap only requests it
     * asynchronously. The first map call in each try block then throws and is caught, so nothing
     * is drawn until setupMap runs again with a map.
     */
    public final void setupMap() {
        DecryptorCore.decrypt(-2116255051954704027L);
        int code = AppUtils.DEFAULT_CODE;
        if (this.providers != null) {
            DecryptorCore.decrypt(-2116255090609409691L);
            this.providers.size();
        }
        GoogleMap currentMap = this.map;
        if (currentMap != null) {
            // clear() removes the earlier markers before the rebuild. Without it, every entry
            // would match its own old marker in mergeWithExistingMarker and raise that marker's
            // count.
            currentMap.clear();
            DecryptorCore.decrypt(-2116255129264115355L);
        } else {
            DecryptorCore.decrypt(-2116255185098690203L);
            loadMap();
        }
        try {
            // The cluster settings get their icon generator here but are applied to the map only
            // after all markers have been added.
            ClusteringSettings settings = new ClusteringSettings();
            Resources resources = getResources();
            settings.clusterOptionsProvider(new ClusterIconGenerator(resources));
            settings.enabled(true);
            this.map.setOnMyLocationChangeListener(this.mapListener);
            // inSampleSize 2 decodes each drawable at half its width and height, which is a
            // quarter of the pixels. RGB_565 drops alpha during decoding, and each bitmap is then
            // scaled to 25 by 35 dp.
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            int i = 0;
            bitmapOptions.inDither = false;
            bitmapOptions.inSampleSize = 2;
            bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap rawType1 = BitmapFactory.decodeResource(getResources(), 2131231115, bitmapOptions);
            Bitmap rawType4 = BitmapFactory.decodeResource(getResources(), 2131230958, bitmapOptions);
            Bitmap rawType8 = BitmapFactory.decodeResource(getResources(), 2131230902, bitmapOptions);
            Bitmap rawType3 = BitmapFactory.decodeResource(getResources(), 2131230999, bitmapOptions);
            Bitmap rawType2 = BitmapFactory.decodeResource(getResources(), 2131231082, bitmapOptions);
            Bitmap rawType9 = BitmapFactory.decodeResource(getResources(), 2131231155, bitmapOptions);
            Bitmap rawExtra = BitmapFactory.decodeResource(getResources(), 2131231103, bitmapOptions);
            Bitmap scaledType1 = Bitmap.createScaledBitmap(rawType1, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap scaledType4 = Bitmap.createScaledBitmap(rawType4, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap scaledType8 = Bitmap.createScaledBitmap(rawType8, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap scaledType3 = Bitmap.createScaledBitmap(rawType3, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap scaledType2 = Bitmap.createScaledBitmap(rawType2, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap scaledType9 = Bitmap.createScaledBitmap(rawType9, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap scaledExtra = Bitmap.createScaledBitmap(rawExtra, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            // Decoded and scaled bitmaps are immutable, and new Canvas(bitmap) throws on an
            // immutable bitmap. Each icon is therefore copied as a mutable ARGB_8888 bitmap before
            // any text is drawn on it.
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap bitmapType1 = scaledType1.copy(config, true);
            Bitmap bitmapType4 = scaledType4.copy(config, true);
            Bitmap bitmapType8 = scaledType8.copy(config, true);
            Bitmap bitmapType3 = scaledType3.copy(config, true);
            Bitmap bitmapType2 = scaledType2.copy(config, true);
            Bitmap bitmapType9 = scaledType9.copy(config, true);
            Bitmap bitmapExtra = scaledExtra.copy(config, true);
            String sampleText = DecryptorCore.decrypt(-2116255228048363163L);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG. The paint draws white (-1), centered, fake-bold
            // text at a dimension-resource size. The same paint is used for all seven icons.
            Paint paint = new Paint(1);
            Rect rect = new Rect();
            paint.setColor(-1);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getResources().getDimension(2131165359));
            paint.setFakeBoldText(true);
            // The text bounds of a fixed sample string set the vertical position, so every icon's
            // label shares one baseline whatever text it draws.
            paint.getTextBounds(sampleText, 0, sampleText.length(), rect);
            // Worked example for the baseline: with a 105 px bitmap height, a 30 px text height,
            // rect.top = -28 (bounds are measured from the baseline, so top is negative) and 5 dp
            // = 15 px, textY = 37.5 + 28 - 15 = 50.5. The position comes from the type-1 bitmap
            // and is reused for the others because all are scaled to the same size.
            float textX = bitmapType1.getWidth() / 2.0F;
            float textY = (bitmapType1.getHeight() - rect.height()) / 2.0F - rect.top
                    - AppUtils.dpToPx(this.activity, 5.0F);
            new Canvas(bitmapType1).drawText(DecryptorCore.decrypt(-2116255240933265051L), textX, textY, paint);
            BitmapDescriptor iconType1 = BitmapDescriptorFactory.fromBitmap(bitmapType1);
            new Canvas(bitmapType4).drawText(DecryptorCore.decrypt(-2116255253818166939L), textX, textY, paint);
            BitmapDescriptor iconType4 = BitmapDescriptorFactory.fromBitmap(bitmapType4);
            new Canvas(bitmapType8).drawText(DecryptorCore.decrypt(-2116255262408101531L), textX, textY, paint);
            BitmapDescriptor iconType8 = BitmapDescriptorFactory.fromBitmap(bitmapType8);
            new Canvas(bitmapType3).drawText(DecryptorCore.decrypt(-2116255270998036123L), textX, textY, paint);
            BitmapDescriptor iconType3 = BitmapDescriptorFactory.fromBitmap(bitmapType3);
            new Canvas(bitmapType2).drawText(DecryptorCore.decrypt(-2116255279587970715L), textX, textY, paint);
            BitmapDescriptor iconType2 = BitmapDescriptorFactory.fromBitmap(bitmapType2);
            new Canvas(bitmapType9).drawText(DecryptorCore.decrypt(-2116255288177905307L), textX, textY, paint);
            BitmapDescriptor iconType9 = BitmapDescriptorFactory.fromBitmap(bitmapType9);
            new Canvas(bitmapExtra).drawText(DecryptorCore.decrypt(-2116255296767839899L), textX, textY, paint);
            BitmapDescriptorFactory.fromBitmap(bitmapExtra);
            // One options object is reused for every provider. markerOptions points to it only
            // when a type branch matched this provider, so for the others it stays null and no
            // marker is added, even though options still holds the previous provider's values.
            com.androidmapsextensions.MarkerOptions options = new com.androidmapsextensions.MarkerOptions();
            if (this.providers != null) {
                DecryptorCore.decrypt(-2116255305357774491L);
                DecryptorCore.decrypt(-2116255326832610971L);
                this.providers.size();
                // The loop index i goes into DatosMarcador together with the type and the cleaned
                // name. Marker data therefore identify providers by their position in providers.
                for (; i < this.providers.size(); i++) {
                    int providerTypeId = ((DatosProvider) this.providers.get(i)).ProviderTypeId;
                    String name = AppUtils.replaceCharacters(((DatosProvider) this.providers.get(i)).Name);
                    DatosMarcador marcador = new DatosMarcador(i, providerTypeId, name);
                    ArrayList list = new ArrayList<>();
                    list.add(marcador);
                    // The title is a JSON array holding one DatosMarcador. mergeWithExistingMarker
                    // parses and appends to such arrays, so the title must stay a JSON list of
                    // DatosMarcador.
                    String title = new Gson().toJson(list);
                    // The snippet starts from a fixed string and appends address type, street
                    // name, number, floor, postal code and city. Each part is added with its own
                    // separator, and only when AppUtils.isNotEmpty accepts it and its lower-cased
                    // value is not equal to a fixed string.
                    String address = DecryptorCore.decrypt(-2116255429911826075L);
                    if (AppUtils.isNotEmpty(((DatosProvider) this.providers.get(i)).AddressType)
                            && !((DatosProvider) this.providers.get(i)).AddressType.toLowerCase()
                            .contentEquals(DecryptorCore.decrypt(-2116255434206793371L))) {
                        address = address + ((DatosProvider) this.providers.get(i)).AddressType;
                    }
                    if (AppUtils.isNotEmpty(((DatosProvider) this.providers.get(i)).AddressName)
                            && !((DatosProvider) this.providers.get(i)).AddressName.toLowerCase()
                            .contentEquals(DecryptorCore.decrypt(-2116255455681629851L))) {
                        address = address + DecryptorCore.decrypt(-2116255477156466331L) + ((DatosProvider) this.providers.get(i)).AddressName;
                    }
                    if (AppUtils.isNotEmpty(((DatosProvider) this.providers.get(i)).Number)
                            && !((DatosProvider) this.providers.get(i)).Number.toLowerCase()
                            .contentEquals(DecryptorCore.decrypt(-2116255485746400923L))) {
                        address = address + DecryptorCore.decrypt(-2116255507221237403L) + ((DatosProvider) this.providers.get(i)).Number;
                    }
                    if (AppUtils.isNotEmpty(((DatosProvider) this.providers.get(i)).Floor)
                            && !((DatosProvider) this.providers.get(i)).Floor.toLowerCase()
                            .contentEquals(DecryptorCore.decrypt(-2116255520106139291L))) {
                        address = address + DecryptorCore.decrypt(-2116255541580975771L) + ((DatosProvider) this.providers.get(i)).Floor;
                    }
                    if (AppUtils.isNotEmpty(((DatosProvider) this.providers.get(i)).PostalCode)
                            && !((DatosProvider) this.providers.get(i)).PostalCode.toLowerCase()
                            .contentEquals(DecryptorCore.decrypt(-2116255554465877659L))) {
                        address = address + DecryptorCore.decrypt(-2116255575940714139L) + ((DatosProvider) this.providers.get(i)).PostalCode;
                    }
                    if (AppUtils.isNotEmpty(((DatosProvider) this.providers.get(i)).City)
                            && !((DatosProvider) this.providers.get(i)).City.toLowerCase()
                            .contentEquals(DecryptorCore.decrypt(-2116255588825616027L))) {
                        address = address + DecryptorCore.decrypt(-2116255610300452507L) + ((DatosProvider) this.providers.get(i)).City;
                    }
                    // String.replaceAll treats its first argument as a regular expression. The
                    // result is then passed through AppUtils.replaceCharacters, just as the name
                    // is.
                    String snippet = AppUtils.replaceCharacters(address.replaceAll(DecryptorCore.decrypt(-2116255623185354395L),
                            DecryptorCore.decrypt(-2116255640365223579L)));
                    try {
                        com.androidmapsextensions.MarkerOptions markerOptions = null;
                        // Only provider types 1, 4, 3, 8, 2 and 9 with a non-zero latitude get a
                        // marker, each with its own icon; the longitude is not checked. The blocks
                        // are separate ifs, but one ProviderTypeId can match only one of them. Any
                        // other type leaves markerOptions null.
                        if (((DatosProvider) this.providers.get(i)).ProviderTypeId == 1
                                && ((DatosProvider) this.providers.get(i)).Latitude != 0.0) {
                            double latitude = ((DatosProvider) this.providers.get(i)).Latitude;
                            DatosProvider provider = (DatosProvider) this.providers.get(i);
                            double longitude = provider.Longitude;
                            options.position(new LatLng(latitude, longitude));
                            options.title(title);
                            options.snippet(snippet);
                            options.icon(iconType1);
                            markerOptions = options;
                        }
                        if (((DatosProvider) this.providers.get(i)).ProviderTypeId == 4
                                && ((DatosProvider) this.providers.get(i)).Latitude != 0.0) {
                            double latitude = ((DatosProvider) this.providers.get(i)).Latitude;
                            double longitude = ((DatosProvider) this.providers.get(i)).Longitude;
                            options.position(new LatLng(latitude, longitude));
                            options.title(title);
                            options.snippet(snippet);
                            options.icon(iconType4);
                            markerOptions = options;
                        }
                        if (((DatosProvider) this.providers.get(i)).ProviderTypeId == 3
                                && ((DatosProvider) this.providers.get(i)).Latitude != 0.0) {
                            double latitude = ((DatosProvider) this.providers.get(i)).Latitude;
                            double longitude = ((DatosProvider) this.providers.get(i)).Longitude;
                            options.position(new LatLng(latitude, longitude));
                            options.title(title);
                            options.snippet(snippet);
                            options.icon(iconType3);
                            markerOptions = options;
                        }
                        if (((DatosProvider) this.providers.get(i)).ProviderTypeId == 8
                                && ((DatosProvider) this.providers.get(i)).Latitude != 0.0) {
                            double latitude = ((DatosProvider) this.providers.get(i)).Latitude;
                            double longitude = ((DatosProvider) this.providers.get(i)).Longitude;
                            options.position(new LatLng(latitude, longitude));
                            options.title(title);
                            options.snippet(snippet);
                            options.icon(iconType8);
                            markerOptions = options;
                        }
                        if (((DatosProvider) this.providers.get(i)).ProviderTypeId == 2
                                && ((DatosProvider) this.providers.get(i)).Latitude != 0.0) {
                            double latitude = ((DatosProvider) this.providers.get(i)).Latitude;
                            double longitude = ((DatosProvider) this.providers.get(i)).Longitude;
                            options.position(new LatLng(latitude, longitude));
                            options.title(title);
                            options.snippet(snippet);
                            options.icon(iconType2);
                            markerOptions = options;
                        }
                        if (((DatosProvider) this.providers.get(i)).ProviderTypeId == 9
                                && ((DatosProvider) this.providers.get(i)).Latitude != 0.0) {
                            double latitude = ((DatosProvider) this.providers.get(i)).Latitude;
                            double longitude = ((DatosProvider) this.providers.get(i)).Longitude;
                            options.position(new LatLng(latitude, longitude));
                            options.title(title);
                            options.snippet(snippet);
                            options.icon(iconType9);
                            markerOptions = options;
                        }
                        // a provider at the position of an existing marker is merged into it
                        boolean merged = mergeWithExistingMarker(markerOptions);
                        // mergeWithExistingMarker also runs when markerOptions is null. Its
                        // per-marker try catches the resulting exception, so it returns false, and
                        // this condition adds nothing for that provider.
                        if (markerOptions != null && !merged) {
                            this.map.addMarker(markerOptions);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
            // Clustering is turned on only after every marker, merged ones included, has been
            // added.
            this.map.setClustering(settings);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            // The map-loaded callback, the info-window adapter, marker clicks, info-window clicks,
            // camera changes and map clicks each get a handler built with this activity.
            // Info-window display and info-window clicks use two separate MarkerInfoWindowAdapter
            // instances.
            this.map.setOnMapLoadedCallback(new BoundsUpdateListener(this));
            MarkerInfoWindowAdapter infoWindowHandler = new MarkerInfoWindowAdapter(this);
            this.map.setInfoWindowAdapter(infoWindowHandler);
            MapClusterListener clusterListener = new MapClusterListener(this);
            this.map.setOnMarkerClickListener(clusterListener);
            this.map.setOnInfoWindowClickListener(new MarkerInfoWindowAdapter(this));
            CameraZoomListener cameraChangeHandler = new CameraZoomListener(this);
            this.map.setOnCameraChangeListener(cameraChangeHandler);
            SheetHideListener mapClickHandler = new SheetHideListener(this);
            this.map.setOnMapClickListener(mapClickHandler);
            try {
                // A result of 0 is PackageManager.PERMISSION_GRANTED. setMyLocationEnabled throws
                // SecurityException without the permission, so it is called only after the check
                // and is also wrapped in its own catch.
                if (PermissionChecker.checkSelfPermission(this.activity, DecryptorCore.decrypt(-2116255644660190875L)) == 0) {
                    this.map.setMyLocationEnabled(true);
                }
            } catch (SecurityException e1) {
                e1.printStackTrace();
            }
            // Called last, once markers and listeners are in place, so the bounds cover every
            // marker placed by this run.
            fitMarkers();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Creates the fragment if needed and asks for the map asynchronously, with MapClusterListener
     * as the ready callback. Nothing is requested while map is non-null. Each call made while map
     * is still null, such as from onResume and setupMap, issues another request.
     */
    public final void loadMap() {
        DecryptorCore.decrypt(-2116254978940259995L);
        int code = AppUtils.DEFAULT_CODE;
        if (this.mapFragment == null) {
            initMapFragment();
        }
        if (this.map == null) {
            SupportMapFragment fragment = this.mapFragment;
            if (fragment != null) {
                fragment.getExtendedMapAsync(new MapClusterListener(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Location listeners are removed before super.onDestroy so that none of them stays
        // registered with the LocationManager after the activity ends.
        stopLocationUpdates();
        super.onDestroy();
    }

    /**
     * Removes each registered listener and sets its field to null, so a second call removes
     * nothing. The manager reference itself is kept.
     */
    private void stopLocationUpdates() {
        if (this.locationUpdatesManager == null) {
            return;
        }
        if (this.preferredLocationListener != null) {
            this.locationUpdatesManager.removeUpdates(this.preferredLocationListener);
            this.preferredLocationListener = null;
        }
        if (this.fallbackLocationListener != null) {
            this.locationUpdatesManager.removeUpdates(this.fallbackLocationListener);
            this.fallbackLocationListener = null;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below. Every view lookup in this
        // class assumes this layout.
        setContentView(2131493202);
        // activity is assigned first because the dp conversions, logging and listeners below all
        // receive it.
        this.activity = this;
        // One entry is written to the encrypted preferences through DialogHelper.putAndApply
        // before any stored results are read.
        SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(this);
        DialogHelper.putAndApply(-2116251736239951515L, encryptedPrefs.edit(), DecryptorCore.decrypt(-2116251641750671003L));
        this.typeName = getString(2131821135);
        this.sortName = getString(2131821334);
        this.sheetPeekHeight = 80;
        // Half the screen height minus 20 dp, in pixels. For example, 1920 px at density 3 gives
        // 900.
        this.mapPadding = AppUtils.getScreenHeight(this.activity) / 2 - AppUtils.dpToPx(this.activity, 20.0F);
        if (getString(2131821353).equals(DecryptorCore.decrypt(-2116251740534918811L))) {
            // 7 is ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT. It is applied only when a
            // resource string equals a fixed string.
            setRequestedOrientation(7);
        }
        // On an early return none of the views below are wired. onResume still runs and checks
        // adapter for null before using it.
        if (AppUtils2.showRestoreDialog(this.activity, savedInstanceState)) {
            return;
        }
        // The booking's provider search (told by its count extra) stores its results under its own keys.
        boolean bookingSearch = getIntent().hasExtra(DecryptorCore.decrypt(-2115598055102402203L));
        // The first value is the providers JSON list and the second the totals JSON. Both keys
        // change together when bookingSearch is true.
        String prefString = encryptedPrefs.getString(DecryptorCore.decrypt(bookingSearch ? -2115597801699331739L : -2116231485469150875L), null);
        String prefString2 = encryptedPrefs.getString(DecryptorCore.decrypt(bookingSearch ? -2115597917663448731L : -2116231601433267867L), null);
        if (AppUtils.isNotEmpty(prefString)) {
            // The Type comes from TypeTokenHelper, because Gson needs the element type to parse a
            // generic List<DatosProvider>. providers stays null when nothing is stored.
            this.providers = (List) new Gson().fromJson(prefString, TypeTokenHelper.typeOf(DatosProvider.class).type);
        }
        if (AppUtils.isNotEmpty(prefString2)) {
            // If no totals JSON is stored, totals stays null, and showTotals at the end of this
            // method then fails on its first counter read.
            this.totals = (ResultadoTotal) DialogHelper.fromJson(prefString2, ResultadoTotal.class);
        }
        this.intentFlag = getIntent().getBooleanExtra(DecryptorCore.decrypt(-2116231880606142107L), true);
        getIntent().getBooleanExtra(DecryptorCore.decrypt(-2116252054067531419L), false);
        DecryptorCore.decrypt(-2116252097017204379L);
        // getExtras() returns null for an intent with no extras, so the caller must always send at
        // least one. The value comes from one key, falling back to another string extra, and it
        // can still be null.
        this.searchParams = getIntent().getExtras().getString(DecryptorCore.decrypt(-2116231799001763483L), getIntent().getStringExtra(DecryptorCore.decrypt(-2115598115231944347L)));
        this.selectedIndex = getIntent().getIntExtra(DecryptorCore.decrypt(-2116252238751125147L), -1);
        this.isDeportista = getIntent().getBooleanExtra(DecryptorCore.decrypt(-2116218158185631387L), false);
        String stringExtra = getIntent().getStringExtra(DecryptorCore.decrypt(-2116252337535372955L));
        if (AppUtils.isNotEmpty(stringExtra)) {
            // The extra is a JSON LatLng. userLocation stays null when the extra is missing or
            // empty.
            this.userLocation = (LatLng) DialogHelper.fromJson(stringExtra, LatLng.class);
        }
        // The two branches log different events and take different user objects from the User
        // singleton. For regular users loggedIn is set inside the condition from
        // MyApplication.foreground.
        if (!this.isDeportista) {
            try {
                if (!(this.loggedIn = ((MyApplication) getApplicationContext()).foreground)) {
                    AppUtils.logEvent(this.activity, DecryptorCore.decrypt(-2116252393369947803L));
                } else {
                    AppUtils.logEvent(this.activity, DecryptorCore.decrypt(-2116252543693803163L));
                }
                this.usuario = User.getInstance().usuario;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            AppUtils.logEvent(this.activity, DecryptorCore.decrypt(-2116252663952887451L));
            this.usuarioDeportista = User.getInstance().usuariodeportista;
        }
        // searchParams must be non-null here, or contains throws. It is parsed as a
        // JsonPostBusqueda only when it contains a fixed marker string and no request exists yet.
        if (this.searchRequest == null && this.searchParams.contains(DecryptorCore.decrypt(-2116252831456611995L))) {
            this.searchRequest = (JsonPostBusqueda) new Gson().fromJson(this.searchParams, JsonPostBusqueda.class);
        }
        // The primary count extra wins. The booking count extra is used only when it is absent,
        // and 0 when both are absent.
        this.totalResults = getIntent().getIntExtra(DecryptorCore.decrypt(-2116231738872221339L), getIntent().getIntExtra(DecryptorCore.decrypt(-2115598055102402203L), 0));
        PolizaVisibilidad visibilidad = (PolizaVisibilidad) DialogHelper.fromJson(encryptedPrefs.getString(DecryptorCore.decrypt(-2116252900176088731L),
                null), PolizaVisibilidad.class);
        this.polizaVisibility = visibilidad;
        // Authorization needs a stored PolizaVisibilidad, a current user, a passing checkBirthDate
        // and NIF_TOMADOR equal to the user's NumeroDocumento. When NIF is non-empty it must also
        // equal NIF_TOMADOR. For example, NIF "B" with NIF_TOMADOR "A" fails, while an empty NIF
        // passes.
        if (visibilidad != null && this.usuario != null && AppUtils2.checkBirthDate(visibilidad.poliza.FEC_NACIMIENTO)
                && this.polizaVisibility.poliza.NIF_TOMADOR.contentEquals(this.usuario.NumeroDocumento)) {
            if (AppUtils.isNotEmpty(this.polizaVisibility.poliza.NIF)) {
                Poliza poliza = this.polizaVisibility.poliza;
                if (poliza.NIF.contentEquals(poliza.NIF_TOMADOR)) {
                    this.isAuthorized = true;
                    DecryptorCore.decrypt(-2116252977485500059L);
                }
            } else {
                this.isAuthorized = true;
                DecryptorCore.decrypt(-2116252977485500059L);
            }
        }
        TextView resultsLabel = (TextView) findViewById(2131297927);
        // The label is built from providers.size(), resource texts and totalResults, and is
        // skipped when no results were stored or the view is missing from the layout.
        if (this.providers != null && resultsLabel != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.providers.size());
            sb.append(DecryptorCore.decrypt(-2116253114924453531L));
            DialogHelper.appendString(this, 2131820803, sb, -2116253123514388123L);
            DialogHelper.appendCount(sb, this.totalResults, -2116253132104322715L);
            resultsLabel.setText(sb.append(getString(2131821347)).toString());
        }
        // loggedIn is computed again here; the assignment in the earlier try sets the same value.
        // Sport users always count as logged in.
        if (!this.isDeportista) {
            this.loggedIn = ((MyApplication) getApplicationContext()).foreground;
        } else {
            this.loggedIn = true;
        }
        if (this.loggedIn) {
            if (this.isDeportista) {
                String clientCode = this.usuarioDeportista.COD_CLIENTE;
            } else {
                String userId = this.usuario.IdUsuario;
            }
            // A null favourites list from the singleton is replaced with an empty ArrayList, so
            // favoritos is never null once loggedIn is true.
            if ((this.favoritos = User.getInstance().listamedicosfavoritos) == null) {
                this.favoritos = new ArrayList<>();
            }
        }
        TextView orderLabel = (TextView) findViewById(2131296834);
        this.sheetLayout = (LinearLayout) findViewById(2131296321);
        // Sheet height equals the screen height minus a dimension and, if the looked-up resource
        // exists, its pixel size, minus 15 dp. For example, 2000 - (168 + 72) - 45 = 1715 px.
        int screenHeight = AppUtils.getScreenHeight(this.activity);
        int dimension = (int) getResources().getDimension(2131165263);
        AppContext context = this.activity;
        int identifier = context.getResources()
                .getIdentifier(DecryptorCore.decrypt(-2115623326689971867L), DecryptorCore.decrypt(-2115623403999383195L),
                DecryptorCore.decrypt(-2115623429769186971L));
        int sheetHeight = screenHeight - (dimension + (identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0))
                - AppUtils.dpToPx(this.activity, 15.0F);
        // The height is set on the existing layout params before AnchorSheetBehavior is attached,
        // so the behavior sees the final height.
        this.sheetLayout.getLayoutParams().height = sheetHeight;
        (this.sheetBehavior = AnchorSheetBehavior.from(this.sheetLayout)).setHalfExpandedRatio();
        // The peek height is sheetPeekHeight converted from dp to pixels, for example 80 dp at
        // density 3 gives 240 px.
        this.sheetBehavior.setPeekHeight(AppUtils.dpToPx(this.activity, this.sheetPeekHeight));
        AnchorSheetBehavior behavior = this.sheetBehavior;
        // The sheet is made hideable and put in state 6 before its callback is set, so this first
        // state change does not reach SheetStateCallback.
        behavior.hideable = true;
        behavior.setState(6);
        this.sheetBehavior.callback = new SheetStateCallback(this, 0);
        ((ImageView) findViewById(2131296740)).setOnClickListener(new ResultActionClickListener(this, 17));
        (this.expandableLayout = (ExpandableLayout) findViewById(2131296423)).setVisibility(8);
        View clearButton = (LinearLayout) findViewById(2131296370);
        // Sound effects are turned off for this row only. Its click goes to ActionDispatcher(0),
        // which takes no reference to this activity.
        clearButton.setSoundEffectsEnabled(false);
        clearButton.setOnClickListener(new ActionDispatcher(0));
        LinearLayout optionsLayout = (LinearLayout) findViewById(2131296324);
        ((ImageView) findViewById(2131296770)).setOnClickListener(new PanelToggleListener(this, optionsLayout, 0));
        ImageView listButton = (ImageView) findViewById(2131296789);
        listButton.setOnClickListener(new PanelToggleListener(this, optionsLayout, 1));
        (this.filterLabel = (TextView) findViewById(2131296813)).setVisibility(8);
        this.filterLabel.setOnClickListener(new ResultActionClickListener(this, 19));
        // DeferredUiTask(this, 1) runs 500 ms after setup, and DeferredUiTask(this, 0) is posted
        // further down with a 3000 ms delay.
        new Handler().postDelayed(new DeferredUiTask(this, 1), 500L);
        (this.gridView = (GridViewWithHeaderAndFooter) findViewById(2131297297)).setNumColumns(1);
        View header = ((LayoutInflater) getSystemService(LayoutInflater.class))
                .inflate(2131493026, null, false);
        this.headerView = header;
        GridViewWithHeaderAndFooter gridViewWithHeaderAndFooter = this.gridView;
        // Adding a header after a plain adapter has been set is refused with
        // IllegalStateException. Only an adapter already wrapped in HeaderWrapperAdapter is
        // accepted, and that wrapper is notified after the header is added.
        ListAdapter currentAdapter = gridViewWithHeaderAndFooter.getAdapter();
        if (currentAdapter != null && !(currentAdapter instanceof HeaderWrapperAdapter)) {
            throw new IllegalStateException("Cannot add header view to grid -- setAdapter has already been called.");
        }
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        HeaderInfo headerInfo = new HeaderInfo();
        HeaderContainer headerContainer = new HeaderContainer(gridViewWithHeaderAndFooter, gridViewWithHeaderAndFooter.getContext());
        // The header's own width and height, when it has layout params, are copied onto both the
        // header (as FrameLayout params) and its container (as AbsListView params), so the
        // container takes the header's size.
        if (layoutParams != null) {
            header.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
            headerContainer.setLayoutParams(new AbsListView.LayoutParams(layoutParams.width, layoutParams.height));
        }
        headerContainer.addView(header);
        headerInfo.view = headerContainer;
        headerInfo.data = null;
        headerInfo.selectable = true;
        // The header container, not the inflated view, is what the grid holds. Hiding headerView
        // later only hides the content inside the container.
        gridViewWithHeaderAndFooter.addHeaderView(headerContainer, null, true);
        if (currentAdapter != null) {
            ((HeaderWrapperAdapter) currentAdapter).delegate.notifyChanged();
        }
        this.headerView.setVisibility(8);
        SearchResultsAdapter resultsAdapter = this.adapter = new SearchResultsAdapter(this);
        // The adapter is set only after the header has been added, which the check above requires
        // for a new grid.
        this.gridView.setAdapter(resultsAdapter);
        // A new ResultClickListener is created for each click, with the position, the adapter and
        // the item from the grid, and is run at once on the clicked view.
        this.gridView.setOnItemClickListener((parent, v, position, id) -> new ResultClickListener(position, 0, this.adapter, parent.getItemAtPosition(position)).onClick(v));
        this.gridView.setOnScrollListener(new ScrollListener(8, this));
        ((LinearLayout) findViewById(2131296839)).setOnClickListener(new ResultActionClickListener(this, 0));
        ((LinearLayout) findViewById(2131296783)).setOnClickListener(new ResultActionClickListener(this, 1));
        ((LinearLayout) findViewById(2131296735)).setOnClickListener(new ResultActionClickListener(this, 2));
        ((LinearLayout) findViewById(2131296814)).setOnClickListener(new ResultActionClickListener(this, 3));
        ((LinearLayout) findViewById(2131296855)).setOnClickListener(new ResultActionClickListener(this, 4));
        ((LinearLayout) findViewById(2131296798)).setOnClickListener(new ResultActionClickListener(this, 5));
        ((LinearLayout) findViewById(2131296762)).setOnClickListener(new ResultActionClickListener(this, 6));
        ((LinearLayout) findViewById(2131296806)).setOnClickListener(new ResultActionClickListener(this, 7));
        ((LinearLayout) findViewById(2131296821)).setOnClickListener(new ResultActionClickListener(this, 8));
        // Both initial calls skip the reload. Both write the same label view, so the text from
        // selectType(-1, false), the generic string, is what remains. With no network, selectSort
        // returns at once and only the type state is applied.
        selectSort(this.selectedSort, false);
        selectType(this.selectedType, false);
        ImageView nearestCheck = (ImageView) findViewById(2131296928);
        ((LinearLayout) findViewById(2131296763))
                .setOnClickListener(new FilterToggleClickListener(this, nearestCheck, listButton, orderLabel, 0));
        ImageView nameCheck = (ImageView) findViewById(2131296929);
        ((LinearLayout) findViewById(2131296774)).setOnClickListener(new FilterToggleClickListener(this, nameCheck, listButton, orderLabel, 1));
        // The order label's click handler receives both check images, so it can act on the two
        // filter rows together.
        orderLabel.setOnClickListener(new ViewActionClickListener(this, nearestCheck, nameCheck, listButton, orderLabel));
        ((LinearLayout) findViewById(2131296801)).setOnClickListener(new ResultActionClickListener(this, 9));
        ((LinearLayout) findViewById(2131296791)).setOnClickListener(new ResultActionClickListener(this, 10));
        ((LinearLayout) findViewById(2131296734)).setOnClickListener(new ResultActionClickListener(this, 11));
        ((LinearLayout) findViewById(2131296805)).setOnClickListener(new ResultActionClickListener(this, 12));
        ((LinearLayout) findViewById(2131296831)).setOnClickListener(new ResultActionClickListener(this, 13));
        ((LinearLayout) findViewById(2131296844)).setOnClickListener(new ResultActionClickListener(this, 14));
        ((LinearLayout) findViewById(2131296736)).setOnClickListener(new ResultActionClickListener(this, 15));
        ((LinearLayout) findViewById(2131296761)).setOnClickListener(new ResultActionClickListener(this, 16));
        ((LinearLayout) findViewById(2131296788)).setOnClickListener(new ResultActionClickListener(this, 18));
        // Posted with a 3000 ms delay, after the 500 ms task, on a new Handler created on the main
        // thread's looper.
        new Handler().postDelayed(new DeferredUiTask(this, 0), 3000L);
        // Runs last and needs totals to be non-null (see the note on totals).
        showTotals();
    }

    @Override
    public final void onResume() {
        // If either stored flag is true the activity finishes. After the first flag it still
        // continues. After the second it returns before loading the map.
        super.onResume();
        SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(this.activity);
        if (encryptedPrefs.getBoolean(DecryptorCore.decrypt(-2116254807141568155L), false)) {
            finish();
        }
        if (encryptedPrefs.getBoolean(DecryptorCore.decrypt(-2116254862976143003L), false)) {
            finish();
            return;
        }
        DecryptorCore.decrypt(-2116254940285554331L);
        // Runs on every resume. It requests the map only when map is still null, and makes the
        // fragment when it is missing.
        loadMap();
        // The favourites are read again from the User singleton so changes made elsewhere show
        // once the adapter is notified below.
        if (this.loggedIn) {
            int code = AppUtils2.DEFAULT_CODE;
            if ((this.favoritos = User.getInstance().listamedicosfavoritos) == null) {
                this.favoritos = new ArrayList<>();
            }
        }
        try {
            // adapter is null when onCreate returned early, so it is checked before use.
            BaseAdapter resultsAdapter = this.adapter;
            if (resultsAdapter != null) {
                resultsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Builds bounds over every marker on the map and, 500 ms later, hands the builder to
     * CameraBoundsRunnable. map must be non-null; setupMap calls this inside a try.
     */
    public final void fitMarkers() {
        ArrayList markers = (ArrayList) this.map.getMarkers();
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (Marker marker : (ArrayList<Marker>) markers) {
            boundsBuilder.include(marker.getPosition());
        }
        new Handler().postDelayed(new CameraBoundsRunnable(this, 3, boundsBuilder), 500L);
    }

    /**
     * Lists the providers of one marker in a dialog. A null list shows nothing. The dialog closes
     * on an outside touch or through the close text.
     */
    public final void showProvidersDialog(List providerList, Marker marker) {
        if (providerList == null) {
            return;
        }
        ResultadoBusquedaMedico2Activity context = this.activity;
        Dialog dialog = new Dialog(context, 2131886327);
        DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, 2131492976, true);
        dialog.setCanceledOnTouchOutside(true);
        ListView listView = (ListView) dialog.findViewById(2131296620);
        ResultadoBusquedaMedico2Activity adapterContext = this.activity;
        // The adapter gets its context and list through direct field writes after construction, so
        // they must be set before setAdapter.
        MarkerAdapter listAdapter = new MarkerAdapter(0);
        listAdapter.context = adapterContext;
        listAdapter.markers = providerList;
        listView.setAdapter(listAdapter);
        // The item-click listener gets the same list, the dialog and the marker, so it can act on
        // the chosen entry and close the dialog.
        listView.setOnItemClickListener(new MarkerListItemClickListener(this, providerList, dialog, marker, 0));
        ((TextView) dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 12));
        dialog.show();
    }

    /**
     * Shows up to three phone rows and hides the other two rows. context must be an instance of
     * this activity, since each visible row casts it for its click listener and another context
     * type throws ClassCastException.
     */
    public final void showPhonesDialog(Context context, String phone1, String phone2, String phone3) {
        Dialog dialog = new Dialog(context, 2131886327);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(2131492981);
        dialog.setCancelable(true);
        dialog.getContext();
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialog.findViewById(2131297659))
                .setText(context.getString(2131821462) + DecryptorCore.decrypt(-2116254716947254939L));
        View firstRow = (LinearLayout) dialog.findViewById(2131296573);
        // The first row needs only a non-empty number. The second and third rows are also hidden
        // when their number equals a fixed string.
        if (AppUtils.isNotEmpty(phone1)) {
            ((TextView) dialog.findViewById(2131297941))
                    .setText(context.getString(2131821456) + DecryptorCore.decrypt(-2116254725537189531L));
            ((TextView) dialog.findViewById(2131297903)).setText(phone1);
            // Indices 0, 1 and 2 tell the rows' listeners apart, and each listener gets the number
            // shown in its row and the dialog.
            firstRow.setOnClickListener(new DialogActionClickListener(this, (ResultadoBusquedaMedico2Activity) context, phone1, dialog, 0));
            firstRow.setVisibility(0);
        } else {
            firstRow.setVisibility(8);
        }
        View secondRow = (LinearLayout) dialog.findViewById(2131296574);
        if (AppUtils.isNotEmpty(phone2) && !phone2.contentEquals(DecryptorCore.decrypt(-2116254747012026011L))) {
            ((TextView) dialog.findViewById(2131297942))
                    .setText(context.getString(2131821456) + DecryptorCore.decrypt(-2116254755601960603L));
            ((TextView) dialog.findViewById(2131297904)).setText(phone2);
            secondRow.setOnClickListener(new DialogActionClickListener(this, (ResultadoBusquedaMedico2Activity) context, phone2, dialog, 1));
            secondRow.setVisibility(0);
        } else {
            secondRow.setVisibility(8);
        }
        View thirdRow = (LinearLayout) dialog.findViewById(2131296575);
        if (AppUtils.isNotEmpty(phone3) && !phone3.contentEquals(DecryptorCore.decrypt(-2116254777076797083L))) {
            ((TextView) dialog.findViewById(2131297943))
                    .setText(context.getString(2131821456) + DecryptorCore.decrypt(-2116254785666731675L));
            ((TextView) dialog.findViewById(2131297905)).setText(phone3);
            thirdRow.setOnClickListener(new DialogActionClickListener(this, (ResultadoBusquedaMedico2Activity) context, phone3, dialog, 2));
            thirdRow.setVisibility(0);
        } else {
            thirdRow.setVisibility(8);
        }
        ((LinearLayout) dialog.findViewById(2131296576)).setVisibility(8);
        ((LinearLayout) dialog.findViewById(2131296577)).setVisibility(8);
        ((TextView) dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 11));
        dialog.show();
    }

    /**
     * Finds the first existing marker at exactly the same latitude and longitude, appends the new
     * entries to that marker's title JSON, redraws its icon with the merged count and returns
     * true. It returns false when nothing matches. The match uses exact double equality, so
     * 40.4168 and 40.41680001 give separate markers.
     */
    public final boolean mergeWithExistingMarker(com.androidmapsextensions.MarkerOptions markerOptions2) {
        ArrayList markers = (ArrayList) this.map.getMarkers();
        DecryptorCore.decrypt(-2116255825048817307L);
        markers.size();
        int code = AppUtils.DEFAULT_CODE;
        for (Marker marker : (ArrayList<Marker>) markers) {
            try {
                double latitude = marker.getPosition().latitude;
                // The wrapper options from the maps extension keep Google's MarkerOptions in real,
                // and the position and title of the new marker are read from it.
                MarkerOptions options = (MarkerOptions) markerOptions2.real;
                if (latitude == options.getPosition().latitude && marker.getPosition().longitude == options.getPosition().longitude) {
                    DecryptorCore.decrypt(-2116255953897836187L);
                    int markerCode = AppUtils.DEFAULT_CODE;
                    Type listType = TypeTokenHelper.typeOf(DatosMarcador.class).type;
                    // The existing entries come first and the new ones are appended. A marker at
                    // [A] that gets [B] becomes [A,B] with count 2, and a third provider there
                    // makes [A,B,C] with count 3.
                    List newItems = (List) new Gson().fromJson(options.getTitle(), listType);
                    List mergedItems = (List) new Gson().fromJson(marker.getTitle(), listType);
                    mergedItems.addAll(newItems);
                    marker.setTitle(new Gson().toJson(mergedItems));
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    bitmapOptions.inDither = false;
                    bitmapOptions.inSampleSize = 2;
                    bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                    // Merged markers always use the type-1 drawable, whatever the merged types
                    // are, at the same 25 by 35 dp size as the other markers.
                    Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), 2131231115,
                            bitmapOptions), AppUtils.dpToPx(this.activity, 25.0F),
                            AppUtils.dpToPx(this.activity, 35.0F), false).copy(Bitmap.Config.ARGB_8888, true);
                    String sampleText = DecryptorCore.decrypt(-2116256095631756955L);
                    Paint paint = new Paint(1);
                    Rect rect = new Rect();
                    paint.setColor(-1);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // The text is 6 px smaller than on single markers, leaving room for a count
                    // with several digits.
                    paint.setTextSize(getResources().getDimension(2131165359) - 6.0F);
                    paint.getTextBounds(sampleText, 0, sampleText.length(), rect);
                    float textX = bitmap.getWidth() / 2.0F;
                    float textY = (bitmap.getHeight() - rect.height()) / 2.0F - rect.top
                            - AppUtils.dpToPx(this.activity, 5.0F);
                    // the merged marker shows how many providers it holds
                    new Canvas(bitmap).drawText(DecryptorCore.decrypt(-2116256108516658843L) + mergedItems.size(), textX, textY, paint);
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    return true;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Replaces any earlier location listeners, registers for updates every 60000 ms or 10 m, and
     * copies the last known position into userLocation. The second provider is registered only
     * when the first gave no last known location. Any exception, such as a SecurityException
     * without permission, ends the attempt and keeps the previous userLocation.
     */
    public final void updateLocation() {
        boolean fallbackProviderEnabled = false;
        Location location = null;
        try {
            LocationManager locationManager = (LocationManager) this.activity.getSystemService(DecryptorCore.decrypt(-2116253209413734043L));
            // Old listeners are removed before the new manager reference is stored, so repeated
            // calls never leave two listeners registered for one provider.
            stopLocationUpdates();
            this.locationUpdatesManager = locationManager;
            fallbackProviderEnabled = locationManager.isProviderEnabled(DecryptorCore.decrypt(-2116253248068439707L));
            boolean preferredProviderEnabled = locationManager.isProviderEnabled(DecryptorCore.decrypt(-2116253265248308891L));
            if (fallbackProviderEnabled || preferredProviderEnabled) {
                if (preferredProviderEnabled) {
                    this.preferredLocationListener = new LocationUpdateListener(this, 0);
                    // Without a Looper argument, requestLocationUpdates delivers on the calling
                    // thread's looper, so this must run on a thread that has one, such as the main
                    // thread.
                    locationManager.requestLocationUpdates(DecryptorCore.decrypt(-2116253299608047259L), 60000L, 10.0F,
                            this.preferredLocationListener);
                    DecryptorCore.decrypt(-2116253333967785627L);
                    int code = AppUtils.DEFAULT_CODE;
                    location = locationManager.getLastKnownLocation(DecryptorCore.decrypt(-2116253441341968027L));
                    if (location != null) {
                        location.getLatitude();
                        location.getLongitude();
                        this.userLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
                if (fallbackProviderEnabled && location == null) {
                    this.fallbackLocationListener = new LocationUpdateListener(this, 1);
                    locationManager.requestLocationUpdates(DecryptorCore.decrypt(-2116253475701706395L), 60000L, 10.0F,
                            this.fallbackLocationListener);
                    DecryptorCore.decrypt(-2116253492881575579L);
                    DecryptorCore.decrypt(-2116253544421183131L);
                    int code = AppUtils.DEFAULT_CODE;
                    location = locationManager.getLastKnownLocation(DecryptorCore.decrypt(-2116253595960790683L));
                    if (location != null) {
                        location.getLatitude();
                        location.getLongitude();
                        this.userLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
            }
        } catch (Exception ignored) {
            // no location available; the previous one is kept
        }
        // When the second provider is enabled, userLocation is set again from location. If
        // location is null the exception is printed and userLocation keeps the value set earlier.
        if (fallbackProviderEnabled) {
            try {
                this.userLocation = new LatLng(location.getLatitude(), location.getLongitude());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Shows only the type and language filter rows whose counts in totals are above 0, each with
     * its label text and count. A separate text view appears only when all nine language counts
     * are 0. For example, english = 3 with every other language at 0 shows the English row and
     * hides that text view.
     */
    public final void showTotals() {
        boolean hasLanguages;
        // All six type rows are hidden first, so rows from an earlier call don't remain when a
        // count has fallen to 0.
        LinearLayout linearLayout = (LinearLayout) findViewById(2131296814);
        linearLayout.setVisibility(8);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(2131296855);
        linearLayout2.setVisibility(8);
        LinearLayout linearLayout3 = (LinearLayout) findViewById(2131296798);
        linearLayout3.setVisibility(8);
        LinearLayout linearLayout4 = (LinearLayout) findViewById(2131296762);
        linearLayout4.setVisibility(8);
        LinearLayout linearLayout5 = (LinearLayout) findViewById(2131296806);
        linearLayout5.setVisibility(8);
        LinearLayout linearLayout6 = (LinearLayout) findViewById(2131296821);
        linearLayout6.setVisibility(8);
        TextView textView2 = (TextView) findViewById(2131297809);
        TextView textView3 = (TextView) findViewById(2131297660);
        TextView textView4 = (TextView) findViewById(2131297647);
        TextView textView5 = (TextView) findViewById(2131297631);
        TextView textView6 = (TextView) findViewById(2131297650);
        TextView textView7 = (TextView) findViewById(2131297653);
        // The six checks match the six type images in selectType, in the order of the types 1, 2,
        // 3, 4, 8 and 9.
        if (this.totals.professional > 0) {
            StringBuilder sb = new StringBuilder();
            DialogHelper.appendString(this, 2131821066, sb, -2116256181531102875L);
            DialogHelper.appendCountTo(sb, this.totals.professional, -2116256194416004763L, textView2);
            linearLayout.setVisibility(0);
        }
        if (this.totals.medicalTransport > 0) {
            StringBuilder sb2 = new StringBuilder();
            DialogHelper.appendString(this, 2131821491, sb2, -2116256203005939355L);
            DialogHelper.appendCountTo(sb2, this.totals.medicalTransport, -2116256215890841243L, textView3);
            linearLayout2.setVisibility(0);
        }
        if (this.totals.hospital > 0) {
            StringBuilder sb3 = new StringBuilder();
            DialogHelper.appendString(this, 2131820984, sb3, -2116256224480775835L);
            DialogHelper.appendCountTo(sb3, this.totals.hospital, -2116256237365677723L, textView4);
            linearLayout3.setVisibility(0);
        }
        if (this.totals.medicalCenter > 0) {
            StringBuilder sb4 = new StringBuilder();
            DialogHelper.appendString(this, 2131820701, sb4, -2116256245955612315L);
            DialogHelper.appendCountTo(sb4, this.totals.medicalCenter, -2116256258840514203L, textView5);
            linearLayout4.setVisibility(0);
        }
        if (this.totals.laboratory > 0) {
            StringBuilder sb5 = new StringBuilder();
            DialogHelper.appendString(this, 2131821021, sb5, -2116256267430448795L);
            DialogHelper.appendCountTo(sb5, this.totals.laboratory, -2116256280315350683L, textView6);
            linearLayout5.setVisibility(0);
        }
        if (this.totals.oxigentherapy > 0) {
            StringBuilder sb6 = new StringBuilder();
            DialogHelper.appendString(this, 2131821211, sb6, -2116256288905285275L);
            DialogHelper.appendCountTo(sb6, this.totals.oxigentherapy, -2116256301790187163L, textView7);
            linearLayout6.setVisibility(0);
        }
        LinearLayout linearLayout7 = (LinearLayout) findViewById(2131296801);
        linearLayout7.setVisibility(8);
        LinearLayout linearLayout8 = (LinearLayout) findViewById(2131296791);
        linearLayout8.setVisibility(8);
        LinearLayout linearLayout9 = (LinearLayout) findViewById(2131296734);
        linearLayout9.setVisibility(8);
        LinearLayout linearLayout10 = (LinearLayout) findViewById(2131296805);
        linearLayout10.setVisibility(8);
        LinearLayout linearLayout11 = (LinearLayout) findViewById(2131296831);
        linearLayout11.setVisibility(8);
        LinearLayout linearLayout12 = (LinearLayout) findViewById(2131296844);
        linearLayout12.setVisibility(8);
        LinearLayout linearLayout13 = (LinearLayout) findViewById(2131296736);
        linearLayout13.setVisibility(8);
        LinearLayout linearLayout14 = (LinearLayout) findViewById(2131296761);
        linearLayout14.setVisibility(8);
        LinearLayout linearLayout15 = (LinearLayout) findViewById(2131296788);
        linearLayout15.setVisibility(8);
        TextView textView8 = (TextView) findViewById(2131297648);
        TextView textView9 = (TextView) findViewById(2131297644);
        TextView textView10 = (TextView) findViewById(2131297624);
        TextView textView11 = (TextView) findViewById(2131297649);
        TextView russianLabel = (TextView) findViewById(2131297657);
        TextView portugueseLabel = (TextView) findViewById(2131297654);
        TextView arabianLabel = (TextView) findViewById(2131297625);
        TextView catalanLabel = (TextView) findViewById(2131297628);
        TextView euskeraLabel = (TextView) findViewById(2131297641);
        View textView12 = (TextView) findViewById(2131297819);
        View linearLayout16 = (LinearLayout) findViewById(2131296557);
        // The text view is visible only when every one of the nine language counters is 0.
        if (this.totals.english == 0 && this.totals.french == 0 && this.totals.german == 0 && this.totals.italian == 0
                && this.totals.portuguese == 0 && this.totals.russian == 0 && this.totals.arabian == 0
                && this.totals.catalan == 0 && this.totals.euskera == 0) {
            textView12.setVisibility(0);
        } else {
            textView12.setVisibility(8);
        }
        if (this.totals.english > 0) {
            StringBuilder sb7 = new StringBuilder();
            DialogHelper.appendString(this, 2131821007, sb7, -2116256310380121755L);
            DialogHelper.appendCountTo(sb7, this.totals.english, -2116256323265023643L, textView8);
            linearLayout7.setVisibility(0);
        }
        if (this.totals.french > 0) {
            StringBuilder sb8 = new StringBuilder();
            DialogHelper.appendString(this, 2131820953, sb8, -2116256331854958235L);
            DialogHelper.appendCountTo(sb8, this.totals.french, -2116256344739860123L, textView9);
            linearLayout8.setVisibility(0);
        }
        if (this.totals.german > 0) {
            StringBuilder sb9 = new StringBuilder();
            DialogHelper.appendString(this, 2131820611, sb9, -2116256353329794715L);
            DialogHelper.appendCountTo(sb9, this.totals.german, -2116256366214696603L, textView10);
            linearLayout9.setVisibility(0);
        }
        if (this.totals.italian > 0) {
            StringBuilder sb10 = new StringBuilder();
            DialogHelper.appendString(this, 2131821017, sb10, -2116256374804631195L);
            DialogHelper.appendCountTo(sb10, this.totals.italian, -2116256387689533083L, textView11);
            linearLayout10.setVisibility(0);
        }
        if (this.totals.portuguese > 0) {
            StringBuilder sb11 = new StringBuilder();
            DialogHelper.appendString(this, 2131821258, sb11, -2116256396279467675L);
            DialogHelper.appendCountTo(sb11, this.totals.portuguese, -2116256409164369563L, portugueseLabel);
            linearLayout11.setVisibility(0);
        }
        if (this.totals.russian > 0) {
            StringBuilder sb12 = new StringBuilder();
            DialogHelper.appendString(this, 2131821349, sb12, -2116256417754304155L);
            DialogHelper.appendCountTo(sb12, this.totals.russian, -2116256430639206043L, russianLabel);
            linearLayout12.setVisibility(0);
            // Only the Russian, Arabic, Catalan and Euskera counts set hasLanguages. If only
            // English has a count, the flag stays false.
            hasLanguages = true;
        } else {
            hasLanguages = false;
        }
        if (this.totals.arabian > 0) {
            StringBuilder sb13 = new StringBuilder();
            DialogHelper.appendString(this, 2131820627, sb13, -2116256439229140635L);
            DialogHelper.appendCountTo(sb13, this.totals.arabian, -2116256452114042523L, arabianLabel);
            linearLayout13.setVisibility(0);
            hasLanguages = true;
        }
        if (this.totals.catalan > 0) {
            StringBuilder sb14 = new StringBuilder();
            DialogHelper.appendString(this, 2131820695, sb14, -2116256460703977115L);
            DialogHelper.appendCountTo(sb14, this.totals.catalan, -2116256473588879003L, catalanLabel);
            linearLayout14.setVisibility(0);
            hasLanguages = true;
        }
        if (this.totals.euskera > 0) {
            StringBuilder sb15 = new StringBuilder();
            DialogHelper.appendString(this, 2131820914, sb15, -2116256482178813595L);
            DialogHelper.appendCountTo(sb15, this.totals.euskera, -2116256495063715483L, euskeraLabel);
            linearLayout15.setVisibility(0);
            hasLanguages = true;
        }
        // Alpha is changed instead of visibility, so the layout keeps its space and stays laid out
        // even at alpha 0.
        if (hasLanguages) {
            linearLayout16.setAlpha(1.0f);
        } else {
            linearLayout16.setAlpha(0.0f);
        }
    }

    /**
     * With no network it shows an info dialog and changes nothing. Otherwise it resets all nine
     * language images, toggles selectedLanguage for the chosen case, updates the label and
     * restarts the search at page 1. Only one language image can be highlighted after the call.
     */
    public final void selectLanguage(int language) {
        if (AppUtils.getNetworkType(this.activity) == 0) {
            ResultadoBusquedaMedico2Activity context = this.activity;
            AppUtils2.createInfoDialog(getString(2131821400), getString(2131821414), context);
            return;
        }
        String languageName = DecryptorCore.decrypt(-2116256520833519259L);
        ImageView imageView = (ImageView) findViewById(2131296916);
        ImageView imageView2 = (ImageView) findViewById(2131296914);
        ImageView imageView3 = (ImageView) findViewById(2131296909);
        ImageView imageView4 = (ImageView) findViewById(2131296917);
        ImageView imageView5 = (ImageView) findViewById(2131296920);
        ImageView imageView6 = (ImageView) findViewById(2131296921);
        ImageView imageView7 = (ImageView) findViewById(2131296910);
        ImageView imageView8 = (ImageView) findViewById(2131296911);
        ImageView imageView9 = (ImageView) findViewById(2131296913);
        imageView.setImageResource(2131230909);
        imageView2.setImageResource(2131230909);
        imageView3.setImageResource(2131230909);
        imageView4.setImageResource(2131230909);
        imageView5.setImageResource(2131230909);
        imageView6.setImageResource(2131230909);
        imageView7.setImageResource(2131230909);
        imageView8.setImageResource(2131230909);
        imageView9.setImageResource(2131230909);
        // Each case compares selectedLanguage with that case's string. On a match it stores a
        // different string and leaves the image reset, otherwise it stores the case's value and
        // highlights the image. Calling with the same language twice therefore toggles it. Values
        // outside 1 to 9 keep selectedLanguage and the initial languageName, but the search still
        // restarts.
        switch (language) {
            case 1:
                if (this.selectedLanguage.contentEquals(DecryptorCore.decrypt(-2116256525128486555L))) {
                    imageView.setImageResource(2131230909);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256538013388443L);
                } else {
                    imageView.setImageResource(2131230910);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256542308355739L);
                }
                languageName = getString(2131821007);
                break;
            case 2:
                if (this.selectedLanguage.contentEquals(DecryptorCore.decrypt(-2116256555193257627L))) {
                    imageView2.setImageResource(2131230909);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256568078159515L);
                } else {
                    imageView2.setImageResource(2131230910);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256572373126811L);
                }
                languageName = getString(2131820953);
                break;
            case 3:
                if (this.selectedLanguage.contentEquals(DecryptorCore.decrypt(-2116256585258028699L))) {
                    imageView3.setImageResource(2131230909);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256598142930587L);
                } else {
                    imageView3.setImageResource(2131230910);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256602437897883L);
                }
                languageName = getString(2131820611);
                break;
            case 4:
                if (this.selectedLanguage.contentEquals(DecryptorCore.decrypt(-2116256615322799771L))) {
                    imageView4.setImageResource(2131230909);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256628207701659L);
                } else {
                    imageView4.setImageResource(2131230910);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256632502668955L);
                }
                languageName = getString(2131821017);
                break;
            case 5:
                if (this.selectedLanguage.contentEquals(DecryptorCore.decrypt(-2116256645387570843L))) {
                    imageView5.setImageResource(2131230909);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256658272472731L);
                } else {
                    imageView5.setImageResource(2131230910);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256662567440027L);
                }
                languageName = getString(2131821258);
                break;
            case 6:
                if (this.selectedLanguage.contentEquals(DecryptorCore.decrypt(-2116256675452341915L))) {
                    imageView6.setImageResource(2131230909);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256688337243803L);
                } else {
                    imageView6.setImageResource(2131230910);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256692632211099L);
                }
                languageName = getString(2131821349);
                break;
            case 7:
                if (this.selectedLanguage.contentEquals(DecryptorCore.decrypt(-2116256705517112987L))) {
                    imageView7.setImageResource(2131230909);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256718402014875L);
                } else {
                    imageView7.setImageResource(2131230910);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256722696982171L);
                }
                languageName = getString(2131820627);
                break;
            case 8:
                if (this.selectedLanguage.contentEquals(DecryptorCore.decrypt(-2116256735581884059L))) {
                    imageView8.setImageResource(2131230909);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256748466785947L);
                } else {
                    imageView8.setImageResource(2131230910);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256752761753243L);
                }
                languageName = getString(2131820695);
                break;
            case 9:
                if (this.selectedLanguage.contentEquals(DecryptorCore.decrypt(-2116256765646655131L))) {
                    imageView9.setImageResource(2131230909);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256778531557019L);
                } else {
                    imageView9.setImageResource(2131230910);
                    this.selectedLanguage = DecryptorCore.decrypt(-2116256782826524315L);
                }
                languageName = getString(2131820914);
                break;
            default:
                break;
        }
        TextView labelTitle = (TextView) findViewById(2131297770);
        boolean filtered;
        // The task's boolean follows whether a language remains selected, so clearing the language
        // searches with false.
        if (AppUtils.isNotEmpty(this.selectedLanguage)) {
            StringBuilder sb = new StringBuilder();
            DialogHelper.appendString(this, 2131820937, sb, -2116256795711426203L);
            labelTitle.setText(sb.append(languageName.toLowerCase()).toString());
            filtered = true;
        } else {
            labelTitle.setText(DecryptorCore.decrypt(-2116256804301360795L));
            filtered = false;
        }
        // As in selectType, the list is emptied in place and page set back to 1 before the first
        // page is requested again.
        List list = this.providers;
        if (list != null) {
            list.clear();
        }
        this.page = 1;
        new ProviderSearchTask(this, 1, filtered).execute(new String[0]);
        this.expandableLayout.a();
        ((LinearLayout) findViewById(2131296324)).setVisibility(8);
        ((ImageView) findViewById(2131296789)).setColorFilter(this.activity.getColor(2131099905), PorterDuff.Mode.SRC_IN);
        ((TextView) findViewById(2131296834)).setVisibility(0);
    }

    /**
     * Same network guard as selectLanguage. Sorts 0, 1 and 2 highlight their image and set
     * sortName. -1 highlights the first image and keeps sortName unchanged. For example,
     * selectSort(-1, true) leaves selectedSort at 0 and starts ProviderSearchTask(this, 1, false).
     */
    public final void selectSort(int sort, boolean reload) {
        if (AppUtils.getNetworkType(this.activity) == 0) {
            ResultadoBusquedaMedico2Activity context = this.activity;
            AppUtils2.createInfoDialog(getString(2131821400), getString(2131821414), context);
            return;
        }
        ImageView imageView = (ImageView) findViewById(2131296938);
        ImageView imageView2 = (ImageView) findViewById(2131296932);
        ImageView imageView3 = (ImageView) findViewById(2131296923);
        imageView.setImageResource(2131230909);
        imageView2.setImageResource(2131230909);
        imageView3.setImageResource(2131230909);
        if (sort != -1) {
            if (sort == 0) {
                imageView.setImageResource(2131230910);
                this.sortName = getString(2131821334);
            } else if (sort == 1) {
                imageView2.setImageResource(2131230910);
                this.sortName = getString(2131820830);
            } else if (sort == 2) {
                imageView3.setImageResource(2131230910);
                this.sortName = getString(2131820612);
            }
        } else {
            imageView.setImageResource(2131230910);
        }

        // previousSort keeps the raw earlier value, while selectedSort turns -1 into 0. Values
        // other than -1 to 2 are stored as given with no image highlighted.
        this.previousSort = this.selectedSort;
        this.selectedSort = sort;
        if (sort == -1) {
            this.selectedSort = 0;
        }
        TextView textView = (TextView) findViewById(2131297770);
        // With orderAll true, a fixed resource string replaces the sort prefix and sortName.
        if (!this.orderAll) {
            StringBuilder sb = new StringBuilder();
            DialogHelper.appendString(this, 2131821207, sb, -2116256503653650075L);
            textView.setText(sb.append(this.sortName).toString());
        } else {
            textView.setText(getString(2131821302));
        }
        if (reload) {
            List list = this.providers;
            if (list != null) {
                list.clear();
            }
            this.page = 1;
            // Only -1 starts the search with false. Every other value passes true.
            if (sort != -1) {
                new ProviderSearchTask(this, 1, true).execute(new String[0]);
            } else {
                new ProviderSearchTask(this, 1, false).execute(new String[0]);
            }
        }
        // The expandable layout and the options panel are handled whether or not a reload
        // happened, just as in selectType.
        this.expandableLayout.a();
        ((LinearLayout) findViewById(2131296324)).setVisibility(8);
    }
}
