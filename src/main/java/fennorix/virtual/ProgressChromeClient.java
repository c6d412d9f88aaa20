/*
 * Reports WebView page-load progress by toggling one bar's visibility and setting a second bar's
 * progress value. Every mode runs identical steps.
 */
package fennorix.virtual;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressChromeClient extends WebChromeClient {
    public final ProgressBar progressBar;
    public final ProgressBar loadingBar;
    public final int mode;

    public ProgressChromeClient(ProgressBar progressBar, ProgressBar loadingBar, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int progress) {
        switch (this.mode) {
            case 0:
                // At 100 the indicator hides and the bar is reset to 0, so the next load starts
                // empty; for example, at 40 the indicator is shown and the bar is set to 40.
                if (progress == 100) {
                    this.progressBar.setVisibility(View.GONE);
                    this.loadingBar.setProgress(0);
                    return;
                } else if (!this.progressBar.isShown()) {
                    this.progressBar.setVisibility(View.VISIBLE);
                }
                this.loadingBar.setProgress(progress);
                return;
            default:
                if (progress == 100) {
                    this.progressBar.setVisibility(View.GONE);
                    this.loadingBar.setProgress(0);
                    return;
                } else if (!this.progressBar.isShown()) {
                    this.progressBar.setVisibility(View.VISIBLE);
                }
                this.loadingBar.setProgress(progress);
                return;
        }
    }
}
