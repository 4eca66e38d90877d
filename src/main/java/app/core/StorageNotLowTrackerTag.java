package app.core;

public abstract class StorageNotLowTrackerTag {

  public static final String TAG;

  static {
    String tag = LogTags.tagWithPrefix("StorageNotLowTracker");
    // Class initialisation fails if tagWithPrefix returns null.
    Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"StorageNotLowTracker\")");
    TAG = tag;
  }
}
