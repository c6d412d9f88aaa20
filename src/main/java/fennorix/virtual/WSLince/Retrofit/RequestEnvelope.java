/*
 * Simple XML model for the outgoing SOAP request: an envelope with a header and a body, the body
 * wrapping validarConsulta, which wraps an input element. Callers build an Input with an operation
 * and request text, place it in a RequestValidation and a RequestBody, set that on the envelope
 * and call setHeader.
 */
package fennorix.virtual.WSLince.Retrofit;

import strings.StringDecryptor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"), @Namespace(prefix = "lab", reference = "http://webservices.svc.qh.example/laboratorios")})
@Root(name = "soapenv:Envelope ")
public class RequestEnvelope {

    @Element
    private RequestBody body;
    @Element
    private RequestHeader header;

    public RequestBody getBody() {
        return body;
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }

    // Always installs a new, empty RequestHeader; the class offers no way to give the header
    // content.
    public void setHeader() {
        this.header = new RequestHeader();
    }

    @Root(name = "soapenv:Header", strict = false)
    public static class RequestHeader {}

    @Root(name = "lab:validarConsulta")
    public static class RequestValidation {

        @Element
        private Input input;

        public Input getInput() {
            return input;
        }

        public void setInput(Input input) {
            this.input = input;
        }

    }

    @Root(name = "soapenv:Body", strict = false)
    public static class RequestBody {

        @Element
        private RequestValidation requestValidation;

        public RequestValidation getRequestValidation() {
            return requestValidation;
        }

        public void setRequestValidation(RequestValidation requestValidation) {
            this.requestValidation = requestValidation;
        }

    }

    // Credentials element sent with each call.
    @Root(name = "input")
    public static class Input {

        /**
         * user, password, company and channel are filled from StringDecryptor on every
         * construction, so each Input carries the same four values and callers supply only
         * operation and request.
         */
        @Element
        public String user = StringDecryptor.decrypt(-2115845969204661915L);
        @Element
        public String password = StringDecryptor.decrypt(-2115846012154334875L);
        @Element
        public String company = StringDecryptor.decrypt(-2115846037924138651L);
        @Element
        public String channel = StringDecryptor.decrypt(-2115846055104007835L);
        @Element
        public String operation;
        @Element
        public String request;

        /**
         * operation and request are copied as given; null values are stored without a check.
         */
        public Input(String operation, String request) {
            this.operation = operation;
            this.request = request;
        }

    }

}
