/*
 * Builds each of twenty-four dependencies on demand from a scope object. One shared invoke method
 * switches on the instance's index and constructs the matching cache, storage source, REST helper
 * or analytics component. Each public constant is a prebuilt instance holding one index, so a
 * caller chooses a definition by choosing a constant. Constructors that need collaborators pull
 * them from the passed Scope by Kotlin class, so a definition works only once every type it asks
 * for can be resolved from that scope.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCustomHostUseCase;
import com.pelrerel.amiondroid.domain.utils.AppScope;
import com.pelrerel.amiondroid.domain.utils.RestRequestHelper;
import com.pelrerel.amiondroid.sources.memorycache.ConversationsCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.CoworkersCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.DebugDrawerCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.MessageCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.ScheduleCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.StaffSearchCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.SystemCacheImpl;
import com.pelrerel.amiondroid.sources.prefs.DataStoreSource;
import com.pelrerel.amiondroid.sources.prefs.SharedPrefsSource;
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
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsClient;
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsImpl;
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsTracker;
import com.pelrerel.amiondroid.tracker.analytics.EventsFactory;
import com.pelrerel.amiondroid.tracker.analytics.LifecycleTracker;
import com.pelrerel.amiondroid.tracker.analytics.SchemaValidator;
import com.pelrerel.amiondroid.tracker.analytics.SchemaValidatorImpl;
import com.pelrerel.amiondroid.tracker.analytics.SessionTracker;
import com.pelrerel.amiondroid.tracker.analytics.SingularTracker;

import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 with one class and an int tag instead of one class per definition; the tag,
 * fixed at construction, selects the branch in invoke.
 */
public final class ModuleDefinitions extends LambdaBase implements Function2 {
   /**
    * Indices run 0 to 23 in declaration order and each matches one case of the switch; a new
    * constant needs its own case before the default, because any index not listed there falls
    * through to the AnalyticsImpl branch.
    */
   public static final ModuleDefinitions conversationsCache = new ModuleDefinitions(0);
   public static final ModuleDefinitions coworkersCache = new ModuleDefinitions(1);
   public static final ModuleDefinitions debugDrawerCache = new ModuleDefinitions(2);
   public static final ModuleDefinitions messageCache = new ModuleDefinitions(3);
   public static final ModuleDefinitions scheduleCache = new ModuleDefinitions(4);
   public static final ModuleDefinitions staffSearchCache = new ModuleDefinitions(5);
   public static final ModuleDefinitions systemCache = new ModuleDefinitions(6);
   public static final ModuleDefinitions dataStoreSource = new ModuleDefinitions(7);
   public static final ModuleDefinitions sharedPrefsSource = new ModuleDefinitions(8);
   public static final ModuleDefinitions restSource = new ModuleDefinitions(9);
   public static final ModuleDefinitions restSourceInteractor = new ModuleDefinitions(10);
   public static final ModuleDefinitions roomSource = new ModuleDefinitions(11);
   public static final ModuleDefinitions authLogger = new ModuleDefinitions(12);
   public static final ModuleDefinitions restRequestHelper = new ModuleDefinitions(13);
   public static final ModuleDefinitions hostUrlFactory = new ModuleDefinitions(14);
   public static final ModuleDefinitions retrofitFactory = new ModuleDefinitions(15);
   public static final ModuleDefinitions environmentAuthInterceptor = new ModuleDefinitions(16);
   /**
    * Example: analyticsTracker carries 17, so invoke takes case 17 and asks the scope for four
    * collaborators before returning an AnalyticsTracker.
    */
   public static final ModuleDefinitions analyticsTracker = new ModuleDefinitions(17);
   public static final ModuleDefinitions eventsFactory = new ModuleDefinitions(18);
   public static final ModuleDefinitions lifecycleTracker = new ModuleDefinitions(19);
   public static final ModuleDefinitions schemaValidator = new ModuleDefinitions(20);
   public static final ModuleDefinitions sessionTracker = new ModuleDefinitions(21);
   public static final ModuleDefinitions singularTracker = new ModuleDefinitions(22);
   /**
    * Index 23 has no case of its own and is served by the default branch.
    */
   public static final ModuleDefinitions analyticsImpl = new ModuleDefinitions(23);
   /**
    * Read only by invoke; public and final, so it cannot change after construction.
    */
   public final int index;

   /**
    * Any int is accepted; values outside 0 to 22 all build AnalyticsImpl.
    */
   public ModuleDefinitions(int index) {
      // Passes 2, the number of arguments invoke takes.
      super(2);
      this.index = index;
   }

   /**
    * Returns a newly constructed object on every call; nothing here caches results, so any reuse
    * across calls is up to the caller.
    */
   @Override
   public final Object invoke(Object receiver, Object parameters) {
      // Dispatch goes by the index stored at construction, not by the arguments, so the same
      // receiver yields different objects for different constants.
      switch(this.index) {
      case 0: {
         // Casts come before the null checks, so a receiver of the wrong type fails with
         // ClassCastException, while null passes the cast and is then rejected by
         // checkNotNullParameter.
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         // The strings are only parameter names used in the null-check message.
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new ConversationsCacheImpl();
      }
      case 1: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new CoworkersCacheImpl();
      }
      case 2: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new DebugDrawerCacheImpl();
      }
      case 3: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new MessageCacheImpl();
      }
      case 4: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new ScheduleCacheImpl();
      }
      case 5: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new StaffSearchCacheImpl();
      }
      case 6: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new SystemCacheImpl();
      }
      // First case that needs a collaborator: the Application is fetched from the scope and cast,
      // so a binding of another type fails the cast here, when this object is built.
      case 7: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new DataStoreSource((Application)scope.get(null, Reflection.factory.getOrCreateKotlinClass(Application.class), null));
      }
      // Takes SharedPreferences from the scope rather than opening preferences itself, so it works
      // on whichever instance the scope resolves.
      case 8: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new SharedPrefsSource((SharedPreferences)scope.get(null, Reflection.factory.getOrCreateKotlinClass(SharedPreferences.class), null));
      }
      // Four lookups run left to right before the constructor is called; RestSourceInteractor
      // among them is the type that case 10 builds.
      case 9: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new RestSource((PushNotificationsApi)scope.get(null, Reflection.factory.getOrCreateKotlinClass(PushNotificationsApi.class), null), (AmionApi)scope.get(null, Reflection.factory.getOrCreateKotlinClass(AmionApi.class), null), (DynamicEnvironmentsApi)scope.get(null, Reflection.factory.getOrCreateKotlinClass(DynamicEnvironmentsApi.class), null), (RestSourceInteractor)scope.get(null, Reflection.factory.getOrCreateKotlinClass(RestSourceInteractor.class), null));
      }
      // Built without scope lookups, like the caches in cases 0 to 6 and the objects in cases 12,
      // 18, 21 and 22.
      case 10: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new RestSourceInteractor();
      }
      // The database comes from the scope; this branch only hands it to RoomSource.
      case 11: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new RoomSource((AmionRoomDatabase)scope.get(null, Reflection.factory.getOrCreateKotlinClass(AmionRoomDatabase.class), null));
      }
      case 12: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new AuthLoggerImpl();
      }
      // Asks for the Context type by its own class, separately from the Application lookups in
      // cases 7 and 20.
      case 13: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new RestRequestHelperImpl((Context)scope.get(null, Reflection.factory.getOrCreateKotlinClass(Context.class), null));
      }
      // From here through case 16, and in the default, the null-check label reads $this$factory
      // instead of $this$single; that changes only the message text, not what the branch builds.
      case 14: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         return new HostUrlFactory((GetCustomHostUseCase)scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetCustomHostUseCase.class), null), (CurrentEnvironmentSource)scope.get(null, Reflection.factory.getOrCreateKotlinClass(CurrentEnvironmentSource.class), null));
      }
      // Resolves HostUrlFactory, the type case 14 builds from the custom-host use case and the
      // current environment source, so building RetrofitFactory can depend on both of those as
      // well.
      case 15: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         return new RetrofitFactory((Moshi)scope.get(null, Reflection.factory.getOrCreateKotlinClass(Moshi.class), null), (HostUrlFactory)scope.get(null, Reflection.factory.getOrCreateKotlinClass(HostUrlFactory.class), null));
      }
      // Requests the RestRequestHelper interface, while case 13 constructs RestRequestHelperImpl;
      // which object arrives depends on how the scope maps that interface.
      case 16: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         return new EnvironmentAuthInterceptor((RestRequestHelper)scope.get(null, Reflection.factory.getOrCreateKotlinClass(RestRequestHelper.class), null));
      }
      // Same interface-versus-implementation split: SchemaValidator is requested here and
      // SchemaValidatorImpl is built by case 20.
      case 17: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new AnalyticsTracker((AnalyticsClient)scope.get(null, Reflection.factory.getOrCreateKotlinClass(AnalyticsClient.class), null), (SchemaValidator)scope.get(null, Reflection.factory.getOrCreateKotlinClass(SchemaValidator.class), null), (SingularTracker)scope.get(null, Reflection.factory.getOrCreateKotlinClass(SingularTracker.class), null), (AppScope)scope.get(null, Reflection.factory.getOrCreateKotlinClass(AppScope.class), null));
      }
      case 18: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new EventsFactory();
      }
      // Requires AnalyticsTracker, so resolving this type may also pull in the four collaborators
      // case 17 asks for.
      case 19: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new LifecycleTracker((AnalyticsTracker)scope.get(null, Reflection.factory.getOrCreateKotlinClass(AnalyticsTracker.class), null));
      }
      // Reads AnalyticsClient and Application; case 17 also asks for AnalyticsClient, so both rely
      // on the same lookup.
      case 20: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new SchemaValidatorImpl((AnalyticsClient)scope.get(null, Reflection.factory.getOrCreateKotlinClass(AnalyticsClient.class), null), (Application)scope.get(null, Reflection.factory.getOrCreateKotlinClass(Application.class), null));
      }
      case 21: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new SessionTracker();
      }
      // Built with no arguments here and requested as a collaborator by case 17.
      case 22: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(params, "it");
         return new SingularTracker();
      }
      // Catches index 23 and any other unlisted value; it combines the types built by cases 21, 17
      // and 18, so all three must be resolvable from the scope.
      default: {
         Scope scope = (Scope)receiver;
         ParametersHolder params = (ParametersHolder)parameters;
         Intrinsics.checkNotNullParameter(scope, "$this$factory");
         Intrinsics.checkNotNullParameter(params, "it");
         return new AnalyticsImpl((SessionTracker)scope.get(null, Reflection.factory.getOrCreateKotlinClass(SessionTracker.class), null), (AnalyticsTracker)scope.get(null, Reflection.factory.getOrCreateKotlinClass(AnalyticsTracker.class), null), (EventsFactory)scope.get(null, Reflection.factory.getOrCreateKotlinClass(EventsFactory.class), null));
      }
      }
   }
}
