package fennorix.virtual.WSLince.DataModel;

/**
 * A card number. Its last 15 characters are the policy code: collective (4), policy (9) and
 * beneficiary (2), the same layout the app builds policy codes with.
 */
public class Card {
    public String number;

    public Card(String number) {
        this.number = number == null ? "" : number.trim();
    }

    public String getNumber() {
        return number;
    }

    public String getColectivo() {
        return part(15, 11);
    }

    public String getPoliza() {
        return part(11, 2);
    }

    public String getCodBeneficiario() {
        return part(2, 0);
    }

    // Characters from length-fromEnd up to length-toEnd; what is missing at the start is left out.
    private String part(int fromEnd, int toEnd) {
        int len = number.length();
        int begin = Math.max(0, len - fromEnd);
        int end = Math.max(0, len - toEnd);
        return number.substring(begin, end);
    }
}
