package notifications;

/** Big-text layout of a notification. */
public class TextStyle {
    public CharSequence bigText;
}
