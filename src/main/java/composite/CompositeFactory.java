package composite;

public class CompositeFactory {

    public CompositeFactory() {
    }

    public CompositeFactory(maps.MapRegistry p0, settings.IntSetting p1, xmlmodel.HomeTabsController p2) {
    }
}
