package composite;

import maps.MapRegistry;

import settings.IntSetting;

import xmlmodel.ConverterMode;

/** The settings of the JSON converter set up with the client, put together. */
public class CompositeFactory {
    public final MapRegistry registry;
    public final IntSetting setting;
    public final ConverterMode mode;

    public CompositeFactory(MapRegistry registry, IntSetting setting, ConverterMode mode) {
        this.registry = registry;
        this.setting = setting;
        this.mode = mode;
    }
}
