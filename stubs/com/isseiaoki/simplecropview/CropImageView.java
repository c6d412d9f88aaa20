package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the SimpleCropView CropImageView (not served by Maven Central): an ImageView that
 * shows its bitmap and draws the crop frame, centred, at the initial frame scale. Members the app
 * calls: setImageBitmap, setInitialFrameScale, getCroppedBitmap.
 */
public class CropImageView extends ImageView {
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float frameScale = 1f;
    private Bitmap source;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4f);
        frame.setColor(0xFFFFFFFF);
    }

    public void setInitialFrameScale(float scale) {
        frameScale = Math.max(0.01f, Math.min(1f, scale));
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** The centred part of the bitmap inside the crop frame, or null without a bitmap. */
    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        int w = Math.max(1, Math.round(source.getWidth() * frameScale));
        int h = Math.max(1, Math.round(source.getHeight() * frameScale));
        return Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() * frameScale, h = getHeight() * frameScale;
        float l = (getWidth() - w) / 2f, t = (getHeight() - h) / 2f;
        canvas.drawRect(l, t, l + w, t + h, frame);
    }
}
