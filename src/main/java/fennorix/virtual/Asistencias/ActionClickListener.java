/*
 * Carries out the follow-up step of a permission request that PermissionDialogClickListener
 * started, by reaching back through that listener to the screen that asked. That listener's
 * onClick sets an instance as permissionListener on a PermissionRequestBuilder: its kinds 0, 1, 2,
 * 3, 12 and 13 create kinds 0, 1, 3, 4, 5 and 6 here. runAction casts the stored listener, and
 * usually its target, to the type its kind expects. resetFlag either does nothing or passes an
 * editor of the listener's SharedPreferences to DialogHelper.putBooleanAndApply with true.
 */
package fennorix.virtual.Asistencias;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import fennorix.virtual.BuscarMedico.DoctorSearchFragment;
import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;
import fennorix.virtual.BuscarMedico.ResultActionClickListener;
import fennorix.virtual.BuscarMedico.ResultadoBusquedaMedico2Activity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.Utils.DialogActionListener;
import ui.dispatch.DispatchRunnable;
import permission.PermissionCallback;
import strings.StringDecryptor;
import text.DialogHelper;

public final class ActionClickListener implements PermissionCallback {
    /**
     * Listener this callback was created from; each kind casts it to a different type, so pairing
     * a kind with the wrong listener ends in ClassCastException.
     */
    public final View.OnClickListener listener;
    // Selects which caller's behaviour this callback runs.
    public final int kind;

    /**
     * Any value outside 0 to 5 falls into the default branches of both methods, which expect the
     * kind-13 PermissionDialogClickListener shape.
     */
    public ActionClickListener(View.OnClickListener onClickListener, int i) {
        this.kind = i;
        this.listener = onClickListener;
    }

    /**
     * Each branch walks the listener chain again at call time, so the screen objects it reaches
     * must still be set when the callback fires.
     */
    @Override
    public final void runAction() {
        switch (this.kind) {
            // Kind 0: the target is an AttachmentOptionListener, and openCamera is called on its
            // owner.
            case 0: {
                int limit = VisitCommentFragment.DEFAULT_LIMIT;
                StringDecryptor.decrypt(-2116166167606513307l);
                int code = AppUtils.DEFAULT_CODE;
                ((AttachmentOptionListener) ((PermissionDialogClickListener) this.listener).target).owner.openCamera();
                return;
            }
            // Kind 1: the target is a DoctorSearchFragment, and requestLocationSettings is called
            // on it.
            case 1: {
                StringDecryptor.decrypt(-2116215302032379547l);
                int code = AppUtils.DEFAULT_CODE;
                ((DoctorSearchFragment) ((PermissionDialogClickListener) this.listener).target).requestLocationSettings();
                return;
            }
            case 2: {
                int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decrypt(-2116227435314990747l);
                int code = AppUtils.DEFAULT_CODE;
                // Kind 2 casts to the BuscarMedico package's PermissionDialogClickListener, a
                // different class from this package's, and passes its showRationale flag to
                // connectLocationClient.
                fennorix.virtual.BuscarMedico.PermissionDialogClickListener searchListener = (fennorix.virtual.BuscarMedico.PermissionDialogClickListener) this.listener;
                searchListener.activity.connectLocationClient(searchListener.showRationale);
                return;
            }
            case 3: {
                int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decrypt(-2116229664403017371l);
                int code = AppUtils.DEFAULT_CODE;
                ((NuevaBusquedaMedico2Activity) ((PermissionDialogClickListener) this.listener).target).showPermissionDialog(true);
                // Posts a DispatchRunnable carrying this callback 500 ms after the dialog is
                // shown; new Handler() binds to the calling thread's Looper and throws if that
                // thread has none.
                new Handler().postDelayed(new DispatchRunnable(25, this), 500);
                return;
            }
            // Kind 4: updates the location, selects sort 1, then enables the map's my-location
            // button, all on the ResultActionClickListener's activity.
            case 4: {
                StringDecryptor.decrypt(-2116242716808629915l);
                int code = AppUtils.DEFAULT_CODE;
                ((ResultActionClickListener) ((PermissionDialogClickListener) this.listener).target).activity.updateLocation();
                ((ResultActionClickListener) ((PermissionDialogClickListener) this.listener).target).activity.selectSort(1, true);
                ((ResultActionClickListener) ((PermissionDialogClickListener) this.listener).target).activity.map.getUiSettings().setMyLocationButtonEnabled(true);
                return;
            }
            case 5: {
                int width = AppUtils2.screenWidth;
                StringDecryptor.decrypt(-2115676446845488795l);
                int code = AppUtils.DEFAULT_CODE;
                // Kind 5 appends the DialogActionListener's number to a decrypted prefix and
                // starts the intent from that listener's context; a SecurityException from
                // startActivity is printed and the callback ends.
                try {
                    Intent intent = new Intent(StringDecryptor.decrypt(-2115676532744834715l));
                    Uri parse = Uri.parse(StringDecryptor.decrypt(-2115676648708951707l) + ((DialogActionListener) ((PermissionDialogClickListener) this.listener).target).number);
                    intent.setData(parse);
                    ((DialogActionListener) ((PermissionDialogClickListener) this.listener).target).context.startActivity(intent);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                int width = AppUtils2.screenWidth;
                StringDecryptor.decrypt(-2115679393193053851l);
                int code = AppUtils.DEFAULT_CODE;
                try {
                    Intent intent2 = new Intent(StringDecryptor.decrypt(-2115679479092399771l));
                    // The listener here is the kind-13 instance, and its target is the listener
                    // that opened the dialog; that inner listener's String completes the URI. Its
                    // context starts the intent and is finished as an Activity when its finish
                    // flag is true.
                    PermissionDialogClickListener callListener = (PermissionDialogClickListener) ((PermissionDialogClickListener) this.listener).target;
                    Uri parse2 = Uri.parse(StringDecryptor.decrypt(-2115679595056516763l) + ((String) callListener.target));
                    intent2.setData(parse2);
                    ((Context) callListener.context).startActivity(intent2);
                    if (callListener.finish) {
                        ((Activity) ((Context) callListener.context)).finish();
                    }
                } catch (SecurityException e2) {
                    e2.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Kinds 0 to 4 change nothing. Kinds 5 and 6 store true through the listener's context, which
     * for the five-argument constructor is the SharedPreferences it received.
     */
    @Override
    public final void resetFlag() {
        switch (this.kind) {
            case 0: {
                int limit = VisitCommentFragment.DEFAULT_LIMIT;
                StringDecryptor.decrypt(-2116166253505859227l);
                int code = AppUtils.DEFAULT_CODE;
                return;
            }
            case 1: {
                StringDecryptor.decrypt(-2116215387931725467l);
                int code = AppUtils.DEFAULT_CODE;
                return;
            }
            case 2: {
                int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decrypt(-2116227521214336667l);
                int code = AppUtils.DEFAULT_CODE;
                return;
            }
            case 3: {
                int state = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decrypt(-2116229750302363291l);
                int code = AppUtils.DEFAULT_CODE;
                return;
            }
            case 4: {
                StringDecryptor.decrypt(-2116242802707975835l);
                int code = AppUtils.DEFAULT_CODE;
                return;
            }
            case 5: {
                int width = AppUtils2.screenWidth;
                StringDecryptor.decrypt(-2115676670183788187l);
                int code = AppUtils.DEFAULT_CODE;
                DialogHelper.putBooleanAndApply(-2115676751788166811l, ((SharedPreferences) ((PermissionDialogClickListener) this.listener).context).edit(), true);
                return;
            }
            default: {
                int width = AppUtils2.screenWidth;
                StringDecryptor.decrypt(-2115679616531353243l);
                int code = AppUtils.DEFAULT_CODE;
                DialogHelper.putBooleanAndApply(-2115679698135731867l, ((SharedPreferences) ((PermissionDialogClickListener) this.listener).context).edit(), true);
                return;
            }
        }
    }
}
