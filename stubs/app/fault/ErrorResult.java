package app.fault;

import java.io.IOException;

/**
 * Stand-in for the SOAP client's fault: what HttpCallback puts in result/bodyIn when the reply's
 * body holds a Fault element, with its code, text and detail.
 */
public class ErrorResult extends IOException {
    public final String faultcode;
    public final String faultstring;
    public final String detail;

    public ErrorResult(String faultcode, String faultstring, String detail) {
        super(faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "ErrorResult: " + faultcode + ": " + faultstring;
    }
}
