package app.ui;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Wraps a local object (a context, an inflater, a view) in a binder, so that it can be handed
 * through a remote interface of the maps service and be taken out again on this side.
 */
public class ObjectWrapper extends IObjectWrapper.Stub {
    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** The wrapper behind a binder received from the other side. */
    public static IObjectWrapper fromBinder(IBinder binder) {
        return IObjectWrapper.Stub.asInterface(binder);
    }

    /** The object a wrapper holds: a local wrapper gives its object, a null wrapper null. */
    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper) wrapper).wrapped;
        }
        return com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapper);
    }
}
