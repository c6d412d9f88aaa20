package com.lanvotro.instrument

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Sets the `LanvoTroWhitelist` semantics flag on the receiver.
 */
fun SemanticsPropertyReceiver.applyWhitelistFlag() {
    // Stores true under the Boolean key named LanvoTroWhitelist; never clears it.
    this[SemanticsPropertyKey<Boolean>("LanvoTroWhitelist")] = true
}
