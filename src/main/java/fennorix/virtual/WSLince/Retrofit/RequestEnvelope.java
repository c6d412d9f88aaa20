package fennorix.virtual.WSLince.Retrofit;

import strings.StringDecryptor;

import I4.d_2;
import I4.k_2;
import I4.l_2;
import I4.n_2;

/**
 * Declares both prefixes used by the element names below; lab appears only on validarConsulta.
 */
@l_2({@k_2(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"), @k_2(prefix = "lab", reference = "http://webservices.svc.qh.example/laboratorios")})
@n_2(name = "soapenv:Envelope ")
public class RequestEnvelope {

    @d_2
    private RequestBody body;
    @d_2
    private RequestHeader header;

    public RequestBody getBody() {
        return body;
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }

    // The header has no fields; without this call the header field stays null.
    public void setHeader() {
        this.header = new RequestHeader();
    }

    @n_2(name = "soapenv:Header", strict = false)
    public static class RequestHeader {}

    @n_2(name = "lab:validarConsulta")
    public static class RequestValidation {

        @d_2
        private Input input;

        public Input getInput() {
            return input;
        }

        public void setInput(Input input) {
            this.input = input;
        }

    }

    @n_2(name = "soapenv:Body", strict = false)
    public static class RequestBody {

        @d_2
        private RequestValidation requestValidation;

        public RequestValidation getRequestValidation() {
            return requestValidation;
        }

        public void setRequestValidation(RequestValidation requestValidation) {
            this.requestValidation = requestValidation;
        }

    }

    // user, password, company and channel are set when the object is built; only operation and
    // request differ between calls.
    @n_2(name = "input")
    public static class Input {

        @d_2
        public String user = StringDecryptor.decrypt(-2115845969204661915L);
        @d_2
        public String password = StringDecryptor.decrypt(-2115846012154334875L);
        @d_2
        public String company = StringDecryptor.decrypt(-2115846037924138651L);
        @d_2
        public String channel = StringDecryptor.decrypt(-2115846055104007835L);
        @d_2
        public String operation;
        @d_2
        public String request;

        /**
         * Both arguments are stored as given, and null is not rejected.
         */
        public Input(String operation, String request) {
            this.operation = operation;
            this.request = request;
        }

    }

}
