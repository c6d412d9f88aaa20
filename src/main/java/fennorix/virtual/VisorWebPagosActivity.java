/*
 * Payment web viewer. It reads a URL and a title from the launching intent, shows the title in
 * upper case, sets up a WebView with JavaScript, DOM storage and wide-viewport overview loading,
 * and then loads the URL. Page events go to SslErrorWebViewClient and progress to
 * ProgressChromeClient, and both share the spinner and the 0 to 100 progress bar. Downloads go to
 * DownloadStarter, and all three are built with mode 0. The back, forward, refresh and home
 * buttons use WebNavClickListener modes 0 to 3, share uses ClickHandler mode 24, and the close
 * icon uses GenericClickListener mode 4.
 */
package fennorix.virtual;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

public class VisorWebPagosActivity extends SessionTimeoutActivity {

    public VisorWebPagosActivity activity;
    /**
     * Defaults from fixed strings, which onCreate replaces with the intent extras.
     */
    public String url = StringDecryptor.decrypt(-2115709226035891867L);
    public String title = StringDecryptor.decrypt(-2115709230330859163L);

    static {
        StringDecryptor.decrypt(-2115709307640270491L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visor_web_pagos);
        this.activity = this;

        boolean lockPortrait = getString(R.string.sw).contentEquals(StringDecryptor.decrypt(-2115709234625826459L));

        if (lockPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        this.url = getIntent().getStringExtra(StringDecryptor.decrypt(-2115709260395630235L));
        // If the title extra is absent, getStringExtra returns null and the toUpperCase call below
        // throws, so any launcher must pass a title.
        this.title = getIntent().getStringExtra(StringDecryptor.decrypt(-2115709277575499419L));
        ((TextView) findViewById(R.id.text_title)).setText(title.toUpperCase());

        ((ImageView) findViewById(R.id.image_close)).setOnClickListener(new GenericClickListener(4,this));

        int connectionStatus = AppUtils.getNetworkType(this.activity);
        // With no connection an info dialog is shown, but setup and loading still go ahead.
        if (connectionStatus== 0) {
            AppUtils2.createInfoDialog(getResources().getString(R.string.alert_title_default), getString(R.string.noInternet), this.activity);
        }
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Overview mode with a wide viewport, plus a 1 percent initial scale, starts the page
        // zoomed out to its full width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(1);

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The spinner is shown before loading and tinted white with SRC_IN, so only its shape
        // keeps the new colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        ProgressBar progress = (ProgressBar) findViewById(R.id.progress);
        progress.setMax(100);
        // The spinner and the progress bar are passed to both clients, so both report on the same
        // load.
        webView.setWebViewClient(new SslErrorWebViewClient(this, progressBar, progress, 0));
        webView.setWebChromeClient(new ProgressChromeClient(progressBar, progress, 0));
        webView.setDownloadListener(new DownloadStarter(this, 0));
        webView.getSettings().setDomStorageEnabled(true);

        ((LinearLayout) findViewById(R.id.opBackButton)).setOnClickListener(new WebNavClickListener(this, webView, progressBar, 0));
        ((LinearLayout) findViewById(R.id.opForwardButton)).setOnClickListener(new WebNavClickListener(this, webView, progressBar, 1));
        ((LinearLayout) findViewById(R.id.opRefreshButton)).setOnClickListener(new WebNavClickListener(this, webView, progressBar, 2));
        ((LinearLayout) findViewById(R.id.opGoHomeButton)).setOnClickListener(new WebNavClickListener(this, webView, progressBar, 3));
        ((LinearLayout) findViewById(R.id.opShareButton)).setOnClickListener(new ClickHandler(this, 24, webView));

        // Loading starts only after every client and listener is attached, so events from the
        // first page are handled.
        webView.loadUrl(url);

    }

}
