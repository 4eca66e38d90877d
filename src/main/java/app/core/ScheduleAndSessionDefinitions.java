/*
 * Builds schedule, account and session use cases from a Scope. Each instance holds a fixed kind.
 * invoke receives a Scope and a ParametersHolder and switches on that kind. Each constructor
 * argument comes from a call to scope.a with the parameter's Kotlin class, and that result is cast
 * to the parameter type. Each invoke constructs a new use case object, and the scope.a calls are
 * repeated on every invoke, in constructor-argument order.
 */
package app.core;

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository;
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveCoworkersUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveStaffUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.department.GetDepartmentsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.GetScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases.ObserveCompareAndOwnedShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.MySchedulePrefs;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ApplyFilteredScheduleSubscriptionStaffIdsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ApplyIsCalendarVisibleUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ApplyShouldShowClaimYourScheduleUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.CheckShouldShowClaimYourScheduleUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.FetchAllFollowedShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ObserveFilteredScheduleSubscriptionStaffIdsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ObserveFollowedShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ObserveIsCalendarVisibleUseCase;
import com.pelrerel.amiondroid.domain.features.session.sources.SessionDataStore;
import com.pelrerel.amiondroid.domain.features.session.usecases.ApplyAppInitializedUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ApplyOverrideSecureFlagUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.CacheWellKnownJwksUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.CanHandleRedirectUrlUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.CheckAuthorizedUserPermissionUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.FetchAuthorizedUserUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.FetchIdTokenPresentUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GenerateAuthenticationUrlUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAuthorizedUserUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetSessionIdUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GrantQrCodeAccessUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.HandleRedirectUrlUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.InitiateDeviceAuthFlowUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveAppInitializedUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveDeviceAuthFlowUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveIsAuthenticatedUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveBlockSchedulesEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveSecondOvernightShiftEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.system.sources.SystemCache;
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.IsBlockShiftUseCase;
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper;
import com.pelrerel.auth.contracts.repositories.SessionRepository;
import com.pelrerel.auth.domain.helpers.DeviceApprovalRequester;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/* Factory definitions for schedule and session use cases; kind selects which use case is built from the scope. */
public final class ScheduleAndSessionDefinitions extends LambdaBase implements Function2 {
    /**
     * There is one shared instance for each kind from 0 through 29. Only the number picks the
     * branch in invoke, so each field name has to stay in step with what that number builds. Kind
     * 29 has no case label and reaches the default branch.
     */
    public static final ScheduleAndSessionDefinitions compareOwnedShiftsFactory = new ScheduleAndSessionDefinitions(0);
    public static final ScheduleAndSessionDefinitions applyStaffIdsFilterFactory = new ScheduleAndSessionDefinitions(1);
    public static final ScheduleAndSessionDefinitions observeCoworkersFactory = new ScheduleAndSessionDefinitions(2);
    public static final ScheduleAndSessionDefinitions applyCalendarVisibleFactory = new ScheduleAndSessionDefinitions(3);
    public static final ScheduleAndSessionDefinitions applyClaimScheduleFactory = new ScheduleAndSessionDefinitions(4);
    public static final ScheduleAndSessionDefinitions checkClaimScheduleFactory = new ScheduleAndSessionDefinitions(5);
    public static final ScheduleAndSessionDefinitions fetchFollowedShiftsFactory = new ScheduleAndSessionDefinitions(6);
    public static final ScheduleAndSessionDefinitions observeStaffIdsFilterFactory = new ScheduleAndSessionDefinitions(7);
    public static final ScheduleAndSessionDefinitions observeFollowedShiftsFactory = new ScheduleAndSessionDefinitions(8);
    public static final ScheduleAndSessionDefinitions observeCalendarVisibleFactory = new ScheduleAndSessionDefinitions(9);
    public static final ScheduleAndSessionDefinitions applyAppInitializedFactory = new ScheduleAndSessionDefinitions(10);
    public static final ScheduleAndSessionDefinitions applySecureFlagFactory = new ScheduleAndSessionDefinitions(11);
    public static final ScheduleAndSessionDefinitions cacheJwksFactory = new ScheduleAndSessionDefinitions(12);
    public static final ScheduleAndSessionDefinitions observeStaffFactory = new ScheduleAndSessionDefinitions(13);
    public static final ScheduleAndSessionDefinitions canHandleRedirectFactory = new ScheduleAndSessionDefinitions(14);
    public static final ScheduleAndSessionDefinitions checkUserPermissionFactory = new ScheduleAndSessionDefinitions(15);
    public static final ScheduleAndSessionDefinitions fetchAuthorizedUserFactory = new ScheduleAndSessionDefinitions(16);
    public static final ScheduleAndSessionDefinitions fetchIdTokenPresentFactory = new ScheduleAndSessionDefinitions(17);
    public static final ScheduleAndSessionDefinitions generateAuthenticationUrlFactory = new ScheduleAndSessionDefinitions(18);
    public static final ScheduleAndSessionDefinitions getAuthorizedUserFactory = new ScheduleAndSessionDefinitions(19);
    public static final ScheduleAndSessionDefinitions getDoxProfileFactory = new ScheduleAndSessionDefinitions(20);
    public static final ScheduleAndSessionDefinitions getSessionIdFactory = new ScheduleAndSessionDefinitions(21);
    public static final ScheduleAndSessionDefinitions grantQrCodeAccessFactory = new ScheduleAndSessionDefinitions(22);
    public static final ScheduleAndSessionDefinitions handleRedirectUrlFactory = new ScheduleAndSessionDefinitions(23);
    public static final ScheduleAndSessionDefinitions getDepartmentsFactory = new ScheduleAndSessionDefinitions(24);
    public static final ScheduleAndSessionDefinitions initiateDeviceAuthFactory = new ScheduleAndSessionDefinitions(25);
    public static final ScheduleAndSessionDefinitions isAuthenticatedFactory = new ScheduleAndSessionDefinitions(26);
    public static final ScheduleAndSessionDefinitions observeAppInitializedFactory = new ScheduleAndSessionDefinitions(27);
    public static final ScheduleAndSessionDefinitions observeDeviceAuthFactory = new ScheduleAndSessionDefinitions(28);
    public static final ScheduleAndSessionDefinitions observeIsAuthenticatedFactory = new ScheduleAndSessionDefinitions(29);
    /**
     * Kind is set once in the constructor and read on every invoke. Any value outside 0 to 28
     * builds ObserveIsAuthenticatedUseCase instead of throwing.
     */
    public final int kind;

    /**
     * The base receives 2, matching the two arguments invoke takes. The constructor does not check
     * kind against any range.
     */
    public ScheduleAndSessionDefinitions(int i) {
        super(2);
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o1, Object o2) {
        // These casts run before the null checks. A null argument passes the cast and is then
        // rejected by checkNotNullParameter. A non-null object of another type throws
        // ClassCastException here.
        Scope scope = (Scope) o1;
        ParametersHolder parametersHolder = (ParametersHolder) o2;
        switch (this.kind) {
            case 0:
                // Every branch repeats both checks before its scope.a calls, so a null scope or
                // parameters object throws before any constructor argument is fetched.
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Four scope.a calls, in constructor order: the schedule-subscription observer,
                // the second-overnight-shift setting observer, DateTimeHelper and ShiftRepository.
                // Neither observer class is built by any branch here.
                return new ObserveCompareAndOwnedShiftsUseCase((ObserveScheduleSubscriptionsUseCase) scope.a(null, Reflection.getOrCreateKotlinClass(ObserveScheduleSubscriptionsUseCase.class), null), (ObserveSecondOvernightShiftEnabledUseCase) scope.a(null, Reflection.getOrCreateKotlinClass(ObserveSecondOvernightShiftEnabledUseCase.class), null), (DateTimeHelper) scope.a(null, Reflection.getOrCreateKotlinClass(DateTimeHelper.class), null), (ShiftRepository) scope.a(null, Reflection.getOrCreateKotlinClass(ShiftRepository.class), null));
            case 1:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // This branch takes MySchedulePrefs alone, as do kinds 3, 7 and 9. Whether they
                // share one prefs object depends on what scope.a returns for that class.
                return new ApplyFilteredScheduleSubscriptionStaffIdsUseCase((MySchedulePrefs) scope.a(null, Reflection.getOrCreateKotlinClass(MySchedulePrefs.class), null));
            case 2:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // This branch takes AccountRepository alone, as kind 24 does. Kinds 5, 13 and 20
                // also take it, together with other arguments.
                return new ObserveCoworkersUseCase((AccountRepository) scope.a(null, Reflection.getOrCreateKotlinClass(AccountRepository.class), null));
            case 3:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Built from MySchedulePrefs only, like ObserveIsCalendarVisibleUseCase in kind 9.
                return new ApplyIsCalendarVisibleUseCase((MySchedulePrefs) scope.a(null, Reflection.getOrCreateKotlinClass(MySchedulePrefs.class), null));
            case 4:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Two scope.a calls, MySchedulePrefs then DateTimeHelper; the call order must
                // track the constructor's parameter order or the casts fail.
                return new ApplyShouldShowClaimYourScheduleUseCase((MySchedulePrefs) scope.a(null, Reflection.getOrCreateKotlinClass(MySchedulePrefs.class), null), (DateTimeHelper) scope.a(null, Reflection.getOrCreateKotlinClass(DateTimeHelper.class), null));
            case 5:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Three scope.a calls: AccountRepository, MySchedulePrefs and DateTimeHelper. The
                // last two are the same classes kind 4 asks for.
                return new CheckShouldShowClaimYourScheduleUseCase((AccountRepository) scope.a(null, Reflection.getOrCreateKotlinClass(AccountRepository.class), null), (MySchedulePrefs) scope.a(null, Reflection.getOrCreateKotlinClass(MySchedulePrefs.class), null), (DateTimeHelper) scope.a(null, Reflection.getOrCreateKotlinClass(DateTimeHelper.class), null));
            case 6:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // GetScheduleSubscriptionsUseCase is not constructed by any branch here, so the
                // scope has to supply it from another definition. Kind 13 asks for the same class.
                return new FetchAllFollowedShiftsUseCase((ShiftRepository) scope.a(null, Reflection.getOrCreateKotlinClass(ShiftRepository.class), null), (GetScheduleSubscriptionsUseCase) scope.a(null, Reflection.getOrCreateKotlinClass(GetScheduleSubscriptionsUseCase.class), null), (DateTimeHelper) scope.a(null, Reflection.getOrCreateKotlinClass(DateTimeHelper.class), null));
            case 7:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Its output class is also the first argument kind 8 asks scope.a for.
                return new ObserveFilteredScheduleSubscriptionStaffIdsUseCase((MySchedulePrefs) scope.a(null, Reflection.getOrCreateKotlinClass(MySchedulePrefs.class), null));
            case 8:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // The widest branch, with six scope.a calls in this order: the filtered staff-ids
                // observer (the class kind 7 builds), the second-overnight-shift observer, the
                // block-schedules observer, IsBlockShiftUseCase, ShiftRepository and
                // DateTimeHelper.
                return new ObserveFollowedShiftsUseCase((ObserveFilteredScheduleSubscriptionStaffIdsUseCase) scope.a(null, Reflection.getOrCreateKotlinClass(ObserveFilteredScheduleSubscriptionStaffIdsUseCase.class), null), (ObserveSecondOvernightShiftEnabledUseCase) scope.a(null, Reflection.getOrCreateKotlinClass(ObserveSecondOvernightShiftEnabledUseCase.class), null), (ObserveBlockSchedulesEnabledUseCase) scope.a(null, Reflection.getOrCreateKotlinClass(ObserveBlockSchedulesEnabledUseCase.class), null), (IsBlockShiftUseCase) scope.a(null, Reflection.getOrCreateKotlinClass(IsBlockShiftUseCase.class), null), (ShiftRepository) scope.a(null, Reflection.getOrCreateKotlinClass(ShiftRepository.class), null), (DateTimeHelper) scope.a(null, Reflection.getOrCreateKotlinClass(DateTimeHelper.class), null));
            case 9:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Built from MySchedulePrefs only, like ApplyIsCalendarVisibleUseCase in kind 3.
                return new ObserveIsCalendarVisibleUseCase((MySchedulePrefs) scope.a(null, Reflection.getOrCreateKotlinClass(MySchedulePrefs.class), null));
            case 10:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Takes SystemCache alone, the same single argument as
                // ObserveAppInitializedUseCase in kind 27.
                return new ApplyAppInitializedUseCase((SystemCache) scope.a(null, Reflection.getOrCreateKotlinClass(SystemCache.class), null));
            case 11:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Kind 11 is the only branch that takes SessionDataStore.
                return new ApplyOverrideSecureFlagUseCase((SessionDataStore) scope.a(null, Reflection.getOrCreateKotlinClass(SessionDataStore.class), null));
            case 12:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // This is one of thirteen branches whose only argument is SessionRepository: 12,
                // 14 to 19, 21 to 23, 26, 28 and the default. Kind 25 takes SessionRepository plus
                // DeviceApprovalRequester.
                return new CacheWellKnownJwksUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 13:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new ObserveStaffUseCase((AccountRepository) scope.a(null, Reflection.getOrCreateKotlinClass(AccountRepository.class), null), (GetScheduleSubscriptionsUseCase) scope.a(null, Reflection.getOrCreateKotlinClass(GetScheduleSubscriptionsUseCase.class), null));
            case 14:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Single SessionRepository argument, like kinds 23 and 18.
                return new CanHandleRedirectUrlUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 15:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Single SessionRepository argument; no other inputs feed this use case.
                return new CheckAuthorizedUserPermissionUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 16:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Single SessionRepository argument, like kinds 17 and 19.
                return new FetchAuthorizedUserUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 17:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new FetchIdTokenPresentUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 18:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Single SessionRepository argument, like kinds 14 and 23.
                return new GenerateAuthenticationUrlUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 19:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // GetAuthorizedUserUseCase, built here, is also the class of kind 20's second
                // argument.
                return new GetAuthorizedUserUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 20:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Three scope.a calls: AccountRepository, then GetAuthorizedUserUseCase and
                // IsAuthenticatedUseCase. Kinds 19 and 26 build those last two classes. Each
                // argument is whatever scope.a returns for its class on this call.
                return new GetDoxProfileUseCase((AccountRepository) scope.a(null, Reflection.getOrCreateKotlinClass(AccountRepository.class), null), (GetAuthorizedUserUseCase) scope.a(null, Reflection.getOrCreateKotlinClass(GetAuthorizedUserUseCase.class), null), (IsAuthenticatedUseCase) scope.a(null, Reflection.getOrCreateKotlinClass(IsAuthenticatedUseCase.class), null));
            case 21:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new GetSessionIdUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 22:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Single SessionRepository argument, like kinds 21 and 22.
                return new GrantQrCodeAccessUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 23:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new HandleRedirectUrlUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 24:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Although listed among the session kinds, this branch takes only
                // AccountRepository. The constant getDepartmentsFactory holds kind 24.
                return new GetDepartmentsUseCase((AccountRepository) scope.a(null, Reflection.getOrCreateKotlinClass(AccountRepository.class), null));
            case 25:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Two scope.a calls, SessionRepository then DeviceApprovalRequester.
                // DeviceApprovalRequester is the only argument here taken from the helpers
                // package.
                return new InitiateDeviceAuthFlowUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null), (DeviceApprovalRequester) scope.a(null, Reflection.getOrCreateKotlinClass(DeviceApprovalRequester.class), null));
            case 26:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // IsAuthenticatedUseCase, built here, is also the class of kind 20's third
                // argument.
                return new IsAuthenticatedUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 27:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Takes SystemCache only, like ApplyAppInitializedUseCase in kind 10.
                return new ObserveAppInitializedUseCase((SystemCache) scope.a(null, Reflection.getOrCreateKotlinClass(SystemCache.class), null));
            case 28:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new ObserveDeviceAuthFlowUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            default:
                // Reached by kind 29 (observeIsAuthenticatedFactory) and by every value not listed
                // above, including negatives.
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new ObserveIsAuthenticatedUseCase((SessionRepository) scope.a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
        }
    }
}
