/*
 * Base for the annotation bag used during collection. add returns the map the caller must keep
 * using, has tests presence, and asAnnotations gives the finished view.
 */
package app.core;

import com.fasterxml.jackson.databind.util.Annotations;

import java.lang.annotation.Annotation;

public abstract class AnnotationMap {

  /**
   * Shared empty result returned when nothing is collected.
   */
  public static final EmptyAnnotations EMPTY_ANNOTATIONS = new EmptyAnnotations();

  public final Object value;

  public AnnotationMap(Object v) {
    value = v;
  }

  public abstract Annotations asAnnotations();
  public abstract AnnotationMap add(Annotation a);
  public abstract boolean has(Annotation cls);

  public abstract com.fasterxml.jackson.databind.introspect.a_2 getAnnotatedClass();
}
