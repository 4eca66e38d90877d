/*
 * Chooses which axis ShimmerFrameLayout.repeat tiles its rendered layout along.
 */
package com.pelrerel.amiondroid.presentation.utils

enum class ShimmerDirection {
    HORIZONTAL,
    VERTICAL,
}
