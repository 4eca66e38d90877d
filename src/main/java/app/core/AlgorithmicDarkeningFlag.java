/*
 * Feature flag whose device support needs API 33 or higher, and whose enabled state needs the base
 * flag on plus, below API 29, a leading numeric major version of at least 105 in the current
 * package's version name.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFlag extends FeatureFlag {

  public final Pattern leadingDigits = Pattern.compile("\\A\\d+");

  public AlgorithmicDarkeningFlag() {
    super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
  }

  @Override
  public final boolean isSupportedOnDevice() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
  }

  @Override
  public final boolean isEnabled() {
    boolean enabled = super.isEnabled();
    if (!enabled) {
      return false;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return true;
    }

    // Below Q the package's leading major version must be at least 105
    PackageInfo packageInfo = PackageUtils.getCurrentPackageInfo();
    if (packageInfo == null) {
      return false;
    }

    // \A anchors the match at the very start, so a versionName of "105.0.1" yields 105 while
    // "v105" finds nothing and returns false.
    Matcher matcher = leadingDigits.matcher(packageInfo.versionName);
    if (!matcher.find()) {
      return false;
    }

    int versionCode =
        Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end()));

    return versionCode >= 105;
  }
}
