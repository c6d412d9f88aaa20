/*
 * Plain holder of two text fields, query and service.
 */
package fennorix.virtual.Respuestas;

public class Sinonimo {
    public String query;
    public String service;
}
