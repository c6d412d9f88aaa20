/*
 * A user's profile fields, all strings; listabannerprivados and listabannerpublicos are plain
 * strings too, not lists.
 */
package fennorix.virtual.Respuestas;

public class DatosUsuario {
    public String Apellido1;
    public String Apellido2;
    public String Email;
    public String FechaNacimiento;
    public String IdUsuario;
    public String Nombre;
    public String NumeroDocumento;
    public String TlfFijo;
    public String TlfMovil;
    public String listabannerprivados;
    public String listabannerpublicos;
}
