package app.faq;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

/**
 * Opens a link tapped in the answer text of a HelpDetailFragment, through the fragment, with a
 * VIEW intent. text is the answer the link belongs to. Returns false when nothing can open the
 * link, so the default handling runs.
 */
public class LinkClickHandler {
    final HelpDetailFragment fragment;
    final String text;

    public LinkClickHandler(HelpDetailFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public boolean onClick(TextView view, String url) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
