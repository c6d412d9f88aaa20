package app.metadata;

public class DialogClickListener2 {
    public static java.util.List DIALOG_CLICK_LISTENER2_TAGS;
}
