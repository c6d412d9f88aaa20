/*
 * Parcelable creator that rebuilds AnchorSheetBehavior.SavedState from a Parcel, forwarding the
 * given class loader, and allocates typed arrays of it.
 */
package fennorix.virtual;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<AnchorSheetBehavior.SavedState> {
     public SavedStateCreator() {
     }

     @Override // android.os.Parcelable.ClassLoaderCreator
     public final AnchorSheetBehavior.SavedState createFromParcel(Parcel in, ClassLoader loader) {
         return new AnchorSheetBehavior.SavedState(in, loader);
     }

     @Override // android.os.Parcelable.ClassLoaderCreator
     public final AnchorSheetBehavior.SavedState[] newArray(int size) {
         return new AnchorSheetBehavior.SavedState[size];
     }

     @Override // android.os.Parcelable.Creator
     public final AnchorSheetBehavior.SavedState createFromParcel(Parcel in) {
         // The plain Creator variant passes a null class loader to the SavedState constructor.
         return new AnchorSheetBehavior.SavedState(in, null);
     }
}
