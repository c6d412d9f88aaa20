package me.ithebk.barchart;

/**
 * Stand-in (the ithebk BarChart library is JitPack-only): one bar of a BarChart, its value and
 * colour. The app's bar records extend it.
 */
public class Bar {
    public int value;
    public int color;
    public final int radius;

    public Bar(int radius) {
        this.radius = radius;
    }
}
