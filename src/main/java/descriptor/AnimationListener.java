package descriptor;

public abstract class AnimationListener {
}
