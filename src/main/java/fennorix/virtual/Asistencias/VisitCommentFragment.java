/*
 * Screen for editing the comment of one visit and attaching photos or files to it. onCreateView
 * rebuilds a RespuestaComentaioVisitas from a JSON argument, fills the header from the activity's
 * currentVisita and prefills the input with the stored comment. saveComment compares the input
 * with that comment to insert, update or delete it. In local-only mode it writes straight into
 * User's visit list; otherwise it dispatches an ApiRequestTask whose reply comes back to
 * onResponse. uploadPhoto and uploadFile send a base64 payload with an AttachmentUploadCallback,
 * and showMessage logs an event for each step of the comment flow.
 */
package fennorix.virtual.Asistencias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.AlertDialogFragment;
import dialogs.DialogListener;
import listeners.ResponseListener;
import app.maps.bridge.RequestParams;
import app.scan.ScanTask;
import strings.StringDecryptor;
import app.network.ApiRequestTask;
import text.StringBuilders;
import app.login.RequestType;
import app.login.SessionManager;

import fennorix.virtual.R;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.GeneralResult;
import fennorix.virtual.Respuestas.RespuestaComentaioVisitas;
import fennorix.virtual.Respuestas.Visita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VisitCommentFragment extends Fragment implements ResponseListener, DialogListener, View.OnTouchListener {

    /**
     * Set from the host in onAttach; the cast throws ClassCastException when the host context does
     * not implement AttachmentsMarker.
     */
    public AttachmentsMarker listener;
    public View rootView;
    public Dialog dialog;
    /**
     * Assigned in onCreateView by casting getActivity(), so the header, requests and dialogs all
     * assume the host is an AsistenciasMedicasActivity.
     */
    public AsistenciasMedicasActivity activity;
    public Context context;

    public ImageView attachButton;
    /**
     * Parsed from the arguments. Its Comentario holds the stored comment and is overwritten by
     * saveComment before each request, so showMessage and onResponse read the new value.
     */
    public RespuestaComentaioVisitas visitaRespuesta;
    public static final int DEFAULT_LIMIT = 100;
    public Uri photoUri;
    public EditText comentarioInput;
    public TextView attachmentsLabel;
    public TextView saveButton;
    public AttachmentsAdapter adapter;

    static {
        StringDecryptor.decrypt(-2116172695956803227L);
        StringDecryptor.decrypt(-2116172781856149147L);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        listener = (AttachmentsMarker) context;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AsistenciasMedicasActivity) getActivity();
        // The arguments must hold the visit reply as JSON; with a missing value Gson returns null
        // and the ListaAdjuntos check below throws NullPointerException.
        String jsonVisitaRespuesta = getArguments().getString(StringDecryptor.decrypt(-2116168108931731099L));
        visitaRespuesta = new Gson().fromJson(jsonVisitaRespuesta, RespuestaComentaioVisitas.class);
        String MODE= StringDecryptor.decrypt(-2116168203421011611L);
        String VISITA=StringDecryptor.decrypt(-2116168289320357531L);
        String mode = getArguments().getString(StringDecryptor.decrypt(-2116168400989507227L));

        rootView = inflater.inflate(2131493069, container, false);

        attachmentsLabel = rootView.findViewById(R.id.label_existing_attachment);
        attachmentsLabel.setVisibility(View.VISIBLE);

        // The adapter is created only when at least one attachment exists; with a null or empty
        // list the RecyclerView gets no adapter, this field stays null and the label stays
        // visible.
        if (visitaRespuesta.ListaAdjuntos != null && visitaRespuesta.ListaAdjuntos.size() > 0) {
            adapter = new AttachmentsAdapter(this);
            RecyclerView rvAttachments = rootView.findViewById(R.id.rv_attachments);
            rvAttachments.setAdapter(adapter);
            rvAttachments.setLayoutManager(new LinearLayoutManager(rvAttachments.getContext(), LinearLayoutManager.HORIZONTAL, false));
            attachmentsLabel.setVisibility(View.GONE);
        }

        saveButton = rootView.findViewById(R.id.save_button);
        saveButton.setVisibility(View.GONE);
        // Both buttons share one listener class; the int argument, 0 for save and 1 for attach,
        // tells the two instances apart.
        saveButton.setOnClickListener(new AddAttachmentClickListener(this,0));
        attachButton = rootView.findViewById(R.id.attach_photo_button);
        attachButton.setOnClickListener(new AddAttachmentClickListener(this,1));

        comentarioInput = rootView.findViewById(R.id.input_comment);
        // Turning off horizontal scrolling and removing the line cap lets a long comment wrap onto
        // as many lines as it needs.
        comentarioInput.setHorizontallyScrolling(false);
        comentarioInput.setMaxLines(Integer.MAX_VALUE);
        // Every editor action only hides the keyboard; returning true consumes it, so no default
        // action such as moving focus runs.
        comentarioInput.setOnEditorActionListener((v, actionId, event) -> { AppUtils.hideKeyboard(context); return true; });



        // Registered on the view tree, so it is called on every global layout change of the
        // screen, including the keyboard opening or closing.
        comentarioInput.getViewTreeObserver().addOnGlobalLayoutListener(new CommentKeyboardListener(this));

        rootView.findViewById(R.id.root_view).setOnTouchListener(this);

        TextView textoEspecialidad = rootView.findViewById(R.id.header_especialidad);
        // The header is read from activity.currentVisita, so the activity must have set it before
        // this fragment is created.
        textoEspecialidad.setText(AppUtils.toCamelCase(activity.currentVisita.Proveedor));

        TextView textoMedico = rootView.findViewById(R.id.header_medico);
        textoMedico.setText(AppUtils.toCamelCase(activity.currentVisita.Especialidad));

        TextView referenciaFactura = rootView.findViewById(R.id.header_referencia);
        // The reference line is a fixed prefix followed by the visit's CodTalonFactura.
        referenciaFactura.setText(StringDecryptor.decrypt(-2116170196285836955L)+activity.currentVisita.CodTalonFactura);

        comentarioInput.setText(
                visitaRespuesta.Comentario
        );

        AppUtils.logEvent(activity, getString(2131820550));

        return rootView;
    }

    /**
     * Picks the action from the input and the stored comment. When a2_2.v returns true for the
     * input, it updates if Comentario is non-empty and inserts otherwise; when it returns false,
     * it deletes. In local-only mode a DismissDialogTask is posted one second later. Otherwise an
     * ApiRequestTask with this fragment as listener is dispatched, and onResponse finishes the
     * flow.
     */
    public static void saveComment(VisitCommentFragment fragment) {
        StringDecryptor.decrypt(-2116170222055640731L);
        new Gson().toJson(fragment.visitaRespuesta);

        if (a2_2.v(fragment.comentarioInput)) {
            if (AppUtils.isNotEmpty(fragment.visitaRespuesta.Comentario)) {
                // Ya había comentario: se actualiza
                fragment.visitaRespuesta.Comentario = fragment.comentarioInput.getText().toString();
                if (AppUtils2.isLocalOnly(fragment.activity)) {
                    try {
                        List<Visita> visitas = User.getInstance().listaasistencias;
                        for (int index = 0; index < visitas.size(); index++) {
                            // Visits match by CodTalonFactura text. Only the first match is
                            // updated and the whole list saved before the loop stops; with no
                            // match nothing is saved.
                            if (visitas.get(index).CodTalonFactura.contentEquals(fragment.visitaRespuesta.CodTalonFactura)) {
                                visitas.get(index).Comentario_obtenido = fragment.visitaRespuesta.Comentario;
                                AppUtils2.setListaAsistencias(visitas);
                                StringDecryptor.decrypt(-2116170402444267163L);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Each path posts DismissDialogTask with its own code after 1000 ms: 1 for a
                    // local update, 0 for a local insert, 2 for a local delete and 3 after a
                    // server reply.
                    new Handler().postDelayed(new DismissDialogTask(fragment, 1), 1000);
                } else {
                    SessionManager sessionManager = SessionManager.getInstance(fragment.activity);
                    // CodTalonFactura and Id must be decimal integer strings; Integer.valueOf
                    // throws NumberFormatException otherwise, for example for "12a".
                    Integer codTalonFactura = Integer.valueOf(fragment.visitaRespuesta.CodTalonFactura);
                    Integer id = Integer.valueOf(fragment.visitaRespuesta.Id);
                    String comentario = fragment.comentarioInput.getText().toString();
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put(StringDecryptor.decrypt(-2115743727508180635L), codTalonFactura);
                    params.put(StringDecryptor.decrypt(-2115743796227657371L), Boolean.TRUE);
                    params.put(StringDecryptor.decrypt(-2115743903601839771L), id);
                    params.put(StringDecryptor.decrypt(-2115743916486741659L), Boolean.TRUE);
                    params.put(StringDecryptor.decrypt(-2115743968026349211L), comentario);
                    sessionManager.dispatch(new ApiRequestTask(fragment.activity, params, RequestType.UPDATE_COMENTARIOS_VISITAS, fragment, 0));
                    // Logged as soon as the request is dispatched, before any reply; onResponse
                    // logs the outcome again.
                    fragment.showMessage(1, null);
                }
            } else {
                // No había comentario: se inserta
                fragment.visitaRespuesta.Comentario = fragment.comentarioInput.getText().toString();
                if (AppUtils2.isLocalOnly(fragment.activity)) {
                    try {
                        List<Visita> visitas = User.getInstance().listaasistencias;
                        for (int index = 0; index < visitas.size(); index++) {
                            if (visitas.get(index).CodTalonFactura.contentEquals(fragment.visitaRespuesta.CodTalonFactura)) {
                                visitas.get(index).Comentario_obtenido = fragment.visitaRespuesta.Comentario;
                                AppUtils2.setListaAsistencias(visitas);
                                StringDecryptor.decrypt(-2116170303660019355L);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler().postDelayed(new DismissDialogTask(fragment, 0), 1000);
                } else {
                    SessionManager sessionManager = SessionManager.getInstance(fragment.activity);
                    // The insert request carries the invoice code, a flag and the text, but no Id,
                    // unlike update and delete.
                    Integer codTalonFactura = Integer.valueOf(fragment.visitaRespuesta.CodTalonFactura);
                    String comentario = fragment.comentarioInput.getText().toString();
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put(StringDecryptor.decrypt(-2115743504169881243L), codTalonFactura);
                    params.put(StringDecryptor.decrypt(-2115743572889357979L), Boolean.TRUE);
                    params.put(StringDecryptor.decrypt(-2115743680263540379L), comentario);
                    sessionManager.dispatch(new ApiRequestTask(fragment.activity, params, RequestType.INSERTAR_COMENTARIOS_VISITAS, fragment, 0));
                    fragment.showMessage(1, null);
                }
            }
        } else {
            // Campo vacío: se borra el comentario
            fragment.comentarioInput.clearFocus();
            // Comentario is reset before branching, so after a successful server delete onResponse
            // copies this cleared value into the local list.
            fragment.visitaRespuesta.Comentario = StringDecryptor.decrypt(-2116170299365052059L);
            if (AppUtils2.isLocalOnly(fragment.activity)) {
                new Handler().postDelayed(new DismissDialogTask(fragment, 2), 1000);
            } else {
                SessionManager sessionManager = SessionManager.getInstance(fragment.activity);
                Integer codTalonFactura = Integer.valueOf(fragment.visitaRespuesta.CodTalonFactura);
                Integer id = Integer.valueOf(fragment.visitaRespuesta.Id);
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put(StringDecryptor.decrypt(-2115744015270989467L), codTalonFactura);
                params.put(StringDecryptor.decrypt(-2115744083990466203L), Boolean.TRUE);
                params.put(StringDecryptor.decrypt(-2115744191364648603L), id);
                params.put(StringDecryptor.decrypt(-2115744204249550491L), Boolean.TRUE);
                // Delete sends the invoice code and Id with their flags but no text.
                sessionManager.dispatch(new ApiRequestTask(fragment.activity, params, RequestType.DELETE_COMENTARIOS_VISITAS, fragment, 0));
                fragment.showMessage(1, null);
            }
        }
    }

    /**
     * Uploads a photo. It decodes the image at photoPath as ARGB_8888, rescales it with
     * AppUtils2.scaleBitmapTo1080, caches a copy under a new name and sends the bitmap's base64
     * text as a file for the visit's CodTalonFactura. The loading dialog and the file name go to
     * AttachmentUploadCallback with type 0, which receives the reply.
     */
    public final void uploadPhoto(String photoPath) {
        Dialog dialog = AppUtils2.showLoadingDialog(activity,getString(2131820604));

        String realPath = photoPath;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // photoPath must name a decodable image; BitmapFactory.decodeFile returns null when it
        // cannot decode it.
        Bitmap bitmap = BitmapFactory.decodeFile(realPath, options);
        StringDecryptor.decrypt(-2116172433963798171L);
        bitmap = AppUtils2.scaleBitmapTo1080(bitmap);

        // The name is the current time in milliseconds plus a fixed suffix, so 1234567 gives
        // "1234567" followed by that suffix, and uploads at least a millisecond apart get distinct
        // names.
        String fileName = Calendar.getInstance().getTimeInMillis()+StringDecryptor.decrypt(-2116172494093340315L);

        // Salvar el Bitmap comprimido como un archivo temporal
        AppUtils.saveBitmapToCache(activity, bitmap, fileName, StringDecryptor.decrypt(-2116172519863144091L));

        // The payload is encoded from the rescaled bitmap in memory, not read back from the cached
        // file.
        String photoBase64 = AppUtils.encodeBase64(bitmap);

        ApiRequestTask task = new ApiRequestTask(
                activity,
                RequestParams.forFile(
                        Integer.parseInt(visitaRespuesta.CodTalonFactura),
                        photoBase64,
                        fileName, AppUtils.DEFAULT_CODE),
                RequestType.INSERTA_FICHERO_MIS_VISITAS,
                new AttachmentUploadCallback(this,fileName,dialog,0),
                0
        );

        SessionManager.getInstance(activity).dispatch(task);
    }


    /**
     * Uploads a file that already sits in a fixed folder of the external cache. It reads the file,
     * base64-encodes it and sends it like uploadPhoto, but with callback type 1; the caller must
     * have placed fileName in that folder.
     */
    public final void uploadFile(String fileName) {
        Dialog dialog = AppUtils2.showLoadingDialog(activity,getString(2131820604));


        String realPath = new File(activity.getExternalCacheDir().getAbsolutePath()+StringDecryptor.decrypt(-2116165458936909467L), fileName).getPath();
        File filePDF = new File(realPath);
        // Default payload, replaced only when the whole read succeeds; after FileNotFoundException
        // or IOException the request goes out with this value.
        String file64 = StringDecryptor.decrypt(-2116172571402751643L);

        try (InputStream inputStream = new FileInputStream(filePDF.getAbsolutePath())) {

            byte[] buffer = new byte[10240];//specify the size to allow
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Base64OutputStream output64 = new Base64OutputStream(output, Base64.DEFAULT);

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output64.write(buffer, 0, bytesRead);
            }

            // close flushes the last partial 3-byte group with its padding, so it must run before
            // output is read; a 10-byte file, for example, ends with two pad characters.
            output64.close();
            file64 = output.toString();


        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringDecryptor.decrypt(-2116172635827261083L);


        ApiRequestTask task = new ApiRequestTask(
                activity,
                RequestParams.forFile(
                        Integer.parseInt(visitaRespuesta.CodTalonFactura),
                        file64,
                        fileName, AppUtils.DEFAULT_CODE),
                RequestType.INSERTA_FICHERO_MIS_VISITAS,
                new AttachmentUploadCallback(this,fileName,dialog,1),
                0
        );

        SessionManager.getInstance(activity).dispatch(task);
    }

    /**
     * Creates the cache photo folder if needed and builds a path from the cache dir,
     * CodTalonFactura and a formatted timestamp. It exposes the path through FileProvider and
     * starts the intent with request code 111 from the host activity, so the result reaches the
     * activity's onActivityResult rather than this fragment's.
     */
    public final void openCamera() {
        Intent photoIntent = new Intent(StringDecryptor.decrypt(-2116171897092886171L));
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(-2116172047416741531L));
        String tmp = sdf.format(cal.getTime());
        String photoFolderDir = context.getExternalCacheDir().getAbsolutePath()+StringDecryptor.decrypt(-2116172124726152859L);
        File photoFolder = new File(photoFolderDir);
        if(!photoFolder.exists()){
            photoFolder.mkdirs();
        }

        String imageFileName = StringBuilders.finish(-2116172339474517659L,
                new StringBuilder().append(context.getExternalCacheDir().getAbsolutePath())
                        .append(StringDecryptor.decrypt(-2116172214920466075L)).append(visitaRespuesta.CodTalonFactura)
                        .append(StringDecryptor.decrypt(-2116172305114779291L)).append(tmp));


        // The authority is the package name plus a fixed suffix; it must match a FileProvider
        // declared for the app, or getUriForFile throws IllegalArgumentException.
        photoUri = FileProvider.getUriForFile(
                activity,
                activity.getPackageName()+StringDecryptor.decrypt(-2116172360949354139L),
                new File(imageFileName));
        photoIntent.putExtra(StringDecryptor.decrypt(-2116172403899027099L), photoUri);
        getActivity().startActivityForResult(photoIntent, 111);
    }



    /**
     * Copies the attachments from the given reply into User's visit list and persists it. The
     * first visit whose CodTalonFactura matches gets its ListaAdjuntos_obtenida replaced, or
     * emptied when the reply has none. The parameter shadows the field, so it need not be this
     * fragment's reply.
     */
    public final void updateAttachments(RespuestaComentaioVisitas visitaRespuesta) {

        // Este código guarda los adjuntos en el listado local
        List<Visita> visitas = User.getInstance().listaasistencias;
        for (int index = 0; index < visitas.size(); index++) {
            if (visitas.get(index).CodTalonFactura.contentEquals(visitaRespuesta.CodTalonFactura)) {
                // En este caso se ha añadido anteriormente, borramos el array completo
                if (visitas.get(index).ListaAdjuntos_obtenida != null) {
                    visitas.get(index).ListaAdjuntos_obtenida.clear();
                }
                else {
                    // Si el array es nulo reconstruirlo
                    visitas.get(index).ListaAdjuntos_obtenida = new ArrayList<>();
                }
                if (visitaRespuesta.ListaAdjuntos != null && visitaRespuesta.ListaAdjuntos.size()>0) {
                    // Reconstruir array con datos actuales
                    visitas.get(index).ListaAdjuntos_obtenida.addAll(
                            visitaRespuesta.ListaAdjuntos
                    );
                }
                AppUtils2.setListaAsistencias(visitas);
                // Finalizar bucle
                break;
            }
        }
    }


    /**
     * Logs an event named by a string resource chosen by Caso and by whether Comentario is
     * non-empty at call time: 1 after dispatch, 2 on success, 3 on failure, with msg stored in the
     * map. Any other case logs a decrypted default. For example, case 2 with an empty Comentario
     * logs resource 2131820547. A non-null msg logs with the map.
     */
    public final void showMessage(int Caso ,String msg) {

        boolean CON_COMENTARIO_PREVIO =
                (AppUtils.isNotEmpty(visitaRespuesta.Comentario));

        Map<String,String> values = new HashMap<>();
        String sMensaje=StringDecryptor.decrypt(-2116170767516487323L);

        switch(Caso){

            case 1:
                sMensaje=activity.getString((CON_COMENTARIO_PREVIO?2131820553:2131820549));
                break;

            case 2:
                sMensaje=activity.getString((CON_COMENTARIO_PREVIO?2131820551:2131820547));
                break;

            case 3:
                sMensaje=activity.getString((CON_COMENTARIO_PREVIO?2131820552:2131820548));
                values.put(StringDecryptor.decrypt(-2116170771811454619L),msg);
                break;

        }

        if(msg!=null) {
            AppUtils.logEventWithParams(activity, sMensaje, values);
        }
        else {
            AppUtils.logEvent(activity, sMensaje);
        }
    }




    /**
     * Runs ScanTask with code 6 and the selected dialog 300 ms later through a Handler on the
     * current thread.
     */
    @Override
    public final void onItemSelected(AlertDialogFragment dialogFragment) {
        new Handler().postDelayed(new ScanTask(this,6,dialogFragment),300);
    }

    @Override
    public final void onItemDeselected(AlertDialogFragment dialogFragment) {}



    /**
     * Hides the keyboard and consumes the touch for any view except the comment input; for the
     * input it returns false, so the EditText still handles the touch itself.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()){
            default:
                AppUtils.hideKeyboard(context);
                break;

            case R.id.input_comment:
                return false;
        }

        return true;
    }






    /**
     * Finishes the three comment requests from saveComment and ignores other endpoints. A
     * GeneralResult with Result 0 logs success and copies Comentario into the matching visit of
     * User's list. A non-zero Result shows an info dialog and logs its Message. A null or other
     * reply shows a dialog chosen by network type. Each handled case posts DismissDialogTask code
     * 3 after one second.
     */
    @Override
    public final void onResponse(ApiRequestTask task) {
        switch (task.endPoint) {
            case UPDATE_COMENTARIOS_VISITAS:
            case INSERTAR_COMENTARIOS_VISITAS:
            case DELETE_COMENTARIOS_VISITAS:
                Object response = task.parseResponse();
                String STATUS=StringDecryptor.decrypt(-2116170501228514971L);

                if (response != null && response instanceof GeneralResult) {
                    GeneralResult generalResult = (GeneralResult) response;
                    if (generalResult.Result==0) {
                        String COMENTARIOS=StringDecryptor.decrypt(-2116170608602697371L);
                        showMessage(2,null);

                        // Guardar comentario en local
                        try {
                            List<Visita> visitas = User.getInstance().listaasistencias;
                            if (visitas != null) {
                                for (int index = 0; index < visitas.size(); index++) {
                                    if (visitas.get(index).CodTalonFactura.contentEquals(visitaRespuesta.CodTalonFactura)) {

                                        visitas.get(index).Comentario_obtenido = visitaRespuesta.Comentario;
                                        AppUtils2.setListaAsistencias(visitas);
                                        break;
                                    }
                                }
                            }
                        }
                        catch(Exception e) {e.printStackTrace();}
                    }
                    else {
                        AppUtils2.createInfoDialog(getString(2131820997),getString(2131821148),context);
                        showMessage(3,generalResult.Message);
                    }
                }
                else {
                    // Network type 0 selects one message and any other value a different one,
                    // while the logged text is the same resource in both cases.
                    if (AppUtils.getNetworkType(context)==0) {
                        AppUtils2.createInfoDialog(getString(2131821400),getString(2131821270),context);
                    }
                    else {
                        AppUtils2.createInfoDialog(getString(2131821400),getString(2131821269),context);
                    }
                    showMessage(3,getString(2131821269));
                }
                new Handler().postDelayed(new DismissDialogTask(this,3),1000);
                break;
        }
    }



}
