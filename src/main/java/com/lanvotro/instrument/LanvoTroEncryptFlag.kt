package com.lanvotro.instrument

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Sets the `LanvoTroEncrypt` semantics flag on the receiver.
 */
fun SemanticsPropertyReceiver.applyEncryptFlag() {
    // Always stores true; this function offers no way to clear the flag.
    this[SemanticsPropertyKey<Boolean>("LanvoTroEncrypt")] = true
}
