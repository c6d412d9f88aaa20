/*
 * Routes clicks from the results screen to the host activity according to the action code fixed at
 * construction. Codes 0 and 2 pick a sort, and 1 picks sort 1 only after location services and the
 * permission check pass. Codes 3 to 8 toggle a provider type, 9 to 16 and 18 pick a language, and
 * 17 goes back. Any other code loads the next page of results. When the permission is missing, a
 * custom dialog is built whose texts depend on an earlier denial, and its button behaviour is
 * handed to PermissionDialogClickListener and DialogDismissListener.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import permissions.PermissionHelper;
import strings.StringDecryptor;
import text.DialogHelper;

public final class ResultActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch of onClick; values above 18 or below 0 fall to the next-page branch.
     */
    public final int action;
    public final ResultadoBusquedaMedico2Activity activity;

    public ResultActionClickListener(ResultadoBusquedaMedico2Activity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                activity.selectSort(0, true);
                break;
            case 1:
                {
                    ResultadoBusquedaMedico2Activity ctx = activity;

                    // Location services must be enabled before sorting by distance
                    try {
                        // The service lookup and both provider checks sit inside the try, so an
                        // exception here is only printed and the click moves on to the permission
                        // check instead of stopping.
                        LocationManager locationManager = (LocationManager) ctx.activity.getSystemService(StringDecryptor.decrypt(-2116243554327252635L));
                        boolean firstProviderEnabled = locationManager.isProviderEnabled(StringDecryptor.decrypt(-2116243592981958299L));
                        boolean secondProviderEnabled = locationManager.isProviderEnabled(StringDecryptor.decrypt(-2116243610161827483L));
                        // The dialog appears only when both providers are off; one enabled
                        // provider is enough to continue.
                        if (!firstProviderEnabled && !secondProviderEnabled) {
                            AppUtils2.createInfoDialog(ctx.getString(2131820649), ctx.getString(2131820885), ctx.activity);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    SharedPreferences prefs = AppUtils.getPrefs(ctx.activity);
                    // Any result other than 0 is treated as "not granted" and leads to the dialog
                    // instead of sorting.
                    int permission = PermissionHelper.checkPermission(ctx.activity, StringDecryptor.decrypt(-2116243644521565851L));
                    if (permission != 0) {
                        // The stored denial flag defaults to false when it was never written.
                        boolean denied = prefs.getBoolean(StringDecryptor.decrypt(-2116243824910192283L), false);
                        String rationale = StringDecryptor.decrypt(-2116243910809538203L);

                        // When the system asks for a rationale, the permission can still be
                        // requested directly, so the stored denial is overridden to false.
                        if (ctx.shouldShowRequestPermissionRationale(rationale)) {
                            denied = false;
                        }

                        Dialog permissionDialog = new Dialog(ctx.activity);

                        DialogHelper.setupDialog(permissionDialog, 1, android.R.color.transparent, 2131492965, false);

                        permissionDialog.setCanceledOnTouchOutside(false);

                        TextView textView = permissionDialog.findViewById(2131297920);
                        textView.setText(StringDecryptor.decrypt(-2116244091198164635L));

                        TextView textView2 = permissionDialog.findViewById(2131297738);

                        // After an earlier denial, the details text is made visible and the action
                        // button gets a different label. Otherwise the layout's own visibility and
                        // button label stay as they are.
                        if (denied) {
                            String detailsText = StringDecryptor.decrypt(-2116244323126398619L);

                            textView2.setVisibility(View.VISIBLE);
                            textView2.setText(detailsText);
                        } else {
                            String showText = StringDecryptor.decrypt(-2116245109105413787L);

                            textView2.setText(showText);
                        }

                        TextView actionButton = permissionDialog.findViewById(2131296818);
                        if (denied) {
                            String goText = StringDecryptor.decrypt(-2116245766235410075L);

                            actionButton.setText(goText);
                        }

                        // The action listener gets this listener, the dialog, the denial flag and
                        // the preferences, so it can act on the denial state. The 3 selects its
                        // behaviour inside that class.
                        actionButton.setOnClickListener(new fennorix.virtual.Asistencias.PermissionDialogClickListener(this, permissionDialog, denied, prefs, 3));

                        TextView cancelButton = permissionDialog.findViewById(2131296756);
                        // The cancel button has its own listener, built with code 8, and touches
                        // outside the dialog no longer close it.
                        cancelButton.setOnClickListener(new fennorix.virtual.Asistencias.DialogDismissListener(permissionDialog, 8));

                        permissionDialog.show();
                    } else {
                        // With the permission granted, the location is refreshed first and sort 1
                        // is applied afterwards.
                        ctx.updateLocation();

                        ctx.selectSort(1, true);
                    }
                }
                break;
            case 2:
                activity.selectSort(2, true);
                break;
            case 3:
                // Codes 3 to 8 map to types 1, 2, 3, 4, 8 and 9. Tapping the type that is already
                // selected sets type 0 instead, e.g. code 7 while selectedType is 8 resets it to
                // 0.
                if (activity.selectedType != 1) {
                    activity.selectType(1, true);
                } else {
                    activity.selectType(0, true);
                }
                break;
            case 4:
                if (activity.selectedType != 2) {
                    activity.selectType(2, true);
                } else {
                    activity.selectType(0, true);
                }
                break;
            case 5:
                if (activity.selectedType != 3) {
                    activity.selectType(3, true);
                } else {
                    activity.selectType(0, true);
                }
                break;
            case 6:
                if (activity.selectedType != 4) {
                    activity.selectType(4, true);
                } else {
                    activity.selectType(0, true);
                }
                break;
            case 7:
                if (activity.selectedType != 8) {
                    activity.selectType(8, true);
                } else {
                    activity.selectType(0, true);
                }
                break;
            case 8:
                if (activity.selectedType != 9) {
                    activity.selectType(9, true);
                } else {
                    activity.selectType(0, true);
                }
                break;
            case 9:
                // Codes 9 to 16 pass languages 1 to 8, and code 18 passes 9; code 17 between them
                // is the back action.
                activity.selectLanguage(1);
                break;
            case 10:
                activity.selectLanguage(2);
                break;
            case 11:
                activity.selectLanguage(3);
                break;
            case 12:
                activity.selectLanguage(4);
                break;
            case 13:
                activity.selectLanguage(5);
                break;
            case 14:
                activity.selectLanguage(6);
                break;
            case 15:
                activity.selectLanguage(7);
                break;
            case 16:
                activity.selectLanguage(8);
                break;
            case 17:
                activity.onBackPressed();
                break;
            case 18:
                activity.selectLanguage(9);
                break;
            default:
                {
                    // Offline, only the info dialog is shown. Online, page is incremented before
                    // the task reads it, e.g. page 1 becomes 2 and the task is built for page 2.
                    // Unlike the filter toggles, this does not clear the provider list.
                    if (AppUtils.getNetworkType(activity.activity) == 0) {
                        AppUtils2.createInfoDialog(activity.getString(2131821400), activity.getString(2131821414), activity.activity);
                    } else {
                        ResultadoBusquedaMedico2Activity host = activity;

                        ++host.page;

                        ProviderSearchTask searchTask = new ProviderSearchTask(host, host.page, true);

                        String[] args = new String[0];

                        searchTask.execute(args);
                    }
                }
        }
    }
}
