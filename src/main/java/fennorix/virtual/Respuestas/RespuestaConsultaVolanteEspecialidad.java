/*
 * Holds a Message, an integer Result and ListadoPrestaciones, an untyped ArrayList whose elements
 * need casting.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaConsultaVolanteEspecialidad {
    public ArrayList ListadoPrestaciones;
    public String Message;
    public int Result;
}
