package fennorix.virtual.DataModel;

/**
 * Calls from a fragment back to its host activity.
 */
public interface FragGenericCallback {
    void onClickDrawer();

    void onClickGoBack();
}
