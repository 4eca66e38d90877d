package com.pelrerel.amiondroid.domain

/**
 * One page of a paged list, with the page's number and the total number of pages.
 */
data class Page<E>(
    val items: List<E>,
    val totalPages: Int,
    val currentPage: Int,
)
