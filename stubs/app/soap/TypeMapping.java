package app.soap;

import java.math.BigDecimal;

/**
 * Stand-in for the SOAP client's value marshal: turns the text of a reply element whose declared
 * type was registered with HttpCallback.addMapping into an instance of the registered class.
 * Kind 1 is the numeric marshal (Float, Double, BigDecimal); the callers use no other kind.
 */
public class TypeMapping {
    public final int kind;

    public TypeMapping(int kind) {
        this.kind = kind;
    }

    /** Reads text as an instance of type; text that the marshal does not cover stays as it is. */
    public Object read(String text, Class<?> type) {
        if (kind != 1 || text == null) {
            return text;
        }
        String t = text.trim();
        if (type == Float.class) {
            return Float.valueOf(t);
        }
        if (type == Double.class) {
            return Double.valueOf(t);
        }
        if (type == BigDecimal.class) {
            return new BigDecimal(t);
        }
        return text;
    }
}
