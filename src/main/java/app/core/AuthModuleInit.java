/*
 * Fills a dependency module with the authentication layer's bindings when invoked with a
 * ModuleBuilder. Each singleton is wrapped in a BeanDefinition and passed to
 * DefinitionRegistrar.register, and the returned instance joins module.eagerInstances when the
 * module's eager flag is set. The session source and authenticated source are also keyed in
 * module.mappings under their interface types, so each interface key maps to the instance that
 * register returned. Several RetrofitClient and OkHttpClient singletons share a class and are told
 * apart only by named qualifiers. Mappers, the retry authenticator and the interceptors are added
 * as factory definitions that are never made eager.
 */
package app.core;

import com.pelrerel.auth.contracts.sources.RetryAuthenticator;
import com.pelrerel.auth.domain.sources.AuthenticatedSource;
import com.pelrerel.auth.domain.sources.CrossAppDataSource;
import com.pelrerel.auth.domain.sources.SessionMemoryCache;
import com.pelrerel.auth.domain.sources.SessionPrefs;
import com.pelrerel.auth.domain.sources.SessionSource;
import com.pelrerel.auth.domain.sources.interceptors.BasicInterceptor;
import com.pelrerel.auth.domain.sources.interceptors.BasicWithDPoPInterceptor;
import com.pelrerel.auth.domain.sources.interceptors.OAuthBearerInterceptor;
import com.pelrerel.auth.domain.sources.interceptors.OAuthInterceptor;
import com.pelrerel.auth.sources.rest.AuthClientTokenApi;
import com.pelrerel.auth.sources.rest.AuthUserTokenApi;
import com.pelrerel.auth.sources.rest.AuthenticatedApi;
import com.pelrerel.auth.sources.rest.PublicApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import okhttp3.OkHttpClient;

public final class AuthModuleInit extends LambdaBase implements Function1 {
    /**
     * Shared instance; the 1 passed up is the arity, which matches invoke taking a single
     * argument.
     */
    public static final AuthModuleInit INSTANCE = new AuthModuleInit(1);

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ModuleBuilder; anything else fails this cast with a
        // ClassCastException before any binding is added.
        ModuleBuilder module = (ModuleBuilder) obj;
        // Every definition below takes this same default qualifier as its first argument; only the
        // third argument, null or a named qualifier, varies between them.
        Qualifier rootQualifier = DefaultQualifiers.defaultQualifier;
        // All definitions registered through DefinitionRegistrar use this singleton kind; the
        // factory kind is chosen separately at the end.
        DefinitionKind singleton = DefinitionKind.Singleton;
        // Class objects become KClass values through this factory, both for the bean types and for
        // the extra interface types bound below.
        ReflectionFactory reflection = Reflection.factory;
        BeanInstance sessionSourceInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(AuthSessionSource.class), null, AuthModuleDefinitions.sessionSourceDefinition, singleton), module);
        // Read once, so every registration below checks the same flag value; when it is false
        // nothing is added to eagerInstances.
        boolean eager = module.eager;
        if (eager) {
            module.eagerInstances.add(sessionSourceInstance);
        }
        // Also bind the singleton under its SessionSource interface.
        KClass[] sessionSourceTypes = {reflection.getOrCreateKotlinClass(SessionSource.class)};
        BeanDefinition sessionSourceBean = sessionSourceInstance.definition;
        Collection sessionSourceSecondaryTypes = sessionSourceBean.secondaryTypes;
        // Sized for the existing secondary types plus the new ones, so the merged list holds both
        // without growing.
        ArrayList sessionSourceTypeList = new ArrayList<>(sessionSourceSecondaryTypes.size() + sessionSourceTypes.length);
        sessionSourceTypeList.addAll(sessionSourceSecondaryTypes);
        CollectionOps.addAllElements(sessionSourceTypeList, sessionSourceTypes);
        // The definition's secondary types are replaced by the merged list rather than changed in
        // place, and the earlier entries stay first.
        sessionSourceBean.secondaryTypes = sessionSourceTypeList;
        HashMap mappings;
        // Besides walking the interface types, this loop assigns mappings from module.mappings on
        // every pass, including the final one that breaks, so the variable is set even for an
        // empty array; the authenticated source loop further down writes through this same
        // variable.
        int index = 0;
        while (true) {
            mappings = module.mappings;
            if (index >= sessionSourceTypes.length) {
                break;
            }
            // Built from the interface type plus the definition's own qualifier and scope; because
            // HashMap.put replaces the value for an equal key, a later binding producing the same
            // key would take this one's place.
            String mappingKey = MappingKeys.mappingKey(sessionSourceTypes[index], sessionSourceBean.qualifier, sessionSourceBean.scope);
            // Stores the very instance object that register returned.
            mappings.put(mappingKey, sessionSourceInstance);
            index++;
        }
        // Registered the same way as the session source: singleton kind, no name, and eager only
        // when the module asks for it.
        BeanInstance authenticatedSourceInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(AuthenticatedSourceImpl.class), null, AuthModuleDefinitions.authenticatedSourceDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(authenticatedSourceInstance);
        }
        // Also bind the singleton under its AuthenticatedSource interface.
        KClass[] authenticatedSourceTypes = {reflection.getOrCreateKotlinClass(AuthenticatedSource.class)};
        BeanDefinition authenticatedSourceBean = authenticatedSourceInstance.definition;
        Collection authenticatedSourceSecondaryTypes = authenticatedSourceBean.secondaryTypes;
        ArrayList authenticatedSourceTypeList = new ArrayList<>(authenticatedSourceSecondaryTypes.size() + authenticatedSourceTypes.length);
        authenticatedSourceTypeList.addAll(authenticatedSourceSecondaryTypes);
        CollectionOps.addAllElements(authenticatedSourceTypeList, authenticatedSourceTypes);
        authenticatedSourceBean.secondaryTypes = authenticatedSourceTypeList;
        // Writes into the mappings variable left by the session source loop, which holds
        // module.mappings.
        for (KClass type : authenticatedSourceTypes) {
            String mappingKey = MappingKeys.mappingKey(type, authenticatedSourceBean.qualifier, authenticatedSourceBean.scope);
            mappings.put(mappingKey, authenticatedSourceInstance);
        }
        // From here on the registered results are kept only as BeanProvider, eager registration is
        // the only extra step, and no interface types are added.
        BeanProvider sessionMemoryCacheInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(SessionMemoryCache.class), null, AuthModuleDefinitions.sessionMemoryCacheDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(sessionMemoryCacheInstance);
        }
        BeanProvider sessionPrefsInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(SessionPrefs.class), null, AuthModuleDefinitions.sessionPrefsDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(sessionPrefsInstance);
        }
        BeanProvider crossAppDataSourceInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(CrossAppDataSource.class), null, AuthModuleDefinitions.crossAppDataSourceDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(crossAppDataSourceInstance);
        }
        BeanProvider authUserTokenApiInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(AuthUserTokenApi.class), null, AuthModuleDefinitions.authUserTokenApiDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(authUserTokenApiInstance);
        }
        BeanProvider authClientTokenApiInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(AuthClientTokenApi.class), null, AuthModuleDefinitions.authClientTokenApiDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(authClientTokenApiInstance);
        }
        BeanProvider publicApiInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(PublicApi.class), null, AuthModuleDefinitions.publicApiDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(publicApiInstance);
        }
        BeanProvider authenticatedApiInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(AuthenticatedApi.class), null, AuthModuleDefinitions.authenticatedApiDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(authenticatedApiInstance);
        }
        // Four RetrofitClient singletons follow; they share one class, so the named qualifier is
        // what separates their definitions.
        Qualifier authenticatedApiRetrofitQualifier = QualifiersKt.named("AUTHENTICATED_API_RETROFIT");
        // The qualifier and the definition function from AuthModuleDefinitions must stay paired;
        // swapping either would give one client's setup another client's name.
        BeanProvider authenticatedApiRetrofitInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(RetrofitClient.class), authenticatedApiRetrofitQualifier, AuthModuleDefinitions.authenticatedApiRetrofitDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(authenticatedApiRetrofitInstance);
        }
        Qualifier basicDpopRetrofitQualifier = QualifiersKt.named("AUTH_BASIC_DPOP_RETROFIT");
        BeanProvider basicDpopRetrofitInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(RetrofitClient.class), basicDpopRetrofitQualifier, AuthModuleDefinitions.basicDpopRetrofitDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(basicDpopRetrofitInstance);
        }
        Qualifier basicRetrofitQualifier = QualifiersKt.named("AUTH_BASIC_RETROFIT");
        BeanProvider basicRetrofitInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(RetrofitClient.class), basicRetrofitQualifier, AuthModuleDefinitions.basicRetrofitDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(basicRetrofitInstance);
        }
        Qualifier publicApiRetrofitQualifier = QualifiersKt.named("PUBLIC_API_RETROFIT");
        BeanProvider publicApiRetrofitInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(RetrofitClient.class), publicApiRetrofitQualifier, AuthModuleDefinitions.publicApiRetrofitDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(publicApiRetrofitInstance);
        }
        // The same pattern gives six OkHttpClient singletons, each with its own name and its own
        // definition function.
        Qualifier timeoutOkHttpQualifier = QualifiersKt.named("TIMEOUT_OKHTTP");
        BeanProvider timeoutOkHttpInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(OkHttpClient.class), timeoutOkHttpQualifier, AuthModuleDefinitions.timeoutOkHttpDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(timeoutOkHttpInstance);
        }
        Qualifier timeoutLoggedOkHttpQualifier = QualifiersKt.named("TIMEOUT_LOGGED_OKHTTP");
        BeanProvider timeoutLoggedOkHttpInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(OkHttpClient.class), timeoutLoggedOkHttpQualifier, AuthModuleDefinitions.timeoutLoggedOkHttpDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(timeoutLoggedOkHttpInstance);
        }
        Qualifier publicApiOkHttpQualifier = QualifiersKt.named("PUBLIC_API_OKHTTP");
        BeanProvider publicApiOkHttpInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(OkHttpClient.class), publicApiOkHttpQualifier, AuthModuleDefinitions.publicApiOkHttpDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(publicApiOkHttpInstance);
        }
        Qualifier basicWithDpopOkHttpQualifier = QualifiersKt.named("BASIC_WITH_DPOP_OKHTTP");
        BeanProvider basicWithDpopOkHttpInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(OkHttpClient.class), basicWithDpopOkHttpQualifier, AuthModuleDefinitions.basicWithDpopOkHttpDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(basicWithDpopOkHttpInstance);
        }
        Qualifier oauthOkHttpQualifier = QualifiersKt.named("OAUTH_OKHTTP");
        BeanProvider oauthOkHttpInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(OkHttpClient.class), oauthOkHttpQualifier, AuthModuleDefinitions.oauthOkHttpDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(oauthOkHttpInstance);
        }
        Qualifier authenticatedNoLoggingOkHttpQualifier = QualifiersKt.named("AUTHENTICATED_NO_LOGGING_OKHTTP");
        BeanProvider authenticatedNoLoggingOkHttpInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(OkHttpClient.class), authenticatedNoLoggingOkHttpQualifier, AuthModuleDefinitions.authenticatedNoLoggingOkHttpDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(authenticatedNoLoggingOkHttpInstance);
        }
        Qualifier authenticatedOkHttpQualifier = QualifiersKt.named("AUTHENTICATED_OKHTTP");
        BeanProvider authenticatedOkHttpInstance = DefinitionRegistrar.register(new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(OkHttpClient.class), authenticatedOkHttpQualifier, AuthModuleDefinitions.authenticatedOkHttpDefinition, singleton), module);
        if (eager) {
            module.eagerInstances.add(authenticatedOkHttpInstance);
        }
        // The remaining types use the factory kind and go through module.addBinding instead of
        // DefinitionRegistrar.register, and none of them is added to eagerInstances whatever the
        // eager flag says.
        DefinitionKind factoryKind = DefinitionKind.Factory;
        BeanDefinition sessionMapperBean = new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(SessionMapper.class), null, AuthModuleDefinitions.sessionMapperDefinition, factoryKind);
        module.addBinding(new BindingHolder(sessionMapperBean));
        BeanDefinition retryAuthenticatorBean = new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(RetryAuthenticator.class), null, AuthModuleDefinitions.retryAuthenticatorDefinition, factoryKind);
        module.addBinding(new BindingHolder(retryAuthenticatorBean));
        BeanDefinition oAuthInterceptorBean = new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(OAuthInterceptor.class), null, AuthModuleDefinitions.oAuthInterceptorDefinition, factoryKind);
        module.addBinding(new BindingHolder(oAuthInterceptorBean));
        BeanDefinition oAuthBearerInterceptorBean = new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(OAuthBearerInterceptor.class), null, AuthModuleDefinitions.oAuthBearerInterceptorDefinition, factoryKind);
        module.addBinding(new BindingHolder(oAuthBearerInterceptorBean));
        BeanDefinition basicWithDPoPInterceptorBean = new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(BasicWithDPoPInterceptor.class), null, AuthModuleDefinitions.basicWithDPoPInterceptorDefinition, factoryKind);
        module.addBinding(new BindingHolder(basicWithDPoPInterceptorBean));
        BeanDefinition basicInterceptorBean = new BeanDefinition(rootQualifier, reflection.getOrCreateKotlinClass(BasicInterceptor.class), null, AuthModuleDefinitions.basicInterceptorDefinition, factoryKind);
        module.addBinding(new BindingHolder(basicInterceptorBean));
        // Unit is the result a Kotlin function with no meaningful return value gives back.
        return Unit.INSTANCE;
    }

    /**
     * The arity is handed to LambdaBase; INSTANCE passes 1.
     */
    public AuthModuleInit(int arity) {
        super(arity);
    }
}
