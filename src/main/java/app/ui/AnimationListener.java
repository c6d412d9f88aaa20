package app.ui;

public class AnimationListener {
}
