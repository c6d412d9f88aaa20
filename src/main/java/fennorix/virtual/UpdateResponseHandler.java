/*
 * Handles two kinds of server response for MainActivity, chosen by a type code fixed at
 * construction. FAQ responses are split into subcategories and FAQs, which are upserted into
 * SQLite inside transactions, and into FAQ ids to delete. The time of the update is saved in
 * preferences, and then the listed FAQs are deleted. Version responses compare the installed
 * versionName with the server's. When the installed one is older and the response asks to notify
 * or force, a dialog is shown on the application's current activity.
 */
package fennorix.virtual;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.Window;
import android.widget.TextView;

import fennorix.virtual.Ayuda.FaqItem;
import fennorix.virtual.Respuestas.DatosActualizacion2;
import fennorix.virtual.Respuestas.DatosPregunta;
import fennorix.virtual.Respuestas.DatosSubcategoria;
import fennorix.virtual.Respuestas.PreguntaActualizacion;
import fennorix.virtual.Respuestas.RespuestaActualizacionFAQS;
import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import database.DatabaseHelper;
import listeners.ResponseListener;
import strings.StringDecryptor;
import support.DialogHelper;
import app.network.ApiRequestTask;

/**
 * Procesa las respuestas de actualizacion de las FAQs y de la version de la app.
 */

public final class UpdateResponseHandler implements ResponseListener {
    /**
     * 0 routes responses to the FAQ handler; every other value routes them to the app-version
     * handler.
     */
    public final int responseType;
    /**
     * Database access, preferences and package info go through this object's activity field, while
     * dialog strings come from this object itself.
     */
    public final MainActivity activity;

    public UpdateResponseHandler(MainActivity acti, int type)
    {
        this.responseType = type;
        activity = acti;
    }

    @Override
    public void onResponse(ApiRequestTask response)
    {
        switch (responseType)
        {
            case 0:
                onFAQsUpdate(response);
                break;
            default:
                onAppUpdate(response);
                break;
        }
    }

    private void onFAQsUpdate(ApiRequestTask response)
    {
        Object respuestaService = response.parseResponse();
        int logLevel = MainActivity.DEFAULT_INDEX;
        StringDecryptor.decrypt(-2116592477470379675L);
        new Gson().toJson(respuestaService);
        logLevel = AppUtils.logLevel;

        // A missing result or one of another type ends the handler with nothing written, not even
        // the update date.
        if(respuestaService == null || !(respuestaService instanceof RespuestaActualizacionFAQS)) {
            return;
        }
        int i;
        RespuestaActualizacionFAQS respuestaFaqs = (RespuestaActualizacionFAQS) respuestaService;

        // Only a non-empty Result equal to the expected value lets processing continue. A null
        // question list below also skips every write, including the saved date.
        if(AppUtils.isNotEmpty(respuestaFaqs.Result) && respuestaFaqs.Result.contentEquals(StringDecryptor.decrypt(-2116592675038875291L))) {
            List<PreguntaActualizacion> listaPreguntas = respuestaFaqs.listaPreguntas;
            if(listaPreguntas != null) {
                ArrayList<DatosSubcategoria> listaSubcategorias = new ArrayList<>();
                ArrayList<DatosPregunta> listaFaqs = new ArrayList<>();
                ArrayList<Integer> listaBorrarInt = new ArrayList<>();

                // Each item is sorted by its Ind value. One value marks a subcategory. Another
                // marks a FAQ, which is stored when it has detail text and otherwise queued for
                // deletion when it has an Id. Items matching neither are ignored. A non-numeric Id
                // makes parseInt throw out of onResponse before any database write, because this
                // loop runs first.
                for(i=0; i<listaPreguntas.size(); i++)
                {
                    if(listaPreguntas.get(i).Ind.contentEquals(StringDecryptor.decrypt(-2116592683628809883L))) {
                        listaSubcategorias.add(new DatosSubcategoria(listaPreguntas.get(i)));
                    }
                    if(listaPreguntas.get(i).Ind.contentEquals(StringDecryptor.decrypt(-2116592692218744475L))) {
                        if(AppUtils.isNotEmpty(listaPreguntas.get(i).PreguntaDetalle)) {
                            logLevel = MainActivity.DEFAULT_INDEX;
                            DialogHelper.forTag(-2116592700808679067L).dump(listaPreguntas.get(i));
                            listaFaqs.add(new DatosPregunta(listaPreguntas.get(i)));
                        }
                        else if(AppUtils.isNotEmpty(listaPreguntas.get(i).Id)) {
                            logLevel = MainActivity.DEFAULT_INDEX;
                            DialogHelper.forTag(-2116592803887894171L).dump(listaPreguntas.get(i));
                            listaBorrarInt.add(Integer.parseInt(listaPreguntas.get(i).Id));
                        }
                    }
                }

                //->Agrego a sqlite las categorias y FAQs.
                //Subcategorias
                if(listaSubcategorias.size() > 0) {
                    ArrayList<ContentValues> listaSubcategoriasSql = new ArrayList<>();
                    for(DatosSubcategoria subcategoria : listaSubcategorias) {
                        StringDecryptor.decrypt(-2116599246338838171L);
                        new Gson().toJson(subcategoria);
                        logLevel = AppUtils.logLevel;
                        // The first column put here is the key that the update branch later
                        // matches on.
                        ContentValues values = new ContentValues();
                        values.put(StringDecryptor.decrypt(-2116599409547595419L), subcategoria.IdSubcategoria);
                        values.put(StringDecryptor.decrypt(-2116599452497268379L), subcategoria.OrdenSubcategoria);
                        values.put(StringDecryptor.decrypt(-2116599482562039451L), subcategoria.Titulo);
                        values.put(StringDecryptor.decrypt(-2116599534101647003L), subcategoria.UrlImagen);
                        listaSubcategoriasSql.add(values);
                    }
                    StringDecryptor.decrypt(-2116599598526156443L);
                    listaSubcategoriasSql.size();
                    logLevel = AppUtils.logLevel;
                    // Rows are written through the static DatabaseHelper.db only after getInstance
                    // returns non-null; otherwise this block is skipped without error.
                    if(DatabaseHelper.getInstance(activity.activity) != null) {
                        // All rows commit together. If any insert or update throws,
                        // setTransactionSuccessful is never reached and endTransaction in finally
                        // rolls the batch back.
                        DatabaseHelper.db.beginTransaction();
                        try {
                            for(ContentValues values : listaSubcategoriasSql) {
                                //Si ya existe el registro, se actualiza.
                                if(DatabaseHelper.db.insertWithOnConflict(StringDecryptor.decrypt(-2116465874719395483L), null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1L) {
                                    // With CONFLICT_IGNORE, insert returns -1 when the row clashes
                                    // with an existing one. For example, if subcategory 7 already
                                    // exists, its other three columns are updated WHERE key = '7'.
                                    String[] args = {values.getAsString(StringDecryptor.decrypt(-2116599409547595419L))};
                                    // The key is read into args first and then removed, so the
                                    // update rewrites only the non-key columns.
                                    values.remove(StringDecryptor.decrypt(-2116599409547595419L));
                                    DatabaseHelper.db.update(StringDecryptor.decrypt(-2116465874719395483L), values, StringDecryptor.decrypt(-2116599409547595419L) + " = ?", args);
                                    StringDecryptor.decrypt(-2116466141007367835L);
                                    StringDecryptor.decrypt(-2116466218316779163L);
                                    values.getAsString(StringDecryptor.decrypt(-2116466325690961563L));
                                    logLevel = AppUtils.logLevel;
                                    continue;
                                }
                                StringDecryptor.decrypt(-2116466377230569115L);
                                StringDecryptor.decrypt(-2116466454539980443L);
                                values.getAsString(StringDecryptor.decrypt(-2116466544734293659L));
                                logLevel = AppUtils.logLevel;
                            }
                            DatabaseHelper.db.setTransactionSuccessful();
                        } finally {
                            DatabaseHelper.db.endTransaction();
                        }
                    }
                    StringDecryptor.decrypt(-2116599843339292315L);
                    logLevel = AppUtils.logLevel;
                }

                //FAQS
                ArrayList<ContentValues> listaFAQsSql = new ArrayList<>();
                for(i=0; i<listaFaqs.size(); i++) {
                    if(AppUtils.isNotEmpty(listaFaqs.get(i).FAQText)) {
                        ContentValues values = new ContentValues();
                        values.put(StringDecryptor.decrypt(-2116600122512166555L), listaFaqs.get(i).IdFAQ);
                        values.put(StringDecryptor.decrypt(-2116600152576937627L), listaFaqs.get(i).Orden);
                        values.put(StringDecryptor.decrypt(-2116600225591381659L), listaFaqs.get(i).CategoriaText);
                        values.put(StringDecryptor.decrypt(-2116600294310858395L), listaFaqs.get(i).SubcategoriaText);
                        values.put(StringDecryptor.decrypt(-2116600375915237019L), listaFaqs.get(i).FAQText);
                        values.put(StringDecryptor.decrypt(-2116600401685040795L), listaFaqs.get(i).Respuesta);
                        listaFAQsSql.add(values);

                        StringDecryptor.decrypt(-2116600440339746459L);
                        new Gson().toJson(listaFaqs.get(i));
                    }
                }
                StringDecryptor.decrypt(-2116600650793143963L);
                listaFAQsSql.size();
                logLevel = AppUtils.logLevel;
                // This transaction runs even with an empty list, in which case it commits nothing.
                if(DatabaseHelper.getInstance(activity.activity) != null) {
                    DatabaseHelper.db.beginTransaction();
                    try {
                        for(ContentValues values : listaFAQsSql) {
                            //Si ya existe el registro, se actualiza.
                            if(DatabaseHelper.db.insertWithOnConflict(StringDecryptor.decrypt(-2116465088740380315L), null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1L) {
                                // The same upsert pattern as for subcategories: a clashing insert
                                // falls back to updating the existing row by FAQ id, with the id
                                // removed from the values written.
                                String[] args = {values.getAsString(StringDecryptor.decrypt(-2116600122512166555L))};
                                values.remove(StringDecryptor.decrypt(-2116600122512166555L));
                                DatabaseHelper.db.update(StringDecryptor.decrypt(-2116465088740380315L), values, StringDecryptor.decrypt(-2116600122512166555L) + " = ?", args);
                                continue;
                            }
                            StringDecryptor.decrypt(-2116465290603843227L);
                            StringDecryptor.decrypt(-2116465367913254555L);
                            values.getAsString(StringDecryptor.decrypt(-2116465440927698587L));
                            logLevel = AppUtils.logLevel;
                        }
                        DatabaseHelper.db.setTransactionSuccessful();
                    } finally {
                        DatabaseHelper.db.endTransaction();
                    }
                    StringDecryptor.decrypt(-2116600878426410651L);
                    logLevel = AppUtils.logLevel;
                }

                //Guarda la fecha de la ultima actualizacion.
                MainActivity mainActivity = activity.activity;
                // The date is saved after both upsert steps, whether or not the database was
                // available. apply() writes the preferences asynchronously.
                Calendar instance = Calendar.getInstance();
                String fecha = new SimpleDateFormat(StringDecryptor.decrypt(-2115666899133189787L)).format(instance.getTime());
                SharedPreferences.Editor editor = AppUtils.getPrefs(mainActivity).edit();
                editor.putString(StringDecryptor.decrypt(-2115666946377830043L), fecha);
                editor.apply();
                StringDecryptor.decrypt(-2115667045162077851L);

                //Borra las FAQs indicadas.
                if(listaBorrarInt.size() > 0) {
                    logLevel = MainActivity.DEFAULT_INDEX;
                    StringDecryptor.decrypt(-2116592872607370907L);
                    new Gson().toJson(listaBorrarInt);
                    DatabaseHelper.getInstance(activity.activity);
                    ArrayList listaGuardadas = DatabaseHelper.getFullList();
                    // listaGuardadas is an in-memory snapshot, so deleting rows does not shift the
                    // indices this loop walks.
                    for(i=0; i<listaGuardadas.size(); i++) {
                        if(listaBorrarInt.contains(((FaqItem) listaGuardadas.get(i)).idFaq)) {
                            StringDecryptor.decrypt(-2116464869697048219L);
                            StringDecryptor.decrypt(-2116464947006459547L);
                            int idFaq = ((FaqItem) listaGuardadas.get(i)).idFaq;
                            logLevel = AppUtils.logLevel;
                            DatabaseHelper.db.delete(StringDecryptor.decrypt(-2116465011430968987L),
                                    StringDecryptor.decrypt(-2116465054380641947L) + ((FaqItem) listaGuardadas.get(i)).idFaq, null);
                        }
                    }
                }
            }
        }
    }

    private void onAppUpdate(ApiRequestTask response)
    {
        Object respuestaService = response.parseResponse();

        // Any other response type, or null, is ignored without a dialog.
        if(respuestaService != null && respuestaService instanceof DatosActualizacion2) {
            DatosActualizacion2 datosActuales = (DatosActualizacion2) respuestaService;

            int logLevel = MainActivity.DEFAULT_INDEX;
            StringDecryptor.decrypt(-2116593555507170971L);
            new Gson().toJson(datosActuales);
            logLevel = AppUtils.logLevel;

            // An empty VERSION_NUEVA means there is nothing to compare, so no check is made.
            if(AppUtils.isNotEmpty(datosActuales.VERSION_NUEVA))
            {
                StringDecryptor.decrypt(-2116593619931680411L);

                final String version = datosActuales.VERSION_NUEVA;

                try {
                    // Arguments are passed as installed first, then server. Only a negative result
                    // opens the dialog path. A failing package lookup lands in the catch below.
                    int compareResult = AppUtils.compareVersions(activity.activity.getPackageManager().getPackageInfo(activity.activity.getPackageName(), 0).versionName, version);

                    if(compareResult < 0) {
                        final boolean notificar = datosActuales.NOTIFIQUE;
                        final boolean actualizar = datosActuales.ACTUALIZA;
                        String mensaje = datosActuales.MENSAJE;

                        // The accept label changes when the update is forced, while the reject
                        // label stays the same.
                        String rejectString = activity.getString(R.string.update_new_logout_app);
                        String acceptString = activity.getString(R.string.update_new_update);
                        if(actualizar) {
                            acceptString = activity.getString(R.string.update_new_update_forced);
                        }

                        // A newer version with both flags false is silently ignored.
                        if(notificar || actualizar)
                        {
                            // The dialog is attached to the application's currently tracked
                            // activity, not to this handler's activity, so it appears over
                            // whichever screen is in front.
                            MyApplication myApplication = (MyApplication) activity.activity.getApplicationContext();
                            Activity helperActivity = myApplication.currentActivity;

                            final Dialog dialogMaps = new Dialog(helperActivity);
                            dialogMaps.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialogMaps.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialogMaps.setContentView(R.layout.layout_dialog_alert_2);

                            // A forced update also blocks the back button. Touches outside never
                            // dismiss the dialog in either case.
                            if(actualizar) {
                                dialogMaps.setCancelable(false);
                            }

                            Context context = dialogMaps.getContext();
                            dialogMaps.setCanceledOnTouchOutside(false);

                            TextView txtErrorTitle = (TextView) dialogMaps.findViewById(R.id.title_dialog);
                            txtErrorTitle.setText(activity.getString(R.string.version_title));

                            TextView txtErrorMsg = (TextView) dialogMaps.findViewById(R.id.mensaje_dialog);
                            txtErrorMsg.setText(mensaje);

                            TextView dialogButtonBack = (TextView) dialogMaps.findViewById(R.id.button_dialog_reject);
                            dialogButtonBack.setText(rejectString);
                            // The reject button hands this handler to ClickDispatcher with code
                            // 18. The accept listener receives the dialog, the forced flag and the
                            // host activity.
                            dialogButtonBack.setOnClickListener(new ClickDispatcher(18, this));

                            TextView dialogButtonOK = (TextView) dialogMaps.findViewById(R.id.button_dialog_accept);
                            dialogButtonOK.setText(acceptString);
                            dialogButtonOK.setOnClickListener(new DialogDismissListener2(dialogMaps, actualizar, helperActivity));

                            dialogMaps.show();
                        }
                    }
                }catch (Exception e)
                {
                    // Any failure while comparing versions or building the dialog is printed and
                    // swallowed, so no dialog appears.
                    e.printStackTrace();
                }
            }
        }
    }


}
