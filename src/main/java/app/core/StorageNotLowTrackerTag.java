/*
 * Holds a log tag built once at class load by Logger.tagWithPrefix, with a Kotlin null check on
 * the result.
 */
package app.core;
import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public abstract class StorageNotLowTrackerTag {

  public static final String TAG;

  static {
    String tag = Logger.tagWithPrefix("StorageNotLowTracker");
    Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"StorageNotLowTracker\")");
    TAG = tag;
  }
}
