package xmlmodel;

/** One mode setting of the JSON converter set up with the client. */
public class HomeTabsController {
    public final int mode;

    public HomeTabsController(int mode) {
        this.mode = mode;
    }
}
