/*
 * Declares the domain Component: Koin module from k20.f(DomainComponentModule), no dependency
 * components.
 */
package com.pelrerel.amiondroid.domain.di

import o.k20
import org.koin.core.module.Module

object DomainComponent : Component {
    override val module: Module = k20.f(DomainComponentModule)
    override val dependencies: List<Component> = emptyList()
}
