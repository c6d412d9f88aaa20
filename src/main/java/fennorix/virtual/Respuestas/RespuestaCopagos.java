/*
 * Holds a DatosCopago list with a text Result and a text ListaPreguntas field.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaCopagos {
    public ArrayList<DatosCopago> ListaCopagos;
    public String Result;
    public String ListaPreguntas;
}
