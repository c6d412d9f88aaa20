/*
 * Builds an ARGB lookup table from a colour map at construction, then writes each pixel by
 * indexing the table with its first sample.
 */
package app.pixel;

import app.maps.bridge.RequestParams;
import image.PixelBuffer;

public final class PaletteDecoder extends RequestParams {
    public final int[] palette;

    public PaletteDecoder(int type, int[] bitsPerSample, int width, int height, int samplesPerPixel, int[] colorMap) {
        // The table holds 2^bitsPerSample[0] entries, and colorMap holds all reds, then all
        // greens, then all blues; with 4 bits, green for index i sits at i+16 and blue at i+32,
        // and each 16-bit value keeps its high byte, so 0xFFFF becomes 255.
        int size = 1 << bitsPerSample[0];
        palette = new int[size];
        for (int index = 0; index < size; index++) {
            palette[index] = (-16777216 & -1) | (((colorMap[index] >> 8) & 255) << 16) | (((colorMap[index + size] >> 8) & 255) << 8) | ((colorMap[(size * 2) + index] >> 8) & 255);
        }
    }

    @Override
    public final void writePixel(PixelBuffer sed, int[] samples, int x, int y) {
        // samples[0] must be below the table size, or the array lookup throws.
        sed.setPixel(x, y, this.palette[samples[0]]);
    }
}
