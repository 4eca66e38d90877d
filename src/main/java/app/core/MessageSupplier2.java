/*
 * Supplies a value on demand, chosen by kind. 0 gives the method's declaring class, and 1 and 2
 * give configuration error texts. Any other kind gives a null-target message.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.function.Supplier;

public final class MessageSupplier2 implements Supplier {
  public final int kind;
  public final Method method;

  public MessageSupplier2(int kind, Method method) {
    this.kind = kind;
    this.method = method;
  }

  @Override
  public final Object get() {
    Method method;
    switch (this.kind) {
      case 0:
        return this.method.getDeclaringClass();

      case 1:
        method = this.method;
        return String.format("Configuration error: @RepeatedTest on method [%s] must be declared with a non-empty name.", method);

      case 2:
        method = this.method;
        return String.format("Configuration error: @RepeatedTest on method [%s] must be declared with a positive 'value'.", method);

      default:
        final ReflectionLogger reflectionLogger = ReflectionHelper.LOGGER;
        // This message uses toGenericString, so generic signatures appear, while kinds 1 and 2
        // format the Method through %s, which uses toString.
        return String.format("Cannot invoke non-static method [%s] on a null target.", this.method.toGenericString());
    }
  }
}
