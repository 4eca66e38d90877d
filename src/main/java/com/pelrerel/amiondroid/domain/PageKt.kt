/*
 * Reports whether a page is the last one.
 */
package com.pelrerel.amiondroid.domain

/**
 * True once currentPage reaches or passes totalPages, e.g. page 3 of 3.
 */
val <E> Page<E>.isLastPage: Boolean
    get() = this.currentPage >= this.totalPages
