/*
 * Packs the first three samples as red, green and blue into an opaque ARGB pixel; each sample must
 * lie in 0..255.
 */
package app.pixel;

import app.maps.bridge.RequestParams;
import image.PixelBuffer;

public final class ArgbDecoder extends RequestParams {
    @Override
    public final void writePixel(PixelBuffer sed, int[] samples, int x, int y) {
        sed.setPixel(x, y, (samples[0] << 16) | -16777216 | (samples[1] << 8) | samples[2]);
    }
}
