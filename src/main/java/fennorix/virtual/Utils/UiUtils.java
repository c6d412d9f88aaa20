package fennorix.virtual.Utils;

import android.app.Dialog;
import android.content.Context;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Dialog, date, list and tab helpers under the name some screens call; the work is AppUtils2's.
 */
public final class UiUtils {

    public static Dialog createInfoDialog(String title, String message, Context context) {
        return AppUtils2.createInfoDialog(title, message, context);
    }

    public static String convertDateFormat(String date, String styleIn, String styleOut) {
        return AppUtils2.reformatDate(date, styleIn, styleOut);
    }

    /** The authorization group of the given product type, as the authorizations screen loads it. */
    public static List getPrescripciones(int tipoProducto) {
        return AppUtils2.getAutorizaciones(tipoProducto);
    }

    /** The policies with authorizations of the given product type. */
    public static List getPolizasVisibles(int tipoProducto) {
        return AppUtils2.getPolizasAutorizaciones(tipoProducto);
    }

    public static void applyTabFont(Context context, TabLayout tabLayout) {
        AppUtils2.applyTabFont(context, tabLayout);
    }
}
