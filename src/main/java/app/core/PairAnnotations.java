/*
 * Answers Annotations queries for exactly two annotation classes. Each class is mapped to its
 * instance, and classes are matched by reference equality.
 */
package app.core;

import com.fasterxml.jackson.databind.util.Annotations;

import java.io.Serializable;
import java.lang.annotation.Annotation;

public final class PairAnnotations implements Annotations, Serializable {

    public final Annotation primaryAnnotation;
    public final Annotation secondaryAnnotation;
    public final Class primaryType;
    public final Class secondaryType;

    public PairAnnotations(Class primaryType, Annotation primaryAnnotation, Class secondaryType, Annotation secondaryAnnotation) {
        this.primaryType = primaryType;
        this.primaryAnnotation = primaryAnnotation;
        this.secondaryType = secondaryType;
        this.secondaryAnnotation = secondaryAnnotation;
    }

    @Override
    public final Annotation get(Class cls) {
        if (this.primaryType == cls) {
            return this.primaryAnnotation;
        }
        if (this.secondaryType == cls) {
            return this.secondaryAnnotation;
        }
        return null;
    }

    @Override
    public final boolean has(Class cls) {
        return this.primaryType == cls || this.secondaryType == cls;
    }

    @Override
    public final boolean hasOneOf(Class[] clsArr) {
        // An empty array returns false, and a match on either stored type ends the loop.
        for (Class cls : clsArr) {
            if (cls == this.primaryType || cls == this.secondaryType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        // Always reports 2, even when both stored types are the same class.
        return 2;
    }
}
