/*
 * Plain holder of the text fields Id, Comentario, Proveedor and CodTalonFactura, plus a list of
 * Adjunto entries.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaComentaioVisitas {
    public String CodTalonFactura;
    public String Comentario;
    public String Id;
    public ArrayList<Adjunto> ListaAdjuntos;
    public String Proveedor;
}
