/*
 * One Function1 type whose kind field picks one of four behaviors; the four Object fields and flag
 * mean different things for each kind. Kind 0 drives a graphics layer's scale, alpha and transform
 * origin from state values. Kind 1 marks two holders active and hands an entry to a handler. Kind
 * 2 turns a Thread into a ThreadSnapshot. Any other kind checks its argument, queries the first
 * field's declaration descriptor and returns null. Callers of the general constructor must pass
 * objects of the types their kind casts to.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.bugsnag.android.Logger;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public final class ThreadSnapshotFunction extends LambdaBase implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;

    public ThreadSnapshotFunction(int i, Object obj, Object obj2, Object obj3, Object obj4, boolean z) {
        super(1);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flag = z;
        this.fourth = obj4;
    }

    /**
     * Sets up kind 2. The first field is the error thread and the second is the throwable. The
     * collection and logger are handed to every stack trace bundle.
     */
    public ThreadSnapshotFunction(Thread thread, Throwable th, boolean z, Collection collection, Logger logger) {
        super(1);
        this.kind = 2;
        this.first = thread;
        this.second = th;
        this.flag = z;
        this.third = collection;
        this.fourth = logger;
    }

    public final ThreadSnapshot toThreadState(Thread thread) {
        int threadState;
        Preconditions.checkParameterIsNotNull(thread, "thread");
        // The error thread is matched by thread id, not by object identity.
        boolean z = thread.getId() == ((Thread) this.first).getId();
        // For the error thread, the throwable's trace is used only when a throwable exists and
        // flag is set; otherwise the error thread's current trace is used. Any other thread
        // reports its own trace.
        StackTraceElement[] stacktrace = z ? this.second != null && this.flag ? ((Throwable) this.second).getStackTrace() : ((Thread) this.first).getStackTrace() : thread.getStackTrace();
        Preconditions.checkNotNullExpressionValue(stacktrace, "if (isErrorThread) {\n   …ckTrace\n                }");
        StackTraceBundle stackTraceBundle = new StackTraceBundle(stacktrace, (Collection) this.third, (Logger) this.fourth);
        long id = thread.getId();
        String name = thread.getName();
        PlatformType platformType = PlatformType.ANDROID;
        // Thread.State values map to codes 1 to 6 in the order NEW, BLOCKED, RUNNABLE, TERMINATED,
        // TIMED_WAITING, WAITING. Anything else maps to 7.
        switch (thread.getState()) {
            case NEW:
                threadState = 1;
                break;
            case BLOCKED:
                threadState = 2;
                break;
            case RUNNABLE:
                threadState = 3;
                break;
            case TERMINATED:
                threadState = 4;
                break;
            case TIMED_WAITING:
                threadState = 5;
                break;
            case WAITING:
                threadState = 6;
                break;
            default:
                threadState = 7;
                break;
        }
        return new ThreadSnapshot(id, name, platformType, z, threadState, stackTraceBundle, (Logger) this.fourth);
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        Object obj2 = this.second;
        boolean z = this.flag;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj6 = this.first;
        switch (this.kind) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                // When flag is false, scale comes from the number held in third. When flag is
                // true, scale is 1.0 if visible and 0.8 otherwise.
                graphicsLayerScope.setScaleX(!z ? ((Number) ((State) obj4).getValue()).floatValue() : ((Boolean) ((VisibilityState2) obj6).visible.getValue()).booleanValue() ? 1.0f : 0.8f);
                graphicsLayerScope.setScaleY(!z ? ((Number) ((State) obj4).getValue()).floatValue() : ((Boolean) ((VisibilityState2) obj6).visible.getValue()).booleanValue() ? 1.0f : 0.8f);
                // Alpha follows the same rule: it reads fourth when flag is false, and otherwise
                // is 1.0 or 0.0 depending on visibility.
                graphicsLayerScope.setAlpha(!z ? ((Number) ((State) obj3).getValue()).floatValue() : ((Boolean) ((VisibilityState2) obj6).visible.getValue()).booleanValue() ? 1.0f : 0.0f);
                graphicsLayerScope.setTransformOrigin___ExYCQ(((TransformOrigin) ((MutableState) obj2).getValue()).packedValue);
                return unitValue;
            case 1:
                ScopeEntry scopeEntry = (ScopeEntry) obj;
                // Both holders are marked active before the handler runs with the entry, the flag
                // and the callback.
                Preconditions.checkNotNullParameter(scopeEntry, "entry");
                ((FlagHolder) obj6).active = true;
                ((FlagHolder) obj2).active = true;
                ((EntryHandler) obj4).handle(scopeEntry, z, (CompletionCallback) obj3);
                return unitValue;
            case 2:
                return toThreadState((Thread) obj);
            default:
                Preconditions.checkNotNullParameter((KotlinTypeRefiner) obj, "kotlinTypeRefiner");
                ((TypeConstructor) obj6).getDeclarationDescriptor();
                return null;
        }
    }

    public ThreadSnapshotFunction(boolean z, VisibilityState2 visibilityState2, MutableState mutableState, SpecHolder specHolder, SpecHolder specHolder2) {
        super(1);
        this.kind = 0;
        this.flag = z;
        this.first = visibilityState2;
        this.second = mutableState;
        this.third = specHolder;
        this.fourth = specHolder2;
    }
}
