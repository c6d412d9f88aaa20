/*
 * Wraps a single untyped target whose meaning depends on the method called. The target can be
 * scene-transition options, an offer row holder for Picasso callbacks, a listener set, a binder
 * proxy for settings transactions, or an image frame to fill. Each method casts target to the type
 * it needs, so it must be called only on a wrapper whose constructor supplied that type. Each
 * binder method obtains a parcel, writes one int, sends it with a fixed transaction code, and
 * rethrows RemoteException wrapped.
 */
package app.transition;

import command.ViewCommand;

import android.app.ActivityOptions;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.internal.Preconditions;

import java.nio.ByteBuffer;
import java.util.LinkedHashSet;

import remote.SettingsProxy;

import okhttp3.Route;

import base.AppContext;

import shared.SharedElement;

import image.ImageFrame;

import service.ServiceListener;

import text.DialogHelper;

import errors.WrappedException;

import binder.BinderProxy;
import binder.ParcelCodec;

import defaults.DefaultTarget;

public final class CompatWrapper implements ViewCommand, com.squareup.picasso.Callback {
    /**
     * Its type varies with use; each method casts it to the type that method needs.
     */
    public Object target;

    /**
     * Turns each shared element into a view-and-name Pair, keeping the same order, and wraps the
     * resulting ActivityOptions.
     */
    public static CompatWrapper makeSceneTransition(final AppContext context, final SharedElement... sharedElements) {
        final Pair[] pairs = new Pair[sharedElements.length];
        for (int i = 0; i < sharedElements.length; ++i) {
            final SharedElement sharedElement = sharedElements[i];
            pairs[i] = Pair.create(sharedElement.view, sharedElement.name);
        }
        return new CompatWrapper(ActivityOptions.makeSceneTransitionAnimation(context, pairs));
    }

    public CompatWrapper(final Object target) {
        this.target = target;
    }

    /** Picasso loaded the offer logo into the row (target is its OfferListViewHolder). */
    @Override
    public void onSuccess() {
        ((app.offers.ui.OfferListViewHolder) target).logoView.setVisibility(android.view.View.VISIBLE);
    }

    /** The logo could not be loaded: the row shows no empty image. */
    @Override
    public void onError(Exception e) {
        ((app.offers.ui.OfferListViewHolder) target).logoView.setVisibility(android.view.View.GONE);
    }

    /**
     * Synchronized on this wrapper; the target is expected to be the LinkedHashSet created for
     * kind 9.
     */
    public synchronized void removeListener(final Route listener) {
        ((LinkedHashSet) target).remove(listener);
    }

    public void transactStart() {
        try {
            BinderProxy other = (SettingsProxy) target;

            Parcel parcel = other.obtainParcel();
            // reading the field makes sure the codec class is initialised
            int marker = ParcelCodec.initMarker;
            // Writes 1 and sends code 2. transactStop writes 0 with code 18, setFlag writes the
            // flag as 1 or 0 with code 3, and transactReset writes 0 with code 1.
            parcel.writeInt(1);
            other.transact(parcel, 2);
        } catch (RemoteException exception) {
            // RemoteException is checked, so it is rethrown as WrappedException for callers that
            // do not declare it.
            throw new WrappedException(exception);
        }
    }

    public void setImageData(ByteBuffer byteBuffer, int width, int height, int format) {
        if (byteBuffer == null) {
            throw new IllegalArgumentException("Null image data supplied.");
        } else if (byteBuffer.capacity() < width * height) {
            throw new IllegalArgumentException("Invalid image data size.");
        } else {
            switch (format) {
                default:
                    // The default label is written first but is reached only for values other than
                    // the three cases below, and it throws before target is touched.
                    throw new IllegalArgumentException(DialogHelper.appendNumber(37, format, "Unsupported image format: "));

                // Only these three format codes are accepted. The buffer reference is stored on
                // the frame, and the width, height and format go into its metadata.
                case 16:
                case 17:
                case 842094169:
                    ImageFrame frame = (ImageFrame) target;
                    frame.data = byteBuffer;
                    frame.metadata.width = width;
                    frame.metadata.height = height;
                    frame.metadata.format = format;
                    break;
            }
        }
    }

    public void transactStop() {
        try {
            BinderProxy other = (SettingsProxy) target;

            Parcel parcel = other.obtainParcel();
            int marker = ParcelCodec.initMarker;
            parcel.writeInt(0);
            other.transact(parcel, 18);
        } catch (RemoteException exception) {
            throw new WrappedException(exception);
        }
    }

    public void setFlag(boolean flag) {
        try {
            BinderProxy other = (SettingsProxy) target;

            Parcel parcel = other.obtainParcel();
            int marker = ParcelCodec.initMarker;
            parcel.writeInt(flag ? 1 : 0);
            other.transact(parcel, 3);
        } catch (RemoteException exception) {
            throw new WrappedException(exception);
        }
    }

    public void transactReset() {
        try {
            BinderProxy other = (SettingsProxy) target;

            Parcel parcel = other.obtainParcel();
            int marker = ParcelCodec.initMarker;
            parcel.writeInt(0);
            other.transact(parcel, 1);
        } catch (RemoteException exception) {
            throw new WrappedException(exception);
        }
    }

    /**
     * Returns true every time, without reading or changing the view.
     */
    @Override
    public boolean applyToView(final View view) {
        return true;
    }

    /**
     * checkNotNull throws on a null listener, so this constructor never leaves target null.
     */
    public CompatWrapper(final ServiceListener listener) {
        Preconditions.checkNotNull(listener);
        target = listener;
    }

    /**
     * Leaves target null until a caller assigns it directly.
     */
    public CompatWrapper() {
    }

    /**
     * Kind 9 gives an empty LinkedHashSet for removeListener to use; any other value, for example
     * 0, gets the shared DefaultTarget instance.
     */
    public CompatWrapper(final int kind) {
        switch (kind) {
            case 9: target = new LinkedHashSet(); break;
            default: target = DefaultTarget.INSTANCE; break;
        }
    }
}
