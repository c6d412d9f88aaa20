package common;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class Helpers extends text.DialogHelper {

    protected Helpers() {
    }
}
