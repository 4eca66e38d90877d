/*
 * Holds the type code that marks a group as the default one.
 */
@file:JvmName("GroupsFtuePresenterKt")

package com.pelrerel.amiondroid.presentation.features.ftue.groups

internal const val DEFAULT_GROUP_TYPE = "o"
