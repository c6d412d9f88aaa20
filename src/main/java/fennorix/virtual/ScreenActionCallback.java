/*
 * Permission result callback that, once access is granted, performs one of several screen actions
 * chosen by the actionIndex it was built with. Each branch casts the listener to
 * PermissionDialogClickListener and then casts its target to the screen type for that index, so
 * the index and the listener must be paired correctly or a ClassCastException follows. Indices 0
 * and 5 set up a CameraView, 1 starts a camera, 2 and 3 request the user's location, 4 marks a
 * fragment option as checked, and any other index connects a location client. On denial, every
 * branch only makes a StringDecryptor call and returns.
 */
package fennorix.virtual;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.Utils.AppUtils;
import com.google.android.cameraview.CameraView;
import permissions.PermissionCallback;
import strings.StringDecryptor;

public final class ScreenActionCallback implements PermissionCallback {
    /**
     * Selects the branch in both onGranted and onDenied. Values 0 to 5 have their own cases; all
     * other values share the default.
     */
    public final int actionIndex;
    /**
     * Must be a PermissionDialogClickListener whose target matches actionIndex, because every
     * granted branch casts it.
     */
    public final View.OnClickListener listener;

    public ScreenActionCallback(final View.OnClickListener listener, int actionIndex) {
        this.actionIndex = actionIndex;
        this.listener = listener;
    }

    @Override
    public final void onGranted() {
        View.OnClickListener listener = this.listener;
        switch (this.actionIndex) {
            case 0: {
                StringDecryptor.decrypt(-2116256890200706715L);
                int default_value2 = AppUtils.DEFAULT_CODE;
                // Case 0: the CameraView is found by a fixed view id, stored on the capture
                // activity so its other code can reach it, and then its a() is called.
                CapturaLicenciaActivity2 capturaLicenciaActivity2 = (CapturaLicenciaActivity2) ((PermissionDialogClickListener) listener).target;
                (capturaLicenciaActivity2.cameraView = (CameraView) capturaLicenciaActivity2.findViewById(2131296898)).a();
                return;
            }
            case 1: {
                int default_value = CapturaVolanteEspecialActivity2.NONE;
                StringDecryptor.decrypt(-2116258453568802459L);
                int default_value2 = AppUtils.DEFAULT_CODE;
                CapturaVolanteEspecialActivity2 capturaVolanteEspecialActivity2 = ((CapturaVolanteEspecialActivity2) ((PermissionDialogClickListener) listener).target);
                // Case 1: the camera is started only now that permission has been granted.
                capturaVolanteEspecialActivity2.startCamera();
                return;
            }
            case 2: {
                int default_value = CentrosActivity.DEFAULT_MODE;
                StringDecryptor.decrypt(-2116264079975960219L);
                int default_value2 = AppUtils.DEFAULT_CODE;
                PermissionDialogClickListener permissionDialogClickListener = (PermissionDialogClickListener) listener;
                CentrosClickListener3 centrosClickListener = (CentrosClickListener3) permissionDialogClickListener.target;
                CentrosClickListener3 centrosClickListener2 = (CentrosClickListener3) permissionDialogClickListener.target;
                // Case 2: both locals refer to the same CentrosClickListener3 target. Its activity
                // requests the location before the map's my-location layer is turned on.
                centrosClickListener.activity.requestUserLocation();
                // setMyLocationEnabled throws SecurityException when location permission is
                // missing. The exception is caught and printed, so the rest of the branch still
                // runs.
                try {
                    com.androidmapsextensions.GoogleMap map = centrosClickListener2.activity.map;
                    // If the map does not exist yet, only the location request and the toggle
                    // button below take effect.
                    if (map != null) {
                        map.setMyLocationEnabled(true);
                        centrosClickListener2.activity.map.getUiSettings().setMyLocationButtonEnabled(true);
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                centrosClickListener2.activity.toggleButton.setVisibility(View.VISIBLE);
                CentrosActivity centrosActivity = centrosClickListener2.activity;
                // The sheets and the expansion are handled only once the oficinas list is set.
                // When it is null, the branch ends after the toggle button is shown.
                if (centrosActivity.oficinas != null) {
                    try {
                        final AnchorSheetBehavior sheetBehavior = centrosActivity.sheetBehavior;
                        int state = sheetBehavior.state;
                        // A sheet in state 4 or 3 is moved to state 5; a sheet in any other state
                        // is left alone. The same rule is applied to the list sheet below.
                        if (state == 4 || state == 3) {
                            sheetBehavior.setState(5);
                        }
                        final AnchorSheetBehavior listSheetBehavior = centrosClickListener2.activity.listSheetBehavior;
                        int listState = listSheetBehavior.state;
                        if (listState == 4 || listState == 3) {
                            listSheetBehavior.setState(5);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // A UiActionRunnable in mode 7 runs 2000 ms later, while the view expansion on
                    // the next line starts at once.
                    new Handler().postDelayed(new UiActionRunnable(7, this), 2000L);
                    // The click listener's view is expanded through AppUtils.expandView, with 300
                    // as the first argument and 300 dp converted by dpToPx as the height.
                    AppUtils.expandView(centrosClickListener2.view, 300, AppUtils.dpToPx(centrosClickListener2.activity.activity, 300.0F));
                }
                return;
            }
            case 3: {
                int default_value = CentrosActivity.DEFAULT_MODE;
                StringDecryptor.decrypt(-2116267936856592027L);
                int default_value2 = AppUtils.DEFAULT_CODE;
                CentrosClickListener centrosClickListener3 = (CentrosClickListener) ((PermissionDialogClickListener) listener).target;
                // Case 3 only requests the location. No map, button or sheet changes are made.
                centrosClickListener3.centrosActivity.requestUserLocation();
                return;
            }
            case 4: {
                int default_value = PedirCitaFragment.DEFAULT_MODE;
                StringDecryptor.decrypt(-2116475370892086939L);
                int default_value2 = AppUtils.DEFAULT_CODE;
                // Case 4: the fragment's checked flag is set and the image held as the
                // ClickHandler payload is switched to a fixed drawable, so the flag and the icon
                // change together.
                ClickHandler clickHandler = (ClickHandler) ((PermissionDialogClickListener) listener).target;
                ((PedirCitaFragment) clickHandler.target).checked = true;
                ((ImageView) clickHandler.payload).setImageResource(2131230910);
                return;
            }
            case 5: {
                int default_value = EscaneoVolanteActivity2.NO_FLAG;
                StringDecryptor.decrypt(-2116481379551334043L);
                int default_value2 = AppUtils.DEFAULT_CODE;
                EscaneoVolanteActivity2 escaneoVolanteActivity2 = ((EscaneoVolanteActivity2) ((PermissionDialogClickListener) listener).target);
                (escaneoVolanteActivity2.cameraView = (CameraView) escaneoVolanteActivity2.findViewById(2131296898)).a();
                // Each preview frame is then handed to a PreviewFrameProcessor built for that
                // activity.
                escaneoVolanteActivity2.cameraView.setOnFrameListener(new PreviewFrameProcessor(escaneoVolanteActivity2));
                return;
            }
            default: {
                StringDecryptor.decrypt(-2115594219696606875L);
                int default_value2 = AppUtils.DEFAULT_CODE;
                // Any index without its own case is treated as the online appointment fragment, so
                // an unexpected index still casts the target to CitaOnlineFragment.
                CitaOnlineFragment citaOnlineFragment = ((CitaOnlineFragment) ((PermissionDialogClickListener) listener).target);
                citaOnlineFragment.connectLocationClient();
                return;
            }
        }

    }

    @Override
    public final void onDenied() {
        // On denial, every branch only evaluates a decrypt call and constants and then returns, so
        // no screen state changes.
        switch (this.actionIndex) {
            case 0: {

                StringDecryptor.decrypt(-2116256976100052635L);

                int default_value2 = AppUtils.DEFAULT_CODE;
                return;
            }
            case 1: {
                int default_value = CapturaVolanteEspecialActivity2.NONE;

                StringDecryptor.decrypt(-2116258539468148379L);

                int default_value2 = AppUtils.DEFAULT_CODE;
                return;
            }
            case 2: {
                int default_value = CentrosActivity.DEFAULT_MODE;

                StringDecryptor.decrypt(-2116264165875306139L);

                int default_value2 = AppUtils.DEFAULT_CODE;
                return;
            }
            case 3: {
                int default_value = CentrosActivity.DEFAULT_MODE;

                StringDecryptor.decrypt(-2116268022755937947L);

                int default_value2 = AppUtils.DEFAULT_CODE;
                return;
            }
            case 4: {
                int default_value = PedirCitaFragment.DEFAULT_MODE;

                StringDecryptor.decrypt(-2116475456791432859L);

                int default_value2 = AppUtils.DEFAULT_CODE;
                return;
            }
            case 5: {
                int default_value = EscaneoVolanteActivity2.NO_FLAG;

                StringDecryptor.decrypt(-2116481465450679963L);

                int default_value2 = AppUtils.DEFAULT_CODE;
                return;
            }
            default: {

                StringDecryptor.decrypt(-2115594305595952795L);

                int default_value2 = AppUtils.DEFAULT_CODE;
                return;
            }
        }

    }
}
