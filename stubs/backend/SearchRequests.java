package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import strings.StringDecryptor;

/**
 * Stand-in part of the insurer's backend (see StandInBackend): the medical directory's REST
 * search, as the doctor search (NuevaBusquedaMedico2Activity) and its results reach it. Places come
 * from the data file's "places" section; services, centres and providers from its "providers"
 * directory. Each request is told by the token its URL starts with; the values it carries follow
 * the URL's own tokens, each up to the next of them. Hidden pieces inside a value (the app's
 * hidden strings, '_' and 19 digits, such as those toCamelCase puts between words) are dropped;
 * a value left empty asks for nothing. Also the networks of the policies of an insured (the
 * "Networks" of each of the users' policies whose document and birth date the request carries),
 * that the private home gives the doctor search's tabs.
 */
public final class SearchRequests {
    /** The places lookup, and the one near a location (AppUtils.searchLugares, searchLugaresCercanos). */
    static final String PLACES = StringDecryptor.decrypt(-2115649337011916443L);
    static final String PLACES_NEAR = StringDecryptor.decrypt(-2115648512378195611L);
    /** The services lookup (AppUtils.searchServicios): text, then the province after this token. */
    static final String SERVICES = StringDecryptor.decrypt(-2115650071451324059L);
    static final String SERVICES_PROVINCE = StringDecryptor.decrypt(-2115650393573871259L);
    /** The centres lookup (AppUtils.searchCentros): text, then the province after this token. */
    static final String CENTRES = StringDecryptor.decrypt(-2115650951919619739L);
    static final String CENTRES_PROVINCE = StringDecryptor.decrypt(-2115651243977395867L);
    /** The providers search (AppUtils.searchProviders), with the filter SearchDoctorTask builds. */
    static final String PROVIDERS = StringDecryptor.decrypt(-2115651789438242459L) + StringDecryptor.decrypt(-2115651974121836187L);
    static final String NETWORK = StringDecryptor.decrypt(-2116230527691443867L);
    static final String PROVINCE = StringDecryptor.decrypt(-2116230574936084123L);
    static final String PAGE_SIZE = StringDecryptor.decrypt(-2116230729554906779L);
    static final String SPECIALITY = StringDecryptor.decrypt(-2116230862698892955L);
    static final String TEXT = StringDecryptor.decrypt(-2116231038792552091L);
    /** The policies' networks (AppUtils.fetchPolizas): the insured's document, then the birth date after this token. */
    static final String POLICY_NETWORKS = StringDecryptor.decrypt(-2115653670633918107L);
    static final String BIRTH_DATE = StringDecryptor.decrypt(-2115653932626923163L);
    /** The URL's other tokens, that end the value before them. */
    static final List<String> TOKENS = List.of(PLACES, PLACES_NEAR, SERVICES, SERVICES_PROVINCE, CENTRES, CENTRES_PROVINCE,
            NETWORK, PROVINCE, PAGE_SIZE, SPECIALITY, TEXT, StringDecryptor.decrypt(-2115650449408446107L),
            StringDecryptor.decrypt(-2115651299811970715L), StringDecryptor.decrypt(-2115648821615840923L),
            StringDecryptor.decrypt(-2115648868860481179L), StringDecryptor.decrypt(-2116230630770658971L),
            StringDecryptor.decrypt(-2116230678015299227L), StringDecryptor.decrypt(-2116230935713336987L));

    private SearchRequests() {}

    static void register(StandInBackend b) {
        b.rest.put(PLACES, u -> places(b, after(u, PLACES)));
        b.rest.put(PLACES_NEAR, u -> places(b, after(u, PLACES_NEAR)));
        b.rest.put(SERVICES, u -> services(b, after(u, SERVICES), after(u, SERVICES_PROVINCE)));
        b.rest.put(CENTRES, u -> centres(b, after(u, CENTRES), after(u, CENTRES_PROVINCE)));
        b.rest.put(PROVIDERS, u -> providers(b, u));
        b.rest.put(POLICY_NETWORKS, u -> policyNetworks(b, after(u, POLICY_NETWORKS, List.of(BIRTH_DATE)), after(u, BIRTH_DATE, List.of())));
    }

    /** Each network of each policy of the insured with this document and birth date, with the policy it belongs to. */
    private static String policyNetworks(StandInBackend b, String document, String birthDate) {
        JsonArray out = new JsonArray();
        for (JsonObject user : b.users.values()) {
            for (JsonElement r : HomeRequests.list(user, "ramos")) {
                for (JsonElement product : r.getAsJsonObject().getAsJsonArray("ListaProductos")) {
                    for (JsonElement e : product.getAsJsonObject().getAsJsonArray("ListaPolizas")) {
                        JsonObject policy = e.getAsJsonObject();
                        if (!field(policy, "NumeroDocumento").equals(document) || !field(policy, "FecNacimiento").equals(birthDate) || !policy.has("Networks")) continue;
                        for (JsonElement n : policy.getAsJsonArray("Networks")) {
                            JsonObject network = n.getAsJsonObject().deepCopy();
                            network.addProperty("id", field(policy, "Poliza"));
                            network.addProperty("poliza", field(policy, "Poliza"));
                            network.addProperty("collectiveId", field(policy, "Colectivo"));
                            network.addProperty("numOrder", Integer.parseInt(field(policy, "Orden")));
                            out.add(network);
                        }
                    }
                }
            }
        }
        return out.toString();
    }

    /** Puts a provider (its fields as the data file's "providers" hold them) in the directory. */
    public static void addProvider(StandInBackend b, JsonObject provider) {
        b.data.getAsJsonArray("providers").add(provider);
    }

    /** The value that follows the token in the URL, decoded: up to the next token or the end; null without the token or when empty. */
    static String after(String url, String token) {
        return after(url, token, TOKENS);
    }

    /** The same, where the URL's tokens are these. */
    static String after(String url, String token, List<String> tokens) {
        int i = url.indexOf(token);
        if (i < 0) return null;
        int start = i + token.length(), end = url.length();
        for (String t : tokens) {
            int j = url.indexOf(t, start);
            if (j >= 0 && j < end) end = j;
        }
        String value = URLDecoder.decode(url.substring(start, end), StandardCharsets.UTF_8).replaceAll("_\\d{19}", "").trim();
        return value.isEmpty() ? null : value;
    }

    static boolean contains(String text, String wanted) {
        return wanted == null || (text != null && text.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT)));
    }

    static boolean inProvince(JsonObject o, String field, String province) {
        return province == null || field(o, field).equals(province);
    }

    /** A provider's field as text; "" when the directory entry has none (entries other areas use carry fewer fields). */
    static String field(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsString() : "";
    }

    private static String places(StandInBackend b, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.data.getAsJsonArray("places")) {
            if (contains(e.getAsJsonObject().get("address").getAsString(), text)) out.add(e);
        }
        return out.toString();
    }

    /** The specialities of the province's providers whose name holds the text, each once. */
    private static String services(StandInBackend b, String text, String province) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonElement e : b.data.getAsJsonArray("providers")) {
            JsonObject p = e.getAsJsonObject();
            String name = field(p, "SpecialityName");
            if (!name.isEmpty() && inProvince(p, "ProvinceId", province) && contains(name, text) && !found.containsKey(name)) {
                JsonObject s = new JsonObject();
                s.addProperty("Name", name);
                s.addProperty("Type", p.get("SpecialityId").getAsInt());
                found.put(name, s);
            }
        }
        JsonArray out = new JsonArray();
        found.values().forEach(out::add);
        return out.toString();
    }

    /** The centres (the providers' parents) of the province whose name holds the text, each once. */
    private static String centres(StandInBackend b, String text, String province) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonElement e : b.data.getAsJsonArray("providers")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("ParentId") && inProvince(p, "ProvinceId", province) && contains(p.get("ParentName").getAsString(), text)) {
                JsonObject c = new JsonObject();
                c.addProperty("Name", p.get("ParentName").getAsString());
                c.addProperty("ProviderMatrixId", p.get("ParentId").getAsString());
                c.addProperty("ProvinceId", p.get("ProvinceId").getAsInt());
                found.put(p.get("ParentId").getAsString(), c);
            }
        }
        JsonArray out = new JsonArray();
        found.values().forEach(out::add);
        return out.toString();
    }

    /** The first page of the providers of the network and province with the speciality and text asked for, and their count. */
    private static String providers(StandInBackend b, String url) {
        return providers(b, after(url, NETWORK), after(url, PROVINCE), after(url, SPECIALITY), after(url, TEXT), Integer.parseInt(after(url, PAGE_SIZE)));
    }

    static String providers(StandInBackend b, String network, String province, String speciality, String text, int pageSize) {
        JsonArray page = new JsonArray();
        int total = 0;
        for (JsonElement e : b.data.getAsJsonArray("providers")) {
            JsonObject p = e.getAsJsonObject();
            if (inProvince(p, "NetworkId", network) && inProvince(p, "ProvinceId", province)
                    && (speciality == null || field(p, "SpecialityName").equalsIgnoreCase(speciality))
                    && (text == null || contains(field(p, "Name") + " " + field(p, "ParentName"), text))) {
                if (total++ < pageSize) page.add(p);
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("totalRows", total);
        JsonObject o = new JsonObject();
        o.add("providersInfo", page);
        o.add("totalResult", totals);
        return o.toString();
    }
}
