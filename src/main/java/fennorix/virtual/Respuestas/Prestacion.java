/*
 * Plain holder of codes, a name, a session count kept as text, and a sinonimos list.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class Prestacion {
    public String COD_CONCEPTO;
    public String COD_ESPECIALIDAD;
    public String DES_NOMBRE_W;
    public String NUM_SESIONES;
    public ArrayList<String> sinonimos;
}
