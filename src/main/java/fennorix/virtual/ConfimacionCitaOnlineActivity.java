/*
 * Shows a confirmation screen for a booked appointment or, when a boolean intent extra is set, a
 * waiting-list entry, filled from JSON strings held in encrypted shared preferences. onCreate
 * picks the layout and chooses between two flows: the policy flow, and the stored-appointment flow
 * used when a serialized appointment is present. It then fills the member, doctor, centre,
 * specialty, date and time views, wires the click listeners, schedules two delayed runnables and
 * stores a flag. onResume calls loadMap, which finds or adds a map fragment and requests the map
 * asynchronously through CitaMapCallbacks. addProviderMarkers puts at most one marker, for the
 * stored provider, on that map, with an icon chosen by its type id, and attaches the map
 * listeners. The fields provider, map, mapFragment, defaultLocation and activity carry state
 * between these steps and the helper classes that are handed this activity.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.EspecialidadHyperion;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Respuestas.TuotempoFechaCitaOnline;
import fennorix.virtual.Respuestas.TuotempoMedico;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.DateUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;

import decryption.StringDecryptor;
import helpers.DialogHelper;
import com.google.android.gms.maps.model.BitmapDescriptor;

import java.util.ArrayList;
import java.util.List;

public class ConfimacionCitaOnlineActivity extends SessionTimeoutActivity {
    public static final int                                  DEFAULT_INDEX = 0;
    /**
     * Starts true and is switched to false in onCreate as soon as a non-empty appointment JSON is
     * found, even if that JSON then fails to parse. It decides which sources fill the centre and
     * specialty texts, whether a provider is loaded and whether the address block is built.
     */
    public              boolean                              isPolicyFlow   = true;
    /**
     * Appointment deserialized from preferences; stays null in the policy flow or when parsing
     * yields null.
     */
    public              Cita                                 citaData       = null;
    /**
     * Parsed with Gson from the Notas field of citaData, so Notas is expected to hold JSON text;
     * null when citaData is null or Notas is null.
     */
    public              TuotempoDatosCita                    citaDetails    = null;
    /**
     * Read from the intent extra with a default of false. It switches the layout, icon, titles,
     * loading text and the visibility of the ll_recipiente container.
     */
    public              boolean                              isSpecialMode  = false;
    public              com.androidmapsextensions.SupportMapFragment        mapFragment;
    public              com.androidmapsextensions.GoogleMap        map;
    /**
     * Fixed starting coordinate, replaced in onCreate by the provider's latitude and longitude
     * when a provider is parsed in the policy flow.
     */
    public              LatLng                               defaultLocation  = new LatLng(39.753619, -3.509526);
    /**
     * Only assigned in the policy flow; addProviderMarkers wraps it in a one-element list, so a
     * null here yields a list holding null.
     */
    public              DatosProvider                        provider;
    public              boolean                              autoCenter       = true;
    public              LatLng                               selectedLocation = null;
    /**
     * Self reference set in onCreate and used for string lookups and dp conversions; it is null
     * before onCreate runs.
     */
    public ConfimacionCitaOnlineActivity activity;

    /**
     * Built once per instance with this activity and registered in addProviderMarkers as the map's
     * my-location change listener.
     */
    public final ConfimacionLocationCallback mapListener = new ConfimacionLocationCallback(this);

    static {
        // Runs once when the class is initialised; the returned value is not kept.
        StringDecryptor.decrypt(-2116440061965946523L);
    }

    public ConfimacionCitaOnlineActivity() {
        // Runs on every construction, before onCreate; the returned value is not kept.
        StringDecryptor.decrypt(-2116437888712494747L);
    }

    /**
     * The first back press does not leave: it shows the loading overlay with the text for the
     * current mode. Only a press made while the overlay is already shown reaches
     * super.onBackPressed and closes the screen.
     */
    @Override
    public final void onBackPressed() {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        // isShown is true only when this view and all of its ancestors are visible and it is
        // attached to a window.
        if(relativeLayout.isShown()){
            super.onBackPressed();
        }else {
            relativeLayout.setVisibility(View.VISIBLE);
            TextView title = (TextView) findViewById(R.id.titulo_loading);

            if (!isSpecialMode) {
                title.setText(getString(R.string.doy_de_alta_cita_body));
            } else {
                title.setText(getString(R.string.doy_de_alta_lista_espera_body));
            }
        }
    }


    /**
     * Fills the whole screen once from preferences. Any exception inside the large try block stops
     * the filling at that point, but the delayed runnables, the stored flag and the special-mode
     * hiding below still run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives false, which means appointment mode rather than waiting-list mode.
        isSpecialMode = getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116437893007462043L), false);

        // The layout must be set before every findViewById below. A view id missing from the
        // chosen layout returns null, and the first call on it throws.
        if (!isSpecialMode) {
            setContentView(R.layout.confirmacion_cita_online);
        } else {
            setContentView(R.layout.confirmacion_lista_espera_online);
        }

        activity = this;

        SharedPreferences prefs = AppUtils.getEncryptedPrefs(ConfimacionCitaOnlineActivity.this);
        // The default of null lets isNotEmpty separate "no stored appointment", which keeps the
        // policy flow, from a stored one.
        String jsonCita = prefs.getString(StringDecryptor.decrypt(-2116437961726938779L), null);
        if (AppUtils.isNotEmpty(jsonCita)) {
            citaData = (Cita) DialogHelper.fromJson(jsonCita, Cita.class);
            if (citaData != null) {
                Gson gson = new Gson();
                // Gson returns null for a null string, so a missing Notas leaves citaDetails null
                // rather than throwing.
                citaDetails = gson.fromJson(citaData.Notas, TuotempoDatosCita.class);
            }
            isPolicyFlow = false;
        }

        // The portrait sensor lock applies only when the dev_mode string resource matches the
        // value compared here; otherwise the orientation is left as declared.
        if (getString(R.string.dev_mode).equals(StringDecryptor.decrypt(-2116438064806153883L))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        TextView titulo = (TextView) findViewById(R.id.text6);
        ImageView imagenSuperior = (ImageView) findViewById(R.id.circleQrView);
        TextView subtitulo2 = (TextView) findViewById(R.id.text8);

        if (!isSpecialMode) {
            imagenSuperior.setImageResource(R.drawable.ic_check_fill_cita);
            titulo.setText(getString(R.string.activity_title_confimacion_cita_online));
        } else {
            imagenSuperior.setImageResource(R.drawable.ic_check_fill_list);
            titulo.setText(getString(R.string.activity_title_confimacion_lista_espera_online));

            String textoSubtitulo = activity.getString(R.string.confirmation_subtitle_cita_espera_es);
            // When the device's time zone is not the expected one, a separator and the
            // location_off_spain text are appended to the waiting-list subtitle. The subtitle is
            // then upper-cased with the default locale.
            if (!AppUtils.hasExpectedTimeZone()) {
                textoSubtitulo = activity.getString(R.string.confirmation_subtitle_cita_espera_es) + StringDecryptor.decrypt(-2116438090575957659L) + activity.getString(R.string.location_off_spain);
            }
            subtitulo2.setText(textoSubtitulo.toUpperCase());
        }

        LinearLayout myLayout = (LinearLayout) findViewById(R.id.ll_recipiente);

        ImageView btn_close = (ImageView) findViewById(R.id.close);

        // The close button, the back layout and the confirm text share one listener class and
        // differ only in the index passed: 0 here, 1 for the back layout and 2 for the confirm
        // text.
        btn_close.setOnClickListener(new ConfimacionCitaOnlineClickListener(this, 0));


        LinearLayout ll_atras = (LinearLayout) findViewById(R.id.return_afiliado_layout);
        ll_atras.setOnClickListener(new ConfimacionCitaOnlineClickListener(this, 1));


        TextView titulo_loading = (TextView) findViewById(R.id.titulo_loading);

        // Sets up front the same overlay title that onBackPressed sets, so the overlay reads
        // correctly whichever path makes it visible.
        if(!isSpecialMode){
            titulo_loading.setText(getString(R.string.doy_de_alta_cita_body));
        } else {
            titulo_loading.setText(getString(R.string.doy_de_alta_lista_espera_body));
        }


        // DATOS DEL AFILIADO
        TextView nombre = (TextView) findViewById(R.id.n_afiliado);
        TextView center = (TextView) findViewById(R.id.tx_center);
        TextView centerTypeName = (TextView) findViewById(R.id.tx_track);
        TextView direccion = (TextView) findViewById(R.id.textView_direccion);
        TextView medico = (TextView) findViewById(R.id.txtmedico);
        TextView especiality = (TextView) findViewById(R.id.especiality);
        TextView fecha = (TextView) findViewById(R.id.fecha);
        TextView hora = (TextView) findViewById(R.id.textView_hora);
        TextView centro_dir = (TextView) findViewById(R.id.textView11);
        TextView texttrack = (TextView) findViewById(R.id.textView7);
        ImageView imagentrack = (ImageView) findViewById(R.id.imageView10);


        // Everything from here to the confirm text's listener sits in one try block. A failure
        // before the last step leaves the following views with their layout text and
        // textView_alta_cita with no click listener.
        try {
            // Each of these preferences is read with a default taken from StringDecryptor, except
            // the specialty, which defaults to null. The provider and provider-detail strings come
            // from AppUtils instead.
            String plan_token = prefs.getString(StringDecryptor.decrypt(-2115591260464139931L), StringDecryptor.decrypt(-2116438172180336283L));
            String centroString = AppUtils.getBookingProviderDetail(activity);
            String especialitdad = prefs.getString(StringDecryptor.decrypt(-2115604665057070747L), null);
            String providerString = AppUtils.getBookingProvider(activity);
            String medicoString = prefs.getString(StringDecryptor.decrypt(-2116438442763275931L), StringDecryptor.decrypt(-2116438515777719963L));
            String fecha_tuotempo = prefs.getString(StringDecryptor.decrypt(-2116641964083564187L), StringDecryptor.decrypt(-2116438597382098587L));

            StringDecryptor.decrypt(-2116438601677065883L);
            // Starting values for the centre and specialty names; each source below may overwrite
            // them in turn.
            String centroNombre = StringDecryptor.decrypt(-2116438605972033179L);
            String especialtyName = StringDecryptor.decrypt(-2116438610267000475L);
            String nombreUsuario;

            TuotempoMedico medicosTuotempo = null;
            TuotempoFechaCitaOnline fechaCitaOnlineTuotempo = null;

            // The order matters: the provider detail sets both names first, and a non-empty
            // specialty JSON then overrides only the specialty name.
            if (isPolicyFlow) {
                PolizaVisibilidad PolizaVisibilidadJsonTuotempo = new Gson().fromJson(plan_token, PolizaVisibilidad.class);
                if (AppUtils.isNotEmpty(centroString)) {
                    DatosProviderDetalle DatosProviderDetalleTuotempo = new Gson().fromJson(centroString, DatosProviderDetalle.class);
                    centroNombre = DatosProviderDetalleTuotempo.Name;
                    especialtyName = DatosProviderDetalleTuotempo.SpecialityName;
                }

                if (AppUtils.isNotEmpty(especialitdad)) {
                    EspecialidadHyperion EspecialidadsJsonTuotempo = new Gson().fromJson(especialitdad, EspecialidadHyperion.class);
                    especialtyName = EspecialidadsJsonTuotempo.Name;
                }

                // A null provider string parses to null, so defaultLocation keeps its fixed
                // coordinate.
                DatosProvider jsonData = new Gson().fromJson(providerString, DatosProvider.class);
                provider = jsonData;
                if(provider != null) {
                    defaultLocation = new LatLng(provider.Latitude, provider.Longitude);
                }

                // The name joins three policy fields with two separators and is then camel-cased.
                // If the plan JSON parses to null or has no poliza, this line throws and the outer
                // catch skips everything that follows.
                nombreUsuario = AppUtils.toCamelCase(PolizaVisibilidadJsonTuotempo.poliza.NOMBRE + StringDecryptor.decrypt(-2116438614561967771L) + PolizaVisibilidadJsonTuotempo.poliza.APELLIDO1 + StringDecryptor.decrypt(-2116438623151902363L) + PolizaVisibilidadJsonTuotempo.poliza.APELLIDO2);
            } else {
                // NOMBRE DE USUARIO
                nombreUsuario = citaData != null ? citaData.IdUsuario : null;

                if (citaDetails != null) {
                    centroNombre = citaDetails.areaTitle;
                    especialtyName = citaDetails.typologyTitle;
                }
            }

            // NOMBRE DE MEDICO
            try{
                medicosTuotempo = new Gson().fromJson(medicoString, TuotempoMedico.class);
            } catch (Exception er){
                er.printStackTrace();
            }

            // The date JSON also serves as a last source for the centre name. Its areaTitle is
            // used only when both earlier sources left the centre name empty.
            try{
                fechaCitaOnlineTuotempo = new Gson().fromJson(fecha_tuotempo, TuotempoFechaCitaOnline.class);
                // Forzamos AreaTitle si no hay nombre de centro
                if (fechaCitaOnlineTuotempo != null) {
                    if (AppUtils.isNotEmpty(fechaCitaOnlineTuotempo.areaTitle) && !AppUtils.isNotEmpty(centroNombre)) {
                        centroNombre = fechaCitaOnlineTuotempo.areaTitle;
                    }
                }
            } catch (Exception err) {
                err.printStackTrace();
            }

            nombre.setText(nombreUsuario);

            // The doctor preference wins. The resource name from the date is the fallback, and
            // with neither source the view keeps its layout text.
            if (medicosTuotempo == null) {
                if (fechaCitaOnlineTuotempo != null) {
                    medico.setText(AppUtils.toCamelCase(fechaCitaOnlineTuotempo.resourceName));
                }
            } else {
                medico.setText(AppUtils.toCamelCase(medicosTuotempo.name));
            }

            // In waiting-list mode the centro_dir view shows the specialty rather than an address.
            if (isSpecialMode) {
                centro_dir.setText(AppUtils.toCamelCase(especialtyName));
            }

            // The especiality view actually receives the area title. In the policy flow a null
            // date object, and in the other flow a null citaDetails, throws here, and the catch
            // shows the fixed fallback text instead.
            try {
                if (!isPolicyFlow) {
                    String textoCentro = StringDecryptor.decrypt(-2116438631741836955L);
                    if (AppUtils.isNotEmpty(citaDetails.areaTitle)) {
                        textoCentro = citaDetails.areaTitle;
                    }
                    especiality.setText(textoCentro);
                } else {
                    String textoCentro = StringDecryptor.decrypt(-2116438636036804251L);
                    if (AppUtils.isNotEmpty(fechaCitaOnlineTuotempo.areaTitle)) {
                        textoCentro = fechaCitaOnlineTuotempo.areaTitle;
                    }
                    especiality.setText(textoCentro);
                }
            } catch (Exception err) {
                err.printStackTrace();
                especiality.setText(StringDecryptor.decrypt(-2116438640331771547L));
            }


            // NOMBRE DE CENTRO
            center.setText(AppUtils.toCamelCase(centroNombre));

            // The specialty name goes into the tx_track view under the centre name.
            centerTypeName.setText(AppUtils.toCamelCase(especialtyName));

            // DIRECCION DE CENTRO
            try {
                // The address and centre type are only built in the policy flow outside special
                // mode, when a provider is stored. Otherwise the container is hidden.
                if (isPolicyFlow && !isSpecialMode && provider != null) {

                    // Each address part is appended only when it is non-empty and its lowercase
                    // form differs from the fixed value it is compared with. Every part except
                    // AddressType gets a separator in front. For example, with only AddressName
                    // and City set, the result is separator, name, separator, city before the
                    // cleanup below.
                    String completeAddressPost = StringDecryptor.decrypt(-2116438644626738843L);

                    if (AppUtils.isNotEmpty(provider.AddressType) && !provider.AddressType.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116438648921706139L))) {
                        completeAddressPost += provider.AddressType;
                    }
                    if (AppUtils.isNotEmpty(provider.AddressName) && !provider.AddressName.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116438670396542619L))) {
                        completeAddressPost += StringDecryptor.decrypt(-2116438691871379099L) + provider.AddressName;
                    }

                    if (AppUtils.isNotEmpty(provider.Number) && !provider.Number.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116438700461313691L))) {
                        completeAddressPost += StringDecryptor.decrypt(-2116438721936150171L) + provider.Number;
                    }

                    if (AppUtils.isNotEmpty(provider.Floor) && !provider.Floor.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116438734821052059L))) {
                        completeAddressPost += StringDecryptor.decrypt(-2116438756295888539L) + provider.Floor;
                    }

                    if (AppUtils.isNotEmpty(provider.PostalCode) && !provider.PostalCode.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116438769180790427L))) {
                        completeAddressPost += StringDecryptor.decrypt(-2116438790655626907L) + provider.PostalCode;
                    }

                    if (AppUtils.isNotEmpty(provider.City) && !provider.City.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116438803540528795L))) {
                        completeAddressPost += StringDecryptor.decrypt(-2116438825015365275L) + provider.City;
                    }
                    // replaceAll takes its first argument as a regular expression; the result is
                    // then camel-cased.
                    completeAddressPost = completeAddressPost.replaceAll(StringDecryptor.decrypt(-2116438837900267163L), StringDecryptor.decrypt(-2116438855080136347L));

                    completeAddressPost = AppUtils.toCamelCase(completeAddressPost);

                    direccion.setText(completeAddressPost);

                    // TIPO DE CENTRO
                    String cEO_HOSPITALSTR = AppUtils.mapDocumentType(provider.ProviderTypeId);
                    if (cEO_HOSPITALSTR.toLowerCase().contains(StringDecryptor.decrypt(-2116438859375103643L))) {
                        imagentrack.setImageResource(2131231042);
                        texttrack.setText(StringDecryptor.decrypt(-2116438910914711195L));
                        texttrack.setBackgroundResource(2131230923);
                    }
                    if (cEO_HOSPITALSTR.toLowerCase().contains(StringDecryptor.decrypt(-2116438923799613083L))) {
                        imagentrack.setImageResource(2131231015);
                        texttrack.setText(StringDecryptor.decrypt(-2116438953864384155L));
                        texttrack.setBackgroundResource(2131230917);
                    }
                    if (cEO_HOSPITALSTR.toLowerCase().contains(StringDecryptor.decrypt(-2116438962454318747L))) {
                        imagentrack.setImageResource(2131231034);
                        texttrack.setText(StringDecryptor.decrypt(-2116439001109024411L));
                        texttrack.setBackgroundResource(2131230921);
                    }
                    if (cEO_HOSPITALSTR.toLowerCase().contains(StringDecryptor.decrypt(-2116439009698959003L))) {
                        imagentrack.setImageResource(2131231040);
                        texttrack.setText(StringDecryptor.decrypt(-2116439061238566555L));
                        texttrack.setBackgroundResource(2131230922);
                    }
                    if (cEO_HOSPITALSTR.toLowerCase().contains(StringDecryptor.decrypt(-2116439069828501147L))) {
                        imagentrack.setImageResource(2131231060);
                        texttrack.setText(StringDecryptor.decrypt(-2116439117073141403L));
                        texttrack.setBackgroundResource(2131230927);
                    }
                    if (cEO_HOSPITALSTR.toLowerCase().contains(StringDecryptor.decrypt(-2116439125663075995L))) {
                        imagentrack.setImageResource(2131231049);
                        texttrack.setText(StringDecryptor.decrypt(-2116439151432879771L));
                        texttrack.setBackgroundResource(2131230925);
                    }
                    if (cEO_HOSPITALSTR.toLowerCase().contains(StringDecryptor.decrypt(-2116439160022814363L))) {
                        imagentrack.setImageResource(2131231042);
                        texttrack.setText(StringDecryptor.decrypt(-2116439190087585435L));
                        texttrack.setBackgroundResource(2131230923);
                    }
                } else {
                    // Outside the policy flow, in waiting-list mode, or with no provider, the
                    // whole container is hidden. An exception inside the branch above leaves the
                    // container visible.
                    myLayout.setVisibility(View.GONE);
                }
            } catch (Exception err) {
                err.printStackTrace();
            }

            // FECHA DE CITA
            if (fechaCitaOnlineTuotempo != null) {
                // The date is converted from the stored start_date between the two patterns given.
                // The time below is shown exactly as stored.
                fecha.setText(DateUtils.reformatDate(fechaCitaOnlineTuotempo.start_date, StringDecryptor.decrypt(-2116439202972487323L), StringDecryptor.decrypt(-2116439250217127579L)));
                // HORA DE CITA
                hora.setText(fechaCitaOnlineTuotempo.startTime);
            }

            TextView alta_cita = (TextView) findViewById(R.id.textView_alta_cita);

            // This is the last step inside the try, so an earlier exception leaves this text
            // without a listener.
            alta_cita.setOnClickListener(new ConfimacionCitaOnlineClickListener(this, 2));
        } catch (Exception error) {
            error.printStackTrace();
        }

        // A no-argument Handler posts to the looper of the current thread, here the main thread.
        // The runnable with index 0 runs after 500 ms and the one with index 1 after 1000 ms,
        // always in that order.
        new Handler().postDelayed(new ConfirmationDialogRunnable(this, 0), 500);

        new Handler().postDelayed(new ConfirmationDialogRunnable(this, 1), 1000);

        SharedPreferences.Editor editor = prefs.edit();
        // The flag is written with the editor created just above, after the screen has been
        // filled.
        DialogHelper.storeFlag(-2116439301756735131L, editor, true);

        // Hides the container in waiting-list mode even when the try block failed before reaching
        // its own hiding branch.
        if(isSpecialMode){
            myLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public final void onResume(){
        super.onResume();
        loadMap();
    }

    /**
     * Busca el fragmento del mapa y lo crea si no existe
     */
    public final void initMapFragment() {
        // Reuses a fragment that is already in the container, for example after the activity is
        // recreated. A failed cast is caught and leaves mapFragment null, so a new fragment is
        // added below.
        try {
            mapFragment = (com.androidmapsextensions.SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.view_map_hyperion_card);
        } catch (Exception err) {
            err.printStackTrace();
        }
        try {
            // commitAllowingStateLoss lets the add go through even after the instance state has
            // been saved. The commit is scheduled rather than run at once.
            if (mapFragment == null) {
                mapFragment = new com.androidmapsextensions.SupportMapFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.view_map_hyperion_card, mapFragment, null);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Makes sure a fragment exists, then asks for the map asynchronously with CitaMapCallbacks
     * bound to this activity. Nothing is requested when map is already set or when no fragment
     * could be created.
     */
    public final void loadMap () {
        String StringDecryptorValue = StringDecryptor.decrypt(-2116439379066146459L);
        int StringDecryptorDefault = AppUtils.DEFAULT_CODE;
        if(mapFragment == null) {
            initMapFragment();
        }
        if (map == null) {
            if(mapFragment != null){
                mapFragment.getExtendedMapAsync(new CitaMapCallbacks(this));
            }
        }
    }

    /**
     * Rebuilds the map content from the stored provider alone. It clears the map, prepares one
     * labelled icon per provider type, adds a marker when the type and latitude match, applies
     * clustering, and registers the map's listeners. It then schedules DeferredAction with the
     * current markers.
     */
    public final void addProviderMarkers () {
        String StringDecryptorValue = StringDecryptor.decrypt(-2116439452080590491L);
        int StringDecryptorDefault = AppUtils.DEFAULT_CODE;
        // The list always holds exactly one entry, the provider field, which may be null.
        List<DatosProvider> providers = new ArrayList<>();
        providers.add(provider);
        StringDecryptorValue = StringDecryptor.decrypt(-2116439490735296155L);
        providers.size();
        // Clearing first keeps repeated calls from stacking markers. With no map yet, loadMap only
        // starts an asynchronous request, so the map calls below throw and their catch blocks
        // absorb the failure.
        if(map != null) {
            map.clear();
            StringDecryptorValue = StringDecryptor.decrypt(-2116439529390001819L);
        } else {
            StringDecryptorValue = StringDecryptor.decrypt(-2116439585224576667L);
            loadMap();
        }
        try {
            // The clustering settings are built here but only applied to the map after the markers
            // are added.
            com.androidmapsextensions.ClusteringSettings mapOptions = new com.androidmapsextensions.ClusteringSettings();
            mapOptions.clusterOptionsProvider(new ClusterIconGenerator(getResources()));
            mapOptions.enabled(true);
            map.setOnMyLocationChangeListener(mapListener);

            // inSampleSize 2 halves each dimension of the decoded image. RGB_565 stores pixels
            // without alpha at two bytes each, which keeps the source bitmaps small before
            // scaling.
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inDither = false;
            options.inSampleSize = 2;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap defaultMarker = BitmapFactory.decodeResource(getResources(), R.drawable.large, options);
            Bitmap medicalMarker = BitmapFactory.decodeResource(getResources(), R.drawable.large_1, options);
            Bitmap surgicalMarker = BitmapFactory.decodeResource(getResources(), R.drawable.large_2, options);
            Bitmap hospitalMarker = BitmapFactory.decodeResource(getResources(), R.drawable.large_3, options);
            Bitmap clinicalMarker = BitmapFactory.decodeResource(getResources(), R.drawable.large_4, options);
            Bitmap telephoneMarker = BitmapFactory.decodeResource(getResources(), R.drawable.large_5, options);
            Bitmap medicalFavMarker = BitmapFactory.decodeResource(getResources(), R.drawable.large, options);

            // Every icon is scaled to the same size, 25 by 35 dp converted to pixels. This is why
            // one x and y computed from the first bitmap fit all of them.
            Bitmap smallMarker = Bitmap.createScaledBitmap(defaultMarker, AppUtils.dpToPx(activity, 25), AppUtils.dpToPx(activity, 35), false);
            Bitmap smallMarker2 = Bitmap.createScaledBitmap(medicalMarker, AppUtils.dpToPx(activity, 25), AppUtils.dpToPx(activity, 35), false);
            Bitmap smallMarker3 = Bitmap.createScaledBitmap(surgicalMarker, AppUtils.dpToPx(activity, 25), AppUtils.dpToPx(activity, 35), false);
            Bitmap smallMarker4 = Bitmap.createScaledBitmap(hospitalMarker, AppUtils.dpToPx(activity, 25), AppUtils.dpToPx(activity, 35), false);
            Bitmap smallMarker5 = Bitmap.createScaledBitmap(clinicalMarker, AppUtils.dpToPx(activity, 25), AppUtils.dpToPx(activity, 35), false);
            Bitmap smallMarker6 = Bitmap.createScaledBitmap(telephoneMarker, AppUtils.dpToPx(activity, 25), AppUtils.dpToPx(activity, 35), false);
            Bitmap smallMarker7 = Bitmap.createScaledBitmap(medicalFavMarker, AppUtils.dpToPx(activity, 25), AppUtils.dpToPx(activity, 35), false);

            // Canvas needs a mutable bitmap, so each scaled image is copied into a mutable
            // ARGB_8888 bitmap, one per icon, and each copy gets its own label drawn.
            Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = smallMarker.copy(bitmapConfig, true);
            Bitmap bitmap2 = smallMarker2.copy(bitmapConfig, true);
            Bitmap bitmap3 = smallMarker3.copy(bitmapConfig, true);
            Bitmap bitmap4 = smallMarker4.copy(bitmapConfig, true);
            Bitmap bitmap5 = smallMarker5.copy(bitmapConfig, true);
            Bitmap bitmap6 = smallMarker6.copy(bitmapConfig, true);
            Bitmap bitmap7 = smallMarker7.copy(bitmapConfig, true);

            String measureText = StringDecryptor.decrypt(-2116439628174249627L);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            Rect bounds = new Rect();
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getResources().getDimension(R.dimen.emoji_text_size));
            paint.setFakeBoldText(true);

            // The bounds of the measured text drive the vertical centring below. Its top is
            // negative because it lies above the baseline.
            paint.getTextBounds(measureText, 0, measureText.length(), bounds);

            // Texto centrado en el marcador, desplazado 5dp hacia arriba
            float x = bitmap.getWidth() / 2f;
            // The baseline is placed so that the text box is centred and then raised by 5 dp. For
            // example, with a 70 px bitmap, a 20 px text box with top -16 and 5 dp equal to 10 px:
            // (70 - 20) / 2 + 16 - 10 = 31.
            float y = (bitmap.getHeight() - bounds.height()) / 2f - bounds.top - AppUtils.dpToPx(activity, 5);

            Canvas canvas = new Canvas(bitmap);
            canvas.drawText(StringDecryptor.decrypt(-2116439641059151515L), x, y, paint);

            // Each labelled bitmap becomes a map icon descriptor. The variable names link it to
            // the provider type chosen in the loop below.
            BitmapDescriptor defaultIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);

            Canvas canvas2 = new Canvas(bitmap2);

            canvas2.drawText(StringDecryptor.decrypt(-2116439653944053403L), x, y, paint);

            BitmapDescriptor medicalIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap2);

            Canvas canvas3 = new Canvas(bitmap3);

            canvas3.drawText(StringDecryptor.decrypt(-2116439662533987995L), x, y, paint);

            BitmapDescriptor surgicalIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap3);

            Canvas canvas4 = new Canvas(bitmap4);

            canvas4.drawText(StringDecryptor.decrypt(-2116439671123922587L), x, y, paint);

            BitmapDescriptor hospitalIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap4);

            Canvas canvas5 = new Canvas(bitmap5);

            canvas5.drawText(StringDecryptor.decrypt(-2116439679713857179L), x, y, paint);

            BitmapDescriptor clinicalIcon  = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap5);

            Canvas canvas6 = new Canvas(bitmap6);

            canvas6.drawText(StringDecryptor.decrypt(-2116439688303791771L), x, y, paint);

            BitmapDescriptor telephoneIcon  =  com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap6);

            Canvas canvas7 = new Canvas(bitmap7);

            canvas7.drawText(StringDecryptor.decrypt(-2116439696893726363L), x, y, paint);

            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap7);


            // One builder object is shared by every provider in the loop.
            com.androidmapsextensions.MarkerOptions markerOption = new com.androidmapsextensions.MarkerOptions();
            StringDecryptorValue = StringDecryptor.decrypt(-2116439705483660955L);

            StringDecryptorValue = StringDecryptor.decrypt(-2116439726958497435L);

            providers.size();
            for (int y1 = 0; y1 < providers.size(); y1++) {
                // The title joins the loop index, the provider type id and the camel-cased name
                // with separators. For example, the first provider with type 3 gives "0",
                // separator, "3", separator, name.
                String title_ = y1 + StringDecryptor.decrypt(-2116439830037712539L) + providers.get(y1).ProviderTypeId + StringDecryptor.decrypt(-2116439838627647131L) + AppUtils.toCamelCase(providers.get(y1).Name);
                   String completeAddressPost;
                   // This is the same address rule as in onCreate. Here the regex replacement and
                   // the camel-casing are applied in one step.
                   completeAddressPost = StringDecryptor.decrypt(-2116439847217581723L);
                   if (AppUtils.isNotEmpty(providers.get(y1).AddressType) && !providers.get(y1).AddressType.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116439851512549019L))) {
                       completeAddressPost += providers.get(y1).AddressType;
                   }

                   if (AppUtils.isNotEmpty(providers.get(y1).AddressName) && !providers.get(y1).AddressName.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116439872987385499L))) {
                       completeAddressPost += StringDecryptor.decrypt(-2116439894462221979L) + providers.get(y1).AddressName;
                   }

                   if (AppUtils.isNotEmpty(providers.get(y1).Number) && !providers.get(y1).Number.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116439903052156571L))) {
                       completeAddressPost += StringDecryptor.decrypt(-2116439924526993051L) + providers.get(y1).Number;
                   }

                   if (AppUtils.isNotEmpty(providers.get(y1).Floor) && !providers.get(y1).Floor.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116439937411894939L))) {
                       completeAddressPost += StringDecryptor.decrypt(-2116439958886731419L) + providers.get(y1).Floor;
                   }

                   if (AppUtils.isNotEmpty(providers.get(y1).PostalCode) && !providers.get(y1).PostalCode.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116439971771633307L))) {
                       completeAddressPost += StringDecryptor.decrypt(-2116439993246469787L) + providers.get(y1).PostalCode;
                   }
                   if (AppUtils.isNotEmpty(providers.get(y1).City) && !providers.get(y1).City.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116440006131371675L))) {
                       completeAddressPost += StringDecryptor.decrypt(-2116440027606208155L)+ providers.get(y1).City;
                   }
                   completeAddressPost = AppUtils.toCamelCase(completeAddressPost.replaceAll(StringDecryptor.decrypt(-2116440040491110043L), StringDecryptor.decrypt(-2116440057670979227L)));
                try {
                    // El mismo builder se reutiliza para todos los proveedores
                    com.androidmapsextensions.MarkerOptions markerToAdd = null;
                    // Type ids map to icons as follows: 1 default, 4 medical, 3 hospital, 8
                    // surgical, 2 clinical, 9 telephone. Any other id, or a latitude of exactly 0,
                    // leaves markerToAdd null, so no marker is added. The ids are compared for
                    // equality, so at most one branch matches.
                    if (providers.get(y1).ProviderTypeId == 1 && providers.get(y1).Latitude != 0d) {
                        markerOption.position(new LatLng(providers.get(y1).Latitude, providers.get(y1).Longitude));
                        markerOption.title(title_);
                        markerOption.snippet(completeAddressPost);
                        markerOption.icon(defaultIcon);
                        markerToAdd = markerOption;
                    }
                    if (providers.get(y1).ProviderTypeId == 4 && providers.get(y1).Latitude != 0d) {
                        markerOption.position(new LatLng(providers.get(y1).Latitude, providers.get(y1).Longitude));
                        markerOption.title(title_);
                        markerOption.snippet(completeAddressPost);
                        markerOption.icon(medicalIcon);
                        markerToAdd = markerOption;
                    }
                    if (providers.get(y1).ProviderTypeId == 3 && providers.get(y1).Latitude != 0d) {
                        markerOption.position(new LatLng(providers.get(y1).Latitude, providers.get(y1).Longitude));
                        markerOption.title(title_);
                        markerOption.snippet(completeAddressPost);
                        markerOption.icon(hospitalIcon);
                        markerToAdd = markerOption;
                    }
                    if (providers.get(y1).ProviderTypeId == 8 && providers.get(y1).Latitude != 0d) {
                        markerOption.position(new LatLng(providers.get(y1).Latitude, providers.get(y1).Longitude));
                        markerOption.title(title_);
                        markerOption.snippet(completeAddressPost);
                        markerOption.icon(surgicalIcon);
                        markerToAdd = markerOption;
                    }
                    if (providers.get(y1).ProviderTypeId == 2 && providers.get(y1).Latitude != 0d) {
                        markerOption.position(new LatLng(providers.get(y1).Latitude, providers.get(y1).Longitude));
                        markerOption.title(title_);
                        markerOption.snippet(completeAddressPost);
                        markerOption.icon(clinicalIcon);
                        markerToAdd = markerOption;
                    }
                    if (providers.get(y1).ProviderTypeId == 9 && providers.get(y1).Latitude != 0d) {
                        markerOption.position(new LatLng(providers.get(y1).Latitude, providers.get(y1).Longitude));
                        markerOption.title(title_);
                        markerOption.snippet(completeAddressPost);
                        markerOption.icon(telephoneIcon);
                        markerToAdd = markerOption;
                    }

                // Only a provider that matched a type and has a non-zero latitude reaches the map.
                if(markerToAdd != null){
                    map.addMarker(markerToAdd);
                }
                } catch (Exception error) {
                    error.printStackTrace();
                }

            }
            // Clustering is enabled with the icon generator built from the resources, after the
            // markers exist.
            map.setClustering(mapOptions);
        } catch (Exception error) {
            error.printStackTrace();
        }

        try {
            // Each listener gets its own new helper instance bound to this activity, including
            // three separate CitaMapCallbacks objects.
            map.setOnMapLoadedCallback(new MapBoundsFitter(this));

            map.setInfoWindowAdapter(new CitaMapCallbacks(this));
            map.setOnMarkerClickListener(new CitaMapCallbacks(this));
            map.setOnInfoWindowClickListener(new CitaMapCallbacks(this));
            map.setOnCameraChangeListener(new CameraZoomListener(this));

            map.setOnMapClickListener(new ConfimacionLocationListener(this));

            try {
                // Without location permission this throws SecurityException. Catching it here lets
                // the marker collection and the deferred action below still run.
                map.setMyLocationEnabled(true);
            } catch (SecurityException E) {
                E.printStackTrace();
            }

            ArrayList<com.androidmapsextensions.Marker> markers = (ArrayList<com.androidmapsextensions.Marker>) map.getMarkers();
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (com.androidmapsextensions.Marker m : markers) {
                builder.include(m.getPosition());
            }

            // The deferred action, given index 12 and the marker list, runs on the main looper one
            // second later. This gives the map time to finish loading first.
            new Handler().postDelayed(new DeferredAction(this, 12, markers), 1000);

        } catch (Exception error) {
            error.printStackTrace();
        }
    }

}
