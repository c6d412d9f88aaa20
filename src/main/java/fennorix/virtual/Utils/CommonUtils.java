/*
 * Every method is a one-line static forward except isSessionActive, which reads the application
 * object itself. Each forward passes its arguments through unchanged except showAlert, which
 * reorders them. Renaming here affects only the callers; the behaviour lives in AppUtils and
 * AppUtils2.
 */
package fennorix.virtual.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.Calendar;

import fennorix.virtual.MyApplication;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.Producto;

/**
 * Image, dialog, policy and date helpers under the name the authorization request and load
 * screens call; the work is AppUtils' and AppUtils2's.
 */
public final class CommonUtils {

    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        return AppUtils2.rotateBitmap(source, angle);
    }

    /**
     * The scaling rule itself lives in AppUtils2.scaleBitmapTo1080.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        return AppUtils2.scaleBitmapTo1080(bitmap);
    }

    /**
     * AppUtils.showAlert takes the context first and the message before the title, so this swap of
     * order must be kept.
     */
    public static void showAlert(String title, String message, SolicitarAutorizacionActivity context) {
        AppUtils.showAlert(context, message, title);
    }

    public static Dialog createInfoDialog(String title, String message, Context context) {
        return AppUtils2.createInfoDialog(title, message, context);
    }

    public static boolean sameProducto(Producto a, Producto b) {
        return AppUtils2.isSameProducto(a, b);
    }

    public static String getPolizaKey(PolizaVisibilidad poliza) {
        return AppUtils2.buildPolizaCode(poliza);
    }

    /** True while the user is logged in to the application. */
    public static boolean isSessionActive(Context context) {
        // Returns MyApplication's foreground flag as it stands at call time. The cast throws
        // ClassCastException if the application object is of another class.
        return ((MyApplication) context.getApplicationContext()).foreground;
    }

    public static String getTipoProductoName(Context context, int tipoProducto) {
        return AppUtils2.getProductTypeLabel(context, tipoProducto);
    }

    public static Calendar parseDate(String date, String style) {
        return AppUtils2.parseCalendar(date, style);
    }

    public static boolean isUnder15(String fechaNacimiento) {
        return AppUtils2.isUnder15(fechaNacimiento);
    }
}
