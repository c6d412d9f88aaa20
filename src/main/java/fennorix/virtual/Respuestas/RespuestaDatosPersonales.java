/*
 * Plain holder of ten text fields: Nombre, Apellido1 and Apellido2, then Email, TelefonoFijo and
 * TelefonoMovil, and finally Via, Poblacion, Provincia and CodPostal.
 */
package fennorix.virtual.Respuestas;

public class RespuestaDatosPersonales {
    public String Apellido1;
    public String Apellido2;
    public String CodPostal;
    public String Email;
    public String Nombre;
    public String Poblacion;
    public String Provincia;
    public String TelefonoFijo;
    public String TelefonoMovil;
    public String Via;
}
