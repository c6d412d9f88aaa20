package app.metadata;

public class ClickListener2 {
    public static java.util.List CLICK_LISTENER2_TAGS;
}
