/*
 * Creates one shared ReflectionFactory at class load and uses it to turn Java classes into KClass
 * objects. Also holds a shared zero-length KClass array.
 */
package app.core;
import kotlin.reflect.jvm.internal.ReflectionFactoryImpl;
import kotlin.jvm.internal.ReflectionFactory;

import kotlin.reflect.KClass;

public abstract class Reflection {
  public static final ReflectionFactory reflectionFactory;

  public static final KClass[] emptyKClasses;

  static {
    ReflectionFactory factory = null;
    // Instantiates the full implementation reflectively; the listed exceptions are swallowed and
    // leave factory null.
    try {
      final Class<?> implClass = ReflectionFactoryImpl.class;
      factory = (ReflectionFactory) implClass.newInstance();
    } catch (ClassCastException | InstantiationException | IllegalAccessException ignored) {}
    // Falls back to the plain factory when the full implementation cannot be created.
    if (factory == null) {
      factory = new ReflectionFactory();
    }
    reflectionFactory = factory;
    emptyKClasses = new KClass[0];
  }

  public static KClass getKotlinClass(Class cls) {
    return reflectionFactory.createKotlinClass(cls);
  }
}
