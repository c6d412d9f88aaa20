/*
 * Plain holder of one policy's identifiers, personal data and dates, plus companyName, which
 * builds a display name from NOMBRE and the two surname fields.
 */
package fennorix.virtual.Respuestas;

public class Poliza {
    public String APELLIDO1;
    public String APELLIDO2;
    public String COD_CLIENTE;
    public String COD_COMPANIA;
    public String COLECTIVO;
    public String FEC_NACIMIENTO;
    public int IND_MOD_DATOS_PERSONALES;
    public String IND_NIF_DIGITALI;
    public String MASCOTACHIP;
    public String NIF;
    public String NIF_TOMADOR;
    public String NOMBRE;
    public String ORDEN;
    public String POLIZA;
    public int Sexo;
    public String TIPO_DOCUMENTO;
    public String FEC_EFECTO_BAJA;

    /**
     * The insured's full name, used to order policies by person.
     */
    public String companyName() {
        StringBuilder sb = new StringBuilder();
        // Parts are taken in NOMBRE, APELLIDO1, APELLIDO2 order, null or blank parts are skipped,
        // and kept parts are trimmed, so (" A ", null, "B") gives "A B".
        for (String part : new String[]{NOMBRE, APELLIDO1, APELLIDO2}) {
            if (part != null && !part.trim().isEmpty()) {
                // A space is added only between kept parts, so the result never has leading or
                // doubled spaces, and it is empty when all three parts are blank.
                if (sb.length() > 0) sb.append(' ');
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }
}
