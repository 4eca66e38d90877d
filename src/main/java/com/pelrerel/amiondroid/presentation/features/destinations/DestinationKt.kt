package com.pelrerel.amiondroid.presentation.features.destinations
