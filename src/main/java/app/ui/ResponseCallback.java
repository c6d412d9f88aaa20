/*
 * Wraps an object in a binder like its parent, and adds asInterface to turn a received binder back
 * into a wrapper.
 */
package app.ui;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Another name of {@link ObjectWrapper}. */
public class ResponseCallback extends ObjectWrapper {
    public ResponseCallback(Object wrapped) {
        super(wrapped);
    }

    public static IObjectWrapper asInterface(IBinder binder) {
        return ObjectWrapper.fromBinder(binder);
    }
}
