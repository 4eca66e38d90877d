/*
 * Supplies the builder functions a dependency container calls to create debug-drawer use cases,
 * environment and host use cases, and three shared helpers. Each public constant is one builder,
 * told apart only by its kind number, and invoke receives the requesting scope and the definition
 * parameters. invoke switches on the kind, checks both arguments for null, resolves each
 * constructor argument from the scope by its class, and returns a new object. Kinds 2, 13 and 24
 * tag their check with a single label and take nothing from the scope; every other kind uses a
 * factory label and pulls one or two collaborators.
 */
package app.core;

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerCache;
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetLastFirebaseTokenRefreshDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetLastFirebaseTokenUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideAppRatingLockoutDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideInstallDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetStopContinuousAdsUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.IncrementDebugDrawerTapsUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.ObserveDebugDrawerTapsUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.ResetUpdateNoticeTimeoutUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetBypassFeatureLocksUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetForceUpdateEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetForceVersionUpdateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOptionalUpdateEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideAppRatingLockoutDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideInstallDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetStopContinuousAdsUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.DynamicEnvironmentsApiRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.QAIndicatorRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.StaticEnvironmentsRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.EnvironmentEditorPrefs;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.AddCustomHostUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentHostUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCustomHostUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetDomainUrlUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetEnvironmentsUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetHostsPerEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetShowQAIndicatorUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetSortedEnvironmentsUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsProductionEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveCustomHostsUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.SetCurrentHostUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository;
import com.pelrerel.amiondroid.domain.features.system.sources.SystemPrefs;
import com.pelrerel.amiondroid.domain.features.system.usecases.SetPreviousAppInfoUseCase;
import com.pelrerel.amiondroid.domain.utils.AppScope;
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper;
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper;

import kotlin.jvm.functions.Function2;

/**
 * Declares no field besides kind, so one constant can serve any number of calls and threads
 * without per-call state; the 2 given to super matches the two arguments invoke takes.
 */
public final class DependencyFactories extends LambdaBase implements Function2 {
    /**
     * Kind 2 builds an AppScope, so despite its generic name this constant is the AppScope
     * builder.
     */
    public static final DependencyFactories INSTANCE = new DependencyFactories(2);
    /**
     * Kind 13 builds a DateTimeHelper, which has no dependencies.
     */
    public static final DependencyFactories DATE_TIME_HELPER = new DependencyFactories(13);
    /**
     * Kind 24 builds an SdkMigrationHelper, which also has no dependencies.
     */
    public static final DependencyFactories SDK_MIGRATION_HELPER = new DependencyFactories(24);
    /**
     * Together with the three constants above, these cover kinds 0 to 29 exactly once each, so no
     * two constants build the same thing.
     */
    public static final DependencyFactories getLAST_FIREBASE_TOKEN_REFRESH_DATE = new DependencyFactories(0);
    public static final DependencyFactories getLAST_FIREBASE_TOKEN = new DependencyFactories(1);
    public static final DependencyFactories getOVERRIDE_APP_RATING_LOCKOUT_DATE = new DependencyFactories(3);
    public static final DependencyFactories getOVERRIDE_INSTALL_DATE = new DependencyFactories(4);
    public static final DependencyFactories getSTOP_CONTINUOUS_ADS = new DependencyFactories(5);
    public static final DependencyFactories getOBSERVE_DEBUG_DRAWER_TAPS_COUNT = new DependencyFactories(6);
    public static final DependencyFactories getRESET_UPDATE_NOTICE_TIMEOUT = new DependencyFactories(7);
    public static final DependencyFactories getSET_BYPASS_FEATURE_LOCKS = new DependencyFactories(8);
    public static final DependencyFactories getINCREMENT_DEBUG_DRAWER_TAPS_COUNT = new DependencyFactories(9);
    public static final DependencyFactories getSET_FORCE_UPDATE_ENABLED = new DependencyFactories(10);
    public static final DependencyFactories getSET_FORCE_VERSION_UPDATE = new DependencyFactories(11);
    public static final DependencyFactories getSET_OPTIONAL_UPDATE_ENABLED = new DependencyFactories(12);
    public static final DependencyFactories getSET_OVERRIDE_APP_RATING_LOCKOUT_DATE = new DependencyFactories(14);
    public static final DependencyFactories getSET_OVERRIDE_INSTALL_DATE = new DependencyFactories(15);
    public static final DependencyFactories getSET_STOP_CONTINUOUS_ADS = new DependencyFactories(16);
    /**
     * From kind 17 on, the builders produce environment and host use cases; the lower kinds, apart
     * from 2 and 13, build debug-drawer use cases.
     */
    public static final DependencyFactories getADD_CUSTOM_HOST_USE_CASE = new DependencyFactories(17);
    public static final DependencyFactories getGET_CURRENT_ENVIRONMENT_USE_CASE = new DependencyFactories(18);
    public static final DependencyFactories getGET_CURRENT_HOST_USE_CASE = new DependencyFactories(19);
    public static final DependencyFactories getGET_CUSTOM_HOST_USE_CASE = new DependencyFactories(20);
    public static final DependencyFactories getGET_DOMAIN_URL_USE_CASE = new DependencyFactories(21);
    public static final DependencyFactories getGET_ENVIRONMENTS_USE_CASE = new DependencyFactories(22);
    public static final DependencyFactories getGET_HOSTS_PER_ENVIRONMENTS_USE_CASE = new DependencyFactories(23);
    public static final DependencyFactories getGET_SHOW_QA_INDICATOR_USE_CASE = new DependencyFactories(25);
    public static final DependencyFactories getGET_SORTED_ENVIRONMENTS_USE_CASE = new DependencyFactories(26);
    public static final DependencyFactories getIS_PRODUCTION_ENVIRONMENT_USE_CASE = new DependencyFactories(27);
    public static final DependencyFactories getREMOVE_CUSTOM_HOSTS_USE_CASE = new DependencyFactories(28);
    /**
     * The only constant without its own case label: kind 29 is served by the default branch of
     * invoke.
     */
    public static final DependencyFactories getSET_CURRENT_HOST_USE_CASE = new DependencyFactories(29);
    /**
     * Selects the branch in invoke; it is set once in the constructor and never changed.
     */
    public final int kind;

    /**
     * A fresh instance with the same kind behaves like the matching constant, since kind is the
     * only state the switch reads.
     */
    public DependencyFactories(int i) {
        super(2);
        this.kind = i;
    }

    // Builds the dependency registered under this instance's kind.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Example: DATE_TIME_HELPER.invoke(scope, params) has kind 13, passes both checks and
        // returns a new DateTimeHelper. Every call constructs a new object; nothing is cached
        // here, so any sharing is up to the caller.
        switch (this.kind) {
            case 0:
                // Both arguments are cast before they are checked, so an argument of the wrong
                // type fails with a ClassCastException, while a null passes the cast and then
                // fails the check.
                DependencyScope scope = (DependencyScope) obj;
                // The parameters holder is checked but never read in any case, so none of these
                // builders takes call-time arguments.
                DefinitionParameters parametersHolder = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder, "it");
                // DebugDrawerPrefs is looked up by its class alone, with null before and after it,
                // as in every lookup in this method.
                return new GetLastFirebaseTokenRefreshDateUseCase((DebugDrawerPrefs) scope.get(null, KClassLookup.context.toKClass(DebugDrawerPrefs.class), null));
            case 1:
                DependencyScope scope2 = (DependencyScope) obj;
                DefinitionParameters parametersHolder2 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope2, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder2, "it");
                // Unlike the other debug-drawer getters, this one depends on
                // PushNotificationsRepository rather than on the debug-drawer prefs.
                return new GetLastFirebaseTokenUseCase((PushNotificationsRepository) scope2.get(null, KClassLookup.context.toKClass(PushNotificationsRepository.class), null));
            case 2:
                DependencyScope scope3 = (DependencyScope) obj;
                DefinitionParameters parametersHolder3 = (DefinitionParameters) obj2;
                // Kind 2 uses the single label like kinds 13 and 24; the scope is checked but not
                // used.
                NullChecks.checkNotNullParameter(scope3, "$this$single");
                NullChecks.checkNotNullParameter(parametersHolder3, "it");
                // The constructor gets only literal arguments, so the result never depends on what
                // the scope holds.
                return new AppScope(null, 1, null);
            case 3:
                DependencyScope scope4 = (DependencyScope) obj;
                DefinitionParameters parametersHolder4 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope4, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder4, "it");
                // Kinds 3, 4 and 5 each wrap a DebugDrawerPrefs lookup. Each getter here shares
                // its store with its setter, kinds 14, 15 and 16, only as long as the scope hands
                // both the same prefs object.
                return new GetOverrideAppRatingLockoutDateUseCase((DebugDrawerPrefs) scope4.get(null, KClassLookup.context.toKClass(DebugDrawerPrefs.class), null));
            case 4:
                DependencyScope scope5 = (DependencyScope) obj;
                DefinitionParameters parametersHolder5 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope5, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder5, "it");
                return new GetOverrideInstallDateUseCase((DebugDrawerPrefs) scope5.get(null, KClassLookup.context.toKClass(DebugDrawerPrefs.class), null));
            case 5:
                DependencyScope scope6 = (DependencyScope) obj;
                DefinitionParameters parametersHolder6 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope6, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder6, "it");
                return new GetStopContinuousAdsUseCase((DebugDrawerPrefs) scope6.get(null, KClassLookup.context.toKClass(DebugDrawerPrefs.class), null));
            case 6:
                DependencyScope scope7 = (DependencyScope) obj;
                DefinitionParameters parametersHolder7 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope7, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder7, "it");
                // Kinds 6 and 9 both draw DebugDrawerCache, pairing the tap observer with the tap
                // incrementer; they act on the same data only if the scope returns the same cache
                // to both.
                return new ObserveDebugDrawerTapsUseCase((DebugDrawerCache) scope7.get(null, KClassLookup.context.toKClass(DebugDrawerCache.class), null));
            case 7:
                DependencyScope scope8 = (DependencyScope) obj;
                DefinitionParameters parametersHolder8 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope8, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder8, "it");
                // Kind 7 depends on SystemPrefs rather than the debug-drawer prefs used by its
                // neighbours.
                return new ResetUpdateNoticeTimeoutUseCase((SystemPrefs) scope8.get(null, KClassLookup.context.toKClass(SystemPrefs.class), null));
            case 8:
                DependencyScope scope9 = (DependencyScope) obj;
                DefinitionParameters parametersHolder9 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope9, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder9, "it");
                // Kind 8, like most lower kinds, needs nothing but the debug-drawer prefs.
                return new SetBypassFeatureLocksUseCase((DebugDrawerPrefs) scope9.get(null, KClassLookup.context.toKClass(DebugDrawerPrefs.class), null));
            case 9:
                DependencyScope scope10 = (DependencyScope) obj;
                DefinitionParameters parametersHolder10 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope10, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder10, "it");
                // The second user of DebugDrawerCache, next to kind 6.
                return new IncrementDebugDrawerTapsUseCase((DebugDrawerCache) scope10.get(null, KClassLookup.context.toKClass(DebugDrawerCache.class), null));
            case 10:
                DependencyScope scope11 = (DependencyScope) obj;
                DefinitionParameters parametersHolder11 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope11, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder11, "it");
                // Kind 10 also builds from DebugDrawerPrefs alone.
                return new SetForceUpdateEnabledUseCase((DebugDrawerPrefs) scope11.get(null, KClassLookup.context.toKClass(DebugDrawerPrefs.class), null));
            case 11:
                DependencyScope scope12 = (DependencyScope) obj;
                DefinitionParameters parametersHolder12 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope12, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder12, "it");
                // Kind 11 depends on another use case, SetPreviousAppInfoUseCase, so the scope
                // must first supply that object; an exception thrown by that lookup leaves this
                // call without a result.
                return new SetForceVersionUpdateUseCase((SetPreviousAppInfoUseCase) scope12.get(null, KClassLookup.context.toKClass(SetPreviousAppInfoUseCase.class), null));
            case 12:
                DependencyScope scope13 = (DependencyScope) obj;
                DefinitionParameters parametersHolder13 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope13, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder13, "it");
                // Kind 12 needs the debug-drawer prefs only.
                return new SetOptionalUpdateEnabledUseCase((DebugDrawerPrefs) scope13.get(null, KClassLookup.context.toKClass(DebugDrawerPrefs.class), null));
            case 13:
                DependencyScope scope14 = (DependencyScope) obj;
                DefinitionParameters parametersHolder14 = (DefinitionParameters) obj2;
                // Kind 13 uses the single label, the same as kinds 2 and 24.
                NullChecks.checkNotNullParameter(scope14, "$this$single");
                NullChecks.checkNotNullParameter(parametersHolder14, "it");
                // The no-argument constructor makes this builder independent of the scope's
                // contents.
                return new DateTimeHelper();
            case 14:
                DependencyScope scope15 = (DependencyScope) obj;
                DefinitionParameters parametersHolder15 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope15, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder15, "it");
                // Kind 14 is the setter matching the getter of kind 3 and needs the same prefs
                // type.
                return new SetOverrideAppRatingLockoutDateUseCase((DebugDrawerPrefs) scope15.get(null, KClassLookup.context.toKClass(DebugDrawerPrefs.class), null));
            case 15:
                DependencyScope scope16 = (DependencyScope) obj;
                DefinitionParameters parametersHolder16 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope16, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder16, "it");
                // Kind 15 is the setter matching kind 4, again backed by DebugDrawerPrefs.
                return new SetOverrideInstallDateUseCase((DebugDrawerPrefs) scope16.get(null, KClassLookup.context.toKClass(DebugDrawerPrefs.class), null));
            case 16:
                DependencyScope scope17 = (DependencyScope) obj;
                DefinitionParameters parametersHolder17 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope17, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder17, "it");
                // Kind 16 is the setter matching kind 5.
                return new SetStopContinuousAdsUseCase((DebugDrawerPrefs) scope17.get(null, KClassLookup.context.toKClass(DebugDrawerPrefs.class), null));
            case 17:
                DependencyScope scope18 = (DependencyScope) obj;
                DefinitionParameters parametersHolder18 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope18, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder18, "it");
                // Kinds 17, 20 and 28 all depend on EnvironmentEditorPrefs, for adding, reading
                // and removing custom hosts.
                return new AddCustomHostUseCase((EnvironmentEditorPrefs) scope18.get(null, KClassLookup.context.toKClass(EnvironmentEditorPrefs.class), null));
            case 18:
                DependencyScope scope19 = (DependencyScope) obj;
                DefinitionParameters parametersHolder19 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope19, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder19, "it");
                // Kinds 18, 19, 21, 27 and 29 each need only CurrentEnvironmentRepository.
                return new GetCurrentEnvironmentUseCase((CurrentEnvironmentRepository) scope19.get(null, KClassLookup.context.toKClass(CurrentEnvironmentRepository.class), null));
            case 19:
                DependencyScope scope20 = (DependencyScope) obj;
                DefinitionParameters parametersHolder20 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope20, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder20, "it");
                // This lookup is the same as in kind 18; only the use case built around it
                // differs.
                return new GetCurrentHostUseCase((CurrentEnvironmentRepository) scope20.get(null, KClassLookup.context.toKClass(CurrentEnvironmentRepository.class), null));
            case 20:
                DependencyScope scope21 = (DependencyScope) obj;
                DefinitionParameters parametersHolder21 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope21, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder21, "it");
                // The type built here is what kind 23 asks the scope for.
                return new GetCustomHostUseCase((EnvironmentEditorPrefs) scope21.get(null, KClassLookup.context.toKClass(EnvironmentEditorPrefs.class), null));
            case 21:
                DependencyScope scope22 = (DependencyScope) obj;
                DefinitionParameters parametersHolder22 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope22, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder22, "it");
                // Kind 21 needs CurrentEnvironmentRepository as well.
                return new GetDomainUrlUseCase((CurrentEnvironmentRepository) scope22.get(null, KClassLookup.context.toKClass(CurrentEnvironmentRepository.class), null));
            case 22:
                DependencyScope scope23 = (DependencyScope) obj;
                DefinitionParameters parametersHolder23 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope23, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder23, "it");
                // The two lookups run in argument order, the repository first and then
                // GetSortedEnvironmentsUseCase, which kind 26 of this class builds. If the scope
                // supplies that type through kind 26, one call here runs two builders, and a
                // failure in either one leaves this call without a result.
                return new GetEnvironmentsUseCase((CurrentEnvironmentRepository) scope23.get(null, KClassLookup.context.toKClass(CurrentEnvironmentRepository.class), null), (GetSortedEnvironmentsUseCase) scope23.get(null, KClassLookup.context.toKClass(GetSortedEnvironmentsUseCase.class), null));
            case 23:
                DependencyScope scope24 = (DependencyScope) obj;
                DefinitionParameters parametersHolder24 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope24, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder24, "it");
                // Kind 23 takes GetCustomHostUseCase, the type kind 20 builds, rather than the
                // editor prefs directly.
                return new GetHostsPerEnvironmentUseCase((GetCustomHostUseCase) scope24.get(null, KClassLookup.context.toKClass(GetCustomHostUseCase.class), null));
            case 24:
                DependencyScope scope25 = (DependencyScope) obj;
                DefinitionParameters parametersHolder25 = (DefinitionParameters) obj2;
                // Kind 24 is the third single-labelled builder with no scope lookups.
                NullChecks.checkNotNullParameter(scope25, "$this$single");
                NullChecks.checkNotNullParameter(parametersHolder25, "it");
                return new SdkMigrationHelper();
            case 25:
                DependencyScope scope26 = (DependencyScope) obj;
                DefinitionParameters parametersHolder26 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope26, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder26, "it");
                // Kind 25 is the only builder that depends on QAIndicatorRepository.
                return new GetShowQAIndicatorUseCase((QAIndicatorRepository) scope26.get(null, KClassLookup.context.toKClass(QAIndicatorRepository.class), null));
            case 26:
                DependencyScope scope27 = (DependencyScope) obj;
                DefinitionParameters parametersHolder27 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope27, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder27, "it");
                // Kind 26 resolves StaticEnvironmentsRepository, then
                // DynamicEnvironmentsApiRepository, in argument order; this call only obtains the
                // two objects and hands them to the constructor.
                return new GetSortedEnvironmentsUseCase((StaticEnvironmentsRepository) scope27.get(null, KClassLookup.context.toKClass(StaticEnvironmentsRepository.class), null), (DynamicEnvironmentsApiRepository) scope27.get(null, KClassLookup.context.toKClass(DynamicEnvironmentsApiRepository.class), null));
            case 27:
                DependencyScope scope28 = (DependencyScope) obj;
                DefinitionParameters parametersHolder28 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope28, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder28, "it");
                // Kind 27 takes the same single repository as kinds 18, 19 and 21.
                return new IsProductionEnvironmentUseCase((CurrentEnvironmentRepository) scope28.get(null, KClassLookup.context.toKClass(CurrentEnvironmentRepository.class), null));
            case 28:
                DependencyScope scope29 = (DependencyScope) obj;
                DefinitionParameters parametersHolder29 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope29, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder29, "it");
                // Kind 28 completes the editor-prefs group with kinds 17 and 20.
                return new RemoveCustomHostsUseCase((EnvironmentEditorPrefs) scope29.get(null, KClassLookup.context.toKClass(EnvironmentEditorPrefs.class), null));
            // Reached by kind 29 and by any number outside 0 to 28, including negative ones, so an
            // unexpected kind builds a SetCurrentHostUseCase instead of failing.
            default:
                DependencyScope scope30 = (DependencyScope) obj;
                DefinitionParameters parametersHolder30 = (DefinitionParameters) obj2;
                NullChecks.checkNotNullParameter(scope30, "$this$factory");
                NullChecks.checkNotNullParameter(parametersHolder30, "it");
                return new SetCurrentHostUseCase((CurrentEnvironmentRepository) scope30.get(null, KClassLookup.context.toKClass(CurrentEnvironmentRepository.class), null));
        }
    }
}
