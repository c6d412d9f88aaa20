/*
 * Empty interface with no members; implementers gain no methods from it.
 */
package fennorix.virtual.Asistencias;

public interface AttachmentsMarker {}
