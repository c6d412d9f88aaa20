/*
 * Simple XML mapping for a SOAP response envelope. The Envelope holds a Body element, which holds
 * validarConsultaResponse, whose data element carries the payload string; getData walks that chain
 * in one call.
 */
package fennorix.virtual.WSLince.Retrofit;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList(@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"))
@Root(name = "soapenv:Envelope")
public class LinceResponse {

    @Element(name = "Body")
    private ResponseBody body;

    public ResponseBody getBody() {
        return body;
    }

    /**
     * Dereferences body and then its response without checks, so an instance whose Body or
     * response is null throws NullPointerException here.
     */
    public String getData() {
        return body.getResponse().getData();
    }

    @Root(name = "soapenv:Body")
    public static class ResponseBody {

        @Element(name = "validarConsultaResponse")
        private ResponseValidation responseValidation;

        public ResponseValidation getResponse() {
            return responseValidation;
        }

    }

    @Root(name = "out:validarConsultaResponse")
    public static class ResponseValidation {

        @Element
        public String data;

        public String getData() {
            return data;
        }

    }

}
