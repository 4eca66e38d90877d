package com.pelrerel.amiondroid.presentation.utils.analytics
