/*
 * Builds an AnnotationMap from raw annotation arrays, expanding any annotation the introspector
 * reports as a meta-annotation into the annotations declared on its type, recursively. The three
 * entry points differ only in the starting map and how duplicates are treated. collectAnnotations
 * starts from the empty map, addAnnotations extends a given map, and addAnnotationsIfAbsent skips
 * annotations the map already holds. Nested expansion goes through addMetaAnnotations, and every
 * step keeps the map that add returns.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

/**
 * Base class for collecting annotations, expanding meta-annotations into the annotations they carry.
 */
public abstract class AnnotationCollector
{
    /**
     * Shared zero-length array, so callers can return an empty result without allocating one.
     */
    public final static Annotation[] NO_ANNOTATIONS = new Annotation[0];

    public final static com.fasterxml.jackson.databind.introspect.a_2[] NO_PROPERTIES = new com.fasterxml.jackson.databind.introspect.a_2[0];

    /**
     * Decides which annotations count as meta-annotations and so get expanded; it is set once at
     * construction.
     */
    public final AnnotationSupport introspector;

    /***************************************************
     * Life-cycle
     ***************************************************
     */

    public AnnotationCollector(AnnotationSupport ai) {
        super();
        introspector = ai;
    }

    /***************************************************
     * Low-level impl
     ***************************************************
     */

    public final AnnotationMap addAnnotationsIfAbsent(AnnotationMap resolved, Annotation[] anns) {
        for (Annotation ann : anns) {
            // An annotation already in the map is kept as it is, and it is not expanded a second
            // time.
            if (!resolved.has(ann)) {
                resolved = resolved.add(ann);
                if (introspector.isMetaAnnotation(ann)) {
                    for (Annotation metaAnn : ClassAnnotations.getAnnotations(ann.annotationType())) {
                        // Target and Retention describe the annotation type itself rather than the
                        // annotated element, so they are never copied over.
                        if (!(metaAnn instanceof Target) && !(metaAnn instanceof Retention)
                                && !resolved.has(metaAnn)) {
                            resolved = resolved.add(metaAnn);
                            if (introspector.isMetaAnnotation(metaAnn)) {
                                resolved = addMetaAnnotations(resolved, metaAnn);
                            }
                        }
                    }
                }
            }
        }
        return resolved;
    }

    /**
     * Unlike addAnnotationsIfAbsent, this adds every annotation without first checking the map.
     */
    public final AnnotationMap addAnnotations(AnnotationMap resolved, Annotation[] anns) {
        for (Annotation ann : anns) {
            resolved = resolved.add(ann);
            if (introspector.isMetaAnnotation(ann)) {
                resolved = addMetaAnnotations(resolved, ann);
            }
        }
        return resolved;
    }

    public final AnnotationMap collectAnnotations(Annotation[] anns) {
        AnnotationMap resolved = AnnotationBagFactory.EMPTY;
        for (Annotation ann : anns) {
            resolved = resolved.add(ann);
            if (introspector.isMetaAnnotation(ann)) {
                resolved = addMetaAnnotations(resolved, ann);
            }
        }
        return resolved;
    }

    /**
     * Adds the annotations declared on the type of the given meta-annotation, skipping
     * {@link Target} and {@link Retention} and recursing into nested meta-annotations.
     *
     * @param annotations annotations collected so far
     * @param metaAnn meta-annotation whose annotations are added
     */
    public final AnnotationMap addMetaAnnotations(AnnotationMap annotations, Annotation metaAnn) {

        for (Annotation ann : ClassAnnotations.getAnnotations(metaAnn.annotationType())) {
            // The annotations read from the meta-annotation's own type include its Target and
            // Retention, which are skipped here.
            if ((ann instanceof Target) || (ann instanceof Retention)) continue;

            else if (introspector.isMetaAnnotation(ann)) {
                // Only meta-annotations not yet in the map are added and expanded. This ends the
                // recursion when a meta-annotation is reached again, such as one whose type
                // carries itself.
                if (!annotations.has(ann)) {
                    annotations = annotations.add(ann);
                    annotations = addMetaAnnotations(annotations, ann);
                }
            }

            else annotations = annotations.add(ann);
        }

        return annotations;
    }
}
