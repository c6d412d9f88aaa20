/*
 * Static helpers shared by the app's screens: they keep server data as JSON in the app's private
 * SharedPreferences or in the store from getEncryptedPrefs, read it back with bundled assets as
 * fallback, and make blocking HTTP calls whose URLs pass through backendUrl and whose OkHttp
 * clients mostly carry the pinner from buildHeaders. Session data lives in the User singleton,
 * which setUsuario and setListaTarjetas fill and which findPoliza, findPolizaForUser, matchesUser,
 * logEvent and the getters read. The user and the policy list must therefore be loaded there
 * before those helpers run. The rest computes receipt totals, ages, version order and text
 * clean-ups, and builds dialogs, animations, bitmaps, barcodes, print jobs and share intents. The
 * dialogs and animations belong on the UI thread, while the network helpers block and so belong
 * off it.
 */
package fennorix.virtual.Utils;

import dialogs.AttachmentCallback;

import pdf.PdfDocument;
import pdf.PdfException;
import pdf.PdfFont;

import pdf.xref.PdfUtils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.BaseAppActivity;
import fennorix.virtual.CentrosActivity;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Home.PendingTask;
import fennorix.virtual.MyApplication;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosBusquedaCentro;
import fennorix.virtual.Respuestas.DatosLugar;
import fennorix.virtual.Respuestas.DatosOficina;
import fennorix.virtual.Respuestas.DatosPolizaCuadroMedico;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.DatosRecibo;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.Lugar;
import fennorix.virtual.Respuestas.Notificacion;
import fennorix.virtual.Respuestas.Offer;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaBusqueda4;
import fennorix.virtual.Respuestas.RespuestaFormatoTarjetas;
import fennorix.virtual.Respuestas.RespuestaPruebas;
import fennorix.virtual.Respuestas.RespuestaTuotempoToken;
import fennorix.virtual.Respuestas.TipoPrestaciones;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Respuestas.TuotempoDatosToken;
import fennorix.virtual.SessionTimeoutActivity;


import clicks.DialogClickListener;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.lanvotro.instrument.LanvoTro;

import compat.AlertParams;
import base.AppContext;

import httputil.MediaTypes;

import listeners.IndexedClickListener;

import pinning.PinsBuilder;

import printing.BitmapPrintAdapter;
import printing.BitmapPrinter;

import strings.StringDecryptor;

import text.DialogHelper;

import types.TypeTokenHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.CertificatePinner;

/**
 * Abstract only so it cannot be instantiated: every member is static, and the mutable session data
 * these helpers read and write is held on User.getInstance(), not here.
 */
public abstract class AppUtils {
    static {
        StringDecryptor.decrypt(-2115669549128011419L);
        StringDecryptor.decrypt(-2115669579192782491L);
        StringDecryptor.decrypt(-2115669596372651675L);
        StringDecryptor.decrypt(-2115669626437422747L);
    }

    public static final int ERROR_NONE = 251;
    /**
     * Return values of getNetworkType, which uses 0 for no usable connection; any active network
     * that is not Wi-Fi counts as mobile there.
     */
    public static final int NET_TYPE_WIFI = 1;
    public static final int NET_TYPE_MOBILE = 2;

    /**
     * Seconds: the OkHttp helpers double it, so each of their connect and read timeouts is 240 × 2
     * = 480 seconds.
     */
    public static final int TIMEOUT_LOADING = 240;

    /**
     * Milliseconds, for the HttpURLConnection branch of httpGet: 240000 ms is 240 seconds per
     * timeout, half of what the OkHttp branch allows.
     */
    public static final int TIMEOUT_CONNECT = 240000;
    public static final int TIMEOUT_READ = 240000;

    /**
     * These header values are joined with decrypted prefixes in buildHeaders to form the pinner's
     * entries, and are handed on under shorter names near the end of the class; each is resolved
     * once when the class loads.
     */
    public static final String HEADER_MOBILE_APP_NAME    = StringDecryptor.decrypt(-2115669673682063003L);
    public static final String HEADER_MOBILE_DEVICE_ID    = StringDecryptor.decrypt(-2115669866955591323L);

    public static final String HEADER_MOBILE_OS_NAME      = StringDecryptor.decrypt(-2115670060229119643L);
    public static final String HEADER_MOBILE_OS_VERSION   = StringDecryptor.decrypt(-2115670253502647963L);
    public static final String HEADER_MOBILE_DEVICE_MODEL = StringDecryptor.decrypt(-2115670446776176283L);
    public static final String HEADER_MOBILE_VERSION      = StringDecryptor.decrypt(-2115670640049704603L);

    /**
     * Resolved once at class load. ENCRYPTED_KEYS refers to this same array object, so an element
     * written through either name is seen through the other.
     */
    public static final String strings[] = {
            StringDecryptor.decrypt(-2115670833323232923L),
            StringDecryptor.decrypt(-2115670884862840475L),
            StringDecryptor.decrypt(-2115670936402448027L),
            StringDecryptor.decrypt(-2115671009416892059L),
            StringDecryptor.decrypt(-2115671065251466907L),
            StringDecryptor.decrypt(-2115671116791074459L),
            StringDecryptor.decrypt(-2115671172625649307L),
            StringDecryptor.decrypt(-2115671219870289563L),
            StringDecryptor.decrypt(-2115671267114929819L),
            StringDecryptor.decrypt(-2115671314359570075L),
            StringDecryptor.decrypt(-2115671378784079515L),
            StringDecryptor.decrypt(-2115671486158261915L),
            StringDecryptor.decrypt(-2115671529107934875L),
            StringDecryptor.decrypt(-2115671584942509723L),
            StringDecryptor.decrypt(-2115671623597215387L),
            StringDecryptor.decrypt(-2115671662251921051L),
            StringDecryptor.decrypt(-2115671700906626715L),
            StringDecryptor.decrypt(-2115671748151266971L),
            StringDecryptor.decrypt(-2115671799690874523L),
            StringDecryptor.decrypt(-2115671864115383963L),
            StringDecryptor.decrypt(-2115671915654991515L),
            StringDecryptor.decrypt(-2115671950014729883L),
            StringDecryptor.decrypt(-2115672005849304731L),
            StringDecryptor.decrypt(-2115672121813421723L),
            StringDecryptor.decrypt(-2115672186237931163L),
            StringDecryptor.decrypt(-2115672246367473307L),
            StringDecryptor.decrypt(-2115672289317146267L),
            StringDecryptor.decrypt(-2115672340856753819L),
            StringDecryptor.decrypt(-2115672396691328667L),
            StringDecryptor.decrypt(-2115672456820870811L),
            StringDecryptor.decrypt(-2115672504065511067L),
            StringDecryptor.decrypt(-2115672555605118619L),
            StringDecryptor.decrypt(-2115672615734660763L),
            StringDecryptor.decrypt(-2115672684454137499L),
            StringDecryptor.decrypt(-2115672727403810459L),
            StringDecryptor.decrypt(-2115672787533352603L),
            StringDecryptor.decrypt(-2115672834777992859L),
            StringDecryptor.decrypt(-2115672890612567707L),
            StringDecryptor.decrypt(-2115672950742109851L),
            StringDecryptor.decrypt(-2115672997986750107L),
            StringDecryptor.decrypt(-2115673036641455771L),
            StringDecryptor.decrypt(-2115673092476030619L),
            StringDecryptor.decrypt(-2115673144015638171L),
            StringDecryptor.decrypt(-2115673199850213019L),
            StringDecryptor.decrypt(-2115673247094853275L),
            StringDecryptor.decrypt(-2115673290044526235L),
            StringDecryptor.decrypt(-2115673345879101083L),
            StringDecryptor.decrypt(-2115673397418708635L),
            StringDecryptor.decrypt(-2115673444663348891L),
            StringDecryptor.decrypt(-2115673521972760219L),
            StringDecryptor.decrypt(-2115673577807335067L),
            StringDecryptor.decrypt(-2115673642231844507L),
            StringDecryptor.decrypt(-2115673702361386651L),
            StringDecryptor.decrypt(-2115673745311059611L),
            StringDecryptor.decrypt(-2115673805440601755L),
            StringDecryptor.decrypt(-2115673848390274715L),
            StringDecryptor.decrypt(-2115673904224849563L),
            StringDecryptor.decrypt(-2115673964354391707L),
            StringDecryptor.decrypt(-2115674011599031963L),
            StringDecryptor.decrypt(-2115674050253737627L),
            StringDecryptor.decrypt(-2115674101793345179L),
            StringDecryptor.decrypt(-2115674149037985435L),
            StringDecryptor.decrypt(-2115674204872560283L),
            StringDecryptor.decrypt(-2115674239232298651L),
            StringDecryptor.decrypt(-2115674286476938907L),
            StringDecryptor.decrypt(-2115674342311513755L),
            StringDecryptor.decrypt(-2115674419620925083L),
            StringDecryptor.decrypt(-2115674496930336411L),
            StringDecryptor.decrypt(-2115674582829682331L),
            StringDecryptor.decrypt(-2115674698793799323L),
            StringDecryptor.decrypt(-2115674814757916315L),
            StringDecryptor.decrypt(-2115674930722033307L),
            StringDecryptor.decrypt(-2115674977966673563L),
            StringDecryptor.decrypt(-2115675016621379227L),
            StringDecryptor.decrypt(-2115675063866019483L),
            StringDecryptor.decrypt(-2115675119700594331L),
            StringDecryptor.decrypt(-2115675175535169179L),
            StringDecryptor.decrypt(-2115675218484842139L),
            StringDecryptor.decrypt(-2115675257139547803L),
            StringDecryptor.decrypt(-2115675312974122651L),
            StringDecryptor.decrypt(-2115675368808697499L),
            StringDecryptor.decrypt(-2115675416053337755L),
            StringDecryptor.decrypt(-2115675467592945307L),
            StringDecryptor.decrypt(-2115675514837585563L),
            StringDecryptor.decrypt(-2115675566377193115L),
            StringDecryptor.decrypt(-2115675592146996891L),
            StringDecryptor.decrypt(-2115675647981571739L) };

    /**
     * Reads one JSON string from the private preferences and parses it with Gson. It returns null
     * when nothing is stored; when parsing fails it prints the error, hands a fresh editor of the
     * same preferences to DialogHelper.putDecryptedAndApply and returns null.
     */
    public static RespuestaFormatoTarjetas loadTarjetas(AppContext context) {
        try {
            SharedPreferences prefs = AppUtils.getPrefs(context);
            String json = prefs.getString(StringDecryptor.decrypt(-2115636331850944155L), null);
            StringDecryptor.decrypt(-2115636404865388187L);
            // isNotEmpty screens out both a missing key (the null default) and an empty string, so
            // Gson only ever sees non-empty text.
            if (isNotEmpty(json)) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(json, RespuestaFormatoTarjetas.class);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.putDecryptedAndApply(-2115636602433883803L, getPrefs(context).edit(), StringDecryptor.decrypt(-2115636533714407067L));
            return null;
        }
    }

    /**
     * Returns completed years between the given date and today. On API 26 and later there is no
     * catch, so fewer than three parts or a non-numeric part throws to the caller, while the older
     * branch returns -1 for a date it cannot parse.
     */
    public static int ageFromDate(String datedb) {
        if (Build.VERSION.SDK_INT >= 26) {
            // The split text must start with year, month and day in that order. Period then counts
            // whole years, so with a birth month 6 and day 15, a today of month 6 day 14
            // forty-four years later gives 43, and day 15 gives 44.
            String parts[] = datedb.split(StringDecryptor.decrypt(-2115661294200868507L));
            LocalDate today = LocalDate.now(ZoneId.of(StringDecryptor.decrypt(-2115661302790803099L)));
            Period p = java.time.Period.between(LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])), today);
            StringDecryptor.decrypt(-2115661362920345243L);
            return p.getYears();
        } else {
            Date date = null;
            // The pattern is a decrypted constant; SimpleDateFormat is lenient by default, so an
            // out-of-range day or month rolls over instead of failing.
            DateFormat format = new SimpleDateFormat(StringDecryptor.decrypt(-2115661392985116315L));
            try {
                date = format.parse(datedb);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only this branch has a -1 result; callers such as logEvent put it into the age
            // parameter as it is.
            if (date == null) {
                return -1;
            }

            Calendar dob = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            dob.setTime(date);

            dob.set(dob.get(Calendar.YEAR), dob.get(Calendar.MONTH) + 1, dob.get(Calendar.DAY_OF_MONTH));

            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

            // Birthday not reached yet this year
            if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }

            return age;
        }
    }

    /**
     * Replaces the list on the User singleton only; nothing is written to preferences, unlike
     * saveTarjetas, which stores a whole response.
     */
    public static void setListaTarjetas(ArrayList listatarjetas) {
        User.getInstance().listatarjetas = listatarjetas;
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(listatarjetas);
        StringDecryptor.decrypt(-2115633840769912475L);
    }

    /**
     * Serializes the whole response with Gson and stores it in the private preferences. apply()
     * updates the in-memory copy at once and writes to disk in the background, so a later getPrefs
     * read in the same process already sees the value.
     */
    public static void saveTarjetas(BaseAppActivity context, RespuestaFormatoTarjetas respuesta) {
        SharedPreferences prefs = AppUtils.getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(respuesta).toString();
        editor.putString(StringDecryptor.decrypt(-2115636147167350427L), json);
        editor.apply();
        StringDecryptor.decrypt(-2115636215886827163L);
    }

    /**
     * Decodes the image behind a content Uri at full size. BitmapFactory returns null for data it
     * cannot decode, and any exception, such as a Uri with nothing behind it, also yields null.
     */
    public static Bitmap decodeUri(Context context, Uri selectedImage) {
        try {
            InputStream input =
                    context.getContentResolver().openInputStream(selectedImage);
            Bitmap image = BitmapFactory.decodeStream(input);
            input.close();
            return image;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the text before the first match of a decrypted separator, which String.split treats
     * as a regex: with no match the whole string comes back, and with the separator at the very
     * start an empty string does. A null argument lands in the catch and returns a decrypted
     * fallback.
     */
    public static String datePart(String s) {
        try {
            String parts[] = s.split(StringDecryptor.decrypt(-2115631126350581403L));
            return parts[0];
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecryptor.decrypt(-2115631134940515995L);
        }
    }

    /**
     * Sets the user on the User singleton, which findPolizaForUser, matchesUser, logEvent and
     * getTuotempoSession read; nothing is stored in preferences here.
     */
    public static void setUsuario(DatosUsuario usuario) {
        User.getInstance().usuario = usuario;
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(usuario);
        StringDecryptor.decrypt(-2115633230884556443L);
    }

    /**
     * Builds one label per flag set in marcacodes, each label being a string resource joined to
     * the formatted farmacia and centro text. A marcacodes equal to a decrypted sentinel returns
     * null, and so does any exception, a null argument included.
     */
    public static ArrayList buildCopagoList(Context context, String farmacia, String centro, String marcacodes) {
        String result = "";

        try {
            StringDecryptor.decrypt(-2115638629658447515L);
            StringDecryptor.decrypt(-2115638672608120475L);
            StringDecryptor.decrypt(-2115638689787989659L);
            // contentEquals on a null marcacodes throws here, and the catch below turns that into
            // a null result.
            if (marcacodes.contentEquals(StringDecryptor.decrypt(-2115638706967858843L))) {
                return null;
            }

            ArrayList marcas = new ArrayList();

            // Pad short codes up to their full length
            if (farmacia.length() == 3) {
                farmacia = StringDecryptor.decrypt(-2115638715557793435L) + farmacia;
            }

            if (centro.length() == 3) {
                centro = StringDecryptor.decrypt(-2115638724147728027L) + centro;
            }

            // These checks run one after another on the updated value, so a code padded at one
            // step is tested again at the next. Whatever the padding yields, the reads below index
            // positions 0 to 6, so a code left under seven characters throws
            // StringIndexOutOfBoundsException and the method returns null.
            if (marcacodes.length() == 7) {
                marcacodes = StringDecryptor.decrypt(-2115638732737662619L) + marcacodes;
            }

            if (marcacodes.length() == 6) {
                marcacodes = StringDecryptor.decrypt(-2115638741327597211L) + marcacodes;
            }

            if (marcacodes.length() == 5) {
                marcacodes = StringDecryptor.decrypt(-2115638754212499099L) + marcacodes;
            }

            if (marcacodes.length() == 4) {
                marcacodes = StringDecryptor.decrypt(-2115638771392368283L) + marcacodes;
            }

            if (marcacodes.length() == 3) {
                marcacodes = StringDecryptor.decrypt(-2115638788572237467L) + marcacodes;
            }

            if (marcacodes.length() == 2) {
                marcacodes = StringDecryptor.decrypt(-2115638805752106651L) + marcacodes;
            }

            // substring(0, 2) needs at least two characters in each code; a decrypted separator
            // goes after the second character, and result joins both codes with another decrypted
            // separator.
            farmacia = farmacia.substring(0, 2) + StringDecryptor.decrypt(-2115638822931975835L) + farmacia.substring(2, farmacia.length());
            centro = centro.substring(0, 2) + StringDecryptor.decrypt(-2115638831521910427L) + centro.substring(2, centro.length());
            result = farmacia + StringDecryptor.decrypt(-2115638840111845019L) + centro;
            // Each position from 0 to 6 stands for one string resource, and only the character '1'
            // selects it, so labels keep that order. For a code already eight characters long,
            // which no padding step changes, such as 10100000, positions 0 and 2 give a two-entry
            // list.
            if (marcacodes.charAt(0) == '1') {
                marcas.add(context.getString(2131821043) + StringDecryptor.decrypt(-2115638857291714203L) + result);
            }
            if (marcacodes.charAt(1) == '1') {
                marcas.add(context.getString(2131821044) + StringDecryptor.decrypt(-2115638865881648795L) + result);
            }
            if (marcacodes.charAt(2) == '1') {
                marcas.add(context.getString(2131821074) + StringDecryptor.decrypt(-2115638874471583387L) + result);
            }
            if (marcacodes.charAt(3) == '1') {
                marcas.add(context.getString(2131821019) + StringDecryptor.decrypt(-2115638883061517979L) + result);
            }
            if (marcacodes.charAt(4) == '1') {
                marcas.add(context.getString(2131821537) + StringDecryptor.decrypt(-2115638891651452571L) + result);
            }
            if (marcacodes.charAt(5) == '1') {
                marcas.add(context.getString(2131821350) + StringDecryptor.decrypt(-2115638900241387163L) + result);
            }
            if (marcacodes.charAt(6) == '1') {
                marcas.add(context.getString(2131820836) + StringDecryptor.decrypt(-2115638908831321755L) + result);
            }
            // An empty list, not null, comes back when no position holds '1'.
            return marcas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the list as Gson JSON in the private preferences under a decrypted key;
     * loadListaPrestaciones reads the User singleton and an asset, not this key.
     */
    public static void saveListaPrestaciones(BaseAppActivity context, List listaprestaciones) {

        SharedPreferences prefs = AppUtils.getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(listaprestaciones).toString();
        editor.putString(StringDecryptor.decrypt(-2115636606728851099L), json);
        editor.apply();
        StringDecryptor.decrypt(-2115636662563425947L);
    }

    /**
     * Writes the list to the encrypted store under a key made of a decrypted prefix and polizakey,
     * so each policy has its own entry; loadNotificaciones reads with the same prefix constant.
     */
    public static void saveListForHome(HomeActivity context, List lista, String polizakey) {
        SharedPreferences prefs = AppUtils.getEncryptedPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(lista).toString();

        editor.putString(DialogHelper.joinDecrypted(-2115644981915078299L, new StringBuilder(), polizakey), json);
        editor.apply();
        StringDecryptor.decrypt(-2115645067814424219L);
    }

    /**
     * Works as saveListForHome does but under another prefix constant, the one
     * loadNotificacionesGuardadas reads, so the two lists per policy are kept apart.
     */
    public static void saveListForKey(Context context, List lista, String polizakey) {
        SharedPreferences prefs = AppUtils.getEncryptedPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(lista).toString();

        editor.putString(DialogHelper.joinDecrypted(-2115645574620565147L, new StringBuilder(), polizakey), json);
        editor.apply();
        StringDecryptor.decrypt(-2115645677699780251L);
    }

    /**
     * Sums copay amounts for the receipts issued on fecha, matched as a substring of
     * FEC_EXPEDICION, with code codRecibo, falling back to individual receipts while the total is
     * still zero. Each receipt's exception is caught on its own, so one bad receipt does not stop
     * the loop, though anything it already added stays in the sum.
     */
    public static Double sumCopagos(String fecha, String codRecibo, List recibos) {
        ArrayList recibostext = new ArrayList();
        ArrayList fracciones = new ArrayList();

        Double sumaTotal = 0.0d;
        for (int i = 0; i < recibos.size(); i++) {
            try {
                // A match needs all three: fecha inside the issue date, the exact receipt code and
                // a non-empty copay. A null issue date or code throws and is caught for that
                // receipt only.
                if (((DatosRecibo) recibos.get(i)).FEC_EXPEDICION.contains(fecha)
                        && ((DatosRecibo) recibos.get(i)).COD_RECIBO_UNICO.contentEquals(codRecibo)
                        && isNotEmpty(((DatosRecibo) recibos.get(i)).IMP_IMPORTE_COPAGO)) {
                    // A receipt counts once by content, where isDuplicateRecibo ignores producto,
                    // and once by code. Since every receipt reaching here has the code codRecibo,
                    // after the first one enters fracciones no later one passes, so two matching
                    // copays of 10 and 5 give a total of 10.
                    if (!isDuplicateRecibo(new com.google.gson.Gson().toJson((DatosRecibo) recibos.get(i)), recibostext)
                            && !fracciones.contains(((DatosRecibo) recibos.get(i)).COD_RECIBO_UNICO)) {
                        // The decrypted replace turns the stored amount into text Double.valueOf
                        // accepts; text it still cannot parse throws NumberFormatException into
                        // the catch.
                        String str = ((DatosRecibo) recibos.get(i)).IMP_IMPORTE_COPAGO.replace(StringDecryptor.decrypt(-2115665099541892763L), StringDecryptor.decrypt(-2115665108131827355L));
                        sumaTotal += Double.valueOf(str);
                        recibostext.add(new com.google.gson.Gson().toJson((DatosRecibo) recibos.get(i)));
                        fracciones.add(((DatosRecibo) recibos.get(i)).COD_RECIBO_UNICO);
                    }
                    StringDecryptor.decrypt(-2115665116721761947L);
                    StringDecryptor.decrypt(-2115665206916075163L);
                    new com.google.gson.Gson().toJson((DatosRecibo) recibos.get(i));

                    // Individual receipts are added only while the sum is still 0.0, which
                    // includes the case of a copay that parsed to zero. Their codes go into
                    // fracciones as well, so each individual code counts once over the whole loop.
                    if (sumaTotal == 0.0d && ((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales != null) {
                        for (int j = 0; j < ((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales.size(); j++) {
                            // IND_TIPO_RECIBO is compared upper-cased against a decrypted type;
                            // entries of any other type add nothing.
                            if (((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales.get(j).IND_TIPO_RECIBO.toUpperCase().contentEquals(StringDecryptor.decrypt(-2115665297110388379L))
                                    && !fracciones.contains(((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales.get(j).COD_RECIBO_INDIVIDUAL)) {
                                String str = ((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales.get(j).IMP_IMPORTE_TOTAL.replace(StringDecryptor.decrypt(-2115665305700322971L), StringDecryptor.decrypt(-2115665314290257563L));
                                sumaTotal += Double.valueOf(str);

                                fracciones.add(((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales.get(j).COD_RECIBO_INDIVIDUAL);
                            }
                        }
                        StringDecryptor.decrypt(-2115665322880192155L);
                        StringDecryptor.decrypt(-2115665417369472667L);
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        String json = gson.toJson(((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                StringDecryptor.decrypt(-2115665511858753179L);
            }
        }

        return sumaTotal;
    }

    /**
     * Sums receipt amounts for the receipts issued on fecha with code codRecibo. Unlike sumCopagos
     * there is no catch, so a null field or an amount that does not parse throws to the caller,
     * and receipts sharing the code are all counted unless they are duplicates by content.
     */
    public static Double sumImportes(String fecha, String codRecibo, List recibos) {
        ArrayList recibostext = new ArrayList();
        ArrayList fracciones = new ArrayList();
        Double sumaTotal = 0.0d;
        for (int i = 0; i < recibos.size(); i++) {
            if (((DatosRecibo) recibos.get(i)).FEC_EXPEDICION.contains(fecha)) {

                if (((DatosRecibo) recibos.get(i)).COD_RECIBO_UNICO.contentEquals(codRecibo)) {
                    String str = new com.google.gson.Gson().toJson((DatosRecibo) recibos.get(i)).toString();
                    StringDecryptor.decrypt(-2115664399462223515L);
                    // Duplicates by content, with producto ignored, are skipped: two receipts that
                    // differ only in producto and carry 30 each give 30, while receipts of 30 and
                    // 20 differ in their amount fields and give 50.
                    if (!isDuplicateRecibo(str, recibostext)) {
                        // When individual receipts are present only they are summed, and the
                        // receipt's own amount is ignored.
                        if (((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales != null) {
                            for (int j = 0; j < ((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales.size(); j++) {
                                if (((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales.get(j).IND_TIPO_RECIBO.toUpperCase().contentEquals(StringDecryptor.decrypt(-2115664575555882651L))) {
                                    // fracciones spans every receipt in the loop, so an individual
                                    // code shared by two top-level receipts is counted once.
                                    if (fracciones.contains(((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales.get(j).COD_RECIBO_INDIVIDUAL)) {
                                        continue;
                                    }

                                    String str2 = ((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales.get(j).IMP_IMPORTE_TOTAL.replace(StringDecryptor.decrypt(-2115664584145817243L), StringDecryptor.decrypt(-2115664592735751835L));
                                    sumaTotal += Double.valueOf(str2);
                                    fracciones.add(((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales.get(j).COD_RECIBO_INDIVIDUAL);
                                }
                            }
                            StringDecryptor.decrypt(-2115664601325686427L);
                            StringDecryptor.decrypt(-2115664725879738011L);
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            String json = gson.toJson(((DatosRecibo) recibos.get(i)).ListaRecibosIndividuales);
                        } else {
                            // Without individual receipts IMP_IMPORTE_RECIBO is used, or
                            // IMP_IMPORTE_TOTAL when that is null or empty; a null total then
                            // throws on replace.
                            String str2 = ((DatosRecibo) recibos.get(i)).IMP_IMPORTE_RECIBO;
                            if (!isNotEmpty(str2)) {
                                str2 = ((DatosRecibo) recibos.get(i)).IMP_IMPORTE_TOTAL;
                            }

                            StringDecryptor.decrypt(-2115664850433789595L);
                            str2 = str2.replace(StringDecryptor.decrypt(-2115664987872743067L), StringDecryptor.decrypt(-2115664996462677659L));
                            Double valor = Double.valueOf(str2);
                            sumaTotal += valor;
                        }
                        // Recorded after summing, so later receipts with the same content are
                        // skipped.
                        recibostext.add(new com.google.gson.Gson().toJson((DatosRecibo) recibos.get(i)));
                    }
                }
            }
        }
        StringDecryptor.decrypt(-2115665005052612251L);

        return sumaTotal;
    }

    /**
     * Linear search of the User singleton's visibility list for the first entry whose policy
     * number and ORDEN both match exactly, with null when none does. The list must be loaded,
     * since a null list or a null poliza in an entry throws NullPointerException.
     */
    public static PolizaVisibilidad findPoliza(String codigopoliza, String orden) {
        List<PolizaVisibilidad> polizas = AppUtils.getPolizasVisibilidad();
        for (int i = 0; i < polizas.size(); i++) {
            if (((PolizaVisibilidad) polizas.get(i)).poliza.POLIZA.contentEquals(codigopoliza)) {
                if (((PolizaVisibilidad) polizas.get(i)).poliza.ORDEN.contentEquals(orden)) {
                    return polizas.get(i);
                }
            }
        }

        return null;
    }

    /**
     * Scans the visibility list for the policy whose birth date and NIF equal the user's. The loop
     * variable keeps each policy it visits, so when none matches the last entry's policy is
     * returned, and null only for an empty list; the singleton's user must be set, or the
     * comparison throws.
     */
    public static Poliza findPolizaForUser() {
        List<PolizaVisibilidad> polizas = AppUtils.getPolizasVisibilidad();
        DatosUsuario usuario = User.getInstance().usuario;

        Poliza poliza = null;
        for (int i = 0; i < polizas.size(); i++) {
            poliza = ((PolizaVisibilidad) polizas.get(i)).poliza;
            if (poliza != null && usuario.FechaNacimiento.contentEquals(poliza.FEC_NACIMIENTO)) {
                if (usuario.NumeroDocumento.contentEquals(poliza.NIF)) {
                    StringDecryptor.decrypt(-2115661096632372891L);
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    String str = gson.toJson(poliza);
                    break;
                }
            }
        }

        return poliza;
    }

    /**
     * Logs a Flurry event, adding sex, age and user id only while MyApplication reports the app in
     * the foreground. Any exception on the way, such as no user, no policy or a failed date parse,
     * still logs the bare event name from the catch.
     */
    public static void logEvent(Context context, String eventName) {
        try {
            if (((MyApplication) context.getApplicationContext()).foreground) {
                DatosUsuario usuario = User.getInstance().usuario;
                Poliza poliza = AppUtils.findPolizaForUser();

                Map<String, String> postparams = new HashMap<String, String>();
                postparams.put(StringDecryptor.decrypt(-2115660847524269723L), AppUtils.sexoLabel(poliza.Sexo));
                // The age value is a decrypted prefix joined to ageFromDate's result, so a date
                // the older branch cannot parse sends -1 after that prefix.
                postparams.put(StringDecryptor.decrypt(-2115660877589040795L), StringDecryptor.decrypt(-2115660894768909979L) + AppUtils.ageFromDate(AppUtils.datePart(usuario.FechaNacimiento)));
                postparams.put(StringDecryptor.decrypt(-2115660899063877275L), usuario.IdUsuario);
                FlurryAgent.logEvent(eventName, postparams);
            } else {
                FlurryAgent.logEvent(eventName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FlurryAgent.logEvent(eventName);
        }

        StringDecryptor.decrypt(-2115660929128648347L);
    }

    /**
     * Adds the same parameters as logEvent but into the caller's own map, which is therefore
     * changed. In the background the caller's map is logged as passed; after an exception only the
     * bare name is logged, so the caller's parameters are dropped, and keys already put stay in
     * the map.
     */
    public static void logEventWithParams(Context context, String eventName, Map<String, String> postparams) {
        try {
            if (((MyApplication) context.getApplicationContext()).foreground) {
                DatosUsuario usuario = User.getInstance().usuario;
                Poliza poliza = AppUtils.findPolizaForUser();

                postparams.put(StringDecryptor.decrypt(-2115660972078321307L), AppUtils.sexoLabel(poliza.Sexo));
                postparams.put(StringDecryptor.decrypt(-2115661002143092379L), StringDecryptor.decrypt(-2115661019322961563L) + AppUtils.ageFromDate(AppUtils.datePart(usuario.FechaNacimiento)));
                postparams.put(StringDecryptor.decrypt(-2115661023617928859L), usuario.IdUsuario);
            }
            FlurryAgent.logEvent(eventName, postparams);
        } catch (Exception e) {
            e.printStackTrace();
            FlurryAgent.logEvent(eventName);
        }

        StringDecryptor.decrypt(-2115661053682699931L);
    }

    /**
     * 1 and 0 each have a label; every other value, negatives included, gets the third.
     */
    public static String sexoLabel(int sexo) {
        if (sexo == 1) {
            return StringDecryptor.decrypt(-2115660826049433243L);
        } else if (sexo == 0) {
            return StringDecryptor.decrypt(-2115660834639367835L);
        }

        return StringDecryptor.decrypt(-2115660843229302427L);
    }

    /**
     * Maps a specialty code to a group number using a HashMap rebuilt on every call; the values
     * put here run from 1 to 52. An unknown code makes codes.get return null, and unboxing that to
     * int throws NullPointerException, so callers need a known code or a catch.
     */
    public static int lookupCodeValue(String codigoespecialidad) {
        Map<String, Integer> codes = new HashMap<>();
        codes.put(StringDecryptor.decrypt(-2115654495267638939L), 1);
        codes.put(StringDecryptor.decrypt(-2115654576872017563L), 1);
        codes.put(StringDecryptor.decrypt(-2115654658476396187L), 1);
        codes.put(StringDecryptor.decrypt(-2115654710016003739L), 1);
        codes.put(StringDecryptor.decrypt(-2115654735785807515L), 1);
        codes.put(StringDecryptor.decrypt(-2115654804505284251L), 1);
        // Each nested call stores its key with the given value and returns the next key
        String key7 = DialogHelper.putAndDecrypt(6, codes,
                DialogHelper.putAndDecrypt(5, codes,
                DialogHelper.putAndDecrypt(4, codes,
                DialogHelper.putAndDecrypt(3, codes,
                DialogHelper.putAndDecrypt(2, codes, StringDecryptor.decrypt(-2115654838865022619L), -2115654877519728283L),
                -2115654916174433947L), -2115654950534172315L), -2115654976303976091L), -2115655010663714459L);
        codes.put(key7, 7);
        codes.put(StringDecryptor.decrypt(-2115655036433518235L), 7);
        codes.put(StringDecryptor.decrypt(-2115655100858027675L), 7);
        String key12 = DialogHelper.putAndDecrypt(11, codes,
                DialogHelper.putAndDecrypt(10, codes,
                DialogHelper.putAndDecrypt(9, codes,
                DialogHelper.putAndDecrypt(8, codes, StringDecryptor.decrypt(-2115655139512733339L), -2115655182462406299L),
                -2115655212527177371L), -2115655246886915739L), -2115655272656719515L);
        codes.put(key12, 12);
        codes.put(StringDecryptor.decrypt(-2115655315606392475L), 12);
        codes.put(StringDecryptor.decrypt(-2115655410095672987L), 13);
        codes.put(StringDecryptor.decrypt(-2115655461635280539L), 13);
        // A single-call chain: the first key gets 14 and the returned key gets 15 on the next
        // line.
        String key15 = DialogHelper.putAndDecrypt(14, codes, StringDecryptor.decrypt(-2115655508879920795L), -2115655543239659163L);
        codes.put(key15, 15);
        codes.put(StringDecryptor.decrypt(-2115655629139005083L), 15);
        codes.put(StringDecryptor.decrypt(-2115655715038351003L), 15);
        codes.put(StringDecryptor.decrypt(-2115655757988023963L), 15);
        codes.put(StringDecryptor.decrypt(-2115655796642729627L), 15);
        String key17 = DialogHelper.putAndDecrypt(16, codes, StringDecryptor.decrypt(-2115655826707500699L), -2115655856772271771L);
        codes.put(key17, 17);
        codes.put(StringDecryptor.decrypt(-2115655886837042843L), 17);
        String key20 = DialogHelper.putAndDecrypt(19, codes,
                DialogHelper.putAndDecrypt(18, codes, StringDecryptor.decrypt(-2115655916901813915L), -2115655951261552283L),
                -2115656002801159835L);
        codes.put(key20, 20);
        codes.put(StringDecryptor.decrypt(-2115656088700505755L), 20);
        codes.put(StringDecryptor.decrypt(-2115656174599851675L), 20);
        codes.put(StringDecryptor.decrypt(-2115656213254557339L), 20);
        String key26 = DialogHelper.putAndDecrypt(25, codes,
                DialogHelper.putAndDecrypt(24, codes,
                DialogHelper.putAndDecrypt(23, codes,
                DialogHelper.putAndDecrypt(22, codes,
                DialogHelper.putAndDecrypt(21, codes, StringDecryptor.decrypt(-2115656256204230299L), -2115656286269001371L),
                -2115656316333772443L), -2115656337808608923L), -2115656359283445403L), -2115656389348216475L);
        codes.put(key26, 26);
        codes.put(StringDecryptor.decrypt(-2115656428002922139L), 26);
        String key31 = DialogHelper.putAndDecrypt(30, codes,
                DialogHelper.putAndDecrypt(29, codes,
                DialogHelper.putAndDecrypt(28, codes,
                DialogHelper.putAndDecrypt(27, codes, StringDecryptor.decrypt(-2115656453772725915L), -2115656475247562395L),
                -2115656505312333467L), -2115656535377104539L), -2115656565441875611L);
        codes.put(key31, 31);
        codes.put(StringDecryptor.decrypt(-2115656599801613979L), 31);
        codes.put(StringDecryptor.decrypt(-2115656638456319643L), 32);
        codes.put(StringDecryptor.decrypt(-2115656668521090715L), 32);
        String key35 = DialogHelper.putAndDecrypt(34, codes,
                DialogHelper.putAndDecrypt(33, codes, StringDecryptor.decrypt(-2115656702880829083L), -2115656741535534747L),
                -2115656780190240411L);
        codes.put(key35, 35);
        codes.put(StringDecryptor.decrypt(-2115656827434880667L), 35);
        codes.put(StringDecryptor.decrypt(-2115656943398997659L), 35);
        codes.put(StringDecryptor.decrypt(-2115656973463768731L), 36);
        codes.put(StringDecryptor.decrypt(-2115657020708408987L), 36);
        String key38 = DialogHelper.putAndDecrypt(37, codes, StringDecryptor.decrypt(-2115657033593310875L), -2115657076542983835L);
        codes.put(key38, 38);
        codes.put(StringDecryptor.decrypt(-2115657115197689499L), 38);
        String key48 = DialogHelper.putAndDecrypt(47, codes,
                DialogHelper.putAndDecrypt(46, codes,
                DialogHelper.putAndDecrypt(45, codes,
                DialogHelper.putAndDecrypt(44, codes,
                DialogHelper.putAndDecrypt(43, codes,
                DialogHelper.putAndDecrypt(42, codes,
                DialogHelper.putAndDecrypt(41, codes,
                DialogHelper.putAndDecrypt(40, codes,
                DialogHelper.putAndDecrypt(39, codes, StringDecryptor.decrypt(-2115657213981937307L), -2115657256931610267L),
                -2115657291291348635L), -2115657325651087003L), -2115657351420890779L), -2115657394370563739L),
                -2115657424435334811L), -2115657454500105883L), -2115657493154811547L), -2115657540399451803L);
        codes.put(key48, 48);
        codes.put(StringDecryptor.decrypt(-2115657613413895835L), 48);
        codes.put(StringDecryptor.decrypt(-2115657647773634203L), 48);
        codes.put(StringDecryptor.decrypt(-2115657720788078235L), 48);
        // The last chain stores 49, 50 and 51, and the key it returns is put with 52 by the
        // enclosing call.
        codes.put(DialogHelper.putAndDecrypt(51, codes,
                DialogHelper.putAndDecrypt(50, codes,
                DialogHelper.putAndDecrypt(49, codes, StringDecryptor.decrypt(-2115657755147816603L), -2115657785212587675L),
                -2115657823867293339L), -2115657849637097115L), 52);

        // HashMap.get matches the code exactly, case and spacing included.
        return codes.get(codigoespecialidad);
    }

    /**
     * Only 1, 2, 3, 4, 8 and 9 have a name; every other value, 0 included, returns null.
     */
    public static String mapDocumentType(int tipodocumento) {
        switch (tipodocumento) {
            case 1:
                return StringDecryptor.decrypt(-2115657883996835483L);
            case 2:
                return StringDecryptor.decrypt(-2115657974191148699L);
            case 3:
                return StringDecryptor.decrypt(-2115658064385461915L);
            case 4:
                return StringDecryptor.decrypt(-2115658103040167579L);
            case 8:
                return StringDecryptor.decrypt(-2115658163169709723L);
            case 9:
                return StringDecryptor.decrypt(-2115658214709317275L);
        }

        return null;
    }

    /**
     * Lower-cases and trims the name, then capitalises the first letter of each part between
     * decrypted separators, in one unconditional pass and up to four more, each run only when its
     * separator occurs. A null name returns null; if anything throws, the name as far as it had
     * been rebuilt is returned.
     */
    public static String toCamelCase(String name) {
        if (name == null) {
            return null;
        }

        try {
            name = name.trim().toLowerCase();
            String parts[] = name.split(StringDecryptor.decrypt(-2115631238019731099L));
            name = StringDecryptor.decrypt(-2115631250904632987L);
            // Each non-empty part gets its first letter upper-cased and a decrypted separator
            // after it, while empty parts from adjacent separators add nothing. This pass keeps
            // the separator after the last part and leaves it to the final trim.
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].length() >= 1) {
                    name += parts[i].substring(0, 1).toUpperCase() + parts[i].substring(1) + StringDecryptor.decrypt(-2115631255199600283L);
                } else {
                    name += parts[i].toUpperCase();
                }
            }

            if (name.contains(StringDecryptor.decrypt(-2115631263789534875L))) {
                parts = name.split(StringDecryptor.decrypt(-2115631272379469467L));
                name = StringDecryptor.decrypt(-2115631280969404059L);
                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].length() > 1) {
                        name += parts[i].substring(0, 1).toUpperCase() + parts[i].substring(1) + StringDecryptor.decrypt(-2115631285264371355L);
                    } else {
                        name += parts[i].toUpperCase();
                    }
                }
                // Cuts the last character of the rebuilt text, the one placed after the final
                // part; each later pass ends the same way.
                name = name.substring(0, name.length() - 1);
            }

            if (name.contains(StringDecryptor.decrypt(-2115631293854305947L))) {
                parts = name.split(StringDecryptor.decrypt(-2115631302444240539L));
                name = StringDecryptor.decrypt(-2115631315329142427L);
                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].length() >= 1) {
                        name += parts[i].substring(0, 1).toUpperCase() + parts[i].substring(1) + StringDecryptor.decrypt(-2115631319624109723L);
                    } else {
                        name += parts[i].toUpperCase();
                    }
                }
                name = name.substring(0, name.length() - 1);
            }

            if (name.contains(StringDecryptor.decrypt(-2115631328214044315L))) {
                parts = name.split(StringDecryptor.decrypt(-2115631336803978907L));
                name = StringDecryptor.decrypt(-2115631349688880795L);
                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].length() >= 1) {
                        name += parts[i].substring(0, 1).toUpperCase() + parts[i].substring(1) + StringDecryptor.decrypt(-2115631353983848091L);
                    } else {
                        name += parts[i].toUpperCase();
                    }
                }
                name = name.substring(0, name.length() - 1);
            }

            if (name.contains(StringDecryptor.decrypt(-2115631362573782683L))) {
                parts = name.split(StringDecryptor.decrypt(-2115631371163717275L));
                name = StringDecryptor.decrypt(-2115631384048619163L);
                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].length() >= 1) {
                        name += parts[i].substring(0, 1).toUpperCase() + parts[i].substring(1) + StringDecryptor.decrypt(-2115631388343586459L);
                    } else {
                        name += parts[i].toUpperCase();
                    }
                }
                name = name.substring(0, name.length() - 1);
            }

            // trim removes only surrounding whitespace, so a trailing character that is not
            // whitespace stays.
            return name.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return name;
        }
    }

    /**
     * Applies six decrypted substring replacements in a fixed order, then trims. A later search
     * also sees text written by an earlier replacement, so the order matters; a null word throws
     * NullPointerException.
     */
    public static String replaceCharacters(String palabra) {
        palabra = palabra.replace(StringDecryptor.decrypt(-2115647752168984219L), StringDecryptor.decrypt(-2115647760758918811L));
        palabra = palabra.replace(StringDecryptor.decrypt(-2115647769348853403L), StringDecryptor.decrypt(-2115647777938787995L));
        palabra = palabra.replace(StringDecryptor.decrypt(-2115647786528722587L), StringDecryptor.decrypt(-2115647795118657179L));
        palabra = palabra.replace(StringDecryptor.decrypt(-2115647803708591771L), StringDecryptor.decrypt(-2115647812298526363L));
        palabra = palabra.replace(StringDecryptor.decrypt(-2115647820888460955L), StringDecryptor.decrypt(-2115647829478395547L));
        palabra = palabra.replace(StringDecryptor.decrypt(-2115647838068330139L), StringDecryptor.decrypt(-2115647846658264731L));
        palabra = palabra.trim();
        return palabra;

    }

    /**
     * Whitespace-only text counts as not empty here; callers that need content must trim first.
     */
    public static boolean isNotEmpty(String value) {
        return (value != null) && !value.isEmpty();
    }

    /** The text as an int, or the fallback when it is not one (null, empty or not a number). */
    public static int parseIntOr(String text, int fallback) {
        // Integer.parseInt accepts a leading + or - but no spaces or decimal point, so " 5" and
        // "5.0" both give the fallback.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Returns the last cantidad characters after trimming and prefixing a decrypted padding: for
     * cantidad 4 and " 1234567 " the result is 4567 whatever the padding. A cantidad larger than
     * the padded length, or a negative one, throws StringIndexOutOfBoundsException, and a null
     * cadena throws NullPointerException.
     */
    public static String ultimosCaracteres(int cantidad, String cadena) {
        cadena = StringDecryptor.decrypt(-2115631087695875739L) + cadena.trim();
        return cadena.substring(cadena.length() - cantidad, cadena.length());
    }

    /**
     * Cleans the text with a regex replacement, then removes the first segment before a decrypted
     * separator; String.replace removes every occurrence of that segment's text, not only the
     * leading one. If nothing is left the input is returned as it came, and null or empty input
     * returns null.
     */
    public static String stripFirstSegment(String cadena) {
        if (isNotEmpty(cadena)) {
            String limpia = cadena.replaceAll(StringDecryptor.decrypt(-2115647692039442075L), StringDecryptor.decrypt(-2115647704924343963L));
            String parts[] = limpia.split(StringDecryptor.decrypt(-2115647709219311259L));
            limpia = limpia.replace(parts[0], StringDecryptor.decrypt(-2115647717809245851L));
            limpia = limpia.replace(StringDecryptor.decrypt(-2115647722104213147L), StringDecryptor.decrypt(-2115647730694147739L));
            limpia = limpia.trim();

            // Nothing left after cleaning: keep the original text
            if (!isNotEmpty(limpia)) {
                return cadena;
            }
            return limpia;
        }

        return null;
    }

    /**
     * replaceAll takes the decrypted pattern as a regex, then surrounding whitespace is trimmed;
     * null input throws NullPointerException.
     */
    public static String replacePatternAndTrim(String cadena) {
        cadena = cadena.replaceAll(StringDecryptor.decrypt(-2115647734989115035L), StringDecryptor.decrypt(-2115647747874016923L));
        cadena = cadena.trim();
        return cadena;
    }

    /**
     * Compares receipts by their Gson JSON with producto set to null, so receipts that differ only
     * in producto are duplicates. Both sides are serialised by the same Gson instance, which keeps
     * field order alike, and each call parses every stored entry again, so the work grows with the
     * list.
     */
    public static boolean isDuplicateRecibo(String recibo, ArrayList recibos) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String nrecibo = "";

        DatosRecibo newRecibo = (DatosRecibo) DialogHelper.fromJson(recibo, DatosRecibo.class);
        // Nulling producto before serialising is what leaves it out of the comparison.
        newRecibo.producto = null;

        nrecibo = gson.toJson(newRecibo).toString();

        for (int i = 0; i < recibos.size(); i++) {
            com.google.gson.Gson gson2 = new com.google.gson.Gson();
            DatosRecibo recibosrecibo = gson2.fromJson((String) recibos.get(i), DatosRecibo.class);
            recibosrecibo.producto = null;

            String recibodb = gson.toJson(recibosrecibo).toString();
            if (nrecibo.contentEquals(recibodb)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the chat entry only when the cached labels carry a live-chat flag that, upper-cased,
     * equals a decrypted value; a missing or different flag hides it. Views come from the dialog
     * view when one is given, otherwise from the activity, and both ids must exist there or the
     * calls throw NullPointerException.
     */
    public static void setupChatButton(Activity activity, View vista_dialog) {
        LinearLayout layout_empresariales = null;
        if (vista_dialog == null) {
            layout_empresariales = (LinearLayout) activity.findViewById(R.id.layout_empresariales);
        } else {
            layout_empresariales = (LinearLayout) vista_dialog.findViewById(R.id.layout_empresariales);
        }

        LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(activity);
        if (etiquetas != null && AppUtils.isNotEmpty(etiquetas.ind_funcionalidadLiveChat)) {
            if (etiquetas.ind_funcionalidadLiveChat.toUpperCase().contentEquals(StringDecryptor.decrypt(-2115635009001016987L))) {
                layout_empresariales.setVisibility(View.VISIBLE);
            } else {
                layout_empresariales.setVisibility(View.GONE);
            }
        } else {
            layout_empresariales.setVisibility(View.GONE);
        }

        ImageView img_chat = null;
        if (vista_dialog == null) {
            img_chat = (ImageView) activity.findViewById(R.id.img_chat);
        } else {
            img_chat = (ImageView) vista_dialog.findViewById(R.id.img_chat);
        }
        // The click is wired whether or not the entry is visible.
        img_chat.setOnClickListener(new IndexedClickListener(12, activity));
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; nothing happens when
     * no view has focus.
     */
    public static void hideKeyboard(Context context) {
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(StringDecryptor.decrypt(-2115647850953232027L));
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Unlike hideKeyboardFocus, this also sets the window's soft-input mode to always
            // hidden, which stays in force for that window, so the keyboard is not shown
            // automatically on later focus.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Hides the keyboard for the focused view only, leaving the window's soft-input mode as it
     * was; the context must again be an Activity.
     */
    public static void hideKeyboardFocus(Context context) {
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(StringDecryptor.decrypt(-2115631396933521051L));
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns NET_TYPE_WIFI only for an active Wi-Fi network that is connected and available; an
     * active network of any other type returns NET_TYPE_MOBILE without a connection check, and no
     * active network returns 0. getSystemService with a class argument needs API 23.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork == null) {
            return 0;
        }

        if (activeNetwork.getType() != ConnectivityManager.TYPE_WIFI) {
            return AppUtils.NET_TYPE_MOBILE;
        }

        if (!activeNetwork.isConnected()) {
            return 0;
        }

        if (!activeNetwork.isAvailable()) {
            return 0;
        }

        return AppUtils.NET_TYPE_WIFI;
    }

    /**
     * True only for a non-empty s whose every character appears somewhere in specials, used as a
     * set of one-character strings: s abc with specials abcd is true, abx is false, and an empty s
     * is false.
     */
    public static boolean containsOnlyChars(String s, String specials) {
        StringDecryptor.decrypt(-2115631040451235483L);
        int special = 0;
        for (int i = 0; i < s.length(); i++) {

            if (!specials.contains(s.substring(i, i + 1))) {
                special++;
            }
        }

        return ((special == 0) && (s.length() > 0)) ? true : false;
    }

    /**
     * The URL that a request goes to: with the system property fennorix.backend set (for example
     * http://127.0.0.1:8089), that origin's /rest path, carrying the whole URL in its u parameter;
     * unset, the URL as given.
     */
    public static String backendUrl(String url) {
        // Uri.encode escapes everything except letters, digits and _-!.~'()*, so a:b/c?d=e travels
        // as a%3Ab%2Fc%3Fd%3De in the u parameter.
        return backendUrl(url, "rest?u=" + Uri.encode(url));
    }

    /** With fennorix.backend set, that origin with this route (such as "lince/"); unset, the URL as given. */
    public static String backendUrl(String url, String route) {
        // An empty property counts as unset. The origin and route are joined with one slash and no
        // check, so an origin that already ends in a slash gives two.
        String origin = System.getProperty("fennorix.backend");
        return origin == null || origin.isEmpty() ? url : origin + "/" + route;
    }

    /**
     * Hashes the text with the decrypted algorithm name and charset and returns the Base64 digest;
     * on failure the decrypted initial value, or the inner fallback when only encoding fails, is
     * returned instead.
     */
    public static String digestBase64(String plain) {
        byte buffer[];
        String digest = StringDecryptor.decrypt(-2115623322395004571L);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecryptor.decrypt(-2115623266560429723L));
            messageDigest.update(plain.getBytes(StringDecryptor.decrypt(-2115623292330233499L)), 0, plain.length());
            byte[] digestBytes = messageDigest.digest();
            try {
                // Flag 0 is Base64.DEFAULT, which ends the output with a line break; the trim
                // below removes it.
                buffer = Base64.encode(digestBytes, 0);
                digest = new String(buffer);
            } catch (Exception e) {
                digest = StringDecryptor.decrypt(-2115623318100037275L);
            }
            digest = digest.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return digest;
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect. Base64.DEFAULT wraps the text into
     * lines of 76 characters, which callers receive as they are; a null bitmap or any other
     * failure returns null.
     */
    public static String encodeBase64(Bitmap bitmap) {
        String encodedImage = null;
        try {
            ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOS);
            encodedImage = Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodedImage;
    }

    /**
     * Not pending when is_pending equals either of two decrypted values; otherwise pending when
     * the consumer-id list is null, empty, or has no id containing either marker that
     * hasConsumerIds looks for. Any exception, such as a null is_pending, yields false.
     */
    public static boolean isCitaPending(TuotempoDatosCita cita) {
        try {
            StringDecryptor.decrypt(-2115669433163894427L);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String str = gson.toJson(cita);

            if (cita.is_pending.contentEquals(StringDecryptor.decrypt(-2115669488998469275L))) {
                return false;
            }

            if (cita.is_pending.contentEquals(StringDecryptor.decrypt(-2115669497588403867L))) {
                return false;
            }

            if (cita.activities_consumerids == null) {
                return true;
            }

            if (cita.activities_consumerids.size() == 0) {
                return true;
            }

            // hasConsumerIds repeats the is_pending tests, which have already passed here, so only
            // its scan over the ids decides.
            if (!hasConsumerIds(cita)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * True when any consumer id contains either of two decrypted markers, after the same
     * is_pending values as in isCitaPending return false first. A null list or null entry throws
     * into the catch and gives false.
     */
    public static boolean hasConsumerIds(TuotempoDatosCita cita) {
        try {
            if (cita.is_pending.contentEquals(StringDecryptor.decrypt(-2115669506178338459L))) {
                return false;
            }

            if (cita.is_pending.contentEquals(StringDecryptor.decrypt(-2115669514768273051L))) {
                return false;
            }

            for (int i = 0; i < cita.activities_consumerids.size(); i++) {
                if (cita.activities_consumerids.get(i).contains(StringDecryptor.decrypt(-2115669523358207643L))) {
                    return true;
                } else if (cita.activities_consumerids.get(i).contains(StringDecryptor.decrypt(-2115669536243109531L))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reads the resources' display metrics in pixels, and 0 if that fails.
     */
    public static int getScreenHeight(Context context) {
        int height = 0;
        try {
            height = context.getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * Width counterpart of getScreenHeight, with the same 0 on failure.
     */
    public static int getScreenWidth(Context context) {
        int width = 0;
        try {
            width = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return width;
    }

    /**
     * Compares the default zone's ID text exactly, so a different ID that names the same zone does
     * not match.
     */
    public static boolean hasExpectedTimeZone() {
        String timeZone = TimeZone.getDefault().getID();
        StringDecryptor.decrypt(-2115665614937968283L);
        if (timeZone.contentEquals(StringDecryptor.decrypt(-2115665662182608539L))) {
            return true;
        }

        return false;
    }

    /**
     * True only when all five fields match exactly, case included. A null field on the user side
     * throws NullPointerException, and contentEquals throws too for a null field on the policy
     * side.
     */
    public static boolean matchesUser(PolizaVisibilidad polizavisible) {
        DatosUsuario usuario = User.getInstance().usuario;

        return (usuario.Nombre.contentEquals(polizavisible.poliza.NOMBRE)
                && usuario.Apellido1.contentEquals(polizavisible.poliza.APELLIDO1)
                && usuario.Apellido2.contentEquals(polizavisible.poliza.APELLIDO2)
                && usuario.FechaNacimiento.contentEquals(polizavisible.poliza.FEC_NACIMIENTO)
                && usuario.NumeroDocumento.contentEquals(polizavisible.poliza.NIF));
    }

    /**
     * Direction 2 matches only product type 23; directions 1 and 3 match every type except 23 and
     * 13; any other direction never matches. So (2, 23) and (3, 5) are true, while (3, 13) and (2,
     * 5) are false.
     */
    public static boolean isSpecialType(int migrationDirection, int producttype) {
        if (migrationDirection == 2 && producttype == 23) {
            return true;
        } else if (migrationDirection == 1 || migrationDirection == 3) {
            if (producttype != 23 && producttype != 13) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only text longer than 7 characters can pass: the part without its first and last characters
     * goes to a_2.y, and the last character must match a decrypted regex. For an 8-character input
     * that inside part is 6 characters long; shorter input returns false with neither check run.
     */
    public static boolean isValidPattern(String pattern) {
        boolean problemtype = false;
        if (pattern.length() > 7) {
            String insidepattern = pattern.substring(1, pattern.length() - 1);
            String endpattern = pattern.substring(pattern.length() - 1);
            problemtype = android.support.v4.media.session.a_2.y(insidepattern) && endpattern.matches(StringDecryptor.decrypt(-2115631044746202779L));
        }

        return problemtype;
    }

    /**
     * Downloads the labels from one of two decrypted paths, chosen by whether the package name
     * contains a decrypted text, and parses them with Gson. It blocks on the network, so it must
     * run off the main thread; an empty response or one Gson cannot parse gives null.
     */
    public static LiteralEtiquetas loadEtiquetas(AppContext context) {
        String etiquetas = "";
        String defaultPath = StringDecryptor.decrypt(-2115634072698146459L);

        etiquetas = AppUtils.httpGet(
                context.getPackageName().contains(StringDecryptor.decrypt(-2115634265971674779L))
                        ? StringDecryptor.decrypt(-2115634283151543963L) : defaultPath);

        try {
            if (isNotEmpty(etiquetas)) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                if (!etiquetas.isEmpty()) {
                    LiteralEtiquetas literal_etiquetas = gson.fromJson(etiquetas, LiteralEtiquetas.class);

                    return literal_etiquetas;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Stores the labels as JSON under the key that loadEtiquetasCached and loadLiterales read, so
     * later screens see them without a download.
     */
    public static void saveEtiquetas(Context context, LiteralEtiquetas etiquetas) {
        SharedPreferences prefs = AppUtils.getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();

        String json = gson.toJson(etiquetas).toString();

        editor.putString(StringDecryptor.decrypt(-2115634553734483611L), json);
        editor.apply();

        StringDecryptor.decrypt(-2115634596684156571L);
        StringDecryptor.decrypt(-2115634759892913819L);
        String test = etiquetas.ind_funcionalidadVideoConsulta;
    }

    /**
     * matches() must cover the whole string rather than find a part of it; the pattern is compiled
     * again on every call.
     */
    public static boolean matchesPattern(String s1) {
        return Pattern.compile(StringDecryptor.decrypt(-2115630374731304603L)).matcher(s1).matches();
    }

    /**
     * Sources in order: the copy saveEtiquetas stored, then the bundled asset. When the stored
     * copy fails to parse, a decrypted value is written under another key and the asset is tried;
     * an exception from that asset read inside the catch reaches the caller.
     */
    public static LiteralEtiquetas loadEtiquetasCached(Context context) {
        try {
            SharedPreferences prefs = getPrefs(context);
            String cached = prefs.getString(StringDecryptor.decrypt(-2115634553734483611L), null);
            if (isNotEmpty(cached)) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                LiteralEtiquetas etiquetas = gson.fromJson(cached, LiteralEtiquetas.class);

                return etiquetas;
            } else {
                LiteralEtiquetas etiquetas = readEtiquetasAsset(context);
                if (etiquetas != null) {
                    return etiquetas;
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString(StringDecryptor.decrypt(-2115634961756376731L), StringDecryptor.decrypt(-2115635004706049691L));
            editor.apply();

            LiteralEtiquetas etiquetas = readEtiquetasAsset(context);
            if (etiquetas != null) {
                return etiquetas;
            } else {
                return null;
            }
        }
    }

    /**
     * Reads the list saveCentros stores under the same key, or the bundled asset when none is
     * stored, and parses it as OficinasActualizacion entries. A parse failure hands an editor to
     * DialogHelper.putDecryptedAndApply and returns null.
     */
    public static List loadOficinas(Context context) {
        try {
            SharedPreferences prefs = getPrefs(context);
            String offices = prefs.getString(StringDecryptor.decrypt(-2115638917421256347L), null);

            if (!isNotEmpty(offices)) {
                offices = AppUtils.readAsset(context, StringDecryptor.decrypt(-2115639140759555739L));
                StringDecryptor.decrypt(-2115639252428705435L);
            }

            StringDecryptor.decrypt(-2115639359802887835L);

            if (isNotEmpty(offices)) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                List lista = gson.fromJson(offices, TypeTokenHelper.listOf(OficinasActualizacion.class).type);

                return lista;
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.putDecryptedAndApply(-2115639531601579675L, getPrefs(context).edit(), StringDecryptor.decrypt(-2115639471472037531L));
        }

        return null;
    }

    /**
     * Reads the list saveListForContext stores under the same key; unlike loadOficinas there is no
     * asset fallback, and a parse failure hands an editor to DialogHelper.putDecryptedAndApply and
     * returns null.
     */
    public static List loadLugares(Context context) {
        try {
            SharedPreferences prefs = getPrefs(context);
            String cached = prefs.getString(StringDecryptor.decrypt(-2115636993275907739L), StringDecryptor.decrypt(-2115637242384010907L));

            StringDecryptor.decrypt(-2115637246678978203L);

            if (isNotEmpty(cached)) {

                com.google.gson.Gson gson = new com.google.gson.Gson();
                List lista = gson.fromJson(cached, TypeTokenHelper.listOf(Lugar.class).type);

                return lista;
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.putDecryptedAndApply(-2115637439952506523L, getPrefs(context).edit(), StringDecryptor.decrypt(-2115637371233029787L));
        }

        return null;
    }

    /**
     * Stores the places list under the key loadLugares reads.
     */
    public static void saveListForContext(AppContext context, List lista) {
        SharedPreferences prefs = AppUtils.getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(lista).toString();

        editor.putString(StringDecryptor.decrypt(-2115636993275907739L), json);
        editor.apply();
        StringDecryptor.decrypt(-2115637061995384475L);
    }

    /**
     * Reads the stream line by line and appends a decrypted separator after every line, the last
     * included, so the stream's own line endings are replaced. A read error returns null; closing
     * the reader in finally also closes the wrapped stream, and an IOException from that close
     * reaches the caller.
     */
    public static String readStream(final BufferedInputStream is) throws IOException {
        final BufferedReader br = new BufferedReader(new InputStreamReader(is));

        try {
            final StringBuilder sb = new StringBuilder();
            String line;

            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append(StringDecryptor.decrypt(-2115627299534720667L));
            }

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            br.close();
        }
    }

    /**
     * Sizes the buffer from available() and reads once, so the text holds what that single read
     * returned, decoded with the platform default charset. An asset that cannot be opened prints
     * the error and returns the decrypted default.
     */
    public static String readAsset(Context context, String filename) {
        String result = StringDecryptor.decrypt(-2115623464128925339L);

        try {
            InputStream is = context.getAssets().open(filename);

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            result = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * An empty asset gives null; text Gson cannot parse throws to the caller, since there is no
     * catch here.
     */
    public static LiteralEtiquetas readEtiquetasAsset(Context context) {
        String etiquetas = AppUtils.readAsset(context, StringDecryptor.decrypt(-2115634489309974171L));

        com.google.gson.Gson gson = new com.google.gson.Gson();
        if (!etiquetas.isEmpty()) {
            LiteralEtiquetas etiqs = gson.fromJson(etiquetas, LiteralEtiquetas.class);

            return etiqs;
        }
        return null;
    }

    /**
     * Fetches a URL as text, choosing the client by whether the path contains a decrypted marker.
     * Either way, failures come back as decrypted text rather than as exceptions, so callers must
     * tell data from those texts themselves; the call blocks and must run off the main thread.
     */
    public static String httpGet(String path) {
        String result = null;

        StringDecryptor.decrypt(-2115623743301799579L);
        if (path.contains(StringDecryptor.decrypt(-2115623747596766875L))) {
            try {
                try {
                    StringDecryptor.decrypt(-2115627149210865307L);
                    StringDecryptor.decrypt(-2115627243700145819L);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // TIMEOUT_LOADING is in seconds, so each OkHttp timeout here is 240 × 2 = 480
                // seconds.
                int timeOut = AppUtils.TIMEOUT_LOADING * 2;

                CertificatePinner headers = AppUtils.buildHeaders();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(timeOut, TimeUnit.SECONDS);
                builder.readTimeout(timeOut, TimeUnit.SECONDS);
                // buildHeaders builds a new pinner for every request.
                builder.certificatePinner(headers);
                builder.addInterceptor(LanvoTro.getOkHttp3Interceptor());
                OkHttpClient client = builder.build();

                Request.Builder peticion = new Request.Builder();
                peticion.url(backendUrl(path));

                // OkHttp does not throw for error statuses, so an error page's body is returned
                // like data; string() reads the whole body and closes it.
                return client.newCall(peticion.build()).execute().body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when the OkHttp call threw, since success returns above.
            result = StringDecryptor.decrypt(-2115627286649818779L);
        } else {
            try {
                StringDecryptor.decrypt(-2115623519963500187L);
                StringDecryptor.decrypt(-2115623614452780699L);
            } catch (Exception e) {
                e.printStackTrace();
            }

            HttpURLConnection connection = null;
            BufferedInputStream in = null;
            try {
                URL url = new URL(backendUrl(path));
                connection = (HttpURLConnection) url.openConnection();
                // These take milliseconds, so each is 240 seconds.
                connection.setConnectTimeout(TIMEOUT_CONNECT);
                connection.setReadTimeout(TIMEOUT_READ);

                int responseCode = connection.getResponseCode();
                // Statuses other than 200 and 401 return a decrypted prefix followed by the code,
                // such as that prefix plus 500. A 401 goes on, but getInputStream throws for error
                // statuses, and the generic catch turns that into the decrypted error text.
                if ((responseCode != HttpURLConnection.HTTP_UNAUTHORIZED) && (responseCode != HttpURLConnection.HTTP_OK)) {
                    return StringDecryptor.decrypt(-2115623657402453659L) + String.valueOf(responseCode);
                }

                in = new BufferedInputStream(connection.getInputStream());
                // Scanner returns only the first token before the decrypted delimiter; an empty
                // body has no token and throws NoSuchElementException.
                result = new Scanner(in).useDelimiter(StringDecryptor.decrypt(-2115623683172257435L)).next();
            } catch (NoSuchElementException elem) {
                // Scanner found no token: read the stream line by line instead
                try {
                    // in is already open here, since the exception comes from Scanner reading it.
                    result = readStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException e2) {
                return StringDecryptor.decrypt(-2115623730416897691L);
            } catch (SocketTimeoutException e) {
                // A timeout is the one failure that sets a text of its own and falls through to
                // the final return instead of returning from the catch.
                result = StringDecryptor.decrypt(-2115623696057159323L);
            } catch (Exception e) {
                e.printStackTrace();
                return StringDecryptor.decrypt(-2115623730416897691L);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return result;
    }

    /**
     * Sends a GET, the builder's default method, with a fixed decrypted header plus the caller's
     * one; header() replaces an earlier value under the same name, so a namekey equal to the fixed
     * name wins. An empty body and any failure give the same decrypted default, so callers cannot
     * tell them apart.
     */
    public static String httpRequestWithHeader(String path, String namekey, String valuekey) {
        String response_text = StringDecryptor.decrypt(-2115627887945240219L);

        try {
            try {
                StringDecryptor.decrypt(-2115627308124655259L);
                StringDecryptor.decrypt(-2115627402613935771L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int timeOut = AppUtils.TIMEOUT_LOADING * 2;

            CertificatePinner headers = AppUtils.buildHeaders();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(timeOut, TimeUnit.SECONDS);
            builder.readTimeout(timeOut, TimeUnit.SECONDS);
            builder.certificatePinner(headers);
            builder.addInterceptor(LanvoTro.getOkHttp3Interceptor());
            OkHttpClient client = builder.build();

            Request.Builder peticion = new Request.Builder();
            String headerName = StringDecryptor.decrypt(-2115627445563608731L);
            String headerValue = StringDecryptor.decrypt(-2115627501398183579L);
            peticion.header(headerName, headerValue);
            peticion.header(namekey, valuekey);
            peticion.url(backendUrl(path));

            response_text = client.newCall(peticion.build()).execute().body().string();
            StringDecryptor.decrypt(-2115627621657267867L);
            StringDecryptor.decrypt(-2115627763391188635L);
            if (response_text.isEmpty()) {
                response_text = StringDecryptor.decrypt(-2115627887945240219L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response_text = StringDecryptor.decrypt(-2115627887945240219L);
        }
        return response_text;
    }

    /**
     * No method is set on the builder, so this sends a GET as httpRequestWithHeader does, with two
     * more fixed headers. Empty bodies and failures map to one decrypted default.
     */
    public static String httpPostWithHeaders(String path, String namekey, String valuekey) {
        String response_text = StringDecryptor.decrypt(-2115628656744386203L);

        try {
            try {
                StringDecryptor.decrypt(-2115627900830142107L);
                StringDecryptor.decrypt(-2115627995319422619L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int timeOut = AppUtils.TIMEOUT_LOADING * 2;

            CertificatePinner headers = AppUtils.buildHeaders();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(timeOut, TimeUnit.SECONDS);
            builder.readTimeout(timeOut, TimeUnit.SECONDS);
            builder.certificatePinner(headers);
            builder.addInterceptor(LanvoTro.getOkHttp3Interceptor());
            OkHttpClient client = builder.build();

            Request.Builder peticion = new Request.Builder();
            String headerName = StringDecryptor.decrypt(-2115628038269095579L);
            String headerValue = StringDecryptor.decrypt(-2115628094103670427L);
            peticion.header(headerName, headerValue);
            peticion.header(namekey, valuekey);
            peticion.header(StringDecryptor.decrypt(-2115628214362754715L), StringDecryptor.decrypt(-2115628265902362267L));
            peticion.header(StringDecryptor.decrypt(-2115628278787264155L), StringDecryptor.decrypt(-2115628390456413851L));
            peticion.url(backendUrl(path));

            response_text = client.newCall(peticion.build()).execute().body().string();
            StringDecryptor.decrypt(-2115628532190334619L);
            if (response_text.isEmpty()) {
                response_text = StringDecryptor.decrypt(-2115628656744386203L);
            }

        } catch (Exception e) {
            e.printStackTrace();
            response_text = StringDecryptor.decrypt(-2115628656744386203L);
        }
        return response_text;
    }

    /**
     * POSTs jsonbody with a decrypted media type. RequestBody.create from a String encodes it in
     * UTF-8 when the type names no charset and then adds charset=utf-8 to the type; empty bodies
     * and failures map to one decrypted default.
     */
    public static String httpPostJson(String path, String namekey, String valuekey, String jsonbody) {
        String response_text = StringDecryptor.decrypt(-2115629197910265499L);

        try {
            try {
                StringDecryptor.decrypt(-2115628669629288091L);
                StringDecryptor.decrypt(-2115628764118568603L);
            } catch (Exception e) {
                e.printStackTrace();
            }

            StringDecryptor.decrypt(-2115628807068241563L);
            MediaType mediaType = MediaType.parse(StringDecryptor.decrypt(-2115628897262554779L));
            int timeOut = AppUtils.TIMEOUT_LOADING * 2;

            CertificatePinner headers = AppUtils.buildHeaders();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(timeOut, TimeUnit.SECONDS);
            builder.readTimeout(timeOut, TimeUnit.SECONDS);
            builder.certificatePinner(headers);
            builder.addInterceptor(LanvoTro.getOkHttp3Interceptor());
            OkHttpClient client = builder.build();

            RequestBody body;

            body = RequestBody.create(mediaType, jsonbody);
            Request.Builder peticion = new Request.Builder();
            String headerName = StringDecryptor.decrypt(-2115628914442423963L);
            String headerValue = StringDecryptor.decrypt(-2115628970276998811L);
            peticion.header(headerName, headerValue);
            peticion.header(namekey, valuekey);
            peticion.url(backendUrl(path));
            peticion.method("POST", body);

            response_text = client.newCall(peticion.build()).execute().body().string();
            StringDecryptor.decrypt(-2115629090536083099L);
            if (response_text.isEmpty()) {
                response_text = StringDecryptor.decrypt(-2115629197910265499L);
            }

        } catch (Exception e) {
            e.printStackTrace();
            response_text = StringDecryptor.decrypt(-2115629197910265499L);
        }
        return response_text;
    }

    /**
     * The PUT counterpart of httpPostJson, with its own decrypted media type, headers and default
     * text.
     */
    public static String httpPutJson(String path, String namekey, String valuekey, String jsonbody) {
        String response_text = StringDecryptor.decrypt(-2115630288831958683L);

        try {
            try {
                StringDecryptor.decrypt(-2115629743371112091L);
                StringDecryptor.decrypt(-2115629837860392603L);
            } catch (Exception e) {
                e.printStackTrace();
            }

            StringDecryptor.decrypt(-2115629880810065563L);
            MediaType mediaType = MediaType.parse(StringDecryptor.decrypt(-2115629979594313371L));
            int timeOut = AppUtils.TIMEOUT_LOADING * 2;

            CertificatePinner headers = AppUtils.buildHeaders();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(timeOut, TimeUnit.SECONDS);
            builder.readTimeout(timeOut, TimeUnit.SECONDS);
            builder.certificatePinner(headers);
            builder.addInterceptor(LanvoTro.getOkHttp3Interceptor());
            OkHttpClient client = builder.build();

            RequestBody body;

            body = RequestBody.create(mediaType, jsonbody);
            Request.Builder peticion = new Request.Builder();
            String headerName = StringDecryptor.decrypt(-2115629996774182555L);
            String headerValue = StringDecryptor.decrypt(-2115630052608757403L);
            peticion.header(headerName, headerValue);
            peticion.header(namekey, valuekey);
            peticion.url(backendUrl(path));
            peticion.method("PUT", body);

            response_text = client.newCall(peticion.build()).execute().body().string();

            StringDecryptor.decrypt(-2115630172867841691L);
            if (response_text.isEmpty()) {
                response_text = StringDecryptor.decrypt(-2115630288831958683L);
            }

        } catch (Exception e) {
            e.printStackTrace();
            response_text = StringDecryptor.decrypt(-2115630288831958683L);
        }
        return response_text;
    }

    /**
     * Sends a DELETE with MediaTypes.emptyBody as its body and the same two kinds of header; empty
     * or failed responses give the decrypted default.
     */
    public static String httpDelete(String path, String namekey, String valuekey) {
        String response_text = StringDecryptor.decrypt(-2115629730486210203L);
        try {
            try {
                StringDecryptor.decrypt(-2115629210795167387L);
                StringDecryptor.decrypt(-2115629305284447899L);
            } catch (Exception e) {
                e.printStackTrace();
            }


            StringDecryptor.decrypt(-2115629348234120859L);
            int timeOut = AppUtils.TIMEOUT_LOADING * 2;

            CertificatePinner headers = AppUtils.buildHeaders();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(timeOut, TimeUnit.SECONDS);
            builder.readTimeout(timeOut, TimeUnit.SECONDS);
            builder.certificatePinner(headers);
            builder.addInterceptor(LanvoTro.getOkHttp3Interceptor());
            OkHttpClient client = builder.build();

            Request.Builder peticion = new Request.Builder();
            String headerName = StringDecryptor.decrypt(-2115629438428434075L);
            String headerValue = StringDecryptor.decrypt(-2115629494263008923L);
            peticion.header(headerName, headerValue);
            peticion.header(namekey, valuekey);
            peticion.url(backendUrl(path));
            peticion.method("DELETE", MediaTypes.emptyBody);

            response_text = client.newCall(peticion.build()).execute().body().string();

            StringDecryptor.decrypt(-2115629614522093211L);
            if (response_text.isEmpty()) {
                response_text = StringDecryptor.decrypt(-2115629730486210203L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response_text = StringDecryptor.decrypt(-2115629730486210203L);
        }
        return response_text;
    }

    /**
     * Downloads the card format and parses it only when the response starts with '{', so httpGet's
     * failure texts are dropped unless they start with that brace. Which of two paths is used
     * depends on comparing two decrypted constants, not on any argument, and Gson errors are not
     * caught here.
     */
    public static RespuestaFormatoTarjetas loadTarjetasFormat() {
        RespuestaFormatoTarjetas formato = null;
        String strformato = "";
        String defaultPath = StringDecryptor.decrypt(-2115633329668804251L);

        strformato = httpGet(StringDecryptor.decrypt(-2115633518647365275L).contentEquals(StringDecryptor.decrypt(-2115633535827234459L))
                ? StringDecryptor.decrypt(-2115633553007103643L) : defaultPath);

        if (strformato != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();

            if (!strformato.isEmpty()) {
                if (strformato.charAt(0) == '{') {
                    formato = (RespuestaFormatoTarjetas) gson.fromJson(strformato, RespuestaFormatoTarjetas.class);
                }
            }
        }

        return formato;
    }

    /**
     * Searches providers with filter appended to a decrypted path as it is, without URL encoding,
     * unlike searchCentros. The response is returned only when it parses and has a non-null
     * providersInfo; otherwise, and on any exception, null comes back.
     */
    public static RespuestaBusqueda4 searchProviders(String filter) {
        try {
            String patientmapped = StringDecryptor.decrypt(-2115651789438242459L) + StringDecryptor.decrypt(-2115651974121836187L) + filter;

            StringDecryptor.decrypt(-2115652025661443739L);

            String data_response_text = httpRequestWithHeader(patientmapped, StringDecryptor.decrypt(-2115652154510462619L), StringDecryptor.decrypt(-2115652266179612315L));
            RespuestaBusqueda4 cadena_busqueda = null;

            StringDecryptor.decrypt(-2115652407913533083L);

            com.google.gson.Gson gson = new com.google.gson.Gson();
            if (!data_response_text.isEmpty()) {

                cadena_busqueda = (RespuestaBusqueda4) gson.fromJson(data_response_text, RespuestaBusqueda4.class);
                if ((cadena_busqueda != null) && (cadena_busqueda.providersInfo != null)) {
                    return cadena_busqueda;
                } else {
                    return null;
                }

            } else {
                return null;
            }
        } catch (Exception arr) {
            arr.printStackTrace();
        }
        return null;
    }

    /**
     * Writes under the key loadOficinas reads, so the centres saved here are what it later parses
     * as OficinasActualizacion entries.
     */
    public static void saveCentros(CentrosActivity context, List lista) {
        SharedPreferences prefs = AppUtils.getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(lista).toString();

        editor.putString(StringDecryptor.decrypt(-2115638917421256347L), json);
        editor.apply();
        StringDecryptor.decrypt(-2115638977550798491L);
    }

    /**
     * Shows a non-cancellable dialog with a transparent window and the label in text_message;
     * neither back nor an outside touch closes it, so the caller must dismiss the returned dialog.
     * Any exception returns null, so callers must check for it.
     */
    public static Dialog showWaitDialog(Context context, String label) {
        try {
            Dialog progressdialog = new Dialog(context, 2131886092);

            progressdialog.setContentView(2131492956);
            progressdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressdialog.setCancelable(false);
            progressdialog.setCanceledOnTouchOutside(false);
            TextView message = (TextView) progressdialog.findViewById(R.id.text_message);
            message.setText(label);
            progressdialog.show();
            return progressdialog;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works as showWaitDialog does, with a different layout resource.
     */
    public static Dialog showLoadingDialog(Context context, String label) {
        try {
            Dialog progressdialog = new Dialog(context, 2131886092);
            progressdialog.setContentView(2131492957);
            progressdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressdialog.setCancelable(false);
            progressdialog.setCanceledOnTouchOutside(false);
            TextView message = (TextView) progressdialog.findViewById(R.id.text_message);
            message.setText(label);
            progressdialog.show();
            return progressdialog;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the two above nothing is caught, so a failure throws. center selects the larger top
     * padding, 220 dp against 20 dp, with 40 dp at the sides and 20 dp at the bottom either way.
     */
    public static Dialog showProgressDialog(Context context, String label, boolean center) {
        Dialog progressdialog = new Dialog(context, 2131886093);

        progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        progressdialog.setContentView(2131492985);
        progressdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressdialog.setCancelable(false);
        progressdialog.setCanceledOnTouchOutside(false);
        LinearLayout layout = (LinearLayout) progressdialog.findViewById(R.id.layout_central);
        if (!center) {
            layout.setPadding(AppUtils.dpToPx(context, 40), AppUtils.dpToPx(context, 20), AppUtils.dpToPx(context, 40), AppUtils.dpToPx(context, 20));
        } else {
            layout.setPadding(AppUtils.dpToPx(context, 40), AppUtils.dpToPx(context, 220), AppUtils.dpToPx(context, 40), AppUtils.dpToPx(context, 20));
        }
        TextView message = (TextView) progressdialog.findViewById(2131297868);
        message.setText(label);

        progressdialog.show();

        return progressdialog;
    }

    /**
     * densityDpi / 160 is the scale and the cast truncates: at 420 dpi, 5 dp gives 5 × 2.625 =
     * 13.125, so 13 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp) * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * The message is shown as a bold, centred custom title view rather than as the dialog's
     * message, and the positive button has no listener. Any exception, including from the message
     * view lookup after show(), is printed and ignored.
     */
    public static void showAlert(SolicitarAutorizacionActivity context, String message, String title) {
        try {

            final AttachmentCallback builder = new AttachmentCallback(context);
            AlertParams alertdata = (AlertParams) builder.params;

            alertdata.title = title;
            alertdata.positiveText = StringDecryptor.decrypt(-2115623481308794523L);
            alertdata.positiveListener = null;

            TextView txt = new TextView(context);
            txt.setText(message);
            txt.setGravity(Gravity.CENTER);
            txt.setTextSize(20);
            txt.setTextColor(Color.BLACK);
            txt.setTypeface(null, Typeface.BOLD);
            txt.setPadding(dpToPx(context, 5), dpToPx(context, 15), dpToPx(context, 5), 0);

            alertdata.customTitle = txt;

            TextView textView = (TextView) builder.show().findViewById(android.R.id.message);
            textView.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Title and body text come from string resources, and the positive button gets a
     * DialogClickListener built with code 3 and this context. Failures are printed and ignored.
     */
    public static void showErrorDialog(Context context) {
        try {

            final AttachmentCallback builder = new AttachmentCallback(context);
            AlertParams alertdata = (AlertParams) builder.params;

            alertdata.title = context.getString(2131821269);
            String buttonText = StringDecryptor.decrypt(-2115623494193696411L);
            DialogClickListener listener = new DialogClickListener(3, context);
            alertdata.positiveText = buttonText;
            alertdata.positiveListener = listener;

            TextView txt = new TextView(context);
            txt.setText(context.getString(2131820649));
            txt.setGravity(Gravity.CENTER);
            txt.setTextSize(20);
            txt.setTextColor(Color.BLACK);
            txt.setTypeface(null, Typeface.BOLD);
            txt.setPadding(dpToPx(context, 5), dpToPx(context, 15), dpToPx(context, 5), 0);

            alertdata.customTitle = txt;

            TextView textView = (TextView) builder.show().findViewById(android.R.id.message);
            textView.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the helpers above, this client is built without buildHeaders or the LanvoTro
     * interceptor, and each of its timeouts is 2 minutes. It returns null on failure, and a fixed
     * text when the body is empty.
     */
    public static String sendDeviceRequest(String primaryValue, String secondaryValue, Context context) {
        // Builds a text body by joining decrypted fragments with primaryValue, secondaryValue, the
        // app version and a secure setting, in that order, with no escaping of the inserted
        // values.
        try {
            String path = StringDecryptor.decrypt(-2115646369189514907L);
            StringDecryptor.decrypt(-2115646545283174043L);
            String afterOpening = StringDecryptor.decrypt(-2115646631182519963L);

            String appversion = StringDecryptor.decrypt(-2115646802981211803L);
            try {
                appversion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null or empty versionName is replaced by a decrypted default; a failed lookup
            // keeps the earlier decrypted value, which this check may also replace.
            String version = !isNotEmpty(appversion) ? StringDecryptor.decrypt(-2115646807276179099L) : appversion;
            String opening = StringDecryptor.decrypt(-2115646824456048283L);
            String beforeFirst = StringDecryptor.decrypt(-2115646871700688539L);
            String beforeSecond = StringDecryptor.decrypt(-2115646991959772827L);
            String beforeVersion = StringDecryptor.decrypt(-2115647086449053339L);
            String beforeSetting = StringDecryptor.decrypt(-2115647163758464667L);

            // Settings.Secure.getString returns null for an absent setting, and string
            // concatenation then inserts the text null.
            String secureSetting = Settings.Secure.getString(context.getContentResolver(),
                    StringDecryptor.decrypt(-2115646253225397915L));

            StringDecryptor.decrypt(-2115646300470038171L);

            String cadena = opening + afterOpening + beforeFirst + primaryValue + beforeSecond + secondaryValue
                    + beforeVersion + version + beforeSetting + secureSetting + StringDecryptor.decrypt(-2115647236772908699L);

            StringDecryptor.decrypt(-2115647253952777883L);

            MediaType mediaType = MediaType.parse(StringDecryptor.decrypt(-2115647344147091099L));

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.MINUTES;
            builder.connectTimeout(2L, unit);
            builder.writeTimeout(2L, unit);
            builder.readTimeout(2L, unit);
            OkHttpClient client = builder.build();

            RequestBody body = RequestBody.create(mediaType, cadena);

            Request.Builder peticion = new Request.Builder();
            String headerName = StringDecryptor.decrypt(-2115647361326960283L);
            String headerValue = StringDecryptor.decrypt(-2115647417161535131L);
            peticion.header(headerName, headerValue);

            peticion.url(backendUrl(path));

            peticion.method("POST", body);

            String response_text = client.newCall(peticion.build()).execute().body().string();
            StringDecryptor.decrypt(-2115647563190423195L);

            // An empty body becomes a decrypted default and a failure returns null, so callers see
            // three kinds of result.
            return response_text.isEmpty() ? StringDecryptor.decrypt(-2115647674859572891L) : response_text;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * versionName may itself be null; only an exception from the lookup keeps the decrypted
     * default.
     */
    public static String getAppVersion(Context context) {
        String appversion = StringDecryptor.decrypt(-2115647687744474779L);
        try {
            appversion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appversion;
    }

    /**
     * Shows a cancellable sheet with up to three option rows: row 1 appears whenever label1 is
     * non-empty, and rows 2 and 3 also need their label to differ from a decrypted value. Each
     * visible row gets a DialogActionListener with its label, the dialog and code 2, 3 or 4; row 4
     * and linear2 are always hidden, and the cancel text gets a DialogDismissListener with code
     * 15.
     */
    public static void showOptionsDialog(final Context context, String header, final String label1, final String label2, final String label3) {
        Dialog progressdialog = new Dialog(context, 2131886327);
        progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressdialog.setContentView(2131492982);
        progressdialog.setCancelable(true);
        progressdialog.getContext();
        progressdialog.setCanceledOnTouchOutside(true);

        TextView titulo = (TextView) progressdialog.findViewById(R.id.text_mensaje);
        titulo.setText(header);

        LinearLayout layout = (LinearLayout) progressdialog.findViewById(R.id.layout_1);

        if (AppUtils.isNotEmpty(label1)) {
            TextView mensaje1 = (TextView) progressdialog.findViewById(R.id.text_mensaje_busqueda1);
            mensaje1.setText(label1);
            layout.setOnClickListener(new DialogActionListener(context, label1, progressdialog, 2));
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }

        LinearLayout layout2 = (LinearLayout) progressdialog.findViewById(R.id.layout_2);

        if (AppUtils.isNotEmpty(label2) && !label2.contentEquals(StringDecryptor.decrypt(-2115666881953320603L))) {
            TextView mensaje1 = (TextView) progressdialog.findViewById(R.id.text_mensaje_busqueda2);
            mensaje1.setText(label2);
            layout2.setOnClickListener(new DialogActionListener(context, label2, progressdialog, 3));
            layout2.setVisibility(View.VISIBLE);
        } else {
            layout2.setVisibility(View.GONE);
        }

        LinearLayout layout3 = (LinearLayout) progressdialog.findViewById(R.id.layout_3);

        if (AppUtils.isNotEmpty(label3) && !label3.contentEquals(StringDecryptor.decrypt(-2115666890543255195L))) {
            TextView mensaje1 = (TextView) progressdialog.findViewById(R.id.text_mensaje_busqueda3);
            mensaje1.setText(label3);
            layout3.setOnClickListener(new DialogActionListener(context, label3, progressdialog, 4));
            layout3.setVisibility(View.VISIBLE);
        } else {
            layout3.setVisibility(View.GONE);
        }

        LinearLayout layout4 = (LinearLayout) progressdialog.findViewById(R.id.layout_4);
        layout4.setVisibility(View.GONE);

        LinearLayout linear2 = (LinearLayout) progressdialog.findViewById(R.id.linear2);
        linear2.setVisibility(View.GONE);

        TextView cerrar = (TextView) progressdialog.findViewById(R.id.text_cancelar);
        cerrar.setOnClickListener(new fennorix.virtual.Asistencias.DialogDismissListener(progressdialog, 15));

        progressdialog.show();
    }

    /**
     * Returns the User singleton's product list as it stands, null included.
     */
    public static List getProductos() {
        User user = User.getInstance();
        if (user.listaproductos != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String listaproductos = gson.toJson(user.listaproductos).toString();
            StringDecryptor.decrypt(-2115644195936063131L);
        } else {
            StringDecryptor.decrypt(-2115644389209591451L);
        }

        return user.listaproductos;
    }

    /**
     * Returns the singleton's policy visibility list, which may be null; findPoliza and
     * findPolizaForUser iterate it directly.
     */
    public static List getPolizasVisibilidad() {
        User user = User.getInstance();
        if (user != null) {
            StringDecryptor.decrypt(-2115632977481485979L);
            if (user.listapolizasvisibilidad != null) {
                StringDecryptor.decrypt(-2115633033316060827L);
                int componentes = user.listapolizasvisibilidad.size();
            }
        }

        return user.listapolizasvisibilidad;
    }

    public static void touchUser() {
        DatosUsuario usuario = User.getInstance().usuario;
    }

    /**
     * Returns the first visible policy whose code from AppUtils2.buildPolizaCode equals polizakey
     * exactly, or null when none matches or anything throws.
     */
    public static PolizaVisibilidad findPolizaByKey(String polizakey) {
        try {
            ArrayList lista = AppUtils2.getPolizasVisibles(-1, -1, true);

            for (int i = 0; i < lista.size(); i++) {
                if (AppUtils2.buildPolizaCode((PolizaVisibilidad) lista.get(i)).contentEquals(polizakey)) {
                    return ((PolizaVisibilidad) lista.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Concatenates NIF, the date part of the birth date and the three name fields with no
     * separator, so only the joined text tells keys apart: NOMBRE AB with APELLIDO1 C gives the
     * same key as A with BC. A null field adds the text null.
     */
    public static String polizaKey(Poliza poliza) {
        return poliza.NIF + AppUtils.datePart(poliza.FEC_NACIMIENTO) + poliza.NOMBRE + poliza.APELLIDO1 + poliza.APELLIDO2;
    }

    /**
     * Builds the path from nifpaciente and codigopoliza on one StringBuilder, fetches it with the
     * fixed header and parses a list of DatosPolizaCuadroMedico; an empty response or a parse
     * failure gives null.
     */
    public static List fetchPolizas(String nifpaciente, String codigopoliza) {
        StringBuilder builder = new StringBuilder();
        a2_2.n(-2115653670633918107L, builder, nifpaciente);
        String path = DialogHelper.joinDecrypted(-2115653932626923163L, builder, codigopoliza);
        StringDecryptor.decrypt(-2115653984166530715L);

        String data_response_text = httpRequestWithHeader(path, StringDecryptor.decrypt(-2115654100130647707L), StringDecryptor.decrypt(-2115654211799797403L));
        try {

            StringDecryptor.decrypt(-2115654353533718171L);

            com.google.gson.Gson gson = new com.google.gson.Gson();
            if (!data_response_text.isEmpty()) {
                Type listType = TypeTokenHelper.listOf(DatosPolizaCuadroMedico.class).type;

                return gson.fromJson(data_response_text, listType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Prefers the list already on the User singleton; otherwise it parses the bundled asset on
     * every call, since the parsed list is not stored back. A parse failure gives null.
     */
    public static List loadListaPrestaciones(Context context) {
        List<TipoPrestaciones> listaprestaciones = User.getInstance().listaprestaciones;
        if (listaprestaciones != null) {
            return listaprestaciones;
        }

        try {
            String etiquetas = AppUtils.readAsset(context, StringDecryptor.decrypt(-2115630301716860571L));

            com.google.gson.Gson gson = new com.google.gson.Gson();
            List lista = gson.fromJson(etiquetas, TypeTokenHelper.listOf(TipoPrestaciones.class).type);

            return lista;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fades the group to transparent over 500 ms, then posts PendingTask with code 13 after 600
     * ms, so it runs once the fade has had time to end. new Handler() binds to the calling
     * thread's Looper and throws on a thread without one, so call this from the UI thread.
     */
    public static void fadeOut(ViewGroup layout) {
        layout.setAlpha(1.0f);
        layout.animate().alpha(0.0f).setDuration(500);

        new Handler().postDelayed(new PendingTask(13, layout), 600);
    }

    /**
     * Writes the bitmap as PNG, where the 90 is ignored, under a folder of the external cache,
     * creating the folder first. getExternalCacheDir returns null when shared storage is
     * unavailable, and the call then throws NullPointerException.
     */
    public static void saveBitmapToCache(Context context, Bitmap bitmap, String filename, String folder) {
        String path = context.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2115631508602670747L) + folder;
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File file = new File(directory, filename);

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            int percentage = 90;
            bitmap.compress(Bitmap.CompressFormat.PNG, percentage, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the layout to a bitmap, saves it in the cache and offers it through a share chooser.
     * The path rebuilt for FileProvider must name the file just written, although its folder and
     * name parts come from separate decrypted constants; the authority, package name plus a
     * decrypted suffix, must match a provider the manifest declares.
     */
    public static void shareBitmap(SessionTimeoutActivity context, RelativeLayout content, String source) {

        Bitmap bitmap = viewToBitmap(content);
        saveBitmapToCache(context, bitmap, DialogHelper.appendDecrypted(-2115632432020639387L, a2_2.l(source)), StringDecryptor.decrypt(-2115632453495475867L));

        String path = DialogHelper.appendDecrypted(-2115632539394821787L, new StringBuilder().append(context.getExternalCacheDir().getAbsolutePath()).append(StringDecryptor.decrypt(-2115632492150181531L)).append(source));
        File file = new File(path);

        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecryptor.decrypt(-2115632560869658267L), file);
        Intent intent = new Intent(StringDecryptor.decrypt(-2115632603819331227L));
        intent.setType(StringDecryptor.decrypt(-2115632719783448219L));
        intent.putExtra(StringDecryptor.decrypt(-2115632754143186587L), uri);
        context.startActivity(Intent.createChooser(intent, context.getString(2131820756)));
    }

    /**
     * Writes the text into a PDF in the external cache and opens a share chooser for it. When
     * footer starts with a decrypted marker it is read as a JSON list of offices and rewritten as
     * text with each office's centre, address, town and phone, and source gets a decrypted prefix.
     */
    public static void shareOffices(Context context, String finaltext, String footer, String source) {
        if (footer.startsWith(StringDecryptor.decrypt(-2115631813545348763L))) {
            TypeTokenHelper typeToken = TypeTokenHelper.listOf(DatosOficina.class);
            Type type = typeToken.type;

            com.google.gson.Gson gson = new com.google.gson.Gson();
            final List<DatosOficina> lista = gson.fromJson(footer, type);

            String result = StringDecryptor.decrypt(-2115631826430250651L);
            for (int i = 0; i < lista.size(); i++) {
                StringBuilder builder = a2_2.l(result);
                builder.append(StringDecryptor.decrypt(-2115631830725217947L));
                DialogHelper.appendDecryptedValue(-2115631839315152539L, builder, lista.get(i).Centro);
                DialogHelper.appendDecryptedValue(-2115631847905087131L, builder, lista.get(i).Dirección);
                DialogHelper.appendDecryptedValue(-2115631856495021723L, builder, lista.get(i).Población);
                result = DialogHelper.appendValueDecrypted(builder, lista.get(i).Teléfono, -2115631865084956315L);
            }
            StringDecryptor.decrypt(-2115631877969858203L);

            source = DialogHelper.joinDecrypted(-2115631946689334939L, new StringBuilder(), source);
            footer = result;
        }

        // PDF errors are only swallowed here, and the share below runs even when no PDF was
        // written.
        PdfDocument doc = new PdfDocument();

        try {
            String path = context.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2115631517192605339L);
            File directory = new File(path);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            File file = new File(directory, source + StringDecryptor.decrypt(-2115631560142278299L));

            PdfUtils.attachWriter(doc, new FileOutputStream(file));

            doc.open();

            PdfFont header = new PdfFont(finaltext);
            header.alignment = 1;

            PdfFont body = new PdfFont(footer);
            body.spacing = 40f;

            doc.add(header);
            doc.add(body);
        } catch (PdfException e) {
            StringDecryptor.decrypt(-2115631581617114779L);
            StringDecryptor.decrypt(-2115631628861755035L);
            e.toString();

        } catch (final IOException e) {
            StringDecryptor.decrypt(-2115631710466133659L);
            StringDecryptor.decrypt(-2115631757710773915L);
            e.toString();
        } finally {
            // Closes only a document that open() reached, so a failure before open leaves nothing
            // to close.
            if (doc.isOpen) {
                doc.close();
            }
        }
        // Must resolve to the file written above, although its folder and suffix come from
        // constants separate from the ones used there.
        String path = DialogHelper.appendDecrypted(-2115632062653451931L, new StringBuilder().append(context.getExternalCacheDir().getAbsolutePath()).append(StringDecryptor.decrypt(-2115632015408811675L)).append(source));
        File file = new File(path);

        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecryptor.decrypt(-2115632084128288411L), file);
        Intent intent = new Intent(StringDecryptor.decrypt(-2115632127077961371L));
        intent.setType(StringDecryptor.decrypt(-2115632243042078363L));
        intent.putExtra(StringDecryptor.decrypt(-2115632311761555099L), uri);
        context.startActivity(Intent.createChooser(intent, context.getString(2131820756)));
    }

    /**
     * Maps nine decrypted codes to drawable resource ids, testing them in order; any other code
     * gets the default id, and a null code throws NullPointerException.
     */
    public static int getIconResource(String code) {
        if (code.contentEquals(StringDecryptor.decrypt(-2115660701495381659L))) {
            return 2131231037;
        }
        if (code.contentEquals(StringDecryptor.decrypt(-2115660714380283547L))) {
            return 2131231032;
        }
        if (code.contentEquals(StringDecryptor.decrypt(-2115660727265185435L))) {
            return 2131231000;
        }
        if (code.contentEquals(StringDecryptor.decrypt(-2115660740150087323L))) {
            return 2131231038;
        }
        if (code.contentEquals(StringDecryptor.decrypt(-2115660753034989211L))) {
            return 2131231052;
        }
        if (code.contentEquals(StringDecryptor.decrypt(-2115660765919891099L))) {
            return 2131231056;
        }
        if (code.contentEquals(StringDecryptor.decrypt(-2115660778804792987L))) {
            return 2131231001;
        }
        if (code.contentEquals(StringDecryptor.decrypt(-2115660791689694875L))) {
            return 2131231014;
        }
        if (code.contentEquals(StringDecryptor.decrypt(-2115660804574596763L))) {
            return 2131231031;
        }
        return 2131231239;
    }

    /**
     * True for a null or empty list; an exception gives false, the same answer as having policies.
     */
    public static boolean hasNoPolizasVisibles() {
        try {
            ArrayList lista = AppUtils2.getPolizasVisibles(-1, -1, true);
            return lista == null || lista.size() == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Renders the group and prints it as one page, portrait when width is at most height, so a
     * square is portrait, and landscape otherwise. Colour mode 2 is
     * PrintAttributes.COLOR_MODE_COLOR; the adapter gets the printer, the job name, scale mode 1
     * and the bitmap.
     */
    public static void printView(Context context, ViewGroup group) {
        BitmapPrinter printer = new BitmapPrinter(context);
        printer.scaleMode = 1;
        Bitmap bitmap = viewToBitmap(group);
        String jobName = StringDecryptor.decrypt(-2115632874402270875L);
        if (bitmap != null) {
            // "print" is the value of Context.PRINT_SERVICE.
            PrintManager printManager = (PrintManager) context.getSystemService("print");
            PrintAttributes.MediaSize size = bitmap.getWidth() <= bitmap.getHeight()
                    ? PrintAttributes.MediaSize.UNKNOWN_PORTRAIT : PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE;
            PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(size).setColorMode(2).build();
            printManager.print(jobName, new BitmapPrintAdapter(printer, jobName, printer.scaleMode, bitmap), attributes);
        }
    }

    /**
     * URLEncoder.encode(String) uses the platform default charset and turns spaces into +, so a b
     * becomes a+b. An extraValue of -1 leaves the second parameter out; an empty response or any
     * failure gives null.
     */
    public static List searchCentros(int value, int extraValue, String texto) {
        try {
            String encoded = URLEncoder.encode(texto);
            String path = StringDecryptor.decrypt(-2115650951919619739L) + encoded + StringDecryptor.decrypt(-2115651243977395867L) + value;
            String url = extraValue != -1 ? path + StringDecryptor.decrypt(-2115651299811970715L) + extraValue : path;
            StringDecryptor.decrypt(-2115651351351578267L);
            String response = httpRequestWithHeader(url, StringDecryptor.decrypt(-2115651407186153115L), StringDecryptor.decrypt(-2115651518855302811L));
            StringDecryptor.decrypt(-2115651660589223579L);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            if (!response.isEmpty()) {
                return (List) gson.fromJson(response, TypeTokenHelper.listOf(DatosBusquedaCentro.class).type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Animates the height from its current value to height over duration milliseconds with
     * deceleration, handing each step to HeightAnimatorListener with code 1.
     */
    public static void collapseView(View view, int duration, int height) {
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), height);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new HeightAnimatorListener(view, 1));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * A value or extraValue of 0 leaves its parameter out, unlike searchCentros and
     * searchServicios, which use -1 for that; codigo is appended without encoding.
     */
    public static List getProviderDetalle(int value, int extraValue, String codigo) {
        try {
            String path = StringDecryptor.decrypt(-2115658279133826715L) + codigo;
            if (value != 0) {
                path = path + StringDecryptor.decrypt(-2115658665680883355L) + value;
            }
            String url = extraValue != 0 ? path + StringDecryptor.decrypt(-2115658717220490907L) + extraValue : path;
            StringDecryptor.decrypt(-2115658768760098459L);
            String response = httpRequestWithHeader(url, StringDecryptor.decrypt(-2115658884724215451L), StringDecryptor.decrypt(-2115658996393365147L));
            StringDecryptor.decrypt(-2115659138127285915L);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            if (!response.isEmpty()) {
                List lista = (List) gson.fromJson(response, TypeTokenHelper.listOf(DatosProviderDetalle.class).type);
                if (lista != null) {
                    return lista;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares two versions part by part as integers and returns 0, a positive or a negative
     * value, as compareTo does; a part that is not a number throws NumberFormatException to the
     * caller.
     */
    public static int compareVersions(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        String[] parts1 = version1.split(StringDecryptor.decrypt(-2115642525193784987L));
        String[] parts2 = version2.split(StringDecryptor.decrypt(-2115642538078686875L));
        // A version that splits into exactly two parts gets a decrypted suffix before the second
        // split.
        String full1 = parts1.length == 2 ? version1.concat(StringDecryptor.decrypt(-2115642550963588763L)) : version1;
        String full2 = parts2.length == 2 ? version2.concat(StringDecryptor.decrypt(-2115642563848490651L)) : version2;
        StringDecryptor.decrypt(-2115642576733392539L);
        StringDecryptor.decrypt(-2115642688402542235L);
        String[] numbers1 = full1.split(StringDecryptor.decrypt(-2115642800071691931L));
        String[] numbers2 = full2.split(StringDecryptor.decrypt(-2115642812956593819L));
        int index = 0;
        // Skips parts equal as text; the first differing pair is compared as integers, so 10
        // against 9 is positive though 10 sorts first as text, and 01 against 1 gives 0.
        while (index < numbers1.length && index < numbers2.length && numbers1[index].equals(numbers2[index])) {
            index++;
        }
        if (index < numbers1.length && index < numbers2.length) {
            return Integer.valueOf(numbers1[index]).compareTo(Integer.valueOf(numbers2[index]));
        }
        // Leftover parts on one side count only when non-zero: 1,2,0,0 against 1,2 gives 0, while
        // 1,2,0,3 against 1,2 gives 1.
        if (index < numbers1.length) {
            boolean allZeros = true;
            while (index < numbers1.length && allZeros) {
                allZeros &= Integer.parseInt(numbers1[index]) == 0;
                index++;
            }
            return allZeros ? 0 : 1;
        }
        if (index < numbers2.length) {
            boolean allZeros = true;
            while (index < numbers2.length && allZeros) {
                allZeros &= Integer.parseInt(numbers2[index]) == 0;
                index++;
            }
            return allZeros ? 0 : -1;
        }
        return 0;
    }

    /**
     * Fetches places matching the encoded text; an empty response or any failure gives null.
     */
    public static List searchLugares(String texto) {
        try {
            String encoded = URLEncoder.encode(texto);
            String response = httpRequestWithHeader(StringDecryptor.decrypt(-2115649337011916443L) + encoded, StringDecryptor.decrypt(-2115649646249561755L),
                    StringDecryptor.decrypt(-2115649757918711451L));
            StringDecryptor.decrypt(-2115649899652632219L);
            if (isNotEmpty(response)) {
                StringDecryptor.decrypt(-2115649951192239771L);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                if (!response.isEmpty()) {
                    return (List) gson.fromJson(response, TypeTokenHelper.listOf(DatosLugar.class).type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Makes the view visible first so it is drawn while it grows from its current height to
     * height, handing each step to HeightAnimatorListener with code 0.
     */
    public static void expandView(View view, int duration, int height) {
        int[] values = {view.getHeight(), height};
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(values);
        animator.addUpdateListener(new HeightAnimatorListener(view, 0));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * The coordinates are appended in Double's default string form, so 40.5 stays 40.5 but 0.0001
     * becomes 1.0E-4.
     */
    public static List searchLugaresCercanos(String texto, double latitude, double longitude) {
        try {
            String encoded = URLEncoder.encode(texto);
            String response = httpRequestWithHeader(StringDecryptor.decrypt(-2115648512378195611L) + encoded + StringDecryptor.decrypt(-2115648821615840923L) + latitude
                    + StringDecryptor.decrypt(-2115648868860481179L) + longitude, StringDecryptor.decrypt(-2115648920400088731L),
                    StringDecryptor.decrypt(-2115649032069238427L));
            StringDecryptor.decrypt(-2115649173803159195L);
            if (isNotEmpty(response)) {
                StringDecryptor.decrypt(-2115649225342766747L);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                if (!response.isEmpty()) {
                    return (List) gson.fromJson(response, TypeTokenHelper.listOf(DatosLugar.class).type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The provider detail that a booking's entry stored (InfoMedicoClickListener2 from a provider's
     * detail, ResultClickListener from the search's results), as JSON; null when neither did.
     */
    public static String getBookingProviderDetail(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // The second key is read only as the default of the first, so when both are stored the
        // first key's value wins.
        return prefs.getString(StringDecryptor.decrypt(-2116557615220838043L), prefs.getString(StringDecryptor.decrypt(-2116254253090786971L), null));
    }

    /** The provider that a booking's entry stored beside its detail, as JSON; null when neither did. */
    public static String getBookingProvider(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Same order as getBookingProviderDetail: the first key's value wins over the second's.
        return prefs.getString(StringDecryptor.decrypt(-2116557688235282075L), prefs.getString(StringDecryptor.decrypt(-2116254326105231003L), null));
    }

    /**
     * Returns preferences encrypted under an AES256-GCM master key; if anything fails, a plain
     * private file under another decrypted name is returned instead. Values written while that
     * fallback is in use are not in the encrypted file, and the reverse, so a failure can make
     * stored per-policy lists seem absent.
     */
    public static SharedPreferences getEncryptedPrefs(Context context) {
        try {
            MasterKey.Builder keyBuilder = new MasterKey.Builder(context);
            // The master key is built on every call; the keystore keeps it, so the same key comes
            // back each time.
            keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            MasterKey masterKey = keyBuilder.build();
            // Key names are encrypted with AES256-SIV, which is deterministic so the same name
            // always maps to the same stored entry, and values with AES256-GCM.
            return EncryptedSharedPreferences.create(context, StringDecryptor.decrypt(-2115661440229756571L), masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            e.printStackTrace();
            return context.getSharedPreferences(StringDecryptor.decrypt(-2115661603438513819L), 0);
        }
    }

    /**
     * An empty asset gives null; text Gson cannot parse throws to the caller.
     */
    public static RespuestaPruebas readPruebasAsset(SessionTimeoutActivity context) {
        String pruebas = readAsset(context, StringDecryptor.decrypt(-2115635988253560475L));
        com.google.gson.Gson gson = new com.google.gson.Gson();
        if (!pruebas.isEmpty()) {
            StringDecryptor.decrypt(-2115636044088135323L);
            return gson.fromJson(pruebas, RespuestaPruebas.class);
        }
        return null;
    }

    /**
     * A failure to encode texto falls back to a decrypted text instead of aborting; an extraValue
     * of -1 leaves the second parameter out.
     */
    public static List searchServicios(int value, int extraValue, String texto) {
        try {
            StringDecryptor.decrypt(-2115650037091585691L);
            String encoded;
            try {
                encoded = URLEncoder.encode(texto);
            } catch (Exception e) {
                e.printStackTrace();
                encoded = StringDecryptor.decrypt(-2115650067156356763L);
            }
            String path = StringDecryptor.decrypt(-2115650071451324059L) + encoded + StringDecryptor.decrypt(-2115650393573871259L) + value;
            String url = extraValue != -1 ? path + StringDecryptor.decrypt(-2115650449408446107L) + extraValue : path;
            StringDecryptor.decrypt(-2115650500948053659L);
            String response = httpRequestWithHeader(url, StringDecryptor.decrypt(-2115650569667530395L), StringDecryptor.decrypt(-2115650681336680091L));
            StringDecryptor.decrypt(-2115650823070600859L);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            if (!response.isEmpty()) {
                return (List) gson.fromJson(response, TypeTokenHelper.listOf(DatosServicio.class).type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Mode 0 is MODE_PRIVATE. Most helpers here share this one file, so keys written by different
     * helpers must not collide.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(StringDecryptor.decrypt(-2115661659273088667L), 0);
    }

    /**
     * Asks the server for a session for the given policy and returns its sessionid, or null when
     * visibilidad is null or the reply lacks the success result or a session id. The policy code
     * must be numeric, since Long.parseLong throws otherwise and nothing here catches it.
     */
    public static String getTuotempoSession(PolizaVisibilidad visibilidad) {
        if (visibilidad != null) {
            long polizaCode = Long.parseLong(AppUtils2.buildPolizaCode(visibilidad));
            String birthDate = AppUtils2.convertDate(visibilidad.poliza.FEC_NACIMIENTO, StringDecryptor.decrypt(-2115668694429519515L),
                    StringDecryptor.decrypt(-2115668741674159771L));
            StringDecryptor.decrypt(-2115668788918800027L);
            // Sexo 0 gives one decrypted code and every other value the second, unlike sexoLabel,
            // which has a third label.
            String gender = visibilidad.poliza.Sexo == 0 ? StringDecryptor.decrypt(-2115668793213767323L) : StringDecryptor.decrypt(-2115668801803701915L);
            DatosUsuario usuario = User.getInstance().usuario;
            Poliza poliza = visibilidad.poliza;
            TuotempoDatosToken token = new TuotempoDatosToken(polizaCode, poliza.NOMBRE,
                    poliza.APELLIDO1, poliza.APELLIDO2, poliza.NIF, birthDate, gender, usuario.Email, usuario.TlfMovil,
                    usuario.TlfFijo);
            String json = new com.google.gson.Gson().toJson(token);
            String response = httpPostJson(StringDecryptor.decrypt(-2115668810393636507L), StringDecryptor.decrypt(-2115669111041347227L),
                    StringDecryptor.decrypt(-2115669171170889371L), json);
            StringDecryptor.decrypt(-2115669342969581211L);
            // httpPostJson returns a decrypted default instead of throwing; if the text received
            // does not parse, Gson's exception reaches the caller.
            RespuestaTuotempoToken respuesta = new com.google.gson.Gson().fromJson(response, RespuestaTuotempoToken.class);
            if (respuesta != null && isNotEmpty(respuesta.result) && respuesta.result.contentEquals(StringDecryptor.decrypt(-2115669420278992539L))
                    && isNotEmpty(respuesta.sessionid)) {
                return respuesta.sessionid;
            }
        }
        return null;
    }

    /**
     * Computes completed years up to today. Any exception, including an invalid date on the newer
     * branch or a negative age on the older one, returns 0.
     */
    public static int calculateAge(int year, int month, int day) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                StringDecryptor.decrypt(-2115644599662988955L);
                StringDecryptor.decrypt(-2115644664087498395L);
                StringDecryptor.decrypt(-2115644702742204059L);
                LocalDate today = LocalDate.now(ZoneId.of(StringDecryptor.decrypt(-2115644741396909723L)));
                // LocalDate.of takes months 1 to 12 and rejects an impossible day, such as day 30
                // of month 2, with DateTimeException.
                return Period.between(LocalDate.of(year, month, day), today).getYears();
            }
            StringDecryptor.decrypt(-2115644801526451867L);
            StringDecryptor.decrypt(-2115644865950961307L);
            StringDecryptor.decrypt(-2115644904605666971L);
            Calendar calendar = new GregorianCalendar();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.set takes months 0 to 11 and is lenient, rolling an out-of-range day into
            // the next month instead of failing.
            calendar.set(year, month, day);
            int age = currentYear - calendar.get(Calendar.YEAR);
            // Subtracts one when this year's birthday has not come yet: with today in month 5 and
            // a birth month of 6, the year difference drops by one.
            if (currentMonth < calendar.get(Calendar.MONTH)
                    || currentMonth == calendar.get(Calendar.MONTH) && currentDay < calendar.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
            if (age < 0) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(-2115644943260372635L));
            }
            return age;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the stored offers, else the bundled asset's, and a new empty list when neither
     * yields a non-empty list or anything throws; it never returns null.
     */
    public static List loadOffers(Context context) {
        ArrayList lista = new ArrayList<>();
        try {
            String cached = getPrefs(context).getString(StringDecryptor.decrypt(-2115640618228305563L), null);
            if (!isNotEmpty(cached)) {
                cached = readAsset(context, StringDecryptor.decrypt(-2115640678357847707L));
            }
            if (isNotEmpty(cached)) {
                List offers = (List) new com.google.gson.Gson().fromJson(cached, TypeTokenHelper.listOf(Offer.class).type);
                if (offers != null && offers.size() > 0) {
                    return offers;
                }
            }
        } catch (Exception e) {
            // Falls back to the empty list
        }
        return lista;
    }

    /**
     * Measures and lays the group out at its current size with its top-left corner at 0,0 before
     * drawing, which moves it within its parent until the next layout pass. A group not yet laid
     * out has size 0 and createBitmap throws; ARGB_8888 takes 4 bytes per pixel, so 1080 × 1920
     * needs 8,294,400 bytes.
     */
    public static Bitmap viewToBitmap(ViewGroup group) {
        int width = group.getWidth();
        int height = group.getHeight();
        group.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, group.getMeasuredWidth(), group.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(group.getWidth(), group.getHeight(), Bitmap.Config.ARGB_8888);
        group.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Builds the pinner from fixed pattern/pin pairs combined with the header constants
    public static CertificatePinner buildHeaders() {
        // Six pattern and pin pairs come first, each pin a decrypted prefix joined to one header
        // constant; then 24 more pairs follow, the six constants four times over in the same
        // order, joined through DialogHelper.joinDecrypted. The LinkedHashSet drops equal entries
        // while keeping their order. httpGet's OkHttp branch and the five request helpers call
        // this for each request; sendDeviceRequest does not.
        PinsBuilder pinsBuilder = new PinsBuilder(1);

        String pattern = StringDecryptor.decrypt(-2115623773366570651L);
        String[] pins = new String[1];
        String prefix = StringDecryptor.decrypt(-2115623867855851163L);
        String appName = HEADER_MOBILE_APP_NAME;
        pins[0] = prefix + appName;
        pinsBuilder.add(pattern, pins);

        pattern = StringDecryptor.decrypt(-2115623902215589531L);
        pins = new String[1];
        prefix = StringDecryptor.decrypt(-2115623996704870043L);
        String deviceId = HEADER_MOBILE_DEVICE_ID;
        pins[0] = prefix + deviceId;
        pinsBuilder.add(pattern, pins);

        pattern = StringDecryptor.decrypt(-2115624031064608411L);
        pins = new String[1];
        prefix = StringDecryptor.decrypt(-2115624125553888923L);
        String osName = HEADER_MOBILE_OS_NAME;
        pins[0] = prefix + osName;
        pinsBuilder.add(pattern, pins);

        pattern = StringDecryptor.decrypt(-2115624159913627291L);
        pins = new String[1];
        prefix = StringDecryptor.decrypt(-2115624254402907803L);
        String osVersion = HEADER_MOBILE_OS_VERSION;
        pins[0] = prefix + osVersion;
        pinsBuilder.add(pattern, pins);

        pattern = StringDecryptor.decrypt(-2115624288762646171L);
        pins = new String[1];
        prefix = StringDecryptor.decrypt(-2115624383251926683L);
        String deviceModel = HEADER_MOBILE_DEVICE_MODEL;
        pins[0] = prefix + deviceModel;
        pinsBuilder.add(pattern, pins);

        pattern = StringDecryptor.decrypt(-2115624417611665051L);
        pins = new String[1];
        prefix = StringDecryptor.decrypt(-2115624512100945563L);
        String version = HEADER_MOBILE_VERSION;
        pins[0] = prefix + version;
        pinsBuilder.add(pattern, pins);

        pinsBuilder.add(StringDecryptor.decrypt(-2115624546460683931L), DialogHelper.joinDecrypted(-2115624628065062555L, new StringBuilder(), appName));
        pinsBuilder.add(StringDecryptor.decrypt(-2115624662424800923L), DialogHelper.joinDecrypted(-2115624744029179547L, new StringBuilder(), deviceId));
        pinsBuilder.add(StringDecryptor.decrypt(-2115624778388917915L), DialogHelper.joinDecrypted(-2115624859993296539L, new StringBuilder(), osName));
        pinsBuilder.add(StringDecryptor.decrypt(-2115624894353034907L), DialogHelper.joinDecrypted(-2115624975957413531L, new StringBuilder(), osVersion));
        pinsBuilder.add(StringDecryptor.decrypt(-2115625010317151899L), DialogHelper.joinDecrypted(-2115625091921530523L, new StringBuilder(), deviceModel));
        pinsBuilder.add(StringDecryptor.decrypt(-2115625126281268891L), DialogHelper.joinDecrypted(-2115625207885647515L, new StringBuilder(), version));
        pinsBuilder.add(StringDecryptor.decrypt(-2115625242245385883L), DialogHelper.joinDecrypted(-2115625315259829915L, new StringBuilder(), appName));
        pinsBuilder.add(StringDecryptor.decrypt(-2115625349619568283L), DialogHelper.joinDecrypted(-2115625422634012315L, new StringBuilder(), deviceId));
        pinsBuilder.add(StringDecryptor.decrypt(-2115625456993750683L), DialogHelper.joinDecrypted(-2115625530008194715L, new StringBuilder(), osName));
        pinsBuilder.add(StringDecryptor.decrypt(-2115625564367933083L), DialogHelper.joinDecrypted(-2115625637382377115L, new StringBuilder(), osVersion));
        pinsBuilder.add(StringDecryptor.decrypt(-2115625671742115483L), DialogHelper.joinDecrypted(-2115625744756559515L, new StringBuilder(), deviceModel));
        pinsBuilder.add(StringDecryptor.decrypt(-2115625779116297883L), DialogHelper.joinDecrypted(-2115625852130741915L, new StringBuilder(), version));
        pinsBuilder.add(StringDecryptor.decrypt(-2115625886490480283L), DialogHelper.joinDecrypted(-2115625963799891611L, new StringBuilder(), appName));
        pinsBuilder.add(StringDecryptor.decrypt(-2115625998159629979L), DialogHelper.joinDecrypted(-2115626075469041307L, new StringBuilder(), deviceId));
        pinsBuilder.add(StringDecryptor.decrypt(-2115626109828779675L), DialogHelper.joinDecrypted(-2115626187138191003L, new StringBuilder(), osName));
        pinsBuilder.add(StringDecryptor.decrypt(-2115626221497929371L), DialogHelper.joinDecrypted(-2115626298807340699L, new StringBuilder(), osVersion));
        pinsBuilder.add(StringDecryptor.decrypt(-2115626333167079067L), DialogHelper.joinDecrypted(-2115626410476490395L, new StringBuilder(), deviceModel));
        pinsBuilder.add(StringDecryptor.decrypt(-2115626444836228763L), DialogHelper.joinDecrypted(-2115626522145640091L, new StringBuilder(), version));
        pinsBuilder.add(StringDecryptor.decrypt(-2115626556505378459L), DialogHelper.joinDecrypted(-2115626620929887899L, new StringBuilder(), appName));
        pinsBuilder.add(StringDecryptor.decrypt(-2115626655289626267L), DialogHelper.joinDecrypted(-2115626719714135707L, new StringBuilder(), deviceId));
        pinsBuilder.add(StringDecryptor.decrypt(-2115626754073874075L), DialogHelper.joinDecrypted(-2115626818498383515L, new StringBuilder(), osName));
        pinsBuilder.add(StringDecryptor.decrypt(-2115626852858121883L), DialogHelper.joinDecrypted(-2115626917282631323L, new StringBuilder(), osVersion));
        pinsBuilder.add(StringDecryptor.decrypt(-2115626951642369691L), DialogHelper.joinDecrypted(-2115627016066879131L, new StringBuilder(), deviceModel));
        pinsBuilder.add(StringDecryptor.decrypt(-2115627050426617499L), DialogHelper.joinDecrypted(-2115627114851126939L, new StringBuilder(), version));
        return app.headers.HeadersBuilder.pinner(new LinkedHashSet<>(pinsBuilder.pins));
    }

    /**
     * Reads the list saveListForHome stores for this policy from the encrypted store. A parse
     * failure writes through DialogHelper.putDecryptedAndApply to a separate plain preferences
     * file, with a key joined to polizakey, and returns null.
     */
    public static List loadNotificaciones(Context context, String polizakey) {
        try {
            String cached = getEncryptedPrefs(context).getString(StringDecryptor.decrypt(-2115644981915078299L) + polizakey, StringDecryptor.decrypt(-2115645282562789019L));
            StringDecryptor.decrypt(-2115645286857756315L);
            if (isNotEmpty(cached)) {
                return (List) new com.google.gson.Gson().fromJson(cached, TypeTokenHelper.listOf(Notificacion.class).type);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.putDecryptedAndApply(-2115645570325597851L, context.getSharedPreferences(StringDecryptor.decrypt(-2115645428591677083L), 0).edit(),
                    DialogHelper.joinDecrypted(-2115645484426251931L, new StringBuilder(), polizakey));
            return null;
        }
    }

    /**
     * Counterpart for the list saveListForKey stores, with the same failure handling and its own
     * constants.
     */
    public static List loadNotificacionesGuardadas(Context context, String polizakey) {
        try {
            String cached = getEncryptedPrefs(context).getString(StringDecryptor.decrypt(-2115645574620565147L) + polizakey, StringDecryptor.decrypt(-2115645926807883419L));
            StringDecryptor.decrypt(-2115645931102850715L);
            if (isNotEmpty(cached)) {
                return (List) new com.google.gson.Gson().fromJson(cached, TypeTokenHelper.listOf(Notificacion.class).type);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.putDecryptedAndApply(-2115646248930430619L, context.getSharedPreferences(StringDecryptor.decrypt(-2115646090016640667L), 0).edit(),
                    DialogHelper.joinDecrypted(-2115646145851215515L, new StringBuilder(), polizakey));
            return null;
        }
    }

    /**
     * Stored copy first, then the asset; on a parse failure a decrypted value is written under
     * another key before the asset is tried. As in loadEtiquetasCached, an exception from that
     * asset read inside the catch reaches the caller, and getSavedPruebas reads a different key.
     */
    public static RespuestaPruebas loadPruebas(SessionTimeoutActivity context) {
        RespuestaPruebas pruebas;
        try {
            String cached = getPrefs(context).getString(StringDecryptor.decrypt(-2115635872289443483L), StringDecryptor.decrypt(-2115635923829051035L));
            if (isNotEmpty(cached)) {
                return new com.google.gson.Gson().fromJson(cached, RespuestaPruebas.class);
            }
            pruebas = readPruebasAsset(context);
        } catch (Exception e) {
            e.printStackTrace();
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString(StringDecryptor.decrypt(-2115635928124018331L), StringDecryptor.decrypt(-2115635979663625883L));
            editor.apply();
            RespuestaPruebas assetPruebas = readPruebasAsset(context);
            if (assetPruebas != null) {
                return assetPruebas;
            }
            return null;
        }
        if (pruebas != null) {
            return pruebas;
        }
        return null;
    }

    /**
     * Encodes the text as a QR code or a Data Matrix with one black or white ARGB pixel per matrix
     * entry, and returns null on WriterException. Other exceptions, such as the
     * IllegalArgumentException for empty contents, reach the caller.
     */
    public static Bitmap generateBarcode(String contenido, boolean qr) {
        com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();
        try {
            com.google.zxing.common.BitMatrix matrix;
            if (qr) {
                matrix = writer.encode(contenido, BarcodeFormat.QR_CODE, 700, 700);
            } else {
                matrix = writer.encode(contenido, BarcodeFormat.DATA_MATRIX, 700, 700);
            }
            if (qr) {
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return bitmap;
            }
            int width = matrix.getWidth();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            int height = matrix.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // Scale the data matrix up by an integer factor to fit 1000x1000
            Size size = new Size(1000, 1000);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Integer division picks the largest whole factor that fits both sides: a 26 × 26
            // matrix scales by 38 to 988 × 988, while one 501 or more wide gets factor 1 and is
            // left as it is.
            int scale = Math.min(size.getWidth() / bitmapWidth, size.getHeight() / bitmapHeight);
            // Scaling without filtering keeps module edges sharp instead of blurring them.
            return scale > 1 ? Bitmap.createScaledBitmap(bitmap, bitmapWidth * scale, bitmapHeight * scale, false) : bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the bitmap at path and returns the file's name. When the name contains neither of two
     * decrypted extensions, a decrypted suffix is added to both name and path; the test is
     * contains, so the text may sit anywhere in the name, and the name is returned even when
     * writing failed.
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        String name = file.getName();
        if (!file.getName().toLowerCase().contains(StringDecryptor.decrypt(-2115647958327414427L))
                && !file.getName().toLowerCase().contains(StringDecryptor.decrypt(-2115647975507283611L))) {
            name = DialogHelper.appendDecrypted(-2115647992687152795L, a2_2.l(name));
            path = DialogHelper.appendDecrypted(-2115648014161989275L, a2_2.l(path));
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(path);
            // PNG ignores the quality of 80; JPEG uses it and drops any transparency.
            if (path.toLowerCase().contains(StringDecryptor.decrypt(-2115648035636825755L))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        StringDecryptor.decrypt(-2115648052816694939L);
        return name;
    }

    /**
     * Fits the longer side to maxSize and keeps the aspect ratio, enlarging smaller images too:
     * 4000 × 3000 with 1000 gives 1000 × 750, 3000 × 4000 gives 750 × 1000, and a square gives
     * 1000 × 1000.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSize) {
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        int width = maxSize;
        int height;
        if (ratio > 1.0F) {
            height = (int) (maxSize / ratio);
        } else {
            height = maxSize;
            width = (int) (maxSize * ratio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    // ---------------------------------------------------------------------------------------
    // Names under which other files reach the members above. Each is the same value or the same
    // helper as the member it hands on to.
    // ---------------------------------------------------------------------------------------

    /**
     * The class's one shared int, read (never written) under all of these names; callers copy it
     * into locals or pass it on as a request code.
     */
    public static int DEFAULT_CODE;
    /**
     * Each alias copies DEFAULT_CODE's value, 0 by default, once at class initialisation; they are
     * separate fields, so a later write to any one of them is not seen through the others.
     */
    public static int logLevel = DEFAULT_CODE;
    public static int LOG_LEVEL = DEFAULT_CODE;
    public static int debugLevel = DEFAULT_CODE;
    public static int defaultCode = DEFAULT_CODE;
    public static int STAG = DEFAULT_CODE;
    public static int count = DEFAULT_CODE;
    public static int currentState = DEFAULT_CODE;
    public static int state = DEFAULT_CODE;
    public static int appCode = DEFAULT_CODE;
    public static int appId = DEFAULT_CODE;
    public static int clientCode = DEFAULT_CODE;

    /** The shared network timeout in seconds (TIMEOUT_LOADING); callers scale it themselves. */
    public static final int TIMEOUT_SECONDS = TIMEOUT_LOADING;

    /** The pickers' entries: the strings table above. */
    public static final String[] ENCRYPTED_KEYS = strings;

    /** The pin values that buildHeaders joins with their prefixes, read by the other pinners. */
    public static final String appName = HEADER_MOBILE_APP_NAME;
    /**
     * Static fields initialise in textual order, so these read the header constants after those
     * are set, and each holds the same String object as its source.
     */
    public static final String deviceId = HEADER_MOBILE_DEVICE_ID;
    public static final String osName = HEADER_MOBILE_OS_NAME;
    public static final String osVersion = HEADER_MOBILE_OS_VERSION;
    public static final String deviceModel = HEADER_MOBILE_DEVICE_MODEL;
    public static final String appVersionHeader = HEADER_MOBILE_VERSION;

    // Preferences: the app's private prefs file

    /** The stored text under key, or null when there is none. */
    public static String getStoredString(Context context, String key) {
        // Reads any key in the private preferences; a value stored there as another type makes
        // getString throw ClassCastException.
        return getPrefs(context).getString(key, null);
    }

    // Labels (LiteralEtiquetas)

    public static LiteralEtiquetas loadEtiquetasRemote(Context context) {
        // The context must be an AppContext or the cast throws ClassCastException, and the call
        // blocks on the network as loadEtiquetas does.
        return loadEtiquetas((AppContext) context);
    }

    /**
     * Only the copy that saveEtiquetas stored (no asset fallback): null when there is none or it
     * does not parse.
     */
    public static LiteralEtiquetas loadLiterales(Context context) {
        // Unlike loadEtiquetasCached, a parse failure writes nothing to preferences.
        try {
            String cached = getPrefs(context).getString(StringDecryptor.decrypt(-2115634553734483611L), null);
            if (isNotEmpty(cached)) {
                return new com.google.gson.Gson().fromJson(cached, LiteralEtiquetas.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Tests (RespuestaPruebas)

    /**
     * Only the copy that the home screen stored after its last download (no asset fallback): null
     * when there is none or it does not parse.
     */
    public static RespuestaPruebas getSavedPruebas(Context context) {
        // Reads a key different from the one loadPruebas reads first.
        try {
            String cached = getPrefs(context).getString(StringDecryptor.decrypt(-2115635820749835931L), null);
            if (isNotEmpty(cached)) {
                return new com.google.gson.Gson().fromJson(cached, RespuestaPruebas.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // User and policies

    /** The user's receipt list as loaded at login; empty when there is none. */
    public static List getReceiptList() {
        // When the singleton has no list, a new empty one is returned each time, so adding to it
        // does not reach the singleton.
        List recibos = User.getInstance().listarecibosimpagados;
        return recibos != null ? recibos : new ArrayList();
    }
}
