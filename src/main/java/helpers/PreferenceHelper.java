package helpers;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class PreferenceHelper extends text.DialogHelper {

    protected PreferenceHelper() {
    }
}
