package app.metadata;

public class FocusChangeHandler {
    public static java.util.List FOCUS_CHANGE_HANDLER_TAGS;
}
