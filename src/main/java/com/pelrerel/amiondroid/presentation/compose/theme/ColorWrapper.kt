package com.pelrerel.amiondroid.presentation.compose.theme

import androidx.compose.ui.graphics.Color

import o.cd0

/**
 * Pairs the material palette with four extra app colors; the named getters below read from
 * material on every access.
 */
class ColorWrapper(
    val material: cd0,
    val surfaceVariant: Color,
    val border: Color,
    val shimmer: Color,
    val divider: Color
) {
    val background get() = material.a()
    val error get() = material.b()
    val onBackground get() = material.c()
    val onError get() = material.d()
    val onPrimary get() = material.e()
    val onSecondary get() = material.f()
    val onSurface get() = material.g()
    val primary get() = material.h()
    val primaryVariant get() = material.i()
    val secondary get() = material.j()
    val secondaryVariant get() = material.k()
    val surface get() = material.l()
    val isLight get() = material.m()
}
