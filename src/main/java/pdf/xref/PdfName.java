package pdf.xref;

public class PdfName {
    public static Object FIRST;
    public static Object ID;
    public static Object INDEX;
    public static Object INFO;
    public static Object N;
    public static Object OBJ_STM;
    public static Object ROOT;
    public static Object SIZE;
    public static Object TYPE;
    public static Object W;
    public static Object XREF;
}
