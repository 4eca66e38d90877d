package com.pelrerel.amiondroid.presentation.features.navigation.bottomNav

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * One item a tab, in the model's order; a tap goes to the item's own event handler.
 */
@Composable
fun BottomNavCompose(model: BottomNavUiModel) {
    NavigationBar {
        // Selection comes only from the model. A tap sends an event, and the bar redraws when the
        // model marks the new item.
        model.items.forEach { item ->
            NavigationBarItem(
                selected = item.isSelected,
                onClick = { item.events(BottomNavUiModel.BottomNavItemUiModel.Event.BottomItemClick) },
                icon = { Icon(painterResource(item.icon), contentDescription = null) },
                label = { Text(item.label) }
            )
        }
    }
}
