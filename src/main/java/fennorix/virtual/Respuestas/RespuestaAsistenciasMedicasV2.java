/*
 * Holds a text Result and a list of PolizaVisitas; each entry names a Colectivo, Poliza and Orden
 * and holds its own Visita list.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaAsistenciasMedicasV2 {
    public ArrayList<RespuestaAsistenciasMedicasV2.PolizaVisitas> ListaPolizasVisitas;
    public String Result;

    public static class PolizaVisitas {
        public String Colectivo;
        public String Poliza;
        public String Orden;
        public ArrayList<Visita> ListaVisitas;
    }
}
