package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

/**
 * Stand-in for the insurer's servers, for tests and the README's start: a JDK HTTP server on
 * loopback that serves the data it holds, loaded from data.json beside this file and added to by
 * tests through its methods. Three entry points, as the app reaches them when the system property
 * fennorix.backend holds url():
 * - /soap: the SOAP gateway. The Body's element is the request's endpoint name, its children the
 *   request's properties; the reply element's first child holds the JSON text the app parses.
 * - /rest?u=...: the REST helpers, which carry the whole (hidden) URL in u; answered by the
 *   handler whose token the URL starts with.
 * - /lince/...: the WSLince XML service; answered by the handler of the operation code that the
 *   body holds.
 * Requests it doesn't serve get a SOAP fault or status 404. Result codes and keys that the app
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

    /** The data file, as the start and the tests load it. */
    public static final File DATA = new File("stubs/backend/data.json");

    /** The property that carries the session token (added by app.login.SessionManager.addParams). */
    static final String TOKEN = StringDecryptor.decrypt(-2115762457860558491L);

    /** The users it holds by e-mail: password digest, personal fields and the user's data (policies, cards ...). */
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Session tokens issued, each with the e-mail of the user logged in with it ("" before log-in). */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<String> resetRequests = new CopyOnWriteArrayList<>();
    final List<JsonObject> faqEntries = new CopyOnWriteArrayList<>();
    /** What it serves beyond users and FAQs, by section of the data file (banners, version, labels ...). */
    JsonObject data = new JsonObject();
    /** SOAP endpoint name → reply JSON from the request's properties; REST URL token → reply body; WSLince operation → reply. */
    final Map<String, Function<Map<String, String>, String>> soap = new ConcurrentHashMap<>();
    final Map<String, Function<String, String>> rest = new ConcurrentHashMap<>();
    final Map<String, Function<String, String>> lince = new ConcurrentHashMap<>();
    private HttpServer server;

    public StandInBackend() {
        soap.put("AUTENTICAR_USUARIO", p -> authenticate());
        soap.put("LOGIN_USUARIOV2", p -> login(p.get("userName"), p.get("password")));
        soap.put("RESTABLECER_PASSWORD", p -> resetPassword(p.get(RESET_EMAIL)));
        soap.put("CONSULTA_ACTUALIZACION_FAQS_COMPLETA", p -> faqs());
        soap.put("ACTUALIZA_APP", p -> data.get("version").toString());
        soap.put("OBTENER_BANNERS_APP", p -> withResult("salida", withFileUrls(data.get("banners").getAsJsonArray(), "Src")));
        rest.put(StringDecryptor.decrypt(-2115634072698146459L), u -> data.get("labels").toString());
        rest.put(StringDecryptor.decrypt(-2115633329668804251L), u -> data.get("cardFormats").toString());
        rest.put(StringDecryptor.decrypt(-2115696637486747291L), u -> data.get("synonyms").toString());
        // Each area's requests: a class of its own in this folder puts its handlers in these maps.
        HomeRequests.register(this);
        OfficeRequests.register(this);
        DoctorRequests.register(this);
        LinceRequests.register(this);
        VisitRequests.register(this);
        AgendaRequests.register(this);
        ReceiptRequests.register(this);
        AuthorisationRequests.register(this);
        RegistrationRequests.register(this);
        SportsRequests.register(this);
        PolicyRequests.register(this);
        ProductRequests.register(this);
        SearchRequests.register(this);
        SportsSearchRequests.register(this);
        NotificationRequests.register(this);
        CardRequests.register(this);
        AppointmentRequests.register(this);
        FavouriteRequests.register(this);
        HelpRequests.register(this);
    }

    /** Starts the server on a free loopback port. */
    public StandInBackend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/soap", this::handle);
        server.createContext("/rest", this::handleRest);
        server.createContext("/lince", this::handleLince);
        server.createContext("/files", this::handleFile);
        server.start();
        return this;
    }

    /** Forgets what it holds and holds what the data file gives: users (with a plain password), FAQs and the other sections. */
    public StandInBackend load(File file) throws IOException {
        users.clear();
        tokens.clear();
        resetRequests.clear();
        faqEntries.clear();
        data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.remove("users").getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("password", AppUtils.digestBase64(u.get("password").getAsString()));
            u.addProperty("IdUsuario", String.valueOf(users.size() + 1));
            users.put(u.get("email").getAsString(), u);
        }
        for (JsonElement e : data.remove("faqSubcategories").getAsJsonArray()) {
            addFaqSubcategory(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("title").getAsString());
        }
        for (JsonElement e : data.remove("faqs").getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            addFaq(f.get("id").getAsInt(), f.get("order").getAsInt(), f.get("subcategory").getAsString(),
                    f.get("question").getAsString(), f.get("answer").getAsString());
        }
        return this;
    }

    /** Sets the version that the version check (ACTUALIZA_APP) offers, and whether it notifies or forces it. */
    public void setVersion(String version, boolean notify, boolean force, String message) {
        JsonObject v = new JsonObject();
        v.addProperty("VERSION_NUEVA", version);
        v.addProperty("NOTIFIQUE", notify);
        v.addProperty("ACTUALIZA", force);
        v.addProperty("MENSAJE", message);
        data.add("version", v);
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
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", passwordDigest);
        user.addProperty("Nombre", nombre);
        user.addProperty("Apellido1", apellido1);
        user.addProperty("NumeroDocumento", numeroDocumento);
        user.addProperty("FechaNacimiento", fechaNacimiento);
        user.addProperty("IdUsuario", String.valueOf(users.size() + 1));
        users.put(email, user);
    }

    /** The data held for the user with this e-mail, as requests have changed it (tests read and set it), or null. */
    public JsonObject user(String email) {
        return users.get(email);
    }

    /** The user logged in with the session token that the request's properties carry, or null. */
    JsonObject user(Map<String, String> params) {
        String email = tokens.get(String.valueOf(params.get(TOKEN)));
        return email == null ? null : users.get(email);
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
        return tokens.containsKey(token);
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
            Function<Map<String, String>, String> handler = soap.get(method);
            String json = handler == null ? null : handler.apply(params);
            if (json == null) {
                System.out.println("stand-in backend: not served: " + method);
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
        send(exchange, status, reply, "text/xml");
    }

    /** The method, body and header values of the REST request being answered on this thread. */
    private static final ThreadLocal<String[]> restRequest = new ThreadLocal<>();

    static String method() {
        return restRequest.get()[0];
    }

    static String body() {
        return restRequest.get()[1];
    }

    static String headers() {
        return restRequest.get()[2];
    }

    /** A REST request: the handler of the longest token the carried URL starts with answers, with the whole URL (a search's own form goes on from the search's token). */
    private void handleRest(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        restRequest.set(new String[]{exchange.getRequestMethod(),
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                exchange.getRequestHeaders().values().toString()});
        String url = query == null ? "" : URLDecoder.decode(query.substring(query.indexOf('=') + 1), "UTF-8");
        String key = null;
        for (String k : rest.keySet()) {
            if (url.startsWith(k) && (key == null || k.length() > key.length())) key = k;
        }
        String reply = key == null ? null : rest.get(key).apply(url);
        if (reply == null) System.out.println("stand-in backend: not served: " + url);
        send(exchange, reply == null ? 404 : 200, reply == null ? "" : reply, "application/json");
    }

    /** A WSLince request: the handler of the operation code that the body holds answers, with the whole body. */
    private void handleLince(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply = null;
        for (Map.Entry<String, Function<String, String>> e : lince.entrySet()) {
            if (body.contains(e.getKey())) reply = e.getValue().apply(body);
        }
        if (reply == null) System.out.println("stand-in backend: not served: " + body);
        send(exchange, reply == null ? 404 : 200, reply == null ? "" : reply, "text/xml");
    }

    /** A file of the files folder beside this one (images, documents the data names by file name). */
    private void handleFile(HttpExchange exchange) throws IOException {
        File file = new File(DATA.getParentFile(), exchange.getRequestURI().getPath().substring(1));
        byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A copy of these items whose member names a file of the files folder by its URL here. */
    JsonArray withFileUrls(JsonArray items, String member) {
        JsonArray out = items.deepCopy();
        for (JsonElement e : out) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty(member, url() + "/files/" + o.get(member).getAsString());
        }
        return out;
    }

    private static void send(HttpExchange exchange, int status, String reply, String type) throws IOException {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + ";charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A reply whose Result is the success code, with this member. */
    static String withResult(String member, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", RESULT_OK);
        o.add(member, value);
        return o.toString();
    }

    private String authenticate() {
        JsonObject o = new JsonObject();
        o.addProperty("Result", RESULT_OK);
        o.addProperty("Token", newToken(""));
        return o.toString();
    }

    private String login(String email, String digest) {
        JsonObject user = email == null ? null : users.get(email);
        JsonObject o = new JsonObject();
        if (user == null || !user.get("password").getAsString().equals(digest)) {
            o.addProperty("Result", RESULT_REFUSED);
            o.addProperty("Message", "Unknown user or wrong password");
            return o.toString();
        }
        String token = newToken(email);
        o.addProperty("Result", RESULT_OK);
        o.addProperty("Email", email);
        for (String field : new String[]{"Nombre", "Apellido1", "NumeroDocumento", "FechaNacimiento", "IdUsuario", "TlfMovil"}) {
            o.add(field, user.get(field));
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

    private String newToken(String email) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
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
