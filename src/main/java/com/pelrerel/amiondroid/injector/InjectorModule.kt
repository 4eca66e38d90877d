package com.pelrerel.amiondroid.injector

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * This module is used to scan packages for annotations
 */
@ComponentScan
@Module
class InjectorModule
