/*
 * Holds a list of Prueba entries, each a descPrestacion with an integer messageType, and a list of
 * MessageType entries, each pairing an integer type with message text.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaPruebas {
    public ArrayList<RespuestaPruebas.MessageType> messagesTypes;
    public ArrayList<RespuestaPruebas.Prueba> pruebas;

    public static class Prueba {
        public String descPrestacion;
        public int messageType;
    }

    public static class MessageType {
        public int type;
        public String message;
    }
}
