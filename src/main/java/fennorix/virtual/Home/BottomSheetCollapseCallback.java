/*
 * Keeps the copago fragment's bottom sheet from staying hidden: on every state change it reads the
 * state from the fragment's shared behavior and, if the sheet is hidden, returns it to collapsed,
 * so a hide always ends as a collapse.
 */
package fennorix.virtual.Home;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseCallback extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
   final CopagoFragment copagoFragment;

   public BottomSheetCollapseCallback(CopagoFragment copagoFragment) {
      this.copagoFragment = copagoFragment;
   }

   @Override
   public final void onSlide(android.view.View bottomSheet, float offset) {
   }

   @Override
   public final void onStateChanged(android.view.View bottomSheet, int state) {
      BottomSheetBehavior behavior = this.copagoFragment.bottomSheet;
      // The argument is replaced by the state read back from the fragment's behavior, so the check
      // follows that shared behavior object.
      state = behavior.getState();
      // A hidden sheet is brought back to the collapsed state
      if (state == 5) {
         behavior.setState(4);
      }

   }
}
