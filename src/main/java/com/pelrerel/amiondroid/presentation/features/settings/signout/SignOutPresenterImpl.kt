/*
 * Turns sign-out dialog clicks into actions. Cancel only closes the dialog, while confirm starts
 * the logout use case on appScope and then closes it. With Koin's @Factory, each injection gets a
 * new instance.
 */
package com.pelrerel.amiondroid.presentation.features.settings.signout

import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class SignOutPresenterImpl(
    private val appScope: AppScope,
    private val logOutUseCase: LogOutUseCase,
) : SignOutPresenter {

    @Composable
    override fun present(params: SignOutPresenter.Params): SignOutUiModel {

        // Built anew on each present call, capturing the current params.
        val eventHandler = EventHandler<SignOutUiModel.Event> { event ->
            when (event) {
                SignOutUiModel.Event.OnCancel -> {
                    params.navigator.popBackStack()
                }
                SignOutUiModel.Event.OnConfirm -> {
                    // launch returns at once, so the back stack is popped without waiting for
                    // logOutUseCase to finish.
                    appScope.launch { logOutUseCase() }
                    params.navigator.popBackStack()
                }
            }
        }

        return SignOutUiModel(
            events = eventHandler
        )
    }
}
