package app.core;

public final class TypedWrapper extends OptionBase {
  /**
   * type stays mutable, so the 0/1/2 rule holds only at construction.
   */
  public int type;

  public TypedWrapper(int i) {
    type = i;
  }

  // Only 1 and 2 are kept; any other value becomes 0.
  public TypedWrapper(int type, int unused) {
    this(type != 1 ? (type != 2 ? 0 : 2) : 1);
  }
}
