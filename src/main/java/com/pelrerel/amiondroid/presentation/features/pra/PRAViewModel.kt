/*
 * Presentation logic for the PRA screen. On creation it runs the PRA session check and, from the
 * block passed to launchUseCase, recolours the two bottom-nav tabs. Bottom-nav clicks only post a
 * restricted-message event to the activity. When a failure that reaches onError is the
 * session-ended case, it clears the signed-in state and opens login. Analytics calls go to the
 * same instance that the base class receives.
 */
package com.pelrerel.amiondroid.presentation.features.pra

import android.app.Application
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pra.usecases.CheckPRASessionUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.DeleteFirebaseInstanceUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseUiEventProducer
import com.pelrerel.amiondroid.presentation.bases.BaseViewModel
import com.pelrerel.amiondroid.presentation.bases.UiEventProducer
import com.pelrerel.amiondroid.presentation.di.KoinInjectionManager
import com.pelrerel.amiondroid.presentation.features.login.LoginActivity
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import com.pelrerel.amiondroid.tracker.analytics.Analytics

@StabilityInferred(parameters = 0)
class PRAViewModel(
    application: Application,
    private val navigator: Navigator,
    private val checkPRASessionUseCase: CheckPRASessionUseCase,
    private val deleteFirebaseInstanceUseCase: DeleteFirebaseInstanceUseCase,
    private val koinInjectionManager: KoinInjectionManager,
    private val analyticsViewModel: Analytics
) : BaseViewModel<PRAActivityUiState>(application, PRAActivityUiState(), analyticsViewModel),
    UiEventProducer<PRAActivityUiEvent> by BaseUiEventProducer(), Analytics by analyticsViewModel {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tab colours change only inside this block, so they keep their initial
        // PRAActivityUiState values until the base class invokes it.
        launchUseCase(checkPRASessionUseCase) {
            updateUiState {
                uiState.copy(
                    bottomNavUiModel = uiState.bottomNavUiModel.copy(
                        whoIsOnTab = uiState.bottomNavUiModel.whoIsOnTab.copy(colorAttr = R.attr.colorSecondary),
                        messagesTab = uiState.bottomNavUiModel.messagesTab.copy(colorAttr = R.attr.colorPrimary)
                    )
                )
            }
        }
    }

    /**
     * Any bottom-nav click is answered with the restricted message, and no tab switch happens
     * here.
     */
    fun onBottomNavClicked() {
        postUiEvent(PRAActivityUiEvent.DisplayRestrictedMessage)
    }

    override fun <F : Failure> onError(failure: F) {
        super.onError(failure)
        // Other failures get only the base handling above. For session end, the Firebase instance
        // is deleted and analytics and Koin are logged out, in that order. Login then opens with
        // isExitingStack set.
        if (failure is CheckPRASessionUseCase.PRASessionEnded) {
            deleteFirebaseInstanceUseCase.invoke()
            analyticsViewModel.logout()
            koinInjectionManager.logOut()
            navigator.navigate(
                NavTarget.ActivityTarget(LoginActivity::class.java, isExitingStack = true)
            )
        }
    }
}
