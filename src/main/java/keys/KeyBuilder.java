package keys;

import strings.StringDecryptor;

/** Preference keys made of a hidden part and a value; the hidden part comes from StringDecryptor. */
public class KeyBuilder {
    /** The hidden part, then value. */
    public static String prefixedKey(long id, StringBuilder builder, String value) {
        builder.append(StringDecryptor.decrypt(id));
        builder.append(value);
        return builder.toString();
    }

    /** value, then the hidden part. */
    public static String suffixedKey(StringBuilder builder, String value, long id) {
        builder.append(value);
        builder.append(StringDecryptor.decrypt(id));
        return builder.toString();
    }
}
