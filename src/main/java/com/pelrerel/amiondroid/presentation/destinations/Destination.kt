package com.pelrerel.amiondroid.presentation.destinations

/**
 * Shorthand for a [TypedDestination] of any navigation arguments type.
 */
public typealias Destination = TypedDestination<*>
