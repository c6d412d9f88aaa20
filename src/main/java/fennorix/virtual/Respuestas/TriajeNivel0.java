package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class TriajeNivel0 {
    public String DescNivel_0;
    public ArrayList<fennorix.virtual.Respuestas.TriajeNivel0> Niveles_1;
}
