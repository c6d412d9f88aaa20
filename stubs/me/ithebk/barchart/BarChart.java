package me.ithebk.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ithebk BarChart view (JitPack-only, not on Maven Central). Draws its bars side
 * by side, each as tall as value / maxValue of the view's height, in the bar's colour. Members the
 * app calls: setBarMaxValue, a(bar) adds a bar, setOnBarClickListener.
 */
public class BarChart extends View {
    /** Told which bar was touched. */
    public interface OnBarClickListener {
        void onBarClick(Bar bar);
    }

    private final List<Bar> bars = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxValue = 1;
    private OnBarClickListener listener;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarMaxValue(int maxValue) {
        this.maxValue = Math.max(1, maxValue);
        invalidate();
    }

    /** Adds a bar. */
    public void a(Bar bar) {
        bars.add(bar);
        invalidate();
    }

    public void setOnBarClickListener(OnBarClickListener listener) {
        this.listener = listener;
    }

    private float slot() {
        return bars.isEmpty() ? 0f : (float) getWidth() / bars.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = slot();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < bars.size(); i++) {
            Bar bar = bars.get(i);
            float top = getHeight() - getPaddingBottom() - h * Math.min(1f, (float) bar.value / maxValue);
            paint.setColor(bar.color);
            RectF r = new RectF(i * slot + slot * 0.2f, top, (i + 1) * slot - slot * 0.2f, getHeight() - getPaddingBottom());
            canvas.drawRoundRect(r, bar.radius, bar.radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && !bars.isEmpty()) {
            int index = (int) (event.getX() / slot());
            if (index >= 0 && index < bars.size()) {
                listener.onBarClick(bars.get(index));
                return true;
            }
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
