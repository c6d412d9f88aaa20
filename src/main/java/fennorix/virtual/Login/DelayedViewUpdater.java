/*
 * Runnable posted with a 500 ms delay by TextRecognitionSuccessListener, where kind selects the
 * action: kind 0 moves the fragment's flipper to its second child, and any other kind reopens
 * camera scanning.
 */
package fennorix.virtual.Login;

import app.fonts.util.CompatUtils;
import fennorix.virtual.FlipDirection;

public final class DelayedViewUpdater implements Runnable {
    public final int kind;
    public final TextRecognitionSuccessListener owner;

    public DelayedViewUpdater(TextRecognitionSuccessListener textRecognitionSuccessListener, int i) {
        this.kind = i;
        this.owner = textRecognitionSuccessListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Animates the flipper through CompatUtils, then removes its in and out animations and
            // forces child 1 so the flipper ends on that child.
            case 0: {
                TextRecognitionSuccessListener textRecognitionSuccessListener = this.owner;
                CompatUtils.flipWithAnimation(textRecognitionSuccessListener.fragment.flipper, FlipDirection.LEFT_RIGHT);
                textRecognitionSuccessListener.fragment.flipper.setInAnimation(null);
                textRecognitionSuccessListener.fragment.flipper.setOutAnimation(null);
                textRecognitionSuccessListener.fragment.flipper.setDisplayedChild(1);
                return;
            }
            // Clearing the flag lets CameraFrameAnalyzer process frames again; the success
            // listener posts this after every recognition.
            default:
                this.owner.fragment.scanning = false;
                return;
        }
    }
}
