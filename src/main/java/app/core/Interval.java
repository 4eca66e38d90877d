/*
 * Holds an immutable range of int indices with value equality, and rejects a negative start or an
 * end before the start.
 */
package app.core;

public final class Interval {
   public final int end;
   public final int start;

   public Interval(final int start, final int end) {
      this.start = start;
      this.end = end;
      // Equal bounds are allowed, so (0, 0) is a valid empty range, while (2, 1) throws.
      if (start < 0) {
         throw new IllegalArgumentException("negative start index".toString());
      }
      if (end < start) {
         throw new IllegalArgumentException("end index greater than start".toString());
      }
   }

   @Override
   public final boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof Interval)) {
         return false;
      }
      final Interval interval = (Interval)o;
      return this.start == interval.start && this.end == interval.end;
   }

   @Override
   public final int hashCode() {
      // For example, (1, 2) hashes to 1 * 31 + 2 = 33.
      return Integer.hashCode(this.start) * 31 + Integer.hashCode(this.end);
   }

   @Override
   public final String toString() {
      return "Interval(start=" + this.start + ", end=" + this.end + ')';
   }
}
