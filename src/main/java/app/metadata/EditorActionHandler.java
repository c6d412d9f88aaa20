package app.metadata;

public class EditorActionHandler {
    public static java.util.List EDITOR_ACTION_HANDLER_TAGS;
}
