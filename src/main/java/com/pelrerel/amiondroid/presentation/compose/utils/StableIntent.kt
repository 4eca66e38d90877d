package com.pelrerel.amiondroid.presentation.compose.utils

import android.content.Intent
import androidx.compose.runtime.Immutable

@Immutable
data class StableIntent(
    val intent: Intent
) {
    /**
     * Only intent.data decides equality, so intents differing only in action or extras compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return intent.data == (other as? StableIntent)?.intent?.data
    }

    override fun hashCode(): Int {
        return intent.data.hashCode()
    }
}
