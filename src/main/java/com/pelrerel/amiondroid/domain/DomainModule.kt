/*
 * Declares a Koin annotation module that finds its definitions by scanning this package.
 */
package com.pelrerel.amiondroid.domain

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@ComponentScan
@Module
class DomainModule
