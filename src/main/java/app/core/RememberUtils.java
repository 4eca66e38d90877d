/*
 * Keeps a lambda wrapper in the current Compose slot, recreating it only when one of the given
 * keys changed or the slot is still empty. The plain variants store a RememberedLambda around a
 * Function1. The coroutine variants store a RememberedCoroutineLambda that also captures the
 * composer's apply coroutine context. Each variant calls composer.changed once per key, in
 * argument order, and joins the results with a non-short-circuit | so every key is checked on
 * every call. rememberCoroutineScope builds a scope from the apply context instead and uses no
 * slot.
 */
package app.core;

import androidx.compose.runtime.Composer;

import java.util.Arrays;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

public abstract class RememberUtils {
    public static final UnkeyedCache lambdaCache = new UnkeyedCache();

    public static final void rememberLambda2Keys(Object obj, Object obj2, Function1 function1, Composer composer) {
        boolean changed = composer.changed(obj) | composer.changed(obj2);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerDefaults.Empty) {
            rememberedValue = new RememberedLambda(function1);
            composer.updateRememberedValue(rememberedValue);
        }
        RememberedLambda rememberedLambda = (RememberedLambda) rememberedValue;
    }

    public static final void rememberLambda1Key(Object obj, Function1 function1, Composer composer) {
        boolean changed = composer.changed(obj);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerDefaults.Empty) {
            rememberedValue = new RememberedLambda(function1);
            composer.updateRememberedValue(rememberedValue);
        }
        RememberedLambda rememberedLambda = (RememberedLambda) rememberedValue;
    }

    public static final void rememberLambdaArrayKeys(Object[] objArr, Function1 function1, Composer composer) {
        // An empty key array never sets the flag, so the wrapper is made once when the slot is
        // empty and then kept.
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        boolean z = false;
        for (Object obj : copyOf) {
            z |= composer.changed(obj);
        }
        Object rememberedValue = composer.rememberedValue();
        if (z || rememberedValue == ComposerDefaults.Empty) {
            composer.updateRememberedValue(new RememberedLambda(function1));
        }
    }

    public static final void rememberCoroutineLambda3Keys(Object obj, Object obj2, Object obj3, Function2 function2, Composer composer) {
        // The context is read on every call but only reaches the slot when a new wrapper is made;
        // a kept wrapper keeps the context it was built with.
        CoroutineContext applyCoroutineContext = composer.getApplyCoroutineContext();
        boolean changed = composer.changed(obj) | composer.changed(obj2) | composer.changed(obj3);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerDefaults.Empty) {
            rememberedValue = new RememberedCoroutineLambda(applyCoroutineContext, function2);
            composer.updateRememberedValue(rememberedValue);
        }
        RememberedCoroutineLambda rememberedCoroutineLambda = (RememberedCoroutineLambda) rememberedValue;
    }

    public static final void rememberCoroutineLambda2Keys(Object obj, Object obj2, Function2 function2, Composer composer) {
        CoroutineContext applyCoroutineContext = composer.getApplyCoroutineContext();
        boolean changed = composer.changed(obj) | composer.changed(obj2);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerDefaults.Empty) {
            rememberedValue = new RememberedCoroutineLambda(applyCoroutineContext, function2);
            composer.updateRememberedValue(rememberedValue);
        }
        RememberedCoroutineLambda rememberedCoroutineLambda = (RememberedCoroutineLambda) rememberedValue;
    }

    public static final void rememberCoroutineLambda1Key(Object obj, Function2 function2, Composer composer) {
        CoroutineContext applyCoroutineContext = composer.getApplyCoroutineContext();
        boolean changed = composer.changed(obj);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerDefaults.Empty) {
            rememberedValue = new RememberedCoroutineLambda(applyCoroutineContext, function2);
            composer.updateRememberedValue(rememberedValue);
        }
        RememberedCoroutineLambda rememberedCoroutineLambda = (RememberedCoroutineLambda) rememberedValue;
    }

    public static final ContextScope rememberCoroutineScope(Composer composer) {
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        JobKey jobKey = JobKey.INSTANCE;
        CoroutineContext applyCoroutineContext = composer.getApplyCoroutineContext();
        // Adds a JobElement built from the apply context's Job, which is null when that context
        // holds none; adding EmptyCoroutineContext leaves the result as it is. Nothing is
        // remembered, so each call returns a new scope.
        return CoroutineScopeUtils.createScope(applyCoroutineContext.plus(new JobElement((Job) applyCoroutineContext.get(jobKey))).plus(emptyContext));
    }
}
