/*
 * Shows the visible policies from which an appointment is booked. onCreateView inflates the layout
 * and, when a stored flag is true, calls loadPolicyVisibility directly; otherwise it shows a
 * progress dialog and posts a DelayedTask after 100 ms. loadPolicyVisibility fetches policies for
 * the activity's initial indices. Unless the screen was opened from history, it splits
 * multi-network policies into one entry per network and filters them by sub-index. It then sorts
 * the result and binds it to a list, or shows a dialog when nothing is left, and fills the notice
 * banner from cached labels.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import dialogs.DialogHelper;

import support.AppointmentComparator;

import java.util.ArrayList;
import java.util.Collections;

import strings.StringDecoder;

public class PedirCitaFragment2 extends androidx.fragment.app.Fragment {
   public PedirCitaOnlineActivity activity;
   public ArrayList policies = new ArrayList();
   public View rootView;
   public Dialog dialog;
   public RelativeLayout progressLayout;

   static {
      StringDecoder.decode(-2115592256896552603L);
   }

   public final void loadPolicyVisibility() {
      // A non-empty value under this encrypted preference hides two views.
      if (AppUtils.isNotEmpty(AppUtils.getEncryptedPrefs(this.activity).getString(StringDecoder.decode(-2115591595471589019L), StringDecoder.decode(-2115591672781000347L)))) {
         this.activity.findViewById(2131297756).setVisibility(8);
         this.activity.findViewById(2131296512).setVisibility(8);
      }

      this.policies = AppUtils2.getPolizasVisibles(this.activity.initialIndex, this.activity.initialSubIndex, true);
      int i;
      int cont;
      PolizaVisibilidad dst;
      // From history, the list is used as fetched, with no per-network expansion or sub-index
      // filter.
      if (!this.activity.fromHistory) {
         ArrayList clonedPolicies = new ArrayList();

         // Policies with several networks get one extra entry per further network, except network 23.
         for(i = 0; i < this.policies.size(); ++i) {
            if (((PolizaVisibilidad)this.policies.get(i)).listanetworkids.size() > 1) {
               DialogHelper.serializerFor(-2115591677075967643L).toJson(((PolizaVisibilidad)this.policies.get(i)).listanetworknames);
               if (AppUtils.DEFAULT_CODE > 0) {
               }

               ((PolizaVisibilidad)this.policies.get(i)).NetworkId = (Integer)((PolizaVisibilidad)this.policies.get(i)).listanetworkids.get(0);
               ((PolizaVisibilidad)this.policies.get(i)).NetworkName = (String)((PolizaVisibilidad)this.policies.get(i)).listanetworknames.get(0);

               // Starts at 1 because index 0 stays on the original entry, rewritten above; for
               // example, networks [5, 23, 7] end as entries for 5 and 7.
               for(cont = 1; cont < ((PolizaVisibilidad)this.policies.get(i)).listanetworkids.size(); ++cont) {
                  if ((Integer)((PolizaVisibilidad)this.policies.get(i)).listanetworkids.get(cont) != 23) {
                     dst = new PolizaVisibilidad();
                     // The clone is copied from the source policy before its network fields are
                     // overwritten.
                     PolizaVisibilidad newPolicy = dst.copia((PolizaVisibilidad)this.policies.get(i));
                     newPolicy.NetworkId = (Integer)((PolizaVisibilidad)this.policies.get(i)).listanetworkids.get(cont);
                     newPolicy.NetworkName = (String)((PolizaVisibilidad)this.policies.get(i)).listanetworknames.get(cont);
                     clonedPolicies.add(newPolicy);
                     StringDecoder.decode(-2115591870349495963L);
                     new com.google.gson.Gson().toJson(newPolicy);
                     if (AppUtils.DEFAULT_CODE > 0) {
                     }
                  } else {
                     StringDecoder.decode(-2115591969133743771L);
                     if (AppUtils.DEFAULT_CODE > 0) {
                     }
                  }
               }
            }
         }

         // Clones are appended after the loop so they are not themselves expanded.
         this.policies.addAll(clonedPolicies);
         if (this.activity.initialSubIndex != -1) {
            for(i = 0; i < this.policies.size(); ++i) {
               // Entries with networks whose NetworkId differs from initialSubIndex are removed,
               // and i steps back so the element shifted into slot i is not skipped; entries with
               // no network ids always stay.
               if (!((PolizaVisibilidad)this.policies.get(i)).listanetworkids.isEmpty() && ((PolizaVisibilidad)this.policies.get(i)).NetworkId != this.activity.initialSubIndex) {
                  this.policies.remove(i);
                  --i;
               }
            }
         }
      }

      Collections.sort(this.policies, new AppointmentComparator(29));
      if (this.policies != null && this.policies.size() > 0) {
         ListView lvSelector = this.rootView.findViewById(2131296605);
         lvSelector.setAdapter(new ViewTypeAdapter(this));
         lvSelector.setOnItemClickListener(new DispatchingItemClickListener(4, this));
      } else {
         // No policies: a dialog that ignores outside touches shows a title, a message and a
         // button handled by ClickHandler code 22.
         Dialog dialog = new Dialog(this.activity);
         DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, 2131492970, false);
         dialog.setCanceledOnTouchOutside(false);
         ((TextView)dialog.findViewById(2131297920)).setText(this.getString(2131821141));
         ((TextView)dialog.findViewById(2131297738)).setText(this.getString(2131821142) + StringDecoder.decode(-2115592239716683419L));
         ((TextView)dialog.findViewById(2131296818)).setOnClickListener(new ClickHandler(this, 22, dialog));
         dialog.show();
      }

      this.progressLayout = this.rootView.findViewById(2131296465);
      this.progressLayout.setVisibility(8);
      LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(this.activity);
      this.progressLayout.setVisibility(8);
      ImageView bIcon = this.rootView.findViewById(2131297175);
      // The close icon is shown only when the flag equals the decoded constant; with an empty flag
      // the icon keeps its layout visibility.
      if (AppUtils.isNotEmpty(etiquetas.ind_AvisoCitaMenoresCerrable)) {
         if (etiquetas.ind_AvisoCitaMenoresCerrable.contentEquals(StringDecoder.decode(-2115592248306618011L))) {
            bIcon.setVisibility(0);
         } else {
            bIcon.setVisibility(8);
         }
      }

      bIcon.setOnClickListener(new GenericClickListener(1, this));
      TextView tvTitulo = this.rootView.findViewById(2131297934);
      if (AppUtils.isNotEmpty(etiquetas.idText_AvisoCitaMenoresTitulo)) {
         tvTitulo.setText(etiquetas.idText_AvisoCitaMenoresTitulo);
      }

      TextView tvMensaje = this.rootView.findViewById(2131297728);
      if (AppUtils.isNotEmpty(etiquetas.idText_AvisoCitaMenoresMensaje)) {
         tvMensaje.setText(etiquetas.idText_AvisoCitaMenoresMensaje);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.activity = (PedirCitaOnlineActivity)this.getActivity();
      this.rootView = inflater.inflate(2131493208, container, false);
      this.progressLayout = this.rootView.findViewById(2131296465);
      this.progressLayout.setVisibility(8);
      SharedPreferences prefs = AppUtils.getPrefs(this.activity);
      // The flag defaults to false, so without a stored value the delayed path runs.
      boolean isDetail = prefs.getBoolean(StringDecoder.decode(-2116543463303597723L), false);
      if (!isDetail) {
         this.dialog = AppUtils.showProgressDialog(this.activity, this.getString(2131820690), false);
         Handler handler = new Handler();
         // DelayedTask receives this fragment, the preferences and the same handler.
         handler.postDelayed(new DelayedTask(this, prefs, handler, 7), 100L);
      } else {
         this.loadPolicyVisibility();
      }

      return this.rootView;
   }
}
