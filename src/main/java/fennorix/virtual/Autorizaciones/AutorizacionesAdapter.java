/*
 * Binds each authorization in the owning fragment's filtered list to a row of a list view. getView
 * inflates the row layout only when no view is being recycled, caches the child views in an
 * ItemViewHolder kept as the view's tag, and then fills the title, date, provider, status icon and
 * colour, rating, authorization code and performer sections. The data come from the
 * AutorizacionPrescripcion at the row's position and the PolizaVisibilidad at the same index, so
 * the fragment's two filtered lists must stay index-aligned. Click and rating listeners are
 * created on every bind, so each one refers to the row's current item.
 */
package fennorix.virtual.Autorizaciones;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fennorix.virtual.R;
import fennorix.virtual.Asistencias.AttachmentClickListener;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;

import base.AppContext;

import events.EventHandler;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import strings.StringDecryptor;
import text.StringAppender;
import app.ui.ActionClickListener;

public final class AutorizacionesAdapter extends BaseAdapter {

    /**
     * Source of the filtered lists, the hosting activity and the labels used while binding rows.
     */
    public final AutorizacionesFragment fragment;


    public AutorizacionesAdapter(AutorizacionesFragment f) {
        this.fragment = f;
        LayoutInflater.from(fragment.activity);
    }

    /**
     * The row count comes only from the authorization list, so filteredPolicies must have at least
     * as many entries, because getView reads it at the same position.
     */
    @Override
    public int getCount() {
        return fragment.filteredAuthorizations.size();
    }

    /**
     * Always returns null, so callers must not rely on getItem; getView reads rows straight from
     * the fragment's lists.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    /**
     * The position serves as the id, so ids change whenever the filtered list is reordered or
     * shrinks.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        final AutorizacionesFragment fragment = this.fragment;
        // Inflation and view lookups happen only for a new row. A recycled row keeps all
        // visibility, text and listeners from its previous item, which is why the branches below
        // set both the shown and hidden state.
        if (convertView == null) {
            vi = fragment.activity.getLayoutInflater().inflate(R.layout.item_autorizacion, null);
            ItemViewHolder holder = new ItemViewHolder(fragment);

            holder.titleText= vi.findViewById(R.id.TITLE);
            holder.subtitleText= vi.findViewById(R.id.SUBTITLE);
            holder.detailText = vi.findViewById(R.id.DETAIL);
            holder.iconImage = vi.findViewById(R.id.icon_img);
            holder.statusText = vi.findViewById(R.id.status);
            holder.arrowImage = vi.findViewById(R.id.arrow_img);
            holder.bodyLayout= vi.findViewById(R.id.body_layout);
            holder.progressView= vi.findViewById(R.id.progress_view);
            holder.footerLayout=  vi.findViewById(R.id.more_layout);
            holder.contentLayout= vi.findViewById(R.id.valoracion_layout);
            holder.codeText= vi.findViewById(R.id.amount_tv);
            holder.dateText= vi.findViewById(R.id.date_tv);
            holder.headerLayout= vi.findViewById(R.id.header_layout);
            holder.ratingBar= vi.findViewById(R.id.ratingBar);
            holder.actionsLayout = vi.findViewById(R.id.actions_layout);
            holder.buttonsLayout = vi.findViewById(R.id.btn_layout);
            holder.countText = vi.findViewById(R.id.count);
            holder.priceText = vi.findViewById(R.id.price);
            holder.dividerView = vi.findViewById(R.id.divider3);
            vi.setTag(holder);
        }
        ItemViewHolder holder = (ItemViewHolder) vi.getTag();

        // Rebuilt on every bind so that the listener carries this row's current position rather
        // than the one the recycled view had before.
        vi.setOnClickListener(new AttachmentClickListener(position, 3, AutorizacionesAdapter.this));
        AutorizacionPrescripcion authorization = (AutorizacionPrescripcion) fragment.filteredAuthorizations.get(position);
        // The policy is taken at the same index as the authorization; a shorter policy list throws
        // here.
        PolizaVisibilidad polizaVisibilidad = (PolizaVisibilidad) fragment.filteredPolicies.get(position);
        AppContext context = fragment.activity;

        // The generic service id is shown with the label configured for it
        String prestacion = authorization.PRESTACION.trim();
        LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(context);
        // When a generic service id is configured and the trimmed, lower-cased service equals it
        // after both pass through AppUtils.replaceCharacters, the consultation label is shown. For
        // example, a service " ABC " against a configured "abc" matches. Otherwise the trimmed
        // service text is used as the title.
        String title = AppUtils.isNotEmpty(etiquetas.idText_PrestacionGenericaId)
                && AppUtils.replaceCharacters(prestacion.toLowerCase().trim())
                .contentEquals(AppUtils.replaceCharacters(etiquetas.idText_PrestacionGenericaId.toLowerCase().trim()))
                ? etiquetas.idText_PrestacionGenericaConsulta : prestacion;
        String nomproducto = polizaVisibilidad.nomproducto;
        String estado = authorization.ESTADO_APP;
        String fechaSolicitud = authorization.FEC_SOLICITUD;
        int mode = AutorizacionesFragment.DEFAULT_MODE;
        StringDecryptor.decrypt(-2116189777041739419L);
        // The request date is parsed with one pattern and shown with another. A ParseException
        // leaves date null, so the status text becomes empty instead of the raw value.
        DateFormat format = new SimpleDateFormat(StringDecryptor.decrypt(-2116189858646118043L));
        Date date;
        try {
            date = format.parse(fechaSolicitud);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        String fecha = date == null ? "" : new SimpleDateFormat(StringDecryptor.decrypt(-2116189897300823707L)).format(date);
        holder.statusText.setText(AppUtils.toCamelCase(fecha));
        holder.titleText.setText(AppUtils.toCamelCase(title));
        holder.subtitleText.setText(AppUtils.toCamelCase(authorization.PROV_PRESCRIPTOR));
        holder.detailText.setText(android.support.v4.media.session.a_2.b(estado));
        // Codes 1, 3 and 12 share one icon and colour, and codes 4 to 9 and 11 share another. Any
        // other numeric code leaves the icon and colour as they were. A code that does not parse
        // lands in the catch, which applies the same look as 1, 3 and 12.
        try {
            int currentMode = AutorizacionesFragment.DEFAULT_MODE;
            StringDecryptor.decrypt(-2116189948840431259L);
            int codEstado = Integer.parseInt(authorization.COD_ESTADO_AUTORIZACION);
            StringDecryptor.decrypt(-2116190116344155803L);
            switch (codEstado) {
                case 1:
                case 3:
                case 12:
                    holder.iconImage.setImageResource(2131231187);
                    holder.detailText.setTextColor(context.getResources().getColor(2131099910));
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 11:
                    holder.iconImage.setImageResource(2131230912);
                    holder.detailText.setTextColor(context.getResources().getColor(2131099938));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.iconImage.setImageResource(2131231187);
            holder.detailText.setTextColor(context.getResources().getColor(2131099910));
        }
        // The arrow tint tells whether the authorization carries observations; both branches set
        // it because rows are recycled.
        boolean hasObservaciones = AppUtils.isNotEmpty(authorization.OBSERVACIONES);
        AutorizacionesFragment owner = holder.parent;
        if (hasObservaciones) {
            holder.arrowImage.setColorFilter(owner.getContext().getColor(2131099905));
        } else {
            holder.arrowImage.setColorFilter(owner.getContext().getColor(2131099800));
        }
        holder.arrowImage.setOnClickListener(new ActionClickListener(context, authorization, 3));
        String codEstadoAutorizacion = authorization.COD_ESTADO_AUTORIZACION;
        boolean showFooter;
        // A missing or non-numeric code becomes 0 and so shows the footer. For example, "7" hides
        // the footer and may show the rating, while "abc" shows the footer. The hiding codes are
        // the same set that gets the second icon above.
        switch (AppUtils.parseIntOr(codEstadoAutorizacion, 0)) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
                showFooter = false;
                break;
            default:
                showFooter = true;
                break;
        }
        if (showFooter) {
            holder.footerLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
        } else {
            holder.footerLayout.setVisibility(View.GONE);
            // The rating is shown only when the item allows it and COD_OPINION holds a value,
            // which is parsed as a float for the bar.
            if (authorization.MOSTRAR_VALORACION && AppUtils.isNotEmpty(authorization.COD_OPINION)) {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.ratingBar.setRating(Float.valueOf(authorization.COD_OPINION));
                holder.ratingBar.setOnRatingBarChangeListener(new EventHandler(holder, context, authorization, 23, false));
            } else {
                holder.contentLayout.setVisibility(View.GONE);
            }
        }
        // VSS is shown with its body and progress views only when it is non-empty and lacks the
        // marker text. Otherwise both views are hidden and a fixed text replaces it.
        if (AppUtils.isNotEmpty(authorization.VSS) && !authorization.VSS.contains(StringDecryptor.decrypt(-2116190240898207387L))) {
            holder.bodyLayout.setVisibility(View.VISIBLE);
            holder.progressView.setVisibility(View.VISIBLE);
            holder.dateText.setText(authorization.VSS);
        } else {
            holder.bodyLayout.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
            holder.dateText.setText(StringDecryptor.decrypt(-2116190296732782235L));
        }
        // The number is shown as is unless it is empty or contains the marker. In that case a
        // fallback text is set first, then replaced by a resource string if the number contains
        // either of two further markers; when both match, the second check wins.
        if (AppUtils.isNotEmpty(authorization.NUMERO_AUTORIZACION)
                && !authorization.NUMERO_AUTORIZACION.contains(StringDecryptor.decrypt(-2116190301027749531L))) {
            holder.codeText.setText(authorization.NUMERO_AUTORIZACION);
        } else {
            holder.codeText.setText(StringDecryptor.decrypt(-2116190369747226267L));
            if (authorization.NUMERO_AUTORIZACION != null
                    && authorization.NUMERO_AUTORIZACION.contains(StringDecryptor.decrypt(-2116190374042193563L))) {
                holder.codeText.setText(owner.getString(2131821165));
            }
            if (authorization.NUMERO_AUTORIZACION != null
                    && authorization.NUMERO_AUTORIZACION.contains(StringDecryptor.decrypt(-2116190485711343259L))) {
                holder.codeText.setText(owner.getString(2131821242));
            }
        }
        // The listener is cleared when the header is hidden, so a recycled row cannot act on the
        // previous item.
        if (authorization.DESCARGA_VOLANTE) {
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerLayout.setOnClickListener(new fennorix.virtual.Autorizaciones.ActionClickListener(holder, authorization, context, 0));
        } else {
            holder.headerLayout.setVisibility(View.GONE);
            holder.headerLayout.setOnClickListener(null);
        }
        // When performers are to be listed, only the actions layout is shown. Otherwise the
        // buttons area shows the performer's name and text: both are joined through StringAppender
        // when both exist, and only the non-empty one is shown when just one exists.
        if (authorization.MOSTRAR_REALIZADORES) {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.actionsLayout.setVisibility(View.VISIBLE);
            holder.buttonsLayout.setVisibility(View.GONE);
            holder.actionsLayout.setOnClickListener(new fennorix.virtual.ActionClickListener(holder, context, authorization, polizaVisibilidad, 1));
        } else {
            holder.actionsLayout.setVisibility(View.GONE);
            // With neither a performer name nor a performer text, the divider and the buttons area
            // are hidden.
            if (!AppUtils.isNotEmpty(authorization.NOMBRE_COMPLETO_REALIZADOR)
                    && !AppUtils.isNotEmpty(authorization.TEXTO_REALIZADOR)) {
                holder.dividerView.setVisibility(View.GONE);
                holder.buttonsLayout.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.buttonsLayout.setVisibility(View.VISIBLE);
                if (AppUtils.isNotEmpty(authorization.NOMBRE_COMPLETO_REALIZADOR)
                        && AppUtils.isNotEmpty(authorization.TEXTO_REALIZADOR)) {
                    holder.countText.setText(owner.getString(2131821200));
                    TextView priceText = holder.priceText;
                    StringBuilder builder = new StringBuilder();
                    StringAppender.append(-2116190605970427547L, builder, authorization.NOMBRE_COMPLETO_REALIZADOR);
                    priceText.setText(builder.append(authorization.TEXTO_REALIZADOR).toString());
                } else {
                    holder.countText.setText(owner.getString(2131821306));
                    if (AppUtils.isNotEmpty(authorization.NOMBRE_COMPLETO_REALIZADOR)) {
                        holder.priceText.setText(authorization.NOMBRE_COMPLETO_REALIZADOR);
                    } else {
                        holder.priceText.setText(authorization.TEXTO_REALIZADOR);
                    }
                }
            }
        }
        // Provider recommendations are hidden unless the feature is enabled
        try {
            // This check overrides the performer section above. An empty flag, a flag equal to the
            // marker text, or any exception while reading the labels hides the actions, divider
            // and buttons together.
            if (!AppUtils.isNotEmpty(owner.etiquetas.ind_funcionalidadProveedoresRecomendados)
                    || owner.etiquetas.ind_funcionalidadProveedoresRecomendados.contentEquals(StringDecryptor.decrypt(-2116190623150296731L))) {
                holder.actionsLayout.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.GONE);
                holder.buttonsLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            holder.actionsLayout.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
            holder.buttonsLayout.setVisibility(View.GONE);
        }

        return vi;

    }
}
