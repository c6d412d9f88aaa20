/*
 * Fills the home card that summarises the user's latest authorizations. bindAutorizacion reads the
 * User singleton's ultimaautorizacion and the tab selected in HomeActivity's cards manager. It
 * then either fills the count, total, service and province texts and shows the detail area, or
 * shows an empty-state message and, depending on the stored banner flag, the action row. Finally
 * it attaches click listeners whose kind codes choose between consulting and requesting
 * authorizations.
 */
package fennorix.virtual;

import static strings.StringDecryptor.decrypt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.RespuestaUltimaAutorizacion;
import fennorix.virtual.Utils.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import helpers.StringBuilderHelper;

public final class UltimaAutorizacionViewHolder extends RecyclerView.ViewHolder {


    public final TextView tvTitle;
    public final TextView tvTotal;
    public final TextView tvCount;
    public final TextView tvPrestacion;
    public final TextView tvProvincia;

    public final LinearLayout layoutDetalle;
    public final LinearLayout layoutAction;
    public final LinearLayout layoutHistory;

    public final HomeCardsAdapter adapter;

    public UltimaAutorizacionViewHolder(HomeCardsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;


        TextView Nombre = (TextView) itemView.findViewById(R.id.nombre);
        this.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        this.tvCount = (TextView) itemView.findViewById(R.id.tv_description);
        this.tvPrestacion = (TextView) itemView.findViewById(R.id.tv_description2);
        this.tvProvincia = (TextView) itemView.findViewById(R.id.tv_description3);
        TextView tv_description4 = (TextView) itemView.findViewById(R.id.tv_description4);
        ImageView ivIcon = (ImageView) itemView.findViewById(R.id.ivIconBroker);
        this.tvTotal = (TextView) itemView.findViewById(R.id.tvTotal);
        this.layoutDetalle = (LinearLayout) itemView.findViewById(R.id.layoutDetalle);
        this.layoutAction = (LinearLayout) itemView.findViewById(R.id.layoutMainLine);
        this.layoutHistory = (LinearLayout) itemView.findViewById(R.id.layout_array);


    }

    /**
     * The adapter's context must be a HomeActivity, and the fragment at the selected tab must be a
     * ProductListFragment; otherwise the casts below throw ClassCastException.
     */
    public final void bindAutorizacion() {
        // The banner key has the user's IdUsuario appended, so each user keeps a separate setting;
        // a missing entry defaults to true. The value is written onto the adapter, where every
        // holder of that adapter shares it.
        this.adapter.showBanner = AppUtils.getPrefs(this.adapter.context).getBoolean(
                decrypt(-2116135269611785883L) + User.getInstance().usuario.IdUsuario, true);

        int selectedIdx = ((HomeActivity) this.adapter.context).cardsManager.tabLayout.getSelectedTabPosition();
        RespuestaUltimaAutorizacion ultimaAutorizacion =
                User.getInstance().ultimaautorizacion;

        // The selected tab position is used as an index into fragments, so tab order and list
        // order must match. The tipoProducto read here is what the listeners below carry.
        ProductListFragment productListFragment = (ProductListFragment) ((HomeActivity) this.adapter.context).cardsManager.fragments.get(selectedIdx);

        int tipoProducto = productListFragment.tipoProducto;


        // Details appear only when the total is nonzero and the list has at least one entry. A
        // nonzero total with a null or empty list gives the same empty-state output as a zero
        // total.
        if (ultimaAutorizacion != null && ultimaAutorizacion.TotalAutorizaciones != 0) {
            if (ultimaAutorizacion.ListaAutorizaciones != null && ultimaAutorizacion.ListaAutorizaciones.size() != 0) {

                this.layoutAction.setVisibility(View.GONE);

                StringBuilder sb = new StringBuilder();

                // For example, a total of 3 gives "3", then the helper's stored text, then the
                // lowercased authorizations label.
                StringBuilderHelper.appendWithText(sb, ultimaAutorizacion.TotalAutorizaciones, -2116135351216164507L);

                sb.append(this.adapter.context.getString(R.string.autorizaciones).toLowerCase());

                this.tvCount.setText(sb.toString());

                // The total line is the "total" label, a stored separator and the number, such as
                // the label, separator and "3".
                this.tvTotal.setText(this.adapter.context.getString(R.string.total).concat(decrypt(-2116135359806099099L).concat(String.valueOf(ultimaAutorizacion.TotalAutorizaciones))));


                // Only the first entry of ListaAutorizaciones feeds the service and province
                // lines.
                String prestacion = AppUtils.toCamelCase(ultimaAutorizacion.ListaAutorizaciones.get(0).PRESTACION);
                this.tvPrestacion.setText(prestacion);

                String provincia = android.support.v4.media.session.a_2.c(ultimaAutorizacion.ListaAutorizaciones.get(0).PROV_PRESCRIPTOR);
                this.tvProvincia.setText(provincia);

                this.layoutDetalle.setVisibility(View.VISIBLE);
                this.layoutDetalle.setOnClickListener(new ItemActionClickListener(tipoProducto, 1, this, ultimaAutorizacion));
            } else {
                this.layoutDetalle.setVisibility(View.GONE);

                if (this.adapter.hasRecibos) {
                    this.tvCount.setText(this.adapter.context.getString(R.string.no_hay_recibos));

                    // The offline text replaces the no-receipts text only when getNetworkType
                    // returns 0 and the adapter's isLoading is set.
                    if (AppUtils.getNetworkType(this.adapter.context) == 0 && this.adapter.isLoading) {
                        this.tvCount.setText(this.adapter.context.getString(R.string.no_hay_recibos_offline));
                    }
                } else
                    this.tvCount.setText(this.adapter.context.getString(R.string.no_consta_autorizaciones));

                if (this.adapter.showBanner)
                    this.layoutAction.setVisibility(View.VISIBLE);
                else
                    this.layoutAction.setVisibility(View.GONE);
            }
        } else {
            this.layoutDetalle.setVisibility(View.GONE);


            if (this.adapter.hasRecibos) {
                this.tvCount.setText(this.adapter.context.getString(R.string.no_hay_recibos));

                if (AppUtils.getNetworkType(this.adapter.context) == 0 && this.adapter.isLoading) {
                    this.tvCount.setText(this.adapter.context.getString(R.string.no_hay_recibos_offline));
                }
            } else {
                this.tvCount.setText(this.adapter.context.getString(R.string.no_consta_autorizaciones));
            }

            if (this.adapter.showBanner)
                this.layoutAction.setVisibility(View.VISIBLE);
            else
                this.layoutAction.setVisibility(View.GONE);

        }

        // Listeners are recreated on each bind so they carry the tipoProducto of the tab selected
        // at that moment.
        this.tvTotal.setOnClickListener(new AutorizacionClickListener2(this, tipoProducto, 0));
        this.tvTitle.setOnClickListener(new AutorizacionClickListener2(this, tipoProducto, 1));
        // This runs after both branches, so for any adapter tipoProducto other than 1 or 3 the
        // action row stays hidden even when the banner flag would show it.
        if (this.adapter.tipoProducto != 1 && this.adapter.tipoProducto != 3)
            this.layoutAction.setVisibility(View.GONE);

        this.layoutHistory.setOnClickListener(new ClickDispatcher(2, this));
        // Kind 2 falls into AutorizacionClickListener2's default branch, which opens the request
        // screen just as the title's kind 1 does.
        this.layoutAction.setOnClickListener(new AutorizacionClickListener2(this, tipoProducto, 2));


    }
}
