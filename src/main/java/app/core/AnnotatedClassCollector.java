/*
 * Collects the class-level annotations of one raw type into an AnnotationMap, from mix-in classes,
 * the type's own declaration and any supertypes it is given. The constructors fix the raw type,
 * bindings, mix-in resolver, introspector and flags that buildAnnotations later reads. The static
 * collectTypes and collectSuperTypes fill a caller-owned list with types found through type
 * parameters and the superclass chain, skipping raw classes already listed. Each add on the map
 * returns the map to keep using, and has() blocks re-adding, so the first source to supply an
 * annotation wins and the order of merging sets precedence.
 */
package app.core;

import com.fasterxml.jackson.databind.introspect.ClassIntrospector$MixInResolver;
import com.fasterxml.jackson.databind.util.Annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AnnotatedClassCollector {
  public final Class rawType;

  public final Class mixInClass;

  public final ClassIntrospector$MixInResolver mixInResolver;

  public final TypeParameterBindings config;

  public final AnnotationSupport annotationIntrospector;

  public final boolean useAnnotations;

  public AnnotatedClassCollector(MapperSettings k, GeneratorContext javaTypeBase,
      ClassIntrospector$MixInResolver mixInResolver) {
    rawType = javaTypeBase.rawClass;
    this.mixInResolver = mixInResolver;
    config = javaTypeBase.getBindings();
    // The introspector is kept only when USE_ANNOTATIONS is enabled; leaving it null makes
    // buildAnnotations return the empty result without looking at mix-ins either.
    annotationIntrospector = k.isEnabled(MapperOption.USE_ANNOTATIONS) ? k.getAnnotationIntrospector() : null;
    mixInClass = mixInResolver != null ? mixInResolver.findMixInClassFor(rawType) : null;
    // JDK container types, such as a java.util list, skip their own declared annotations; mix-ins
    // can still contribute through buildAnnotations.
    useAnnotations = annotationIntrospector != null
        && !(ClassAnnotations.isJdkClass(rawType) && javaTypeBase.isContainerType());
  }

  /**
   * Builds a collector from a bare class with empty bindings; a null settings object leaves both
   * mix-in class and introspector null, so annotations are off.
   */
  public AnnotatedClassCollector(MapperSettings k, Class rawType,
      ClassIntrospector$MixInResolver mixInResolver) {
    this.rawType = rawType;
    this.mixInResolver = mixInResolver;
    config = TypeParameterBindings.EMPTY;
    if (k == null) {
      mixInClass = null;
      annotationIntrospector = null;
    } else {
      annotationIntrospector = k.isEnabled(MapperOption.USE_ANNOTATIONS) ? k.getAnnotationIntrospector() : null;
      mixInClass = mixInResolver != null ? mixInResolver.findMixInClassFor(rawType) : null;
    }
    useAnnotations = annotationIntrospector != null;
  }

  /**
   * Appends the type when checkSuperTypes is true, then recurses into its type parameters with
   * true. Example: Foo<Map<String,Bar>> with false adds nothing for Foo, adds Map, then stops,
   * because List and Map parameters are not descended into.
   */
  public static void collectTypes(GeneratorContext javaTypeBase, ArrayList<GeneratorContext> result,
      boolean checkSuperTypes) {
    Class rawType = javaTypeBase.rawClass;
    if (checkSuperTypes) {
      // Linear scan by raw class: a repeat returns before descending, which keeps the list free of
      // duplicates and stops recursion on types already seen.
      for (int i = 0, len = result.size(); i < len; ++i) {
        if (result.get(i).rawClass == rawType) {
          return;
        }
      }
      result.add(javaTypeBase);
      if (rawType == List.class || rawType == Map.class) {
        return;
      }
    }

    List<GeneratorContext> params;
    // The cast requires the context to be a JavaTypeBase, otherwise a ClassCastException is
    // thrown.
    GeneratorContext[] p = ((JavaTypeBase) javaTypeBase).typeParameters;
    if (p == null) {
      params = Collections.emptyList();
    } else {
      // Only wraps the parameter array as a list; the result is the same for any length.
      switch (p.length) {
        case 0:
          params = Collections.emptyList();
          break;
        case 1:
          params = Collections.singletonList(p[0]);
          break;
        default:
          params = Arrays.asList(p);
      }
    }
    for (GeneratorContext param : params) {
      collectTypes(param, result, true);
    }
  }

  /**
   * Walks up the superclass chain, stopping at Object or Enum, which are never added. Each level
   * adds its type if unseen, then its type parameters through collectTypes, then recurses into its
   * superclass with true. Only the starting type depends on checkSupers.
   */
  public static void collectSuperTypes(GeneratorContext javaTypeBase, ArrayList<GeneratorContext> result,
      boolean checkSupers) {
    Class rawType = javaTypeBase.rawClass;
    if (rawType == Object.class) {
      return;
    }
    if (rawType == Enum.class) {
      return;
    }

    if (checkSupers) {
      for (int i = 0, len = result.size(); i < len; ++i) {
        if (result.get(i).rawClass == rawType) {
          return;
        }
      }
      result.add(javaTypeBase);
    }

    List<GeneratorContext> params;
    GeneratorContext[] p = ((JavaTypeBase) javaTypeBase).typeParameters;
    if (p == null) {
      params = Collections.emptyList();
    } else {
      switch (p.length) {
        case 0:
          params = Collections.emptyList();
          break;
        case 1:
          params = Collections.singletonList(p[0]);
          break;
        default:
          params = Arrays.asList(p);
      }
    }
    for (GeneratorContext param : params) {
      collectTypes(param, result, true);
    }

    GeneratorContext base = javaTypeBase.getSuperClass();
    if (base != null) {
      collectSuperTypes(base, result, true);
    }
  }

  /**
   * Arrays without a registered mix-in get a plain AnnotatedClass. Otherwise the settings object
   * serves as the mix-in resolver, and the supertypes list is empty. So only the type's mix-in,
   * its own annotations and Object's mix-in are merged.
   */
  public static AnnotatedClass constructAnnotatedClass(MapperSettings k, Class type) {
    AnnotatedClass annotatedClass;
    if (type.isArray()) {
      if (k == null || ((ResolverSettings) k).mixIns.findMixInClassFor(type) == null) {
        return new AnnotatedClass(type);
      }
    }
    AnnotatedClassCollector collector = new AnnotatedClassCollector(k, type, k);
    List<GeneratorContext> superTypes = Collections.emptyList();
    annotatedClass = new AnnotatedClass(null, type, superTypes, collector.mixInClass,
        collector.buildAnnotations(superTypes),
        collector.config, collector.annotationIntrospector, k, k.base.typeFactory, collector.useAnnotations);
    return annotatedClass;

  }

  /**
   * Adds each annotation not already present and expands bundle annotations into their
   * meta-annotations. Needs a non-null introspector, which buildAnnotations ensures by returning
   * early.
   */
  public final AnnotationMap addAnnotations(AnnotationMap annotationMap, Annotation[] toAdd) {
    if (toAdd != null) {
      for (Annotation a : toAdd) {
        if (!annotationMap.has(a)) {
          annotationMap = annotationMap.add(a);
          if (annotationIntrospector.isAnnotationBundle(a)) {
            annotationMap = addMetaAnnotations(annotationMap, a);
          }
        }
      }
    }
    return annotationMap;
  }

  /**
   * Merges the mix-in's own class annotations first, then those of each class findSuperTypes
   * returns for the mix-in and target; a null mix-in leaves the map unchanged.
   */
  public final AnnotationMap addClassMixIns(AnnotationMap annotationMap, Class target, Class mixin) {
    if (mixin != null) {
      annotationMap = addAnnotations(annotationMap, ClassAnnotations.findClassAnnotations(mixin));

      for (Class implemented : (ArrayList<Class>) ClassAnnotations.findSuperTypes(mixin, target, false)) {
        annotationMap = addAnnotations(annotationMap, ClassAnnotations.findClassAnnotations(implemented));
      }
    }
    return annotationMap;
  }

  /**
   * Target and Retention are skipped because they describe the bundle type itself. Recursion ends
   * because each annotation is added before it is expanded: if bundle A carries B and B carries A,
   * expanding B finds A present and stops.
   */
  public final AnnotationMap addMetaAnnotations(AnnotationMap annotationMap, Annotation metaAnn) {
    for (Annotation a : ClassAnnotations.findClassAnnotations(metaAnn.annotationType())) {
      if (a instanceof Target || a instanceof Retention) {
        continue;
      }
      if (!annotationMap.has(a)) {
        annotationMap = annotationMap.add(a);
        if (annotationIntrospector.isAnnotationBundle(a)) {
          annotationMap = addMetaAnnotations(annotationMap, a);
        }
      }
    }
    return annotationMap;
  }

  /**
   * Merge order sets precedence: the type's mix-in, its own annotations, then for each supertype
   * its mix-in and its annotations, and Object's mix-in last.
   */
  public final Annotations buildAnnotations(List<GeneratorContext> superTypes) {
    final EmptyAnnotations EMPTY_ANNOTATIONS =  AnnotationMap.EMPTY_ANNOTATIONS;
    if (annotationIntrospector == null) {
      return EMPTY_ANNOTATIONS;
    }

    final ClassIntrospector$MixInResolver mixInResolver = this.mixInResolver;
    // A MixInRegistry that reports no mix-ins is treated like no resolver, so no per-supertype
    // lookups are made.
    final boolean useMixins = (mixInResolver != null)
        && (!(mixInResolver instanceof MixInRegistry) || ((MixInRegistry) mixInResolver).hasMixIns());
    final boolean useAnnotations = this.useAnnotations;

    if (!useMixins && !useAnnotations) {
      return EMPTY_ANNOTATIONS;
    }

    AnnotationMap annotationMap = AnnotationBagFactory.EMPTY;

    final Class rawType = this.rawType;
    if (mixInClass != null) {
      annotationMap = addClassMixIns(annotationMap, rawType, mixInClass);
    }
    if (useAnnotations) {
      annotationMap = addAnnotations(annotationMap, ClassAnnotations.findClassAnnotations(rawType));
    }

    for (GeneratorContext type : superTypes) {
      if (useMixins) {
        Class cls = type.rawClass;
        annotationMap = addClassMixIns(annotationMap, cls, mixInResolver.findMixInClassFor(cls));
      }

      if (useAnnotations) {
        annotationMap = addAnnotations(annotationMap, ClassAnnotations.findClassAnnotations(type.rawClass));
      }
    }

    if (useMixins) {
      annotationMap = addClassMixIns(annotationMap, Object.class,
          mixInResolver.findMixInClassFor(Object.class));
    }

    return annotationMap.asAnnotations();
  }
}
