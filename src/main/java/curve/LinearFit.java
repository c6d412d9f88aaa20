/*
 * Blends the two samples around t to get values; slopes are each segment's constant rise over run,
 * and zero at or beyond the end knots.
 */
package curve;

/**
 * A curve through the samples with straight lines between them; before the first and after the
 * last time it keeps the end values.
 */
public class LinearFit extends SampledFit {

    @Override
    public void computeCoefficients(double t, double[] c) {
        int n = times.length;
        // Clamping runs first, so segment() is only reached for t strictly between the first and
        // last knots.
        if (t <= times[0]) {
            System.arraycopy(values[0], 0, c, 0, values[0].length);
            return;
        }
        if (t >= times[n - 1]) {
            System.arraycopy(values[n - 1], 0, c, 0, values[n - 1].length);
            return;
        }
        int i = segment(t);
        // x is how far t lies through segment i, from 0 to 1; with times 2 and 6 and t = 3, x =
        // 0.25, so values 10 and 30 give 15.
        double x = (t - times[i]) / (times[i + 1] - times[i]);
        for (int k = 0; k < values[i].length; k++) {
            c[k] = values[i][k] + x * (values[i + 1][k] - values[i][k]);
        }
    }

    @Override
    public void computeDerivatives(double t, double[] d) {
        int n = times.length;
        if (t <= times[0] || t >= times[n - 1]) {
            for (int k = 0; k < values[0].length; k++) {
                d[k] = 0.0;
            }
            return;
        }
        int i = segment(t);
        double dt = times[i + 1] - times[i];
        for (int k = 0; k < values[i].length; k++) {
            d[k] = (values[i + 1][k] - values[i][k]) / dt;
        }
    }
}
