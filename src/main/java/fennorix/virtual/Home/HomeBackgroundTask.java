/*
 * Runs one of three loading jobs off the main thread, chosen by the type given at construction,
 * and leaves its outcome in the public result field instead of returning it. Type 0 downloads the
 * test list as JSON for a HomeActivity. If that fails it falls back to a stored copy and then a
 * packaged asset, and a successful download is saved to preferences. Type 1 takes a Tarjeta,
 * fetches its front and back images from the swEDA service and writes them to the cache. Any other
 * type loads the label texts for a LoginActivity and saves them back when found.
 */
package fennorix.virtual.Home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import fennorix.virtual.Login.LoginActivity;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.RespuestaPruebas;
import fennorix.virtual.Respuestas.RespuestaSwEdaImagenTarjeta;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Respuestas.VectorByte;
import fennorix.virtual.Respuestas.swEDA;
import fennorix.virtual.Utils.AppUtils;
import base.CitaActivityBase;
import strings.StringDecryptor;

import com.google.gson.Gson;

import java.io.File;

public final class HomeBackgroundTask extends AsyncTask {
    public final int type;
    /**
     * This field is both input and output. For type 1 it holds the Tarjeta set by the second
     * constructor. For every type, doInBackground returns null, so this field is the only place a
     * loaded value ends up.
     */
    public Object result;
    public final CitaActivityBase target;

    /**
     * Use this constructor for type 0 and the label branch. Type 1 needs the Tarjeta constructor
     * below, because case 1 reads the card out of result.
     */
    public HomeBackgroundTask(final CitaActivityBase target, final int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        CitaActivityBase citaActivityBase = this.target;
        // The type picks both the job and the class target must have. Cases 0 and 1 cast it to
        // HomeActivity and the default casts it to LoginActivity, so a mismatched target throws
        // ClassCastException.
        switch (this.type) {
            case 0: {
                StringDecryptor.decrypt(-2116520317724839579L);
                int logLevel = AppUtils.logLevel;
                HomeActivity activity = (HomeActivity) citaActivityBase;
                Context context = activity.context;
                String defaultKey = StringDecryptor.decrypt(-2115635017590951579L);
                // The download source is one of two values, chosen by whether the app's package
                // name contains a marker string. httpGet may hand back an empty body, which is
                // handled below.
                String json = AppUtils.httpGet(context.getPackageName().contains(StringDecryptor.decrypt(-2115635232339316379L))
                        ? StringDecryptor.decrypt(-2115635249519185563L) : defaultKey);
                RespuestaPruebas pruebas;
                try {
                    if (AppUtils.isNotEmpty(json)) {
                        StringDecryptor.decrypt(-2115635477152452251L);
                        Gson gson = new Gson();
                        if (!json.isEmpty()) {
                            pruebas = gson.fromJson(json, RespuestaPruebas.class);
                            StringDecryptor.decrypt(-2115635563051798171L);
                            // Calling size() dereferences the parsed list. A response without a
                            // pruebas list therefore throws NullPointerException, lands in the
                            // catch, and is treated like a failed download.
                            pruebas.pruebas.size();
                        } else {
                            pruebas = null;
                        }
                    } else {
                        StringDecryptor.decrypt(-2115635717670620827L);
                        pruebas = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pruebas = null;
                }
                this.result = pruebas;
                if (pruebas == null) {
                    // Fall back to the stored copy, then to the defaults
                    if ((this.result = AppUtils.getSavedPruebas(activity.context)) == null) {
                        this.result = AppUtils.readPruebasAsset(activity.activity);
                    }
                } else {
                    StringDecryptor.decrypt(-2116520399329218203L);
                    int savedLogLevel = AppUtils.logLevel;
                    HomeActivity homeActivity = activity.activity;
                    RespuestaPruebas loaded = (RespuestaPruebas) this.result;
                    SharedPreferences.Editor editor = AppUtils.getPrefs(homeActivity).edit();
                    // The parsed object is serialised again, not the raw response, so only the
                    // fields RespuestaPruebas maps are stored. apply() writes the preference
                    // without blocking this thread.
                    String value = new Gson().toJson(loaded).toString();
                    editor.putString(StringDecryptor.decrypt(-2115635820749835931L), value);
                    editor.apply();
                }
                return null;
            }
            case 1: {
                HomeActivity activity = (HomeActivity) citaActivityBase;
                try {
                    // The trimmed plastic type names both the remote image request and the cached
                    // files. A null field or a missing external cache directory throws here and is
                    // swallowed by the catch below, so no images are saved.
                    String plasticType = ((Tarjeta) this.result).COD_TIPO_PLASTICO.trim();
                    String path = activity.context.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116520588307779227L)
                            + plasticType + StringDecryptor.decrypt(-2116520639847386779L);
                    new File(path);
                    swEDA eda = new swEDA();
                    // The service key is fetched once and cached on the activity, and later type 1
                    // tasks on the same activity reuse it. If ObtenerKey yields null, no images
                    // are requested and the next task tries again.
                    if (activity.edaKey == null) {
                        activity.edaKey = eda.ObtenerKey(StringDecryptor.decrypt(-2116520661322223259L),
                                StringDecryptor.decrypt(-2116520708566863515L));
                    }
                    StringDecryptor.decrypt(-2116520764401438363L);
                    String edaKey = activity.edaKey;
                    int logLevel = AppUtils.logLevel;
                    if (edaKey != null) {
                        RespuestaSwEdaImagenTarjeta imagenes = eda.ObtenerImagenesTarjeta(edaKey, plasticType);
                        if (imagenes != null) {
                            StringDecryptor.decrypt(-2116520876070588059L);
                            new Gson().toJson(imagenes);
                            // One Options object is shared by both decodes. Front and back are
                            // handled independently, so a missing side is skipped while the other
                            // is still cached under plasticType plus its own suffix.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            VectorByte imagenAnverso = imagenes.imagenAnverso;
                            if (imagenAnverso != null) {
                                byte[] bytes = imagenAnverso.toBytes();
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                                AppUtils.saveBitmapToCache(activity.context, bitmap, plasticType + StringDecryptor.decrypt(-2116520992034705051L),
                                        StringDecryptor.decrypt(-2116521013509541531L));
                            }
                            VectorByte imagenReverso = imagenes.imagenReverso;
                            if (imagenReverso != null) {
                                byte[] bytes = imagenReverso.toBytes();
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                                AppUtils.saveBitmapToCache(activity.context, bitmap, plasticType + StringDecryptor.decrypt(-2116521056459214491L),
                                        StringDecryptor.decrypt(-2116521103703854747L));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            // The label texts are tried first from loadLiterales and then from loadEtiquetas, and
            // any hit is written back through saveEtiquetas. Only when both return null does it
            // call loadLiterales once more and finally read the packaged asset.
            default: {
                StringDecryptor.decrypt(-2116579236086206107L);
                StringDecryptor.decrypt(-2116579296215748251L);
                int logLevel = AppUtils.logLevel;
                LoginActivity activity = (LoginActivity) citaActivityBase;
                if ((this.result = AppUtils.loadLiterales(activity.activity)) == null) {
                    this.result = AppUtils.loadEtiquetas(activity.activity);
                }
                if ((LiteralEtiquetas) this.result == null) {
                    if ((this.result = AppUtils.loadLiterales(activity.activity)) == null) {
                        this.result = AppUtils.readEtiquetasAsset(activity.activity);
                    }
                } else {
                    StringDecryptor.decrypt(-2116579386410061467L);
                    StringDecryptor.decrypt(-2116579446539603611L);
                    AppUtils.saveEtiquetas(activity.activity, (LiteralEtiquetas) this.result);
                }
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object value) {
        // No branch acts on completion, so nothing is pushed to the UI from here. The loaded value
        // is reachable only through result.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        int currentType = this.type;
    }

    /**
     * This constructor fixes the type at 1 and seeds result with the card. Case 1 never overwrites
     * result, so the Tarjeta is still there after the run.
     */
    public HomeBackgroundTask(final HomeActivity activity, final Tarjeta tarjeta) {
        super();
        this.type = 1;
        this.target = activity;
        this.result = tarjeta;
    }

    private final void prepareTests() {
    }

    private final void prepareCardImages() {
    }

    private final void prepareLiterals() {
    }
}
