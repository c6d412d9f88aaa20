/*
 * Holds a Message, an integer Result and a list of ConsultaRegistro entries. Each entry has seven
 * text fields, such as NIF, Nombre, FechaNacimiento, Email and TelefonoMovil, and dates stay
 * strings.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaValidaRegistro {
    public ArrayList<RespuestaValidaRegistro.ConsultaRegistro> ListaConsultaRegistro;
    public String Message;
    public int Result;

    public static class ConsultaRegistro {
        public String NIF;
        public String Nombre;
        public String Apellido1;
        public String Apellido2;
        public String FechaNacimiento;
        public String Email;
        public String TelefonoMovil;
    }
}
