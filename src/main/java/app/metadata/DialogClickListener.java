package app.metadata;

public class DialogClickListener {
    public static java.util.List DIALOG_CLICK_LISTENER_TAGS;
}
