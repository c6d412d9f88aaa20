/*
 * Holds a Throwable weakly and compares by identity, so it can serve as a map key without keeping
 * the throwable alive. The identity hash is taken at construction, so hashCode stays the same
 * after the referent is cleared.
 */
package app.throwable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class IdentityWeakReference extends WeakReference {

    public final int identityHash;

    public IdentityWeakReference(Throwable referent, ReferenceQueue queue) {
        super(referent, queue);
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        identityHash = System.identityHashCode(referent);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj.getClass() == IdentityWeakReference.class) {
            if (this == obj) {
                return true;
            }
            IdentityWeakReference other = (IdentityWeakReference) obj;
            // Two distinct wrappers are equal when the hashes match and get() returns the same
            // object. This lets a fresh lookup wrapper find a stored key.
            if (identityHash == other.identityHash && get() == other.get()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return identityHash;
    }
}
