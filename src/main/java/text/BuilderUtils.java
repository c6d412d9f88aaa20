package text;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class BuilderUtils extends text.DialogHelper {

    protected BuilderUtils() {
    }
}
