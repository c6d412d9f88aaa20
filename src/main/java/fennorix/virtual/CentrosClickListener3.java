/*
 * Handles the clicks that filter or locate offices on CentrosActivity, with the branch fixed by
 * the mode given at construction. Modes 2 to 6, and any value outside 0 to 6, reset the activity's
 * filters, post a UiActionRunnable half a second later, collapse the stored panel view to zero
 * height and clear panelHidden. Mode 1 only collapses. Mode 0 checks a runtime permission. If it
 * is not granted, it shows a dialog whose accept button is handled by
 * PermissionDialogClickListener. If it is granted, it starts location updates, enables the map's
 * location layer, hides both bottom sheets, schedules a follow-up action and expands the panel.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.Utils.AppUtils;

import permissions.PermissionHelper;
import helpers.DialogHelper;
import strings.StringDecryptor;

public final class CentrosClickListener3 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and never changes after construction; one instance therefore
     * always performs the same action.
     */
    public final int mode;
    public final CentrosActivity activity;
    /**
     * The panel that is collapsed or expanded, not the clicked view that onClick receives as its
     * parameter.
     */
    public final View view;

    public CentrosClickListener3(CentrosActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The posted UiActionRunnable code is always the mode plus seven: mode 2 posts 9, mode 3
        // posts 10, up to mode 6, which posts 13. The default branch posts 14 and also catches
        // negative modes and modes above 6.
        switch (this.mode) {
            default:
                final CentrosActivity centrosActivity5 = this.activity;
                centrosActivity5.resetFilters();
                // new Handler() binds to the Looper of the thread running onClick, so the action
                // runs 500 ms later on that thread, after the filters have already been reset.
                new Handler().postDelayed(new UiActionRunnable(14, this), 500L);
                // Converting 0 dp gives 0 px at any density, so the collapse animates the panel
                // down to zero height over 300 ms.
                int dpToPx5 = AppUtils.dpToPx(centrosActivity5.activity, 0.0f);
                AppUtils.collapseView(this.view, 300, dpToPx5);
                // panelHidden is cleared in every collapsing branch; mode 0 never touches it.
                centrosActivity5.panelHidden = false;
                return;

            case 1:
                // Unlike the other collapsing modes, this one keeps the current filters and
                // schedules no follow-up action.
                final CentrosActivity centrosActivity4 = this.activity;
                int dpToPx4 = AppUtils.dpToPx(centrosActivity4.activity, 0.0f);
                AppUtils.collapseView(this.view, 300, dpToPx4);
                centrosActivity4.panelHidden = false;
                return;

            case 6:
                final CentrosActivity centrosActivity3 = this.activity;
                centrosActivity3.resetFilters();
                new Handler().postDelayed(new UiActionRunnable(13, this), 500L);
                int dpToPx3 = AppUtils.dpToPx(centrosActivity3.activity, 0.0f);
                AppUtils.collapseView(this.view, 300, dpToPx3);
                centrosActivity3.panelHidden = false;
                return;

            case 5:
                final CentrosActivity centrosActivity2 = this.activity;
                centrosActivity2.resetFilters();
                new Handler().postDelayed(new UiActionRunnable(12, this), 500L);
                int dpToPx2 = AppUtils.dpToPx(centrosActivity2.activity, 0.0f);
                AppUtils.collapseView(this.view, 300, dpToPx2);
                centrosActivity2.panelHidden = false;
                return;

            case 3:
                final CentrosActivity centrosActivity6 = this.activity;
                centrosActivity6.resetFilters();
                new Handler().postDelayed(new UiActionRunnable(10, this), 500L);
                int dpToPx6 = AppUtils.dpToPx(centrosActivity6.activity, 0.0f);
                AppUtils.collapseView(this.view, 300, dpToPx6);
                centrosActivity6.panelHidden = false;
                return;

            case 4:
                final CentrosActivity centrosActivity7 = this.activity;
                centrosActivity7.resetFilters();
                new Handler().postDelayed(new UiActionRunnable(11, this), 500L);
                int dpToPx7 = AppUtils.dpToPx(centrosActivity7.activity, 0.0f);
                AppUtils.collapseView(this.view, 300, dpToPx7);
                centrosActivity7.panelHidden = false;
                return;
            case 2:
                final CentrosActivity centrosActivity8 = this.activity;
                centrosActivity8.resetFilters();
                new Handler().postDelayed(new UiActionRunnable(9, this), 500L);
                int dpToPx8 = AppUtils.dpToPx(centrosActivity8.activity, 0.0f);
                AppUtils.collapseView(this.view, 300, dpToPx8);
                centrosActivity8.panelHidden = false;
                return;
            case 0:
                final CentrosActivity centrosActivity = this.activity;
                // The preferences are read before the permission check because the dialog's accept
                // handler receives them and updates them.
                SharedPreferences prefs = AppUtils.getPrefs(centrosActivity.activity);

                if (PermissionHelper.checkPermission(centrosActivity.activity, StringDecryptor.decode(-2116264908904648347L))
                        != PackageManager.PERMISSION_GRANTED) {
                    // The stored flag defaults to false when absent, and it is forced to false
                    // whenever the system reports that a rationale should be shown. It is
                    // therefore true only when the flag is set and no rationale is expected.
                    boolean isFirstTimeRoute = prefs.getBoolean(StringDecryptor.decode(-2116265089293274779L), false);
                    if (centrosActivity.shouldShowRequestPermissionRationale(StringDecryptor.decode(-2116265166602686107L)))
                        isFirstTimeRoute = false;
                    Dialog routeDialog = new Dialog(centrosActivity.activity);
                    DialogHelper.setupDialog(routeDialog, 1,
                            android.R.color.transparent, 2131492965, false);
                    // With outside-touch cancelling off, the dialog closes only through its own
                    // two buttons.
                    routeDialog.setCanceledOnTouchOutside(false);
                    TextView title = (TextView) routeDialog.findViewById(2131297920);
                    title.setText(centrosActivity.getString(2131820596));
                    TextView messageTextView = (TextView) routeDialog.findViewById(2131297738);

                    // In the first-time case the message is shown as a resource string plus a
                    // suffix. Otherwise the message view is hidden and its text is still replaced.
                    if (isFirstTimeRoute) {
                        messageTextView.setVisibility(View.VISIBLE);
                        messageTextView.setText(centrosActivity.getString(2131821287) + StringDecryptor.decode(-2116265346991312539L));
                    } else {
                        messageTextView.setVisibility(View.GONE);
                        messageTextView.setText(StringDecryptor.decode(-2116265355581247131L));
                    }

                    TextView acceptButton = (TextView) routeDialog.findViewById(2131296818);

                    // The accept label changes only in the first-time case; otherwise the label
                    // from the layout stays.
                    if (isFirstTimeRoute) acceptButton.setText(centrosActivity.getString(2131820608));
                    // The accept handler gets this listener, the dialog, the flag and the
                    // preferences, so it can close the dialog and act on the same state the dialog
                    // was built from.
                    acceptButton.setOnClickListener(
                            new PermissionDialogClickListener(this, routeDialog, isFirstTimeRoute, prefs, 6));

                    ((TextView) routeDialog.findViewById(2131296756)).setOnClickListener(
                            new DialogDismissListener(routeDialog, 2));

                    routeDialog.show();
                } else {
                    // Permission is already granted here, so location is requested before the map
                    // and sheet changes below.
                    centrosActivity.requestUserLocation();

                    try {
                        // The map field can still be null, and the permission is checked again
                        // just before enabling the location layer. setMyLocationEnabled throws
                        // SecurityException without that permission, which the catch below logs.
                        if (centrosActivity.map != null) {
                            if (PermissionHelper.checkPermission(centrosActivity.activity, StringDecryptor.decode(-2116265359876214427L))
                                    == PackageManager.PERMISSION_GRANTED) {
                                centrosActivity.map.setMyLocationEnabled(true);
                                centrosActivity.map.getUiSettings().setMyLocationButtonEnabled(true);
                            }
                        }
                    } catch (SecurityException securityError) {
                        securityError.printStackTrace();
                    }

                    // The toggle button is shown even when no offices are loaded; the sheet and
                    // panel changes below need oficinas to be non-null.
                    centrosActivity.toggleButton.setVisibility(View.VISIBLE);
                    if (centrosActivity.oficinas != null) {
                        try {
                            AnchorSheetBehavior behavior = centrosActivity.sheetBehavior;
                            // Only a sheet in state 3 or 4 is moved to state 5; a sheet in any
                            // other state is left as it is.
                            if (behavior.state == 4 || behavior.state == 3) {
                                behavior.setState(5);
                            }

                            AnchorSheetBehavior listBehavior = centrosActivity.listSheetBehavior;
                            if (listBehavior.state == 4 || listBehavior.state == 3) {
                                listBehavior.setState(5);
                            }
                        } catch (Exception sheetError) {
                            sheetError.printStackTrace();
                        }
                        // Action 8 is posted after two seconds, while the panel expansion to 300
                        // dp starts at once and lasts 300 ms.
                        new Handler().postDelayed(new UiActionRunnable(8, this), 2000L);
                        int dpToPx = AppUtils.dpToPx(centrosActivity.activity, 300.0f);
                        AppUtils.expandView(this.view, 300, dpToPx);
                    }
                }
        }
    }
}
