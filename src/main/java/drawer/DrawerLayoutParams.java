package drawer;

public class DrawerLayoutParams {
    public Object isPeeking;
    public Object width;
}
