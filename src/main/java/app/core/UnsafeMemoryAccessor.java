/*
 * Reads and writes primitive values at an offset within a target object. Bytes and booleans go
 * through MemoryUtils helpers chosen by platform byte order. Floats and doubles are reinterpreted
 * through the int and long accessors. The address-only byte read and the copy into an array throw
 * UnsupportedOperationException.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessorBase {

    public final int type;

    public UnsafeMemoryAccessor(Unsafe unsafe, int type) {
        super(unsafe);
        this.type = type;
    }

    @Override
    public final byte getByte(long offset, Object target) {
        // MemoryUtils.BIG_ENDIAN picks which helper reads the byte; the offset and target are
        // passed the same way to both.
        return MemoryUtils.BIG_ENDIAN ? MemoryUtils.getByteBigEndian(offset, target) : MemoryUtils.getByteLittleEndian(offset, target);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (MemoryUtils.BIG_ENDIAN) {
            MemoryUtils.putByteBigEndian(target, offset, value);
        } else {
            MemoryUtils.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        // Any non-zero byte reads as true.
        return (MemoryUtils.BIG_ENDIAN ? MemoryUtils.getByteBigEndian(offset, target) : MemoryUtils.getByteLittleEndian(offset, target)) != 0;
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (MemoryUtils.BIG_ENDIAN) {
            // True is stored as byte 1 and false as 0, so a value written here reads back the same
            // through getBoolean.
            MemoryUtils.putByteBigEndian(target, offset, value ? (byte) 1 : 0);
        } else {
            MemoryUtils.putByteLittleEndian(target, offset, value ? (byte) 1 : 0);
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        // Reinterprets the int's bits without numeric conversion; bits 0x3F800000 read as 1.0f.
        return Float.intBitsToFloat(getInt(offset, target));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        putInt(Float.floatToIntBits(value), offset, target);
    }

    @Override
    public final double getDouble(long offset, Object target) {
        // Same bit reinterpretation through the 64-bit long accessor.
        return Double.longBitsToDouble(getLong(offset, target));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final boolean supportsAlignment() {
        // Reports false unconditionally.
        return false;
    }

    @Override
    public final byte getByte(long offset) {
        // Access by raw address alone is not provided; only access relative to a target object
        // works.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void copyMemory(long srcOffset, byte[] dst, long size) {
        throw new UnsupportedOperationException();
    }
}
