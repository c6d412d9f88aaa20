package drawer;

public class DrawerPeekState {
    public int dragHelper;
    public androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public boolean gravity;
}
