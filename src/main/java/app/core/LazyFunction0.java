/*
 * Runs a wrapped zero-argument block once per invoke and reshapes its result by kind. It may
 * threshold a number, swap the result for TRUE, pass it through, unwrap a scope, turn a
 * preferences file into a path, or replace a peer-verification failure with an empty list.
 */
package app.core;

import java.io.File;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * Wraps a {@code Function0} and post-processes its result into an {@code Object},
 * {@code Float} or {@code Boolean}, depending on {@code kind}.
 */
public final class LazyFunction0 extends LambdaBase implements Function0 {

    public final int kind;
    public final Function0 block;

    public LazyFunction0(Function0 block, int kind) {
        super(0);
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3: return ChangedFlags.coerceIn(((Number) block.invoke()).floatValue(), 0.0F, 1.0F);
            // Any value below 1, and NaN because the comparison is then false, gives 0.3; 1.0 or
            // more gives 1.0.
            case 4: return !(((Number)block.invoke()).floatValue() >= 1.0) ? 0.3F : 1.0F;

            case 0:
            case 1:
            // Only the block's side effect matters here; its result is replaced by TRUE.
            case 2: block.invoke(); return Boolean.TRUE;

            case 7:
            case 8: return block.invoke();

            case 6: return block.invoke();

            case 9: {
                MemberScope memberScope = (MemberScope) block.invoke();
                // A ScopeWrapper is replaced by the scope it wraps; any other scope, including
                // null, is returned unchanged.
                return memberScope instanceof ScopeWrapper ? ((ScopeWrapper) memberScope).getWrappedScope() : memberScope;
            }

            case 5: {
                File file = (File) block.invoke();

                Intrinsics.checkNotNullParameter(file, "<this>");
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Rejects a file whose extension is not preferences_pb before any path is built.
                if (!Intrinsics.areEqual(StringUtils.substringAfterLast(name, '.', ""), "preferences_pb")) {
                    throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: " + "preferences_pb").toString());
                }

                String preferencesName = PreferencesConstants.preferencesName;

                // The absolute form keeps the returned path independent of the working directory.
                File absoluteFile = file.getAbsoluteFile();
                Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile");
                return FilePaths.fromFile(absoluteFile);
            }


            default: {
                List list;
                try {
                    // The wrapped Kotlin function may throw this checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) block.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // A peer-verification failure becomes an empty list; other exceptions still
                    // propagate to the caller.
                    list = EmptyCollections.EMPTY_LIST;
                }

                return list;
            }
        }
    }
}
