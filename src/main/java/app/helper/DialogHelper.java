package app.helper;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class DialogHelper extends text.DialogHelper {

    protected DialogHelper() {
    }
}
