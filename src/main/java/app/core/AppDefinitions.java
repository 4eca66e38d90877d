/*
 * Builds the app's presentation-layer objects on demand, one kind per instance of the class. Each
 * instance holds a fixed index, and invoke switches on it to create one object, asking the scope
 * passed as its first argument for every constructor dependency by type. Thirty shared instances,
 * indexes 0 through 29, are created once in the static initializer and published through the
 * static final fields. Dependency lookups happen while invoke runs, so every type a case requests
 * must be resolvable from that scope at that moment. An index outside 0 to 28 falls through to the
 * default branch.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.pelrerel.amiondroid.domain.features.account.usecases.GetFollowedStaffIdsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.department.GetDepartmentsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.group.GetGroupsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.AddLoginAccountUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.DeleteLoginAccountUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.AddScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.sync.CheckLoginAccountsSyncUseCase;
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopAmionAdUseCase;
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopHeadlineAdUseCase;
import com.pelrerel.amiondroid.domain.features.ads.usecases.LikeAdUseCase;
import com.pelrerel.amiondroid.domain.features.ads.usecases.UnlikeAdUseCase;
import com.pelrerel.amiondroid.domain.features.classic.usecases.GetClassicUrlUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetAllConfigurationsUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.ClearShiftCacheUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.EnableWebViewDebuggable;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetAppRatingLockoutDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassFeatureLocksUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetIsForceUpdateEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetIsOptionalUpdateEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetLastFirebaseTokenRefreshDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetLastFirebaseTokenUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideAppRatingLockoutDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideInstallDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetStopContinuousAdsUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.ObserveDebugDrawerTapsUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.ResetUpdateNoticeTimeoutUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetBypassFeatureLocksUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetForceUpdateEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetForceVersionUpdateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOptionalUpdateEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideAppRatingLockoutDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideInstallDateUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetStopContinuousAdsUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.AddCustomHostUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentHostUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetEnvironmentsUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetHostsPerEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetShowQAIndicatorUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveCustomHostsUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.SetCurrentHostUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSelectedEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSetQAIndicatorUseCase;
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.CheckFeatureLockOverrideUseCase;
import com.pelrerel.amiondroid.domain.features.io.usecases.CleanupMediaFilesUseCase;
import com.pelrerel.amiondroid.domain.features.logging.AmionDebugTree;
import com.pelrerel.amiondroid.domain.features.logging.BugSnagTree;
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.logging.usecases.SetLoggingEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.pra.usecases.ShouldEndPRASessionUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.GetPushNotificationsCategoriesUseCase;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.RegisterTokenUseCase;
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ClearAppRatingValuesUseCase;
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.IncrementWhosOnVisitCountUseCase;
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ShowAppRatingPromptUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ApplyOverrideSecureFlagUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.CheckAuthorizedUserPermissionUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAuthorizedUserUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveIsAuthenticatedUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveOverrideSecureFlagUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.Check24hrFormatUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetPreviousAppInfoUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveFollowedStaffIdsUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.CheckShowFeatureExplainerFtueUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.SetShowFeatureExplainerFtueUseCase;
import com.pelrerel.amiondroid.domain.utils.AppScope;
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper;
import com.pelrerel.amiondroid.domain.utils.ServiceScope;
import com.pelrerel.amiondroid.presentation.AmionAppPresenterImpl;
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher;
import com.pelrerel.amiondroid.presentation.compose.composables.CalendarStateFactory;
import com.pelrerel.amiondroid.presentation.features.ads.FullscreenAdPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarPresenter;
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAdWrapperPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingScreenPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingWrapperPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.classic.ClassicPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.departments.DepartmentsFtuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.groups.GroupsFtuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.AddNewLoginFtuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.SelectLoginFtuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningDialogPresenter;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.claim.ClaimScheduleFtuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.follow.FollowSchedulesPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.staff.StaffDirectoryPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.switcher.ScheduleSwitcherPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.doxwebview.AmionWebViewPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawerPresenter;
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawerPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.EnvironmentEditorPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.dialog.EditHostPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.error.ErrorPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.explainer.ExplainerFtueWrapperPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator;
import com.pelrerel.amiondroid.presentation.features.navigation.UriIntentRouter;
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavPresenter;
import com.pelrerel.amiondroid.presentation.features.pra.PRAHelper;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.PushNotificationsChannelCreator;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationInitializer;
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsPresenter;
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorPresenter;
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarPresenter;
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsPresenter;
import com.pelrerel.amiondroid.presentation.systemservice.NotificationManagerWrapperImpl;
import com.pelrerel.amiondroid.presentation.utils.SupportEmailHelper;
import com.pelrerel.amiondroid.presentation.utils.platform.ProcessKiller;
import com.pelrerel.amiondroid.presentation.utils.platform.ProcessKillerImpl;
import com.pelrerel.amiondroid.tracker.analytics.LifecycleTracker;
import com.pelrerel.amiondroid.tracker.analytics.SingularTracker;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function2;

// Dependency definitions; the index picks which object an instance creates.
public final class AppDefinitions extends LambdaBase implements Function2 {
   
    /**
     * Assigned index 0 in the static block, so invoking it returns a UriIntentRouter. Cases 7, 13
     * and 23 request that same UriIntentRouter type from the scope.
     */
    public static final AppDefinitions uriIntentRouterDefinition;
    
    /**
     * Holds index 1; invoking it builds a PRAHelper from a LogOutUseCase and a
     * ShouldEndPRASessionUseCase resolved from the scope.
     */
    public static final AppDefinitions praHelperDefinition;
    
    /**
     * Holds index 2, which creates a PushNotificationInitializer. With six dependencies it has the
     * most lookups of the cases before index 5.
     */
    public static final AppDefinitions pushNotificationInitializerDefinition;
    
    /**
     * Holds index 3, which wraps the Context the scope supplies in a
     * NotificationManagerWrapperImpl.
     */
    public static final AppDefinitions notificationManagerWrapperDefinition;
    
    /**
     * Holds index 4, which builds a ProcessKillerImpl with no scope lookups. Case 25 separately
     * requests the ProcessKiller type.
     */
    public static final AppDefinitions processKillerDefinition;
    
    /**
     * Holds index 5, which assembles the top-level app presenter from fifteen resolved
     * dependencies, including the logging trees and trackers.
     */
    public static final AppDefinitions amionAppPresenterDefinition;
    
    /**
     * Holds index 6, which returns a CalendarStateFactory built without dependencies.
     */
    public static final AppDefinitions calendarStateFactoryDefinition;
    
    /**
     * Holds index 7, which builds a FullscreenAdPresenterImpl whose four dependencies include the
     * social bar presenter and the UriIntentRouter.
     */
    public static final AppDefinitions fullscreenAdPresenterDefinition;
    
    /**
     * Holds index 8, which builds a HeadlineAdPresenterImpl from a single
     * FetchTopHeadlineAdUseCase.
     */
    public static final AppDefinitions headlineAdPresenterDefinition;
    
    /**
     * Holds index 9, which builds a SocialBarPresenterImpl backed by the like and unlike use cases
     * and a permission check.
     */
    public static final AppDefinitions socialBarPresenterDefinition;
    
    /**
     * Holds index 10, which builds a FullscreenAdWrapperPresenterImpl from an authentication check
     * and the top-ad fetch use case.
     */
    public static final AppDefinitions fullscreenAdWrapperPresenterDefinition;
    
    /**
     * Holds index 11, which builds an AppRatingScreenPresenterImpl wired to support-email data and
     * the SupportEmailHelper.
     */
    public static final AppDefinitions appRatingScreenPresenterDefinition;
    
    /**
     * Holds index 12, which builds an AppRatingWrapperPresenterImpl from the prompt check and the
     * visit-count increment use case.
     */
    public static final AppDefinitions appRatingWrapperPresenterDefinition;
    
    /**
     * Holds index 13, which builds a ClassicPresenterImpl that needs the user-agent, classic URL
     * and current configuration use cases.
     */
    public static final AppDefinitions classicPresenterDefinition;
    
    /**
     * Holds index 14, which is the first of the onboarding presenters built around the draft
     * configuration use cases.
     */
    public static final AppDefinitions departmentsFtuePresenterDefinition;
    
    /**
     * Holds index 15, which builds GroupsFtuePresenterImpl. It takes the same draft configuration
     * pair as index 14 but no search toolbar.
     */
    public static final AppDefinitions groupsFtuePresenterDefinition;
    
    /**
     * Holds index 16, which builds AddNewLoginFtuePresenterImpl with nine dependencies covering
     * login add, list and delete.
     */
    public static final AppDefinitions addNewLoginFtuePresenterDefinition;
    
    /**
     * Holds index 17, which builds SelectLoginFtuePresenterImpl. It reads login accounts but has
     * none of index 16's add or delete use cases.
     */
    public static final AppDefinitions selectLoginFtuePresenterDefinition;
    
    /**
     * Holds index 18, which builds ExitWarningPresenterImpl with no dependencies. Cases 16 and 17
     * request the ExitWarningDialogPresenter type.
     */
    public static final AppDefinitions exitWarningPresenterDefinition;
    
    /**
     * Holds index 19, which builds ClaimScheduleFtuePresenterImpl with nine dependencies, among
     * them the AppScope and the staff search trio.
     */
    public static final AppDefinitions claimScheduleFtuePresenterDefinition;
    
    /**
     * Holds index 20, which builds FollowSchedulesPresenterImpl. It shares the staff search trio
     * with indexes 19 and 21.
     */
    public static final AppDefinitions followSchedulesPresenterDefinition;
    
    /**
     * Holds index 21, which builds StaffDirectoryPresenterImpl. It observes followed staff ids
     * instead of fetching them once as index 20 does.
     */
    public static final AppDefinitions staffDirectoryPresenterDefinition;
    
    /**
     * Holds index 22, which builds ScheduleSwitcherPresenterImpl over all configurations, login
     * accounts and the current configuration.
     */
    public static final AppDefinitions scheduleSwitcherPresenterDefinition;
    
    /**
     * Holds index 23, which builds the web view presenter from the user-agent, environment, router
     * and resource dependencies.
     */
    public static final AppDefinitions amionWebViewPresenterDefinition;
    
    /**
     * Holds index 24, which builds DebugDrawerPresenterImpl. At thirty-two scope lookups it is the
     * largest case.
     */
    public static final AppDefinitions debugDrawerPresenterDefinition;
    
    /**
     * Holds index 25, which builds EnvironmentSettingsPresenterImpl, including the ProcessKiller
     * and LogOutUseCase dependencies.
     */
    public static final AppDefinitions environmentSettingsPresenterDefinition;
    
    /**
     * Holds index 26, which builds EnvironmentEditorPresenterImpl from environment, host and
     * resource dependencies.
     */
    public static final AppDefinitions environmentEditorPresenterDefinition;
    
    /**
     * Holds index 27, which builds EditHostPresenterImpl from the add-custom-host and current-host
     * use cases.
     */
    public static final AppDefinitions editHostPresenterDefinition;
    
    /**
     * Holds index 28, the last explicit case, which builds ErrorPresenterImpl without
     * dependencies.
     */
    public static final AppDefinitions errorPresenterDefinition;
    
    /**
     * Holds index 29, which has no case label and so reaches the default branch to build
     * ExplainerFtueWrapperPresenterImpl.
     */
    public static final AppDefinitions explainerFtueWrapperPresenterDefinition;
    /**
     * Selects the switch branch in invoke. It is final, so an instance always builds the same kind
     * of object.
     */
    public final int index;
    
    /**
     * The static block passes 0 through 29 here, one value per public field. A new instance with
     * any other value still works, because invoke's default branch catches it.
     */
    public AppDefinitions(int index) {
        // Passes 2 to the base class, the same count as the two parameters invoke receives.
        super(2);
        this.index = index;
    }
    
    /**
     * Returns a newly constructed object typed only as Object, so callers must know from the
     * instance which type to expect. Each dependency comes from a call to get on the scope, with
     * the requested class in the middle argument and null in the first and third.
     */
    @Override
    public final Object invoke(Object scope, Object it) {
        // The cast runs before the switch for every index, even those that build objects without
        // dependencies. Passing anything other than a DefinitionScope therefore throws
        // ClassCastException.
        DefinitionScope receiver = (DefinitionScope) scope;
        switch(this.index) {
            case 0: {
                // IntentNavigator is requested here and again by cases 9 and 11. Each of those
                // cases makes its own get call for it.
                return new UriIntentRouter((IntentNavigator) receiver.get(null, ClassLookup.classProvider.classOf(IntentNavigator.class), null));
            }
            case 1: {
                // Java evaluates constructor arguments left to right, so LogOutUseCase is resolved
                // before ShouldEndPRASessionUseCase. If the first lookup fails, the second is
                // never attempted.
                return new PRAHelper((LogOutUseCase) receiver.get(null, ClassLookup.classProvider.classOf(LogOutUseCase.class), null), (ShouldEndPRASessionUseCase) receiver.get(null, ClassLookup.classProvider.classOf(ShouldEndPRASessionUseCase.class), null));
            }
            case 2: {
                // Requests Application, whereas case 3 requests Context, so the two cases depend
                // on separate lookups by type. The FirebaseMessaging instance also comes from the
                // scope, not from a static accessor.
                return new PushNotificationInitializer((Application) receiver.get(null, ClassLookup.classProvider.classOf(Application.class), null), (ServiceScope) receiver.get(null, ClassLookup.classProvider.classOf(ServiceScope.class), null), (RegisterTokenUseCase) receiver.get(null, ClassLookup.classProvider.classOf(RegisterTokenUseCase.class), null), (GetPushNotificationsCategoriesUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetPushNotificationsCategoriesUseCase.class), null), (PushNotificationsChannelCreator) receiver.get(null, ClassLookup.classProvider.classOf(PushNotificationsChannelCreator.class), null), (FirebaseMessaging) receiver.get(null, ClassLookup.classProvider.classOf(FirebaseMessaging.class), null));
            }
            case 3: {
                // Has a single dependency. A failure to resolve Context surfaces here before any
                // wrapper is created.
                return new NotificationManagerWrapperImpl((Context) receiver.get(null, ClassLookup.classProvider.classOf(Context.class), null));
            }
            case 4: {
                // Needs no scope lookups, so it can be built even when nothing else is registered.
                return new ProcessKillerImpl();
            }
            case 5: {
                // Fifteen lookups run in argument order, from DebugDrawerPresenter through
                // AppScope. Each result is cast to the type the constructor declares, so a scope
                // returning the wrong type fails with ClassCastException at that argument.
                return new AmionAppPresenterImpl((DebugDrawerPresenter) receiver.get(null, ClassLookup.classProvider.classOf(DebugDrawerPresenter.class), null), (BottomNavPresenter) receiver.get(null, ClassLookup.classProvider.classOf(BottomNavPresenter.class), null), (CheckLoginAccountsSyncUseCase) receiver.get(null, ClassLookup.classProvider.classOf(CheckLoginAccountsSyncUseCase.class), null), (CheckFeatureLockOverrideUseCase) receiver.get(null, ClassLookup.classProvider.classOf(CheckFeatureLockOverrideUseCase.class), null), (ObserveOverrideSecureFlagUseCase) receiver.get(null, ClassLookup.classProvider.classOf(ObserveOverrideSecureFlagUseCase.class), null), (CleanupMediaFilesUseCase) receiver.get(null, ClassLookup.classProvider.classOf(CleanupMediaFilesUseCase.class), null), (Check24hrFormatUseCase) receiver.get(null, ClassLookup.classProvider.classOf(Check24hrFormatUseCase.class), null), (SdkMigrationHelper) receiver.get(null, ClassLookup.classProvider.classOf(SdkMigrationHelper.class), null), (LifecycleTracker) receiver.get(null, ClassLookup.classProvider.classOf(LifecycleTracker.class), null), (GetCurrentAppInfoUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetCurrentAppInfoUseCase.class), null), (GetPreviousAppInfoUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetPreviousAppInfoUseCase.class), null), (BugSnagTree) receiver.get(null, ClassLookup.classProvider.classOf(BugSnagTree.class), null), (AmionDebugTree) receiver.get(null, ClassLookup.classProvider.classOf(AmionDebugTree.class), null), (SingularTracker) receiver.get(null, ClassLookup.classProvider.classOf(SingularTracker.class), null), (AppScope) receiver.get(null, ClassLookup.classProvider.classOf(AppScope.class), null));
            }
            case 6: {
                // Built without dependencies, so each invoke of index 6 returns a new
                // CalendarStateFactory.
                return new CalendarStateFactory();
            }
            case 7: {
                // Requests the SocialBarPresenter type, while case 9 builds
                // SocialBarPresenterImpl. Whether that object satisfies this lookup depends on how
                // the scope registers it. The UriIntentRouter requested here is the same type that
                // case 0 builds.
                return new FullscreenAdPresenterImpl((SocialBarPresenter) receiver.get(null, ClassLookup.classProvider.classOf(SocialBarPresenter.class), null), (ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (UriIntentRouter) receiver.get(null, ClassLookup.classProvider.classOf(UriIntentRouter.class), null), (GetHeaderUserAgentUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetHeaderUserAgentUseCase.class), null));
            }
            case 8: {
                // Has one lookup, which makes it the smallest case with dependencies alongside
                // cases 0 and 3.
                return new HeadlineAdPresenterImpl((FetchTopHeadlineAdUseCase) receiver.get(null, ClassLookup.classProvider.classOf(FetchTopHeadlineAdUseCase.class), null));
            }
            case 9: {
                // Takes both LikeAdUseCase and UnlikeAdUseCase as separate dependencies, resolved
                // in that order after the permission check.
                return new SocialBarPresenterImpl((ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (IntentNavigator) receiver.get(null, ClassLookup.classProvider.classOf(IntentNavigator.class), null), (CheckAuthorizedUserPermissionUseCase) receiver.get(null, ClassLookup.classProvider.classOf(CheckAuthorizedUserPermissionUseCase.class), null), (LikeAdUseCase) receiver.get(null, ClassLookup.classProvider.classOf(LikeAdUseCase.class), null), (UnlikeAdUseCase) receiver.get(null, ClassLookup.classProvider.classOf(UnlikeAdUseCase.class), null));
            }
            case 10: {
                // Resolves the authentication check before the ad fetch use case, following the
                // constructor's parameter order.
                return new FullscreenAdWrapperPresenterImpl((IsAuthenticatedUseCase) receiver.get(null, ClassLookup.classProvider.classOf(IsAuthenticatedUseCase.class), null), (FetchTopAmionAdUseCase) receiver.get(null, ClassLookup.classProvider.classOf(FetchTopAmionAdUseCase.class), null));
            }
            case 11: {
                // ResourceFetcher and IntentNavigator come first, matching the leading pair in
                // case 9. The last two arguments are the support-email data use case and its
                // helper.
                return new AppRatingScreenPresenterImpl((ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (IntentNavigator) receiver.get(null, ClassLookup.classProvider.classOf(IntentNavigator.class), null), (GetSupportEmailDataUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetSupportEmailDataUseCase.class), null), (SupportEmailHelper) receiver.get(null, ClassLookup.classProvider.classOf(SupportEmailHelper.class), null));
            }
            case 12: {
                // Both dependencies come from the rate-app use cases. No resource or navigation
                // lookup is made.
                return new AppRatingWrapperPresenterImpl((ShowAppRatingPromptUseCase) receiver.get(null, ClassLookup.classProvider.classOf(ShowAppRatingPromptUseCase.class), null), (IncrementWhosOnVisitCountUseCase) receiver.get(null, ClassLookup.classProvider.classOf(IncrementWhosOnVisitCountUseCase.class), null));
            }
            case 13: {
                // One of three cases, with 7 and 23, that request both GetHeaderUserAgentUseCase
                // and UriIntentRouter.
                return new ClassicPresenterImpl((ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (GetHeaderUserAgentUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetHeaderUserAgentUseCase.class), null), (GetClassicUrlUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetClassicUrlUseCase.class), null), (GetCurrentConfigurationUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetCurrentConfigurationUseCase.class), null), (UriIntentRouter) receiver.get(null, ClassLookup.classProvider.classOf(UriIntentRouter.class), null));
            }
            case 14: {
                // Requests a SearchToolbarPresenter alongside the draft configuration pair.
                // GroupsFtuePresenterImpl in case 15 omits the toolbar.
                return new DepartmentsFtuePresenterImpl((ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (SearchToolbarPresenter) receiver.get(null, ClassLookup.classProvider.classOf(SearchToolbarPresenter.class), null), (GetDepartmentsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDepartmentsUseCase.class), null), (GetDraftConfigurationUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDraftConfigurationUseCase.class), null), (GetDraftConfigurationNextStepUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDraftConfigurationNextStepUseCase.class), null));
            }
            case 15: {
                // Its four dependencies are ResourceFetcher, GetGroupsUseCase and the draft
                // configuration pair, in that order.
                return new GroupsFtuePresenterImpl((ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (GetGroupsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetGroupsUseCase.class), null), (GetDraftConfigurationUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDraftConfigurationUseCase.class), null), (GetDraftConfigurationNextStepUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDraftConfigurationNextStepUseCase.class), null));
            }
            case 16: {
                // Requests the ExitWarningDialogPresenter type first, while case 18 builds
                // ExitWarningPresenterImpl. The remaining eight lookups run in order and end with
                // GetAllConfigurationsUseCase.
                return new AddNewLoginFtuePresenterImpl((ExitWarningDialogPresenter) receiver.get(null, ClassLookup.classProvider.classOf(ExitWarningDialogPresenter.class), null), (ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (AddLoginAccountUseCase) receiver.get(null, ClassLookup.classProvider.classOf(AddLoginAccountUseCase.class), null), (GetLoginAccountsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetLoginAccountsUseCase.class), null), (DeleteLoginAccountUseCase) receiver.get(null, ClassLookup.classProvider.classOf(DeleteLoginAccountUseCase.class), null), (GetDraftConfigurationUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDraftConfigurationUseCase.class), null), (GetDraftConfigurationNextStepUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDraftConfigurationNextStepUseCase.class), null), (GetCurrentConfigurationUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetCurrentConfigurationUseCase.class), null), (GetAllConfigurationsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetAllConfigurationsUseCase.class), null));
            }
            case 17: {
                // Takes six dependencies. It is the same list as case 16 minus the add and delete
                // login use cases and the current configuration use case.
                return new SelectLoginFtuePresenterImpl((ExitWarningDialogPresenter) receiver.get(null, ClassLookup.classProvider.classOf(ExitWarningDialogPresenter.class), null), (ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (GetLoginAccountsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetLoginAccountsUseCase.class), null), (GetDraftConfigurationUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDraftConfigurationUseCase.class), null), (GetDraftConfigurationNextStepUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDraftConfigurationNextStepUseCase.class), null), (GetAllConfigurationsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetAllConfigurationsUseCase.class), null));
            }
            case 18: {
                // Built without dependencies, so it never consults the scope beyond the cast at
                // the top of invoke.
                return new ExitWarningPresenterImpl();
            }
            case 19: {
                // The only onboarding case that requests AppScope, and it does so before any other
                // dependency. It then asks for the toolbar, department selector and staff results
                // presenters ahead of the use cases.
                return new ClaimScheduleFtuePresenterImpl((AppScope) receiver.get(null, ClassLookup.classProvider.classOf(AppScope.class), null), (ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (SearchToolbarPresenter) receiver.get(null, ClassLookup.classProvider.classOf(SearchToolbarPresenter.class), null), (DepartmentSelectorPresenter) receiver.get(null, ClassLookup.classProvider.classOf(DepartmentSelectorPresenter.class), null), (StaffSearchResultsPresenter) receiver.get(null, ClassLookup.classProvider.classOf(StaffSearchResultsPresenter.class), null), (GetLoginAccountsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetLoginAccountsUseCase.class), null), (GetDraftConfigurationUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDraftConfigurationUseCase.class), null), (GetDraftConfigurationNextStepUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDraftConfigurationNextStepUseCase.class), null), (AddScheduleSubscriptionsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(AddScheduleSubscriptionsUseCase.class), null));
            }
            case 20: {
                // Requests the same toolbar, selector and results trio as cases 19 and 21. It
                // pairs them with AddScheduleSubscriptionsUseCase and GetFollowedStaffIdsUseCase.
                return new FollowSchedulesPresenterImpl((ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (SearchToolbarPresenter) receiver.get(null, ClassLookup.classProvider.classOf(SearchToolbarPresenter.class), null), (DepartmentSelectorPresenter) receiver.get(null, ClassLookup.classProvider.classOf(DepartmentSelectorPresenter.class), null), (StaffSearchResultsPresenter) receiver.get(null, ClassLookup.classProvider.classOf(StaffSearchResultsPresenter.class), null), (GetLoginAccountsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetLoginAccountsUseCase.class), null), (AddScheduleSubscriptionsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(AddScheduleSubscriptionsUseCase.class), null), (GetFollowedStaffIdsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetFollowedStaffIdsUseCase.class), null));
            }
            case 21: {
                // Adds UserActionsPresenter to the shared trio. It also requests
                // ObserveFollowedStaffIdsUseCase rather than the Get variant used in case 20.
                return new StaffDirectoryPresenterImpl((ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (SearchToolbarPresenter) receiver.get(null, ClassLookup.classProvider.classOf(SearchToolbarPresenter.class), null), (DepartmentSelectorPresenter) receiver.get(null, ClassLookup.classProvider.classOf(DepartmentSelectorPresenter.class), null), (StaffSearchResultsPresenter) receiver.get(null, ClassLookup.classProvider.classOf(StaffSearchResultsPresenter.class), null), (UserActionsPresenter) receiver.get(null, ClassLookup.classProvider.classOf(UserActionsPresenter.class), null), (GetCurrentConfigurationUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetCurrentConfigurationUseCase.class), null), (ObserveFollowedStaffIdsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(ObserveFollowedStaffIdsUseCase.class), null));
            }
            case 22: {
                // Uses only the next-step draft use case, not GetDraftConfigurationUseCase. It is
                // the one switcher case among the configuration presenters that omits the draft
                // itself.
                return new ScheduleSwitcherPresenterImpl((ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (GetAllConfigurationsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetAllConfigurationsUseCase.class), null), (GetLoginAccountsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetLoginAccountsUseCase.class), null), (GetCurrentConfigurationUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetCurrentConfigurationUseCase.class), null), (GetDraftConfigurationNextStepUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetDraftConfigurationNextStepUseCase.class), null));
            }
            case 23: {
                // Requests GetCurrentEnvironmentUseCase, as do cases 24 and 26. ResourceFetcher
                // comes last here, unlike most cases, which request it first.
                return new AmionWebViewPresenterImpl((GetHeaderUserAgentUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetHeaderUserAgentUseCase.class), null), (GetCurrentEnvironmentUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetCurrentEnvironmentUseCase.class), null), (UriIntentRouter) receiver.get(null, ClassLookup.classProvider.classOf(UriIntentRouter.class), null), (ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null));
            }
            case 24: {
                // Thirty-two lookups run strictly left to right, so the first type the scope
                // cannot supply stops construction, and the later ones are never resolved.
                // ObserveOverrideSecureFlagUseCase is also requested by case 5, and
                // SetShowFeatureExplainerFtueUseCase by the default branch.
                return new DebugDrawerPresenterImpl((GetCurrentAppInfoUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetCurrentAppInfoUseCase.class), null), (IsReleaseUseCase) receiver.get(null, ClassLookup.classProvider.classOf(IsReleaseUseCase.class), null), (SetLoggingEnabledUseCase) receiver.get(null, ClassLookup.classProvider.classOf(SetLoggingEnabledUseCase.class), null), (GetLoggingEnabledUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetLoggingEnabledUseCase.class), null), (GetCurrentEnvironmentUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetCurrentEnvironmentUseCase.class), null), (GetOverrideInstallDateUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetOverrideInstallDateUseCase.class), null), (SetOverrideInstallDateUseCase) receiver.get(null, ClassLookup.classProvider.classOf(SetOverrideInstallDateUseCase.class), null), (GetBypassFeatureLocksUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetBypassFeatureLocksUseCase.class), null), (SetBypassFeatureLocksUseCase) receiver.get(null, ClassLookup.classProvider.classOf(SetBypassFeatureLocksUseCase.class), null), (LogOutUseCase) receiver.get(null, ClassLookup.classProvider.classOf(LogOutUseCase.class), null), (ClearAppRatingValuesUseCase) receiver.get(null, ClassLookup.classProvider.classOf(ClearAppRatingValuesUseCase.class), null), (GetAppRatingLockoutDateUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetAppRatingLockoutDateUseCase.class), null), (GetOverrideAppRatingLockoutDateUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetOverrideAppRatingLockoutDateUseCase.class), null), (SetOverrideAppRatingLockoutDateUseCase) receiver.get(null, ClassLookup.classProvider.classOf(SetOverrideAppRatingLockoutDateUseCase.class), null), (GetAuthorizedUserUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetAuthorizedUserUseCase.class), null), (ObserveIsAuthenticatedUseCase) receiver.get(null, ClassLookup.classProvider.classOf(ObserveIsAuthenticatedUseCase.class), null), (ObserveDebugDrawerTapsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(ObserveDebugDrawerTapsUseCase.class), null), (SetForceVersionUpdateUseCase) receiver.get(null, ClassLookup.classProvider.classOf(SetForceVersionUpdateUseCase.class), null), (GetStopContinuousAdsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetStopContinuousAdsUseCase.class), null), (SetStopContinuousAdsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(SetStopContinuousAdsUseCase.class), null), (EnableWebViewDebuggable) receiver.get(null, ClassLookup.classProvider.classOf(EnableWebViewDebuggable.class), null), (ClearShiftCacheUseCase) receiver.get(null, ClassLookup.classProvider.classOf(ClearShiftCacheUseCase.class), null), (ObserveOverrideSecureFlagUseCase) receiver.get(null, ClassLookup.classProvider.classOf(ObserveOverrideSecureFlagUseCase.class), null), (ApplyOverrideSecureFlagUseCase) receiver.get(null, ClassLookup.classProvider.classOf(ApplyOverrideSecureFlagUseCase.class), null), (GetIsForceUpdateEnabledUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetIsForceUpdateEnabledUseCase.class), null), (SetForceUpdateEnabledUseCase) receiver.get(null, ClassLookup.classProvider.classOf(SetForceUpdateEnabledUseCase.class), null), (GetIsOptionalUpdateEnabledUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetIsOptionalUpdateEnabledUseCase.class), null), (SetOptionalUpdateEnabledUseCase) receiver.get(null, ClassLookup.classProvider.classOf(SetOptionalUpdateEnabledUseCase.class), null), (ResetUpdateNoticeTimeoutUseCase) receiver.get(null, ClassLookup.classProvider.classOf(ResetUpdateNoticeTimeoutUseCase.class), null), (SetShowFeatureExplainerFtueUseCase) receiver.get(null, ClassLookup.classProvider.classOf(SetShowFeatureExplainerFtueUseCase.class), null), (GetLastFirebaseTokenRefreshDateUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetLastFirebaseTokenRefreshDateUseCase.class), null), (GetLastFirebaseTokenUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetLastFirebaseTokenUseCase.class), null));
            }
            case 25: {
                // Requests ProcessKiller and LogOutUseCase together with the environment and QA
                // indicator use cases. LogOutUseCase is also requested by cases 1 and 24.
                return new EnvironmentSettingsPresenterImpl((GetEnvironmentsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetEnvironmentsUseCase.class), null), (UpdateSelectedEnvironmentUseCase) receiver.get(null, ClassLookup.classProvider.classOf(UpdateSelectedEnvironmentUseCase.class), null), (UpdateSetQAIndicatorUseCase) receiver.get(null, ClassLookup.classProvider.classOf(UpdateSetQAIndicatorUseCase.class), null), (GetShowQAIndicatorUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetShowQAIndicatorUseCase.class), null), (RemoveCustomHostsUseCase) receiver.get(null, ClassLookup.classProvider.classOf(RemoveCustomHostsUseCase.class), null), (ProcessKiller) receiver.get(null, ClassLookup.classProvider.classOf(ProcessKiller.class), null), (ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (LogOutUseCase) receiver.get(null, ClassLookup.classProvider.classOf(LogOutUseCase.class), null));
            }
            case 26: {
                // Reads the current environment and its hosts and writes the selected host through
                // SetCurrentHostUseCase. ResourceFetcher sits third in the argument order.
                return new EnvironmentEditorPresenterImpl((GetCurrentEnvironmentUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetCurrentEnvironmentUseCase.class), null), (GetHostsPerEnvironmentUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetHostsPerEnvironmentUseCase.class), null), (ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (SetCurrentHostUseCase) receiver.get(null, ClassLookup.classProvider.classOf(SetCurrentHostUseCase.class), null));
            }
            case 27: {
                // Has two dependencies, the add-custom-host and current-host use cases, resolved
                // in that order.
                return new EditHostPresenterImpl((AddCustomHostUseCase) receiver.get(null, ClassLookup.classProvider.classOf(AddCustomHostUseCase.class), null), (GetCurrentHostUseCase) receiver.get(null, ClassLookup.classProvider.classOf(GetCurrentHostUseCase.class), null));
            }
            case 28: {
                // The last dependency-free case, so index 28 always succeeds once the scope cast
                // passes.
                return new ErrorPresenterImpl();
            }
            // Handles index 29 and also any value outside 0 to 29, including negatives. For
            // example, new AppDefinitions(42) builds the same ExplainerFtueWrapperPresenterImpl as
            // index 29.
            default: {
                // Requests both the check and set variants of the feature explainer FTUE use case,
                // with ResourceFetcher first.
                return new ExplainerFtueWrapperPresenterImpl((ResourceFetcher) receiver.get(null, ClassLookup.classProvider.classOf(ResourceFetcher.class), null), (CheckShowFeatureExplainerFtueUseCase) receiver.get(null, ClassLookup.classProvider.classOf(CheckShowFeatureExplainerFtueUseCase.class), null), (SetShowFeatureExplainerFtueUseCase) receiver.get(null, ClassLookup.classProvider.classOf(SetShowFeatureExplainerFtueUseCase.class), null));
            }
        }
    }
    
    static {
        // Runs once, at class initialization, before any field can be read. Each index from 0 to
        // 29 gets exactly one shared instance, so every field's index must keep matching the
        // switch case that builds the type it is named for.
        uriIntentRouterDefinition = new AppDefinitions(0);
        praHelperDefinition = new AppDefinitions(1);
        pushNotificationInitializerDefinition = new AppDefinitions(2);
        notificationManagerWrapperDefinition = new AppDefinitions(3);
        processKillerDefinition = new AppDefinitions(4);
        // Index 5 must stay aligned with the case that builds the top-level app presenter.
        // Renumbering the switch without updating this line would make the field build a different
        // object.
        amionAppPresenterDefinition = new AppDefinitions(5);
        calendarStateFactoryDefinition = new AppDefinitions(6);
        fullscreenAdPresenterDefinition = new AppDefinitions(7);
        headlineAdPresenterDefinition = new AppDefinitions(8);
        socialBarPresenterDefinition = new AppDefinitions(9);
        fullscreenAdWrapperPresenterDefinition = new AppDefinitions(10);
        appRatingScreenPresenterDefinition = new AppDefinitions(11);
        appRatingWrapperPresenterDefinition = new AppDefinitions(12);
        classicPresenterDefinition = new AppDefinitions(13);
        departmentsFtuePresenterDefinition = new AppDefinitions(14);
        groupsFtuePresenterDefinition = new AppDefinitions(15);
        addNewLoginFtuePresenterDefinition = new AppDefinitions(16);
        selectLoginFtuePresenterDefinition = new AppDefinitions(17);
        exitWarningPresenterDefinition = new AppDefinitions(18);
        claimScheduleFtuePresenterDefinition = new AppDefinitions(19);
        followSchedulesPresenterDefinition = new AppDefinitions(20);
        staffDirectoryPresenterDefinition = new AppDefinitions(21);
        scheduleSwitcherPresenterDefinition = new AppDefinitions(22);
        amionWebViewPresenterDefinition = new AppDefinitions(23);
        // Index 24 maps to the debug drawer case, the largest branch in invoke.
        debugDrawerPresenterDefinition = new AppDefinitions(24);
        environmentSettingsPresenterDefinition = new AppDefinitions(25);
        environmentEditorPresenterDefinition = new AppDefinitions(26);
        editHostPresenterDefinition = new AppDefinitions(27);
        // Index 28 is the highest value with its own case label.
        errorPresenterDefinition = new AppDefinitions(28);
        // Index 29 relies on the default branch instead of a case label. Inserting a new case 29
        // in the switch would change what this field builds.
        explainerFtueWrapperPresenterDefinition = new AppDefinitions(29);
    }
}
