/*
 * Writes a single grey sample as an opaque pixel with equal red, green and blue, inverting it
 * first when requested.
 */
package app.pixel;

import app.maps.bridge.RequestParams;
import image.PixelBuffer;

public final class InvertingLumaDecoder extends RequestParams {
    public final boolean inverted;

    public InvertingLumaDecoder(int type, int[] bitsPerSample, int width, int height, int samplesPerPixel, boolean inverted) {
        this.inverted = inverted;
    }

    @Override
    public final void writePixel(PixelBuffer sed, int[] samples, int x, int y) {
        int luma = samples[0];
        if (inverted) {
            // Inversion assumes samples in 0..255, so 0 becomes 255 and 200 becomes 55.
            luma = 255 - luma;
        }
        sed.setPixel(x, y, (luma << 16) | -16777216 | (luma << 8) | luma);
    }
}
