/*
 * Walks one directory level. Successive computeNext calls return each direct child from a single
 * listFiles call, then the directory itself, then null to end the walk. children, childIndex,
 * childrenListed and rootReturned carry that progress between calls, so each entry comes out once.
 */
package app.core;

import java.io.File;

public final class FileWalkIterator extends FileIteratorBase {
    public final FileTreeIterator owner;
    public boolean childrenListed;
    public boolean rootReturned;
    public File[] children;
    public int childIndex;

    public FileWalkIterator(FileTreeIterator owner, File root) {
        super(root);
        NullChecks.checkNotNullParameter(root, "rootDir");
        this.owner = owner;
    }

    @Override
    public final File computeNext() {
        File next;
        // Listing happens only once; when listFiles returns null the flag stops retries and the
        // walk goes straight to the root.
        if (!this.childrenListed && this.children == null) {
            this.owner.config.getClass();
            this.children = this.root.listFiles();
            if (this.children == null) {
                this.owner.config.getClass();
                // listing failed; skip the children and fall through to the directory itself
                this.childrenListed = true;
            }
        }

        File[] entries = this.children;
        if (entries != null && this.childIndex < entries.length) {
            NullChecks.checkNotNull(entries);
            // childIndex moves past each child handed out, so an empty listing goes straight to
            // the root.
            next = entries[this.childIndex++];
            return next;
        } else {
            if (!this.rootReturned) {
                this.rootReturned = true;
                next = this.root;
            } else {
                this.owner.config.getClass();
                next = null;
            }

            return next;
        }
    }
}
