/*
 * Describes each kind of navigation request as a sealed hierarchy, so a handler can match every
 * case exhaustively with when. Fragment and activity targets carry their class plus arguments; the
 * others carry a destination, an intent, a URL or nothing.
 */
package com.pelrerel.amiondroid.presentation.utils.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

sealed class NavTarget {
    /**
     * Navigate to a fragment.
     */
    data class FragmentTarget<T : Fragment>(
        val fragment: Class<T>,
        val args: Bundle? = null,
        val popUpOption: PopUpOption = PopUpOption.None,
    ) : NavTarget() {
        /**
         * Chooses what is popped before the fragment is shown: nothing, the current destination,
         * or everything up to a given id.
         */
        sealed class PopUpOption {
            object None : PopUpOption()

            object CurrentDestination : PopUpOption()

            data class FragmentDestination(
                @IdRes val destinationId: Int,
                val inclusive: Boolean,
                val animate: Boolean,
            ) : PopUpOption()
        }
    }

    data class ActivityTarget<T : Activity>(
        val activity: Class<T>,
        val flags: Int? = null,
        val extras: Bundle? = null,
        val finishActivity: Boolean = false,
    ) : NavTarget()

    /** Navigate up once. */
    object NavigateUpTarget : NavTarget()

    /** Pop back stack once. */
    object PopBackStackTarget : NavTarget()

    object NavigateToPlayStore : NavTarget()

    data class BottomNavTarget(@IdRes val destinationId: Int) : NavTarget()

    /** Open an intent. */
    data class IntentTarget(val intent: Intent) : NavTarget()

    /**
     * url may be null, and onError is a callback carried along for the code that opens the tab.
     */
    data class ChromeTabTarget(
        val url: Uri?,
        val onError: () -> Unit,
    ) : NavTarget()

    object ExitTarget : NavTarget()
}
