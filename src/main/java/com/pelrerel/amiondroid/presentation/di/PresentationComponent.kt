/*
 * Declares the presentation layer's Koin module as a Component, registering each definition object
 * under a lifetime: single for one shared instance, factory for a new one per lookup, viewModel
 * for ViewModels. TrackerComponent is listed as its dependency.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.domain.di.Component
import com.pelrerel.amiondroid.tracker.analytics.di.TrackerComponent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * ExperimentalPermissionsApi is an opt-in marker, so code that refers to this object must also opt
 * in.
 */
@ExperimentalPermissionsApi
object PresentationComponent : Component {
  /**
   * The module is built once, when the object initializes; each definition only runs when Koin
   * resolves its type.
   */
  override val module: Module = module {
    single(definition = NavigatorDefinition)
    viewModel(definition = DebugDrawerViewModelDefinition)
    factory(definition = ConversationItemUiModelFactoryDefinition)
    factory(definition = AvatarUiModelFactoryDefinition)
    factory(definition = MessageItemUiModelFactoryDefinition)
    viewModel(definition = PageViewModelDefinition)
    factory(definition = PushNotificationServiceModelDefinition)
    factory(definition = PushNotificationActionServiceModelDefinition)
    factory(definition = NotificationChannelServiceModelDefinition)
    single(definition = PushNotificationInitializerDefinition)
    factory(definition = PushNotificationsChannelCreatorDefinition)
  }
  override val dependencies: List<Component> = listOf(
    TrackerComponent
  )
}
