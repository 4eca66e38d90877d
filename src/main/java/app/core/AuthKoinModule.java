/*
 * Registers authentication dependencies with a module builder when invoked: fifteen singleton
 * definitions, each in the root scope qualifier under its own DefinitionQualifier. The first,
 * AuthSessionRepository, also gets SessionRepository and SessionWithClientRepository added to its
 * secondary types. It also gets mapping keys for both of them that point at the same instance
 * holder as its own registration. The builder's createdAtStart flag is read once, and when it is
 * set every holder returned by registerSingle is queued in eagerInstances. The shared module
 * instance holds no state, and all effects land on the builder passed to invoke.
 */
package app.core;

import android.webkit.CookieManager;

import com.pelrerel.auth.contracts.repositories.SessionRepository;
import com.pelrerel.auth.contracts.repositories.SessionWithClientRepository;
import com.pelrerel.auth.domain.helpers.AuthenticatedHelper;
import com.pelrerel.auth.domain.helpers.DpopHelper;
import com.pelrerel.auth.domain.helpers.HeaderProvider;
import com.pelrerel.auth.domain.helpers.JwtDecoder;
import com.pelrerel.auth.domain.helpers.OAuthHelper;
import com.pelrerel.auth.domain.helpers.TokenHelper;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class AuthKoinModule extends LambdaBase implements Function1 {
    /**
     * Single shared instance; the 1 handed to LambdaBase matches the one parameter that invoke
     * declares.
     */
    public static final AuthKoinModule module = new AuthKoinModule(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a ModuleBuilder; any other type throws ClassCastException before
        // anything is registered.
        ModuleBuilder moduleBuilder = (ModuleBuilder) obj;
        DefinitionQualifier definitionQualifier = DefinitionQualifier.authSessionRepositoryDefinition;
        // The root scope qualifier, the Singleton kind and the reflection factory are shared by
        // every registration below, so all fifteen definitions sit in the same scope with the same
        // kind.
        Qualifier2 rootQualifier = DefaultQualifiers.rootScopeQualifier;
        DefinitionKind definitionKind = DefinitionKind.Singleton;
        ReflectionFactory factory = Reflection.factory;
        // Registering first yields the holder s, whose definition is edited in place below, so the
        // binding steps depend on this call having run.
        BeanInstance s = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(AuthSessionRepository.class), null, definitionQualifier, definitionKind), moduleBuilder);
        // Copied to a local once, so every eager check in this method sees the flag as it was at
        // this point.
        boolean createdAtStart = moduleBuilder.createdAtStart;
        if (createdAtStart) {
            // Eager holders are listed in registration order; when the flag is clear the
            // definitions are still registered and only miss this list.
            moduleBuilder.eagerInstances.add(s);
        }
        // The two interfaces the session repository is also exposed under, turned into KClass
        // objects by the same factory.
        KClass[] classes = {factory.getOrCreateKotlinClass(SessionRepository.class), factory.getOrCreateKotlinClass(SessionWithClientRepository.class)};
        BeanDefinition beanDefinition = s.definition;
        Collection secondaryTypes = beanDefinition.secondaryTypes;
        // Sized for the existing secondary types plus the two new ones. Existing entries are
        // copied first so earlier bindings survive, then the interfaces are appended; with no
        // earlier types the new list holds exactly these two.
        ArrayList arrayList = new ArrayList(secondaryTypes.size() + classes.length);
        arrayList.addAll(secondaryTypes);
        CollectionOps.addAll(arrayList, classes);
        beanDefinition.secondaryTypes = arrayList;
        for (KClass kClass : classes) {
            // Each key combines the interface with the definition's qualifier and scope qualifier,
            // so the same interface under another qualifier or scope gets a separate entry.
            String mappingKey = MappingKeys.indexKey(kClass, beanDefinition.qualifier, beanDefinition.scopeQualifier);
            // Both keys map to s, the same holder as the repository's own registration, so no
            // second instance is defined for the interfaces.
            moduleBuilder.mappings.put(mappingKey, s);
        }
        // From here on each registration follows the same pattern with no secondary types; this
        // module adds no extra bindings for them.
        DefinitionQualifier definitionQualifier2 = DefinitionQualifier.authConfigSourceDefinition;
        SingletonBeanInstance s2 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(AuthConfigSource.class), null, definitionQualifier2, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s2);
        }
        DefinitionQualifier definitionQualifier3 = DefinitionQualifier.headerProviderDefinition;
        SingletonBeanInstance s3 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(HeaderProvider.class), null, definitionQualifier3, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s3);
        }
        DefinitionQualifier definitionQualifier4 = DefinitionQualifier.oAuthHelperDefinition;
        SingletonBeanInstance s4 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(OAuthHelper.class), null, definitionQualifier4, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s4);
        }
        DefinitionQualifier definitionQualifier5 = DefinitionQualifier.jwtValidatorDefinition;
        SingletonBeanInstance s5 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(JwtValidator.class), null, definitionQualifier5, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s5);
        }
        DefinitionQualifier definitionQualifier6 = DefinitionQualifier.pkceHelperDefinition;
        SingletonBeanInstance s6 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(PkceHelper.class), null, definitionQualifier6, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s6);
        }
        DefinitionQualifier definitionQualifier7 = DefinitionQualifier.jwksCacheDefinition;
        SingletonBeanInstance s7 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(JwksCache.class), null, definitionQualifier7, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s7);
        }
        DefinitionQualifier definitionQualifier8 = DefinitionQualifier.dpopHelperDefinition;
        SingletonBeanInstance s8 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(DpopHelper.class), null, definitionQualifier8, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s8);
        }
        DefinitionQualifier definitionQualifier9 = DefinitionQualifier.tokenHelperDefinition;
        SingletonBeanInstance s9 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(TokenHelper.class), null, definitionQualifier9, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s9);
        }
        DefinitionQualifier definitionQualifier10 = DefinitionQualifier.authenticatedHelperDefinition;
        SingletonBeanInstance s10 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(AuthenticatedHelper.class), null, definitionQualifier10, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s10);
        }
        DefinitionQualifier definitionQualifier11 = DefinitionQualifier.jwtDecoderDefinition;
        SingletonBeanInstance s11 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(JwtDecoder.class), null, definitionQualifier11, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s11);
        }
        DefinitionQualifier definitionQualifier12 = DefinitionQualifier.timeProviderDefinition;
        SingletonBeanInstance s12 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(TimeProvider.class), null, definitionQualifier12, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s12);
        }
        DefinitionQualifier definitionQualifier13 = DefinitionQualifier.serviceConfigDefinition;
        SingletonBeanInstance s13 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(ServiceConfig.class), null, definitionQualifier13, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s13);
        }
        DefinitionQualifier definitionQualifier14 = DefinitionQualifier.cookieManagerDefinition;
        // The platform CookieManager from android.webkit is registered the same way as the app's
        // own types, as a root-scope singleton definition.
        SingletonBeanInstance s14 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(CookieManager.class), null, definitionQualifier14, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s14);
        }
        DefinitionQualifier definitionQualifier15 = DefinitionQualifier.keyStoreConfigDefinition;
        SingletonBeanInstance s15 = DefinitionRegistrar.registerSingle(new BeanDefinition(rootQualifier, factory.getOrCreateKotlinClass(KeyStoreConfig.class), null, definitionQualifier15, definitionKind), moduleBuilder);
        if (createdAtStart) {
            moduleBuilder.eagerInstances.add(s15);
        }
        // The unit result carries nothing; the outcome of invoke is the set of changes made to
        // moduleBuilder.
        return Unit2.INSTANCE;
    }

    /**
     * Stores nothing itself; the int goes straight to LambdaBase.
     */
    public AuthKoinModule(int i) {
        super(i);
    }
}
