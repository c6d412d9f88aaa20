/*
 * Routes one View click to one of many UI actions, picked by the integer kind given at
 * construction. Each instance holds two untyped references, payload and target, whose real types
 * depend on kind and are cast inside onClick. A mismatch between kind and the objects passed in
 * throws ClassCastException only at click time. Branches start activities, open attachment files
 * in a viewer, show date pickers limited to the past 150 years, push a comment panel, send a
 * password-reset request, or dismiss a dialog before scheduling follow-up work that receives this
 * listener. All three fields are final, so an instance never changes after construction.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.authorizations.ui.AuthorizationCommentFragment;
import app.faq.HelpDetailFragment;
import app.scan.ScanTask;
import app.settings.PreferencesFragment;
import strings.StringDecryptor;
import app.network.ApiRequestTask;
import app.login.RequestType;
import app.login.SessionManager;

import fennorix.virtual.Asistencias.AttachmentViewHolder;
import fennorix.virtual.Asistencias.AttachmentsAdapter;
import fennorix.virtual.Asistencias.VisitCommentFragment;
import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Autorizaciones.AutorizacionesFragment;
import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesActivity;
import fennorix.virtual.Autorizaciones.ConsultarAutorizacionesFragment;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.EscaneoVolanteActivity2;
import fennorix.virtual.Home.PendingTask;
import fennorix.virtual.Login.DelayedActionRunnable;
import fennorix.virtual.Login.LoginActivity;
import fennorix.virtual.Login.LoginDeportivoActivity;
import fennorix.virtual.Login.RegistroFragment2;
import fennorix.virtual.Login.RegistroFragment3;
import fennorix.virtual.Login.SportsRegistrationFragment;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.DatosOficina;
import fennorix.virtual.LegalInfoDialogFragment;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.LinkedHashMap;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ActionClickListener
        implements View.OnClickListener
{

    /**
     * Object the chosen branch acts on or reads from; its type is fixed by kind, for example an
     * Intent for kind 0 or a RegistroFragment2 for kind 6.
     */
    public final Object payload;
    /**
     * Second object for the branch, most often the Dialog to dismiss or the date listener; kind 0
     * needs a Context here.
     */
    public final Object target;
    /**
     * Selects the branch in onClick: 0 to 14 have their own cases and any other value falls to the
     * office-phone default.
     */
    public final int kind;

    /**
     * Context-first constructor; the context becomes target, so kind 0 can launch the Intent held
     * in payload with it.
     */
    public ActionClickListener( Context context, Object data, int type )
    {
        kind = type;
        target = context;
        payload = data;
    }


    @Override
    public final void onClick( View view )
    {
        // Cacheamos los campos finales al inicio.
        final Object cachedPayload = payload;
        final Object cachedTarget = target;

        switch( kind )
        {
            case 0:
            {
                // If no installed activity can handle the Intent, the failure is logged instead of
                // crashing the click handler.
                try
                {
                    ((Context) cachedTarget).startActivity( (Intent) cachedPayload );
                }
                catch( ActivityNotFoundException activityNotFoundException )
                {
                    Log.e( "DeferredLifecycleHelper", "Failed to start resolution intent", activityNotFoundException );
                }
                break;
            }

            case 1:
            {
                // For this kind, payload is the attachment row and target is the attachment's file
                // path as a String.
                AttachmentViewHolder holder = (AttachmentViewHolder) cachedPayload;
                String posicion = (String) cachedTarget;

                // Runs only when AppUtils2 reports a test package and the path contains a given
                // marker: it makes sure a directory under the external cache exists, then
                // overwrites the file at the path with a bundled asset before the open step below.
                if( AppUtils2.isTestPackage( holder.owner.owner.context ) &&
                        posicion.contains( StringDecryptor.decrypt( -2116167593535655579L ) ) )
                {
                    holder.owner.owner.activity.getExternalCacheDir().getAbsolutePath();
                    StringDecryptor.decrypt( -2116167649370230427L );
                    String str =
                            holder.owner.owner.activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(
                                    -2116167709499772571L );
                    File caches = new File( str );
                    // mkdirs also creates any missing parent directories, so a fresh install with
                    // an empty cache still works.
                    if( !caches.exists() )
                    {
                        caches.mkdirs();
                    }
                    final AssetManager assetManager = holder.owner.owner.context.getAssets();
                    final String fileName = StringDecryptor.decrypt( -2116167769629314715L );
                    try
                    {
                        // Copies in 1024-byte chunks until read returns -1; any IO error is only
                        // printed, and the open step below still runs on whatever file exists.
                        InputStream in = assetManager.open( fileName );
                        new File( posicion ).createNewFile();
                        OutputStream out = new FileOutputStream( posicion );
                        byte[] buffer = new byte[ 1024 ];
                        int read;
                        while( ( read = in.read( buffer ) ) != -1 )
                        {
                            out.write( buffer, 0, read );
                        }
                        in.close();
                        out.flush();
                        out.close();
                    }
                    catch( Exception e )
                    {
                        e.printStackTrace();
                    }
                }

                // Opening is skipped while the adapter is in editing mode, so a tap there does
                // nothing beyond the copy above.
                AttachmentsAdapter adapter = holder.owner;
                if( !adapter.editing )
                {
                    VisitCommentFragment fragment = adapter.owner;
                    File file = new File( posicion );
                    Context context = fragment.activity;
                    String authority = fragment.activity.getPackageName() + StringDecryptor.decrypt( -2116168748881858203L );
                    // FileProvider turns the private path into a content URI under the
                    // package-name-based authority; getUriForFile throws IllegalArgumentException
                    // if the path lies outside the locations the provider is configured for.
                    Uri fileUri = FileProvider.getUriForFile( context, authority, file );
                    String action = StringDecryptor.decrypt( -2116168791831531163L );
                    Intent intent = new Intent( action );

                    // The MIME type is picked by substring tests on the full path, checked in
                    // order with the first match winning; a path matching none gets the type in
                    // the final else. Because contains is used, a match anywhere in the path
                    // counts, not only at its end.
                    if( file.toString().contains( StringDecryptor.decrypt( -2116168907795648155L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116168929270484635L ) ) )
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116168955040288411L ) );
                    }
                    else if( file.toString().contains( StringDecryptor.decrypt( -2116169036644667035L ) ) )
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116169058119503515L ) );
                    }
                    else if( file.toString().contains( StringDecryptor.decrypt( -2116169126838980251L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116169148313816731L ) ) )
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116169174083620507L ) );
                    }
                    else if( file.toString().contains( StringDecryptor.decrypt( -2116169302932639387L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116169324407475867L ) ) )
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116169350177279643L ) );
                    }
                    else if( file.toString().contains( StringDecryptor.decrypt( -2116169457551462043L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116169479026298523L ) ) )
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116169500501135003L ) );
                    }
                    else if( file.toString().contains( StringDecryptor.decrypt( -2116169577810546331L ) ) )
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116169599285382811L ) );
                    }
                    else if( file.toString().contains( StringDecryptor.decrypt( -2116169668004859547L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116169689479696027L ) ) )
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116169710954532507L ) );
                    }
                    else if( file.toString().contains( StringDecryptor.decrypt( -2116169762494140059L ) ) )
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116169783968976539L ) );
                    }
                    else if( file.toString().contains( StringDecryptor.decrypt( -2116169826918649499L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116169848393485979L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116169874163289755L ) ) )
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116169895638126235L ) );
                    }
                    else if( file.toString().contains( StringDecryptor.decrypt( -2116169942882766491L ) ) )
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116169964357602971L ) );
                    }
                    else if( file.toString().contains( StringDecryptor.decrypt( -2116170011602243227L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116170033077079707L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116170054551916187L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116170080321719963L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116170101796556443L ) ) ||
                            file.toString().contains( StringDecryptor.decrypt( -2116170123271392923L ) ) )
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116170144746229403L ) );
                    }
                    else
                    {
                        intent.setDataAndType( fileUri, StringDecryptor.decrypt( -2116170179105967771L ) );
                    }

                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK and 1 is
                    // FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving viewer read the
                    // content URI.
                    intent.addFlags( 268435456 );
                    intent.addFlags( 1 );
                    fragment.context.startActivity( intent );
                }
                break;
            }

            case 2:
            {
                ConsultarAutorizacionesFragment fragm = (ConsultarAutorizacionesFragment) cachedPayload;

                // Reacts only when nombres is null or holds other than exactly one entry; with a
                // single entry the tap is ignored.
                if( fragm.nombres == null || fragm.nombres.size() != 1 )
                {
                    ExpandableLayout layout = (ExpandableLayout) cachedTarget;
                    // The result of b() decides whether a() or c(true, true) is called on the
                    // layout held in target.
                    if( layout.b() )
                    {
                        layout.a();
                    }
                    else
                    {
                        layout.c( true, true );
                    }
                }
                break;
            }

            case 3:
            {
                // For this kind, target is the host activity and payload is the tapped
                // prescription.
                ConsultarAutorizacionesActivity activity = (ConsultarAutorizacionesActivity) cachedTarget;
                AutorizacionPrescripcion prescripcion = (AutorizacionPrescripcion) cachedPayload;

                // Stored on the activity so later steps can reach the chosen prescription after
                // the panel opens.
                activity.selectedPrescripcion = prescripcion;
                int mode = AutorizacionesFragment.DEFAULT_MODE;
                StringDecryptor.decrypt( -2116187646737960603L );
                String prestacion = prescripcion.PRESTACION;
                StringDecryptor.decrypt( -2116187758407110299L );
                int code = AppUtils.DEFAULT_CODE;
                // Hides the action text, swaps the back button icon and resets dialogShown before
                // the panel is added.
                activity.actionText.setVisibility( View.GONE );
                activity.backButton.setImageResource( 2131230904 );
                activity.dialogShown = false;

                // Crear el Bundle
                String json = new Gson().toJson( prescripcion );
                // The prescription travels to the panel as a Gson JSON string in the arguments
                // Bundle, so the receiving fragment gets a string, not the object itself.
                Bundle bundle = new Bundle();
                bundle.putString( StringDecryptor.decrypt( -2116181410445446811L ), json );

                Fragment fragment = new AuthorizationCommentFragment();
                fragment.setArguments( bundle );

                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = a2_2.d( manager, manager );
                activity.showPanel( StringDecryptor.decrypt( -2116176411103514267L ) );
                // The same bottom-sheet animations serve enter, exit, pop-enter and pop-exit, so
                // the panel slides the same way when Back removes it.
                transaction.setCustomAnimations( fennorix.virtual.R.anim.sheet_in_bottom, fennorix.virtual.R.anim.sheet_out_bottom, fennorix.virtual.R.anim.sheet_in_bottom, fennorix.virtual.R.anim.sheet_out_bottom );
                transaction.add( 2131296431, fragment, StringDecryptor.decrypt( -2116176514182729371L ));
                // The back stack entry lets Back remove the panel; commitAllowingStateLoss lets
                // the commit go through even after the activity saved its state, at the cost of
                // the change possibly being lost on restore.
                transaction.addToBackStack( StringDecryptor.decrypt( -2116176617261944475L ) );
                transaction.commitAllowingStateLoss();
                break;
            }

            case 4:
            {
                ((Dialog) cachedTarget).dismiss();
                SolicitarAutorizacionActivity activity =
                        (SolicitarAutorizacionActivity) cachedPayload;
                // The dialog in target is closed first, then the payload activity opens
                // EscaneoVolanteActivity2 using its activity field as the Context.
                activity.startActivity( new Intent( activity.activity, EscaneoVolanteActivity2.class ) );
                break;
            }

            case 5:
            {
                try
                {
                    Calendar calendar = Calendar.getInstance();
                    // The picker opens on the activity's stored year, month and day, and the
                    // chosen date goes to the listener held in target.
                    LoginDeportivoActivity activity =
                            ( (SportsRegistrationFragment) cachedPayload ).activity;
                    DatePickerDialog.OnDateSetListener listener =
                            (DatePickerDialog.OnDateSetListener) cachedTarget;

                    DatePickerDialog datePickerDialog = new DatePickerDialog( activity, 2131886324,
                            listener, activity.year, activity.month, activity.day );

                    // Moving the current instant back 150 years gives the earliest selectable
                    // date, and the latest is now, so future dates are disabled; opened in year N,
                    // the range runs from the same day in year N-150 up to today.
                    calendar.add( Calendar.YEAR, -150 );
                    StringDecryptor.decrypt( -2116564564477922971L );
                    StringDecryptor.decrypt( -2116564663262170779L );
                    new Gson().toJson( calendar );
                    int code = AppUtils.DEFAULT_CODE;
                    datePickerDialog.getDatePicker().setMinDate( calendar.getTimeInMillis() );
                    datePickerDialog.getDatePicker().setMaxDate( Calendar.getInstance().getTimeInMillis() );
                    datePickerDialog.show();
                }
                catch( Exception e )
                {
                    // Any failure building or showing the dialog is printed and the click simply
                    // ends.
                    e.printStackTrace();
                }
                break;
            }

            case 6:
            {
                // Same 150-year range as kind 5, but the initial date comes from this fragment's
                // own year, month and day fields.
                RegistroFragment2 fragment = (RegistroFragment2) cachedPayload;
                StringDecryptor.decrypt( -2116568039106465435L );
                StringDecryptor.decrypt( -2116568094941040283L );
                int code = AppUtils.DEFAULT_CODE;

                Calendar calendar = Calendar.getInstance();
                try
                {
                    DatePickerDialog.OnDateSetListener listener =
                            (DatePickerDialog.OnDateSetListener) cachedTarget;
                    DatePickerDialog pickerDialog = new DatePickerDialog( fragment.activity, 2131886324,
                            listener, fragment.year, fragment.month, fragment.day );

                    calendar.add( Calendar.YEAR, -150 );
                    StringDecryptor.decrypt( -2116568146480647835L );
                    StringDecryptor.decrypt( -2116568202315222683L );
                    new Gson().toJson( calendar );

                    pickerDialog.getDatePicker().setMinDate( calendar.getTimeInMillis() );
                    pickerDialog.getDatePicker().setMaxDate( Calendar.getInstance().getTimeInMillis() );
                    pickerDialog.show();
                }
                catch( Exception e )
                {
                    e.printStackTrace();
                }

                // Runs after the try even if the picker failed, so none of the five form fields
                // keeps focus once the dialog appears.
                fragment.nameInput.clearFocus();
                fragment.passwordInput.clearFocus();
                fragment.passwordRepeatInput.clearFocus();
                fragment.phoneInput.clearFocus();
                fragment.documentInput.clearFocus();
                break;
            }

            case 7:
            {
                ((Dialog) cachedTarget).dismiss();
                RegistroFragment3 fragment3 = (RegistroFragment3) cachedPayload;
                // setupViews runs after the flag is set so the rebuilt views see the new value.
                fragment3.cameraDisabled = true;
                fragment3.setupViews();
                break;
            }

            case 8:
            {
                EditText emailInput = (EditText) cachedTarget;
                // A blank or whitespace-only address only shows an info dialog; confirmDialog is
                // not dismissed, so the user can correct it and tap again.
                if( emailInput.getText().toString().trim().isEmpty() )
                {
                    LoginActivity context = ((LoginActivity) cachedPayload).activity;
                    AppUtils2.createInfoDialog( ((LoginActivity) cachedPayload).getString( 2131820649 ),
                            StringDecryptor.decrypt( -2116575404975378075L ), context );
                }
                else
                {
                    LoginActivity activity = (LoginActivity) cachedPayload;
                    activity.confirmDialog.dismiss();

                    String email = emailInput.getText().toString();
                    SessionManager manager = SessionManager.getInstance( activity.activity );
                    LoginActivity host = activity.activity;

                    // LinkedHashMap keeps insertion order, so the request parameters keep the
                    // order they are put here; the fourth key comes from a2_2.g, which is also
                    // handed the map.
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put( StringDecryptor.decrypt( -2115728570568593051L ), Boolean.FALSE );
                    params.put( StringDecryptor.decrypt( -2115728643583037083L ), Boolean.TRUE );
                    params.put( StringDecryptor.decrypt( -2115728755252186779L ), email );
                    params.put(
                            a2_2.g( AppUtils.DEFAULT_CODE, params, StringDecryptor.decrypt( -2115728781021990555L ), -2115728811086761627L ),
                            Boolean.TRUE );

                    // The request is queued through the SessionManager singleton with type
                    // RESTABLECER_PASSWORD, the activity being passed along with it; the progress
                    // dialog is shown only after dispatch.
                    manager.dispatch( new ApiRequestTask( host, params, RequestType.RESTABLECER_PASSWORD, activity, 0 ) );
                    try
                    {
                        // The progress dialog is kept on the activity and made non-cancelable, so
                        // it blocks the screen until other code dismisses it; a failure showing it
                        // is only printed.
                        activity.progressDialog = new ProgressDialog( activity.activity, 2131886340 );
                        activity.progressDialog.setMessage( activity.getString( 2131821274 ) );
                        activity.progressDialog.setCancelable( false );
                        activity.progressDialog.show();
                    }
                    catch( Exception e )
                    {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case 9:
            {
                try
                {
                    Calendar calendar = Calendar.getInstance();
                    // Like kind 5, but payload is the LoginDeportivoActivity itself rather than a
                    // fragment that points to it.
                    LoginDeportivoActivity activity = (LoginDeportivoActivity) cachedPayload;
                    DatePickerDialog picker = new DatePickerDialog( activity.activity, 2131886324,
                            (DatePickerDialog.OnDateSetListener) cachedTarget, activity.year, activity.month, activity.day );

                    calendar.add( Calendar.YEAR, -150 );
                    StringDecryptor.decrypt( -2116585111601467035L );
                    StringDecryptor.decrypt( -2116585210385714843L );
                    new Gson().toJson( calendar );
                    int code = AppUtils.DEFAULT_CODE;

                    picker.getDatePicker().setMinDate( calendar.getTimeInMillis() );
                    picker.getDatePicker().setMaxDate( Calendar.getInstance().getTimeInMillis() );
                    picker.show();
                }
                catch( Exception e )
                {
                    e.printStackTrace();
                }
                break;
            }

            case 10:
            {
                ((Dialog) cachedTarget).dismiss();
                ScanTask scan = (ScanTask) cachedPayload;
                // The host activity is reached through the ScanTask's target and cast; another
                // target type would throw here, after the dialog has already been dismissed.
                LoginDeportivoActivity host = (LoginDeportivoActivity) scan.target;

                AppUtils.logEvent( host.activity, StringDecryptor.decrypt( -2116585498148523675L ) );
                // The number field's text is stored as selectedGender before the legal-info dialog
                // is shown on top.
                host.selectedGender = host.numberField.getText().toString();
                try
                {
                    DialogFragment legalDialog = new LegalInfoDialogFragment();
                    FragmentTransaction transaction = (( (LoginDeportivoActivity) scan.target ).getSupportFragmentManager()).beginTransaction();
                    // DialogFragment.show with a transaction adds the dialog under the given tag
                    // and commits that transaction itself.
                    legalDialog.show( transaction, StringDecryptor.decrypt( -2116585661357280923L ) );
                }
                catch( Exception e )
                {
                    e.printStackTrace();
                }
                break;
            }

            case 11:
            {
                ((Dialog) cachedTarget).dismiss();
                // Handler() binds to the calling thread's Looper, here the UI thread, so the
                // runnable runs there one second later; it receives this listener and so can read
                // payload and target.
                new Handler().postDelayed( new DelayedActionRunnable( 10, this ), 1000L );
                break;
            }

            case 12:
            {
                ((Dialog) cachedTarget).dismiss();
                // Same pattern as kind 11 with a 300 ms delay; kinds 12 and 13 differ only in the
                // first PendingTask argument, 21 or 22.
                new Handler().postDelayed( new PendingTask( 21, this ), 300L );
                break;
            }

            case 13:
            {
                ((Dialog) cachedTarget).dismiss();
                new Handler().postDelayed( new PendingTask( 22, this ), 300L );
                break;
            }

            case 14:
            {
                ((Dialog) cachedTarget).dismiss();
                PreferencesFragment fragment = (PreferencesFragment) cachedPayload;
                // The listener is removed before setChecked(false) so the fragment's own
                // check-change handler does not fire for this programmatic change, then restored
                // so later user toggles are handled.
                fragment.secondSwitch.setOnCheckedChangeListener( null );
                fragment.secondSwitch.setChecked( false );
                fragment.secondSwitch.setOnCheckedChangeListener( fragment );
                break;
            }

            default:
            {
                // Any kind outside 0 to 14 lands here, with target as office data and payload as a
                // ViewTypeAdapter whose target is a HelpDetailFragment.
                DatosOficina oficina = (DatosOficina) cachedTarget;
                // Nothing happens when the phone value is empty according to AppUtils.isNotEmpty.
                if( AppUtils.isNotEmpty( oficina.Teléfono ) )
                {
                    AppUtils2.showMessageDialog(
                            ( (HelpDetailFragment) ( (ViewTypeAdapter) cachedPayload ).target ).context, oficina.Teléfono );
                }
                break;
            }
        }
    }


    /**
     * Data-first constructor for kinds whose target is not a Context; its argument order differs
     * from the other constructor, and since both take Object, swapped arguments compile but land
     * in the wrong fields.
     */
    public ActionClickListener( Object data, int type, Object owner )
    {
        kind = type;
        payload = data;
        target = owner;
    }
}
