/*
 * Static wrapper so callers reach Configuration.getLayoutDirection through one DoNotInline method,
 * returning the platform value unchanged.
 */
package app.core;

import android.content.res.Configuration;

import androidx.annotation.DoNotInline;

/** Helper class to hold [Configuration.getLayoutDirection] call. */
public abstract class LayoutDirectionHelper {
  @DoNotInline
  public static int getLayoutDirection(Configuration configuration) {
    return configuration.getLayoutDirection();
  }
}
