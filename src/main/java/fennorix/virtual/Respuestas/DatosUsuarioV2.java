/*
 * A login reply with the user's profile, two tokens and a Result and Message pair.
 */
package fennorix.virtual.Respuestas;

public class DatosUsuarioV2 {
    public String Apellido1;
    public String Apellido2;
    public String Email;
    public String FechaNacimiento;
    public String IdUsuario;
    public String Message;
    public String NomUsuario;
    public String Nombre;
    public String NumeroDocumento;
    public String Result;
    public String TokenAP;
    public String Token;
    public String TlfMovil;

    /**
     * A login reply is accepted when it carries a session token.
     */
    public boolean isOk() {
        // A null, empty or whitespace-only TokenAP such as "  " gives false; Token and Result are
        // not checked.
        return TokenAP != null && !TokenAP.trim().isEmpty();
    }
}
