/*
 * Shows the user's cards in a swipeable pager, with a bottom sheet that holds the details of one
 * card. onCreateView inflates the layout, reads an optional starting page from the fragment
 * arguments, shows the loading layout and posts a delayed task. setupViews wires the pager, tab
 * indicator, bottom sheet and click listeners, and then either waits for cards or refreshes the
 * page. bindTarjeta fills the detail views from one card, and resolves the card's office from
 * stored data, a cached centre code or a delegation request. The public fields are the state
 * shared with the listener and task objects that receive this fragment.
 */
package fennorix.virtual.Home;

import callbacks.DelegacionCallback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.login.RequestType;
import app.login.SessionManager;
import app.network.ApiRequestTask;
import app.runnables.TaskRunnable;

import fennorix.virtual.PagerAdapterPages;
import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.Tarjeta;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import base.AppContext;
import transformers.PagerTransformer;
import strings.StringDecryptor;
import text.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TarjetasFragment extends Fragment {


    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
        StringDecryptor.decrypt(-2116501604552330907L);
    }

    //Variables
    public View rootView;
    public PagerAdapterPages pagerAdapter;
    public ViewPager viewPager;
    public AppContext activity;
    public BottomSheetBehavior bottomSheet;
    /**
     * Raw list of Tarjeta objects. setupViews reads null as "cards not received yet" and an empty
     * list as "no cards"; filterTarjetas replaces it with the sorted result.
     */
    public ArrayList tarjetas = new ArrayList();
    public ProgressBar progressBar;
    /**
     * True while setupViews waits for cards with the progress bar showing. refreshPage re-enables
     * the pager and hides the progress bar only when this is false.
     */
    public boolean loading = false;
    /**
     * -1 means no page was requested. Any value of 0 or more makes setupViews use the full
     * half-screen peek height, remove the page margin and jump to that page.
     */
    public int initialPosition = -1;
    public boolean hasInitialPosition = false;
    /**
     * Policy keys (COLECTIVO, POLIZA and ORDEN joined by separators) that have already been used
     * for a delegation lookup. bindTarjeta reads centroCodes at the same index as a key, so the
     * two lists are treated as parallel.
     */
    public final ArrayList polizaKeys = new ArrayList();
    /**
     * Centre codes read by position. Entry i belongs to the key at polizaKeys index i; this class
     * only reads this list, never writes to it.
     */
    public final ArrayList centroCodes = new ArrayList();

    /**
     * Does not touch the card list; it only shows the loading layout and hands the layout and
     * handler to a task that runs one second later. The view is returned straight away, so the
     * layout is on screen before that task runs.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        StringDecryptor.decrypt(-2116497455613922971L);


        rootView = inflater.inflate(R.layout.fragment_tarjetas, container, false);

        //Recibir posición a la que nos quieren llevar
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A default of -1 keeps the "no requested page" meaning when the argument is missing.
            initialPosition = bundle.getInt(StringDecryptor.decrypt(-2116497408369282715L), -1);
        }

        // The host activity must be an AppContext, otherwise this cast throws ClassCastException.
        activity = (AppContext) getActivity();


        if (initialPosition != -1) {
            hasInitialPosition = true;
        }

        //Cargamos loading hasta recibir info tarjetas
        LinearLayout layoutLoadingTarjetas = (LinearLayout) rootView.findViewById(2131296529);
        layoutLoadingTarjetas.setVisibility(View.VISIBLE);

        // A Handler built with no arguments posts to the looper of the current thread, here the
        // main thread, so the delayed task can touch views.
        Handler handler = new Handler();
        handler.postDelayed(new TaskRunnable(this, layoutLoadingTarjetas, handler, 4, false), 1000);


        return rootView;
    }

    /**
     * Scans the list in order and compares card numbers by content, returning the first match. It
     * returns 0 both when nothing matches and when the list is empty. For example, with cards A, B
     * and C, searching "B" gives 1 and searching "Z" gives 0, the first page. A null argument
     * throws NullPointerException.
     */
    public final int indexOfTarjeta(String numeroTarjeta) {
        for (int i = 0; i < tarjetas.size(); i++) {
            if (numeroTarjeta.contentEquals(((Tarjeta) tarjetas.get(i)).NUMERO_TARJETA)) {
                StringDecryptor.decrypt(-2116498838593392283L);

                return i;
            }
        }

        return 0;
    }

    //Filtramos tarjetas del listado que no necesitamos ver
    public final void filterTarjetas() {
        // A null list means no cards have arrived yet, so there is nothing to filter.
        if (tarjetas == null)
            return;

        try {
            //Quitamos todas las tarjetas que no tienen el servicio habilitado
            List list = AppUtils.getPolizasVisibilidad();

            if (tarjetas != null) {
                StringDecryptor.decrypt(-2116497558693138075L);
            } else {
                StringDecryptor.decrypt(-2116497636002549403L);
            }

            // Walks backwards so that remove(i) only shifts elements that were already checked.
            // With four cards, removing index 2 leaves 0 and 1 in place for the next steps.
            for (int i = tarjetas.size() - 1; i >= 0; i--) {
                for (int j = 0; j < list.size(); j++) {

                    StringDecryptor.decrypt(-2116497794916339355L);
                    StringDecryptor.decrypt(-2116497988189867675L);
                    StringDecryptor.decrypt(-2116498155693592219L);

                    // A card is dropped when a visibility entry has the same product code and its
                    // tarjetas flag is false; break stops after that first match. Cards whose
                    // product has no entry are kept.
                    if (((PolizaVisibilidad) list.get(j)).codproducto.contentEquals(((Tarjeta) tarjetas.get(i)).COD_PRODUCTO) && !((PolizaVisibilidad) list.get(j)).tarjetas) {
                        StringDecryptor.decrypt(-2116498250182872731L);
                        tarjetas.remove(i);
                        break;
                    }
                }
            }

            StringDecryptor.decrypt(-2116498503585943195L);

            // The field points to the list that sortByPriority returns. If an exception is thrown
            // earlier, the list stays partly filtered and unsorted.
            tarjetas = AppUtils2.sortByPriority(tarjetas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the whole card screen from the loaded layout. Every step runs inside one try, so an
     * exception leaves the screen half set up, with only a stack trace printed.
     */
    public final void setupViews() {
        //Ocultar progress de tarjetas
        ((LinearLayout) rootView.findViewById(R.id.layoutLoadingTarjetas)).setVisibility(View.GONE);

        try {
            StringDecryptor.decrypt(-2116498585190321819L);
            TextView textViewSinTarjetas = (TextView) rootView.findViewById(R.id.textViewSinCartillas);
            textViewSinTarjetas.setVisibility(View.GONE);


            //Si no vienen tarjetas mostramos mensaje
            if (tarjetas != null && tarjetas.size() == 0) {
                textViewSinTarjetas.setVisibility(View.VISIBLE);
                return;
            }

            //Encontramos la vista de animación
            final View viewAnim = rootView.findViewById(R.id.backgroundAnimation);
            // Starts invisible; the delayed task posted further down fades it in after 500 ms.
            viewAnim.setAlpha(0);


            //Encontramos el ViewPager para las tarjetas
            viewPager = (ViewPager) rootView.findViewById(R.id.viewPagerTarjetas);

            //Creamos un adaptador que se encargará de crear los fragments
            pagerAdapter = new PagerAdapterPages(this, getChildFragmentManager(), 3);

            //Asignamos el adaptador al viewpager
            viewPager.setAdapter(pagerAdapter);

            //Configuración viewPager
            viewPager.setOffscreenPageLimit(3);
            // A negative margin makes neighbouring pages overlap. With clipping off, the edges of
            // the cards next to the current one stay visible.
            viewPager.setPageMargin(AppUtils.dpToPx(activity, -50));
            viewPager.setClipChildren(false);
            // Passing true reverses the drawing order, so pages are drawn from last to first.
            viewPager.setPageTransformer(true, new PagerTransformer(16));

            //Indicador de páginas
            TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayoutRootPager);
            tabLayout.setupWithViewPager(viewPager, false);

            //Vinculamos la tarjeta
            if (tarjetas != null && tarjetas.size() > 0) {
                bindTarjeta(0);
            } else {
                bindTarjeta(-1);

            }

            //Observer para scroll de tarjetas
            viewPager.addOnPageChangeListener(new LocationUpdateListener(0, this));


            final View bottomSheetLayout = (View) rootView.findViewById(R.id.bottom_sheet);
            bottomSheetLayout.setAlpha(0);

            bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);

            //Tamaño del bottom sheet
            int bottomAppbar = AppUtils.getScreenHeight(activity) - (int) getResources().getDimension(R.dimen.app_bar_height) - AppUtils.dpToPx(activity, 60);
            bottomSheetLayout.getLayoutParams().height = bottomAppbar;


            //Sheet al centro
            if (initialPosition < 0) {
                bottomSheet.setPeekHeight((AppUtils.getScreenHeight(activity) / 2) - AppUtils.dpToPx(activity, 20));
            } else {
                bottomSheet.setPeekHeight((AppUtils.getScreenHeight(activity) / 2));
            }

            //Sheet collapsed
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

            //Botón copiar número
            ImageView imageViewCopyNumber = (ImageView) rootView.findViewById(R.id.imageViewCopyNumber);
            // One listener class serves three views; the integer (0, 1 or 2) tells it which view
            // was clicked.
            imageViewCopyNumber.setOnClickListener(new ClickListener3(this, 0));


            //Touch tarjeta
            RelativeLayout layoutTouch = (RelativeLayout) rootView.findViewById(R.id.layoutTouchTarjeta);
            layoutTouch.setOnClickListener(new ClickListener3(this, 1));

            //Progress de recarga
            progressBar = (ProgressBar) rootView.findViewById(R.id.progresBarRefresh);
            // SRC_IN keeps the spinner's shape and alpha but replaces its colour with the blue
            // resource.
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_IN);

            // A null list means cards are still missing: loading stays true and a task is retried
            // after 500 ms. Otherwise the cards are loaded through AppUtils and the page is
            // refreshed with loading false.
            if (tarjetas == null) {
                //Activamos el progress
                loading = true;
                progressBar.setVisibility(View.VISIBLE);

                //Tarea diferida mientras no hay tarjetas
                Handler handler = new Handler();
                handler.postDelayed(new HomeDelayedTask2(this, 1, handler), 500);
            } else {
                loading = false;
                AppUtils.loadTarjetas(activity);
                refreshPage();
            }

            //Animación de aparición
            Handler handlerAnimacionFadeIn = new Handler();
            // This task receives the two views that were set to alpha 0 above, so both appear
            // together half a second after setup.
            handlerAnimacionFadeIn.postDelayed(new HomeDelayedTask2(viewAnim, bottomSheetLayout), 500);

            //Clic en la imagen de la tarjeta
            ImageView imageQuestion = (ImageView) rootView.findViewById(R.id.imageViewCard);
            imageQuestion.setOnClickListener(new ClickListener3(this, 2));

            //Listener bottom sheet
            SheetCallback2 menuSheetCallback = new SheetCallback2(this);
            bottomSheet.addBottomSheetCallback(menuSheetCallback);


            // A requested page drops the overlap margin and jumps there. The page listener was
            // registered earlier, so it sees the change when the page differs from 0.
            if (initialPosition >= 0) {
                viewPager.setPageMargin(AppUtils.dpToPx(activity, 0));
                viewPager.setCurrentItem(initialPosition);
            }

        } catch (Exception e) {
            e.printStackTrace();
            StringDecryptor.decrypt(-2116498671089667739L);
        }

    }

    //Rebind tarjeta para cuando lanzamos el refresh info
    public final void bindTarjeta(int index) {
        // Local aliases of the two parallel lookup lists used below.
        final ArrayList centroCodes = this.centroCodes;
        final ArrayList polizaKeys = this.polizaKeys;


        //Encontramos los TextView
        TextView nombreTarjeta = (TextView) rootView.findViewById(R.id.textViewNombreTarjeta);
        TextView numeroTarjeta = (TextView) rootView.findViewById(R.id.textViewNumeroTarjeta);
        TextView textViewFechaAlta = (TextView) rootView.findViewById(R.id.textViewFechaAlta);
        TextView textViewFechaNacimiento = (TextView) rootView.findViewById(R.id.textViewFechaNacimientoValue);
        TextView textViewCentroTitular = (TextView) rootView.findViewById(R.id.textViewCentroTitular);
        TextView textViewDireccionCentro = (TextView) rootView.findViewById(R.id.textViewDireccionCentro);
        ImageView imagenCard = (ImageView) rootView.findViewById(R.id.imageViewCard);
        TextView textViewFechaTitle = (TextView) rootView.findViewById(R.id.textViewFechaTitle);

        ImageView imagenEstado = (ImageView) rootView.findViewById(R.id.imageViewEstadoTarjeta);
        LinearLayout layoutFechaNacimiento = (LinearLayout) rootView.findViewById(R.id.layoutFechaNacimiento);
        RelativeLayout layoutTouchTarjeta = (RelativeLayout) rootView.findViewById(R.id.layoutTouchTarjeta);

        //Control index error
        if (index < 0) {
            nombreTarjeta.setText(StringDecryptor.decrypt(-2116498920197770907L));
            numeroTarjeta.setText(StringDecryptor.decrypt(-2116498924492738203L));
            textViewFechaAlta.setText(StringDecryptor.decrypt(-2116498928787705499L));
            textViewFechaNacimiento.setText(StringDecryptor.decrypt(-2116498933082672795L));
            textViewCentroTitular.setText(StringDecryptor.decrypt(-2116498937377640091L));
            textViewDireccionCentro.setText(StringDecryptor.decrypt(-2116498941672607387L));
            imagenCard.setImageResource(2131099711);

        } else {
            //Layout touch tarjeta para mostrar menú
            //Miramos que propiedades tiene para mostrar el acceso al menú o no
            try {
                // A product code starting with '1' shows the touch area, and an empty code throws
                // and is caught. The ESTAMPABLE check right after sets the visibility again, and
                // that value is the one that stays.
                if (((Tarjeta) tarjetas.get(index)).COD_PRODUCTO.charAt(0) == '1') {
                    layoutTouchTarjeta.setVisibility(View.VISIBLE);
                } else {
                    layoutTouchTarjeta.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            //Miramos el servicio si no es estampable hay que ocultar el acceso
            if (!((Tarjeta) tarjetas.get(index)).ESTAMPABLE) {
                layoutTouchTarjeta.setVisibility(View.GONE);
            } else {
                layoutTouchTarjeta.setVisibility(View.VISIBLE);
            }

            //Miramos si tiene texto personalizado
            View relativeLayoutTextoPersonalizado = rootView.findViewById(R.id.layoutTextoPersonalizadoZona);
            StringDecryptor.decrypt(-2116498945967574683L);
            // The custom text zone shows only when PISTA_1 has content.
            if (!AppUtils.isNotEmpty(((Tarjeta) tarjetas.get(index)).PISTA_1)) {
                relativeLayoutTextoPersonalizado.setVisibility(View.GONE);
            } else {
                relativeLayoutTextoPersonalizado.setVisibility(View.VISIBLE);
            }


            //Cargamos el estado de la solicitud, para cambiar imagen
            int offset = 0;
            if (((Tarjeta) tarjetas.get(index)).ListaSolicitudes != null && ((Tarjeta) tarjetas.get(index)).ListaSolicitudes.size() > 0) {
                switch (((Tarjeta) tarjetas.get(index)).ListaSolicitudes.get(0).COD_ESTADO) {
                    case 1:
                    case 9:
                    case 10:
                        imagenEstado.setImageResource(R.drawable.ic_request);
                        offset = 1;
                        break;
                    case 2:
                    case 6:
                        imagenEstado.setImageResource(R.drawable.ic_rejected);
                        offset = 1;
                        break;
                    case 3:
                    case 4:
                    case 5:
                        imagenEstado.setImageResource(R.drawable.ic_approved);
                        offset = 1;
                        break;
                    default:
                        //Ninguno
                        imagenEstado.setImageBitmap(null);
                        break;
                }
            } else {
                //Ninguno
                imagenEstado.setImageBitmap(null);
            }


            //Datos tarjeta
            try {
                // Prefers the full name in datosExtraTarjeta, falling back to the card's own name
                // fields, then camel-cases the joined parts. If datosExtraTarjeta is null, the
                // exception is caught and the name view keeps the previous card's text.
                if (((Tarjeta) tarjetas.get(index)).datosExtraTarjeta.NombreCompleto != null) {
                    nombreTarjeta.setText(AppUtils.toCamelCase(((Tarjeta) tarjetas.get(index)).datosExtraTarjeta.NombreCompleto.NOMBRE + StringDecryptor.decrypt(-2116499087701495451L) + ((Tarjeta) tarjetas.get(index)).datosExtraTarjeta.NombreCompleto.APELLIDO1 + StringDecryptor.decrypt(-2116499096291430043L) + ((Tarjeta) tarjetas.get(index)).datosExtraTarjeta.NombreCompleto.APELLIDO2));
                } else {
                    nombreTarjeta.setText(AppUtils.toCamelCase(((Tarjeta) tarjetas.get(index)).NOMBRE + StringDecryptor.decrypt(-2116499104881364635L) + ((Tarjeta) tarjetas.get(index)).APELLIDO1 + StringDecryptor.decrypt(-2116499113471299227L) + ((Tarjeta) tarjetas.get(index)).APELLIDO2));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            numeroTarjeta.setText(((Tarjeta) tarjetas.get(index)).NUMERO_TARJETA);

            //Offset 0 si no tiene, 1 si tiene

            if (offset == 0) {
                textViewFechaTitle.setText(getString(R.string.listado_tarjetas_descargar_tarjeta_add_date));
                textViewFechaAlta.setText(((Tarjeta) tarjetas.get(index)).FEC_ALTA);
            } else {
                textViewFechaTitle.setText(getString(R.string.listado_tarjetas_descargar_tarjeta_request_date));
                textViewFechaAlta.setText(((Tarjeta) tarjetas.get(index)).ListaSolicitudes.get(0).FEC_SOLICITUD);
            }


            // The birth-date row is hidden when the card has no birth date.
            if (AppUtils.isNotEmpty(((Tarjeta) tarjetas.get(index)).FECHA_NAC)) {
                textViewFechaNacimiento.setText(((Tarjeta) tarjetas.get(index)).FECHA_NAC);
                layoutFechaNacimiento.setVisibility(View.VISIBLE);
            } else {
                layoutFechaNacimiento.setVisibility(View.GONE);
            }

            //Delegación y código postal
            final LinearLayout linearLayoutCentro = (LinearLayout) rootView.findViewById(R.id.linearLayoutCentro);

            // Stored office data is used when it exists and has a name or a street. The address is
            // the street and the postcode, each added with a separator, followed by the town.
            if (((Tarjeta) tarjetas.get(index)).datosCentro != null && (AppUtils.isNotEmpty(((Tarjeta) tarjetas.get(index)).datosCentro.NOM_CENTRO) || AppUtils.isNotEmpty(((Tarjeta) tarjetas.get(index)).datosCentro.NOM_VIA))) {
                StringDecryptor.decrypt(-2116499122061233819L);
                //Cargamos datos
                textViewCentroTitular.setText(((Tarjeta) tarjetas.get(index)).datosCentro.NOM_CENTRO);
                StringBuilder sb = new StringBuilder();
                DialogHelper.append(-2116499336809598619L, sb, ((Tarjeta) tarjetas.get(index)).datosCentro.NOM_VIA);
                DialogHelper.append(-2116499345399533211L, sb, ((Tarjeta) tarjetas.get(index)).datosCentro.COD_POSTAL);
                sb.append(((Tarjeta) tarjetas.get(index)).datosCentro.NOMBRE_POBLACION);
                textViewDireccionCentro.setText(sb.toString());
                linearLayoutCentro.setVisibility(View.VISIBLE);
            } else {
                linearLayoutCentro.setVisibility(View.GONE);

                // The second part of this test is false whenever the first is true, so the test
                // holds only when COD_DELEGACION has content and equals one fixed value. That case
                // shows nothing more; an empty code or any other value goes on to the lookup.
                if (AppUtils.isNotEmpty(((Tarjeta) tarjetas.get(index)).COD_DELEGACION) && (!AppUtils.isNotEmpty(((Tarjeta) tarjetas.get(index)).COD_DELEGACION) || ((Tarjeta) tarjetas.get(index)).COD_DELEGACION.contentEquals(StringDecryptor.decrypt(-2116499353989467803L)))) {
                    StringDecryptor.decrypt(-2116501248070045339L);
                } else {
                    //Miramos si podemos reutilizar los datos que ya hemos consultado
                    try {

                        if (polizaKeys.contains(((Tarjeta) tarjetas.get(index)).poliza != null)) {
                            StringDecryptor.decrypt(-2116499366874369691L);
                        } else {
                            StringDecryptor.decrypt(-2116499521493192347L);
                        }


                        // The policy key is stored before the request is sent, so later binds of
                        // the same policy take the cached branch even if no answer has arrived
                        // yet. Each policy therefore triggers at most one request per fragment
                        // instance. A null poliza throws here and is caught.
                        if (!polizaKeys.contains(((Tarjeta) tarjetas.get(index)).poliza.COLECTIVO + StringDecryptor.decrypt(-2116499701881818779L) + ((Tarjeta) tarjetas.get(index)).poliza.POLIZA + StringDecryptor.decrypt(-2116499714766720667L) + ((Tarjeta) tarjetas.get(index)).poliza.ORDEN)) {
                            polizaKeys.add(((Tarjeta) tarjetas.get(index)).poliza.COLECTIVO + StringDecryptor.decrypt(-2116499701881818779L) + ((Tarjeta) tarjetas.get(index)).poliza.POLIZA + StringDecryptor.decrypt(-2116499714766720667L) + ((Tarjeta) tarjetas.get(index)).poliza.ORDEN);
                            StringDecryptor.decrypt(-2116499727651622555L);
                            StringDecryptor.decrypt(-2116500011119464091L);
                            StringDecryptor.decrypt(-2116500024004365979L);

                            //Configuramos el callback para el service
                            DelegacionCallback delegacionCallback = new DelegacionCallback(this, index, textViewCentroTitular, textViewDireccionCentro, linearLayoutCentro);

                            //Disparamos la carga de datos
                            SessionManager sessionManager = SessionManager.getInstance(activity);

                            //Recogemos datos de la poliza
                            String COD_COLECTIVO = ((Tarjeta) tarjetas.get(index)).poliza.COLECTIVO;
                            String COD_POLIZA = ((Tarjeta) tarjetas.get(index)).poliza.POLIZA;
                            String NUM_ORDEN = ((Tarjeta) tarjetas.get(index)).poliza.ORDEN;

                            int tipoSolicitud = AppUtils.DEFAULT_CODE;

                            //Generamos mapa con datos
                            final LinkedHashMap options = new LinkedHashMap();
                            options.put(StringDecryptor.decrypt(-2115754855768444571L), COD_COLECTIVO);
                            options.put(StringDecryptor.decrypt(-2115754898718117531L), COD_POLIZA);
                            options.put(StringDecryptor.decrypt(-2115754928782888603L), NUM_ORDEN);
                            options.put(StringDecryptor.decrypt(-2115754954552692379L), tipoSolicitud);

                            //Request que queremos realizar
                            RequestType requestType = RequestType.OBTENER_DELEGACION;

                            // The request carries the policy fields, the default request code and
                            // the callback, and is dispatched through the session manager
                            // singleton.
                            ApiRequestTask apiRequestTask = new ApiRequestTask(activity, options, requestType, delegacionCallback, 0);
                            sessionManager.dispatch(apiRequestTask);
                        } else {
                            //Obtenemos cod centro a partir de index codigo delegación
                            int indexPoliza = polizaKeys.indexOf(((Tarjeta) tarjetas.get(index)).poliza.COLECTIVO + StringDecryptor.decrypt(-2116499701881818779L) + ((Tarjeta) tarjetas.get(index)).poliza.POLIZA + StringDecryptor.decrypt(-2116499714766720667L) + ((Tarjeta) tarjetas.get(index)).poliza.ORDEN);
                            StringDecryptor.decrypt(-2116500062659071643L);
                            StringDecryptor.decrypt(-2116500277407436443L);
                            StringDecryptor.decrypt(-2116500483565866651L);


                            // When centroCodes has no entry at that position yet, nothing is
                            // shown. For example, with three keys but two codes, the key at index
                            // 2 is skipped.
                            if (indexPoliza < centroCodes.size()) {
                                String codCentro = (String) centroCodes.get(indexPoliza);
                                StringDecryptor.decrypt(-2116500706904166043L);


                                //Cargamos las oficinas para sacar el centro
                                List listaCentros = AppUtils.loadOficinas(activity);
                                if (listaCentros != null) {
                                    for (int i = 0; i < listaCentros.size(); i++) {
                                        if (((OficinasActualizacion) listaCentros.get(i)).COD_CENTRO.contentEquals(codCentro)) {
                                            StringDecryptor.decrypt(-2116501063386451611L);
                                            StringDecryptor.decrypt(-2116501218005274267L);
                                            Gson gson = new Gson();
                                            gson.toJson(listaCentros.get(i));

                                            //Actualizamos las tarjetas y le cargamos la info del centro
                                            ((Tarjeta) tarjetas.get(index)).COD_DELEGACION = codCentro;
                                            ((Tarjeta) tarjetas.get(index)).datosCentro = (OficinasActualizacion) listaCentros.get(i);

                                            //Guardamos la lista
                                            AppUtils.setListaTarjetas(tarjetas);


                                            //Hay que cargar en su vista correspondiente si esta se esta mostrando
                                            if (index == viewPager.getCurrentItem()) {
                                                //Están viendo la instancia que ha cambiado
                                                textViewCentroTitular.setText(((Tarjeta) tarjetas.get(index)).datosCentro.NOM_CENTRO);
                                                StringBuilder sbLocation = new StringBuilder();
                                                sbLocation.append(((Tarjeta) tarjetas.get(index)).datosCentro.NOM_VIA);
                                                sbLocation.append(StringDecryptor.decrypt(-2116501230890176155L));
                                                sbLocation.append(((Tarjeta) tarjetas.get(index)).datosCentro.COD_POSTAL);
                                                sbLocation.append(StringDecryptor.decrypt(-2116501239480110747L));
                                                sbLocation.append(((Tarjeta) tarjetas.get(index)).datosCentro.NOMBRE_POBLACION);
                                                textViewDireccionCentro.setText(sbLocation.toString());

                                                linearLayoutCentro.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The card image path is the external cache directory plus the card number and plastic
            // type. If that file is missing, a second path is tried; if neither gives a bitmap, a
            // default resource is shown.
            Bitmap bitmap = null;


            StringBuilder sbSearchImagen = new StringBuilder();
            sbSearchImagen.append(activity.getExternalCacheDir().getAbsolutePath());
            sbSearchImagen.append(StringDecryptor.decrypt(-2116501424163704475L));
            DialogHelper.append(-2116501471408344731L, sbSearchImagen, ((Tarjeta) tarjetas.get(index)).NUMERO_TARJETA);
            String pathSearchImagen = DialogHelper.build(sbSearchImagen, ((Tarjeta) tarjetas.get(index)).COD_TIPO_PLASTICO, -2116501479998279323L);


            File fileSearchImagen = new File(pathSearchImagen);
            if (fileSearchImagen.exists()) {
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                // ARGB_8888 decodes at full colour and alpha, four bytes per pixel. The main image
                // gets 15 dp padding on every side.
                bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeFile(pathSearchImagen, bmOptions);
                imagenCard.setPadding(AppUtils.dpToPx(activity, 15), AppUtils.dpToPx(activity, 15), AppUtils.dpToPx(activity, 15), AppUtils.dpToPx(activity, 15));
            } else {
                //Buscamos la imagen alternativa con el número de tarjeta
                StringBuilder sbSearchAlternativa = new StringBuilder();
                sbSearchAlternativa.append(activity.getExternalCacheDir().getAbsolutePath());
                sbSearchAlternativa.append(StringDecryptor.decrypt(-2116501514358017691L));
                DialogHelper.append(-2116501561602657947L, sbSearchAlternativa, ((Tarjeta) tarjetas.get(index)).NUMERO_TARJETA);
                String pathAlternativa = DialogHelper.build(sbSearchAlternativa, ((Tarjeta) tarjetas.get(index)).COD_TIPO_PLASTICO, -2116501570192592539L);

                File fileAlternativa = new File(pathAlternativa);

                //Si existe la cargamos
                if (fileAlternativa.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmap = BitmapFactory.decodeFile(pathAlternativa, options);
                    // The alternative image fills the view with no padding.
                    imagenCard.setPadding(0, 0, 0, 0);
                }
            }


            // decodeFile returns null for a file it cannot decode, so an existing but unreadable
            // file also falls back to the default image.
            if (bitmap != null) {

                imagenCard.setImageBitmap(bitmap);
            } else {
                //Si no hay imagen, ponemos la imagen por defecto
                imagenCard.setImageResource(2131099794);
            }
        }
    }

    /**
     * Needs setupViews to have created the progress bar, pager and adapter, and needs a non-null
     * card list. It shows progress, makes the pager unclickable, redraws the pages and the panel,
     * and undoes the first two steps only when loading is false. While loading, the progress bar
     * stays visible and the pager stays unclickable.
     */
    public final void refreshPage() {
        //Loading
        progressBar.setVisibility(View.VISIBLE);

        //Bloqueamos el viewPager
        viewPager.setClickable(false);

        //Refrescamos el adaptador
        pagerAdapter.notifyDataSetChanged();

        //Refrescamos la tarjeta
        if (tarjetas.size() > 0) {
            // The detail panel is bound to the first card, index 0, whichever page is on screen.
            bindTarjeta(0);
        } else {
            //Ponemos imagen de sin tarjetas, asi como los textos
            bindTarjeta(-1);
        }

        // Full opacity on the tab indicator and a clickable pager mark the end of loading.
        if (!loading) {
            //Ponemos la opacidad de los indicadores
            TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayoutRootPager);
            tabLayout.setAlpha(1);
            viewPager.setClickable(true);
            progressBar.setVisibility(View.GONE);
        }

    }

}
