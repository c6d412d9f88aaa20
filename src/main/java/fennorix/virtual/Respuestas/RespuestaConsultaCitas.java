/*
 * Holds a list of Cita entries and a text Result.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaConsultaCitas {
    public ArrayList<Cita> ListaCitas;
    public String Result;
}
