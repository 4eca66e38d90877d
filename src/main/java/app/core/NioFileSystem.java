/*
 * Moves files and reads their metadata on the platform file system through java.nio.file,
 * converting paths with toNioPath and mapping NIO failures onto the exception types that
 * BaseFileSystem callers expect. Checked exceptions raised inside the try blocks leave through
 * sneakyThrow, so the overriding methods need no throws clauses.
 */
package app.core;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends BaseFileSystem {
    /**
     * Treats a zero timestamp as absent: a FileTime of 0 ms gives null, while 1500 ms gives 1500.
     */
    public static Long toMillisOrNull(FileTime fileTime) {
        Long millis = fileTime.toMillis();
        if (millis.longValue() == 0) {
            return null;
        }
        return millis;
    }

    @Override
    public final void atomicMove(PreferencesConstants source, PreferencesConstants target) {
        RuntimeChecks.checkNotNullParameter(source, "source");
        RuntimeChecks.checkNotNullParameter(target, "target");
        try {
            try {
                // ATOMIC_MOVE together with REPLACE_EXISTING replaces any existing target in a
                // single step.
                Files.move(source.toNioPath(), target.toNioPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException unused) {
                // An unsupported move option is reported as a plain IOException.
                throw new IOException("atomic move not supported");
            }
        } catch (Throwable thrown) {
            // The converted or original exception propagates unchanged; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final PathMetadata metadataOrNull(PreferencesConstants path) {
        RuntimeChecks.checkNotNullParameter(path, "path");
        Path nioPath = path.toNioPath();
        try {
            BasicFileAttributes readAttributes;
            try {
                // NOFOLLOW_LINKS makes a symbolic link describe itself, so isSymbolicLink can be
                // true and the target is read separately below.
                readAttributes = Files.readAttributes(nioPath, (Class<BasicFileAttributes>) BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            } catch (FileSystemException unused) {
                return null;
            }
            Path readSymbolicLink = readAttributes.isSymbolicLink() ? Files.readSymbolicLink(nioPath) : null;
            // Size is always present, while each time field is null when the attribute is missing
            // or zero.
            return new PathMetadata(readAttributes.isRegularFile(), readAttributes.isDirectory(), readSymbolicLink != null ? PathParser.parse(readSymbolicLink.toString(), false) : null, Long.valueOf(readAttributes.size()), readAttributes.creationTime() != null ? toMillisOrNull(readAttributes.creationTime()) : null, readAttributes.lastModifiedTime() != null ? toMillisOrNull(readAttributes.lastModifiedTime()) : null, readAttributes.lastAccessTime() != null ? toMillisOrNull(readAttributes.lastAccessTime()) : null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked and the original exception object is thrown as
        // is.
        throw (T) thrown;
    }
}
