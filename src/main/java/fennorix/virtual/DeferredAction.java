/*
 * Runs one of many deferred UI jobs, picked by the int type given at construction and done on the
 * target and argument objects when the Runnable is posted or run. run() switches on type: it fits
 * or zooms a map camera, opens office details for a marker, rotates banner images, shows the
 * outcome of a personal-data request, moves a date pager, or builds the card request screen.
 * Several branches poll: they check a condition on the target and, if it is not yet true, post
 * this same instance again on the Handler held in argument. Each type expects its own target and
 * argument classes, and a mismatched pair fails with ClassCastException when run.
 */
package fennorix.virtual;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.BuscarMedico.ViewActionClickListener;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Home.TarjetasFragment;
import fennorix.virtual.Respuestas.Banner;
import fennorix.virtual.Respuestas.DatosRecibo;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.Motivo;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.RespuestaBasica;
import fennorix.virtual.Respuestas.RespuestaFormatoTarjetas;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Respuestas.TuotempoFechaCitaOnline;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import imaging.ImageProgressListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import types.ListTypeToken;
import app.login.RequestType;
import app.login.SessionManager;
import prefs.PrefsHelper;
import app.network.ApiRequestTask;
import strings.StringDecryptor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * One Runnable class serves every deferred job, so callers must pair the type with a target and
 * argument of the classes that branch casts to.
 */
public final class DeferredAction implements Runnable {

    /**
     * Picks the branch in run(): 0 to 20 have their own cases, and any other value falls to the
     * card-image polling branch.
     */
    public final int type;
    /**
     * The object acted on, cast to a different activity, fragment, view holder or callback class
     * in each branch.
     */
    public final Object target;
    /**
     * Per-branch input: a Handler for the polling branches, a LatLngBounds.Builder for camera
     * fits, a Marker or list of Markers, a list of Banner, a Calendar, or a response object (or
     * null) for the personal-data result.
     */
    public final Object argument;

    /**
     * Takes the target first and the type second, which is not the order of the fields.
     */
    public DeferredAction(Object object, int type, Object object2) {
        this.type = type;
        this.target = object;
        this.argument = object2;
    }

    // Builds the card request screen once the application is ready; otherwise retries later.
    private final void initSolicitudTarjetas() {
        // Here the target must be the card request activity and argument must be the Handler used
        // for the retry path.
        SolicitudTarjetasActivity solicitud = (SolicitudTarjetasActivity) target;
        // Both application flags must be set before the screen is built; until then the whole
        // method is re-posted every 2000 ms on the argument Handler, with no limit on retries.
        if (((MyApplication) solicitud.activity.getApplicationContext()).wasInitialized
                && ((MyApplication) solicitud.activity.getApplicationContext()).inBackground) {
            (solicitud.viewPager = (ViewPagerNoSwipe) solicitud.findViewById(2131297415)).setAlpha(0.0F);
            // The pager starts transparent and fades to full alpha below; swiping is turned off so
            // the pages can only be changed in code.
            solicitud.viewPager.setSwipeEnabled(false);
            androidx.fragment.app.FragmentManager fragmentManager = solicitud.getSupportFragmentManager();
            PagerAdapterPages pagerAdapter = solicitud.pagerAdapter = new PagerAdapterPages(solicitud, fragmentManager, 9);
            solicitud.viewPager.setAdapter(pagerAdapter);
            solicitud.viewPager.animate().alpha(1.0F).setDuration(500L);
            solicitud.viewPager.setOffscreenPageLimit(3);
            // A negative page margin makes pages overlap. With three offscreen pages kept and
            // child clipping off, the neighbouring cards can show past the edges of the current
            // one.
            solicitud.viewPager.setPageMargin(AppUtils.dpToPx(solicitud.activity, -50.0F));
            solicitud.viewPager.setClipChildren(false);
            solicitud.viewPager.setPageTransformer(true, new transformers.PagerTransformer(16));
            View formView = (ScrollView) solicitud.findViewById(2131297508);
            // The form starts transparent and GONE; it is made visible and faded in again once the
            // card list has been rebuilt.
            formView.setAlpha(0.0F);
            formView.setVisibility(8);
            formView.animate().alpha(1.0F).setDuration(500L);
            new Handler().postDelayed(new DeferredActionRunnable(16, solicitud), 2000L);
            solicitud.findViewById(2131296403);
            solicitud.findViewById(2131297510);
            solicitud.datosUsuario = User.getInstance().usuario;
            solicitud.pendientes = AppUtils.getPolizasVisibilidad();
            // The string extra read here is the product code that cards are compared against when
            // the list is filtered below.
            solicitud.provinciaCodigo = solicitud.getIntent().getStringExtra(StringDecryptor.decrypt(-2115612782545260187L));
            solicitud.getIntent().getIntExtra(StringDecryptor.decrypt(-2115612816904998555L), 0);
            solicitud.etiqueta = solicitud.getIntent().getStringExtra(StringDecryptor.decrypt(-2116679759795768987L));
            StringDecryptor.decrypt(-2115612924279180955L);
            ((ImageView) solicitud.findViewById(2131297178)).setOnClickListener(new CardRequestClickListener(solicitud, 2));
            (solicitud.progressBar = (ProgressBar) solicitud.findViewById(2131297456)).setVisibility(8);
            // This is first set to the full user list, so the exception fallback below leaves the
            // same value if the rebuild fails part way.
            solicitud.tarjetas = User.getInstance().listatarjetas;
            try {
                ArrayList lista = User.getInstance().listatarjetas;
                solicitud.tarjetas = new ArrayList<>();
                // When isNotEmpty reports false for etiqueta, this first pass puts the cards whose
                // producto equals the extra first, whatever their codproducto.
                if (!AppUtils.isNotEmpty(solicitud.etiqueta)) {
                    for (int index = 0; index < lista.size(); index++) {
                        if (((Tarjeta) lista.get(index)).datosExtraTarjeta.producto.contentEquals(solicitud.provinciaCodigo)) {
                            solicitud.tarjetas.add((Tarjeta) lista.get(index));
                        }
                    }
                }
                // The second pass appends the rest. With no etiqueta, it adds cards of another
                // product whose codproducto starts with '1'. With an etiqueta, it adds only '1'
                // cards whose NUMERO_TARJETA + COD_TIPO_PLASTICO equals it. Example with no
                // etiqueta and extra "A", cards [B/"1x", A/"2x", C/"3x"] give [A/"2x", B/"1x"].
                for (int index = 0; index < lista.size(); index++) {
                    if (!AppUtils.isNotEmpty(solicitud.etiqueta)) {
                        if (!((Tarjeta) lista.get(index)).datosExtraTarjeta.producto.contentEquals(solicitud.provinciaCodigo)
                                && ((Tarjeta) lista.get(index)).datosExtraTarjeta.codproducto.charAt(0) == '1') {
                            solicitud.tarjetas.add((Tarjeta) lista.get(index));
                        }
                    } else {
                        String cardKey = ((Tarjeta) lista.get(index)).NUMERO_TARJETA
                                + ((Tarjeta) lista.get(index)).COD_TIPO_PLASTICO;
                        StringDecryptor.decrypt(-2115614277193879195L);
                        StringDecryptor.decrypt(-2115614363093225115L);
                        if (((Tarjeta) lista.get(index)).datosExtraTarjeta.codproducto.charAt(0) == '1'
                                && cardKey.contentEquals(solicitud.etiqueta)) {
                            solicitud.tarjetas.add((Tarjeta) lista.get(index));
                        }
                    }
                }
            } catch (Exception e) {
                // A null list, a null field or an empty codproducto (charAt(0) then throws) lands
                // here, and the unfiltered user list is restored.
                e.printStackTrace();
                solicitud.tarjetas = User.getInstance().listatarjetas;
            }
            AppUtils.loadTarjetas(solicitud.activity);
            solicitud.viewPager.setClickable(false);
            // The pager adapter was created before the list was rebuilt, so it has to be told the
            // data changed.
            solicitud.pagerAdapter.notifyDataSetChanged();
            solicitud.viewPager.setClickable(true);
            View formLayout = (ScrollView) solicitud.findViewById(2131297508);
            formLayout.setVisibility(0);
            formLayout.animate().alpha(1.0F).setDuration(500L);
            formLayout.setEnabled(true);
            StringDecryptor.decrypt(-2115613061718134427L);
            solicitud.tarjetas.size();
            // The first card's NRO_POLIZA is appended to the preference key; with no card the
            // default value is used and no policy is matched below.
            String provincia = solicitud.tarjetas.isEmpty() ? StringDecryptor.decrypt(-2115615303691062939L)
                    : AppUtils.getPrefs(solicitud.activity)
                    .getString(StringDecryptor.decrypt(-2115615230676618907L) + ((Tarjeta) solicitud.tarjetas.get(0)).NRO_POLIZA,
                    StringDecryptor.decrypt(-2115615303691062939L));
            // The address text is hidden here and passed to the response dispatcher of the address
            // request below.
            View addressText = (TextView) solicitud.findViewById(2131297626);
            addressText.setVisibility(8);
            // A stored value for the first card's policy is shown at once, camel-cased, and its
            // spinner is hidden; the address request below still runs when a matching policy
            // exists.
            if (AppUtils.isNotEmpty(provincia)) {
                ((TextView) solicitud.findViewById(2131297741)).setText(AppUtils.toCamelCase(provincia));
                ((ProgressBar) solicitud.findViewById(2131297451)).setVisibility(8);
            }
            // A fresh UUID per screen build, sent as one of the address request parameters.
            String requestId = UUID.randomUUID().toString();
            int polizaIndex = -1;
            // The loop is skipped when there are no cards, which keeps get(0) in range. It has no
            // break, so the last matching policy wins.
            for (int index = 0; !solicitud.tarjetas.isEmpty() && index < solicitud.pendientes.size(); index++) {
                StringDecryptor.decrypt(-2115615307986030235L);
                StringDecryptor.decrypt(-2115615509849493147L);
                // Both numbers are compared as longs, so values that differ only in leading zeros
                // match, e.g. "000123" and "123".
                if (Long.parseLong(((Tarjeta) solicitud.tarjetas.get(0)).NRO_POLIZA)
                        == Long.parseLong(((PolizaVisibilidad) solicitud.pendientes.get(index)).poliza.POLIZA)) {
                    polizaIndex = index;
                }
            }
            StringDecryptor.decrypt(-2115615668763283099L);
            // The address request is sent only when one of the visible policies matches the first
            // card's policy number.
            if (polizaIndex != -1) {
                SessionManager sessionManager = SessionManager.getInstance(solicitud.activity);
                SolicitudTarjetasActivity requestActivity = solicitud.activity;
                String collectiveNumber = ((PolizaVisibilidad) solicitud.pendientes.get(polizaIndex)).poliza.COLECTIVO;
                String polizaNumber = ((PolizaVisibilidad) solicitud.pendientes.get(polizaIndex)).poliza.POLIZA;
                String orderNumber = ((PolizaVisibilidad) solicitud.pendientes.get(polizaIndex)).poliza.ORDEN;
                String formattedBirthDate = AppUtils.datePart(((PolizaVisibilidad) solicitud.pendientes.get(polizaIndex)).poliza.FEC_NACIMIENTO);
                String documentNumber = ((PolizaVisibilidad) solicitud.pendientes.get(polizaIndex)).poliza.NIF;
                String documentTypeRaw = ((PolizaVisibilidad) solicitud.pendientes.get(polizaIndex)).poliza.TIPO_DOCUMENTO;
                // The value kept when the raw document type belongs to none of the three groups
                // checked below.
                String documentTypeFinal = StringDecryptor.decrypt(-2115643766439333531L);
                // Map the document type of the policy to the code expected by the request
                if (!documentTypeRaw.contentEquals(StringDecryptor.decrypt(-2115643770734300827L))
                        && !documentTypeRaw.contentEquals(StringDecryptor.decrypt(-2115643779324235419L))
                        && !documentTypeRaw.contentEquals(StringDecryptor.decrypt(-2115643796504104603L))) {
                    // The groups are tried in order: the first three raw codes give one value,
                    // then four more give a second, then a final pair gives a third.
                    if (!documentTypeRaw.contentEquals(StringDecryptor.decrypt(-2115643822273908379L))
                            && !documentTypeRaw.contentEquals(StringDecryptor.decrypt(-2115643830863842971L))
                            && !documentTypeRaw.contentEquals(StringDecryptor.decrypt(-2115643873813515931L))
                            && !documentTypeRaw.contentEquals(StringDecryptor.decrypt(-2115643890993385115L))) {
                        if (documentTypeRaw.contentEquals(StringDecryptor.decrypt(-2115643981187698331L))
                                || documentTypeRaw.contentEquals(StringDecryptor.decrypt(-2115643998367567515L))) {
                            documentTypeFinal = StringDecryptor.decrypt(-2115644006957502107L);
                        }
                    } else {
                        documentTypeFinal = StringDecryptor.decrypt(-2115643972597763739L);
                    }
                } else {
                    documentTypeFinal = StringDecryptor.decrypt(-2115643813683973787L);
                }
                // LinkedHashMap keeps the parameters in the order they are put when iterated.
                LinkedHashMap requestParams = new LinkedHashMap<>();
                requestParams.put(StringDecryptor.decrypt(-2115727840424152731L), collectiveNumber);
                requestParams.put(StringDecryptor.decrypt(-2115727883373825691L), polizaNumber);
                requestParams.put(StringDecryptor.decrypt(-2115727913438596763L), orderNumber);
                requestParams.put(StringDecryptor.decrypt(-2115727939208400539L), formattedBirthDate);
                requestParams.put(StringDecryptor.decrypt(-2115727999337942683L), documentNumber);
                requestParams.put(StringDecryptor.decrypt(-2115728016517811867L), documentTypeFinal);
                requestParams.put(StringDecryptor.decrypt(-2115728076647354011L), requestId);
                RequestType requestType = RequestType.OBTENER_DIRECCION;
                ResponseDispatcher responseDispatcher = new ResponseDispatcher(solicitud, 4, addressText);
                // The request runs through the session manager; its result is handled by the
                // dispatcher built with selector 4 and the hidden address view.
                sessionManager.dispatch(new ApiRequestTask(requestActivity, requestParams, requestType, responseDispatcher, 0));
            }
            // The flipper fades between the reason list and the form panels that the listeners
            // below switch to.
            ViewFlipper flipper = (ViewFlipper) solicitud.findViewById(2131296271);
            flipper.setInAnimation(solicitud, android.R.anim.fade_in);
            flipper.setOutAnimation(solicitud, android.R.anim.fade_out);
            TextView headerView = (TextView) solicitud.findViewById(2131297697);
            TextView addressOption = (TextView) solicitud.findViewById(2131297626);
            TextView otherOption = (TextView) solicitud.findViewById(2131297635);
            EditText firstInput = (EditText) solicitud.findViewById(2131297068);
            EditText secondInput = (EditText) solicitud.findViewById(2131297012);
            TextInputLayout secondInputLayout = (TextInputLayout) solicitud.findViewById(2131297239);
            TextInputLayout firstInputLayout = (TextInputLayout) solicitud.findViewById(2131297246);
            EditText thirdInput = (EditText) solicitud.findViewById(2131297052);
            EditText fourthInput = (EditText) solicitud.findViewById(2131297047);
            SolicitudTarjetasActivity prefsContext = solicitud.activity;
            List motivos;
            try {
                // The reasons are cached in preferences as JSON and parsed by Gson into a list of
                // Motivo. A missing value gives a null list, not an empty one.
                String motivosJson = AppUtils.getPrefs(prefsContext)
                        .getString(StringDecryptor.decrypt(-2115636606728851099L), StringDecryptor.decrypt(-2115636817182248603L));
                StringDecryptor.decrypt(-2115636821477215899L);
                if (AppUtils.isNotEmpty(motivosJson)) {
                    motivos = (List) new Gson().fromJson(motivosJson, ListTypeToken.of(Motivo.class).type);
                } else {
                    motivos = null;
                }
            } catch (Exception e) {
                // When parsing fails, the stored value is overwritten through PrefsHelper, so a
                // bad entry does not fail again on the next build, and no reasons are shown.
                e.printStackTrace();
                PrefsHelper.putString(-2115636988980940443L, AppUtils.getPrefs(prefsContext).edit(), StringDecryptor.decrypt(-2115636933146365595L));
                motivos = null;
            }
            solicitud.motivos = motivos;
            // The reason list and the listeners for the two option views are set up only when at
            // least one reason exists. Otherwise those views keep no click handlers from here.
            if (motivos != null && motivos.size() > 0) {
                StringDecryptor.decrypt(-2115613151912447643L);
                (solicitud.linearLayout = (LinearLayout) solicitud.findViewById(2131296434)).setVisibility(8);
                ListView motivosList = (ListView) solicitud.findViewById(2131297298);
                motivosList.setAdapter(new ViewTypeAdapter(solicitud));
                StringDecryptor.decrypt(-2115613203452055195L);
                motivosList.setOnItemClickListener(new ReasonSelectionListener(solicitud, motivosList, flipper, headerView, addressOption, otherOption));
                StringDecryptor.decrypt(-2115613379545714331L);
                ViewGroup.LayoutParams layoutParams = motivosList.getLayoutParams();
                // The list is made tall enough for every row so it does not scroll inside the
                // ScrollView: 4 reasons give a height of 4 × dpToPx(60).
                int rowHeight = AppUtils.dpToPx(solicitud.activity, 60.0F);
                layoutParams.height = solicitud.motivos.size() * rowHeight;
                layoutParams.width = AppUtils.getScreenWidth(solicitud.activity);
                motivosList.setLayoutParams(layoutParams);
                StringDecryptor.decrypt(-2115613607178981019L);
                (solicitud.loadingLayout = (RelativeLayout) solicitud.findViewById(2131296496)).setVisibility(8);
                solicitud.loadingLayout.setOnClickListener(new ViewActionClickListener(solicitud, motivosList, flipper, headerView, addressOption));
                StringDecryptor.decrypt(-2115613843402182299L);
                // The address option's listener gets all four inputs and both layouts, so it can
                // show or reset the form fields when the flipper changes panel.
                addressOption.setOnClickListener(new ToggleFormClickListener(solicitud, flipper, headerView, firstInput, secondInput, thirdInput, fourthInput, secondInputLayout, firstInputLayout));
                StringDecryptor.decrypt(-2115614040970677915L);
                otherOption.setOnClickListener(new MultiActionClickListener(solicitud, flipper, headerView, 8));
            }
            ((TextView) solicitud.findViewById(2131296848)).setOnClickListener(new CardRequestClickListener(solicitud, 3));
            (solicitud.titleView = (TextView) solicitud.findViewById(2131296847)).setVisibility(0);
            solicitud.titleView.setOnClickListener(new CardRequestClickListener(solicitud, 0));
            solicitud.poblaciones = AppUtils.loadLugares(solicitud.activity);
            (solicitud.errorLayout = (RelativeLayout) solicitud.findViewById(2131296563)).setVisibility(8);
            solicitud.errorLayout.setOnClickListener(new CardRequestClickListener(solicitud, 1));
            // The first two inputs are validated as text changes, with modes 0 and 1 that feed
            // their TextInputLayouts. The second is also checked when it loses focus. The last two
            // only toggle visibility through their own watcher modes.
            secondInput.addTextChangedListener(new ValidationTextWatcher(solicitud, secondInput, secondInputLayout, 0));
            secondInput.setOnFocusChangeListener(new FocusValidationListener(solicitud, secondInput, secondInputLayout));
            firstInput.addTextChangedListener(new ValidationTextWatcher(solicitud, firstInput, firstInputLayout, 1));
            thirdInput.addTextChangedListener(new VisibilityTextWatcher(solicitud, 0));
            fourthInput.addTextChangedListener(new VisibilityTextWatcher(solicitud, 1));
            // Schedules selector 15 of the companion runnable with this action one second after
            // the screen is built.
            new Handler().postDelayed(new DeferredActionRunnable(15, this), 1000L);
        } else {
            ((Handler) argument).postDelayed(this, 2000L);
        }
    }

    /**
     * The banner card's banner on show (the banner rotation, argument the list of Banner): the one
     * before the holder's index, which moves on after each load.
     */
    public final Banner shownBanner() {
        List list = (List) argument;
        // The position moves on after each load (see type 5), so one step back gives the banner
        // just loaded. Adding size keeps the dividend non-negative: with 3 banners, position 0
        // gives 2 and position 2 gives 1. An empty list divides by zero and throws
        // ArithmeticException.
        return (Banner) list.get((((ThumbnailViewHolder) target).adapter.bannerPosition + list.size() - 1) % list.size());
    }

    // Dispatches the deferred work selected by type.
    @Override
    public final void run() {
        switch (this.type) {
            // Shows the details of the office stored as the marker's data object.
            case 0:
                ((MapReadyListener) target).runnable.activity.showOficinaDetails((OficinasActualizacion) ((com.androidmapsextensions.Marker) argument).getData());
                return;
            case 1:
                {
                    // LatLngBounds.Builder.build() throws IllegalStateException when no point was
                    // included. The camera then animates to fit the bounds with 50 dp of padding,
                    // the same as in types 2, 3, 7 and 8.
                    LatLngBounds bounds = ((LatLngBounds.Builder) argument).build();
                    CitaDetalleActivity activity = ((CitaDetalleMapCallback) target).activity;
                    com.androidmapsextensions.GoogleMap map = activity.map;
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.dpToPx(activity.activity, 50.0F));
                    map.animateCamera(cameraUpdate);
                    return;
                }
            case 2:
                {
                    LatLngBounds bounds = ((LatLngBounds.Builder) argument).build();
                    ConfimacionCitaOnlineActivity activity = ((MapBoundsFitter) target).activity;
                    com.androidmapsextensions.GoogleMap map = activity.map;
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.dpToPx(activity.activity, 50.0F));
                    map.animateCamera(cameraUpdate);
                    return;
                }
            case 3:
                {
                    LatLngBounds bounds = ((LatLngBounds.Builder) argument).build();
                    InfoMedico2Activity activity = ((MarkerBoundsCallback) target).activity;
                    com.androidmapsextensions.GoogleMap map = activity.map;
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.dpToPx(activity.activity, 50.0F));
                    map.animateCamera(cameraUpdate);
                    return;
                }
            case 4:
                {
                    StringDecryptor.decrypt(-2115568991058710171L);
                    // Polls once a second until the completed call count equals the total. Then
                    // the document lists are published to the User singleton and a preference flag
                    // is set, but only when documents were found.
                    PerfilActivity perfilActivity = (PerfilActivity) target;
                    StringDecryptor.decrypt(-2115569068368121499L);
                    if (perfilActivity.cuenta_llamadas == perfilActivity.total_llamadas) {
                        try {
                            if (perfilActivity.listadocumentos.size() > 0) {
                                StringDecryptor.decrypt(-2115569154267467419L);
                                User.getInstance().listadocumentos = perfilActivity.listadocumentos;
                                User.getInstance().listapolizasdocumentos = perfilActivity.listapolizasdocumentos;
                                SharedPreferences.Editor documentEditor = AppUtils.getPrefs(perfilActivity.contexto).edit();
                                documentEditor.putBoolean(StringDecryptor.decrypt(-2115569231576878747L), true);
                                documentEditor.apply();
                            } else {
                                StringDecryptor.decrypt(-2115569330361126555L);
                            }
                            // Runs for an empty document list too, so the count shown is refreshed
                            // in both cases. Any exception is only printed, and the polling does
                            // not restart.
                            perfilActivity.updateDocumentCount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ((Handler) argument).postDelayed(this, 1000L);
                    }
                    return;
                }
            case 5:
                {
                    // Banner rotation. Each run loads the banner at the adapter's current position
                    // into the holder's image, moves the position on, and posts itself again after
                    // the adapter's delay.
                    List list = (List) argument;
                    ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) target;
                    try {
                        StringDecryptor.decrypt(-2116135845137403547L);
                        ImageLoader imageLoader = ImageLoader.getInstance();
                        // The loader is initialised on every run, with a configuration built from
                        // the adapter's context.
                        imageLoader.init(new ImageLoaderConfiguration.Builder(thumbnailViewHolder.adapter.context).build());
                        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
                        // Images are kept in memory only, not on disk, and the view is cleared
                        // before each load so the old banner does not stay while the new one
                        // downloads.
                        optionsBuilder.cacheInMemory(true);
                        optionsBuilder.cacheOnDisk(false);
                        optionsBuilder.resetViewBeforeLoading(true);
                        DisplayImageOptions options = optionsBuilder.build();
                        String downloadUrl = ((Banner) list.get(thumbnailViewHolder.adapter.bannerPosition)).Src;
                        ImageView imageView = thumbnailViewHolder.imageView;
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(0, this);
                        ImageProgressListener progressListener = new ImageProgressListener(15);
                        ImageViewAware imageAware;
                        if (imageView == null) {
                            throw new IllegalArgumentException("view must not be null");
                        }
                        imageAware = new ImageViewAware(imageView, true);
                        // The load completes asynchronously. A failure while starting it is only
                        // printed, so the rotation still moves on.
                        imageLoader.displayImage(downloadUrl, imageAware, options, callbackDispatcher, progressListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The click listener is replaced on each cycle so it refers to this action,
                    // whose shownBanner() gives the banner now displayed.
                    thumbnailViewHolder.imageView.setOnClickListener(new ClickDispatcher(3, this));
                    HomeCardsAdapter adapter = thumbnailViewHolder.adapter;
                    // Wraps to the first banner after the last: with 3 banners, position 2 becomes
                    // 0.
                    if (++adapter.bannerPosition > list.size() - 1) {
                        adapter.bannerPosition = 0;
                    }
                    // The rotation stops once the activity is finishing; a single banner is loaded
                    // once and never re-posted.
                    if (!((Activity) adapter.context).isFinishing() && list.size() > 1) {
                        adapter.refreshHandler.postDelayed(this, adapter.bannerDelay);
                    }
                    return;
                }
            case 6:
                {
                    StringDecryptor.decrypt(-2116139504449539739L);
                    // Reaches the home activity through the click handler's view holder and its
                    // adapter host. Until that activity is ready, this is retried every second,
                    // and then the card named by the handler's payload is selected.
                    ClickHandler clickHandler = (ClickHandler) target;
                    Context context = ((HomeCardsAdapter) ((ImageViewHolder3) clickHandler.target).adapter.host).context;
                    if (((HomeActivity) context).ready) {
                        ((HomeActivity) context).selectCard((String) clickHandler.payload);
                    } else {
                        ((Handler) argument).postDelayed(this, 1000L);
                    }
                    return;
                }
            case 7:
                {
                    LatLngBounds bounds = ((LatLngBounds.Builder) argument).build();
                    CentrosActivity activity = (CentrosActivity) target;
                    com.androidmapsextensions.GoogleMap map = activity.map;
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.dpToPx(activity.activity, 50.0F));
                    map.animateCamera(cameraUpdate);
                    return;
                }
            case 8:
                {
                    LatLngBounds bounds = ((LatLngBounds.Builder) argument).build();
                    CentrosActivity centrosActivity = ((CentrosMapHandler) target).centrosActivity;
                    com.androidmapsextensions.GoogleMap map = centrosActivity.map;
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.dpToPx(centrosActivity.activity, 50.0F));
                    map.animateCamera(cameraUpdate);
                    return;
                }
            case 9:
                ((MapReadyRunnable) target).activity.showOficinaDetails((OficinasActualizacion) ((com.androidmapsextensions.Marker) argument).getData());
                return;
            case 10:
                {
                    // Zooms to level 17 on the first marker of the list. An empty list throws
                    // IndexOutOfBoundsException, which only types 11, 12 and 17 catch.
                    com.androidmapsextensions.GoogleMap map = ((CitaMapReadyListener) target).activity.map;
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(((com.androidmapsextensions.Marker) ((List) argument).get(0)).getPosition(), 17.0F);
                    map.animateCamera(cameraUpdate);
                    return;
                }
            case 11:
                try {
                    com.androidmapsextensions.GoogleMap map = ((CitaDetalleActivity) target).map;
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(((com.androidmapsextensions.Marker) ((List) argument).get(0)).getPosition(), 17.0F);
                    map.animateCamera(cameraUpdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 12:
                {
                    ConfimacionCitaOnlineActivity confimacionCitaOnlineActivity = (ConfimacionCitaOnlineActivity) target;
                    try {
                        com.androidmapsextensions.GoogleMap map = confimacionCitaOnlineActivity.map;
                        // After zooming, the info window of the map's first marker is opened, and
                        // a follow-up with selector 19 is posted 1.5 s later.
                        com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(((com.androidmapsextensions.Marker) ((List) argument).get(0)).getPosition(), 17.0F);
                        map.animateCamera(cameraUpdate);
                        ((com.androidmapsextensions.Marker) confimacionCitaOnlineActivity.map.getMarkers().get(0))
                                .showInfoWindow();
                        new Handler().postDelayed(new UiActionRunnable(19, this), 1500L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 13:
                {
                    com.androidmapsextensions.GoogleMap map = ((CitaMapCallbacks) target).activity.map;
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(((com.androidmapsextensions.Marker) ((List) argument).get(0)).getPosition(), 17.0F);
                    map.animateCamera(cameraUpdate);
                    return;
                }
            case 14:
                {
                    StringDecryptor.decrypt(-2116447273216036507L);
                    // Polls every two seconds until the pending count equals the request index,
                    // then settles the receipt screen once.
                    ConsultaReciboActivity activity = (ConsultaReciboActivity) target;
                    StringDecryptor.decrypt(-2116447376295251611L);
                    if (activity.pendingCount == activity.requestIndex) {
                        StringDecryptor.decrypt(-2116447505144270491L);
                        // For each receipt product code, removes the first visible product with
                        // that code and then breaks. The break allows one removal per code and
                        // avoids reading past an index that the removal shifted.
                        for (int codeIndex = 0; codeIndex < activity.listaRecibos.size(); codeIndex++) {
                            for (int productIndex = 0; productIndex < activity.productosVisibles.size(); productIndex++) {
                                if (((Producto) activity.productosVisibles.get(productIndex)).COD_PRODUCTO
                                        .contentEquals((CharSequence) activity.listaRecibos.get(codeIndex))) {
                                    StringDecryptor.decrypt(-2116447595338583707L);
                                    activity.productosVisibles.remove(productIndex);
                                    break;
                                }
                            }
                        }
                        DatosRecibo recibo = null;
                        // Looks for the first individual receipt with the same unique code as the
                        // current one and records it in the user's consulted list. The list is
                        // created when null, and a receipt it already contains (by equals) is not
                        // added again.
                        for (int index = 0; index < activity.listaRecibosIndividuales.size(); index++) {
                            if (!activity.recibo.COD_RECIBO_UNICO.contentEquals(((DatosRecibo) activity.listaRecibosIndividuales.get(index)).COD_RECIBO_UNICO)) {
                                continue;
                            }
                            recibo = (DatosRecibo) activity.listaRecibosIndividuales.get(index);
                            if (recibo != null) {
                                User user = User.getInstance();
                                if (user.listarecibosconsultados == null) {
                                    user.listarecibosconsultados = new ArrayList<>();
                                }
                                if (!user.listarecibosconsultados.contains(recibo)) {
                                    user.listarecibosconsultados.add(recibo);
                                }
                            }
                            break;
                        }
                        // The current receipt is swapped for the matched entry and the views are
                        // rebound; with no match the old receipt stays. The loading dialog is
                        // dismissed in both cases.
                        if (recibo != null) {
                            activity.recibo = recibo;
                            activity.bindReceiptViews();
                        }
                        activity.loadingDialog.dismiss();
                        return;
                    }
                    ((Handler) argument).postDelayed(this, 2000L);
                    return;
                }
            case 15:
                {
                    DatosPersonalesFragment fragment = (DatosPersonalesFragment) target;
                    // Runs when the personal-data change request returns: the spinner is hidden
                    // and the send control is enabled again before any dialog is shown.
                    fragment.progressBar.setVisibility(8);
                    View sendLayout = fragment.sendLayout;
                    if (sendLayout != null) {
                        sendLayout.setEnabled(true);
                        fragment.sendLayout.setAlpha(1.0F);
                    }
                    try {
                        // A null argument or one of another type takes the error path. A response
                        // whose Result equals the fixed success value shows a success dialog and
                        // dismisses the fragment. Any other result shows the server message, with
                        // its first segment stripped, or a generic text.
                        if (argument != null && argument instanceof RespuestaBasica) {
                            RespuestaBasica respuesta = (RespuestaBasica) argument;
                            if (respuesta.Result.contentEquals(StringDecryptor.decrypt(-2116483496970210971L))) {
                                // The success text comes from cached labels, then from freshly
                                // loaded labels, then from a string resource when neither gives a
                                // non-empty text.
                                LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(fragment.activity);
                                if (etiquetas == null) {
                                    etiquetas = AppUtils.loadEtiquetas(fragment.activity);
                                }
                                if (etiquetas != null && AppUtils.isNotEmpty(etiquetas.idText_CambioDatosExito)) {
                                    AppUtils2.createInfoDialog(StringDecryptor.decrypt(-2116483505560145563L),
                                            etiquetas.idText_CambioDatosExito, fragment.activity);
                                } else {
                                    AppUtils2.createInfoDialog(StringDecryptor.decrypt(-2116483509855112859L), fragment.getString(2131820860),
                                            fragment.activity);
                                }
                                fragment.dismiss();
                            } else if (AppUtils.isNotEmpty(respuesta.Message)) {
                                AppUtils2.createInfoDialog(fragment.getString(2131820862), AppUtils.stripFirstSegment(respuesta.Message),
                                        fragment.activity);
                            } else {
                                AppUtils2.createInfoDialog(fragment.getString(2131820862), fragment.getString(2131820859), fragment.activity);
                            }
                        } else {
                            // A network type of 0 picks one error message and any other value
                            // picks another; the catch below shows the same dialogs when building
                            // them fails.
                            if (AppUtils.getNetworkType(fragment.activity) == 0) {
                                AppUtils2.createInfoDialog(fragment.getString(2131821400), fragment.getString(2131821270), fragment.activity);
                            } else {
                                AppUtils2.createInfoDialog(fragment.getString(2131821400), fragment.getString(2131821269), fragment.activity);
                            }
                            new HashMap<>().put(StringDecryptor.decrypt(-2116483514150080155L), fragment.getString(2131821269));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (AppUtils.getNetworkType(fragment.activity) == 0) {
                            AppUtils2.createInfoDialog(fragment.getString(2131821400), fragment.getString(2131821270), fragment.activity);
                        } else {
                            AppUtils2.createInfoDialog(fragment.getString(2131821400), fragment.getString(2131821269), fragment.activity);
                        }
                        new HashMap<>().put(StringDecryptor.decrypt(-2116483539919883931L), fragment.getString(2131821269));
                    }
                    return;
                }
            case 16:
                {
                    com.androidmapsextensions.GoogleMap map = ((InfoMedicoMapCallback) target).activity.map;
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(((com.androidmapsextensions.Marker) ((List) argument).get(0)).getPosition(), 17.0F);
                    map.animateCamera(cameraUpdate);
                    return;
                }
            case 17:
                try {
                    com.androidmapsextensions.GoogleMap map = ((InfoMedico2Activity) target).map;
                    com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(((com.androidmapsextensions.Marker) ((List) argument).get(0)).getPosition(), 17.0F);
                    map.animateCamera(cameraUpdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 18:
                {
                    OnlineAppointmentFragment appointmentFragment = (OnlineAppointmentFragment) target;
                    // The date pages are always rebuilt from the Calendar. The jump below happens
                    // only while isEnabled is set.
                    appointmentFragment.populateDatePages((Calendar) argument);
                    if (appointmentFragment.isEnabled) {
                        StringDecryptor.decrypt(-2116641697795591835L);
                        if (appointmentFragment.dateKeys != null) {
                            // Finds the page whose date key equals the start date of the first
                            // available slot, shows that page's slot list, and clears isEnabled so
                            // later runs do not jump again. An error on one key, such as an empty
                            // slot list, is printed and the scan goes on.
                            for (int index = 0; index < appointmentFragment.dateKeys.size(); index++) {
                                try {
                                    if (((String) appointmentFragment.dateKeys.get(index))
                                            .contentEquals(((TuotempoFechaCitaOnline) appointmentFragment.availableSlots.get(0)).start_date)) {
                                        StringDecryptor.decrypt(-2116641770810035867L);
                                        appointmentFragment.datePager.setCurrentItem(index, true);
                                        appointmentFragment.messageView.setVisibility(8);
                                        appointmentFragment.slotList.setVisibility(0);
                                        appointmentFragment.refreshSlotList();
                                        appointmentFragment.isEnabled = false;
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // With no date keys, the no-results layout is hidden and nothing else
                            // changes.
                            appointmentFragment.noResultsLayout.setVisibility(8);
                        }
                    }
                    return;
                }
            case 19:
                {
                    CitaResumenFragment resumenFragment = (CitaResumenFragment) target;
                    try {
                        // Until the info fragment's pending list exists, this is re-posted every
                        // 500 ms while the incremented currentPage stays below 100, so the wait is
                        // bounded. Once the list exists, the pager fades in over 200 ms.
                        if (resumenFragment.infoFragment.pendingList != null) {
                            resumenFragment.viewPager.animate().alpha(1.0F).setDuration(200L);
                            StringDecryptor.decrypt(-2115609471125474971L);
                        } else {
                            StringDecryptor.decrypt(-2115609926392008347L);
                            if (++resumenFragment.currentPage < 100) {
                                ((Handler) argument).postDelayed(this, 500L);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 20:
                initSolicitudTarjetas();
                return;
            default:
                {
                    // Default branch, which covers type 21 and any type not listed. It polls every
                    // two seconds until the request counters match and every card's plastic-type
                    // image exists in the external cache.
                    TarjetasActivity tarjetasActivity = (TarjetasActivity) target;
                    boolean allCached = true;
                    try {
                        for (int index = 0; index < tarjetasActivity.tarjetas.size(); index++) {
                            // The path is the external cache dir, a fixed prefix, the trimmed
                            // COD_TIPO_PLASTICO and a fixed suffix. An empty card list counts as
                            // fully cached.
                            String imagePath = tarjetasActivity.activity.getExternalCacheDir().getAbsolutePath()
                                    + StringDecryptor.decrypt(-2115618632290717339L)
                                    + ((Tarjeta) tarjetasActivity.tarjetas.get(index)).COD_TIPO_PLASTICO.trim()
                                    + StringDecryptor.decrypt(-2115618683830324891L);
                            if (!new File(imagePath).exists()) {
                                allCached = false;
                            }
                        }
                        if (tarjetasActivity.pendingRequests == tarjetasActivity.loadedCount && allCached) {
                            // When no saved card formats load, formats are fetched and saved, but
                            // only if they hold at least one type.
                            if (AppUtils.loadTarjetas(tarjetasActivity.activity) == null) {
                                RespuestaFormatoTarjetas formatos = AppUtils.loadTarjetasFormat();
                                if (formatos != null && formatos.types.size() > 0) {
                                    StringDecryptor.decrypt(-2115618705305161371L);
                                    AppUtils.saveTarjetas(tarjetasActivity.activity, formatos);
                                }
                            }
                            ArrayList tarjetas = tarjetasActivity.tarjetas;
                            if (tarjetas != null && tarjetas.size() > 0) {
                                AppUtils.setListaTarjetas(tarjetasActivity.tarjetas);
                            }
                            try {
                                // The fragment takes its cards from the User singleton, which was
                                // just set when the activity's list was non-empty. A null list
                                // shows the empty message; otherwise the list is filtered before
                                // the current page is bound.
                                tarjetasActivity.listFragment.tarjetas = User.getInstance().listatarjetas;
                                TarjetasFragment fragment = tarjetasActivity.listFragment;
                                if (fragment.tarjetas == null) {
                                    ((TextView) fragment.rootView.findViewById(2131297894)).setVisibility(0);
                                    tarjetasActivity.listFragment.rootView.findViewById(2131296569).setAlpha(1.0F);
                                } else {
                                    fragment.filterTarjetas();
                                }
                                TarjetasFragment currentFragment = tarjetasActivity.listFragment;
                                currentFragment.bindTarjeta(currentFragment.viewPager.getCurrentItem());
                                tarjetasActivity.listFragment.viewPager.getAdapter().notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // After a successful pass, a follow-up with selector 21 is posted
                            // after two seconds and a completion flag is written to preferences.
                            new Handler().postDelayed(new DeferredActionRunnable(21, this), 2000L);
                            SharedPreferences.Editor cardEditor = AppUtils.getPrefs(tarjetasActivity.activity).edit();
                            cardEditor.putBoolean(StringDecryptor.decrypt(-2115618816974311067L), true);
                            cardEditor.apply();
                        } else {
                            ((Handler) argument).postDelayed(this, 2000L);
                        }
                    } catch (Exception e) {
                        // An exception here, including getExternalCacheDir() returning null when
                        // shared storage is unavailable, is printed and ends the polling, because
                        // nothing is posted again.
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
