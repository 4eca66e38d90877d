/*
 * Builds use cases and other domain objects in the shape of a Koin definition, with one
 * construction recipe per index. Each public static instance fixes an index from 0 to 29. When
 * invoked with a Scope and a ParametersHolder, invoke switches on that index, resolves each
 * constructor dependency from the Scope by its Kotlin class, and returns a new object. Every call
 * therefore creates a fresh instance whose dependencies come from whatever the given scope
 * supplies. Several recipes ask for types that other indices here build, such as the configuration
 * use cases and ConfigurationEngine.
 */
package app.core;

import android.app.Application;

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository;
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSyncRoom;
import com.pelrerel.amiondroid.domain.features.account.usecases.department.GetDepartmentsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.group.GetGroupsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.AddScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.DeleteScheduleSubscriptionUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.GetScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.staff.ObserveStaffSearchResultsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.staff.SearchForMoreStaffUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.staff.SearchForStaffUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.sync.CheckLoginAccountsSyncUseCase;
import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository;
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchInterstitialAdUseCase;
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopAmionAdUseCase;
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopHeadlineAdUseCase;
import com.pelrerel.amiondroid.domain.features.ads.usecases.LikeAdUseCase;
import com.pelrerel.amiondroid.domain.features.ads.usecases.UnlikeAdUseCase;
import com.pelrerel.amiondroid.domain.features.classic.usecases.GetClassicUrlUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.ConfigurationEngine;
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.DeleteDraftConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetAllConfigurationsUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetNextValidConfigurationAsDraftUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.ObserveCurrentConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.ClearShiftCacheUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.EnableWebViewDebuggable;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetAppRatingLockoutDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassFeatureLocksUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetIsForceUpdateEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetIsOptionalUpdateEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetStopContinuousAdsUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.logging.BugSnagTree;
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetBugsnagConfigUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.RegisterTokenUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SubscribePNTokenUseCase;
import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAuthorizedUserUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.IsDevUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.IsQaUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository;
import com.pelrerel.amiondroid.domain.utils.AppScope;
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * A single class serves all thirty recipes; the index chosen at construction decides which branch
 * of invoke runs.
 */
public final class FactoryLambda extends LambdaBase implements Function2 {
    /**
     * Shared instances that hold nothing but their index, so one object can serve every
     * resolution. Indices run from 0 to 29 without gaps or duplicates, and each matches the invoke
     * branch that builds the type named in the field.
     */
    public static final FactoryLambda addScheduleSubscriptionsFactory = new FactoryLambda(0);
    public static final FactoryLambda deleteScheduleSubscriptionFactory = new FactoryLambda(1);
    public static final FactoryLambda getScheduleSubscriptionsFactory = new FactoryLambda(2);
    public static final FactoryLambda observeScheduleSubscriptionsFactory = new FactoryLambda(3);
    public static final FactoryLambda observeStaffSearchResultsFactory = new FactoryLambda(4);
    public static final FactoryLambda searchForMoreStaffFactory = new FactoryLambda(5);
    public static final FactoryLambda searchForStaffFactory = new FactoryLambda(6);
    public static final FactoryLambda checkLoginAccountsSyncFactory = new FactoryLambda(7);
    public static final FactoryLambda fetchInterstitialAdFactory = new FactoryLambda(8);
    public static final FactoryLambda fetchTopAmionAdFactory = new FactoryLambda(9);
    public static final FactoryLambda bugSnagTreeFactory = new FactoryLambda(10);
    public static final FactoryLambda fetchTopHeadlineAdFactory = new FactoryLambda(11);
    public static final FactoryLambda likeAdFactory = new FactoryLambda(12);
    public static final FactoryLambda unlikeAdFactory = new FactoryLambda(13);
    public static final FactoryLambda getClassicUrlFactory = new FactoryLambda(14);
    public static final FactoryLambda configurationEngineFactory = new FactoryLambda(15);
    public static final FactoryLambda deleteDraftConfigurationFactory = new FactoryLambda(16);
    public static final FactoryLambda getAllConfigurationsFactory = new FactoryLambda(17);
    public static final FactoryLambda getCurrentConfigurationFactory = new FactoryLambda(18);
    public static final FactoryLambda getDraftConfigurationNextStepFactory = new FactoryLambda(19);
    public static final FactoryLambda getDraftConfigurationFactory = new FactoryLambda(20);
    public static final FactoryLambda registerTokenFactory = new FactoryLambda(21);
    public static final FactoryLambda getNextValidConfigurationAsDraftFactory = new FactoryLambda(22);
    public static final FactoryLambda observeCurrentConfigurationFactory = new FactoryLambda(23);
    public static final FactoryLambda clearShiftCacheFactory = new FactoryLambda(24);
    public static final FactoryLambda enableWebViewDebuggableFactory = new FactoryLambda(25);
    public static final FactoryLambda getAppRatingLockoutDateFactory = new FactoryLambda(26);
    public static final FactoryLambda getBypassFeatureLocksFactory = new FactoryLambda(27);
    public static final FactoryLambda getIsForceUpdateEnabledFactory = new FactoryLambda(28);
    /**
     * Index 29 has no case of its own and is served by the default branch of invoke.
     */
    public static final FactoryLambda getIsOptionalUpdateEnabledFactory = new FactoryLambda(29);
    /**
     * Fixed at construction and never changed, so a given instance always builds the same type.
     */
    public final int index;

    /**
     * Public, so other code can create more instances with any index, although the static fields
     * already cover every recipe the switch handles.
     */
    public FactoryLambda(int i) {
        super(2);
        this.index = i;
    }

    /**
     * p0 must be the Koin Scope to resolve from and p1 the ParametersHolder. An argument of
     * another type fails with ClassCastException at the cast, and a null one fails the
     * checkNotNullParameter call before any dependency is resolved. The ParametersHolder is only
     * null-checked and never read, so call-time parameters don't affect the result.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Dispatches once per call and keeps no state between calls, so calls on the same instance
        // share only the Scope they are given.
        switch (this.index) {
            case 0:
                // The compiler doesn't verify these casts; they rely on the caller passing the
                // Scope first and the ParametersHolder second.
                Scope factory = (Scope) p0;
                ParametersHolder it = (ParametersHolder) p1;
                // The name strings only label the exception thrown on null; they don't change
                // resolution.
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Each get passes a null qualifier and null parameters, so Koin returns the
                // unqualified definition for that class and throws if none is registered. Java
                // evaluates arguments left to right, so AccountRepository is resolved first. If a
                // later lookup throws, the objects already resolved are dropped and no use case is
                // built.
                return new AddScheduleSubscriptionsUseCase((AccountRepository) factory.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (AssignRandomColorForStaffUseCase) factory.get(Reflection.getOrCreateKotlinClass(AssignRandomColorForStaffUseCase.class), null, null), (ShiftRepository) factory.get(Reflection.getOrCreateKotlinClass(ShiftRepository.class), null, null));
            case 1:
                Scope factory2 = (Scope) p0;
                ParametersHolder it2 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory2, "$this$factory");
                Intrinsics.checkNotNullParameter(it2, "it");
                // Needs the same repositories as index 0, the account and shift repositories, but
                // not the color-assigning use case.
                return new DeleteScheduleSubscriptionUseCase((AccountRepository) factory2.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (ShiftRepository) factory2.get(Reflection.getOrCreateKotlinClass(ShiftRepository.class), null, null));
            case 2:
                Scope factory3 = (Scope) p0;
                ParametersHolder it3 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory3, "$this$factory");
                Intrinsics.checkNotNullParameter(it3, "it");
                // ConfigurationEngine at index 15 asks the scope for this same type, so a change
                // to this constructor touches that recipe's inputs too.
                return new GetScheduleSubscriptionsUseCase((AccountRepository) factory3.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            case 3:
                Scope factory4 = (Scope) p0;
                ParametersHolder it4 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory4, "$this$factory");
                Intrinsics.checkNotNullParameter(it4, "it");
                // Indices 3 through 6 each need only AccountRepository; whether they receive the
                // same repository object depends on how the scope defines it.
                return new ObserveScheduleSubscriptionsUseCase((AccountRepository) factory4.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            case 4:
                Scope factory5 = (Scope) p0;
                ParametersHolder it5 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory5, "$this$factory");
                Intrinsics.checkNotNullParameter(it5, "it");
                return new ObserveStaffSearchResultsUseCase((AccountRepository) factory5.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            case 5:
                Scope factory6 = (Scope) p0;
                ParametersHolder it6 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory6, "$this$factory");
                Intrinsics.checkNotNullParameter(it6, "it");
                return new SearchForMoreStaffUseCase((AccountRepository) factory6.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            case 6:
                Scope factory7 = (Scope) p0;
                ParametersHolder it7 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory7, "$this$factory");
                Intrinsics.checkNotNullParameter(it7, "it");
                return new SearchForStaffUseCase((AccountRepository) factory7.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            case 7:
                Scope factory8 = (Scope) p0;
                ParametersHolder it8 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory8, "$this$factory");
                Intrinsics.checkNotNullParameter(it8, "it");
                // The five get calls must stay in the constructor's parameter order. All five
                // types differ, so a mismatch fails to compile rather than swapping values.
                return new CheckLoginAccountsSyncUseCase((AccountSyncRoom) factory8.get(Reflection.getOrCreateKotlinClass(AccountSyncRoom.class), null, null), (AccountRepository) factory8.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (ShiftRepository) factory8.get(Reflection.getOrCreateKotlinClass(ShiftRepository.class), null, null), (DateTimeHelper) factory8.get(Reflection.getOrCreateKotlinClass(DateTimeHelper.class), null, null), (IsAuthenticatedUseCase) factory8.get(Reflection.getOrCreateKotlinClass(IsAuthenticatedUseCase.class), null, null));
            case 8:
                Scope factory9 = (Scope) p0;
                ParametersHolder it9 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory9, "$this$factory");
                Intrinsics.checkNotNullParameter(it9, "it");
                // Indices 8, 11, 12 and 13 each build an ad use case from AdsRepository alone.
                return new FetchInterstitialAdUseCase((AdsRepository) factory9.get(Reflection.getOrCreateKotlinClass(AdsRepository.class), null, null));
            case 9:
                Scope factory10 = (Scope) p0;
                ParametersHolder it10 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory10, "$this$factory");
                Intrinsics.checkNotNullParameter(it10, "it");
                // Unlike the other ad recipes, this one also resolves GetStopContinuousAdsUseCase.
                // No case here builds that type, so the scope must supply it from another
                // definition.
                return new FetchTopAmionAdUseCase((AdsRepository) factory10.get(Reflection.getOrCreateKotlinClass(AdsRepository.class), null, null), (GetStopContinuousAdsUseCase) factory10.get(Reflection.getOrCreateKotlinClass(GetStopContinuousAdsUseCase.class), null, null));
            case 10:
                // Here and at index 21 the receiver is labelled $this$single instead of
                // $this$factory. Only the null-check message differs; construction works the same
                // way as in the other cases.
                Scope single = (Scope) p0;
                ParametersHolder it11 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it11, "it");
                // The largest recipe, with eight dependencies resolved in constructor order,
                // including the Android Application and ErrorReporter2. The Application must be
                // available from the scope for this lookup to succeed.
                return new BugSnagTree((AppScope) single.get(Reflection.getOrCreateKotlinClass(AppScope.class), null, null), (Application) single.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (GetBugsnagConfigUseCase) single.get(Reflection.getOrCreateKotlinClass(GetBugsnagConfigUseCase.class), null, null), (IsReleaseUseCase) single.get(Reflection.getOrCreateKotlinClass(IsReleaseUseCase.class), null, null), (IsQaUseCase) single.get(Reflection.getOrCreateKotlinClass(IsQaUseCase.class), null, null), (IsDevUseCase) single.get(Reflection.getOrCreateKotlinClass(IsDevUseCase.class), null, null), (GetAuthorizedUserUseCase) single.get(Reflection.getOrCreateKotlinClass(GetAuthorizedUserUseCase.class), null, null), (ErrorReporter2) single.get(Reflection.getOrCreateKotlinClass(ErrorReporter2.class), null, null));
            case 11:
                Scope factory11 = (Scope) p0;
                ParametersHolder it12 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory11, "$this$factory");
                Intrinsics.checkNotNullParameter(it12, "it");
                // Same shape as index 8: one AdsRepository lookup, then a new use case.
                return new FetchTopHeadlineAdUseCase((AdsRepository) factory11.get(Reflection.getOrCreateKotlinClass(AdsRepository.class), null, null));
            case 12:
                Scope factory12 = (Scope) p0;
                ParametersHolder it13 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory12, "$this$factory");
                Intrinsics.checkNotNullParameter(it13, "it");
                return new LikeAdUseCase((AdsRepository) factory12.get(Reflection.getOrCreateKotlinClass(AdsRepository.class), null, null));
            case 13:
                Scope factory13 = (Scope) p0;
                ParametersHolder it14 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory13, "$this$factory");
                Intrinsics.checkNotNullParameter(it14, "it");
                return new UnlikeAdUseCase((AdsRepository) factory13.get(Reflection.getOrCreateKotlinClass(AdsRepository.class), null, null));
            case 14:
                Scope factory14 = (Scope) p0;
                ParametersHolder it15 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory14, "$this$factory");
                Intrinsics.checkNotNullParameter(it15, "it");
                // Combines the current configuration and current environment use cases.
                // GetCurrentConfigurationUseCase is the type index 18 builds, so if the scope maps
                // it to that recipe, resolving this also runs index 18 and, through it, index 22.
                return new GetClassicUrlUseCase((GetCurrentConfigurationUseCase) factory14.get(Reflection.getOrCreateKotlinClass(GetCurrentConfigurationUseCase.class), null, null), (GetCurrentEnvironmentUseCase) factory14.get(Reflection.getOrCreateKotlinClass(GetCurrentEnvironmentUseCase.class), null, null));
            case 15:
                Scope factory15 = (Scope) p0;
                ParametersHolder it16 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory15, "$this$factory");
                Intrinsics.checkNotNullParameter(it16, "it");
                // Takes three lookup use cases, plus GetScheduleSubscriptionsUseCase (the type
                // index 2 builds) and ConfigurationRepository. Each call returns a new engine, so
                // separate callers never share one engine object through this recipe.
                return new ConfigurationEngine((GetLoginAccountsUseCase) factory15.get(Reflection.getOrCreateKotlinClass(GetLoginAccountsUseCase.class), null, null), (GetDepartmentsUseCase) factory15.get(Reflection.getOrCreateKotlinClass(GetDepartmentsUseCase.class), null, null), (GetGroupsUseCase) factory15.get(Reflection.getOrCreateKotlinClass(GetGroupsUseCase.class), null, null), (GetScheduleSubscriptionsUseCase) factory15.get(Reflection.getOrCreateKotlinClass(GetScheduleSubscriptionsUseCase.class), null, null), (ConfigurationRepository) factory15.get(Reflection.getOrCreateKotlinClass(ConfigurationRepository.class), null, null));
            case 16:
                Scope factory16 = (Scope) p0;
                ParametersHolder it17 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory16, "$this$factory");
                Intrinsics.checkNotNullParameter(it17, "it");
                // Indices 16, 17, 20 and 22 each wrap ConfigurationRepository alone.
                return new DeleteDraftConfigurationUseCase((ConfigurationRepository) factory16.get(Reflection.getOrCreateKotlinClass(ConfigurationRepository.class), null, null));
            case 17:
                Scope factory17 = (Scope) p0;
                ParametersHolder it18 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory17, "$this$factory");
                Intrinsics.checkNotNullParameter(it18, "it");
                return new GetAllConfigurationsUseCase((ConfigurationRepository) factory17.get(Reflection.getOrCreateKotlinClass(ConfigurationRepository.class), null, null));
            case 18:
                Scope factory18 = (Scope) p0;
                ParametersHolder it19 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory18, "$this$factory");
                Intrinsics.checkNotNullParameter(it19, "it");
                // Needs GetNextValidConfigurationAsDraftUseCase, the type index 22 builds, as its
                // second dependency.
                return new GetCurrentConfigurationUseCase((ConfigurationRepository) factory18.get(Reflection.getOrCreateKotlinClass(ConfigurationRepository.class), null, null), (GetNextValidConfigurationAsDraftUseCase) factory18.get(Reflection.getOrCreateKotlinClass(GetNextValidConfigurationAsDraftUseCase.class), null, null));
            case 19:
                Scope factory19 = (Scope) p0;
                ParametersHolder it20 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory19, "$this$factory");
                Intrinsics.checkNotNullParameter(it20, "it");
                // Resolves ConfigurationEngine, the type index 15 builds; if the scope has no
                // definition for that type, this lookup throws.
                return new GetDraftConfigurationNextStepUseCase((ConfigurationEngine) factory19.get(Reflection.getOrCreateKotlinClass(ConfigurationEngine.class), null, null));
            case 20:
                Scope factory20 = (Scope) p0;
                ParametersHolder it21 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory20, "$this$factory");
                Intrinsics.checkNotNullParameter(it21, "it");
                return new GetDraftConfigurationUseCase((ConfigurationRepository) factory20.get(Reflection.getOrCreateKotlinClass(ConfigurationRepository.class), null, null));
            case 21:
                Scope single2 = (Scope) p0;
                ParametersHolder it22 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(single2, "$this$single");
                Intrinsics.checkNotNullParameter(it22, "it");
                // Five dependencies in constructor order. DebugDrawerPrefs and DateTimeHelper are
                // the same types that index 27 onward and index 7 resolve.
                return new RegisterTokenUseCase((PushNotificationsRepository) single2.get(Reflection.getOrCreateKotlinClass(PushNotificationsRepository.class), null, null), (SubscribePNTokenUseCase) single2.get(Reflection.getOrCreateKotlinClass(SubscribePNTokenUseCase.class), null, null), (IsAuthenticatedUseCase) single2.get(Reflection.getOrCreateKotlinClass(IsAuthenticatedUseCase.class), null, null), (DebugDrawerPrefs) single2.get(Reflection.getOrCreateKotlinClass(DebugDrawerPrefs.class), null, null), (DateTimeHelper) single2.get(Reflection.getOrCreateKotlinClass(DateTimeHelper.class), null, null));
            case 22:
                Scope factory21 = (Scope) p0;
                ParametersHolder it23 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory21, "$this$factory");
                Intrinsics.checkNotNullParameter(it23, "it");
                return new GetNextValidConfigurationAsDraftUseCase((ConfigurationRepository) factory21.get(Reflection.getOrCreateKotlinClass(ConfigurationRepository.class), null, null));
            case 23:
                Scope factory22 = (Scope) p0;
                ParametersHolder it24 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory22, "$this$factory");
                Intrinsics.checkNotNullParameter(it24, "it");
                // Takes the same two dependency types as index 18, resolved in the same order.
                return new ObserveCurrentConfigurationUseCase((ConfigurationRepository) factory22.get(Reflection.getOrCreateKotlinClass(ConfigurationRepository.class), null, null), (GetNextValidConfigurationAsDraftUseCase) factory22.get(Reflection.getOrCreateKotlinClass(GetNextValidConfigurationAsDraftUseCase.class), null, null));
            case 24:
                Scope factory23 = (Scope) p0;
                ParametersHolder it25 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory23, "$this$factory");
                Intrinsics.checkNotNullParameter(it25, "it");
                // Needs only ShiftRepository, the same type that indices 0, 1 and 7 resolve.
                return new ClearShiftCacheUseCase((ShiftRepository) factory23.get(Reflection.getOrCreateKotlinClass(ShiftRepository.class), null, null));
            case 25:
                Scope factory24 = (Scope) p0;
                ParametersHolder it26 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory24, "$this$factory");
                Intrinsics.checkNotNullParameter(it26, "it");
                // Has no dependencies, so the scope is null-checked but never queried; a new
                // object is still created on each call.
                return new EnableWebViewDebuggable();
            case 26:
                Scope factory25 = (Scope) p0;
                ParametersHolder it27 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory25, "$this$factory");
                Intrinsics.checkNotNullParameter(it27, "it");
                // Built from AppRatingRepository, which no other case here uses.
                return new GetAppRatingLockoutDateUseCase((AppRatingRepository) factory25.get(Reflection.getOrCreateKotlinClass(AppRatingRepository.class), null, null));
            case 27:
                Scope factory26 = (Scope) p0;
                ParametersHolder it28 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory26, "$this$factory");
                Intrinsics.checkNotNullParameter(it28, "it");
                // Indices 27, 28 and the default branch each take only DebugDrawerPrefs.
                return new GetBypassFeatureLocksUseCase((DebugDrawerPrefs) factory26.get(Reflection.getOrCreateKotlinClass(DebugDrawerPrefs.class), null, null));
            case 28:
                Scope factory27 = (Scope) p0;
                ParametersHolder it29 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory27, "$this$factory");
                Intrinsics.checkNotNullParameter(it29, "it");
                return new GetIsForceUpdateEnabledUseCase((DebugDrawerPrefs) factory27.get(Reflection.getOrCreateKotlinClass(DebugDrawerPrefs.class), null, null));
            // Handles index 29 and every index not matched above, negative ones included, so any
            // such index builds this use case rather than throwing.
            default:
                Scope factory28 = (Scope) p0;
                ParametersHolder it30 = (ParametersHolder) p1;
                Intrinsics.checkNotNullParameter(factory28, "$this$factory");
                Intrinsics.checkNotNullParameter(it30, "it");
                return new GetIsOptionalUpdateEnabledUseCase((DebugDrawerPrefs) factory28.get(Reflection.getOrCreateKotlinClass(DebugDrawerPrefs.class), null, null));
        }
    }
}
