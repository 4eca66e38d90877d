/*
 * Holds four composable content blocks for login buttons, each drawing one Text from a string
 * resource inside a RowScope. As object fields, each lambda is one shared instance that can be
 * passed as button content rather than built anew on each recomposition.
 */
package com.pelrerel.amiondroid.presentation.features.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingSmall
import java.util.Locale

object ComposableSingletonsLoginComposeKt {
  /** Sign-in button's content. */
  internal val lambda_1: @Composable RowScope.() -> Unit =
      @Composable {
        // Both button labels use this horizontal spacingSmall padding and keep Text's default
        // color and size.
        Text(
            stringResource(id = R.string.login_sign_in_button),
            modifier = Modifier.padding(horizontal = spacingSmall)
        )
      }

  /** Register button's content. */
  internal val lambda_2: @Composable RowScope.() -> Unit =
      @Composable {
        Text(
            stringResource(id = R.string.login_register_button),
            modifier = Modifier.padding(horizontal = spacingSmall)
        )
      }

  /** Support button's content. */
  internal val lambda_3: @Composable RowScope.() -> Unit =
      @Composable {
        // No padding here; the color comes from the theme's current primary and the size is fixed
        // at 16sp.
        Text(
            stringResource(id = R.string.login_support),
            color = amionColors.current.primary,
            fontSize = 16.sp
        )
      }

  /** "Not me" button's content, shown in upper case. */
  internal val lambda_4: @Composable RowScope.() -> Unit =
      @Composable {
        val stringValue = stringResource(id = R.string.not_me_button)
        // Locale.ROOT makes the uppercasing independent of the device locale, so letters such as i
        // are not mapped by Turkish rules.
        Text(text = stringValue.uppercase(Locale.ROOT), color = amionColors.current.primary)
      }
}
