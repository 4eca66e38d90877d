/*
 * A pager snap distance that limits a fling to at most one page either side of the start page.
 * Equality and hash depend only on that page offset.
 */
package app.core;
import kotlin.ranges.RangesKt;
import kotlin.comparisons.ComparisonsKt;

import androidx.compose.foundation.pager.PagerSnapDistance;

public final class FixedSnapDistance implements PagerSnapDistance {
   public final int pageOffset = 1;

   public final int calculateTargetPage(int startPage, int suggestedTargetPage, float velocity, int pageSize, int pageSpacing) {
      long start = (long)startPage;
      int offset = this.pageOffset;
      // The bounds are computed in long so start plus offset cannot overflow int. For example,
      // start 5 with suggestion 9 gives the range 4 to 6 and returns 6, and start 0 clamps the
      // lower bound to 0.
      long lower = ComparisonsKt.maxOf(start - (long)offset, 0L);
      long upper = ComparisonsKt.minOf(start + (long)offset, 2147483647L);
      return RangesKt.coerceIn(suggestedTargetPage, (int)lower, (int)upper);
   }

   public final boolean equals(Object other) {
      boolean sameType = other instanceof FixedSnapDistance;
      boolean result = false;
      if (!sameType) {
         return false;
      } else {
         int own = this.pageOffset;
         int theirs = ((FixedSnapDistance)other).pageOffset;
         if (own == theirs) {
            result = true;
         }

         return result;
      }
   }

   public final int hashCode() {
      return this.pageOffset;
   }
}
