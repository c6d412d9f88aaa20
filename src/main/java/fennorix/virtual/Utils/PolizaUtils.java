package fennorix.virtual.Utils;

import java.util.ArrayList;

import fennorix.virtual.Respuestas.PolizaVisibilidad;

/**
 * Policy helpers under the name some callers use; the work is AppUtils2's.
 */
public final class PolizaUtils {

    public static ArrayList getPolizasVisibles(int tipoproducto, int networkid, boolean solotomador) {
        return AppUtils2.getPolizasVisibles(tipoproducto, networkid, solotomador);
    }

    public static String buildPolizaCode(PolizaVisibilidad polizaSeleccionada) {
        return AppUtils2.buildPolizaCode(polizaSeleccionada);
    }

    public static String formatDate(String rawDate) {
        return AppUtils2.formatDate(rawDate);
    }
}
