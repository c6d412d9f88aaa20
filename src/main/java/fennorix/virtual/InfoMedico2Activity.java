/*
 * Shows the details of one medical provider that arrives as JSON in the launching intent. onCreate
 * fills the header, type badge, phone, specialty, collegiate number, language icons, distance and
 * address, and places a bottom sheet over a map. initMap adds the map fragment through
 * ensureMapFragment and requests the map asynchronously. addProviderMarkers draws the provider as
 * a single marker, wires the map listeners and schedules a camera fit. The fields are public, and
 * every listener, task and callback created here is given this activity. shareBitmaps turns three
 * supplied bitmaps and an asset image into a PDF in the external cache and offers it through a
 * share chooser.
 */
package fennorix.virtual;

import android.content.Intent;
import app.fonts.util.CompatUtils;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import fennorix.virtual.BuscarMedico.SearchDoctorTask3;
import fennorix.virtual.BuscarMedico.SheetStateCallback;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.JsonPostBusqueda;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaLoginDeportivo;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.BitmapDescriptor;
import pdf.PdfDocument;
import pdf.PdfFont;
import pdf.PdfImage;
import pdf.xref.PdfUtils;
import textutil.TextBuilders;

public class InfoMedico2Activity extends SessionTimeoutActivity {

    /**
     * Assigned in the static block rather than at its declaration, so this is not a compile-time
     * constant and every read goes through the field.
     */
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        H4.a_2.a(-2116559109869457051L);
    }

    /**
     * Set by ensureMapFragment, either to the fragment already in the R.id.mapmy container or to a
     * new one added there; initMap calls ensureMapFragment only while this is null.
     */
    public com.androidmapsextensions.SupportMapFragment mapFragment;
    /**
     * refreshMarkers reads the marker list from this without a null check, so call it only once
     * the map has been obtained; addProviderMarkers and initMap do check it.
     */
    public com.androidmapsextensions.GoogleMap map;
    /**
     * Fallback centre that onCreate replaces with the provider's own latitude and longitude
     * whenever a provider was parsed from the intent.
     */
    public LatLng defaultLocation = new LatLng(39.753619, -3.509526);
    public AnchorSheetBehavior sheetBehavior;
    public InfoMedico2Activity activity;
    public LinearLayout progressLayout;
    public LinearLayout mapLayout;
    public List<DatosProviderDetalle> detailList;              // Lista de detalles de los médicos cargados
    /**
     * Raw list taken from the User singleton; when favorites are enabled, onCreate swaps null for
     * an empty list so that AppUtils2.containsProvider always receives a list.
     */
    public List favoriteProviders;
    public LinearLayoutManager layoutManager;
    public boolean locationEnabled = true;
    public ProviderExpandableAdapter helper;
    public DatosProvider provider;
    public boolean isPolicyHolder = false;
    public PolizaVisibilidad policyVisibility;
    public int counter = 0;
    public boolean favoritesEnabled = false;
    public boolean isSportsUser = false;
    public RespuestaLoginDeportivo sportsUserLogin;
    public DatosUsuario userData;
    public int selectedIndex = -1;    // Índice del item actual seleccionado, por defecto, sin selección
    public DatosProviderDetalle providerDetail;
    public int peekHeight = 80;        // Altura en dps de la vista 'peeked' cuando está desplegado el AnchorSheet
    /**
     * In pixels, not dp: half the screen height minus 20 dp, computed in onCreate.
     */
    public int mapOffset = 0;
    /**
     * Parsed from an optional intent extra. Null, or a latitude of exactly 0, is treated as "no
     * position", which hides the distance text and schedules a retry.
     */
    public LatLng userLocation = null;
    /**
     * One shared instance built with this activity, registered as the map's location-change
     * listener in addProviderMarkers.
     */
    public final InfoMedicoLocationCallback mapListener = new InfoMedicoLocationCallback(this);

    public InfoMedico2Activity() {
        H4.a_2.a(-2116553839944584859L);
        H4.a_2.a(-2116553844239552155L);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_medico_v2);

        this.activity = this;

        // A builder with no detect or penalty calls produces a policy with no checks, so this
        // replaces any VM policy set earlier in the process with an empty one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Tamaño inicial (en DPs) del bottomsheet
        this.peekHeight = 80;
        // Example: a 1920 px tall screen at density 3 gives 1920 / 2 - 60 = 900 px.
        this.mapOffset = (AppUtils.getScreenHeight(activity) / 2) - (AppUtils.dpToPx(activity, 20));

        // Portrait (following the sensor) is forced only when the build_config string resource
        // equals the compared value; otherwise the manifest's orientation applies.
        if (getString(R.string.build_config).equals(H4.a_2.a(-2116553848534519451L))) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // Miramos si debemos mostrar el diálogo de restauración o no
        if (AppUtils2.showRestoreDialog(activity, savedInstanceState)) {
            // Returning here skips the rest of onCreate, so provider, the sheet and every view
            // listener stay unset for this instance; onResume still runs initMap.
            return;
        }

        // Recuperamos el modelo de proveedor
        Gson gson = new Gson();
        // Bundle.getString(key, default) returns its default when the key is absent. The first of
        // the four keys found therefore wins, and the last is read through getStringExtra. If none
        // is present, Gson returns null for a null input and provider stays null.
        this.provider = gson.fromJson(getIntent().getExtras().getString(H4.a_2.a(-2116145903950810779L), getIntent().getExtras().getString(H4.a_2.a(-2116253849363861147L), getIntent().getExtras().getString(H4.a_2.a(-2116247497107230363L), getIntent().getStringExtra(H4.a_2.a(-2116246754077888155L))))), DatosProvider.class);
        String location = getIntent().getStringExtra(H4.a_2.a(-2116254034047454875L));
        if (AppUtils.isNotEmpty(location)) {
            this.userLocation = gson.fromJson(location, LatLng.class);
        }
        boolean b = getIntent().getBooleanExtra(H4.a_2.a(-2116553990268440219L), true);
        this.isSportsUser = getIntent().getBooleanExtra(H4.a_2.a(-2116253935263207067L), false);
        getIntent().getStringExtra(H4.a_2.a(-2116554071872818843L));
        // Same fallback chain as for the provider, over three int keys; with none present the
        // index is -1, meaning no selection.
        this.selectedIndex = getIntent().getIntExtra(H4.a_2.a(-2116253991097781915L), getIntent().getIntExtra(H4.a_2.a(-2116247583006576283L), getIntent().getIntExtra(H4.a_2.a(-2116246839977234075L), -1)));
        String searchDataString = getIntent().getStringExtra(H4.a_2.a(-2116254089882029723L));
        JsonPostBusqueda searchData;
        if (AppUtils.isNotEmpty(searchDataString)) {
            searchData = gson.fromJson(searchDataString, JsonPostBusqueda.class);
        }

        // Without a provider, defaultLocation keeps its built-in coordinates.
        if (this.provider != null) {
            this.defaultLocation = new LatLng(this.provider.Latitude, this.provider.Longitude);
        }

        // Recuperamos el usuario adecuado
        if (this.isSportsUser) {
            // Only one of sportsUserLogin and userData is filled, depending on the user kind; the
            // other stays null.
            this.sportsUserLogin = User.getInstance().usuariodeportista;
        }
        else {
            this.userData = User.getInstance().usuario;
        }

        // Ahora comprobamos si podemos mostrar el enlace y leer o no la lista de centros favoritos
        if (!this.isSportsUser) {
            // For ordinary users, favorites follow the application's foreground flag; sports users
            // always get them.
            this.favoritesEnabled = ((MyApplication) getApplicationContext()).foreground;
        } else {
            this.favoritesEnabled = true;
        }

        if (this.favoritesEnabled) {
            String login = "";
            if (this.isSportsUser) {
                login = this.sportsUserLogin.COD_CLIENTE;
            }
            else {
                login = this.userData.IdUsuario;
            }
            // Recuperamos la lista de favoritos
            this.favoriteProviders = User.getInstance().listamedicosfavoritos;
            // Guarantees a non-null list for the heart-icon check further down when favorites are
            // enabled.
            if (this.favoriteProviders == null) {
                this.favoriteProviders = new ArrayList();
            }
            H4.a_2.a(-2116554226491641499L);
            this.favoriteProviders.size();
        }

        try {
            SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(activity);
            // Reads the stored policy JSON from encrypted preferences, with a fallback value when
            // nothing is stored, and parses it into PolizaVisibilidad.
            String polizas =
                    encryptedPrefs.getString(H4.a_2.a(-2116554295211118235L), H4.a_2.a(-2116554368225562267L));
            Gson g = new Gson();
            this.policyVisibility = g.fromJson(polizas, PolizaVisibilidad.class);
            // isPolicyHolder becomes true only when all of these hold: a policy was parsed, its
            // insured birth date counts as a minor, the holder's NIF equals the user's document
            // number, and the insured NIF is either empty or the same as the holder's.
            if ((this.policyVisibility != null) && AppUtils2.isMinor(this.policyVisibility.poliza.FEC_NACIMIENTO)) {
                if (this.policyVisibility.poliza.NIF_TOMADOR.contentEquals(this.userData.NumeroDocumento)) {
                    if (AppUtils.isNotEmpty(this.policyVisibility.poliza.NIF)) {
                        if (this.policyVisibility.poliza.NIF.contentEquals(policyVisibility.poliza.NIF_TOMADOR)) {
                            this.isPolicyHolder = true;
                        }
                    } else {
                        this.isPolicyHolder = true;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here, such as unparsable JSON or a missing policy object, is logged and
            // leaves isPolicyHolder false.
            e.printStackTrace();
        }

        // Referencia al layout de progreso
        this.progressLayout = (LinearLayout) (findViewById(R.id.progress_layout));
        // Kept hidden from the start; nothing later in onCreate shows it.
        this.progressLayout.setVisibility(View.GONE);

        // Referencia al layout del mapa
        this.mapLayout = (LinearLayout) (findViewById(R.id.map_layout));

        // Mode 3 of SearchDoctorTask3, bound to this activity. It is started with an empty
        // argument array before the views below are filled.
        final SearchDoctorTask3 searchDoctorTask3 = new SearchDoctorTask3(3, InfoMedico2Activity.this);

        searchDoctorTask3.execute(new String[0]);

        // Obtenemos el view del toolbar en nuestro layout
        ImageView mCancelar = findViewById(R.id.activity_cancel);

        // InfoMedicoClickListener serves several views and is told which one by its int: 0 for the
        // cancel icon, 1 for the phone text and 2 for the map layout.
        mCancelar.setOnClickListener(new InfoMedicoClickListener(this, 0));
        // Referencia a al coordinator view
        int appBarHeight = AppUtils.getScreenHeight(activity) - (int) getResources().getDimension(R.dimen.height_48dp) - AppUtils.dpToPx(activity, 40);
        LinearLayout coordinator = (LinearLayout) findViewById(R.id.linearLayout);
        coordinator.getLayoutParams().height = appBarHeight;

        // Usamos el objeto 'behavior' para luego poder agregar el 'callback'
        this.sheetBehavior = AnchorSheetBehavior.from(coordinator);
        // The half-expanded ratio and peek height are set before setState so that the initial
        // state uses them.
        this.sheetBehavior.setHalfExpandedRatio();

        this.sheetBehavior.setPeekHeight(AppUtils.dpToPx(activity, peekHeight));
        this.sheetBehavior.setState(6);

        // Listener que controlará los estados del 'anchor sheet'
        this.sheetBehavior.callback = new SheetStateCallback(this, 2);

        // Referencias a los layouts que visualizan los datos del médico
        LinearLayout bGroupLayout = (LinearLayout) (findViewById(R.id.bgroup_layout));
        // The business-group layout is shown only for a BusinessGroup value of exactly 1.
        if (this.provider.BusinessGroup == 1) {
            bGroupLayout.setVisibility(View.VISIBLE);
        } else {
            bGroupLayout.setVisibility(View.GONE);
        }

        // Asignamos el tipo de proveedor (médico, hospital, clínica, etc.)
        String provider_type = AppUtils.mapDocumentType(this.provider.ProviderTypeId);

        // Referencias a los views
        TextView tvType = (TextView) findViewById(R.id.type_text);
        TextView tvBadge = (TextView) findViewById(R.id.badge_text);
        ImageView ivIcon = (ImageView) findViewById(R.id.icon);
        tvType.setText(provider_type);

        // The type checks are separate ifs, not else-ifs. If the lower-cased type name contains
        // more than one of the tested words, the last matching block sets the final icon, badge
        // and colour; the first and last blocks apply the same hospital styling.
        if (provider_type.toLowerCase().contains(H4.a_2.a(-2116554372520529563L))) {
            ivIcon.setImageResource(R.drawable.ic_hospital);
            tvBadge.setText(H4.a_2.a(-2116554424060137115L));
            tvBadge.setBackgroundResource(R.drawable.custom_swatch_hospital);
            tvType.setTextColor(getResources().getColor(R.color.colorSwatchHospital));
        }
        if (provider_type.toLowerCase().contains(H4.a_2.a(-2116554436945039003L))) {
            // The raw integers here are resource ids passed directly to the setters, just like the
            // R.drawable and R.color references above.
            ivIcon.setImageResource(2131231015);
            tvBadge.setText(H4.a_2.a(-2116554467009810075L));
            tvBadge.setBackgroundResource(2131230917);
            tvType.setTextColor(getResources().getColor(2131099721));
        }
        if (provider_type.toLowerCase().contains(H4.a_2.a(-2116554475599744667L))) {
            ivIcon.setImageResource(2131231034);
            tvBadge.setText(H4.a_2.a(-2116554514254450331L));
            tvBadge.setBackgroundResource(2131230921);
            tvType.setTextColor(getResources().getColor(2131099728));
        }

        if (provider_type.toLowerCase().contains(H4.a_2.a(-2116554522844384923L))) {
            ivIcon.setImageResource(2131231040);
            tvBadge.setText(H4.a_2.a(-2116554574383992475L));
            tvBadge.setBackgroundResource(2131230922);
            tvType.setTextColor(getResources().getColor(2131099730));
        }
        if (provider_type.toLowerCase().contains(H4.a_2.a(-2116554582973927067L))) {
            ivIcon.setImageResource(2131231060);
            tvBadge.setText(H4.a_2.a(-2116554630218567323L));
            tvBadge.setBackgroundResource(2131230927);
            tvType.setTextColor(getResources().getColor(2131099737));
        }
        if (provider_type.toLowerCase().contains(H4.a_2.a(-2116554638808501915L))) {
            ivIcon.setImageResource(2131231049);
            tvBadge.setText(H4.a_2.a(-2116554664578305691L));
            tvBadge.setBackgroundResource(2131230925);
            tvType.setTextColor(getResources().getColor(2131099733));
        }
        if (provider_type.toLowerCase().contains(H4.a_2.a(-2116554673168240283L))) {
            ivIcon.setImageResource(R.drawable.ic_hospital);
            tvBadge.setText(H4.a_2.a(-2116554703233011355L));
            tvBadge.setBackgroundResource(R.drawable.custom_swatch_hospital);
            tvType.setTextColor(getResources().getColor(R.color.colorSwatchHospital));
        }
        LinearLayout ph = (LinearLayout) findViewById(R.id.phone_layout);
        TextView phone = (TextView) findViewById(R.id.phone_text);

        // Si hay información disponible para el teléfono directo:
        if (AppUtils.isNotEmpty(this.provider.Phone1)) {
            // The phone row shows only when Phone1 is non-empty; otherwise the whole phone layout
            // is hidden and gets no click listener.
            phone.setText(provider.Phone1);
            phone.setOnClickListener(new InfoMedicoClickListener(this, 1));
        } else {
            ph.setVisibility(View.GONE);
        }

        // Starts from a fixed string. With NameInfra present, the text is the camel-cased
        // infrastructure name, followed by a separator and the camel-cased specialty if one
        // exists. Without it, the text is the specialty alone. An empty result hides the view.
        String specQualifiedName = H4.a_2.a(-2116554716117913243L);

        // Determinamos si hay que mostrar el nombre de la infraestructura especificado en la consulta
        if (AppUtils.isNotEmpty(this.provider.NameInfra)) {
            specQualifiedName = AppUtils.toCamelCase(this.provider.NameInfra);
            if (AppUtils.isNotEmpty(this.provider.SpecialityName)) {
                specQualifiedName = specQualifiedName + H4.a_2.a(-2116554720412880539L)
                        + AppUtils.toCamelCase(this.provider.SpecialityName);
            }
        } else {
            specQualifiedName = AppUtils.toCamelCase(this.provider.SpecialityName);
        }
        TextView speciality_info = (TextView) findViewById(R.id.speciality_info);

        // Comprobamos si el valor es vacío o no:
        if (AppUtils.isNotEmpty(specQualifiedName)) {
            speciality_info.setVisibility(View.VISIBLE);
            speciality_info.setText(specQualifiedName);
        } else {
            speciality_info.setVisibility(View.GONE);
        }
        TextView col_info = (TextView) findViewById(R.id.collegiate_info);

        // Comprobamos si el valor es vacío o no:
        if (AppUtils.isNotEmpty(this.provider.Collegiate)) {
            col_info.setVisibility(View.VISIBLE);
            // Built from the collegiate_number_abbr resource, a separator string and the raw
            // Collegiate value.
            col_info.setText(getString(R.string.collegiate_number_abbr) + H4.a_2.a(-2116554737592749723L) + this.provider.Collegiate);
        } else {
            col_info.setVisibility(View.GONE);
        }
        LinearLayout lang_layout = (LinearLayout) findViewById(R.id.language_layout);
        ImageView img1 = (ImageView) findViewById(R.id.lang_icon1);
        ImageView img2 = (ImageView) findViewById(R.id.lang_icon2);
        ImageView img3 = (ImageView) findViewById(R.id.lang_icon3);
        TextBuilders.start(-2116554746182684315L).add(this.provider);
        // Up to three language icons are shown, taken in list order. A list that is null, empty,
        // or whose first entry is an empty string hides the row; any entries after the third are
        // ignored.
        if (this.provider.Languajes != null &&
                this.provider.Languajes.size() > 0 && !this.provider.Languajes.get(0).isEmpty()) {
            img1.setImageResource(AppUtils.getIconResource(this.provider.Languajes.get(0)));
            if (this.provider.Languajes.size() > 1) {
                img2.setImageResource(AppUtils.getIconResource(this.provider.Languajes.get(1)));
                if (this.provider.Languajes.size() > 2) {
                    img3.setImageResource(AppUtils.getIconResource(this.provider.Languajes.get(2)));
                } else {
                    // Resource id 0 clears the slot, so a provider with fewer languages leaves no
                    // icon in that position.
                    img3.setImageResource(0);
                }
            } else {
                img2.setImageResource(0);
                img3.setImageResource(0);
            }
            lang_layout.setVisibility(View.VISIBLE);
        } else {
            lang_layout.setVisibility(View.GONE);
        }
        TextView dist = (TextView) findViewById(R.id.distance_info);

        try {
            // Comprobamos si la ubicación está disponible actualmente o no
            if ((this.userLocation != null) && (this.userLocation.latitude != 0)) {
                String dValue = AppUtils2.formatDistance(
                        this.provider.Latitude,
                        this.provider.Longitude,
                        this.userLocation.latitude,
                        this.userLocation.longitude
                        );
                dist.setText(getString(R.string.distance_suffix) + H4.a_2.a(-2116554793427324571L) + dValue);
                dist.setVisibility(View.VISIBLE);
            } else {
                dist.setVisibility(View.GONE);
                // Programamos otra ejecución
                Handler h = new Handler();
                // With no position yet, the distance text is hidden and a DelayedTask in mode 4 is
                // posted for 2 seconds later, holding the text view and the handler.
                h.postDelayed(new DelayedTask((Object) this, dist, h, 4), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If formatting the distance throws, the text is hidden and no retry is scheduled.
            dist.setVisibility(View.GONE);
        }

        // Hospital:
        TextView tvHospital = (TextView) findViewById(R.id.hospital_text);
        // Uses the same type mapping as the badge text above.
        tvHospital.setText(AppUtils.mapDocumentType(this.provider.ProviderTypeId));

        // Título:
        TextView tvTitle = (TextView) findViewById(R.id.title_text);
        tvTitle.setText(AppUtils.toCamelCase(this.provider.Name));

        // DIRECCIÓN LARGA:
        TextView fullData = (TextView) findViewById(R.id.head_text);
        // The address is assembled in a fixed order: type, name, number, floor, postal code and
        // city. A part is added only when it is non-empty and its lower-cased value differs from
        // the compared string, and each part after the first gets its own separator.
        String addr = H4.a_2.a(-2116554802017259163L);

        // 1- Tipo dirección
        if (AppUtils.isNotEmpty(this.provider.AddressType) && !this.provider.AddressType.toLowerCase().contentEquals(H4.a_2.a(-2116554806312226459L))) {
            addr = addr.concat(this.provider.AddressType);
        }

        // 2- Denominación
        if (AppUtils.isNotEmpty(this.provider.AddressName) && !this.provider.AddressName.toLowerCase().contentEquals(H4.a_2.a(-2116554827787062939L))) {
            addr = addr.concat(H4.a_2.a(-2116554849261899419L)).concat(this.provider.AddressName);
        }

        // 3- Número
        if (AppUtils.isNotEmpty(this.provider.Number) && !this.provider.Number.toLowerCase().contentEquals(H4.a_2.a(-2116554857851834011L))) {
            addr = addr.concat(H4.a_2.a(-2116554879326670491L)).concat(this.provider.Number);
        }

        // 4- Piso
        if (AppUtils.isNotEmpty(this.provider.Floor) && !this.provider.Floor.toLowerCase().contentEquals(H4.a_2.a(-2116554892211572379L))) {
            addr = addr.concat(H4.a_2.a(-2116554913686408859L)).concat(this.provider.Floor);
        }

        // 5- Código postal
        if (AppUtils.isNotEmpty(this.provider.PostalCode) && !this.provider.PostalCode.toLowerCase().contentEquals(H4.a_2.a(-2116554926571310747L))) {
            addr = addr.concat(H4.a_2.a(-2116554948046147227L)).concat(this.provider.PostalCode);
        }

        // 6- Ciudad
        if (AppUtils.isNotEmpty(this.provider.City) && !this.provider.City.toLowerCase().contentEquals(H4.a_2.a(-2116554960931049115L))) {
            addr = addr.concat(H4.a_2.a(-2116554982405885595L)).concat(this.provider.City);
        }
        // replaceAll treats its first argument as a regular expression. It runs on the whole
        // assembled string before camel-casing.
        addr = addr.replaceAll(H4.a_2.a(-2116554995290787483L), H4.a_2.a(-2116555012470656667L));
        fullData.setText(AppUtils.toCamelCase(addr));

        // Touching the map area goes through mode 2 of the shared click listener.
        mapLayout.setOnClickListener(new InfoMedicoClickListener(this, 2));

        // A Handler built with no arguments uses the looper of the calling thread, the main thread
        // during onCreate. DeferredActionRunnable in mode 0 is posted to it for 500 ms later.
        Handler handler = new Handler();

        // Arrancamos una tarea diferida
        handler.postDelayed(new DeferredActionRunnable(0, this), 500);

        // Icono de favoritos
        ImageView iv = (ImageView) findViewById(R.id.imageviewFavorite);
        // b1 is false only when the cached favorites-feature flag, upper-cased, equals the
        // compared value; any other value allows the heart icon.
        boolean b1 = !AppUtils.loadEtiquetasCached(activity).ind_funcionalidadFavoritos.toUpperCase()
                .contentEquals(H4.a_2.a(-2116555016765623963L));
        // The heart icon appears only when favorites are enabled for this user and the cached
        // feature flag allows them.
        if (!this.favoritesEnabled || !b1) {
            iv.setVisibility(View.GONE);
            H4.a_2.a(-2116555085485100699L);
        } else {
            H4.a_2.a(-2116555025355558555L);
            // En este caso, comprobaremos si el proveedor ya está entre los de la lista de favoritos y
            // activaremos o no el check
            if (AppUtils2.containsProvider(favoriteProviders, this.provider)) {
                // The heart starts full or empty depending on whether the provider is already in
                // favoriteProviders; taps go to ClickHandler mode 17 with the icon view.
                iv.setImageResource(R.drawable.ic_fullheart);
            } else {
                iv.setImageResource(R.drawable.ic_emptyheart);
            }

            // Añadir un Listener al 'corazón' del layout del centro médico
            iv.setOnClickListener(new ClickHandler(this, 17, iv));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume. initMap only acts while the fragment or map is still missing, so
        // repeated resumes do not add further fragments.
        this.initMap();

        H4.a_2.a(-2116558001767894683L);
        int level = AppUtils.logLevel;

        // Cerramos la pantalla si alguno de los indicadores guardados está activo
        SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(activity);
        // Either of the two stored flags closes the screen; both are read with a default of false.
        if (encryptedPrefs.getBoolean(H4.a_2.a(-2116558040422600347L), false)) {
            this.finish();
        }

        if (encryptedPrefs.getBoolean(H4.a_2.a(-2116558096257175195L), false)) {
            this.finish();
        }
    }

    // Este método se encarga de refrescar todos los 'markers'
    public final void refreshMarkers() {
        // Snapshots the map's current marker list and hands it to DeferredAction mode 17, which
        // runs 500 ms later on the main-thread handler.
        ArrayList list = (ArrayList) map.getMarkers();
        Handler h = new Handler();
        h.postDelayed(new DeferredAction(this, 17, list), 500);
    }

    /**
     * Each bitmap is written to the external cache through AppUtils.saveBitmapToCache(activity,
     * bitmap, name, folder). Its path is then rebuilt as cache dir + separator + folder, with name
     * as the file name, so these strings must match the save calls exactly.
     */
    public final void shareBitmaps(Bitmap uno, Bitmap dos, Bitmap tres) {
        AppUtils.saveBitmapToCache(activity, uno, H4.a_2.a(-2116555197154250395L), H4.a_2.a(-2116555244398890651L));
        String pathUno = new File(activity.getExternalCacheDir().getAbsolutePath() + H4.a_2.a(-2115631508602670747L) + H4.a_2.a(-2116555244398890651L), H4.a_2.a(-2116555197154250395L)).getPath();

        // Bitmap tres is saved under the second name and folder pair and ends up in pathDos;
        // bitmap dos below ends up in pathTres.
        AppUtils.saveBitmapToCache(activity, tres, H4.a_2.a(-2116555373247909531L), H4.a_2.a(-2116555424787517083L));

        // Recuperamos la ruta del archivo
        String pathDos = new File(activity.getExternalCacheDir().getAbsolutePath() + H4.a_2.a(-2115631508602670747L) + H4.a_2.a(-2116555424787517083L), H4.a_2.a(-2116555373247909531L)).getPath();

        AppUtils.saveBitmapToCache(activity, dos, H4.a_2.a(-2116555557931503259L), H4.a_2.a(-2116555635240914587L));

        // Recuperamos la ruta del archivo
        String pathTres = new File(activity.getExternalCacheDir().getAbsolutePath() + H4.a_2.a(-2115631508602670747L) + H4.a_2.a(-2116555635240914587L), H4.a_2.a(-2116555557931503259L)).getPath();

        // Creamos el documento
        StringBuilder builder = new StringBuilder();
        // The output file path is the external cache dir, a fixed segment, then the provider's
        // Name and SpecialityName appended through TextBuilders.
        builder.append(getExternalCacheDir().getAbsolutePath());
        builder.append(H4.a_2.a(-2116555794154704539L));
        TextBuilders.appendKeyed(-2116555841399344795L, builder, provider.Name);
        String rutaFichero = TextBuilders.appendAndFinish(builder, provider.SpecialityName, -2116555858579213979L);

        File outFile = new File(rutaFichero);
        PdfDocument doc = new PdfDocument();
        FileOutputStream fos = null;

        try {
            // The writer is attached before any page is added, and close() below completes the
            // file. Errors here are logged and the share below is skipped.
            fos = new FileOutputStream(outFile);
            PdfUtils.write(doc, fos);

            doc.beginPage();

                // Leemos la imagen de los assets
                InputStream stream = this.getAssets().open(H4.a_2.a(-2116555880054050459L));

                // Decodificamos el stream a Bitmap
                Bitmap bmp = BitmapFactory.decodeStream(stream);
                // The asset stream is closed once decoded; the bitmap is then re-encoded to PNG
                // bytes for PdfImage.fromBytes.
                stream.close();

                // Comprimimos a PNG
                ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream1);

                // Generamos un PdfImage a partir de los bytes
                PdfImage image = PdfImage.fromBytes(stream1.toByteArray());
                // This header image gets the same fit mode as the others but no explicit
                // setPosition call.
                image.fitMode = 1;

                // Creamos la fuente de la cabecera
                PdfFont pdfFont = new PdfFont(H4.a_2.a(-2116555940183592603L));
                pdfFont.style = 1;

            PdfImage image2 = PdfImage.fromFile(pathUno);
            // Ajustamos a la ventana (usamos contain)
            image2.fitMode = 1;

            // Each captured image is sized to the page's content area, the page width and height
            // minus the margins. Example: a 595-unit-wide page with 36-unit side margins leaves
            // 523.
            image2.setPosition(doc.pageRect.width() - doc.marginLeft - doc.marginRight,
                    doc.pageRect.height() - doc.marginTop - doc.marginBottom);

            PdfImage image3 = PdfImage.fromFile(pathDos);
            // Ajustamos a la ventana (usamos contain)
            image3.fitMode = 1;

            image3.setPosition(doc.pageRect.width() - doc.marginLeft - doc.marginRight,
                    doc.pageRect.height() - doc.marginTop - doc.marginBottom);

            PdfImage image4 = PdfImage.fromFile(pathTres);

            // Ajustamos a la ventana (usamos contain)
            image4.fitMode = 1;

            image4.setPosition(doc.pageRect.width() - doc.marginLeft - doc.marginRight,
                    doc.pageRect.height() - doc.marginTop - doc.marginBottom);

            // The page order is the asset image, then uno (pathUno), then dos (image4 from
            // pathTres), then tres (image3 from pathDos), which matches the order of the method's
            // parameters.
            doc.addImage(image);
            doc.addImage(image2);
            doc.addImage(image4);
            doc.addImage(image3);
            doc.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure while building the PDF, the method returns after logging and nothing
            // is shared; the finally block still closes the stream.
            return;
        } finally {
            // Runs on both paths, after doc.close on success, so the output stream is released
            // even when an exception aborts the document.
            CompatUtils.closeQuietly(fos);
        }
        // Compartimos el PDF generado
        Uri contentUri = FileProvider.getUriForFile(activity, getPackageName() +
                H4.a_2.a(-2116555948773527195L), outFile);

        // The content URI above uses a FileProvider authority made of the package name plus a
        // fixed suffix; FileProvider.getUriForFile throws unless a provider with that authority,
        // covering this file's folder, is declared in the manifest.
        Intent shareIntent = new Intent(H4.a_2.a(-2116555991723200155L));
        shareIntent.setType(H4.a_2.a(-2116556107687317147L));
        shareIntent.putExtra(H4.a_2.a(-2116556176406793883L), contentUri);

        // The chooser is titled with the share_title resource, and the PDF goes out as a content
        // URI in the intent extra.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
    }

    /**
     * Scans detailList in order for entries whose ProviderId equals providerId. It returns true at
     * the first such entry whose AppoimentRequired differs from the compared string, and false
     * when no entry matches or all matches equal it. detailList must be non-null before this is
     * called; an empty list gives false.
     */
    public final boolean requiresAppointment(String providerId) {
        H4.a_2.a(-2116557074054958747L);
        int level = AppUtils.logLevel;

        for (int j = 0; j < detailList.size(); j++) {
            if (providerId.contentEquals(detailList.get(j).ProviderId)) {
                H4.a_2.a(-2116557224378814107L);
                H4.a_2.a(-2116557391882538651L);
                String appointmentRequired = detailList.get(j).AppoimentRequired;
                int detailLevel = AppUtils.logLevel;
                // contentEquals compares the exact characters, so case or whitespace differences
                // count as "different" and yield true.
                if (!detailList.get(j).AppoimentRequired.contentEquals(H4.a_2.a(-2116557404767440539L))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Reuses a fragment already attached to R.id.mapmy, for example one restored by the fragment
     * manager after recreation, and creates and adds one only when none is found. Failures in
     * either step are logged and leave mapFragment as it was.
     */
    public final void ensureMapFragment() {
        try {
            mapFragment = (com.androidmapsextensions.SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapmy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mapFragment == null) {
                // Creamos el fragmento del mapa
                mapFragment = new com.androidmapsextensions.SupportMapFragment();

                // Ahora agregamos el fragmento
                androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();

                androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();

                ft.add(R.id.mapmy, mapFragment, null);

                // commitAllowingStateLoss does not throw when the activity's state has already
                // been saved, but the transaction is then not part of that saved state.
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list always holds exactly the one provider of this screen. The map is cleared first,
     * then each provider with a known type and non-zero latitude gets a marker, and clustering is
     * turned on once the markers are added. Listeners and the delayed bounds fit follow in a
     * separate try block.
     */
    public final void addProviderMarkers() {
        H4.a_2.a(-2116558246581030555L);
        int level = AppUtils.logLevel;

        List<DatosProvider> providers = new ArrayList<>();
        // If provider is null, the list holds a single null entry and the marker loop throws
        // inside its own try, so that entry is logged and skipped.
        providers.add(provider);

        H4.a_2.a(-2116558285235736219L);
        providers.size();

        if (this.map != null) {
            this.map.clear();
            H4.a_2.a(-2116558323890441883L);
        } else {
            H4.a_2.a(-2116558379725016731L);
            // initMap only requests the map asynchronously, so map can still be null right after
            // this call; the try below then fails and only logs.
            initMap();
        }

        try {
            // Clustering uses ClusterIconGenerator for cluster icons and is applied to the map
            // after the marker loop.
            com.androidmapsextensions.ClusteringSettings mapOptions = new com.androidmapsextensions.ClusteringSettings();
            mapOptions.clusterOptionsProvider(new ClusterIconGenerator(getResources()));
            mapOptions.enabled(true);

            this.map.setOnMyLocationChangeListener(this.mapListener);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            // inSampleSize 2 decodes each resource at half width and half height. RGB_565 uses 2
            // bytes per pixel, and the scaling below sets the final size anyway.
            options.inSampleSize = 2;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap markerBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_map_normal, options);
            Bitmap orangeBitmap = BitmapFactory.decodeResource(getResources(),
                    2131230958, options);
            Bitmap pinkBitmap = BitmapFactory.decodeResource(getResources(),
                    2131230902, options);
            Bitmap greenBitmap = BitmapFactory.decodeResource(getResources(),
                    2131230999, options);
            Bitmap purpleBitmap = BitmapFactory.decodeResource(getResources(),
                    2131231082, options);
            Bitmap blueBitmap = BitmapFactory.decodeResource(getResources(),
                    2131231155, options);
            Bitmap marker = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_map_normal, options);

            // Cambiamos el tamaño de los bitmaps al tamaño del marcador
            Bitmap scaledMarker = Bitmap.createScaledBitmap(markerBitmap, AppUtils.dpToPx(this.activity, 25),
                    AppUtils.dpToPx(this.activity, 35), false);
            Bitmap scaledMarker2 = Bitmap.createScaledBitmap(orangeBitmap, AppUtils.dpToPx(this.activity, 25),
                    AppUtils.dpToPx(this.activity, 35), false);
            Bitmap scaledMarker3 = Bitmap.createScaledBitmap(pinkBitmap, AppUtils.dpToPx(this.activity, 25),
                    AppUtils.dpToPx(this.activity, 35), false);
            Bitmap scaledMarker4 = Bitmap.createScaledBitmap(greenBitmap, AppUtils.dpToPx(this.activity, 25),
                    AppUtils.dpToPx(this.activity, 35), false);
            Bitmap scaledMarker5 = Bitmap.createScaledBitmap(purpleBitmap, AppUtils.dpToPx(this.activity, 25),
                    AppUtils.dpToPx(this.activity, 35), false);
            Bitmap scaledMarker6 = Bitmap.createScaledBitmap(blueBitmap, AppUtils.dpToPx(this.activity, 25),
                    AppUtils.dpToPx(this.activity, 35), false);
            Bitmap scaledMarker7 = Bitmap.createScaledBitmap(marker, AppUtils.dpToPx(this.activity, 25),
                    AppUtils.dpToPx(this.activity, 35), false);

            // Canvas drawing needs a mutable bitmap, so each scaled RGB_565 bitmap is copied into
            // a mutable ARGB_8888 one before text is drawn on it.
            Bitmap bmpMutable = scaledMarker.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap bmpMutable2 = scaledMarker2.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap bmpMutable3 = scaledMarker3.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap bmpMutable4 = scaledMarker4.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap bmpMutable5 = scaledMarker5.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap bmpMutable6 = scaledMarker6.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap bmpMutable7 = scaledMarker7.copy(Bitmap.Config.ARGB_8888, true);

            String tipoDoc = H4.a_2.a(-2116558422674689691L);

            // Preparamos el 'paint object'
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Rect bounds = new Rect();

            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getResources().getDimension(R.dimen.overlap_plus_size));
            paint.setFakeBoldText(true);

            paint.getTextBounds(tipoDoc, 0, tipoDoc.length(), bounds);

            // The text bounds are measured once, for the tipoDoc string only, and the same x and y
            // are used for all seven icons. y centres that height vertically; subtracting
            // bounds.top, which is negative, moves the baseline down, and 5 dp lifts it. Example:
            // a 105 px icon with 30 px text and top -28 at density 3 gives (105 - 30) / 2 + 28 -
            // 15 = 50.5.
            float x = bmpMutable.getWidth() / 2.0F;
            float y = (bmpMutable.getHeight() - bounds.height()) / 2.0F - bounds.top - AppUtils.dpToPx(this.activity, 5);
            Canvas canvas = new Canvas(bmpMutable);
            canvas.drawText(H4.a_2.a(-2116558435559591579L), x, y, paint);
            // The descriptors are taken after drawing, so each marker icon includes its label
            // text.
            BitmapDescriptor ic = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bmpMutable);

            Canvas canvas2 = new Canvas(bmpMutable2);
            canvas2.drawText(H4.a_2.a(-2116558448444493467L), x, y, paint);
            BitmapDescriptor ic2 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bmpMutable2);

            Canvas canvas3 = new Canvas(bmpMutable3);
            canvas3.drawText(H4.a_2.a(-2116558457034428059L), x, y, paint);
            BitmapDescriptor ic3 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bmpMutable3);

            Canvas canvas4 = new Canvas(bmpMutable4);
            canvas4.drawText(H4.a_2.a(-2116558465624362651L), x, y, paint);
            BitmapDescriptor ic4 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bmpMutable4);

            Canvas canvas5 = new Canvas(bmpMutable5);
            canvas5.drawText(H4.a_2.a(-2116558474214297243L), x, y, paint);
            BitmapDescriptor ic5 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bmpMutable5);

            Canvas canvas6 = new Canvas(bmpMutable6);
            canvas6.drawText(H4.a_2.a(-2116558482804231835L), x, y, paint);
            BitmapDescriptor ic6 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bmpMutable6);

            Canvas canvas7 = new Canvas(bmpMutable7);
            canvas7.drawText(H4.a_2.a(-2116558491394166427L), x, y, paint);
            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bmpMutable7);

            // Un único constructor de marcadores, reutilizado para cada proveedor
            com.androidmapsextensions.MarkerOptions markerOptions = new com.androidmapsextensions.MarkerOptions();
            H4.a_2.a(-2116558499984101019L);
            H4.a_2.a(-2116558521458937499L);
            providers.size();

            // A single MarkerOptions object is reused; every addMarker call takes it with the
            // values set for the current provider.
            for (int i = 0; i < providers.size(); i++) {
                // Le asociamos el índice, el tipo y el nombre del proveedor
                String markerTitle = i + H4.a_2.a(-2116558624538152603L)
                        + providers.get(i).ProviderTypeId
                        + H4.a_2.a(-2116558633128087195L) + AppUtils.toCamelCase(providers.get(i).Name);

                // The snippet follows the same address rules and order as the head text in
                // onCreate, then goes through the same regex replace and camel-casing.
                String markerSnippet = H4.a_2.a(-2116558641718021787L);
                if (AppUtils.isNotEmpty(providers.get(i).AddressType)) {
                    if (!providers.get(i).AddressType.toLowerCase().contentEquals(H4.a_2.a(-2116558646012989083L))) {
                        markerSnippet = markerSnippet.concat(providers.get(i).AddressType);
                    }
                }
                if (AppUtils.isNotEmpty(providers.get(i).AddressName)) {
                    if (!providers.get(i).AddressName.toLowerCase().contentEquals(H4.a_2.a(-2116558667487825563L))) {
                        markerSnippet = markerSnippet.concat(H4.a_2.a(-2116558688962662043L)).concat(providers.get(i).AddressName);
                    }
                }
                if (AppUtils.isNotEmpty(providers.get(i).Number)) {
                    if (!providers.get(i).Number.toLowerCase().contentEquals(H4.a_2.a(-2116558697552596635L))) {
                        markerSnippet = markerSnippet.concat(H4.a_2.a(-2116558719027433115L)).concat(providers.get(i).Number);
                    }
                }
                if (AppUtils.isNotEmpty(providers.get(i).Floor)) {
                    if (!providers.get(i).Floor.toLowerCase().contentEquals(H4.a_2.a(-2116558731912335003L))) {
                        markerSnippet = markerSnippet.concat(H4.a_2.a(-2116558753387171483L)).concat(providers.get(i).Floor);
                    }
                }
                if (AppUtils.isNotEmpty(providers.get(i).PostalCode)) {
                    if (!providers.get(i).PostalCode.toLowerCase().contentEquals(H4.a_2.a(-2116558766272073371L))) {
                        markerSnippet = markerSnippet.concat(H4.a_2.a(-2116558787746909851L)).concat(providers.get(i).PostalCode);
                    }
                }
                if (AppUtils.isNotEmpty(providers.get(i).City)) {
                    if (!providers.get(i).City.toLowerCase().contentEquals(H4.a_2.a(-2116558800631811739L))) {
                        markerSnippet = markerSnippet.concat(H4.a_2.a(-2116558822106648219L)).concat(providers.get(i).City);
                    }
                }

                markerSnippet = AppUtils.toCamelCase(markerSnippet.replaceAll(H4.a_2.a(-2116558834991550107L),
                        H4.a_2.a(-2116558852171419291L)));

                try {
                    // Icono según el tipo de proveedor
                    com.androidmapsextensions.MarkerOptions markerToAdd = null;
                    // Type ids map to icons like this: 1 to ic, 4 to ic2, 3 to ic4, 8 to ic3, 2 to
                    // ic5 and 9 to ic6. Any other type, or a latitude of exactly 0, leaves
                    // markerToAdd null, so no marker is added.
                    if ((providers.get(i).ProviderTypeId == 1) && providers.get(i).Latitude != 0) {
                        markerOptions.position(new LatLng(
                                providers.get(i).Latitude,
                                providers.get(i).Longitude
                        ));

                        markerOptions.title(markerTitle);
                        markerOptions.snippet(markerSnippet);
                        markerOptions.icon(ic);
                        markerToAdd = markerOptions;
                    }
                    if ((providers.get(i).ProviderTypeId == 4) && providers.get(i).Latitude != 0) {
                        markerOptions.position(new LatLng(
                                providers.get(i).Latitude,
                                providers.get(i).Longitude
                        ));

                        markerOptions.title(markerTitle);
                        markerOptions.snippet(markerSnippet);
                        markerOptions.icon(ic2);
                        markerToAdd = markerOptions;
                    }
                    if ((providers.get(i).ProviderTypeId == 3) && providers.get(i).Latitude != 0) {
                        markerOptions.position(new LatLng(
                                providers.get(i).Latitude,
                                providers.get(i).Longitude
                        ));

                        markerOptions.title(markerTitle);
                        markerOptions.snippet(markerSnippet);
                        markerOptions.icon(ic4);
                        markerToAdd = markerOptions;
                    }
                    if ((providers.get(i).ProviderTypeId == 8) && providers.get(i).Latitude != 0) {
                        markerOptions.position(new LatLng(
                                providers.get(i).Latitude,
                                providers.get(i).Longitude
                        ));

                        markerOptions.title(markerTitle);
                        markerOptions.snippet(markerSnippet);
                        markerOptions.icon(ic3);
                        markerToAdd = markerOptions;
                    }
                    if ((providers.get(i).ProviderTypeId == 2) && providers.get(i).Latitude != 0) {
                        markerOptions.position(new LatLng(
                                providers.get(i).Latitude,
                                providers.get(i).Longitude
                        ));

                        markerOptions.title(markerTitle);
                        markerOptions.snippet(markerSnippet);
                        markerOptions.icon(ic5);
                        markerToAdd = markerOptions;
                    }
                    if ((providers.get(i).ProviderTypeId == 9) && providers.get(i).Latitude != 0) {
                        markerOptions.position(new LatLng(
                                providers.get(i).Latitude,
                                providers.get(i).Longitude
                        ));

                        markerOptions.title(markerTitle);
                        markerOptions.snippet(markerSnippet);
                        markerOptions.icon(ic6);
                        markerToAdd = markerOptions;
                    }
                    // Agregamos el 'marker'
                    if (markerToAdd != null) {
                        // Failures while adding a marker are caught for that provider alone, so
                        // the loop goes on to the next one.
                        this.map.addMarker(markerToAdd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Clustering settings are applied after all markers exist on the map.
            this.map.setClustering(mapOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Inicialización de callbacks
            this.map.setOnMapLoadedCallback(new MarkerBoundsCallback(this));
            // The info-window adapter, marker-click and info-window-click roles each get their own
            // InfoMedicoMapCallback instance; the map-click listener is an
            // InfoMedicoSheetListener.
            this.map.setInfoWindowAdapter(new InfoMedicoMapCallback(this));
            this.map.setOnMarkerClickListener(new InfoMedicoMapCallback(this));
            this.map.setOnInfoWindowClickListener(new InfoMedicoMapCallback(this));
            this.map.setOnCameraChangeListener(new MapCameraChangeListener(this));
            this.map.setOnMapClickListener(new InfoMedicoSheetListener(this));

            try {
                // setMyLocationEnabled throws a SecurityException when location permission has not
                // been granted; that case is logged and the remaining setup stays in place.
                this.map.setMyLocationEnabled(true);
            } catch (SecurityException exception) {
                exception.printStackTrace();
            }
            ArrayList result = (ArrayList) this.map.getMarkers();

            // Calculamos los límites para todos los puntos disponibles
            LatLngBounds.Builder builder = LatLngBounds.builder();
            // The bounds include every marker now on the map, which is at most one here. The
            // builder and marker list go to DelayedTask mode 3, posted for one second later.
            for (com.androidmapsextensions.Marker marker : (ArrayList<com.androidmapsextensions.Marker>) result) {
                builder.include(marker.getPosition());
            }

            // Agregamos un retardo antes de realizar la llamada
            Handler h = new Handler();

            // Arrancamos una tarea diferida
            h.postDelayed(new DelayedTask(this, builder, result, 3), 1000);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Works in two steps: make sure the fragment exists, then, while map is still null, ask the
     * fragment for the map asynchronously with an InfoMedicoMapCallback. A missing fragment, for
     * example after a failed lookup and add, leaves map unrequested.
     */
    public final void initMap() {
        H4.a_2.a(-2116558173566586523L);
        int level = AppUtils.logLevel;
        // Comprobamos si ya hemos dibujado el fragmento de mapa o no
        if (this.mapFragment == null) {
            this.ensureMapFragment();
        }
        // Comprobamos si tenemos que recuperar el mapa o no
        if (this.map == null) {
            if (this.mapFragment != null) {
                // getExtendedMapAsync returns right away, and the callback runs later, so code
                // that needs map right after initMap cannot count on it being set.
                this.mapFragment.getExtendedMapAsync(new InfoMedicoMapCallback(this));
            }
        }
    }
}
