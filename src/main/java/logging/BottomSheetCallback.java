package logging;

import android.util.Log;

/**
 * Log output of the image loader and its cache setup: a message (a format with its arguments)
 * at an android.util.Log priority, with the stack trace of an optional cause.
 */
public class BottomSheetCallback {
    private static final String TAG = "ImageLoader";

    public static void log(Throwable cause, int priority, String message, Object... args) {
        String text = args.length > 0 ? String.format(message, args) : message;
        if (cause != null) {
            text = text + "\n" + Log.getStackTraceString(cause);
        }
        Log.println(priority, TAG, text);
    }
}
