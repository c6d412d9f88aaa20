/*
 * Connects a d_2 owner to its b_2 registry: the constructor makes an empty registry, a() restores
 * it once while the owner's lifecycle state is still INITIALIZED, and b() writes the unread
 * restored state plus each entry's bundle into an out bundle under one fixed key.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.B_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.r_2;

import java.util.Map;

import collections.EntryIterator;
import app.collections.LinkedEntryList;

public final class c_2 {
    public final d_2 a;
    public final b_2 b;

    public c_2(d_2 owner) {
        this.a = owner;
        b_2 registry = new b_2();
        registry.a = new LinkedEntryList();
        // Set here so b_2.b() is allowed from the start.
        registry.e = true;
        this.b = registry;
    }

    public final void a(Bundle savedState) {
        d_2 owner = this.a;
        r_2 lifecycle = owner.k();
        if (lifecycle.b != j_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(owner));
        b_2 registry = this.b;
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        // Set only after Recreator and SavedStateRegistry$1 are passed to the lifecycle; a second
        // a() call then throws.
        registry.c = true;
    }

    public final void b(Bundle outBundle) {
        b_2 registry = this.b;
        Bundle state = new Bundle();
        // Restored state that has not been consumed yet is saved again
        Bundle restored = registry.b;
        if (restored != null) {
            state.putAll(restored);
        }
        LinkedEntryList providers = registry.a;
        EntryIterator iterator = new EntryIterator(providers);
        providers.iterators.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Entries are written after the unread restored state, so an entry replaces a restored
            // bundle with the same key: restored {x, y} plus an entry at y keeps x and replaces y.
            state.putBundle((String) entry.getKey(), ((B_2) entry.getValue()).a());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state);
    }
}
