/*
 * Empty class: it declares no fields or methods, so instances carry no data.
 */
package fennorix.virtual.Respuestas;

public class InfoCentroExtra2 {
}
