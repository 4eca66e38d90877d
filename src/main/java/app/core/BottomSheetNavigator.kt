/*
 * Navigator for sheet destinations that writes back stack changes straight into its attached state
 * and offers a composable that hosts the sheet. onAttach must run before navigate or popBackStack,
 * since both use the attached state.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

@ExperimentalMaterialNavigationApi
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator(
    val sheetState: ModalSheetState
) : Navigator<SheetDestination>() {

    val isVisible = mutableStateOf(false)

    val content: @Composable () -> Unit = { BottomSheetHost(this) }

    override fun createDestination(): SheetDestination = SheetDestination(this, SheetContentDefaults.content)

    /**
     * Pushes entries in list order, so the last one ends up on top; navOptions and navigatorExtras
     * are ignored.
     */
    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        for (entry in entries) {
            state.push(entry)
        }
    }

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        isVisible.value = true
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }
}
