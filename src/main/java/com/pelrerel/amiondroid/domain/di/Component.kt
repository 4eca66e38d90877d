/*
 * Groups a component's Koin module with its dependencies' modules so either set can be reloaded in
 * the global Koin context.
 */
package com.pelrerel.amiondroid.domain.di

import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module

interface Component : KoinComponent {
  val dependencies : List<Component>
    get() = listOf()

  val module : Module

  // This component's own module first, followed by the modules of all dependencies
  val modules : List<Module>
    get() {
      val list = mutableListOf<Module>()
      // Recurses depth-first through dependencies, and a dependency shared by two others is not
      // deduplicated.
      dependencies.forEach { list.addAll(it.modules) }
      return listOf(module).plus(list)
    }

  fun reloadModule() {
    // Unloading first lets the same module be registered again.
    GlobalContext.unloadKoinModules(module)
    GlobalContext.loadKoinModules(module)
  }

  fun reloadComponent() {
    GlobalContext.unloadKoinModules(modules)
    GlobalContext.loadKoinModules(modules)
  }
}
