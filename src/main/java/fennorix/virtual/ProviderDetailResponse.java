/*
 * Holds a list of provider details and a speciality name. getFirst returns the first detail, and
 * throws if the list is null or empty.
 */
package fennorix.virtual;

import fennorix.virtual.Respuestas.DatosProviderDetalle;

import java.util.List;

public final class ProviderDetailResponse {
    public List<DatosProviderDetalle> details;
    public String specialityName;

    public final DatosProviderDetalle getFirst() {
        List<DatosProviderDetalle> details = this.details;
        return details.get(0);
    }
}
