/*
 * A ViewModelProvider.Factory built from a list of InitializerEntry objects. create validates its
 * arguments, converts the Java class to a KClass and copies the entry array; with no entries it
 * throws IllegalArgumentException naming the requested class.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;

import kotlin.reflect.KClass;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {

    public final InitializerEntry[] initializers;

    /**
     * A call with no arguments is accepted here; the empty array only fails later, in create.
     */
    public InitializerViewModelFactory(InitializerEntry... initializers) {
        NullChecks.checkParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ModelBase create(Class modelClass, ModelExtras extras) {
        NullChecks.checkParameter(modelClass, "modelClass");
        NullChecks.checkParameter(extras, "extras");
        KClass kotlinClass = KotlinClasses.kotlinClassOf(modelClass);
        InitializerEntry[] initializerArray = this.initializers;
        InitializerEntry[] copy = Arrays.copyOf(initializerArray, initializerArray.length);
        NullChecks.checkParameter(kotlinClass, "modelClass");
        NullChecks.checkParameter(copy, "initializers");
        // For example, a factory built with no entries fails here, and the message ends with the
        // class's qualified name.
        if (copy.length <= 0) {
            throw new IllegalArgumentException("No initializer set for given class " + kotlinClass.getQualifiedName());
        }
        InitializerEntry initializer = copy[0];
        throw null;
    }
}
