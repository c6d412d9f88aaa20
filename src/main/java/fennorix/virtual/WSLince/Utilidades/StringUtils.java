/*
 * Static string helpers: emptiness and digit checks, left padding, capitalization, zero checks, a
 * regex cleanup, reordering of eight-character dates, and reduction of a password to a numeric
 * string. The two leftPad overloads hand work to each other around PAD_LIMIT, and the char
 * overload fills short runs with repeat. capitalize depends on isAcronym, capitalizeAll on
 * isDelimiter, and passToNumber ends by calling getNumbers. Several literals come from
 * StringDecryptor at run time. Every method is static and no instance state is kept.
 */
package fennorix.virtual.WSLince.Utilidades;

import strings.StringDecryptor;

import fennorix.virtual.Utils.AppUtils;

public class StringUtils {

    private static final String SPACE = StringDecryptor.decrypt(-2115853562706841243L);
    private static final String EMPTY = StringDecryptor.decrypt(-2115853571296775835L);
    /**
     * Boundary between the leftPad overloads: a single-character pad of up to 8192 characters is
     * filled by repeat, and longer runs use the cycling loop in the String overload, so the
     * overloads never call each other back and forth.
     */
    private static final int PAD_LIMIT = 8192;
    private static final String TAG = StringDecryptor.decrypt(-2115853575591743131L);

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * True only when every character passes Character.isDigit, which also accepts non-ASCII
     * Unicode digits; null, empty, signed or decimal input such as "-1" or "1.5" gives false.
     */
    public static boolean isNumeric(CharSequence cs) {
        if (isEmpty(cs)) {
            return false;
        } else {
            int sz = cs.length();
            for (int i = 0; i < sz; ++i) {
                if (!Character.isDigit(cs.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    public static String repeat(char ch, int repeat) {
        // A zero or negative count returns a decoded constant, because new char[] with a negative
        // size would throw NegativeArraySizeException.
        if (repeat <= 0) {
            return StringDecryptor.decrypt(-2115852832562400923L);
        }
        char buf[] = new char[repeat];
        for (int i = repeat - 1; i >= 0; i--) {
            buf[i] = ch;
        }
        return new String(buf);
    }

    /**
     * Pads str on the left to size by cycling padStr; for example str "7", size 4 and pad "ab"
     * give pads 3, padding "aba" and the result "aba7".
     */
    public static String leftPad(String str, int size, String padStr) {
        if (str == null) {
            return null;
        }
        // A null or empty pad string is replaced by a decoded default before its length is read.
        if (isEmpty(padStr)) {
            padStr = StringDecryptor.decrypt(-2115852823972466331L);
        }
        int padLen = padStr.length();
        int strLen = str.length();
        int pads = size - strLen;
        // When str already has at least size characters, only its last size characters are kept,
        // so "12345" with size 3 gives "345"; a negative size puts the start index past the end
        // and throws StringIndexOutOfBoundsException.
        if (pads <= 0) {
            return str.substring(strLen - size);
        }
        // Single-character pads within PAD_LIMIT go to the char overload.
        if (padLen == 1 && pads <= PAD_LIMIT) {
            return leftPad(str, size, padStr.charAt(0));
        }

        if (pads == padLen) {
            return padStr.concat(str);
        } else if (pads < padLen) {
            // With fewer pads than pad characters, only a prefix of padStr is used, so "7" padded
            // to size 2 with "xyz" gives "x7".
            return padStr.substring(0, pads).concat(str);
        } else {
            char padding[] = new char[pads];
            char padChars[] = padStr.toCharArray();
            for (int i = 0; i < pads; i++) {
                // The index modulo padLen wraps through padStr repeatedly, so the last repetition
                // can be partial.
                padding[i] = padChars[i % padLen];
            }
            return new String(padding).concat(str);
        }
    }


    /**
     * The char overload follows the same truncation rule when pads is zero or less; for example
     * "42" padded to size 5 with '0' has pads 3 and gives "00042".
     */
    public static String leftPad(String str, int size, char padChar) {
        if (str == null) {
            return null;
        }
        int pads = size - str.length();
        if (pads <= 0) {
            return str.substring(str.length() - size);
        }
        if (pads > PAD_LIMIT) {
            // Runs over PAD_LIMIT go to the String overload with a one-character pad string, where
            // the modulo loop fills them.
            return leftPad(str, size, String.valueOf(padChar));
        }
        return repeat(padChar, pads).concat(str);
    }

    /**
     * Null input returns a decoded constant. An acronym such as "s.a." becomes "S.A.". Any other
     * text is lowercased and only its first character is uppercased, so "hELLO" becomes "Hello".
     */
    public static String capitalize(String str) {
        String leftCapitalized = StringDecryptor.decrypt(-2115852763842924187L);
        if (str == null) return leftCapitalized;
        else {

            if (isAcronym(str)) {
                leftCapitalized = str.toUpperCase();
            } else {
                str = str.toLowerCase();
                // The empty check avoids substring(0, 1) on an empty string, which would throw.
                leftCapitalized = str.isEmpty() ? str : str.substring(0, 1).toUpperCase() + str.substring(1);
            }

        }
        return leftCapitalized;
    }

    public static String capitalizeAll(String str) {
        String joinedWords = StringDecryptor.decrypt(-2115852819677499035L);
        // Null input returns a decoded constant, not null.
        if (str == null) return joinedWords;
        else {
            str = str.toLowerCase();
            char[] chars = str.toCharArray();
            char c;
            // The flag starts true so the first character is title-cased, and every space or
            // period sets it again, so "abc.def ghi" becomes "Abc.Def Ghi". Repeated delimiters
            // just keep the flag set.
            boolean capitalizeNext = true;
            for (int i = 0; i < chars.length; i++) {
                c = chars[i];
                if (isDelimiter(c, new char[]{' ', '.'})) {
                    capitalizeNext = true;
                } else if (capitalizeNext) {
                    chars[i] = Character.toTitleCase(c);
                    capitalizeNext = false;
                }
            }

            joinedWords = new String(chars);

        }
        return joinedWords;
    }

    /**
     * Two or more periods count as an acronym, so "a.b" is not one and "a.b.c" is; lowercasing
     * leaves the period count unchanged.
     */
    private static boolean isAcronym(String str) {

        int nPuntos = 0;
        try {
            str = str.toLowerCase();
            char[] chars = str.toCharArray();

            for (int i = 0; i < chars.length; i++) {
                if (chars[i] == '.') nPuntos++;
            }
        } catch (NullPointerException npe) {
            StringDecryptor.decrypt(-2115852768137891483L);
            npe.getMessage();
            int logLevel = AppUtils.logLevel;
        }

        return (nPuntos > 1) ? true : false;
    }

    /**
     * A null array falls back to Character.isWhitespace. Otherwise the character must equal one
     * entry, and an empty array matches nothing.
     */
    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        } else {
            char[] delimiterArray = delimiters;
            int length = delimiters.length;

            for (int i = 0; i < length; ++i) {
                char delimiter = delimiterArray[i];
                if (ch == delimiter) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * True only when the whole string parses as an int equal to zero, such as "0", "000" or "-0".
     * Inputs like "0.00", out-of-range numbers, null or blank text make Integer.valueOf throw
     * NumberFormatException, and the result is false.
     */
    public static boolean isCero(String importe) {
        boolean isCero = false;

        try {
            int f = Integer.valueOf(importe);
            StringDecryptor.decrypt(-2115853476807495323L);
            StringDecryptor.decrypt(-2115853528347102875L);
            int logLevel = AppUtils.logLevel;
            if (f == 0) {
                isCero = true;
            }
        } catch (NumberFormatException e) {
        }
        return isCero;

    }

    public static String getNumbers(String email) {
        // Performs one regex replaceAll whose pattern and replacement are decoded constants; a
        // null email throws NullPointerException.
        return email.replaceAll(StringDecryptor.decrypt(-2115852952821485211L), StringDecryptor.decrypt(-2115852987181223579L));
    }


    public static String format(String patronRegex, int grupo, String def) {
        // Builds a format pattern from a decoded prefix, def, grupo and a decoded suffix, then
        // fills it with patronRegex parsed as an int; if patronRegex is not an integer,
        // NumberFormatException is thrown.
        String patron = StringDecryptor.decrypt(-2115852836857368219L) + def + grupo +
                StringDecryptor.decrypt(-2115852845447302811L);
        String regLiteral = String.format(patron, Integer.valueOf(patronRegex));

        return regLiteral;
    }

    public static String dateWithBars(String date) {
        StringBuilder dateBars = new StringBuilder();
        StringDecryptor.decrypt(-2115852854037237403L);
        StringDecryptor.decrypt(-2115852905576844955L);
        int logLevel = AppUtils.logLevel;
        // Only eight-character input is reordered: characters 6-7, then 4-5, then 0-3, joined by
        // decoded separators, so "12345678" gives 78, 56 and 1234. Input of any other length is
        // returned unchanged, and null throws on length().
        if (date.length() == 8) {
            dateBars.append(date.substring(0 + 6));
            dateBars.append(StringDecryptor.decrypt(-2115852935641616027L));
            dateBars.append(date.substring(0 + 4, 0 + 6));
            dateBars.append(StringDecryptor.decrypt(-2115852944231550619L));
            dateBars.append(date.substring(0, 0 + 4));
            date = dateBars.toString();
        }
        return date;
    }


    /**
     * An empty value returns a decoded constant. Otherwise a separator named by a system property
     * is stripped, fourteen literal replacements run, and getNumbers cleans the result.
     */
    public static String passToNumber(String pass) {
        try {
            if (InputValidator.isEmpty(pass)) {
                return StringDecryptor.decrypt(-2115852991476190875L);
            } else {
                String systemProperty = System.getProperty(StringDecryptor.decrypt(-2115853000066125467L));
                // System.getProperty returns null for an unset key, which makes contains throw
                // NullPointerException, and the catch below handles it.
                if (pass.contains(systemProperty)) {
                    StringDecryptor.decrypt(-2115853064490634907L);
                    StringDecryptor.decrypt(-2115853116030242459L);
                    int logLevel = AppUtils.logLevel;
                    // split treats the property value as a regex, and pass becomes the piece after
                    // the first match; if there is no second piece, pass is left as it was.
                    String[] contraseñaAux = pass.split(systemProperty);
                    if (contraseñaAux.length > 1) {
                        pass = contraseñaAux[1];
                    }
                }

                // The replacements apply left to right, so each one sees the output of those
                // before it.
                return getNumbers(pass.replace(StringDecryptor.decrypt(-2115853227699392155L), StringDecryptor.decrypt(-2115853236289326747L))
                        .replace(StringDecryptor.decrypt(-2115853244879261339L), StringDecryptor.decrypt(-2115853253469195931L))
                        .replace(StringDecryptor.decrypt(-2115853262059130523L), StringDecryptor.decrypt(-2115853270649065115L))
                        .replace(StringDecryptor.decrypt(-2115853279238999707L), StringDecryptor.decrypt(-2115853287828934299L))
                        .replace(StringDecryptor.decrypt(-2115853296418868891L), StringDecryptor.decrypt(-2115853305008803483L))
                        .replace(StringDecryptor.decrypt(-2115853313598738075L), StringDecryptor.decrypt(-2115853322188672667L))
                        .replace(StringDecryptor.decrypt(-2115853330778607259L), StringDecryptor.decrypt(-2115853339368541851L))
                        .replace(StringDecryptor.decrypt(-2115853347958476443L), StringDecryptor.decrypt(-2115853356548411035L))
                        .replace(StringDecryptor.decrypt(-2115853365138345627L), StringDecryptor.decrypt(-2115853373728280219L))
                        .replace(StringDecryptor.decrypt(-2115853382318214811L), StringDecryptor.decrypt(-2115853390908149403L))
                        .replace(StringDecryptor.decrypt(-2115853399498083995L), StringDecryptor.decrypt(-2115853408088018587L))
                        .replace(StringDecryptor.decrypt(-2115853416677953179L), StringDecryptor.decrypt(-2115853425267887771L))
                        .replace(StringDecryptor.decrypt(-2115853433857822363L), StringDecryptor.decrypt(-2115853442447756955L))
                        .replace(StringDecryptor.decrypt(-2115853451037691547L), StringDecryptor.decrypt(-2115853459627626139L)));
            }
        } catch (Exception e) {
            // After printing the stack trace, control falls through to the fallback, which uses
            // pass as it stood after any split.
            e.printStackTrace();
        }
        // The fallback applies a single literal replacement and skips getNumbers.
        return pass.replace(StringDecryptor.decrypt(-2115853463922593435L), StringDecryptor.decrypt(-2115853472512528027L));
    }
}
