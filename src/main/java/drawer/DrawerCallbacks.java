package drawer;

public interface DrawerCallbacks {

    void onDrawerClosed(android.view.View view);

    void onDrawerOpened(android.view.View view);

    void onDrawerSlide(android.view.View view, float f);

    void onDrawerStateChanged(int i2);
}
