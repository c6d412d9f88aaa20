/*
 * Shows one appointment passed in as JSON through the launching Intent: its centre, specialty,
 * address, date, time and notes appear in a bottom sheet over a map, with a marker for the
 * provider's location. onCreate parses the appointment and fills the views, and onResume calls
 * setupMap, which ensures the map fragment exists and requests the map asynchronously;
 * buildMarkers then draws the icons, adds the marker and wires the map listeners.
 * updateAppointment sends a modification request with this activity as listener, so the reply
 * comes back through onResponse. The fields cita, map, mapFragment, bottomSheet and sheetOpen are
 * shared with the listener and task classes created here.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.CitaExtraInfo;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.ResultadoRegistro2;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.UiUtils;

import app.maps.bridge.RequestParams;
import listeners.ResponseListener;
import com.google.android.gms.maps.model.BitmapDescriptor;
import prefs.PrefsHelper;
import app.login.RequestType;
import app.login.SessionManager;
import strings.StringDecryptor;
import app.network.ApiRequestTask;

import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

public class CitaDetalleActivity extends SessionTimeoutActivity
        implements ResponseListener {

    /**
     * Passed as the action code of the back-button listener and as the last argument when
     * dispatching the modification request.
     */
    public static final int DEFAULT_ZERO;

    /**
     * Assigned this in onCreate, so it is null before onCreate runs; used as the Context for
     * helper calls and dialogs.
     */
    public CitaDetalleActivity activity;
    public BottomSheetBehavior bottomSheet;
    /**
     * When true, a back press only resets the sheet's peek height and clears this flag instead of
     * leaving the screen.
     */
    public boolean sheetOpen = false;
    /**
     * Sheet offset in dp: 350 or 450 depending on the country check in onCreate. The peek height
     * in pixels is the screen height minus this value converted to pixels.
     */
    public int peekHeight;

    /**
     * Parsed from the Intent in onCreate; all later view setup and the request in
     * updateAppointment read it without a null check.
     */
    public Cita cita;
    public DatosProvider provider = null;
    public DatosProviderDetalle providerDetail;
    public SupportMapFragment mapFragment;
    public ProgressBar progressBar;
    public TextView linkView;

    /**
     * Fallback map centre, replaced in onCreate by the coordinates embedded in the appointment
     * when they parse.
     */
    public LatLng defaultCenter = new LatLng(39.753619, -3.509526);
    public GoogleMap map;

    public boolean useDefaultCenter;
    public LatLng selectedLatLng;
    /**
     * Created once per instance; buildMarkers registers it as the map's my-location change
     * listener.
     */
    public final CitaLocationListener markerClickListener;

    static {
        DEFAULT_ZERO = 0;
        StringDecryptor.decrypt(-2116286126043090587L);
    }

    /**
     * Starts in default-centre mode with no selected position.
     */
    public CitaDetalleActivity() {
        StringDecryptor.decrypt(-2116283987149377179L);
        this.useDefaultCenter = true;
        this.selectedLatLng = null;
        this.markerClickListener = new CitaLocationListener(this);
    }

    /**
     * With a peek of 350 dp, on a screen where that converts to 1050 px and the height is 2000 px,
     * the peek is reset to 950 px.
     */
    @Override
    public final void onBackPressed() {
        if (this.sheetOpen) {
            this.bottomSheet.setPeekHeight(AppUtils.getScreenHeight(this.activity)
                    - AppUtils.dpToPx(this.activity, this.peekHeight));
            this.sheetOpen = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The setContentView call must come before any findViewById lookup, and the peek height must
     * be chosen before it is applied to the sheet further down.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cita_detalle);
        this.activity = this;
        this.peekHeight = 350;
        // On a match the screen is locked to SCREEN_ORIENTATION_SENSOR_PORTRAIT (7) and the
        // smaller 350 dp offset is kept; otherwise the sheet sits 450 dp from the top.
        if (this.getString(R.string.current_country).equals(StringDecryptor.decrypt(-2116283991444344475L))
        ) {
            this.setRequestedOrientation(7);
            this.peekHeight = 350;
        } else {
            this.peekHeight = 450;
        }

        Gson gson = new Gson();
        // If the extra is missing, fromJson yields null and this.cita stays null; the view setup
        // below then fails on the first field access.
        Cita parsedCita = gson.fromJson(this.getIntent().getStringExtra(StringDecryptor.decrypt(-2116560574453304987L)), Cita.class);
        this.cita = parsedCita;
        if (parsedCita != null && parsedCita.NombreProfesional != null) {
            StringDecryptor.decrypt(-2116284038688984731L);
            int code = AppUtils.DEFAULT_CODE;
            // The professional field carries the provider's location as JSON
            CitaExtraInfo info = gson.fromJson(this.cita.NombreProfesional, CitaExtraInfo.class);
            // A parse result of null leaves the fallback centre in place; a malformed JSON string
            // makes fromJson throw instead.
            if (info != null) {
                this.defaultCenter = new LatLng(info.Latitude, info.Longitude);
            }
        } else {
            StringDecryptor.decrypt(-2116284077343690395L);
            int code = AppUtils.DEFAULT_CODE;
        }

        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        // Both header controls share one listener class, told apart by the code 0 for back and 1
        // for the link view.
        backButton.setOnClickListener(new CitaDetalleOptionsClickListener(
                this, DEFAULT_ZERO
        ));
        this.linkView = (TextView) findViewById(R.id.favorite_button);
        // Visibility 8 is View.GONE, so the link view takes no space until some other code shows
        // it.
        this.linkView.setVisibility(8);
        this.linkView.setOnClickListener(new CitaDetalleOptionsClickListener(
                this, 1
        ));
        LinearLayout sheetLayout = (LinearLayout) findViewById(R.id.bottom_sheet);
        // Sheet height is the screen height minus the header dimension and 60 dp, so the fully
        // expanded sheet stops below the header.
        int desiredHeight = AppUtils.getScreenHeight(this.activity)
                - (int) this.getResources().getDimension(R.dimen.header_height)
                - AppUtils.dpToPx(this.activity, 60.0F);
        sheetLayout.getLayoutParams().height = desiredHeight;
        this.bottomSheet = BottomSheetBehavior.from(sheetLayout);
        this.bottomSheet.setPeekHeight(AppUtils.getScreenHeight(this.activity)
                - AppUtils.dpToPx(this.activity, this.peekHeight));
        // State 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet opens at the peek height
        // computed just above.
        this.bottomSheet.setState(4);
        this.bottomSheet.addBottomSheetCallback(new CitaDetalleBottomSheetCallback(this));
        TextView nameView = (TextView) this.findViewById(R.id.list_poliza_name);
        nameView.setText(AppUtils.toCamelCase(this.cita.NombreCentro));
        TextView specialtyView = (TextView) this.findViewById(R.id.list_poliza_specialty);
        specialtyView.setText(AppUtils.toCamelCase(this.cita.Especialidad));
        TextView addressView = (TextView) this.findViewById(R.id.poliza_address_info);
        addressView.setText(this.cita.Direccion);
        StringDecryptor.decrypt(-2116284128883297947L);
        gson.toJson(this.cita);
        TextView dateTextView = (TextView) this.findViewById(R.id.poliza_reaviso_info_2);
        // FechaCita must be non-null. The first part is converted between the two formats for the
        // date line and the last part becomes the time. If the separator is absent, split returns
        // a one-element array, so the date and time lines both receive the whole string.
        String[] dateParts = this.cita.FechaCita.split(StringDecryptor.decrypt(-2116284158948069019L));
        String sourceFormat = StringDecryptor.decrypt(-2116284167538003611L);
        String targetFormat = StringDecryptor.decrypt(-2116284214782643867L);
        dateTextView.setText(android.support.v4.media.session.a_2.b(
                UiUtils.convertDateFormat(dateParts[0], sourceFormat, targetFormat)));
        TextView timeTextView = (TextView) this.findViewById(R.id.poliza_hora_info);
        timeTextView.setText(dateParts[dateParts.length - 1]);
        TextView notesTextView = (TextView) this.findViewById(R.id.poliza_reaviso_notes_2);
        notesTextView.setText(this.cita.Notas);
        LinearLayout modifyLayout1 = (LinearLayout) this.findViewById(R.id.cita_modify_layout);
        LinearLayout modifyLayout2 = (LinearLayout) this.findViewById(R.id.cita_modify_layout2);
        // The two modification layouts start hidden (8 is View.GONE).
        modifyLayout1.setVisibility(8);
        modifyLayout2.setVisibility(8);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        // Shown here (0 is View.VISIBLE) while the background task and the delayed task run.
        this.progressBar.setVisibility(0);
        // Starts a background task bound to this activity, then posts a CitaDetalleTask with code
        // 1 to run on the main thread 500 ms later.
        new fennorix.virtual.BuscarMedico.BackgroundTask(this)
                .execute(new String[0]);
        (new Handler())
                .postDelayed(new CitaDetalleTask(this, 1), 500L);
    }

    /**
     * Runs setupMap on each resume; when the map and fragment already exist, setupMap does
     * nothing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.setupMap();
    }

    /**
     * Applies the same split and date conversion as onCreate to the given values, then writes the
     * notes. It updates only the views; this.cita is left unchanged.
     */
    public final void setDateAndNotes(String dateTime, String notes) {
        TextView dateTextView = (TextView) this.findViewById(R.id.poliza_reaviso_info_2);
        String[] dateParts = dateTime.split(StringDecryptor.decrypt(-2116284335041728155L));
        String sourceFormat = StringDecryptor.decrypt(-2116284343631662747L);
        String targetFormat = StringDecryptor.decrypt(-2116284390876303003L);
        dateTextView.setText(android.support.v4.media.session.a_2.b(
                UiUtils.convertDateFormat(dateParts[0], sourceFormat, targetFormat)));
        TextView timeTextView = (TextView) this.findViewById(R.id.poliza_hora_info);
        timeTextView.setText(dateParts[dateParts.length - 1]);
        TextView notesTextView = (TextView) this.findViewById(R.id.poliza_reaviso_notes_2);
        notesTextView.setText(notes);
    }

    /**
     * Takes the current marker list from the map, which must already be non-null, and hands it to
     * a DeferredAction with code 11 that runs on the main thread after 500 ms.
     */
    public final void scheduleMarkerUpdate() {
        ArrayList markers = (ArrayList) this.map.getMarkers();
        (new Handler())
                .postDelayed(new DeferredAction(this, 11, markers), 500L);
    }

    /**
     * Responses for any other endpoint are ignored. A null response, or one that is not a
     * ResultadoRegistro2, is also ignored without notice.
     */
    @Override
    public final void onResponse(ApiRequestTask task) {
        if (task.endPoint == RequestType.MODIFICACION_CITA) {
            Object response = task.parseResponse();
            if (response != null && response instanceof ResultadoRegistro2) {
                ResultadoRegistro2 result = (ResultadoRegistro2) response;
                StringDecryptor.decrypt(-2116285670776557211L);
                int code = AppUtils.DEFAULT_CODE;
                // contentEquals compares the result text exactly; only that one value counts as
                // the success branch, and every other value, including an empty string, goes to
                // the dialog branch.
                if (result.Result
                        .contentEquals(StringDecryptor.decrypt(-2116285773855772315L))) {
                    SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(this.activity);
                    SharedPreferences.Editor editor = encryptedPrefs.edit();
                    editor.putBoolean(StringDecryptor.decrypt(-2116285898409823899L), true);
                    // On success, a boolean flag is set to true in the encrypted preferences and
                    // committed through PrefsHelper, then an analytics event is logged.
                    PrefsHelper.commitEditor(-2116285962834333339L, editor, true);

                    AppUtils.logEvent(this.activity,
                            StringDecryptor.decrypt(-2116286018668908187L));
                } else {
                    // Otherwise the server message, passed through replacePatternAndTrim, is shown
                    // in an info dialog under the cita_creada title, and a different event is
                    // logged.
                    CitaDetalleActivity detailActivity = this.activity;
                    String title = this.getString(R.string.cita_creada);
                    String message = AppUtils.replacePatternAndTrim(result.Message);

                    UiUtils.createInfoDialog(title, message, detailActivity);
                    AppUtils.logEvent(this.activity,
                            StringDecryptor.decrypt(-2116285782445706907L));
                }
            }
        }
    }

    /**
     * IdCita, the user's IdUsuario, ClaveCuadroMedico and UrlProfesional must be numeric strings,
     * because Integer.parseInt throws on anything else before the request is built.
     * NombreProfesional is sent as the raw JSON string. The reply reaches onResponse because this
     * activity is the listener.
     */
    public final void updateAppointment() {
        int code = AppUtils.DEFAULT_CODE;
        DatosUsuario usuario = User.getInstance().usuario;
        SessionManager.getInstance(this.activity).dispatch(
                new ApiRequestTask(this.activity,
                        RequestParams.buildModificacionCita(Integer.parseInt(this.cita.IdCita),
                                Integer.parseInt(usuario.IdUsuario), this.cita.FechaCita, this.cita.FechaAviso,
                                this.cita.Notas, Integer.parseInt(this.cita.ClaveCuadroMedico),
                                this.cita.NombreProfesional, Integer.parseInt(this.cita.UrlProfesional),
                                this.cita.Especialidad, this.cita.NombreCentro, true, AppUtils.DEFAULT_CODE),
                        RequestType.MODIFICACION_CITA, this, DEFAULT_ZERO));
    }

    /**
     * Reuses a fragment already attached to the map_cita_detail container. Only when none is found
     * does it add a new SupportMapFragment. Failures are printed and swallowed, so mapFragment can
     * stay null.
     */
    public final void ensureMapFragment() {
        try {
            try {
                this.mapFragment = (SupportMapFragment) (this.getSupportFragmentManager()).findFragmentById(
                        R.id.map_cita_detail);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.mapFragment == null) {
                this.mapFragment = new SupportMapFragment();
                androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.map_cita_detail,
                        this.mapFragment, (String) null);
                // commitAllowingStateLoss lets the add go through even when this runs from
                // onResume after the state has been saved, where a plain commit could throw.
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the map and adds at most one marker, for this appointment's provider. It then
     * attaches clustering and the map listeners and schedules a camera fit over the markers.
     * Expects this.map to be set by the time it runs.
     */
    public final void buildMarkers() {
        StringDecryptor.decrypt(-2116284515430354587L);
        int code = AppUtils.DEFAULT_CODE;
        // The list always holds exactly one element, this appointment, so the loop below runs
        // once.
        ArrayList lista = new ArrayList();
        lista.add(this.cita);
        StringDecryptor.decrypt(-2116284554085060251L);
        lista.size();

        // An existing map is cleared so repeated calls do not stack markers. Without a map,
        // setupMap is called, but its request is asynchronous.
        if (this.map != null) {
            this.map.clear();
            StringDecryptor.decrypt(-2116284592739765915L);
        } else {
            StringDecryptor.decrypt(-2116284648574340763L);
            setupMap();
        }

        try {
            // Clustering is configured with ClusterIconGenerator, but it is only applied after the
            // loop, so an exception before that point leaves clustering off.
            ClusteringSettings opt = new ClusteringSettings();
            opt.clusterOptionsProvider(new ClusterIconGenerator(getResources()));
            opt.enabled(true);
            this.map.setOnMyLocationChangeListener(this.markerClickListener);

            // inSampleSize 2 decodes each drawable at half width and half height in RGB_565 to
            // save memory before scaling.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inDither = false;
            opts.inSampleSize = 2;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap amphoraCount = BitmapFactory.decodeResource(this
                    .getResources(), R.drawable.map_diente_generic, opts);
            Bitmap navyIcon = BitmapFactory.decodeResource(this
                    .getResources(), R.drawable.map_doctor_generic, opts);
            Bitmap yatch = BitmapFactory.decodeResource(this
                    .getResources(), R.drawable.map_hospital_generic, opts);
            Bitmap factory = BitmapFactory.decodeResource(
                    this.getResources(), R.drawable.map_pharmacy_generic, opts);
            Bitmap paint = BitmapFactory.decodeResource(
                    this.getResources(), R.drawable.map_optica, opts);
            Bitmap islam = BitmapFactory.decodeResource(
                    this.getResources(), R.drawable.map_picotodo, opts);
            Bitmap indian = BitmapFactory.decodeResource(
                    this.getResources(), R.drawable.map_diente_generic, opts);
            // Every icon is scaled to a fixed 25 by 35 dp box, whatever the source size.
            Bitmap thai = Bitmap.createScaledBitmap(amphoraCount, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap japan = Bitmap.createScaledBitmap(navyIcon, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap japanAlt = Bitmap.createScaledBitmap(yatch, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap china = Bitmap.createScaledBitmap(factory, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap greek = Bitmap.createScaledBitmap(paint, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap argentina = Bitmap.createScaledBitmap(islam, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            Bitmap france = Bitmap.createScaledBitmap(indian, AppUtils.dpToPx(this.activity, 25.0F),
                    AppUtils.dpToPx(this.activity, 35.0F), false);
            // Scaled bitmaps may be immutable, and a Canvas can draw only into a mutable bitmap,
            // so each one is copied to a mutable ARGB_8888 bitmap.
            thai = thai.copy(Bitmap.Config.ARGB_8888, true);
            japan = japan.copy(Bitmap.Config.ARGB_8888, true);
            japanAlt = japanAlt.copy(Bitmap.Config.ARGB_8888, true);
            china = china.copy(Bitmap.Config.ARGB_8888, true);
            greek = greek.copy(Bitmap.Config.ARGB_8888, true);
            argentina = argentina.copy(Bitmap.Config.ARGB_8888, true);
            france = france.copy(Bitmap.Config.ARGB_8888, true);
            String it = StringDecryptor.decrypt(-2116284691524013723L);
            Paint textPaint = new Paint(1);
            Rect bounds = new Rect();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(this.getResources().getDimension(R.dimen.table_map_text));
            textPaint.setFakeBoldText(true);
            // The text bounds are measured once from this string and reused to place the text on
            // every icon.
            textPaint.getTextBounds(it, 0, it.length(), bounds);
            // The text is centred horizontally and placed vertically by its baseline. Example: an
            // icon 105 px tall, bounds 30 px high with top -28, and 5 dp converting to 15 px give
            // (105 - 30) / 2 + 28 - 15 = 50.5 px.
            float x = thai.getWidth() / 2.0F;
            float y = (thai.getHeight() - bounds.height())
                    / 2.0F - bounds.top - AppUtils.dpToPx(this.activity, 5.0F);

            Canvas canvas = new Canvas(thai);
            String text = StringDecryptor.decrypt(-2116284704408915611L);
            canvas.drawText(text, x, y, textPaint);
            // Each canvas draws its label onto its own bitmap before that bitmap is wrapped in a
            // descriptor. The descriptor built from the seventh bitmap is not kept.
            BitmapDescriptor icon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(thai);
            Canvas canvas2 = new Canvas(japan);
            canvas2.drawText(StringDecryptor.decrypt(-2116284717293817499L), x, y, textPaint);
            BitmapDescriptor icon2 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(japan);
            Canvas canvas3 = new Canvas(japanAlt);
            canvas3.drawText(StringDecryptor.decrypt(-2116284725883752091L), x, y, textPaint);
            BitmapDescriptor icon3 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(japanAlt);
            Canvas canvas4 = new Canvas(china);
            canvas4.drawText(StringDecryptor.decrypt(-2116284734473686683L), x, y, textPaint);
            BitmapDescriptor icon4 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(china);
            Canvas canvas5 = new Canvas(greek);
            canvas5.drawText(StringDecryptor.decrypt(-2116284743063621275L), x, y, textPaint);
            BitmapDescriptor icon5 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(greek);
            Canvas canvas6 = new Canvas(argentina);
            canvas6.drawText(StringDecryptor.decrypt(-2116284751653555867L), x, y, textPaint);
            BitmapDescriptor icon6 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(argentina);
            Canvas canvas7 = new Canvas(france);
            canvas7.drawText(StringDecryptor.decrypt(-2116284760243490459L), x, y, textPaint);
            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(france);
            com.androidmapsextensions.MarkerOptions builder = new com.androidmapsextensions.MarkerOptions();
            MarkerOptions markerOptions = (MarkerOptions) builder.real;
            StringDecryptor.decrypt(-2116284768833425051L);
            StringDecryptor.decrypt(-2116284790308261531L);
            lista.size();
            // A single options builder and its underlying MarkerOptions are reused for every pass
            // of the loop.
            for (int index = 0; index < lista.size(); index++) {
                // The location JSON is read from this.cita on every pass, not from the list
                // element. If it is null or malformed, the exception escapes the inner try and the
                // outer handler catches it.
                CitaExtraInfo provider = new Gson().fromJson(this.cita.NombreProfesional,
                        CitaExtraInfo.class);
                // The title joins the loop index, the provider type id and the camel-cased centre
                // name with two fixed separators.
                String label = index + StringDecryptor.decrypt(-2116284893387476635L) + provider.ProviderTypeId
                        + StringDecryptor.decrypt(-2116284901977411227L)
                        + AppUtils.toCamelCase(((Cita) lista.get(index)).NombreCentro);
                String especialidad = this.cita.Especialidad;

                try {
                    // The icon depends on the provider type; providers without coordinates get no marker
                    com.androidmapsextensions.MarkerOptions marker = null;
                    // Provider type 1 uses the first icon.
                    if (provider.ProviderTypeId == 1 && provider.Latitude != 0.0D) {
                        markerOptions.position(new LatLng(provider.Latitude, provider.Longitude));
                        markerOptions.title(label);
                        markerOptions.snippet(especialidad);
                        markerOptions.icon(icon);
                        marker = builder;
                    }

                    // The checks are separate ifs, not else-if, but each tests a different id, so
                    // at most one of them sets the marker.
                    if (provider.ProviderTypeId == 4 && provider.Latitude != 0.0D) {
                        markerOptions.position(new LatLng(provider.Latitude, provider.Longitude));
                        markerOptions.title(label);
                        markerOptions.snippet(especialidad);
                        markerOptions.icon(icon2);
                        marker = builder;
                    }

                    // Type 3 gets the fourth icon and type 8 the third, so the icon order does not
                    // follow the type ids.
                    if (provider.ProviderTypeId == 3 && provider.Latitude != 0.0D) {
                        markerOptions.position(new LatLng(provider.Latitude, provider.Longitude));
                        markerOptions.title(label);
                        markerOptions.snippet(especialidad);
                        markerOptions.icon(icon4);
                        marker = builder;
                    }

                    if (provider.ProviderTypeId == 8 && provider.Latitude != 0.0D) {
                        markerOptions.position(new LatLng(provider.Latitude, provider.Longitude));
                        markerOptions.title(label);
                        markerOptions.snippet(especialidad);
                        markerOptions.icon(icon3);
                        marker = builder;
                    }

                    // Type 2 uses the fifth icon and type 9 the sixth. Any id not listed here gets
                    // no marker.
                    if (provider.ProviderTypeId == 2 && provider.Latitude != 0.0D) {
                        markerOptions.position(new LatLng(provider.Latitude, provider.Longitude));
                        markerOptions.title(label);
                        markerOptions.snippet(especialidad);
                        markerOptions.icon(icon5);
                        marker = builder;
                    }

                    if (provider.ProviderTypeId == 9 && provider.Latitude != 0.0D) {
                        markerOptions.position(new LatLng(provider.Latitude, provider.Longitude));
                        markerOptions.title(label);
                        markerOptions.snippet(especialidad);
                        markerOptions.icon(icon6);
                        marker = builder;
                    }

                    // The marker is null when the type id has no icon or the latitude is exactly
                    // 0.0, so no marker is added in those cases.
                    if (marker != null) {
                        this.map.addMarker(marker);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Applying clustering after the markers are added lets the generator build cluster
            // icons for those markers.
            this.map.setClustering(opt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The load callback, the marker click, camera change and map click listeners are each
            // new instances bound to this activity, replacing any set by an earlier call.
            this.map.setOnMapLoadedCallback(new CitaDetalleMapCallback(this));
            this.map.setOnMarkerClickListener(
                    new CitaMapReadyListener(this));
            GoogleMap mapImpl = this.map;
            mapImpl.setOnCameraChangeListener(new MapZoomListener(this));
            CitaDetalleSheetCallback callback = new CitaDetalleSheetCallback(this);
            mapImpl.setOnMapClickListener(callback);

            // setMyLocationEnabled throws SecurityException when location permission is missing.
            // That case is printed and skipped, so the rest of the setup still runs.
            try {
                this.map.setMyLocationEnabled(true);
            } catch (SecurityException e) {
                e.printStackTrace();
            }

            // The bounds include the position of every marker now on the map, which is zero or one
            // here.
            ArrayList markers = (ArrayList) this.map.getMarkers();

            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
            Iterator markerIterator = markers.iterator();

            while (markerIterator.hasNext()) {
                Marker marker = (Marker) markerIterator.next();
                boundsBuilder.include(marker.getPosition());
            }

            // The camera step is handed to DelayedTask with code 2 and posted on the main thread
            // after 500 ms, along with the bounds builder and marker list.
            DelayedTask task = new DelayedTask(this, boundsBuilder, markers, 2);
            (new Handler()).postDelayed(task, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every resume. It first makes sure a fragment exists, then asks it for the map only
     * while no map is held.
     */
    public final void setupMap() {
        StringDecryptor.decrypt(-2116284442415910555L);
        int code = AppUtils.DEFAULT_CODE;

        if (this.mapFragment == null) {
            this.ensureMapFragment();
        }

        // If ensureMapFragment failed and left mapFragment null, no map is requested and map stays
        // null. The reply is delivered to a CitaMapReadyListener bound to this activity.
        if (this.map == null && this.mapFragment != null) {
            SupportMapFragment fragment = this.mapFragment;
            fragment.getExtendedMapAsync(new CitaMapReadyListener(this));
        }
    }
}
