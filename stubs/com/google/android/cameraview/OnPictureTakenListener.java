package com.google.android.cameraview;

import android.graphics.Bitmap;

/** Stand-in (cameraview sample, not published): receives a taken picture and its rotation in degrees. */
public interface OnPictureTakenListener {
    void a(Bitmap bitmap, int rotation);
}
