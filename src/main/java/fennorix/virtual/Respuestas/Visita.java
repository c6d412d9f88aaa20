/*
 * Plain holder of one visit's text fields and its list of Adjunto entries; ListaVisitas here is a
 * single String, not a list.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class Visita {
    public String CodTalonFactura;
    public String Comentario_obtenido;
    public String Especialidad;
    public String FechaRealizacion;
    public ArrayList<Adjunto> ListaAdjuntos_obtenida;
    public String Proveedor;
    public String ListaVisitas;
}
