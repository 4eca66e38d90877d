/*
 * Builds the unfollow confirmation's UI model: a title formatted with the staff name, and an event
 * handler for the model's two events. Cancel only pops the back stack. Unfollow starts the
 * subscription deletion on the app scope and pops back at once, without waiting for the deletion
 * to finish.
 */
package com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.unfollow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.DeleteScheduleSubscriptionUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class UnfollowPresenterImpl(
    private val appScope: AppScope,
    private val resourceFetcher: ResourceFetcher,
    private val deleteScheduleSubscriptionUseCase: DeleteScheduleSubscriptionUseCase,
) : UnfollowPresenter {

    @Composable
    override fun present(params: UnfollowPresenter.Params): UnfollowUiModel {
        // The handler is remembered with params and this as keys, so the same lambda is reused
        // across recompositions and rebuilt only when either of them changes.
        return UnfollowUiModel(
            title = resourceFetcher.getString(R.string.schedules_unfollow_title, params.staffName),
            events = EventHandler(
                handle = remember(params, this) {
                    { event: UnfollowUiModel.Event ->
                        when (event) {
                            UnfollowUiModel.Event.OnCancel -> params.navigator.popBackStack()
                            UnfollowUiModel.Event.OnUnfollow -> {
                                // The deletion runs on appScope rather than a scope of this
                                // composition, so leaving the screen does not stop it.
                                appScope.launch {
                                    deleteScheduleSubscriptionUseCase(
                                        DeleteScheduleSubscriptionUseCase.Params(
                                            params.accountUsername,
                                            params.staffId,
                                        ),
                                    )
                                }
                                // This runs as soon as launch returns, so navigation never waits
                                // for the deletion and no failure is seen here.
                                params.navigator.popBackStack()
                            }
                        }
                    }
                },
            ),
        )
    }
}
