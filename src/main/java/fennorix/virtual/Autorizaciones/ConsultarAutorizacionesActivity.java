/*
 * Shows a person's authorizations for one product type. On launch it gathers the visible policies,
 * then either shows the authorizations AppUtils2 already holds or sends one server request per
 * policy that allows authorizations. Screens are fragments added to R.id.fragment_container.
 * showPanel keeps the title, subtitle and arrow header in step with the fragment on top, and
 * onBackPressed uses back-stack names both to pop and to pick the header for the screen coming
 * back into view. When the intent carries a last authorization, showInitialScreen jumps straight
 * to its detail and back closes the activity. onResponse saves a downloaded PDF voucher to
 * external cache and opens it in VisorVolanteActivity.
 */
package fennorix.virtual.Autorizaciones;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.authorizations.ui.AuthorizationCommentFragment;
import app.authorizations.ui.AuthorizationDetailFragment;
import app.authorizations.ui.AuthorizationHost;
import app.runnables.RecordComparator;
import fennorix.virtual.Asistencias.DialogDismissListener;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.AutorizacionData;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.NombreCompleto;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaDescargaVolantes;
import fennorix.virtual.Respuestas.UltimaAutorizacion;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.VisorVolanteActivity;
import fennorix.virtual.SessionTimeoutActivity;

import com.google.android.gms.internal.firebase_ml.a2_2;

import prefs.AutorizacionesResponseListener;

import strings.StringDecryptor;
import app.fonts.util.CompatUtils;

import app.network.ApiRequestTask;

import text.DialogHelper;

import app.login.RequestType;
import app.login.SessionManager;

import validation.TextChecks;

import callbacks.ResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ConsultarAutorizacionesActivity
        extends SessionTimeoutActivity
        implements
        AuthorizationHost, ResponseListener
{
    /**
     * Same object as this; it is passed as the context for preferences, dialogs, event logging,
     * request tasks and file access.
     */
    public ConsultarAutorizacionesActivity self;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView arrowImage;
    /**
     * Every visible policy from AppUtils.getPolizasVisibilidad, replaced in onCreate.
     * requestAutorizaciones filters it by the autorizaciones flag and tipoProducto, and the name
     * lists below are derived from it.
     */
    public List polizas = new ArrayList();
    public PolizaVisibilidad selectedPoliza;
    /**
     * Set only by the last-authorization shortcut in showInitialScreen, together with
     * selectedPoliza, just before the detail fragment is shown.
     */
    public AutorizacionPrescripcion selectedPrescripcion;
    /**
     * Parsed from a JSON intent extra. When non-null, the loading message changes,
     * showInitialScreen tries to open its detail directly, and back finishes the activity instead
     * of popping fragments.
     */
    public UltimaAutorizacion lastAutorizacion;
    public Dialog dialog;

    /**
     * nombres, polizaNumbers and polizaKeys grow together in onCreate, one entry per distinct
     * person with authorizations, so the same index refers to the same person in all three.
     */
    public final ArrayList nombres  = new ArrayList();
    public final ArrayList polizaNumbers = new ArrayList();
    public final ArrayList polizaKeys = new ArrayList();
    /**
     * Authorizations for tipoProducto read from AppUtils2. polizasVisibles holds the policies
     * AppUtils2 returns for the same product type; both are reloaded each time showInitialScreen
     * runs.
     */
    public List prescripciones = new ArrayList();
    public List polizasVisibles = new ArrayList();

    public static final int INITIAL = 0;
    public ImageView backButton;
    public TextView actionText;
    /**
     * Product type taken from the launch intent, 0 when absent. It selects which policies are
     * requested and which cached lists are read.
     */
    public int tipoProducto = 0;

    public boolean dialogShown = false;


    public boolean showAll = false;

    /**
     * countAutorizables is the number of requests dispatched by the latest requestAutorizaciones
     * call, and countSent is reset to zero at the start of each batch.
     */
    public int countAutorizables = 0;
    public int countSent = 0;

    static {
        StringDecryptor.decrypt(-2116180590106693275L);
        StringDecryptor.decrypt(-2116180701775842971L);
        StringDecryptor.decrypt(-2116180804855058075L);
        StringDecryptor.decrypt(-2116180907934273179L);
        StringDecryptor.decrypt(-2116180985243684507L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_consultar_autorizaciones);
        self = this;


        titleText = findViewById(R.id.title_text);
        subtitleText = findViewById(R.id.subtitle_text);
        arrowImage = findViewById(R.id.arrow_image);
        actionText = findViewById(R.id.action_text);

        // Locks the screen to sensor portrait only when the iselectric string resource equals a
        // fixed value.
        if(getString(R.string.iselectric).equals(StringDecryptor.decrypt(-2116175702433910427L)))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        AppUtils.logEvent(self, StringDecryptor.decrypt(-2116175728203714203L));
        AppUtils.touchUser();


        // Must run before the name loop and before requestAutorizaciones, both of which read
        // polizas.
        polizas = AppUtils.getPolizasVisibilidad();




        // Defaults apply when the extras are missing: product type 0, and showAll true.
        tipoProducto = getIntent().getIntExtra(StringDecryptor.decrypt(-2116135046273486491L),0);
        showAll  = getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116175887117504155L), true);



        String autorizacion = getIntent().getStringExtra(StringDecryptor.decrypt(-2116175964426915483L));
        AutorizacionPrescripcion prescripcion = (AutorizacionPrescripcion) DialogHelper.fromJson(autorizacion, AutorizacionPrescripcion.class);
        String last = getIntent().getStringExtra(StringDecryptor.decrypt(-2116176020261490331L));
        // A null or missing extra is handed to DialogHelper.fromJson as is; a non-null result
        // turns on the direct-to-detail path.
        lastAutorizacion = (UltimaAutorizacion) DialogHelper.fromJson(last, UltimaAutorizacion.class);
        if(polizas!=null)
        {
            StringDecryptor.decrypt(-2116177373176188571L);
            polizas.size();

            // Builds one entry per distinct full name whose policy allows authorizations. Example:
            // policies A(no authorizations), A(authorizations), B(authorizations) give nombres [A,
            // B], with A's number and key taken from the second policy.
            for(int i=0;i<polizas.size();i++)
            {
               try
               {
                   // Recoger los nombres nualizados para comprobar que la persona tenga autorizaciones
                    NombreCompleto nombreCompleto = new NombreCompleto(((PolizaVisibilidad) polizas.get(i)).poliza.NOMBRE, ((PolizaVisibilidad) polizas.get(i)).poliza.APELLIDO1, ((PolizaVisibilidad) polizas.get(i)).poliza.APELLIDO2);
                    StringDecryptor.decrypt(-2116177510615142043L);
                    StringDecryptor.decrypt(-2116177592219520667L);
                    StringDecryptor.decrypt(-2116177600809455259L);
                    int defaultCode = AppUtils.DEFAULT_CODE;

                    // Comprobar si están en la lista
                    if (!nombres.contains(nombreCompleto)) {

                        // A name is added only from a policy that allows authorizations, so a
                        // later policy for the same person can still add it if an earlier one did
                        // not.
                        if (((PolizaVisibilidad) polizas.get(i)).autorizaciones) {
                            StringDecryptor.decrypt(-2116177609399389851L);
                            StringDecryptor.decrypt(-2116177691003768475L);
                            StringDecryptor.decrypt(-2116177699593703067L);
                            // Añadir a la lista de los nombres unificados
                            nombres.add(nombreCompleto);
                            polizaNumbers.add(((PolizaVisibilidad)polizas.get(i)).poliza.POLIZA);
                            // The key is the NIF concatenated directly with the birth date, with
                            // no separator between them.
                            polizaKeys.add(((PolizaVisibilidad)polizas.get(i)).poliza.NIF+ ((PolizaVisibilidad)polizas.get(i)).poliza.FEC_NACIMIENTO);
                        }
                    }
                }
                catch (Exception e)
                {
                    // Each policy has its own try, so one malformed entry is skipped and the
                    // remaining policies are still examined.
                    e.printStackTrace();
                }
            }

            if(nombres!=null)
            {
                StringDecryptor.decrypt(-2116177708183637659L);
                nombres.size();
                int defaultCode = AppUtils.DEFAULT_CODE;
            }
        }

        backButton = findViewById(R.id.back_button);
        // One listener class serves both views; the second argument tells it which view was
        // clicked.
        backButton.setOnClickListener(new ConsultarAutorizacionesClickListener(this, 0));
        actionText.setOnClickListener(new ConsultarAutorizacionesClickListener(this, 1));

        prescripciones = AppUtils2.getAutorizaciones(tipoProducto);
        // Cached authorizations open the list immediately. An empty or null cache triggers a
        // server request, and the screen is shown later through the response listener.
        if(prescripciones != null && prescripciones.size() > 0)
        {
            showInitialScreen();
        }
        else
        {
            requestAutorizaciones();
        }

    }

    @Override
    public final void onResume()
    {
        super.onResume();

        SharedPreferences prefs = AppUtils.getPrefs(self);
        SharedPreferences.Editor editor =  prefs.edit();

        // A set flag means the authorizations may have changed. The user's cached list is cleared
        // and nulled before re-requesting, so stale entries cannot be reused while the new
        // responses arrive.
        if(prefs.getBoolean(StringDecryptor.decrypt(-2116179808422645403L), false))
        {
            // Actualizar lsa autorizaciones
            StringDecryptor.decrypt(-2116179898616958619L);

            int resultToDisplay = AppUtils2.screenWidth;

            User user = User.getInstance();
            List<AutorizacionData> listaAutorizaciones = user.listaautorizaciones;
            if (listaAutorizaciones != null)
            {
                listaAutorizaciones.clear();
            }

            user.listaautorizaciones = null;

            requestAutorizaciones();

            // The flag written here uses a different key from the one read above.
            editor.putBoolean(StringDecryptor.decrypt(-2116180096185454235L),true);
            editor.apply();
        }



        SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(self);

        // Either flag being set closes this screen on every resume, after any refresh above has
        // already been started.
        boolean sessionExpired = encryptedPrefs.getBoolean(StringDecryptor.decrypt(-2116180203559636635L), false);
        boolean logOut = encryptedPrefs.getBoolean(StringDecryptor.decrypt(-2116180280869047963L), false);
        if(sessionExpired || logOut)
        {
            finish();
        }

    }


    @Override
    public final void onBackPressed()
    {
        StringDecryptor.decrypt(-2116179524954803867L);
        int defaultCode = AppUtils.DEFAULT_CODE;
        AppUtils.hideKeyboard(self);

        // An activity opened straight into a detail has no list underneath it, so back leaves the
        // activity.
        if(lastAutorizacion!=null)
        {
            finish();
        }
        else
        {
            FragmentManager manager = getSupportFragmentManager();
            // lastIndex is the top entry and beforeLastIndex the one under it. Example: with stack
            // [list, detail], the top is detail at 1 and list at 0 becomes the header shown after
            // popping.
            int lastIndex = manager.getBackStackEntryCount()-1;
            if (manager.getBackStackEntryCount() > 0)
            {
                String last = manager.getBackStackEntryAt(lastIndex).getName();

                // The top entry matching this name is the bottom screen of the flow, so back
                // closes the activity rather than leaving an empty container.
                if(StringDecryptor.decrypt(-2116179585084346011L).equals(last))
                {
                    finish();
                }
                else
                {
                    int beforeLastIndex = manager.getBackStackEntryCount()-2;
                    if (beforeLastIndex >= 0)
                    {
                        String beforeLast = manager.getBackStackEntryAt(beforeLastIndex).getName();
                        String actual = manager.getBackStackEntryAt(lastIndex).getName();

                        // Looks up the fragment by its back-stack name, which works only when each
                        // fragment is added with a tag equal to that name.
                        Fragment f =  getSupportFragmentManager().findFragmentByTag(actual);
                        boolean checkCommentDialog = false;
                        if (f instanceof AuthorizationCommentFragment) {
                            AuthorizationCommentFragment fragment = ((AuthorizationCommentFragment) f);
                            // Leaving is questioned only when the comment fragment holds typed
                            // text that has not been sent; an empty or already sent comment pops
                            // without asking.
                            checkCommentDialog = !TextChecks.isEmpty(fragment.commentField.getText().toString()) && !fragment.commentSent;
                        }
                        if(checkCommentDialog && !dialogShown)
                        {
                            dialogShown = false;

                            final Dialog panelDialog = new Dialog(self);
                            // Builds the yes/no dialog; touching outside it does not dismiss it,
                            // so the user must pick accept, cancel or close.
                            DialogHelper.setupDialog(panelDialog, 1, android.R.color.transparent, R.layout.dialog_yes_no, false);
                            panelDialog.setCanceledOnTouchOutside(false);

                            TextView dialogTitle = panelDialog.findViewById(R.id.dialog_title);
                            dialogTitle.setText(getString(R.string.aviso_cancelar_comentario));
                            TextView dialogMessage = panelDialog.findViewById(R.id.dialog_message);
                            dialogMessage.setText(getString(R.string.aviso_cancelar_comentario_mensaje));

                            TextView acceptButton = panelDialog.findViewById(R.id.accept_button);
                            // The accept and cancel buttons get listeners that also receive this
                            // activity, while the close button only dismisses the dialog.
                            acceptButton.setOnClickListener(new DialogDismissClickListener(this, panelDialog, 0));

                            TextView cancelButton = panelDialog.findViewById(R.id.cancel_button);
                            cancelButton.setOnClickListener(new DialogDismissClickListener(this, panelDialog, 1));

                            TextView closeButton = panelDialog.findViewById(R.id.close_button);
                            closeButton.setOnClickListener(new DialogDismissListener(panelDialog, 2));

                            panelDialog.show();
                        }
                        else
                        {
                            // The header is switched to the screen underneath before the pop, and
                            // the back icon returns from cancel to the normal arrow.
                            backButton.setImageResource(R.drawable.ic_back_compat);
                            showPanel(beforeLast);
                            super.onBackPressed();
                        }
                    }
                    else
                    {
                        // A single entry that is not the bottom screen is simply popped by the
                        // default back handling.
                        super.onBackPressed();
                    }
                }
            }
            else
            {
                super.onBackPressed();
            }
        }
    }

    public final void showInitialScreen()
    {

        if(lastAutorizacion!=null)
        {
            prescripciones = AppUtils2.getAutorizaciones(tipoProducto);
            ArrayList prescTemp = new ArrayList();
            // Sorts a copy, so the order of prescripciones itself is left unchanged.
            prescTemp.addAll(prescripciones);
            Collections.sort(prescTemp, new RecordComparator(6));
            // The cached list must have at least one entry here, since get(0) runs outside the
            // try.
            AutorizacionPrescripcion tmpPrescripcion = ((AutorizacionPrescripcion)prescTemp.get(0));


            // The first entry after sorting counts as the last authorization only if both
            // PRESTACION and FEC_SOLICITUD match; otherwise the normal list is shown.
            if(tmpPrescripcion.PRESTACION.contentEquals(lastAutorizacion.PRESTACION) && tmpPrescripcion.FEC_SOLICITUD.contentEquals(lastAutorizacion.FEC_SOLICITUD))
            {
                try
                {
                        selectedPrescripcion = tmpPrescripcion;
                        polizasVisibles = AppUtils2.getPolizasAutorizaciones(tipoProducto);
                        if( polizasVisibles!=null)
                        {
                            // An empty polizasVisibles throws inside the try, is caught, and the
                            // method continues to the normal list screen.
                            selectedPoliza = ((PolizaVisibilidad)polizasVisibles.get(0));
                            showDetailFragment();
                             return;
                        }

                }
                catch (Exception e)
                {
                                                e.printStackTrace();
                }
            }


        }


        // Reloaded on every call, so the list reflects whatever AppUtils2 holds now, for example
        // after the responses to requestAutorizaciones have arrived.
        prescripciones = AppUtils2.getAutorizaciones(tipoProducto);
        polizasVisibles = AppUtils2.getPolizasAutorizaciones(tipoProducto);
        if(prescripciones!=null)
        {
            StringDecryptor.decrypt(-2116177781198081691L);
            prescripciones.size();
            int defaultCode = AppUtils.DEFAULT_CODE;
        }
        if(polizasVisibles!=null)
        {
            StringDecryptor.decrypt(-2116177879982329499L);
            polizasVisibles.size();
            int defaultCode = AppUtils.DEFAULT_CODE;
        }

        // With no visible policies, nothing is added to the container and the header is left
        // unchanged.
        if (polizasVisibles!=null && polizasVisibles.size()>0)
        {
            // Limipiar el back stack
            FragmentManager manager = getSupportFragmentManager();
            // popBackStack is asynchronous, so the entry count does not drop during the loop and
            // one pop is queued for each entry present.
            for(int i = 0; i < manager.getBackStackEntryCount(); i++)
            {
                manager.popBackStack();
            }

            // The header and back icon are set before the list fragment is committed, so they
            // already match when it appears.
            showPanel(StringDecryptor.decrypt(-2116176720341159579L));
            backButton.setImageResource(R.drawable.ic_back_compat);

            actionText.setVisibility(View.VISIBLE);
            ConsultarAutorizacionesFragment fragment = new ConsultarAutorizacionesFragment();
            FragmentManager transaction = getSupportFragmentManager();
            FragmentTransaction manage = a2_2.d(transaction, transaction);



            // establecer las animaciones
            manage.setCustomAnimations(0,0,R.anim.ms_to_left_in,R.anim.ms_to_left_out);

            manage.add(R.id.fragment_container, fragment,StringDecryptor.decrypt(-2116176832010309275L));



            manage.addToBackStack(StringDecryptor.decrypt(-2116176943679458971L));
            // Allows the commit even after the activity state has been saved, for example when
            // called from a network response; the transaction is then not kept if the activity is
            // recreated.
            manage.commitAllowingStateLoss();
        }
    }


    public final void requestAutorizaciones()
    {
        StringDecryptor.decrypt(-2116180336703622811L);
        int defaultCode = AppUtils.DEFAULT_CODE;

        String message = getString(R.string.loading_authorizations);

        // cambiar el texto del diálogo si viene de las últimas
        if(lastAutorizacion!=null)
        {
            // The loading text changes when the screen was opened for a last authorization.
            message = getString(R.string.loading_last_authorizations);
        }

        dialog = AppUtils.showLoadingDialog(self,message);
        // A and P are shared by every listener of this batch, so all responses collect into the
        // same two lists.
        final ArrayList A = new ArrayList();
        final ArrayList P = new ArrayList();

        SessionManager manager = SessionManager.getInstance(self);

        countAutorizables = 0;

        // The counting pass uses the same filter as the dispatch pass below, so countAutorizables
        // equals the number of tasks sent. Example: three policies, of which the first and third
        // allow authorizations for this product type, give a count of 2 and tasks with index 0 and
        // 2.
        for(int i = 0; i< polizas.size(); i++)
        {
            if(((PolizaVisibilidad) polizas.get(i)).autorizaciones && ((PolizaVisibilidad) polizas.get(i)).tipoproducto == tipoProducto)
            {
                // With no matching policy the count stays 0 and no task is dispatched.
                countAutorizables = countAutorizables + 1;
            }
        }

        StringDecryptor.decrypt(-2116180495617412763L);
        int countCode = AppUtils.DEFAULT_CODE;

        countSent = 0;

        for(int index = 0; index< polizas.size(); index++)
        {

            if(((PolizaVisibilidad) polizas.get(index)).autorizaciones && ((PolizaVisibilidad) polizas.get(index)).tipoproducto == tipoProducto)
            {

                Poliza p = ((PolizaVisibilidad) polizas.get(index)).poliza;

                // COLECTIVO, POLIZA and ORDEN must be decimal integers; any other text throws
                // NumberFormatException out of this method after the loading dialog is shown.
                int colectivo = Integer.parseInt(p.COLECTIVO);
                int numeroPoliza = Integer.parseInt(p.POLIZA);
                int orden = Integer.parseInt(p.ORDEN);
                int nivel = AppUtils.DEFAULT_CODE;

                // A LinkedHashMap keeps the parameters in the order they are inserted.
                LinkedHashMap RP = new LinkedHashMap<>();

                // Rellenamos el diccionario con la información que hará falta enviar
                RP.put(a2_2.g(nivel, RP,
                        a2_2.g(orden, RP,
                                a2_2.g(numeroPoliza, RP,
                                        a2_2.g(colectivo, RP, StringDecryptor.decrypt(-2115749753347296923L), -2115749796296969883L),
                                        -2115749826361740955L),
                                -2115749852131544731L),
                        -2115749882196315803L), Boolean.TRUE);
                // Each task also carries the policy's position in polizas, and a new listener
                // instance shares the A and P lists.
                ApiRequestTask task = new ApiRequestTask(self, RP, RequestType.OBTENER_AUTORIZACIONES_PRESCRIPCIONES, new AutorizacionesResponseListener(this, A, P, 22, false), index);
                manager.dispatch(task);
            }
        }
    }



    @Override
    public final void onResponse(ApiRequestTask task)
    {
        StringDecryptor.decrypt(-2116178013126315675L);
        int defaultCode = AppUtils.DEFAULT_CODE;

         // Only the voucher download endpoint is handled here; responses from any other endpoint
         // are ignored.
         switch (task.endPoint)
         {
            case DESCARGA_VOLANTES:
                Object responseObj = task.parseResponse();
                // The task message holds the folio number, which becomes part of the PDF file
                // name.
                String folioNumber = task.message;
                StringDecryptor.decrypt(-2116178236464615067L);

                // A null result or a result of another type goes to the generic error branch
                // below.
                if(responseObj != null && responseObj instanceof RespuestaDescargaVolantes)
                {
                    RespuestaDescargaVolantes respuesta = (RespuestaDescargaVolantes)responseObj;


                    // Result 0 is success; any other value shows the server's own Message to the
                    // user.
                    if(respuesta.Result == 0)
                    {
                        AppUtils.logEvent(self, StringDecryptor.decrypt(-2116178403968339611L));

                        try
                        {


                            String base64Pdf = respuesta.VolantesPDF;

                            // getExternalCacheDir returns null when external storage is
                            // unavailable, so the call throws and is handled by the outer catch.
                            String path = self.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116178558587162267L);
                            File folder = new File(path);

                            if(!folder.exists()) folder.mkdirs();

                            // The file name is a fixed prefix, the folio number and a fixed
                            // suffix, so each folio maps to a single cached file.
                            File pdfFile = new File(folder, StringDecryptor.decrypt(-2116178610126769819L) + folioNumber + StringDecryptor.decrypt(-2116178644486508187L));

                            // An existing file for the folio is reused as is and the newly
                            // received PDF data is not decoded.
                            if(!pdfFile.exists())
                            {
                                // Malformed base64 throws before the inner try, so it is handled
                                // by the outer catch and logged as a general error.
                                byte[] pdfByteArray = Base64.decode(base64Pdf.toString() ,Base64.NO_WRAP);

                                FileOutputStream os = null;
                                try
                                {
                                    // Opens in append mode, but only when the file did not exist,
                                    // so the file holds just this download.
                                    os = new FileOutputStream(pdfFile, true);
                                    os.write(pdfByteArray);
                                    os.flush();
                                    os.close();

                                    // The authority is the package name plus a fixed suffix, and
                                    // it must match a FileProvider declared for the app or
                                    // getUriForFile throws.
                                    Uri contentUri = FileProvider.getUriForFile(self, getPackageName() + StringDecryptor.decrypt(-2116178665961344667L), pdfFile);

                                    openVolante(contentUri);

                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    // A failed write closes the stream and deletes the partly
                                    // written file, so a later download of the same folio does not
                                    // reuse it.
                                    CompatUtils.closeQuietly(os);
                                    pdfFile.delete();
                                    // Sacar el mensaje general
                                    AppUtils2.createInfoDialog(StringDecryptor.decrypt(-2116178708911017627L), getString(R.string.general_error), self);
                                }
                            }
                            else
                            {
                                Uri contentUri = FileProvider.getUriForFile(self, getPackageName() + StringDecryptor.decrypt(-2116178734680821403L), pdfFile);
                                openVolante(contentUri);
                            }
                        }
                        catch (Exception e)
                        {
                            // Reached for storage or decoding failures outside the write block;
                            // the general error is both logged as an event and shown.
                            e.printStackTrace();
                            // enviar tambipen el mensaje
                            HashMap params = new HashMap();
                            params.put(StringDecryptor.decrypt(-2116178777630494363L),getString(R.string.general_error));
                            AppUtils.logEventWithParams(self, StringDecryptor.decrypt(-2116178803400298139L), params);





                            AppUtils2.createInfoDialog(getString(R.string.title_info_dialog), getString(R.string.general_error), self);
                        }
                    }
                    else
                    {



                        // Enviar el evento purawmante
                           HashMap params = new HashMap();
                           params.put(StringDecryptor.decrypt(-2116178966609055387L),respuesta.Message);
                           AppUtils.logEventWithParams(self, StringDecryptor.decrypt(-2116178992378859163L), params);


                        AppUtils2.createInfoDialog(getString(R.string.title_info_dialog), respuesta.Message, self);
                    }
                }
                else
                {
                    // Ha habido un error general

                    // Enviar el mensaje en el evento
                    HashMap params = new HashMap();
                    // Generic failure: both the event parameter and its value are fixed texts.
                    params.put(StringDecryptor.decrypt(-2116179155587616411L),StringDecryptor.decrypt(-2116179181357420187L));
                    AppUtils.logEventWithParams(self, StringDecryptor.decrypt(-2116179327386308251L), params);

                    AppUtils2.createInfoDialog(getString(R.string.title_info_dialog), getString(R.string.general_error), self);
                }
                // Runs on all three outcomes above, so the task's progress dialog is closed
                // whether the download worked or not.
                if (task.progressDialog != null) {
                    task.progressDialog.dismiss();
                }
                break;
        }
    }

    public final void openVolante(Uri uri)
    {
        Intent volanteIntent = new Intent(self, VisorVolanteActivity.class);
        // Only the path part of the content URI is passed to the viewer, not the URI itself.
        volanteIntent.putExtra(StringDecryptor.decrypt(-2116179490595065499L), uri.getPath());
        startActivity(volanteIntent);
    }


    public final void showPanel(String tag)
    {
        // Maps a back-stack tag to header state 0, 1 or 2. Any other tag leaves the panel at -1,
        // which matches no case, so the header is left as it is.
        int panel = -1;
        if (tag.equals(StringDecryptor.decrypt(-2116177055348608667L)))
        {
            panel = 0;
        }
        else if (tag.equals(StringDecryptor.decrypt(-2116177167017758363L)))
        {
            panel = 1;
        }
        else if (tag.equals(StringDecryptor.decrypt(-2116177270096973467L)))
        {
            panel = 2;
        }

        switch (panel)
        {
            case 0:

                // The title fades only when it differs, so returning to this panel with the same
                // title does not animate it again.
                if(!titleText.getText().toString().contentEquals(getString(R.string.seleccionar_tratamiento)))
                {
                    AppUtils2.fadeOutText(titleText, getString(R.string.seleccionar_tratamiento));
                }

                subtitleText.setVisibility(View.VISIBLE);
                // setListener(null) clears a listener left on the animator by an earlier hide
                // animation, so that listener does not also run when this show animation ends.
                subtitleText.animate().scaleY(1.0f).scaleX(1.0f).alpha(1.0f).setListener(null);
                arrowImage.animate().scaleY(0.3f).scaleX(0.3f).alpha(0.0f).setListener(new AnimationListener(this, 0));
                actionText.setVisibility(View.VISIBLE);


                break;
            case 1:
                // The list panel shows the arrow and shrinks the subtitle away; its listener
                // receives the end of the subtitle animation.
                AppUtils2.fadeOutText(titleText, getString(R.string.listado_autorizaciones));

                subtitleText.animate().scaleY(0.8f).scaleX(0.8f).alpha(0.0f).setListener(new AnimationListener(this, 1));

                arrowImage.setVisibility(View.VISIBLE);
                arrowImage.animate().scaleY(1.0f).scaleX(1.0f).alpha(1.0f).setListener(null);
                break;
            case 2:
               // The detail panel hides both the subtitle and the arrow, each with its own
               // listener.
               AppUtils2.fadeOutText(titleText, getString(R.string.detalles_servicios));
                subtitleText.animate().scaleY(0.8f).scaleX(0.8f).alpha(0.0f).setListener(new AnimationListener(this, 2));
                arrowImage.animate().scaleY(0.3f).scaleX(0.3f).alpha(0.0f).setListener(new AnimationListener(this, 3));
                break;

        }
    }


    public final void showDetailFragment() {

        actionText.setVisibility(View.GONE);
        // The cancel icon marks a screen opened on top of the list; onBackPressed restores the
        // normal back icon when it pops.
        backButton.setImageResource(R.drawable.ic_cancel_compat);

        AuthorizationDetailFragment detailFragment = new AuthorizationDetailFragment();
        FragmentManager transaction = getSupportFragmentManager();
        FragmentTransaction manage = a2_2.d(transaction, transaction);

        // The header is switched to the detail panel before the commit, so the title changes while
        // the fragment slides in.
        showPanel(StringDecryptor.decrypt(-2116176101865868955L));
        // establecer las animaciones desde abajo
        manage.setCustomAnimations(R.anim.ms_bottom_in,R.anim.ms_bottom_out,R.anim.ms_bottom_in,R.anim.ms_bottom_out);


        // Added rather than replaced, so the list stays underneath and popping the detail shows it
        // again without rebuilding it.
        manage.add(R.id.fragment_container, detailFragment,StringDecryptor.decrypt(-2116176204945084059L));

        manage.addToBackStack(StringDecryptor.decrypt(-2116176308024299163L));
        manage.commitAllowingStateLoss();
    }



}
