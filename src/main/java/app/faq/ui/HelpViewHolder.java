package app.faq.ui;

import android.widget.TextView;

/** The view holder of a FAQ row: its question text. */
public class HelpViewHolder {
    public TextView textView;
}
