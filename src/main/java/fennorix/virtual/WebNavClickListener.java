/*
 * Handles the payment web viewer's navigation buttons, chosen by variant. 0 goes back, 1 goes
 * forward, 2 reloads, and any other value returns to the activity's url. Every action first checks
 * the network type and, if it is 0, shows an info dialog instead of navigating. After a navigation
 * starts, the progress bar is made visible; hiding it is not done here. Exceptions in any action
 * are printed and the click is ignored.
 */
package fennorix.virtual;

import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ProgressBar;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

public final class WebNavClickListener implements View.OnClickListener {
    public final int variant;
    public final VisorWebPagosActivity activity;
    public final WebView webView;
    public final ProgressBar progressBar;

    public WebNavClickListener(VisorWebPagosActivity visorWebPagosActivity, WebView webView, ProgressBar progressBar, int i) {
        this.variant = i;
        this.activity = visorWebPagosActivity;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                WebView webView = this.webView;
                VisorWebPagosActivity visorWebPagosActivity = this.activity;
                try {
                    // Network type 0 counts as no connection, so the dialog shows the
                    // no-connection and check-network strings.
                    if (AppUtils.getNetworkType(visorWebPagosActivity.activity) == 0) {
                        AppUtils2.createInfoDialog(visorWebPagosActivity.getResources().getString(R.string.emt_not_conection_problems), visorWebPagosActivity.getString(R.string.check_network), visorWebPagosActivity.activity);
                        return;
                    } else if (webView.canGoBack()) {
                        // A copy of the history is read so that the previous entry's URL can be
                        // checked without changing navigation.
                        WebBackForwardList copyBackForwardList = webView.copyBackForwardList();
                        // Going back is refused when the previous page is one URL from
                        // StringDecryptor. For example, with history [A, B] where A matches, the
                        // view stays on B.
                        if (copyBackForwardList.getItemAtIndex(copyBackForwardList.getCurrentIndex() - 1).getUrl().contentEquals(StringDecryptor.decrypt(-2115708899618377371L))) {
                            return;
                        }
                        webView.goBack();
                        // 0 is View.VISIBLE, so the bar appears while the previous page loads.
                        this.progressBar.setVisibility(0);
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                WebView webView2 = this.webView;
                VisorWebPagosActivity visorWebPagosActivity2 = this.activity;
                try {
                    if (AppUtils.getNetworkType(visorWebPagosActivity2.activity) == 0) {
                        AppUtils2.createInfoDialog(visorWebPagosActivity2.getResources().getString(R.string.emt_not_conection_problems), visorWebPagosActivity2.getString(R.string.check_network), visorWebPagosActivity2.activity);
                        return;
                    } else if (webView2.canGoForward()) {
                        // Without forward history the click does nothing, and the progress bar
                        // stays as it is.
                        webView2.goForward();
                        this.progressBar.setVisibility(0);
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                VisorWebPagosActivity visorWebPagosActivity3 = this.activity;
                try {
                    if (AppUtils.getNetworkType(visorWebPagosActivity3.activity) == 0) {
                        AppUtils2.createInfoDialog(visorWebPagosActivity3.getResources().getString(R.string.emt_not_conection_problems), visorWebPagosActivity3.getString(R.string.check_network), visorWebPagosActivity3.activity);
                        return;
                    } else {
                        // Reloading needs no history check, so only the network test can stop it.
                        this.webView.reload();
                        this.progressBar.setVisibility(0);
                        return;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                WebView webView3 = this.webView;
                VisorWebPagosActivity visorWebPagosActivity4 = this.activity;
                try {
                    if (AppUtils.getNetworkType(visorWebPagosActivity4.activity) == 0) {
                        AppUtils2.createInfoDialog(visorWebPagosActivity4.getResources().getString(R.string.emt_not_conection_problems), visorWebPagosActivity4.getString(R.string.check_network), visorWebPagosActivity4.activity);
                        return;
                    } else if (!webView3.getUrl().contentEquals(visorWebPagosActivity4.url)) {
                        webView3.clearHistory();
                        webView3.loadUrl(visorWebPagosActivity4.url);
                        this.progressBar.setVisibility(0);
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }
}
