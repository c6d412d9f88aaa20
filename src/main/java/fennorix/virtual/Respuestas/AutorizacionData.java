package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class AutorizacionData {
    public ArrayList listaautorizaciones;
    public int tipo;
}
