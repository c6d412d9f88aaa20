/*
 * Plain holder of one entry's machid and name, both text.
 */
package fennorix.virtual.Respuestas;

public class TuotempoMedico {
    public String machid;
    public String name;
}
