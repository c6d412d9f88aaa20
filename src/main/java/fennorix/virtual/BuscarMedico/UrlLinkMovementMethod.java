/*
 * Replaces default link handling in a TextView: when a finger lifts over a link, the subclass's
 * onLinkClicked receives that link's URL. The touch point becomes a character offset by
 * subtracting the view's padding, adding its scroll, and asking the Layout for the line and
 * horizontal offset; the first URLSpan covering that offset is used. All modes handle touches the
 * same way, except that mode 1 catches any exception and reports the event as handled.
 */
package fennorix.virtual.BuscarMedico;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class UrlLinkMovementMethod extends LinkMovementMethod {
    /**
     * Receives the URL of the tapped URLSpan, called during touch dispatch on the UI thread.
     */
    public abstract void onLinkClicked(String str);

    public final int mode;

    public UrlLinkMovementMethod(int i) {
        this.mode = i;
    }

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int i;
        switch (this.mode) {
            case 0:
                int action = motionEvent.getAction();
                // Action 1 is MotionEvent.ACTION_UP; down and move events go to
                // LinkMovementMethod, so a link is acted on only when the finger lifts.
                if (action == 1) {
                    int x = (int) motionEvent.getX();
                    int y = (int) motionEvent.getY();
                    // A touch at x 120 in a view with 16 px total left padding and no horizontal
                    // scroll gives content x 104; the vertical position is converted the same way
                    // and picks the line.
                    int totalPaddingLeft = x - textView.getTotalPaddingLeft();
                    int totalPaddingTop = y - textView.getTotalPaddingTop();
                    int scrollX = totalPaddingLeft + textView.getScrollX();
                    int scrollY = totalPaddingTop + textView.getScrollY();
                    Layout layout = textView.getLayout();
                    int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
                    // With start equal to end, getSpans returns spans covering that one offset;
                    // when several overlap, only the first returned is used.
                    URLSpan[] spans = (URLSpan[]) spannable.getSpans(offsetForHorizontal, offsetForHorizontal, URLSpan.class);
                    if (spans.length != 0) {
                        onLinkClicked(((URLSpan) spans[0]).getURL());
                        return true;
                    }
                } else {
                    return super.onTouchEvent(textView, spannable, motionEvent);
                }
                // An up event off every link is still reported as handled, so the superclass never
                // sees it.
                return true;
            case 1:
                try {
                    if (motionEvent.getAction() == 1) {
                        int x2 = (int) motionEvent.getX();
                        int y2 = (int) motionEvent.getY();
                        int totalPaddingLeft2 = x2 - textView.getTotalPaddingLeft();
                        int totalPaddingTop2 = y2 - textView.getTotalPaddingTop();
                        int scrollX2 = totalPaddingLeft2 + textView.getScrollX();
                        int scrollY2 = totalPaddingTop2 + textView.getScrollY();
                        Layout layout2 = textView.getLayout();
                        int offsetForHorizontal2 = layout2.getOffsetForHorizontal(layout2.getLineForVertical(scrollY2), scrollX2);
                        URLSpan[] spans2 = (URLSpan[]) spannable.getSpans(offsetForHorizontal2, offsetForHorizontal2, URLSpan.class);
                        if (spans2.length != 0) {
                            onLinkClicked(((URLSpan) spans2[0]).getURL());
                            return true;
                        }
                    } else {
                        return super.onTouchEvent(textView, spannable, motionEvent);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
        }
        // Modes other than 0 and 1 arrive here and behave like mode 0: handle ACTION_UP, pass
        // everything else on.
        int action2 = motionEvent.getAction();
        if (action2 == 1) {
            switch (this.mode) {
                case 2:
                    int x3 = (int) motionEvent.getX();
                    int y3 = (int) motionEvent.getY();
                    int totalPaddingLeft3 = x3 - textView.getTotalPaddingLeft();
                    int totalPaddingTop3 = y3 - textView.getTotalPaddingTop();
                    int scrollX3 = totalPaddingLeft3 + textView.getScrollX();
                    int scrollY3 = totalPaddingTop3 + textView.getScrollY();
                    Layout layout3 = textView.getLayout();
                    int offsetForHorizontal3 = layout3.getOffsetForHorizontal(layout3.getLineForVertical(scrollY3), scrollX3);
                    URLSpan[] spans3 = (URLSpan[]) spannable.getSpans(offsetForHorizontal3, offsetForHorizontal3, URLSpan.class);
                    if (spans3.length != 0) {
                        onLinkClicked(((URLSpan) spans3[0]).getURL());
                    }
                    return true;
                default:
                    int x4 = (int) motionEvent.getX();
                    int y4 = (int) motionEvent.getY();
                    int totalPaddingLeft4 = x4 - textView.getTotalPaddingLeft();
                    int totalPaddingTop4 = y4 - textView.getTotalPaddingTop();
                    int scrollX4 = totalPaddingLeft4 + textView.getScrollX();
                    int scrollY4 = totalPaddingTop4 + textView.getScrollY();
                    Layout layout4 = textView.getLayout();
                    int offsetForHorizontal4 = layout4.getOffsetForHorizontal(layout4.getLineForVertical(scrollY4), scrollX4);
                    URLSpan[] spans4 = (URLSpan[]) spannable.getSpans(offsetForHorizontal4, offsetForHorizontal4, URLSpan.class);
                    if (spans4.length != 0) {
                        onLinkClicked(((URLSpan) spans4[0]).getURL());
                    }
                    return true;
            }
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
