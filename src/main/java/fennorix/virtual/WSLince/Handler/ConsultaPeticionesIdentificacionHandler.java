/*
 * request stores the operation code and passes the request text to the ServiceManager singleton,
 * with this handler as the callback. On success, a reply whose status for that code is 0 goes
 * through parse, which builds one ConsultaPeticionesIdentificacion for each matching element.
 * parse and value have package access; the confirmation handler reuses value. The result's
 * polizaVisibilidad is left null for the caller to set.
 */
package fennorix.virtual.WSLince.Handler;

import fennorix.virtual.WSLince.DataModel.ConsultaPeticionesIdentificacion;
import fennorix.virtual.WSLince.DataModel.RespuestaConsultaPeticionesIdentificacion;
import fennorix.virtual.WSLince.ParserXML.Status;
import fennorix.virtual.WSLince.ParserXML.StatusResponse;
import fennorix.virtual.WSLince.ParserXML.XMLParser;
import fennorix.virtual.WSLince.ServiceManager;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Sends an identification-requests query through ServiceManager and hands the parsed reply to
 * its listener. A reply with a non-zero status goes to the error callback with its message.
 */
public class ConsultaPeticionesIdentificacionHandler implements ServiceManager.ValidationListener {

    public interface ConsultaPeticionesIdentificacionListener {
        void onSuccessConsultaPeticionesIdentificacion(RespuestaConsultaPeticionesIdentificacion respuesta);

        void onErrorConsultaPeticionesIdentificacion(String errorMessage);
    }

    private final ConsultaPeticionesIdentificacionListener listener;
    /**
     * Overwritten by each request call; a reply that arrives after a newer request is checked
     * against the newer code.
     */
    private String operationCode;

    public ConsultaPeticionesIdentificacionHandler(ConsultaPeticionesIdentificacionListener listener) {
        this.listener = listener;
    }

    public void request(String operationCode, String request) {
        this.operationCode = operationCode;
        ServiceManager.getInstance().call(this, operationCode, request);
    }

    @Override
    public void onValidationError(String errorMessage) {
        listener.onErrorConsultaPeticionesIdentificacion(errorMessage);
    }

    @Override
    public void onValidationSucceed(String response) {
        Status status = StatusResponse.getStatusResponse(response, operationCode);
        // A non-zero status sends status.data to the error callback, and the reply is not parsed.
        if (status.status != 0) {
            listener.onErrorConsultaPeticionesIdentificacion(status.data);
            return;
        }
        // Success is reported even when the list is empty, so a reply with no matching elements
        // still reaches the success callback.
        listener.onSuccessConsultaPeticionesIdentificacion(parse(response));
    }

    /**
     * Each request is an element named like the model class, its fields child elements named like
     * the model's fields.
     */
    static RespuestaConsultaPeticionesIdentificacion parse(String xml) {
        RespuestaConsultaPeticionesIdentificacion respuesta = new RespuestaConsultaPeticionesIdentificacion();
        // The list is created before parsing, so callers get an empty list rather than null when
        // the XML fails to parse or holds no items.
        respuesta.lista = new ArrayList<>();
        Document doc = XMLParser.getDomElement(xml);
        if (doc == null) {
            return respuesta;
        }
        XMLParser parser = new XMLParser();
        // Matches elements named exactly like the model class, at any depth. Renaming the class
        // changes the tag searched for, and the result is then an empty list.
        NodeList items = doc.getElementsByTagName(ConsultaPeticionesIdentificacion.class.getSimpleName());
        for (int i = 0; i < items.getLength(); i++) {
            // The cast holds because getElementsByTagName returns only Element nodes.
            Element item = (Element) items.item(i);
            ConsultaPeticionesIdentificacion peticion = new ConsultaPeticionesIdentificacion();
            // Each field is looked up by its own tag inside this item only; a tag that is absent
            // leaves that field null.
            peticion.fec_alta_solicitud = value(parser, item, "fec_alta_solicitud");
            peticion.especialidad = value(parser, item, "especialidad");
            peticion.proveedor = value(parser, item, "proveedor");
            peticion.cod_confirmacion = value(parser, item, "cod_confirmacion");
            respuesta.lista.add(peticion);
        }
        return respuesta;
    }

    // A missing child gives null rather than the parser's fallback text.
    static String value(XMLParser parser, Element item, String name) {
        // Searches all descendants, not only direct children, and the first match in document
        // order wins. For example, two proveedor elements give the first one's value.
        NodeList n = item.getElementsByTagName(name);
        return n.getLength() == 0 ? null : parser.getElementValue(n.item(0));
    }
}
