/*
 * Abstract base for WorkManager coroutine workers that can also resolve Koin dependencies through
 * KoinComponent.
 */
package com.pelrerel.amiondroid.presentation.bases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent

abstract class BaseWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent
