package fennorix.virtual.WSLince.DataModel;

/**
 * The speciality of the professional using the service.
 */
public class Speciality {
    public String cod_especialidad;
}
