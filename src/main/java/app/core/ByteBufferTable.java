/*
 * Base for tables read out of a ByteBuffer through a vtable. The buffer, position, vtableOffset
 * and vtableLength fields are public and must be set before any field is read.
 */
package app.core;

import java.nio.ByteBuffer;

public abstract class ByteBufferTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableLength;
    public int vtableOffset;

    public ByteBufferTable() {
        // The first construction creates the shared TableSupport, and later constructions reuse
        // it.
        if (TableSupport.shared == null) {
            TableSupport.shared = new TableSupport();
        }
    }

    // Offsets past the vtable length read as 0.
    public final int getShortField(int byteAbsoluteOffset) {
        if (byteAbsoluteOffset < this.vtableLength) {
            // The short is read at vtableOffset plus the given offset.
            return this.buffer.getShort(this.vtableOffset + byteAbsoluteOffset);
        }
        return 0;
    }
}
