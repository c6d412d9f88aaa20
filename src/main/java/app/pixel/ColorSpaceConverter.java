/*
 * Converts one pixel's samples to opaque ARGB according to a mode fixed at construction, then
 * writes the result to the buffer. Modes 0 and 1 pass the samples to helper methods. Mode 2
 * converts CIE L*a*b*, and any other value converts YCbCr, with each channel clamped to 0..255.
 */
package app.pixel;

import app.maps.bridge.RequestParams;
import image.PixelBuffer;

public final class ColorSpaceConverter extends RequestParams {
    /**
     * Any value other than 0, 1 or 2 selects the YCbCr branch.
     */
    public final int mode;

    public ColorSpaceConverter(int mode) {
        this.mode = mode;
    }

    @Override
    public final void writePixel(PixelBuffer sed, int[] samples, int x, int y) {
        int argb;
        int mode = this.mode;
        if (mode == 0) {
            argb = android.support.v4.media.session.a_2.f(samples[0], (byte) samples[1], (byte) samples[2]);
        } else if (mode == 1) {
            int c = samples[0];
            int m = samples[1];
            int y4 = samples[2];
            int k = samples[3];
            argb = android.support.v4.media.session.a_2.g(c, m, y4, k);
        } else if (mode == 2) {
            // CIE L*a*b* (D65 white point) to sRGB
            int lightness = samples[0];
            byte aStar = (byte) samples[1];
            byte bStar = (byte) samples[2];
            // Lightness is scaled from 0..255 to 0..100, while a* and b* are read as signed bytes;
            // for L=255 and a=b=0, fy, fx and fz are all 1.0, giving X=0.95047, Y=1, Z=1.08883 and
            // a linear red of about 1.0, which is white.
            float fy = (lightness * 100.0f / 255.0f + 16.0f) / 116.0f;
            float fx = aStar / 500.0f + fy;
            float fz = fy - bStar / 200.0f;
            float cube1 = fx * fx * fx;
            float cube2 = fy * fy * fy;
            float cube3 = fz * fz * fz;

            // At or below the cube threshold, the linear segment of the inverse Lab function is
            // used; 0.13793103 is 16/116.
            float val_x = (cube1 > 0.008856f ? cube1 : (fx - 0.13793103f) / 7.787f) * 95.047f / 100.0f;
            float val_y = (cube2 > 0.008856f ? cube2 : (fy - 0.13793103f) / 7.787f) * 100.0f / 100.0f;
            float val_z = (cube3 > 0.008856f ? cube3 : (fz - 0.13793103f) / 7.787f) * 108.883f / 100.0f;

            float r_lin = -0.4986f * val_z + (-1.5372f * val_y + 3.2406f * val_x);
            float g_lin = 0.0415f * val_z + (1.8758f * val_y + -0.9689f * val_x);
            float b_lin = val_z * 1.057f + (val_y * -0.204f + val_x * 0.0557f);

            // Applies the sRGB transfer curve, using exponent 1/2.4 above 0.0031308 and a linear
            // slope of 12.92 below it.
            float r = r_lin > 0.0031308 ? (float) Math.pow(r_lin, 0.4166666666666667) * 1.055f - 0.055f : r_lin * 12.92f;
            float g = g_lin > 0.0031308 ? (float) Math.pow(g_lin, 0.4166666666666667) * 1.055f - 0.055f : g_lin * 12.92f;
            float b = b_lin > 0.0031308 ? (float) Math.pow(b_lin, 0.4166666666666667) * 1.055f - 0.055f : b_lin * 12.92f;

            // Clamping is needed because out-of-gamut Lab values can give channels below 0 or
            // above 1.
            int rByte = Math.min(255, Math.max(0, (int) (r * 255.0f)));
            int gByte = Math.min(255, Math.max(0, (int) (g * 255.0f)));
            argb = -16777216 | Math.min(255, Math.max(0, (int) (b * 255.0f))) | (rByte << 16) | (gByte << 8);
        } else {
            // YCbCr to RGB
            int luma = samples[0];
            int pb = samples[1];
            int pr = samples[2];
            double lumaValue = luma;
            // Chroma samples are centred on 128: Y=128 with both chroma samples at 128 gives grey
            // 128, while samples[2]=255 pushes red to about 306 before it is clamped to 255.
            double prOffset = pr - 128.0;
            double pbOffset = pb - 128.0;
            int rByte = Math.min(255, Math.max(0, (int) (1.402 * prOffset + lumaValue)));
            int gByte = Math.min(255, Math.max(0, (int) (lumaValue - 0.34414 * pbOffset - prOffset * 0.71414)));
            argb = -16777216
                    | (rByte << 16)
                    | (gByte << 8)
                    | Math.min(255, Math.max(0, (int) (pbOffset * 1.772 + lumaValue)));
        }
        sed.setPixel(x, y, argb);
    }
}
