package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import strings.StringDecryptor;

/**
 * Stand-in for the insurer's SOAP gateway, for tests: a JDK HTTP server on loopback that reads the
 * SOAP envelope the app's client posts to /soap (the Body's element is the request's endpoint
 * name, its children the request's properties) and answers the reply element whose first child
 * holds the JSON text the app parses. It serves AUTENTICAR_USUARIO (an anonymous session token)
 * and LOGIN_USUARIOV2 (the user's e-mail and password digest checked against the users it holds;
 * a fresh session token on success) and RESTABLECER_PASSWORD (for a user it holds, records the
 * reset request, as the mail the real server sends; refuses an unknown user) and
 * CONSULTA_ACTUALIZACION_FAQS_COMPLETA (the FAQ subcategories and questions it holds, each an entry
 * marked subcategory or FAQ; a subcategory's detail its title, a FAQ's its JSON). Any other request
 * gets a SOAP fault. Result codes the app
 * compares against hidden values are made with the app's own strings.StringDecryptor.
 */
public final class StandInBackend {
    /** The result code of a successful login or authentication (read in app.network.ApiRequestTask). */
    static final String RESULT_OK = StringDecryptor.decrypt(-2115757737691500187L);
    /** The result code of refused credentials (read by the login screen's error branch). */
    static final String RESULT_REFUSED = StringDecryptor.decrypt(-2116578334143073947L);
    /** The result code of a sent password-reset mail (read in LoginActivity.onResponse). */
    static final String RESULT_RESET_SENT = StringDecryptor.decrypt(-2116583943370362523L);
    /** The result code of a FAQ update the app stores (read in UpdateResponseHandler). */
    static final String RESULT_FAQS = StringDecryptor.decrypt(-2116592675038875291L);
    /** The FAQ update entry kinds: a subcategory, a FAQ (read in UpdateResponseHandler). */
    static final String IND_SUBCATEGORY = StringDecryptor.decrypt(-2116592683628809883L);
    static final String IND_FAQ = StringDecryptor.decrypt(-2116592692218744475L);
    /** The property holding the e-mail of a password reset (set in app.ui.ActionClickListener kind 8). */
    static final String RESET_EMAIL = StringDecryptor.decrypt(-2115728755252186779L);

    private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<String> resetRequests = new CopyOnWriteArrayList<>();
    private final List<JsonObject> faqEntries = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Starts the server on a free loopback port. */
    public StandInBackend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/soap", this::handle);
        server.start();
        return this;
    }

    /** The origin to put in the system property fennorix.backend. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Holds a user: e-mail, password digest as the app sends it, and the user's data. */
    public void addUser(String email, String passwordDigest, String nombre, String apellido1, String numeroDocumento,
                        String fechaNacimiento) {
        Map<String, String> user = new HashMap<>();
        user.put("password", passwordDigest);
        user.put("Nombre", nombre);
        user.put("Apellido1", apellido1);
        user.put("NumeroDocumento", numeroDocumento);
        user.put("FechaNacimiento", fechaNacimiento);
        user.put("IdUsuario", String.valueOf(users.size() + 1));
        users.put(email, user);
    }

    /** Holds a FAQ subcategory: its id and title (its entry's detail). */
    public void addFaqSubcategory(int id, String title) {
        faqEntries.add(entry(id, IND_SUBCATEGORY, title));
    }

    /** Holds a FAQ of the subcategory with this title: its id, order, question and answer. */
    public void addFaq(int id, int order, String subcategory, String question, String answer) {
        JsonObject detail = new JsonObject();
        detail.addProperty("Orden", order);
        detail.addProperty("SubcategoriaText", subcategory);
        detail.addProperty("FAQText", question);
        detail.addProperty("Respuesta", answer);
        faqEntries.add(entry(id, IND_FAQ, detail.toString()));
    }

    private static JsonObject entry(int id, String ind, String detail) {
        JsonObject e = new JsonObject();
        e.addProperty("Id", String.valueOf(id));
        e.addProperty("Ind", ind);
        e.addProperty("PreguntaDetalle", detail);
        return e;
    }

    /** Whether the token was issued by this server. */
    public boolean issued(String token) {
        return tokens.contains(token);
    }

    /** The e-mails of the users whose password reset was requested, in order: the mails sent. */
    public List<String> resetRequests() {
        return resetRequests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            Element request = firstElement(child(parse(exchange.getRequestBody().readAllBytes()), "Body"));
            String method = request.getLocalName();
            Map<String, String> params = new HashMap<>();
            for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) params.put(n.getLocalName(), n.getTextContent());
            }
            String json;
            if ("AUTENTICAR_USUARIO".equals(method)) {
                json = authenticate();
            } else if ("LOGIN_USUARIOV2".equals(method)) {
                json = login(params.get("userName"), params.get("password"));
            } else if ("RESTABLECER_PASSWORD".equals(method)) {
                json = resetPassword(params.get(RESET_EMAIL));
            } else if ("CONSULTA_ACTUALIZACION_FAQS_COMPLETA".equals(method)) {
                json = faqs();
            } else {
                json = null;
            }
            if (json == null) {
                status = 500;
                reply = fault("Client", "Request not served: " + method);
            } else {
                reply = envelope("<" + method + "Response><" + method + "Result>" + escape(json)
                        + "</" + method + "Result></" + method + "Response>");
            }
        } catch (Exception e) {
            status = 500;
            reply = fault("Client", "Unreadable request: " + e);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String authenticate() {
        JsonObject o = new JsonObject();
        o.addProperty("Result", RESULT_OK);
        o.addProperty("Token", newToken());
        return o.toString();
    }

    private String login(String email, String digest) {
        Map<String, String> user = email == null ? null : users.get(email);
        JsonObject o = new JsonObject();
        if (user == null || !user.get("password").equals(digest)) {
            o.addProperty("Result", RESULT_REFUSED);
            o.addProperty("Message", "Unknown user or wrong password");
            return o.toString();
        }
        String token = newToken();
        o.addProperty("Result", RESULT_OK);
        o.addProperty("Email", email);
        for (String field : new String[]{"Nombre", "Apellido1", "NumeroDocumento", "FechaNacimiento", "IdUsuario"}) {
            o.addProperty(field, user.get(field));
        }
        o.addProperty("NomUsuario", email);
        o.addProperty("Token", token);
        o.addProperty("TokenAP", token);
        return o.toString();
    }

    private String resetPassword(String email) {
        JsonObject o = new JsonObject();
        if (email == null || !users.containsKey(email)) {
            o.addProperty("Result", RESULT_REFUSED);
            o.addProperty("Message", "Unknown user");
            return o.toString();
        }
        resetRequests.add(email);
        o.addProperty("Result", RESULT_RESET_SENT);
        o.addProperty("Message", "Mail sent");
        return o.toString();
    }

    private String faqs() {
        JsonArray list = new JsonArray();
        faqEntries.forEach(list::add);
        JsonObject o = new JsonObject();
        o.addProperty("Result", RESULT_FAQS);
        o.add("listaPreguntas", list);
        return o.toString();
    }

    private String newToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>" + body
                + "</s:Body></s:Envelope>";
    }

    private static String fault(String code, String text) {
        return envelope("<s:Fault><faultcode>s:" + code + "</faultcode><faultstring>" + escape(text)
                + "</faultstring></s:Fault>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Element parse(byte[] xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) return (Element) n;
        }
        throw new IllegalArgumentException("no " + localName);
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return (Element) n;
        }
        throw new IllegalArgumentException("empty " + parent.getLocalName());
    }
}
