package com.google.android.cameraview;

/** Stand-in (cameraview sample, not published): receives preview frames (NV21 data, width, height). */
public interface OnFrameListener {
    void a(byte[] data, int width, int height);
}
