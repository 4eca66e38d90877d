/*
 * Hosts the login screen: an authentication web view, a tinted progress indicator and a debug
 * drawer, all driven by LoginViewModel. The view model receives the launching intent's extras on
 * creation and again on each new intent that carries extras. It answers through UiEvents, which
 * onUiEvent turns into URL loads, a snackbar whose action opens wireless settings, a login
 * restart, or finishing this activity and starting the next screen. getIntent builds the launching
 * intent, attaching an optional deeplink Uri under KEY_DEEPLINK_URI.
 */
package com.pelrerel.amiondroid.presentation.features.login

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.os.bundleOf
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingActivity
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.databinding.LoginActivityBinding
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawer
import com.pelrerel.amiondroid.presentation.features.ftue.FtueComposeActivity
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiAction
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationActivity
import com.pelrerel.amiondroid.presentation.features.pra.PRAActivity
import com.pelrerel.amiondroid.presentation.utils.getColorFromAttr
import com.pelrerel.amiondroid.presentation.utils.openBrowser
import com.pelrerel.amiondroid.presentation.utils.sendSupportEmail
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseDataBindingActivity<LoginUiState, LoginViewModel, LoginActivityBinding>(), UiEventConsumer<LoginUiEvent> {
    override val viewModel: LoginViewModel by viewModel()

    override val layout: Int = R.layout.login_activity

    /**
     * Assigned in onCreate; the OpenDebugDrawer event relies on it.
     */
    private lateinit var debugDrawer: DebugDrawer

    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        consumeUiEvents(this, viewModel)
        // The web view reports back through the view model's GeneralWebViewUiAction side; this
        // cast fails at runtime if LoginViewModel does not implement that interface.
        binding.authWebview.bindActions(viewModel as GeneralWebViewUiAction)

        // MULTIPLY blends colorPrimary into the spinner's own pixels rather than replacing them.
        binding.progress.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(
                getColorFromAttr(R.attr.colorPrimary),
                PorterDuff.Mode.MULTIPLY
            )

        debugDrawer = DebugDrawer(
            activity = this,
            drawerLayout = binding.drawerLayout,
            drawerView = binding.drawerView
        )
        debugDrawer.create()

        viewModel.trackScreen()

        viewModel.onCreate(intent.extras)
    }

    override fun onDestroy() {
        binding.authWebview.clearClient()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only a new intent with extras is forwarded; one without extras leaves the current login
        // state untouched.
        intent?.extras?.let { bundle ->
            viewModel.onCreate(bundle)
        }
    }

    override fun onUiEvent(event: LoginUiEvent) {
        when (event) {
            is LoginUiEvent.LoadUrl -> binding.authWebview
                .loadUrl(event.url)
            is LoginUiEvent.ProceedToApp -> {
                // Finishing first takes the login screen off the back stack, so pressing back on
                // the next screen does not return here.
                finish()
                startActivity(Intent(applicationContext, NavigationActivity::class.java))
            }
            is LoginUiEvent.GoToFtue -> {
                finish()
                startActivity(
                    Intent(applicationContext, FtueComposeActivity::class.java).apply {
                        // The FTUE screen receives the step from the event, with edit mode off, as
                        // its extras.
                        putExtras(FtueFlowState(event.ftueStep, isEditMode = false).bundle)
                    }
                )
            }
            is LoginUiEvent.GoToPRA -> {
                finish()
                startActivity(Intent(applicationContext, PRAActivity::class.java))
            }
            is LoginUiEvent.SendFeedback -> sendSupportEmail(
                app = this,
                emailBody = event.emailBody
            )
            is LoginUiEvent.ShowSnackbar -> {
                // The snackbar is kept in a field; its button opens the wireless settings screen.
                snackbar = Snackbar.make(
                    findViewById(R.id.loginRoot),
                    event.message,
                    Snackbar.LENGTH_LONG
                )
                    .setAction(event.button) {
                        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                    }
                snackbar?.show()
            }
            is LoginUiEvent.RestartLogin -> {
                // A restart tracks the screen view again and resets the web view so the flow
                // begins anew.
                viewModel.trackScreen()
                binding.authWebview.reset()
            }
            is LoginUiEvent.OpenExternalUrl -> openBrowser(
                activity = this,
                url = event.uri.toString()
            )
            is LoginUiEvent.OpenPhone -> {
            }
            is LoginUiEvent.OpenEmail -> {
            }
            is LoginUiEvent.OpenDebugDrawer -> {
                debugDrawer.openDrawer()
            }
        }
    }

    companion object {
        const val KEY_DEEPLINK_URI = "KEY_DEEPLINK_URI"

        /**
         * With a null deeplinkUri the intent has no extras; with a Uri it gets a bundle holding it
         * under KEY_DEEPLINK_URI, which onCreate hands to the view model through intent.extras.
         */
        fun getIntent(context: Context, deeplinkUri: Uri?): Intent {
            return Intent(
                context,
                LoginActivity::class.java
            ).apply {
                deeplinkUri?.let {
                    this.putExtras(
                        bundleOf(
                            KEY_DEEPLINK_URI to it
                        )
                    )
                }
            }
        }
    }
}
