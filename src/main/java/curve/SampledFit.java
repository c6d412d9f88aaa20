package curve;

import app.fonts.util.CompatUtils;

/**
 * What the curves through several samples share: the knot times and values, the segment that
 * holds a time, and the value, slope and float derivatives taken from the subclass's
 * coefficients and derivatives.
 */
public abstract class SampledFit extends CompatUtils {
    public double[] times;
    public double[][] values;

    /** The segment that holds t, clamped to the first and last one. */
    protected int segment(double t) {
        int i = 0;
        while (i < times.length - 2 && t > times[i + 1]) {
            i++;
        }
        return i;
    }

    @Override
    public double interpolate(double t) {
        double[] c = new double[values[0].length];
        computeCoefficients(t, c);
        return c[0];
    }

    @Override
    public void computeDerivativesFloat(double t, float[] d) {
        double[] slopes = new double[values[0].length];
        computeDerivatives(t, slopes);
        for (int k = 0; k < slopes.length; k++) {
            d[k] = (float) slopes[k];
        }
    }

    @Override
    public double getSlope(double t) {
        double[] slopes = new double[values[0].length];
        computeDerivatives(t, slopes);
        return slopes[0];
    }

    @Override
    public double[] getKnots() {
        return times;
    }

    /** A curve encodes no barcode. */
    @Override
    public boolean[] encodeToBits(String contents) {
        throw new UnsupportedOperationException();
    }
}
