/*
 * Chooses the composition local for the lifecycle owner once, at class load. It reflects on
 * Compose UI's locals class and falls back to a new CompositionLocalKey around
 * DefaultLifecycleOwner.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class LifecycleOwnerLocal {
   public static final ProvidedLocal LocalLifecycleOwner;

   // Uses Compose UI's own LocalLifecycleOwner when it exists and is not deprecated.
   static {
      Object result;
      try {
         ClassLoader classLoader = LifecycleOwner.class.getClassLoader();
         Checks.checkNotNull(classLoader);
         Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner");
         Annotation[] annotations = method.getAnnotations();
         int count = annotations.length;
         int index = 0;

         // A Deprecated annotation on the getter stops the scan and leaves result null. The static
         // getter is invoked only after every annotation passes, and a value that is not a
         // ProvidedLocal also yields null.
         while(true) {
            if (index < count) {
               if (!(annotations[index] instanceof kotlin.Deprecated)) {
                  ++index;
                  continue;
               }
            } else {
               Object value = method.invoke(null);
               if (value instanceof ProvidedLocal) {
                  result = (ProvidedLocal)value;
                  break;
               }
            }

            result = null;
            break;
         }
      } catch (Throwable e) {
         // A missing class or method, or a failing call, becomes a failure value. The
         // ThrowableHolder check below turns that value into null, so the fallback applies.
         result = ChangedFlags.createFailure(e);
      }

      ProvidedLocal local = (ProvidedLocal)(!(result instanceof ThrowableHolder) ? result : null);
      if (local == null) {
         local = new CompositionLocalKey(DefaultLifecycleOwner.INSTANCE);
      }

      LocalLifecycleOwner = local;
   }
}
