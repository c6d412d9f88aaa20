/*
 * Failure callback for the text recognition task started by CameraFrameAnalyzer, which only clears
 * the fragment's scanning flag so the next camera frame can start a new recognition, with no view
 * change.
 */
package fennorix.virtual.Login;

import com.google.android.gms.tasks.OnFailureListener;

import strings.StringDecryptor;

public final class TextRecognitionFailureListener implements OnFailureListener {
    final RegistroFragment3 fragment;

    public TextRecognitionFailureListener(RegistroFragment3 registroFragment3) {
        this.fragment = registroFragment3;
    }

    @Override
    public final void onFailure(Exception exc) {
        StringDecryptor.decrypt(-2116571582454484635L);
        exc.getMessage();
        int level = fennorix.virtual.Utils.AppUtils.logLevel;
        this.fragment.scanning = false;
    }
}
