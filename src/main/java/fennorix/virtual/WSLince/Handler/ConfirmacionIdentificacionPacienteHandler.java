/*
 * request stores the operation code and hands the request text to the ServiceManager singleton,
 * with this handler as the callback. ServiceManager then calls onValidationError or
 * onValidationSucceed. On success, the status is read for the stored operation code first; only
 * status 0 leads to reading tipo_respuesta from the reply. One handler keeps one operation code,
 * so a second request before the first reply overwrites the code that reply is checked against.
 */
package fennorix.virtual.WSLince.Handler;

import fennorix.virtual.WSLince.DataModel.RespuestaConfirmacionIdentificacionPaciente;
import fennorix.virtual.WSLince.ParserXML.Status;
import fennorix.virtual.WSLince.ParserXML.StatusResponse;
import fennorix.virtual.WSLince.ParserXML.XMLParser;
import fennorix.virtual.WSLince.ServiceManager;

import org.w3c.dom.Document;

/**
 * Sends a patient identification confirmation through ServiceManager and hands the reply to its
 * listener. A reply with a non-zero status goes to the error callback with its message.
 */
public class ConfirmacionIdentificacionPacienteHandler implements ServiceManager.ValidationListener {

    /**
     * Exactly one of these two callbacks is called for each reply delivered to this handler.
     */
    public interface ConfirmacionIdentificacionPacienteListener {
        void onSuccessConfirmacionIdentificacionPaciente(RespuestaConfirmacionIdentificacionPaciente respuesta);

        void onErrorConfirmacionIdentificacionPaciente(String errorMessage);
    }

    private final ConfirmacionIdentificacionPacienteListener listener;
    /**
     * Set by request and read in onValidationSucceed; it is null if a reply arrives before any
     * request.
     */
    private String operationCode;

    public ConfirmacionIdentificacionPacienteHandler(ConfirmacionIdentificacionPacienteListener listener) {
        this.listener = listener;
    }

    public void request(String operationCode, String request) {
        this.operationCode = operationCode;
        ServiceManager.getInstance().call(this, operationCode, request);
    }

    @Override
    public void onValidationError(String errorMessage) {
        listener.onErrorConfirmacionIdentificacionPaciente(errorMessage);
    }

    @Override
    public void onValidationSucceed(String response) {
        Status status = StatusResponse.getStatusResponse(response, operationCode);
        // Any non-zero status, for example 1, sends status.data to the error callback and skips
        // parsing.
        if (status.status != 0) {
            listener.onErrorConfirmacionIdentificacionPaciente(status.data);
            return;
        }
        RespuestaConfirmacionIdentificacionPaciente respuesta = new RespuestaConfirmacionIdentificacionPaciente();
        // If the reply does not parse into a document, tipo_respuesta stays null but success is
        // still reported.
        Document doc = XMLParser.getDomElement(response);
        if (doc != null) {
            // Reuses the sibling handler's value helper, which searches every descendant of the
            // root and gives null when no tipo_respuesta element exists.
            respuesta.tipo_respuesta = ConsultaPeticionesIdentificacionHandler.value(new XMLParser(), doc.getDocumentElement(), "tipo_respuesta");
        }
        listener.onSuccessConfirmacionIdentificacionPaciente(respuesta);
    }
}
