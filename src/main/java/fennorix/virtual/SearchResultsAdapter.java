/*
 * List adapter with two modes fixed by its constructor. Mode 0 shows a ProviderFormFragment's
 * services as TuotempoMedico names with a speciality line. Mode 1 shows a SolicitarFragment's
 * cachedItems as PrestacionCompleta names with an icon. Each constructor installs the given list
 * on the fragment, so the fragment's fields feed getCount, getItem and getView, and the
 * ResultFilter built with code 2 or 3 works on them. When filterText is non-empty, getView wraps
 * the first match in a name between decoded prefix and suffix strings and renders the result with
 * Html.fromHtml.
 */
package fennorix.virtual;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import fennorix.virtual.Respuestas.PrestacionCompleta;
import fennorix.virtual.Respuestas.TuotempoMedico;
import fennorix.virtual.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import filters.ResultFilter;
import strings.StringDecoder;

public final class SearchResultsAdapter extends BaseAdapter implements Filterable {
   public final Filter filter;
   public final LayoutInflater inflater;
   public final int mode;
   public String filterText;
   public final androidx.fragment.app.Fragment owner;

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      switch(this.mode) {
      case 0:
         // Mode 0 inflates a new row on every call; convertView is never reused here.
         convertView = this.inflater.inflate(2131493015, null);
         TextView txtName = convertView.findViewById(2131297807);
         ProviderFormFragment wrapper = (ProviderFormFragment)this.owner;
         String name = ((TuotempoMedico)wrapper.services.get(position)).name;
         if (AppUtils.isNotEmpty(this.filterText)) {
            // Both strings go through replaceCharacters and are lower-cased, and the index found
            // in the transformed name is then applied to the original name, so the two must line
            // up character for character; for example, assuming replaceCharacters leaves these
            // letters alone, filter "AN" on "Juana" finds index 2 and marks "an".
            String filterSinAcentos = AppUtils.replaceCharacters(this.filterText);
            String nameSinAcentos = AppUtils.replaceCharacters(name);
            int adjustedPos = nameSinAcentos.toLowerCase().indexOf(filterSinAcentos.toLowerCase());
            if (adjustedPos >= 0) {
               String textToBold = name.substring(adjustedPos, adjustedPos + filterSinAcentos.length());
               StringBuilder builder = new StringBuilder();
               com.google.android.gms.internal.firebase_ml.a2_2.n(-2116681464897785499L, builder, textToBold);
               // replace marks every occurrence of the matched text, not only the one at the found
               // index.
               name = name.replace(textToBold, builder.append(StringDecoder.decode(-2116681482077654683L)).toString());
               // If the transformed filter contains any of five decoded strings, a second pass
               // searches the already marked name for the raw filterText and wraps that match too.
               if (filterSinAcentos.contains(StringDecoder.decode(-2116681503552491163L)) || filterSinAcentos.contains(StringDecoder.decode(-2116681512142425755L)) || filterSinAcentos.contains(StringDecoder.decode(-2116681520732360347L)) || filterSinAcentos.contains(StringDecoder.decode(-2116681529322294939L)) || filterSinAcentos.contains(StringDecoder.decode(-2116681537912229531L))) {
                  adjustedPos = name.toLowerCase().indexOf(this.filterText.toLowerCase());
                  if (adjustedPos != -1) {
                     String boldPart = name.substring(adjustedPos, adjustedPos + this.filterText.length());
                     StringBuilder builder2 = new StringBuilder();
                     com.google.android.gms.internal.firebase_ml.a2_2.n(-2116681546502164123L, builder2, boldPart);
                     name = name.replace(boldPart, builder2.append(StringDecoder.decode(-2116681563682033307L)).toString());
                  }
               }
            }

            txtName.setText(Html.fromHtml(name));
         } else {
            // Without a filter, the name is shown in camel case rather than as HTML.
            txtName.setText(AppUtils.toCamelCase(((TuotempoMedico)wrapper.services.get(position)).name));
         }

         TextView txtEspecialidad = convertView.findViewById(2131297752);
         StringDecoder.decode(-2116681585156869787L);
         // Speciality line: when booking, it comes from providerDetail if that has a name,
         // otherwise from the fragment's specialtyName; otherwise it is the typology title of the
         // ModificarCitaOnlineActivity's appointment.
         if (wrapper.isPedirCita) {
            if (wrapper.providerDetail != null && AppUtils.isNotEmpty(wrapper.providerDetail.SpecialityName)) {
               name = wrapper.providerDetail.SpecialityName;
            } else {
               name = wrapper.specialtyName;
            }
         } else {
            name = ((ModificarCitaOnlineActivity)wrapper.activity).datosCita.typologyTitle;
         }

         txtEspecialidad.setText(AppUtils.toCamelCase(name));
         break;
      default:
         ItemViewHolder4 holder;
         // Mode 1 reuses rows through an ItemViewHolder4 kept as the view tag.
         if (convertView == null) {
            holder = new ItemViewHolder4();
            convertView = this.inflater.inflate(2131493024, parent, false);
            holder.title = convertView.findViewById(2131297858);
            holder.icon = convertView.findViewById(2131296937);
            convertView.setTag(holder);
         } else {
            holder = (ItemViewHolder4)convertView.getTag();
         }

         SolicitarFragment fragment = (SolicitarFragment)this.owner;
         String text = ((PrestacionCompleta)fragment.cachedItems.get(position)).prestacion.DES_NOMBRE_W;
         if (AppUtils.isNotEmpty(this.filterText)) {
            // If highlighting throws, the exception is logged and the title shows the plain
            // name.
            try {
               String filterSinAcentos = AppUtils.replaceCharacters(this.filterText);
               String nameSinAcentos = AppUtils.replaceCharacters(text);
               int adjustedPos = nameSinAcentos.toLowerCase().indexOf(filterSinAcentos.toLowerCase());
               String nameFinalConAcentos = text;
               if (adjustedPos >= 0) {
                  // Same two-pass highlight as mode 0, built with string concatenation.
                  String nameFinalSinAcentos = text.substring(adjustedPos, adjustedPos + filterSinAcentos.length());
                  nameFinalConAcentos = text.replace(nameFinalSinAcentos, StringDecoder.decode(-2116674056079199899L) + nameFinalSinAcentos + StringDecoder.decode(-2116674073259069083L));
                  if (filterSinAcentos.contains(StringDecoder.decode(-2116674094733905563L)) || filterSinAcentos.contains(StringDecoder.decode(-2116674103323840155L)) || filterSinAcentos.contains(StringDecoder.decode(-2116674111913774747L)) || filterSinAcentos.contains(StringDecoder.decode(-2116674120503709339L)) || filterSinAcentos.contains(StringDecoder.decode(-2116674129093643931L))) {
                     adjustedPos = nameFinalConAcentos.toLowerCase().indexOf(this.filterText.toLowerCase());
                     if (adjustedPos != -1) {
                        nameFinalSinAcentos = nameFinalConAcentos.substring(adjustedPos, adjustedPos + this.filterText.length());
                        nameFinalConAcentos = nameFinalConAcentos.replace(nameFinalSinAcentos, StringDecoder.decode(-2116674137683578523L) + nameFinalSinAcentos + StringDecoder.decode(-2116674154863447707L));
                     }
                  }
               }

               holder.title.setText(Html.fromHtml(nameFinalConAcentos));
            } catch (Exception ex) {
               ex.printStackTrace();
               holder.title.setText(text);
            }
         } else {
            holder.title.setText(text);
         }

         holder.icon.setVisibility(0);
         // The icon switches to the other image when this row's name equals the fragment's own
         // filterText.
         if (!fragment.filterText.contentEquals(((PrestacionCompleta)fragment.cachedItems.get(position)).prestacion.DES_NOMBRE_W)) {
            holder.icon.setImageResource(2131230908);
         } else {
            holder.icon.setImageResource(2131231151);
         }

         // A new MultiClickListener with code 4 and this position is set on every bind, replacing
         // the one on a recycled row.
         View.OnClickListener listener = new MultiClickListener(position, 4, this);
         convertView.setOnClickListener(listener);
      }

      return convertView;
   }

   @Override
   public final int getCount() {
      int size = 0;
      switch(this.mode) {
      case 0:
         // A null list counts as zero rows in either mode.
         size = ((ProviderFormFragment)this.owner).services != null ? ((ProviderFormFragment)this.owner).services.size() : 0;
         break;
      default:
         size = ((SolicitarFragment)this.owner).cachedItems != null ? ((SolicitarFragment)this.owner).cachedItems.size() : 0;
      }

      return size;
   }

   @Override
   public final Filter getFilter() {
      switch(this.mode) {
      case 0:
         return (ResultFilter)this.filter;
      default:
         return (ResultFilter)this.filter;
      }
   }

   @Override
   public final Object getItem(int position) {
      // Mode 0 rows have no item object, so getItem returns null for them.
      Object object = null;
      switch(this.mode) {
      case 0:
         object = null;
         break;
      default:
         object = ((SolicitarFragment)this.owner).cachedItems != null ? ((SolicitarFragment)this.owner).cachedItems.get(position) : null;
      }

      return object;
   }

   @Override
   public final long getItemId(int position) {
      switch(this.mode) {
      case 0:
         return (long)position;
      default:
         return (long)position;
      }
   }

   /**
    * filterText starts as a decoded constant, and the same list is stored as both services and
    * places.
    */
   public SearchResultsAdapter(ProviderFormFragment ownerFragment, List services) {
      super();
      this.mode = 0;
      this.owner = ownerFragment;
      this.filter = new ResultFilter(this, 2);
      this.filterText = StringDecoder.decode(-2116681460602818203L);
      this.inflater = LayoutInflater.from(ownerFragment.activity);
      ownerFragment.services = services;
      ownerFragment.places = services;
   }

   /**
    * The same list becomes both listItems and cachedItems.
    */
   public SearchResultsAdapter(SolicitarFragment ownerFragment, ArrayList listItems) {
      super();
      this.mode = 1;
      this.owner = ownerFragment;
      this.filter = new ResultFilter(this, 3);
      this.filterText = StringDecoder.decode(-2116674051784232603L);
      this.inflater = LayoutInflater.from(ownerFragment.activity);
      ownerFragment.listItems = listItems;
      ownerFragment.cachedItems = listItems;
   }
}
