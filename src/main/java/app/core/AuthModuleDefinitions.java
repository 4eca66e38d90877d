/*
 * Builds the objects of an authentication module for a dependency container. Each static instance
 * carries an id, and invoke(scope, parameters) uses that id to construct one kind of object. It
 * resolves that object's dependencies from the DefinitionScope by class and, where needed, by a
 * named qualifier. Ids 0–3 go to createRetrofit, ids 4–9 and 11 go to createOkHttpClient, and the
 * remaining ids are built inline in invoke. The pieces connect only through types and qualifier
 * strings: API interfaces come from RetrofitClient instances named like AUTH_BASIC_RETROFIT, those
 * clients take their call factory from OkHttpClient instances named like AUTHENTICATED_OKHTTP, and
 * most OkHttpClient instances are derived from another named OkHttpClient.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.pelrerel.auth.contracts.AuthLogger;
import com.pelrerel.auth.contracts.sources.RetryAuthenticator;
import com.pelrerel.auth.domain.helpers.HeaderProvider;
import com.pelrerel.auth.domain.helpers.TargetAppHelper;
import com.pelrerel.auth.domain.helpers.TokenHelper;
import com.pelrerel.auth.domain.sources.interceptors.BasicInterceptor;
import com.pelrerel.auth.domain.sources.interceptors.BasicWithDPoPInterceptor;
import com.pelrerel.auth.domain.sources.interceptors.OAuthInterceptor;
import com.pelrerel.auth.sources.rest.AuthClientTokenApi;
import com.pelrerel.auth.sources.rest.AuthUserTokenApi;
import com.pelrerel.auth.sources.rest.AuthenticatedApi;
import com.pelrerel.auth.sources.rest.PublicApi;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Each instance is one definition callback: the container calls invoke with the scope it resolves
 * from and the call's parameters, and the id fixed at construction decides what object comes back.
 */
public final class AuthModuleDefinitions extends FunctionLambdaBase implements Function2 {
    /**
     * One shared instance per definition, created once in the static block; fields named for
     * Retrofit clients hold ids 0–3, and fields named for OkHttp clients hold ids 4–9 and 11.
     */
    public static final AuthModuleDefinitions authenticatedRetrofitDefinition;
    public static final AuthModuleDefinitions basicWithDpopRetrofitDefinition;
    public static final AuthModuleDefinitions publicApiRetrofitDefinition;
    public static final AuthModuleDefinitions secondPublicApiRetrofitDefinition;
    public static final AuthModuleDefinitions timeoutOkHttpDefinition;
    public static final AuthModuleDefinitions timeoutLoggedOkHttpDefinition;
    public static final AuthModuleDefinitions basicOkHttpDefinition;
    public static final AuthModuleDefinitions basicWithDpopOkHttpDefinition;
    public static final AuthModuleDefinitions oAuthOkHttpDefinition;
    public static final AuthModuleDefinitions authenticatedNoLoggingOkHttpDefinition;
    public static final AuthModuleDefinitions authRepositoryDefinition;
    public static final AuthModuleDefinitions authenticatedOkHttpDefinition;
    public static final AuthModuleDefinitions tokenStoreDefinition;
    public static final AuthModuleDefinitions oAuthTokenManagerDefinition;
    public static final AuthModuleDefinitions appHeadersInterceptorDefinition;
    public static final AuthModuleDefinitions clientHeadersInterceptorDefinition;
    public static final AuthModuleDefinitions sessionHeadersInterceptorDefinition;
    public static final AuthModuleDefinitions tokenHeadersInterceptorDefinition;
    public static final AuthModuleDefinitions authenticatedRepositoryDefinition;
    public static final AuthModuleDefinitions systemDateProviderDefinition;
    public static final AuthModuleDefinitions encryptedPreferencesDefinition;
    public static final AuthModuleDefinitions deviceTargetProviderDefinition;
    public static final AuthModuleDefinitions authUserTokenApiDefinition;
    public static final AuthModuleDefinitions authClientTokenApiDefinition;
    public static final AuthModuleDefinitions publicApiDefinition;
    public static final AuthModuleDefinitions authenticatedApiDefinition;
    /**
     * Branch selector read by invoke, createRetrofit and createOkHttpClient; being final, it ties
     * each instance to one kind of object for its whole life.
     */
    public final int id;

    public AuthModuleDefinitions(int i) {
        // The 2 passed up matches the two arguments that invoke takes.
        super(2);
        this.id = i;
    }

    static {
        // Ids 0 to 25 are each used once and must line up with the case labels in invoke and the
        // two helpers. Id 3 and id 11 reach the default branches of createRetrofit and
        // createOkHttpClient, and id 25 reaches the default of invoke.
        authenticatedRetrofitDefinition = new AuthModuleDefinitions(0);
        basicWithDpopRetrofitDefinition = new AuthModuleDefinitions(1);
        publicApiRetrofitDefinition = new AuthModuleDefinitions(2);
        secondPublicApiRetrofitDefinition = new AuthModuleDefinitions(3);
        timeoutOkHttpDefinition = new AuthModuleDefinitions(4);
        timeoutLoggedOkHttpDefinition = new AuthModuleDefinitions(5);
        basicOkHttpDefinition = new AuthModuleDefinitions(6);
        basicWithDpopOkHttpDefinition = new AuthModuleDefinitions(7);
        oAuthOkHttpDefinition = new AuthModuleDefinitions(8);
        authenticatedNoLoggingOkHttpDefinition = new AuthModuleDefinitions(9);
        authRepositoryDefinition = new AuthModuleDefinitions(10);
        authenticatedOkHttpDefinition = new AuthModuleDefinitions(11);
        tokenStoreDefinition = new AuthModuleDefinitions(12);
        oAuthTokenManagerDefinition = new AuthModuleDefinitions(13);
        appHeadersInterceptorDefinition = new AuthModuleDefinitions(14);
        clientHeadersInterceptorDefinition = new AuthModuleDefinitions(15);
        sessionHeadersInterceptorDefinition = new AuthModuleDefinitions(16);
        tokenHeadersInterceptorDefinition = new AuthModuleDefinitions(17);
        authenticatedRepositoryDefinition = new AuthModuleDefinitions(18);
        systemDateProviderDefinition = new AuthModuleDefinitions(19);
        encryptedPreferencesDefinition = new AuthModuleDefinitions(20);
        deviceTargetProviderDefinition = new AuthModuleDefinitions(21);
        authUserTokenApiDefinition = new AuthModuleDefinitions(22);
        authClientTokenApiDefinition = new AuthModuleDefinitions(23);
        publicApiDefinition = new AuthModuleDefinitions(24);
        authenticatedApiDefinition = new AuthModuleDefinitions(25);
    }

    /**
     * Builds a RetrofitClient for ids 0–3, all the same way: a base URL from the environment, a
     * JSON converter, and an OkHttpClient resolved under a qualifier as the call factory. Only the
     * qualifier differs between branches.
     */
    public final RetrofitClient createRetrofit(DefinitionScope scope, ParametersHolder parameters) {
        switch (id) {
            case 0:
                {
                    // The labels name the receiver and lambda argument of the definition; every
                    // branch in this class runs the same pair of checks before resolving anything.
                    Preconditions.checkNotNullParameter(scope, "$this$single");
                    Preconditions.checkNotNullParameter(parameters, "it");
                    ApiClientBuilder apiClientBuilder = new ApiClientBuilder();
                    ReflectionFactory factory = Reflection.factory;
                    // The base URL comes from createConfig() on the unqualified EnvironmentHolder,
                    // read each time this definition runs.
                    apiClientBuilder.baseUrl(((EnvironmentHolder) scope.get(null, factory.getOrCreateKotlinClass(EnvironmentHolder.class), null)).createConfig().baseUrl);
                    // The converter wraps the Json instance resolved without a qualifier, the same
                    // lookup in every branch.
                    apiClientBuilder.addConverterFactory(JsonConverterFactory.create((Json) scope.get(null, factory.getOrCreateKotlinClass(Json.class), null)));
                    StringQualifier qualifier = Qualifiers.named("AUTHENTICATED_OKHTTP");
                    // Calls made through this client run on the OkHttpClient registered as
                    // AUTHENTICATED_OKHTTP; the string must match the name used where that client
                    // is registered.
                    apiClientBuilder.callFactory = (OkHttpClient) scope.get(null, factory.getOrCreateKotlinClass(OkHttpClient.class), qualifier);
                    return apiClientBuilder.build();
                }
            case 1:
                {
                    Preconditions.checkNotNullParameter(scope, "$this$single");
                    Preconditions.checkNotNullParameter(parameters, "it");
                    ApiClientBuilder apiClientBuilder = new ApiClientBuilder();
                    ReflectionFactory factory = Reflection.factory;
                    apiClientBuilder.baseUrl(((EnvironmentHolder) scope.get(null, factory.getOrCreateKotlinClass(EnvironmentHolder.class), null)).createConfig().baseUrl);
                    apiClientBuilder.addConverterFactory(JsonConverterFactory.create((Json) scope.get(null, factory.getOrCreateKotlinClass(Json.class), null)));
                    // Same construction as id 0, but over the BASIC_WITH_DPOP_OKHTTP client.
                    StringQualifier qualifier = Qualifiers.named("BASIC_WITH_DPOP_OKHTTP");
                    apiClientBuilder.callFactory = (OkHttpClient) scope.get(null, factory.getOrCreateKotlinClass(OkHttpClient.class), qualifier);
                    return apiClientBuilder.build();
                }
            case 2:
                {
                    Preconditions.checkNotNullParameter(scope, "$this$single");
                    Preconditions.checkNotNullParameter(parameters, "it");
                    ApiClientBuilder apiClientBuilder = new ApiClientBuilder();
                    ReflectionFactory factory = Reflection.factory;
                    apiClientBuilder.baseUrl(((EnvironmentHolder) scope.get(null, factory.getOrCreateKotlinClass(EnvironmentHolder.class), null)).createConfig().baseUrl);
                    apiClientBuilder.addConverterFactory(JsonConverterFactory.create((Json) scope.get(null, factory.getOrCreateKotlinClass(Json.class), null)));
                    // Id 2 uses the PUBLIC_API_OKHTTP client.
                    StringQualifier qualifier = Qualifiers.named("PUBLIC_API_OKHTTP");
                    apiClientBuilder.callFactory = (OkHttpClient) scope.get(null, factory.getOrCreateKotlinClass(OkHttpClient.class), qualifier);
                    return apiClientBuilder.build();
                }
            // Reached by id 3; it builds exactly what id 2 builds, over the same PUBLIC_API_OKHTTP
            // client. invoke never sends an id outside 0–3 here.
            default:
                {
                    Preconditions.checkNotNullParameter(scope, "$this$single");
                    Preconditions.checkNotNullParameter(parameters, "it");
                    ApiClientBuilder apiClientBuilder = new ApiClientBuilder();
                    ReflectionFactory factory = Reflection.factory;
                    apiClientBuilder.baseUrl(((EnvironmentHolder) scope.get(null, factory.getOrCreateKotlinClass(EnvironmentHolder.class), null)).createConfig().baseUrl);
                    apiClientBuilder.addConverterFactory(JsonConverterFactory.create((Json) scope.get(null, factory.getOrCreateKotlinClass(Json.class), null)));
                    StringQualifier qualifier = Qualifiers.named("PUBLIC_API_OKHTTP");
                    apiClientBuilder.callFactory = (OkHttpClient) scope.get(null, factory.getOrCreateKotlinClass(OkHttpClient.class), qualifier);
                    return apiClientBuilder.build();
                }
        }
    }

    /**
     * Builds an OkHttpClient for ids 4–9 and 11. Id 4 starts from an empty builder. Every other
     * branch calls newBuilder() on a client resolved under a qualifier, which copies that client's
     * configuration into a new builder. The branch then adds to that builder and builds a separate
     * client, leaving the source client unchanged.
     */
    public final OkHttpClient createOkHttpClient(DefinitionScope scope, ParametersHolder parameters) {
        switch (id) {
            // Id 4 is the only branch that resolves nothing: it passes SECONDS to builder method d
            // and 15 seconds to methods c and b.
            case 4:
                {
                    Preconditions.checkNotNullParameter(scope, "$this$single");
                    Preconditions.checkNotNullParameter(parameters, "it");
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    builder.d(timeUnit);
                    builder.c(15L, timeUnit);
                    builder.b(15L, timeUnit);
                    return new OkHttpClient(builder);
                }
            case 5:
                {
                    Preconditions.checkNotNullParameter(scope, "$this$single");
                    Preconditions.checkNotNullParameter(parameters, "it");
                    // Id 5 derives from TIMEOUT_OKHTTP and sets builder field e to a ClockAdapter
                    // built from 20 and the event listener.
                    StringQualifier qualifier = Qualifiers.named("TIMEOUT_OKHTTP");
                    ReflectionFactory factory = Reflection.factory;
                    OkHttpClient.Builder builder = ((OkHttpClient) scope.get(null, factory.getOrCreateKotlinClass(OkHttpClient.class), qualifier)).newBuilder();
                    // The object registered for HttpEventListener is cast to LoggingEventListener,
                    // so registering any other listener type makes this branch throw
                    // ClassCastException.
                    LoggingEventListener eventListener = (LoggingEventListener) scope.get(null, factory.getOrCreateKotlinClass(HttpEventListener.class), null);
                    byte[] emptyBytes = HttpUtil.emptyByteArray;
                    builder.e = new ClockAdapter(20, eventListener);
                    return new OkHttpClient(builder);
                }
            case 6:
                {
                    Preconditions.checkNotNullParameter(scope, "$this$single");
                    Preconditions.checkNotNullParameter(parameters, "it");
                    // Ids 6, 7 and 8 all derive from TIMEOUT_LOGGED_OKHTTP and differ only in the
                    // interceptor they pass to builder method a: BasicInterceptor here,
                    // BasicWithDPoPInterceptor for 7, and OAuthInterceptor for 8.
                    StringQualifier qualifier = Qualifiers.named("TIMEOUT_LOGGED_OKHTTP");
                    ReflectionFactory factory = Reflection.factory;
                    OkHttpClient.Builder builder = ((OkHttpClient) scope.get(null, factory.getOrCreateKotlinClass(OkHttpClient.class), qualifier)).newBuilder();
                    builder.a((Interceptor) scope.get(null, factory.getOrCreateKotlinClass(BasicInterceptor.class), null));
                    return new OkHttpClient(builder);
                }
            case 7:
                {
                    Preconditions.checkNotNullParameter(scope, "$this$single");
                    Preconditions.checkNotNullParameter(parameters, "it");
                    StringQualifier qualifier = Qualifiers.named("TIMEOUT_LOGGED_OKHTTP");
                    ReflectionFactory factory = Reflection.factory;
                    OkHttpClient.Builder builder = ((OkHttpClient) scope.get(null, factory.getOrCreateKotlinClass(OkHttpClient.class), qualifier)).newBuilder();
                    builder.a((Interceptor) scope.get(null, factory.getOrCreateKotlinClass(BasicWithDPoPInterceptor.class), null));
                    return new OkHttpClient(builder);
                }
            case 8:
                {
                    Preconditions.checkNotNullParameter(scope, "$this$single");
                    Preconditions.checkNotNullParameter(parameters, "it");
                    StringQualifier qualifier = Qualifiers.named("TIMEOUT_LOGGED_OKHTTP");
                    ReflectionFactory factory = Reflection.factory;
                    OkHttpClient.Builder builder = ((OkHttpClient) scope.get(null, factory.getOrCreateKotlinClass(OkHttpClient.class), qualifier)).newBuilder();
                    builder.a((Interceptor) scope.get(null, factory.getOrCreateKotlinClass(OAuthInterceptor.class), null));
                    return new OkHttpClient(builder);
                }
            case 9:
                {
                    Preconditions.checkNotNullParameter(scope, "$this$single");
                    Preconditions.checkNotNullParameter(parameters, "it");
                    // Id 9 derives from TIMEOUT_OKHTTP rather than the logged client, passes
                    // OAuthInterceptor to method a, and stores the RetryAuthenticator in field g.
                    StringQualifier qualifier = Qualifiers.named("TIMEOUT_OKHTTP");
                    ReflectionFactory factory = Reflection.factory;
                    OkHttpClient.Builder builder = ((OkHttpClient) scope.get(null, factory.getOrCreateKotlinClass(OkHttpClient.class), qualifier)).newBuilder();
                    builder.a((Interceptor) scope.get(null, factory.getOrCreateKotlinClass(OAuthInterceptor.class), null));
                    // The object registered as RetryAuthenticator must also implement
                    // okhttp3.Authenticator, or this cast throws.
                    builder.g = (Authenticator) scope.get(null, factory.getOrCreateKotlinClass(RetryAuthenticator.class), null);
                    return new OkHttpClient(builder);
                }
            // Reached by id 11: repeats the event-listener step of id 5 on a builder copied from
            // AUTHENTICATED_NO_LOGGING_OKHTTP.
            default:
                {
                    Preconditions.checkNotNullParameter(scope, "$this$single");
                    Preconditions.checkNotNullParameter(parameters, "it");
                    StringQualifier qualifier = Qualifiers.named("AUTHENTICATED_NO_LOGGING_OKHTTP");
                    ReflectionFactory factory = Reflection.factory;
                    OkHttpClient.Builder builder = ((OkHttpClient) scope.get(null, factory.getOrCreateKotlinClass(OkHttpClient.class), qualifier)).newBuilder();
                    LoggingEventListener eventListener = (LoggingEventListener) scope.get(null, factory.getOrCreateKotlinClass(HttpEventListener.class), null);
                    byte[] emptyBytes = HttpUtil.emptyByteArray;
                    builder.e = new ClockAdapter(20, eventListener);
                    return new OkHttpClient(builder);
                }
        }
    }

    /**
     * Entry point the container calls. obj must be a DefinitionScope and obj2 a ParametersHolder,
     * or the casts throw ClassCastException. Ids 0–3, 4–9 and 11 delegate to the helpers; every
     * other id builds its object inline.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return createRetrofit((DefinitionScope) obj, (ParametersHolder) obj2);
            case 1:
                return createRetrofit((DefinitionScope) obj, (ParametersHolder) obj2);
            case 2:
                return createRetrofit((DefinitionScope) obj, (ParametersHolder) obj2);
            case 3:
                return createRetrofit((DefinitionScope) obj, (ParametersHolder) obj2);
            case 4:
                return createOkHttpClient((DefinitionScope) obj, (ParametersHolder) obj2);
            case 5:
                return createOkHttpClient((DefinitionScope) obj, (ParametersHolder) obj2);
            case 6:
                return createOkHttpClient((DefinitionScope) obj, (ParametersHolder) obj2);
            case 7:
                return createOkHttpClient((DefinitionScope) obj, (ParametersHolder) obj2);
            case 8:
                return createOkHttpClient((DefinitionScope) obj, (ParametersHolder) obj2);
            case 9:
                return createOkHttpClient((DefinitionScope) obj, (ParametersHolder) obj2);
            // Java evaluates arguments left to right, so the user token API, client token API,
            // public API, token store and logger are resolved in that order, each by type with no
            // qualifier.
            case 10:
                DefinitionScope scope11 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope11, "$this$single");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return new AuthRepository((AuthUserTokenApi) scope11.get(null, Reflection.factory.getOrCreateKotlinClass(AuthUserTokenApi.class), null), (AuthClientTokenApi) scope11.get(null, Reflection.factory.getOrCreateKotlinClass(AuthClientTokenApi.class), null), (PublicApi) scope11.get(null, Reflection.factory.getOrCreateKotlinClass(PublicApi.class), null), (TokenStore) scope11.get(null, Reflection.factory.getOrCreateKotlinClass(TokenStore.class), null), (AuthLogger) scope11.get(null, Reflection.factory.getOrCreateKotlinClass(AuthLogger.class), null));
                }
            case 11:
                return createOkHttpClient((DefinitionScope) obj, (ParametersHolder) obj2);
            case 12:
                DefinitionScope scope13 = (DefinitionScope) obj;
                {
                    // TokenStore takes no dependencies. The check labels in ids 12–17 read
                    // factory, while all other ids read single.
                    Preconditions.checkNotNullParameter(scope13, "$this$factory");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return new TokenStore();
                }
            case 13:
                DefinitionScope scope14 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope14, "$this$factory");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    // OAuthTokenManager gets the logger, token helper and header provider by type,
                    // field y of the OkHttpClient named OAUTH_OKHTTP, and the CoroutineScope named
                    // AUTH_COROUTINE_SCOPE.
                    return new OAuthTokenManager((AuthLogger) scope14.get(null, Reflection.factory.getOrCreateKotlinClass(AuthLogger.class), null), (TokenHelper) scope14.get(null, Reflection.factory.getOrCreateKotlinClass(TokenHelper.class), null), (HeaderProvider) scope14.get(null, Reflection.factory.getOrCreateKotlinClass(HeaderProvider.class), null), ((OkHttpClient) scope14.get(null, Reflection.factory.getOrCreateKotlinClass(OkHttpClient.class), Qualifiers.named("OAUTH_OKHTTP"))).y, (CoroutineScope) scope14.get(null, Reflection.factory.getOrCreateKotlinClass(CoroutineScope.class), Qualifiers.named("AUTH_COROUTINE_SCOPE")));
                }
            case 14:
                DefinitionScope scope15 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope15, "$this$factory");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    // Ids 14–17 each build one interceptor from the same unqualified
                    // HeaderProvider; only the interceptor class differs.
                    return new AppHeadersInterceptor((HeaderProvider) scope15.get(null, Reflection.factory.getOrCreateKotlinClass(HeaderProvider.class), null));
                }
            case 15:
                DefinitionScope scope16 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope16, "$this$factory");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return new ClientHeadersInterceptor((HeaderProvider) scope16.get(null, Reflection.factory.getOrCreateKotlinClass(HeaderProvider.class), null));
                }
            case 16:
                DefinitionScope scope17 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope17, "$this$factory");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return new SessionHeadersInterceptor((HeaderProvider) scope17.get(null, Reflection.factory.getOrCreateKotlinClass(HeaderProvider.class), null));
                }
            case 17:
                DefinitionScope scope18 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope18, "$this$factory");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return new TokenHeadersInterceptor((HeaderProvider) scope18.get(null, Reflection.factory.getOrCreateKotlinClass(HeaderProvider.class), null));
                }
            case 18:
                DefinitionScope scope19 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope19, "$this$single");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    // AuthenticatedRepository resolves its API, token store and logger by type, in
                    // argument order.
                    return new AuthenticatedRepository((AuthenticatedApi) scope19.get(null, Reflection.factory.getOrCreateKotlinClass(AuthenticatedApi.class), null), (TokenStore) scope19.get(null, Reflection.factory.getOrCreateKotlinClass(TokenStore.class), null), (AuthLogger) scope19.get(null, Reflection.factory.getOrCreateKotlinClass(AuthLogger.class), null));
                }
            case 19:
                DefinitionScope scope20 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope20, "$this$single");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return new SystemDateProvider();
                }
            case 20:
                DefinitionScope scope21 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope21, "$this$single");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    // The Android application taken from the scope serves as the context for both
                    // the master key and the preferences file.
                    Application application = AndroidScopes.androidApplication(scope21);
                    EncryptedPreferences preferences;
                    // The lock on AuthModuleInit.class lets only one thread at a time build the
                    // master key and open the encrypted preferences. Two first resolutions racing
                    // on different threads therefore cannot run this setup at once, and any other
                    // code locking the same class object also waits.
                    synchronized (AuthModuleInit.class) {
                        MasterKeyBuilder masterKeyBuilder = new MasterKeyBuilder(application);
                        // configure() runs before build(), so the key is built with whatever
                        // settings configure applies.
                        masterKeyBuilder.configure();
                        // Preference names are encrypted with AES256-SIV, which is deterministic,
                        // so the same name always finds the same stored entry; values use
                        // AES256-GCM. The file name must stay the same, or previously stored data
                        // is no longer read.
                        preferences = EncryptedPreferences.create(application, "com_pelrerel_auth_preferences_encrypted", masterKeyBuilder.build(), KeyEncryptionScheme.AES256_SIV,
                                ValueEncryptionScheme.AES256_GCM);
                    }
                    return new EncryptedPrefsStore(preferences);
                }
            case 21:
                DefinitionScope scope22 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope22, "$this$single");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    Context context = AndroidScopes.androidContext(scope22);
                    // DeviceTargetProvider gets the Android context and the TargetAppHelper
                    // resolved by type.
                    return new DeviceTargetProvider(context, (TargetAppHelper) scope22.get(null, Reflection.factory.getOrCreateKotlinClass(TargetAppHelper.class), null));
                }
            case 22:
                DefinitionScope scope23 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope23, "$this$single");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    // Ids 22–25 each get an API interface implementation by calling create on a
                    // RetrofitClient resolved under a qualifier; the user token API comes from
                    // AUTH_BASIC_DPOP_RETROFIT.
                    return (AuthUserTokenApi) ((RetrofitClient) scope23.get(null, Reflection.factory.getOrCreateKotlinClass(RetrofitClient.class), Qualifiers.named("AUTH_BASIC_DPOP_RETROFIT"))).create(AuthUserTokenApi.class);
                }
            case 23:
                DefinitionScope scope24 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope24, "$this$single");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    // The client token API comes from AUTH_BASIC_RETROFIT, not the DPoP client
                    // used for the user token API.
                    return (AuthClientTokenApi) ((RetrofitClient) scope24.get(null, Reflection.factory.getOrCreateKotlinClass(RetrofitClient.class), Qualifiers.named("AUTH_BASIC_RETROFIT"))).create(AuthClientTokenApi.class);
                }
            case 24:
                DefinitionScope scope25 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope25, "$this$single");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    // PublicApi comes from PUBLIC_API_RETROFIT.
                    return (PublicApi) ((RetrofitClient) scope25.get(null, Reflection.factory.getOrCreateKotlinClass(RetrofitClient.class), Qualifiers.named("PUBLIC_API_RETROFIT"))).create(PublicApi.class);
                }
            // Reached by id 25, which builds AuthenticatedApi from AUTHENTICATED_API_RETROFIT.
            default:
                DefinitionScope scope26 = (DefinitionScope) obj;
                {
                    Preconditions.checkNotNullParameter(scope26, "$this$single");
                    Preconditions.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return (AuthenticatedApi) ((RetrofitClient) scope26.get(null, Reflection.factory.getOrCreateKotlinClass(RetrofitClient.class), Qualifiers.named("AUTHENTICATED_API_RETROFIT"))).create(AuthenticatedApi.class);
                }
        }
    }
}
