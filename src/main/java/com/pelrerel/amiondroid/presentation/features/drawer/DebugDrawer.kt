/*
 * Runs a debug drawer whose menu items hold switches and text views, and keeps them in step with a
 * view model. create must run first: it registers the drawer listener, wires up events, starts the
 * view model and observes its state. Each new state is written into the menu views, and then the
 * switch listeners are attached again so that user toggles flow back to the view model. Opening,
 * closing, toasts and the jump to environment settings happen only when an event arrives from the
 * view model.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseActivity
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import org.koin.androidx.viewmodel.ext.android.viewModel

class DebugDrawer(
    private val activity: BaseActivity,
    private val drawerLayout: DrawerLayout,
    private val drawerView: NavigationView
) : UiEventConsumer<DebugDrawerUiEvent>,
    DrawerLayout.DrawerListener {

  /**
   * Koin resolves this lazily in the activity's scope, so the view model is first built when
   * create touches it.
   */
  private val viewModel by activity.viewModel<DebugDrawerViewModel>()

  fun create() {
    // This is needed so that onDrawerOpened can ask for a fresh state each time the drawer opens.
    drawerLayout.addDrawerListener(this)
    // Events are wired up before onCreate runs, and state is observed after it; the events
    // themselves land in onUiEvent.
    consumeUiEvents(activity, viewModel)
    viewModel.onCreate()
    // A null state crashes with IllegalStateException instead of being skipped.
    viewModel.uiStateLiveData.observe(activity) { uiState ->
      onUiStateUpdated(uiState ?: throw IllegalStateException("Wrong UiState type"))
    }
  }

  /**
   * Writes every field of the state into the menu, then attaches the listeners. On the first call
   * the switches get their values before any listener exists, so the initial fill does not call
   * back into the view model.
   */
  private fun onUiStateUpdated(uiState: DebugDrawerUiState) {
    with(uiState) {
      enableDrawer(uiState.enableDrawer)

      setVersion(uiState.version)
      setInstallDate(uiState.installDate, uiState.installDateOffset)
      setCurrentEnvironment(currentEnvironment)
      updateNightMode(uiState.nightMode)
      updateLogging(loggingEnabled)
      updateOverrideInstallDate(overrideInstallDate)
      updateBypassSecureFragment(uiState.bypassSecureFragment)
      updateBypassFeatureLocks(uiState.bypassFeatureLocks)
      updateOverrideAppRatingLockoutDate(overrideAppRatingLockoutDate)
      setLockoutDate(uiState.appRatingLockoutDate)
      updateLoginEmail(loginEmail)
      updateStopContinuousAds(uiState.stopContinuousAds)
    }
    // This runs on every state update. setOnCheckedChangeListener replaces the previous listener,
    // so listeners do not pile up.
    setupDrawer()
  }

  /**
   * The safe calls turn a missing action view or switch into a silent no-op.
   */
  private fun updateStopContinuousAds(stopAds: Boolean = false) {
    drawerView.menu.findItem(R.id.stopContinuousAds).actionView?.run {
      findViewById<SwitchMaterial>(R.id.stopContinuousAdsSwitch)?.isChecked = stopAds
    }
  }

  private fun updateBypassFeatureLocks(bypass: Boolean = false) {
    drawerView.menu.findItem(R.id.bypassFeatureLocks).actionView?.run {
      findViewById<SwitchMaterial>(R.id.bypassFeatureLocksSwitch)?.isChecked = bypass
    }
  }

  private fun updateBypassSecureFragment(bypass: Boolean = false) {
    drawerView.menu.findItem(R.id.bypassSecureFragment)?.actionView?.run {
      findViewById<SwitchMaterial>(R.id.bypassSecureFragmentSwitch)?.isChecked = bypass
    }
  }

  private fun updateOverrideAppRatingLockoutDate(override: Boolean) {
    drawerView.menu.findItem(R.id.overrideAppRatingLockoutDateItem)?.apply {
      actionView?.let {
        val switch = it.findViewById<SwitchMaterial>(R.id.overrideAppRatingLockoutDateSwitch)
        switch?.isChecked = override
      }
    }
  }

  private fun updateOverrideInstallDate(override: Boolean) {
    drawerView.menu.findItem(R.id.overrideInstallMenuItem)?.apply {
      actionView?.let {
        val switch = it.findViewById<SwitchMaterial>(R.id.overrideInstallSwitch)
        switch?.isChecked = override
      }
    }
  }

  /**
   * A null email sets a null title, which clears the item's text.
   */
  private fun updateLoginEmail(loginEmail: String?) {
    drawerView.menu.findItem(R.id.loginEmailItem).title = loginEmail
  }

  private fun updateNightMode(nightMode: Boolean) {
    drawerView.menu.findItem(R.id.nightModeMenuItem)?.apply {
      actionView?.let {
        val switch = it.findViewById<SwitchMaterial>(R.id.nightModeSwitch)
        switch?.isChecked = nightMode
      }
    }
  }

  private fun updateLogging(loggingEnabled: Boolean) {
    drawerView.menu.findItem(R.id.enableDebugLogsMenuItem)?.apply {
      actionView?.let {
        val switch = it.findViewById<SwitchMaterial>(R.id.enableDebugLogsSwitch)
        switch?.isChecked = loggingEnabled
      }
    }
  }

  /**
   * Unlike the switch rows, the version goes into the menu item's own title rather than into an
   * action view.
   */
  private fun setVersion(versionText: String) {
    drawerView.menu.findItem(R.id.appVersionMenuItem).title = versionText
  }

  /**
   * The lockout date shares the override item's action view with its switch. A null date is shown
   * literally, as "lockoutDate: null".
   */
  private fun setLockoutDate(date: String?) {
    drawerView.menu.findItem(R.id.overrideAppRatingLockoutDateItem)?.actionView?.run {
      findViewById<TextView>(R.id.lockoutDate)?.text =
          "lockoutDate: $date"
    }
  }

  /**
   * The date goes in the title and the offset in the subtitle. A null offset is shown as "Install
   * Date (null)".
   */
  private fun setInstallDate(date: String?, offset: String?) {
    drawerView.menu.findItem(R.id.installDateItem)?.run {
      actionView?.findViewById<TextView>(R.id.titleTextView)?.text = date
      actionView?.findViewById<TextView>(R.id.subtitleTextView)?.text = "Install Date (${offset})"
    }
  }

  @SuppressLint("SetTextI18n")
  private fun setCurrentEnvironment(environment: String?) {
    drawerView.menu.findItem(R.id.serverSelectMenuItem)?.run {
      actionView?.findViewById<TextView>(R.id.titleTextView)?.text = environment
      actionView?.findViewById<TextView>(R.id.subtitleTextView)?.text = "Current Enviroment"
    }
  }

  /**
   * Each switch passes its new checked state straight to one view model method. Nothing is written
   * back here, so the switch keeps the user's value until the next state update overwrites it.
   */
  private fun setupDrawer() {
    drawerView.menu.findItem(R.id.nightModeMenuItem)?.run {
      actionView?.let {
        it.findViewById<SwitchMaterial>(R.id.nightModeSwitch)?.apply {
          setOnCheckedChangeListener { _, isChecked -> viewModel.toggleNightMode(isChecked) }
        }
      }
    }

    drawerView.menu.findItem(R.id.enableDebugLogsMenuItem)?.run {
      actionView?.let {
        it.findViewById<SwitchMaterial>(R.id.enableDebugLogsSwitch)?.apply {
          setOnCheckedChangeListener { _, isChecked -> viewModel.toggleDebugLogs(isChecked) }
        }
      }
    }

    drawerView.menu.findItem(R.id.overrideInstallMenuItem)?.run {
      actionView?.let {
        it.findViewById<SwitchMaterial>(R.id.overrideInstallSwitch)?.apply {
          setOnCheckedChangeListener { _, isChecked -> viewModel.toggleInstallOverride(isChecked) }
        }
      }
    }

    drawerView.menu.findItem(R.id.overrideAppRatingLockoutDateItem)?.run {
      actionView?.let {
        it.findViewById<SwitchMaterial>(R.id.overrideAppRatingLockoutDateSwitch)?.apply {
          setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleAppRatingLockoutDateOverride(
                isChecked)
          }
        }
      }
    }

    drawerView.menu.findItem(R.id.bypassSecureFragment)?.run {
      actionView?.let {
        it.findViewById<SwitchMaterial>(R.id.bypassSecureFragmentSwitch)?.apply {
          setOnCheckedChangeListener { _, isChecked -> viewModel.setBypassSecureFragment(isChecked) }
        }
      }
    }

    drawerView.menu.findItem(R.id.bypassFeatureLocks)?.run {
      actionView?.let {
        it.findViewById<SwitchMaterial>(R.id.bypassFeatureLocksSwitch)?.apply {
          setOnCheckedChangeListener { _, isChecked -> viewModel.setBypassFeatureLocks(isChecked) }
        }
      }
    }

    drawerView.menu.findItem(R.id.stopContinuousAds)?.run {
      actionView?.let {
        it.findViewById<SwitchMaterial>(R.id.stopContinuousAdsSwitch)?.apply {
          setOnCheckedChangeListener { _, isChecked -> viewModel.stopContinuousAds(isChecked) }
        }
      }
    }

    // Tapping any plain menu item first closes the drawer and then runs the matching view model
    // action; any other id does nothing.
    drawerView.setNavigationItemSelectedListener { menuItem ->
      drawerLayout.closeDrawers()
      // The value of this when is discarded; the lambda's result is the trailing true.
      when (menuItem.itemId) {
        R.id.logoutMenuItem -> viewModel.logout()

        R.id.serverSelectMenuItem -> viewModel.updateEnvironment()

        R.id.resetAppRatingMenuItem -> viewModel.resetAppRatingValues()

        else -> true
      }
      // Returning true tells NavigationView the selection was handled, so the item is shown as
      // selected.
      true
    }
  }

  /**
   * This does not touch the layout. The drawer opens only when an OpenDrawer event reaches
   * onUiEvent.
   */
  fun openDrawer() {
    viewModel.openDrawer()
  }

  private fun displayMessage(message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
  }

  /**
   * When disabled, LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipe gestures.
   * Enabling it again restores normal swiping.
   */
  private fun enableDrawer(enableDrawer: Boolean = true) {
    drawerLayout.setDrawerLockMode(if (enableDrawer) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
  }

  override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}


  /**
   * Each open asks for a new state. That state comes back through the observer set in create and
   * repaints the menu.
   */
  override fun onDrawerOpened(drawerView: View) {
    viewModel.updateUiState()
  }

  override fun onDrawerClosed(drawerView: View) {}


  override fun onDrawerStateChanged(newState: Int) {}


  /**
   * Each of the four event types of the sealed class is handled here.
   */
  override fun onUiEvent(event: DebugDrawerUiEvent) {
    when (event) {
      is DebugDrawerUiEvent.OpenDrawer -> drawerLayout.open()
      is DebugDrawerUiEvent.CloseDrawer -> drawerLayout.closeDrawers()
      is DebugDrawerUiEvent.DisplayMessage -> displayMessage(event.message)
      is DebugDrawerUiEvent.GoToDynamicEnvironment -> {
        drawerLayout.closeDrawers()
        // The activity is started from the activity itself, so no new-task flag is needed even
        // though the intent is built with the application context.
        activity.startActivity(Intent(activity.applicationContext, EnvironmentSettingsActivity::class.java))
      }
    }
  }
}
