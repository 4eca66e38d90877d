/*
 * Base activity that injects a session tracker through Koin, lazily builds a visibility tracker
 * bound to itself on first access, and shows short snackbars anchored on the fragment container
 * view.
 */
package com.pelrerel.amiondroid.presentation.bases

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.utils.analytics.VisibilityTracker
import com.pelrerel.amiondroid.tracker.analytics.SessionTracker
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity() {
    private val sessionTracker by inject<SessionTracker>()
    val visibilityTracker by lazy { VisibilityTracker(this) }

    fun showSnackbar(message: String) {
        // The !! throws if no fragmentContainer view exists in the current content view, so call
        // this only after setContentView with a layout that has it.
        Snackbar.make(findViewById<View>(R.id.fragmentContainer)!!, message, Snackbar.LENGTH_SHORT).show()
    }
}
