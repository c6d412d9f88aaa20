/*
 * Backs many unrelated list screens with one BaseAdapter: each constructor stores a screen code in
 * viewType, keeps the owning fragment or activity in target and obtains a LayoutInflater from it.
 * getCount, getItem and getView then switch on that code, cast target back to the owner's type and
 * read the owner's list fields directly. The adapter therefore holds no rows of its own and sees
 * whatever the owner's lists contain at the moment the list view asks. Codes 0 to 11 have their
 * own branches, and the FAQ code 12 is handled by each switch's default branch.
 */
package fennorix.virtual.Asistencias;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.ClickDispatcher;
import fennorix.virtual.ClickHandler;
import fennorix.virtual.ItemActionClickListener;
import fennorix.virtual.MisConsultasDrVirtualActivity;
import fennorix.virtual.SpecialtyFragment;
import fennorix.virtual.TriajeNivel0Holder;
import fennorix.virtual.TitleIconHolder;
import fennorix.virtual.AuthorizationRowHolder;
import fennorix.virtual.PrestacionesFragment;
import fennorix.virtual.Respuestas.Adjunto;
import fennorix.virtual.Respuestas.Consulta;
import fennorix.virtual.Respuestas.DatosOficina;
import fennorix.virtual.Respuestas.DatosPolizaAP;
import fennorix.virtual.Respuestas.DatosReciboImpagado;
import fennorix.virtual.Respuestas.DatosSubcategoria;
import fennorix.virtual.Respuestas.Documento;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.Motivo;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.RespuestaDatosPersonales;
import fennorix.virtual.Respuestas.TriajeNivel0;
import fennorix.virtual.Respuestas.TriajeNivel1;
import fennorix.virtual.Respuestas.TriajeNivel2;
import fennorix.virtual.Respuestas.Visita;
import fennorix.virtual.SolicitudTarjetasActivity;
import fennorix.virtual.TriajeFragment;
import fennorix.virtual.PedirCitaFragment2;
import fennorix.virtual.ToggleVisibilityClickListener;
import fennorix.virtual.PanelHolder;
import fennorix.virtual.PolizaListFragment;
import fennorix.virtual.PolizaDocumentState;
import fennorix.virtual.ItemViewRefs;
import fennorix.virtual.DocumentosFragment;
import fennorix.virtual.ExpandableItemHolder;
import fennorix.virtual.RecibosImpagadosFragment;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Autorizaciones.PolizasAutorizablesFragment;
import app.faq.HelpDetailFragment;
import app.faq.OpenLinkListener;
import app.faq.ui.FaqFragment;
import app.faq.ui.SubcategoryViewHolder;
import app.maps.bridge.RequestParams;
import app.ui.ActionClickListener;
import strings.StringDecryptor;
import text.BuilderHelper;
import app.network.ApiRequestTask;
import app.login.RequestType;
import app.login.SessionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * One instance serves one screen for its whole life, because viewType and target are final and are
 * set only in the constructors.
 */
public final class ViewTypeAdapter extends BaseAdapter {
    // Selects which screen this adapter serves and how target is cast
    public final int viewType;
    /**
     * Holds the owner whose lists feed the rows; its real type must match viewType, since every
     * branch casts it without a check and a mismatch throws ClassCastException.
     */
    public final Object target;
    /**
     * Not final because the consultations constructor assigns it twice; every other constructor
     * sets it once from the owner's activity or context.
     */
    public LayoutInflater inflater;

    /**
     * Screen code 6: the passed list is written into the fragment's items field, and getCount,
     * getItem and getView read that field on each call, so later changes to items are seen on the
     * next call without a new adapter.
     */
    public ViewTypeAdapter(SpecialtyFragment specialty, List list) {
        specialty.items = list;
        this.viewType = 6;
        this.target = specialty;
        this.inflater = LayoutInflater.from(specialty.activity);
    }

    /**
     * Screen code 1: the fragment's polizas list must already be non-null, because getCount calls
     * size() on it without a null check.
     */
    public ViewTypeAdapter(PolizasAutorizablesFragment fragment) {
        this.viewType = 1;
        this.target = fragment;
        this.inflater = LayoutInflater.from(fragment.activity);
    }

    /**
     * Builds an office row for code 11 from the HelpDetailFragment's offices at this position. A
     * new row is inflated on every call; the recycled view and parent are not used. Name, address
     * and town are camel-cased, and the phone field decides whether one or two call rows are shown
     * and what their click listeners receive.
     */
    private View createOficinaView(int position, View view, ViewGroup parent) {
        View row = this.inflater.inflate(2131493019, null);
        DatosOficina datosOficina = (DatosOficina) ((HelpDetailFragment) this.target).offices.get(position);
        ((TextView) row.findViewById(2131297821)).setText(AppUtils.toCamelCase(datosOficina.Centro));
        ((TextView) row.findViewById(2131297741)).setText(AppUtils.toCamelCase(datosOficina.Dirección));
        ((TextView) row.findViewById(2131297854)).setText(AppUtils.toCamelCase(datosOficina.Población));
        // Phone numbers are separated by a slash: a value shaped like A/B gives two entries, a
        // value without a slash gives one.
        String[] stringArray = datosOficina.Teléfono.split("/");
        View linearLayout = (LinearLayout) row.findViewById(2131296573);
        View linearLayout2 = (LinearLayout) row.findViewById(2131296574);
        TextView textView = (TextView) row.findViewById(2131297903);
        TextView textView2 = (TextView) row.findViewById(2131297904);
        // Two or more parts show both phone rows; any parts after the second are not displayed.
        // Each row's OpenLinkListener gets this adapter, its own number and index 0 for the first
        // row or 1 for the second.
        if (stringArray != null && stringArray.length > 1) {
            linearLayout.setVisibility(0);
            linearLayout2.setVisibility(0);
            textView.setText(stringArray[0]);
            textView2.setText(stringArray[1]);
            String firstPhone = stringArray[0];
            linearLayout.setOnClickListener(new OpenLinkListener(this, firstPhone, 0));
            String secondPhone = stringArray[1];
            linearLayout2.setOnClickListener(new OpenLinkListener(this, secondPhone, 1));
        } else {
            // With one number only the first row stays visible (0 is View.VISIBLE, 8 is
            // View.GONE), and an empty phone field leaves that row with blank text.
            linearLayout.setVisibility(0);
            linearLayout2.setVisibility(8);
            if (AppUtils.isNotEmpty(datosOficina.Teléfono)) {
                textView.setText(datosOficina.Teléfono);
            } else {
                textView.setText("");
            }
            // In this case the first row's listener is an ActionClickListener with action code 15
            // that receives the whole office record instead of a single number.
            linearLayout.setOnClickListener(new ActionClickListener(this, 15, datosOficina));
        }
        return row;
    }

    /**
     * Each code reads the size of its owner's list at call time. Codes 0, 4 to 9 and the default
     * return 0 for a null list; codes 1, 2, 10 and 11 call size() directly, so those owners must
     * have their list set before the adapter is queried.
     */
    @Override
    public final int getCount() {
        switch (this.viewType) {
            case 0: {
                ArrayList visitas = ((VisitasFragment) this.target).visitas;
                return visitas != null ? visitas.size() : 0;
            }
            case 1:
                return ((PolizasAutorizablesFragment) this.target).polizas.size();
            case 2:
                return ((MisConsultasDrVirtualActivity) this.target).listaConsultas.size();
            case 3:
                // Code 3 shows at most one row: any non-null matchedDatos gives a count of 1, so
                // with three entries only position 0 is bound, and getView reads index 0 of both
                // matchedDatos and matchedPolizas.
                return ((PolizaListFragment) this.target).matchedDatos == null ? 0 : 1;
            case 4: {
                ArrayList documentItems = ((DocumentosFragment) this.target).documentItems;
                return documentItems != null ? documentItems.size() : 0;
            }
            case 5: {
                ArrayList recibosFiltrados = ((RecibosImpagadosFragment) this.target).recibosFiltrados;
                return recibosFiltrados != null ? recibosFiltrados.size() : 0;
            }
            case 6: {
                List items = ((SpecialtyFragment) this.target).items;
                return items != null ? items.size() : 0;
            }
            case 7: {
                List niveles = ((PrestacionesFragment) this.target).niveles;
                return niveles != null ? niveles.size() : 0;
            }
            case 8: {
                List prestacionesList = ((TriajeFragment) this.target).prestacionesList;
                return prestacionesList != null ? prestacionesList.size() : 0;
            }
            case 9: {
                ArrayList policies = ((PedirCitaFragment2) this.target).policies;
                return policies != null ? policies.size() : 0;
            }
            case 10:
                return ((SolicitudTarjetasActivity) this.target).motivos.size();
            case 11:
                return ((HelpDetailFragment) this.target).offices.size();
            // Code 12 from the FAQ constructor, and any code not listed above, counts the
            // subcategories.
            default: {
                ArrayList subcategories = ((FaqFragment) this.target).subcategories;
                return subcategories != null ? subcategories.size() : 0;
            }
        }
    }

    /**
     * Returns the backing element where the owner keeps a list, or null when that list is null.
     * Codes 1, 9, 10 and 11 return null even though rows exist, and code 2 returns the position
     * itself as an Integer, so callers of getItem on those screens get no model object.
     */
    @Override
    public final Object getItem(int position) {
        switch (this.viewType) {
            case 0: {
                ArrayList visitas = ((VisitasFragment) this.target).visitas;
                return visitas != null ? visitas.get(position) : null;
            }
            case 1:
                return null;
            case 2:
                return position;
            case 3:
                // No null check is needed here because getCount returns 0 when matchedDatos is
                // null, so the list view asks for no position then.
                return ((PolizaListFragment) this.target).matchedDatos.get(position);
            case 4: {
                ArrayList documentItems = ((DocumentosFragment) this.target).documentItems;
                return documentItems != null ? documentItems.get(position) : null;
            }
            case 5: {
                ArrayList recibosFiltrados = ((RecibosImpagadosFragment) this.target).recibosFiltrados;
                return recibosFiltrados != null ? recibosFiltrados.get(position) : null;
            }
            case 6: {
                List items = ((SpecialtyFragment) this.target).items;
                return items != null ? items.get(position) : null;
            }
            case 7: {
                List niveles = ((PrestacionesFragment) this.target).niveles;
                return niveles != null ? niveles.get(position) : null;
            }
            case 8: {
                List prestacionesList = ((TriajeFragment) this.target).prestacionesList;
                return prestacionesList != null ? prestacionesList.get(position) : null;
            }
            case 9:
                return null;
            case 10:
                return null;
            case 11:
                return null;
            default:
                throw null;
        }
    }

    /**
     * The row position doubles as the id for every screen, so ids shift when items are inserted or
     * removed; BaseAdapter reports ids as not stable by default.
     */
    @Override
    public final long getItemId(int position) {
        switch (this.viewType) {
            default: {
                return position;
            }
        }
    }

    /**
     * Binds one row for the current screen code. Most list-backed branches reuse the recycled view
     * and a holder stored in its tag; codes 1, 9, 10 and 11 inflate a new row on every call. Each
     * branch reads its data from the owner's list at position, so position must be below
     * getCount() for that owner.
     */
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Only the visit branch uses this; it receives the size of the visit's attachment list and
        // stays 0 when that list is null.
        int attachmentCount = 0;
        Object owner = this.target;
        LayoutInflater inflater = this.inflater;
        switch (this.viewType) {
            // Visit rows: specialty, provider and formatted date come from the visit, then the
            // comment and attachment counters are either requested from the server or filled from
            // data the visit already holds.
            case 0: {
                View row;
                ItemViewHolder holder;
                // A null recycled view means a new row: the five text views are looked up once and
                // kept in an ItemViewHolder in the row's tag, and later calls reuse the tag
                // instead of searching again.
                if (view == null) {
                    row = inflater.inflate(2131492991, null);
                    holder = new ItemViewHolder();
                    holder.textPrimary = (TextView) row.findViewById(2131297752);
                    holder.textSecondary = (TextView) row.findViewById(2131297871);
                    holder.textDate = (TextView) row.findViewById(2131297761);
                    holder.textStatus = (TextView) row.findViewById(2131297830);
                    holder.textDetail = (TextView) row.findViewById(2131297836);
                    row.setTag(holder);
                } else {
                    holder = (ItemViewHolder) view.getTag();
                    row = view;
                }
                VisitasFragment fragment = (VisitasFragment) owner;
                Visita visita = (Visita) fragment.visitas.get(position);
                holder.textPrimary.setText(android.support.v4.media.session.a_2.c(visita.Especialidad.trim()));
                holder.textSecondary.setText(android.support.v4.media.session.a_2.c(visita.Proveedor.trim()));
                // The formatted date is kept in a local because it is also handed to the response
                // handler below.
                String fecha = AppUtils2.formatDate(visita.FechaRealizacion.trim());
                holder.textDate.setText(fecha);
                // The labelled block lets the no-data branch leave with break counters, skipping
                // the code that writes the counter texts.
                counters: {
                    // When the fragment's pending flag is set, every visit row sends a request
                    // with handler mode 0, whatever comment or attachments the visit already
                    // holds, and the counter texts are not written in this pass.
                    if (fragment.pending) {
                        int defaultIndex = VisitasFragment.DEFAULT_INDEX;
                        StringDecryptor.decrypt(-2116173619374771867L);
                        int defaultCode = AppUtils.DEFAULT_CODE;
                        SessionManager manager = SessionManager.getInstance(fragment.activity);
                        // The request's only parameter is the visit's CodTalonFactura. The handler
                        // is built with this adapter, the formatted date, the position, the visit
                        // and the row holder.
                        ApiRequestTask task = new ApiRequestTask(fragment.activity, RequestParams.of(visita.CodTalonFactura),
                                RequestType.CONSULTA_COMENTARIOS_VISITAS, new VisitResponseHandler(this, fecha, position, visita, holder, 0), 0);
                        // The task is handed to the SessionManager instance obtained for the
                        // fragment's activity, which dispatches it.
                        manager.dispatch(task);
                    } else {
                        // Without a cached comment or attachments, ask the server for them
                        if (!AppUtils.isNotEmpty(visita.Comentario_obtenido)) {
                            List<Adjunto> adjuntos = visita.ListaAdjuntos_obtenida;
                            // A request with handler mode 1 is sent only when the visit has
                            // neither a non-empty cached comment nor at least one cached
                            // attachment; either one is enough to show the counters locally.
                            if (adjuntos == null || adjuntos.size() <= 0) {
                                int defaultIndex = VisitasFragment.DEFAULT_INDEX;
                                StringDecryptor.decrypt(-2116174005921828507L);
                                SessionManager manager = SessionManager.getInstance(fragment.activity);
                                ApiRequestTask task = new ApiRequestTask(fragment.activity, RequestParams.of(visita.CodTalonFactura),
                                        RequestType.CONSULTA_COMENTARIOS_VISITAS, new VisitResponseHandler(this, fecha, position, visita, holder, 1), 0);
                                manager.dispatch(task);
                                break counters;
                            }
                        }
                        int defaultIndex = VisitasFragment.DEFAULT_INDEX;
                        StringDecryptor.decrypt(-2116173761108692635L);
                        // The comment counter is a presence flag: 1 when Comentario_obtenido is
                        // non-empty, otherwise 0, never a larger number.
                        int comments = AppUtils.isNotEmpty(visita.Comentario_obtenido) ? 1 : 0;
                        // The attachment count comes from this row's visit. It is used only when
                        // its list is non-null.
                        if (visita.ListaAdjuntos_obtenida != null) {
                            attachmentCount = visita.ListaAdjuntos_obtenida.size();
                        }
                        // A non-empty attachment list gives its size; an absent or empty list
                        // falls back to countStoredItems for the same visit's CodTalonFactura. For
                        // example three cached attachments show 3, while a null list shows
                        // whatever countStoredItems reports.
                        int attachments = attachmentCount == 0
                                ? AppUtils2.countStoredItems(fragment.activity, ((Visita) fragment.visitas.get(position)).CodTalonFactura)
                                : attachmentCount;
                        // Each counter line is the number, a separator string from StringDecryptor
                        // and a lower-cased string resource.
                        holder.textDetail.setText(attachments + StringDecryptor.decrypt(-2116173988741959323L) + fragment.getString(2131820835).toLowerCase());
                        holder.textStatus.setText(comments + StringDecryptor.decrypt(-2116173997331893915L) + fragment.getString(2131820615).toLowerCase());
                    }
                }
                // The listener is set on every bind, replacing the one a recycled row carried, so
                // it always holds this row's position; it receives the position, the code 1 and
                // this adapter.
                row.setOnClickListener(new AttachmentClickListener(position, 1, this));
                return row;
            }
            // Authorisable policy rows, inflated fresh each time. The holder's name is joined from
            // NOMBRE and APELLIDO1, each added through BuilderHelper.append with its own key, plus
            // APELLIDO2, and the whole string is camel-cased.
            case 1: {
                View row = inflater.inflate(2131492989, null);
                TextView nameView = (TextView) row.findViewById(2131297682);
                StringBuilder builder = new StringBuilder();
                PolizasAutorizablesFragment fragment = (PolizasAutorizablesFragment) owner;
                BuilderHelper.append(-2116174877800189595L, builder, ((PolizaVisibilidad) fragment.polizas.get(position)).poliza.NOMBRE);
                BuilderHelper.append(-2116174886390124187L, builder, ((PolizaVisibilidad) fragment.polizas.get(position)).poliza.APELLIDO1);
                nameView.setText(AppUtils.toCamelCase(builder.append(((PolizaVisibilidad) fragment.polizas.get(position)).poliza.APELLIDO2)
                        .toString()));
                ((TextView) row.findViewById(2131297855))
                        .setText(AppUtils.toCamelCase(AppUtils2.getProductTypeLabel(fragment.activity,
                        ((PolizaVisibilidad) fragment.polizas.get(position)).tipoproducto) + StringDecryptor.decrypt(-2116174894980058779L)
                        + ((PolizaVisibilidad) fragment.polizas.get(position)).poliza.POLIZA));
                // Same listener class as the visit rows, built with code 2 instead of 1.
                row.setOnClickListener(new AttachmentClickListener(position, 2, this));
                return row;
            }
            // Consultation rows reuse the recycled view when present but keep no holder, so the
            // three text views are looked up with findViewById on every bind.
            case 2: {
                View row;
                if (view == null) {
                    row = inflater.inflate(2131492999, null);
                } else {
                    row = view;
                }
                TextView dateView = (TextView) row.findViewById(2131297764);
                TextView questionView = (TextView) row.findViewById(2131297711);
                TextView statusView = (TextView) row.findViewById(2131297755);
                // The date line is this prefix followed by FECHA_PREGUNTA converted from one date
                // pattern to another; the prefix and both patterns come from StringDecryptor.
                String datePrefix = StringDecryptor.decrypt(-2116623027572756123L);
                MisConsultasDrVirtualActivity activity = (MisConsultasDrVirtualActivity) owner;
                dateView.setText(datePrefix + AppUtils2.reformatDate(((Consulta) activity.listaConsultas.get(position)).FECHA_PREGUNTA,
                        StringDecryptor.decrypt(-2116623074817396379L), StringDecryptor.decrypt(-2116623122062036635L)));
                questionView.setText(((Consulta) activity.listaConsultas.get(position)).TEXTO_PREGUNTA);
                // RESPONDIDO picks both the colour and the label, and both are set in each branch,
                // so a recycled row never keeps the other state's colour.
                if (((Consulta) activity.listaConsultas.get(position)).RESPONDIDO) {
                    statusView.setTextColor(activity.getResources().getColor(2131099905));
                    statusView.setText(activity.getString(2131821343));
                } else {
                    statusView.setTextColor(activity.getResources().getColor(2131099802));
                    statusView.setText(activity.getString(2131821241));
                }
                return row;
            }
            // Policy detail panel, bound only at position 0 since getCount returns at most 1. Its
            // many views are looked up once into a PanelHolder kept in the row's tag.
            case 3: {
                View row;
                PanelHolder holder;
                if (view == null) {
                    row = inflater.inflate(2131493003, null);
                    holder = new PanelHolder();
                    holder.ramoView = (TextView) row.findViewById(2131297875);
                    holder.productoView = (TextView) row.findViewById(2131297866);
                    holder.idLabelView = (TextView) row.findViewById(2131297937);
                    holder.idValueView = (TextView) row.findViewById(2131297855);
                    holder.tarjetaView = (TextView) row.findViewById(2131297845);
                    holder.fechasView = (TextView) row.findViewById(2131297853);
                    holder.pagoView = (TextView) row.findViewById(2131297852);
                    holder.dentalView = (TextView) row.findViewById(2131297771);
                    holder.reembolsoView = (TextView) row.findViewById(2131297772);
                    holder.personalesLayout = (LinearLayout) row.findViewById(2131296385);
                    holder.nombreView = (TextView) row.findViewById(2131297823);
                    holder.viaView = (TextView) row.findViewById(2131297741);
                    holder.provinciaView = (TextView) row.findViewById(2131297873);
                    holder.codPostalView = (TextView) row.findViewById(2131297709);
                    holder.poblacionView = (TextView) row.findViewById(2131297854);
                    holder.movilView = (TextView) row.findViewById(2131297910);
                    holder.fijoView = (TextView) row.findViewById(2131297908);
                    holder.emailView = (TextView) row.findViewById(2131297748);
                    holder.modificacionView = (TextView) row.findViewById(2131296784);
                    holder.errorTextView = (TextView) row.findViewById(2131297811);
                    holder.detailsLayout = (LinearLayout) row.findViewById(2131296386);
                    holder.telefonoMovilLayout = (LinearLayout) row.findViewById(2131296490);
                    holder.telefonoFijoLayout = (LinearLayout) row.findViewById(2131296491);
                    row.setTag(holder);
                } else {
                    holder = (PanelHolder) view.getTag();
                    row = view;
                }
                PolizaListFragment fragment = (PolizaListFragment) owner;
                DatosPolizaAP datos = (DatosPolizaAP) fragment.matchedDatos.get(position);
                // matchedDatos and matchedPolizas are read at the same index, so the two lists
                // must stay aligned and both must hold this position.
                Poliza poliza = (Poliza) fragment.matchedPolizas.get(position);
                // An IND_MOD_DATOS_PERSONALES of 0 shows the modification control and hides the
                // error text; any other value hides the control and shows an error message
                // instead.
                if (poliza.IND_MOD_DATOS_PERSONALES == 0) {
                    holder.modificacionView.setVisibility(0);
                    holder.errorTextView.setVisibility(8);
                } else {
                    holder.modificacionView.setVisibility(8);
                    holder.errorTextView.setVisibility(0);
                    // The labels come from the cache first and are loaded again only when the
                    // cache gives null; if both give null the error view keeps whatever text it
                    // already had.
                    LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(fragment.activity);
                    if (etiquetas == null) {
                        etiquetas = AppUtils.loadEtiquetas(fragment.activity);
                    }
                    if (etiquetas != null) {
                        // Codes 1 to 6 pick the matching message; any other non-zero code, for
                        // example 9, falls back to message 1.
                        switch (poliza.IND_MOD_DATOS_PERSONALES) {
                            case 1:
                                holder.errorTextView.setText(etiquetas.idText_ErrorModificacionDatos1);
                                break;
                            case 2:
                                holder.errorTextView.setText(etiquetas.idText_ErrorModificacionDatos2);
                                break;
                            case 3:
                                holder.errorTextView.setText(etiquetas.idText_ErrorModificacionDatos3);
                                break;
                            case 4:
                                holder.errorTextView.setText(etiquetas.idText_ErrorModificacionDatos4);
                                break;
                            case 5:
                                holder.errorTextView.setText(etiquetas.idText_ErrorModificacionDatos5);
                                break;
                            case 6:
                                holder.errorTextView.setText(etiquetas.idText_ErrorModificacionDatos6);
                                break;
                            default:
                                holder.errorTextView.setText(etiquetas.idText_ErrorModificacionDatos1);
                                break;
                        }
                    }
                }
                // The click handler receives this adapter, the policy and its data, and is
                // attached even while the control is hidden.
                holder.modificacionView.setOnClickListener(new ClickHandler(this, poliza, datos));
                TextView ramoView = holder.ramoView;
                StringBuilder builder = new StringBuilder();
                // The line reads DES_RAMO, a separator added by BuilderHelper, then DES_SUBRAMO.
                BuilderHelper.append(-2116667334455381659L, builder, datos.DES_RAMO);
                ramoView.setText(builder.append(datos.DES_SUBRAMO).toString());
                holder.productoView.setText(datos.DES_PRODUCTO);
                // Without a MASCOTACHIP value the identifier shown is the NIF under one label;
                // with a chip value the chip is shown under another label.
                if (!AppUtils.isNotEmpty(poliza.MASCOTACHIP)) {
                    holder.idLabelView.setText(fragment.getString(2131821132));
                    holder.idValueView.setText(poliza.NIF);
                } else {
                    holder.idLabelView.setText(fragment.getString(2131821189));
                    holder.idValueView.setText(poliza.MASCOTACHIP);
                }
                String numeroTarjeta = datos.NUMERO_TARJETA;
                // A card number equal to a fixed string from StringDecryptor is replaced by a
                // string resource; any other value is shown as received.
                String tarjeta = numeroTarjeta.contentEquals(StringDecryptor.decrypt(-2116667351635250843L))
                        ? fragment.getString(2131821137) : numeroTarjeta;
                holder.tarjetaView.setText(tarjeta);
                // The start line is a label, a separator and the date part of FEC_EFECTO_ALTA
                // converted between two patterns.
                String alta = fragment.getString(2131820810) + StringDecryptor.decrypt(-2116667360225185435L)
                        + AppUtils2.reformatDate(AppUtils.datePart(datos.FEC_EFECTO_ALTA),
                        StringDecryptor.decrypt(-2116667368815120027L), StringDecryptor.decrypt(-2116667416059760283L));
                StringDecryptor.decrypt(-2116667463304400539L);
                String vencimiento;
                // With an end date the same conversion is applied to FEC_VENCIMIENTO; without one
                // the line ends with the current year from Calendar (field 1 is Calendar.YEAR)
                // instead of a full date.
                if (AppUtils.isNotEmpty(datos.FEC_VENCIMIENTO)) {
                    int defaultPosition = PolizaListFragment.DEFAULT_POSITION;
                    StringDecryptor.decrypt(-2116667467599367835L);
                    vencimiento = StringDecryptor.decrypt(-2116667562088648347L) + fragment.getString(2131820609)
                            + StringDecryptor.decrypt(-2116667570678582939L)
                            + AppUtils2.reformatDate(AppUtils.datePart(datos.FEC_VENCIMIENTO),
                            StringDecryptor.decrypt(-2116667579268517531L), StringDecryptor.decrypt(-2116667626513157787L));
                } else {
                    int defaultPosition = PolizaListFragment.DEFAULT_POSITION;
                    StringDecryptor.decrypt(-2116667673757798043L);
                    int year = Calendar.getInstance().get(1);
                    vencimiento = StringDecryptor.decrypt(-2116667781131980443L) + fragment.getString(2131820609)
                            + StringDecryptor.decrypt(-2116667789721915035L) + year;
                }
                holder.fechasView.setText(alta + vencimiento);
                holder.pagoView.setText(AppUtils.toCamelCase(datos.PAGO_FRACCIONADO));
                String sinDental = fragment.getString(2131821136);
                // GAR_DENTAL and GAR_REEMBOLSO are upper-cased and searched for a fixed substring;
                // a match shows one resource and no match shows a fallback resource shared by both
                // fields.
                String dental = datos.GAR_DENTAL.toUpperCase().contains(StringDecryptor.decrypt(-2116667824081653403L))
                        ? fragment.getString(2131821386) : sinDental;
                holder.dentalView.setText(dental);
                String sinReembolso = fragment.getString(2131821136);
                String reembolso = datos.GAR_REEMBOLSO.toUpperCase().contains(StringDecryptor.decrypt(-2116667832671587995L))
                        ? fragment.getString(2131821386) : sinReembolso;
                holder.reembolsoView.setText(reembolso);
                // Details are made visible and personalesLayout is hidden at the start of each
                // bind.
                holder.detailsLayout.setVisibility(0);
                holder.personalesLayout.setVisibility(8);
                // With no selected person the personal block and the mobile phone row are hidden,
                // and the personal text views keep their earlier text.
                RespuestaDatosPersonales personales = fragment.findSelectedPerson();
                if (personales == null) {
                    holder.personalesLayout.setVisibility(8);
                    holder.telefonoMovilLayout.setVisibility(8);
                } else {
                    StringBuilder nameBuilder = new StringBuilder();
                    BuilderHelper.append(-2116667841261522587L, nameBuilder, personales.Nombre);
                    BuilderHelper.append(-2116667849851457179L, nameBuilder, personales.Apellido1);
                    String nombre = nameBuilder.append(personales.Apellido2).toString();
                    holder.nombreView.setText(AppUtils.toCamelCase(nombre));
                    holder.viaView.setText(AppUtils.toCamelCase(personales.Via));
                    holder.provinciaView.setText(AppUtils.toCamelCase(personales.Provincia));
                    holder.codPostalView.setText(personales.CodPostal);
                    holder.poblacionView.setText(AppUtils.toCamelCase(personales.Poblacion));
                    // A phone is shown only when it has more than two characters; a nine-digit
                    // number is shown, while an empty or two-character value is replaced by a
                    // fixed string.
                    if (personales.TelefonoMovil.length() > 2) {
                        holder.movilView.setText(personales.TelefonoMovil);
                    } else {
                        holder.movilView.setText(StringDecryptor.decrypt(-2116667858441391771L));
                    }
                    if (personales.TelefonoFijo.length() > 2) {
                        holder.fijoView.setText(personales.TelefonoFijo);
                    } else {
                        holder.fijoView.setText(StringDecryptor.decrypt(-2116667862736359067L));
                    }
                    holder.emailView.setText(personales.Email.toLowerCase());
                    // The two phone rows share one listener class, given the holder and 0 for the
                    // mobile row or 1 for the landline row.
                    holder.telefonoMovilLayout.setOnClickListener(new ToggleVisibilityClickListener(holder, 0));
                    holder.telefonoFijoLayout.setOnClickListener(new ToggleVisibilityClickListener(holder, 1));
                }
                return row;
            }
            // Document rows: each item pairs a Documento with its PolizaVisibilidad, whose
            // tipoproducto picks the header text and colour.
            case 4: {
                View row;
                ItemViewRefs holder;
                if (view == null) {
                    row = inflater.inflate(2131493006, null);
                    holder = new ItemViewRefs();
                    holder.containerLayout = (LinearLayout) row.findViewById(2131296322);
                    holder.subtitleView = (TextView) row.findViewById(2131297917);
                    holder.titleView = (TextView) row.findViewById(2131297746);
                    row.setTag(holder);
                } else {
                    holder = (ItemViewRefs) view.getTag();
                    row = view;
                }
                DocumentosFragment fragment = (DocumentosFragment) owner;
                Documento documento = ((PolizaDocumentState) fragment.documentItems.get(position)).documento;
                PolizaVisibilidad polizaVisibilidad = ((PolizaDocumentState) fragment.documentItems.get(position)).polizaVisibilidad;
                String productLabel = AppUtils2.getProductTypeLabel(fragment.activity, polizaVisibilidad.tipoproducto);
                // Product types 1 to 7 and 9 set a colour; any other type leaves the colour
                // unchanged, so a recycled row keeps the colour of the item it showed before.
                switch (polizaVisibilidad.tipoproducto) {
                    case 1:
                        holder.subtitleView.setTextColor(fragment.getResources().getColor(2131099905));
                        break;
                    case 2:
                        holder.subtitleView.setTextColor(fragment.getResources().getColor(2131099726));
                        break;
                    case 3:
                        holder.subtitleView.setTextColor(fragment.getResources().getColor(2131099905));
                        break;
                    case 4:
                        holder.subtitleView.setTextColor(fragment.getResources().getColor(2131099738));
                        break;
                    case 5:
                        holder.subtitleView.setTextColor(fragment.getResources().getColor(2131099725));
                        break;
                    case 6:
                        holder.subtitleView.setTextColor(fragment.getResources().getColor(2131099729));
                        break;
                    case 7:
                        holder.subtitleView.setTextColor(fragment.getResources().getColor(2131099720));
                        break;
                    case 9:
                        holder.subtitleView.setTextColor(fragment.getResources().getColor(2131099731));
                        break;
                    default:
                        break;
                }
                // The section header is shown only when the product type changes
                if (position != 0 && ((PolizaDocumentState) fragment.documentItems.get(position - 1)).polizaVisibilidad.tipoproducto
                        == ((PolizaDocumentState) fragment.documentItems.get(position)).polizaVisibilidad.tipoproducto) {
                    // For types 1, 1, 2 the header shows at positions 0 and 2 and is hidden at 1;
                    // one header per type needs the list to keep items of the same type next to
                    // each other.
                    holder.containerLayout.setVisibility(8);
                } else {
                    holder.containerLayout.setVisibility(0);
                }
                // The header text is set even when its container is hidden, so it is correct if a
                // recycled row later becomes a header row.
                holder.subtitleView.setText(productLabel.toUpperCase());
                holder.titleView.setText(documento.Asunto);
                return row;
            }
            // Unpaid receipt rows: the header shows due date, receipt code, amount and type, and
            // the last row also gets a summary line with the total owed.
            case 5: {
                View row;
                ExpandableItemHolder holder;
                if (view == null) {
                    row = inflater.inflate(2131493030, null);
                    holder = new ExpandableItemHolder();
                    holder.titleView = (TextView) row.findViewById(2131297761);
                    holder.priceView = (TextView) row.findViewById(2131297877);
                    holder.statusView = (TextView) row.findViewById(2131297879);
                    holder.detailView = (TextView) row.findViewById(2131297878);
                    holder.subtitleView = (TextView) row.findViewById(2131297911);
                    holder.expandableDetails = (ExpandableLayout) row.findViewById(2131297079);
                    holder.headerRow = (RelativeLayout) row.findViewById(2131296322);
                    holder.detailRow = (RelativeLayout) row.findViewById(2131296589);
                    holder.dateView = (TextView) row.findViewById(2131297948);
                    holder.amountView = (TextView) row.findViewById(2131297946);
                    holder.arrowIcon = (ImageView) row.findViewById(2131297196);
                    row.setTag(holder);
                } else {
                    holder = (ExpandableItemHolder) view.getTag();
                    row = view;
                }
                RecibosImpagadosFragment fragment = (RecibosImpagadosFragment) owner;
                // Rows come from recibosFiltrados, but the total further down is summed over
                // recibosActivity.receipts.
                DatosReciboImpagado recibo = (DatosReciboImpagado) fragment.recibosFiltrados.get(position);
                String vencimiento = AppUtils2.reformatDate(recibo.FEC_VENCIMIENTO, StringDecryptor.decrypt(-2116678046103817883L),
                        StringDecryptor.decrypt(-2116678093348458139L));
                holder.titleView.setText(AppUtils.toCamelCase(vencimiento));
                holder.priceView.setText(recibo.COD_RECIBO_INDIVIDUAL);
                int defaultMode = RecibosImpagadosFragment.DEFAULT_MODE;
                StringDecryptor.decrypt(-2116678144888065691L);
                // The amount string has one substring replaced by another and is then split on a
                // separator, all three strings from StringDecryptor; part 0 goes to statusView and
                // part 1 to detailView.
                String[] importe = recibo.IMP_IMPORTE_TOTAL.replace(StringDecryptor.decrypt(-2116678256557215387L),
                        StringDecryptor.decrypt(-2116678265147149979L)).split(StringDecryptor.decrypt(-2116678273737084571L));
                holder.statusView.setText(importe[0]);
                if (importe.length > 1) {
                    // A one-character second part gets a further string appended through
                    // BuilderHelper, so a split into 12 and 5 shows the 5 extended before the
                    // suffix.
                    if (importe[1].length() == 1) {
                        importe[1] = BuilderHelper.appendToString(new StringBuilder(), importe[1], -2116678282327019163L);
                    }
                    holder.detailView.setText(importe[1] + StringDecryptor.decrypt(-2116678290916953755L));
                } else {
                    // Without a second part a fixed string is shown in its place.
                    holder.detailView.setText(StringDecryptor.decrypt(-2116678303801855643L));
                }
                String tipoPorDefecto = fragment.getString(2131821264);
                // The subtitle is decided in two steps: IND_TIPO_RECIBO containing a fixed string
                // chooses between two resources, then an IMP_IMPORTE_TOTAL containing another
                // fixed string overrides that choice with a third.
                String tipoRecibo = recibo.IND_TIPO_RECIBO.contains(StringDecryptor.decrypt(-2116678325276692123L))
                        ? fragment.getString(2131820786) : tipoPorDefecto;
                String estado = recibo.IMP_IMPORTE_TOTAL.contains(StringDecryptor.decrypt(-2116678333866626715L))
                        ? fragment.getString(2131821328) : tipoRecibo;
                holder.subtitleView.setText(estado);
                // Tapping the header row goes to a ClickDispatcher built with code 23 and this
                // row's holder.
                holder.headerRow.setOnClickListener(new ClickDispatcher(23, holder));
                // Only the final row passes this test; with five receipts that is position 4.
                if (position == getCount() - 1) {
                    // The last row also shows the total owed for the selected product
                    String codProducto = ((Producto) fragment.recibosActivity.products.get(fragment.position)).COD_PRODUCTO;
                    int tipo = ((Producto) fragment.recibosActivity.products.get(fragment.position)).getTipo();
                    StringDecryptor.decrypt(-2116678342456561307L);
                    StringDecryptor.decrypt(-2116678415471005339L);
                    StringDecryptor.decrypt(-2116678488485449371L);
                    // recibosSumados remembers receipt codes already added, so a
                    // COD_RECIBO_INDIVIDUAL that appears several times in receipts is counted
                    // once.
                    ArrayList<String> recibosSumados = new ArrayList<>();
                    float total = 0.0F;
                    for (int index = 0; index < fragment.recibosActivity.receipts.size(); index++) {
                        int loopMode = RecibosImpagadosFragment.DEFAULT_MODE;
                        StringDecryptor.decrypt(-2116678565794860699L);
                        String codProductoRecibo = ((DatosReciboImpagado) fragment.recibosActivity.receipts.get(index)).COD_PRODUCTO;
                        StringDecryptor.decrypt(-2116678857852636827L);
                        int defaultCode = AppUtils.DEFAULT_CODE;
                        // Receipts with an empty COD_PRODUCTO are skipped. Otherwise the
                        // characters at index 0 and 2 of the code, each prefixed with a fixed
                        // string and parsed as int, go to computeTipoCodigo, so the code needs at
                        // least three characters.
                        if (AppUtils.isNotEmpty(((DatosReciboImpagado) fragment.recibosActivity.receipts.get(index)).COD_PRODUCTO)) {
                            StringDecryptor.decrypt(-2116678930867080859L);
                            recibosSumados.size();
                            char first = ((DatosReciboImpagado) fragment.recibosActivity.receipts.get(index)).COD_PRODUCTO.charAt(0);
                            char third = ((DatosReciboImpagado) fragment.recibosActivity.receipts.get(index)).COD_PRODUCTO.charAt(2);
                            int tipoRecibido = AppUtils2.computeTipoCodigo(Integer.parseInt(StringDecryptor.decrypt(-2116679106960739995L)
                                    + first), Integer.parseInt(StringDecryptor.decrypt(-2116679111255707291L) + third));
                            // A receipt is added when its code is new and its type equals the
                            // selected product's. For example amounts 10.5 and 4 under codes R1
                            // and R2, with R1 listed twice, give a total of 14.5.
                            if (!recibosSumados.contains(((DatosReciboImpagado) fragment.recibosActivity.receipts.get(index)).COD_RECIBO_INDIVIDUAL)
                                    && tipo == tipoRecibido) {
                                StringDecryptor.decrypt(-2116679115550674587L);
                                recibosSumados.add(((DatosReciboImpagado) fragment.recibosActivity.receipts.get(index)).COD_RECIBO_INDIVIDUAL);
                                // The raw IMP_IMPORTE_TOTAL is parsed as a float here, without the
                                // replacement applied for display above.
                                total = Float.parseFloat(((DatosReciboImpagado) fragment.recibosActivity.receipts.get(index)).IMP_IMPORTE_TOTAL)
                                        + total;
                            }
                        }
                    }
                    // The total is formatted with the default locale and a format string from
                    // StringDecryptor, then replaced and split like a single row's amount, so the
                    // summary uses the same two-part layout.
                    String[] totalParts = String.format(Locale.getDefault(), StringDecryptor.decrypt(-2116679179975184027L),
                            Float.valueOf(total))
                            .replace(StringDecryptor.decrypt(-2116679201450020507L), StringDecryptor.decrypt(-2116679210039955099L))
                            .split(StringDecryptor.decrypt(-2116679218629889691L));
                    int summaryMode = RecibosImpagadosFragment.DEFAULT_MODE;
                    StringDecryptor.decrypt(-2116679227219824283L);
                    StringDecryptor.decrypt(-2116679257284595355L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                    // Part 0 goes to dateView and part 1 plus a suffix to amountView; a total with
                    // no second part shows a fixed string instead.
                    holder.dateView.setText(totalParts[0]);
                    if (totalParts.length > 1) {
                        holder.amountView.setText(totalParts[1] + StringDecryptor.decrypt(-2116679317414137499L));
                    } else {
                        holder.amountView.setText(StringDecryptor.decrypt(-2116679330299039387L));
                    }
                    // The summary row is made visible only here and hidden in the else branch, so
                    // a recycled view that was last does not carry the summary to another
                    // position.
                    holder.detailRow.setVisibility(0);
                } else {
                    holder.detailRow.setVisibility(8);
                }
                return row;
            }
            // Specialty rows: inflated with the parent for layout parameters but not attached, and
            // kept in a TriajeNivel0Holder. Codes 7 and 8 use the same layout and the same steps.
            case 6: {
                TriajeNivel0Holder holder;
                View row;
                if (view == null) {
                    holder = new TriajeNivel0Holder();
                    row = inflater.inflate(2131493024, parent, false);
                    holder.titleView = (TextView) row.findViewById(2131297858);
                    holder.iconView = (ImageView) row.findViewById(2131296937);
                    row.setTag(holder);
                } else {
                    holder = (TriajeNivel0Holder) view.getTag();
                    row = view;
                }
                StringDecryptor.decrypt(-2115573844371754651L);
                SpecialtyFragment fragment = (SpecialtyFragment) owner;
                String descripcion = ((TriajeNivel0) fragment.items.get(position)).DescNivel_0;
                holder.titleView.setText(descripcion);
                // The icon marks the selected entry: when fragment.specialty equals the text just
                // set the row gets one image, otherwise the other. The comparison reads the text
                // back from the view, which holds DescNivel_0 at this point.
                if (!fragment.specialty.contentEquals(holder.titleView.getText().toString())) {
                    holder.iconView.setImageResource(2131230908);
                } else {
                    holder.iconView.setImageResource(2131231151);
                }
                // The listener gets this adapter, the holder, the position and 3; codes 7 and 8
                // use the same class with 4 and 5.
                row.setOnClickListener(new ItemActionClickListener(this, holder, position, 3));
                return row;
            }
            // Same layout and steps as code 6, reading DescNivel_1 from fragment.niveles and
            // comparing it with fragment.selectedDescription.
            case 7: {
                TitleIconHolder holder;
                View row;
                if (view == null) {
                    holder = new TitleIconHolder();
                    row = inflater.inflate(2131493024, parent, false);
                    holder.title = (TextView) row.findViewById(2131297858);
                    holder.icon = (ImageView) row.findViewById(2131296937);
                    row.setTag(holder);
                } else {
                    holder = (TitleIconHolder) view.getTag();
                    row = view;
                }
                StringDecryptor.decrypt(-2115574333998026395L);
                PrestacionesFragment fragment = (PrestacionesFragment) owner;
                String descripcion = ((TriajeNivel1) fragment.niveles.get(position)).DescNivel_1;
                holder.title.setText(descripcion);
                if (!fragment.selectedDescription.contentEquals(holder.title.getText().toString())) {
                    holder.icon.setImageResource(2131230908);
                } else {
                    holder.icon.setImageResource(2131231151);
                }
                row.setOnClickListener(new ItemActionClickListener(this, holder, position, 4));
                return row;
            }
            // Same pattern again with DescNivel_2 from fragment.prestacionesList, compared with
            // fragment.estado.
            case 8: {
                AuthorizationRowHolder holder;
                View row;
                if (view == null) {
                    holder = new AuthorizationRowHolder();
                    row = inflater.inflate(2131493024, parent, false);
                    holder.label = (TextView) row.findViewById(2131297858);
                    holder.icon = (ImageView) row.findViewById(2131296937);
                    row.setTag(holder);
                } else {
                    holder = (AuthorizationRowHolder) view.getTag();
                    row = view;
                }
                StringDecryptor.decrypt(-2115575369085144731L);
                TriajeFragment fragment = (TriajeFragment) owner;
                String descripcion = ((TriajeNivel2) fragment.prestacionesList.get(position)).DescNivel_2;
                holder.label.setText(descripcion);
                if (!fragment.estado.contentEquals(holder.label.getText().toString())) {
                    holder.icon.setImageResource(2131230908);
                } else {
                    holder.icon.setImageResource(2131231151);
                }
                row.setOnClickListener(new ItemActionClickListener(this, holder, position, 5));
                return row;
            }
            // Policy rows for booking: a fresh row each time, with the holder's name built as on
            // code 1 and a policy line chosen by COD_CLIENTE, fromHistory and NetworkName.
            case 9: {
                View row = inflater.inflate(2131492988, null);
                TextView nameView = (TextView) row.findViewById(2131297682);
                StringBuilder builder = new StringBuilder();
                PedirCitaFragment2 fragment = (PedirCitaFragment2) owner;
                BuilderHelper.append(-2115591067190611611L, builder, ((PolizaVisibilidad) fragment.policies.get(position)).poliza.NOMBRE);
                BuilderHelper.append(-2115591075780546203L, builder, ((PolizaVisibilidad) fragment.policies.get(position)).poliza.APELLIDO1);
                nameView.setText(AppUtils.toCamelCase(builder.append(((PolizaVisibilidad) fragment.policies.get(position)).poliza.APELLIDO2)
                        .toString()));
                TextView policyView = (TextView) row.findViewById(2131297855);
                // A COD_CLIENTE equal to a fixed string replaces the policy line with a fixed
                // text; any other value shows product type and policy number.
                if (!((PolizaVisibilidad) fragment.policies.get(position)).poliza.COD_CLIENTE
                        .contentEquals(StringDecryptor.decrypt(-2115591084370480795L))) {
                    // Coming from history, or with an empty NetworkName, the line is the
                    // camel-cased product type, a separator and POLIZA; only a non-empty
                    // NetworkName outside history adds the network name and a closing string.
                    if (fragment.activity.fromHistory) {
                        policyView.setText(AppUtils.toCamelCase(AppUtils2.getProductTypeLabel(fragment.activity,
                                ((PolizaVisibilidad) fragment.policies.get(position)).tipoproducto)) + StringDecryptor.decrypt(-2115591097255382683L)
                                + ((PolizaVisibilidad) fragment.policies.get(position)).poliza.POLIZA);
                    } else if (!AppUtils.isNotEmpty(((PolizaVisibilidad) fragment.policies.get(position)).NetworkName)) {
                        policyView.setText(AppUtils.toCamelCase(AppUtils2.getProductTypeLabel(fragment.activity,
                                ((PolizaVisibilidad) fragment.policies.get(position)).tipoproducto)) + StringDecryptor.decrypt(-2115591114435251867L)
                                + ((PolizaVisibilidad) fragment.policies.get(position)).poliza.POLIZA);
                    } else {
                        StringBuilder labelBuilder = new StringBuilder();
                        labelBuilder.append(AppUtils.toCamelCase(AppUtils2.getProductTypeLabel(fragment.activity,
                                ((PolizaVisibilidad) fragment.policies.get(position)).tipoproducto)));
                        labelBuilder.append(StringDecryptor.decrypt(-2115591131615121051L));
                        BuilderHelper.append(-2115591148794990235L, labelBuilder, ((PolizaVisibilidad) fragment.policies.get(position)).poliza.POLIZA);
                        policyView.setText(labelBuilder.append(((PolizaVisibilidad) fragment.policies.get(position)).NetworkName)
                                .append(StringDecryptor.decrypt(-2115591161679892123L)).toString());
                    }
                } else {
                    policyView.setText(StringDecryptor.decrypt(-2115591170269826715L));
                }
                return row;
            }
            // Reason rows: a fresh row showing descripcionMotivo, with no listener set here.
            case 10: {
                View row = inflater.inflate(2131493017, null);
                ((TextView) row.findViewById(2131297815))
                        .setText(((Motivo) ((SolicitudTarjetasActivity) owner).motivos.get(position)).descripcionMotivo);
                return row;
            }
            case 11:
                // Office rows are built by createOficinaView, which ignores the recycled view.
                return createOficinaView(position, view, parent);
            // Code 12 lands here: subcategory rows kept in a SubcategoryViewHolder, with the title
            // from Titulo and an icon picked by IdSubcategoria.
            default: {
                SubcategoryViewHolder holder;
                View row;
                if (view == null) {
                    holder = new SubcategoryViewHolder();
                    row = inflater.inflate(2131493033, parent, false);
                    holder.titleView = (TextView) row.findViewById(2131297896);
                    holder.iconView = (ImageView) row.findViewById(2131297225);
                    row.setTag(holder);
                } else {
                    holder = (SubcategoryViewHolder) view.getTag();
                    row = view;
                }
                TextView titleView = holder.titleView;
                FaqFragment fragment = (FaqFragment) owner;
                titleView.setText(((DatosSubcategoria) fragment.subcategories.get(position)).Titulo);
                ImageView iconView = holder.iconView;
                int icon;
                // Ids 1, 2 and 4 to 21 each map to their own drawable; id 3 has no case, so it and
                // any id outside that range, such as 22, get the fallback icon.
                switch (((DatosSubcategoria) fragment.subcategories.get(position)).IdSubcategoria) {
                    case 1:
                        icon = 2131230895;
                        break;
                    case 2:
                        icon = 2131230821;
                        break;
                    case 4:
                        icon = 2131231136;
                        break;
                    case 5:
                        icon = 2131231190;
                        break;
                    case 6:
                        icon = 2131230897;
                        break;
                    case 7:
                        icon = 2131230816;
                        break;
                    case 8:
                        icon = 2131230978;
                        break;
                    case 9:
                        icon = 2131231135;
                        break;
                    case 10:
                        icon = 2131231002;
                        break;
                    case 11:
                        icon = 2131230893;
                        break;
                    case 12:
                        icon = 2131231225;
                        break;
                    case 13:
                        icon = 2131231240;
                        break;
                    case 14:
                        icon = 2131231188;
                        break;
                    case 15:
                        icon = 2131230970;
                        break;
                    case 16:
                        icon = 2131231019;
                        break;
                    case 17:
                        icon = 2131230896;
                        break;
                    case 18:
                        icon = 2131231153;
                        break;
                    case 19:
                        icon = 2131231094;
                        break;
                    case 20:
                        icon = 2131230960;
                        break;
                    case 21:
                        icon = 2131230956;
                        break;
                    default:
                        icon = 2131230972;
                        break;
                }
                iconView.setImageResource(icon);
                return row;
            }
        }
    }

    /**
     * Screen code 0: rows read fragment.visitas, which may stay null until loaded since getCount
     * treats null as empty.
     */
    public ViewTypeAdapter(VisitasFragment fragment) {
        this.viewType = 0;
        this.target = fragment;
        this.inflater = LayoutInflater.from(fragment.activity);
    }

    /**
     * Screen code 3: the panel reads both matchedDatos and matchedPolizas from this fragment.
     */
    public ViewTypeAdapter(PolizaListFragment fragment) {
        this.viewType = 3;
        this.target = fragment;
        this.inflater = LayoutInflater.from(fragment.activity);
    }

    /**
     * Screen code 5: the inflater comes from the fragment's recibosActivity, the same object whose
     * products and receipts feed the total on the last row.
     */
    public ViewTypeAdapter(RecibosImpagadosFragment fragment) {
        this.viewType = 5;
        this.target = fragment;
        this.inflater = LayoutInflater.from(fragment.recibosActivity);
    }

    /**
     * Screen code 2: the owner is the activity itself rather than a fragment, and its
     * listaConsultas must be non-null before the count is asked.
     */
    public ViewTypeAdapter(MisConsultasDrVirtualActivity activity) {
        this.viewType = 2;
        this.target = activity;
        this.inflater = null;
        // The inflater is fetched as a system service.
        this.inflater = activity.getSystemService(LayoutInflater.class);
    }

    /**
     * Screen code 7: the list is stored into fragment.niveles after the inflater is set, and is
     * read from there on each call.
     */
    public ViewTypeAdapter(PrestacionesFragment fragment, List list) {
        this.viewType = 7;
        this.target = fragment;
        this.inflater = LayoutInflater.from(fragment.activity);
        fragment.niveles = list;
    }

    /**
     * Screen code 8: the list is stored into fragment.prestacionesList and read from there on each
     * call.
     */
    public ViewTypeAdapter(TriajeFragment fragment, List list) {
        this.viewType = 8;
        this.target = fragment;
        this.inflater = LayoutInflater.from(fragment.activity);
        fragment.prestacionesList = list;
    }

    /**
     * Screen code 4: rows read fragment.documentItems, which getCount treats as empty while null.
     */
    public ViewTypeAdapter(DocumentosFragment fragment) {
        this.viewType = 4;
        this.target = fragment;
        this.inflater = LayoutInflater.from(fragment.activity);
    }

    /**
     * Screen code 9: rows read fragment.policies and also the activity's fromHistory flag.
     */
    public ViewTypeAdapter(PedirCitaFragment2 fragment) {
        this.viewType = 9;
        this.target = fragment;
        this.inflater = LayoutInflater.from(fragment.activity);
    }

    /**
     * Screen code 11: the inflater comes from fragment.context, and offices must be non-null
     * before the list asks for its count.
     */
    public ViewTypeAdapter(HelpDetailFragment fragment) {
        this.viewType = 11;
        this.target = fragment;
        this.inflater = LayoutInflater.from(fragment.context);
    }

    /**
     * Screen code 12 has no case of its own; getCount and getView reach it through their default
     * branches.
     */
    public ViewTypeAdapter(FaqFragment fragment) {
        this.viewType = 12;
        this.target = fragment;
        this.inflater = LayoutInflater.from(fragment.activity);
    }

    /**
     * Screen code 10: motivos must be non-null, since getCount calls size() on it directly.
     */
    public ViewTypeAdapter(SolicitudTarjetasActivity activity) {
        this.viewType = 10;
        this.target = activity;
        this.inflater = LayoutInflater.from(activity.context);
    }
}
