/*
 * Declares a final ApiExceptionMapper subtype that adds nothing of its own.
 */
package app.location;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public final class LocationClientImpl extends ApiExceptionMapper {
}
