/*
 * A single Runnable type that performs one of several UI jobs, chosen by the integer passed at
 * construction. Case 9 handles a login response, and cases 8, 7, 6, 5, 4, 3 and 2 poll state on
 * the home and card screens. Case 1 opens a provider dialog for a map marker, and case 0 runs a
 * Callable and posts its result. Most polling cases re-post this same instance through a Handler,
 * usually the one carried in extra, until flags or counters on the owning activity or fragment say
 * the data has arrived. Those flags and counters are written elsewhere and only read or reset
 * here. Types 10, 11 and 12 and any unknown type return at once.
 */
package app.runnables;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import keys.KeyBuilder;
import app.scan.ScanTask;
import strings.StringDecryptor;
import app.network.ApiRequestTask;

import fennorix.virtual.AppointmentTask;
import fennorix.virtual.R;
import fennorix.virtual.BuscarMedico.MarkerInfoWindowAdapter;
import fennorix.virtual.BuscarMedico.BackgroundTask;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.TarjetasFragment;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Home.HomeClickHandler;
import fennorix.virtual.Home.HomeTabsFragment;
import fennorix.virtual.Home.PendingTask;
import fennorix.virtual.Login.LoginActionRunnable;
import fennorix.virtual.Login.LoginActivity;
import fennorix.virtual.Login.LoginDelayedTask;
import fennorix.virtual.Login.PhoneDialogClickListener;
import fennorix.virtual.Login.DialogDismissListener;
import fennorix.virtual.MyApplication;
import fennorix.virtual.Respuestas.DatosPolizaCuadroMedico;
import fennorix.virtual.Respuestas.DatosReciboImpagado;
import fennorix.virtual.Respuestas.DatosUsuarioV2;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.DialogUtils;
import fennorix.virtual.Autorizaciones.ActionClickListener;

import com.androidmapsextensions.Marker;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runnable whose behaviour is selected by {@code type}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the switch branch in run(); fixed for the life of the instance, so a re-posted
     * instance repeats the same job.
     */
    public final int type;
    /**
     * Per-branch payload: the login response in case 9, a progress bar or TextView in the home
     * cases, a card number in case 5, a provider list in case 1, a Callable in case 0.
     */
    public final Object arg;
    /**
     * Per-branch helper; in most polling cases it is the Handler used to re-post this runnable,
     * elsewhere an ApiRequestTask, a badge TextView or a map Marker.
     */
    public final Object extra;
    /**
     * The activity, fragment or adapter whose fields the chosen branch reads and updates; each
     * branch casts it to the type it expects.
     */
    public final Object owner;

    /**
     * Argument order here is arg, extra, owner, type; the overload below takes owner first.
     */
    public TaskRunnable(Object arg, Object extra, Object owner, int type) {
        this.type = type;
        this.arg = arg;
        this.extra = extra;
        this.owner = owner;
    }


    // Overload that takes the owner first
    public TaskRunnable(Object owner, Object arg, Object extra, int type, boolean ownerFirst) {
        // The boolean only tells this overload apart from the other constructor; its value is not
        // stored and does not change any field.
        this.type = type;
        this.owner = owner;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {

        // Copies the fields into locals so the branches below can cast them without repeating the
        // field access.
        Object arg = this.arg;
        Object owner = this.owner;
        Object extra = this.extra;


        // Polling branches post this same object again rather than a new one, so anything that
        // must change between ticks, such as counters, is kept on the owner.
        switch(this.type) {

            // Type 12 does nothing when run.
            case 12:
                return;

            // 10 and 11 were the play-services lifecycle fragments' own callback replays; those
            // fragments run them inside the library, and nothing here creates these kinds.
            case 11:
            case 10:
                return;

            // Login result handler: owner is the LoginActivity, arg is the parsed response and
            // extra is the ApiRequestTask that fetched it.
            case 9: {
                LoginActivity activity = ((LoginActivity) owner);

                // The progress bar is hidden before any branch is chosen, so it goes away on
                // success and failure alike.
                activity.progressBar.setVisibility(View.GONE);
                // This delayed action is scheduled on every path through this case, before the
                // response is inspected.
                new Handler().postDelayed(new LoginActionRunnable(activity, 1), 1000);

                // Anything that is not a DatosUsuarioV2, null included, is treated as a failed
                // request, and the cause is worked out from the connection state and the raw body.
                if (arg == null || !(arg instanceof DatosUsuarioV2)) {
                    String errorTitle = activity.getString(2131820643);
                    StringDecryptor.decrypt(-2116578368502812315L);
                    String errorMessage;

                    // A network type of 0 is handled as having no connection: an info dialog is
                    // shown and its text is also kept for the analytics event below.
                    if (AppUtils.getNetworkType(activity.activity) == 0) {
                        errorMessage = activity.getString(2131820972);
                        DialogUtils.createInfoDialog(activity.getString(2131820877), activity.getString(2131820972), activity.activity);

                    } else {
                        // This is the default message; the branch below replaces it when the raw
                        // body equals one specific fixed string.
                        errorMessage = activity.getString(2131821144);

                        // The body is matched exactly with contentEquals, so any extra whitespace
                        // or a different casing falls through to the generic dialog.
                        if (((ApiRequestTask) extra).responseBody.contentEquals(StringDecryptor.decrypt(-2116578372797779611L))) {
                            String dialogTitle = activity.getString(2131821482);

                            // A non-empty server-provided label is preferred, and the bundled
                            // string is used when the labels are missing or that field is empty.
                            LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(activity.activity);
                            if (etiquetas != null && AppUtils.isNotEmpty(etiquetas.idText_ParadaServicios)) {
                                errorMessage = etiquetas.idText_ParadaServicios;
                            } else {
                                errorMessage = activity.getString(2131820867);
                            }

                            // Diálogo de servicio no disponible
                            LoginActivity context = activity.activity;
                            // Any failure while building the dialog is printed and swallowed, so
                            // the login screen stays usable without it.
                            try {
                                Dialog dialog = new Dialog(context);
                                // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested
                                // before setContentView or the call throws.
                                dialog.requestWindowFeature(1);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setContentView(2131492984);
                                // Neither the back key nor an outside touch closes this dialog, so
                                // the user has to pick one of the three buttons.
                                dialog.setCancelable(false);
                                dialog.getContext();
                                dialog.setCanceledOnTouchOutside(false);

                                TextView titleView = (TextView) dialog.findViewById(2131297920);
                                titleView.setText(dialogTitle);
                                // An empty title hides the title view rather than leaving a blank
                                // line.
                                if (!AppUtils.isNotEmpty(dialogTitle)) {
                                    titleView.setVisibility(View.GONE);
                                }

                                ((TextView) dialog.findViewById(2131297738))
                                        .setText(errorMessage + StringDecryptor.decrypt(-2116583934780427931L));

                                // Labels are loaded again here and shared by the action and phone
                                // listeners, which read them when the user clicks.
                                LiteralEtiquetas dialogEtiquetas = AppUtils.loadEtiquetasCached(activity.activity);

                                TextView actionButton = (TextView) dialog.findViewById(2131296756);
                                actionButton.setText(activity.getString(2131821037));
                                actionButton.setOnClickListener(new ActionClickListener(activity, dialogEtiquetas, dialog, 9));

                                TextView phoneButton = (TextView) dialog.findViewById(2131296845);
                                phoneButton.setText(activity.getString(2131821015));
                                phoneButton.setOnClickListener(new PhoneDialogClickListener(dialogEtiquetas, context, dialog));

                                TextView closeButton = (TextView) dialog.findViewById(2131296818);
                                closeButton.setText(activity.getString(2131820682));
                                // The close button only dismisses the dialog.
                                closeButton.setOnClickListener(new DialogDismissListener(dialog, 4));

                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // For other server errors a plain info dialog is shown with the
                            // generic error title and message.
                            DialogUtils.createInfoDialog(errorTitle, errorMessage, activity.activity);
                        }
                    }

                    // Every failure branch above ends here, logging one analytics event whose
                    // parameter is the message the user saw.
                    HashMap<String, String> map = new HashMap<>();
                    map.put(StringDecryptor.decrypt(-2116578389977648795L), errorMessage);
                    AppUtils.logEventWithParams(activity.activity, StringDecryptor.decrypt(-2116578415747452571L), map);

                } else {
                    // A parsed response can still carry a failure code, so Result is checked
                    // before anything is stored.
                    DatosUsuarioV2 datos = (DatosUsuarioV2) arg;

                    // Only this exact Result value counts as success; every other value goes to
                    // the failure handling further down.
                    if (datos.Result.contentEquals(StringDecryptor.decrypt(-2115757737691500187L))) {

                        User user = new User();
                        // The application object is marked as in the foreground and given the
                        // session token from the response, for later calls to use.
                        MyApplication myApp = (MyApplication) activity.getApplication();
                        myApp.foreground = true;
                        myApp.appState = datos.TokenAP;

                        // Name fields are trimmed in place only when non-empty, so null values
                        // stay null and are stored as they are.
                        if (AppUtils.isNotEmpty(datos.Nombre))
                            datos.Nombre = datos.Nombre.trim();

                        if (AppUtils.isNotEmpty(datos.Apellido1))
                            datos.Apellido1 = datos.Apellido1.trim();

                        if (AppUtils.isNotEmpty(datos.Apellido2))
                            datos.Apellido2 = datos.Apellido2.trim();

                        if (AppUtils.isNotEmpty(datos.NomUsuario))
                            datos.NomUsuario = datos.NomUsuario.trim();

                        user.datos = datos;
                        StringDecryptor.decrypt(-2116575662673415835L);
                        StringDecryptor.decrypt(-2116575722802957979L);
                        //Json de datos del Usuario
                        new Gson().toJson(user.datos);
                        // The previous login name is read before the editor below overwrites the
                        // stored credentials, so it can be compared with the new user.
                        String loginNameAnterior = activity.prefs.getString(StringDecryptor.decrypt(-2116575778637532827L),
                                StringDecryptor.decrypt(-2116575804407336603L));

                        // Username, password and display name are stored on each successful login;
                        // this editor is reused further down for the per-version flag.
                        SharedPreferences.Editor editor = activity.prefs.edit();
                        editor.putString(StringDecryptor.decrypt(-2116575808702303899L), activity.username);
                        editor.putString(StringDecryptor.decrypt(-2116575834472107675L), activity.password);
                        editor.putString(StringDecryptor.decrypt(-2116575855946944155L), datos.Nombre);
                        editor.apply();

                        StringDecryptor.decrypt(-2116575886011715227L);
                        StringDecryptor.decrypt(-2116575946141257371L);

                        // The appointment task is started depending on whether a previous login
                        // exists, whether it matches this user and a per-user preference flag.
                        if (AppUtils.isNotEmpty(loginNameAnterior)) {
                            //Login Previo no vacío
                            StringDecryptor.decrypt(-2116576049220472475L);
                            StringDecryptor.decrypt(-2116576109350014619L);
                            StringDecryptor.decrypt(-2116576186659425947L);
                            StringDecryptor.decrypt(-2116576246788968091L);
                            // The stored previous value is compared with the response's Email
                            // field; any difference is treated as a change of user.
                            if (!loginNameAnterior.contentEquals(datos.Email)) {

                                // Usuario diferente
                                StringDecryptor.decrypt(-2116576319803412123L);
                                StringDecryptor.decrypt(-2116576379932954267L);
                                // This per-user flag defaults to true, so a user with no stored
                                // value still gets it set.
                                boolean qapp = activity.prefs.getBoolean(KeyBuilder.suffixedKey(new StringBuilder(), activity.username,
                                        -2116576543141711515L), true);
                                StringDecryptor.decrypt(-2116576594681319067L);
                                StringDecryptor.decrypt(-2116576654810861211L);

                                // For a different user the task always starts, and the flag only
                                // goes into its constructor.
                                new AppointmentTask(activity, datos.IdUsuario, qapp).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                            } else {
                                // Mismo usuario
                                String currentVersion = StringDecryptor.decrypt(-2116576775069945499L);
                                try {
                                    PackageInfo pInfo = activity.activity.getPackageManager().getPackageInfo(activity.activity.getPackageName(), 0);
                                    currentVersion = pInfo.versionName;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The key combines a fixed prefix with the app's version name, so
                                // each new version starts with the flag unset.
                                boolean primeraEntrada_past = activity.prefs.getBoolean(KeyBuilder.prefixedKey(-2116576779364912795L,
                                        new StringBuilder(), currentVersion), false);
                                StringDecryptor.decrypt(-2116576933983735451L);
                                StringDecryptor.decrypt(-2116576994113277595L);
                                StringDecryptor.decrypt(-2116577178796871323L);
                                //Comprobar primera vez entra con la versión
                                if (!primeraEntrada_past) {
                                    // Es primera vez
                                    boolean qapp = activity.prefs.getBoolean(KeyBuilder.suffixedKey(new StringBuilder(), activity.username,
                                            -2116577191681773211L), true);
                                    StringDecryptor.decrypt(-2116577243221380763L);
                                    StringDecryptor.decrypt(-2116577303350922907L);

                                    // Setting the flag for this version means the same user
                                    // triggers the appointment task at most once per installed
                                    // version.
                                    editor.putBoolean(KeyBuilder.prefixedKey(-2116577621178502811L, new StringBuilder(), currentVersion), true);
                                    editor.apply();

                                    new AppointmentTask(activity, datos.IdUsuario, qapp).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                }
                                StringDecryptor.decrypt(-2116577775797325467L);
                                StringDecryptor.decrypt(-2116577835926867611L);

                            }

                        } else {
                            // With no previous login stored, the task starts only when the
                            // per-user flag is true, which is also its default.
                            boolean qapp = activity.prefs.getBoolean(KeyBuilder.suffixedKey(new StringBuilder(), activity.username,
                                    -2116577981955755675L), true);

                            if (qapp) {
                                new AppointmentTask(activity, datos.IdUsuario, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }

                        // Obtener datos de tarjetas
                        new BackgroundTask(activity, datos.NumeroDocumento, datos.FechaNacimiento, 4).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

                        // Both follow-up actions are handed this runnable; the scan task runs 400
                        // ms later, before the 1 s delayed login step.
                        new Handler().postDelayed(new ScanTask(this, 11, datos), 400);
                        new Handler().postDelayed(new LoginDelayedTask(this, 0), 1000);


                    } else {

                        // Server-reported failures are logged with the server's own message before
                        // any dialog is shown.
                        HashMap<String, String> map = new HashMap<>();
                        map.put(StringDecryptor.decrypt(-2116578033495363227L), datos.Message);
                        AppUtils.logEventWithParams(activity.activity, StringDecryptor.decrypt(-2116578059265167003L), map);

                        // When the credentials had been saved, the stored value is reset and both
                        // per-user flags are cleared. The saved-password row is hidden too, so a
                        // rejected login is not offered again.
                        if (activity.userSaved) {
                            SharedPreferences.Editor editor = activity.prefs.edit();
                            editor.putString(StringDecryptor.decrypt(-2116578115099741851L), StringDecryptor.decrypt(-2116578170934316699L));
                            editor.putBoolean(KeyBuilder.suffixedKey(new StringBuilder(), activity.username, -2116578175229283995L), false);
                            editor.putBoolean(KeyBuilder.suffixedKey(new StringBuilder(), activity.username, -2116578205294055067L), false);
                            editor.apply();
                            ((LinearLayout) activity.findViewById(R.id.linearlayout_password_guardada)).setVisibility(View.GONE);

                            // The dialog depends on Result: one code gets its own resource text,
                            // two codes show the server message after replacePatternAndTrim, and
                            // anything else gets the generic error.
                            if (datos.Result.contentEquals(StringDecryptor.decrypt(-2116578282603466395L))) {
                                DialogUtils.createInfoDialog(activity.getString(2131821226), activity.getString(2131821225), activity.activity);
                            } else if (datos.Result.contentEquals(StringDecryptor.decrypt(-2116578299783335579L))
                                    || datos.Result.contentEquals(StringDecryptor.decrypt(-2116578316963204763L))) {
                                DialogUtils.createInfoDialog(activity.getString(2131820643), AppUtils.replacePatternAndTrim(datos.Message), activity.activity);
                            } else {
                                DialogUtils.createInfoDialog(activity.getString(2131820643), activity.getString(2131821144), activity.activity);
                            }
                        } else if (datos.Result.contentEquals(StringDecryptor.decrypt(-2116578334143073947L))
                                || datos.Result.contentEquals(StringDecryptor.decrypt(-2116578351322943131L))) {
                            // Without saved credentials, the same two codes show the server
                            // message and every other code shows the generic error.
                            DialogUtils.createInfoDialog(activity.getString(2131820643), AppUtils.replacePatternAndTrim(datos.Message), activity.activity);
                        } else {
                            DialogUtils.createInfoDialog(activity.getString(2131820643), activity.getString(2131821144), activity.activity);
                        }

                    }

                }
                // This runs after both the failure and success branches, so on success two
                // LoginDelayedTask posts are due at the same 1 s mark.
                new Handler().postDelayed(new LoginDelayedTask(this, 1), 1000);
                // userSaved is reset after each response, so the credential clearing above only
                // applies to the attempt that set it.
                activity.userSaved = false;

                return;
            }

            // Unpaid-receipt poll: finishes once responses equal requests, and until then re-posts
            // itself every second through the Handler in extra.
            case 8: {
                StringDecryptor.decrypt(-2116514974785523355L);
                HomeActivity activity = (HomeActivity) owner;
                StringDecryptor.decrypt(-2116515052094934683L);
                // Equal counters mean every unpaid-receipt request has answered; e.g. 3 requests
                // with 2 responses loops again a second later.
                if (activity.unpaidRequests == activity.unpaidResponses) {

                    try {
                        // The collected list is published to the User singleton and receiptsDone
                        // is set; case 2 waits on that flag.
                        User.getInstance().listarecibosimpagados = activity.unpaidReceiptList;
                        activity.receiptsDone = true;
                        TextView mTextDialog = (TextView) arg;
                        // With at least one receipt, both the summary view and the optional dialog
                        // TextView in arg show a fixed prefix plus the raw list size, counting
                        // duplicate codes.
                        if (activity.unpaidReceiptList != null && activity.unpaidReceiptList.size() > 0) {

                            // Actualiza el resumen de pagos pendientes
                            TextView view = (TextView) activity.findViewById(R.id.idTextMisPagosPendientes);
                            if (view != null) {
                                view.setText(StringDecryptor.decrypt(-2116515137994280603L) + activity.unpaidReceiptList.size());
                                view.setAlpha(1f);
                            }

                            if (mTextDialog != null) {
                                mTextDialog.setVisibility(View.VISIBLE);
                                mTextDialog.setText(StringDecryptor.decrypt(-2116515142289247899L) + activity.unpaidReceiptList.size());
                                mTextDialog.setAlpha(1f);
                                mTextDialog.setScaleX(1f);
                                mTextDialog.setScaleY(1f);
                            }
                        } else if (activity.unpaidErrors == -3 || activity.unpaidErrors == -4) {
                            TextView view = (TextView) activity.findViewById(R.id.idTextMisPagosPendientes);
                            if (view != null) {
                                view.setText(StringDecryptor.decrypt(-2116515146584215195L));
                                view.setAlpha(1f);
                            }

                            if (mTextDialog != null) {
                                mTextDialog.setVisibility(View.VISIBLE);
                                mTextDialog.setText(StringDecryptor.decrypt(-2116515155174149787L));
                                mTextDialog.setAlpha(1f);
                                mTextDialog.setScaleX(1f);
                                mTextDialog.setScaleY(1f);
                            }
                        }
                    } catch (Exception e) {
                        // An exception here ends the loop, because the re-post only happens in the
                        // else branch.
                        e.printStackTrace();
                    }


                } else { //loop
                    ((Handler) extra).postDelayed(this, 1000);
                }
                return;
            }

            // Collective poll: waits for network data for each collective, with a time limit that
            // depends on how many have arrived, then links policies to their networks.
            case 7: {
                StringDecryptor.decrypt(-2116511014825676443L);
                HomeActivity activity = (HomeActivity) owner;
                StringDecryptor.decrypt(-2116511139379728027L);
                StringDecryptor.decrypt(-2116511220984106651L);
                // waitSeconds counts the ticks since the received count last changed; it is reset
                // in the loop branch below.
                int waitSeconds = activity.waitSeconds;
                int total = activity.totalTasks;
                int received = activity.finishedTasks;

                // Espera a que lleguen todos los colectivos, con un tiempo máximo según los recibidos
                if (!(total != received && (received > 1 || waitSeconds <= 60) && (received <= 1 || received >= total - 1 || waitSeconds <= 30) && (received != total - 1 || waitSeconds <= 15))) {
                    // Asigna la red del cuadro médico a cada póliza
                    for (int i = 0; i < activity.policyVisibilities.size(); i++) {
                        // Every visibility entry is compared with every policy, so an entry
                        // matching several policies collects each network in its lists while
                        // NetworkId and NetworkName keep the last match.
                        for (int j = 0; j < activity.policyList.size(); j++) {
                            // Policies with an empty id are skipped, so they never match an entry.
                            if (AppUtils.isNotEmpty(((DatosPolizaCuadroMedico) activity.policyList.get(j)).id)) {
                                if (((PolizaVisibilidad) activity.policyVisibilities.get(i)).poliza.POLIZA.contentEquals(((DatosPolizaCuadroMedico) activity.policyList.get(j)).id)) {
                                    if (((PolizaVisibilidad) activity.policyVisibilities.get(i)).poliza.COLECTIVO.contentEquals(((DatosPolizaCuadroMedico) activity.policyList.get(j)).collectiveId)) {
                                        // A match needs the same policy id, collective and order;
                                        // ORDEN has to parse as a decimal integer because parseInt
                                        // runs here without a guard.
                                        if (Integer.parseInt(((PolizaVisibilidad) activity.policyVisibilities.get(i)).poliza.ORDEN) == ((DatosPolizaCuadroMedico) activity.policyList.get(j)).numOrder) {
                                            ((PolizaVisibilidad) activity.policyVisibilities.get(i)).NetworkId = ((DatosPolizaCuadroMedico) activity.policyList.get(j)).networkId;

                                            ((PolizaVisibilidad) activity.policyVisibilities.get(i)).NetworkName = ((DatosPolizaCuadroMedico) activity.policyList.get(j)).networkName;

                                            StringDecryptor.decrypt(-2116511298293517979L);
                                            StringDecryptor.decrypt(-2116511435732471451L);

                                            ((PolizaVisibilidad) activity.policyVisibilities.get(i)).listanetworkids.add(((DatosPolizaCuadroMedico) activity.policyList.get(j)).networkId);

                                            ((PolizaVisibilidad) activity.policyVisibilities.get(i)).listanetworknames.add(((DatosPolizaCuadroMedico) activity.policyList.get(j)).networkName);

                                            StringDecryptor.decrypt(-2116511448617373339L);
                                            StringDecryptor.decrypt(-2116511611826130587L);
                                            StringDecryptor.decrypt(-2116511732085214875L);
                                            StringDecryptor.decrypt(-2116511843754364571L);
                                            StringDecryptor.decrypt(-2116511856639266459L);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The enriched visibility list goes to the User singleton once all matching is
                    // done.
                    User.getInstance().listapolizasvisibilidad = activity.policyVisibilities;
                    new Gson().toJson(activity.policyVisibilities);
                    StringDecryptor.decrypt(-2115632900172074651L);
                    // arg is a SharedPreferences editor; this boolean records that the network
                    // assignment finished.
                    String doneKey = StringDecryptor.decrypt(-2116511865229201051L);
                    ((SharedPreferences.Editor) arg).putBoolean(doneKey, true);
                    ((SharedPreferences.Editor) arg).apply();

                } else { //loop
                    // A change in the received count restarts the timeout; waitSeconds is then
                    // incremented, so the first tick after a change counts 1.
                    if (received != activity.lastReceived) {
                        activity.lastReceived = received;
                        activity.waitSeconds = 0;
                    }
                    activity.waitSeconds++;
                    ((Handler) extra).postDelayed(this, 1000);
                }
                return;
            }

            // owner is a click handler whose host is the HomeActivity; every 2 s it checks
            // cardsReady, then hands off to PendingTask after another 2 s on a new Handler.
            case 6:
                if (((HomeActivity) ((HomeClickHandler) owner).host).cardsReady) {
                    new Handler().postDelayed(new PendingTask(2, this), 2000);
                } else {
                    ((Handler) extra).postDelayed(this, 2000);
                }
                return;

            // Card selection: waits for the fragment's ViewPager to exist, then jumps to the card
            // whose number is in arg.
            case 5: {
                TarjetasFragment tarjetasFragment = (TarjetasFragment) owner;
                if (tarjetasFragment.viewPager != null) {
                    final String numeroTarjetaActiva = (String) arg;

                    // Encontrar posición de la tarjeta en la lista
                    int position = tarjetasFragment.indexOfTarjeta(numeroTarjetaActiva);

                    // Seleccionar la tarjeta en el ViewPager
                    tarjetasFragment.viewPager.setCurrentItem(position, false);
                    // setCurrentItem is given false so the pager jumps straight to the card; the
                    // adapter is then refreshed and the bottom sheet set to state 4.
                    StringDecryptor.decrypt(-2116497339649805979L);
                    tarjetasFragment.pagerAdapter.notifyDataSetChanged();
                    tarjetasFragment.bottomSheet.setState(4);


                } else {
                    ((Handler) extra).postDelayed(this, 1000);
                }
                return;
            }

            // Card list loader: the fragment's readiness flag is copied from
            // HomeActivity.tarjetasReady on every tick.
            case 4: {
                TarjetasFragment tarjetasFragment = (TarjetasFragment) owner;
                // An exception, for example if the host is not a HomeActivity, is printed and the
                // previous flag value is kept.
                try {
                    HomeActivity homeActivity = (HomeActivity) tarjetasFragment.activity;
                    if (homeActivity != null) {
                        tarjetasFragment.hasInitialPosition = homeActivity.tarjetasReady;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Once ready, the loading layout in arg is hidden and the cards come from the User
                // singleton.
                if (tarjetasFragment.hasInitialPosition) {

                    // Oculta la carga
                    ((LinearLayout) arg).setVisibility(View.GONE);

                    tarjetasFragment.tarjetas = User.getInstance().listatarjetas;

                    // Filtering happens before the null check, so the views are built only when a
                    // list exists.
                    tarjetasFragment.filterTarjetas();
                    StringDecryptor.decrypt(-2116495853591121563L);

                    if (tarjetasFragment.tarjetas != null) {
                        tarjetasFragment.setupViews();
                    }


                } else {
                    ((Handler) extra).postDelayed(this, 1000);
                }
                return;
            }

            // Tab setup: polls each second until the activity reports both data and views ready,
            // then changes the fragment's UI once.
            case 3: {
                HomeTabsFragment tabsFragment = (HomeTabsFragment) owner;
                if (tabsFragment.activity.dataReady && tabsFragment.activity.viewsReady) {

                    // If the activity is finishing the case ends without UI work and without
                    // re-posting, which also ends the poll.
                    if (!tabsFragment.activity.isFinishing()) {

                        try {
                            // A failure while closing the bottom fragment is printed, and the
                            // remaining steps still run.
                            tabsFragment.bottomFragment.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        tabsFragment.footerLayout.setVisibility(View.GONE);
                        // The progress bar in arg is shown only while receipts are neither done
                        // nor failed and the policies tab is selected.
                        if (!(tabsFragment.activity.receiptsDone || tabsFragment.activity.recibosFailed)) {
                            if (tabsFragment.activity.tabLayout.getSelectedTabPosition() == HomeActivity.TAB_POLICIES) {
                                ((ProgressBar) arg).setVisibility(View.VISIBLE);
                            }
                        }

                        // pendingFlag is set after the tab listeners are cleared, once setup has
                        // run.
                        tabsFragment.clearTabTouchListeners();
                        tabsFragment.pendingFlag = true;

                    }

                } else {
                    ((Handler) extra).postDelayed(this, 1000);
                }
                return;
            }

            // Unpaid badge: owner is the tabs fragment, arg a progress bar and extra the badge
            // TextView; it re-posts through the fragment's own Handler, not extra.
            case 2: {
                HomeTabsFragment tabsFragment = (HomeTabsFragment) owner;
                ProgressBar progressBar = (ProgressBar) arg;

                if (tabsFragment.activity.receiptsDone) {

                    StringDecryptor.decrypt(-2116489209276714651L);
                    StringDecryptor.decrypt(-2116489273701224091L);
                    progressBar.setVisibility(View.GONE);
                    // This reads the same list that case 8 published once receiptsDone was set.
                    List recibos = tabsFragment.activity.unpaidReceiptList;
                    TextView badgeView = (TextView) extra;

                    // The badge counts distinct receipt codes, so a list with codes A, A and B
                    // shows 2; the linear contains check makes this quadratic in the list size.
                    if (recibos != null && recibos.size() > 0) {
                        StringDecryptor.decrypt(-2116489411140177563L);
                        StringDecryptor.decrypt(-2116489475564687003L);
                        // 1. Recopilar recibos únicos
                        ArrayList<String> uniqueRecibos = new ArrayList<>();
                        for (int i = 0; i < tabsFragment.activity.unpaidReceiptList.size(); i++) {
                            if (!uniqueRecibos.contains(((DatosReciboImpagado) tabsFragment.activity.unpaidReceiptList.get(i)).COD_RECIBO_INDIVIDUAL)) {
                                uniqueRecibos.add(((DatosReciboImpagado) tabsFragment.activity.unpaidReceiptList.get(i)).COD_RECIBO_INDIVIDUAL);
                            }
                        }

                        // 2. Actualizar TextView (contador en pestaña)
                        badgeView.setVisibility(View.VISIBLE);
                        badgeView.setText(StringDecryptor.decrypt(-2116489570053967515L) + uniqueRecibos.size());

                        // 3. Actualizar resumen debajo
                        TextView summaryTextView = (TextView) tabsFragment.activity.findViewById(R.id.idTextMisPagosPendientes);
                        summaryTextView.setText(StringDecryptor.decrypt(-2116489574348934811L) + uniqueRecibos.size());
                        summaryTextView.setAlpha(1.0f);

                        // The overlay is kept only when the selected tab is the last one, e.g.
                        // index 2 of 3 tabs; otherwise the badge set visible above is hidden
                        // again.
                        boolean mostrarOverlay = (tabsFragment.activity.tabLayout.getSelectedTabPosition() >= tabsFragment.activity.tabLayout.getTabCount() - 1);

                        if (!mostrarOverlay) {
                            StringDecryptor.decrypt(-2116489578643902107L);
                            StringDecryptor.decrypt(-2116489643068411547L);
                            badgeView.setVisibility(View.GONE);

                        } else {
                            StringDecryptor.decrypt(-2116489780507365019L);
                            StringDecryptor.decrypt(-2116489844931874459L);

                            // badgeShown makes the scale-up animation run only the first time;
                            // later runs set the final alpha and scale directly.
                            if (!tabsFragment.badgeShown) {
                                badgeView.setAlpha(0.0f);
                                badgeView.setScaleX(0.3f);
                                badgeView.setScaleY(0.3f);
                                badgeView.setVisibility(View.VISIBLE);


                                // Animar la aparición del overlay
                                badgeView.animate()
                                        .alpha(1.0f)
                                        .scaleX(1.0f)
                                        .scaleY(1.0f)
                                        .setDuration(300)
                                        .setListener(null);
                            } else {
                                // Ya se mostró antes, asegurarse de que está visible
                                badgeView.setAlpha(1.0f);
                                badgeView.setScaleX(1.0f);
                                badgeView.setScaleY(1.0f);
                                badgeView.setVisibility(View.VISIBLE);
                            }

                        }

                        // Set even when the overlay was hidden, so after a tab change the badge
                        // appears without animation.
                        tabsFragment.badgeShown = true;

                    } else {
                        // No hay recibos pendientes
                        StringDecryptor.decrypt(-2116489969485926043L);
                        StringDecryptor.decrypt(-2116490033910435483L);
                        // With no receipts, the badge is hidden unless the error code is -3 or -4,
                        // in which case the title and summary views show fixed texts instead.
                        if (tabsFragment.activity.unpaidErrors != -3 && tabsFragment.activity.unpaidErrors != -4) {
                            badgeView.setVisibility(View.GONE);

                        } else {

                            TextView bigTextView = (TextView) tabsFragment.activity.findViewById(R.id.idTextMisPagosPendientesTitulo);
                            bigTextView.setText(StringDecryptor.decrypt(-2116490141284617883L));
                            bigTextView.setAlpha(1.0f);
                            bigTextView.setScaleX(1.0f);
                            bigTextView.setScaleY(1.0f);
                            bigTextView.setVisibility(View.VISIBLE);


                            TextView summaryTextView = (TextView) tabsFragment.activity.findViewById(R.id.idTextMisPagosPendientes);
                            summaryTextView.setText(StringDecryptor.decrypt(-2116490149874552475L));
                            summaryTextView.setAlpha(1.0f);

                        }

                    }

                } else {

                    // retryCount persists on the fragment across ticks; once it reaches 45, about
                    // 45 seconds of polling, the progress bar is hidden and polling stops.
                    tabsFragment.retryCount++;
                    StringDecryptor.decrypt(-2116490158464487067L);
                    StringDecryptor.decrypt(-2116490222888996507L);

                    if (tabsFragment.retryCount < 45) {
                        tabsFragment.handler.postDelayed(this, 1000);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                return;
            }

            // owner is the marker info window adapter; the provider list in arg and the Marker in
            // extra go to its activity's dialog.
            case 1:
                ((MarkerInfoWindowAdapter) owner).activity.showProvidersDialog((List) arg, (Marker) extra);

                return;

            // Runs the Callable in arg on whichever thread runs this runnable, then posts a type-3
            // ScanTask with the result to the Handler in extra.
            case 0: {
                Object result = null;

                try {
                    // Any exception is swallowed, so a failed call is delivered as a null result,
                    // the same as a Callable that returns null.
                    result = ((Callable) arg).call();
                } catch (Exception ignored) {

                }

                ScanTask resultTask = new ScanTask(this, 3, result);
                ((Handler) extra).post(resultTask);
                return;
            }

            // Types with no case here do nothing.
            default:
                return;


        }
    }
}
