/*
 * Walks a file tree lazily, using an explicit stack of per-directory sources. The constructor
 * seeds the stack with a node for the start directory, or with a one-shot source for a plain file.
 * computeNext takes the next file from the top source, pushing a new node to descend into a
 * directory and popping a source once it is exhausted. A file is published through nextValue with
 * state 1, and state 2 marks the end once the stack is empty.
 */
package app.core;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeIterator extends IteratorBase {
    public final ArrayDeque<FileSourceBase> stack;
    public final FileWalkConfig config;

    public FileTreeIterator(FileWalkConfig walk) {
        super();
        config = walk;
        stack = new ArrayDeque();
        if (walk.start.isDirectory()) {
            stack.push(createNode(walk.start));
            return;
        }
        if (walk.start.isFile()) {
            File rootFile = walk.start;
            RuntimeChecks.checkNotNullParameter(rootFile, "rootFile");
            stack.push(new OneShotFile(rootFile));
        } else {
            // A start that is neither a directory nor a file, for example a missing path, ends the
            // iteration before any file is produced.
            state = 2;
        }
    }

    @Override
    public final void computeNext() {
        File file = null;
        while (true) {
            FileSourceBase source = stack.peek();
            if (source == null) {
                file = null;
                break;
            }
            file = source.step();
            if (file == null) {
                stack.pop();
                continue;
            } else if (RuntimeChecks.areEqual(file, source.root) || !file.isDirectory() || stack.size() >= config.maxDepth) {
                break;
            } else {
                stack.push(createNode(file));
                continue;
            }
        }
        if (file != null) {
            nextValue = file;
            state = 1;
        } else {
            state = 2;
        }
    }

    public final FileIteratorBase createNode(File file) {
        int ordinal = config.direction.ordinal();
        if (ordinal != 0) {
            // Direction ordinal 0 selects TopDownFileIterator and 1 selects FileWalkIterator; any
            // other ordinal throws InvalidStateException.
            if (ordinal == 1)
                return new FileWalkIterator(this, file);
            else
                throw new InvalidStateException(0);
        } else {
            return new TopDownFileIterator(this, file);
        }
    }
}
