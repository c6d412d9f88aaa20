/*
 * Plain holder of public code, description, flag and session-count fields, plus a nested list of
 * TriajeNivel3 entries; it has no logic.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class TriajeNivel2 {
    public String CodConcepto;
    public String CodEspecialidad;
    public String DescNivel_2;
    public int FlagSedacion;
    public String IdPrestacion;
    public String MaxSesiones;
    public ArrayList<TriajeNivel3> Niveles_3;
}
