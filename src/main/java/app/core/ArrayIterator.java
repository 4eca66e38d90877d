/*
 * Steps through the inherited items array two slots per next call.
 */
package app.core;

public final class ArrayIterator extends ArrayIteratorBase {
  @Override
  public final Object next() {
    int i = position;
    position = i + 2;
    return items[i];
  }
}
