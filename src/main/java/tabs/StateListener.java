package tabs;

public interface StateListener {

    void onTabReselected(tabs.TabItem tab);

    void onTabSelected(tabs.TabItem tab);

    void onTabUnselected(tabs.TabItem tab);

    void onUpdateCancelled(tabs.TabItem tab);

    void onUpdateFinished(tabs.TabItem tab);

    void onUpdateStarted(tabs.TabItem tab);
}
