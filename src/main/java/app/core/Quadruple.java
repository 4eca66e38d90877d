/*
 * Holds four nullable values with field-by-field equality and a matching hash. equals compares the
 * fields in order through Preconditions.areEqual and stops at the first mismatch.
 */
package app.core;

public final class Quadruple {
  public final NullableValue primary;
  public final NullableValue secondary;
  public final NullableValue tertiary;
  public final NullableValue quaternary;

  public Quadruple(NullableValue first, NullableValue second, NullableValue third, NullableValue fourth) {
    this.primary = first;
    this.secondary = second;
    this.tertiary = third;
    this.quaternary = fourth;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Quadruple)) {
      return false;
    } else {
      Quadruple that = (Quadruple) other;

      if (!Preconditions.areEqual(this.primary, that.primary)) {
        return false;
      }

      if (!Preconditions.areEqual(this.secondary, that.secondary)) {
        return false;
      }

      if (!Preconditions.areEqual(this.tertiary, that.tertiary)) {
        return false;
      }

      return Preconditions.areEqual(this.quaternary, that.quaternary);
    }
  }

  @Override
  public int hashCode() {
    // Null fields count as 0, and each step multiplies by 31. Example: field hashes 1, 2, 3 and 4
    // give ((1*31+2)*31+3)*31+4 = 31810.
    int result = this.primary == null ? 0 : this.primary.hashCode();
    result = result * 31 + (this.secondary == null ? 0 : this.secondary.hashCode());
    result = result * 31 + (this.tertiary == null ? 0 : this.tertiary.hashCode());
    result = result * 31 + (this.quaternary == null ? 0 : this.quaternary.hashCode());
    return result;
  }
}
