/*
 * Holds one page of staff results with the page position, and supplies the name helpers that
 * StaffDataModel uses for its defaults.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

import java.util.Locale

data class StaffsDataModel(
    val currentPage: Int,
    val totalPages: Int,
    val staff: List<StaffDataModel>,
    val isCleared: Boolean = false,
)

/**
 * Returns the text before the first space, for example "Ana Lopez" gives "Ana". A null or blank
 * name gives an empty string, and a leading space also gives an empty string.
 */
fun String?.getFirstName(): String {
    return if (this != null && this.isNotBlank()) {
        val nameTokens = split(" ")
        nameTokens.lastIndex.takeIf { it >= 0 }?.let { nameTokens[0] } ?: this
    } else {
        ""
    }
}

/**
 * Uppercases the first character of each space-separated word and keeps at most two, so "mary ann
 * lee" gives "MA". Empty words from repeated spaces are skipped.
 */
fun String?.getNameInitials() : String {
    return if (this != null && this.isNotBlank()) {
        return split(" ")
            .mapNotNull { word ->
                word.getOrNull(0)?.toString()?.uppercase(Locale.ROOT)
            }
            .let { if (it.size > 2) it.take(2) else it  }
            .joinToString("")
    } else {
        ""
    }
}
