/*
 * Pairs an int tipo with a list of AutorizacionPrescripcion entries.
 */
package fennorix.virtual.Respuestas;

import java.util.List;

public class AutorizacionData {
    public List<AutorizacionPrescripcion> listaautorizaciones;
    public int tipo;

    /**
     * Keeps the given list itself, not a copy, and takes it as a raw List.
     */
    public AutorizacionData(int tipo, List listaautorizaciones) {
        this.tipo = tipo;
        this.listaautorizaciones = listaautorizaciones;
    }
}
