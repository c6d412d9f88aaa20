package app.metadata;

public class BottomSheetCallback {
    public static java.util.List BOTTOM_SHEET_CALLBACK_TAGS;
}
