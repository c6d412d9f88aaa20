package androidx.savedstate;

import androidx.lifecycle.o_2;

/**
 * An owner that also exposes its saved-state registry through c().
 */
public interface d_2 extends o_2 {
    b_2 c();
}
