package defaults;

/** The one target that the wrappers with no target of their own share. */
public final class DefaultTarget {
    public static final DefaultTarget INSTANCE = new DefaultTarget();

    private DefaultTarget() {
    }
}
