/*
 * Builds the profile screen from the User singleton: name, initial, birth date, document number,
 * email, one row per priority-sorted card, one row per product, a document count and the cached
 * avatar. onCreate fills these views. loadDocuments then sends one OBTENER_DOCUMENTACIONV2 request
 * per visible policy through SessionManager, each with a DocumentosCallback, and posts a
 * DeferredAction 100 ms later. A picked image comes back through onActivityResult, which rotates
 * and shrinks it into bitmap_escalado and calls uploadAvatar. onResponse then dismisses
 * progressdlg and, when Result is 0, caches and shows that same bitmap.
 */
package fennorix.virtual;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Documento;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.RespuestaImagenUsuario;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import exif.ExifReader;
import listeners.ResponseListener;
import app.network.ApiRequestTask;
import app.maps.bridge.RequestParams;
import app.login.RequestType;
import app.login.SessionManager;
import strings.StringDecryptor;

import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own ResponseListener for the avatar upload and as the AppBarLayout offset listener
 * registered in onCreate.
 */
public class PerfilActivity extends SessionTimeoutActivity implements ResponseListener, com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {

    /**
     * Assigned in loadAvatar; onResponse writes the uploaded bitmap into it, so loadAvatar must
     * have run before an upload response arrives.
     */
    private RoundedImageView vImageAvatar;
    ImageView vImageEditAvatar;

    TextView vTextCard;
    TextView vTextEmail;

    TextView textonombre;

    RoundedImageView imagenavatar;

    int contatiempo = 0;

    /**
     * Documents counted by updateDocumentCount. onCreate first takes them from
     * User.getInstance().listadocumentos, and loadDocuments then replaces them with a new empty
     * list.
     */
    List<Documento> listadocumentos = new ArrayList<>();

    List<PolizaVisibilidad> listapolizasdocumentos = new ArrayList<>();
    /**
     * Number of document requests dispatched by loadDocuments, one per visible policy; both
     * counters are set back to 0 at the start of each loadDocuments call.
     */
    int total_llamadas = 0;
    int cuenta_llamadas = 0;

    Context contexto;

    static String TAG = StringDecryptor.decrypt(-2115571284571246235L);
    private static final int RESULT_LOAD_IMAGE = 100;
    DatosUsuario usuario;

    /**
     * Bitmap prepared in onActivityResult; uploadAvatar encodes it and onResponse caches and
     * displays it after a successful upload, so it must stay unchanged between those two calls.
     */
    Bitmap bitmap_escalado;

    /**
     * Returns a new bitmap of the whole source turned by angle degrees. createBitmap with a
     * rotation matrix sizes the result to the rotated bounds, so 90 or 270 swaps the sides
     * (4000x3000 becomes 3000x4000). filter=true smooths the resampling.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                Uri imageUri = data.getData();

                Bitmap bitmap = AppUtils.decodeUri(contexto, imageUri);

                // On API 24 and above the image is opened a second time to read its EXIF data; on
                // older releases the decoded bitmap is used without rotation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    InputStream input = getContentResolver().openInputStream(imageUri);
                    if (input != null) {
                        try {
                        // Reads an integer EXIF attribute named by the decrypted key, defaulting
                        // to ORIENTATION_NORMAL. Only the 90, 180 and 270 values rotate the
                        // bitmap; every other value leaves it as decoded.
                        int orientation = ExifReader.read(input).getAttributeInt(StringDecryptor.decrypt(-2115570146404912795L), ExifInterface.ORIENTATION_NORMAL);
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                bitmap = rotateBitmap(bitmap, 90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                bitmap = rotateBitmap(bitmap, 180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                bitmap = rotateBitmap(bitmap, 270);
                                break;
                            default:
                                break;
                        }
                        } finally {
                            // Closed in finally so the stream is released even when EXIF parsing
                            // throws.
                            input.close();
                        }
                    } else {
                        // A null stream drops the bitmap, so no upload is started for this pick.
                        bitmap = null;
                    }
                }

                if (bitmap != null) {
                    bitmap_escalado = null;
                    // Width is checked after rotation. Images wider than 1500 pixels are scaled to
                    // a third on each side by integer division, so 3000x2000 becomes 1000x666;
                    // widths of 1500 or less are sent unchanged.
                    if (bitmap.getWidth() > 1500) {
                        bitmap_escalado = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 3, bitmap.getHeight() / 3, true);
                    } else bitmap_escalado = bitmap;

                    uploadAvatar();
                } else {
                    StringDecryptor.decrypt(-2115570197944520347L);
                }
            } catch (Exception e2) {
                StringDecryptor.decrypt(-2115570249484127899L);
                e2.getMessage();
                int code = AppUtils.DEFAULT_CODE;
                AppUtils2.createInfoDialog(getString(R.string.titleavatar), getString(R.string.erroravatar), contexto);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfil);

        contexto = PerfilActivity.this;

        AppUtils.logEvent(PerfilActivity.this, StringDecryptor.decrypt(-2115569411965505179L));

        // Snapshot of the user profile used for the name, birth date, document number and avatar
        // id; onResume refreshes it.
        usuario = User.getInstance().usuario;

        AppBarLayout appBarLayout = findViewById(R.id.appbarlayout);
        // Registers onOffsetChanged so the header shrinks and the name fades as the app bar
        // collapses.
        appBarLayout.addOnOffsetChangedListener(this);

        try {
            final ViewGroup vContainerCards, vContainerProductos;

            SharedPreferences pref = AppUtils.getEncryptedPrefs(contexto);
            // Email comes from the encrypted preferences, with a decrypted default when the key is
            // absent. onResume may later replace it with usuario.Email.
            String email = pref.getString(StringDecryptor.decrypt(-2115569476390014619L), StringDecryptor.decrypt(-2115569502159818395L));
            textonombre = findViewById(R.id.text_nombre);

            // Full name is the first name and both surnames joined by decrypted separators, shown
            // in camel case.
            String nombreentero = usuario.Nombre + StringDecryptor.decrypt(-2115569506454785691L) + usuario.Apellido1 + StringDecryptor.decrypt(-2115569515044720283L) + usuario.Apellido2;
            textonombre.setText(AppUtils.toCamelCase(nombreentero));

            TextView textoletra = findViewById(R.id.text_letra);
            StringDecryptor.decrypt(-2115569523634654875L);
            nombreentero.charAt(0);
            // The avatar letter is the first character of the full name after a decrypted prefix,
            // upper-cased; an empty name would throw here and skip the rest of the try block.
            textoletra.setText((StringDecryptor.decrypt(-2115569596649098907L) + nombreentero.charAt(0)).toUpperCase());

            // The birth date is cut to its date part and converted from the input pattern to the
            // output pattern. When parsing fails, the decrypted default already held in dateformat
            // is shown instead.
            String fecha = AppUtils.datePart(usuario.FechaNacimiento);
            final TextView vTextFecha = findViewById(R.id.texto_fecha);
            String dateformat = StringDecryptor.decrypt(-2115631139235483291L);
            SimpleDateFormat formatoentrada = new SimpleDateFormat(StringDecryptor.decrypt(-2115631143530450587L));
            SimpleDateFormat formatosalida = new SimpleDateFormat(StringDecryptor.decrypt(-2115631190775090843L));

            try {
                dateformat = formatosalida.format(formatoentrada.parse(fecha));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            vTextFecha.setText(dateformat);


            TextView vTextDoc = findViewById(R.id.texto_documento);
            vTextDoc.setText(usuario.NumeroDocumento);

            vTextEmail = findViewById(R.id.texto_email);
            vTextEmail.setText(email);

            vTextCard = findViewById(R.id.texto_card);

            vContainerCards = findViewById(R.id.container_card);

            // Cards come sorted by priority. A null list shows the empty-cards text and posts a
            // DelayedTask on the cards container 5 seconds later.
            ArrayList<Tarjeta> listatarjetas = AppUtils2.sortByPriority(User.getInstance().listatarjetas);

            if (listatarjetas != null) {

                for (int idtarjeta = 0; idtarjeta < listatarjetas.size(); idtarjeta++) {
                    View item = getLayoutInflater().inflate(R.layout.item_perfil_listado, null);

                    //apply texts and image
                    TextView mtitulo = item.findViewById(R.id.texto_title);

                    // The product type is built from the first and third characters of
                    // COD_PRODUCTO read as digits, so the code needs at least three characters.
                    // Character.getNumericValue returns -1 for a character with no numeric value.
                    char mcoded = listatarjetas.get(idtarjeta).COD_PRODUCTO.charAt(0);
                    char mcoded2 = listatarjetas.get(idtarjeta).COD_PRODUCTO.charAt(2);
                    int codeid = AppUtils2.computeTipoCodigo(Character.getNumericValue(mcoded), Character.getNumericValue(mcoded2));

                    String tarjetatitulo = AppUtils.toCamelCase(AppUtils2.getProductTypeLabel(contexto, codeid)) + StringDecryptor.decrypt(-2115569600944066203L) + listatarjetas.get(idtarjeta).NUMERO_TARJETA;
                    mtitulo.setText(tarjetatitulo);

                    // Card artwork is looked up in the external cache by card number and trimmed
                    // plastic type. When that file is missing, a path built from the plastic type
                    // alone is used.
                    String ruta = getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2115569618123935387L) + listatarjetas.get(idtarjeta).NUMERO_TARJETA + StringDecryptor.decrypt(-2115569665368575643L) + listatarjetas.get(idtarjeta).COD_TIPO_PLASTICO.trim() + StringDecryptor.decrypt(-2115569673958510235L);
                    File file = new File(ruta);
                    if (!file.exists()) {
                        ruta = getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2115569695433346715L) + listatarjetas.get(idtarjeta).COD_TIPO_PLASTICO.trim() + StringDecryptor.decrypt(-2115569746972954267L);
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // decodeFile returns null for a missing or undecodable file, which leaves the
                    // row image empty.
                    Bitmap bitmap = BitmapFactory.decodeFile(ruta, options);
                    ImageView mageninsert = item.findViewById(R.id.imagen_item);
                    mageninsert.setImageBitmap(bitmap);

                    // The listener gets the row's index in the priority-sorted list, not in the
                    // unsorted User.getInstance().listatarjetas.
                    item.setOnClickListener(new MultiClickListener(idtarjeta, 0, this));

                    vContainerCards.addView(item);
                }
            } else {
                vTextCard.setVisibility(View.VISIBLE);
                vTextCard.setText(getString(R.string.tuscarnetscard));
                Handler handler = new Handler();
                handler.postDelayed(new DelayedTask(this, handler, vContainerCards, 0), 5000);
            }

            vContainerProductos = findViewById(R.id.container_products);
            // Each product gets a title-only row with its image hidden; a null list shows the
            // not-found message instead.
            List<Producto> listaproductos = AppUtils.getProductos();

            if (listaproductos != null) {

                for (int idproducto = 0; idproducto < listaproductos.size(); idproducto++) {
                    View item = getLayoutInflater().inflate(R.layout.item_perfil_listado, null);

                    //apply texts and image
                    ImageView mageninsert = item.findViewById(R.id.imagen_item);
                    mageninsert.setVisibility(View.GONE);

                    TextView mtitulo = item.findViewById(R.id.texto_title);
                    mtitulo.setText(listaproductos.get(idproducto).DES_PRODUCTO_WEB);

                    StringDecryptor.decrypt(-2115569768447790747L);
                    StringDecryptor.decrypt(-2115569837167267483L);

                    Gson gson = new Gson();
                    String json = gson.toJson(listaproductos.get(idproducto));

                    int key = AppUtils.DEFAULT_CODE;

                    vContainerProductos.addView(item);

                    // The listener gets the row index together with the full product list that the
                    // index points into.
                    item.setOnClickListener(new ItemActionClickListener(idproducto, 0, this, listaproductos));
                }
            } else {
                TextView vTextProductos = findViewById(R.id.texto_listaproductos);
                vTextProductos.setVisibility(View.VISIBLE);
                vTextProductos.setText(StringDecryptor.decrypt(-2115569850052169371L) + getString(R.string.ciudadsencontrada));
            }

            //evalua encabezado perfil
            final User appuser = User.getInstance();

            // The documents section appears only outside the test package and when the user's
            // DOCUMENTOS flag is set; otherwise its container is hidden.
            if (!AppUtils2.isTestPackage(contexto)) {
                if (appuser.DOCUMENTOS) {

                    ImageView vImageDocuments = findViewById(R.id.imagen_documentos);
                    TextView vTextoDocumentos = findViewById(R.id.texto_documentos);
                    vImageDocuments.setAlpha(0);
                    // A network type of 0 shows the wifi-required text; any other type shows the
                    // tuscarnetscard text until a count is set.
                    if (AppUtils.getNetworkType(contexto) == 0)
                        vTextoDocumentos.setText(getString(R.string.wifirequired));
                    else vTextoDocumentos.setText(getString(R.string.tuscarnetscard));

                    // Documents already held by the User singleton are counted at once, before
                    // loadDocuments replaces the list with an empty one and requests the documents
                    // again.
                    listadocumentos = User.getInstance().listadocumentos;
                    if (listadocumentos != null && listadocumentos.size() > 0) {
                        updateDocumentCount ();
                    }

                    loadDocuments();

                } else {
                    LinearLayout vContainerDocumentos = findViewById(R.id.documentos);
                    vContainerDocumentos.setVisibility(View.GONE);
                }
            } else {
                LinearLayout vContainerDocumentos = findViewById(R.id.documentos);
                vContainerDocumentos.setVisibility(View.GONE);
            }

            loadAvatar();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Holds the same imagen_avatar view as vImageAvatar. PerfilClickListener codes are 0 for
        // the avatar, 1 for the email icon and 3 for back; code 2 is attached to the documents
        // container by updateDocumentCount.
        imagenavatar = (RoundedImageView) findViewById(R.id.imagen_avatar);

        imagenavatar.setOnClickListener(new PerfilClickListener(this, 0));

        ImageView imagenback = (ImageView) findViewById(R.id.back_button);
        imagenback.setOnClickListener(new PerfilClickListener(this, 3));

        ImageView vContainerEmail = findViewById(R.id.img_cambiaremail);
        vContainerEmail.setOnClickListener(new PerfilClickListener(this, 1));

    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        RelativeLayout toolbarcollapse = (RelativeLayout) findViewById(R.id.collapsetoolbar);

        float clampedScale = 1.0f - (percentage / 3);

        toolbarcollapse.setScaleX(clampedScale);
        toolbarcollapse.setScaleY(clampedScale);

        textonombre.setAlpha(1 - (percentage * 2) < 0 ? 0 : 1 - (percentage * 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            int codigo = AppUtils.DEFAULT_CODE;
            usuario = User.getInstance().usuario;
            if (usuario != null && AppUtils.isNotEmpty(usuario.Email)) {
                if (vTextEmail != null) vTextEmail.setText(usuario.Email);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null listadocumentos keeps the loading text with the icon hidden, and an empty list shows a
     * decrypted text with the icon hidden. n documents show n, a decrypted separator and
     * documentoscarnets2, make the icon visible and attach click code 2 to the container.
     * Exceptions are printed and the label is left as it was.
     */
    public final void updateDocumentCount () {
        try {
            ImageView vImageDocuments = findViewById(R.id.imagen_documentos);
            TextView vTextoDocumentos = findViewById(R.id.texto_documentos);

            String aMostrar = getString(R.string.documentacionacargando);
            if (listadocumentos != null) {
                if (listadocumentos.size() == 0) {
                    vImageDocuments.setAlpha(0);
                    aMostrar = StringDecryptor.decrypt(-2115571211556802203L);
                }
                else {
                    vImageDocuments.setAlpha(1);
                    aMostrar = String.valueOf(listadocumentos.size()) + StringDecryptor.decrypt(-2115571275981311643L) + getString(R.string.documentoscarnets2);
                    LinearLayout vContainerDocuments = findViewById(R.id.container_documentos);
                    vContainerDocuments.setOnClickListener(new PerfilClickListener(this, 2));
                }
            }
            else {
                vImageDocuments.setAlpha(0);
            }
            vTextoDocumentos.setText(aMostrar);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resets both counters and both lists. Each visible policy then gets one documentation request
     * built from its policy, order, client code, collective, NIF and product code, and
     * total_llamadas counts it. Each DocumentosCallback receives the full policy list and that
     * policy's index. An empty policy list sends nothing but still posts the DeferredAction.
     */
    public final void loadDocuments () {
        try {
            total_llamadas = 0;
            cuenta_llamadas = 0;
            final List<PolizaVisibilidad> lista = AppUtils.getPolizasVisibilidad();
            listadocumentos = new ArrayList<>();
            listapolizasdocumentos = new ArrayList<>();
            for (int idpoliza = 0; idpoliza < lista.size(); idpoliza++) {
                //se hace una peticion por poliza para obtener sus documentos
                Poliza poliza_item =  lista.get(idpoliza).poliza;
                String poliza = poliza_item.POLIZA;
                String orden = poliza_item.ORDEN;
                String colectivo = poliza_item.COLECTIVO;
                String cod_cliente = poliza_item.COD_CLIENTE;
                String nif = poliza_item.NIF;
                String codproducto = lista.get(idpoliza).codproducto;

                total_llamadas++;
                LinkedHashMap params = RequestParams.buildDocumentacionParams(poliza, orden, cod_cliente, colectivo, nif, codproducto, AppUtils.DEFAULT_CODE);
                ApiRequestTask task = new ApiRequestTask(contexto, params, RequestType.OBTENER_DOCUMENTACIONV2, new DocumentosCallback(this, lista, idpoliza), 0);
                SessionManager.getInstance(contexto).dispatch(task);

            }

            Handler handler = new Handler();
            // DeferredAction code 4 runs 100 ms later on a Handler bound to the looper of the
            // thread that called loadDocuments.
            handler.postDelayed(new DeferredAction(this, 4, handler), 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //respuesta de la subida del avatar
    @Override
    public final void onResponse(ApiRequestTask caller) {
        switch (caller.endPoint) {
            case UPDATE_IMAGEN_USUARIO: {
                String jsonDownload = caller.responseBody;
                progressdlg.dismiss();
                try {
                    if (jsonDownload != null) {
                        StringDecryptor.decrypt(-2115570554426805915L);
                        int a = AppUtils.DEFAULT_CODE;
                        RespuestaImagenUsuario resultado = new Gson().fromJson(jsonDownload, RespuestaImagenUsuario.class);
                        // Result 0 saves bitmap_escalado to cache under a name built from
                        // IdUsuario and shows it at once. Any other result, or a body that parses
                        // to null, goes to the failure branch.
                        if (resultado != null && resultado.Result == 0) {
                            AppUtils.saveBitmapToCache(contexto, bitmap_escalado, StringDecryptor.decrypt(-2115570756290268827L) + usuario.IdUsuario + StringDecryptor.decrypt(-2115570777765105307L), StringDecryptor.decrypt(-2115570799239941787L));
                            vImageAvatar.setImageBitmap(bitmap_escalado);
                            AppUtils.logEvent(contexto, StringDecryptor.decrypt(-2115570833599680155L));
                        } else {
                            // A failure shows the server Message when it is not empty, otherwise
                            // the generic avatar error, and logs a failure event.
                            if (AppUtils.isNotEmpty(resultado.Message))
                                AppUtils2.createInfoDialog(getString(R.string.titleavatar), resultado.Message, contexto);
                            else
                                AppUtils2.createInfoDialog(getString(R.string.titleavatar), getString(R.string.erroravatar), contexto);
                            AppUtils.logEvent(contexto, StringDecryptor.decrypt(-2115570627441249947L));
                        }
                    } else {
                        AppUtils2.createInfoDialog(getString(R.string.titleavatar), getString(R.string.erroravatar), contexto);
                        AppUtils.logEvent(contexto, StringDecryptor.decrypt(-2115570953858764443L));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils2.createInfoDialog(getString(R.string.titleavatar), getString(R.string.erroravatar), contexto);
                    AppUtils.logEvent(contexto, StringDecryptor.decrypt(-2115571082707783323L));
                }
                break;
            }
        }
    }

    ProgressDialog progressdlg;

    //subiendo el avatar
    public final void uploadAvatar() {
        try {
            //barra de progreso
            progressdlg = new ProgressDialog(contexto, R.style.AlertDialogTheme);
            progressdlg.setMessage(getString(R.string.subiendoimagen));
            progressdlg.setCancelable(false);
            // Only onResponse dismisses this dialog, and it cannot be cancelled, so it stays up
            // until the upload answers.
            progressdlg.show();

            String mimagen = AppUtils.encodeBase64(bitmap_escalado);

            StringDecryptor.decrypt(-2115570369743212187L);
            mimagen.length();

            AppUtils.logEvent(contexto, StringDecryptor.decrypt(-2115570425577787035L));

            //obteniendo el id del usuario para subir la imagen
            final String iduser = usuario.IdUsuario;
            int IdImagen = AppUtils.DEFAULT_CODE;
            RequestType endPoint = RequestType.UPDATE_IMAGEN_USUARIO;

            //El body a enviar
            LinkedHashMap<String, Object> body = new LinkedHashMap<>();
            body.put(StringDecryptor.decrypt(-2115729236288523931L), iduser);
            body.put(StringDecryptor.decrypt(-2115729279238196891L), mimagen);
            body.put(StringDecryptor.decrypt(-2115729309302967963L), IdImagen);
            body.put(StringDecryptor.decrypt(-2115729339367739035L), true);

            //hacemos la llamada con la clase ApiRequestTask
            ApiRequestTask uploadImage = new ApiRequestTask(contexto, body, endPoint, this, 0);
            SessionManager.getInstance(contexto).dispatch(uploadImage);
        } catch (Exception e){ e.printStackTrace(); }
    }

    /**
     * Hides the avatar and its edit icon, then shows the cached avatar file for IdUsuario with a
     * white border when that file exists. Both views then fade in over 300 ms, whether or not a
     * file was found.
     */
    public final void loadAvatar () {
        try {
            //avatar
            vImageEditAvatar = findViewById(R.id.edit_avatar);
            vImageAvatar = findViewById(R.id.imagen_avatar);
            vImageEditAvatar.setAlpha(0);
            vImageAvatar.setAlpha(0);

            String ruta = getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2115569862937071259L) + usuario.IdUsuario + StringDecryptor.decrypt(-2115569923066613403L);
            File file = new File(ruta);
            if (file.exists()) {
                StringDecryptor.decrypt(-2115569944541449883L);
                int api=AppUtils.DEFAULT_CODE;

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeFile(ruta,options);
                vImageAvatar.setImageBitmap(bitmap);
                vImageAvatar.setBorderColor(Color.WHITE);

            } else {
                StringDecryptor.decrypt(-2115570039030730395L);
                int api=AppUtils.DEFAULT_CODE;
            }

            vImageAvatar.animate().alpha(1).setDuration(300);
            vImageEditAvatar.animate().alpha(1).setDuration(300);
        } catch (Exception e){e.printStackTrace(); }

    }
}
