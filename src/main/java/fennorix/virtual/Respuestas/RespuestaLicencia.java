/*
 * Plain holder of ten text fields; LicenciaActiva is kept as a String rather than a boolean.
 */
package fennorix.virtual.Respuestas;

public class RespuestaLicencia {
    public String Categoria;
    public String ClaveLicencia;
    public String Club;
    public String DesCliente;
    public String Email;
    public String ImgLicencia;
    public String LicenciaActiva;
    public String NomReducido;
    public String NumeroLicencia;
    public String Telefono;
}
