/*
 * Binds the favourite-providers card of a home list. The constructor finds its own views and also
 * stores shared views (header text, empty, expandable and footer layouts) on the parent
 * HomeCardsAdapter, so the adapter's fields point at the views of the most recently built holder.
 * bind checks the cached labels to see whether the feature is on. It then filters the user's
 * favourite providers by the adapter's product type into adapter.recibosCache. Finally it shows
 * either a horizontal provider list or a header message with an optional footer. Clicks go through
 * ActionClickListener4 with codes 0 to 3.
 */
package fennorix.virtual;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public final class FavoriteProvidersHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final HomeCardsAdapter parent;
   public final TextView titleView;
   public final RecyclerView doctorList;
   public final TextView actionText;
   public final LinearLayout favoritesLayout;

   public FavoriteProvidersHolder(HomeCardsAdapter adapter, View item) {
      super(item);
      this.parent = adapter;
      TextView header = item.findViewById(2131297920);
      this.titleView = item.findViewById(2131297898);
      adapter.headerText = item.findViewById(2131297759);
      this.doctorList = item.findViewById(2131297484);
      adapter.emptyLayout = item.findViewById(2131296485);
      this.actionText = item.findViewById(2131297645);
      LinearLayout layout = item.findViewById(2131296440);
      adapter.expandableLayout = item.findViewById(2131296416);
      adapter.footerLayout = item.findViewById(2131296475);
      this.favoritesLayout = item.findViewById(2131296357);
   }

   /**
    * Called just before the list's edit flag flips: the action text is shown selected while the
    * rows are in edit mode.
    */
   public final void toggleActions() {
      this.actionText.setSelected(!this.parent.callbacks.animating);
   }

   public final void bind() {
      // The static reads and decoded strings below are not used further.
      if (HomeCardsAdapter.EMPTY_TYPE > 0) {
      }

      StringDecoder.decode(-2116136382008315547L);
      if (AppUtils.DEFAULT_CODE > 0) {
      }

      HomeCardsAdapter adapter = this.parent;
      Context context = adapter.context;
      DatosUsuario usuario = User.getInstance().usuario;
      // Code 0 handles taps on the title.
      ActionClickListener4 clickListener = new ActionClickListener4(this, 0);
      this.titleView.setOnClickListener(clickListener);
      LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(adapter.context);
      // The feature counts as on only when the flag is non-empty and its upper-cased value differs
      // from the decoded constant; otherwise the final else hides the empty layout, footer and
      // header.
      if (AppUtils.isNotEmpty(etiquetas.ind_funcionalidadFavoritos) && !etiquetas.ind_funcionalidadFavoritos.toUpperCase()
         .contentEquals(StringDecoder.decode(-2116136592461713051L))) {
         try {
            StringDecoder.decode(-2116136601051647643L);
            String cod = null;
            // tipoProducto -1 selects COD_CLIENTE of usuariodeportista instead of IdUsuario as the
            // preference key suffix; a missing preference defaults to true.
            if (adapter.tipoProducto != -1) {
               cod = usuario.IdUsuario;
            } else {
               cod = User.getInstance().usuariodeportista.COD_CLIENTE;
            }

            adapter.mostrarConsultas = AppUtils.getPrefs(adapter.context).getBoolean(StringDecoder.decode(-2116136605346614939L) + cod, true);
         } catch (Exception ex) {
            ex.printStackTrace();
         }

         int width = AppUtils2.screenWidth;
         List<DatosProvider> misMedicos = User.getInstance().listamedicosfavoritos;
         // Rebuilt on every bind so repeated binds do not accumulate providers.
         adapter.recibosCache = new ArrayList();
         if (misMedicos != null) {
            if (HomeCardsAdapter.EMPTY_TYPE > 0) {
            }

            StringDecoder.decode(-2116136678361058971L);
            misMedicos.size();
            if (AppUtils.DEFAULT_CODE > 0) {
            }

            for (int i = 0; i < misMedicos.size(); i++) {
               if (HomeCardsAdapter.EMPTY_TYPE > 0) {
               }

               StringDecoder.decode(-2116136824389947035L);
               String networkId = misMedicos.get(i).NetworkId;
               StringDecoder.decode(-2116136880224521883L);
               int tipo = adapter.tipoProducto;
               if (AppUtils.DEFAULT_CODE > 0) {
               }

               // With a product type set, a provider is kept only if it has a NetworkId that
               // isSpecialType accepts for that type; a non-numeric NetworkId makes parseInt throw
               // outside any try here. With -1, every provider is kept.
               if (tipo != -1) {
                  if (AppUtils.isNotEmpty(((DatosProvider)misMedicos.get(i)).NetworkId)
                     && AppUtils.isSpecialType(adapter.tipoProducto, Integer.parseInt(((DatosProvider)misMedicos.get(i)).NetworkId))) {
                     adapter.recibosCache.add((DatosProvider)misMedicos.get(i));
                  }
               } else {
                  adapter.recibosCache.add((DatosProvider)misMedicos.get(i));
               }
            }
         }

         if (HomeCardsAdapter.EMPTY_TYPE > 0) {
         }

         StringDecoder.decode(-2116136961828900507L);
         adapter.recibosCache.size();
         if (AppUtils.DEFAULT_CODE > 0) {
         }

         // With providers: the footer is hidden, the layout stored as emptyLayout is shown, and a
         // horizontal ProviderListAdapter is installed on the list.
         if (adapter.recibosCache != null && adapter.recibosCache.size() != 0) {
            StringDecoder.decode(-2116137129332625051L);
            adapter.footerLayout.setVisibility(8);
            adapter.emptyLayout.setVisibility(0);
            adapter.callbacks = new ProviderListAdapter(adapter);
            RecyclerView doctor = this.doctorList;
            doctor.setAdapter(adapter.callbacks);
            doctor.setLayoutManager(new LinearLayoutManager(context, 0, false));
            // The header is count + decoded separator + string; a count of 1 uses the singular
            // resource, and 3 uses the plural one.
            if (adapter.recibosCache.size() == 1) {
               adapter.headerText.setText(adapter.recibosCache.size() + StringDecoder.decode(-2116137253886676635L) + adapter.context.getString(2131820924));
            } else {
               adapter.headerText.setText(adapter.recibosCache.size() + StringDecoder.decode(-2116137262476611227L) + adapter.context.getString(2131820925));
            }

            if (adapter.recibosCache.size() == 0) {
               if (adapter.mostrarBanner) {
                  adapter.headerText.setText(adapter.context.getString(2131821409));
               } else {
                  adapter.headerText.setText(adapter.context.getString(2131820685));
               }

               if (adapter.tipoProducto == -1) {
                  adapter.headerText.setText(StringDecoder.decode(-2116137271066545819L));
               }
            }

            // For tipoProducto -1, the list layout is hidden again even when providers exist.
            if (adapter.tipoProducto == -1) {
               adapter.emptyLayout.setVisibility(8);
            }

            ActionClickListener4 clickListener2 = new ActionClickListener4(this, 1);
            this.actionText.setOnClickListener(clickListener2);
         } else {
            StringDecoder.decode(-2116137034843344539L);
            adapter.emptyLayout.setVisibility(8);

            try {
               // mostrarBanner follows the activity's favoritesLoaded flag; if the context is not
               // a HomeActivity, the cast throws and the banner is forced on.
               adapter.mostrarBanner = ((HomeActivity)adapter.context).favoritesLoaded;
            } catch (Exception ex) {
               ex.printStackTrace();
               adapter.mostrarBanner = true;
            }

            if (adapter.mostrarBanner) {
               adapter.headerText.setText(adapter.context.getString(2131821410));
               // When the network type is 0 and favourites are still pending, a different message
               // replaces the loaded-empty text.
               if (AppUtils.getNetworkType(adapter.context) == 0 && adapter.context instanceof HomeActivity
                  && ((HomeActivity)adapter.context).favoritesPending) {
                  adapter.headerText.setText(adapter.context.getString(2131821401));
               }

               if (adapter.tipoProducto == -1) {
                  adapter.headerText.setText(StringDecoder.decode(-2116137125037657755L));
               }
            } else {
               adapter.headerText.setText(adapter.context.getString(2131820685));
            }

            if (adapter.mostrarConsultas) {
               adapter.footerLayout.setVisibility(0);
            } else {
               adapter.footerLayout.setVisibility(8);
            }
         }

         // Only product types 1 and 3 may keep the footer; this overrides whatever either branch
         // above set.
         int tipo = adapter.tipoProducto;
         if (tipo != 1 && tipo != 3) {
            adapter.footerLayout.setVisibility(8);
         }

         // Code 2 handles the favourites layout and code 3 the footer.
         ActionClickListener4 clickListener2 = new ActionClickListener4(this, 2);
         this.favoritesLayout.setOnClickListener(clickListener2);
         ActionClickListener4 clickListener3 = new ActionClickListener4(this, 3);
         adapter.footerLayout.setOnClickListener(clickListener3);
      } else {
         adapter.emptyLayout.setVisibility(8);
         adapter.footerLayout.setVisibility(8);
         adapter.headerText.setVisibility(8);
      }
   }
}
