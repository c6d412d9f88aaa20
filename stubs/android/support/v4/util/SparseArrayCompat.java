package android.support.v4.util;

/**
 * Bridge for the pre-AndroidX support SparseArrayCompat that the material-calendarview 1.4.3 AAR
 * caches its days in (the support library is not in the build): the AndroidX one under the old name.
 */
public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
