package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the CircleProgressView (not served by Maven Central): a ring (rim colour) with an
 * arc over it (bar colour) covering value percent of the circle. Members the app calls:
 * setRimColor, setBarColor, and g(value, duration) which animates the arc to value (0..100).
 */
public class CircleProgressView extends View {
    private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[] {rim, bar}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(24f);
        }
        rim.setColor(0xFFDDDDDD);
        bar.setColor(0xFF009688);
    }

    public void setRimColor(int color) {
        rim.setColor(color);
        invalidate();
    }

    public void setBarColor(int... colors) {
        if (colors.length > 0) bar.setColor(colors[0]);
        invalidate();
    }

    /** Animates the arc from its current value to the given one (percent) over the given time. */
    public void g(float target, long durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(value, target);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            value = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = rim.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(inset, inset, size - inset, size - inset);
        canvas.drawArc(oval, 0f, 360f, false, rim);
        canvas.drawArc(oval, -90f, 360f * Math.max(0f, Math.min(100f, value)) / 100f, false, bar);
    }
}
