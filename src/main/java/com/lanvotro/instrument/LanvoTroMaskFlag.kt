package com.lanvotro.instrument

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Sets the `LanvoTroMask` semantics flag on the receiver.
 */
fun SemanticsPropertyReceiver.applyMaskFlag() {
    // Stores true under the Boolean key named LanvoTroMask; never clears it.
    this[SemanticsPropertyKey<Boolean>("LanvoTroMask")] = true
}
