/*
 * Implements an okio Sink in one of two modes chosen by the constructor. Mode 1 compresses written
 * bytes with a Deflater into a BufferedSink. Mode 0 forwards writes to a StreamCodec's sink and
 * wraps that sink's timeout. delegate and target hold different types in each mode and are cast on
 * every use, so mode must match what the constructor stored. In mode 1, write, flush and close all
 * go through deflateInto, which drains Deflater output into the delegate's buffer.
 */
package app.core;

import java.io.IOException;
import java.util.zip.Deflater;

import okio.BufferedSink;
import okio.Sink;

public final class DeflaterSink implements Sink {
    /**
     * In mode 1, delegate is a BufferedSink and target the Deflater. In mode 0, delegate is a
     * DelegatingTimeout and target the StreamCodec.
     */
    public final Object delegate, target;
    public boolean finished;
    public int mode;

    /**
     * Wraps the raw buffer through ChangedFlags.bufferSink and delegates to the BufferedSinkImpl
     * constructor, so this sink runs in mode 1.
     */
    public DeflaterSink(SinkBuffer buffer, Deflater deflater) {
        this(ChangedFlags.bufferSink(buffer), deflater);
    }

    /**
     * Asks the Deflater to fill the writable segment from limit up to byte 8192, then advances
     * limit and buffer size by the count produced and emits complete segments. It loops until
     * deflate yields nothing and needsInput is true. If deflate yields nothing while needsInput is
     * false, the loop keeps calling deflate.
     */
    public final void deflateInto(boolean syncFlush) {
        try {
            BufferedSink sink = (BufferedSink) this.delegate;
            SinkBuffer buffer = sink.getBuffer();
            while (true) {
                BufferSegment segment = buffer.writableSegment(1);
                Deflater deflater = (Deflater) this.target;
                byte[] bArr = segment.data;
                int deflate;
                try {
                    int i2 = segment.limit;
                    // 2 is Deflater.SYNC_FLUSH
                    deflate = syncFlush ? deflater.deflate(bArr, i2, 8192 - i2, 2) : deflater.deflate(bArr, i2, 8192 - i2);
                } catch (NullPointerException e) {
                    // A Deflater used after end() throws NullPointerException. This turns it into
                    // an IOException, which the outer catch rethrows unchecked.
                    throw new IOException("Deflater already closed", e);
                }
                if (deflate > 0) {
                    segment.limit += deflate;
                    buffer.size += deflate;
                    sink.emitCompleteSegments();
                } else if (deflater.needsInput()) {
                    // A writable segment that received no bytes is unlinked and returned to the
                    // pool, so no empty segment stays in the buffer.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    return;
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void close() {
        switch (this.mode) {
            case 0:
                if (this.finished) {
                    break;
                } else {
                    // finished is set first, so a repeated close stops at the check above.
                    this.finished = true;
                    StreamCodec codec = (StreamCodec) this.target;
                    DelegatingTimeout timeout = (DelegatingTimeout) this.delegate;
                    codec.getClass();
                    SinkTimeout previous = timeout.delegate;
                    // The codec sink's timeout is swapped for SinkTimeout.NONE, and the old
                    // timeout's timeout and deadline are cleared, before codec.state changes.
                    timeout.delegate = SinkTimeout.NONE;
                    previous.clearTimeout();
                    previous.clearDeadline();
                    codec.state = 3;
                    break;
                }
            default:
                if (this.finished) {
                    break;
                }
                // Finishing and draining, ending the Deflater, and closing the delegate each run
                // even if an earlier step threw. Only the first Throwable is kept. It is rethrown
                // after finished is set, so a second close does nothing.
                Throwable thrown = null;
                try {
                    ((Deflater) this.target).finish();
                    deflateInto(false);
                } catch (Throwable th) {
                    thrown = th;
                }
                try {
                    ((Deflater) this.target).end();
                } catch (Throwable th2) {
                    if (thrown == null) {
                        thrown = th2;
                    }
                }
                try {
                    ((BufferedSink) this.delegate).close();
                } catch (Throwable th3) {
                    if (thrown == null) {
                        thrown = th3;
                    }
                }
                this.finished = true;
                if (thrown != null) throw sneakyThrow(thrown);
                break;
        }
    }

    @Override
    public void flush() throws IOException {
        switch (this.mode) {
            case 0:
                if (this.finished) {
                    break;
                } else {
                    ((StreamCodec) this.target).sink.flush();
                    break;
                }
            default:
                // A sync flush pushes out all compressed output so far before the delegate flushes
                // it.
                deflateInto(true);
                ((BufferedSink) this.delegate).flush();
                break;
        }
    }

    @Override
    public SinkTimeout timeout() {
        switch (this.mode) {
            case 0:
                return (DelegatingTimeout) this.delegate;
            default:
                return ((BufferedSink) this.delegate).timeout();
        }
    }

    public String toString() {
        switch (this.mode) {
            case 1:
                return "DeflaterSink(" + this.delegate + ')';
            default:
                break;
        }
        return super.toString();
    }

    @Override
    public void write(SinkBuffer source, long j) throws IOException {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(source, "source");
                if (!this.finished) {
                    RangeChecks.checkOffsetAndCount(source.size, 0L, j);
                    ((StreamCodec) this.target).sink.write(source, j);
                    break;
                } else {
                    // Once closed in mode 0, any further write throws IllegalStateException.
                    throw new IllegalStateException("closed".toString());
                }
            default:
                Intrinsics.checkNotNullParameter(source, "source");
                ModifierComposer.checkRange(source.size, 0L, j);
                // Feeds one segment at a time. deflateInto runs until the Deflater needs input, so
                // each chunk is consumed before the source advances. For example, j = 10000 with
                // an 8192-byte head segment deflates 8192 bytes, pops and recycles that segment,
                // then takes the remaining 1808 bytes from the next one.
                while (j > 0) {
                    BufferSegment segment = source.head;
                    Intrinsics.checkNotNull(segment);
                    int min = (int) Math.min(j, segment.limit - segment.pos);
                    ((Deflater) this.target).setInput(segment.data, segment.pos, min);
                    deflateInto(false);
                    long j2 = min;
                    source.size -= j2;
                    int i2 = segment.pos + min;
                    segment.pos = i2;
                    if (i2 == segment.limit) {
                        source.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    j -= j2;
                }
                break;
        }
    }

    public DeflaterSink(BufferedSinkImpl sink, Deflater deflater) {
        this.mode = 1;
        this.delegate = sink;
        this.target = deflater;
    }

    public DeflaterSink(StreamCodec codec) {
        this.mode = 0;
        this.target = codec;
        // The codec sink's timeout is wrapped here so close can later detach it.
        this.delegate = new DelegatingTimeout(codec.sink.timeout());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
