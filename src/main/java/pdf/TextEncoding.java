package pdf;

import java.nio.charset.StandardCharsets;

/** The byte form of PDF structure text (keywords, numbers, names), which is plain ASCII/Latin-1. */
public class TextEncoding {
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
