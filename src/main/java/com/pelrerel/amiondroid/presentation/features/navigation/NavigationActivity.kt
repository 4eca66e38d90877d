/*
 * Hosts the main navigation screen. It builds the nav graph with a start destination taken from
 * the launching intent and sends tab clicks, destination ids, deeplink checks and the install time
 * to NavigationViewModel. It shows a snackbar or the app-rating sheet when the view model emits UI
 * events. A NavigationHelper, registered as a lifecycle observer, owns the NavControllerWrapper
 * that applies navigation targets.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingActivity
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.databinding.NavigationActivityBinding
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingBottomSheetDialogFragment
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawer
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavTabUiModel
import com.pelrerel.amiondroid.presentation.utils.navigation.NavControllerWrapper
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import o.bv1
import org.koin.androidx.viewmodel.ext.android.viewModel

// The key for the intent extra that specifies the start destination
const val START_DESTINATION = "START_DESTINATION"

class NavigationActivity :
    BaseDataBindingActivity<NavigationUiState, NavigationViewModel, NavigationActivityBinding>(),
    UiEventConsumer<AppUiEvent> {
    override val viewModel: NavigationViewModel by viewModel()
    override val layout: Int
        get() = R.layout.navigation_activity
    /**
     * Lazy, so the wrapper factory, which looks up the NavController by R.id.navHostFragment, runs
     * only when NavigationHelper calls it. Two listeners go on that controller: the one the
     * wrapper hands in, and one that forwards each destination id to the view model.
     */
    private val navigationHelper by lazy {
        NavigationHelper {
            NavControllerWrapper(
                this@NavigationActivity,
                bv1.o_3,
                Dispatchers.Main
            ) { onDestinationChangedListener ->
                Navigation
                    .findNavController(this, R.id.navHostFragment)
                    .apply {
                        addOnDestinationChangedListener(onDestinationChangedListener)
                        // Report every destination change to the view model
                        addOnDestinationChangedListener { _, destination, _ ->
                            viewModel.handleNavigationChange(destination.id)
                        }
                    }
            }
        }
    }
    private lateinit var debugDrawer: DebugDrawer
    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets the helper build its wrapper on ON_CREATE and follow navigation
        // targets only between resume and pause.
        lifecycle.addObserver(navigationHelper)

        debugDrawer = DebugDrawer(
            this,
            binding.drawerLayout,
            binding.drawerView
        )
        debugDrawer.create()

        // Restore the saved or default tab
        restoreSavedTab()

        // Bottom nav tab selection event
        binding.bottomNavView.bottomNavWhoIsOn.setOnClickListener {
            log("NavigationActivity binding.bottomNavView.bottomNavWhoIsOn")
            // The handler only reports the tab type and does not navigate by itself.
            viewModel.selectTab(BottomNavTabUiModel.Type.WHO_IS_ON)
        }
        binding.bottomNavView.bottomNavMessages.setOnClickListener {
            log("NavigationActivity binding.bottomNavView.bottomNavMessages")
            viewModel.selectTab(BottomNavTabUiModel.Type.MESSAGES)
        }
        binding.bottomNavView.bottomNavClassic.setOnClickListener {
            log("NavigationActivity binding.bottomNavView.bottomNavClassic")
            viewModel.selectTab(BottomNavTabUiModel.Type.CLASSIC)
        }

        // check for deeplink when the activity is created
        viewModel.checkForDeeplink()
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val firstInstallTime = packageInfo.firstInstallTime
        // firstInstallTime is in milliseconds since the epoch, as PackageInfo reports it.
        viewModel.setAppInstallDate(firstInstallTime)

        // Makes this activity the consumer of the view model's AppUiEvent values, which arrive in
        // onUiEvent.
        consumeUiEvents(this, viewModel)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // check for deeplink when the activity is reused
        viewModel.checkForDeeplink()
    }

    private fun restoreSavedTab() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.main_nav_graph)
        // If extras exist but have no START_DESTINATION key, getInt falls back to whoIsOnFragment,
        // and that tab is reported to the view model. If there are no extras, the same tab is used
        // but the view model is not told here.
        intent.extras?.let { bundle ->
            val startDestination = bundle.getInt(START_DESTINATION, R.id.whoIsOnFragment)
            graph.setStartDestination(startDestination)
            viewModel.handleNavigationChange(startDestination)
        } ?: graph.setStartDestination(R.id.whoIsOnFragment)

        // The start destination must be set on the graph before it is attached, or the chosen
        // screen would not open first. Passing null means there are no start arguments.
        navController.setGraph(graph, null)
    }

    override fun onUiEvent(event: AppUiEvent) {
        when (event) {
            is AppUiEvent.ShowAppRatingDialog -> showAppRatingBottomSheet()
            is AppUiEvent.ShowSnackBar -> {
                // Each event builds a new snackbar anchored to fragmentContainer and stores it in
                // the field, replacing any earlier reference.
                snackbar = Snackbar.make(findViewById(R.id.fragmentContainer), event.message, Snackbar.LENGTH_LONG)
                snackbar?.show()
            }
        }
    }

    private fun showAppRatingBottomSheet() {
        // A new sheet is created and shown for every ShowAppRatingDialog event.
        AppRatingBottomSheetDialogFragment().run {
            show(this@NavigationActivity.supportFragmentManager, this.tag)
        }
    }
}
