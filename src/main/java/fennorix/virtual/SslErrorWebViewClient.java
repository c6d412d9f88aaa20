/*
 * Serves two screens, and mode decides which activity type the owner is cast to. For an SSL error
 * in mode 0, it shows a two-button dialog and gives the SslErrorHandler to SslErrorDialogListener
 * in modes 0 and 1; other modes keep the default handling. Link loading in both modes checks the
 * network type first and shows an info dialog when it is 0. Otherwise the URL is loaded in the
 * same WebView, unless it matches one of two decoded values, and the progress bars restart.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.DialogUtils;
import decoding.StringDecoder;
import helpers.DialogHelper;

public final class SslErrorWebViewClient extends WebViewClient {
   public final SessionTimeoutActivity owner;
   public final ProgressBar progressBar;
   public final ProgressBar secondaryProgressBar;
   // 0: payments viewer, otherwise web chat
   public final int mode;

   public SslErrorWebViewClient(SessionTimeoutActivity owner, ProgressBar progressBar, ProgressBar secondaryProgressBar, int mode) {
      super();
      this.mode = mode;
      this.owner = owner;
      this.progressBar = progressBar;
      this.secondaryProgressBar = secondaryProgressBar;
   }

   private final void handleFirstUrl(WebView view, String url) {
   }

   private final void handleSecondUrl(WebView view, String url) {
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      int currentMode = this.mode;
   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      switch(this.mode) {
      case 0: {
         // A mode of 0 requires the owner to be a VisorWebPagosActivity; any other owner throws
         // ClassCastException here.
         VisorWebPagosActivity activity = (VisorWebPagosActivity)this.owner;
         Dialog dialog = new Dialog(activity.activity);
         DialogHelper.configure(dialog, 1, 17170445, 2131492965, false);
         // Outside touches don't close the dialog, so the two buttons are the only way out, and
         // both get the same handler.
         dialog.setCanceledOnTouchOutside(false);
         ((TextView)dialog.findViewById(2131297920)).setText(activity.getString(2131820649));
         ((TextView)dialog.findViewById(2131297738)).setText(activity.getString(2131820913));
         ((TextView)dialog.findViewById(2131296818)).setOnClickListener(new SslErrorDialogListener(dialog, handler, 0));
         ((TextView)dialog.findViewById(2131296756)).setOnClickListener(new SslErrorDialogListener(dialog, handler, 1));
         dialog.show();
         return;
      }
      default:
         // WebViewClient's default cancels the load.
         super.onReceivedSslError(view, handler, error);
         return;
      }
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      switch(this.mode) {
      case 0: {
         VisorWebPagosActivity activity = (VisorWebPagosActivity)this.owner;
         // When getNetworkType returns 0, an info dialog is shown and false is returned, so the
         // WebView goes on to load the URL itself.
         int networkType = AppUtils.getNetworkType(activity.activity);
         boolean handled = false;
         if(networkType == 0) {
            VisorWebPagosActivity context = activity.activity;
            DialogUtils.createInfoDialog(activity.getResources().getString(2131820649), activity.getString(2131821414), context);
         } else {
            // With a network, true is always returned, so the WebView never loads the URL on its
            // own. A URL equal to either decoded value is not loaded at all. Any other URL is
            // loaded here, with the first bar shown and the second reset to 0.
            if(!url.equals(StringDecoder.decode(-2115708358452498075L))
                  && !url.contentEquals(StringDecoder.decode(-2115708487301516955L))) {
               view.loadUrl(url);
               this.progressBar.setVisibility(0);
               this.secondaryProgressBar.setProgress(0);
            }
            handled = true;
         }
         return handled;
      }
      default: {
         // Every non-zero mode requires a WebChatActivity owner, and this branch repeats the
         // checks of mode 0.
         WebChatActivity activity = (WebChatActivity)this.owner;
         int networkType = AppUtils.getNetworkType(activity.activity);
         boolean handled = false;
         if(networkType == 0) {
            WebChatActivity context = activity.activity;
            DialogUtils.createInfoDialog(activity.getResources().getString(2131820649), activity.getString(2131821414), context);
         } else {
            if(!url.equals(StringDecoder.decode(-2115709402129551003L))
                  && !url.contentEquals(StringDecoder.decode(-2115709530978569883L))) {
               view.loadUrl(url);
               this.progressBar.setVisibility(0);
               this.secondaryProgressBar.setProgress(0);
            }
            handled = true;
         }
         return handled;
      }
      }
   }
}
