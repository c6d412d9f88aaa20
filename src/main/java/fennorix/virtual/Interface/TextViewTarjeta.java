package fennorix.virtual.Interface;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text label drawn over a card image.
 */
public class TextViewTarjeta extends AppCompatTextView {

    public TextViewTarjeta(Context context) {
        super(context);
    }
}
