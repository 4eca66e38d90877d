/*
 * Turns the login screen's Compose state into one of three UI models: a sign-in-as card for a
 * stored id token, a selector with login, register and support actions, or a web view showing an
 * authentication URL. present() keeps all state in remembered Compose state; idToken with
 * showSignInAs picks the card, and showLoading with currentUrl decide between selector and web
 * view. Selector events put a generated auth URL into currentUrl, which switches to the web view.
 * URLs the web view hands off go to handleOverride, which reloads, routes outward or completes the
 * auth redirect. Back presses, web errors and failed redirects clear currentUrl, which returns to
 * the selector.
 */
package com.pelrerel.amiondroid.presentation.features.login

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import app.core.IdTokenPayload
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.IncrementDebugDrawerTapsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.forceupdate.usecases.ObserveAvailableUpdateTypeUseCase
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.session.usecases.CacheWellKnownJwksUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.CanHandleRedirectUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.FetchIdTokenPresentUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GenerateAuthenticationUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.HandleRedirectUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.InitiateDeviceAuthFlowUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveDeviceAuthFlowUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.LifecycleEffect
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.OptionalUpdateDialogDestination
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import com.pelrerel.amiondroid.presentation.features.navigation.UriIntentRouter
import com.pelrerel.amiondroid.presentation.utils.SupportEmailHelper
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance each time this is resolved; per-screen state lives in remembered
 * Compose state inside present, not in fields.
 */
@Factory
class LoginPresenterImpl(
  private val intentNavigator: IntentNavigator,
  private val uriIntentRouter: UriIntentRouter,
  private val resourceFetcher: ResourceFetcher,
  private val getSupportEmailDataUseCase: GetSupportEmailDataUseCase,
  private val getHeaderUserAgentUseCase: GetHeaderUserAgentUseCase,
  private val generateAuthenticationUrlUseCase: GenerateAuthenticationUrlUseCase,
  private val canHandleRedirectUrlUseCase: CanHandleRedirectUrlUseCase,
  private val handleRedirectUrlUseCase: HandleRedirectUrlUseCase,
  private val cacheWellKnownJwksUseCase: CacheWellKnownJwksUseCase,
  private val incrementDebugDrawerTapsUseCase: IncrementDebugDrawerTapsUseCase,
  private val supportEmailHelper: SupportEmailHelper,
  private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
  private val fetchIdTokenPresentUseCase: FetchIdTokenPresentUseCase,
  private val initiateDeviceAuthFlowUseCase: InitiateDeviceAuthFlowUseCase,
  private val observeDeviceAuthFlowUseCase: ObserveDeviceAuthFlowUseCase,
  private val observeAvailableUpdateTypeUseCase: ObserveAvailableUpdateTypeUseCase,
) : LoginPresenter {
  @Composable
  override fun present(params: LoginPresenter.Params): LoginUiModel {
    // Together with currentUrl this picks the mode: the selector shows only while this is false
    // and the URL is empty, so setting either one moves to the web view.
    val showLoading = remember { mutableStateOf(false) }
    val currentUrl = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Starts true so a found token shows the card at once; "Not me" sets it false.
    val showSignInAs = remember { mutableStateOf(true) }
    val showSignInAsLoading = remember { mutableStateOf(false) }
    // Stays null until the first ON_RESUME fetch finishes, and a failed fetch also sets null.
    var idToken by remember { mutableStateOf<IdTokenPayload?>(null) }
    // Only webViewMode reads the environment, to build the domains whose URLs stay inside the web
    // view.
    val environment = getCurrentEnvironmentUseCase.launchUseCase().getOrThrow()

    // Runs on first composition and on every change of idToken, so a "Not me" choice lasts only
    // until a different token value arrives.
    LaunchedEffect(idToken) {
      showSignInAs.value = true
    }

    LifecycleEffect { event ->
      when (event) {
        // Refetching on every resume picks up a token stored while the screen was in the
        // background.
        Lifecycle.Event.ON_RESUME ->
          scope.launch {
            idToken = fetchIdTokenPresentUseCase().getOrNull()
          }
        else -> {}
      }
    }

    val deviceAuthEither by observeDeviceAuthFlowUseCase.launchUseCase()
    // A null value or a success changes nothing here; only an error stops the sign-in-as spinner
    // and shows the failure.
    LaunchedEffect(deviceAuthEither) {
      deviceAuthEither?.errorOrNull()?.let {
        showSignInAsLoading.value = false
        params.appSnackbarHostState.handleFailure(it)
      }
    }

    val isSelectorMode = !showLoading.value && currentUrl.value.isEmpty()

    // Enabled only outside the selector; back clears both flags so the web view closes and the
    // selector returns, while in the selector the back press goes to the default handling.
    BackHandler(!isSelectorMode) {
      showLoading.value = false
      currentUrl.value = ""
    }

    // caches JWKS whenever we arrive on this page
    LaunchedEffect(Unit) {
      // A failure only shows a snackbar and does not block login.
      cacheWellKnown(params.appSnackbarHostState)
    }

    val availableUpdateType by observeAvailableUpdateTypeUseCase.launchUseCase()
    // Both a missing value and an error count as NoUpdate, so no dialog opens until a real type
    // arrives.
    val updateType = availableUpdateType?.getOrNull() ?: ObserveAvailableUpdateTypeUseCase.UpdateType.NoUpdate

    // Checked before the selector and web view, so the card wins even while a URL is loaded: if a
    // resume brings a new token while the web view is open, the effect above sets showSignInAs
    // back to true and the card replaces the web view.
    val isSignInAsMode = idToken != null && showSignInAs.value
    // One effect for both modes that offer the update, so moving from the selector to sign-in-as
    // does not ask again.
    if (isSignInAsMode || isSelectorMode) {
      // In web view mode this effect leaves composition, so returning to the selector later with
      // the same type launches it again and may open the dialog once more.
      LaunchedEffect(updateType) {
        showOptionalUpdateDialog(updateType, params.navigator)
      }
    }
    return if (isSignInAsMode) {
      signInAsMode(
        idToken!!,
        showSignInAs,
        showSignInAsLoading,
        scope,
      )
    } else if (isSelectorMode) {
      selectorMode(
        scope,
        params.analytics,
        currentUrl,
        showLoading,
      )
    } else {
      // Gets the loading flag by value, so the spinner shows until the OnLoaded event calls the
      // lambda that clears it.
      webViewMode(
        params.appSnackbarHostState,
        scope,
        currentUrl,
        environment,
        showLoading.value,
        { showLoading.value = false },
      )
    }
  }

  /**
   * Suspends until the use case finishes; an error goes to the snackbar host and a success is
   * ignored.
   */
  private suspend fun cacheWellKnown(appSnackbarHostState: AppSnackbarHostState) {
    cacheWellKnownJwksUseCase().errorOrNull()?.let {
      appSnackbarHostState.handleFailure(it)
    }
  }

  private fun showOptionalUpdateDialog(
    type: ObserveAvailableUpdateTypeUseCase.UpdateType,
    navigator: DestinationsNavigator,
  ) {
    // Called from an effect keyed on the update type, so it navigates once per observed
    // optional-update type rather than on every recomposition.
    if (type === ObserveAvailableUpdateTypeUseCase.UpdateType.OptionalUpdate) {
      navigator.navigate(OptionalUpdateDialogDestination)
    }
  }

  /**
   * Runs in its own coroutine per web view event.
   */
  private suspend fun handleGeneralWebviewEvents(
    event: GeneralWebViewUiModel.Event,
    appSnackbarHostState: AppSnackbarHostState,
    onLoaded: () -> Unit,
    currentUrl: MutableState<String>,
  ) {
    when (event) {
      is GeneralWebViewUiModel.Event.OnLoaded -> {
        onLoaded()
      }

      is GeneralWebViewUiModel.Event.OnWebViewError -> {
        log("LoginPresenter: GeneralWebViewUiEvent = $event")
        // A null uri makes the left side null, not false, so errors without a uri are ignored, as
        // are errors from the fonts host; any other error hides the spinner, clears the URL to
        // return to the selector and shows the error code.
        if (event.uri?.toString()?.contains("fonts.googleapis.com") == false) {
          onLoaded()
          currentUrl.value = ""
          appSnackbarHostState.handleWebFailure(event.errorCode)
        }
      }

      // Loading, progress and analytics events change nothing on the login page.
      else -> {}
    }
  }

  /**
   * Called only for URLs the urlOverride predicate in webViewMode flagged; the when checks the
   * bridge scheme first, then whether the redirect use case accepts the URL, and only then
   * completes the redirect.
   */
  private suspend fun handleOverride(
    uri: Uri,
    appSnackbarHostState: AppSnackbarHostState,
    currentUrl: MutableState<String>,
  ) {
    val isJsAction = uri.scheme == "wvjbscheme"

    // A failed check counts as false, so such a URL is routed outward instead of handled as a
    // redirect.
    val canHandleAuthRedirect =
      canHandleRedirectUrlUseCase(CanHandleRedirectUrlUseCase.Params(uri)).getOrDefault(false)

    val isTriedRegisterFromForgotPassword =
      uri.toString().contains("amion://signin")

    when {
      isJsAction -> { }
      !canHandleAuthRedirect -> {
        // Builds the same URL as the register button: the generated authentication URL with a
        // prompt=create query parameter added, and setting currentUrl reloads the web view with
        // it.
        if (isTriedRegisterFromForgotPassword) {
          val registerUrl = Uri.parse(generateAuthenticationUrlUseCase().getOrThrow())
            .buildUpon()
            .appendQueryParameter("prompt", "create")
            .build()
            .toString()
          currentUrl.value = registerUrl
        } else {
          // Any other off-domain URL is handed to the router and the web view stays as it is.
          uriIntentRouter.route(uri)
        }
      }
      else ->
        handleRedirectUrlUseCase(HandleRedirectUrlUseCase.Params(uri.toString()))
          .errorOrNull()?.let {
            // Clearing the URL drops back to the selector before the generic error snackbar shows.
            currentUrl.value = ""

            appSnackbarHostState.showSnackbar(resourceFetcher.getString(R.string.generic_login_error))
          }
    }
  }

  /**
   * When the support data cannot be fetched, nothing is sent and no error is shown.
   */
  private suspend fun onContactUs() {
    getSupportEmailDataUseCase().getOrNull()?.let { supportEmailData ->
      val body = supportEmailHelper.create(supportEmailData)
      intentNavigator.sendSupportEmail(
        toEmail = resourceFetcher.getString(R.string.support_email),
        subject = resourceFetcher.getString(R.string.support_subject),
        body = body,
      )
    }
  }

  /**
   * Login and register set showLoading before the URL, so the screen leaves selector mode at once;
   * tracking runs after URL generation, so a throw from getOrThrow skips the tap event.
   */
  private fun selectorMode(
    scope: CoroutineScope,
    analytics: Analytics,
    currentUrl: MutableState<String>,
    showLoading: MutableState<Boolean>,
  ) = LoginUiModel.Selector { event ->
    when (event) {
      is LoginUiModel.Selector.Event.OnLoginClicked -> {
        showLoading.value = true
        val url = generateAuthenticationUrlUseCase().getOrThrow()
        analytics.trackTapEvent(Product.AMION, AnalyticsNames.sign_in_pelrerel)
        currentUrl.value = url
      }
      is LoginUiModel.Selector.Event.OnRegisterClicked -> {
        showLoading.value = true
        val path = Uri.parse(generateAuthenticationUrlUseCase().getOrThrow())
          .buildUpon()
          .appendQueryParameter("prompt", "create")
          .build()
          .toString()
        analytics.trackTapEvent(Product.AMION, AnalyticsNames.register_pelrerel)
        currentUrl.value = path
      }
      is LoginUiModel.Selector.Event.DebugDrawerUnlockTap -> {
        // Only forwards each tap; what the count unlocks is up to the use case.
        scope.launch {
          incrementDebugDrawerTapsUseCase()
        }
      }
      is LoginUiModel.Selector.Event.OnSupportAndFeedbackClicked -> {
        analytics.trackTapEvent(Product.AMION, AnalyticsNames.support_feedback)
        scope.launch {
          onContactUs()
        }
      }
      LoginUiModel.Selector.Event.OnTrackScreen -> {
        // Screen views are tracked under REGISTRATION while the taps and shown events here use
        // AMION.
        analytics.trackScreen(
          Product.REGISTRATION,
          AnalyticsNames.login_selector,
        )
      }

      LoginUiModel.Selector.Event.OnLoginShown -> analytics.trackShownEvent(Product.AMION, AnalyticsNames.sign_in_pelrerel)
      LoginUiModel.Selector.Event.OnRegisterShown -> analytics.trackShownEvent(Product.AMION, AnalyticsNames.register_pelrerel)
      LoginUiModel.Selector.Event.OnSupportAndFeedbackShown ->
        analytics.trackShownEvent(Product.AMION, AnalyticsNames.support_feedback)
    }
  }

  /**
   * Builds the card from the token payload; the button text formats the given name into a string
   * resource.
   */
  private fun signInAsMode(
    payloadDataModel: IdTokenPayload,
    showSignInAs: MutableState<Boolean>,
    showSignInAsLoading: MutableState<Boolean>,
    scope: CoroutineScope,
  ) = LoginUiModel.SignInAs(
    profileImage = payloadDataModel.profilePhotoUrl,
    name = payloadDataModel.name,
    email = payloadDataModel.primaryEmail,
    buttonText = resourceFetcher.getString(R.string.sign_in_as_button, payloadDataModel.givenName),
    loadingUiModel = if (showSignInAsLoading.value) LoginUiModel.Loading else null,
    eventHandler = EventHandler { event: LoginUiModel.SignInAs.Event ->
      when (event) {
        // With no URL or loading set, present then falls back to selector mode until idToken
        // changes.
        LoginUiModel.SignInAs.Event.OnNotMeClicked -> {
          showSignInAs.value = false
        }
        LoginUiModel.SignInAs.Event.OnSignInAsClicked -> {
          // In this class only a device-auth error, seen in present, turns this spinner off again.
          showSignInAsLoading.value = true
          scope.launch {
            initiateDeviceAuthFlowUseCase()
          }
        }
      }
    },
  )

  /**
   * Recomputed on each recomposition, but the remember calls keep the user agent and the URL
   * predicate stable.
   */
  @Composable
  private fun webViewMode(
    appSnackbarHostState: AppSnackbarHostState,
    scope: CoroutineScope,
    currentUrl: MutableState<String>,
    environment: Environment,
    isWebview: Boolean,
    onLoaded: () -> Unit,
  ): LoginUiModel.Webview {
    // The remembered value is the use case result; the fallback string applies after remember
    // whenever that result is null.
    val headerUserAgent = remember {
      getHeaderUserAgentUseCase().getOrNull()
    } ?: resourceFetcher.getString(R.string.user_agent_error)
    // A new set each time, but sets compare by content, so remember(validDomains) keeps the same
    // predicate while both domain strings stay equal.
    val validDomains = setOf(
      environment.getDomainUrl(),
      environment.getDomainUrl(DoxEndpoint.AUTH),
    )

    return LoginUiModel.Webview(
      loadingUiModel = if (isWebview) LoginUiModel.Loading else null,
      generalWebViewUiModel = GeneralWebViewUiModel(
        uri = currentUrl.value,
        userAgent = headerUserAgent,
        settingsCacheMode = 2,
        urlOverride = GeneralWebViewUiModel.UrlOverride(
          remember(validDomains) {
            { uri: Uri ->
              val url = uri.toString()
              // true for URLs outside the valid domains and for bridge calls
              validDomains.none(url::startsWith) || url.contains("wvjbscheme")
            }
          },
          { uri: Uri ->
            scope.launch {
              // The predicate answers at once; the handling runs in a coroutine because the
              // redirect use cases suspend, e.g. an auth-domain URL stays in the web view while
              // one on another host lands here.
              handleOverride(uri, appSnackbarHostState, currentUrl)
            }
          },
        ),
        eventHandler = EventHandler { event: GeneralWebViewUiModel.Event ->
          scope.launch {
            // The web view's handler is not a suspend function, so each event is handed to a new
            // coroutine.
            handleGeneralWebviewEvents(event, appSnackbarHostState, onLoaded, currentUrl)
          }
        },
      ),
    )
  }
}
