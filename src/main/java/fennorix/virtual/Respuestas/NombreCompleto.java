package fennorix.virtual.Respuestas;

public class NombreCompleto {
    public String APELLIDO1;
    public String APELLIDO2;
    public String NOMBRE;
}
