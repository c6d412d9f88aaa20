package views;

public class ViewCompatHelper {
    public static java.util.WeakHashMap transitionNames;
}
