package textutil;

/** Outlined helpers: another name of the app's outlined helpers; hands on to {@link text.DialogHelper}. */
public class TextBuilders extends text.DialogHelper {

    protected TextBuilders() {
    }
}
