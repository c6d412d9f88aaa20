package options;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;

/**
 * Settings of a Google API client (the location client): a failed call's status becomes the
 * ApiException its task fails with.
 */
public class ClientOptions implements StatusExceptionMapper {

    public ClientOptions() {
    }

    public ClientOptions(int kind) {
    }

    @Override
    public Exception getException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
