package bars;

import me.ithebk.barchart.Bar;

/** Another name of the bar chart's {@link Bar}: one bar, its value and colour. */
public class BarValue extends Bar {
    public BarValue(int radius) {
        super(radius);
    }
}
