/*
 * Runs the login screen that hosts the authentication WebView. It starts sign-in or registration
 * from taps, decides which URLs the WebView may load, and finishes sign-in once a redirect is
 * recognised. Screen state lives in LoginUiState and changes through updateUiState. One-off
 * navigation and snackbars go out as LoginUiEvent through postUiEvent. A recognised redirect runs
 * three use cases in a chain (redirect handling, profile fetch, post-authentication), each
 * launched only from the previous one's success callback. onError maps the failure types it knows
 * to a snackbar, a navigation event or a reset of the form.
 */
package com.pelrerel.amiondroid.presentation.features.login

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.webkit.WebViewClient.ERROR_AUTHENTICATION
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebViewClient.ERROR_TIMEOUT

import androidx.annotation.VisibleForTesting

import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.errors.WebViewException
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetRequiredFtueStepUseCase
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.logging.logError
import com.pelrerel.amiondroid.domain.features.session.usecases.CacheWellKnownJwksUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.CanHandleRedirectUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GenerateAuthenticationUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.HandleRedirectUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.PostAuthenticationUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase
import com.pelrerel.amiondroid.domain.utils.isInternal
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiAction
import com.pelrerel.amiondroid.presentation.utils.SupportEmailHelper
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product

import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * Analytics is delegated to the same instance that is passed to BaseViewModel. UiEventProducer is
 * delegated to a new BaseUiEventProducer, which is where postUiEvent comes from.
 */
class LoginViewModel constructor(
  application: Application,
  private val getSupportEmailDataUseCase: GetSupportEmailDataUseCase,
  private val analyticsViewModel: Analytics,
  private val getHeaderUserAgentUseCase: GetHeaderUserAgentUseCase,
  private val postAuthenticationUseCase: PostAuthenticationUseCase,
  private val generateAuthenticationUrlUseCase: GenerateAuthenticationUrlUseCase,
  private val cacheWellKnownJwksUseCase: CacheWellKnownJwksUseCase,
  private val canHandleRedirectUrlUseCase: CanHandleRedirectUrlUseCase,
  private val handleRedirectUrlUseCase: HandleRedirectUrlUseCase,
  private val getDoxProfileUseCase: GetDoxProfileUseCase
) : BaseViewModel<LoginUiState>(
  application,
  LoginUiState(),
  analyticsViewModel
), LoginAction, GeneralWebViewUiAction, Analytics by analyticsViewModel,
  UiEventProducer<LoginUiEvent> by BaseUiEventProducer() {

  /**
   * Counts taps for the whole life of the view model and is never reset. The drawer event fires
   * only on the fifth tap, so later taps do nothing.
   */
  private var unlockDebugDrawerTaps = 0

  /**
   * Passes an empty cta, unlike handleNoNetwork, which supplies action text for its snackbar.
   */
  private fun handleGeneralError() {
    postUiEvent(
      LoginUiEvent.ShowSnackbar(
        message = getString(R.string.generic_error_message),
        cta = ""
      )
    )
  }

  /**
   * Puts the screen back to the visible login form and clears both the error flag and the redirect
   * flag. Failure paths in onError call it.
   */
  private fun resetLogin() {
    updateUiState {
      uiState.copy(
        handledByAuth = false,
        showLoginForm = true,
        showError = false,
        isRedirecting = false
      )
    }
  }

  /**
   * Runs on every onViewStarted. The user agent is fetched only while it is still empty, so later
   * starts keep the stored value.
   */
  private fun setupLogin() {
    if (uiState.generalWebViewUiModel.userAgent.isEmpty()) {
      launchUseCase(
        useCase = getHeaderUserAgentUseCase
      ) { userAgent ->
        updateUiState {
          uiState.copy(
            generalWebViewUiModel = uiState.generalWebViewUiModel.copy(userAgent = userAgent)
          )
        }
      }
    }
    // handledByAuth is cleared only when no initUrl has been stored yet. A flow already started by
    // onLoginClick or a deep link therefore keeps its flag across restarts.
    if (uiState.initUrl.isEmpty()) {
      updateUiState {
        uiState.copy(
          handledByAuth = false
        )
      }
    }
    // The JWKS cache is refreshed on every start, separately from the refresh done by the login
    // and registration taps.
    launchUseCase(cacheWellKnownJwksUseCase)
  }

  /**
   * Returns true even for a null uri, so the link counts as handled although no event is posted.
   */
  override fun handleEmail(emailAddressUri: Uri?): Boolean {
    if (emailAddressUri != null) postUiEvent(
      LoginUiEvent.OpenEmail(
        emailAddressUri
      )
    )
    return true
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  fun handleLogin(uri: Uri?) {
    uri?.let {
      launchUseCase(
        useCase = handleRedirectUrlUseCase,
        params = HandleRedirectUrlUseCase.Params(uri)
      ) {
        launchUseCase(
          useCase = getDoxProfileUseCase
        ) { profile ->
          analyticsViewModel.login(profile.uuid)
          launchUseCase(
            useCase = postAuthenticationUseCase
          ) {
            updateUiState { uiState ->
              uiState.copy(
                handledByAuth = false
              )
            }
            postUiEvent(LoginUiEvent.ProceedToApp)
          }
        }
      }
    }
  }

  override fun handleNoNetwork() {
    postUiEvent(
      LoginUiEvent.ShowSnackbar(
        message = getString(R.string.error_no_internet),
        cta = getString(R.string.error_no_internet_snackbar_cta)
      )
    )
  }

  override fun handlePhone(phoneNumberUri: Uri?): Boolean {
    if (phoneNumberUri != null) postUiEvent(LoginUiEvent.OpenPhone(phoneNumberUri))
    return true
  }

  override fun handleUrl(uri: Uri?): Boolean {
    log("LoginViewModel.handleUrl(): $uri")
    // The order of the cases below matters, because a uri can match more than one flag. The
    // wvjbscheme check is tested first and simply consumes the load.
    val isWVJBSchemeUrl = uri?.scheme == "wvjbscheme"
    val canHandleAuthRedirect =
      canHandleRedirectUrlUseCase
        .invoke(CanHandleRedirectUrlUseCase.Params(uri))
        .getOrDefault(false)
    val shouldRedirectToRegistration = uri?.toString()?.startsWith("pelrerel://signin") ?: false
    // For example, an https link that is not internal, not an auth redirect and not a signin link
    // opens outside the WebView, and its load is blocked by returning true.
    val isExternalUrlInDifferentBrowser =
      uri != null && !uri.isInternal() && !canHandleAuthRedirect && !shouldRedirectToRegistration

    return when {
      isWVJBSchemeUrl -> true
      shouldRedirectToRegistration -> {
        launchUseCase(
          useCase = generateAuthenticationUrlUseCase
        ) {
          postUiEvent(LoginUiEvent.LoadUrl(it))
        }
        true
      }
      canHandleAuthRedirect -> {
        updateUiState {
          uiState.copy(isRedirecting = true)
        }
        handleLogin(uri)
        true
      }
      isExternalUrlInDifferentBrowser -> {
        uri?.let { postUiEvent(LoginUiEvent.OpenExternalUrl(uri)) }
        updateUiState { uiState.copy(handledByAuth = false) }
        true
      }
      else -> super<GeneralWebViewUiAction>.handleUrl(uri)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A deep link stored under this key skips the login form and goes straight to redirect
    // handling. Its string is kept as initUrl, which setupLogin later checks.
    val deepLinkUri = savedInstanceState?.get("KEY_DEEPLINK_URI") as? Uri
    if (deepLinkUri != null) {
      updateUiState { uiState ->
        uiState.copy(
          handledByAuth = true,
          initUrl = deepLinkUri.toString(),
          showLoginForm = false
        )
      }
      handleLogin(deepLinkUri)
    } else {
      updateUiState { uiState ->
        uiState.copy(
          handledByAuth = false,
          showLoginForm = true
        )
      }
    }
  }

  /**
   * The base handler runs first. Server errors and JWKS or network failures show a snackbar and
   * reset the form. FTUE and PRA failures only navigate and leave the state as it is. Any other
   * failure resets the form silently.
   */
  override fun <F : Failure> onError(failure: F) {
    super.onError(failure)
    when (failure) {
      is WebViewException.SeverError -> {
        handleGeneralError()
        resetLogin()
      }
      is CacheWellKnownJwksUseCase.CacheWellKownJwksFailure, is WebViewException.NoNetwork -> {
        handleNoNetwork()
        resetLogin()
      }
      is GetRequiredFtueStepUseCase.FtueSetupRequired -> {
        postUiEvent(
          LoginUiEvent.GoToFtue(failure.ftueStep)
        )
      }
      is PostAuthenticationUseCase.PRAUserFlowRequired -> {
        postUiEvent(LoginUiEvent.GoToPRA)
      }
      else -> {
        resetLogin()
      }
    }
  }

  override fun onLoad(url: Uri?): Boolean {
    updateUiState {
      uiState.copy(
        handledByAuth = it.handledByAuth
      )
    }
    // This override adds no loading rule of its own, so whether the url loads is decided by the
    // default GeneralWebViewUiAction.
    return super<GeneralWebViewUiAction>.onLoad(url)
  }

  override fun onLoginClick() {
    // The authentication URL is generated only inside the JWKS step's success callback. It is
    // stored as initUrl and the form is hidden before LoadUrl is posted.
    trackTapEvent(Product.AMION, AnalyticsNames.sign_in_pelrerel)
    launchUseCase(
      useCase = cacheWellKnownJwksUseCase
    ) {
      launchUseCase(
        useCase = generateAuthenticationUrlUseCase
      ) { initUrl ->
        updateUiState {
          uiState.copy(
            handledByAuth = true,
            initUrl = initUrl,
            showLoginForm = false
          )
        }
        postUiEvent(LoginUiEvent.LoadUrl(uiState.initUrl))
      }
    }
  }

  override fun onProgressChanged(newProgress: Int) {
    super<GeneralWebViewUiAction>.onProgressChanged(newProgress)
  }

  override fun onRegistrationClick() {
    // Unlike login, this path hides the form before the URL is generated and never stores initUrl.
    trackTapEvent(Product.AMION, AnalyticsNames.register_pelrerel)
    launchUseCase(
      useCase = cacheWellKnownJwksUseCase
    ) {
      updateUiState {
        uiState.copy(
          handledByAuth = true,
          showLoginForm = false
        )
      }
      launchUseCase(
        useCase = generateAuthenticationUrlUseCase
      ) { initUrl ->
        val newUri = Uri.parse(initUrl).buildUpon().appendQueryParameter(
          "prompt",
          "create"
        ).build()
        postUiEvent(LoginUiEvent.LoadUrl(newUri.toString()))
      }
    }
  }

  override fun onSupportAndFeedbackClicked() {
    trackTapEvent(Product.AMION, AnalyticsNames.support_feedback)
    launchUseCase(
      useCase = getSupportEmailDataUseCase
    ) {
      // The support email is built with the application context, since the view model holds no
      // activity.
      val email = SupportEmailHelper.create(
        getApplication<Application>(),
        it
      )
      postUiEvent(LoginUiEvent.SendFeedback(email))
    }
  }

  override fun onUnlockDebugDrawerTap() {
    unlockDebugDrawerTaps++
    if (unlockDebugDrawerTaps == 5) {
      postUiEvent(LoginUiEvent.OpenDebugDrawer)
    }
  }

  override fun onViewResumed() {
    super.onViewResumed()
    // Each resume records impressions for the three buttons again.
    trackShownEvents()
  }

  override fun onViewStarted() {
    super.onViewStarted()
    setupLogin()
  }

  override fun onWebViewError(url: Uri?, errorCode: Int?, errorMessage: String?) {
    log("LoginViewModel.onWebViewError(): \n url: $url \n errorMessage: $errorMessage")

    // Failures on non-internal URLs are only logged and then return, so third-party resources
    // cannot disturb the login state.
    if (url != null && !url.isInternal()) {
      logError(
        Failure.DefaultFailure(
          Throwable(
            message = "Error while loading uri: $url \n error: $errorCode -- $errorMessage"
          )
        )
      )
      return
    }
    // WebViewClient error constants are negative and HTTP codes are positive, so the two kinds of
    // code cannot collide in one when.
    when (errorCode) {
      HTTP_UNAUTHORIZED,
      HTTP_INTERNAL_ERROR,
      ERROR_AUTHENTICATION,
      ERROR_TIMEOUT -> {
        // The SeverError path in onError calls resetLogin, which sets showError back to false
        // right after this update.
        updateUiState {
          uiState.copy(showError = true)
        }
        onError(
          WebViewException.SeverError(
            Throwable("WebView Auth Error: $url \\n error: $errorCode -- $errorMessage\"")
          )
        )
      }
      // A host lookup failure is treated as no network, which shows the no-internet snackbar
      // through onError.
      ERROR_HOST_LOOKUP -> {
        updateUiState {
          uiState.copy(showError = true)
        }
        onError(
          WebViewException.NoNetwork(
            Throwable("WebView Error: $url \\n error: $errorCode -- $errorMessage\"")
          )
        )
      }
      else -> {
        // Every other code is logged only, with no change to the UI.
        logError(
          Failure.DefaultFailure(
            Throwable(
              message = "Error while loading uri: $url \n error: $errorCode -- $errorMessage"
            )
          )
        )
      }
    }
  }

  fun trackScreen() {
    // The screen view is recorded under Product.REGISTRATION, while the button events below use
    // Product.AMION.
    trackScreen(
      Product.REGISTRATION,
      AnalyticsNames.login_selector
    )
  }

  /**
   * Forwards directly to the injected Analytics, the same target as the class-level delegation.
   */
  override fun trackShownEvent(product: Product, kind: String, impressionId: String, extraProperties: Map<String, Any>) {
    analyticsViewModel.trackShownEvent(
      product,
      kind,
      impressionId,
      extraProperties
    )
  }

  fun trackShownEvents() {
    trackShownEvent(
      Product.AMION,
      AnalyticsNames.sign_in_pelrerel
    )
    trackShownEvent(
      Product.AMION,
      AnalyticsNames.register_pelrerel
    )
    trackShownEvent(
      Product.AMION,
      AnalyticsNames.support_feedback
    )
  }

  @Deprecated(message = "Use trackTapEventSafely()")
  override fun trackTapEvent(
    product: Product,
    kind: String,
    impressionId: String,
    extraProperties: Map<String, Any>
  ) {
    // Plain pass-through to the injected Analytics. onLoginClick, onRegistrationClick and
    // onSupportAndFeedbackClicked still call this form.
    analyticsViewModel.trackTapEvent(
      product,
      kind,
      impressionId,
      extraProperties
    )
  }

  override fun trackTapEventSafely(
    product: Product,
    kind: String,
    impressionId: String,
    extraProperties: Map<String, Any>
  ) {
    // Plain pass-through to the injected Analytics with the same arguments.
    analyticsViewModel.trackTapEventSafely(
      product,
      kind,
      impressionId,
      extraProperties
    )
  }
}
