/*
 * Handles WebView download requests by queuing the URL with the system DownloadManager into the
 * public Downloads directory, then showing a download_finished toast. The int passed at
 * construction picks the activity type that the stored SessionTimeoutActivity is cast to: 0 means
 * VisorWebPagosActivity, and any other value means WebChatActivity. Both branches otherwise follow
 * the same steps.
 */
package fennorix.virtual;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.Toast;

import decoder.StringDecryptor;

public final class DownloadStarter implements DownloadListener {


    /**
     * Branch selector read on every download. The activity passed with it must be of the type that
     * branch casts to, or the cast throws ClassCastException.
     */
    public final int actio;
    public final SessionTimeoutActivity webActivity;

    public DownloadStarter(SessionTimeoutActivity sessionTimeoutActivity, int action) {
        actio = action;
        webActivity = sessionTimeoutActivity;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        switch (actio) {
            case 0:


        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));

        request.allowScanningByMediaScanner();
        // Media scanning lets the saved file be indexed, and the notification stays visible while
        // the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty pieces, so the last element is the final non-empty segment. With no match, the
        // whole URL becomes the file name.
        String[] filename_array = url.split(StringDecryptor.decrypt(-2115708538841124507L));
        String filename = filename_array[filename_array.length - 1];

        final String directory = Environment.DIRECTORY_DOWNLOADS;
        request.setDestinationInExternalPublicDir(directory, filename);
        DownloadManager manager = (DownloadManager) ((VisorWebPagosActivity)webActivity).getSystemService(StringDecryptor.decrypt(-2115708547431059099L));

        // enqueue returns at once with the download's id, and the transfer then runs in the system
        // service, apart from this activity.
        manager.enqueue(request);


        Intent intent = new Intent(StringDecryptor.decrypt(-2115708586085764763L));

        intent.addCategory(StringDecryptor.decrypt(-2115708740704587419L));

        intent.setType(StringDecryptor.decrypt(-2115708882438508187L));

                Toast.makeText(((VisorWebPagosActivity)webActivity).getApplicationContext(), ((VisorWebPagosActivity)webActivity).getString(R.string.download_finished),
                        Toast.LENGTH_LONG).show();
                break;

            default:
                // Same steps as case 0, with the activity cast to WebChatActivity.
                DownloadManager.Request request2 = new DownloadManager.Request(
                        Uri.parse(url));

        request2.allowScanningByMediaScanner();
        request2.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        String[] filename_array2 = url.split(StringDecryptor.decrypt(-2115709582518177435L));
        String filename2 = filename_array2[filename_array2.length - 1];

        final String directory2 = Environment.DIRECTORY_DOWNLOADS;
        request2.setDestinationInExternalPublicDir(directory2, filename2);
        DownloadManager manager2 = (DownloadManager) ((WebChatActivity) webActivity).getSystemService(StringDecryptor.decrypt(-2115709591108112027L));

                manager2.enqueue(request2);


        Intent intent2 = new Intent(StringDecryptor.decrypt(-2115709629762817691L));

                intent2.addCategory(StringDecryptor.decrypt(-2115709784381640347L));

                intent2.setType(StringDecryptor.decrypt(-2115709926115561115L));

                Toast.makeText(((WebChatActivity) webActivity).getApplicationContext(), ((WebChatActivity) webActivity).getString(R.string.download_finished),
                Toast.LENGTH_LONG).show();
        break;

        }
    }
}
