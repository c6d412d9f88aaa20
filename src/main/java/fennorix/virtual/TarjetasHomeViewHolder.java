/*
 * Binds the home screen's card section, made of a count label, a horizontal list of card images
 * and a details link. bindCards picks the card list from the User singleton according to the
 * owning HomeCardsAdapter's selectionMode. It keeps only cards whose product type equals the
 * adapter's tipoProducto, may sort them, and hands them to a CardImageAdapter. The container stays
 * hidden unless at least one card passes the filter; when nothing shows, the count label falls
 * back to a no-card or offline text.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;
import text.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TarjetasHomeViewHolder
        extends RecyclerView.ViewHolder
{
    public final TextView countText;
    public final RecyclerView cardList;
    public final TextView detailsLink;
    public final LinearLayout container;
    /**
     * Owning adapter; it supplies the context, selectionMode and the product type used to filter
     * cards.
     */
    public final HomeCardsAdapter owner;

    public TarjetasHomeViewHolder(HomeCardsAdapter owner, View itemView)
    {
        super(itemView);
        this.owner = owner;

        TextView titleText = (TextView) itemView.findViewById(R.id.mistarjetasTextView);
        detailsLink = (TextView) itemView.findViewById(R.id.tarjetastextView);
        countText    = (TextView) itemView.findViewById(R.id.numerotarjetasTextView);
        cardList     = (RecyclerView) itemView.findViewById(R.id.user_list);
        container  = itemView.findViewById(R.id.tarjetas);
    }

    /**
     * Resets the container to GONE first, so a rebind with no matching cards hides the section.
     */
    public final void bindCards()
    {
        container.setVisibility(View.GONE);
        detailsLink.setOnClickListener(new ClickDispatcher(9, this));

        List<Tarjeta> listatarjetasHome = null;
        // Stays true in selection mode; otherwise it requires the first card's cached image to
        // exist.
        boolean cardCached = true;
        if (owner.selectionMode)
        {
            int logLevel = AppUtils.logLevel;
            listatarjetasHome=User.getInstance().listatarjetasHome;
        }
        else
        {
            int logLevel = AppUtils.logLevel;
            listatarjetasHome=User.getInstance().listatarjetastempHome;
            /* Check card cached */
            if (listatarjetasHome != null && listatarjetasHome.size()>0)
            {
                /* path of the cached file of the first card */
                String numeroTarjetaString = listatarjetasHome.get(0).NUMERO_TARJETA;
                String tipoString = listatarjetasHome.get(0).COD_TIPO_PLASTICO;
                // The cache path joins the external cache directory, NUMERO_TARJETA and the
                // trimmed COD_TIPO_PLASTICO with decoded separators, then goes through
                // DialogHelper.buildPath. Only the first card is checked: if its file is missing,
                // the whole list is treated as unavailable and the no-card branch runs.
                String cardName = DialogHelper.buildPath(-2116150125903662747L,new StringBuilder().append(owner.context.getExternalCacheDir().getAbsolutePath()).append(StringDecryptor.decode(-2116150070069087899L)).append(numeroTarjetaString).append(StringDecryptor.decode(-2116150117313728155L)).append(tipoString.trim()));

                File imageFile = new File(cardName);
                if (!imageFile.exists())
                {
                    cardCached = false;
                }
            }
        }

        if (listatarjetasHome!=null && cardCached)
        {
            /* Keep the cards of the adapter's product type */
            List<Tarjeta> nuevasTarjetas = new ArrayList<>();
            for (int i=0; i<listatarjetasHome.size(); i++)
            {
                // Any failure reading a card's type counts as product type 0.
                int tipoproducto;
                try
                {
                    tipoproducto = listatarjetasHome.get(i).tipoproducto;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    tipoproducto = 0;
                }
                try
                {
                    int emptyType = HomeCardsAdapter.EMPTY_TYPE;
                    StringDecryptor.decode(-2116150147378499227L);
                    String codProducto = listatarjetasHome.get(i).COD_PRODUCTO;
                    StringDecryptor.decode(-2116150241867779739L);
                    StringDecryptor.decode(-2116150284817452699L);
                    int tipoProducto = owner.tipoProducto;
                    int logLevel = AppUtils.logLevel;
                    // The lowercase local tipoproducto is the card's type; owner.tipoProducto is
                    // the adapter's filter value.
                    if (tipoproducto == tipoProducto)
                    {
                        StringDecryptor.decode(-2116150383601700507L);
                        nuevasTarjetas.add(listatarjetasHome.get(i));
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // Cards are sorted with SortingComparator mode 2 and the logged-in user's data only
            // when the first kept card has a non-empty FECHA_NAC.
            if (nuevasTarjetas!=null && nuevasTarjetas.size()>0 && AppUtils.isNotEmpty(nuevasTarjetas.get(0).FECHA_NAC))
            {
                User loginUser = User.getInstance();
                DatosUsuario userData = loginUser.usuario;
                Collections.sort(nuevasTarjetas, new SortingComparator(2, userData));
            }

            nuevasTarjetas.size();
            // Mode 0 CardImageAdapter, laid out horizontally.
            CardImageAdapter adapter = new CardImageAdapter(owner,nuevasTarjetas,0);
            cardList.setAdapter(adapter);
            cardList.setLayoutManager(new LinearLayoutManager(owner.context, RecyclerView.HORIZONTAL, false));

            if (nuevasTarjetas.size()==0)
            {
                container.setVisibility(View.GONE);
            }
            else
            {
                container.setVisibility(View.VISIBLE);
            }

            // One card gives "1" plus a separator and the lowercased singular label, and three
            // give "3" with the plural label. Zero cards are handled by the branch below.
            if (nuevasTarjetas.size()==1)
            {
               countText.setText(nuevasTarjetas.size() + StringDecryptor.decode(-2116150503860784795L) + owner.context.getString(R.string.home_numtarjeta).toLowerCase());
            }
            else if (nuevasTarjetas.size()>1)
            {
               countText.setText(nuevasTarjetas.size() + StringDecryptor.decode(-2116150512450719387L) + owner.context.getString(R.string.home_numtarjetas).toLowerCase());
            }

            // When cards loaded but none match this type, selection mode shows the no-card text.
            // That text is replaced by the offline error when there is no network and HomeActivity
            // is in offline mode; outside selection mode, home_noucard is shown.
            if (nuevasTarjetas.size()==0)
            {
                if ((owner.selectionMode))
                    {
                        countText.setText(owner.context.getString(R.string.textview_nocardtext));
                        if (AppUtils.getNetworkType(owner.context)==0)
                        {
                            if (((HomeActivity)owner.context).offlineMode)
                            {
                                countText.setText(owner.context.getString(R.string.errors_texto_28));
                            }
                        }
                    }
                    else
                    {
                        countText.setText(owner.context.getString(R.string.home_noucard));
                    }
            }
        }
        else
        {
            // A null list or an uncached first card ends up here; selection mode also hides the
            // details link.
            if ((owner.selectionMode))
            {
                countText.setText(owner.context.getString(R.string.textview_nocardtext));
                detailsLink.setVisibility(View.GONE);
            }
            else
            {
                countText.setText(owner.context.getString(R.string.home_noucard));
            }
        }

        // Final override: when offline with no source cards at all, the offline error is forced.
        // The cast to HomeActivity is inside the try, so any other host only logs the exception.
        try
        {
            if (AppUtils.getNetworkType(owner.context)==0)
            {
                if (((HomeActivity)owner.context).offlineMode)
                {
                    if (listatarjetasHome==null || listatarjetasHome.size()==0)
                    {
                        countText.setText(owner.context.getString(R.string.errors_texto_28));
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
