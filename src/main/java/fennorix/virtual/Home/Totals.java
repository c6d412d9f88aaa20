package fennorix.virtual.Home;

public final class Totals {
    /**
     * Every field starts null, so check for null before unboxing.
     */
    public Double maximum;
    public Double minimum;
    public String label;
    public String code;

    public Totals() {
        // Constructor vacío; no se ejecuta código extra al crear la instancia
    }
}
