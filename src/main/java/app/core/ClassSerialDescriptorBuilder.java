/*
 * Accumulates element metadata for a serial descriptor in parallel lists, one entry per element at
 * the same index in each list. A name set rejects duplicate element names.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ClassSerialDescriptorBuilder {
    public final String serialName;
    public List annotations;
    public final ArrayList elementNames;
    public final HashSet elementNameSet;
    public final ArrayList elementDescriptors;
    public final ArrayList elementAnnotations;
    public final ArrayList elementOptional;

    // Registers a required element without annotations.
    public static void addElement(ClassSerialDescriptorBuilder builder, String elementName, ElementDescriptor descriptor) {
        EmptyCollections annotations = EmptyCollections.INSTANCE;
        // HashSet.add returns false for a name already present; the exception is then thrown
        // before any list changes, so the lists stay aligned.
        if (builder.elementNameSet.add(elementName)) {
            // All four lists grow together, so index i in each one describes the same element.
            builder.elementNames.add(elementName);
            builder.elementDescriptors.add(descriptor);
            builder.elementAnnotations.add(annotations);
            builder.elementOptional.add(false);
        } else {
            throw new IllegalArgumentException(("Element with name '" + elementName + "' is already registered in " + builder.serialName).toString());
        }
    }

    public ClassSerialDescriptorBuilder(String serialName) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        this.serialName = serialName;
        // The class annotations start empty; the field can be reassigned later.
        this.annotations = EmptyCollections.INSTANCE;
        this.elementNames = new ArrayList();
        this.elementNameSet = new HashSet();
        this.elementDescriptors = new ArrayList();
        this.elementAnnotations = new ArrayList();
        this.elementOptional = new ArrayList();
    }
}
