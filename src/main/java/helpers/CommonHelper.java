package helpers;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class CommonHelper extends text.DialogHelper {

    protected CommonHelper() {
    }
}
