/*
 * Click handler shared by several screens. kind selects the behaviour, target is cast to whatever
 * object that behaviour needs, and position is the index of the clicked item. Kinds 0 and 1 open
 * TarjetasActivity with the position as an extra. Kind 2 switches the home screen to its second
 * tab and pages to the item, and kind 3 opens an appointment detail. Any other kind toggles the
 * selected service in SolicitarFragment. A target of the wrong class for its kind fails with a
 * ClassCastException at click time.
 */
package fennorix.virtual;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Home.LicenseFragment;
import fennorix.virtual.Respuestas.PrestacionCompleta;
import fennorix.virtual.Utils.AppUtils;
import crypto.StringDecryptor;
import runnables.DeferredRunnable;

public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final int position;
    public final Object target;

    /**
     * Argument order is position, kind, target, which differs from the field order. Swapping the
     * first two ints still compiles but changes the branch taken.
     */
    public MultiClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    public final void onClick(View v) {
        switch(kind) {
            case 0:
                PerfilActivity a = (PerfilActivity)target;
                Intent intent = new Intent(a.contexto, TarjetasActivity.class);
                intent.putExtra(StringDecryptor.decrypt(-2115568484252569243L), position);
                a.startActivity(intent);
                return;
            case 1:
                // Same as kind 0, but the activity is reached through the arg2 field of a
                // DelayedTask target.
                intent = new Intent(((PerfilActivity)((DelayedTask)target).arg2).contexto, TarjetasActivity.class);
                intent.putExtra(StringDecryptor.decrypt(-2115568531497209499L), position);
                ((PerfilActivity)((DelayedTask)target).arg2).startActivity(intent);
                return;
            case 2:
                ImageItemViewHolder viewHolder = (ImageItemViewHolder)target;
                viewHolder.imageView.setContentDescription((CharSequence)(StringDecryptor.decrypt(-2116140191644307099L) + position));
                StringDecryptor.decrypt(-2116140195939274395L);
                int defaultCode = AppUtils.DEFAULT_CODE;

                CardImageAdapter adapter = viewHolder.adapter;
                ((HomeDeportivasActivity)((HomeCardsAdapter)adapter.host).context).viewPager.setCurrentItem(1);
                ((HomeDeportivasActivity)((HomeCardsAdapter)adapter.host).context).tabLayout.getTabAt(1).select();
                final LicenseFragment licenseFragment = ((HomeDeportivasActivity)((HomeCardsAdapter)adapter.host).context).licenseFragment;
                ViewPager pager = licenseFragment.pager;
                // Right after the page switch, the license fragment's pager may still be null. In
                // that case a DeferredRunnable is posted to retry after 500 ms instead of setting
                // the item now.
                if(pager == null) {
                    new Handler().postDelayed((Runnable)new DeferredRunnable(position, 1, licenseFragment), 500L);
                } else {
                    pager.setCurrentItem(position);
                }
                return;
            case 3:
                StringDecryptor.decrypt(-2116560479964024475L);
                int appCode = AppUtils.DEFAULT_CODE;
                com.google.gson.Gson gson = new com.google.gson.Gson();
                RecyclerAdapterHolder adapterHolder = (RecyclerAdapterHolder)target;
                // The appointment at position in visibleCitas is serialised to JSON with Gson.
                // CitaDetalleActivity receives it as a string extra, not as the object.
                String citaJson = gson.toJson(((ListaCitasActivity)adapterHolder.owner).visibleCitas.get(position));
                Intent detail_intent = new Intent(((ListaCitasActivity)adapterHolder.owner).context, CitaDetalleActivity.class);
                detail_intent.putExtra(StringDecryptor.decrypt(-2116560574453304987L), citaJson);
                ((ListaCitasActivity)adapterHolder.owner).startActivity(detail_intent);
                return;
            default:
                SearchResultsAdapter holder = (SearchResultsAdapter)target;
                AppUtils.hideKeyboardFocus(((SolicitarFragment)holder.owner).activity);

                // Clicking the already selected item clears the selection: filterText is reset,
                // submit is disabled and selectedPrestacion becomes null. Clicking any other entry
                // selects it, copies its name into filterText and enables submit.
                if(((SolicitarFragment)holder.owner).filterText.contentEquals(((PrestacionCompleta)((SolicitarFragment)holder.owner).cachedItems.get(position)).prestacion.DES_NOMBRE_W)) {
                    ((SolicitarFragment)holder.owner).filterText = StringDecryptor.decrypt(-2116673643762339483L);
                    ((SolicitarFragment)holder.owner).submitButton.setEnabled(false);
                    ((SolicitarFragment)holder.owner).activity.selectedPrestacion = null;
                } else {
                    ((SolicitarFragment)holder.owner).filterText = ((PrestacionCompleta)((SolicitarFragment)holder.owner).cachedItems.get(position)).prestacion.DES_NOMBRE_W;
                    ((SolicitarFragment)holder.owner).submitButton.setEnabled(true);
                    ((SolicitarFragment)holder.owner).activity.selectedPrestacion = ((PrestacionCompleta)((SolicitarFragment)holder.owner).cachedItems.get(position));
                }
                ((SolicitarFragment)holder.owner).adapter.notifyDataSetChanged();
                return;
        }
    }
}
