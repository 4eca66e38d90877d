/*
 * Accumulates bytes in a buffer that grows on demand, with count marking the filled prefix that
 * build copies out.
 */
package app.core;

import java.util.Arrays;

public final class GrowableByteBuffer extends ArrayBuilderBase {
    public byte[] buffer;
    public int count;

    @Override
    public Object build() {
        // build returns a copy trimmed to count, so later writes do not change the returned array.
        byte[] copyOf = Arrays.copyOf(buffer, count);
        RuntimeChecks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public void ensureCapacity(int i) {
        // Growth is at least double the current size. For a length of 8, a request for 10 gives
        // 16, while a request for 20 gives exactly 20.
        if (buffer.length < i) {
            int length = buffer.length * 2;
            if (i < length) {
                i = length;
            }

            byte[] copyOf = Arrays.copyOf(buffer, i);
            RuntimeChecks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            buffer = copyOf;
        }
    }

    @Override
    public int getPosition() {
        return count;
    }
}
