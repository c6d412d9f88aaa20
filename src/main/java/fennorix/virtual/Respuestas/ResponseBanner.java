/*
 * Wraps a single list of Banner entries in the salida field.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class ResponseBanner {
    public ArrayList<Banner> salida;
}
