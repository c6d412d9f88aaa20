package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaPruebas {
    public ArrayList messagesTypes;
    public ArrayList pruebas;
}
