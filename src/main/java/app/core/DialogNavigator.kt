/*
 * Registered as the dialog navigator, it creates floating window destinations and pushes navigated
 * entries onto the shared state in order. On pop, it completes the entries that sit above the
 * popped one.
 */
package app.core

import androidx.navigation.Navigator

@Navigator.Name("dialog")
public class DialogNavigator : BaseNavigator() {

    public override fun createDestination(): NavigationDestination =
        FloatingWindowDestination(this, DestinationDefaults.content)

    public override fun navigate(entries: List<ScopeEntry>, navOptions: NavigationOptions?, extras: Navigator.Extras?) {
        for (entry in entries) {
            state.push(entry)
        }
    }

    public override fun popBackStack(popUpTo: ScopeEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        // If popUpTo is absent after the pop, indexOf gives -1, so every remaining entry is
        // completed.
        val firstDestinationIndex = state.backStack.stateFlow.value.indexOf(popUpTo)
        state.backStack.stateFlow.value.forEachIndexed { index, entry ->
            val isLastIndex = index > firstDestinationIndex
            if (isLastIndex) {
                state.complete(entry)
            }
        }
    }
}
