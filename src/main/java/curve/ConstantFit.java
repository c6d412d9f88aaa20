/*
 * A one-sample curve: for any t, interpolation and coefficients give the stored values, and every
 * derivative and slope is zero.
 */
package curve;

import app.fonts.util.CompatUtils;

/** A curve that keeps one sample's values at all times. */
public class ConstantFit extends CompatUtils {
    /**
     * The sample's time, returned by getKnots as the only knot.
     */
    public double time;
    public double[] values;

    @Override
    public double interpolate(double t) {
        // Only the first dimension is returned, as SampledFit's interpolate also does.
        return values[0];
    }

    @Override
    public void computeCoefficients(double t, double[] c) {
        // c must hold at least values.length entries, or arraycopy throws; t is ignored.
        System.arraycopy(values, 0, c, 0, values.length);
    }

    @Override
    public void computeDerivatives(double t, double[] d) {
        for (int k = 0; k < values.length; k++) {
            d[k] = 0;
        }
    }

    @Override
    public void computeDerivativesFloat(double t, float[] d) {
        for (int k = 0; k < values.length; k++) {
            d[k] = 0f;
        }
    }

    @Override
    public double getSlope(double t) {
        return 0;
    }

    @Override
    public double[] getKnots() {
        return new double[] {time};
    }

    /** A curve encodes no barcode. */
    @Override
    public boolean[] encodeToBits(String contents) {
        throw new UnsupportedOperationException();
    }
}
