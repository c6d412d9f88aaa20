/*
 * Reacts to tab selection in a CitaResumenFragment's TabLayout; unselect and reselect do nothing.
 * Selecting tab 0 makes a preference call, hides the detail filter and, in the pedir-cita flow,
 * moves the activity to step 5. Selecting the fragment's initialPage moves that flow to step 3 and
 * hides its overlay, or hides the modify activity's panel, then shows the back button and the
 * image.
 */
package fennorix.virtual;

import android.view.View;

public final class CitaTabListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener
{
  final CitaResumenFragment owner;
  @Override
  public final void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
  }
  /**
   * Handles the tab in position tab.getPosition(). Failures in either block below are only logged, so the tab
   * change itself goes through.
   */
  @Override
  public final void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
    int index = tab.getPosition();
    owner.getClass();
    if (index == 0) {
      // This call sits outside any try, so an exception from it is not caught here and escapes
      // onTabSelected.
      text.DialogHelper.putString(-2115609466830507675L, fennorix.virtual.Utils.AppUtils.getEncryptedPrefs(owner.activity).edit(), strings.StringDecryptor.decrypt(-2115609393816063643L));

      try {
        if(owner.detailFragment != null) {
          if(owner.detailFragment.filterLayout != null)	{
            owner.detailFragment.filterLayout.setVisibility(View.GONE);
          }
        }

        if (owner.isPedirCita)
        {
          ((PedirCitaOnlineActivity) owner.activity).applyStep(5);
        }

      }	catch(Exception e)	{
        e.printStackTrace();
      }


    }
    // This check is separate from the one above: when initialPage is 0, selecting tab 0 runs both
    // blocks, so applyStep(5) is followed by applyStep(3).
    if (tab.getPosition() == owner.initialPage) {
      try {
        if (owner.isPedirCita) {
          ((PedirCitaOnlineActivity) owner.activity).applyStep(3);
          ((PedirCitaOnlineActivity) owner.activity).overlayLayout.setVisibility(View.GONE);
        } else {
          ((ModificarCitaOnlineActivity) owner.activity).panel.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        if (owner.leftButtonLayout != null) {
          owner.leftButtonLayout.setVisibility(View.VISIBLE);
        }
        // imageView is looked up again from the detail fragment on each selection; if
        // detailFragment is null, the exception thrown here is caught and only logged.
        owner.imageView = owner.detailFragment.rootView.findViewById(R.id.imageView);
        if (owner.imageView != null) {
          owner.imageView.setVisibility(View.VISIBLE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  @Override
  public final void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
  }
  public CitaTabListener(CitaResumenFragment fragment) {
    owner = fragment;
  }
}
