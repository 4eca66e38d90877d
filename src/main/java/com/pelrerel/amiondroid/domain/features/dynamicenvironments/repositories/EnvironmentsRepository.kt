/*
 * Joins the API, static and current-environment contracts, so one object can serve all three.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories

interface EnvironmentsRepository :
    DynamicEnvironmentsApiRepository,
    StaticEnvironmentsRepository,
    CurrentEnvironmentRepository
