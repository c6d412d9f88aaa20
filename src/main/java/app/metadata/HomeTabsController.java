package app.metadata;

public class HomeTabsController {
    public static java.util.List HOME_TABS_CONTROLLER_TAGS;
}
