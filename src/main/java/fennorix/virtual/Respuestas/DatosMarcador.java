/*
 * Data for one marker: its list position and name, plus either a providerTypeId or a tipo and red
 * pair.
 */
package fennorix.virtual.Respuestas;

public class DatosMarcador {
    public String nombre;
    public int poslista;
    public int providerTypeId;
    public String red;
    public String tipo;

    /**
     * Leaves tipo and red null.
     */
    public DatosMarcador(int poslista, int providerTypeId, String nombre) {
        this.poslista = poslista;
        this.providerTypeId = providerTypeId;
        this.nombre = nombre;
    }

    /**
     * Leaves providerTypeId at zero.
     */
    public DatosMarcador(int poslista, String tipo, String nombre, String red) {
        this.poslista = poslista;
        this.tipo = tipo;
        this.nombre = nombre;
        this.red = red;
    }
}
