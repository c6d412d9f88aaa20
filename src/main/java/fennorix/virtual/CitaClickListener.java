/*
 * Handles clicks for a CitaResumenFragment reached through the payload of a
 * DeferredActionRunnable, with the behavior chosen by the action code fixed at construction.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.LinearLayout;

public final class CitaClickListener implements View.OnClickListener
{
  public final int action;
  public final DeferredActionRunnable owner;

  public CitaClickListener(DeferredActionRunnable owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      // Action 0 hides the detail fragment's filter, shows the host activity's overlay or panel,
      // and hides the fragment's right button, back button and image.
      case 0:
        CitaResumenFragment fragment = (CitaResumenFragment) owner.payload;

        fragment.detailFragment.filterLayout.setVisibility(View.GONE);

        // The cast follows isPedirCita; if the fragment's activity is of the other type, the cast
        // throws ClassCastException.
        if (fragment.isPedirCita)
          ((PedirCitaOnlineActivity) fragment.activity)
                  .overlayLayout.setVisibility(View.VISIBLE);
        else
          ((ModificarCitaOnlineActivity) fragment.activity)
                  .panel.setVisibility(View.VISIBLE);

        fragment.rightButtonLayout.setVisibility(View.GONE);
        // leftButtonLayout is looked up again from rootView before it is hidden, so afterwards the
        // field holds llBack even if it was null before.
        fragment.leftButtonLayout = (LinearLayout) fragment.rootView.findViewById(R.id.llBack);
        fragment.leftButtonLayout.setVisibility(View.GONE);
        fragment.imageView.setVisibility(View.GONE);

        break;

      // Every action other than 0 only asks the fragment to refresh its views.
      default:
        ((CitaResumenFragment) owner.payload).refreshViews();
        break;
    }
  }
}
