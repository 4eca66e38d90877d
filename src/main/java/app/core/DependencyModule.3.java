package app.core;

import android.accounts.AccountManager;
import android.content.SharedPreferences;
import com.pelrerel.amiondroid.domain.features.account.sources.AccountCache;
import com.pelrerel.amiondroid.domain.features.account.sources.AccountRoom;
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSource;
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSyncRoom;
import com.pelrerel.amiondroid.domain.features.account.sources.CoworkersCache;
import com.pelrerel.amiondroid.domain.features.account.sources.StaffRoom;
import com.pelrerel.amiondroid.domain.features.account.sources.StaffSearchCache;
import com.pelrerel.amiondroid.domain.features.ads.sources.AdsSource;
import com.pelrerel.amiondroid.domain.features.configuration.sources.ConfigurationPrefs;
import com.pelrerel.amiondroid.domain.features.configuration.sources.ConfigurationRoom;
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerCache;
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentPrefs;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.EnvironmentEditorPrefs;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.QAEnvironmentsPrefs;
import com.pelrerel.amiondroid.domain.features.featurelock.sources.FeatureLockPrefs;
import com.pelrerel.amiondroid.domain.features.forceupdate.sources.ForceUpdateFirebase;
import com.pelrerel.amiondroid.domain.features.forceupdate.sources.ForceUpdatePrefs;
import com.pelrerel.amiondroid.domain.features.logging.sources.LoggingConfigFirebase;
import com.pelrerel.amiondroid.domain.features.messaging.sources.ConversationsCache;
import com.pelrerel.amiondroid.domain.features.messaging.sources.FileUploadSource;
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessageCache;
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessageSource;
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagingPrefs;
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs;
import com.pelrerel.amiondroid.domain.features.pra.sources.PRAPrefs;
import com.pelrerel.amiondroid.domain.features.pushnotifications.sources.PushNotificationApiSource;
import com.pelrerel.amiondroid.domain.features.pushnotifications.sources.PushNotificationConfigurationPrefs;
import com.pelrerel.amiondroid.domain.features.rateapp.sources.AppRatingFirebase;
import com.pelrerel.amiondroid.domain.features.rateapp.sources.AppRatingPrefs;
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.sources.CompareShiftCache;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.MySchedulePrefs;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.ScheduleCache;
import com.pelrerel.amiondroid.domain.features.session.sources.SessionDataStore;
import com.pelrerel.amiondroid.domain.features.session.sources.SessionGqlSource;
import com.pelrerel.amiondroid.domain.features.session.sources.SessionSharedPrefs;
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorRoom;
import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs;
import com.pelrerel.amiondroid.domain.features.system.sources.SystemCache;
import com.pelrerel.amiondroid.domain.features.system.sources.SystemPrefs;
import com.pelrerel.amiondroid.domain.features.whoison.sources.FollowedShiftRoom;
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftRoom;
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftSource;
import com.pelrerel.amiondroid.domain.features.whoison.sources.SurveyFirebase;
import com.pelrerel.amiondroid.domain.features.whoison.sources.SurveyPrefs;
import com.pelrerel.amiondroid.domain.utils.AppScope;
import com.pelrerel.amiondroid.domain.utils.RestRequestHelper;
import com.pelrerel.amiondroid.domain.utils.SegmentConfig;
import com.pelrerel.amiondroid.sources.SourcesModule;
import com.pelrerel.amiondroid.sources.environments.CurrentEnvironmentSourceImpl;
import com.pelrerel.amiondroid.sources.fileUpload.FileUploadSourceImpl;
import com.pelrerel.amiondroid.sources.firebase.FirebaseOptionsFactory;
import com.pelrerel.amiondroid.sources.firebase.RemoteFirebaseSource;
import com.pelrerel.amiondroid.sources.gql.ApolloSource;
import com.pelrerel.amiondroid.sources.gql.ApolloSourceInteractor;
import com.pelrerel.amiondroid.sources.memorycache.AccountCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.CompareScheduleCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.ConversationsCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.CoworkersCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.DebugDrawerCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.MessageCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.ScheduleCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.StaffSearchCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.SystemCacheImpl;
import com.pelrerel.amiondroid.sources.prefs.DataStoreSource;
import com.pelrerel.amiondroid.sources.prefs.SharedPrefsSource;
import com.pelrerel.amiondroid.sources.rest.DynamicEnvironmentsSource;
import com.pelrerel.amiondroid.sources.rest.HostUrlFactory;
import com.pelrerel.amiondroid.sources.rest.RestSource;
import com.pelrerel.amiondroid.sources.rest.RetrofitFactory;
import com.pelrerel.amiondroid.sources.rest.api.AmionApi;
import com.pelrerel.amiondroid.sources.rest.api.DynamicEnvironmentsApi;
import com.pelrerel.amiondroid.sources.rest.api.PushNotificationsApi;
import com.pelrerel.amiondroid.sources.rest.interactors.RestSourceInteractor;
import com.pelrerel.amiondroid.sources.rest.interceptors.EnvironmentAuthInterceptor;
import com.pelrerel.amiondroid.sources.room.AmionRoomDatabase;
import com.pelrerel.amiondroid.sources.room.RoomSource;
import com.pelrerel.amiondroid.sources.utils.AuthLoggerImpl;
import com.pelrerel.amiondroid.sources.utils.RestRequestHelperImpl;
import com.pelrerel.amiondroid.tracker.analytics.Analytics;
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsClient;
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsImpl;
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsTracker;
import com.pelrerel.amiondroid.tracker.analytics.EventsFactory;
import com.pelrerel.amiondroid.tracker.analytics.LifecycleTracker;
import com.pelrerel.amiondroid.tracker.analytics.SchemaValidator;
import com.pelrerel.amiondroid.tracker.analytics.SchemaValidatorImpl;
import com.pelrerel.amiondroid.tracker.analytics.SessionTracker;
import com.pelrerel.amiondroid.tracker.analytics.SingularTracker;
import com.pelrerel.amiondroid.tracker.analytics.TrackerModule;
import com.pelrerel.auth.contracts.AuthLogger;
import com.pelrerel.auth.repositories.AuthConfigPropertiesProvider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/*
 * Dependency injection module definitions; the index picks which module this instance builds.
 */
public final class DependencyModule extends LambdaBase implements Function1 {

    /**
     * Shared instance for arity 0. Loading it runs defineDependencies against the builder it is
     * given.
     */
    public static final DependencyModule ArityZeroModule = new DependencyModule(0);

    /**
     * Selects the module branch in defineModule. It is fixed per instance, and values outside 0 to
     * 4 all fall through to the tracker module.
     */
    public final int arity;

    /**
     * Builds one module's definitions into moduleBuilder, and the arity value picks which one. 0
     * delegates to defineDependencies, 1 only null-checks the builder and registers nothing, 2
     * registers presentation bindings, 3 registers repositories, 4 builds the sources module, and
     * any other value builds the tracker module. Each value yields a fixed set of definitions, so
     * loading the same arity twice into one builder registers the same keys again.
     */
    public final void defineModule(ModuleBuilder moduleBuilder) {
        int i = this.arity;
        if (i == 0) {
            defineDependencies(moduleBuilder);
        } else if (i == 1) {
            // Arity 1 contributes an empty module. Only the null check runs, so a null builder
            // still throws here even though nothing is registered.
            NullChecks.checkNotNullParam(moduleBuilder, "$this$module");
        } else {
            if (i == 2) {
                registerPresentationBindings(moduleBuilder);
            } else if (i == 3) {
                registerRepositories(moduleBuilder);
            } else if (i == 4) {
                // Sources module: platform services, network stack, caches and persistence sources.
                NullChecks.checkNotNullParam(moduleBuilder, "$this$module");
                // A single SourcesModule instance backs every SourcesModuleDefinition below. Each
                // definition's integer picks which producer on this module it calls. That integer
                // must match the type in the BeanSpec it is paired with, and the numbers are not
                // in declaration order, so reorder registrations by type and never by number.
                SourcesModule module = new SourcesModule();
                SourcesModuleDefinition factory1 = new SourcesModuleDefinition(module, 10);
                NamedQualifier rootQualifier = RootScope.QUALIFIER;
                BeanKind singleton = BeanKind.Singleton;
                ClassReflectionFactory reflection = ClassReflection.factory;
                // Each registration follows the same steps. It registers a singleton spec in the
                // root scope, queues the holder for eager creation when the builder is eager,
                // appends the lookup type to secondaryTypes, and then indexes the holder in
                // mappings under a key built from type, qualifier and scope qualifier. Skipping
                // the mappings.put leaves the type unresolvable by that key even though the
                // definition exists.
                BeanInstance holder1 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AccountManager.class), null, factory1, singleton), moduleBuilder);
                // Read once and reused for every registration in this branch. Changing
                // moduleBuilder.eager after this point does not affect which holders below are
                // queued.
                boolean eager = moduleBuilder.eager;
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder1);
                }
                KClass type1 = reflection.kotlinClass(AccountManager.class);
                NullChecks.checkNotNullParam(type1, "clazz");
                BeanSpec definition1 = holder1.definition;
                // Here the secondary type equals the declared type, so the type ends up listed
                // both as primary and as secondary. The mapping below still uses the same key the
                // type would resolve by.
                definition1.secondaryTypes = ListHelpers.plus(definition1.secondaryTypes, type1);
                // The key combines type, qualifier and scope qualifier. Two definitions of one
                // type resolve separately only if these differ; with the same three parts, the
                // later put replaces the earlier holder in mappings.
                String key1 = BeanKeys.indexKey(type1, definition1.qualifier, definition1.scopeQualifier);
                NullChecks.checkNotNullParam(key1, "mapping");
                // A single map is shared by both module branches and by every registration in this
                // method. Keys are global to the builder, not per factory.
                HashMap mappings = moduleBuilder.mappings;
                mappings.put(key1, holder1);

                SourcesModuleDefinition factory2 = new SourcesModuleDefinition(module, 13);
                BeanInstance holder2 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(SharedPreferences.class), null, factory2, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder2);
                }
                KClass type2 = reflection.kotlinClass(SharedPreferences.class);
                NullChecks.checkNotNullParam(type2, "clazz");
                BeanSpec definition2 = holder2.definition;
                definition2.secondaryTypes = ListHelpers.plus(definition2.secondaryTypes, type2);
                String key2 = BeanKeys.indexKey(type2, definition2.qualifier, definition2.scopeQualifier);
                NullChecks.checkNotNullParam(key2, "mapping");
                mappings.put(key2, holder2);

                SourcesModuleDefinition factory3 = new SourcesModuleDefinition(module, 14);
                BeanInstance holder3 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(FirebaseInstanceSource.class), null, factory3, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder3);
                }
                KClass type3 = reflection.kotlinClass(FirebaseInstanceSource.class);
                NullChecks.checkNotNullParam(type3, "clazz");
                BeanSpec definition3 = holder3.definition;
                definition3.secondaryTypes = ListHelpers.plus(definition3.secondaryTypes, type3);
                String key3 = BeanKeys.indexKey(type3, definition3.qualifier, definition3.scopeQualifier);
                NullChecks.checkNotNullParam(key3, "mapping");
                mappings.put(key3, holder3);

                SourcesModuleDefinition factory4 = new SourcesModuleDefinition(module, 15);
                BeanInstance holder4 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(FirebaseConfigSource.class), null, factory4, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder4);
                }
                KClass type4 = reflection.kotlinClass(FirebaseConfigSource.class);
                NullChecks.checkNotNullParam(type4, "clazz");
                BeanSpec definition4 = holder4.definition;
                definition4.secondaryTypes = ListHelpers.plus(definition4.secondaryTypes, type4);
                String key4 = BeanKeys.indexKey(type4, definition4.qualifier, definition4.scopeQualifier);
                NullChecks.checkNotNullParam(key4, "mapping");
                mappings.put(key4, holder4);

                SourcesModuleDefinition factory5 = new SourcesModuleDefinition(module, 16);
                BeanInstance holder5 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(FirebaseMessaging.class), null, factory5, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder5);
                }
                KClass type5 = reflection.kotlinClass(FirebaseMessaging.class);
                NullChecks.checkNotNullParam(type5, "clazz");
                BeanSpec definition5 = holder5.definition;
                definition5.secondaryTypes = ListHelpers.plus(definition5.secondaryTypes, type5);
                String key5 = BeanKeys.indexKey(type5, definition5.qualifier, definition5.scopeQualifier);
                NullChecks.checkNotNullParam(key5, "mapping");
                mappings.put(key5, holder5);

                SourcesModuleDefinition factory6 = new SourcesModuleDefinition(module, 17);
                BeanInstance holder6 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(JsonCodec.class), null, factory6, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder6);
                }
                KClass type6 = reflection.kotlinClass(JsonCodec.class);
                NullChecks.checkNotNullParam(type6, "clazz");
                BeanSpec definition6 = holder6.definition;
                definition6.secondaryTypes = ListHelpers.plus(definition6.secondaryTypes, type6);
                String key6 = BeanKeys.indexKey(type6, definition6.qualifier, definition6.scopeQualifier);
                NullChecks.checkNotNullParam(key6, "mapping");
                mappings.put(key6, holder6);

                SourcesModuleDefinition factory7 = new SourcesModuleDefinition(module, 18);
                BeanInstance holder7 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(ErrorReporter.class), null, factory7, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder7);
                }
                KClass type7 = reflection.kotlinClass(ErrorReporter.class);
                NullChecks.checkNotNullParam(type7, "clazz");
                BeanSpec definition7 = holder7.definition;
                definition7.secondaryTypes = ListHelpers.plus(definition7.secondaryTypes, type7);
                String key7 = BeanKeys.indexKey(type7, definition7.qualifier, definition7.scopeQualifier);
                NullChecks.checkNotNullParam(key7, "mapping");
                mappings.put(key7, holder7);

                SourcesModuleDefinition factory8 = new SourcesModuleDefinition(module, 19);
                BeanInstance holder8 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AmionRoomDatabase.class), null, factory8, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder8);
                }
                KClass type8 = reflection.kotlinClass(AmionRoomDatabase.class);
                NullChecks.checkNotNullParam(type8, "clazz");
                BeanSpec definition8 = holder8.definition;
                definition8.secondaryTypes = ListHelpers.plus(definition8.secondaryTypes, type8);
                String key8 = BeanKeys.indexKey(type8, definition8.qualifier, definition8.scopeQualifier);
                NullChecks.checkNotNullParam(key8, "mapping");
                mappings.put(key8, holder8);

                // The qualifier is part of this definition's key, so AppScope and CoroutineScope
                // resolve to this holder only when this qualifier is requested. A lookup without
                // it does not reach this instance.
                NamedQualifier qualifier9 = new NamedQualifier("AUTH_COROUTINE_SCOPE");
                SourcesModuleDefinition factory9 = new SourcesModuleDefinition(module, 20);
                BeanInstance holder9 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AppScope.class), qualifier9, factory9, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder9);
                }
                // The instance is bound under two types, CoroutineScope and AppScope. Both keys
                // map to the same holder, so, being a singleton, both lookups share one scope
                // object.
                KClass[] types9 = {reflection.kotlinClass(CoroutineScope.class), reflection.kotlinClass(AppScope.class)};
                BeanSpec definition9 = holder9.definition;
                Collection currentTypes9 = definition9.secondaryTypes;
                NullChecks.checkNotNullParam(currentTypes9, "<this>");
                // Capacity is the current secondary count plus the new types. For example, 0
                // existing plus 2 here gives 2, so the list is not resized while it is filled.
                // Existing entries are kept first and the new types appended after them.
                ArrayList secondaryTypes9 = new ArrayList<>(currentTypes9.size() + types9.length);
                secondaryTypes9.addAll(currentTypes9);
                CollectionHelpers.addAll(secondaryTypes9, types9);
                definition9.secondaryTypes = secondaryTypes9;
                // Every listed type gets its own mapping entry pointing at the same holder. Adding
                // a type to the array without this loop would list it in secondaryTypes but leave
                // it unindexed.
                for (KClass boundType9 : types9) {
                    String boundKey9 = BeanKeys.indexKey(boundType9, definition9.qualifier, definition9.scopeQualifier);
                    NullChecks.checkNotNullParam(boundKey9, "mapping");
                    mappings.put(boundKey9, holder9);
                }

                SourcesModuleDefinition factory10 = new SourcesModuleDefinition(module, 0);
                BeanInstance holder10 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(ApolloClientConfig.class), null, factory10, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder10);
                }
                KClass type10 = reflection.kotlinClass(ApolloClientConfig.class);
                NullChecks.checkNotNullParam(type10, "clazz");
                BeanSpec definition10 = holder10.definition;
                definition10.secondaryTypes = ListHelpers.plus(definition10.secondaryTypes, type10);
                String key10 = BeanKeys.indexKey(type10, definition10.qualifier, definition10.scopeQualifier);
                NullChecks.checkNotNullParam(key10, "mapping");
                mappings.put(key10, holder10);

                // Three OkHttpClient definitions follow, INTERNAL, EXTERNAL and EXTERNAL_AUTH.
                // They differ only by qualifier, which keeps their keys distinct. Requesting
                // OkHttpClient with no qualifier matches none of these keys.
                NamedQualifier qualifier11 = new NamedQualifier("INTERNAL_OKHTTP");
                SourcesModuleDefinition factory11 = new SourcesModuleDefinition(module, 1);
                // The factory index here is 1, while the qualified clients use 1, 2 and 3 in
                // order. Keep each qualifier paired with its own index.
                BeanInstance holder11 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(OkHttpClient.class), qualifier11, factory11, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder11);
                }
                KClass type11 = reflection.kotlinClass(OkHttpClient.class);
                NullChecks.checkNotNullParam(type11, "clazz");
                BeanSpec definition11 = holder11.definition;
                definition11.secondaryTypes = ListHelpers.plus(definition11.secondaryTypes, type11);
                String key11 = BeanKeys.indexKey(type11, definition11.qualifier, definition11.scopeQualifier);
                NullChecks.checkNotNullParam(key11, "mapping");
                mappings.put(key11, holder11);

                NamedQualifier qualifier12 = new NamedQualifier("EXTERNAL_OKHTTP");
                SourcesModuleDefinition factory12 = new SourcesModuleDefinition(module, 2);
                BeanInstance holder12 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(OkHttpClient.class), qualifier12, factory12, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder12);
                }
                KClass type12 = reflection.kotlinClass(OkHttpClient.class);
                NullChecks.checkNotNullParam(type12, "clazz");
                BeanSpec definition12 = holder12.definition;
                definition12.secondaryTypes = ListHelpers.plus(definition12.secondaryTypes, type12);
                String key12 = BeanKeys.indexKey(type12, definition12.qualifier, definition12.scopeQualifier);
                NullChecks.checkNotNullParam(key12, "mapping");
                mappings.put(key12, holder12);

                NamedQualifier qualifier13 = new NamedQualifier("EXTERNAL_AUTH_OKHTTP");
                SourcesModuleDefinition factory13 = new SourcesModuleDefinition(module, 3);
                BeanInstance holder13 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(OkHttpClient.class), qualifier13, factory13, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder13);
                }
                KClass type13 = reflection.kotlinClass(OkHttpClient.class);
                NullChecks.checkNotNullParam(type13, "clazz");
                BeanSpec definition13 = holder13.definition;
                definition13.secondaryTypes = ListHelpers.plus(definition13.secondaryTypes, type13);
                String key13 = BeanKeys.indexKey(type13, definition13.qualifier, definition13.scopeQualifier);
                NullChecks.checkNotNullParam(key13, "mapping");
                mappings.put(key13, holder13);

                // Four ServiceRegistry singletons follow, each distinguished only by its named
                // qualifier. Dropping or duplicating a qualifier would make two registrations
                // share a key, and the later one would replace the earlier in mappings.
                NamedQualifier qualifier14 = new NamedQualifier("PELREREL_RETROFIT");
                SourcesModuleDefinition factory14 = new SourcesModuleDefinition(module, 4);
                BeanInstance holder14 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(ServiceRegistry.class), qualifier14, factory14, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder14);
                }
                KClass type14 = reflection.kotlinClass(ServiceRegistry.class);
                NullChecks.checkNotNullParam(type14, "clazz");
                BeanSpec definition14 = holder14.definition;
                definition14.secondaryTypes = ListHelpers.plus(definition14.secondaryTypes, type14);
                String key14 = BeanKeys.indexKey(type14, definition14.qualifier, definition14.scopeQualifier);
                NullChecks.checkNotNullParam(key14, "mapping");
                mappings.put(key14, holder14);

                NamedQualifier qualifier15 = new NamedQualifier("ACCOUNTS_RETROFIT");
                SourcesModuleDefinition factory15 = new SourcesModuleDefinition(module, 5);
                // Same registration steps as above, with the spec held in a local before
                // registering. It changes nothing about the key or the eager queueing.
                BeanSpec spec15 = new BeanSpec(rootQualifier, reflection.kotlinClass(ServiceRegistry.class), qualifier15, factory15, singleton);
                BeanInstance holder15 = SingleRegistration.register(spec15, moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder15);
                }
                KClass type15 = reflection.kotlinClass(ServiceRegistry.class);
                NullChecks.checkNotNullParam(type15, "clazz");
                BeanSpec definition15 = holder15.definition;
                definition15.secondaryTypes = ListHelpers.plus(definition15.secondaryTypes, type15);
                String key15 = BeanKeys.indexKey(type15, definition15.qualifier, definition15.scopeQualifier);
                NullChecks.checkNotNullParam(key15, "mapping");
                mappings.put(key15, holder15);

                NamedQualifier qualifier16 = new NamedQualifier("PUSH_NOTIFICATION_RETROFIT");
                SourcesModuleDefinition factory16 = new SourcesModuleDefinition(module, 6);
                BeanSpec spec16 = new BeanSpec(rootQualifier, reflection.kotlinClass(ServiceRegistry.class), qualifier16, factory16, singleton);
                BeanInstance holder16 = SingleRegistration.register(spec16, moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder16);
                }
                KClass type16 = reflection.kotlinClass(ServiceRegistry.class);
                NullChecks.checkNotNullParam(type16, "clazz");
                BeanSpec definition16 = holder16.definition;
                definition16.secondaryTypes = ListHelpers.plus(definition16.secondaryTypes, type16);
                String key16 = BeanKeys.indexKey(type16, definition16.qualifier, definition16.scopeQualifier);
                NullChecks.checkNotNullParam(key16, "mapping");
                mappings.put(key16, holder16);

                NamedQualifier qualifier17 = new NamedQualifier("ENVIRONMENTS_RETROFIT");
                SourcesModuleDefinition factory17 = new SourcesModuleDefinition(module, 7);
                BeanSpec spec17 = new BeanSpec(rootQualifier, reflection.kotlinClass(ServiceRegistry.class), qualifier17, factory17, singleton);
                BeanInstance holder17 = SingleRegistration.register(spec17, moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder17);
                }
                KClass type17 = reflection.kotlinClass(ServiceRegistry.class);
                NullChecks.checkNotNullParam(type17, "clazz");
                BeanSpec definition17 = holder17.definition;
                definition17.secondaryTypes = ListHelpers.plus(definition17.secondaryTypes, type17);
                String key17 = BeanKeys.indexKey(type17, definition17.qualifier, definition17.scopeQualifier);
                NullChecks.checkNotNullParam(key17, "mapping");
                mappings.put(key17, holder17);

                SourcesModuleDefinition factory18 = new SourcesModuleDefinition(module, 8);
                BeanInstance holder18 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AmionApi.class), null, factory18, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder18);
                }
                KClass type18 = reflection.kotlinClass(AmionApi.class);
                NullChecks.checkNotNullParam(type18, "clazz");
                BeanSpec definition18 = holder18.definition;
                definition18.secondaryTypes = ListHelpers.plus(definition18.secondaryTypes, type18);
                String key18 = BeanKeys.indexKey(type18, definition18.qualifier, definition18.scopeQualifier);
                NullChecks.checkNotNullParam(key18, "mapping");
                mappings.put(key18, holder18);

                SourcesModuleDefinition factory19 = new SourcesModuleDefinition(module, 9);
                BeanInstance holder19 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(PushNotificationsApi.class), null, factory19, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder19);
                }
                KClass type19 = reflection.kotlinClass(PushNotificationsApi.class);
                NullChecks.checkNotNullParam(type19, "clazz");
                BeanSpec definition19 = holder19.definition;
                definition19.secondaryTypes = ListHelpers.plus(definition19.secondaryTypes, type19);
                String key19 = BeanKeys.indexKey(type19, definition19.qualifier, definition19.scopeQualifier);
                NullChecks.checkNotNullParam(key19, "mapping");
                mappings.put(key19, holder19);

                // The factory index jumps from 9 to 11 here; 10 is the AccountManager producer at
                // the top of this branch.
                SourcesModuleDefinition factory20 = new SourcesModuleDefinition(module, 11);
                BeanInstance holder20 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(DynamicEnvironmentsApi.class), null, factory20, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder20);
                }
                KClass type20 = reflection.kotlinClass(DynamicEnvironmentsApi.class);
                NullChecks.checkNotNullParam(type20, "clazz");
                BeanSpec definition20 = holder20.definition;
                definition20.secondaryTypes = ListHelpers.plus(definition20.secondaryTypes, type20);
                String key20 = BeanKeys.indexKey(type20, definition20.qualifier, definition20.scopeQualifier);
                NullChecks.checkNotNullParam(key20, "mapping");
                mappings.put(key20, holder20);

                SourcesModuleDefinition factory21 = new SourcesModuleDefinition(module, 12);
                BeanInstance holder21 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AuthConfigPropertiesProvider.class), null, factory21, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder21);
                }
                KClass type21 = reflection.kotlinClass(AuthConfigPropertiesProvider.class);
                NullChecks.checkNotNullParam(type21, "clazz");
                BeanSpec definition21 = holder21.definition;
                definition21.secondaryTypes = ListHelpers.plus(definition21.secondaryTypes, type21);
                String key21 = BeanKeys.indexKey(type21, definition21.qualifier, definition21.scopeQualifier);
                NullChecks.checkNotNullParam(key21, "mapping");
                mappings.put(key21, holder21);

                // From here on, factories come from SourceDefinitions and ModuleDefinitions
                // constants instead of indexed SourcesModuleDefinition objects. The
                // integer-pairing rule above does not apply to them.
                SourceDefinitions factory22 = SourceDefinitions.currentEnvironmentSource;
                // The implementation class is the primary type and the interface is added as a
                // secondary type. Callers can resolve either CurrentEnvironmentSourceImpl or
                // CurrentEnvironmentSource and receive the same singleton.
                BeanInstance holder22 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(CurrentEnvironmentSourceImpl.class), null, factory22, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder22);
                }
                KClass type22 = reflection.kotlinClass(CurrentEnvironmentSource.class);
                NullChecks.checkNotNullParam(type22, "clazz");
                BeanSpec definition22 = holder22.definition;
                definition22.secondaryTypes = ListHelpers.plus(definition22.secondaryTypes, type22);
                String key22 = BeanKeys.indexKey(type22, definition22.qualifier, definition22.scopeQualifier);
                NullChecks.checkNotNullParam(key22, "mapping");
                mappings.put(key22, holder22);

                SourceDefinitions factory23 = SourceDefinitions.fileUploadSource;
                // Registered under both FileUploadSourceImpl and the FileUploadSource interface,
                // and both keys point at one holder.
                BeanInstance holder23 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(FileUploadSourceImpl.class), null, factory23, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder23);
                }
                KClass type23 = reflection.kotlinClass(FileUploadSource.class);
                NullChecks.checkNotNullParam(type23, "clazz");
                BeanSpec definition23 = holder23.definition;
                definition23.secondaryTypes = ListHelpers.plus(definition23.secondaryTypes, type23);
                String key23 = BeanKeys.indexKey(type23, definition23.qualifier, definition23.scopeQualifier);
                NullChecks.checkNotNullParam(key23, "mapping");
                mappings.put(key23, holder23);

                SourceDefinitions factory24 = SourceDefinitions.firebaseOptionsFactory;
                // Only the primary type is registered, with no secondary mapping added, so
                // FirebaseOptionsFactory resolves solely by its own class.
                BeanInstanceHolder holder24 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(FirebaseOptionsFactory.class), null, factory24, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder24);
                }

                SourceDefinitions factory25 = SourceDefinitions.remoteFirebaseSource;
                BeanInstance holder25 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(RemoteFirebaseSource.class), null, factory25, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder25);
                }
                // One RemoteFirebaseSource singleton answers four feature interfaces. A feature
                // that needs its own implementation must be removed from this array first;
                // otherwise the later of two puts for the same key wins.
                KClass[] types25 = {reflection.kotlinClass(LoggingConfigFirebase.class), reflection.kotlinClass(ForceUpdateFirebase.class),
                        reflection.kotlinClass(AppRatingFirebase.class), reflection.kotlinClass(SurveyFirebase.class)};
                BeanSpec definition25 = holder25.definition;
                Collection currentTypes25 = definition25.secondaryTypes;
                NullChecks.checkNotNullParam(currentTypes25, "<this>");
                ArrayList secondaryTypes25 = new ArrayList<>(currentTypes25.size() + types25.length);
                secondaryTypes25.addAll(currentTypes25);
                CollectionHelpers.addAll(secondaryTypes25, types25);
                definition25.secondaryTypes = secondaryTypes25;
                // The definition is re-read from the holder on each pass. Its qualifier and scope
                // qualifier are the same for all four types, so every key differs only by type.
                for (KClass boundType25 : types25) {
                    BeanSpec boundDefinition25 = holder25.definition;
                    String boundKey25 = BeanKeys.indexKey(boundType25, boundDefinition25.qualifier, boundDefinition25.scopeQualifier);
                    NullChecks.checkNotNullParam(boundKey25, "mapping");
                    mappings.put(boundKey25, holder25);
                }

                SourceDefinitions factory26 = SourceDefinitions.apolloSource;
                BeanInstance holder26 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(ApolloSource.class), null, factory26, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder26);
                }
                // ApolloSource serves the ads, messaging and session GraphQL interfaces through
                // one shared instance.
                KClass[] types26 = {reflection.kotlinClass(AdsSource.class), reflection.kotlinClass(MessageSource.class), reflection.kotlinClass(SessionGqlSource.class)};
                BeanSpec definition26 = holder26.definition;
                Collection currentTypes26 = definition26.secondaryTypes;
                NullChecks.checkNotNullParam(currentTypes26, "<this>");
                ArrayList secondaryTypes26 = new ArrayList<>(currentTypes26.size() + types26.length);
                secondaryTypes26.addAll(currentTypes26);
                CollectionHelpers.addAll(secondaryTypes26, types26);
                definition26.secondaryTypes = secondaryTypes26;
                for (KClass boundType26 : types26) {
                    BeanSpec boundDefinition26 = holder26.definition;
                    String boundKey26 = BeanKeys.indexKey(boundType26, boundDefinition26.qualifier, boundDefinition26.scopeQualifier);
                    NullChecks.checkNotNullParam(boundKey26, "mapping");
                    mappings.put(boundKey26, holder26);
                }

                SourceDefinitions factory27 = SourceDefinitions.apolloSourceInteractor;
                // Only the primary type is registered, with no interface mapping, so
                // ApolloSourceInteractor resolves by its own class only.
                BeanInstanceHolder holder27 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(ApolloSourceInteractor.class), null, factory27, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder27);
                }

                SourceDefinitions factory28 = SourceDefinitions.accountCache;
                BeanInstanceHolder holder28 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AccountCacheImpl.class), null, factory28, singleton), moduleBuilder);
                if (eager) {
                    // This and the later cache registrations queue through addDefinition and
                    // isEager() instead of the eagerInstances field and the cached eager flag.
                    // Both paths are gated on the builder's eager setting.
                    moduleBuilder.addDefinition(holder28);
                }
                // The interface key for AccountCache points at the AccountCacheImpl singleton, so
                // cache state is shared by everyone who resolves either type.
                KClass type28 = ClassReflection.typeOf(AccountCache.class);
                NullChecks.checkNotNullParam(type28, "clazz");
                BeanSpec definition28 = holder28.definition;
                definition28.secondaryTypes = ListHelpers.plus(definition28.secondaryTypes, type28);
                String key28 = BeanKeys.indexKey(type28, definition28.qualifier, definition28.scopeQualifier);
                NullChecks.checkNotNullParam(key28, "mapping");
                mappings.put(key28, holder28);

                SourceDefinitions factory29 = SourceDefinitions.compareScheduleCache;
                // From here on, the scope qualifier comes from NoOpSystemBridge.getEmptyInstance()
                // rather than RootScope.QUALIFIER. It is part of every key built below, so these
                // definitions resolve only under that scope qualifier.
                NamedQualifier scopeQualifier29 = NoOpSystemBridge.getEmptyInstance();
                // CompareScheduleCacheImpl is exposed as CompareShiftCache. The interface name
                // differs from the implementation name, so look for it by the secondary type.
                BeanInstanceHolder holder29 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier29, ClassReflection.typeOf(CompareScheduleCacheImpl.class), null, factory29, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder29);
                }
                KClass type29 = ClassReflection.typeOf(CompareShiftCache.class);
                NullChecks.checkNotNullParam(type29, "clazz");
                BeanSpec definition29 = holder29.definition;
                definition29.secondaryTypes = ListHelpers.plus(definition29.secondaryTypes, type29);
                String key29 = BeanKeys.indexKey(type29, definition29.qualifier, definition29.scopeQualifier);
                NullChecks.checkNotNullParam(key29, "mapping");
                mappings.put(key29, holder29);

                // The in-memory caches below each follow the same pattern. Each registers a
                // singleton implementation plus its one cache interface, so a cache's contents
                // live as long as the singleton does.
                ModuleDefinitions factory30 = ModuleDefinitions.conversationsCache;
                NamedQualifier scopeQualifier30 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder30 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier30, ClassReflection.typeOf(ConversationsCacheImpl.class), null, factory30, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder30);
                }
                KClass type30 = ClassReflection.typeOf(ConversationsCache.class);
                NullChecks.checkNotNullParam(type30, "clazz");
                BeanSpec definition30 = holder30.definition;
                definition30.secondaryTypes = ListHelpers.plus(definition30.secondaryTypes, type30);
                String key30 = BeanKeys.indexKey(type30, definition30.qualifier, definition30.scopeQualifier);
                NullChecks.checkNotNullParam(key30, "mapping");
                mappings.put(key30, holder30);

                ModuleDefinitions factory31 = ModuleDefinitions.coworkersCache;
                NamedQualifier scopeQualifier31 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder31 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier31, ClassReflection.typeOf(CoworkersCacheImpl.class), null, factory31, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder31);
                }
                KClass type31 = ClassReflection.typeOf(CoworkersCache.class);
                NullChecks.checkNotNullParam(type31, "clazz");
                BeanSpec definition31 = holder31.definition;
                definition31.secondaryTypes = ListHelpers.plus(definition31.secondaryTypes, type31);
                String key31 = BeanKeys.indexKey(type31, definition31.qualifier, definition31.scopeQualifier);
                NullChecks.checkNotNullParam(key31, "mapping");
                mappings.put(key31, holder31);

                ModuleDefinitions factory32 = ModuleDefinitions.debugDrawerCache;
                NamedQualifier scopeQualifier32 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder32 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier32, ClassReflection.typeOf(DebugDrawerCacheImpl.class), null, factory32, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder32);
                }
                KClass type32 = ClassReflection.typeOf(DebugDrawerCache.class);
                NullChecks.checkNotNullParam(type32, "clazz");
                BeanSpec definition32 = holder32.definition;
                definition32.secondaryTypes = ListHelpers.plus(definition32.secondaryTypes, type32);
                String key32 = BeanKeys.indexKey(type32, definition32.qualifier, definition32.scopeQualifier);
                NullChecks.checkNotNullParam(key32, "mapping");
                mappings.put(key32, holder32);

                ModuleDefinitions factory33 = ModuleDefinitions.messageCache;
                NamedQualifier scopeQualifier33 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder33 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier33, ClassReflection.typeOf(MessageCacheImpl.class), null, factory33, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder33);
                }
                KClass type33 = ClassReflection.typeOf(MessageCache.class);
                NullChecks.checkNotNullParam(type33, "clazz");
                BeanSpec definition33 = holder33.definition;
                definition33.secondaryTypes = ListHelpers.plus(definition33.secondaryTypes, type33);
                String key33 = BeanKeys.indexKey(type33, definition33.qualifier, definition33.scopeQualifier);
                NullChecks.checkNotNullParam(key33, "mapping");
                mappings.put(key33, holder33);

                ModuleDefinitions factory34 = ModuleDefinitions.scheduleCache;
                NamedQualifier scopeQualifier34 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder34 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier34, ClassReflection.typeOf(ScheduleCacheImpl.class), null, factory34, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder34);
                }
                KClass type34 = ClassReflection.typeOf(ScheduleCache.class);
                NullChecks.checkNotNullParam(type34, "clazz");
                BeanSpec definition34 = holder34.definition;
                definition34.secondaryTypes = ListHelpers.plus(definition34.secondaryTypes, type34);
                String key34 = BeanKeys.indexKey(type34, definition34.qualifier, definition34.scopeQualifier);
                NullChecks.checkNotNullParam(key34, "mapping");
                mappings.put(key34, holder34);

                ModuleDefinitions factory35 = ModuleDefinitions.staffSearchCache;
                NamedQualifier scopeQualifier35 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder35 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier35, ClassReflection.typeOf(StaffSearchCacheImpl.class), null, factory35, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder35);
                }
                KClass type35 = ClassReflection.typeOf(StaffSearchCache.class);
                NullChecks.checkNotNullParam(type35, "clazz");
                BeanSpec definition35 = holder35.definition;
                definition35.secondaryTypes = ListHelpers.plus(definition35.secondaryTypes, type35);
                String key35 = BeanKeys.indexKey(type35, definition35.qualifier, definition35.scopeQualifier);
                NullChecks.checkNotNullParam(key35, "mapping");
                mappings.put(key35, holder35);

                ModuleDefinitions factory36 = ModuleDefinitions.systemCache;
                NamedQualifier scopeQualifier36 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder36 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier36, ClassReflection.typeOf(SystemCacheImpl.class), null, factory36, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder36);
                }
                KClass type36 = ClassReflection.typeOf(SystemCache.class);
                NullChecks.checkNotNullParam(type36, "clazz");
                BeanSpec definition36 = holder36.definition;
                definition36.secondaryTypes = ListHelpers.plus(definition36.secondaryTypes, type36);
                String key36 = BeanKeys.indexKey(type36, definition36.qualifier, definition36.scopeQualifier);
                NullChecks.checkNotNullParam(key36, "mapping");
                mappings.put(key36, holder36);

                ModuleDefinitions factory37 = ModuleDefinitions.dataStoreSource;
                NamedQualifier scopeQualifier37 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder37 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier37, ClassReflection.typeOf(DataStoreSource.class), null, factory37, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder37);
                }
                // One DataStoreSource instance backs five preference interfaces. All five read and
                // write through the same store object.
                KClass[] types37 = {ClassReflection.typeOf(SettingsPrefs.class), ClassReflection.typeOf(MySchedulePrefs.class),
                        ClassReflection.typeOf(FeatureLockPrefs.class), ClassReflection.typeOf(SessionDataStore.class), ClassReflection.typeOf(ForceUpdatePrefs.class)};
                BeanSpec definition37 = holder37.definition;
                Collection currentTypes37 = definition37.secondaryTypes;
                NullChecks.checkNotNullParam(currentTypes37, "<this>");
                ArrayList secondaryTypes37 = new ArrayList<>(currentTypes37.size() + types37.length);
                secondaryTypes37.addAll(currentTypes37);
                CollectionHelpers.addAll(secondaryTypes37, types37);
                definition37.secondaryTypes = secondaryTypes37;
                for (KClass boundType37 : types37) {
                    BeanSpec boundDefinition37 = holder37.definition;
                    String boundKey37 = BeanKeys.indexKey(boundType37, boundDefinition37.qualifier, boundDefinition37.scopeQualifier);
                    NullChecks.checkNotNullParam(boundKey37, "mapping");
                    mappings.put(boundKey37, holder37);
                }

                ModuleDefinitions factory38 = ModuleDefinitions.sharedPrefsSource;
                NamedQualifier scopeQualifier38 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder38 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier38, ClassReflection.typeOf(SharedPrefsSource.class), null, factory38, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder38);
                }
                // One SharedPrefsSource instance backs thirteen preference interfaces. Capacity
                // below is the existing count plus 13, and every one of the thirteen gets its own
                // key to the same holder.
                KClass[] types38 = {ClassReflection.typeOf(QAEnvironmentsPrefs.class), ClassReflection.typeOf(CurrentEnvironmentPrefs.class),
                        ClassReflection.typeOf(EnvironmentEditorPrefs.class), ClassReflection.typeOf(PushNotificationConfigurationPrefs.class),
                        ClassReflection.typeOf(DebugDrawerPrefs.class), ClassReflection.typeOf(NavigationPrefs.class), ClassReflection.typeOf(PRAPrefs.class),
                        ClassReflection.typeOf(AppRatingPrefs.class), ClassReflection.typeOf(MessagingPrefs.class), ClassReflection.typeOf(SystemPrefs.class),
                        ClassReflection.typeOf(SessionSharedPrefs.class), ClassReflection.typeOf(ConfigurationPrefs.class), ClassReflection.typeOf(SurveyPrefs.class)};
                BeanSpec definition38 = holder38.definition;
                Collection currentTypes38 = definition38.secondaryTypes;
                NullChecks.checkNotNullParam(currentTypes38, "<this>");
                ArrayList secondaryTypes38 = new ArrayList<>(currentTypes38.size() + types38.length);
                secondaryTypes38.addAll(currentTypes38);
                CollectionHelpers.addAll(secondaryTypes38, types38);
                definition38.secondaryTypes = secondaryTypes38;
                for (KClass boundType38 : types38) {
                    BeanSpec boundDefinition38 = holder38.definition;
                    String boundKey38 = BeanKeys.indexKey(boundType38, boundDefinition38.qualifier, boundDefinition38.scopeQualifier);
                    NullChecks.checkNotNullParam(boundKey38, "mapping");
                    mappings.put(boundKey38, holder38);
                }

                ModuleDefinitions factory39 = ModuleDefinitions.restSource;
                NamedQualifier scopeQualifier39 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder39 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier39, ClassReflection.typeOf(RestSource.class), null, factory39, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder39);
                }
                // RestSource implements the account, shift, dynamic-environment and
                // push-notification sources. All four resolve to one shared instance.
                KClass[] types39 = {ClassReflection.typeOf(AccountSource.class), ClassReflection.typeOf(ShiftSource.class),
                        ClassReflection.typeOf(DynamicEnvironmentsSource.class), ClassReflection.typeOf(PushNotificationApiSource.class)};
                BeanSpec definition39 = holder39.definition;
                Collection currentTypes39 = definition39.secondaryTypes;
                NullChecks.checkNotNullParam(currentTypes39, "<this>");
                ArrayList secondaryTypes39 = new ArrayList<>(currentTypes39.size() + types39.length);
                secondaryTypes39.addAll(currentTypes39);
                CollectionHelpers.addAll(secondaryTypes39, types39);
                definition39.secondaryTypes = secondaryTypes39;
                for (KClass boundType39 : types39) {
                    BeanSpec boundDefinition39 = holder39.definition;
                    String boundKey39 = BeanKeys.indexKey(boundType39, boundDefinition39.qualifier, boundDefinition39.scopeQualifier);
                    NullChecks.checkNotNullParam(boundKey39, "mapping");
                    mappings.put(boundKey39, holder39);
                }

                ModuleDefinitions factory40 = ModuleDefinitions.restSourceInteractor;
                NamedQualifier scopeQualifier40 = NoOpSystemBridge.getEmptyInstance();
                // Only the primary type is registered, with no interface mapping, so
                // RestSourceInteractor resolves by its own class only.
                BeanInstanceHolder holder40 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier40, ClassReflection.typeOf(RestSourceInteractor.class), null, factory40, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder40);
                }

                ModuleDefinitions factory41 = ModuleDefinitions.roomSource;
                NamedQualifier scopeQualifier41 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder41 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier41, ClassReflection.typeOf(RoomSource.class), null, factory41, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder41);
                }
                // RoomSource serves all seven Room-backed feature interfaces from one instance.
                // The database it uses is the AmionRoomDatabase singleton registered earlier in
                // this branch.
                KClass[] types41 = {ClassReflection.typeOf(ShiftRoom.class), ClassReflection.typeOf(FollowedShiftRoom.class), ClassReflection.typeOf(ColorRoom.class),
                        ClassReflection.typeOf(StaffRoom.class), ClassReflection.typeOf(AccountSyncRoom.class), ClassReflection.typeOf(ConfigurationRoom.class),
                        ClassReflection.typeOf(AccountRoom.class)};
                BeanSpec definition41 = holder41.definition;
                Collection currentTypes41 = definition41.secondaryTypes;
                NullChecks.checkNotNullParam(currentTypes41, "<this>");
                ArrayList secondaryTypes41 = new ArrayList<>(currentTypes41.size() + types41.length);
                secondaryTypes41.addAll(currentTypes41);
                CollectionHelpers.addAll(secondaryTypes41, types41);
                definition41.secondaryTypes = secondaryTypes41;
                for (KClass boundType41 : types41) {
                    BeanSpec boundDefinition41 = holder41.definition;
                    String boundKey41 = BeanKeys.indexKey(boundType41, boundDefinition41.qualifier, boundDefinition41.scopeQualifier);
                    NullChecks.checkNotNullParam(boundKey41, "mapping");
                    mappings.put(boundKey41, holder41);
                }

                ModuleDefinitions factory42 = ModuleDefinitions.authLogger;
                NamedQualifier scopeQualifier42 = NoOpSystemBridge.getEmptyInstance();
                // AuthLoggerImpl is exposed as the AuthLogger contract from the auth library, so
                // that library resolves this app's logger through the interface key.
                BeanInstanceHolder holder42 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier42, ClassReflection.typeOf(AuthLoggerImpl.class), null, factory42, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder42);
                }
                KClass type42 = ClassReflection.typeOf(AuthLogger.class);
                NullChecks.checkNotNullParam(type42, "clazz");
                BeanSpec definition42 = holder42.definition;
                definition42.secondaryTypes = ListHelpers.plus(definition42.secondaryTypes, type42);
                String key42 = BeanKeys.indexKey(type42, definition42.qualifier, definition42.scopeQualifier);
                NullChecks.checkNotNullParam(key42, "mapping");
                mappings.put(key42, holder42);

                ModuleDefinitions factory43 = ModuleDefinitions.restRequestHelper;
                NamedQualifier scopeQualifier43 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder43 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier43, ClassReflection.typeOf(RestRequestHelperImpl.class), null, factory43, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder43);
                }
                KClass type43 = ClassReflection.typeOf(RestRequestHelper.class);
                NullChecks.checkNotNullParam(type43, "clazz");
                BeanSpec definition43 = holder43.definition;
                definition43.secondaryTypes = ListHelpers.plus(definition43.secondaryTypes, type43);
                String key43 = BeanKeys.indexKey(type43, definition43.qualifier, definition43.scopeQualifier);
                NullChecks.checkNotNullParam(key43, "mapping");
                mappings.put(key43, holder43);

                ModuleDefinitions factory44 = ModuleDefinitions.hostUrlFactory;
                NamedQualifier scopeQualifier44 = NoOpSystemBridge.getEmptyInstance();
                // Factory kind, not Singleton. The three definitions registered with it are never
                // queued for eager creation, whatever the builder's eager setting is.
                BeanKind factoryKind = BeanKind.Factory;
                BeanSpec spec44 = new BeanSpec(scopeQualifier44, ClassReflection.typeOf(HostUrlFactory.class), null, factory44, factoryKind);
                // Added through addBinding with no secondary type or mapping put here, so
                // HostUrlFactory is resolvable only as far as addBinding indexes it.
                moduleBuilder.addBinding(new BindingHolder(spec44));

                ModuleDefinitions factory45 = ModuleDefinitions.retrofitFactory;
                NamedQualifier scopeQualifier45 = NoOpSystemBridge.getEmptyInstance();
                // Registered the same way as HostUrlFactory, through addBinding only, with no
                // extra mapping.
                BeanSpec spec45 = new BeanSpec(scopeQualifier45, ClassReflection.typeOf(RetrofitFactory.class), null, factory45, factoryKind);
                moduleBuilder.addBinding(new BindingHolder(spec45));

                ModuleDefinitions factory46 = ModuleDefinitions.environmentAuthInterceptor;
                NamedQualifier scopeQualifier46 = NoOpSystemBridge.getEmptyInstance();
                // Registered as a factory and bound under okhttp3.Interceptor. Any other
                // Interceptor definition with the same qualifier and scope qualifier would produce
                // the same key, and the later put would replace this one.
                BeanInstance holder46 = DefinitionRegistration.registerFactory(new BeanSpec(scopeQualifier46, ClassReflection.typeOf(EnvironmentAuthInterceptor.class), null, factory46, factoryKind), moduleBuilder);
                KClass type46 = ClassReflection.typeOf(Interceptor.class);
                NullChecks.checkNotNullParam(type46, "clazz");
                BeanSpec definition46 = holder46.definition;
                definition46.secondaryTypes = ListHelpers.plus(definition46.secondaryTypes, type46);
                String key46 = BeanKeys.indexKey(type46, definition46.qualifier, definition46.scopeQualifier);
                NullChecks.checkNotNullParam(key46, "mapping");
                mappings.put(key46, holder46);
            } else {
                // Tracker module: analytics client, trackers and the analytics facade.
                NullChecks.checkNotNullParam(moduleBuilder, "$this$module");
                // The tracker branch uses the same registration steps with TrackerModule
                // producers. Its indices 0 and 1 refer to TrackerModule, not SourcesModule.
                TrackerModule module = new TrackerModule();
                TrackerModuleDefinition factory1 = new TrackerModuleDefinition(module, 0);
                NamedQualifier rootQualifier = RootScope.QUALIFIER;
                BeanKind singleton = BeanKind.Singleton;
                ClassReflectionFactory reflection = ClassReflection.factory;
                BeanInstance holder1 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AnalyticsClient.class), null, factory1, singleton), moduleBuilder);
                boolean eager = moduleBuilder.eager;
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder1);
                }
                KClass type1 = reflection.kotlinClass(AnalyticsClient.class);
                NullChecks.checkNotNullParam(type1, "clazz");
                BeanSpec definition1 = holder1.definition;
                definition1.secondaryTypes = ListHelpers.plus(definition1.secondaryTypes, type1);
                String key1 = BeanKeys.indexKey(type1, definition1.qualifier, definition1.scopeQualifier);
                NullChecks.checkNotNullParam(key1, "mapping");
                // Fetched after the first put is prepared but before it is used; all later tracker
                // registrations write into this same map.
                HashMap mappings = moduleBuilder.mappings;
                mappings.put(key1, holder1);

                TrackerModuleDefinition factory2 = new TrackerModuleDefinition(module, 1);
                BeanInstance holder2 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(SegmentConfig.class), null, factory2, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder2);
                }
                KClass type2 = reflection.kotlinClass(SegmentConfig.class);
                NullChecks.checkNotNullParam(type2, "clazz");
                BeanSpec definition2 = holder2.definition;
                definition2.secondaryTypes = ListHelpers.plus(definition2.secondaryTypes, type2);
                String key2 = BeanKeys.indexKey(type2, definition2.qualifier, definition2.scopeQualifier);
                NullChecks.checkNotNullParam(key2, "mapping");
                mappings.put(key2, holder2);

                ModuleDefinitions factory3 = ModuleDefinitions.analyticsTracker;
                // AnalyticsTracker, EventsFactory, LifecycleTracker, SessionTracker and
                // SingularTracker are registered by their own class only, with no interface
                // mappings.
                BeanInstanceHolder holder3 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AnalyticsTracker.class), null, factory3, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder3);
                }

                ModuleDefinitions factory4 = ModuleDefinitions.eventsFactory;
                BeanInstanceHolder holder4 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(EventsFactory.class), null, factory4, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder4);
                }

                ModuleDefinitions factory5 = ModuleDefinitions.lifecycleTracker;
                BeanInstanceHolder holder5 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(LifecycleTracker.class), null, factory5, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder5);
                }

                ModuleDefinitions factory6 = ModuleDefinitions.schemaValidator;
                // The implementation is registered as the primary type and indexed under the
                // SchemaValidator interface. Both resolve to one singleton.
                BeanInstance holder6 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(SchemaValidatorImpl.class), null, factory6, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder6);
                }
                KClass type6 = reflection.kotlinClass(SchemaValidator.class);
                NullChecks.checkNotNullParam(type6, "clazz");
                BeanSpec definition6 = holder6.definition;
                definition6.secondaryTypes = ListHelpers.plus(definition6.secondaryTypes, type6);
                String key6 = BeanKeys.indexKey(type6, definition6.qualifier, definition6.scopeQualifier);
                NullChecks.checkNotNullParam(key6, "mapping");
                mappings.put(key6, holder6);

                ModuleDefinitions factory7 = ModuleDefinitions.sessionTracker;
                BeanInstanceHolder holder7 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(SessionTracker.class), null, factory7, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder7);
                }

                ModuleDefinitions factory8 = ModuleDefinitions.singularTracker;
                BeanInstanceHolder holder8 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(SingularTracker.class), null, factory8, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder8);
                }

                ModuleDefinitions factory9 = ModuleDefinitions.analytics;
                // Analytics is the only factory-kind definition in this branch. It is never
                // eagerly queued.
                BeanKind factoryKind = BeanKind.Factory;
                BeanSpec spec9 = new BeanSpec(rootQualifier, reflection.kotlinClass(AnalyticsImpl.class), null, factory9, factoryKind);
                // Built as a BindingHolder directly rather than through SingleRegistration, then
                // indexed under the Analytics interface. Resolving Analytics therefore uses this
                // factory definition for AnalyticsImpl.
                BeanInstance holder9 = new BindingHolder(spec9);
                moduleBuilder.addBinding(holder9);
                KClass type9 = reflection.kotlinClass(Analytics.class);
                NullChecks.checkNotNullParam(type9, "clazz");
                BeanSpec definition9 = holder9.definition;
                definition9.secondaryTypes = ListHelpers.plus(definition9.secondaryTypes, type9);
                String key9 = BeanKeys.indexKey(type9, definition9.qualifier, definition9.scopeQualifier);
                NullChecks.checkNotNullParam(key9, "mapping");
                mappings.put(key9, holder9);
            }
        }
    }

    @Override
    public final Object invoke(Object arg) {
        UnitValue result = UnitValue.INSTANCE;
        // The switch branches are identical, so the arity is actually dispatched inside
        // defineModule, not here.
        switch (arity) {
            case 0:
                defineModule((ModuleBuilder) arg);
                return result;
            case 1:
                defineModule((ModuleBuilder) arg);
                return result;
            case 2:
                defineModule((ModuleBuilder) arg);
                return result;
            case 3:
                defineModule((ModuleBuilder) arg);
                return result;
            case 4:
                defineModule((ModuleBuilder) arg);
                return result;
            default:
                defineModule((ModuleBuilder) arg);
                return result;
        }
    }
}
