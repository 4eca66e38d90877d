/*
 * Activity that only sets the environments settings layout as its content; the fragments shown
 * inside it handle the screen's input and display.
 */
package com.pelrerel.amiondroid.presentation.features.dynamicenvironments

import android.os.Bundle
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseActivity

class EnvironmentSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.environments_settings_activity)
    }
}
