/*
 * Handles the confirm button of permission dialogs for many screens and, for its default kind,
 * opens such a dialog itself. For kinds 0 to 13 a click dismisses the dialog, then the finish flag
 * picks either a new PermissionRequestBuilder request whose callback points back to this listener,
 * or an intent carrying the app's package name. The default kind checks one permission first: if
 * it is missing, a dialog whose confirm button is a kind-13 instance wrapping this one is shown;
 * if it is held, an intent built from the stored String starts.
 */
package fennorix.virtual.Asistencias;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.CapturaLicenciaActivity2;
import fennorix.virtual.CapturaVolanteEspecialActivity2;
import fennorix.virtual.CentrosClickListener;
import fennorix.virtual.CentrosClickListener3;
import fennorix.virtual.CitaOnlineFragment;
import fennorix.virtual.ClickHandler;
import fennorix.virtual.EscaneoVolanteActivity2;
import fennorix.virtual.PedirCitaFragment;
import fennorix.virtual.R;
import fennorix.virtual.ScreenActionCallback;
import fennorix.virtual.BuscarMedico.DoctorSearchFragment;
import fennorix.virtual.BuscarMedico.ResultActionClickListener;
import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;
import fennorix.virtual.Login.LoginStateListener;
import fennorix.virtual.Login.RegistroFragment3;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.DialogActionListener;
import permissions.PermissionChecker;
import app.permission.request.PermissionRequestBuilder;
import strings.StringDecryptor;
import text.DialogHelper;
import app.fonts.util.CompatUtils;

public final class PermissionDialogClickListener implements View.OnClickListener {
    /**
     * What the kind acts on, cast per branch: a screen or click handler for kinds 0 to 12, another
     * instance of this class for kind 13, and the String appended to the URI for the default kind.
     */
    public final Object target;
    /**
     * Holds the SharedPreferences given to the five-argument constructor, where request branches
     * record their flag, or the Context given to the three-argument one; the default branch casts
     * it to Context and Activity, so it needs the latter.
     */
    public final Object context;
    /**
     * Dialog this click closes; kind 5 alone tolerates null, every other branch calls dismiss on
     * it unconditionally.
     */
    public final Dialog dialog;
    /**
     * For kinds 0 to 13, false means request the permission again and true means launch the
     * package-name intent instead; for the default kind it decides whether the Activity finishes
     * after the launch.
     */
    public final boolean finish;
    // Selects which caller's behaviour this listener runs.
    public final int kind;

    /**
     * Five-argument form used for kinds 0 to 13; the SharedPreferences lands in context.
     */
    public PermissionDialogClickListener(Object target2, Dialog dialog2, boolean finish2, SharedPreferences sharedPreferences, int i) {
        this.kind = i;
        this.target = target2;
        this.dialog = dialog2;
        this.finish = finish2;
        this.context = sharedPreferences;
    }

    /**
     * Request branches follow one order: dismiss, then either start the request and store a flag,
     * or launch the intent. The flag is written right after startPermissionActivity returns, apart
     * from the callback.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0: the answer goes to ActionClickListener kind 0, which calls openCamera on the
            // AttachmentOptionListener's owner.
            case 0:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams = CompatUtils.createDialogParams(((AttachmentOptionListener) this.target).owner.context);
                    createDialogParams.permissionListener = new ActionClickListener(this, 0);
                    createDialogParams.permissions = new String[]{StringDecryptor.decrypt(-2116166335110237851l)};
                    createDialogParams.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2116166446779387547l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts2 = Uri.fromParts(StringDecryptor.decrypt(-2116166506908929691l), ((AttachmentOptionListener) this.target).owner.context.getPackageName(), null);
                Intent intent2 = new Intent();
                intent2.setAction(StringDecryptor.decrypt(-2116166541268668059l));
                intent2.setData(fromParts2);
                // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK; every package-name launch in
                // this switch sets it.
                intent2.addFlags(268435456);
                ((AttachmentOptionListener) this.target).owner.startActivity(intent2);
                return;
            // Kind 1 asks for two permissions using the DoctorSearchFragment's activity as the
            // request context, but launches through the fragment's own startActivity.
            case 1:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams2 = CompatUtils.createDialogParams(((DoctorSearchFragment) this.target).activity);
                    createDialogParams2.permissionListener = new ActionClickListener(this, 1);
                    createDialogParams2.permissions = new String[]{StringDecryptor.decrypt(-2116215469536104091l), StringDecryptor.decrypt(-2116215641334795931l)};
                    createDialogParams2.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2116215821723422363l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts3 = Uri.fromParts(StringDecryptor.decrypt(-2116215907622768283l), ((DoctorSearchFragment) this.target).activity.getPackageName(), null);
                Intent intent3 = new Intent();
                intent3.setAction(StringDecryptor.decrypt(-2116215941982506651l));
                intent3.setData(fromParts3);
                intent3.addFlags(268435456);
                ((DoctorSearchFragment) this.target).startActivity(intent3);
                return;
            // Kind 2 pairs with ActionClickListener kind 3, not 2; that callback shows the
            // activity's permission dialog and schedules a delayed DispatchRunnable.
            case 2:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams3 = CompatUtils.createDialogParams(((NuevaBusquedaMedico2Activity) this.target).context);
                    createDialogParams3.permissionListener = new ActionClickListener(this, 3);
                    createDialogParams3.permissions = new String[]{StringDecryptor.decrypt(-2116229831906741915l), StringDecryptor.decrypt(-2116230003705433755l)};
                    createDialogParams3.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2116230184094060187l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts4 = Uri.fromParts(StringDecryptor.decrypt(-2116230269993406107l), ((NuevaBusquedaMedico2Activity) this.target).context.getPackageName(), null);
                Intent intent4 = new Intent();
                intent4.setAction(StringDecryptor.decrypt(-2116230304353144475l));
                intent4.setData(fromParts4);
                intent4.addFlags(268435456);
                ((NuevaBusquedaMedico2Activity) this.target).startActivity(intent4);
                return;
            // Kind 3 pairs with ActionClickListener kind 4; the ResultActionClickListener's
            // activity supplies both the request context and the launcher.
            case 3:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams4 = CompatUtils.createDialogParams(((ResultActionClickListener) this.target).activity.context);
                    createDialogParams4.permissionListener = new ActionClickListener(this, 4);
                    createDialogParams4.permissions = new String[]{StringDecryptor.decrypt(-2116242884312354459l), StringDecryptor.decrypt(-2116243056111046299l)};
                    createDialogParams4.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2116243236499672731l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts5 = Uri.fromParts(StringDecryptor.decrypt(-2116243322399018651l), ((ResultActionClickListener) this.target).activity.context.getPackageName(), null);
                Intent intent5 = new Intent();
                intent5.setAction(StringDecryptor.decrypt(-2116243356758757019l));
                intent5.setData(fromParts5);
                intent5.addFlags(268435456);
                ((ResultActionClickListener) this.target).activity.startActivity(intent5);
                return;
            // Kinds 4 to 9 and 11 hand the answer to ScreenActionCallback indexes 0 to 6 in that
            // order; kind 4 targets a CapturaLicenciaActivity2.
            case 4:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams5 = CompatUtils.createDialogParams(((CapturaLicenciaActivity2) this.target).context);
                    createDialogParams5.permissionListener = new ScreenActionCallback(this, 0);
                    createDialogParams5.permissions = new String[]{StringDecryptor.decrypt(-2116257057704431259l)};
                    createDialogParams5.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2116257169373580955l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts6 = Uri.fromParts(StringDecryptor.decrypt(-2116257263862861467l), ((CapturaLicenciaActivity2) this.target).context.getPackageName(), null);
                Intent intent6 = new Intent();
                intent6.setAction(StringDecryptor.decrypt(-2116257298222599835l));
                intent6.setData(fromParts6);
                intent6.addFlags(268435456);
                ((CapturaLicenciaActivity2) this.target).startActivity(intent6);
                return;
            // Kind 5 alone guards the dialog: null is skipped, and if dismiss throws, the error is
            // printed and nothing further runs.
            case 5:
                try {
                    if (this.dialog != null) {
                        this.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                CapturaVolanteEspecialActivity2 volanteActivity = (CapturaVolanteEspecialActivity2) this.target;
                // Everything after the dismiss sits in one catch-all, so a failing request or
                // launch is printed instead of reaching the click dispatcher.
                try {
                    if (!this.finish) {
                        PermissionRequestBuilder createDialogParams6 = CompatUtils.createDialogParams(volanteActivity.context);
                        createDialogParams6.permissionListener = new ScreenActionCallback(this, 1);
                        createDialogParams6.permissions = new String[]{StringDecryptor.decrypt(-2116258621072527003l)};
                        createDialogParams6.startPermissionActivity();
                        // Same flag write as the other branches, done inline; apply updates memory
                        // at once and writes to disk in the background.
                        SharedPreferences.Editor edit = ((SharedPreferences) this.context).edit();
                        edit.putBoolean(StringDecryptor.decrypt(-2116258732741676699l), true);
                        edit.apply();
                        return;
                    }
                    Uri fromParts7 = Uri.fromParts(StringDecryptor.decrypt(-2116258827230957211l), volanteActivity.context.getPackageName(), null);
                    Intent intent7 = new Intent();
                    intent7.setAction(StringDecryptor.decrypt(-2116258861590695579l));
                    intent7.setData(fromParts7);
                    intent7.addFlags(268435456);
                    volanteActivity.startActivity(intent7);
                    // After starting the intent, kind 5 also leaves the screen through
                    // onBackPressed, which no other branch does.
                    volanteActivity.onBackPressed();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Kind 6 takes the request context from the CentrosClickListener3's activity.activity,
            // one level deeper than the object that starts the intent.
            case 6:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams7 = CompatUtils.createDialogParams(((CentrosClickListener3) this.target).activity.activity);
                    createDialogParams7.permissionListener = new ScreenActionCallback(this, 2);
                    createDialogParams7.permissions = new String[]{StringDecryptor.decrypt(-2116264247479684763l), StringDecryptor.decrypt(-2116264419278376603l)};
                    createDialogParams7.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2116264599667003035l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts8 = Uri.fromParts(StringDecryptor.decrypt(-2116264676976414363l), ((CentrosClickListener3) this.target).activity.activity.getPackageName(), null);
                Intent intent8 = new Intent();
                intent8.setAction(StringDecryptor.decrypt(-2116264711336152731l));
                intent8.setData(fromParts8);
                intent8.addFlags(268435456);
                ((CentrosClickListener3) this.target).activity.startActivity(intent8);
                return;
            // Kind 7 likewise uses centrosActivity.activity for the request but launches from
            // centrosActivity itself.
            case 7:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams8 = CompatUtils.createDialogParams(((CentrosClickListener) this.target).centrosActivity.activity);
                    createDialogParams8.permissionListener = new ScreenActionCallback(this, 3);
                    createDialogParams8.permissions = new String[]{StringDecryptor.decrypt(-2116268104360316571l), StringDecryptor.decrypt(-2116268276159008411l)};
                    createDialogParams8.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2116268456547634843l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts9 = Uri.fromParts(StringDecryptor.decrypt(-2116268533857046171l), ((CentrosClickListener) this.target).centrosActivity.activity.getPackageName(), null);
                Intent intent9 = new Intent();
                intent9.setAction(StringDecryptor.decrypt(-2116268568216784539l));
                intent9.setData(fromParts9);
                intent9.addFlags(268435456);
                ((CentrosClickListener) this.target).centrosActivity.startActivity(intent9);
                return;
            // Kind 8 reaches a PedirCitaFragment through a ClickHandler's target and uses its
            // hostActivity for both the request and the launch.
            case 8:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams9 = CompatUtils.createDialogParams(((PedirCitaFragment) ((ClickHandler) this.target).target).hostActivity);
                    createDialogParams9.permissionListener = new ScreenActionCallback(this, 4);
                    createDialogParams9.permissions = new String[]{StringDecryptor.decrypt(-2116475538395811483l), StringDecryptor.decrypt(-2116475680129732251l)};
                    createDialogParams9.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2116475826158620315l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts10 = Uri.fromParts(StringDecryptor.decrypt(-2116475903468031643l), ((PedirCitaFragment) ((ClickHandler) this.target).target).hostActivity.getPackageName(), null);
                Intent intent10 = new Intent();
                intent10.setAction(StringDecryptor.decrypt(-2116475937827770011l));
                intent10.setData(fromParts10);
                intent10.addFlags(268435456);
                ((PedirCitaFragment) ((ClickHandler) this.target).target).hostActivity.startActivity(intent10);
                return;
            // Kind 9: one-permission request for an EscaneoVolanteActivity2, answered by
            // ScreenActionCallback index 5.
            case 9:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams10 = CompatUtils.createDialogParams(((EscaneoVolanteActivity2) this.target).context);
                    createDialogParams10.permissionListener = new ScreenActionCallback(this, 5);
                    createDialogParams10.permissions = new String[]{StringDecryptor.decrypt(-2116481547055058587l)};
                    createDialogParams10.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2116481658724208283l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts11 = Uri.fromParts(StringDecryptor.decrypt(-2116481753213488795l), ((EscaneoVolanteActivity2) this.target).context.getPackageName(), null);
                Intent intent11 = new Intent();
                intent11.setAction(StringDecryptor.decrypt(-2116481787573227163l));
                intent11.setData(fromParts11);
                intent11.addFlags(268435456);
                ((EscaneoVolanteActivity2) this.target).startActivity(intent11);
                return;
            // Kind 10 is the one branch answered by a LoginStateListener; the RegistroFragment3's
            // activity is the request context.
            case 10:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams11 = CompatUtils.createDialogParams(((RegistroFragment3) this.target).activity);
                    createDialogParams11.permissionListener = new LoginStateListener(this);
                    createDialogParams11.permissions = new String[]{StringDecryptor.decrypt(-2116569976136715931l)};
                    createDialogParams11.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2116570087805865627l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts12 = Uri.fromParts(StringDecryptor.decrypt(-2116570182295146139l), ((RegistroFragment3) this.target).activity.getPackageName(), null);
                Intent intent12 = new Intent();
                intent12.setAction(StringDecryptor.decrypt(-2116570216654884507l));
                intent12.setData(fromParts12);
                intent12.addFlags(268435456);
                ((RegistroFragment3) this.target).startActivity(intent12);
                return;
            // Kind 11 asks for two permissions for a CitaOnlineFragment, answered by
            // ScreenActionCallback index 6.
            case 11:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams12 = CompatUtils.createDialogParams(((CitaOnlineFragment) this.target).activity);
                    createDialogParams12.permissionListener = new ScreenActionCallback(this, 6);
                    createDialogParams12.permissions = new String[]{StringDecryptor.decrypt(-2115594387200331419l), StringDecryptor.decrypt(-2115594558999023259l)};
                    createDialogParams12.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2115594739387649691l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts13 = Uri.fromParts(StringDecryptor.decrypt(-2115594825286995611l), ((CitaOnlineFragment) this.target).activity.getPackageName(), null);
                Intent intent13 = new Intent();
                intent13.setAction(StringDecryptor.decrypt(-2115594859646733979l));
                intent13.setData(fromParts13);
                intent13.addFlags(268435456);
                ((CitaOnlineFragment) this.target).startActivity(intent13);
                return;
            // Kind 12 pairs with ActionClickListener kind 5. That callback builds an intent from
            // the DialogActionListener's number and, on resetFlag, writes to this instance's
            // SharedPreferences.
            case 12:
                this.dialog.dismiss();
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams13 = CompatUtils.createDialogParams(((DialogActionListener) this.target).context);
                    createDialogParams13.permissionListener = new ActionClickListener(this, 5);
                    createDialogParams13.permissions = new String[]{StringDecryptor.decrypt(-2115676854867381915l), StringDecryptor.decrypt(-2115676983716400795l)};
                    createDialogParams13.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2115677138335223451l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts14 = Uri.fromParts(StringDecryptor.decrypt(-2115677207054700187l), ((DialogActionListener) this.target).context.getPackageName(), null);
                Intent intent14 = new Intent();
                intent14.setAction(StringDecryptor.decrypt(-2115677241414438555l));
                intent14.setData(fromParts14);
                intent14.addFlags(268435456);
                ((DialogActionListener) this.target).context.startActivity(intent14);
                return;
            // Kind 13 is what the default branch creates, with that default listener as target.
            // The inner listener's context is the Context used here, while this.context stays the
            // preferences that receive the flag.
            case 13:
                this.dialog.dismiss();
                PermissionDialogClickListener callListener = (PermissionDialogClickListener) this.target;
                if (!this.finish) {
                    PermissionRequestBuilder createDialogParams14 = CompatUtils.createDialogParams((Context) callListener.context);
                    createDialogParams14.permissionListener = new ActionClickListener(this, 6);
                    createDialogParams14.permissions = new String[]{StringDecryptor.decrypt(-2115679801214946971l), StringDecryptor.decrypt(-2115679930063965851l)};
                    createDialogParams14.startPermissionActivity();
                    DialogHelper.putBooleanAndApply(-2115680084682788507l, ((SharedPreferences) this.context).edit(), true);
                    return;
                }
                Uri fromParts15 = Uri.fromParts(StringDecryptor.decrypt(-2115680153402265243l), ((Context) callListener.context).getPackageName(), null);
                Intent intent15 = new Intent();
                intent15.setAction(StringDecryptor.decrypt(-2115680187762003611l));
                intent15.setData(fromParts15);
                intent15.addFlags(268435456);
                ((Context) callListener.context).startActivity(intent15);
                return;
            // Default kind: 0 from checkSelfPermission is PackageManager.PERMISSION_GRANTED, so
            // any other result means the permission is missing and a dialog is built.
            default:
                Context context2 = (Context) this.context;
                SharedPreferences prefs = AppUtils.getPrefs(context2);
                if (PermissionChecker.checkSelfPermission(context2, StringDecryptor.decrypt(-2115680385330499227l)) != 0) {
                    // openSettings ends true only when the stored flag is true and the Activity
                    // reports no rationale is needed; a true flag with a rationale needed gives
                    // false, and a false flag gives false either way.
                    boolean openSettings = prefs.getBoolean(StringDecryptor.decrypt(-2115680514179518107l), false);
                    if (((Activity) context2).shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2115680582898994843l))) {
                        openSettings = false;
                    }
                    Dialog dialog2 = new Dialog(context2);
                    // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before
                    // setContentView or Android throws; 17170445 is android.R.color.transparent,
                    // so only the layout's own views show.
                    dialog2.requestWindowFeature(1);
                    dialog2.getWindow().setBackgroundDrawableResource(17170445);
                    dialog2.setContentView((int) R.layout.dialog_permission);
                    // Neither back nor an outside touch closes this dialog, leaving its two
                    // buttons to close it.
                    dialog2.setCancelable(false);
                    dialog2.getContext();
                    dialog2.setCanceledOnTouchOutside(false);
                    ((TextView) dialog2.findViewById(R.id.title_permission)).setText(StringDecryptor.decrypt(-2115680711748013723l));
                    TextView textView = (TextView) dialog2.findViewById(R.id.button_confirm);
                    TextView textView2 = (TextView) dialog2.findViewById(R.id.description_permission);
                    // The description follows openSettings either way, but the confirm label is
                    // replaced only when openSettings is true; otherwise the layout's own text
                    // stays.
                    if (openSettings) {
                        textView2.setText(StringDecryptor.decrypt(-2115680990920887963l));
                    } else {
                        textView2.setText(StringDecryptor.decrypt(-2115681575036440219l));
                    }
                    if (openSettings) {
                        textView.setText(StringDecryptor.decrypt(-2115682030302973595l));
                    }
                    // The confirm button gets a kind-13 listener wrapping this one, so its later
                    // callback can still reach target and the Context; openSettings becomes that
                    // listener's finish flag.
                    textView.setOnClickListener(new PermissionDialogClickListener(this, dialog2, openSettings, prefs, 13));
                    TextView textView3 = (TextView) dialog2.findViewById(R.id.button_cancel);
                    // Index 21 changes nothing, as every DialogDismissListener kind just
                    // dismisses.
                    DialogDismissListener dialogDismissListener = new DialogDismissListener(dialog2, 21);
                    textView3.setOnClickListener(dialogDismissListener);
                    dialog2.show();
                } else {
                    // Permission held: the intent starts at once, and the Activity finishes when
                    // finish is true, which the three-argument constructor always sets.
                    try {
                        Intent intent16 = new Intent(StringDecryptor.decrypt(-2115682064662711963l));
                        Uri parse = Uri.parse(StringDecryptor.decrypt(-2115682180626828955l) + ((String) this.target));
                        intent16.setData(parse);
                        context2.startActivity(intent16);
                        if (this.finish) {
                            ((Activity) context2).finish();
                        }
                    } catch (SecurityException e2) {
                        // A SecurityException from startActivity is printed, and the dismiss below
                        // still runs.
                        e2.printStackTrace();
                    }
                }
                // Runs in both branches, so the caller's dialog closes even while the new
                // permission dialog stays open; a null dialog here throws NullPointerException.
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * Three-argument form for the default kind: kind is fixed at 14 and finish at true, and
     * context holds a real Context as the default branch requires.
     */
    public PermissionDialogClickListener(Context context2, String target2, Dialog dialog2) {
        this.kind = 14;
        this.context = context2;
        this.target = target2;
        this.finish = true;
        this.dialog = dialog2;
    }
}
