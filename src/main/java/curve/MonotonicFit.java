package curve;

/**
 * A smooth curve through the samples: a cubic Hermite piece on each segment with the given
 * tangents at the knots. Before the first and after the last time it goes on in a straight line
 * along the end tangent.
 */
public class MonotonicFit extends SampledFit {
    public double[][] tangents;

    @Override
    public void computeCoefficients(double t, double[] c) {
        int n = times.length;
        int dims = values[0].length;
        if (t <= times[0] || t >= times[n - 1]) {
            int end = t <= times[0] ? 0 : n - 1;
            for (int k = 0; k < dims; k++) {
                c[k] = values[end][k] + (t - times[end]) * tangents[end][k];
            }
            return;
        }
        int i = segment(t);
        double h = times[i + 1] - times[i];
        double x = (t - times[i]) / h;
        double x2 = x * x;
        double x3 = x2 * x;
        double h00 = 2 * x3 - 3 * x2 + 1;
        double h10 = x3 - 2 * x2 + x;
        double h01 = -2 * x3 + 3 * x2;
        double h11 = x3 - x2;
        for (int k = 0; k < dims; k++) {
            c[k] = h00 * values[i][k] + h10 * h * tangents[i][k]
                    + h01 * values[i + 1][k] + h11 * h * tangents[i + 1][k];
        }
    }

    @Override
    public void computeDerivatives(double t, double[] d) {
        int n = times.length;
        int dims = values[0].length;
        if (t <= times[0] || t >= times[n - 1]) {
            int end = t <= times[0] ? 0 : n - 1;
            for (int k = 0; k < dims; k++) {
                d[k] = tangents[end][k];
            }
            return;
        }
        int i = segment(t);
        double h = times[i + 1] - times[i];
        double x = (t - times[i]) / h;
        double x2 = x * x;
        double d00 = 6 * x2 - 6 * x;
        double d10 = 3 * x2 - 4 * x + 1;
        double d01 = -6 * x2 + 6 * x;
        double d11 = 3 * x2 - 2 * x;
        for (int k = 0; k < dims; k++) {
            d[k] = (d00 * values[i][k] + d01 * values[i + 1][k]) / h
                    + d10 * tangents[i][k] + d11 * tangents[i + 1][k];
        }
    }
}
