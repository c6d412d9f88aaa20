/*
 * Applies a chosen triage answer and then closes its dialog. The mode picks the answer flag: mode
 * 0 passes 1 and any other mode passes 0.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;

import fennorix.virtual.Respuestas.TriajeNivel2;

public final class TriageAnswerClickListener implements View.OnClickListener {
   public TriageAnswerClickListener(PrestacionesFragment owner, TriajeNivel2 level, Dialog dialog, int mode) {
      super();
      this.mode = mode;
      this.owner = owner;
      this.level = level;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      PrestacionesFragment fragment;
      TriajeNivel2 nivel;
      switch (mode) {
      case 0:
         fragment = this.owner;
         nivel = this.level;
         // The same flag goes both to resolveRegimen and to applyPrestacion, so the regimen and
         // the applied answer always agree.
         fragment.applyPrestacion(nivel, fragment.resolveRegimen(nivel, 1), 1);
         // The dialog is dismissed only after applyPrestacion returns; an exception there leaves
         // it open.
         this.dialog.dismiss();
         return;
      default:
         fragment = this.owner;
         nivel = this.level;
         fragment.applyPrestacion(nivel, fragment.resolveRegimen(nivel, 0), 0);
         this.dialog.dismiss();
         return;
      }
   }

   public final int mode;
   public final PrestacionesFragment owner;
   public final TriajeNivel2 level;
   public final Dialog dialog;
}
