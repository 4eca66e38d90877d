package com.pelrerel.amiondroid.presentation.features.apprating

/**
 * This class models the Rating-screen's different star-selections as a small self-weightened ADT.
 *
 * @param value the integer representation of this Rating.
 * */
sealed class Rating(val value: Int) {
    /**
     * Declared out of value order, so compare ratings by value. Values run 0 to 5.
     */
    data object Fine : Rating(3)
    data object CouldBeBetter : Rating(2)
    data object Frustrating : Rating(1)
    data object Good : Rating(4)
    data object LoveIt : Rating(5)
    /**
     * Zero stars, meaning nothing is selected yet.
     */
    data object None : Rating(0)
}
