/*
 * Gives each thread its own lazily created JSON helper built from shared settings. Kind 0 yields
 * one object type built only from the settings. Any other kind yields a second type built with
 * freshly allocated byte and char buffers, a type cache and several limits copied from the
 * settings.
 */
package app.core;

public final class JsonThreadLocal extends ThreadLocal {
    public final com.bugsnag.android.repackaged.dslplatform.json.a_2 settings;
    public final int kind;

    /**
     * Runs once per thread on first get, so the buffers allocated here are never shared between
     * threads.
     */
    @Override
    public final Object initialValue() {
        com.bugsnag.android.repackaged.dslplatform.json.a_2 settings = this.settings;

        switch (this.kind) {
            case 0:
                return new com.bugsnag.android.repackaged.dslplatform.json.c(settings);
            default: {
                Object readerState = com.bugsnag.android.repackaged.dslplatform.json.b.z;
                char[] kmrNameBuffer;

                // Fixed sizes for each new instance: 4096 bytes for the byte buffer and 64 chars
                // for the name buffer.
                byte[] buf = new byte[4096];

                int maxNameBufLen = 64;
                kmrNameBuffer = new char[maxNameBufLen];

                TypeIdCache typeCache = settings.b;
                int uac = settings.s;
                int errfl = settings.t;
                int err = settings.u;
                int mnt = settings.f;
                int errctx = settings.g;

                return new com.bugsnag.android.repackaged.dslplatform.json.b(buf, kmrNameBuffer, typeCache, settings, uac, errfl, err, mnt, errctx);
            }
        }
    }

    public JsonThreadLocal(com.bugsnag.android.repackaged.dslplatform.json.a_2 settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

}
