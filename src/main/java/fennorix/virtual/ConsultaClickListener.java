/*
 * Handles a click in one of two modes chosen at construction: mode 0 closes the consultations
 * activity, and any other mode opens the new-consultation screen from it.
 */
package fennorix.virtual;

import android.content.Intent;
import android.view.View;

public final class ConsultaClickListener implements View.OnClickListener {
   public ConsultaClickListener(MisConsultasDrVirtualActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MisConsultasDrVirtualActivity owner;
      switch (mode) {
      case 0:
         this.activity.finish();
         return;
      default:
         owner = this.activity;
         // The Intent is built with the owner's own activity field as its context.
         owner.startActivity(new Intent(owner.activity, NuevaConsultaDrVirtualActivity.class));
         return;
      }
   }

   public final int mode;
   public final MisConsultasDrVirtualActivity activity;
}
