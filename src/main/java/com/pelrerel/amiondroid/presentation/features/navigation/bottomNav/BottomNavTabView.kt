/*
 * A custom tab view that inflates its own layout into itself and paints it from a
 * BottomNavTabUiModel. bindModel passes the model to data binding, tints the icon and title with
 * one color from the model's theme attribute, sets the background ripple color, and toggles the
 * view's visibility. The binding is created in init, so bindModel can be called at any time after
 * construction.
 */
package com.pelrerel.amiondroid.presentation.features.navigation.bottomNav

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingCustomView
import com.pelrerel.amiondroid.presentation.databinding.BottomNavTabViewBinding
import com.pelrerel.amiondroid.presentation.utils.getColorFromAttr
import org.koin.core.component.inject

class BottomNavTabView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), BaseDataBindingCustomView<BottomNavTabUiModel> {

  private var binding: BottomNavTabViewBinding

  private val sdkMigrationHelper: SdkMigrationHelper by inject()

  init {
    // Passing true for attachToRoot adds the inflated layout as children of this ConstraintLayout,
    // so no separate addView is needed.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_nav_tab_view, this, true)
  }

  override fun bindModel(uiModel: BottomNavTabUiModel) {
    binding.uiModel = uiModel

    // colorAttr is an attribute id rather than a color, so it is resolved first. That single color
    // then drives both the icon tint and the title text.
    val color = context.getColorFromAttr(uiModel.colorAttr)

    val colorStateList = ColorStateList.valueOf(color)

    val icon = ContextCompat.getDrawable(context, uiModel.icon)

    (background as RippleDrawable).setColor(ColorStateList.valueOf(context.getColorFromAttr(R.attr.colorPrimarySecondVariant)))

    // Tinting lets one drawable appear in whatever color the tab's model names.
    binding.bottomNavIcon.imageTintList = colorStateList

    binding.bottomNavTitle.setTextColor(color)
    binding.bottomNavIcon.setImageDrawable(icon)

    // The androidx isVisible setter uses GONE for false, so a hidden tab takes up no space in the
    // layout.
    this.isVisible = uiModel.isVisible
  }
}
