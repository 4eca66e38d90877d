/*
 * Shows a full-screen no-network error layout whose retry button only pops the back stack. It is
 * built like GenericErrorFragment, but keeps the bottom navigation visible.
 */
package com.pelrerel.amiondroid.presentation.features.errors

import android.os.Bundle
import android.view.View
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseFragment
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject

class NoConnectionFragment: BaseFragment() {
    private val navigator: Navigator by inject()

    override val layout = R.layout.error_no_network_view

    override fun hasTransparentStatusBar(): Boolean = true
    /**
     * This is the only setting that differs from GenericErrorFragment, which returns false here.
     */
    override fun showBottomNav() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `!!` requires error_no_network_view to hold a MaterialButton with id retryButton, or
        // view creation throws.
        view.findViewById<MaterialButton>(R.id.retryButton)!!.setOnClickListener {
            navigator.navigate(NavTarget.PopBackStackTarget)
        }
    }
}
