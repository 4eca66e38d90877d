/*
 * Shows one shift row in a list and turns a tap on it into an action menu for that shift. bind
 * fills the data binding from the shift's ui model and, depending on a helper flag, opens the menu
 * either as a context menu on a single tap or as a popup anchored to the row on click. Both paths
 * fill the menu through bindMenu, which tags each entry with its option's ordinal. onMenuItemClick
 * maps that ordinal back to a call on the shared AllShiftsUiAction.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import android.annotation.SuppressLint
import android.os.Build
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.internal.view.SupportMenu
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftMenuOption.CALL
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftMenuOption.FOLLOW_SCHEDULE
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftMenuOption.MESSAGE
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftMenuOption.PAGE
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftMenuOption.REPORT_ISSUE
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.databinding.WhoIsOnShiftItemBinding
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiAction
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState
import com.pelrerel.amiondroid.presentation.utils.getPx
import com.pelrerel.amiondroid.presentation.utils.setMargins
import com.pelrerel.amiondroid.presentation.utils.recyclerview.BaseViewHolder
import com.pelrerel.amiondroid.presentation.utils.recyclerview.items.Item
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WhoIsOnShiftItem(
    private val shiftItemUiModel: AllShiftsUiState.ShiftItemUiModel.Shift,
    private val shiftUiAction: AllShiftsUiAction
) : Item(), View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener, KoinComponent {

    /**
     * Only canUseSingleClickContextMenu is read, in bind, to choose between the context-menu path
     * and the popup path.
     */
    private val sdkMigrationHelper: SdkMigrationHelper by inject()

    /**
     * Set on each bind; it must not be read before bind has run.
     */
    private lateinit var binding: WhoIsOnShiftItemBinding

    /**
     * Fills a context menu or a popup menu the same way; clear() first means a menu reused across
     * openings never piles up duplicate entries.
     */
    private fun bindMenu(menu: Menu) = with(menu) {
        clear()
        // A support menu enables dividers on every API level, while a framework menu has the call
        // only from Android P (API 28), so older framework menus get no divider.
        when (this) {
            is SupportMenu -> setGroupDividerEnabled(true)
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setGroupDividerEnabled(true)
            }
        }
        // Each item's id is the option's ordinal, which is the only key onMenuItemClick uses.
        // REPORT_ISSUE gets a group id other than Menu.NONE so the divider sits between it and the
        // rest.
        shiftItemUiModel.menuOptions.forEach { (label, option) ->
            when (option) {
                // Own group so that a divider separates it from the other options.
                REPORT_ISSUE -> add(65536, option.ordinal, Menu.NONE, label)
                    .setOnMenuItemClickListener(this@WhoIsOnShiftItem)
                else -> add(Menu.NONE, option.ordinal, Menu.NONE, label)
                    .setOnMenuItemClickListener(this@WhoIsOnShiftItem)
            }
        }
    }

    override val layout = R.layout.who_is_on_shift_item

    /**
     * Two rows count as the same item when their shift ui models are equal.
     */
    override fun isItemTheSame(item: Item): Boolean {
        return item is WhoIsOnShiftItem && item.shiftItemUiModel == this@WhoIsOnShiftItem.shiftItemUiModel
    }

    override fun areContentsTheSame(item: Item): Boolean = item.hashCode() == this.hashCode()

    @SuppressLint("ClickableViewAccessibility", "NewApi")
    override fun bind(viewHolder: BaseViewHolder) {
        // Binds anew on every call, so a recycled view always shows this item's model and
        // listeners.
        binding = viewHolder.itemView.bindView()
        binding.uiModel = shiftItemUiModel
        binding.root.apply {
            if (sdkMigrationHelper.canUseSingleClickContextMenu) {
                // For context menu to work.
                setOnCreateContextMenuListener(this@WhoIsOnShiftItem)
                // Open the context menu on a single tap instead of a long click.
                isLongClickable = false
                // Fires on every touch event but acts only on ACTION_UP, opening the menu at the
                // finger's coordinates within the row.
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        showContextMenu(event.x, event.y)
                    }
                    // Returning false leaves the event unconsumed, so the view's normal touch
                    // handling still runs.
                    return@setOnTouchListener false
                }
            } else {
                setOnClickListener {
                    // This path does not go through onCreateContextMenu, so a fresh PopupMenu is
                    // built on every click and bindMenu fills it directly.
                    val popMenu = PopupMenu(
                        /* context = */ viewHolder.context,
                        /* anchor = */ this@apply
                    )
                    popMenu.menu.run { bindMenu(this) }
                    popMenu.show()
                }
            }
        }
        // The staff name is shifted by getPx(8f) whenever dotColor is anything other than -1,
        // otherwise it gets no margin.
        binding.staffName.setMargins(
            if (shiftItemUiModel.dotColor != -1) getPx(8f) else 0
        )
    }

    override fun onCreateContextMenu(
        menu: ContextMenu?,
        view: View?,
        info: ContextMenu.ContextMenuInfo?
    ) {
        // A null menu is skipped; otherwise this is the same filling that the popup path uses.
        menu?.run { bindMenu(this) }
    }

    /**
     * Always returns true, so the click counts as handled even when nothing is called or the id
     * matches no option.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Message and page are sent only when their matching ui model is non-null; otherwise
            // the tap does nothing.
            MESSAGE.ordinal -> {
                shiftItemUiModel.participantUiModel?.run { shiftUiAction.onMessageClicked(this) }
            }
            PAGE.ordinal -> {
                shiftItemUiModel.pageContactUiModel?.run { shiftUiAction.onPageClicked(this) }
            }
            CALL.ordinal -> shiftUiAction.onCallClicked(shiftItemUiModel.phoneNumber)
            FOLLOW_SCHEDULE.ordinal -> shiftUiAction.onFollowScheduleClicked(shiftItemUiModel.id)
            REPORT_ISSUE.ordinal -> shiftUiAction.onReportIssueClicked(shiftItemUiModel.id)
        }
        return true
    }
}
