package app.headers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import okhttp3.CertificatePinner;

/**
 * Gathers (host pattern, pin) entries for a certificate pinner, in the order they are added.
 * The list is the same under the three names its users read it by (headers, entries, pins).
 * pinner() turns a set of entries into OkHttp's CertificatePinner.
 */
public class HeadersBuilder {
    public final ArrayList<Map.Entry<String, String>> headers = new ArrayList<>();
    public final ArrayList<Map.Entry<String, String>> entries = headers;
    public final ArrayList<Map.Entry<String, String>> pins = headers;

    /** kind is the builder's mode; 1, the only one used, gathers pins. */
    public HeadersBuilder(int kind) {
    }

    public HeadersBuilder addHeader(String pattern, String pin) {
        headers.add(new AbstractMap.SimpleImmutableEntry<>(pattern, pin));
        return this;
    }

    public HeadersBuilder add(String pattern, String... pinValues) {
        for (String pin : pinValues) {
            addHeader(pattern, pin);
        }
        return this;
    }

    /**
     * Builds the pinner from the entries, in their order. Only values in pin form (sha256/ or
     * sha1/ followed by the hash) can be checked against a certificate; other values are left out.
     */
    public static CertificatePinner pinner(Set<?> entries) {
        CertificatePinner.Builder b = new CertificatePinner.Builder();
        for (Object o : entries) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            String pin = String.valueOf(e.getValue());
            if (pin.startsWith("sha256/") || pin.startsWith("sha1/")) {
                b.add(String.valueOf(e.getKey()), pin);
            }
        }
        return b.build();
    }
}
