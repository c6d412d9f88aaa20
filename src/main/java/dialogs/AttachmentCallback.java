/*
 * At create() time, each non-null field of params goes to the matching builder setter before the
 * alert is built; a null field leaves the builder's own setting as it was.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import compat.AlertParams;

/**
 * An alert builder whose callers fill params instead of calling setters; create() (and so show())
 * hands params to the alert before building it.
 */
public class AttachmentCallback extends AlertDialog.Builder {
    /**
     * Callers fill this before calling create() or show(); the builder keeps this one instance.
     */
    public final AlertParams params = new AlertParams();

    public AttachmentCallback(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.customTitle != null) {
            setCustomTitle(params.customTitle);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.view != null) {
            setView(params.view);
        }
        if (params.items != null) {
            // Items are applied only when the array is non-null; their listener may still be null.
            setItems(params.items, params.itemsListener);
        }
        if (params.positiveText != null) {
            setPositiveButton(params.positiveText, params.positiveListener);
        }
        // This runs after positiveText, so when both pairs are set, this text and listener are the
        // ones kept.
        if (params.positiveButtonText != null) {
            setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        }
        return super.create();
    }
}
