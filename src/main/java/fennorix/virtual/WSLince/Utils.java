/*
 * Supplies string helpers for building and reading requests: an XML template with two placeholder
 * markers that generateXml fills in, left padding and character repetition, fixed-width splitting
 * of response lines, and a device description from the Android build version. The template is
 * built once in the static initializer. That works because OPERATION and REQUEST are declared
 * above it, so Java initializes them first.
 */
package fennorix.virtual.WSLince;

import text.DialogHelper;

import strings.StringDecryptor;

import android.os.Build;

import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    public static final String SPACE = StringDecryptor.decrypt(-2115854335800954523L);
    public static final String EMPTY = StringDecryptor.decrypt(-2115854344390889115L);
    private static final int PAD_LIMIT = 8192;
    private static String OPERATION = StringDecryptor.decrypt(-2115854348685856411L);
    private static String REQUEST = StringDecryptor.decrypt(-2115854417405333147L);
    private static String xml;
    static String TAG;

    static {
        // Template holding the OPERATION and REQUEST placeholders
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decrypt(-2115854477534875291L));
        DialogHelper.appendPart(-2115856139687218843L, builder, OPERATION);
        xml = DialogHelper.appendLast(builder, REQUEST, -2115856294306041499L);
        TAG = StringDecryptor.decrypt(-2115856715212836507L);
    }

    /**
     * Lowercases the whole word and then uppercases the first character, so "hELLO" becomes
     * "Hello". An empty string throws StringIndexOutOfBoundsException and null throws
     * NullPointerException.
     */
    public static String capitalize(String word) {
        word = word.toLowerCase();
        return word.substring(0, 1).toUpperCase() + word.substring(1);
    }

    public static String formatRequest(String request, int length, String pad) {
        return leftPad(request, length, pad);
    }

    /**
     * Replaces every literal occurrence of each marker, the operation code first. A request body
     * containing the OPERATION marker text is therefore left untouched, while an operation code
     * containing the REQUEST marker would be replaced as well.
     */
    public static String generateXml(String operationCode, String variableString) {
        StringDecryptor.decrypt(-2115853743095467675L);
        StringDecryptor.decrypt(-2115853768865271451L);
        StringDecryptor.decrypt(-2115853820404879003L);
        StringDecryptor.decrypt(-2115853880534421147L);
        int logLevel = AppUtils.logLevel;
        return xml.replace(OPERATION, operationCode).replace(REQUEST, variableString);
    }

    /**
     * Reads Build.VERSION.RELEASE and SDK_INT at call time and ends the description with fixed
     * pieces in the order extraDetail, detail, trailer.
     */
    public static String getNavDescription() {
        String mobVersion = Build.VERSION.RELEASE;
        String detail = StringDecryptor.decrypt(-2115854026563309211L);
        String extraDetail = StringDecryptor.decrypt(-2115854112462655131L);
        String trailer = StringDecryptor.decrypt(-2115854133937491611L);
        String mobSDK = StringDecryptor.decrypt(-2115854168297229979L) + Build.VERSION.SDK_INT + StringDecryptor.decrypt(-2115854219836837531L);
        StringBuilder sb = new StringBuilder();
        a2_2.n(-2115854228426772123L, sb, mobVersion);
        a2_2.n(-2115854267081477787L, sb, mobSDK);
        return sb.append(StringDecryptor.decrypt(-2115854275671412379L)).
                append(StringDecryptor.decrypt(-2115854284261346971L)).
                append(StringDecryptor.decrypt(-2115854327211019931L)).
                append(extraDetail).
                append(detail).
                append(trailer).
                toString();
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Picks the cheapest route for the padding. A one-character pad of up to 8192 copies goes to
     * the char overload, a pad exactly as long as the gap is prepended whole, and a longer pad is
     * cut. Otherwise the pad is cycled: str "7", size 4 and pad "ab" give pads 3, so the result is
     * "aba7". A null or empty pad is replaced by a fixed default first.
     */
    public static String leftPad(String str, int size, String padStr) {
        if (str == null) {
            return null;
        } else {
            if (isEmpty(padStr)) {
                padStr = StringDecryptor.decrypt(-2115853932074028699L);
            }

            int padLen = padStr.length();
            int strLen = str.length();
            int pads = size - strLen;
            if (pads <= 0) {
                // Longer input keeps only its last size characters
                return str.substring(strLen - size);
            } else if (padLen == 1 && pads <= 8192) {
                return leftPad(str, size, padStr.charAt(0));
            } else if (pads == padLen) {
                return padStr.concat(str);
            } else if (pads < padLen) {
                return padStr.substring(0, pads).concat(str);
            } else {
                char[] padding = new char[pads];
                char[] padChars = padStr.toCharArray();

                for (int i = 0; i < pads; ++i) {
                    padding[i] = padChars[i % padLen];
                }

                return (new String(padding)).concat(str);
            }
        }
    }

    /**
     * Counts of zero or below return a fixed string. Otherwise the method fills a char array of
     * exactly repeat length with ch.
     */
    public static String repeat(char ch, int repeat) {
        if (repeat <= 0) {
            return StringDecryptor.decrypt(-2115853940663963291L);
        } else {
            char[] buf = new char[repeat];

            for (int i = repeat - 1; i >= 0; --i) {
                buf[i] = ch;
            }

            return new String(buf);
        }
    }

    /**
     * Cuts consecutive fixed-width fields from line and trims each: "ab cd " with widths 3 and 3
     * gives "ab" and "cd". Any exception returns null rather than a partial list. That includes
     * widths that run past the line, a null width, and a null line.
     */
    public static List<String> splitString(String line, Integer... lenghts) {
        try {
            String data = line;
            // Dereferencing line here makes a null line throw at once, and the catch turns that
            // into a null return.
            line.getClass();
            List<String> mData = new ArrayList<>();
            int endingIndex = 0, beginIndex = 0;
            for (int l : lenghts) {
                endingIndex += l;
                String replacement = data.substring(beginIndex, endingIndex);
                mData.add(replacement.trim());
                StringDecryptor.decrypt(-2115853944958930587L);
                StringDecryptor.decrypt(-2115853970728734363L);
                StringDecryptor.decrypt(-2115853996498538139L);
                replacement.replace(StringDecryptor.decrypt(-2115854009383440027L), StringDecryptor.decrypt(-2115854017973374619L));
                int logLevel = AppUtils.logLevel;
                beginIndex = endingIndex;
            }
            return mData;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Left-pads with a single character, so "42", size 5 and '0' give "00042". Above 8192 pad
     * characters it defers to the String overload, which cycles the one-character pad rather than
     * calling back here, so the recursion stops after one hop.
     */
    public static String leftPad(String str, int size, char padChar) {
        if (str == null) {
            return null;
        } else {
            int pads = size - str.length();
            if (pads <= 0) {
                return str.substring(str.length() - size);
            } else {
                return pads > 8192 ? leftPad(str, size, String.valueOf(padChar)) : repeat(padChar, pads).concat(str);
            }
        }
    }

}
