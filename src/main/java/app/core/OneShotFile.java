/*
 * A file source that hands out its wrapped file on the first takeFile call and returns null on
 * every call after that.
 */
package app.core;

import java.io.File;

public final class OneShotFile extends FileSourceBase {
    public boolean returned;
    public OneShotFile(final File file) {
        super(file);
    }

    @Override
    public final File takeFile() {
        if (returned) return null;
        returned = true;
        return file;
    }
}
