package helpers;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class JsonHelper extends text.DialogHelper {

    protected JsonHelper() {
    }
}
