package app.anim;

public class CurveInterpolator {

    public CurveInterpolator() {
    }

    public CurveInterpolator(int p0) {
    }
}
