/*
 * A Consumer that registers a value read from a field as a JUnit Jupiter extension. It first
 * requires the value to be an Extension. When applyToEach is set, it gives every entry of
 * consumers a FieldInjector built from the value's runtime class and the field. It then registers
 * the value with the ExtensionRegistrar under that field.
 */
package app.core;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.engine.extension.ExtensionRegistrar;

public final class ExtensionFieldRegistrar implements Consumer {
    public final Field field;
    public final boolean applyToEach;
    public final List consumers;
    public final ExtensionRegistrar registrar;

    public ExtensionFieldRegistrar(Field field, boolean applyToEach, List consumers, ExtensionRegistrar registrar) {
        this.field = field;
        this.applyToEach = applyToEach;
        this.consumers = consumers;
        this.registrar = registrar;
    }

    @Override
    public final void accept(Object instance) {
        Field field;
        // The check runs before the cast below, and the field and the instance are passed along in
        // ExtensionInstanceCheck.
        MappingKeys.require(instance instanceof Extension, new ExtensionInstanceCheck(0, field = this.field, instance));
        if (this.applyToEach) {
            Class clazz = instance.getClass();
            FieldInjector injector = new FieldInjector(2, clazz, field);
            this.consumers.forEach(injector);
        }
        Extension extension = (Extension) instance;
        this.registrar.registerExtension(extension, field);
    }
}
