package com.pelrerel.amiondroid.domain.di

import o.k20
import o.v43

/**
 * Domain layer component; its module is built from DomainComponentModule and it declares no other
 * components as dependencies.
 */
object DomainComponent : Component {
    override val module: v43 = k20.f(DomainComponentModule)
    override val dependencies: List<Component> = emptyList()
}
