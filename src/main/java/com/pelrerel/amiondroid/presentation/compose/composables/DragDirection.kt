/*
 * Names the three values a drag direction can take: Left, Initial and Right.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

enum class DragDirection { Left, Initial, Right }
