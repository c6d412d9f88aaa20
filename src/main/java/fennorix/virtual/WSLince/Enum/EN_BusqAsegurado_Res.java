package fennorix.virtual.WSLince.Enum;

/**
 * Fixed-width layout of the message field in this reply: each field with its width in characters.
 */
public enum EN_BusqAsegurado_Res {
    COD_RESPUESTA(4),
    TIPO_RESPUESTA(2),
    MENSAJE(200);

    public final int digits;

    EN_BusqAsegurado_Res(int digits) {
        this.digits = digits;
    }

    /**
     * Widths of the fields from index from to index to, both included, in order.
     */
    public static Integer[] getDigits(int from, int to) {
        EN_BusqAsegurado_Res[] fields = values();
        Integer[] widths = new Integer[to - from + 1];
        for (int i = from; i <= to; i++) {
            widths[i - from] = fields[i].digits;
        }
        return widths;
    }
}
