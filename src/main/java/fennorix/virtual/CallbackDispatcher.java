/*
 * Routes several unrelated callbacks through one object that holds an integer callbackId and an
 * untyped target. As a map info-window adapter, it builds the popup for an appointment-detail
 * marker. As an image-loading listener, it shows or hides a thumbnail. As a network response
 * listener, it switches on callbackId to decide which screen the response belongs to, and casts
 * target to that screen's type. The creator must pair each id with a target of the matching
 * runtime type, or the cast throws ClassCastException. Ids 5, 2, 4 and 3 have their own branches,
 * and every other id is handled as a card-list response.
 */
package fennorix.virtual;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.BuscarMedico.BackgroundTask;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.Consulta;
import fennorix.virtual.Respuestas.DatosExtraTarjeta;
import fennorix.virtual.Respuestas.NombreCompleto;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaComentaioVisitas;
import fennorix.virtual.Respuestas.RespuestaConsultaVolanteEspecialidad;
import fennorix.virtual.Respuestas.RespuestaConsultas;
import fennorix.virtual.Respuestas.RespuestaDescargaDoc;
import fennorix.virtual.Respuestas.RespuestaObtenerTarjetasSolicitudes;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Respuestas.Visita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import callbacks.ResponseListener;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import app.network.ApiRequestTask;
import strings.StringDecryptor;
import app.fonts.util.CompatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance may be handed to the map, the image loader or the network layer; only onResponse
 * reads callbackId, while the other callbacks rely on the target's type alone.
 */
public final class CallbackDispatcher implements ImageLoadingListener, com.androidmapsextensions.GoogleMap.InfoWindowAdapter, ResponseListener {

    /**
     * Picks the onResponse branch: 5 expects a SpecialtyFragment, 2 a
     * ConsultaDetalleDrVirtualActivity, 4 a DocumentosFragment, 3 a VisitaDetailFragment, and any
     * other value a TarjetasActivity.
     */
    public final int callbackId;

    /**
     * Each callback casts this to the type it expects, so a mismatched target fails at the first
     * cast rather than at construction.
     */
    public final Object target;

    public CallbackDispatcher(final int callbackId, final Object target) {

        this.callbackId = callbackId;
        this.target = target;
    }


    // No own frame: the map draws its default window around getInfoContents.
    @Override
    public View getInfoWindow(com.androidmapsextensions.Marker marker) {
        return null;
    }

    /**
     * Builds the popup body for a non-cluster marker and returns null for cluster markers. Any
     * exception inside the try block, such as a short title, a non-numeric type or missing address
     * data, swaps in a second layout instead.
     */
    @Override
    public View getInfoContents(com.androidmapsextensions.Marker marker) {

        final int index = CitaDetalleActivity.DEFAULT_ZERO;

        StringDecryptor.decrypt(-2116281556197887643L);
        final int logLevel = AppUtils.LOG_LEVEL;
        // Only this path uses a BackgroundTask target, whose owner must be a CitaDetalleActivity;
        // the inflater, the address data and the extra TextView all come from that activity.
        final BackgroundTask task = (BackgroundTask) target;
        final CitaDetalleActivity citaDetalle = (CitaDetalleActivity) task.owner;
        LayoutInflater inflater = (LayoutInflater) citaDetalle.getSystemService(StringDecryptor.decrypt(-2116281594852593307L));
        View infoWindow = null;
        try {
            if (!marker.isCluster()) {
                // The layout is inflated without a parent because the map measures and draws the
                // returned view itself.
                infoWindow = inflater.inflate(2131492906, null);

                TextView title = (TextView) infoWindow.findViewById(2131297658);

                TextView snippet = (TextView) infoWindow.findViewById(2131297636);

                String fullAddress = StringDecryptor.decrypt(-2116281672162004635L);

                // The marker title carries packed fields separated by a delimiter: element 2
                // becomes the heading and element 1 the icon type. A title with fewer than three
                // parts throws ArrayIndexOutOfBoundsException, which the catch turns into the
                // fallback layout.
                String[] markerTitle = marker.getTitle().split(StringDecryptor.decrypt(-2116281663572070043L));

                title.setText(markerTitle[2]);


                // The address comes from provider when it is set, otherwise from providerDetail.
                // Each part is appended only when it is non-empty and its lower-cased form differs
                // from a placeholder value. If providerDetail is also null, the resulting
                // NullPointerException is caught and the fallback layout is returned.
                if (citaDetalle.provider != null) {

                    StringDecryptor.decrypt(-2116281676456971931L);
                    // AddressType is appended with no separator in front, while every later part
                    // gets its own prefix string; only the provider branch includes the type,
                    // postal code and city.
                    if (AppUtils.isNotEmpty(citaDetalle.provider.AddressType) && !citaDetalle.provider.AddressType.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116281758061350555L)))
                        fullAddress += citaDetalle.provider.AddressType;
                    if (AppUtils.isNotEmpty(citaDetalle.provider.AddressName) && !citaDetalle.provider.AddressName.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116281779536187035L)))
                        fullAddress += StringDecryptor.decrypt(-2116281801011023515L) + citaDetalle.provider.AddressName;
                    if (AppUtils.isNotEmpty(citaDetalle.provider.Number) && !citaDetalle.provider.Number.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116281809600958107L)))
                        fullAddress += StringDecryptor.decrypt(-2116281831075794587L) + citaDetalle.provider.Number;
                    if (AppUtils.isNotEmpty(citaDetalle.provider.Floor) && !citaDetalle.provider.Floor.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116281843960696475L)))
                        fullAddress += StringDecryptor.decrypt(-2116281865435532955L) + citaDetalle.provider.Floor;
                    if (AppUtils.isNotEmpty(citaDetalle.provider.PostalCode) && !citaDetalle.provider.PostalCode.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116281878320434843L)))
                        fullAddress += StringDecryptor.decrypt(-2116281899795271323L) + citaDetalle.provider.PostalCode;
                    if (AppUtils.isNotEmpty(citaDetalle.provider.City) && !citaDetalle.provider.City.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116281912680173211L)))
                        fullAddress += StringDecryptor.decrypt(-2116281934155009691L) + citaDetalle.provider.City;

                } else {
                    if (AppUtils.isNotEmpty(citaDetalle.providerDetail.AddressName) && !citaDetalle.providerDetail.AddressName.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116281947039911579L)))
                        fullAddress += StringDecryptor.decrypt(-2116281968514748059L) + citaDetalle.providerDetail.AddressName;
                    if (AppUtils.isNotEmpty(citaDetalle.providerDetail.Number) && !citaDetalle.providerDetail.Number.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116281977104682651L)))
                        fullAddress += StringDecryptor.decrypt(-2116281998579519131L) + citaDetalle.providerDetail.Number;
                    if (AppUtils.isNotEmpty(citaDetalle.providerDetail.Floor) && !citaDetalle.providerDetail.Floor.toLowerCase().contentEquals(StringDecryptor.decrypt(-2116282011464421019L)))
                        fullAddress += StringDecryptor.decrypt(-2116282032939257499L) + citaDetalle.providerDetail.Floor;
                    StringDecryptor.decrypt(-2116282045824159387L);
                    fullAddress = AppUtils.toCamelCase(fullAddress);
                }
                // The same cleaned address goes both into the popup and into a TextView on the
                // activity's own layout, so showing the popup also updates the detail screen.
                snippet.setText(AppUtils.toCamelCase(fullAddress.replaceAll(StringDecryptor.decrypt(-2116282140313439899L), StringDecryptor.decrypt(-2116282157493309083L))));

                TextView snippet2 = (TextView) citaDetalle.findViewById(2131297741);
                snippet2.setText(AppUtils.toCamelCase(fullAddress.replaceAll(StringDecryptor.decrypt(-2116282161788276379L), StringDecryptor.decrypt(-2116282178968145563L))));


                // A non-numeric type throws NumberFormatException and falls back. Codes 1 to 4, 8
                // and 9 each set their own icon, and any other code keeps whatever image the
                // layout defines.
                int type = Integer.parseInt(markerTitle[1]);

                ImageView icon = (ImageView) infoWindow.findViewById(2131297218);
                switch (type) {
                    case 1:
                        icon.setImageResource(2131231184);
                        break;
                    case 2:
                        icon.setImageResource(2131231186);
                        break;
                    case 3:
                        icon.setImageResource(2131231182);
                        break;
                    case 4:
                        icon.setImageResource(2131231177);
                        break;
                    case 8:
                        icon.setImageResource(2131231183);
                        break;
                    case 9:
                        icon.setImageResource(2131231185);
                        break;
                }

                // The distance row is filled only when the activity has a reference position.
                // Marker coordinates go first and the selected position second, and one substring
                // of the formatted text is replaced before display.
                if (citaDetalle.selectedLatLng != null) {
                    TextView distance = (TextView) infoWindow.findViewById(2131297744);
                    final String finalDistance = AppUtils2.formatDistance(marker.getPosition().latitude, marker.getPosition().longitude, citaDetalle.selectedLatLng.latitude, citaDetalle.selectedLatLng.longitude)
                            .replaceAll(StringDecryptor.decrypt(-2116282183263112859L), StringDecryptor.decrypt(-2116282213327883931L));
                    StringDecryptor.decrypt(-2116282221917818523L);
                    distance.setText(finalDistance);
                }

            }

        } catch (Exception e) {
            // The fallback layout is returned as is, with no title, address or icon filled in.
            e.printStackTrace();
            infoWindow = inflater.inflate(2131492907, null);
        }

        // Stays null for cluster markers because nothing was inflated for them.
        return infoWindow;


    }

    /**
     * This and the other image callbacks need target to be a DeferredAction whose own target is a
     * ThumbnailViewHolder. A null bitmap on completion leaves the view's visibility as it was.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

        if (bitmap != null) {

            final DeferredAction task = (DeferredAction) target;
            final ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) task.target;

            viewHolder.imageView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Failure hides the image with GONE, so it takes no layout space instead of leaving a blank
     * area.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        final DeferredAction task = (DeferredAction) target;
        final ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) task.target;

        viewHolder.imageView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    /**
     * Cancellation is treated like failure and collapses the image view.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {

        final DeferredAction task = (DeferredAction) target;
        final ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) task.target;

        viewHolder.imageView.setVisibility(View.GONE);
    }

    /**
     * Every named case returns at its end, so no branch falls through into the next; the default
     * branch simply ends the method.
     */
    @Override
    public void onResponse(final ApiRequestTask request) {

        switch (callbackId) {

            case 5:
                final SpecialtyFragment specialFragment = (SpecialtyFragment) target;
                // The progress dialog is dismissed before parsing, so it closes whatever the
                // outcome, including an unexpected response type.
                if (specialFragment.activity.progressDialog != null) {
                    specialFragment.activity.progressDialog.dismiss();
                }
                final Object respuestaConsultas = request.parseResponse();
                if (respuestaConsultas != null && respuestaConsultas instanceof RespuestaConsultaVolanteEspecialidad) {
                    final RespuestaConsultaVolanteEspecialidad respuesta = (RespuestaConsultaVolanteEspecialidad) respuestaConsultas;
                    // A Result of 0 is the success path. Any other value is shown to the user and
                    // also logged as an analytics event.
                    if (respuesta.Result == 0) {

                        final HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put(StringDecryptor.decrypt(-2115572878004113051L),
                                specialFragment.activity.especialidad);
                        // The analytics event always carries the especialidad, plus one extra
                        // parameter whose value depends on specialMode.
                        if (specialFragment.activity.specialMode) {

                            hashMap.put(StringDecryptor.decrypt(-2115572912363851419L), StringDecryptor.decrypt(-2115572942428622491L));
                        } else {

                            hashMap.put(StringDecryptor.decrypt(-2115572951018557083L), StringDecryptor.decrypt(-2115572981083328155L));
                        }
                        AppUtils.logEventWithParams(specialFragment.activity, StringDecryptor.decrypt(-2115572989673262747L), hashMap);
                        // The list is stored on the activity and handed to a new ViewTypeAdapter
                        // as the same object, so the adapter and the activity share it.
                        specialFragment.activity.prestacionesList = respuesta.ListadoPrestaciones;
                        StringDecryptor.decrypt(-2115573148587052699L);
                        specialFragment.activity.prestacionesList.size();
                        specialFragment.adapter = new ViewTypeAdapter(specialFragment, specialFragment.activity.prestacionesList);
                        final ListView listView = (ListView) specialFragment.rootView.findViewById(2131296618);
                        listView.setAdapter(specialFragment.adapter);
                    } else {
                        String msgEventLog = StringDecryptor.decrypt(-2115573277436071579L);
                        // A non-empty server message is preferred; otherwise the localized list
                        // error is used, and the same text goes into both the alert and the logged
                        // event.
                        if (AppUtils.isNotEmpty(respuesta.Message)) {
                            msgEventLog = respuesta.Message;
                        } else {
                            msgEventLog = specialFragment.getString(R.string.error_lista_asistencias);
                        }



                        AppUtils.showAlert(specialFragment.activity, specialFragment.getString(2131820649), msgEventLog);

                        final HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put(StringDecryptor.decrypt(-2115573281731038875L),
                                specialFragment.activity.especialidad);
                        hashMap.put(StringDecryptor.decrypt(-2115573316090777243L), msgEventLog);
                        AppUtils.logEventWithParams(specialFragment.activity, StringDecryptor.decrypt(-2115573341860581019L), hashMap);
                    }
                } else {

                    // A null or wrongly typed response shows no alert. It only records an
                    // analytics event with the default error message.
                    final HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put(StringDecryptor.decrypt(-2115573509364305563L),
                            specialFragment.activity.especialidad);
                    String msgEventLog;
                    msgEventLog = specialFragment.getString(R.string.error_lista_asistencias);
                    hashMap.put(StringDecryptor.decrypt(-2115573543724043931L), msgEventLog);
                    AppUtils.logEventWithParams(specialFragment.activity, StringDecryptor.decrypt(-2115573569493847707L), hashMap);
                }

                return;
            case 2:

                final RespuestaConsultas preguntasConsultas = (RespuestaConsultas) request.parseResponse();
                // A null response or a non-zero Result leaves the answer views hidden exactly as
                // they were.
                if (preguntasConsultas != null && preguntasConsultas.Result == 0) {
                    final ConsultaDetalleDrVirtualActivity activ = (ConsultaDetalleDrVirtualActivity) target;
                    final List<Consulta> pregunta = preguntasConsultas.ListaPreguntas;
                    // The question shown on screen is matched by both its text and its date. The
                    // first match fills and reveals the answer area, and returns, so later
                    // duplicates are ignored.
                    for (int i = 0; i < pregunta.size(); i++) {

                        final String texto = pregunta.get(i).TEXTO_PREGUNTA;
                        if (texto.contentEquals(activ.consulta.TEXTO_PREGUNTA)
                                && pregunta.get(i).FECHA_PREGUNTA.contentEquals(activ.consulta.FECHA_PREGUNTA)) {

                            activ.answerLayout.setVisibility(View.VISIBLE);
                            activ.answerIcon.setVisibility(View.VISIBLE);
                            // The answer date is converted from one pattern to another before
                            // display.
                            final String fecha = AppUtils2.reformatDate(pregunta.get(i).FECHA_RESPUESTA, StringDecryptor.decrypt(-2116441337571233435L), StringDecryptor.decrypt(-2116441384815873691L));
                            activ.answerDate.setText(fecha);
                            activ.answerText.setText(pregunta.get(i).TEXTO_RESPUESTA);
                            return;
                        }
                    }
                }
                return;

            case 4:
                final DocumentosFragment documentos = (DocumentosFragment) target;
                RespuestaDescargaDoc respuestaDescargaDoc;
                try {
                    // Here the response is expected to be a raw JSON string, which Gson turns into
                    // a RespuestaDescargaDoc carrying the document as Base64 text.
                    final String jsonString = (String) request.parseResponse();
                    StringDecryptor.decrypt(-2116668829104000667L);
                    final int utilsLogLevel = AppUtils.LOG_LEVEL;

                    final Gson gson = new Gson();
                    respuestaDescargaDoc = gson.fromJson(jsonString, RespuestaDescargaDoc.class);

                    if (request.parseResponse() == null) {
                        StringDecryptor.decrypt(-2116668927888248475L);
                    } else {

                        StringDecryptor.decrypt(-2116669005197659803L);
                    }

                    final Handler handler = new Handler();

                    // Posts DeferredActionRunnable 6 with this dispatcher to run about one second
                    // later on the calling thread's Looper. It is scheduled before the file is
                    // written, so it runs whether or not the write succeeds.
                    handler.postDelayed(new DeferredActionRunnable(6, this), 1000L);

                    // If external storage is unavailable, getExternalCacheDir returns null; the
                    // resulting NullPointerException reaches the outer catch, which shows the
                    // error dialog.
                    final String filePath = documentos.activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116669095391973019L);
                    final File filePathDoc = new File(filePath);
                    // The result of mkdirs is not checked. If the folder still does not exist,
                    // opening the stream fails and the inner catch shows the error dialog.
                    if (!filePathDoc.exists()) {
                        filePathDoc.mkdirs();
                    }

                    // The file name joins the policy filter, the cached document list with one
                    // substring replaced, and the policy name, with separators between them; an
                    // extension is added below.
                    final String filename = (documentos.policyFilter
                            + StringDecryptor.decrypt(-2116669146931580571L)
                            + documentos.documentListCache.replace(StringDecryptor.decrypt(-2116669155521515163L), StringDecryptor.decrypt(-2116669164111449755L))
                            + StringDecryptor.decrypt(-2116669172701384347L) + documentos.policyName);

                    final File file = new File(filePathDoc, filename + StringDecryptor.decrypt(-2116669181291318939L));
                    // The old file must be deleted because the stream below opens in append mode;
                    // without the delete, a second download of the same document would be appended
                    // after the previous bytes.
                    if (file.exists()) {
                        file.delete();
                    }

                    // A missing or malformed Base64 string throws here, before any file is
                    // created, and ends in the outer catch.
                    final byte[] decodedBytes = Base64.decode(respuestaDescargaDoc.Documento, Base64.NO_WRAP);
                    FileOutputStream outStream = null;
                    try {
                        outStream = new FileOutputStream(file, true);

                        outStream.write(decodedBytes);

                        outStream.flush();
                        outStream.close();

                        // The authority is the package name plus a fixed suffix. It must match a
                        // FileProvider declared in the manifest, or getUriForFile throws
                        // IllegalArgumentException and the inner catch shows the dialog.
                        final Uri pdfUri = FileProvider.getUriForFile(documentos.activity, documentos.activity.getPackageName() + StringDecryptor.decrypt(-2116669202766155419L), file);
                        Intent actionView;

                        actionView = new Intent(StringDecryptor.decrypt(-2116671603652873883L));
                        actionView.setDataAndType(pdfUri, StringDecryptor.decrypt(-2116671719616990875L));
                        actionView.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The read grant lets the receiving viewer open the content URI without
                        // any storage permission of its own.
                        actionView.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        try {
                            // If no installed app can handle the intent, the exception is only
                            // printed, with no dialog shown.
                            documentos.startActivity(actionView);
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    } catch (final Exception e) {

                        e.printStackTrace();
                        final ConsultarDocumentosActivity activit = documentos.activity;
                        AppUtils2.createInfoDialog(StringDecryptor.decrypt(-2116669245715828379L), documentos.getString(R.string.error_message), activit);
                    } finally {
                        // The stream is closed quietly here as well, so it is released even when
                        // the write or the flush throws.
                        CompatUtils.closeQuietly(outStream);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    final ConsultarDocumentosActivity activit = documentos.activity;
                    AppUtils2.createInfoDialog(StringDecryptor.decrypt(-2116669271485632155L), documentos.getString(R.string.error_message), activit);
                }

                return;
            // This branch copies the comment and attachments from the response onto the Visita at
            // visitIndex in the activity's shared assistances list, then renders the counts.
            case 3:
                final VisitaDetailFragment visitaDetailFragment = (VisitaDetailFragment) target;
                int numeroArchivos;
                try {
                    final Object respuestaArchivos = request.parseResponse();

                    if (respuestaArchivos != null && respuestaArchivos instanceof RespuestaComentaioVisitas) {

                        final RespuestaComentaioVisitas respuestaComentaioVisitas = (RespuestaComentaioVisitas) respuestaArchivos;

                        ((Visita) visitaDetailFragment.homeActivity.assistances.get(visitaDetailFragment.visitIndex)).Comentario_obtenido = respuestaComentaioVisitas.Comentario;
                        // The attachment list is replaced only when the response has at least one
                        // entry; an empty or missing list keeps whatever the Visita already held.
                        if (respuestaComentaioVisitas.ListaAdjuntos != null && respuestaComentaioVisitas.ListaAdjuntos.size() > 0) {
                            ((Visita) visitaDetailFragment.homeActivity.assistances.get(visitaDetailFragment.visitIndex)).ListaAdjuntos_obtenida = new ArrayList<>();
                            ((Visita) visitaDetailFragment.homeActivity.assistances.get(visitaDetailFragment.visitIndex)).ListaAdjuntos_obtenida.addAll(respuestaComentaioVisitas.ListaAdjuntos);
                        }
                        // The comment count is only ever 0 or 1, depending on whether the stored
                        // comment is non-empty.
                        final int numeroComentarios = AppUtils.isNotEmpty(((Visita) visitaDetailFragment.homeActivity.assistances.get(visitaDetailFragment.visitIndex)).Comentario_obtenido) ? 1 : 0;

                        if (((Visita) visitaDetailFragment.homeActivity.assistances.get(visitaDetailFragment.visitIndex)).ListaAdjuntos_obtenida != null)
                            numeroArchivos = ((Visita) visitaDetailFragment.homeActivity.assistances.get(visitaDetailFragment.visitIndex)).ListaAdjuntos_obtenida.size();
                        else numeroArchivos = 0;
                        // With no attachments from the response or the stored list, the count
                        // falls back to countAttachments for the visit's CodTalonFactura.
                        if (numeroArchivos == 0) {
                            final int cntr = AppUtils2.countAttachments(visitaDetailFragment.homeActivity, ((Visita) visitaDetailFragment.homeActivity.assistances.get(visitaDetailFragment.visitIndex)).CodTalonFactura);
                            numeroArchivos = cntr;
                        }
                        // Exactly 1 gets the singular label; 0, 2 or any other count gets the
                        // plural one, so 0 reads like "0 attachments".
                        if (numeroArchivos == 1) {

                            visitaDetailFragment.attachmentsText.setText(numeroArchivos + StringDecryptor.decrypt(-2116662846214557339L) + visitaDetailFragment.getString(R.string.attachment).toLowerCase());
                        } else {
                            visitaDetailFragment.attachmentsText.setText(numeroArchivos + StringDecryptor.decrypt(-2116662854804491931L) + visitaDetailFragment.getString(R.string.attachments).toLowerCase());
                        }
                        if (numeroComentarios == 1) {

                            visitaDetailFragment.commentsText.setText(numeroComentarios + StringDecryptor.decrypt(-2116662863394426523L) + visitaDetailFragment.getString(R.string.comentario).toLowerCase());
                        } else {
                            visitaDetailFragment.commentsText.setText(numeroComentarios + StringDecryptor.decrypt(-2116662871984361115L) + visitaDetailFragment.getString(R.string.comentarios).toLowerCase());
                        }

                        // The updated list is saved before the content is revealed, so the counts
                        // shown match the stored data.
                        AppUtils2.updateVisitas(visitaDetailFragment.homeActivity.assistances);
                        visitaDetailFragment.contentLayout.setVisibility(View.VISIBLE);
                        visitaDetailFragment.emptyLayout.setVisibility(View.GONE);
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs when the response is missing, of another type, or an exception occurs.
                visitaDetailFragment.contentLayout.setVisibility(View.GONE);
                visitaDetailFragment.emptyLayout.setVisibility(View.VISIBLE);

                return;
            default:
                // In the default branch, a response that parses without throwing always increments
                // loadedCount, even when it is empty or fails; an exception skips the increment.
                final TarjetasActivity tarjetasActivity = (TarjetasActivity) target;

                try {
                    final Object respuesta = request.parseResponse();

                    if (respuesta != null && respuesta instanceof RespuestaObtenerTarjetasSolicitudes) {
                        final RespuestaObtenerTarjetasSolicitudes infoTarjetaSolicitud = (RespuestaObtenerTarjetasSolicitudes) respuesta;

                        // A missing ListaTarjetas throws NullPointerException here, which is
                        // caught, so loadedCount is not incremented in that case.
                        if (infoTarjetaSolicitud.Result == 0 && infoTarjetaSolicitud.ListaTarjetas.size() > 0) {

                            for (int i = 0; i < infoTarjetaSolicitud.ListaTarjetas.size(); i++) {

                                // Null entries and cards already present, as judged by contains
                                // and therefore equals, are skipped, so a repeated response adds
                                // no duplicates.
                                if (infoTarjetaSolicitud.ListaTarjetas.get(i) != null && !tarjetasActivity.tarjetas.contains(infoTarjetaSolicitud.ListaTarjetas.get(i))) {
                                    // The policy is looked up by policy number and order number. A
                                    // match copies the holder's name, identity document and
                                    // product data onto the card; with no match the card is still
                                    // added, but without them.
                                    PolizaVisibilidad poliza = AppUtils.findPoliza(infoTarjetaSolicitud.ListaTarjetas.get(i).NRO_POLIZA, infoTarjetaSolicitud.ListaTarjetas.get(i).NRO_ORDEN);
                                    if (poliza != null) {

                                        StringDecryptor.decrypt(-2115619486989209243L);
                                        infoTarjetaSolicitud.ListaTarjetas.get(i).poliza = poliza.poliza;

                                        final DatosExtraTarjeta datosExtraTarjeta = new DatosExtraTarjeta();
                                        datosExtraTarjeta.NombreCompleto = new NombreCompleto(poliza.poliza.NOMBRE, poliza.poliza.APELLIDO1, poliza.poliza.APELLIDO2);
                                        datosExtraTarjeta.NIF = poliza.poliza.NIF;
                                        datosExtraTarjeta.TipoDocumento = poliza.poliza.TIPO_DOCUMENTO;
                                        datosExtraTarjeta.producto = poliza.nomproducto;
                                        datosExtraTarjeta.codproducto = poliza.codproducto;
                                        datosExtraTarjeta.tipoproducto = poliza.tipoproducto;
                                        datosExtraTarjeta.NIF_digitalizado = poliza.poliza.IND_NIF_DIGITALI;
                                        infoTarjetaSolicitud.ListaTarjetas.get(i).datosExtraTarjeta = datosExtraTarjeta;

                                    } else {

                                        StringDecryptor.decrypt(-2115619607248293531L);
                                    }
                                    tarjetasActivity.tarjetas.add((Tarjeta) infoTarjetaSolicitud.ListaTarjetas.get(i));
                                    if (tarjetasActivity.tarjetas != null && tarjetasActivity.tarjetas.size() > 0) {
                                        // The singleton receives the same list object as the
                                        // activity, so later additions on either side are visible
                                        // to both.
                                        User.getInstance().listatarjetastemp = tarjetasActivity.tarjetas;
                                    }
                                }
                            }
                        }
                    }

                    tarjetasActivity.loadedCount++;

                } catch (Exception e) {

                    e.printStackTrace();
                }

        }
    }
}
