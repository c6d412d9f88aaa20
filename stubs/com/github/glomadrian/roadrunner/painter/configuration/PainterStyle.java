package com.github.glomadrian.roadrunner.painter.configuration;

/**
 * Stand-in for the RoadRunner loader's painter style setting (the library is not served by Maven
 * Central): the style read from the view's attributes, by its id.
 */
public final class PainterStyle {
    public final int id;

    private PainterStyle(int id) {
        this.id = id;
    }

    public static PainterStyle fromId(int id) {
        return new PainterStyle(id);
    }
}
