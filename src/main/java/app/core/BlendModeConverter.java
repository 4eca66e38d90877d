/*
 * Converts between the platform BlendModeColorFilter and ComposeBlendModeColorFilter.
 * createBlendModeColorFilter builds a platform filter from a long color and an int mode code.
 * toComposeColorFilter reads a platform filter's color and mode back into a
 * ComposeBlendModeColorFilter that also keeps the source filter. Mode codes on the way back are
 * ints from 0 to 28.
 */
package app.core;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class BlendModeConverter {
  /**
   * Single shared instance; the class has no other state.
   */
  public static final BlendModeConverter INSTANCE = new BlendModeConverter();

  @DoNotInline
  @NotNull
  public final BlendModeColorFilter createBlendModeColorFilter(long color, int blendMode) {
    NoOpImpl.checkApi();
    return NoOpImpl.newBlendModeColorFilter(androidx.compose.ui.graphics.a_2.F(color),
        androidx.compose.ui.graphics.a_2.A(blendMode));
  }

  @DoNotInline
  @NotNull
  public final ComposeBlendModeColorFilter toComposeColorFilter(@NotNull BlendModeColorFilter filter) {
    BlendMode mode;
    int color = filter.getColor();
    // The filter holds its color as an int; the returned object takes the long produced here.
    long color2 = androidx.compose.ui.graphics.a_2.c(color);
    mode = filter.getMode();
    int iM;
    // Each case yields a fixed code, for example MULTIPLY gives 24 and LUMINOSITY gives 28; code 3
    // is reached only through default.
    switch (mode) {
      case CLEAR:
        iM = 0;
        break;
      case SRC:
        iM = 1;
        break;
      case DST:
        iM = 2;
        break;
      case DST_OVER:
        iM = 4;
        break;
      case SRC_IN:
        iM = 5;
        break;
      case DST_IN:
        iM = 6;
        break;
      case SRC_OUT:
        iM = 7;
        break;
      case DST_OUT:
        iM = 8;
        break;
      case SRC_ATOP:
        iM = 9;
        break;
      case DST_ATOP:
        iM = 10;
        break;
      case XOR:
        iM = 11;
        break;
      case PLUS:
        iM = 12;
        break;
      case MODULATE:
        iM = 13;
        break;
      case SCREEN:
        iM = 14;
        break;
      case OVERLAY:
        iM = 15;
        break;
      case DARKEN:
        iM = 16;
        break;
      case LIGHTEN:
        iM = 17;
        break;
      case COLOR_DODGE:
        iM = 18;
        break;
      case COLOR_BURN:
        iM = 19;
        break;
      case HARD_LIGHT:
        iM = 20;
        break;
      case SOFT_LIGHT:
        iM = 21;
        break;
      case DIFFERENCE:
        iM = 22;
        break;
      case EXCLUSION:
        iM = 23;
        break;
      case MULTIPLY:
        iM = 24;
        break;
      case HUE:
        iM = 25;
        break;
      case SATURATION:
        iM = 26;
        break;
      case COLOR:
        iM = 27;
        break;
      case LUMINOSITY:
        iM = 28;
        break;
      default:
        // SRC_OVER, the one platform mode not listed, lands here and gets 3, which fills the gap
        // between DST at 2 and DST_OVER at 4.
        iM = 3;
        break;
    }
    // The source filter is passed along with the converted color and code.
    return new ComposeBlendModeColorFilter(color2, iM, filter);
  }
}
