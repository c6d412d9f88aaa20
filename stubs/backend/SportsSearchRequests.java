package backend;

import java.util.List;

import strings.StringDecryptor;

/**
 * Stand-in part of the insurer's backend (see StandInBackend): the providers search of the sports
 * app's doctor search (DoctorSearchFragment, through SearchDoctorTask2). Its places and services
 * lookups are those of SearchRequests; its providers search carries its own filter, which starts
 * with its network token and is answered here from the same "providers" directory: the first page
 * of the network's providers in the province with the speciality and text asked for, and their count.
 */
final class SportsSearchRequests {
    /** The filter's tokens, in the order SearchDoctorTask2 (mode 0) puts them. */
    static final String NETWORK = StringDecryptor.decrypt(-2116217135983414939L);
    static final String PROVINCE = StringDecryptor.decrypt(-2116217183228055195L);
    static final String LATITUDE_END = StringDecryptor.decrypt(-2116217239062630043L);
    static final String LONGITUDE = StringDecryptor.decrypt(-2116217286307270299L);
    static final String PAGE_SIZE = StringDecryptor.decrypt(-2116217337846877851L);
    static final String SPECIALITY = StringDecryptor.decrypt(-2116217470990864027L);
    static final String SPECIALITY_TYPE = StringDecryptor.decrypt(-2116217544005308059L);
    static final String TEXT = StringDecryptor.decrypt(-2116217647084523163L);
    static final List<String> TOKENS = List.of(NETWORK, PROVINCE, LATITUDE_END, LONGITUDE, PAGE_SIZE, SPECIALITY, SPECIALITY_TYPE, TEXT);

    private SportsSearchRequests() {}

    static void register(StandInBackend b) {
        b.rest.put(SearchRequests.PROVIDERS + NETWORK, u -> SearchRequests.providers(b, value(u, NETWORK), value(u, PROVINCE),
                value(u, SPECIALITY), value(u, TEXT), Integer.parseInt(value(u, PAGE_SIZE))));
    }

    private static String value(String url, String token) {
        return SearchRequests.after(url, token, TOKENS);
    }
}
