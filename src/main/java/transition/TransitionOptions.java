package transition;

public class TransitionOptions {

    public static Object makeSceneTransition(fennorix.virtual.MainActivity p0, transition.SharedElement p1, transition.SharedElement p2, transition.SharedElement p3, transition.SharedElement p4) {
        return null;
    }
}
