package notifications;

public class TextStyle {
    public Object bigText;
}
