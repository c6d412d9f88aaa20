package callbacks;

import android.content.ContentValues;
import android.os.AsyncTask;

import app.faq.ui.FaqFragment;
import app.login.SessionManager;
import app.network.ApiRequestTask;
import database.DatabaseHelper;
import fennorix.virtual.CitasAsyncTask;
import fennorix.virtual.Respuestas.DatosEspecialidad;
import fennorix.virtual.Respuestas.RespuestaEspecialidades;

/**
 * Receives the specialities list that FaqFragment requests when no session is started: stores each
 * speciality's id and title in the speciality table (where HelpDetailFragment keeps their texts)
 * and loads the fragment's list again from it.
 */
public class ResponseCallback implements ResponseListener {

    public final FaqFragment fragment;
    public final SessionManager manager;

    public ResponseCallback(FaqFragment fragment, SessionManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        Object body = task.parseResponse();
        if (!(body instanceof RespuestaEspecialidades) || ((RespuestaEspecialidades) body).salida == null) return;
        for (DatosEspecialidad speciality : ((RespuestaEspecialidades) body).salida) {
            ContentValues values = new ContentValues();
            values.put("id_speciality", speciality.IdEspecialidad);
            values.put("title", speciality.Titulo);
            DatabaseHelper.saveSpeciality(values);
        }
        if (fragment.isAdded()) {
            new CitasAsyncTask(fragment.activity, fragment, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
