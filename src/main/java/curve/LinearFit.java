package curve;

import app.fonts.util.CompatUtils;

/**
 * A curve through the samples with straight lines between them; before the first and after the
 * last time it keeps the end values.
 */
public class LinearFit extends CompatUtils {
    public double[] times;
    public double[][] values;

    /** The segment that holds t, clamped to the first and last one. */
    private int segment(double t) {
        int i = 0;
        while (i < times.length - 2 && t > times[i + 1]) {
            i++;
        }
        return i;
    }

    @Override
    public void computeCoefficients(double t, double[] c) {
        int n = times.length;
        if (t <= times[0]) {
            System.arraycopy(values[0], 0, c, 0, values[0].length);
            return;
        }
        if (t >= times[n - 1]) {
            System.arraycopy(values[n - 1], 0, c, 0, values[n - 1].length);
            return;
        }
        int i = segment(t);
        double x = (t - times[i]) / (times[i + 1] - times[i]);
        for (int k = 0; k < values[i].length; k++) {
            c[k] = values[i][k] + x * (values[i + 1][k] - values[i][k]);
        }
    }

    @Override
    public double interpolate(double t) {
        double[] c = new double[values[0].length];
        computeCoefficients(t, c);
        return c[0];
    }

    @Override
    public void computeDerivatives(double t, double[] d) {
        int i = segment(t);
        double dt = times[i + 1] - times[i];
        for (int k = 0; k < values[i].length; k++) {
            d[k] = (values[i + 1][k] - values[i][k]) / dt;
        }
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
