/*
 * Handles a click in a triage option dialog. It passes the TriajeNivel2 to the owning fragment's
 * setPrestacion together with the regimen that findRegimen returns for the same flag, then
 * dismisses the dialog.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;

import fennorix.virtual.Respuestas.TriajeNivel2;

public final class TriageOptionClickListener implements View.OnClickListener {
   public final TriajeFragment owner;
   public final TriajeNivel2 nivel;
   public final Dialog dialog;
   public final int mode;

   public TriageOptionClickListener(TriajeFragment owner, TriajeNivel2 nivel, Dialog dialog, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.nivel = nivel;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Mode 0 passes flag 1 to both findRegimen and setPrestacion, and any other mode passes 0.
      // The flag is therefore the inverse of the mode 0 test.
      switch(this.mode) {
      case 0: {
         TriajeFragment fragment = this.owner;
         TriajeNivel2 level = this.nivel;
         fragment.setPrestacion(level, fragment.findRegimen(level, 1), 1);
         this.dialog.dismiss();
         return;
      }
      default: {
         TriajeFragment fragment = this.owner;
         TriajeNivel2 level = this.nivel;
         fragment.setPrestacion(level, fragment.findRegimen(level, 0), 0);
         this.dialog.dismiss();
         return;
      }
      }
   }
}
