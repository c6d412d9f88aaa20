/*
 * Runs one short UI step chosen by an int kind, against a target object whose type depends on that
 * kind. run() casts the target to the class that case expects, so a kind paired with a different
 * type throws ClassCastException. Depending on the kind, it re-enables capture buttons, resets a
 * scan flag, leaves or rescans camera screens, drives the centres screen and its keyboard, or
 * opens map info windows. Other kinds hide loading views, dismiss dialogs, submit personal data,
 * show the registration dialog, open a receipt page, or show a layout and refresh a list.
 */
package fennorix.virtual;

import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import runnables.RefreshRunnable;
import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.BuscarMedico.BackgroundTask;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Login.SportsRegistrationFragment;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;
import text.DialogHelper;

import com.google.android.cameraview.CameraView;

public final class UiActionRunnable implements Runnable {
    /**
     * Case selector: 0 to 28 have their own branches, and any other value uses the default branch.
     */
    public final int kind;
    /**
     * Owner object; the caller must supply the concrete type that matches kind.
     */
    public final Object this$0$activity;

    public UiActionRunnable(int n, Object this$0$activity) {
        this.kind = n;
        this.this$0$activity = this$0$activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Cases 0, 1 and 3 only turn a button back on.
            case 0:
                ((PictureCaptureListener) this.this$0$activity).owner.activity.mCameraSwitchButton.setEnabled(true);
                return;
            case 1:
                ((CapturaPictureCallback) this.this$0$activity).listener.activity.mCameraGalleryButton.setEnabled(true);
                return;
            case 2:
                ((ScanResultCallback) this.this$0$activity).owner.scanned = false;
                return;
            case 3:
                ((CapturaLicenciaClickListener2) this.this$0$activity).captureButton.setEnabled(true);
                return;
            case 4: {
                final CapturaLicenciaClickListener capturaLicenciaClickListener = (CapturaLicenciaClickListener) this.this$0$activity;
                capturaLicenciaClickListener.activity.cameraView.b();
                // The dialog is dismissed before onBackPressed leaves the screen.
                capturaLicenciaClickListener.activity.dialog.dismiss();
                capturaLicenciaClickListener.activity.onBackPressed();
                return;
            }
            case 5: {
                // The user-wide chequeanumvolante flag is set before the stored originalBitmap is
                // scanned; cases 5 and 6 run exactly the same steps.
                User.getInstance().chequeanumvolante = true;
                final CapturaVolanteClickListener listener = (CapturaVolanteClickListener) this.this$0$activity;
                final CapturaVolanteEspecialActivity2 activity3 = listener.activity;
                CapturaVolanteEspecialActivity2.scanBitmap(activity3, activity3.originalBitmap);
                final CameraView cameraView2 = listener.activity.mCameraView;
                // mCameraView may be null, in which case only the scan runs.
                if (cameraView2 != null) {
                    cameraView2.b();
                }
                return;
            }
            case 6: {
                User.getInstance().chequeanumvolante = true;
                final CapturaVolanteClickListener listener = (CapturaVolanteClickListener) this.this$0$activity;
                final CapturaVolanteEspecialActivity2 activity2 = listener.activity;
                CapturaVolanteEspecialActivity2.scanBitmap(activity2, activity2.originalBitmap);
                final CameraView cameraView = listener.activity.mCameraView;
                if (cameraView != null) {
                    cameraView.b();
                }
                return;
            }
            case 7:
                ((CentrosClickListener3) ((PermissionDialogClickListener) ((ScreenActionCallback) this.this$0$activity).listener).target).activity.panelHidden = true;
                return;
            case 8:
                ((CentrosClickListener3) this.this$0$activity).activity.panelHidden = true;
                return;
            case 9:
                ((CentrosClickListener3) this.this$0$activity).activity.findNearestCentro(StringDecryptor.decrypt(-2116265540264840859L), StringDecryptor.decrypt(-2116265548854775451L));
                return;
            case 10:
                ((CentrosClickListener3) this.this$0$activity).activity.findNearestCentro(StringDecryptor.decrypt(-2116265553149742747L), StringDecryptor.decrypt(-2116265561739677339L));
                return;
            case 11:
                ((CentrosClickListener3) this.this$0$activity).activity.findNearestCentro(StringDecryptor.decrypt(-2116265566034644635L), StringDecryptor.decrypt(-2116265574624579227L));
                return;
            case 12:
                ((CentrosClickListener3) this.this$0$activity).activity.findNearestCentro(StringDecryptor.decrypt(-2116265578919546523L), StringDecryptor.decrypt(-2116265587509481115L));
                return;
            case 13:
                ((CentrosClickListener3) this.this$0$activity).activity.findNearestCentro(StringDecryptor.decrypt(-2116265591804448411L), StringDecryptor.decrypt(-2116265600394383003L));
                return;
            case 14:
                ((CentrosClickListener3) this.this$0$activity).activity.findNearestCentro(StringDecryptor.decrypt(-2116266038481047195L), StringDecryptor.decrypt(-2116266047070981787L));
                return;
            case 15: {
                final CentrosFocusChangeListener centrosFocusChangeListener = (CentrosFocusChangeListener) this.this$0$activity;
                try {
                    // Focus comes first so the soft keyboard attaches to this field. Flag 1 is
                    // InputMethodManager.SHOW_IMPLICIT, and any failure here is only logged.
                    centrosFocusChangeListener.editText.requestFocus();
                    ((InputMethodManager) centrosFocusChangeListener.activity.getSystemService(StringDecryptor.decrypt(-2116266059955883675L))).showSoftInput(centrosFocusChangeListener.editText, 1);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 16:
                ((CentrosMapHandler) this.this$0$activity).centrosActivity.sheetBehavior.setState(5);
                return;
            case 17:
                try {
                    ((com.androidmapsextensions.Marker) ((CitaDetalleActivity) ((BackgroundTask) this.this$0$activity).owner).map.getMarkers().get(0)).showInfoWindow();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 18:
                ((RelativeLayout) ((AppointmentTask) this.this$0$activity).argument).setVisibility(8);
                return;
            case 19:
                ((com.androidmapsextensions.Marker) ((ConfimacionCitaOnlineActivity) ((DeferredAction) this.this$0$activity).target).map.getMarkers().get(0)).showInfoWindow();
                return;
            case 20:
                ((ConsultaReciboActivity) this.this$0$activity).sheetBehavior.setState(4);
                return;
            case 21:
                ((BookAppointmentTask) this.this$0$activity).loadingLayout.setVisibility(8);
                return;
            case 22:
                ((RelativeLayout) ((CitasAsyncTask) this.this$0$activity).result).setVisibility(8);
                return;
            case 23:
                ((PedirCitaFragment) ((ClickHandler) this.this$0$activity).target).dismiss();
                return;
            case 24: {
                final SearchEditorActionListener searchEditorActionListener = (SearchEditorActionListener) this.this$0$activity;
                // Cases 24 and 25 collect the same seven fields; 24 reaches the fragment through
                // the editor listener's target, while 25 receives the fragment directly.
                final DatosPersonalesFragment datosPersonalesFragment3 = (DatosPersonalesFragment) searchEditorActionListener.target;
                final String string2 = datosPersonalesFragment3.etFirstField.getText().toString();
                final DatosPersonalesFragment datosPersonalesFragment4 = (DatosPersonalesFragment) searchEditorActionListener.target;
                // Argument order is etVia, etPoblacion, etProvincia, etCodPostal, then
                // etFirstField, etTelefono and etEmail, so the first field is passed fifth, not
                // first.
                datosPersonalesFragment3.submitPersonalDataChange(datosPersonalesFragment4.etVia.getText().toString(), datosPersonalesFragment4.etPoblacion.getText().toString(), datosPersonalesFragment4.etProvincia.getText().toString(), datosPersonalesFragment4.etCodPostal.getText().toString(), string2, datosPersonalesFragment4.etTelefono.getText().toString(), datosPersonalesFragment4.etEmail.getText().toString());
                return;
            }
            case 25: {
                final DatosPersonalesFragment datosPersonalesFragment = (DatosPersonalesFragment) this.this$0$activity;
                final String string = datosPersonalesFragment.etFirstField.getText().toString();
                final DatosPersonalesFragment datosPersonalesFragment2 = (DatosPersonalesFragment) this.this$0$activity;
                datosPersonalesFragment.submitPersonalDataChange(datosPersonalesFragment2.etVia.getText().toString(), datosPersonalesFragment2.etPoblacion.getText().toString(), datosPersonalesFragment2.etProvincia.getText().toString(), datosPersonalesFragment2.etCodPostal.getText().toString(), string, datosPersonalesFragment2.etTelefono.getText().toString(), datosPersonalesFragment2.etEmail.getText().toString());
                return;
            }
            case 26: {
                // The registration dialog is shown through the legal dialog's activity fragment
                // manager, and only then does the legal info dialog dismiss itself.
                final androidx.fragment.app.DialogFragment dialogFragment = new SportsRegistrationFragment();
                final LegalInfoDialogFragment legalInfoDialogFragment = (LegalInfoDialogFragment) this.this$0$activity;
                final androidx.fragment.app.FragmentManager fragmentManager = legalInfoDialogFragment.activity.getSupportFragmentManager();
                dialogFragment.show(com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager), StringDecryptor.decrypt(-2116484244294520475L));
                legalInfoDialogFragment.dismiss();
                return;
            }
            case 27: {
                final RecibosImpagadosActivity obj = (RecibosImpagadosActivity) ((NavigationFragment) this.this$0$activity).listener;
                AppUtils.logEvent(obj.self, StringDecryptor.decrypt(-2115586772223315611L));
                // The current pager page picks the product. For example, on page 2,
                // products.get(2) supplies COD_RAMO and COD_SUBRAMO, so products must have an
                // entry at that index.
                final int currentItem = obj.pagerFragment.pager.getCurrentItem();
                final StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt(-2115586905367301787L));
                // The URL is built from a fixed prefix, then parameters for the user id, COD_RAMO
                // and COD_SUBRAMO, then DEFAULT_CODE.
                DialogHelper.appendParam(-2115587184540176027L, sb, obj.user.IdUsuario);
                DialogHelper.appendParam(-2115587231784816283L, sb, ((Producto) obj.pagerFragment.products.get(currentItem)).COD_RAMO);
                DialogHelper.appendParam(-2115587291914358427L, sb, ((Producto) obj.pagerFragment.products.get(currentItem)).COD_SUBRAMO);
                final int defaultCode = AppUtils.DEFAULT_CODE;
                String s = sb.append(defaultCode).toString();
                // When retryCount is 1, the URL is rebuilt from a different prefix: COD_SUBRAMO is
                // appended directly, and a fixed piece comes before DEFAULT_CODE.
                if (obj.retryCount == 1) {
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecryptor.decrypt(-2115587390698606235L));
                    DialogHelper.appendParam(-2115587669871480475L, sb2, obj.user.IdUsuario);
                    DialogHelper.appendParam(-2115587717116120731L, sb2, ((Producto) obj.pagerFragment.products.get(currentItem)).COD_RAMO);
                    s = sb2.append(((Producto) obj.pagerFragment.products.get(currentItem)).COD_SUBRAMO).append(StringDecryptor.decrypt(-2115587777245662875L)).append(defaultCode).toString();
                }
                StringDecryptor.decrypt(-2115587876029910683L);
                // After the page is opened, the activity is marked needsRefresh and a boolean
                // preference is set to true.
                AppUtils2.openCustomTab(obj.self, s);
                obj.needsRefresh = true;
                DialogHelper.putBoolean(-2115587927569518235L, AppUtils.getPrefs(obj.self).edit(), true);
                return;
            }
            case 28:
                ((com.androidmapsextensions.Marker) ((InfoMedico2Activity) ((DelayedTask) this.this$0$activity).arg2).map.getMarkers().get(0)).showInfoWindow();
                return;
            default: {
                final RefreshRunnable refreshRunnable = (RefreshRunnable) this.this$0$activity;
                try {
                    ((LinearLayout) refreshRunnable.layout).setVisibility(0);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                ((RecyclerView) refreshRunnable.recycler).getAdapter().notifyDataSetChanged();
                return;
            }
        }
    }
}
