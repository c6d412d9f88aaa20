package builders;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class StringBuilderUtils extends text.DialogHelper {

    protected StringBuilderUtils() {
    }
}
