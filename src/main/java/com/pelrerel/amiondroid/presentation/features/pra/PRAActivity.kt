/*
 * Hosts the PRA screen: a data-binding activity with a nav host fragment and a bottom navigation
 * view, backed by a Koin-provided PRAViewModel. In onCreate it attaches the navigation helper to
 * the lifecycle and sends taps on both bottom nav items to the view model. It also subscribes to
 * the view model's UI events, which onUiEvent handles by showing a restricted-message dialog.
 */
package com.pelrerel.amiondroid.presentation.features.pra

import android.os.Bundle

import androidx.navigation.findNavController

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingActivity
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.databinding.PraActivityBinding
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationHelper
import com.pelrerel.amiondroid.presentation.utils.navigation.NavControllerWrapper

import kotlinx.coroutines.Dispatchers

import o.bv1
import o.ix2

import org.koin.androidx.viewmodel.ext.android.viewModel

class PRAActivity : BaseDataBindingActivity<PRAActivityUiState, PRAViewModel, PraActivityBinding>(), UiEventConsumer<PRAActivityUiEvent> {
    /**
     * Built lazily, so the wrapper is first created when onCreate registers it, after
     * super.onCreate has run.
     */
    private val navigationHelper: NavigationHelper by lazy {
        NavigationHelper {
            NavControllerWrapper(
                this@PRAActivity,
                bv1.o_3,
                Dispatchers.Main,
                navControllerProvider = { listener ->
                    // Looks up the host's NavController and registers the destination listener on it
                    findNavController(R.id.navHostFragment).apply {
                        addOnDestinationChangedListener(listener)
                    }
                }
            )
        }
    }
    override val layout: Int
        get() = R.layout.pra_activity
    override val viewModel: PRAViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(navigationHelper)

        // Both bottom nav items call the same handler, so the view model cannot tell which one was
        // tapped.
        binding.bottomNavView.bottomNavWhoIsOn.setOnClickListener {
            viewModel.onBottomNavClicked()
        }

        binding.bottomNavView.bottomNavClassic.setOnClickListener {
            viewModel.onBottomNavClicked()
        }

        // Delivers the view model's events to onUiEvent below.
        consumeUiEvents(this, viewModel)
    }

    override fun onUiEvent(event: PRAActivityUiEvent) {
        when (event) {
            is PRAActivityUiEvent.DisplayRestrictedMessage -> {
                // Dialog with title, message and an OK button without a click listener
                val builder = ix2(this)
                builder.a.d = builder.a.a.getText(R.string.pra_restricted_dialog_title)
                builder.a.f = builder.a.a.getText(R.string.pra_restricted_dialog_message)
                builder.a.g = builder.a.a.getText(R.string.ok)
                builder.a.h = null
                builder.a().show()
            }
        }
    }
}
