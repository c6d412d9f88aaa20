package fennorix.virtual;

import android.app.Dialog;
import android.view.View;
import android.webkit.SslErrorHandler;

/**
 * Buttons of the certificate warning shown by SslErrorWebViewClient: mode 0 goes on loading the
 * page, mode 1 cancels it. Both close the dialog.
 */
public final class SslErrorDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SslErrorHandler handler;
    public final int mode;

    public SslErrorDialogListener(Dialog dialog, SslErrorHandler handler, int mode) {
        this.dialog = dialog;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            handler.proceed();
        } else {
            handler.cancel();
        }
        dialog.dismiss();
    }
}
