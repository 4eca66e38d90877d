/*
 * Navigation destination that shows ReportIssueDialog as a dialog for one shift on one date.
 * invoke fills the two route placeholders to make a Direction, and the arguments list tells the
 * library how to decode them. argsFrom rebuilds NavArgs from a Bundle or a SavedStateHandle, and
 * Content passes those values with the navigator to the dialog. The placeholder names, argument
 * names and argsFrom keys must stay identical.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.pelrerel.amiondroid.presentation.features.whoison.issue.report.ReportIssueDialog
import com.pelrerel.amiondroid.presentation.navtype.localDateNavType
import java.time.LocalDate

object ReportIssueDialogDestination : TypedDestination<ReportIssueDialogDestination.NavArgs> {
    /**
     * Shift id comes first and date second, and invoke writes its values in the same order.
     */
    override val route = "report_issue_dialog/{shiftId}/{shiftDate}"
    override val baseRoute: String
        @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.SUBCLASSES)
        get() = "report_issue_dialog"

    override fun invoke(navArgs: NavArgs) = invoke(navArgs.shiftId, navArgs.shiftDate)

    /**
     * For shiftId 42 the route starts "report_issue_dialog/42/" and ends with the date as written
     * by localDateNavType, which is also the type that arguments declares for decoding it.
     */
    operator fun invoke(
        shiftId: Long,
        shiftDate: LocalDate,
    ): com.ramcosta.composedestinations.spec.Direction = object : com.ramcosta.composedestinations.spec.Direction {
        // "%02null%03" is the route placeholder for a missing value
        override val route = "$baseRoute/" +
                "${shiftId?.toString() ?: "%02null%03"}/" +
                localDateNavType.serializeValue(shiftDate)
    }

    /**
     * Keys are checked in turn and the first absent one throws, so a missing shiftId is reported
     * even when shiftDate is also gone.
     */
    override fun argsFrom(bundle: android.os.Bundle?): NavArgs {
        val _shiftId = DestinationsLongNavType.safeGet(bundle, "shiftId")
        if (_shiftId == null) {
            throw java.lang.RuntimeException("'shiftId' argument is mandatory, but was not present!")
        }
        val shiftId = _shiftId
        val _shiftDate = localDateNavType.safeGet(bundle, "shiftDate")
        if (_shiftDate == null) {
            throw java.lang.RuntimeException("'shiftDate' argument is mandatory, but was not present!")
        }
        val shiftDate = _shiftDate
        return NavArgs(
            shiftId = shiftId,
            shiftDate = shiftDate
        )
    }

    override fun argsFrom(savedStateHandle: androidx.lifecycle.SavedStateHandle): NavArgs {
        // The as? cast turns a value stored as any type other than Long into null, which then
        // throws the same way as a missing key.
        val _shiftId2 = savedStateHandle.get<Any?>("shiftId") as? Long
        if (_shiftId2 == null) {
            throw java.lang.RuntimeException("'shiftId' argument is mandatory, but was not present!")
        }
        val shiftId = _shiftId2
        val _shiftDate2 = localDateNavType.get(savedStateHandle, "shiftDate")
        if (_shiftDate2 == null) {
            throw java.lang.RuntimeException("'shiftDate' argument is mandatory, but was not present!")
        }
        val shiftDate = _shiftDate2
        return NavArgs(
            shiftId = shiftId,
            shiftDate = shiftDate
        )
    }

    @androidx.compose.runtime.Composable
    override fun com.ramcosta.composedestinations.scope.DestinationScope<NavArgs>.Content() {
        val navArgs = this.navArgs
        val shiftId = navArgs.shiftId
        val shiftDate = navArgs.shiftDate
        ReportIssueDialog(
            navigator = destinationsNavigator,
            shiftId = shiftId,
            shiftDate = shiftDate
        )
    }

    /**
     * Names and types here must match the route placeholders and the encoding used in invoke, so
     * that a built route decodes back to the same values.
     */
    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = listOf(
            navArgument("shiftId") {
                type = DestinationsLongNavType
            },
            navArgument("shiftDate") {
                type = localDateNavType
            }
        )

    override val style: com.ramcosta.composedestinations.spec.DestinationStyle
            get() =
                com.ramcosta.composedestinations.spec.DestinationStyle.Dialog

    data class NavArgs(
        val shiftId: Long,
        val shiftDate: java.time.LocalDate
    )
}
