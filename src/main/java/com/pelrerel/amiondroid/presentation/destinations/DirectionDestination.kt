package com.pelrerel.amiondroid.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A [TypedDestination] without navigation arguments.
 */
public interface DirectionDestination :
    TypedDestination<Unit>,
    DirectionDestinationSpec
