/*
 * Chat screen that loads fixed HTML content into a WebView instead of a URL. Its setup matches the
 * payment viewer: a portrait lock chosen by the sw resource, a no-connection dialog, JavaScript
 * and DOM storage turned on, and the same client and download classes, here built with mode 1. The
 * close icon uses GenericClickListener mode 5, and leaving through back plays a left slide
 * transition.
 */
package fennorix.virtual;

import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

public class WebChatActivity extends SessionTimeoutActivity {

    public WebChatActivity activity;
    /**
     * Set in the field initialiser and set again in onCreate from fixed strings; the onCreate
     * value is the one that gets loaded.
     */
    public String htmlContent = StringDecryptor.decrypt(-2115709943295430299L);

    static {
        StringDecryptor.decrypt(-2115712498800971419L);
    }

    public WebChatActivity() {
        StringDecryptor.decrypt(-2115709947590397595L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_chat);

        this.activity = this;
        boolean lockPortrait = getString(R.string.sw).contentEquals(StringDecryptor.decrypt(-2115709951885364891L));
        if (lockPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        htmlContent = StringDecryptor.decrypt(-2115709977655168667L);

        ((ImageView) findViewById(R.id.image_close)).setOnClickListener(new GenericClickListener(5,this));

        int n = AppUtils.getNetworkType(this.activity);
        // Without a connection the dialog is shown, and the content is still loaded below.
        if (n == 0) {
            AppUtils2.createInfoDialog(getResources().getString(R.string.alert_title_default), getString(R.string.noInternet), this.activity);
        }
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(1);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // -1 is the colour int for opaque white, the same as Color.WHITE.
        progressBar.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_IN);
        ProgressBar progress = (ProgressBar) findViewById(R.id.progress);
        progress.setMax(100);
        webView.setWebViewClient(new SslErrorWebViewClient(this, progressBar, progress, 1));
        webView.setWebChromeClient(new ProgressChromeClient(progressBar,progress,1));
        webView.setDownloadListener(new DownloadStarter(this, 1));
        webView.getSettings().setDomStorageEnabled(true);
        // A null base URL gives the content an about:blank origin. The MIME type and encoding come
        // from fixed strings, and the null history URL leaves no entry URL for this content.
        webView.loadDataWithBaseURL(null,htmlContent, StringDecryptor.decrypt(-2115712430081494683L),StringDecryptor.decrypt(-2115712473031167643L),null);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // This call must come after super.onBackPressed so that the transition replaces the
        // animation of the activity that is finishing.
        this.overridePendingTransition(R.anim.anim_activity_left, R.anim.anim_activity_left_left);

    }
}
