/*
 * Builds the card list for one product type and lets the host activity switch single cards on
 * later. onCreateView reads the type and view mode from the arguments, scans the activity's
 * products and policy visibilities for that type to pick card ids into menuItems, raises matching
 * flags on the activity and the User singleton, then reorders the ids by a saved per-user order
 * and inserts card 14. The RecyclerView gets a HomeCardsAdapter over that list plus an
 * ItemTouchHelper. The enable and highlight methods look up a card id in menuItems, set an adapter
 * flag (all but highlightItem14) and redraw that position; enableCitaOnline and
 * enableVideoConsulta redraw the whole list when the id is absent.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import strings.StringDecryptor;
import types.TypeTokenHelper;

public class ProductListFragment extends androidx.fragment.app.Fragment
{

    static
    {

        StringDecryptor.decrypt(-2116677947319570075L);
    }

    public HomeActivity homeActivity;
    public View rootView;
    /**
     * Product type from the arguments; it selects which products are scanned, gates cards 18, 9
     * and 6, and is part of the saved-order key.
     */
    public int tipoProducto = 1;
    /**
     * View mode from the arguments, passed unchanged to HomeCardsAdapter.
     */
    public int vista = 1;
    /**
     * Card ids in display order, rebuilt on each onCreateView; the other methods use an id's index
     * here as the adapter position.
     */
    public ArrayList<Integer> menuItems;
    public RecyclerView recyclerView;
    /**
     * Null until onCreateView reaches its construction; setLoading and refresh check for that.
     */
    public HomeCardsAdapter adapter;
    /**
     * A field, not a local. K resets it to false before scanning the visibilities, so a value
     * from an earlier K call does not carry over.
     */
    public boolean hasAuthorizations = false;

    /**
     * Needs menuItems and adapter from onCreateView. Finds the first card 7 and, if present, sets
     * the adapter's isLoading to true when getNetworkType reports 0 and false otherwise, raises
     * hasRecibos, and redraws only that card.
     */
    public final void enableAuthorizationItem()
    {
        StringDecryptor.decrypt(-2116677032491536027L);
        int sr = AppUtils.DEFAULT_CODE;

        int loc = -1;
        for (int x = 0;
             x < this.menuItems.size(); x++) {
            if (((Integer) this.menuItems.get(x)).intValue() == 7) {
                loc = x;
                break;
            }
        }

        // Without card 7 no flag changes and nothing is redrawn.
        if (loc != -1) {

            if (AppUtils.getNetworkType(homeActivity) == 0)
                this.adapter.isLoading = true;
            else {
                this.adapter.isLoading = false;
            }

            this.adapter.hasRecibos = true;
            this.adapter.notifyItemChanged(loc);
        }
    }

    /**
     * Redraws card 14 with no flag change, so it shows whatever adapter state other calls have
     * set; does nothing when 14 is absent.
     */
    public final void highlightItem14()
    {
        StringDecryptor.decrypt(-2116677736866172571L);
        int sr = AppUtils.DEFAULT_CODE;

        int loc = -1;
        for (int x = 0;
             x < this.menuItems.size(); x++) {
            if (((Integer) this.menuItems.get(x)).intValue() == 14) {
                loc = x;
                break;
            }
        }

        StringDecryptor.decrypt(-2116677818470551195L);
        sr = AppUtils.DEFAULT_CODE;

        if (loc != -1)
            this.adapter.notifyItemChanged(loc);
    }

    /**
     * Returns early when K has not built the list yet. Like K, it checks the cached labels for
     * null before use.
     */
    public final void enableCitaOnline(boolean hasvalue) {
        StringDecryptor.decrypt(-2116677238649966235L);
        int sr = AppUtils.DEFAULT_CODE;

        if (this.menuItems == null)
            return;
        int loc = -1;
        for (int x = 0;
             x < this.menuItems.size(); x++) {
            if (((Integer) this.menuItems.get(x)).intValue() == 9) {
                loc = x;
                break;
            }
        }

        StringDecryptor.decrypt(-2116677371793952411L);
        sr = AppUtils.DEFAULT_CODE;

        LiteralEtiquetas literal_etiquetas = AppUtils.loadEtiquetasCached(homeActivity);

        // This label check runs whether or not card 9 exists, so pendingRefresh can also feed the
        // full redraw below.
        if ((literal_etiquetas != null) && literal_etiquetas.ind_funcionalidadCitaOnline.toUpperCase().contentEquals(StringDecryptor.decrypt(-2116677444808396443L))) {
            this.adapter.pendingRefresh = true;
        }
        if (loc != -1) {
            // hasvalue picks the flag raised: true sets citasLoaded, false sets pendingRefresh;
            // neither is cleared here.
            if (hasvalue) {

                this.adapter.citasLoaded = true;
                StringDecryptor.decrypt(-2116677453398331035L);

            } else {

                this.adapter.pendingRefresh = true;
                StringDecryptor.decrypt(-2116677547887611547L);
            }
            this.adapter.notifyItemChanged(loc);

        } else {

            // Without card 9 every card is redrawn instead of one position.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs menuItems from onCreateView; when card 8 exists it turns on the adapter's
     * selectionMode and redraws that card.
     */
    public final void highlightItem8() {
        StringDecryptor.decrypt(-2116677148455653019L);
        int sr = AppUtils.DEFAULT_CODE;

        int loc = -1;
        for (int x = 0;
             x < this.menuItems.size(); x++) {
            if (((Integer) this.menuItems.get(x)).intValue() == 8) {
                loc = x;
                break;
            }
        }

        if (loc != -1) {
            this.adapter.selectionMode = true;

            this.adapter.notifyItemChanged(loc);
        }
    }


    /**
     * Same pattern as enableCitaOnline for card 18, but both paths raise hasCitas: when the video
     * label matches, and always when card 18 is present.
     */
    public final void enableVideoConsulta() {
        if (this.menuItems == null)
            return;
        int loc = -1;
        for (int x = 0;
             x < this.menuItems.size(); x++) {
            if (((Integer) this.menuItems.get(x)).intValue() == 18) {
                loc = x;
                break;
            }
        }

        LiteralEtiquetas literal_etiquetas = AppUtils.loadEtiquetasCached(homeActivity);

        if ((literal_etiquetas != null) && literal_etiquetas.ind_funcionalidadVideoConsulta.toUpperCase().contentEquals(StringDecryptor.decrypt(-2116677633786957467L))) {
            this.adapter.hasCitas = true;
        }
        if (loc != -1) {

            this.adapter.hasCitas = true;
            this.adapter.notifyItemChanged(loc);

        } else {

            // No card 18: every card is redrawn.
            this.adapter.notifyDataSetChanged();
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a HomeActivity or the cast throws; products, policyVisibilities and the
        // feature flags are read from it.
        homeActivity = (HomeActivity) getActivity();
        this.rootView = inflater.inflate(R.layout.frag_product_tab_list, container, false);


        // getArguments must be non-null; a missing key gives 0, and type 0 still gets the copagos
        // card below but not appointments.
        this.tipoProducto = getArguments().getInt(StringDecryptor.decrypt(-2116675142705925787L));
        this.vista = getArguments().getInt(StringDecryptor.decrypt(-2116675164180762267L));
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerView);
        // The list starts transparent and 700 px below its place, so it stays unseen until alpha
        // and translation change.
        this.recyclerView.setAlpha(0.0F);
        this.recyclerView.setTranslationY(700.0F);

        boolean hasCopagos = false;
        boolean hasDatosPolizas = false;
        boolean hasAsistencias = false;
        boolean hasDatosPersonales = false;
        boolean hasDocumentos = false;
        boolean hasRecibos = false;
        boolean hasReembolsos = false;
        boolean hasTarjetas = false;
        hasAuthorizations = false;


        User user = User.getInstance();

        // Every matching visibility of every product of this type is checked. Authorizations,
        // tarjetas, documentos, recibos and reembolsos stick once true; copagos, datospolizas,
        // datospersonales and asistenciasmedicas take the last match. Example: A (tarjetas true,
        // copagos true) then B (both false) give hasTarjetas true, hasCopagos false.
        for (int i = 0; i < this.homeActivity.products.size(); i++) {

            if (this.tipoProducto == ((Producto) this.homeActivity.products.get(i)).getTipo()) {

                StringDecryptor.decrypt(-2116675254375075483L);
                this.homeActivity.policyVisibilities.size();
                int sr = AppUtils.DEFAULT_CODE;
                int k;
                for (k = 0; k < this.homeActivity.policyVisibilities.size(); k++) {

                    if (AppUtils2.isSameProducto(((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).producto, (Producto) this.homeActivity.products.get(i)) && ((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).autorizaciones) {
                        hasAuthorizations = true;
                    }

                    if (AppUtils2.isSameProducto(((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).producto, (Producto) this.homeActivity.products.get(i)) && ((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).tarjetas) {
                        hasTarjetas = true;
                    }

                    if (AppUtils2.isSameProducto(((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).producto, (Producto) this.homeActivity.products.get(i)))
                        hasCopagos = ((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).copagos;


                    if (AppUtils2.isSameProducto(((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).producto, (Producto) this.homeActivity.products.get(i)))

                        hasDatosPolizas = ((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).datospolizas;


                    if (AppUtils2.isSameProducto(((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).producto, (Producto) this.homeActivity.products.get(i)))

                        hasDatosPersonales = ((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).datospersonales;


                    if (AppUtils2.isSameProducto(((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).producto, (Producto) this.homeActivity.products.get(i)))

                        hasAsistencias = ((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).asistenciasmedicas;


                    if (AppUtils2.isSameProducto(((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).producto, (Producto) this.homeActivity.products.get(i)) && ((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).documentos)
                        hasDocumentos = true;


                    // Receipts need IndFuncTom and recibos on the same visibility.
                    if (AppUtils2.isSameProducto(((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).producto, (Producto) this.homeActivity.products.get(i)) && ((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).IndFuncTom && ((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).recibos)
                        hasRecibos = true;


                    if (AppUtils2.isSameProducto(((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).producto, (Producto) this.homeActivity.products.get(i)) && ((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).reembolsos)
                        hasReembolsos = true;


                    StringDecryptor.decrypt(-2116675297324748443L);
                    Objects.toString(((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).producto);
                    StringDecryptor.decrypt(-2116675374634159771L);
                    String desProductoWeb = ((Producto) this.homeActivity.products.get(i)).DES_PRODUCTO_WEB;
                    StringDecryptor.decrypt(-2116675464828472987L);
                    boolean datosPolizas = ((PolizaVisibilidad) this.homeActivity.policyVisibilities.get(k)).datospolizas;
                    sr = AppUtils.DEFAULT_CODE;
                    StringDecryptor.decrypt(-2116675576497622683L);
                    StringDecryptor.decrypt(-2116675735411412635L);
                    StringDecryptor.decrypt(-2116675795540954779L);
                    StringDecryptor.decrypt(-2116675851375529627L);
                    StringDecryptor.decrypt(-2116675954454744731L);
                }
            }
        }
        // This method only ever sets such activity and User flags to true, so a true from an
        // earlier call or fragment stays.
        if (hasDocumentos) {
            this.homeActivity.hasDocumentos = true;
            user.DOCUMENTOS = true;
        }
        // The receipts card also needs the activity's hasPayments.
        hasRecibos = (this.homeActivity.hasPayments && hasRecibos);

        boolean hasCitaDisponible = false;

        // Types 1 to 3 allow appointments. Copagos is then recomputed from the type alone,
        // replacing the loop's result: type 0 or 3 gives true, 4 gives false.
        hasCitaDisponible = ((this.tipoProducto == 1) || (this.tipoProducto == 2) || (this.tipoProducto == 3));
        hasCopagos = (this.tipoProducto <= 3);

        LiteralEtiquetas literal_etiquetas = AppUtils.loadEtiquetasCached(this.homeActivity);

        // Default order follows the add calls below: 18, 9, 6, 15, 7, 8, 17, 16, then 5.
        this.menuItems = new ArrayList();

        // Card 18 needs loaded labels, a video flag that does not equal the decrypted value (the
        // opposite of the test in enableVideoConsulta) and type 1 or 3.
        if ((literal_etiquetas != null) && (!literal_etiquetas.ind_funcionalidadVideoConsulta.toUpperCase().contentEquals(StringDecryptor.decrypt(-2116676023174221467L))) && (
          (this.tipoProducto == 1) || (this.tipoProducto == 3))) {
            this.menuItems.add(Integer.valueOf(18));
            this.homeActivity.hasVideoConsulta = true;
        }

        StringDecryptor.decrypt(-2116676031764156059L);
        boolean hasVideoConsulta = this.homeActivity.hasVideoConsulta;
        StringDecryptor.decrypt(-2116676113368534683L);

        StringDecryptor.decrypt(-2116676156318207643L);
        String videoConsulta = literal_etiquetas != null ? literal_etiquetas.ind_funcionalidadVideoConsulta : null;
        StringDecryptor.decrypt(-2116676310937030299L);

        // Card 9 also needs AppUtils.hasNoPolizasVisibles to return false.
        if ((hasCitaDisponible) && (!AppUtils.hasNoPolizasVisibles())) {

            StringDecryptor.decrypt(-2116676474145787547L);
            this.menuItems.add(Integer.valueOf(9));
            this.homeActivity.hasCitas = true;
        }
        if (hasCopagos) {
            this.menuItems.add(Integer.valueOf(6));
            this.homeActivity.hasCopagos = true;
        }
        if (hasRecibos) {
            this.menuItems.add(Integer.valueOf(15));
        }
        if (hasAuthorizations) {
            this.menuItems.add(Integer.valueOf(7));
            this.homeActivity.hasAsistencias = true;
        }
        if (hasTarjetas) {
            this.menuItems.add(Integer.valueOf(8));
            this.homeActivity.hasAutorizaciones = true;
        }
        try
        {
            StringDecryptor.decrypt(-2116676667419315867L);
            StringDecryptor.decrypt(-2116676723253890715L);
            StringDecryptor.decrypt(-2116676839218007707L);
            // literal_etiquetas is dereferenced only when hasReembolsos is true; if it is null
            // then, the exception lands in the catch and only card 17 is skipped.
            if ((hasReembolsos) &&
                    (AppUtils.isNotEmpty(literal_etiquetas.urlAppRembolsoAndroid)) &&
                    (AppUtils.isNotEmpty(literal_etiquetas.urlAppReembolsoStoreAndroid))) {
                this.menuItems.add(Integer.valueOf(17));
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (user.DOCTOR_VIRTUAL) {
            this.menuItems.add(Integer.valueOf(16));
            this.homeActivity.hasFavoritos = true;
        }

        // Card 5 is always added, so menuItems has at least one entry; the default branch below
        // relies on that for its size - 1 index.
        this.menuItems.add(Integer.valueOf(5));

        try
        {
            // Merge the saved menu order with the items available for this product, then place item 14
            String json = AppUtils.getPrefs(this.homeActivity).getString(StringDecryptor.decrypt(-2116676980951928475L) + this.tipoProducto + this.homeActivity.userData.IdUsuario, null);
            Gson gson = new Gson();

            // Gson returns null for a null JSON string, so with nothing saved the default branch
            // runs.
            List<Integer> arrItems = (List) gson.fromJson(json, TypeTokenHelper.listOf(Integer.class).type);

            if (arrItems != null)
            {
                // Card 14 is taken out so it can be placed at a fixed slot below; indexOf and
                // remove drop only its first occurrence.
                if (arrItems.contains(14)) {
                    arrItems.remove(arrItems.indexOf(Integer.valueOf(14)));
                }
                arrItems.retainAll(this.menuItems);
                // Available cards missing from the saved order are each prepended, so they end up
                // reversed. Example: menuItems [18,9,6,5] and saved [6,5] give [9,18,6,5]. Saved
                // ids no longer available are dropped first.
                for (int x = 0; x < this.menuItems.size(); x++) {
                    if (!arrItems.contains(this.menuItems.get(x)))
                        arrItems.add(0, (Integer) this.menuItems.get(x));
                }
                // clear and addAll swap in the merged order while keeping the same list object.
                this.menuItems.clear();
                this.menuItems.addAll(arrItems);

                // The merged list holds every available id, so it has at least card 5 and index 1
                // is valid; Math.min keeps index 2 in range. Example: [9,18,6,5] with both
                // activity flags gives [9,18,14,6,5], otherwise [9,14,18,6,5].
                if ((this.homeActivity.hasVideoConsulta) && (this.homeActivity.hasCitas)) {
                    this.menuItems.add(Math.min(2, this.menuItems.size()), Integer.valueOf(14));
                }
                else {
                    this.menuItems.add(1, Integer.valueOf(14));
                }
            }
            else
            {
                // No saved order: lists over 3 cards get 14 at index 2 or 1 as above, shorter
                // lists just before the last card, so [6,5] becomes [6,14,5].
                if (this.menuItems.size() > 3) {
                    // hasVideoConsulta and hasCitas are activity fields, so a true set by another
                    // product type's fragment also counts here.
                    if ((this.homeActivity.hasVideoConsulta) && (this.homeActivity.hasCitas)) {
                        this.menuItems.add(2, Integer.valueOf(14));
                    }
                    else {
                        this.menuItems.add(1, Integer.valueOf(14));
                    }
                }
                else
                {
                    this.menuItems.add(this.menuItems.size() - 1, Integer.valueOf(14));
                }
            }

            this.recyclerView.setHasFixedSize(true);

            // Orientation 1 is vertical, and false means the layout is not reversed.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);

            this.recyclerView.setLayoutManager(layoutManager);


            this.adapter = new HomeCardsAdapter(this.homeActivity, this.menuItems, this.tipoProducto, this.vista);


            this.recyclerView.setAdapter(this.adapter);
            this.adapter.animateItems = false;

            this.adapter.notifyDataSetChanged();


            // ItemTouchHelper attaches touch gestures on this list to the callback built around
            // the adapter.
            ItemTouchCallback touchCallback = new ItemTouchCallback(this.adapter, true);

            ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);
            touchHelper.attachToRecyclerView(this.recyclerView);
        }
        catch (Exception ex) {
            // Any failure in merging or setup is printed and the view is still returned, possibly
            // with adapter null.
            ex.printStackTrace();
        }
        return this.rootView;
    }

    /**
     * Sets the cards' loading flag; the next refresh draws the cards with it.
     */
    public final void setLoading(boolean loading) {
        if (this.adapter != null)
            this.adapter.isLoading = loading;
    }

    /**
     * Redraws every card once the home data has loaded.
     */
    public final void refresh() {
        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        StringDecryptor.decrypt(-2116677908664864411L);
        int sr = AppUtils.DEFAULT_CODE;
    }
}
