/*
 * One stored appointment with a provider; PedirCitaFragment parses FechaCita as a date.
 */
package fennorix.virtual.Respuestas;

public class Cita {
    public String ClaveCuadroMedico;
    public String Direccion;
    public String Especialidad;
    public String FechaAviso;
    public String FechaCita;
    public String IdCita;
    public String IdUsuario;
    public String NombreCentro;
    /**
     * PedirCitaFragment reads this as CitaExtraInfo JSON; if that parse fails, it has no extra
     * info.
     */
    public String NombreProfesional;
    public String Notas;
    public String UrlProfesional;
}
