package defaults;

public class DefaultTarget {
    public static Object INSTANCE;
}
