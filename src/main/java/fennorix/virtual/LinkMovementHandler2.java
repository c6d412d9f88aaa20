/*
 * Link movement method for the legal conditions screen that turns a tap on any link in the text
 * into opening CondicionesVideoConsultaActivity, instead of following the link's URL. Only the
 * finger-up event is handled here, and every other event goes to LinkMovementMethod.
 */
package fennorix.virtual;

import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;

public final class LinkMovementHandler2 extends LinkMovementMethod
{
    public final CondicionesLegalesActivity activity;

    public LinkMovementHandler2(CondicionesLegalesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent)
    {
        if (motionEvent.getAction() != android.view.MotionEvent.ACTION_UP) {
            return super.onTouchEvent(textView, spannable, motionEvent);
        }
        // Maps the touch point into layout space by removing the padding, adding the scroll, and
        // then taking the line for y and the character offset for x on that line. Example: a tap
        // at x=120 with 20 px of left padding and 10 px of horizontal scroll gives x=110.
        int i = (int)motionEvent.getX();
        int j = (int)motionEvent.getY();
        int k = i -textView.getTotalPaddingLeft();
        int l = j -textView.getTotalPaddingTop();
        int m = k+textView.getScrollX();
        int n = l+textView.getScrollY();
        Layout layout = textView.getLayout();
        int i1 = layout.getOffsetForHorizontal(layout.getLineForVertical(n), m);
        URLSpan[] arrURLSpan = spannable.getSpans(i1, i1, URLSpan.class);
        // Any tapped link opens the video consultation conditions
        if (arrURLSpan.length != 0) {
            arrURLSpan[0].getURL();
            int noFlag = CondicionesLegalesActivity.NO_FLAG;
            StringDecryptor.decrypt(-2116289076685622939L);
            int defaultCode = AppUtils.DEFAULT_CODE;
            CondicionesLegalesActivity legal = this.activity;
            CondicionesLegalesActivity activity1 = legal.activity;
            legal.startActivity(new Intent(activity1, CondicionesVideoConsultaActivity.class));
        }
        // Every up event is consumed, whether or not it hit a link, so none reaches the base
        // class.
        return true;
    }
}
