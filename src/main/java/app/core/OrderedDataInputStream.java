/*
 * Reads primitive values from a wrapped DataInputStream, choosing big- or little-endian assembly
 * per call from the mutable byteOrder field, and counts consumed bytes in position. Short, int,
 * long and unsigned short are assembled by hand from single bytes; float and double reuse the int
 * and long paths, while char, boolean, unsigned byte and UTF reads delegate to DataInputStream.
 * length carries the total size when it is known from a byte array or an enclosing instance of
 * this class.
 */
package app.core;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * An InputStream that allows Little-endian format short
 * integer, int, long, float, and double data in addition to Java’s big-endian
 * format data. Currently unsupported methods are: mark(int), reset(), skipBytes(int)
 * and readLine().
 */
public class OrderedDataInputStream extends InputStream implements DataInput {
    public final DataInputStream dataInput;
    /**
     * Can change between reads; any value other than the two ByteOrder constants makes the
     * hand-assembled reads throw IOException after consuming their bytes.
     */
    public ByteOrder byteOrder;
    /**
     * Bytes consumed so far; most reads add their full width before reading, so the count already
     * includes them when EOFException is thrown.
     */
    public int position;
    /**
     * Total stream size, or -1 when unknown.
     */
    public int length;

    /**
     * Constructs a OrderedDataInputStream with specific byte array, using
     * the big-endian byte order.
     */
    public OrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
        // The delegating constructor stored -1 because a ByteArrayInputStream is not an instance
        // of this class, so the array size is set afterwards.
        length = bytes.length;
    }

    /**
     * Constructs a OrderedDataInputStream with specific input stream, using
     * the big-endian byte order.
     */
    public OrderedDataInputStream(InputStream in) {
        this(in, ByteOrder.BIG_ENDIAN);
    }

    public OrderedDataInputStream(InputStream in, ByteOrder byteOrder) {
        dataInput = new DataInputStream(in);
        dataInput.mark(0);
        position = 0;
        this.byteOrder = byteOrder;
        // Wrapping another instance keeps its known length; any other stream starts at -1.
        if (in instanceof OrderedDataInputStream) {
            length = ((OrderedDataInputStream) in).length;
        } else {
            length = -1;
        }
    }

    public byte[] skipBuffer;

    /**
     * Skips exactly length bytes or throws EOFException. When skip returns zero or less, up to
     * 8192 bytes are read into the reused scratch buffer instead; e.g. 10000 bytes with no skip
     * progress take a read of 8192, then one of 1808. position grows only once all bytes are
     * skipped, so a failed skip leaves it unchanged.
     */
    public final void skipFully(int length) throws IOException {
        int offset = 0;
        while (offset < length) {
            int read = (int) dataInput.skip(length - offset);
            if (read <= 0) {
                // skip made no progress, fall back to reading into a scratch buffer
                if (skipBuffer == null) {
                    skipBuffer = new byte[8192];
                }
                int num = Math.min(8192, length - offset);
                read = dataInput.read(skipBuffer, 0, num);
                if (read == -1) {
                    throw new EOFException("Reached EOF while skipping " + length + " bytes.");
                }
            }
            offset += read;
        }
        position += offset;
    }

    @Override
    public final int available() throws IOException {
        return dataInput.available();
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        ++position;
        return dataInput.read();
    }

    @Override
    public final int read(byte buffer[], int offset, int length) throws IOException {
        int bytesRead = dataInput.read(buffer, offset, length);
        position += bytesRead;
        return bytesRead;
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        position += buffer.length;
        dataInput.readFully(buffer);
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        position += length;
        dataInput.readFully(buffer, offset, length);
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int length) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final boolean readBoolean() throws IOException {
        ++position;
        return dataInput.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        ++position;
        // read returns 0..255 or -1; -1 becomes EOFException, and narrowing maps e.g. 200 to -56.
        int byteVal = dataInput.read();
        if (byteVal < 0) {
            throw new EOFException();
        }
        return (byte) byteVal;
    }

    /**
     * Delegates to DataInputStream, which reads big-endian regardless of byteOrder.
     */
    @Override
    public final char readChar() throws IOException {
        position += 2;
        return dataInput.readChar();
    }

    /**
     * The bit pattern comes from readLong, so byteOrder applies to doubles too.
     */
    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final int readInt() throws IOException {
        position += 4;
        InputStream in = dataInput;
        int ch1 = in.read();
        int ch2 = in.read();
        int ch3 = in.read();
        int ch4 = in.read();
        // read yields -1 only at end and 0..255 otherwise, so OR-ing the four values is negative
        // exactly when any byte is missing.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }

        // Example: bytes 01 02 03 04 give 0x04030201 little-endian and 0x01020304 big-endian.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + ch1);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4);
        } else {
            throw new IOException("Invalid byte order: " + byteOrder);
        }
    }

    /**
     * Logs and returns null without consuming input or changing position.
     */
    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        position += 8;
        InputStream in = dataInput;
        int ch1 = in.read();
        int ch2 = in.read();
        int ch3 = in.read();
        int ch4 = in.read();
        int ch5 = in.read();
        int ch6 = in.read();
        int ch7 = in.read();
        int ch8 = in.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
            throw new EOFException();
        }

        // Each byte is widened to long before shifting; an int shift by 32 or more would wrap,
        // since Java masks int shift counts to five bits.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (((long) ch8 << 56) + ((long) ch7 << 48) + ((long) ch6 << 40)
                    + ((long) ch5 << 32) + ((long) ch4 << 24) + ((long) ch3 << 16)
                    + ((long) ch2 << 8) + ((long) ch1));
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (((long) ch1 << 56) + ((long) ch2 << 48) + ((long) ch3 << 40)
                    + ((long) ch4 << 32) + ((long) ch5 << 24) + ((long) ch6 << 16)
                    + ((long) ch7 << 8) + ((long) ch8));
        } else {
            throw new IOException("Invalid byte order: " + byteOrder);
        }
    }

    @Override
    public final short readShort() throws IOException {
        position += 2;
        InputStream in = dataInput;
        int ch1 = in.read();
        int ch2 = in.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }

        // The short cast keeps the low 16 bits, so big-endian bytes FF FE give -2.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (short) ((ch2 << 8) + ch1);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short) ((ch1 << 8) + ch2);
        } else {
            throw new IOException("Invalid byte order: " + byteOrder);
        }
    }

    @Override
    public final String readUTF() throws IOException {
        // Only the two-byte length prefix is added to position; the encoded characters that follow
        // are not counted.
        position += 2;
        return dataInput.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        ++position;
        return dataInput.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        position += 2;
        InputStream in = dataInput;
        int ch1 = in.read();
        int ch2 = in.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }

        // No narrowing here, so big-endian FF FE gives 65534 rather than -2.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (ch2 << 8) + ch1;
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (ch1 << 8) + ch2;
        } else {
            throw new IOException("Invalid byte order: " + byteOrder);
        }
    }
}
