/*
 * Builds the app's presenters, helpers and shared UI state on request from a dependency container.
 * Each of the thirty public constants carries a fixed id. When the container calls invoke with a
 * Scope and a ParametersHolder, the id picks one switch branch. That branch checks both arguments,
 * looks up every constructor argument in the scope by its class, and returns a newly built object.
 * Some branches ask the scope for presenter types whose like-named Impl classes other branches
 * here build, so one request can pass through several branches before its own constructor runs.
 * The final id is the only per-instance state, so each constant behaves the same on every call.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.pelrerel.amiondroid.domain.features.account.usecases.FetchCoworkersUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDateRangesUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveCoworkersUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.GetScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.IncrementDebugDrawerTapsUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.ObserveIsMessagesLockedUseCase;
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.SetIsMessagesLockedUseCase;
import com.pelrerel.amiondroid.domain.features.forceupdate.usecases.ObserveAvailableUpdateTypeUseCase;
import com.pelrerel.amiondroid.domain.features.io.usecases.GetFileUriForPhotoCaptureUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.DeleteConversationUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.FetchMoreConversationsUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.FetchMoreMessagesUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.HasExistingConversationUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.MarkConversationAsReadUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveConversationsUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveMessagesForConversationUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.RefreshConversationsUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.RefreshMessagesUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SendMessageUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SetInLockoutOverrideUseCase;
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetSavedSelectedTabUseCase;
import com.pelrerel.amiondroid.domain.features.navigation.usecases.NotifyTabSelectionUseCase;
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetSavedSelectedTabUseCase;
import com.pelrerel.amiondroid.domain.features.pra.usecases.IsPRAUserUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases.ClearCompareShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases.FetchCompareShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases.ObserveCompareAndOwnedShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ApplyFilteredScheduleSubscriptionStaffIdsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ApplyIsCalendarVisibleUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ApplyShouldShowClaimYourScheduleUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.CheckShouldShowClaimYourScheduleUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.FetchAllFollowedShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ObserveFilteredScheduleSubscriptionStaffIdsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ObserveFollowedShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ObserveIsCalendarVisibleUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ApplyAppInitializedUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.CacheWellKnownJwksUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.CanHandleRedirectUrlUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.FetchAuthorizedUserUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.FetchIdTokenPresentUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GenerateAuthenticationUrlUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAuthorizedUserUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GrantQrCodeAccessUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.HandleRedirectUrlUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.InitiateDeviceAuthFlowUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveAppInitializedUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveDeviceAuthFlowUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveIsAuthenticatedUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.ObserveAllColorsUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveCurrentStartOfWeekUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.Observe24hrFormatUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ApplyCurrentSelectedDateUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ApplyTemporarySelectedDateUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveCurrentSelectedDateUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveTemporarySelectedDateUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.CheckShowFeatureExplainerFtueUseCase;
import com.pelrerel.amiondroid.domain.utils.AppScope;
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper;
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper;
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher;
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcherImpl;
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState;
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdPresenter;
import com.pelrerel.amiondroid.presentation.features.biometric.BiometricManagerWrapper;
import com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.io.CameraHelper;
import com.pelrerel.amiondroid.presentation.features.io.CameraHelperImpl;
import com.pelrerel.amiondroid.presentation.features.io.FilePickerHelper;
import com.pelrerel.amiondroid.presentation.features.io.FilePickerHelperImpl;
import com.pelrerel.amiondroid.presentation.features.login.LoginPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.MessageInputPresenter;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.MessageInputPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.MessageListPresenter;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.MessageListPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.MessageItemUiModelFactory;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.ParticipantSelectorPresenter;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.ParticipantSelectorPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.list.CoworkersPresenter;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.participants.list.CoworkersPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.messaging.inbox.MessageInboxPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator;
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationRouter;
import com.pelrerel.amiondroid.presentation.features.navigation.UriIntentRouter;
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.permissions.ComposePermissionsProvider;
import com.pelrerel.amiondroid.presentation.features.permissions.ComposePermissionsProviderImpl;
import com.pelrerel.amiondroid.presentation.features.permissions.NotificationsPermissionWrapperPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.pra.PRAHelper;
import com.pelrerel.amiondroid.presentation.features.pra.PRAPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.BitmapFromUrlHelper;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.BundleToNotificationUpdateHelper;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.PushNotificationsChannelCreator;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationInitializer;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationToAndroidNotificationHelper;
import com.pelrerel.amiondroid.presentation.features.qrcode.QrCodePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.compareschedule.CompareSchedulePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.myschedule.MySchedulePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.myschedule.filter.MyScheduleFilterPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarPresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListPresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector.LoginAccountSelectorPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule.NoClaimedSchedulePresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule.NoClaimedSchedulePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.toolbar.ScheduleToolbarPresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.toolbar.ScheduleToolbarPresenterImpl;
import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper;
import com.pelrerel.amiondroid.presentation.utils.SupportEmailHelper;
import com.pelrerel.amiondroid.presentation.utils.navigation.PushNotificationRouter;
import com.pelrerel.auth.contracts.platform.NotificationManagerWrapper;

import kotlin.jvm.functions.Function2;

/**
 * Implements Kotlin's Function2 so the container can call one object with two arguments. The id
 * chosen at construction, not a separate subclass, decides what each instance builds, so all
 * thirty definitions share one class and one invoke body.
 */
public final class DefinitionFactory extends LambdaBase implements Function2 {
    /**
     * Ids 0 to 28 each match one explicit case below. The last constant, id 29, has no case of its
     * own and is served by the default branch, so its number is never compared directly.
     */
    public static final DefinitionFactory FEATURE_LOCK_PRESENTER = new DefinitionFactory(0);
    public static final DefinitionFactory CAMERA_HELPER = new DefinitionFactory(1);
    public static final DefinitionFactory FILE_PICKER_HELPER = new DefinitionFactory(2);
    public static final DefinitionFactory LOGIN_PRESENTER = new DefinitionFactory(3);
    public static final DefinitionFactory MESSAGE_CONVERSATION_PRESENTER = new DefinitionFactory(4);
    public static final DefinitionFactory MESSAGE_INPUT_PRESENTER = new DefinitionFactory(5);
    public static final DefinitionFactory MESSAGE_LIST_PRESENTER = new DefinitionFactory(6);
    public static final DefinitionFactory PARTICIPANT_SELECTOR_PRESENTER = new DefinitionFactory(7);
    public static final DefinitionFactory COWORKERS_PRESENTER = new DefinitionFactory(8);
    public static final DefinitionFactory MESSAGE_INBOX_PRESENTER = new DefinitionFactory(9);
    public static final DefinitionFactory NAVIGATION_ROUTER = new DefinitionFactory(10);
    public static final DefinitionFactory BOTTOM_NAV_PRESENTER = new DefinitionFactory(11);
    public static final DefinitionFactory NOTIFICATIONS_PERMISSION_WRAPPER_PRESENTER = new DefinitionFactory(12);
    public static final DefinitionFactory COMPOSE_PERMISSIONS_PROVIDER = new DefinitionFactory(13);
    public static final DefinitionFactory PRA_PRESENTER = new DefinitionFactory(14);
    public static final DefinitionFactory BITMAP_FROM_URL_HELPER = new DefinitionFactory(15);
    public static final DefinitionFactory BUNDLE_TO_NOTIFICATION_UPDATE_HELPER = new DefinitionFactory(16);
    public static final DefinitionFactory PUSH_NOTIFICATIONS_CHANNEL_CREATOR = new DefinitionFactory(17);
    /**
     * Id 18 is one of only two branches whose scope check uses the $this$single label instead of
     * $this$factory; the other is the default branch that serves id 29.
     */
    public static final DefinitionFactory RESOURCE_FETCHER = new DefinitionFactory(18);
    public static final DefinitionFactory PUSH_NOTIFICATION_TO_ANDROID_NOTIFICATION_HELPER = new DefinitionFactory(19);
    public static final DefinitionFactory QR_CODE_PRESENTER = new DefinitionFactory(20);
    public static final DefinitionFactory COMPARE_SCHEDULE_PRESENTER = new DefinitionFactory(21);
    public static final DefinitionFactory MY_SCHEDULE_PRESENTER = new DefinitionFactory(22);
    public static final DefinitionFactory MY_SCHEDULE_FILTER_PRESENTER = new DefinitionFactory(23);
    public static final DefinitionFactory SCHEDULE_CALENDAR_PRESENTER = new DefinitionFactory(24);
    public static final DefinitionFactory SCHEDULE_LIST_PRESENTER = new DefinitionFactory(25);
    public static final DefinitionFactory LOGIN_ACCOUNT_SELECTOR_PRESENTER = new DefinitionFactory(26);
    public static final DefinitionFactory NO_CLAIMED_SCHEDULE_PRESENTER = new DefinitionFactory(27);
    public static final DefinitionFactory SCHEDULE_TOOLBAR_PRESENTER = new DefinitionFactory(28);
    /**
     * Reaches the default branch, as any id outside 0 to 28 would, and like id 18 labels its scope
     * check $this$single.
     */
    public static final DefinitionFactory APP_SNACKBAR_HOST_STATE = new DefinitionFactory(29);

    // Selects which definition invoke() builds.
    public final int definitionId;

    /**
     * The id is accepted without a range check. Calling new DefinitionFactory(30) or new
     * DefinitionFactory(-1) matches no case, falls to default, and yields an AppSnackbarHostState
     * exactly as id 29 does. A new definition therefore needs both a new case and an id that no
     * existing case uses.
     */
    public DefinitionFactory(int i) {
        // The 2 handed to the base class equals the number of arguments invoke takes.
        super(2);
        // Set once and final, so a given instance always runs the same branch for its whole life.
        this.definitionId = i;
    }

    /**
     * The first argument must be the Scope and the second the ParametersHolder. Each branch casts
     * both before checking them, so an object of the wrong type fails at the cast with
     * ClassCastException, while a null passes the cast and reaches the named check. Every branch
     * ends in new, so each call returns a distinct object; any reuse has to come from how the
     * container stores the result.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The branch is picked only by the id fixed at construction. The two arguments never
        // change which object is built.
        switch (definitionId) {
            case 0:
                // Every branch repeats this cast-then-check prologue before any lookup. If a check
                // stops the call, nothing is resolved from the scope and nothing is constructed.
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                // The string is only the name reported by the check. It reads $this$factory in all
                // branches except 18 and default, which pass $this$single.
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Resolves nine collaborators in argument order, because Java evaluates arguments
                // left to right. AppScope is queried first and SdkMigrationHelper last. If any
                // lookup throws, the later lookups never run and no presenter is built. The
                // messages-lock observe and set use cases are both resolved from the same scope,
                // and SetInLockoutOverrideUseCase is also requested by branches 4 and 5.
                return new FeatureLockPresenterImpl((AppScope) scope.get(null, KoinContext.instance.kClass(AppScope.class), null), (ResourceFetcher) scope.get(null, KoinContext.instance.kClass(ResourceFetcher.class), null), (BiometricManagerWrapper) scope.get(null, KoinContext.instance.kClass(BiometricManagerWrapper.class), null), (ObserveIsMessagesLockedUseCase) scope.get(null, KoinContext.instance.kClass(ObserveIsMessagesLockedUseCase.class), null), (SetIsMessagesLockedUseCase) scope.get(null, KoinContext.instance.kClass(SetIsMessagesLockedUseCase.class), null), (IntentNavigator) scope.get(null, KoinContext.instance.kClass(IntentNavigator.class), null), (CheckShowFeatureExplainerFtueUseCase) scope.get(null, KoinContext.instance.kClass(CheckShowFeatureExplainerFtueUseCase.class), null), (SetInLockoutOverrideUseCase) scope.get(null, KoinContext.instance.kClass(SetInLockoutOverrideUseCase.class), null), (SdkMigrationHelper) scope.get(null, KoinContext.instance.kClass(SdkMigrationHelper.class), null));
            case 1:
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope2, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder2, "it");
                // Needs a single collaborator, the photo-capture file URI use case, so this branch
                // makes exactly one scope lookup. Branch 4 asks the scope for the CameraHelper
                // type; it receives this object only if the container maps that type to this
                // definition.
                return new CameraHelperImpl((GetFileUriForPhotoCaptureUseCase) scope2.get(null, KoinContext.instance.kClass(GetFileUriForPhotoCaptureUseCase.class), null));
            case 2:
                Scope scope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope3, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder3, "it");
                // Takes no constructor arguments, so no scope lookup is made and a missing
                // definition elsewhere cannot make this branch fail. Only the two argument checks
                // above can stop it.
                return new FilePickerHelperImpl();
            case 3:
                Scope scope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope4, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder4, "it");
                // Sixteen lookups, tied with branch 10 for the longest list here. They cover
                // navigation, the support-email pair, the user-agent header, authentication URL
                // generation, redirect checking and handling, JWKS caching, debug-drawer taps, the
                // current environment, the token-present check, the device-auth start and observe
                // pair, and the update-type observer. One missing definition among the sixteen
                // stops the whole presenter. CanHandleRedirectUrlUseCase, HandleRedirectUrlUseCase
                // and ObserveAvailableUpdateTypeUseCase are also requested by branch 10.
                return new LoginPresenterImpl((IntentNavigator) scope4.get(null, KoinContext.instance.kClass(IntentNavigator.class), null), (UriIntentRouter) scope4.get(null, KoinContext.instance.kClass(UriIntentRouter.class), null), (ResourceFetcher) scope4.get(null, KoinContext.instance.kClass(ResourceFetcher.class), null), (GetSupportEmailDataUseCase) scope4.get(null, KoinContext.instance.kClass(GetSupportEmailDataUseCase.class), null), (GetHeaderUserAgentUseCase) scope4.get(null, KoinContext.instance.kClass(GetHeaderUserAgentUseCase.class), null), (GenerateAuthenticationUrlUseCase) scope4.get(null, KoinContext.instance.kClass(GenerateAuthenticationUrlUseCase.class), null), (CanHandleRedirectUrlUseCase) scope4.get(null, KoinContext.instance.kClass(CanHandleRedirectUrlUseCase.class), null), (HandleRedirectUrlUseCase) scope4.get(null, KoinContext.instance.kClass(HandleRedirectUrlUseCase.class), null), (CacheWellKnownJwksUseCase) scope4.get(null, KoinContext.instance.kClass(CacheWellKnownJwksUseCase.class), null), (IncrementDebugDrawerTapsUseCase) scope4.get(null, KoinContext.instance.kClass(IncrementDebugDrawerTapsUseCase.class), null), (SupportEmailHelper) scope4.get(null, KoinContext.instance.kClass(SupportEmailHelper.class), null), (GetCurrentEnvironmentUseCase) scope4.get(null, KoinContext.instance.kClass(GetCurrentEnvironmentUseCase.class), null), (FetchIdTokenPresentUseCase) scope4.get(null, KoinContext.instance.kClass(FetchIdTokenPresentUseCase.class), null), (InitiateDeviceAuthFlowUseCase) scope4.get(null, KoinContext.instance.kClass(InitiateDeviceAuthFlowUseCase.class), null), (ObserveDeviceAuthFlowUseCase) scope4.get(null, KoinContext.instance.kClass(ObserveDeviceAuthFlowUseCase.class), null), (ObserveAvailableUpdateTypeUseCase) scope4.get(null, KoinContext.instance.kClass(ObserveAvailableUpdateTypeUseCase.class), null));
            case 4:
                Scope scope5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope5, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder5, "it");
                // The list, participant-selector and input presenter types are resolved first.
                // Branches 6, 7 and 5 build the like-named Impl classes, and CameraHelper and
                // FilePickerHelper share names with the results of branches 1 and 2. If the
                // container maps those types to these definitions, one call here runs five nested
                // branches before this constructor executes, and a failure inside any of them
                // surfaces from this call. Twelve lookups in all.
                return new MessageConversationPresenterImpl((MessageListPresenter) scope5.get(null, KoinContext.instance.kClass(MessageListPresenter.class), null), (ParticipantSelectorPresenter) scope5.get(null, KoinContext.instance.kClass(ParticipantSelectorPresenter.class), null), (MessageInputPresenter) scope5.get(null, KoinContext.instance.kClass(MessageInputPresenter.class), null), (ResourceFetcher) scope5.get(null, KoinContext.instance.kClass(ResourceFetcher.class), null), (GetDoxProfileUseCase) scope5.get(null, KoinContext.instance.kClass(GetDoxProfileUseCase.class), null), (ObserveMessagesForConversationUseCase) scope5.get(null, KoinContext.instance.kClass(ObserveMessagesForConversationUseCase.class), null), (SendMessageUseCase) scope5.get(null, KoinContext.instance.kClass(SendMessageUseCase.class), null), (RefreshMessagesUseCase) scope5.get(null, KoinContext.instance.kClass(RefreshMessagesUseCase.class), null), (SetInLockoutOverrideUseCase) scope5.get(null, KoinContext.instance.kClass(SetInLockoutOverrideUseCase.class), null), (CameraHelper) scope5.get(null, KoinContext.instance.kClass(CameraHelper.class), null), (FilePickerHelper) scope5.get(null, KoinContext.instance.kClass(FilePickerHelper.class), null), (HasExistingConversationUseCase) scope5.get(null, KoinContext.instance.kClass(HasExistingConversationUseCase.class), null));
            case 5:
                Scope scope6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope6, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder6, "it");
                // Four lookups. ComposePermissionsProvider shares its name with the object branch
                // 13 returns, and the same type is requested by branch 12.
                // SetInLockoutOverrideUseCase is the same type branches 0 and 4 request.
                return new MessageInputPresenterImpl((SdkMigrationHelper) scope6.get(null, KoinContext.instance.kClass(SdkMigrationHelper.class), null), (ComposePermissionsProvider) scope6.get(null, KoinContext.instance.kClass(ComposePermissionsProvider.class), null), (SetInLockoutOverrideUseCase) scope6.get(null, KoinContext.instance.kClass(SetInLockoutOverrideUseCase.class), null), (ResourceFetcher) scope6.get(null, KoinContext.instance.kClass(ResourceFetcher.class), null));
            case 6:
                Scope scope7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope7, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder7, "it");
                // Six lookups. They pair the per-item UI model factory with paging, the
                // mark-as-read use case and the profile use case, plus ResourceFetcher and
                // DateTimeHelper. GetDoxProfileUseCase is also resolved by branch 4, which asks
                // the scope for the MessageListPresenter type.
                return new MessageListPresenterImpl((MessageItemUiModelFactory) scope7.get(null, KoinContext.instance.kClass(MessageItemUiModelFactory.class), null), (FetchMoreMessagesUseCase) scope7.get(null, KoinContext.instance.kClass(FetchMoreMessagesUseCase.class), null), (MarkConversationAsReadUseCase) scope7.get(null, KoinContext.instance.kClass(MarkConversationAsReadUseCase.class), null), (GetDoxProfileUseCase) scope7.get(null, KoinContext.instance.kClass(GetDoxProfileUseCase.class), null), (ResourceFetcher) scope7.get(null, KoinContext.instance.kClass(ResourceFetcher.class), null), (DateTimeHelper) scope7.get(null, KoinContext.instance.kClass(DateTimeHelper.class), null));
            case 7:
                Scope scope8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope8, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder8, "it");
                // Asks for the CoworkersPresenter type, whose Impl branch 8 builds. It also
                // requests ObserveCoworkersUseCase and FetchCoworkersUseCase, the same two types
                // branch 8 requests. Both presenters therefore get these use cases from whatever
                // single definition the scope holds for each.
                return new ParticipantSelectorPresenterImpl((CoworkersPresenter) scope8.get(null, KoinContext.instance.kClass(CoworkersPresenter.class), null), (ObserveCoworkersUseCase) scope8.get(null, KoinContext.instance.kClass(ObserveCoworkersUseCase.class), null), (FetchCoworkersUseCase) scope8.get(null, KoinContext.instance.kClass(FetchCoworkersUseCase.class), null));
            case 8:
                Scope scope9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope9, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder9, "it");
                // Three lookups: the two coworker use cases shared with branch 7, and the avatar
                // UI model factory. Branches 9, 23 and 25 also request the avatar factory type.
                return new CoworkersPresenterImpl((ObserveCoworkersUseCase) scope9.get(null, KoinContext.instance.kClass(ObserveCoworkersUseCase.class), null), (FetchCoworkersUseCase) scope9.get(null, KoinContext.instance.kClass(FetchCoworkersUseCase.class), null), (AvatarUiModelFactory) scope9.get(null, KoinContext.instance.kClass(AvatarUiModelFactory.class), null));
            case 9:
                Scope scope10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope10, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder10, "it");
                // Eight lookups. The headline ad presenter comes first, a type branch 14 also
                // requests. Then come the conversation observe, refresh, fetch-more and delete use
                // cases, and finally the avatar factory, DateTimeHelper and ResourceFetcher.
                return new MessageInboxPresenterImpl((HeadlineAdPresenter) scope10.get(null, KoinContext.instance.kClass(HeadlineAdPresenter.class), null), (ObserveConversationsUseCase) scope10.get(null, KoinContext.instance.kClass(ObserveConversationsUseCase.class), null), (RefreshConversationsUseCase) scope10.get(null, KoinContext.instance.kClass(RefreshConversationsUseCase.class), null), (FetchMoreConversationsUseCase) scope10.get(null, KoinContext.instance.kClass(FetchMoreConversationsUseCase.class), null), (DeleteConversationUseCase) scope10.get(null, KoinContext.instance.kClass(DeleteConversationUseCase.class), null), (AvatarUiModelFactory) scope10.get(null, KoinContext.instance.kClass(AvatarUiModelFactory.class), null), (DateTimeHelper) scope10.get(null, KoinContext.instance.kClass(DateTimeHelper.class), null), (ResourceFetcher) scope10.get(null, KoinContext.instance.kClass(ResourceFetcher.class), null));
            case 10:
                Scope scope11 = (Scope) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope11, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder11, "it");
                // Builds the navigation router directly, not through an interface, from sixteen
                // lookups. These include the push-notification router, the authentication and
                // authorized-user use cases, the PRA check, the saved-tab reader, schedule
                // subscriptions, colour assignment, the update-type observer, the two redirect use
                // cases also used by branch 3, the app-initialized observe and apply pair, the two
                // configuration use cases and LogOutUseCase. Any failed lookup leaves the later
                // ones unqueried.
                return new NavigationRouter((PushNotificationRouter) scope11.get(null, KoinContext.instance.kClass(PushNotificationRouter.class), null), (ObserveIsAuthenticatedUseCase) scope11.get(null, KoinContext.instance.kClass(ObserveIsAuthenticatedUseCase.class), null), (GetAuthorizedUserUseCase) scope11.get(null, KoinContext.instance.kClass(GetAuthorizedUserUseCase.class), null), (FetchAuthorizedUserUseCase) scope11.get(null, KoinContext.instance.kClass(FetchAuthorizedUserUseCase.class), null), (IsPRAUserUseCase) scope11.get(null, KoinContext.instance.kClass(IsPRAUserUseCase.class), null), (GetSavedSelectedTabUseCase) scope11.get(null, KoinContext.instance.kClass(GetSavedSelectedTabUseCase.class), null), (GetScheduleSubscriptionsUseCase) scope11.get(null, KoinContext.instance.kClass(GetScheduleSubscriptionsUseCase.class), null), (AssignRandomColorForStaffUseCase) scope11.get(null, KoinContext.instance.kClass(AssignRandomColorForStaffUseCase.class), null), (ObserveAvailableUpdateTypeUseCase) scope11.get(null, KoinContext.instance.kClass(ObserveAvailableUpdateTypeUseCase.class), null), (CanHandleRedirectUrlUseCase) scope11.get(null, KoinContext.instance.kClass(CanHandleRedirectUrlUseCase.class), null), (HandleRedirectUrlUseCase) scope11.get(null, KoinContext.instance.kClass(HandleRedirectUrlUseCase.class), null), (ObserveAppInitializedUseCase) scope11.get(null, KoinContext.instance.kClass(ObserveAppInitializedUseCase.class), null), (ApplyAppInitializedUseCase) scope11.get(null, KoinContext.instance.kClass(ApplyAppInitializedUseCase.class), null), (GetCurrentConfigurationUseCase) scope11.get(null, KoinContext.instance.kClass(GetCurrentConfigurationUseCase.class), null), (GetDraftConfigurationNextStepUseCase) scope11.get(null, KoinContext.instance.kClass(GetDraftConfigurationNextStepUseCase.class), null), (LogOutUseCase) scope11.get(null, KoinContext.instance.kClass(LogOutUseCase.class), null));
            case 11:
                Scope scope12 = (Scope) obj;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope12, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder12, "it");
                // Three lookups. The saved-tab writer here has a matching reader,
                // GetSavedSelectedTabUseCase, which branch 10 requests.
                return new BottomNavPresenterImpl((SetSavedSelectedTabUseCase) scope12.get(null, KoinContext.instance.kClass(SetSavedSelectedTabUseCase.class), null), (NotifyTabSelectionUseCase) scope12.get(null, KoinContext.instance.kClass(NotifyTabSelectionUseCase.class), null), (ResourceFetcher) scope12.get(null, KoinContext.instance.kClass(ResourceFetcher.class), null));
            case 12:
                Scope scope13 = (Scope) obj;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope13, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder13, "it");
                // Asks for the ComposePermissionsProvider type, whose Impl branch 13 builds,
                // alongside SdkMigrationHelper and the push-notification initializer.
                // SdkMigrationHelper is the same type branches 0 and 5 request.
                return new NotificationsPermissionWrapperPresenterImpl((SdkMigrationHelper) scope13.get(null, KoinContext.instance.kClass(SdkMigrationHelper.class), null), (ComposePermissionsProvider) scope13.get(null, KoinContext.instance.kClass(ComposePermissionsProvider.class), null), (PushNotificationInitializer) scope13.get(null, KoinContext.instance.kClass(PushNotificationInitializer.class), null));
            case 13:
                Scope scope14 = (Scope) obj;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope14, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder14, "it");
                // Takes no constructor arguments, so the scope is never queried. Branches 5 and 12
                // ask for its interface type.
                return new ComposePermissionsProviderImpl();
            case 14:
                Scope scope15 = (Scope) obj;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope15, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder15, "it");
                // Two lookups: the headline ad presenter type also used by branch 9, and
                // PRAHelper.
                return new PRAPresenterImpl((HeadlineAdPresenter) scope15.get(null, KoinContext.instance.kClass(HeadlineAdPresenter.class), null), (PRAHelper) scope15.get(null, KoinContext.instance.kClass(PRAHelper.class), null));
            case 15:
                Scope scope16 = (Scope) obj;
                ParametersHolder parametersHolder16 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope16, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder16, "it");
                // Asks the scope for an android.content.Context. Unlike branch 18, it does not ask
                // for Application, so the object it gets depends on what the container registers
                // under Context.
                return new BitmapFromUrlHelper((Context) scope16.get(null, KoinContext.instance.kClass(Context.class), null));
            case 16:
                Scope scope17 = (Scope) obj;
                ParametersHolder parametersHolder17 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope17, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder17, "it");
                // Takes no constructor arguments, so this branch performs no lookups and depends
                // on no other definition.
                return new BundleToNotificationUpdateHelper();
            case 17:
                Scope scope18 = (Scope) obj;
                ParametersHolder parametersHolder18 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope18, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder18, "it");
                // Its one lookup asks for the NotificationManagerWrapper type from the auth
                // contracts package.
                return new PushNotificationsChannelCreator((NotificationManagerWrapper) scope18.get(null, KoinContext.instance.kClass(NotificationManagerWrapper.class), null));
            case 18:
                Scope scope19 = (Scope) obj;
                ParametersHolder parametersHolder19 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope19, "$this$single");
                Preconditions.checkNotNullParameter(parametersHolder19, "it");
                // The scope check is labelled $this$single, one of two branches that do so. It
                // resolves an Application rather than a generic Context. Eleven branches ask for
                // the ResourceFetcher type: 0, 3, 4, 5, 6, 9, 11, 20, 23, 25 and default. This
                // branch builds the like-named Impl.
                return new ResourceFetcherImpl((Application) scope19.get(null, KoinContext.instance.kClass(Application.class), null));
            case 19:
                Scope scope20 = (Scope) obj;
                ParametersHolder parametersHolder20 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope20, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder20, "it");
                // Two lookups: the same Context type as branch 15, and the string-to-URI helper,
                // in that order.
                return new PushNotificationToAndroidNotificationHelper((Context) scope20.get(null, KoinContext.instance.kClass(Context.class), null), (StringToUriHelper) scope20.get(null, KoinContext.instance.kClass(StringToUriHelper.class), null));
            case 20:
                Scope scope21 = (Scope) obj;
                ParametersHolder parametersHolder21 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope21, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder21, "it");
                // Three lookups: AppScope, ResourceFetcher and the QR-code access use case.
                // AppScope is also requested by branches 0, 21 and default.
                return new QrCodePresenterImpl((AppScope) scope21.get(null, KoinContext.instance.kClass(AppScope.class), null), (ResourceFetcher) scope21.get(null, KoinContext.instance.kClass(ResourceFetcher.class), null), (GrantQrCodeAccessUseCase) scope21.get(null, KoinContext.instance.kClass(GrantQrCodeAccessUseCase.class), null));
            case 21:
                Scope scope22 = (Scope) obj;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope22, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder22, "it");
                // Fourteen lookups. The toolbar, calendar and list presenter types come first;
                // branches 28, 24 and 25 build the like-named Impl classes, so those nested builds
                // can finish before the compare use cases are resolved. This branch uses the
                // temporary selected-date observe and apply pair, where branch 22 uses the current
                // selected-date pair. It also takes AppScope last, which branch 22 does not
                // request.
                return new CompareSchedulePresenterImpl((ScheduleToolbarPresenter) scope22.get(null, KoinContext.instance.kClass(ScheduleToolbarPresenter.class), null), (ScheduleCalendarPresenter) scope22.get(null, KoinContext.instance.kClass(ScheduleCalendarPresenter.class), null), (ScheduleListPresenter) scope22.get(null, KoinContext.instance.kClass(ScheduleListPresenter.class), null), (FetchCompareShiftsUseCase) scope22.get(null, KoinContext.instance.kClass(FetchCompareShiftsUseCase.class), null), (FetchAllFollowedShiftsUseCase) scope22.get(null, KoinContext.instance.kClass(FetchAllFollowedShiftsUseCase.class), null), (ObserveCompareAndOwnedShiftsUseCase) scope22.get(null, KoinContext.instance.kClass(ObserveCompareAndOwnedShiftsUseCase.class), null), (ClearCompareShiftsUseCase) scope22.get(null, KoinContext.instance.kClass(ClearCompareShiftsUseCase.class), null), (ObserveIsCalendarVisibleUseCase) scope22.get(null, KoinContext.instance.kClass(ObserveIsCalendarVisibleUseCase.class), null), (ObserveTemporarySelectedDateUseCase) scope22.get(null, KoinContext.instance.kClass(ObserveTemporarySelectedDateUseCase.class), null), (ApplyTemporarySelectedDateUseCase) scope22.get(null, KoinContext.instance.kClass(ApplyTemporarySelectedDateUseCase.class), null), (ObserveScheduleSubscriptionsUseCase) scope22.get(null, KoinContext.instance.kClass(ObserveScheduleSubscriptionsUseCase.class), null), (GetDateRangesUseCase) scope22.get(null, KoinContext.instance.kClass(GetDateRangesUseCase.class), null), (ApplyIsCalendarVisibleUseCase) scope22.get(null, KoinContext.instance.kClass(ApplyIsCalendarVisibleUseCase.class), null), (AppScope) scope22.get(null, KoinContext.instance.kClass(AppScope.class), null));
            case 22:
                Scope scope23 = (Scope) obj;
                ParametersHolder parametersHolder23 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope23, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder23, "it");
                // Eleven lookups. The same three schedule sub-presenter types as branch 21 are
                // resolved first, in the same order. Then come calendar visibility, the current
                // selected-date observe and apply pair, fetching and observing followed shifts,
                // date ranges, subscriptions and the calendar-visibility setter.
                return new MySchedulePresenterImpl((ScheduleToolbarPresenter) scope23.get(null, KoinContext.instance.kClass(ScheduleToolbarPresenter.class), null), (ScheduleCalendarPresenter) scope23.get(null, KoinContext.instance.kClass(ScheduleCalendarPresenter.class), null), (ScheduleListPresenter) scope23.get(null, KoinContext.instance.kClass(ScheduleListPresenter.class), null), (ObserveIsCalendarVisibleUseCase) scope23.get(null, KoinContext.instance.kClass(ObserveIsCalendarVisibleUseCase.class), null), (ObserveCurrentSelectedDateUseCase) scope23.get(null, KoinContext.instance.kClass(ObserveCurrentSelectedDateUseCase.class), null), (ApplyCurrentSelectedDateUseCase) scope23.get(null, KoinContext.instance.kClass(ApplyCurrentSelectedDateUseCase.class), null), (FetchAllFollowedShiftsUseCase) scope23.get(null, KoinContext.instance.kClass(FetchAllFollowedShiftsUseCase.class), null), (GetDateRangesUseCase) scope23.get(null, KoinContext.instance.kClass(GetDateRangesUseCase.class), null), (ObserveFollowedShiftsUseCase) scope23.get(null, KoinContext.instance.kClass(ObserveFollowedShiftsUseCase.class), null), (ObserveScheduleSubscriptionsUseCase) scope23.get(null, KoinContext.instance.kClass(ObserveScheduleSubscriptionsUseCase.class), null), (ApplyIsCalendarVisibleUseCase) scope23.get(null, KoinContext.instance.kClass(ApplyIsCalendarVisibleUseCase.class), null));
            case 23:
                Scope scope24 = (Scope) obj;
                ParametersHolder parametersHolder24 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope24, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder24, "it");
                // Six lookups. The filtered staff-id apply and observe pair comes first, then all
                // colours, subscriptions, ResourceFetcher and the avatar factory.
                // ObserveScheduleSubscriptionsUseCase is requested by every branch from 21 through
                // 25 and by branch 28.
                return new MyScheduleFilterPresenterImpl((ApplyFilteredScheduleSubscriptionStaffIdsUseCase) scope24.get(null, KoinContext.instance.kClass(ApplyFilteredScheduleSubscriptionStaffIdsUseCase.class), null), (ObserveFilteredScheduleSubscriptionStaffIdsUseCase) scope24.get(null, KoinContext.instance.kClass(ObserveFilteredScheduleSubscriptionStaffIdsUseCase.class), null), (ObserveAllColorsUseCase) scope24.get(null, KoinContext.instance.kClass(ObserveAllColorsUseCase.class), null), (ObserveScheduleSubscriptionsUseCase) scope24.get(null, KoinContext.instance.kClass(ObserveScheduleSubscriptionsUseCase.class), null), (ResourceFetcher) scope24.get(null, KoinContext.instance.kClass(ResourceFetcher.class), null), (AvatarUiModelFactory) scope24.get(null, KoinContext.instance.kClass(AvatarUiModelFactory.class), null));
            case 24:
                Scope scope25 = (Scope) obj;
                ParametersHolder parametersHolder25 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope25, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder25, "it");
                // Five lookups. Subscriptions and start-of-week come first, then the check and
                // apply pair for the claim-your-schedule prompt, and DateTimeHelper last. Branches
                // 21 and 22 ask the scope for its interface type.
                return new ScheduleCalendarPresenterImpl((ObserveScheduleSubscriptionsUseCase) scope25.get(null, KoinContext.instance.kClass(ObserveScheduleSubscriptionsUseCase.class), null), (ObserveCurrentStartOfWeekUseCase) scope25.get(null, KoinContext.instance.kClass(ObserveCurrentStartOfWeekUseCase.class), null), (CheckShouldShowClaimYourScheduleUseCase) scope25.get(null, KoinContext.instance.kClass(CheckShouldShowClaimYourScheduleUseCase.class), null), (ApplyShouldShowClaimYourScheduleUseCase) scope25.get(null, KoinContext.instance.kClass(ApplyShouldShowClaimYourScheduleUseCase.class), null), (DateTimeHelper) scope25.get(null, KoinContext.instance.kClass(DateTimeHelper.class), null));
            case 25:
                Scope scope26 = (Scope) obj;
                ParametersHolder parametersHolder26 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope26, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder26, "it");
                // Asks first for the NoClaimedSchedulePresenter type, whose Impl branch 27 builds.
                // Then it resolves subscriptions, login accounts, the 24-hour format observer, the
                // avatar factory, ResourceFetcher and DateTimeHelper, seven lookups in all.
                return new ScheduleListPresenterImpl((NoClaimedSchedulePresenter) scope26.get(null, KoinContext.instance.kClass(NoClaimedSchedulePresenter.class), null), (ObserveScheduleSubscriptionsUseCase) scope26.get(null, KoinContext.instance.kClass(ObserveScheduleSubscriptionsUseCase.class), null), (GetLoginAccountsUseCase) scope26.get(null, KoinContext.instance.kClass(GetLoginAccountsUseCase.class), null), (Observe24hrFormatUseCase) scope26.get(null, KoinContext.instance.kClass(Observe24hrFormatUseCase.class), null), (AvatarUiModelFactory) scope26.get(null, KoinContext.instance.kClass(AvatarUiModelFactory.class), null), (ResourceFetcher) scope26.get(null, KoinContext.instance.kClass(ResourceFetcher.class), null), (DateTimeHelper) scope26.get(null, KoinContext.instance.kClass(DateTimeHelper.class), null));
            case 26:
                Scope scope27 = (Scope) obj;
                ParametersHolder parametersHolder27 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope27, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder27, "it");
                // A single lookup, GetLoginAccountsUseCase. Branches 25 and 27 request the same
                // type, so all three draw on one scope definition.
                return new LoginAccountSelectorPresenterImpl((GetLoginAccountsUseCase) scope27.get(null, KoinContext.instance.kClass(GetLoginAccountsUseCase.class), null));
            case 27:
                Scope scope28 = (Scope) obj;
                ParametersHolder parametersHolder28 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope28, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder28, "it");
                // Identical in shape to branch 26: one GetLoginAccountsUseCase lookup. Only the
                // class constructed differs.
                return new NoClaimedSchedulePresenterImpl((GetLoginAccountsUseCase) scope28.get(null, KoinContext.instance.kClass(GetLoginAccountsUseCase.class), null));
            case 28:
                Scope scope29 = (Scope) obj;
                ParametersHolder parametersHolder29 = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope29, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder29, "it");
                // Four lookups. The calendar-visibility observe and apply pair comes first, then
                // subscriptions and DateTimeHelper. Branches 21 and 22 request the
                // ScheduleToolbarPresenter type.
                return new ScheduleToolbarPresenterImpl((ObserveIsCalendarVisibleUseCase) scope29.get(null, KoinContext.instance.kClass(ObserveIsCalendarVisibleUseCase.class), null), (ApplyIsCalendarVisibleUseCase) scope29.get(null, KoinContext.instance.kClass(ApplyIsCalendarVisibleUseCase.class), null), (ObserveScheduleSubscriptionsUseCase) scope29.get(null, KoinContext.instance.kClass(ObserveScheduleSubscriptionsUseCase.class), null), (DateTimeHelper) scope29.get(null, KoinContext.instance.kClass(DateTimeHelper.class), null));
            // Catches id 29 and every id without a case, so an out-of-range id never throws here;
            // it silently builds the snackbar host state.
            default:
                Scope scope30 = (Scope) obj;
                ParametersHolder parametersHolder30 = (ParametersHolder) obj2;
                // Labelled $this$single like branch 18; every other branch uses $this$factory.
                Preconditions.checkNotNullParameter(scope30, "$this$single");
                Preconditions.checkNotNullParameter(parametersHolder30, "it");
                // Three lookups: AppScope, ResourceFetcher and IntentNavigator. These are the same
                // first two types that branch 0 starts with, and IntentNavigator is also requested
                // by branches 0 and 3.
                return new AppSnackbarHostState((AppScope) scope30.get(null, KoinContext.instance.kClass(AppScope.class), null), (ResourceFetcher) scope30.get(null, KoinContext.instance.kClass(ResourceFetcher.class), null), (IntentNavigator) scope30.get(null, KoinContext.instance.kClass(IntentNavigator.class), null));
        }
    }
}
