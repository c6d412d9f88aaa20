/*
 * Value type for a name made of NOMBRE, APELLIDO1 and APELLIDO2 that compares by content, so equal
 * names collapse into one entry in hash sets and maps.
 */
package fennorix.virtual.Respuestas;

import java.util.Objects;

public class NombreCompleto {
    public String APELLIDO1;
    public String APELLIDO2;
    public String NOMBRE;

    public NombreCompleto(String NOMBRE, String APELLIDO1, String APELLIDO2) {
        this.NOMBRE = NOMBRE;
        this.APELLIDO1 = APELLIDO1;
        this.APELLIDO2 = APELLIDO2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NombreCompleto)) return false;
        NombreCompleto n = (NombreCompleto) o;
        // Objects.equals treats two null parts as equal, so a name with no second surname matches
        // another that also has none.
        return Objects.equals(NOMBRE, n.NOMBRE) && Objects.equals(APELLIDO1, n.APELLIDO1) && Objects.equals(APELLIDO2, n.APELLIDO2);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal names always produce equal
        // hash codes.
        return Objects.hash(NOMBRE, APELLIDO1, APELLIDO2);
    }
}
