package xmlmodel;

public class HomeTabsController {

    public HomeTabsController() {
    }

    public HomeTabsController(int p0) {
    }
}
