/*
 * Extends the base built-ins loader with a JvmBuiltInsCustomizer held in a lazy value from the
 * storage holder. That one customizer serves as both the additional class parts provider and the
 * platform-dependent declaration filter. getCustomizer reads the lazy value through
 * ComposerHelpers.getValue together with the single registered property reference in PROPERTIES.
 * The class descriptor factories are the base set plus one BuiltInsClassDescriptorFactory bound to
 * the storage manager and the built-ins module.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class JvmBuiltInsLoader extends BuiltInsLoaderBase {
    public static final KProperty[] PROPERTIES = {Reflection.reflectionFactory.registerProperty(new DelegatedPropertyReference(Reflection.reflectionFactory.createKotlinClass(JvmBuiltInsLoader.class), "customizer", "getCustomizer()Lorg/jetbrains/kotlin/builtins/jvm/JvmBuiltInsCustomizer;"))};
    public Function0 customizerFactory;
    public final NotNullLazyValue customizerLazy;

    public JvmBuiltInsLoader(StorageHolder storageHolder) {
        super(storageHolder);
        // The customizer is not read here. The lambda given to createLazyValue is kept for the
        // lazy value, and getCustomizer obtains its result from there.
        this.customizerLazy = storageHolder.createLazyValue(new MultiLambda(12, this, storageHolder));
    }

    public final JvmBuiltInsCustomizer getCustomizer() {
        NotNullLazyValue notNullLazyValue = this.customizerLazy;
        KProperty kProperty = PROPERTIES[0];
        return (JvmBuiltInsCustomizer) ComposerHelpers.getValue(notNullLazyValue, kProperty);
    }

    @Override
    public final AdditionalClassPartsProvider getAdditionalClassPartsProvider() {
        return getCustomizer();
    }

    @Override
    public final Iterable getClassDescriptorFactories() {
        Iterable classDescriptorFactories = super.getClassDescriptorFactories();
        Object companion = BuiltInsClassDescriptorFactory.Companion;
        StorageManager storageManager = this.storageManager;
        // A null storage manager is reported through throwNullStorage(6). The following throw null
        // runs only if that call returns normally.
        if (storageManager == null) {
            BuiltInsLoaderBase.throwNullStorage(6);
            throw null;
        }
        BuiltInsModule builtInsModule = getModule();
        Preconditions.checkNotNullExpressionValue(builtInsModule, "builtInsModule");
        // The base factories stay first and one new BuiltInsClassDescriptorFactory is appended. A
        // fresh factory is built on each call.
        return ClassSetUtils.plus(classDescriptorFactories, new BuiltInsClassDescriptorFactory(storageManager, builtInsModule));
    }

    @Override
    public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return getCustomizer();
    }
}
