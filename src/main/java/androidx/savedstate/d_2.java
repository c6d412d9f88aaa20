/*
 * Lifecycle owner that exposes its b_2 registry through c().
 */
package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface d_2 extends LifecycleOwner {
    b_2 c();
}
