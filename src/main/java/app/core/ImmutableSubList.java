/*
 * Presents the range [offset, offset + length) of another immutable list without copying it. Reads
 * shift the index by offset into source. A sublist of this view is built directly over the
 * original source with a combined offset, so views never chain.
 */
package app.core;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList;

/**
 * An immutable view of a sublist of the source immutable list.
 */
public final class ImmutableSubList extends AbstractImmutableList implements ImmutableList {
  public final ImmutableList source;

  public final int offset;

  public final int length;

  public ImmutableSubList(ImmutableList source, int start, int end) {
    this.source = source;
    this.offset = start;
    ListBounds.checkRange(start, end, this.source.size());
    this.length = end - start;
  }

  @Override
  public int getSize() {
    return this.length;
  }

  @Override
  public Object get(int index) {
    ListBounds.checkIndex(index, this.length);

    return this.source.get(index + this.offset);
  }

  @Override
  public ImmutableList subList(int fromIndex, int toIndex) {
    ListBounds.checkRange(fromIndex, toIndex, this.length);

    // Example: subList(2, 5) of a view with offset 3 becomes a view of source indices 5 to 8.
    return new ImmutableSubList(this.source, this.offset + fromIndex, this.offset + toIndex);
  }
}
