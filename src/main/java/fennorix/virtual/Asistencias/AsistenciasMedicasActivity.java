/*
 * Shows a user's medical assistance visits and the comments and attachments of one visit. onCreate
 * chooses between two modes. When the intent carries a Visita as JSON, it requests that visit's
 * comments, and onResponse pushes a VisitCommentFragment built from the answer. Otherwise it
 * builds index-aligned lists of distinct policies and insured names from User and shows a
 * VisitTabsFragment. onActivityResult handles request codes 111, 222 and 444: each writes a copy
 * of the picked image or file into an external cache folder and hands it to the
 * VisitCommentFragment found by id. onBackPressed and updateTitle keep the title in step with the
 * back-stack entry revealed by each pop.
 */
package fennorix.virtual.Asistencias;

import strings.StringDecryptor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.login.RequestType;
import app.login.SessionManager;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.Adjunto;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaComentaioVisitas;
import fennorix.virtual.Respuestas.Visita;
import fennorix.virtual.SessionTimeoutActivity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import callbacks.ResponseListener;
import compat.ExifHelper;
import app.maps.bridge.RequestParams;
import app.network.ApiRequestTask;
import tasks.IndexedTask;
import text.BuilderUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AsistenciasMedicasActivity extends SessionTimeoutActivity
        implements AttachmentsMarker, ResponseListener {

    /**
     * Set to this same instance in onCreate and used as the context for helpers and requests.
     */
    public AsistenciasMedicasActivity activity;

    public TextView titleView;
    public VisitTabsFragment listFragment;

    public List asistencias = new ArrayList<>();
    public List polizas = new ArrayList<>();
    /**
     * Holds one policy key per distinct policy. nombresAsegurados holds the matching insured names
     * at the same indexes. Both lists are built in onCreate only in list mode.
     */
    public ArrayList polizasUnicas;
    public ArrayList nombresAsegurados;

    /**
     * The visit whose comments are requested and shown. In this file, onCreate sets it only in
     * intent mode. onResponse and title code 1 read it, so it must be set before they run.
     */
    public Visita currentVisita;
    /**
     * The visit parsed from the intent. When it is non-null, back presses finish the activity and
     * the comment fragment is added without animation.
     */
    public Visita intentVisita;

    static {
        StringDecryptor.decrypt(-2116165888433639067L);
        StringDecryptor.decrypt(-2116165965743050395L);
        StringDecryptor.decrypt(-2116166064527298203L);
    }

    public AsistenciasMedicasActivity() {
        new ArrayList<>();
    }

    public void goBack(View view) {
        this.onBackPressed();
    }

    /**
     * The three request codes are handled independently and only on RESULT_OK. Each branch wraps
     * its work in a catch that prints the exception, so a failed pick ends with no upload and no
     * message.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        StringDecryptor.decrypt(-2116163736655023771L);
        StringDecryptor.decrypt(-2116163882683911835L);
        int escala_alta = AppUtils.DEFAULT_CODE;
        // For code 111 the image location comes from the fragment's photoUri, not from the
        // returned Intent, so data is not read here.
        if (resultCode == RESULT_OK && requestCode == 111) {
            StringDecryptor.decrypt(-2116163964288290459L);
            try {
                Fragment fragmentPhotopicker = this.getSupportFragmentManager().
                    findFragmentById(2131296431);

                // A missing fragment or tag throws, and the outer catch absorbs it. Any other tag
                // skips the upload.
                if (fragmentPhotopicker.getTag().
                        equals(StringDecryptor.decrypt(-2116164075957440155L))) {
                    StringDecryptor.decrypt(-2116164174741687963L);
                    VisitCommentFragment auxfragment = (VisitCommentFragment)
                        fragmentPhotopicker;
                    Uri uri = auxfragment.photoUri;
                    String rawPath = uri.getPath();
                    // Only the file's name is used, to name the cached copy.
                    File fichero = new File(rawPath);
                    String ruta_cache = this.getExternalCacheDir().
                        getAbsolutePath() +
                            StringDecryptor.decrypt(-2116164355130314395L);

                    Bitmap bitmap = AppUtils.decodeUri(this.activity, uri);

                    // Correct the image orientation using its EXIF data
                    try {
                        // EXIF orientation is read only on API 24 and above; on older versions the
                        // decoded bitmap is kept unrotated.
                        if (Build.VERSION.SDK_INT >= 24) {
                            InputStream is = this.getContentResolver().openInputStream(uri);

                            if (is != null) {
                                int orientation;
                                try {
                                    orientation = ExifHelper.fromStream(is).getAttributeInt(
                                        StringDecryptor.decrypt(-2116164445324627611L),
                                        ExifInterface.ORIENTATION_NORMAL);
                                } catch (Exception ex) {
                                    is.close();
                                    throw ex;
                                }

                                // Only the three pure rotations are corrected. For example,
                                // ROTATE_90 turns the bitmap 90 degrees, while the NORMAL default
                                // and mirrored values leave it as decoded.
                                switch (orientation) {
                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        bitmap = AppUtils2.
                                            rotateBitmap(bitmap, 90.0F);
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        bitmap = AppUtils2.
                                            rotateBitmap(bitmap, 180.0F);
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        bitmap = AppUtils2.
                                            rotateBitmap(bitmap, 270.0F);
                                        break;
                                }

                                try {
                                    is.close();
                                } catch (Exception closeException) {
                                    closeException.printStackTrace();
                                }
                            } else {
                                // A null stream discards the decoded bitmap, so null is what
                                // reaches scaleBitmapTo1080.
                                bitmap = null;
                            }
                        }
                    } catch (Exception exception) {
                        // Any failure while reading EXIF discards the bitmap entirely rather than
                        // keeping the unrotated one.
                        bitmap = null;
                        exception.printStackTrace();
                    }

                    // The cache subfolder is created on demand before saving; the result of mkdirs
                    // is not checked.
                    File streamFolder = new File(ruta_cache);
                    if (!streamFolder.exists()) {
                        streamFolder.mkdirs();
                    }

                    // The scaled image is saved in the cache folder under the source file's name,
                    // and that full path goes to uploadPhoto. Two sources with the same name write
                    // to the same cache file.
                    Bitmap scaledBitmap =
                        AppUtils2.scaleBitmapTo1080(bitmap);
                    AppUtils.saveBitmap(scaledBitmap,
                        ruta_cache + fichero.getName());
                    auxfragment.uploadPhoto(ruta_cache + fichero.getName());
                } else {
                    StringDecryptor.decrypt(-2116164496864235163L);
                }
            } catch (Exception ig) {
                ig.printStackTrace();
            }
        }

        // For code 222 the source path is read by querying the returned Uri for one column, while
        // the pixels are decoded from the Uri itself.
        if (resultCode == RESULT_OK && requestCode == 222) {
            StringDecryptor.decrypt(-2116164690137763483L);
            int escala_alta2 = AppUtils.DEFAULT_CODE;
            if (data != null) {
                try {
                    Uri _uri = data.getData();
                    String[] filePath = {StringDecryptor.decrypt(-2116164806101880475L)};
                    Cursor c = this.getContentResolver().
                            query(_uri, filePath, null, null, null);
                    String picturePath;
                    try {
                        // The value in the first row of the requested column becomes picturePath;
                        // it is used only for its file name.
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        picturePath = c.getString(columnIndex);
                    } finally {
                        c.close();
                    }

                    Fragment fragmentPhotopicker = this.getSupportFragmentManager().
                        findFragmentById(2131296431);

                    if (fragmentPhotopicker.getTag()
                            .equals(StringDecryptor.decrypt(-2116164831871684251L))) {
                        StringDecryptor.decrypt(-2116164930655932059L);
                        // From here on, this branch repeats the 111 steps: decode, fix EXIF
                        // rotation, scale, save to cache, upload.
                        File fichero = new File(picturePath);
                        String ruta_cache = this.getExternalCacheDir().getAbsolutePath() +
                            StringDecryptor.decrypt(-2116165158289198747L);

                        Bitmap bitmap = AppUtils.decodeUri(this.activity, _uri);

                        // Correct the image orientation using its EXIF data
                        try {
                            if (Build.VERSION.SDK_INT >= 24) {
                                InputStream is = this.getContentResolver().openInputStream(_uri);
                                if (is != null) {
                                    int orientation;
                                    try {
                                        orientation = ExifHelper.fromStream(is).getAttributeInt(
                                            StringDecryptor.decrypt(-2116165248483511963L),
                                            ExifInterface.ORIENTATION_NORMAL);
                                    } catch (Exception ex) {
                                        is.close();
                                        throw ex;
                                    }

                                    switch (orientation) {
                                        case ExifInterface.ORIENTATION_ROTATE_90:
                                            bitmap = AppUtils2.
                                                rotateBitmap(bitmap, 90.0F);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_180:
                                            bitmap = AppUtils2.
                                                rotateBitmap(bitmap, 180.0F);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_270:
                                            bitmap = AppUtils2.
                                                rotateBitmap(bitmap, 270.0F);
                                            break;
                                    }

                                    try {
                                        is.close();
                                    } catch (Exception closeException) {
                                        closeException.printStackTrace();
                                    }
                                } else {
                                    bitmap = null;
                                }
                            }
                        } catch (Exception exception) {
                            bitmap = null;
                            exception.printStackTrace();
                        }

                        File streamFolder = new File(ruta_cache);
                        if (!streamFolder.exists()) {
                            streamFolder.mkdirs();
                        }

                        Bitmap scaledBitmap =
                            AppUtils2.scaleBitmapTo1080(bitmap);
                        AppUtils.saveBitmap(scaledBitmap,
                            ruta_cache + fichero.getName());
                        ((VisitCommentFragment) fragmentPhotopicker)
                            .uploadPhoto(ruta_cache + fichero.getName());
                    }
                } catch (Exception ig) {
                    ig.printStackTrace();
                }
            }
        }

        // For code 444 any picked file is copied byte for byte into the cache folder and then
        // handed over by name.
        if (resultCode == RESULT_OK && requestCode == 444) {
            StringDecryptor.decrypt(-2116165300023119515L);
            int escala_alta4 = AppUtils.DEFAULT_CODE;
            if (data != null) {
                try {
                    Uri _uri = data.getData();
                    String ruta_cache = this.getExternalCacheDir().
                        getAbsolutePath() + StringDecryptor.decrypt(-2116165458936909467L);
                    File dir = new File(ruta_cache);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Starts from a decrypted default name, which is replaced by a checked name
                    // when one can be derived.
                    String finalname = StringDecryptor.decrypt(-2116165514771484315L);
                    try {
                        // new File(...).getName() keeps only the last path part, and "." and ".."
                        // are rejected. For example, "docs/b.pdf" becomes "b.pdf", while ".."
                        // falls back to a decrypted default.
                        String filesName = this.getFileName(_uri);
                        if (filesName != null) {
                            filesName = new File(filesName).getName();
                        }
                        if (AppUtils.isNotEmpty(filesName) && !filesName.equals(".")
                                && !filesName.equals("..")) {
                            finalname = filesName;
                        } else {
                            finalname = StringDecryptor.decrypt(-2116165519066451611L);
                        }
                    } catch (Exception ifile) {
                        ifile.printStackTrace();
                        finalname = StringDecryptor.decrypt(-2116165562016124571L);
                    }

                    StringDecryptor.decrypt(-2116165604965797531L);
                    int escala_alta5 = AppUtils.DEFAULT_CODE;
                    // FileOutputStream replaces any earlier file with the same name in the folder.
                    File outputFile = new File(dir, finalname);

                    InputStream inputStream = null;
                    OutputStream outputStream = null;

                    // Copy the picked file into the cache folder
                    try {
                        inputStream = this.getContentResolver().
                            openInputStream(_uri);
                        outputStream = new FileOutputStream(outputFile);

                        // Copies in 1024-byte chunks until read returns -1. Both streams are
                        // closed in the finally block even when the copy fails, the input first.
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                        }
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                    Fragment fragmentPhotopicker = this.getSupportFragmentManager().
                        findFragmentById(2131296431);

                    if (fragmentPhotopicker.getTag().
                            equals(StringDecryptor.decrypt(-2116162834711891611L))) {
                        VisitCommentFragment auxfragment = (VisitCommentFragment)
                            fragmentPhotopicker;
                        String auxPicturePath = outputFile.getAbsolutePath();
                        // uploadFile receives only finalname, not the absolute path of the copy.
                        auxfragment.uploadFile(finalname);
                    }
                } catch (Exception ig) {
                    try {
                        ig.printStackTrace();
                    } catch (Exception ioFileException) {
                        ioFileException.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * finish() does not return early, so after it the delayed task is still posted and the back
     * stack is still processed.
     */
    @Override
    public final void onBackPressed() {
        StringDecryptor.decrypt(-2116163560561364635L);
        int escala_alta = AppUtils.DEFAULT_CODE;
        AppUtils.hideKeyboard(this.activity);

        if (this.intentVisita != null) {
            this.finish();
        }

        // Each back press posts IndexedTask(13, this) to run one second later, whichever branch
        // follows.
        new Handler().postDelayed(new IndexedTask(13
            , this), 1000L);

        FragmentManager fragmentManager = this.getSupportFragmentManager();

        final int last = fragmentManager.getBackStackEntryCount() - 1;
        if (fragmentManager.getBackStackEntryCount() > 0) {
            String tag = fragmentManager.getBackStackEntryAt(last).getName();
            // When the top entry's name equals this decrypted tag, the activity finishes instead
            // of popping.
            if (StringDecryptor.decrypt(-2116163620690906779L).equals(tag)) {
                this.finish();
            } else {
                // The title is taken from the entry below the top before the pop. With a single
                // entry, poprev is -1 and only the pop runs.
                int poprev = fragmentManager.getBackStackEntryCount() - 2;
                if (poprev >= 0) {
                    tag = fragmentManager.getBackStackEntryAt(poprev).getName();
                    this.updateTitle(tag);
                }
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setContentView(2131492898);

        this.activity = this;
        // Gson returns null for a null JSON string, so a missing extra leaves intentVisita null
        // and selects list mode.
        Visita visita = (new Gson()).fromJson(this.getIntent().getStringExtra(StringDecryptor.decrypt(-2116162216236600987L)), Visita.class);
        this.intentVisita = visita;

        this.titleView = this.findViewById(2131297965);

        // Locks the screen to sensor portrait when a string resource equals a decrypted value.
        if (this.activity.getString(2131821353).
            equals(StringDecryptor.decrypt(-2116162263481241243L))) {
            this.setRequestedOrientation(ActivityInfo.
                SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        AppUtils.logEvent(this.activity, StringDecryptor.decrypt(-2116162289251045019L));
        AppUtils.touchUser();

        AppUtils.getPolizasVisibilidad();
        // Intent mode dispatches the comments request with this activity as listener. onResponse
        // later pushes the comment fragment, while the title is set right away.
        if (this.intentVisita != null) {
            this.currentVisita = this.intentVisita;
            SessionManager sessionManager =
                    SessionManager.getInstance(this.activity);
            ApiRequestTask request = new ApiRequestTask(this.activity,
                            RequestParams.buildComentariosVisitas(this.currentVisita.CodTalonFactura)
                            , RequestType.CONSULTA_COMENTARIOS_VISITAS, this, 0);
            sessionManager.dispatch(request);
            this.updateTitle(StringDecryptor.decrypt(-2116162405215162011L));
        } else {
            int screenWidth = AppUtils2.screenWidth;
            this.polizas = User.getInstance().listapolizasasistencias;
            this.asistencias = User.getInstance().listaasistencias;
            this.polizasUnicas = new ArrayList<>();
            this.nombresAsegurados = new ArrayList<>();

            // Collect one insured name per distinct policy
            if (this.polizas != null) {
                // Deduplicates by polizaKey, taking the name from the first entry of each key. For
                // example, keys A, A, B give polizasUnicas [A, B], with names from the first and
                // third entries.
                for (int i = 0; i < this.polizas.size(); i++) {
                    String stringpolizaref =
                            AppUtils.polizaKey(((PolizaVisibilidad)
                                    this.polizas.get(i)).poliza);
                    if (!this.polizasUnicas.contains(stringpolizaref)) {
                        // NOMBRE and APELLIDO1 are added through BuilderUtils.appendPart with part
                        // ids; APELLIDO2 is appended directly and the whole name is camel-cased.
                        StringBuilder nombreasegurado = new StringBuilder();
                        BuilderUtils.appendPart(-2116163543381495451L, nombreasegurado,
                                ((PolizaVisibilidad) this.polizas.get(i)).poliza.NOMBRE);
                        BuilderUtils.appendPart(-2116163551971430043L, nombreasegurado,
                                ((PolizaVisibilidad) this.polizas.get(i)).poliza.APELLIDO1);
                        String nombreCompleto = nombreasegurado.append(((PolizaVisibilidad)
                                this.polizas.get(i)).poliza.APELLIDO2).toString();
                        this.nombresAsegurados.add(AppUtils.
                                toCamelCase(nombreCompleto));
                        this.polizasUnicas.add(stringpolizaref);
                    }
                }
            }

            // No fragment is added once the activity is finishing.
            if (!this.isFinishing()) {
                this.updateTitle(StringDecryptor.decrypt(-2116162503999409819L));
                this.listFragment = new VisitTabsFragment();
                Fragment fragment = this.listFragment;

                FragmentManager fragmentManager = this.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = a2_2.d(fragmentManager, fragmentManager);
                transaction.setCustomAnimations(0, 0
                        , fennorix.virtual.R.anim.pop_in_left, fennorix.virtual.R.anim.pop_out_right);
                // The list fragment goes into the same id-based slot that onActivityResult
                // searches.
                transaction.add(2131296431, fragment, StringDecryptor.decrypt(-2116162581308821147L));
                transaction.addToBackStack(StringDecryptor.decrypt(-2116162658618232475L));
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        StringDecryptor.decrypt(-2116163698000318107L);
        int escala_alta = AppUtils.DEFAULT_CODE;
    }

    /**
     * Two sources are tried. When the scheme equals a decrypted value, the name comes from a
     * column of the first row of a query on the Uri. Otherwise, or when that gives null, the last
     * segment of getPath() is used. A null scheme throws, and the 444 caller catches that and uses
     * its default name.
     */
    public final String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().
                equals(StringDecryptor.decrypt(-2116165793944358555L))) {
            Cursor cursor = this.activity.getContentResolver().
                    query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(
                                StringDecryptor.decrypt(-2116165828304096923L)));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            // For example, the path "/a/b/c.jpg" gives "c.jpg"; a path with no '/' is returned
            // whole.
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * This uses the same hash-then-equals string switch as elsewhere. Case 1 formats
     * currentVisita.FechaRealizacion, so it needs currentVisita set, and unmatched tags leave the
     * title unchanged.
     */
    public final void updateTitle(String tag) {
        int code = -1;
        switch (tag.hashCode()) {
            case -628338537:
                if (tag.equals(StringDecryptor.decrypt(-2116163032280387227L))) {
                    code = 0;
                }
                break;
            case -189199914:
                if (tag.equals(StringDecryptor.decrypt(-2116163109589798555L))) {
                    code = 1;
                }
                break;
        }
        switch (code) {
            case 0:
                this.titleView.setText(this.getString(2131820640));
                break;
            case 1:
                String fecha = AppUtils2.
                    formatDate(this.currentVisita.FechaRealizacion.trim());
                this.titleView.setText(fecha);
                break;
        }
    }

    /**
     * Only responses for the visit-comments endpoint are handled; responses from other endpoints
     * are ignored.
     */
    @Override
    public final void onResponse(ApiRequestTask request) {

        if (request.endPoint.equals(RequestType.
                CONSULTA_COMENTARIOS_VISITAS)) {
            Object parsed = request.parseResponse();

            // A null result or a result of another type shows the info dialog built from error
            // strings instead of a fragment.
            if (parsed != null && parsed instanceof RespuestaComentaioVisitas) {
                RespuestaComentaioVisitas response =
                        (RespuestaComentaioVisitas) parsed;
                Visita currentResult = this.currentVisita;

                // Provider and invoice code are copied from the current visit so that the
                // serialized response carries them to the fragment.
                response.Proveedor = currentResult.Proveedor;
                response.CodTalonFactura = currentResult.CodTalonFactura;

                // In a test package the comment and attachments are overridden. One specific code
                // gets a fixed comment and one named attachment; any other code gets the comment
                // and attachments already held by currentVisita.
                if (AppUtils2.isTestPackage(this.activity)) {
                    if (response.CodTalonFactura.contentEquals(StringDecryptor.decrypt(-2116163208374046363L))) {
                        response.Comentario = StringDecryptor.decrypt(-2116163251323719323L);
                        response.ListaAdjuntos = new ArrayList<>();
                        Adjunto adjunto = new Adjunto();
                        adjunto.NombreAdjunto = StringDecryptor.decrypt(-2116163491841887899L);
                        response.ListaAdjuntos.add(adjunto);
                    } else {
                        response.Comentario = new String(this.currentVisita.Comentario_obtenido);

                        List<Adjunto> listadoAdjuntos = this.currentVisita.ListaAdjuntos_obtenida;
                        // The attachment list is replaced only when the visit has at least one
                        // attachment; otherwise the parsed list stays.
                        if (listadoAdjuntos != null && listadoAdjuntos.size() > 0) {
                            response.ListaAdjuntos = new ArrayList<>();
                            ArrayList adjuntos = new ArrayList<>();
                            adjuntos.addAll(this.currentVisita.ListaAdjuntos_obtenida);
                            response.ListaAdjuntos.addAll(adjuntos);
                        }
                    }
                }

                if (!this.isFinishing()) {
                    this.updateTitle(StringDecryptor.decrypt(-2116162735927643803L));
                    Gson gson = new Gson();
                    // The whole response travels to VisitCommentFragment as a JSON string in its
                    // arguments.
                    String jsonData = gson.toJson(response);
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecryptor.decrypt(-2116168108931731099L), jsonData);
                    Fragment auxfragment = new VisitCommentFragment();
                    auxfragment.setArguments(bundle);

                    FragmentManager fragmentManager =
                            this.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = a2_2.d(fragmentManager, fragmentManager);

                    // The slide animations apply only in list mode, where the comment screen is
                    // pushed over the tabs; intent mode adds it with no animation.
                    if (this.intentVisita == null) {
                        transaction.setCustomAnimations(fennorix.virtual.R.anim.push_in_right, fennorix.virtual.R.anim.push_out_left
                                , fennorix.virtual.R.anim.pop_in_left, fennorix.virtual.R.anim.pop_out_right);
                    } else {
                        transaction.setCustomAnimations(0, 0
                                , 0, 0);
                    }

                    // The 444 branch of onActivityResult compares the fragment tag against this
                    // same decrypted key, so a picked file reaches this fragment only through this
                    // tag.
                    transaction.add(2131296431, auxfragment
                            , StringDecryptor.decrypt(-2116162834711891611L));
                    transaction.addToBackStack(StringDecryptor.decrypt(-2116162933496139419L));
                    transaction.commitAllowingStateLoss();
                }
            } else {
                String title = this.getString(2131820763);
                String message = this.getString(2131820764);
                AppUtils2.createInfoDialog(title, message, this);
            }
        }
    }
}
