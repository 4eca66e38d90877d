/*
 * A meta-annotation, kept at runtime, that may only be placed on other annotation classes.
 */
package com.pelrerel.amiondroid.presentation.utils

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OpenClass
