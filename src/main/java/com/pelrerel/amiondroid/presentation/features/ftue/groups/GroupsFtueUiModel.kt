/*
 * Models the groups FTUE screen as either a loading state or a data state that holds an ordered
 * list of header rows and group rows.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.groups

import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

sealed interface GroupsFtueUiModel : UiModel {
  object Loading : GroupsFtueUiModel

  data class Data(val items: List<Item>) : GroupsFtueUiModel {
    sealed class Item(open val label: String) : UiModel {
      data class Header(override val label: String) : Item(label = label)

      data class Group(val id: Long, override val label: String) : Item(label = label)
    }
  }
}
