/*
 * Shows one notification passed in as a JSON intent extra: its date, its title and its
 * description, plus a read-toggle icon wired to a ClickDispatcher. When the description has text,
 * it is rendered from HTML and bare web URLs become links. When it is empty, a placeholder is
 * shown and a CARGA_NOTIFICACION request is sent through SessionManager, with a ResponseDispatcher
 * that receives the same description TextView.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.ImageView;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Utils.AppUtils;
import helpers.DialogHelper;
import strings.StringDecryptor;
import app.network.ApiRequestTask;
import app.login.SessionManager;
import app.login.RequestType;

import java.util.LinkedHashMap;

public class NotificacionDetalleActivity extends SessionTimeoutActivity {

    public NotificacionDetalleActivity activity;

    static {
        StringDecryptor.decrypt(-2116631570262707867L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificacion_detalle);

        activity = this;

        // The intent must carry the notification as JSON under a decrypted key; the later field
        // reads assume it parsed.
        Notificacion notificacion = (Notificacion) DialogHelper.fromJson(getIntent().getStringExtra(StringDecryptor.decrypt(-2116636294726733467L)), Notificacion.class);

        ImageView toggleLido = (ImageView) findViewById(2131296740);
        toggleLido.setOnClickListener(new ClickDispatcher(20, this));

        // The check icon is set only for mandatory notifications whose leida value, upper-cased,
        // equals a decrypted string. leida must not be null when indObligatorio is true.
        if (notificacion.indObligatorio
                && notificacion.leida.toUpperCase().contentEquals(StringDecryptor.decrypt(-2116631037686763163L))) {
            toggleLido.setImageResource(R.drawable.ic_check);
        }

        TextView fecha = findViewById(R.id.textview_fecha);
        fecha.setText(notificacion.getFecha());

        TextView titulo = findViewById(2131297935);
        titulo.setText(notificacion.titulo);

        TextView descripcion = findViewById(R.id.textview_descripcion);
        String html = notificacion.descripcionApp;
        if (!AppUtils.isNotEmpty(html)) {
            StringDecryptor.decrypt(-2116631046276697755L);
            StringDecryptor.decrypt(-2116631145060945563L);
            descripcion.setText(StringDecryptor.decrypt(-2116631308269702811L));
            DatosUsuario usuario = User.getInstance().usuario;
            SessionManager requestManager = SessionManager.getInstance(activity);
            // LinkedHashMap keeps the four parameters in insertion order: user id, a true flag,
            // notification id, another true flag.
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put(StringDecryptor.decrypt(-2115736486193319579L), usuario.IdUsuario);
            params.put(StringDecryptor.decrypt(-2115736529142992539L), Boolean.TRUE);
            params.put(StringDecryptor.decrypt(-2115736610747371163L), notificacion.id);
            params.put(StringDecryptor.decrypt(-2115736675171880603L), Boolean.TRUE);
            requestManager.dispatch(new ApiRequestTask(
                    activity,
                    params,
                    RequestType.CARGA_NOTIFICACION,
                    new ResponseDispatcher(this, 2, descripcion)));
        } else {
            StringDecryptor.decrypt(-2116631312564670107L);
            StringDecryptor.decrypt(-2116631411348917915L);

            Spanned renderizado = Html.fromHtml(html);
            // Linkify runs on a plain-text copy with the same characters, so offsets line up and
            // the spans from Html.fromHtml are left alone.
            SpannableString enlaces = new SpannableString(renderizado.toString());
            Linkify.addLinks(enlaces, Linkify.WEB_URLS);
            SpannableString texto = new SpannableString(renderizado);
            for (URLSpan span : enlaces.getSpans(0, enlaces.length(), URLSpan.class)) {
                int inicio = enlaces.getSpanStart(span);
                int fin = enlaces.getSpanEnd(span);
                // A detected URL is copied onto the rendered text only where no link span already
                // covers that range, so links in the HTML win over detected ones.
                if (texto.getSpans(inicio, fin, URLSpan.class).length == 0) {
                    texto.setSpan(span, inicio, fin, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            descripcion.setText(texto);
            // StringResultCallback is installed as the movement method, which handles touches on
            // the link spans.
            descripcion.setMovementMethod(new StringResultCallback(this));
        }
    }
}
