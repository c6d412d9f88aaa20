/*
 * Dispatches clicks on the provider detail screen by actionType. Code 0 goes back, and 1 shows a
 * dialog with the provider's Phone1. Any other value advances the RecyclerView from item counter
 * to counter + 1.
 */
package fennorix.virtual;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.Utils.AppUtils2;

import runnables.RefreshRunnable;

public final class InfoMedicoClickListener implements View.OnClickListener {
   public final int actionType;
   public final InfoMedico2Activity activity;

   public InfoMedicoClickListener(InfoMedico2Activity ownerActivity, int actionType) {
      this.actionType = actionType;
      this.activity = ownerActivity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.actionType) {
      case 0:
         this.activity.onBackPressed();
         break;
      case 1:
         AppUtils2.showMessageDialog(this.activity.activity, this.activity.provider.Phone1);
         break;

      default:
         InfoMedico2Activity activity = this.activity;

         try {
            // Moves item counter to the top and hides a section of its view, then after 100 ms
            // hands both item views to RefreshRunnable. findViewHolderForAdapterPosition returns
            // null for items not laid out, so a missing next item ends in the catch and is only
            // logged.
            activity.layoutManager.scrollToPositionWithOffset(activity.counter, 0);
            RecyclerView recyclerView = activity.findViewById(2131297485);
            View old = recyclerView.findViewHolderForAdapterPosition(activity.counter).itemView;
            LinearLayout layout = old.findViewById(2131296452);
            layout.setVisibility(8);
            View next = recyclerView.findViewHolderForAdapterPosition(activity.counter + 1).itemView;
            (new Handler()).postDelayed(new RefreshRunnable(this, old, next, layout, recyclerView), 100L);
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }

   }
}
