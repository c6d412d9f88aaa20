package compat;

import android.content.DialogInterface;
import android.view.View;

/**
 * What a dialog builder's caller sets before show(): the texts, views and listeners that
 * dialogs.AttachmentCallback hands to the alert it builds. The positive button goes under two
 * pairs of names, as the callers set it.
 */
public class AlertParams {
    public CharSequence title;
    public View customTitle;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
}
