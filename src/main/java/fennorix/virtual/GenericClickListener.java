/*
 * Provides one click listener class that several screens share. The type given at construction
 * picks the branch in onClick and fixes the class that target is cast to. The branches toggle row
 * selection in RealizadoresActivity's list, reset a PedirCitaFragment2 progress view and flag,
 * clear a PedirCitaFragment3 search field, or close one of three activities.
 */
package fennorix.virtual;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import helpers.DialogHelper;
import strings.StringDecryptor;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;

public final class GenericClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 to 4 falls to the WebChatActivity
     * branch.
     */
    public final int type;
    /**
     * Must be an instance of the class that the chosen branch casts to, otherwise onClick throws
     * ClassCastException.
     */
    public final Object target;

    public GenericClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

                switch (type) {
                    case 0:

                        // The row's adapter owner is cast to RealizadoresActivity, so this branch
                        // only works for lists shown by that activity.
                        final CitaViewHolder holder = (CitaViewHolder) target;
                        ((RealizadoresActivity) holder.adapter.owner).searchField.clearFocus();

                        // When the check on the search field holds, the tapped position goes to
                        // showErrorDialog and the selection is left unchanged.
                        if (a2_2.v(((RealizadoresActivity) holder.adapter.owner).searchField)) {

                            ((RealizadoresActivity) holder.adapter.owner).showErrorDialog(holder.getAdapterPosition(), true);

                        } else {

                            // Tapping the selected item again clears the selection
                            if (((RealizadoresActivity) holder.adapter.owner).selectedIndex == holder.getAdapterPosition()) {

                                ((RealizadoresActivity) holder.adapter.owner).selectedIndex = -1;

                            } else {

                                ((RealizadoresActivity) holder.adapter.owner).selectedIndex = holder.getAdapterPosition();
                            }
                            ((RealizadoresActivity) holder.adapter.owner).listAdapter.notifyDataSetChanged();
                            ((RealizadoresActivity) holder.adapter.owner).updateStatusVisibility();

                        }

                        break;
                    case 1:

                        PedirCitaFragment2 fragment = (PedirCitaFragment2) target;
                        fragment.progressLayout.setVisibility(View.GONE);
                        // Stores false under the pref key through DialogHelper, using a fresh
                        // editor from the app prefs.
                        DialogHelper.putBooleanPref(-2115590972701331099L, AppUtils.getPrefs(fragment.activity).edit(), false);


                        break;
                    case 2:

                        final PedirCitaFragment3 fragmentCelebration = (PedirCitaFragment3) target;
                        fragmentCelebration.searchField.setText(StringDecryptor.decrypt(-2115603982157270683L));
                        fragmentCelebration.clearText.setVisibility(View.GONE);
                        fragmentCelebration.searchField.clearFocus();
                        // The root layout is looked up because keyboard visibility is measured
                        // from it.
                        LinearLayout activityRootView = (LinearLayout) fragmentCelebration.pedirCitaActivity.findViewById(R.id.activity_root);
                        // Starts false, so if the check throws, the keyboard is left alone.
                        Boolean keyboardVisible = false;
                        try {
                            keyboardVisible = AppUtils2.isKeyboardVisible(activityRootView);
                            if (keyboardVisible) {
                                InputMethodManager inputMgr = (InputMethodManager) fragmentCelebration.pedirCitaActivity.getSystemService(StringDecryptor.decrypt(-2115603986452237979L));
                                // toggleSoftInput flips the keyboard state, so it is called only
                                // when the keyboard is already showing, which hides it; called
                                // while hidden it would open it.
                                inputMgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            }
                        } catch (Exception e) {
                            // Failures in the check or the toggle are only logged; the search text
                            // has already been cleared by then.
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        ((TarjetasActivity) target).onBackPressed();
                        break;
                    case 4:
                        ((VisorWebPagosActivity) target).finish();
                        break;
                    default:
                        ((WebChatActivity) target).finish();
                        ((WebChatActivity) target).overridePendingTransition(R.anim.anim_one, R.anim.anim_six);
                        break;
                }


    }
}
