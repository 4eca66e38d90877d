/*
 * Supplies a value chosen by the kind fixed at construction. Kinds 0 and 1 return a new empty
 * LinkedHashSet. Kinds 2 and 3 return a MessageFormatter message about an invalid method URI. Any
 * other kind returns an IllegalStateError as the value rather than throwing it.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.function.Supplier;

/**
 * Supplier whose result depends on the kind given at construction.
 */
public final class ConstantSupplier implements Supplier {
  public final int kind;

  public ConstantSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (this.kind) {
      case 0:
        // A fresh set is made on every call, so no two callers share one.
        return new LinkedHashSet<>();
      case 1:
        return new LinkedHashSet<>();
      case 2:
        return MessageFormatter.format(ParcelWriter.class,
            new StringBuilder(
                "Invalid method URI (scheme-specific part must not be null). Please consult the Javadoc of "),
            "#selectMethod(String) for details on the supported formats.");
      case 3:
        return MessageFormatter.format(ParcelWriter.class,
            new StringBuilder(
                "Invalid method URI (fragment must not be null). Please consult the Javadoc of "),
            "#selectMethod(String) for details on the supported formats.");
      default:
        org.junit.jupiter.engine.descriptor.b source = TestSourceHolder.source;
        return new IllegalStateError("Illegal state: TestSource must be present");
    }

  }
}
