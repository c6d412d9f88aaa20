/*
 * Turns a web-service XML reply into a Status object holding a numeric status code, a message text
 * and a second number read from the reply. getStatusResponse parses the XML with XMLParser and
 * reads the status and the extra number from the first element of two tag names. When the status
 * is non-zero, it takes the message either from one field of the reply's message element, split in
 * a way chosen by the action type, or from getErrorMessage, which maps each known numeric code to
 * a fixed text. Both methods are static and keep no state between calls.
 */
package fennorix.virtual.WSLince.ParserXML;

import static strings.StringDecryptor.decrypt;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.WSLince.Enum.EN_Actos_Res;
import fennorix.virtual.WSLince.Enum.EN_BusqAsegurado_Res;
import fennorix.virtual.WSLince.Enum.EN_CodigoConfirm_Res;
import fennorix.virtual.WSLince.Enum.EN_Prestacion_Res;
import fennorix.virtual.WSLince.Utils;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class StatusResponse {
    /**
     * Codes in this group and the groups below serve as case labels in getErrorMessage, and each
     * must differ from every other label used in that switch, since Java rejects duplicate case
     * values at compile time.
     */
    private static final int GENERAL_1001                       = 1001;
    private static final int GENERAL_1002                       = 1002;
    private static final int GENERAL_1032                       = 1032;
    private static final int GENERAL_1034                       = 1034;
    private static final int GENERAL_1035                       = 1035;
    private static final int GENERAL_1036                       = 1036;
    private static final int GENERAL_1037                       = 1037;
    private static final int GENERAL_1038                       = 1038;
    private static final int GENERAL_1039                       = 1039;
    private static final int GENERAL_1043                       = 1043;
    private static final int GENERAL_1045                       = 1045;
    private static final int GENERAL_1046                       = 1046;
    private static final int GENERAL_1051                       = 1051;
    private static final int GENERAL_1063                       = 1063;
    private static final int GENERAL_1066                       = 1066;
    private static final int GENERAL_1076                       = 1076;
    private static final int GENERAL_1082                       = 1082;
    private static final int GENERAL_1086                       = 1086;
    private static final int GENERAL_1090                       = 1090;
    private static final int GENERAL_1091                       = 1091;
    private static final int GENERAL_1092                       = 1092;
    private static final int GENERAL_1100                       = 1100;
    private static final int GENERAL_1104                       = 1104;
    private static final int GENERAL_1105                       = 1105;
    private static final int GENERAL_1107                       = 1107;
    private static final int GENERAL_1125                       = 1125;
    private static final int GENERAL_1130                       = 1130;
    private static final int GENERAL_1144                       = 1144;
    private static final int GENERAL_1145                       = 1145;
    private static final int GENERAL_1148                       = 1148;
    private static final int GENERAL_1149                       = 1149;
    private static final int GENERAL_1150                       = 1150;
    private static final int GENERAL_1151                       = 1151;
    private static final int GENERAL_1152                       = 1152;
    private static final int GENERAL_1154                       = 1154;
    private static final int GENERAL_1155                       = 1155;
    private static final int GENERAL_1156                       = 1156;


    private static final int LOGIN_1114                         = 1114;
    private static final int LOGIN_1115                         = 1115;
    private static final int LOGIN_1116                         = 1116;
    private static final int LOGIN_1117                         = 1117;
    private static final int LOGIN_1118                         = 1118;
    private static final int LOGIN_1120                         = 1120;
    private static final int LOGIN_1121                         = 1121;
    private static final int LOGIN_1127                         = 1127;
    private static final int LOGIN_1128                         = 1128;
    private static final int LOGIN_1162                         = 1162;


    private static final int BUSQ_1010                          = 1010;
    private static final int BUSQ_1014                          = 1014;
    private static final int BUSQ_1087                          = 1087;
    private static final int BUSQ_1101                          = 1101;
    private static final int BUSQ_1102                          = 1102;
    private static final int BUSQ_1103                          = 1103;
    private static final int BUSQ_1139                          = 1139;
    private static final int BUSQ_1140                          = 1140;
    private static final int BUSQ_1142                          = 1142;
    private static final int BUSQ_1165                          = 1165;


    private static final int BAREMO_1025                        = 1025;
    private static final int BAREMO_1028                        = 1028;
    private static final int BAREMO_1030                        = 1030;
    /**
     * Has the same value, 1103, as BUSQ_1103, so a switch can carry only one of the two as a
     * label; in getErrorMessage code 1103 resolves through the BUSQ_1103 case.
     */
    private static final int BAREMO_1103                        = 1103;
    private static final int BAREMO_1109                        = 1109;
    private static final int BAREMO_1110                        = 1110;
    private static final int BAREMO_1111                        = 1111;
    private static final int BAREMO_1112                        = 1112;
    private static final int BAREMO_1131                        = 1131;
    private static final int BAREMO_1132                        = 1132;
    private static final int BAREMO_1133                        = 1133;
    private static final int BAREMO_1134                        = 1134;
    private static final int BAREMO_1136                        = 1136;
    private static final int BAREMO_1138                        = 1138;

    /**
     * Maps a status code to its message text by a plain switch: each listed code picks one decrypt
     * key, and anything unlisted falls to the default text. Several codes share a text, for
     * example 1131, 1133 and 1134 by fall-through, and 1136 and 1138 by using the same key.
     * Whatever is chosen is then passed through Utils.capitalize, so the default text is
     * capitalized too.
     */
    public static String getErrorMessage(int errorType){
        // The empty start value never reaches the return, because every case and the default
        // assign a new value before capitalize runs.
        String errorMessage = "";

        switch (errorType){
            case GENERAL_1001: errorMessage = decrypt(-2115835798722104987L); break;
            case GENERAL_1002: errorMessage = decrypt(-2115835893211385499L); break;
            case GENERAL_1032: errorMessage = decrypt(-2115838053579935387L); break;
            case GENERAL_1034: errorMessage = decrypt(-2115838285508169371L); break;
            case GENERAL_1035: errorMessage = decrypt(-2115835528139165339L); break;
            case GENERAL_1036: errorMessage = decrypt(-2115835601153609371L); break;
            case GENERAL_1037: errorMessage = decrypt(-2115835699937857179L); break;
            case GENERAL_1038: errorMessage = decrypt(-2115838435832024731L); break;
            case GENERAL_1039: errorMessage = decrypt(-2115837873191308955L); break;
            case GENERAL_1043: errorMessage = decrypt(-2115836911118634651L); break;
            case GENERAL_1045: errorMessage = decrypt(-2115839539638619803L); break;
            case GENERAL_1046: errorMessage = decrypt(-2115839711437311643L); break;
            case GENERAL_1051: errorMessage = decrypt(-2115837134456934043L); break;
            case GENERAL_1063: errorMessage = decrypt(-2115839793041690267L); break;
            case GENERAL_1066: errorMessage = decrypt(-2115839256170778267L); break;
            case GENERAL_1076: errorMessage = decrypt(-2115837980565491355L); break;
            case GENERAL_1082: errorMessage = decrypt(-2115837349205298843L); break;
            case GENERAL_1086: errorMessage = decrypt(-2115838805199212187L); break;
            case GENERAL_1090: errorMessage = decrypt(-2115837490939219611L); break;
            case GENERAL_1091: errorMessage = decrypt(-2115838934048231067L); break;
            case GENERAL_1092: errorMessage = decrypt(-2115840007790055067L); break;
            case GENERAL_1100: errorMessage = decrypt(-2115839071487184539L); break;
            case GENERAL_1104: errorMessage = decrypt(-2115839406494633627L); break;
            case GENERAL_1105: errorMessage = decrypt(-2115837675622813339L); break;
            case GENERAL_1107: errorMessage = decrypt(-2115840179588746907L); break;
            case GENERAL_1125: errorMessage = decrypt(-2115836266873540251L); break;
            case GENERAL_1130: errorMessage = decrypt(-2115835966225829531L); break;
            case GENERAL_1144: errorMessage = decrypt(-2115838620515618459L); break;
            case GENERAL_1145: errorMessage = decrypt(-2115836382837657243L); break;
            case GENERAL_1148: errorMessage = decrypt(-2115836614765891227L); break;
            case GENERAL_1149: errorMessage = decrypt(-2115840385747177115L); break;
            case GENERAL_1150: errorMessage = decrypt(-2115840506006261403L); break;
            case GENERAL_1151: errorMessage = decrypt(-2115840643445214875L); break;
            case GENERAL_1152: errorMessage = decrypt(-2115840776589201051L); break;
            case GENERAL_1154: errorMessage = decrypt(-2115840935502991003L); break;
            case GENERAL_1155: errorMessage = decrypt(-2115841115891617435L); break;
            case GENERAL_1156: errorMessage = decrypt(-2115841240445669019L); break;

            case LOGIN_1114: errorMessage = decrypt(-2115830258214293147L); break;
            case LOGIN_1115: errorMessage = decrypt(-2115830399948213915L); break;
            case LOGIN_1116: errorMessage = decrypt(-2115830576041873051L); break;
            case LOGIN_1117: errorMessage = decrypt(-2115830653351284379L); break;
            case LOGIN_1118: errorMessage = decrypt(-2115830739250630299L); break;
            case LOGIN_1120: errorMessage = decrypt(-2115830868099649179L); break;
            case LOGIN_1121: errorMessage = decrypt(-2115830958293962395L); break;
            case LOGIN_1127: errorMessage = decrypt(-2115831044193308315L); break;
            case LOGIN_1128: errorMessage = decrypt(-2115831323366182555L); break;
            case LOGIN_1162: errorMessage = decrypt(-2115831615423958683L); break;

            case BUSQ_1101: errorMessage = decrypt(-2115832147999903387L); break;
            case BUSQ_1102: errorMessage = decrypt(-2115832302618726043L); break;
            case BUSQ_1103: errorMessage = decrypt(-2115832564611731099L); break;
            case BUSQ_1139: errorMessage = decrypt(-2115832654806044315L); break;
            case BUSQ_1140: errorMessage = decrypt(-2115832826604736155L); break;
            case BUSQ_1142: errorMessage = decrypt(-2115832903914147483L); break;
            case BUSQ_1010: errorMessage = decrypt(-2115831787222650523L); break;
            case BUSQ_1014: errorMessage = decrypt(-2115831890301865627L); break;
            case BUSQ_1087: errorMessage = decrypt(-2115831967611276955L); break;
            case BUSQ_1165: errorMessage = decrypt(-2115833200266890907L); break;

            // Code 1017 has no named constant, but the switch matches it exactly like the named
            // codes.
            case 1017: errorMessage = decrypt(-2115841472373903003L); break;

            case BAREMO_1025: errorMessage = decrypt(-2115833316231007899L); break;
            case BAREMO_1028: errorMessage = decrypt(-2115833427900157595L); break;
            case BAREMO_1030: errorMessage = decrypt(-2115833664123358875L); break;
            case BAREMO_1132: errorMessage = decrypt(-2115835034217926299L); break;
            case BAREMO_1136: errorMessage = decrypt(-2115835244671323803L); break;
            // Uses the same key as BAREMO_1136, so codes 1136 and 1138 return identical text.
            case BAREMO_1138: errorMessage = decrypt(-2115835244671323803L); break;
            case BAREMO_1109: errorMessage = decrypt(-2115833900346560155L); break;
            case BAREMO_1110: errorMessage = decrypt(-2115834140864728731L); break;
            case BAREMO_1111: errorMessage = decrypt(-2115834377087930011L); break;
            case BAREMO_1112: errorMessage = decrypt(-2115834604721196699L); break;

            // These three labels fall through to one assignment, so 1131, 1133 and 1134 all give
            // the same message.
            case BAREMO_1131:
            case BAREMO_1133:
            case BAREMO_1134: errorMessage = decrypt(-2115834819469561499L); break;

            // Reached by any code not listed above, for example 0 or 9999, so the method never
            // returns without a text.
            default: errorMessage = decrypt(-2115841592632987291L);
        }

        // Runs after the switch so that every branch, including the default, is capitalized the
        // same way.
        errorMessage = Utils.capitalize(errorMessage);

        return errorMessage;
    }

    /**
     * Parses xml and builds a Status from it. If parsing fails, the result holds status -1, node 0
     * and the default data. If the status or extra-number element text is not an integer,
     * Integer.valueOf throws NumberFormatException, which this method does not catch. actionType
     * is compared with equals only when the status is non-zero and the message does not match the
     * fixed text, so it must be non-null on that path.
     */
    public static Status getStatusResponse(String xml, String actionType) {
        // -1 is kept only when the XML cannot be parsed, which sets it apart from 0, the value
        // that skips the error branch below.
        int status = -1;
        // Default data, returned as is when the status is 0, when parsing fails, or when
        // actionType matches none of the branches below.
        String data = decrypt(-2115828875234823835L);
        XMLParser parser = new XMLParser();
        int node = 0;
        // getDomElement is static and returns null on any parse or configuration failure, which
        // selects the else branch below.
        Document doc = parser.getDomElement(xml); //getting DOM element
        if (doc != null) {
            decrypt(-2115829150112730779L);
            decrypt(-2115829214537240219L);
            int level = AppUtils.logLevel;
            // Only the first element with each tag name is read; if a tag is absent, item(0) is
            // null and getElementValue returns its fallback text instead.
            NodeList nl = doc
                    .getElementsByTagName(decrypt(-2115829304731553435L));
            NodeList moreInfo = doc
                    .getElementsByTagName(decrypt(-2115829369156062875L));
            // status comes from the first element of nl and node from the first element of
            // moreInfo, both parsed as base-10 integers.
            status = Integer.valueOf(parser.getElementValue(nl.item(0)));
            node = Integer.valueOf(parser.getElementValue(moreInfo.item(0)));
            decrypt(-2115829455055408795L);
            decrypt(-2115829519479918235L);
            parser.getElementValue(nl.item(0));
            decrypt(-2115829631149067931L);
            parser.getElementValue(moreInfo.item(0));
            decrypt(-2115829691278610075L);
            decrypt(-2115829755703119515L);
            decrypt(-2115829888847105691L);

            // Only a non-zero status fills data; a status of 0 returns the default data set above.
            if(status != 0 ){
                // Text of the first element with the message tag; messagge is read before trim, so
                // getElementValue must not return null here, and its fallback text keeps that
                // true.
                String messagge = parser.getElementValue(doc.getElementsByTagName(decrypt(-2115829948976647835L)).item(0));
                // When the trimmed message equals the fixed text, the method falls back to
                // getErrorMessage(status); otherwise it extracts the text from the message itself,
                // based on actionType.
                if (!messagge.trim().equals(decrypt(-2115829996221288091L))){
                    if (actionType.equals(decrypt(-2115830000516255387L))) {
                        // Splits the message using the value of
                        // EN_CodigoConfirm_Res.getDigits(0,2) and keeps the entry at index 2, so
                        // the split must give at least three parts.
                        data = (String) Utils.splitString(messagge, EN_CodigoConfirm_Res.getDigits(0,2)).get(2);
                    } else if (actionType.equals(decrypt(-2115830017696124571L))) {
                        // Same extraction as above, with the split value taken from EN_Actos_Res.
                        data = (String) Utils.splitString(messagge, EN_Actos_Res.getDigits(0,2)).get(2);
                    } else if (actionType.equals(decrypt(-2115830034875993755L))) {
                        // Same extraction, with the split value taken from EN_BusqAsegurado_Res.
                        data = (String) Utils.splitString(messagge, EN_BusqAsegurado_Res.getDigits(0,2)).get(2);
                    } else if (actionType.equals(decrypt(-2115830052055862939L))
                            || actionType.equals(decrypt(-2115830069235732123L))
                            || actionType.equals(decrypt(-2115830086415601307L))) {
                        // Three action types share this branch; it uses getDigits(0,3) and keeps
                        // the entry at index 3, so the split must give at least four parts.
                        data = (String) Utils.splitString(messagge, EN_Prestacion_Res.getDigits(0,3)).get(3);
                    }
                } else {
                    // Example: status 1017 with a message equal to the fixed text makes data the
                    // capitalized text for case 1017.
                    data = getErrorMessage(status);
                }
            }
        } else {
            // Parse-failure path: status stays -1 and node stays 0.
            decrypt(-2115830103595470491L);
            decrypt(-2115830168019979931L);
            int level = AppUtils.logLevel;
        }

        // Every path ends here, so callers always get a Status object and never null.
        return new Status(status, data, node);
    }
}
