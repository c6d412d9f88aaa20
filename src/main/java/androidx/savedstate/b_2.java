/*
 * Holds restored saved state and a list of keyed B_2 entries: a() hands out each restored bundle
 * once, but only after c_2.a has set c, and b() adds the D_2 class name to a B_2 that it creates
 * on first use.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.B_2;
import androidx.lifecycle.D_2;

import java.util.HashSet;

import app.collections.LinkedEntryList;

public final class b_2 {
    public LinkedEntryList a;
    public Bundle b;
    public boolean c;
    public B_2 d;
    public boolean e;

    /**
     * Reading a key removes it, so a repeat call returns null; once the last key is taken b
     * becomes null and nothing restored is saved again.
     */
    public final Bundle a(String key) {
        if (!c) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        Bundle result = b;
        if (result != null) {
            Bundle bundle = result.getBundle(key);
            b.remove(key);
            if (b.isEmpty()) {
                b = null;
            }
            return bundle;
        }
        return null;
    }

    public final void b() {
        if (!e) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        if (d == null) {
            d = new B_2(this);
        }
        try {
            // Throws NoSuchMethodException when D_2 has no no-argument constructor.
            D_2.class.getDeclaredConstructor(new Class[0]);
            B_2 provider = d;
            String className = D_2.class.getName();
            ((HashSet) provider.b).add(className);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class" + D_2.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
        }
    }
}
