package com.pelrerel.amiondroid.presentation.utils

/**
 * Annotation used to mark a class "open" for testing.
 */
@Target(AnnotationTarget.CLASS)
@OpenClass
annotation class OpenForTesting
