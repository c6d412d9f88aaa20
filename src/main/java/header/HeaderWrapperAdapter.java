package header;

public class HeaderWrapperAdapter {
    public static Object delegate;
}
