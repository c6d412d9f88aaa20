package links;

public class LinkMovementHandler {
    public Object clickListener;
    public static boolean instance;
}
