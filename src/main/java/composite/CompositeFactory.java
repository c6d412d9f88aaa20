package composite;

import maps.MapRegistry;

import settings.IntSetting;

import xmlmodel.HomeTabsController;

/** The settings of the JSON converter set up with the client, put together. */
public class CompositeFactory {
    public final MapRegistry registry;
    public final IntSetting setting;
    public final HomeTabsController mode;

    public CompositeFactory(MapRegistry registry, IntSetting setting, HomeTabsController mode) {
        this.registry = registry;
        this.setting = setting;
        this.mode = mode;
    }
}
