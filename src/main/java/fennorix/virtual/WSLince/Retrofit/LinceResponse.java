package fennorix.virtual.WSLince.Retrofit;

import I4.d_2;
import I4.k_2;
import I4.l_2;
import I4.n_2;

@l_2(@k_2(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"))
@n_2(name = "soapenv:Envelope")
public class LinceResponse {

    @d_2
    private ResponseBody body;

    public ResponseBody getBody() {
        return body;
    }

    /**
     * Walks envelope, body and validation element in turn; throws NullPointerException if the body
     * or the validation element is missing.
     */
    public String getData() {
        return body.getResponse().getData();
    }

    @n_2(name = "soapenv:Body")
    public static class ResponseBody {

        @d_2
        private ResponseValidation responseValidation;

        public ResponseValidation getResponse() {
            return responseValidation;
        }

    }

    @n_2(name = "out:validarConsultaResponse")
    public static class ResponseValidation {

        @d_2
        public String data;

        public String getData() {
            return data;
        }

    }

}
