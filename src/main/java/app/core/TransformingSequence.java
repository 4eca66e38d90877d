/*
 * Lazily pairs a source sequence with a transformer function that must not be null. Each
 * iterator() call creates a fresh TransformIterator, which reads the source and the transformer
 * from this object.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TransformingSequence implements Sequence {
    public final Sequence sequence;
    public final Function1 transformer;

    public TransformingSequence(Sequence sequence, Function1 function1) {
        Preconditions.checkNotNullParameter(function1, "transformer");
        this.sequence = sequence;
        this.transformer = function1;
    }

    @Override
    public final Iterator iterator() {
        return new TransformIterator(this);
    }
}
