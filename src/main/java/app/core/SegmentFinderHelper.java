/*
 * Static wrappers over Android text and input-method calls: building a grapheme-cluster segment
 * finder from text and paint, casting an object to SegmentFinder, and adding one line's bounds to
 * a CursorAnchorInfo builder.
 */
package app.core;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class SegmentFinderHelper {
    public static GraphemeClusterSegmentFinder createGraphemeFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    public static SegmentFinder asSegmentFinder(Object finder) {
        // The cast throws ClassCastException when the object is not a SegmentFinder.
        return (SegmentFinder) finder;
    }

    public static void doNothing() {
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
