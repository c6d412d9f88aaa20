package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaValidaRegistro {
    public ArrayList ListaConsultaRegistro;
    public String Message;
    public int Result;
}
