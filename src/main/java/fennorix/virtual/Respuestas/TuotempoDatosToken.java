/*
 * Plain holder of a policy number and the personal fields nombre, apellido1, apellido2, nif,
 * fecha_nacimiento, sexo, email and two phone numbers. The only constructor takes all ten values
 * at once, so no instance exists half filled by construction. poliza is a long; the other fields
 * are text and may be null.
 */
package fennorix.virtual.Respuestas;

public class TuotempoDatosToken {

    public long poliza;
    public String nombre;
    public String apellido1;
    public String apellido2;
    public String nif;
    public String fecha_nacimiento;
    public String sexo;
    public String email;
    public String telefono_movil;
    public String telefono_fijo;

    /**
     * Copies the ten arguments straight into the fields, in the same order, with no checks.
     */
    public TuotempoDatosToken(long poliza, String nombre, String apellido1, String apellido2, String nif,
                              String fecha_nacimiento, String sexo, String email, String telefono_movil,
                              String telefono_fijo) {
        this.poliza = poliza;
        this.nombre = nombre;
        this.apellido1 = apellido1;
        this.apellido2 = apellido2;
        this.nif = nif;
        this.fecha_nacimiento = fecha_nacimiento;
        this.sexo = sexo;
        this.email = email;
        this.telefono_movil = telefono_movil;
        this.telefono_fijo = telefono_fijo;
    }
}
