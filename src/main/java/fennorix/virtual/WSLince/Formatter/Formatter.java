package fennorix.virtual.WSLince.Formatter;

import java.util.List;

/**
 * Turns the positional field list of a request into the request text.
 */
public class Formatter {

    /**
     * Joins the fields in order with the separator; a null field is sent empty.
     */
    public static String format(List<String> fields, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            String field = fields.get(i);
            sb.append(field == null ? "" : field);
        }
        return sb.toString();
    }
}
