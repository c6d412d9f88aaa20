package app.faq.ui;

public class HelpViewHolder {
    public Object textView;
}
