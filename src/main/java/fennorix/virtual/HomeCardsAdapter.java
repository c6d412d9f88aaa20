/*
 * Drives the home screen as a RecyclerView of cards, where each Integer in the backing list is
 * both an entry and its view type. onCreateViewHolder inflates one layout per type and hands the
 * holder a reference back to this adapter. onBindViewHolder can slide each card in from below and
 * then fills it; the banner, receipts, Dr. Virtual and appointment cards are built inline from the
 * User singleton, HomeActivity lists and SharedPreferences. The two receipt helpers pick the
 * receipts that fall due in one month, and the move callback saves the card order under a key made
 * from product type and user id.
 */
package fennorix.virtual;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.Banner;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.CitaExtraInfo;
import fennorix.virtual.Respuestas.ConsultaDrVirtual;
import fennorix.virtual.Respuestas.DatosRecibo;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.ItemTouchHelperAdapter;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaUltimasConsultasDrVirtual;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import base.CitaActivityBase;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import support.AppointmentComparator;

import helpers.DialogHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import types.ListTypeToken;

// Adapter for the Home screen cards; each item of the list is a card view type.
public final class HomeCardsAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    public static final int EMPTY_TYPE = 0;

    static {
        // Runs once when the class is loaded; the value the call returns is discarded.
        H4.a_2.a(-2116155709361147547L);
    }

    /**
     * Kept as given; the receipts, queries and appointment branches cast it to HomeActivity, so
     * those cards need a HomeActivity here.
     */
    public final Context context;
    /**
     * Each element is an Integer view-type code, read by getItemViewType, swapped by onItemMove
     * and removed by onItemDismiss; the constructors keep the caller's list object itself.
     */
    public final List items;

    /**
     * Overwritten on every bind of card 15 from HomeActivity.recibosCargados; it picks which text
     * an empty receipt card shows.
     */
    public boolean isPrivado = false;
    public boolean isLoading = false;
    /**
     * Only read here, inside card 18; when false that card hides its phone and map rows and shows
     * the string 2131820685.
     */
    public boolean hasCitas;
    /**
     * Copied from HomeActivity.consultasCargadas on each bind of card 16; it chooses the
     * empty-history text.
     */
    public boolean hasConsultas = false;
    /**
     * The initial true is replaced on every bind of card 16 by a per-user preference that defaults
     * to false; it shows or hides the third row when there is no query history.
     */
    public boolean consultaExpandida = true;
    public boolean hasRecibos;
    public boolean showBanner;
    public boolean mostrarBanner = false;
    public boolean mostrarConsultas = true;
    public boolean mostrarRecibos = true;
    public boolean selectionMode = false;
    public boolean expanded = false;
    public boolean animateItems;

    /**
     * The context-only constructor sets -1. Selects which receipts count, whether video
     * appointments are read (types 1 and 3), the taller pager (above 3), and is part of the saved
     * card-order key.
     */
    public final int tipoProducto;
    /**
     * Only read in the first constructor, where a value above zero drops card 16.
     */
    public final int tipoSecundario;
    /**
     * Reset to 0 at the start of each card 18 bind and raised once for every stored appointment
     * entry looked at, whether or not it is kept.
     */
    public int citasShownCount;
    public boolean citasLoaded;
    // Online appointments are offered (card 9 lists them only with citasLoaded), future
    // appointments and licences have been loaded.
    public boolean pendingRefresh;
    public boolean isInitialized;
    public boolean enabled;

    public int bannerPosition;
    public boolean bannerStarted;
    public int currentPage;
    public int previousPage;
    public final int bannerDelay;

    public ProviderListAdapter callbacks;
    public LinearLayout emptyLayout;
    public LinearLayout footerLayout;
    public ExpandableLayout expandableLayout;

    public TextView headerText;
    /**
     * Recomputed on every bind of card 15; it is null when getRecibosVencimientoActual fails and
     * is emptied in the twin-receipt case.
     */
    public ArrayList recibosActuales;
    public ArrayList recibosCache;

    public LatLng location;
    /**
     * Filled lazily on the first card 18 bind for product types 1 or 3, then reused by later binds
     * without reloading.
     */
    public ArrayList polizas;

    public String[] labels;
    public String[] values;
    public LiteralEtiquetas literales;

    /**
     * Shared by both banner cards: each bind with banners clears every pending message of the old
     * handler before replacing it, so a rebind of one banner card cancels the deferred start
     * queued by the other.
     */
    public Handler refreshHandler;

    // -------------------------------------------------------------------
    // Constructor with a product type
    // -------------------------------------------------------------------
    public HomeCardsAdapter(CitaActivityBase citaActivity, List c, int tipo, int secundario) {

        // Neither of these fields is set true anywhere in the code shown.
        citasLoaded = false;
        hasCitas = false;

        // Stored as the Context; the HomeActivity casts later in binding depend on this activity
        // really being one.
        context = citaActivity;
        hasRecibos = false;
        showBanner = true;
        bannerDelay = 5000;
        tipoProducto = tipo;
        tipoSecundario = secundario;
        animateItems = true;

        // Boxed on purpose, so contains and remove match the element 16 and do not call
        // List.remove(int), which would remove whatever sits at position 16.
        Integer integer = 16;
        // With a secondary type above zero, card 16 is taken out of the caller's list; for example
        // secundario 2 turns [3, 16, 15] into [3, 15]. Only the first 16 is removed.
        if (c.contains(integer) && secundario > 0) {
            c.remove(integer);
        }

        // The caller's list, possibly changed above, becomes the backing list.
        this.items = c;
    }

    // -------------------------------------------------------------------
    // Constructor without a product type
    // -------------------------------------------------------------------
    public HomeCardsAdapter(Context ctx, List c) {
        // No product type
        tipoProducto = -1;
        // With both set to -1, every test below for type 1 or 3 fails and the above-3 pager resize
        // does not apply; hasCitas stays at its default false.
        tipoSecundario = -1;

        citasLoaded = false;
        hasRecibos = false;
        showBanner = true;
        bannerDelay = 5000;
        animateItems = true;

        context = ctx;
        this.items = c;
    }

    /**
     * Each case builds the holder with this adapter as owner. Types 8 and 12 share a layout, and
     * 13 and 14 share both layout and holder class, differing only in the key string passed. Any
     * other value, such as 0 or 4, reaches the final return null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        H4.a_2.a(-2116155511792651931L);
        int code = AppUtils.DEFAULT_CODE;

        switch (viewType) {
            case 1:
                View visitaView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493095, container, false);
                return new VisitaViewHolder(this, visitaView);
            case 2:
                View productView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493093, container, false);
                return new ItemViewHolder3(this, productView);
            case 3:
                View menuView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493097, container, false);
                return new MenuItemViewHolder(this, menuView);
            case 5:
                View mapView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493098, container, false);
                return new MapItemViewHolder(this, mapView);
            case 6:
                View favoriteView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493096, container, false);
                return new FavoriteProvidersHolder(this, favoriteView);
            case 7:
                View autorizacionView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493092, container, false);
                return new UltimaAutorizacionViewHolder(this, autorizacionView);
            case 8:
                View tarjetasView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493108, container, false);
                return new TarjetasHomeViewHolder(this, tarjetasView);
            case 9:
                View appointmentView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493099, container, false);
                return new AppointmentViewHolder(this, appointmentView);
            case 10:
                View tabsView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493091, container, false);
                return new HomeTabsViewHolder(this, tabsView);
            case 11:
                View view = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493100, container, false);
                return new ContactoViewHolder(this, view);
            case 12:
                View hView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493108, container, false);
                return new LicenciasViewHolder(this, hView);
            case 13:
                View thumbnailView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493094, container, false);
                // The key given here decides, at bind time, whether this holder shows the private
                // or the public banner list.
                return new ThumbnailViewHolder(this, thumbnailView, H4.a_2.a(-2116155584807095963L));
            case 14:
                View secondThumbnailView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493094, container, false);
                return new ThumbnailViewHolder(this, secondThumbnailView, H4.a_2.a(-2116155644936638107L));
            case 15:
                View recibosView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493106, container, false);
                return new PagerViewHolder(this, recibosView);
            case 16:
                View consultasView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493102, container, false);
                return new AdapterViewHolder(this, consultasView);
            case 17:
                View imageView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493107, container, false);
                return new ImageViewHolder(this, imageView);
            case 18:
                View centroView = com.google.android.gms.internal.firebase_ml.a2_2.c(container, 2131493109, container, false);
                return new CentroViewHolder(this, centroView);
        }
        return null;
    }

    /**
     * Sets the slide-in offset first, then dispatches on view type: simple cards delegate to one
     * holder method, while cards 13 to 18 are filled inline from shared state.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder cs, int i) {

        View itemView = cs.itemView;

        // With animateItems on, every bind, including a rebind of a recycled view, starts a full
        // screen height below and decelerates to 0 over 600 ms.
        if (animateItems) {
            // Start offscreen below, then animate up into position
            itemView.setTranslationY(AppUtils.getScreenHeight(context));
            itemView.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(600).start();
        } else {
            // A recycled view can still carry an offset from an earlier animation, so the
            // translation is reset explicitly.
            itemView.setTranslationY(0);
        }

        switch (cs.getItemViewType()) {
            case 1:
                ((VisitaViewHolder) cs).setTransitionNames();
                break;

            case 2:
                ((ItemViewHolder3) cs).setListeners();
                break;

            case 3:
                ((MenuItemViewHolder) cs).bindClickListeners();
                break;

            case 5:
                ((MapItemViewHolder) cs).loadMapImage();
                break;

            case 6:
                ((FavoriteProvidersHolder) cs).bind();
                break;

            case 7:
                ((UltimaAutorizacionViewHolder) cs).bindAutorizacion();
                break;

            case 8:
                ((TarjetasHomeViewHolder) cs).bindCards();
                break;

            case 9:
                ((AppointmentViewHolder) cs).bindData();
                break;

            case 10:
                ((HomeTabsViewHolder) cs).bindTabs();
                break;

            case 11:
                ((ContactoViewHolder) cs).bindContacts();
                break;

            case 12:
                ((LicenciasViewHolder) cs).bindLicencias();
                break;

            case 13: {
                ThumbnailViewHolder holder = (ThumbnailViewHolder) cs;
                // The image is hidden on each bind; it stays hidden in the test package and when
                // the banner list is null or empty.
                holder.imageView.setVisibility(View.GONE);

                HomeCardsAdapter adapter = holder.adapter;

                // In a test package nothing further is done, so no banner rotation is scheduled.
                if (!AppUtils2.isTestPackage(adapter.context)) {

                    H4.a_2.a(-2116135900971978395L);
                    int code = AppUtils.DEFAULT_CODE;
                    User user = User.getInstance();
                    // The holder key is compared with a constant: a match selects
                    // listabannerprivados, anything else listabannerpublicos.
                    List<Banner> banners = (holder.key.contentEquals(H4.a_2.a(-2115641773574508187L))) ? user.listabannerprivados : user.listabannerpublicos;

                    H4.a_2.a(-2116135961101520539L);
                    Gson gson = new Gson();
                    // Runs before the null check; Gson turns a null list into the text null, so
                    // this line does not throw.
                    String datosBanner = gson.toJson(banners);

                    // Returns before touching refreshHandler, so a deferred action queued earlier
                    // by the other banner card stays queued.
                    if (banners == null || banners.size() <= 0) {
                        H4.a_2.a(-2116136072770670235L);
                        return;
                    }

                    H4.a_2.a(-2116136025526029979L);
                    if (adapter.refreshHandler != null) {
                        adapter.refreshHandler.removeCallbacksAndMessages(null);
                    }

                    adapter.refreshHandler = new Handler();
                    // The deferred action, built with code 5 and this banner list, runs 100 ms
                    // later on the thread that created the Handler.
                    adapter.refreshHandler.postDelayed(new DeferredAction(holder, 5, banners), 100);
                    return;
                }
                break;
            }

            case 14: {
                ThumbnailViewHolder holder = (ThumbnailViewHolder) cs;
                holder.imageView.setVisibility(View.GONE);

                HomeCardsAdapter adapter = holder.adapter;

                if (!AppUtils2.isTestPackage(adapter.context)) {

                    H4.a_2.a(-2116135900971978395L);
                    int code = AppUtils.DEFAULT_CODE;
                    User user = User.getInstance();
                    List<Banner> banners = (holder.key.contentEquals(H4.a_2.a(-2115641773574508187L))) ? user.listabannerprivados : user.listabannerpublicos;

                    H4.a_2.a(-2116135961101520539L);
                    Gson gson = new Gson();
                    String datosBanner = gson.toJson(banners);

                    if (banners == null || banners.size() <= 0) {
                        H4.a_2.a(-2116136072770670235L);
                        return;
                    }

                    H4.a_2.a(-2116136025526029979L);
                    if (adapter.refreshHandler != null) {
                        adapter.refreshHandler.removeCallbacksAndMessages(null);
                    }

                    adapter.refreshHandler = new Handler();
                    adapter.refreshHandler.postDelayed(new DeferredAction(holder, 5, banners), 100);
                    return;
                }
                break;
            }

            case 15: {
                // Receipts banner: swipeable card showing due receipts
                PagerViewHolder h = (PagerViewHolder) cs;
                View container = h.container;
                View titleView = h.titleView;
                TextView subtitleView = h.subtitleView;

                HomeCardsAdapter adapter = h.owner;
                // The receipts-loaded flag from the activity decides, below, between the
                // no-receipts text and the string 2131820685.
                adapter.isPrivado = ((HomeActivity) adapter.context).recibosCargados;

                H4.a_2.a(-2116147566103154331L);
                int code = AppUtils.DEFAULT_CODE;
                H4.a_2.a(-2116147630527663771L);

                Context mContext = adapter.context;

                if (((HomeActivity) mContext).products != null) {
                    H4.a_2.a(-2116147733606878875L);
                    ((HomeActivity) mContext).products.size();
                }
                if (((HomeActivity) mContext).reportContracts != null) {
                    H4.a_2.a(-2116147806621322907L);
                    ((HomeActivity) mContext).reportContracts.size();
                }

                boolean tieneReciboGemelo = false;

                try {
                    // If this returns null, the null check below skips the twin test, but the
                    // size() call after it throws, and the outer catch shows the empty state.
                    adapter.recibosActuales = adapter.getRecibosVencimientoActual();

                    // Product type 2: the list is dropped when its first receipt is also the first type 1 receipt
                    if (adapter.recibosActuales != null && adapter.recibosActuales.size() > 0 && adapter.tipoProducto == 2) {

                        DatosRecibo d1 = (DatosRecibo) adapter.recibosActuales.get(0);
                        ArrayList recibosTipoUno = adapter.getRecibosTipoUno();

                        // Compares unique receipt codes of the first entries: if the type 2 list
                        // and the type 1 list both start with code A, the current list is cleared
                        // and the card shows text 2131821316 instead of the no-receipts text.
                        if (recibosTipoUno != null && recibosTipoUno.size() > 0 && d1.COD_RECIBO_UNICO.contentEquals(((DatosRecibo) recibosTipoUno.get(0)).COD_RECIBO_UNICO)) {
                            H4.a_2.a(-2116147909700538011L);
                            adapter.recibosActuales.clear();
                            tieneReciboGemelo = true;
                        }
                    }

                    H4.a_2.a(-2116148124448902811L);
                    int y2 = adapter.recibosActuales.size();

                    // Empty state: the container and title are hidden. With receipts loaded, a
                    // network type of 0 overrides the twin or no-receipts text because it is
                    // checked last.
                    if (adapter.recibosActuales == null || adapter.recibosActuales.size() == 0) {
                        container.setVisibility(View.GONE);

                        if (adapter.isPrivado) {
                            if (tieneReciboGemelo) {
                                subtitleView.setText(mContext.getString(2131821316));
                            } else {
                                subtitleView.setText(mContext.getString(2131821174) + H4.a_2.a(-2116148227528117915L) + mContext.getString(2131821314).toLowerCase());
                            }
                            if (AppUtils.getNetworkType(mContext) == 0) {
                                subtitleView.setText(mContext.getString(2131821401));
                            }
                        } else {
                            subtitleView.setText(mContext.getString(2131820685));
                        }

                        titleView.setVisibility(View.GONE);
                    } else {
                        titleView.setVisibility(View.VISIBLE);

                        try {
                            // The word is chosen by count: one receipt uses resource 2131821311,
                            // otherwise 2131821314; for 3 receipts the text is the prefix, the
                            // number 3 and the lowercased plural word.
                            if (adapter.recibosActuales.size() == 1) {
                                subtitleView.setText(mContext.getString(2131821476) + H4.a_2.a(-2116148236118052507L) + adapter.recibosActuales.size() + H4.a_2.a(-2116148244707987099L) + mContext.getString(2131821311).toLowerCase());
                            } else {
                                subtitleView.setText(mContext.getString(2131821476) + H4.a_2.a(-2116148253297921691L) + adapter.recibosActuales.size() + H4.a_2.a(-2116148261887856283L) + mContext.getString(2131821314).toLowerCase());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        container.setVisibility(View.VISIBLE);

                        ViewPager pager = h.pager;

                        // For product types above 3 the pager is set to 140 dp. The cast expects
                        // LinearLayout parameters; any other kind throws into the outer catch and
                        // the card shows its empty state.
                        if (adapter.tipoProducto > 3) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pager.getLayoutParams();
                            params.height = AppUtils.dpToPx(mContext, 140);
                            pager.setLayoutParams(params);
                        }

                        // A new pager adapter is created on each bind, tied to this adapter and
                        // context.
                        pager.setAdapter(new ReciboPagerAdapter(adapter, mContext));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // Mirrors the empty-state branch above, except that no network-type check is
                    // made here.
                    container.setVisibility(View.GONE);
                    if (adapter.isPrivado) {
                        if (tieneReciboGemelo) {
                            subtitleView.setText(mContext.getString(2131821316));
                        } else {
                            subtitleView.setText(mContext.getString(2131821174) + H4.a_2.a(-2116148270477790875L) + mContext.getString(2131821314).toLowerCase());
                        }
                    } else {
                        subtitleView.setText(mContext.getString(2131820685));
                    }
                    titleView.setVisibility(View.GONE);
                }

                // Attached after both branches, so the title gets a listener even while hidden.
                titleView.setOnClickListener(new ClickDispatcher(6, h));
                break;
            }

            case 16: {
                // Latest Dr. Virtual queries
                AdapterViewHolder h = (AdapterViewHolder) cs;
                HomeCardsAdapter adapter = h.adapter;
                Context mContext = adapter.context;

                int code = AppUtils.DEFAULT_CODE;
                User instance = User.getInstance();

                DatosUsuario user = instance.usuario;

                SharedPreferences prefs = AppUtils.getPrefs(adapter.context);
                // The preference key is a constant followed by the user id, so
                // User.getInstance().usuario must be set; nothing here catches a null user.
                adapter.consultaExpandida = prefs.getBoolean(H4.a_2.a(-2116145096496959131L) + user.IdUsuario, false);
                int screenWidth = AppUtils2.screenWidth;

                RespuestaUltimasConsultasDrVirtual objConsultas = instance.ultimasconsultasdrvirtual;

                adapter.hasConsultas = ((HomeActivity) adapter.context).consultasCargadas;

                TextView header = h.sixthText;
                View fila1 = h.firstRow;
                TextView fila2 = h.secondText;
                View fila3 = h.secondRow;

                // History exists only when the list is non-null and has at least one entry;
                // otherwise the else branch runs.
                if (objConsultas != null && objConsultas.ListaPreguntas != null && objConsultas.ListaPreguntas.size() != 0) {
                    // Has query history: show the latest one

                    fila3.setVisibility(View.GONE);

                    // Singular or plural is chosen from TotalPreguntas, not from the list size; a
                    // total of 4 with one listed query shows 4 and the plural word.
                    if (objConsultas.TotalPreguntas == 1) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(mContext.getString(2131821476));
                        builder.append(H4.a_2.a(-2116145165216435867L));
                        DialogHelper.appendNumber(builder, objConsultas.TotalPreguntas, -2116145173806370459L);
                        fila2.setText(builder.append(mContext.getString(2131820775).toLowerCase()).toString());
                    } else {
                        StringBuilder builder = new StringBuilder();
                        builder.append(mContext.getString(2131821476));
                        builder.append(H4.a_2.a(-2116145182396305051L));
                        DialogHelper.appendNumber(builder, objConsultas.TotalPreguntas, -2116145190986239643L);
                        fila2.setText(builder.append(mContext.getString(2131820782).toLowerCase()).toString());
                    }

                    header.setText(mContext.getString(2131821524) + H4.a_2.a(-2116145199576174235L) + objConsultas.TotalPreguntas);

                    // The first list entry is shown as the latest; the list order is used as it
                    // arrives.
                    ConsultaDrVirtual consulta = objConsultas.ListaPreguntas.get(0);

                    // The question date is converted between two patterns given as constant
                    // strings.
                    String fecha = AppUtils2.reformatDate(consulta.FECHA_PREGUNTA, H4.a_2.a(-2116145208166108827L), H4.a_2.a(-2116145255410749083L));

                    h.thirdText.setText(fecha);
                    h.fourthText.setText(consulta.TEXTO_PREGUNTA);

                    // Answered and pending queries differ in both text colour and label.
                    if (consulta.RESPONDIDO) {
                        h.fifthText.setTextColor(mContext.getResources().getColor(2131099905));
                        h.fifthText.setText(mContext.getResources().getString(2131821343));
                    } else {
                        h.fifthText.setTextColor(mContext.getResources().getColor(2131099802));
                        h.fifthText.setText(mContext.getResources().getString(2131821241));
                    }

                    fila1.setVisibility(View.VISIBLE);

                    // Row 1 opens the shown query through handler code 2.
                    fila1.setOnClickListener(new ClickHandler(h, 2, consulta));
                } else {
                    // No query history

                    fila1.setVisibility(View.GONE);

                    // Without history, the text depends on whether queries have loaded; when they
                    // have, a network type of 0 replaces it with the offline string.
                    if (adapter.hasConsultas) {
                        fila2.setText(mContext.getString(2131821174) + H4.a_2.a(-2116145156626501275L) + mContext.getString(2131820782).toLowerCase());

                        if (AppUtils.getNetworkType(mContext) == 0) {
                            fila2.setText(mContext.getString(2131821401));
                        }
                    } else {
                        fila2.setText(mContext.getString(2131820685));
                    }

                    // The saved expansion state only matters when there is no history; with
                    // history the third row was already hidden.
                    if (adapter.consultaExpandida) {
                        fila3.setVisibility(View.VISIBLE);
                    } else {
                        fila3.setVisibility(View.GONE);
                    }
                }

                // Listener codes 0 to 3 go to the header, first text, third row and the fila3 row
                // in turn, and are set in both branches.
                header.setOnClickListener(new ConsultaClickListener2(h, 0));

                ConsultaClickListener2 j2 = new ConsultaClickListener2(h, 1);
                h.firstText.setOnClickListener(j2);

                // Runs after the expansion check, so for product types other than 1 and 3 the
                // fila3 row is hidden in every case.
                if (adapter.tipoProducto != 1 && adapter.tipoProducto != 3) {
                    fila3.setVisibility(View.GONE);
                }

                ConsultaClickListener2 j3 = new ConsultaClickListener2(h, 2);
                h.thirdRow.setOnClickListener(j3);

                fila3.setOnClickListener(new ConsultaClickListener2(h, 3));

                break;
            }

            case 17: {
                ImageViewHolder h = (ImageViewHolder) cs;
                ClickDispatcher j = new ClickDispatcher(7, h);
                h.image.setOnClickListener(j);
                break;
            }

            case 18: {
                // Upcoming appointments card
                CentroViewHolder h = (CentroViewHolder) cs;

                HomeCardsAdapter adapter = h.adapter;

                Context ctx = adapter.context;

                int code = AppUtils.DEFAULT_CODE;
                DatosUsuario user = User.getInstance().usuario;

                // A per-user preference that defaults to true; the email row shows only when it is
                // on and the product type is 1.
                boolean mostrarCorreo = AppUtils.getPrefs(adapter.context).getBoolean(H4.a_2.a(-2116151203940454043L) + user.IdUsuario, true);

                if (mostrarCorreo && adapter.tipoProducto == 1) {
                    h.emailRow.setVisibility(View.VISIBLE);
                } else {
                    h.emailRow.setVisibility(View.GONE);
                }

                // Everything below builds the card from stored appointments; when hasCitas is
                // false only the else branch at the end runs.
                if (adapter.hasCitas) {

                    H4.a_2.a(-2116153475978153627L);

                    adapter.citasShownCount = 0;

                    List<Cita> appointments = new ArrayList<>();

                    try {
                        // Only product types 1 and 3 read stored appointments; for other types the
                        // list stays empty and the empty-state branch runs.
                        if (adapter.tipoProducto == 1 || adapter.tipoProducto == 3) {

                            // Any exception here or in the parsing below lands in the outer catch,
                            // which keeps whatever appointments were gathered up to that point.
                            LiteralEtiquetas literales = AppUtils.loadEtiquetasCached(ctx);

                            // Skip when the video consultation flag is empty or has the excluded value
                            if (AppUtils.isNotEmpty(literales.ind_funcionalidadVideoConsulta) && !literales.ind_funcionalidadVideoConsulta.toUpperCase().contentEquals(H4.a_2.a(-2116153600532205211L))) {

                                // Stored appointments of each visible policy
                                if (adapter.polizas == null) {
                                    // Loaded only once; later binds reuse this list even if the
                                    // visible policies change.
                                    adapter.polizas = AppUtils2.getPolizasVisibles(adapter.tipoProducto, -1, true);
                                }

                                for (int k = 0; k < adapter.polizas.size(); k++) {
                                    SharedPreferences prefsCita = AppUtils.getEncryptedPrefs(ctx);

                                    String poliza = AppUtils2.buildPolizaCode((PolizaVisibilidad) adapter.polizas.get(k));

                                    // Each policy's appointments are stored as JSON under a
                                    // constant prefix plus the policy code; a blank value skips
                                    // the policy.
                                    String json = prefsCita.getString(H4.a_2.a(-2116522649892081307L) + poliza, H4.a_2.a(-2116153707906387611L));

                                    if (!AppUtils.isNotEmpty(json)) {
                                        continue;
                                    }

                                    Type listType = ListTypeToken.of(TuotempoDatosCita.class).type;

                                    // A malformed JSON value throws to the outer catch, so later
                                    // policies are not read on that bind.
                                    List<TuotempoDatosCita> citas = new Gson().fromJson(json, listType);

                                    for (int i4 = 0; i4 < citas.size(); i4++) {

                                        try {
                                            // Entries without consumer ids are skipped but still
                                            // counted below.
                                            if (AppUtils.hasConsumerIds(citas.get(i4))) {

                                                H4.a_2.a(-2116153712201354907L);

                                                // The start is rebuilt from start_date, a separator
                                                // and startTime, then parsed with a constant
                                                // pattern.
                                                Calendar fechaInicio = AppUtils2.parseCalendar(citas.get(i4).start_date + H4.a_2.a(-2116153905474883227L) + citas.get(i4).startTime, H4.a_2.a(-2116153914064817819L));

                                                Calendar ahora = Calendar.getInstance();

                                                // Only appointments that start after the current
                                                // time are kept.
                                                if (fechaInicio.after(ahora)) {
                                                    // The patient name joins the policy holder's first
                                                    // name and two surnames and is then camel-cased
                                                    // before building the Cita.
                                                    String nombrePaciente = ((PolizaVisibilidad) adapter.polizas.get(k)).poliza.NOMBRE + H4.a_2.a(-2116153987079261851L) + ((PolizaVisibilidad) adapter.polizas.get(k)).poliza.APELLIDO1 + H4.a_2.a(-2116153995669196443L) + ((PolizaVisibilidad) adapter.polizas.get(k)).poliza.APELLIDO2;

                                                    Cita cita = AppUtils2.buildCita(citas.get(i4), AppUtils.toCamelCase(nombrePaciente), poliza);

                                                    appointments.add(cita);

                                                    H4.a_2.a(-2116154004259131035L);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Counted after the try, so past, skipped and failing
                                        // entries all raise citasShownCount; two past entries
                                        // leave it at 2 with no appointments kept.
                                        adapter.citasShownCount++;
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    H4.a_2.a(-2116154197532659355L);

                    code = AppUtils.DEFAULT_CODE;

                    if (appointments.size() > 0) {
                        // Sorted with comparator mode 3 so that index 0 is the appointment shown
                        // below.
                        Collections.sort(appointments, new AppointmentComparator(3));
                    }

                    H4.a_2.a(-2116154399396122267L);

                    appointments.size();

                    if (appointments.size() == 0) {
                        H4.a_2.a(-2116151281249865371L);

                        h.phoneRow.setVisibility(View.GONE);

                        // A count above zero with nothing kept means stored appointments exist but
                        // none are upcoming, so typeText shows 2131821515; with no entries at all,
                        // type and map rows are hidden.
                        if (adapter.citasShownCount > 0) {
                            h.typeText.setVisibility(View.VISIBLE);
                            h.typeText.setText(ctx.getString(2131821515));
                        } else {
                            h.typeText.setVisibility(View.GONE);
                            h.mapRow.setVisibility(View.GONE);
                        }

                        if (adapter.hasCitas) {
                            h.addressText.setText(ctx.getString(2131821406));

                            // The offline text replaces the default only when the activity also
                            // reports its appointments as loaded.
                            if (AppUtils.getNetworkType(ctx) == 0 && ((HomeActivity) ctx).citasCargadas) {
                                h.addressText.setText(ctx.getString(2131821401));
                            }
                        } else {
                            h.addressText.setText(ctx.getString(2131820685));
                        }
                    } else {
                        H4.a_2.a(-2116151470228426395L);

                        // Once upcoming appointments exist, the email row is hidden whatever the
                        // preference says.
                        h.emailRow.setVisibility(View.GONE);

                        // Keep the appointments whose network matches the product type
                        List<Cita> filtradas = new ArrayList<>();

                        H4.a_2.a(-2116151556127772315L);
                        for (int i5 = 0; i5 < appointments.size(); i5++) {
                            // Appointments whose UrlProfesional differs from a constant carry JSON
                            // in NombreProfesional; they are kept when isSpecialType accepts the
                            // product type with the parsed NetworkId. Those equal to it are kept
                            // only for types 1 and 3.
                            if (!appointments.get(i5).UrlProfesional.contentEquals(H4.a_2.a(-2116151624847249051L))) {
                                try {
                                    String nombreProfesional = appointments.get(i5).NombreProfesional;

                                    H4.a_2.a(-2116151654912020123L);
                                    int idTipo = AppUtils.DEFAULT_CODE;

                                    CitaExtraInfo extraInfo = new Gson().fromJson(nombreProfesional, CitaExtraInfo.class);

                                    if (AppUtils.isSpecialType(adapter.tipoProducto, Integer.parseInt(extraInfo.NetworkId))) {
                                        filtradas.add(appointments.get(i5));
                                    }
                                } catch (Exception e) {
                                    // A parse failure, such as a NetworkId that is not a number,
                                    // drops only that appointment.
                                    e.printStackTrace();
                                }
                            } else if (adapter.tipoProducto == 1 || adapter.tipoProducto == 3) {
                                filtradas.add(appointments.get(i5));
                            }
                        }

                        // Same layout as the empty state above, but the address text is fixed to
                        // 2131821406 with no network check.
                        if (filtradas.size() == 0) {
                            H4.a_2.a(-2116151723631496859L);

                            code = AppUtils.DEFAULT_CODE;

                            h.phoneRow.setVisibility(View.GONE);

                            if (adapter.citasShownCount > 0) {
                                h.typeText.setVisibility(View.VISIBLE);
                                h.typeText.setText(ctx.getString(2131821515));
                            } else {
                                h.typeText.setVisibility(View.GONE);
                                h.mapRow.setVisibility(View.GONE);
                            }

                            h.addressText.setText(ctx.getString(2131821406));
                        } else {
                            H4.a_2.a(-2116151869660384923L);

                            filtradas.size();

                            code = AppUtils.DEFAULT_CODE;

                            // One kept appointment uses the singular word 2131820775, more use the
                            // plural 2131820782.
                            if (filtradas.size() == 1) {
                                h.addressText.setText(ctx.getString(2131821476) + H4.a_2.a(-2116151994214436507L) + filtradas.size() + H4.a_2.a(-2116152002804371099L) + ctx.getString(2131820775).toLowerCase());
                            } else {
                                h.addressText.setText(ctx.getString(2131821476) + H4.a_2.a(-2116152011394305691L) + filtradas.size() + H4.a_2.a(-2116152019984240283L) + ctx.getString(2131820782).toLowerCase());
                            }

                            Gson gson = new Gson();
                            // Notas of the first kept appointment holds its TuotempoDatosCita as
                            // JSON, which supplies the date, type and time shown.
                            TuotempoDatosCita datosCita = gson.fromJson(filtradas.get(0).Notas, TuotempoDatosCita.class);

                            String fecha = AppUtils2.reformatDate(datosCita.start_date, H4.a_2.a(-2116152028574174875L), H4.a_2.a(-2116152075818815131L));

                            h.infoText.setText(android.support.v4.media.session.a_2.b(fecha));

                            String type = AppUtils.toCamelCase(datosCita.typologyTitle);
                            h.extraText.setText(type);

                            String hora = datosCita.startTime;

                            // When the device is not in the expected time zone, an uppercased
                            // suffix built from two strings is added after the start time.
                            boolean isHorario = AppUtils.hasExpectedTimeZone();

                            if (!isHorario) {
                                String horario = DialogHelper.appendAndBuild(-2116152170308095643L, new StringBuilder().append(H4.a_2.a(-2116152148833259163L)).append(ctx.getString(2131820980)).append(H4.a_2.a(-2116152161718161051L)).append(ctx.getString(2131821245)));

                                hora = com.google.android.gms.internal.firebase_ml.a2_2.l(hora).append(horario.toUpperCase()).toString();
                            }

                            h.hoursText.setText(hora);

                            Cita finalCita = filtradas.get(0);
                            h.phoneRow.setOnClickListener(new ClickHandler(h, 4, finalCita));

                            StringBuilder sb = new StringBuilder();
                            DialogHelper.appendDate(-2116152178898030235L, sb, datosCita.start_date);
                            sb.append(datosCita.startTime);

                            // The start is parsed again from the date and time joined by a helper,
                            // then moved 10 minutes earlier.
                            Calendar startDate = AppUtils2.parseCalendar(sb.toString(), H4.a_2.a(-2116152187487964827L));

                            Calendar now = Calendar.getInstance();
                            startDate.add(Calendar.MINUTE, -10);

                            // Until ten minutes before the start, the action stays hidden
                            if (now.before(startDate)) {
                                h.actionText.setVisibility(View.GONE);

                                Handler handler = new Handler();

                                // This Handler is local and not stored, so rebinding the card does
                                // not cancel its pending task.
                                handler.postDelayed(new DelayedTask(h, datosCita, handler, 1), 100);
                            } else {
                                h.actionText.setVisibility(View.VISIBLE);
                            }

                            // The listener receives the user, the Cita and its parsed details, and
                            // is attached whether or not the action is visible yet.
                            h.actionText.setOnClickListener(new ActionClickListener(h, user, finalCita, datosCita, 0));

                            if (adapter.tipoProducto == 1 || adapter.tipoProducto == 3) {
                                h.nameText.setVisibility(View.VISIBLE);
                            } else {
                                h.nameText.setVisibility(View.GONE);
                            }

                            h.phoneRow.setVisibility(View.VISIBLE);
                            h.mapRow.setVisibility(View.VISIBLE);
                            h.typeText.setVisibility(View.VISIBLE);
                        }

                    }

                    // Applied after both branches, so for types other than 1 and 3 the email row
                    // ends hidden.
                    if (adapter.tipoProducto != 1 && adapter.tipoProducto != 3) {
                        h.emailRow.setVisibility(View.GONE);
                    }

                } else {

                    // Without loaded appointments, the phone and map rows are hidden; typeText
                    // keeps whatever visibility it had.
                    h.phoneRow.setVisibility(View.GONE);

                    h.addressText.setText(ctx.getString(2131820685));

                    h.mapRow.setVisibility(View.GONE);
                }

                // Codes 0 to 2 go to the web row, type text and name text, and are attached in
                // every state of the card.
                ActionClickListener2 j2 = new ActionClickListener2(h, 0);
                h.webRow.setOnClickListener(j2);

                ActionClickListener2 j3 = new ActionClickListener2(h, 1);
                h.typeText.setOnClickListener(j3);

                ActionClickListener2 j4 = new ActionClickListener2(h, 2);
                h.nameText.setOnClickListener(j4);
                break;
            }
        }
    }

    // Receipts of this product type that fall due in the same month as the first receipt after sorting
    public final ArrayList getRecibosVencimientoActual() {

        // Any exception, including a null receipts list or a non-HomeActivity context, goes to the
        // catch and the method returns null.
        Context ctx = this.context;

        try {
            H4.a_2.a(-2116154657094160027L);
            ((HomeActivity) ctx).receiptActivities.size();

            int code = AppUtils.DEFAULT_CODE;
            H4.a_2.a(-2116154773058277019L);

            ((HomeActivity) ctx).receipts.size();

            ArrayList misrecibos = new ArrayList();
            DatosRecibo recibo = null;

            // The loop leaves recibo at the last receipt of any type, so when none match this type
            // that receipt's month is used, yet the second loop still finds nothing and an empty
            // list is returned.
            for (int i = 0; i < ((HomeActivity) ctx).receipts.size(); i++) {
                recibo = (DatosRecibo) ((HomeActivity) ctx).receipts.get(i);

                if (recibo.producto.getTipo() == this.tipoProducto) {
                    misrecibos.add(recibo);
                }
            }

            try {
                // Comparator mode 4 orders this type's receipts, and the first after sorting fixes
                // the month.
                Collections.sort(misrecibos, new AppointmentComparator(4));

                if (misrecibos.size() > 0) {
                    recibo = (DatosRecibo) misrecibos.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Due month (yyyy-MM prefix) of the selected receipt
            String fecha = null;

            if (recibo != null && AppUtils.isNotEmpty(recibo.FEC_VENCIMIENTO)) {
                // A due date shorter than seven characters throws here and the method returns
                // null.
                fecha = recibo.FEC_VENCIMIENTO.substring(0, 7);
            }

            ArrayList recibosActuales = new ArrayList();
            ArrayList activeIDs = new ArrayList();

            H4.a_2.a(-2116154897612328603L);
            ((HomeActivity) ctx).receipts.size();
            code = AppUtils.DEFAULT_CODE;

            if (AppUtils.isNotEmpty(fecha)) {
                for (int i = 0; i < ((HomeActivity) ctx).receipts.size(); i++) {
                    if (((DatosRecibo) ((HomeActivity) ctx).receipts.get(i)).producto.getTipo() == this.tipoProducto) {
                        // Uses contains rather than a prefix test, so the month text matches
                        // anywhere in the due date.
                        if (((DatosRecibo) ((HomeActivity) ctx).receipts.get(i)).FEC_VENCIMIENTO.contains(fecha)) {
                            // Duplicates by unique receipt code are dropped; the first one in
                            // receipts order is kept.
                            if (!activeIDs.contains(((DatosRecibo) ((HomeActivity) ctx).receipts.get(i)).COD_RECIBO_UNICO)) {
                                recibosActuales.add((DatosRecibo) ((HomeActivity) ctx).receipts.get(i));
                                activeIDs.add(((DatosRecibo) ((HomeActivity) ctx).receipts.get(i)).COD_RECIBO_UNICO);
                            }
                        }
                    }
                }
            }

            // Empty when no receipt of this type has a due date; null only after an exception.
            return recibosActuales;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same month selection as getRecibosVencimientoActual, but fixed to product type 1 and ordered
     * with comparator mode 5; card 15 uses its first entry to detect a twin receipt.
     */
    public final ArrayList getRecibosTipoUno() {

        Context ctx = this.context;

        try {
            H4.a_2.a(-2116155035051282075L);
            ((HomeActivity) ctx).receiptActivities.size();

            int code = AppUtils.DEFAULT_CODE;
            H4.a_2.a(-2116155151015399067L);

            ((HomeActivity) ctx).receipts.size();

            ArrayList misrecibos = new ArrayList();
            DatosRecibo recibo = null;

            for (int i = 0; i < ((HomeActivity) ctx).receipts.size(); i++) {
                // As in getRecibosVencimientoActual, with no type 1 receipts recibo ends as the
                // last receipt of any type, and the result is then empty.
                recibo = (DatosRecibo) ((HomeActivity) ctx).receipts.get(i);

                // Only product type 1
                if (recibo.producto.getTipo() == 1) {
                    misrecibos.add(recibo);
                }
            }

            try {
                Collections.sort(misrecibos, new AppointmentComparator(5));

                if (misrecibos.size() > 0) {
                    recibo = (DatosRecibo) misrecibos.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Due month (yyyy-MM prefix) of the selected receipt
            String fecha = null;

            if (recibo != null && AppUtils.isNotEmpty(recibo.FEC_VENCIMIENTO)) {
                fecha = recibo.FEC_VENCIMIENTO.substring(0, 7);
            }

            ArrayList recibosActuales = new ArrayList();
            ArrayList activeIDs = new ArrayList();

            H4.a_2.a(-2116155275569450651L);
            ((HomeActivity) ctx).receipts.size();
            code = AppUtils.DEFAULT_CODE;

            if (AppUtils.isNotEmpty(fecha)) {
                for (int i = 0; i < ((HomeActivity) ctx).receipts.size(); i++) {
                    if (((DatosRecibo) ((HomeActivity) ctx).receipts.get(i)).producto.getTipo() == 1) {
                        if (((DatosRecibo) ((HomeActivity) ctx).receipts.get(i)).FEC_VENCIMIENTO.contains(fecha)) {
                            if (!activeIDs.contains(((DatosRecibo) ((HomeActivity) ctx).receipts.get(i)).COD_RECIBO_UNICO)) {
                                recibosActuales.add((DatosRecibo) ((HomeActivity) ctx).receipts.get(i));
                                activeIDs.add(((DatosRecibo) ((HomeActivity) ctx).receipts.get(i)).COD_RECIBO_UNICO);
                            }
                        }
                    }
                }
            }

            // Empty when no type 1 receipt has a due date; null only after an exception.
            return recibosActuales;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Unboxes the stored Integer; a null or non-Integer element throws here.
        return (Integer) this.items.get(i);
    }

    @Override
    public final void onItemDismiss(int i) {
        // An int argument selects List.remove by position; the removal is not written to
        // preferences, unlike a move.
        this.items.remove(i);
        notifyItemRangeRemoved(i, 1);
    }

    @Override
    public final void onItemMove(int i, int i2) {
        // Called for each step of a drag, and every step rewrites the saved order.
        Collections.swap(this.items, i, i2);
        notifyItemMoved(i, i2);

        int code = AppUtils.DEFAULT_CODE;

        DatosUsuario user = User.getInstance().usuario;

        SharedPreferences prefs = AppUtils.getPrefs(this.context);
        SharedPreferences.Editor editor = prefs.edit();

        // Persist the card order for this product type and user
        Gson gson = new Gson();
        // The Integer list is written as a JSON array of view types, for example [3,15,18].
        String listJson = gson.toJson(this.items);

        // The constant prefix, product type and user id are joined as text; type 2 with user id 57
        // gives the prefix followed by 257.
        editor.putString(H4.a_2.a(-2116152260502408859L) + this.tipoProducto + user.IdUsuario, listJson);
        // apply writes the change in the background without blocking the drag.
        editor.apply();
    }
}
