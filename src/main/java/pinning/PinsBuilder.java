package pinning;

import app.headers.HeadersBuilder;

/** The pin-entry builder under the name AppUtils uses; the work is app.headers.HeadersBuilder's. */
public class PinsBuilder extends HeadersBuilder {
    public PinsBuilder(int kind) {
        super(kind);
    }
}
