/*
 * Builds domain objects for messaging, tab navigation, PRA sessions, push notifications, app
 * rating and shift comparison from a dependency scope. Thirty shared instances differ only in
 * their index, and invoke switches on that index to pick one constructor. Each constructor
 * argument is fetched from the scope passed as the first argument, looked up by its Kotlin class.
 * Both arguments are cast and handed to NullChecks before any lookup, and every call constructs a
 * new object, so this class keeps nothing it has built. The instances hold no state beyond the
 * index, so one instance can serve any number of calls.
 */
package app.core;

import com.pelrerel.amiondroid.domain.features.account.usecases.GetDateRangesUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.GetFollowedStaffIdsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.GetScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideAppRatingLockoutDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideInstallDateUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsProductionEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository;
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagingPrefs;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.CreateEncryptedFileUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.HasExistingConversationUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.RefreshConversationsUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.RefreshMessagesUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SendMessageUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SetInLockoutOverrideUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.UploadFileUseCase;
import com.pelrerel.amiondroid.domain.features.navigation.repositories.NavigationRepository;
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs;
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetSavedSelectedTabUseCase;
import com.pelrerel.amiondroid.domain.features.navigation.usecases.NotifyTabSelectionUseCase;
import com.pelrerel.amiondroid.domain.features.navigation.usecases.ObserveTabSelectionsUseCase;
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetSavedSelectedTabUseCase;
import com.pelrerel.amiondroid.domain.features.pra.sources.PRAPrefs;
import com.pelrerel.amiondroid.domain.features.pra.usecases.IsPRAUserUseCase;
import com.pelrerel.amiondroid.domain.features.pra.usecases.ShouldEndPRASessionUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsApiRepository;
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsConfigurationRepository;
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.CheckPushNotificationTypeUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.DeleteFirebaseInstanceUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.GetPushNotificationsCategoriesUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SaveNotificationsCategoriesIdsUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SubscribePNTokenUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.TrackPushNotificationActionTapUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.TrackPushNotificationReceivedUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UnsubscribePNTokenUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateAppNotificationsUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateNotificationChannelsUseCase;
import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository;
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ClearAppRatingValuesUseCase;
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.IncrementWhosOnVisitCountUseCase;
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.SetHasRatedAppUseCase;
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ShowAppRatingPromptUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases.ClearCompareShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases.FetchCompareShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase;
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.IsDevUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository;
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper;
import com.pelrerel.amiondroid.domain.utils.FileHelper;

import kotlin.jvm.functions.Function2;

// Factory definitions for the dependency scope; the index selects which object is built.
public final class UseCaseFactory extends LambdaBase implements Function2 {
    /**
     * Each constant fixes one index from 0 to 29 and nothing else. The number must match the case
     * in invoke that builds the type its name refers to, so renumbering a constant without moving
     * its case makes it build a different object.
     */
    public static final UseCaseFactory refreshConversationsFactory = new UseCaseFactory(0);
    public static final UseCaseFactory refreshMessagesFactory = new UseCaseFactory(1);
    public static final UseCaseFactory sendMessageFactory = new UseCaseFactory(2);
    public static final UseCaseFactory setInLockoutOverrideFactory = new UseCaseFactory(3);
    public static final UseCaseFactory uploadFileFactory = new UseCaseFactory(4);
    public static final UseCaseFactory getSavedSelectedTabFactory = new UseCaseFactory(5);
    public static final UseCaseFactory notifyTabSelectionFactory = new UseCaseFactory(6);
    public static final UseCaseFactory observeTabSelectionsFactory = new UseCaseFactory(7);
    public static final UseCaseFactory setSavedSelectedTabFactory = new UseCaseFactory(8);
    public static final UseCaseFactory isPraUserFactory = new UseCaseFactory(9);
    public static final UseCaseFactory getDateRangesFactory = new UseCaseFactory(10);
    public static final UseCaseFactory shouldEndPraSessionFactory = new UseCaseFactory(11);
    /**
     * Index 12 builds a PushNotificationsRepository rather than a use case; that is the type that
     * cases 15, 16, 17, 18, 20, 22 and 23 request from the scope.
     */
    public static final UseCaseFactory pushNotificationsRepositoryFactory = new UseCaseFactory(12);
    public static final UseCaseFactory checkPushNotificationTypeFactory = new UseCaseFactory(13);
    public static final UseCaseFactory deleteFirebaseInstanceFactory = new UseCaseFactory(14);
    public static final UseCaseFactory getPushNotificationsCategoriesFactory = new UseCaseFactory(15);
    public static final UseCaseFactory saveNotificationsCategoriesIdsFactory = new UseCaseFactory(16);
    public static final UseCaseFactory subscribePnTokenFactory = new UseCaseFactory(17);
    public static final UseCaseFactory trackPushNotificationActionTapFactory = new UseCaseFactory(18);
    public static final UseCaseFactory trackPushNotificationReceivedFactory = new UseCaseFactory(19);
    public static final UseCaseFactory unsubscribePnTokenFactory = new UseCaseFactory(20);
    public static final UseCaseFactory getFollowedStaffIdsFactory = new UseCaseFactory(21);
    public static final UseCaseFactory updateAppNotificationsFactory = new UseCaseFactory(22);
    public static final UseCaseFactory updateNotificationChannelsFactory = new UseCaseFactory(23);
    public static final UseCaseFactory clearAppRatingValuesFactory = new UseCaseFactory(24);
    public static final UseCaseFactory incrementWhosOnVisitCountFactory = new UseCaseFactory(25);
    public static final UseCaseFactory setHasRatedAppFactory = new UseCaseFactory(26);
    public static final UseCaseFactory showAppRatingPromptFactory = new UseCaseFactory(27);
    public static final UseCaseFactory clearCompareShiftsFactory = new UseCaseFactory(28);
    /**
     * Index 29 has no case of its own and falls to the default branch, as does any index outside 0
     * to 28. An instance made with 42, for example, also yields a FetchCompareShiftsUseCase.
     */
    public static final UseCaseFactory fetchCompareShiftsFactory = new UseCaseFactory(29);
    /**
     * Set once in the constructor and the only value invoke reads to choose a branch; the instance
     * has no other state.
     */
    public final int index;

    /**
     * Public, so code beyond the thirty constants can create more instances; the index is stored
     * without any range check.
     */
    public UseCaseFactory(int index) {
        // The 2 handed to the base constructor matches the two arguments invoke takes.
        super(2);
        this.index = index;
    }

    /**
     * Takes the scope first and the definition parameters second. Both are cast at once in every
     * branch, so an argument of the wrong type raises a ClassCastException before the null checks
     * run. The declared return type is Object, whatever the branch builds.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Every branch opens with the same casts and checks; only the constructor and its
        // dependency list differ. A new case number must not collide with the default branch,
        // which currently serves index 29.
        switch (index) {
            case 0: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                // In each branch both checks run before any scope.get call, so a null argument
                // reaches NullChecks before it reaches a lookup.
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // The scope returns Object, so each cast must name the same type as its class key.
                // A mismatch compiles but fails at run time with a ClassCastException. Every
                // lookup in this class passes null in the first and third positions around the
                // class key.
                return new RefreshConversationsUseCase((MessageRepository) scope.get(null,
                        ClassReflection.factory.getKotlinClass(MessageRepository.class), null));
            }
            case 1: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // Same single dependency type as case 0: both refresh use cases are built from
                // MessageRepository alone.
                return new RefreshMessagesUseCase((MessageRepository) scope.get(null, ClassReflection.factory.getKotlinClass(MessageRepository.class),
                        null));
            }
            case 2: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // ClassReflection.factory is read once into this local, and the later lookups in
                // this branch reuse that reference.
                ReflectionFactory reflectionFactory;
                // Java evaluates constructor arguments left to right. The scope is therefore asked
                // for MessageRepository, HasExistingConversationUseCase, GetDoxProfileUseCase,
                // UploadFileUseCase and DateTimeHelper in that order. If the third lookup throws,
                // the last two are never requested and no SendMessageUseCase is built.
                return new SendMessageUseCase((MessageRepository) scope.get(null, (reflectionFactory = ClassReflection.factory).getKotlinClass(MessageRepository.class),
                        null),
                        (HasExistingConversationUseCase) scope.get(null, reflectionFactory.getKotlinClass(HasExistingConversationUseCase.class), null),
                        (GetDoxProfileUseCase) scope.get(null, reflectionFactory.getKotlinClass(GetDoxProfileUseCase.class), null),
                        (UploadFileUseCase) scope.get(null, reflectionFactory.getKotlinClass(UploadFileUseCase.class), null),
                        (DateTimeHelper) scope.get(null, reflectionFactory.getKotlinClass(DateTimeHelper.class), null));
            }
            case 3: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // Takes only MessagingPrefs, unlike cases 0, 1, 2 and 4, which each start from
                // MessageRepository.
                return new SetInLockoutOverrideUseCase((MessagingPrefs) scope.get(null, ClassReflection.factory.getKotlinClass(MessagingPrefs.class),
                        null));
            }
            case 4: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                ReflectionFactory reflectionFactory;
                // UploadFileUseCase, the type case 2 requests as its fourth argument, is assembled
                // here from MessageRepository, FileHelper and CreateEncryptedFileUseCase, resolved
                // in that order.
                return new UploadFileUseCase((MessageRepository) scope.get(null, (reflectionFactory = ClassReflection.factory).getKotlinClass(MessageRepository.class),
                        null), (FileHelper) scope.get(null, reflectionFactory.getKotlinClass(FileHelper.class), null),
                        (CreateEncryptedFileUseCase) scope.get(null, reflectionFactory.getKotlinClass(CreateEncryptedFileUseCase.class), null));
            }
            case 5: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // Cases 5 and 8 read NavigationPrefs, while cases 6 and 7 read
                // NavigationRepository.
                return new GetSavedSelectedTabUseCase((NavigationPrefs) scope.get(null, ClassReflection.factory.getKotlinClass(NavigationPrefs.class),
                        null));
            }
            case 6: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // Cases 6 and 7 request the identical dependency type. Whether they receive the
                // same instance depends on how the scope defines NavigationRepository, not on
                // anything in this class.
                return new NotifyTabSelectionUseCase((NavigationRepository) scope.get(null,
                        ClassReflection.factory.getKotlinClass(NavigationRepository.class), null));
            }
            case 7: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                return new ObserveTabSelectionsUseCase((NavigationRepository) scope.get(null,
                        ClassReflection.factory.getKotlinClass(NavigationRepository.class), null));
            }
            case 8: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                return new SetSavedSelectedTabUseCase((NavigationPrefs) scope.get(null, ClassReflection.factory.getKotlinClass(NavigationPrefs.class),
                        null));
            }
            case 9: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // IsPRAUserUseCase has a no-argument constructor, so this branch makes no scope
                // lookup, yet it still null-checks both arguments like every other branch.
                return new IsPRAUserUseCase();
            }
            case 10: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // Index 10 sits between the two PRA indices but builds an account use case whose
                // only dependency is GetLoginAccountsUseCase.
                return new GetDateRangesUseCase((GetLoginAccountsUseCase) scope.get(null,
                        ClassReflection.factory.getKotlinClass(GetLoginAccountsUseCase.class), null));
            }
            case 11: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // Reads PRAPrefs, whereas index 9 builds its PRA object with no dependencies at
                // all.
                return new ShouldEndPRASessionUseCase((PRAPrefs) scope.get(null, ClassReflection.factory.getKotlinClass(PRAPrefs.class), null));
            }
            case 12: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                ReflectionFactory reflectionFactory;
                // Resolves the configuration repository first and the API repository second,
                // matching the constructor order. PushNotificationsApiRepository is otherwise
                // requested only by case 19.
                return new PushNotificationsRepository((PushNotificationsConfigurationRepository) scope.get(null,
                        (reflectionFactory = ClassReflection.factory).getKotlinClass(PushNotificationsConfigurationRepository.class), null),
                        (PushNotificationsApiRepository) scope.get(null, reflectionFactory.getKotlinClass(PushNotificationsApiRepository.class), null));
            }
            case 13: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // Depends on TrackPushNotificationReceivedUseCase, the type case 19 constructs;
                // case 18 requests the same type.
                return new CheckPushNotificationTypeUseCase((TrackPushNotificationReceivedUseCase) scope.get(null,
                        ClassReflection.factory.getKotlinClass(TrackPushNotificationReceivedUseCase.class), null));
            }
            case 14: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // FirebaseInstanceSource has no import, so it resolves from the app.core package
                // itself.
                return new DeleteFirebaseInstanceUseCase((FirebaseInstanceSource) scope.get(null, ClassReflection.factory.getKotlinClass(FirebaseInstanceSource.class), null));
            }
            case 15: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                ReflectionFactory reflectionFactory;
                // The second argument is the type case 16 constructs. Both that use case and this
                // one are given a PushNotificationsRepository, so one call here can involve two
                // requests for that type.
                return new GetPushNotificationsCategoriesUseCase((PushNotificationsRepository) scope.get(null,
                        (reflectionFactory = ClassReflection.factory).getKotlinClass(PushNotificationsRepository.class), null),
                        (SaveNotificationsCategoriesIdsUseCase) scope.get(null,
                        reflectionFactory.getKotlinClass(SaveNotificationsCategoriesIdsUseCase.class), null));
            }
            case 16: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // The only dependency is the repository that case 12 constructs.
                return new SaveNotificationsCategoriesIdsUseCase((PushNotificationsRepository) scope.get(null,
                        ClassReflection.factory.getKotlinClass(PushNotificationsRepository.class), null));
            }
            case 17: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                ReflectionFactory reflectionFactory;
                // Four lookups in order: the repository, GetHeaderUserAgentUseCase,
                // IsProductionEnvironmentUseCase, then IsDevUseCase. If a later one throws, the
                // earlier ones have already been resolved, but no SubscribePNTokenUseCase is
                // returned.
                return new SubscribePNTokenUseCase((PushNotificationsRepository) scope.get(null,
                        (reflectionFactory = ClassReflection.factory).getKotlinClass(PushNotificationsRepository.class), null),
                        (GetHeaderUserAgentUseCase) scope.get(null, reflectionFactory.getKotlinClass(GetHeaderUserAgentUseCase.class), null),
                        (IsProductionEnvironmentUseCase) scope.get(null, reflectionFactory.getKotlinClass(IsProductionEnvironmentUseCase.class), null),
                        (IsDevUseCase) scope.get(null, reflectionFactory.getKotlinClass(IsDevUseCase.class), null));
            }
            case 18: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                ReflectionFactory reflectionFactory;
                // Shares TrackPushNotificationReceivedUseCase with case 13 and puts the
                // PushNotificationsRepository ahead of it as the first argument.
                return new TrackPushNotificationActionTapUseCase((PushNotificationsRepository) scope.get(null,
                        (reflectionFactory = ClassReflection.factory).getKotlinClass(PushNotificationsRepository.class), null),
                        (TrackPushNotificationReceivedUseCase) scope.get(null,
                        reflectionFactory.getKotlinClass(TrackPushNotificationReceivedUseCase.class), null));
            }
            case 19: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // Cases 12 and 19 are the only branches here that request
                // PushNotificationsApiRepository.
                return new TrackPushNotificationReceivedUseCase((PushNotificationsApiRepository) scope.get(null,
                        ClassReflection.factory.getKotlinClass(PushNotificationsApiRepository.class), null));
            }
            case 20: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // Takes only the repository, while the matching subscribe branch, case 17, also
                // takes three more use cases.
                return new UnsubscribePNTokenUseCase((PushNotificationsRepository) scope.get(null,
                        ClassReflection.factory.getKotlinClass(PushNotificationsRepository.class), null));
            }
            case 21: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // GetScheduleSubscriptionsUseCase is also the third dependency of the default
                // branch.
                return new GetFollowedStaffIdsUseCase((GetScheduleSubscriptionsUseCase) scope.get(null,
                        ClassReflection.factory.getKotlinClass(GetScheduleSubscriptionsUseCase.class), null));
            }
            case 22: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                ReflectionFactory reflectionFactory;
                // Cases 22 and 23 take the same two dependency types in the same order,
                // PushNotificationsRepository then IsAuthenticatedUseCase, and differ only in the
                // class they construct.
                return new UpdateAppNotificationsUseCase((PushNotificationsRepository) scope.get(null,
                        (reflectionFactory = ClassReflection.factory).getKotlinClass(PushNotificationsRepository.class), null),
                        (IsAuthenticatedUseCase) scope.get(null, reflectionFactory.getKotlinClass(IsAuthenticatedUseCase.class), null));
            }
            case 23: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                ReflectionFactory reflectionFactory;
                return new UpdateNotificationChannelsUseCase((PushNotificationsRepository) scope.get(null,
                        (reflectionFactory = ClassReflection.factory).getKotlinClass(PushNotificationsRepository.class), null),
                        (IsAuthenticatedUseCase) scope.get(null, reflectionFactory.getKotlinClass(IsAuthenticatedUseCase.class), null));
            }
            case 24: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                ReflectionFactory reflectionFactory;
                // The only branch in this class that requests SystemRepository; it is resolved
                // after AppRatingRepository.
                return new ClearAppRatingValuesUseCase((AppRatingRepository) scope.get(null,
                        (reflectionFactory = ClassReflection.factory).getKotlinClass(AppRatingRepository.class), null),
                        (SystemRepository) scope.get(null, reflectionFactory.getKotlinClass(SystemRepository.class), null));
            }
            case 25: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // Cases 25 and 26 are each built from AppRatingRepository alone.
                return new IncrementWhosOnVisitCountUseCase((AppRatingRepository) scope.get(null,
                        ClassReflection.factory.getKotlinClass(AppRatingRepository.class), null));
            }
            case 26: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                return new SetHasRatedAppUseCase((AppRatingRepository) scope.get(null, ClassReflection.factory.getKotlinClass(AppRatingRepository.class),
                        null));
            }
            case 27: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                ReflectionFactory reflectionFactory;
                // Resolves five dependencies left to right: AppRatingRepository, DateTimeHelper,
                // GetOverrideInstallDateUseCase, GetOverrideAppRatingLockoutDateUseCase, then
                // GetCurrentAppInfoUseCase. DateTimeHelper is also requested by case 2 and the
                // default branch.
                return new ShowAppRatingPromptUseCase((AppRatingRepository) scope.get(null,
                        (reflectionFactory = ClassReflection.factory).getKotlinClass(AppRatingRepository.class), null),
                        (DateTimeHelper) scope.get(null, reflectionFactory.getKotlinClass(DateTimeHelper.class), null),
                        (GetOverrideInstallDateUseCase) scope.get(null, reflectionFactory.getKotlinClass(GetOverrideInstallDateUseCase.class), null),
                        (GetOverrideAppRatingLockoutDateUseCase) scope.get(null,
                        reflectionFactory.getKotlinClass(GetOverrideAppRatingLockoutDateUseCase.class), null),
                        (GetCurrentAppInfoUseCase) scope.get(null, reflectionFactory.getKotlinClass(GetCurrentAppInfoUseCase.class), null));
            }
            case 28: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                // Takes ShiftRepository alone. The default branch takes the same repository plus
                // GetCurrentConfigurationUseCase, GetScheduleSubscriptionsUseCase,
                // AssignRandomColorForStaffUseCase and DateTimeHelper.
                return new ClearCompareShiftsUseCase((ShiftRepository) scope.get(null, ClassReflection.factory.getKotlinClass(ShiftRepository.class),
                        null));
            }
            // Serves index 29 and every value not matched above, so it always returns a
            // FetchCompareShiftsUseCase. An instance built with -1, for example, ends up here.
            default: {
                DependencyScope scope = (DependencyScope) arg0;
                DefinitionParameters parametersHolder = (DefinitionParameters) arg1;
                NullChecks.checkParameterNotNull(scope, "$this$factory");
                NullChecks.checkParameterNotNull(parametersHolder, "it");
                ReflectionFactory reflectionFactory;
                // Five lookups in constructor order, ShiftRepository first and DateTimeHelper
                // last. The reflectionFactory local is assigned inside the first argument, so
                // left-to-right evaluation sets it before the other four lookups read it.
                return new FetchCompareShiftsUseCase((ShiftRepository) scope.get(null,
                        (reflectionFactory = ClassReflection.factory).getKotlinClass(ShiftRepository.class), null),
                        (GetCurrentConfigurationUseCase) scope.get(null, reflectionFactory.getKotlinClass(GetCurrentConfigurationUseCase.class), null),
                        (GetScheduleSubscriptionsUseCase) scope.get(null, reflectionFactory.getKotlinClass(GetScheduleSubscriptionsUseCase.class),
                        null),
                        (AssignRandomColorForStaffUseCase) scope.get(null, reflectionFactory.getKotlinClass(AssignRandomColorForStaffUseCase.class),
                        null), (DateTimeHelper) scope.get(null, reflectionFactory.getKotlinClass(DateTimeHelper.class), null));
            }
        }
    }
}
