/*
 * Builds the dependency-injection bindings for the app's sources, repositories, presentation and
 * analytics layers and writes them into a ModuleBuilder. One Function1 class serves every group.
 * Its arity field, fixed at construction, decides in defineModule which registration routine runs
 * when invoke receives the builder. Each registration creates a holder for a bean spec and, if the
 * builder asks for start-up creation, queues that holder. It then writes keys into the builder's
 * shared mappings HashMap so the bean can be found by an interface type as well as by its own
 * class. Registrations whose key inputs match overwrite each other in that map, so the qualifier
 * passed with a spec is what keeps same-typed beans apart.
 */
package app.core;
import android.app.KeyguardManager;

import coil.ImageLoader;
import com.pelrerel.amiondroid.domain.features.io.MediaFileCreator;
import com.pelrerel.amiondroid.domain.features.settings.colors.ColorResourceHelper;
import com.pelrerel.amiondroid.presentation.AmionAppPresenter;
import com.pelrerel.amiondroid.presentation.AmionAppPresenterImpl;
import com.pelrerel.amiondroid.presentation.PresentationModule;
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher;
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcherImpl;
import com.pelrerel.amiondroid.presentation.compose.composables.CalendarStateFactory;
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState;
import com.pelrerel.amiondroid.presentation.features.ads.FullscreenAdPresenter;
import com.pelrerel.amiondroid.presentation.features.ads.FullscreenAdPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdPresenter;
import com.pelrerel.amiondroid.presentation.features.ads.headline.HeadlineAdPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarPresenter;
import com.pelrerel.amiondroid.presentation.features.ads.social.SocialBarPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAdWrapperPresenter;
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAdWrapperPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingScreenPresenter;
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingScreenPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingWrapperPresenter;
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingWrapperPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.biometric.BiometricManagerWrapper;
import com.pelrerel.amiondroid.presentation.features.biometric.BiometricManagerWrapperImpl;
import com.pelrerel.amiondroid.presentation.features.classic.ClassicPresenter;
import com.pelrerel.amiondroid.presentation.features.classic.ClassicPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.departments.DepartmentsFtuePresenter;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.departments.DepartmentsFtuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.groups.GroupsFtuePresenter;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.groups.GroupsFtuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.AddNewLoginFtuePresenter;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.AddNewLoginFtuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.SelectLoginFtuePresenter;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.SelectLoginFtuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningDialogPresenter;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning.ExitWarningPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.claim.ClaimScheduleFtuePresenter;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.claim.ClaimScheduleFtuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.follow.FollowSchedulesPresenter;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.follow.FollowSchedulesPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.staff.StaffDirectoryPresenter;
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.staff.StaffDirectoryPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.configuration.switcher.ScheduleSwitcherPresenter;
import com.pelrerel.amiondroid.presentation.features.configuration.switcher.ScheduleSwitcherPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.doxwebview.AmionWebViewPresenter;
import com.pelrerel.amiondroid.presentation.features.doxwebview.AmionWebViewPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawerPresenter;
import com.pelrerel.amiondroid.presentation.features.drawer.DebugDrawerPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsPresenter;
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.EnvironmentEditorPresenter;
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.EnvironmentEditorPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.dialog.EditHostPresenter;
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.dialog.EditHostPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.error.ErrorPresenter;
import com.pelrerel.amiondroid.presentation.features.error.ErrorPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.explainer.ExplainerFtueWrapperPresenter;
import com.pelrerel.amiondroid.presentation.features.explainer.ExplainerFtueWrapperPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockPresenter;
import com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.io.CameraHelper;
import com.pelrerel.amiondroid.presentation.features.io.CameraHelperImpl;
import com.pelrerel.amiondroid.presentation.features.io.FilePickerHelper;
import com.pelrerel.amiondroid.presentation.features.io.FilePickerHelperImpl;
import com.pelrerel.amiondroid.presentation.features.io.MediaFileCreatorImpl;
import com.pelrerel.amiondroid.presentation.features.login.LoginPresenter;
import com.pelrerel.amiondroid.presentation.features.login.LoginPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.MessageConversationPresenter;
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
import com.pelrerel.amiondroid.presentation.features.messaging.inbox.MessageInboxPresenter;
import com.pelrerel.amiondroid.presentation.features.messaging.inbox.MessageInboxPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator;
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationRouter;
import com.pelrerel.amiondroid.presentation.features.navigation.UriIntentRouter;
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavPresenter;
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.permissions.ComposePermissionsProvider;
import com.pelrerel.amiondroid.presentation.features.permissions.ComposePermissionsProviderImpl;
import com.pelrerel.amiondroid.presentation.features.permissions.NotificationsPermissionWrapperPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.permissions.NotificationsPermissionsWrapperPresenter;
import com.pelrerel.amiondroid.presentation.features.pra.PRAHelper;
import com.pelrerel.amiondroid.presentation.features.pra.PRAPresenter;
import com.pelrerel.amiondroid.presentation.features.pra.PRAPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.BitmapFromUrlHelper;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.BundleToNotificationUpdateHelper;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.PushNotificationsChannelCreator;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationInitializer;
import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationToAndroidNotificationHelper;
import com.pelrerel.amiondroid.presentation.features.qrcode.QrCodePresenter;
import com.pelrerel.amiondroid.presentation.features.qrcode.QrCodePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.compareschedule.CompareSchedulePresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.compareschedule.CompareSchedulePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.myschedule.MySchedulePresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.myschedule.MySchedulePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.myschedule.filter.MyScheduleFilterPresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.myschedule.filter.MyScheduleFilterPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarPresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListPresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector.LoginAccountSelectorPresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.accountselector.LoginAccountSelectorPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule.NoClaimedSchedulePresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule.NoClaimedSchedulePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.schedule.toolbar.ScheduleToolbarPresenter;
import com.pelrerel.amiondroid.presentation.features.schedule.toolbar.ScheduleToolbarPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.SettingsPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.SettingsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.account.AccountsPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.account.AccountsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.colors.ColorResourceHelperImpl;
import com.pelrerel.amiondroid.presentation.features.settings.colors.ColorsPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.colors.ColorsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.community.CommunitySectionPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.community.CommunitySectionPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.customization.CustomizationSectionPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.customization.CustomizationSectionPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.darkmode.DarkModePresenter;
import com.pelrerel.amiondroid.presentation.features.settings.darkmode.DarkModelPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.legal.LegalPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.legal.LegalPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.ScheduleSubscriptionsPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.ScheduleSubscriptionsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.delete.DeleteSchedulePresenter;
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.delete.DeleteSchedulePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.unfollow.UnfollowPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.unfollow.UnfollowPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.signout.SignOutPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.signout.SignOutPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.startofweek.StartOfWeekSelectorPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.startofweek.StartOfWeekSelectorPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsPresenter;
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorPresenter;
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarPresenter;
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.update.force.ForceUpdatePresenter;
import com.pelrerel.amiondroid.presentation.features.update.force.ForceUpdatePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.update.optional.OptionalUpdatePresenter;
import com.pelrerel.amiondroid.presentation.features.update.optional.OptionalUpdatePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsPresenter;
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whatsnew.WhatsNewPresenter;
import com.pelrerel.amiondroid.presentation.features.whatsnew.WhatsNewPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whatsnew.WhatsNewWrapperPresenter;
import com.pelrerel.amiondroid.presentation.features.whatsnew.WhatsNewWrapperPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnPresenter;
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whoison.issue.other.OtherIssuePresenter;
import com.pelrerel.amiondroid.presentation.features.whoison.issue.other.OtherIssuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whoison.issue.report.ReportIssuePresenter;
import com.pelrerel.amiondroid.presentation.features.whoison.issue.report.ReportIssuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whoison.pager.PagerPresenter;
import com.pelrerel.amiondroid.presentation.features.whoison.pager.PagerPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whoison.shifts.ShiftsPresenter;
import com.pelrerel.amiondroid.presentation.features.whoison.shifts.ShiftsPresenterImpl;
import com.pelrerel.amiondroid.presentation.systemservice.NotificationManagerWrapperImpl;
import com.pelrerel.amiondroid.presentation.utils.PhoneNumberUtilsWrapper;
import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper;
import com.pelrerel.amiondroid.presentation.utils.SupportEmailHelper;
import com.pelrerel.amiondroid.presentation.utils.navigation.PushNotificationRouter;
import com.pelrerel.amiondroid.presentation.utils.platform.ProcessKiller;
import com.pelrerel.amiondroid.presentation.utils.platform.ProcessKillerImpl;
import com.pelrerel.amiondroid.tracker.analytics.TrackerModule;
import com.pelrerel.auth.contracts.platform.NotificationManagerWrapper;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import app.core.pn5;
import app.core.z50;
import app.core.zw5;
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository;
import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository;
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.DynamicEnvironmentsApiRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.QAIndicatorRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.StaticEnvironmentsRepository;
import com.pelrerel.amiondroid.domain.features.forceupdate.repositories.ForceUpdateRepository;
import com.pelrerel.amiondroid.domain.features.logging.repositories.LoggingConfigRepository;
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository;
import com.pelrerel.amiondroid.domain.features.navigation.repositories.NavigationRepository;
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsApiRepository;
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsConfigurationRepository;
import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository;
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository;
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository;
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository;
import com.pelrerel.amiondroid.domain.features.whoison.repositories.SurveyRepository;
import com.pelrerel.amiondroid.repositories.features.account.AccountRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.account.ColorsRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.account.ConfigurationRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.account.ShiftRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.ads.AdsRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.environments.DynamicEnvironmentsApiRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.environments.EnvironmentsRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.environments.QAIndicatorRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.environments.StaticEnvironmentsRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.forceUpdate.ForceUpdateRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.logging.LoggingConfigRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.messaging.MessageRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.navigation.NavigationRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.pushnotifications.PushNotificationsApiRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.pushnotifications.PushNotificationsConfigurationRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.rateapp.AppRatingRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.survey.SurveyRepositoryImpl;
import com.pelrerel.amiondroid.repositories.features.system.SystemRepositoryImpl;
import com.pelrerel.amiondroid.repositories.utils.RangeBuilderHelper;
import app.core.oo6;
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
import com.pelrerel.auth.contracts.AuthLogger;
import com.pelrerel.auth.repositories.AuthConfigPropertiesProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.ArrayList;
import java.util.Collection;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

// Registers the presentation-layer bindings; implementations that serve an interface are
// additionally indexed under that interface type in the module's mappings.
public final class DependencyModule extends LambdaBase implements Function1 {

    /**
     * Shared instance built with arity 0, so invoking it goes to defineDependencies rather than to
     * one of the concrete registration groups in this class. Arity 0 is the only value with a
     * static instance here; every other group needs a new DependencyModule(n).
     */
    public static final DependencyModule ArityZeroModule = new DependencyModule(0);

    /**
     * Selects the registration group inside defineModule: 0 runs defineDependencies, 1 only checks
     * the builder, 2 runs the presentation bindings, 3 the repositories, 4 the sources. Any other
     * value, negative ones included, falls through to the tracker bindings. The field is final, so
     * a given instance always registers the same group.
     */
    public final int arity;

    /**
     * The 1 handed to LambdaBase does not change with arity; only the arity field steers the
     * routing. For example, new DependencyModule(3).invoke(builder) reaches registerRepositories,
     * and new DependencyModule(7).invoke(builder) reaches the tracker branch.
     */
    public DependencyModule(int arity) {
        super(1);
        this.arity = arity;
    }

    /**
     * Every branch mutates the passed builder in place (its mappings, its start-up list and its
     * registered holders) and returns nothing. Calling it a second time on the same builder
     * re-runs every registration and re-puts the same mapping keys, so the later holders replace
     * the earlier ones in mappings. Each arity value reaches exactly one branch, so the order of
     * the tests does not change the result.
     */
    public final void defineModule(ModuleBuilder moduleBuilder) {
        int i = this.arity;
        if (i == 0) {
            // Arity 0 registers nothing of its own in this method. All of its work is delegated to
            // defineDependencies, and no null check on the builder happens at this level before
            // the call.
            defineDependencies(moduleBuilder);
        } else if (i == 1) {
            // Arity 1 only verifies that the builder is non-null and adds no bindings, which
            // yields an empty module. A null builder fails here, in the parameter check, rather
            // than later inside a registration call.
            NullChecks.checkNotNullParam(moduleBuilder, "$this$module");
        } else {
            if (i == 2) {
                // Arity 2 runs the presentation bindings. That routine also includes a module made
                // from a new TrackerModule before it registers anything of its own.
                registerPresentationBindings(moduleBuilder);
            } else if (i == 3) {
                // Arity 3 runs the repository bindings. Unlike branches 1 and 4 and the tracker
                // branch, this path makes no named null check on the builder first, so a null
                // builder is only caught at its first use inside registerRepositories.
                registerRepositories(moduleBuilder);
            } else if (i == 4) {
                // Sources module: platform services, network stack, caches and persistence sources.
                NullChecks.checkNotNullParam(moduleBuilder, "$this$module");
                // A single SourcesModule instance backs every SourcesModuleDefinition in this
                // branch. The twenty-one numbered factories built from it therefore differ only in
                // their integer argument.
                SourcesModule module = new SourcesModule();
                // Index 10 is paired with AccountManager. The indices are not in registration
                // order: they run 10, 13 through 20, then 0 through 9, 11 and 12. Each value from
                // 0 to 20 is used once, so the next bean's index cannot be read off its position
                // in this list.
                SourcesModuleDefinition factory1 = new SourcesModuleDefinition(module, 10);
                // Holders one through twenty-eight pass this root qualifier as the first BeanSpec
                // argument. From the compare-schedule cache onward, that argument comes from
                // NoOpSystemBridge.getEmptyInstance() instead.
                NamedQualifier rootQualifier = RootScope.QUALIFIER;
                BeanKind singleton = BeanKind.Singleton;
                ClassReflectionFactory reflection = ClassReflection.factory;
                // Registration must come before indexing. The steps below read holder1.definition,
                // which is only available once SingleRegistration.register has returned the
                // holder.
                BeanInstance holder1 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AccountManager.class), null, factory1, singleton), moduleBuilder);
                // The flag is read once and reused for the first twenty-eight singletons; when it
                // is true, each of those holders is added to eagerInstances right after
                // registration. The three factories at the end of this branch never consult it.
                boolean eager = moduleBuilder.eager;
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder1);
                }
                // AccountManager is indexed under its own class. The result of ListHelpers.plus is
                // assigned back to secondaryTypes, so the definition gains one entry; a list that
                // started empty ends with size 1.
                KClass type1 = reflection.kotlinClass(AccountManager.class);
                NullChecks.checkNotNullParam(type1, "clazz");
                BeanSpec definition1 = holder1.definition;
                definition1.secondaryTypes = ListHelpers.plus(definition1.secondaryTypes, type1);
                // The key is built from the bound type together with the definition's qualifier
                // and scopeQualifier. A lookup must therefore present the same qualifier (none,
                // for this bean) to land on this entry.
                String key1 = BeanKeys.indexKey(type1, definition1.qualifier, definition1.scopeQualifier);
                NullChecks.checkNotNullParam(key1, "mapping");
                HashMap mappings = moduleBuilder.mappings;
                // mappings is a local alias of the builder's own HashMap, and every put in this
                // branch writes into it. A later put whose key equals an earlier one replaces the
                // holder stored before.
                mappings.put(key1, holder1);

                // SharedPreferences is bound with index 13 and no qualifier. Any later unqualified
                // SharedPreferences registration that produced the same key would displace this
                // holder in mappings.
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

                // Index 14 backs FirebaseInstanceSource, keyed under that same class with no
                // qualifier.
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

                // Index 15 backs FirebaseConfigSource and follows the same self-index steps:
                // register, optional start-up queueing, append its own type, then put the key.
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

                // The Firebase messaging client is registered as an unqualified singleton with
                // index 16. Every consumer that resolves FirebaseMessaging through this map
                // reaches the one holder5.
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

                // JsonCodec uses index 17. Dropping the mappings.put below would leave no entry
                // keyed by this type in mappings, while the holder would still be registered.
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

                // ErrorReporter uses index 18, with the same self-index pattern and no qualifier.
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

                // The Room database class is registered with index 19 and indexed only under
                // itself. RoomSource, further down, is the bean indexed under the per-table Room
                // interfaces.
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

                // The AUTH_COROUTINE_SCOPE name becomes this definition's qualifier. Since
                // indexKey takes the qualifier, both keys written below require this name on
                // lookup; an unqualified request for CoroutineScope is keyed differently and does
                // not match them.
                NamedQualifier qualifier9 = new NamedQualifier("AUTH_COROUTINE_SCOPE");
                SourcesModuleDefinition factory9 = new SourcesModuleDefinition(module, 20);
                BeanInstance holder9 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AppScope.class), qualifier9, factory9, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder9);
                }
                // Two bound types: CoroutineScope and AppScope itself. With the current
                // secondaryTypes of size n, the list below is sized n + 2; for an empty start that
                // is 0 + 2 = 2, so it needs no growth.
                KClass[] types9 = {reflection.kotlinClass(CoroutineScope.class), reflection.kotlinClass(AppScope.class)};
                BeanSpec definition9 = holder9.definition;
                Collection currentTypes9 = definition9.secondaryTypes;
                NullChecks.checkNotNullParam(currentTypes9, "<this>");
                // The existing secondary types are copied first and the new ones appended after,
                // so any entries already on the definition keep their position ahead of
                // CoroutineScope and AppScope.
                ArrayList secondaryTypes9 = new ArrayList<>(currentTypes9.size() + types9.length);
                secondaryTypes9.addAll(currentTypes9);
                CollectionHelpers.addAll(secondaryTypes9, types9);
                definition9.secondaryTypes = secondaryTypes9;
                // Writes one map entry per bound type, both pointing at holder9. definition9 is
                // read once before the loop and its qualifiers are the same on each pass.
                for (KClass boundType9 : types9) {
                    String boundKey9 = BeanKeys.indexKey(boundType9, definition9.qualifier, definition9.scopeQualifier);
                    NullChecks.checkNotNullParam(boundKey9, "mapping");
                    mappings.put(boundKey9, holder9);
                }

                // Index 0 goes to ApolloClientConfig, which is indexed under its own class.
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

                // Three OkHttpClient singletons follow, told apart only by the names
                // INTERNAL_OKHTTP, EXTERNAL_OKHTTP and EXTERNAL_AUTH_OKHTTP. Each name feeds
                // indexKey. Without the names, all three would be keyed from identical inputs and
                // only the last put would survive in mappings.
                NamedQualifier qualifier11 = new NamedQualifier("INTERNAL_OKHTTP");
                SourcesModuleDefinition factory11 = new SourcesModuleDefinition(module, 1);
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

                // EXTERNAL_OKHTTP with index 2. A consumer must ask for this name to receive this
                // client rather than the internal one or the authenticated one.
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

                // EXTERNAL_AUTH_OKHTTP with index 3, the last of the three OkHttpClient entries.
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

                // First of four ServiceRegistry singletons, indices 4 to 7. Each carries its own
                // name, and those names are all that separate their four self-index keys.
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

                // Same layout as the previous entry, except the BeanSpec is kept in spec15 before
                // registration. The name ACCOUNTS_RETROFIT keeps its key apart from the other
                // ServiceRegistry entries.
                NamedQualifier qualifier15 = new NamedQualifier("ACCOUNTS_RETROFIT");
                SourcesModuleDefinition factory15 = new SourcesModuleDefinition(module, 5);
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

                // PUSH_NOTIFICATION_RETROFIT with index 6; a lookup without this name does not
                // reach holder16.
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

                // ENVIRONMENTS_RETROFIT with index 7, the last of the named ServiceRegistry beans.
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

                // The main REST API interface from sources.rest.api uses index 8. It is
                // unqualified, so one key covers it.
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

                // PushNotificationsApi uses index 9, unqualified and indexed under its own type.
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

                // DynamicEnvironmentsApi uses index 11; index 10 was already taken by
                // AccountManager at the top of this branch.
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

                // AuthConfigPropertiesProvider, from the auth repositories package, takes index
                // 12, the last SourcesModuleDefinition in this branch.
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

                // From here on, factories are static constants of SourceDefinitions and
                // ModuleDefinitions rather than numbered wrappers. This bean is registered under
                // CurrentEnvironmentSourceImpl and keyed under the CurrentEnvironmentSource
                // interface, so a request for the interface finds holder22 in mappings.
                SourceDefinitions factory22 = SourceDefinitions.currentEnvironmentSource;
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

                // FileUploadSourceImpl is registered under the implementation class and keyed
                // under the FileUploadSource interface that messaging code names.
                SourceDefinitions factory23 = SourceDefinitions.fileUploadSource;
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

                // FirebaseOptionsFactory gets no extra key, so mappings holds no entry for it from
                // this branch; its registration covers only the class passed to the BeanSpec.
                SourceDefinitions factory24 = SourceDefinitions.firebaseOptionsFactory;
                BeanInstanceHolder holder24 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(FirebaseOptionsFactory.class), null, factory24, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder24);
                }

                // One RemoteFirebaseSource holder serves four read-side interfaces, so consumers
                // of logging config, force-update, app-rating and survey data all resolve to
                // holder25.
                SourceDefinitions factory25 = SourceDefinitions.remoteFirebaseSource;
                BeanInstance holder25 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(RemoteFirebaseSource.class), null, factory25, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder25);
                }
                // For a secondaryTypes list of size n, the list below is sized n + 4. With an
                // empty start that is exactly 4 and matches the four keys put by the loop.
                KClass[] types25 = {reflection.kotlinClass(LoggingConfigFirebase.class), reflection.kotlinClass(ForceUpdateFirebase.class),
                        reflection.kotlinClass(AppRatingFirebase.class), reflection.kotlinClass(SurveyFirebase.class)};
                BeanSpec definition25 = holder25.definition;
                Collection currentTypes25 = definition25.secondaryTypes;
                NullChecks.checkNotNullParam(currentTypes25, "<this>");
                ArrayList secondaryTypes25 = new ArrayList<>(currentTypes25.size() + types25.length);
                secondaryTypes25.addAll(currentTypes25);
                CollectionHelpers.addAll(secondaryTypes25, types25);
                definition25.secondaryTypes = secondaryTypes25;
                // holder25.definition is re-read on each pass. It is the same object every time,
                // so the qualifier and scopeQualifier are constant across the four keys.
                for (KClass boundType25 : types25) {
                    BeanSpec boundDefinition25 = holder25.definition;
                    String boundKey25 = BeanKeys.indexKey(boundType25, boundDefinition25.qualifier, boundDefinition25.scopeQualifier);
                    NullChecks.checkNotNullParam(boundKey25, "mapping");
                    mappings.put(boundKey25, holder25);
                }

                // ApolloSource is registered once and keyed under three interfaces, so ads,
                // messaging and session GraphQL code share holder26.
                SourceDefinitions factory26 = SourceDefinitions.apolloSource;
                BeanInstance holder26 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(ApolloSource.class), null, factory26, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder26);
                }
                // Three interfaces; for an empty start the list is sized 0 + 3 = 3.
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

                // ApolloSourceInteractor is registered without any extra key or bound interface.
                SourceDefinitions factory27 = SourceDefinitions.apolloSourceInteractor;
                BeanInstanceHolder holder27 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(ApolloSourceInteractor.class), null, factory27, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder27);
                }

                // AccountCacheImpl still uses the root qualifier and the local eager flag, but in
                // the eager case it is handed to addDefinition rather than appended to
                // eagerInstances.
                SourceDefinitions factory28 = SourceDefinitions.accountCache;
                BeanInstanceHolder holder28 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AccountCacheImpl.class), null, factory28, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.addDefinition(holder28);
                }
                // From this bean on, bound types come from ClassReflection.typeOf instead of
                // reflection.kotlinClass.
                KClass type28 = ClassReflection.typeOf(AccountCache.class);
                NullChecks.checkNotNullParam(type28, "clazz");
                BeanSpec definition28 = holder28.definition;
                definition28.secondaryTypes = ListHelpers.plus(definition28.secondaryTypes, type28);
                String key28 = BeanKeys.indexKey(type28, definition28.qualifier, definition28.scopeQualifier);
                NullChecks.checkNotNullParam(key28, "mapping");
                mappings.put(key28, holder28);

                // CompareScheduleCacheImpl is keyed under CompareShiftCache, not under a type
                // named after schedules, so callers must ask for CompareShiftCache.
                SourceDefinitions factory29 = SourceDefinitions.compareScheduleCache;
                // The first BeanSpec argument for this and every later bean in the branch comes
                // from NoOpSystemBridge.getEmptyInstance() rather than the root qualifier.
                NamedQualifier scopeQualifier29 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder29 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier29, ClassReflection.typeOf(CompareScheduleCacheImpl.class), null, factory29, singleton), moduleBuilder);
                // The eager flag is now re-read through isEager() for each bean instead of using
                // the local variable captured earlier.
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

                // ConversationsCacheImpl is keyed under ConversationsCache; its factory constant
                // comes from ModuleDefinitions, like the rest of this branch's caches.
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

                // CoworkersCacheImpl is keyed under CoworkersCache, with the same
                // register-then-index order as above.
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

                // DebugDrawerCacheImpl is keyed under DebugDrawerCache.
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

                // MessageCacheImpl is keyed under MessageCache.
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

                // ScheduleCacheImpl is keyed under ScheduleCache, the type the my-schedule sources
                // package declares.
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

                // StaffSearchCacheImpl is keyed under StaffSearchCache.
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

                // SystemCacheImpl is keyed under SystemCache, the last of the in-memory caches.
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

                // One DataStoreSource holder backs five preference interfaces: settings,
                // my-schedule, feature-lock, session data store and force-update.
                ModuleDefinitions factory37 = ModuleDefinitions.dataStoreSource;
                NamedQualifier scopeQualifier37 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder37 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier37, ClassReflection.typeOf(DataStoreSource.class), null, factory37, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder37);
                }
                // Five types; for an empty start the list below is sized 0 + 5 = 5, and the loop
                // writes five keys to holder37.
                KClass[] types37 = {ClassReflection.typeOf(SettingsPrefs.class), ClassReflection.typeOf(MySchedulePrefs.class),
                        ClassReflection.typeOf(FeatureLockPrefs.class), ClassReflection.typeOf(SessionDataStore.class), ClassReflection.typeOf(ForceUpdatePrefs.class)};
                BeanSpec definition37 = holder37.definition;
                Collection currentTypes37 = definition37.secondaryTypes;
                NullChecks.checkNotNullParam(currentTypes37, "<this>");
                // Copying into a fresh ArrayList before appending leaves the collection read from
                // the definition untouched until the new list is assigned back.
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

                // One SharedPrefsSource holder backs thirteen preference interfaces. Replacing
                // this bean therefore affects every one of those consumers at once.
                ModuleDefinitions factory38 = ModuleDefinitions.sharedPrefsSource;
                NamedQualifier scopeQualifier38 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder38 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier38, ClassReflection.typeOf(SharedPrefsSource.class), null, factory38, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder38);
                }
                // Thirteen types; for an empty start the list is sized 0 + 13 = 13.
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
                // Writes thirteen keys, all to holder38. A bean registered elsewhere under any of
                // these interfaces with an equal key would displace this mapping for that one
                // interface only.
                for (KClass boundType38 : types38) {
                    BeanSpec boundDefinition38 = holder38.definition;
                    String boundKey38 = BeanKeys.indexKey(boundType38, boundDefinition38.qualifier, boundDefinition38.scopeQualifier);
                    NullChecks.checkNotNullParam(boundKey38, "mapping");
                    mappings.put(boundKey38, holder38);
                }

                // RestSource implements four source interfaces: accounts, shifts, dynamic
                // environments and the push-notification API.
                ModuleDefinitions factory39 = ModuleDefinitions.restSource;
                NamedQualifier scopeQualifier39 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder39 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier39, ClassReflection.typeOf(RestSource.class), null, factory39, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder39);
                }
                // Four types, so the list is sized n + 4.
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

                // RestSourceInteractor gets no extra keys, as with the GraphQL interactor above.
                ModuleDefinitions factory40 = ModuleDefinitions.restSourceInteractor;
                NamedQualifier scopeQualifier40 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder40 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier40, ClassReflection.typeOf(RestSourceInteractor.class), null, factory40, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder40);
                }

                // RoomSource is keyed under seven table-level interfaces: shifts, followed shifts,
                // colors, staff, account sync, configuration and accounts.
                ModuleDefinitions factory41 = ModuleDefinitions.roomSource;
                NamedQualifier scopeQualifier41 = NoOpSystemBridge.getEmptyInstance();
                BeanInstanceHolder holder41 = DefinitionRegistration.registerSingle(new BeanSpec(scopeQualifier41, ClassReflection.typeOf(RoomSource.class), null, factory41, singleton), moduleBuilder);
                if (moduleBuilder.isEager()) {
                    moduleBuilder.addDefinition(holder41);
                }
                // Seven types; for an empty start the list is sized 0 + 7 = 7.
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

                // AuthLoggerImpl is keyed under the AuthLogger contract from the auth package.
                ModuleDefinitions factory42 = ModuleDefinitions.authLogger;
                NamedQualifier scopeQualifier42 = NoOpSystemBridge.getEmptyInstance();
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

                // RestRequestHelperImpl is keyed under the domain RestRequestHelper interface,
                // which is the last singleton in this branch.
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

                // HostUrlFactory is registered with BeanKind.Factory, wrapped in a BindingHolder
                // and added through addBinding. It is neither queued for start-up nor indexed.
                ModuleDefinitions factory44 = ModuleDefinitions.hostUrlFactory;
                NamedQualifier scopeQualifier44 = NoOpSystemBridge.getEmptyInstance();
                // This Factory kind is reused for the remaining three beans of the branch.
                BeanKind factoryKind = BeanKind.Factory;
                BeanSpec spec44 = new BeanSpec(scopeQualifier44, ClassReflection.typeOf(HostUrlFactory.class), null, factory44, factoryKind);
                // Unlike the singletons above, this path makes no eager check, so factory beans
                // never enter the start-up list.
                moduleBuilder.addBinding(new BindingHolder(spec44));

                // RetrofitFactory is registered the same way as HostUrlFactory, with no extra key.
                ModuleDefinitions factory45 = ModuleDefinitions.retrofitFactory;
                NamedQualifier scopeQualifier45 = NoOpSystemBridge.getEmptyInstance();
                BeanSpec spec45 = new BeanSpec(scopeQualifier45, ClassReflection.typeOf(RetrofitFactory.class), null, factory45, factoryKind);
                moduleBuilder.addBinding(new BindingHolder(spec45));

                // EnvironmentAuthInterceptor is registered through registerFactory and then,
                // unlike the two factories before it, indexed under an interface.
                ModuleDefinitions factory46 = ModuleDefinitions.environmentAuthInterceptor;
                NamedQualifier scopeQualifier46 = NoOpSystemBridge.getEmptyInstance();
                BeanInstance holder46 = DefinitionRegistration.registerFactory(new BeanSpec(scopeQualifier46, ClassReflection.typeOf(EnvironmentAuthInterceptor.class), null, factory46, factoryKind), moduleBuilder);
                // An unqualified request for okhttp3 Interceptor maps to this holder. Another
                // unqualified Interceptor registration with the same key would replace it in
                // mappings.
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
                // This branch builds its own TrackerModule; the presentation branch includes a
                // module made from a separate new TrackerModule.
                TrackerModule module = new TrackerModule();
                // Only the first two beans use numbered TrackerModuleDefinition wrappers, with
                // indices 0 and 1; the rest take ModuleDefinitions constants.
                TrackerModuleDefinition factory1 = new TrackerModuleDefinition(module, 0);
                NamedQualifier rootQualifier = RootScope.QUALIFIER;
                BeanKind singleton = BeanKind.Singleton;
                ClassReflectionFactory reflection = ClassReflection.factory;
                // AnalyticsClient is an unqualified singleton, indexed under its own class.
                BeanInstance holder1 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AnalyticsClient.class), null, factory1, singleton), moduleBuilder);
                // The flag is read once and used for all eight singletons here; the analytics
                // factory at the end skips it.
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
                // This is an alias of the builder's HashMap; the puts in this branch share it with
                // every other group registered into the same builder.
                HashMap mappings = moduleBuilder.mappings;
                mappings.put(key1, holder1);

                // Index 1 is a config type from the domain utils package, indexed under itself.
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

                // AnalyticsTracker gets no extra key.
                ModuleDefinitions factory3 = ModuleDefinitions.analyticsTracker;
                BeanInstanceHolder holder3 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(AnalyticsTracker.class), null, factory3, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder3);
                }

                // EventsFactory is registered without an extra key.
                ModuleDefinitions factory4 = ModuleDefinitions.eventsFactory;
                BeanInstanceHolder holder4 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(EventsFactory.class), null, factory4, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder4);
                }

                // LifecycleTracker is registered without an extra key.
                ModuleDefinitions factory5 = ModuleDefinitions.lifecycleTracker;
                BeanInstanceHolder holder5 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(LifecycleTracker.class), null, factory5, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder5);
                }

                // SchemaValidatorImpl is keyed under the SchemaValidator interface, the only
                // tracker singleton bound to a separate type.
                ModuleDefinitions factory6 = ModuleDefinitions.schemaValidator;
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

                // SessionTracker gets no extra key.
                ModuleDefinitions factory7 = ModuleDefinitions.sessionTracker;
                BeanInstanceHolder holder7 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(SessionTracker.class), null, factory7, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder7);
                }

                // The last tracker singleton, also registered without an extra key.
                ModuleDefinitions factory8 = ModuleDefinitions.singularTracker;
                BeanInstanceHolder holder8 = SingleRegistration.register(new BeanSpec(rootQualifier, reflection.kotlinClass(SingularTracker.class), null, factory8, singleton), moduleBuilder);
                if (eager) {
                    moduleBuilder.eagerInstances.add(holder8);
                }

                // AnalyticsImpl uses Factory kind and is keyed under Analytics, so callers resolve
                // the Analytics interface to holder9.
                ModuleDefinitions factory9 = ModuleDefinitions.analytics;
                BeanKind factoryKind = BeanKind.Factory;
                BeanSpec spec9 = new BeanSpec(rootQualifier, reflection.kotlinClass(AnalyticsImpl.class), null, factory9, factoryKind);
                // The BindingHolder is built directly and added through addBinding, with no
                // start-up check, in the same way the sources branch adds its factories.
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

    /**
     * Every case, default included, performs the same cast and call, because routing by arity
     * already happens inside defineModule. An argument that is not a ModuleBuilder fails with
     * ClassCastException at the cast, before any registration. The return value is
     * UnitValue.INSTANCE for every arity.
     */
    @Override
    public final Object invoke(Object arg) {
        UnitValue result = UnitValue.INSTANCE;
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


        /**
         * Registers platform and UI singletons first, then presenter and helper factories. Each of
         * them is keyed under its presenter or helper interface where one is bound. The tracker
         * bindings are pulled in through includes before anything here is registered.
         */
        private static void registerPresentationBindings(ModuleBuilder moduleBuilder) {
            zw5.s(moduleBuilder, "$this$module");
            // Builds a module from a new TrackerModule and includes it into this builder, so the
            // analytics beans come with the presentation group.
            moduleBuilder.includes(ModuleAdapters.toModule(new TrackerModule()));
            // One PresentationModule instance backs the four ModuleLambdaFactory entries below,
            // which differ only in their integer argument, 0 to 3.
            PresentationModule module = new PresentationModule();
            // The Coil ImageLoader is registered as a singleton with index 0.
            ModuleLambdaFactory imageLoaderFactory = new ModuleLambdaFactory(module, 0);
            Qualifier2 defaultQualifier = DefaultQualifiers.DEFAULT;
            // NoOpSystemBridge.getEmptyInstance() supplies the first z50 argument for every
            // binding in this method.
            Qualifier2 imageLoaderQualifier = NoOpSystemBridge.getEmptyInstance();
            DefinitionKind singletonKind = DefinitionKind.Singleton;
            // Singletons here go through DefinitionFactories.createSingle, which returns the
            // holder that the following steps modify.
            BeanInstanceHolder imageLoaderHolder = DefinitionFactories.createSingle(new z50(imageLoaderQualifier, pn5.a(ImageLoader.class), null, imageLoaderFactory, singletonKind), moduleBuilder);
            // Only when the builder reports isCreatedAtStart is the holder marked, so start-up
            // creation of these singletons follows the module's setting.
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(imageLoaderHolder);
            }
            // ImageLoader is keyed under its own class.
            KClass imageLoaderClass = pn5.a(ImageLoader.class);
            zw5.s(imageLoaderClass, "clazz");
            z50 imageLoaderDefinition = imageLoaderHolder.definition;
            // The result of ClassSetUtils.plus is written back to the definition before the key is
            // built; the key itself takes only the class and the definition's c and a.
            imageLoaderDefinition.f = ClassSetUtils.plus(imageLoaderDefinition.f, imageLoaderClass);
            // Because c and a feed the key, two bindings of the same class with different values
            // there land on different map entries.
            String imageLoaderKey = MappingKeys.indexKey(imageLoaderClass, imageLoaderDefinition.c, imageLoaderDefinition.a);
            zw5.s(imageLoaderKey, "mapping");
            // Alias of the builder's HashMap, shared by every put in this method.
            HashMap mappings = moduleBuilder.mappings;
            mappings.put(imageLoaderKey, imageLoaderHolder);
            // KeyguardManager uses index 1 and is keyed under itself.
            ModuleLambdaFactory keyguardManagerFactory = new ModuleLambdaFactory(module, 1);
            Qualifier2 keyguardManagerQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder keyguardManagerHolder = DefinitionFactories.createSingle(new z50(keyguardManagerQualifier, pn5.a(KeyguardManager.class), null, keyguardManagerFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(keyguardManagerHolder);
            }
            KClass keyguardManagerClass = pn5.a(KeyguardManager.class);
            zw5.s(keyguardManagerClass, "clazz");
            z50 keyguardManagerDefinition = keyguardManagerHolder.definition;
            keyguardManagerDefinition.f = ClassSetUtils.plus(keyguardManagerDefinition.f, keyguardManagerClass);
            String keyguardManagerKey = MappingKeys.indexKey(keyguardManagerClass, keyguardManagerDefinition.c, keyguardManagerDefinition.a);
            zw5.s(keyguardManagerKey, "mapping");
            mappings.put(keyguardManagerKey, keyguardManagerHolder);
            // Index 2 is keyed under the same androidx.biometric class it registers.
            ModuleLambdaFactory biometricFactory = new ModuleLambdaFactory(module, 2);
            Qualifier2 biometricQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder biometricHolder = DefinitionFactories.createSingle(new z50(biometricQualifier, pn5.a(androidx.biometric.c.class), null, biometricFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(biometricHolder);
            }
            KClass biometricClass = pn5.a(androidx.biometric.c.class);
            zw5.s(biometricClass, "clazz");
            z50 biometricDefinition = biometricHolder.definition;
            biometricDefinition.f = ClassSetUtils.plus(biometricDefinition.f, biometricClass);
            String biometricKey = MappingKeys.indexKey(biometricClass, biometricDefinition.c, biometricDefinition.a);
            zw5.s(biometricKey, "mapping");
            mappings.put(biometricKey, biometricHolder);
            // DispatcherProvider uses index 3, the last of the numbered ModuleLambdaFactory beans.
            ModuleLambdaFactory dispatcherProviderFactory = new ModuleLambdaFactory(module, 3);
            Qualifier2 dispatcherProviderQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder dispatcherProviderHolder = DefinitionFactories.createSingle(new z50(dispatcherProviderQualifier, pn5.a(DispatcherProvider.class), null, dispatcherProviderFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(dispatcherProviderHolder);
            }
            KClass dispatcherProviderClass = pn5.a(DispatcherProvider.class);
            zw5.s(dispatcherProviderClass, "clazz");
            z50 dispatcherProviderDefinition = dispatcherProviderHolder.definition;
            dispatcherProviderDefinition.f = ClassSetUtils.plus(dispatcherProviderDefinition.f, dispatcherProviderClass);
            String dispatcherProviderKey = MappingKeys.indexKey(dispatcherProviderClass, dispatcherProviderDefinition.c, dispatcherProviderDefinition.a);
            zw5.s(dispatcherProviderKey, "mapping");
            mappings.put(dispatcherProviderKey, dispatcherProviderHolder);
            // ResourceFetcherImpl is registered under the implementation and keyed under
            // ResourceFetcher, so presenters asking for the interface reach this singleton's
            // holder.
            DefinitionFactory resourceFetcherFactory = DefinitionFactory.resourceFetcher;
            BeanInstanceHolder resourceFetcherHolder = DefinitionFactories.createSingle(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ResourceFetcherImpl.class), null, resourceFetcherFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(resourceFetcherHolder);
            }
            KClass resourceFetcherClass = pn5.a(ResourceFetcher.class);
            zw5.s(resourceFetcherClass, "clazz");
            z50 resourceFetcherDefinition = resourceFetcherHolder.definition;
            resourceFetcherDefinition.f = ClassSetUtils.plus(resourceFetcherDefinition.f, resourceFetcherClass);
            String resourceFetcherKey = MappingKeys.indexKey(resourceFetcherClass, resourceFetcherDefinition.c, resourceFetcherDefinition.a);
            zw5.s(resourceFetcherKey, "mapping");
            mappings.put(resourceFetcherKey, resourceFetcherHolder);
            // AppSnackbarHostState is a singleton with no extra key.
            DefinitionFactory snackbarHostStateFactory = DefinitionFactory.appSnackbarHostState;
            BeanInstanceHolder snackbarHostStateHolder = DefinitionFactories.createSingle(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AppSnackbarHostState.class), null, snackbarHostStateFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(snackbarHostStateHolder);
            }
            // BiometricManagerWrapperImpl is keyed under BiometricManagerWrapper.
            DefinitionFactory2 biometricWrapperFactory = DefinitionFactory2.biometricManagerWrapperDefinition;
            BeanInstanceHolder biometricWrapperHolder = DefinitionFactories.createSingle(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(BiometricManagerWrapperImpl.class), null, biometricWrapperFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(biometricWrapperHolder);
            }
            KClass biometricWrapperClass = pn5.a(BiometricManagerWrapper.class);
            zw5.s(biometricWrapperClass, "clazz");
            z50 biometricWrapperDefinition = biometricWrapperHolder.definition;
            biometricWrapperDefinition.f = ClassSetUtils.plus(biometricWrapperDefinition.f, biometricWrapperClass);
            String biometricWrapperKey = MappingKeys.indexKey(biometricWrapperClass, biometricWrapperDefinition.c, biometricWrapperDefinition.a);
            zw5.s(biometricWrapperKey, "mapping");
            mappings.put(biometricWrapperKey, biometricWrapperHolder);
            // The presentation-side MediaFileCreatorImpl is keyed under the domain
            // MediaFileCreator interface, so domain-facing code can be given this singleton by its
            // interface type.
            DefinitionFactory2 mediaFileCreatorFactory = DefinitionFactory2.mediaFileCreatorDefinition;
            BeanInstanceHolder mediaFileCreatorHolder = DefinitionFactories.createSingle(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MediaFileCreatorImpl.class), null, mediaFileCreatorFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(mediaFileCreatorHolder);
            }
            KClass mediaFileCreatorClass = pn5.a(MediaFileCreator.class);
            zw5.s(mediaFileCreatorClass, "clazz");
            z50 mediaFileCreatorDefinition = mediaFileCreatorHolder.definition;
            mediaFileCreatorDefinition.f = ClassSetUtils.plus(mediaFileCreatorDefinition.f, mediaFileCreatorClass);
            String mediaFileCreatorKey = MappingKeys.indexKey(mediaFileCreatorClass, mediaFileCreatorDefinition.c, mediaFileCreatorDefinition.a);
            zw5.s(mediaFileCreatorKey, "mapping");
            mappings.put(mediaFileCreatorKey, mediaFileCreatorHolder);
            // AvatarUiModelFactory is a singleton without an extra key.
            UtilityDefinitions avatarModelFactory = UtilityDefinitions.avatarUiModelFactory;
            Qualifier2 avatarModelQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder avatarModelHolder = DefinitionFactories.createSingle(new z50(avatarModelQualifier, pn5.a(AvatarUiModelFactory.class), null, avatarModelFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(avatarModelHolder);
            }
            // MessageItemUiModelFactory is a singleton without an extra key; its factory constant
            // comes from EnvironmentAndMessagingDefinitions.
            EnvironmentAndMessagingDefinitions messageItemModelFactory = EnvironmentAndMessagingDefinitions.messageItemUiModelFactory;
            Qualifier2 messageItemModelQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder messageItemModelHolder = DefinitionFactories.createSingle(new z50(messageItemModelQualifier, pn5.a(MessageItemUiModelFactory.class), null, messageItemModelFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(messageItemModelHolder);
            }
            // IntentNavigator is a singleton without an extra key.
            EnvironmentAndMessagingDefinitions intentNavigatorFactory = EnvironmentAndMessagingDefinitions.intentNavigator;
            Qualifier2 intentNavigatorQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder intentNavigatorHolder = DefinitionFactories.createSingle(new z50(intentNavigatorQualifier, pn5.a(IntentNavigator.class), null, intentNavigatorFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(intentNavigatorHolder);
            }
            // UriIntentRouter is a singleton without an extra key; from here the factory constants
            // come from AppDefinitions.
            AppDefinitions uriIntentRouterFactory = AppDefinitions.uriIntentRouterDefinition;
            Qualifier2 uriIntentRouterQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder uriIntentRouterHolder = DefinitionFactories.createSingle(new z50(uriIntentRouterQualifier, pn5.a(UriIntentRouter.class), null, uriIntentRouterFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(uriIntentRouterHolder);
            }
            // PRAHelper is a singleton without an extra key.
            AppDefinitions praHelperFactory = AppDefinitions.praHelperDefinition;
            Qualifier2 praHelperQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder praHelperHolder = DefinitionFactories.createSingle(new z50(praHelperQualifier, pn5.a(PRAHelper.class), null, praHelperFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(praHelperHolder);
            }
            // Always created when the module starts, regardless of the module's own setting.
            AppDefinitions pushInitializerFactory = AppDefinitions.pushNotificationInitializerDefinition;
            Qualifier2 pushInitializerQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 pushInitializerDefinition = new z50(pushInitializerQualifier, pn5.a(PushNotificationInitializer.class), null, pushInitializerFactory, singletonKind);
            // The holder is built directly and passed to register instead of going through
            // createSingle. No interface key is written for it.
            BeanInstanceHolder pushInitializerHolder = new BeanInstanceHolder(pushInitializerDefinition);
            moduleBuilder.register(pushInitializerHolder);
            moduleBuilder.markCreatedAtStart(pushInitializerHolder);
            // NotificationManagerWrapperImpl is keyed under the NotificationManagerWrapper
            // contract from the auth platform package.
            AppDefinitions notificationManagerFactory = AppDefinitions.notificationManagerWrapperDefinition;
            Qualifier2 notificationManagerQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder notificationManagerHolder = DefinitionFactories.createSingle(new z50(notificationManagerQualifier, pn5.a(NotificationManagerWrapperImpl.class), null, notificationManagerFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(notificationManagerHolder);
            }
            KClass notificationManagerWrapperClass = pn5.a(NotificationManagerWrapper.class);
            zw5.s(notificationManagerWrapperClass, "clazz");
            z50 notificationManagerWrapperDefinition = notificationManagerHolder.definition;
            notificationManagerWrapperDefinition.f = ClassSetUtils.plus(notificationManagerWrapperDefinition.f, notificationManagerWrapperClass);
            String notificationManagerWrapperKey = MappingKeys.indexKey(notificationManagerWrapperClass, notificationManagerWrapperDefinition.c, notificationManagerWrapperDefinition.a);
            zw5.s(notificationManagerWrapperKey, "mapping");
            mappings.put(notificationManagerWrapperKey, notificationManagerHolder);
            // ProcessKillerImpl is keyed under ProcessKiller; it is the last singleton in this
            // method.
            AppDefinitions processKillerFactory = AppDefinitions.processKillerDefinition;
            Qualifier2 processKillerQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder processKillerHolder = DefinitionFactories.createSingle(new z50(processKillerQualifier, pn5.a(ProcessKillerImpl.class), null, processKillerFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(processKillerHolder);
            }
            KClass processKillerClass = pn5.a(ProcessKiller.class);
            zw5.s(processKillerClass, "clazz");
            z50 processKillerDefinition = processKillerHolder.definition;
            processKillerDefinition.f = ClassSetUtils.plus(processKillerDefinition.f, processKillerClass);
            String processKillerKey = MappingKeys.indexKey(processKillerClass, processKillerDefinition.c, processKillerDefinition.a);
            zw5.s(processKillerKey, "mapping");
            mappings.put(processKillerKey, processKillerHolder);
            // Every binding from here down uses Factory kind, and none of them consult
            // isCreatedAtStart.
            DefinitionKind factoryKind = DefinitionKind.Factory;
            // The app-level presenter is registered through createFactory and keyed under
            // AmionAppPresenter.
            AppDefinitions amionAppFactory = AppDefinitions.amionAppPresenterDefinition;
            BeanInstance amionAppHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AmionAppPresenterImpl.class), null, amionAppFactory, factoryKind), moduleBuilder);
            KClass amionAppClass = pn5.a(AmionAppPresenter.class);
            zw5.s(amionAppClass, "clazz");
            z50 amionAppDefinition = amionAppHolder.definition;
            amionAppDefinition.f = ClassSetUtils.plus(amionAppDefinition.f, amionAppClass);
            String amionAppKey = MappingKeys.indexKey(amionAppClass, amionAppDefinition.c, amionAppDefinition.a);
            zw5.s(amionAppKey, "mapping");
            mappings.put(amionAppKey, amionAppHolder);
            // CalendarStateFactory is wrapped in a BindingHolder and registered with no extra key.
            AppDefinitions calendarStateFactory = AppDefinitions.calendarStateFactoryDefinition;
            Qualifier2 calendarStateQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 calendarStateDefinition = new z50(calendarStateQualifier, pn5.a(CalendarStateFactory.class), null, calendarStateFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(calendarStateDefinition));
            // FullscreenAdPresenterImpl is keyed under FullscreenAdPresenter.
            AppDefinitions fullscreenAdFactory = AppDefinitions.fullscreenAdPresenterDefinition;
            BeanInstance fullscreenAdHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(FullscreenAdPresenterImpl.class), null, fullscreenAdFactory, factoryKind), moduleBuilder);
            KClass fullscreenAdClass = pn5.a(FullscreenAdPresenter.class);
            zw5.s(fullscreenAdClass, "clazz");
            z50 fullscreenAdDefinition = fullscreenAdHolder.definition;
            fullscreenAdDefinition.f = ClassSetUtils.plus(fullscreenAdDefinition.f, fullscreenAdClass);
            String fullscreenAdKey = MappingKeys.indexKey(fullscreenAdClass, fullscreenAdDefinition.c, fullscreenAdDefinition.a);
            zw5.s(fullscreenAdKey, "mapping");
            mappings.put(fullscreenAdKey, fullscreenAdHolder);
            // HeadlineAdPresenterImpl is keyed under HeadlineAdPresenter.
            AppDefinitions headlineAdFactory = AppDefinitions.headlineAdPresenterDefinition;
            BeanInstance headlineAdHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(HeadlineAdPresenterImpl.class), null, headlineAdFactory, factoryKind), moduleBuilder);
            KClass headlineAdClass = pn5.a(HeadlineAdPresenter.class);
            zw5.s(headlineAdClass, "clazz");
            z50 headlineAdDefinition = headlineAdHolder.definition;
            headlineAdDefinition.f = ClassSetUtils.plus(headlineAdDefinition.f, headlineAdClass);
            String headlineAdKey = MappingKeys.indexKey(headlineAdClass, headlineAdDefinition.c, headlineAdDefinition.a);
            zw5.s(headlineAdKey, "mapping");
            mappings.put(headlineAdKey, headlineAdHolder);
            // SocialBarPresenterImpl is keyed under SocialBarPresenter.
            AppDefinitions socialBarFactory = AppDefinitions.socialBarPresenterDefinition;
            BeanInstance socialBarHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(SocialBarPresenterImpl.class), null, socialBarFactory, factoryKind), moduleBuilder);
            KClass socialBarClass = pn5.a(SocialBarPresenter.class);
            zw5.s(socialBarClass, "clazz");
            z50 socialBarDefinition = socialBarHolder.definition;
            socialBarDefinition.f = ClassSetUtils.plus(socialBarDefinition.f, socialBarClass);
            String socialBarKey = MappingKeys.indexKey(socialBarClass, socialBarDefinition.c, socialBarDefinition.a);
            zw5.s(socialBarKey, "mapping");
            mappings.put(socialBarKey, socialBarHolder);
            // FullscreenAdWrapperPresenterImpl is keyed under FullscreenAdWrapperPresenter.
            AppDefinitions fullscreenAdWrapperFactory = AppDefinitions.fullscreenAdWrapperPresenterDefinition;
            BeanInstance fullscreenAdWrapperHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(FullscreenAdWrapperPresenterImpl.class), null, fullscreenAdWrapperFactory, factoryKind), moduleBuilder);
            KClass fullscreenAdWrapperClass = pn5.a(FullscreenAdWrapperPresenter.class);
            zw5.s(fullscreenAdWrapperClass, "clazz");
            z50 fullscreenAdWrapperDefinition = fullscreenAdWrapperHolder.definition;
            fullscreenAdWrapperDefinition.f = ClassSetUtils.plus(fullscreenAdWrapperDefinition.f, fullscreenAdWrapperClass);
            String fullscreenAdWrapperKey = MappingKeys.indexKey(fullscreenAdWrapperClass, fullscreenAdWrapperDefinition.c, fullscreenAdWrapperDefinition.a);
            zw5.s(fullscreenAdWrapperKey, "mapping");
            mappings.put(fullscreenAdWrapperKey, fullscreenAdWrapperHolder);
            // AppRatingScreenPresenterImpl is keyed under AppRatingScreenPresenter.
            AppDefinitions appRatingScreenFactory = AppDefinitions.appRatingScreenPresenterDefinition;
            BeanInstance appRatingScreenHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AppRatingScreenPresenterImpl.class), null, appRatingScreenFactory, factoryKind), moduleBuilder);
            KClass appRatingScreenClass = pn5.a(AppRatingScreenPresenter.class);
            zw5.s(appRatingScreenClass, "clazz");
            z50 appRatingScreenDefinition = appRatingScreenHolder.definition;
            appRatingScreenDefinition.f = ClassSetUtils.plus(appRatingScreenDefinition.f, appRatingScreenClass);
            String appRatingScreenKey = MappingKeys.indexKey(appRatingScreenClass, appRatingScreenDefinition.c, appRatingScreenDefinition.a);
            zw5.s(appRatingScreenKey, "mapping");
            mappings.put(appRatingScreenKey, appRatingScreenHolder);
            // AppRatingWrapperPresenterImpl is keyed under AppRatingWrapperPresenter.
            AppDefinitions appRatingWrapperFactory = AppDefinitions.appRatingWrapperPresenterDefinition;
            BeanInstance appRatingWrapperHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AppRatingWrapperPresenterImpl.class), null, appRatingWrapperFactory, factoryKind), moduleBuilder);
            KClass appRatingWrapperClass = pn5.a(AppRatingWrapperPresenter.class);
            zw5.s(appRatingWrapperClass, "clazz");
            z50 appRatingWrapperDefinition = appRatingWrapperHolder.definition;
            appRatingWrapperDefinition.f = ClassSetUtils.plus(appRatingWrapperDefinition.f, appRatingWrapperClass);
            String appRatingWrapperKey = MappingKeys.indexKey(appRatingWrapperClass, appRatingWrapperDefinition.c, appRatingWrapperDefinition.a);
            zw5.s(appRatingWrapperKey, "mapping");
            mappings.put(appRatingWrapperKey, appRatingWrapperHolder);
            // ClassicPresenterImpl is keyed under ClassicPresenter.
            AppDefinitions classicFactory = AppDefinitions.classicPresenterDefinition;
            BeanInstance classicHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ClassicPresenterImpl.class), null, classicFactory, factoryKind), moduleBuilder);
            KClass classicClass = pn5.a(ClassicPresenter.class);
            zw5.s(classicClass, "clazz");
            z50 classicDefinition = classicHolder.definition;
            classicDefinition.f = ClassSetUtils.plus(classicDefinition.f, classicClass);
            String classicKey = MappingKeys.indexKey(classicClass, classicDefinition.c, classicDefinition.a);
            zw5.s(classicKey, "mapping");
            mappings.put(classicKey, classicHolder);
            // DepartmentsFtuePresenterImpl is keyed under DepartmentsFtuePresenter.
            AppDefinitions departmentsFtueFactory = AppDefinitions.departmentsFtuePresenterDefinition;
            BeanInstance departmentsFtueHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(DepartmentsFtuePresenterImpl.class), null, departmentsFtueFactory, factoryKind), moduleBuilder);
            KClass departmentsFtueClass = pn5.a(DepartmentsFtuePresenter.class);
            zw5.s(departmentsFtueClass, "clazz");
            z50 departmentsFtueDefinition = departmentsFtueHolder.definition;
            departmentsFtueDefinition.f = ClassSetUtils.plus(departmentsFtueDefinition.f, departmentsFtueClass);
            String departmentsFtueKey = MappingKeys.indexKey(departmentsFtueClass, departmentsFtueDefinition.c, departmentsFtueDefinition.a);
            zw5.s(departmentsFtueKey, "mapping");
            mappings.put(departmentsFtueKey, departmentsFtueHolder);
            // GroupsFtuePresenterImpl is keyed under GroupsFtuePresenter.
            AppDefinitions groupsFtueFactory = AppDefinitions.groupsFtuePresenterDefinition;
            BeanInstance groupsFtueHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(GroupsFtuePresenterImpl.class), null, groupsFtueFactory, factoryKind), moduleBuilder);
            KClass groupsFtueClass = pn5.a(GroupsFtuePresenter.class);
            zw5.s(groupsFtueClass, "clazz");
            z50 groupsFtueDefinition = groupsFtueHolder.definition;
            groupsFtueDefinition.f = ClassSetUtils.plus(groupsFtueDefinition.f, groupsFtueClass);
            String groupsFtueKey = MappingKeys.indexKey(groupsFtueClass, groupsFtueDefinition.c, groupsFtueDefinition.a);
            zw5.s(groupsFtueKey, "mapping");
            mappings.put(groupsFtueKey, groupsFtueHolder);
            // AddNewLoginFtuePresenterImpl is keyed under AddNewLoginFtuePresenter.
            AppDefinitions addNewLoginFactory = AppDefinitions.addNewLoginFtuePresenterDefinition;
            BeanInstance addNewLoginHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AddNewLoginFtuePresenterImpl.class), null, addNewLoginFactory, factoryKind), moduleBuilder);
            KClass addNewLoginClass = pn5.a(AddNewLoginFtuePresenter.class);
            zw5.s(addNewLoginClass, "clazz");
            z50 addNewLoginDefinition = addNewLoginHolder.definition;
            addNewLoginDefinition.f = ClassSetUtils.plus(addNewLoginDefinition.f, addNewLoginClass);
            String addNewLoginKey = MappingKeys.indexKey(addNewLoginClass, addNewLoginDefinition.c, addNewLoginDefinition.a);
            zw5.s(addNewLoginKey, "mapping");
            mappings.put(addNewLoginKey, addNewLoginHolder);
            // SelectLoginFtuePresenterImpl is keyed under SelectLoginFtuePresenter.
            AppDefinitions selectLoginFactory = AppDefinitions.selectLoginFtuePresenterDefinition;
            BeanInstance selectLoginHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(SelectLoginFtuePresenterImpl.class), null, selectLoginFactory, factoryKind), moduleBuilder);
            KClass selectLoginClass = pn5.a(SelectLoginFtuePresenter.class);
            zw5.s(selectLoginClass, "clazz");
            z50 selectLoginDefinition = selectLoginHolder.definition;
            selectLoginDefinition.f = ClassSetUtils.plus(selectLoginDefinition.f, selectLoginClass);
            String selectLoginKey = MappingKeys.indexKey(selectLoginClass, selectLoginDefinition.c, selectLoginDefinition.a);
            zw5.s(selectLoginKey, "mapping");
            mappings.put(selectLoginKey, selectLoginHolder);
            // ExitWarningPresenterImpl is keyed under ExitWarningDialogPresenter; the interface
            // name differs from the implementation's, so lookups must use
            // ExitWarningDialogPresenter.
            AppDefinitions exitWarningFactory = AppDefinitions.exitWarningPresenterDefinition;
            BeanInstance exitWarningHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ExitWarningPresenterImpl.class), null, exitWarningFactory, factoryKind), moduleBuilder);
            KClass exitWarningClass = pn5.a(ExitWarningDialogPresenter.class);
            zw5.s(exitWarningClass, "clazz");
            z50 exitWarningDefinition = exitWarningHolder.definition;
            exitWarningDefinition.f = ClassSetUtils.plus(exitWarningDefinition.f, exitWarningClass);
            String exitWarningKey = MappingKeys.indexKey(exitWarningClass, exitWarningDefinition.c, exitWarningDefinition.a);
            zw5.s(exitWarningKey, "mapping");
            mappings.put(exitWarningKey, exitWarningHolder);
            // ClaimScheduleFtuePresenterImpl is keyed under ClaimScheduleFtuePresenter.
            AppDefinitions claimScheduleFactory = AppDefinitions.claimScheduleFtuePresenterDefinition;
            BeanInstance claimScheduleHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ClaimScheduleFtuePresenterImpl.class), null, claimScheduleFactory, factoryKind), moduleBuilder);
            KClass claimScheduleClass = pn5.a(ClaimScheduleFtuePresenter.class);
            zw5.s(claimScheduleClass, "clazz");
            z50 claimScheduleDefinition = claimScheduleHolder.definition;
            claimScheduleDefinition.f = ClassSetUtils.plus(claimScheduleDefinition.f, claimScheduleClass);
            String claimScheduleKey = MappingKeys.indexKey(claimScheduleClass, claimScheduleDefinition.c, claimScheduleDefinition.a);
            zw5.s(claimScheduleKey, "mapping");
            mappings.put(claimScheduleKey, claimScheduleHolder);
            // FollowSchedulesPresenterImpl is keyed under FollowSchedulesPresenter.
            AppDefinitions followSchedulesFactory = AppDefinitions.followSchedulesPresenterDefinition;
            BeanInstance followSchedulesHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(FollowSchedulesPresenterImpl.class), null, followSchedulesFactory, factoryKind), moduleBuilder);
            KClass followSchedulesClass = pn5.a(FollowSchedulesPresenter.class);
            zw5.s(followSchedulesClass, "clazz");
            z50 followSchedulesDefinition = followSchedulesHolder.definition;
            followSchedulesDefinition.f = ClassSetUtils.plus(followSchedulesDefinition.f, followSchedulesClass);
            String followSchedulesKey = MappingKeys.indexKey(followSchedulesClass, followSchedulesDefinition.c, followSchedulesDefinition.a);
            zw5.s(followSchedulesKey, "mapping");
            mappings.put(followSchedulesKey, followSchedulesHolder);
            // StaffDirectoryPresenterImpl is keyed under StaffDirectoryPresenter.
            AppDefinitions staffDirectoryFactory = AppDefinitions.staffDirectoryPresenterDefinition;
            BeanInstance staffDirectoryHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(StaffDirectoryPresenterImpl.class), null, staffDirectoryFactory, factoryKind), moduleBuilder);
            KClass staffDirectoryClass = pn5.a(StaffDirectoryPresenter.class);
            zw5.s(staffDirectoryClass, "clazz");
            z50 staffDirectoryDefinition = staffDirectoryHolder.definition;
            staffDirectoryDefinition.f = ClassSetUtils.plus(staffDirectoryDefinition.f, staffDirectoryClass);
            String staffDirectoryKey = MappingKeys.indexKey(staffDirectoryClass, staffDirectoryDefinition.c, staffDirectoryDefinition.a);
            zw5.s(staffDirectoryKey, "mapping");
            mappings.put(staffDirectoryKey, staffDirectoryHolder);
            // ScheduleSwitcherPresenterImpl is keyed under ScheduleSwitcherPresenter.
            AppDefinitions scheduleSwitcherFactory = AppDefinitions.scheduleSwitcherPresenterDefinition;
            BeanInstance scheduleSwitcherHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ScheduleSwitcherPresenterImpl.class), null, scheduleSwitcherFactory, factoryKind), moduleBuilder);
            KClass scheduleSwitcherClass = pn5.a(ScheduleSwitcherPresenter.class);
            zw5.s(scheduleSwitcherClass, "clazz");
            z50 scheduleSwitcherDefinition = scheduleSwitcherHolder.definition;
            scheduleSwitcherDefinition.f = ClassSetUtils.plus(scheduleSwitcherDefinition.f, scheduleSwitcherClass);
            String scheduleSwitcherKey = MappingKeys.indexKey(scheduleSwitcherClass, scheduleSwitcherDefinition.c, scheduleSwitcherDefinition.a);
            zw5.s(scheduleSwitcherKey, "mapping");
            mappings.put(scheduleSwitcherKey, scheduleSwitcherHolder);
            // The web view presenter implementation is keyed under its presenter interface from
            // the doxwebview package.
            AppDefinitions webViewFactory = AppDefinitions.amionWebViewPresenterDefinition;
            BeanInstance webViewHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AmionWebViewPresenterImpl.class), null, webViewFactory, factoryKind), moduleBuilder);
            KClass webViewClass = pn5.a(AmionWebViewPresenter.class);
            zw5.s(webViewClass, "clazz");
            z50 webViewDefinition = webViewHolder.definition;
            webViewDefinition.f = ClassSetUtils.plus(webViewDefinition.f, webViewClass);
            String webViewKey = MappingKeys.indexKey(webViewClass, webViewDefinition.c, webViewDefinition.a);
            zw5.s(webViewKey, "mapping");
            mappings.put(webViewKey, webViewHolder);
            // DebugDrawerPresenterImpl is keyed under DebugDrawerPresenter.
            AppDefinitions debugDrawerFactory = AppDefinitions.debugDrawerPresenterDefinition;
            BeanInstance debugDrawerHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(DebugDrawerPresenterImpl.class), null, debugDrawerFactory, factoryKind), moduleBuilder);
            KClass debugDrawerClass = pn5.a(DebugDrawerPresenter.class);
            zw5.s(debugDrawerClass, "clazz");
            z50 debugDrawerDefinition = debugDrawerHolder.definition;
            debugDrawerDefinition.f = ClassSetUtils.plus(debugDrawerDefinition.f, debugDrawerClass);
            String debugDrawerKey = MappingKeys.indexKey(debugDrawerClass, debugDrawerDefinition.c, debugDrawerDefinition.a);
            zw5.s(debugDrawerKey, "mapping");
            mappings.put(debugDrawerKey, debugDrawerHolder);
            // EnvironmentSettingsPresenterImpl is keyed under EnvironmentSettingsPresenter.
            AppDefinitions environmentSettingsFactory = AppDefinitions.environmentSettingsPresenterDefinition;
            BeanInstance environmentSettingsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(EnvironmentSettingsPresenterImpl.class), null, environmentSettingsFactory, factoryKind), moduleBuilder);
            KClass environmentSettingsClass = pn5.a(EnvironmentSettingsPresenter.class);
            zw5.s(environmentSettingsClass, "clazz");
            z50 environmentSettingsDefinition = environmentSettingsHolder.definition;
            environmentSettingsDefinition.f = ClassSetUtils.plus(environmentSettingsDefinition.f, environmentSettingsClass);
            String environmentSettingsKey = MappingKeys.indexKey(environmentSettingsClass, environmentSettingsDefinition.c, environmentSettingsDefinition.a);
            zw5.s(environmentSettingsKey, "mapping");
            mappings.put(environmentSettingsKey, environmentSettingsHolder);
            // EnvironmentEditorPresenterImpl is keyed under EnvironmentEditorPresenter.
            AppDefinitions environmentEditorFactory = AppDefinitions.environmentEditorPresenterDefinition;
            BeanInstance environmentEditorHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(EnvironmentEditorPresenterImpl.class), null, environmentEditorFactory, factoryKind), moduleBuilder);
            KClass environmentEditorClass = pn5.a(EnvironmentEditorPresenter.class);
            zw5.s(environmentEditorClass, "clazz");
            z50 environmentEditorDefinition = environmentEditorHolder.definition;
            environmentEditorDefinition.f = ClassSetUtils.plus(environmentEditorDefinition.f, environmentEditorClass);
            String environmentEditorKey = MappingKeys.indexKey(environmentEditorClass, environmentEditorDefinition.c, environmentEditorDefinition.a);
            zw5.s(environmentEditorKey, "mapping");
            mappings.put(environmentEditorKey, environmentEditorHolder);
            // EditHostPresenterImpl is keyed under EditHostPresenter.
            AppDefinitions editHostFactory = AppDefinitions.editHostPresenterDefinition;
            BeanInstance editHostHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(EditHostPresenterImpl.class), null, editHostFactory, factoryKind), moduleBuilder);
            KClass editHostClass = pn5.a(EditHostPresenter.class);
            zw5.s(editHostClass, "clazz");
            z50 editHostDefinition = editHostHolder.definition;
            editHostDefinition.f = ClassSetUtils.plus(editHostDefinition.f, editHostClass);
            String editHostKey = MappingKeys.indexKey(editHostClass, editHostDefinition.c, editHostDefinition.a);
            zw5.s(editHostKey, "mapping");
            mappings.put(editHostKey, editHostHolder);
            // ErrorPresenterImpl is keyed under ErrorPresenter.
            AppDefinitions errorFactory = AppDefinitions.errorPresenterDefinition;
            BeanInstance errorHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ErrorPresenterImpl.class), null, errorFactory, factoryKind), moduleBuilder);
            KClass errorClass = pn5.a(ErrorPresenter.class);
            zw5.s(errorClass, "clazz");
            z50 errorDefinition = errorHolder.definition;
            errorDefinition.f = ClassSetUtils.plus(errorDefinition.f, errorClass);
            String errorKey = MappingKeys.indexKey(errorClass, errorDefinition.c, errorDefinition.a);
            zw5.s(errorKey, "mapping");
            mappings.put(errorKey, errorHolder);
            // ExplainerFtueWrapperPresenterImpl is keyed under ExplainerFtueWrapperPresenter; it
            // is the last binding built from AppDefinitions.
            AppDefinitions explainerFactory = AppDefinitions.explainerFtueWrapperPresenterDefinition;
            BeanInstance explainerHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ExplainerFtueWrapperPresenterImpl.class), null, explainerFactory, factoryKind), moduleBuilder);
            KClass explainerClass = pn5.a(ExplainerFtueWrapperPresenter.class);
            zw5.s(explainerClass, "clazz");
            z50 explainerDefinition = explainerHolder.definition;
            explainerDefinition.f = ClassSetUtils.plus(explainerDefinition.f, explainerClass);
            String explainerKey = MappingKeys.indexKey(explainerClass, explainerDefinition.c, explainerDefinition.a);
            zw5.s(explainerKey, "mapping");
            mappings.put(explainerKey, explainerHolder);
            // From here, factory constants come from DefinitionFactory. FeatureLockPresenterImpl
            // is keyed under FeatureLockPresenter.
            DefinitionFactory featureLockFactory = DefinitionFactory.featureLockPresenter;
            BeanInstance featureLockHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(FeatureLockPresenterImpl.class), null, featureLockFactory, factoryKind), moduleBuilder);
            KClass featureLockClass = pn5.a(FeatureLockPresenter.class);
            zw5.s(featureLockClass, "clazz");
            z50 featureLockDefinition = featureLockHolder.definition;
            featureLockDefinition.f = ClassSetUtils.plus(featureLockDefinition.f, featureLockClass);
            String featureLockKey = MappingKeys.indexKey(featureLockClass, featureLockDefinition.c, featureLockDefinition.a);
            zw5.s(featureLockKey, "mapping");
            mappings.put(featureLockKey, featureLockHolder);
            // CameraHelperImpl is keyed under CameraHelper.
            DefinitionFactory cameraHelperFactory = DefinitionFactory.cameraHelper;
            BeanInstance cameraHelperHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(CameraHelperImpl.class), null, cameraHelperFactory, factoryKind), moduleBuilder);
            KClass cameraHelperClass = pn5.a(CameraHelper.class);
            zw5.s(cameraHelperClass, "clazz");
            z50 cameraHelperDefinition = cameraHelperHolder.definition;
            cameraHelperDefinition.f = ClassSetUtils.plus(cameraHelperDefinition.f, cameraHelperClass);
            String cameraHelperKey = MappingKeys.indexKey(cameraHelperClass, cameraHelperDefinition.c, cameraHelperDefinition.a);
            zw5.s(cameraHelperKey, "mapping");
            mappings.put(cameraHelperKey, cameraHelperHolder);
            // FilePickerHelperImpl is keyed under FilePickerHelper.
            DefinitionFactory filePickerFactory = DefinitionFactory.filePickerHelper;
            BeanInstance filePickerHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(FilePickerHelperImpl.class), null, filePickerFactory, factoryKind), moduleBuilder);
            KClass filePickerClass = pn5.a(FilePickerHelper.class);
            zw5.s(filePickerClass, "clazz");
            z50 filePickerDefinition = filePickerHolder.definition;
            filePickerDefinition.f = ClassSetUtils.plus(filePickerDefinition.f, filePickerClass);
            String filePickerKey = MappingKeys.indexKey(filePickerClass, filePickerDefinition.c, filePickerDefinition.a);
            zw5.s(filePickerKey, "mapping");
            mappings.put(filePickerKey, filePickerHolder);
            // LoginPresenterImpl is keyed under LoginPresenter.
            DefinitionFactory loginFactory = DefinitionFactory.loginPresenter;
            BeanInstance loginHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(LoginPresenterImpl.class), null, loginFactory, factoryKind), moduleBuilder);
            KClass loginClass = pn5.a(LoginPresenter.class);
            zw5.s(loginClass, "clazz");
            z50 loginDefinition = loginHolder.definition;
            loginDefinition.f = ClassSetUtils.plus(loginDefinition.f, loginClass);
            String loginKey = MappingKeys.indexKey(loginClass, loginDefinition.c, loginDefinition.a);
            zw5.s(loginKey, "mapping");
            mappings.put(loginKey, loginHolder);
            // MessageConversationPresenterImpl is keyed under MessageConversationPresenter.
            DefinitionFactory messageConversationFactory = DefinitionFactory.messageConversationPresenter;
            BeanInstance messageConversationHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MessageConversationPresenterImpl.class), null, messageConversationFactory, factoryKind), moduleBuilder);
            KClass messageConversationClass = pn5.a(MessageConversationPresenter.class);
            zw5.s(messageConversationClass, "clazz");
            z50 messageConversationDefinition = messageConversationHolder.definition;
            messageConversationDefinition.f = ClassSetUtils.plus(messageConversationDefinition.f, messageConversationClass);
            String messageConversationKey = MappingKeys.indexKey(messageConversationClass, messageConversationDefinition.c, messageConversationDefinition.a);
            zw5.s(messageConversationKey, "mapping");
            mappings.put(messageConversationKey, messageConversationHolder);
            // MessageInputPresenterImpl is keyed under MessageInputPresenter.
            DefinitionFactory messageInputFactory = DefinitionFactory.messageInputPresenter;
            BeanInstance messageInputHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MessageInputPresenterImpl.class), null, messageInputFactory, factoryKind), moduleBuilder);
            KClass messageInputClass = pn5.a(MessageInputPresenter.class);
            zw5.s(messageInputClass, "clazz");
            z50 messageInputDefinition = messageInputHolder.definition;
            messageInputDefinition.f = ClassSetUtils.plus(messageInputDefinition.f, messageInputClass);
            String messageInputKey = MappingKeys.indexKey(messageInputClass, messageInputDefinition.c, messageInputDefinition.a);
            zw5.s(messageInputKey, "mapping");
            mappings.put(messageInputKey, messageInputHolder);
            // MessageListPresenterImpl is keyed under MessageListPresenter.
            DefinitionFactory messageListFactory = DefinitionFactory.messageListPresenter;
            BeanInstance messageListHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MessageListPresenterImpl.class), null, messageListFactory, factoryKind), moduleBuilder);
            KClass messageListClass = pn5.a(MessageListPresenter.class);
            zw5.s(messageListClass, "clazz");
            z50 messageListDefinition = messageListHolder.definition;
            messageListDefinition.f = ClassSetUtils.plus(messageListDefinition.f, messageListClass);
            String messageListKey = MappingKeys.indexKey(messageListClass, messageListDefinition.c, messageListDefinition.a);
            zw5.s(messageListKey, "mapping");
            mappings.put(messageListKey, messageListHolder);
            // ParticipantSelectorPresenterImpl is keyed under ParticipantSelectorPresenter.
            DefinitionFactory participantSelectorFactory = DefinitionFactory.participantSelectorPresenter;
            BeanInstance participantSelectorHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ParticipantSelectorPresenterImpl.class), null, participantSelectorFactory, factoryKind), moduleBuilder);
            KClass participantSelectorClass = pn5.a(ParticipantSelectorPresenter.class);
            zw5.s(participantSelectorClass, "clazz");
            z50 participantSelectorDefinition = participantSelectorHolder.definition;
            participantSelectorDefinition.f = ClassSetUtils.plus(participantSelectorDefinition.f, participantSelectorClass);
            String participantSelectorKey = MappingKeys.indexKey(participantSelectorClass, participantSelectorDefinition.c, participantSelectorDefinition.a);
            zw5.s(participantSelectorKey, "mapping");
            mappings.put(participantSelectorKey, participantSelectorHolder);
            // CoworkersPresenterImpl is keyed under CoworkersPresenter.
            DefinitionFactory coworkersFactory = DefinitionFactory.coworkersPresenter;
            BeanInstance coworkersHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(CoworkersPresenterImpl.class), null, coworkersFactory, factoryKind), moduleBuilder);
            KClass coworkersClass = pn5.a(CoworkersPresenter.class);
            zw5.s(coworkersClass, "clazz");
            z50 coworkersDefinition = coworkersHolder.definition;
            coworkersDefinition.f = ClassSetUtils.plus(coworkersDefinition.f, coworkersClass);
            String coworkersKey = MappingKeys.indexKey(coworkersClass, coworkersDefinition.c, coworkersDefinition.a);
            zw5.s(coworkersKey, "mapping");
            mappings.put(coworkersKey, coworkersHolder);
            // MessageInboxPresenterImpl is keyed under MessageInboxPresenter.
            DefinitionFactory messageInboxFactory = DefinitionFactory.messageInboxPresenter;
            BeanInstance messageInboxHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MessageInboxPresenterImpl.class), null, messageInboxFactory, factoryKind), moduleBuilder);
            KClass messageInboxClass = pn5.a(MessageInboxPresenter.class);
            zw5.s(messageInboxClass, "clazz");
            z50 messageInboxDefinition = messageInboxHolder.definition;
            messageInboxDefinition.f = ClassSetUtils.plus(messageInboxDefinition.f, messageInboxClass);
            String messageInboxKey = MappingKeys.indexKey(messageInboxClass, messageInboxDefinition.c, messageInboxDefinition.a);
            zw5.s(messageInboxKey, "mapping");
            mappings.put(messageInboxKey, messageInboxHolder);
            // NavigationRouter is a factory wrapped in a BindingHolder and registered with no
            // extra key.
            DefinitionFactory navigationRouterFactory = DefinitionFactory.navigationRouter;
            Qualifier2 navigationRouterQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 navigationRouterDefinition = new z50(navigationRouterQualifier, pn5.a(NavigationRouter.class), null, navigationRouterFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(navigationRouterDefinition));
            // BottomNavPresenterImpl is keyed under BottomNavPresenter.
            DefinitionFactory bottomNavFactory = DefinitionFactory.bottomNavPresenter;
            BeanInstance bottomNavHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(BottomNavPresenterImpl.class), null, bottomNavFactory, factoryKind), moduleBuilder);
            KClass bottomNavClass = pn5.a(BottomNavPresenter.class);
            zw5.s(bottomNavClass, "clazz");
            z50 bottomNavDefinition = bottomNavHolder.definition;
            bottomNavDefinition.f = ClassSetUtils.plus(bottomNavDefinition.f, bottomNavClass);
            String bottomNavKey = MappingKeys.indexKey(bottomNavClass, bottomNavDefinition.c, bottomNavDefinition.a);
            zw5.s(bottomNavKey, "mapping");
            mappings.put(bottomNavKey, bottomNavHolder);
            // NotificationsPermissionWrapperPresenterImpl is keyed under
            // NotificationsPermissionsWrapperPresenter, whose name has the plural Permissions, so
            // lookups must use that exact type.
            DefinitionFactory notificationsPermissionFactory = DefinitionFactory.notificationsPermissionWrapperPresenter;
            BeanInstance notificationsPermissionHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(NotificationsPermissionWrapperPresenterImpl.class), null, notificationsPermissionFactory, factoryKind), moduleBuilder);
            KClass notificationsPermissionClass = pn5.a(NotificationsPermissionsWrapperPresenter.class);
            zw5.s(notificationsPermissionClass, "clazz");
            z50 notificationsPermissionDefinition = notificationsPermissionHolder.definition;
            notificationsPermissionDefinition.f = ClassSetUtils.plus(notificationsPermissionDefinition.f, notificationsPermissionClass);
            String notificationsPermissionKey = MappingKeys.indexKey(notificationsPermissionClass, notificationsPermissionDefinition.c, notificationsPermissionDefinition.a);
            zw5.s(notificationsPermissionKey, "mapping");
            mappings.put(notificationsPermissionKey, notificationsPermissionHolder);
            // ComposePermissionsProviderImpl is keyed under ComposePermissionsProvider.
            DefinitionFactory composePermissionsFactory = DefinitionFactory.composePermissionsProvider;
            BeanInstance composePermissionsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ComposePermissionsProviderImpl.class), null, composePermissionsFactory, factoryKind), moduleBuilder);
            KClass composePermissionsClass = pn5.a(ComposePermissionsProvider.class);
            zw5.s(composePermissionsClass, "clazz");
            z50 composePermissionsDefinition = composePermissionsHolder.definition;
            composePermissionsDefinition.f = ClassSetUtils.plus(composePermissionsDefinition.f, composePermissionsClass);
            String composePermissionsKey = MappingKeys.indexKey(composePermissionsClass, composePermissionsDefinition.c, composePermissionsDefinition.a);
            zw5.s(composePermissionsKey, "mapping");
            mappings.put(composePermissionsKey, composePermissionsHolder);
            // PRAPresenterImpl is keyed under PRAPresenter.
            DefinitionFactory praFactory = DefinitionFactory.praPresenter;
            BeanInstance praHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(PRAPresenterImpl.class), null, praFactory, factoryKind), moduleBuilder);
            KClass praClass = pn5.a(PRAPresenter.class);
            zw5.s(praClass, "clazz");
            z50 praDefinition = praHolder.definition;
            praDefinition.f = ClassSetUtils.plus(praDefinition.f, praClass);
            String praKey = MappingKeys.indexKey(praClass, praDefinition.c, praDefinition.a);
            zw5.s(praKey, "mapping");
            mappings.put(praKey, praHolder);
            // BitmapFromUrlHelper is registered with no extra key, like the three
            // push-notification helpers that follow.
            DefinitionFactory bitmapFromUrlFactory = DefinitionFactory.bitmapFromUrlHelper;
            Qualifier2 bitmapFromUrlQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 bitmapFromUrlDefinition = new z50(bitmapFromUrlQualifier, pn5.a(BitmapFromUrlHelper.class), null, bitmapFromUrlFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(bitmapFromUrlDefinition));
            // BundleToNotificationUpdateHelper is registered with no extra key.
            DefinitionFactory bundleToNotificationFactory = DefinitionFactory.bundleToNotificationUpdateHelper;
            Qualifier2 bundleToNotificationQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 bundleToNotificationDefinition = new z50(bundleToNotificationQualifier, pn5.a(BundleToNotificationUpdateHelper.class), null, bundleToNotificationFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(bundleToNotificationDefinition));
            // PushNotificationsChannelCreator is registered with no extra key.
            DefinitionFactory channelCreatorFactory = DefinitionFactory.pushNotificationsChannelCreator;
            Qualifier2 channelCreatorQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 channelCreatorDefinition = new z50(channelCreatorQualifier, pn5.a(PushNotificationsChannelCreator.class), null, channelCreatorFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(channelCreatorDefinition));
            // PushNotificationToAndroidNotificationHelper is registered with no extra key.
            DefinitionFactory androidNotificationFactory = DefinitionFactory.pushNotificationToAndroidNotificationHelper;
            Qualifier2 androidNotificationQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 androidNotificationDefinition = new z50(androidNotificationQualifier, pn5.a(PushNotificationToAndroidNotificationHelper.class), null, androidNotificationFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(androidNotificationDefinition));
            // QrCodePresenterImpl is built as a BindingHolder and registered directly, then keyed
            // under QrCodePresenter, combining both registration styles used in this method.
            DefinitionFactory qrCodeFactory = DefinitionFactory.qrCodePresenter;
            Qualifier2 qrCodeQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 qrCodeImplDefinition = new z50(qrCodeQualifier, pn5.a(QrCodePresenterImpl.class), null, qrCodeFactory, factoryKind);
            BeanInstance qrCodeHolder = new BindingHolder(qrCodeImplDefinition);
            moduleBuilder.register(qrCodeHolder);
            KClass qrCodeClass = pn5.a(QrCodePresenter.class);
            zw5.s(qrCodeClass, "clazz");
            z50 qrCodeDefinition = qrCodeHolder.definition;
            qrCodeDefinition.f = ClassSetUtils.plus(qrCodeDefinition.f, qrCodeClass);
            String qrCodeKey = MappingKeys.indexKey(qrCodeClass, qrCodeDefinition.c, qrCodeDefinition.a);
            zw5.s(qrCodeKey, "mapping");
            mappings.put(qrCodeKey, qrCodeHolder);
            // CompareSchedulePresenterImpl is keyed under CompareSchedulePresenter.
            DefinitionFactory compareScheduleFactory = DefinitionFactory.compareSchedulePresenter;
            BeanInstance compareScheduleHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(CompareSchedulePresenterImpl.class), null, compareScheduleFactory, factoryKind), moduleBuilder);
            KClass compareScheduleClass = pn5.a(CompareSchedulePresenter.class);
            zw5.s(compareScheduleClass, "clazz");
            z50 compareScheduleDefinition = compareScheduleHolder.definition;
            compareScheduleDefinition.f = ClassSetUtils.plus(compareScheduleDefinition.f, compareScheduleClass);
            String compareScheduleKey = MappingKeys.indexKey(compareScheduleClass, compareScheduleDefinition.c, compareScheduleDefinition.a);
            zw5.s(compareScheduleKey, "mapping");
            mappings.put(compareScheduleKey, compareScheduleHolder);
            // MySchedulePresenterImpl is keyed under MySchedulePresenter.
            DefinitionFactory myScheduleFactory = DefinitionFactory.mySchedulePresenter;
            BeanInstance myScheduleHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MySchedulePresenterImpl.class), null, myScheduleFactory, factoryKind), moduleBuilder);
            KClass myScheduleClass = pn5.a(MySchedulePresenter.class);
            zw5.s(myScheduleClass, "clazz");
            z50 myScheduleDefinition = myScheduleHolder.definition;
            myScheduleDefinition.f = ClassSetUtils.plus(myScheduleDefinition.f, myScheduleClass);
            String myScheduleKey = MappingKeys.indexKey(myScheduleClass, myScheduleDefinition.c, myScheduleDefinition.a);
            zw5.s(myScheduleKey, "mapping");
            mappings.put(myScheduleKey, myScheduleHolder);
            // MyScheduleFilterPresenterImpl is keyed under MyScheduleFilterPresenter.
            DefinitionFactory myScheduleFilterFactory = DefinitionFactory.myScheduleFilterPresenter;
            BeanInstance myScheduleFilterHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MyScheduleFilterPresenterImpl.class), null, myScheduleFilterFactory, factoryKind), moduleBuilder);
            KClass myScheduleFilterClass = pn5.a(MyScheduleFilterPresenter.class);
            zw5.s(myScheduleFilterClass, "clazz");
            z50 myScheduleFilterDefinition = myScheduleFilterHolder.definition;
            myScheduleFilterDefinition.f = ClassSetUtils.plus(myScheduleFilterDefinition.f, myScheduleFilterClass);
            String myScheduleFilterKey = MappingKeys.indexKey(myScheduleFilterClass, myScheduleFilterDefinition.c, myScheduleFilterDefinition.a);
            zw5.s(myScheduleFilterKey, "mapping");
            mappings.put(myScheduleFilterKey, myScheduleFilterHolder);
            // ScheduleCalendarPresenterImpl is keyed under ScheduleCalendarPresenter.
            DefinitionFactory scheduleCalendarFactory = DefinitionFactory.scheduleCalendarPresenter;
            BeanInstance scheduleCalendarHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ScheduleCalendarPresenterImpl.class), null, scheduleCalendarFactory, factoryKind), moduleBuilder);
            KClass scheduleCalendarClass = pn5.a(ScheduleCalendarPresenter.class);
            zw5.s(scheduleCalendarClass, "clazz");
            z50 scheduleCalendarDefinition = scheduleCalendarHolder.definition;
            scheduleCalendarDefinition.f = ClassSetUtils.plus(scheduleCalendarDefinition.f, scheduleCalendarClass);
            String scheduleCalendarKey = MappingKeys.indexKey(scheduleCalendarClass, scheduleCalendarDefinition.c, scheduleCalendarDefinition.a);
            zw5.s(scheduleCalendarKey, "mapping");
            mappings.put(scheduleCalendarKey, scheduleCalendarHolder);
            // ScheduleListPresenterImpl is keyed under ScheduleListPresenter.
            DefinitionFactory scheduleListFactory = DefinitionFactory.scheduleListPresenter;
            BeanInstance scheduleListHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ScheduleListPresenterImpl.class), null, scheduleListFactory, factoryKind), moduleBuilder);
            KClass scheduleListClass = pn5.a(ScheduleListPresenter.class);
            zw5.s(scheduleListClass, "clazz");
            z50 scheduleListDefinition = scheduleListHolder.definition;
            scheduleListDefinition.f = ClassSetUtils.plus(scheduleListDefinition.f, scheduleListClass);
            String scheduleListKey = MappingKeys.indexKey(scheduleListClass, scheduleListDefinition.c, scheduleListDefinition.a);
            zw5.s(scheduleListKey, "mapping");
            mappings.put(scheduleListKey, scheduleListHolder);
            // LoginAccountSelectorPresenterImpl is keyed under LoginAccountSelectorPresenter.
            DefinitionFactory accountSelectorFactory = DefinitionFactory.loginAccountSelectorPresenter;
            BeanInstance accountSelectorHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(LoginAccountSelectorPresenterImpl.class), null, accountSelectorFactory, factoryKind), moduleBuilder);
            KClass accountSelectorClass = pn5.a(LoginAccountSelectorPresenter.class);
            zw5.s(accountSelectorClass, "clazz");
            z50 accountSelectorDefinition = accountSelectorHolder.definition;
            accountSelectorDefinition.f = ClassSetUtils.plus(accountSelectorDefinition.f, accountSelectorClass);
            String accountSelectorKey = MappingKeys.indexKey(accountSelectorClass, accountSelectorDefinition.c, accountSelectorDefinition.a);
            zw5.s(accountSelectorKey, "mapping");
            mappings.put(accountSelectorKey, accountSelectorHolder);
            // NoClaimedSchedulePresenterImpl is keyed under NoClaimedSchedulePresenter.
            DefinitionFactory noClaimedScheduleFactory = DefinitionFactory.noClaimedSchedulePresenter;
            BeanInstance noClaimedScheduleHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(NoClaimedSchedulePresenterImpl.class), null, noClaimedScheduleFactory, factoryKind), moduleBuilder);
            KClass noClaimedScheduleClass = pn5.a(NoClaimedSchedulePresenter.class);
            zw5.s(noClaimedScheduleClass, "clazz");
            z50 noClaimedScheduleDefinition = noClaimedScheduleHolder.definition;
            noClaimedScheduleDefinition.f = ClassSetUtils.plus(noClaimedScheduleDefinition.f, noClaimedScheduleClass);
            String noClaimedScheduleKey = MappingKeys.indexKey(noClaimedScheduleClass, noClaimedScheduleDefinition.c, noClaimedScheduleDefinition.a);
            zw5.s(noClaimedScheduleKey, "mapping");
            mappings.put(noClaimedScheduleKey, noClaimedScheduleHolder);
            // ScheduleToolbarPresenterImpl is keyed under ScheduleToolbarPresenter; it is the last
            // binding built from DefinitionFactory.
            DefinitionFactory scheduleToolbarFactory = DefinitionFactory.scheduleToolbarPresenter;
            BeanInstance scheduleToolbarHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ScheduleToolbarPresenterImpl.class), null, scheduleToolbarFactory, factoryKind), moduleBuilder);
            KClass scheduleToolbarClass = pn5.a(ScheduleToolbarPresenter.class);
            zw5.s(scheduleToolbarClass, "clazz");
            z50 scheduleToolbarDefinition = scheduleToolbarHolder.definition;
            scheduleToolbarDefinition.f = ClassSetUtils.plus(scheduleToolbarDefinition.f, scheduleToolbarClass);
            String scheduleToolbarKey = MappingKeys.indexKey(scheduleToolbarClass, scheduleToolbarDefinition.c, scheduleToolbarDefinition.a);
            zw5.s(scheduleToolbarKey, "mapping");
            mappings.put(scheduleToolbarKey, scheduleToolbarHolder);
            // From here, factory constants come from DefinitionFactory2. SettingsPresenterImpl is
            // keyed under SettingsPresenter.
            DefinitionFactory2 settingsFactory = DefinitionFactory2.settingsPresenterDefinition;
            BeanInstance settingsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(SettingsPresenterImpl.class), null, settingsFactory, factoryKind), moduleBuilder);
            KClass settingsClass = pn5.a(SettingsPresenter.class);
            zw5.s(settingsClass, "clazz");
            z50 settingsDefinition = settingsHolder.definition;
            settingsDefinition.f = ClassSetUtils.plus(settingsDefinition.f, settingsClass);
            String settingsKey = MappingKeys.indexKey(settingsClass, settingsDefinition.c, settingsDefinition.a);
            zw5.s(settingsKey, "mapping");
            mappings.put(settingsKey, settingsHolder);
            // AccountsPresenterImpl is keyed under AccountsPresenter.
            DefinitionFactory2 accountsFactory = DefinitionFactory2.accountsPresenterDefinition;
            BeanInstance accountsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AccountsPresenterImpl.class), null, accountsFactory, factoryKind), moduleBuilder);
            KClass accountsClass = pn5.a(AccountsPresenter.class);
            zw5.s(accountsClass, "clazz");
            z50 accountsDefinition = accountsHolder.definition;
            accountsDefinition.f = ClassSetUtils.plus(accountsDefinition.f, accountsClass);
            String accountsKey = MappingKeys.indexKey(accountsClass, accountsDefinition.c, accountsDefinition.a);
            zw5.s(accountsKey, "mapping");
            mappings.put(accountsKey, accountsHolder);
            // The presentation-side ColorResourceHelperImpl is keyed under the domain
            // ColorResourceHelper interface, with Factory kind rather than the singleton kind
            // MediaFileCreatorImpl received.
            DefinitionFactory2 colorResourceHelperFactory = DefinitionFactory2.colorResourceHelperDefinition;
            BeanInstance colorResourceHelperHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ColorResourceHelperImpl.class), null, colorResourceHelperFactory, factoryKind), moduleBuilder);
            KClass colorResourceHelperClass = pn5.a(ColorResourceHelper.class);
            zw5.s(colorResourceHelperClass, "clazz");
            z50 colorResourceHelperDefinition = colorResourceHelperHolder.definition;
            colorResourceHelperDefinition.f = ClassSetUtils.plus(colorResourceHelperDefinition.f, colorResourceHelperClass);
            String colorResourceHelperKey = MappingKeys.indexKey(colorResourceHelperClass, colorResourceHelperDefinition.c, colorResourceHelperDefinition.a);
            zw5.s(colorResourceHelperKey, "mapping");
            mappings.put(colorResourceHelperKey, colorResourceHelperHolder);
            // ColorsPresenterImpl is keyed under ColorsPresenter.
            DefinitionFactory2 colorsFactory = DefinitionFactory2.colorsPresenterDefinition;
            BeanInstance colorsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ColorsPresenterImpl.class), null, colorsFactory, factoryKind), moduleBuilder);
            KClass colorsClass = pn5.a(ColorsPresenter.class);
            zw5.s(colorsClass, "clazz");
            z50 colorsDefinition = colorsHolder.definition;
            colorsDefinition.f = ClassSetUtils.plus(colorsDefinition.f, colorsClass);
            String colorsKey = MappingKeys.indexKey(colorsClass, colorsDefinition.c, colorsDefinition.a);
            zw5.s(colorsKey, "mapping");
            mappings.put(colorsKey, colorsHolder);
            // CommunitySectionPresenterImpl is keyed under CommunitySectionPresenter.
            DefinitionFactory2 communitySectionFactory = DefinitionFactory2.communitySectionPresenterDefinition;
            BeanInstance communitySectionHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(CommunitySectionPresenterImpl.class), null, communitySectionFactory, factoryKind), moduleBuilder);
            KClass communitySectionClass = pn5.a(CommunitySectionPresenter.class);
            zw5.s(communitySectionClass, "clazz");
            z50 communitySectionDefinition = communitySectionHolder.definition;
            communitySectionDefinition.f = ClassSetUtils.plus(communitySectionDefinition.f, communitySectionClass);
            String communitySectionKey = MappingKeys.indexKey(communitySectionClass, communitySectionDefinition.c, communitySectionDefinition.a);
            zw5.s(communitySectionKey, "mapping");
            mappings.put(communitySectionKey, communitySectionHolder);
            // CustomizationSectionPresenterImpl is keyed under CustomizationSectionPresenter.
            DefinitionFactory2 customizationSectionFactory = DefinitionFactory2.customizationSectionPresenterDefinition;
            BeanInstance customizationSectionHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(CustomizationSectionPresenterImpl.class), null, customizationSectionFactory, factoryKind), moduleBuilder);
            KClass customizationSectionClass = pn5.a(CustomizationSectionPresenter.class);
            zw5.s(customizationSectionClass, "clazz");
            z50 customizationSectionDefinition = customizationSectionHolder.definition;
            customizationSectionDefinition.f = ClassSetUtils.plus(customizationSectionDefinition.f, customizationSectionClass);
            String customizationSectionKey = MappingKeys.indexKey(customizationSectionClass, customizationSectionDefinition.c, customizationSectionDefinition.a);
            zw5.s(customizationSectionKey, "mapping");
            mappings.put(customizationSectionKey, customizationSectionHolder);
            // DarkModelPresenterImpl is keyed under DarkModePresenter; lookups use the interface
            // name without the extra l.
            DefinitionFactory2 darkModeFactory = DefinitionFactory2.darkModePresenterDefinition;
            BeanInstance darkModeHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(DarkModelPresenterImpl.class), null, darkModeFactory, factoryKind), moduleBuilder);
            KClass darkModeClass = pn5.a(DarkModePresenter.class);
            zw5.s(darkModeClass, "clazz");
            z50 darkModeDefinition = darkModeHolder.definition;
            darkModeDefinition.f = ClassSetUtils.plus(darkModeDefinition.f, darkModeClass);
            String darkModeKey = MappingKeys.indexKey(darkModeClass, darkModeDefinition.c, darkModeDefinition.a);
            zw5.s(darkModeKey, "mapping");
            mappings.put(darkModeKey, darkModeHolder);
            // LegalPresenterImpl is keyed under LegalPresenter.
            DefinitionFactory2 legalFactory = DefinitionFactory2.legalPresenterDefinition;
            BeanInstance legalHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(LegalPresenterImpl.class), null, legalFactory, factoryKind), moduleBuilder);
            KClass legalClass = pn5.a(LegalPresenter.class);
            zw5.s(legalClass, "clazz");
            z50 legalDefinition = legalHolder.definition;
            legalDefinition.f = ClassSetUtils.plus(legalDefinition.f, legalClass);
            String legalKey = MappingKeys.indexKey(legalClass, legalDefinition.c, legalDefinition.a);
            zw5.s(legalKey, "mapping");
            mappings.put(legalKey, legalHolder);
            // ScheduleSubscriptionsPresenterImpl is keyed under ScheduleSubscriptionsPresenter.
            DefinitionFactory2 scheduleSubscriptionsFactory = DefinitionFactory2.scheduleSubscriptionsPresenterDefinition;
            BeanInstance scheduleSubscriptionsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ScheduleSubscriptionsPresenterImpl.class), null, scheduleSubscriptionsFactory, factoryKind), moduleBuilder);
            KClass scheduleSubscriptionsClass = pn5.a(ScheduleSubscriptionsPresenter.class);
            zw5.s(scheduleSubscriptionsClass, "clazz");
            z50 scheduleSubscriptionsDefinition = scheduleSubscriptionsHolder.definition;
            scheduleSubscriptionsDefinition.f = ClassSetUtils.plus(scheduleSubscriptionsDefinition.f, scheduleSubscriptionsClass);
            String scheduleSubscriptionsKey = MappingKeys.indexKey(scheduleSubscriptionsClass, scheduleSubscriptionsDefinition.c, scheduleSubscriptionsDefinition.a);
            zw5.s(scheduleSubscriptionsKey, "mapping");
            mappings.put(scheduleSubscriptionsKey, scheduleSubscriptionsHolder);
            // DeleteSchedulePresenterImpl is keyed under DeleteSchedulePresenter.
            DefinitionFactory2 deleteScheduleFactory = DefinitionFactory2.deleteSchedulePresenterDefinition;
            BeanInstance deleteScheduleHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(DeleteSchedulePresenterImpl.class), null, deleteScheduleFactory, factoryKind), moduleBuilder);
            KClass deleteScheduleClass = pn5.a(DeleteSchedulePresenter.class);
            zw5.s(deleteScheduleClass, "clazz");
            z50 deleteScheduleDefinition = deleteScheduleHolder.definition;
            deleteScheduleDefinition.f = ClassSetUtils.plus(deleteScheduleDefinition.f, deleteScheduleClass);
            String deleteScheduleKey = MappingKeys.indexKey(deleteScheduleClass, deleteScheduleDefinition.c, deleteScheduleDefinition.a);
            zw5.s(deleteScheduleKey, "mapping");
            mappings.put(deleteScheduleKey, deleteScheduleHolder);
            // UnfollowPresenterImpl is keyed under UnfollowPresenter.
            DefinitionFactory2 unfollowFactory = DefinitionFactory2.unfollowPresenterDefinition;
            BeanInstance unfollowHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(UnfollowPresenterImpl.class), null, unfollowFactory, factoryKind), moduleBuilder);
            KClass unfollowClass = pn5.a(UnfollowPresenter.class);
            zw5.s(unfollowClass, "clazz");
            z50 unfollowDefinition = unfollowHolder.definition;
            unfollowDefinition.f = ClassSetUtils.plus(unfollowDefinition.f, unfollowClass);
            String unfollowKey = MappingKeys.indexKey(unfollowClass, unfollowDefinition.c, unfollowDefinition.a);
            zw5.s(unfollowKey, "mapping");
            mappings.put(unfollowKey, unfollowHolder);
            // SignOutPresenterImpl is keyed under SignOutPresenter.
            DefinitionFactory2 signOutFactory = DefinitionFactory2.signOutPresenterDefinition;
            BeanInstance signOutHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(SignOutPresenterImpl.class), null, signOutFactory, factoryKind), moduleBuilder);
            KClass signOutClass = pn5.a(SignOutPresenter.class);
            zw5.s(signOutClass, "clazz");
            z50 signOutDefinition = signOutHolder.definition;
            signOutDefinition.f = ClassSetUtils.plus(signOutDefinition.f, signOutClass);
            String signOutKey = MappingKeys.indexKey(signOutClass, signOutDefinition.c, signOutDefinition.a);
            zw5.s(signOutKey, "mapping");
            mappings.put(signOutKey, signOutHolder);
            // StartOfWeekSelectorPresenterImpl is keyed under StartOfWeekSelectorPresenter.
            DefinitionFactory2 startOfWeekFactory = DefinitionFactory2.startOfWeekSelectorPresenterDefinition;
            BeanInstance startOfWeekHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(StartOfWeekSelectorPresenterImpl.class), null, startOfWeekFactory, factoryKind), moduleBuilder);
            KClass startOfWeekClass = pn5.a(StartOfWeekSelectorPresenter.class);
            zw5.s(startOfWeekClass, "clazz");
            z50 startOfWeekDefinition = startOfWeekHolder.definition;
            startOfWeekDefinition.f = ClassSetUtils.plus(startOfWeekDefinition.f, startOfWeekClass);
            String startOfWeekKey = MappingKeys.indexKey(startOfWeekClass, startOfWeekDefinition.c, startOfWeekDefinition.a);
            zw5.s(startOfWeekKey, "mapping");
            mappings.put(startOfWeekKey, startOfWeekHolder);
            // StaffSearchResultsPresenterImpl is keyed under StaffSearchResultsPresenter.
            DefinitionFactory2 staffSearchResultsFactory = DefinitionFactory2.staffSearchResultsPresenterDefinition;
            BeanInstance staffSearchResultsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(StaffSearchResultsPresenterImpl.class), null, staffSearchResultsFactory, factoryKind), moduleBuilder);
            KClass staffSearchResultsClass = pn5.a(StaffSearchResultsPresenter.class);
            zw5.s(staffSearchResultsClass, "clazz");
            z50 staffSearchResultsDefinition = staffSearchResultsHolder.definition;
            staffSearchResultsDefinition.f = ClassSetUtils.plus(staffSearchResultsDefinition.f, staffSearchResultsClass);
            String staffSearchResultsKey = MappingKeys.indexKey(staffSearchResultsClass, staffSearchResultsDefinition.c, staffSearchResultsDefinition.a);
            zw5.s(staffSearchResultsKey, "mapping");
            mappings.put(staffSearchResultsKey, staffSearchResultsHolder);
            // DepartmentSelectorPresenterImpl is keyed under DepartmentSelectorPresenter.
            DefinitionFactory2 departmentSelectorFactory = DefinitionFactory2.departmentSelectorPresenterDefinition;
            BeanInstance departmentSelectorHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(DepartmentSelectorPresenterImpl.class), null, departmentSelectorFactory, factoryKind), moduleBuilder);
            KClass departmentSelectorClass = pn5.a(DepartmentSelectorPresenter.class);
            zw5.s(departmentSelectorClass, "clazz");
            z50 departmentSelectorDefinition = departmentSelectorHolder.definition;
            departmentSelectorDefinition.f = ClassSetUtils.plus(departmentSelectorDefinition.f, departmentSelectorClass);
            String departmentSelectorKey = MappingKeys.indexKey(departmentSelectorClass, departmentSelectorDefinition.c, departmentSelectorDefinition.a);
            zw5.s(departmentSelectorKey, "mapping");
            mappings.put(departmentSelectorKey, departmentSelectorHolder);
            // SearchToolbarPresenterImpl is keyed under SearchToolbarPresenter.
            DefinitionFactory2 searchToolbarFactory = DefinitionFactory2.searchToolbarPresenterDefinition;
            BeanInstance searchToolbarHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(SearchToolbarPresenterImpl.class), null, searchToolbarFactory, factoryKind), moduleBuilder);
            KClass searchToolbarClass = pn5.a(SearchToolbarPresenter.class);
            zw5.s(searchToolbarClass, "clazz");
            z50 searchToolbarDefinition = searchToolbarHolder.definition;
            searchToolbarDefinition.f = ClassSetUtils.plus(searchToolbarDefinition.f, searchToolbarClass);
            String searchToolbarKey = MappingKeys.indexKey(searchToolbarClass, searchToolbarDefinition.c, searchToolbarDefinition.a);
            zw5.s(searchToolbarKey, "mapping");
            mappings.put(searchToolbarKey, searchToolbarHolder);
            // ForceUpdatePresenterImpl is keyed under ForceUpdatePresenter.
            DefinitionFactory2 forceUpdateFactory = DefinitionFactory2.forceUpdatePresenterDefinition;
            BeanInstance forceUpdateHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ForceUpdatePresenterImpl.class), null, forceUpdateFactory, factoryKind), moduleBuilder);
            KClass forceUpdateClass = pn5.a(ForceUpdatePresenter.class);
            zw5.s(forceUpdateClass, "clazz");
            z50 forceUpdateDefinition = forceUpdateHolder.definition;
            forceUpdateDefinition.f = ClassSetUtils.plus(forceUpdateDefinition.f, forceUpdateClass);
            String forceUpdateKey = MappingKeys.indexKey(forceUpdateClass, forceUpdateDefinition.c, forceUpdateDefinition.a);
            zw5.s(forceUpdateKey, "mapping");
            mappings.put(forceUpdateKey, forceUpdateHolder);
            // OptionalUpdatePresenterImpl is keyed under OptionalUpdatePresenter.
            DefinitionFactory2 optionalUpdateFactory = DefinitionFactory2.optionalUpdatePresenterDefinition;
            BeanInstance optionalUpdateHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(OptionalUpdatePresenterImpl.class), null, optionalUpdateFactory, factoryKind), moduleBuilder);
            KClass optionalUpdateClass = pn5.a(OptionalUpdatePresenter.class);
            zw5.s(optionalUpdateClass, "clazz");
            z50 optionalUpdateDefinition = optionalUpdateHolder.definition;
            optionalUpdateDefinition.f = ClassSetUtils.plus(optionalUpdateDefinition.f, optionalUpdateClass);
            String optionalUpdateKey = MappingKeys.indexKey(optionalUpdateClass, optionalUpdateDefinition.c, optionalUpdateDefinition.a);
            zw5.s(optionalUpdateKey, "mapping");
            mappings.put(optionalUpdateKey, optionalUpdateHolder);
            // UserActionsPresenterImpl is keyed under UserActionsPresenter.
            DefinitionFactory2 userActionsFactory = DefinitionFactory2.userActionsPresenterDefinition;
            BeanInstance userActionsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(UserActionsPresenterImpl.class), null, userActionsFactory, factoryKind), moduleBuilder);
            KClass userActionsClass = pn5.a(UserActionsPresenter.class);
            zw5.s(userActionsClass, "clazz");
            z50 userActionsDefinition = userActionsHolder.definition;
            userActionsDefinition.f = ClassSetUtils.plus(userActionsDefinition.f, userActionsClass);
            String userActionsKey = MappingKeys.indexKey(userActionsClass, userActionsDefinition.c, userActionsDefinition.a);
            zw5.s(userActionsKey, "mapping");
            mappings.put(userActionsKey, userActionsHolder);
            // WhatsNewPresenterImpl is keyed under WhatsNewPresenter.
            DefinitionFactory2 whatsNewFactory = DefinitionFactory2.whatsNewPresenterDefinition;
            BeanInstance whatsNewHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(WhatsNewPresenterImpl.class), null, whatsNewFactory, factoryKind), moduleBuilder);
            KClass whatsNewClass = pn5.a(WhatsNewPresenter.class);
            zw5.s(whatsNewClass, "clazz");
            z50 whatsNewDefinition = whatsNewHolder.definition;
            whatsNewDefinition.f = ClassSetUtils.plus(whatsNewDefinition.f, whatsNewClass);
            String whatsNewKey = MappingKeys.indexKey(whatsNewClass, whatsNewDefinition.c, whatsNewDefinition.a);
            zw5.s(whatsNewKey, "mapping");
            mappings.put(whatsNewKey, whatsNewHolder);
            // WhatsNewWrapperPresenterImpl is keyed under WhatsNewWrapperPresenter.
            DefinitionFactory2 whatsNewWrapperFactory = DefinitionFactory2.whatsNewWrapperPresenterDefinition;
            BeanInstance whatsNewWrapperHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(WhatsNewWrapperPresenterImpl.class), null, whatsNewWrapperFactory, factoryKind), moduleBuilder);
            KClass whatsNewWrapperClass = pn5.a(WhatsNewWrapperPresenter.class);
            zw5.s(whatsNewWrapperClass, "clazz");
            z50 whatsNewWrapperDefinition = whatsNewWrapperHolder.definition;
            whatsNewWrapperDefinition.f = ClassSetUtils.plus(whatsNewWrapperDefinition.f, whatsNewWrapperClass);
            String whatsNewWrapperKey = MappingKeys.indexKey(whatsNewWrapperClass, whatsNewWrapperDefinition.c, whatsNewWrapperDefinition.a);
            zw5.s(whatsNewWrapperKey, "mapping");
            mappings.put(whatsNewWrapperKey, whatsNewWrapperHolder);
            // WhoIsOnPresenterImpl is keyed under WhoIsOnPresenter.
            DefinitionFactory2 whoIsOnFactory = DefinitionFactory2.whoIsOnPresenterDefinition;
            BeanInstance whoIsOnHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(WhoIsOnPresenterImpl.class), null, whoIsOnFactory, factoryKind), moduleBuilder);
            KClass whoIsOnClass = pn5.a(WhoIsOnPresenter.class);
            zw5.s(whoIsOnClass, "clazz");
            z50 whoIsOnDefinition = whoIsOnHolder.definition;
            whoIsOnDefinition.f = ClassSetUtils.plus(whoIsOnDefinition.f, whoIsOnClass);
            String whoIsOnKey = MappingKeys.indexKey(whoIsOnClass, whoIsOnDefinition.c, whoIsOnDefinition.a);
            zw5.s(whoIsOnKey, "mapping");
            mappings.put(whoIsOnKey, whoIsOnHolder);
            // OtherIssuePresenterImpl is keyed under OtherIssuePresenter.
            DefinitionFactory2 otherIssueFactory = DefinitionFactory2.otherIssuePresenterDefinition;
            BeanInstance otherIssueHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(OtherIssuePresenterImpl.class), null, otherIssueFactory, factoryKind), moduleBuilder);
            KClass otherIssueClass = pn5.a(OtherIssuePresenter.class);
            zw5.s(otherIssueClass, "clazz");
            z50 otherIssueDefinition = otherIssueHolder.definition;
            otherIssueDefinition.f = ClassSetUtils.plus(otherIssueDefinition.f, otherIssueClass);
            String otherIssueKey = MappingKeys.indexKey(otherIssueClass, otherIssueDefinition.c, otherIssueDefinition.a);
            zw5.s(otherIssueKey, "mapping");
            mappings.put(otherIssueKey, otherIssueHolder);
            // ReportIssuePresenterImpl is keyed under ReportIssuePresenter.
            DefinitionFactory2 reportIssueFactory = DefinitionFactory2.reportIssuePresenterDefinition;
            BeanInstance reportIssueHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ReportIssuePresenterImpl.class), null, reportIssueFactory, factoryKind), moduleBuilder);
            KClass reportIssueClass = pn5.a(ReportIssuePresenter.class);
            zw5.s(reportIssueClass, "clazz");
            z50 reportIssueDefinition = reportIssueHolder.definition;
            reportIssueDefinition.f = ClassSetUtils.plus(reportIssueDefinition.f, reportIssueClass);
            String reportIssueKey = MappingKeys.indexKey(reportIssueClass, reportIssueDefinition.c, reportIssueDefinition.a);
            zw5.s(reportIssueKey, "mapping");
            mappings.put(reportIssueKey, reportIssueHolder);
            // PagerPresenterImpl is keyed under PagerPresenter.
            DefinitionFactory2 pagerFactory = DefinitionFactory2.pagerPresenterDefinition;
            BeanInstance pagerHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(PagerPresenterImpl.class), null, pagerFactory, factoryKind), moduleBuilder);
            KClass pagerClass = pn5.a(PagerPresenter.class);
            zw5.s(pagerClass, "clazz");
            z50 pagerDefinition = pagerHolder.definition;
            pagerDefinition.f = ClassSetUtils.plus(pagerDefinition.f, pagerClass);
            String pagerKey = MappingKeys.indexKey(pagerClass, pagerDefinition.c, pagerDefinition.a);
            zw5.s(pagerKey, "mapping");
            mappings.put(pagerKey, pagerHolder);
            // ShiftsPresenterImpl is keyed under ShiftsPresenter; it is the last presenter in this
            // method.
            DefinitionFactory2 shiftsFactory = DefinitionFactory2.shiftsPresenterDefinition;
            BeanInstance shiftsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ShiftsPresenterImpl.class), null, shiftsFactory, factoryKind), moduleBuilder);
            KClass shiftsClass = pn5.a(ShiftsPresenter.class);
            zw5.s(shiftsClass, "clazz");
            z50 shiftsDefinition = shiftsHolder.definition;
            shiftsDefinition.f = ClassSetUtils.plus(shiftsDefinition.f, shiftsClass);
            String shiftsKey = MappingKeys.indexKey(shiftsClass, shiftsDefinition.c, shiftsDefinition.a);
            zw5.s(shiftsKey, "mapping");
            mappings.put(shiftsKey, shiftsHolder);
            // PhoneNumberUtilsWrapper is registered as a factory with no extra key.
            DefinitionFactory2 phoneNumberUtilsFactory = DefinitionFactory2.phoneNumberUtilsWrapperDefinition;
            Qualifier2 phoneNumberUtilsQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 phoneNumberUtilsDefinition = new z50(phoneNumberUtilsQualifier, pn5.a(PhoneNumberUtilsWrapper.class), null, phoneNumberUtilsFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(phoneNumberUtilsDefinition));
            // StringToUriHelper is registered as a factory with no extra key.
            DefinitionFactory2 stringToUriFactory = DefinitionFactory2.stringToUriHelperDefinition;
            Qualifier2 stringToUriQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 stringToUriDefinition = new z50(stringToUriQualifier, pn5.a(StringToUriHelper.class), null, stringToUriFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(stringToUriDefinition));
            // SupportEmailHelper takes its factory constant from UtilityDefinitions and gets no
            // extra key.
            UtilityDefinitions supportEmailFactory = UtilityDefinitions.supportEmailHelper;
            Qualifier2 supportEmailQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 supportEmailDefinition = new z50(supportEmailQualifier, pn5.a(SupportEmailHelper.class), null, supportEmailFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(supportEmailDefinition));
            // PushNotificationRouter is the final registration in this method and gets no extra
            // key.
            UtilityDefinitions pushRouterFactory = UtilityDefinitions.pushNotificationRouter;
            Qualifier2 pushRouterQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 pushRouterDefinition = new z50(pushRouterQualifier, pn5.a(PushNotificationRouter.class), null, pushRouterFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(pushRouterDefinition));
        }


    // Registers the repository definitions with the module and indexes each one under its
    // interface as well; all are singletons except the push notifications API repository,
    // which is a factory. RangeBuilderHelper is registered without an interface binding.
    private static void registerRepositories(ModuleBuilder $this$module) {
        // Each repository passes its own RepositoryQualifier constant as the fourth z50 argument.
        // Every repository here uses DefaultQualifiers.DEFAULT as the first argument.
        RepositoryQualifier qualifier = RepositoryQualifier.ACCOUNT;
        oo6 qualifier2 = DefaultQualifiers.DEFAULT;
        DefinitionKind definitionKind = DefinitionKind.Singleton;
        // DefinitionRegistrar.register returns the holder that the start-up and indexing steps
        // below modify, so it must run first.
        BeanInstanceHolder $this$bind$iv = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(AccountRepositoryImpl.class), null,  qualifier, definitionKind), $this$module);

        // This is the same holder object under a second name, so changes through either variable
        // affect one registration.
        BeanInstanceHolder $this$bind$iv2 = $this$bind$iv;
        // The flag is read once for the eighteen singletons. The factory at the end of this method
        // is added through addHolder and skips this check.
        boolean createdAtStart = $this$module.createdAtStart;
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv2);
        }
        // AccountRepositoryImpl is keyed under the domain AccountRepository interface.
        KClass clazz$iv = pn5.a.b(AccountRepository.class);
        z50 $this$secondaryTypeInstance$iv$iv$iv = $this$bind$iv2.definition;
        // ClassSetUtils.addToSet folds the interface class into the definition's f, and the result
        // is assigned back.
        $this$secondaryTypeInstance$iv$iv$iv.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv$iv.f, clazz$iv);
        String mapping$iv;
        // The key combines the interface class with the definition's c and a, the same inputs the
        // presentation bindings pass to indexKey.
        mapping$iv = MappingKeys.createMappingKey(clazz$iv, $this$secondaryTypeInstance$iv$iv$iv.c, $this$secondaryTypeInstance$iv$iv$iv.a);
        // Without this put there would be no entry under AccountRepository in this map.
        $this$module.mappings.put(mapping$iv, $this$bind$iv2);
        // ColorsRepositoryImpl is keyed under ColorsRepository, which is declared in the domain
        // colors sources package.
        BeanInstanceHolder $this$bind$iv3 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(ColorsRepositoryImpl.class), null,  RepositoryQualifier.COLORS, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv3);
        }
        KClass clazz$this_move$iv = pn5.a.b(ColorsRepository.class);

        BeanInstanceHolder $this$secondaryType_u24default$iv = $this$bind$iv3;
        z50 $this$secondaryTypeInstance$iv$iv = $this$secondaryType_u24default$iv.definition;
        $this$secondaryTypeInstance$iv$iv.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv.f, clazz$this_move$iv);
        String mapping$iv2;
        mapping$iv2 = MappingKeys.createMappingKey(clazz$this_move$iv, $this$secondaryTypeInstance$iv$iv.c, $this$secondaryTypeInstance$iv$iv.a);
        $this$module.mappings.put(mapping$iv2, $this$bind$iv3);
        // ConfigurationRepositoryImpl is keyed under ConfigurationRepository.
        BeanInstanceHolder $this$bind$iv4 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(ConfigurationRepositoryImpl.class), null,  RepositoryQualifier.CONFIGURATION, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv4);
        }
        KClass clazz$this_move$iv2 = pn5.a.b(ConfigurationRepository.class);
        
        BeanInstanceHolder $this$secondaryType_u24default$iv2 = $this$bind$iv4;
        z50 $this$secondaryTypeInstance$iv$iv2 = $this$secondaryType_u24default$iv2.definition;
        $this$secondaryTypeInstance$iv$iv2.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv2.f, clazz$this_move$iv2);
        String mapping$iv3;
        mapping$iv3 = MappingKeys.createMappingKey(clazz$this_move$iv2, $this$secondaryTypeInstance$iv$iv2.c, $this$secondaryTypeInstance$iv$iv2.a);
        $this$module.mappings.put(mapping$iv3, $this$bind$iv4);
        // ShiftRepositoryImpl is keyed under the who-is-on ShiftRepository interface.
        BeanInstanceHolder $this$bind$iv5 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(ShiftRepositoryImpl.class), null,  RepositoryQualifier.SHIFT, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv5);
        }
        KClass clazz$this_move$iv3 = pn5.a.b(ShiftRepository.class);
 
        BeanInstanceHolder $this$secondaryType_u24default$iv3 = $this$bind$iv5;
        z50 $this$secondaryTypeInstance$iv$iv3 = $this$secondaryType_u24default$iv3.definition;
        $this$secondaryTypeInstance$iv$iv3.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv3.f, clazz$this_move$iv3);
        String mapping$iv4;
        mapping$iv4 = MappingKeys.createMappingKey(clazz$this_move$iv3, $this$secondaryTypeInstance$iv$iv3.c, $this$secondaryTypeInstance$iv$iv3.a);
        $this$module.mappings.put(mapping$iv4, $this$bind$iv5);
        // AdsRepositoryImpl is keyed under AdsRepository.
        BeanInstanceHolder $this$bind$iv6 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(AdsRepositoryImpl.class), null,  RepositoryQualifier.ADS, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv6);
        }
        KClass clazz$3 = pn5.a.b(AdsRepository.class);

        BeanInstanceHolder $this$secondaryType_u24default$iv4 = $this$bind$iv6;
        z50 $this$secondaryTypeInstance$iv$iv4 = $this$secondaryType_u24default$iv4.definition;
        $this$secondaryTypeInstance$iv$iv4.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv4.f, clazz$3);
        String mapping$iv5;
        mapping$iv5 = MappingKeys.createMappingKey(clazz$3, $this$secondaryTypeInstance$iv$iv4.c,  $this$secondaryTypeInstance$iv$iv4.a);
        $this$module.mappings.put(mapping$iv5, $this$bind$iv6);
        // DynamicEnvironmentsApiRepositoryImpl is keyed under DynamicEnvironmentsApiRepository.
        BeanInstanceHolder $this$bind$iv7 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(DynamicEnvironmentsApiRepositoryImpl.class), null,  RepositoryQualifier.DYNAMIC_ENVIRONMENTS_API, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv7);
        }
        KClass clazz$this_move$iv4 = pn5.a.b(DynamicEnvironmentsApiRepository.class);

        BeanInstanceHolder $this$secondaryType_u24default$iv5 = $this$bind$iv7;
        z50 $this$secondaryTypeInstance$iv$iv5 = $this$secondaryType_u24default$iv5.definition;
        $this$secondaryTypeInstance$iv$iv5.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv5.f, clazz$this_move$iv4);
        String mapping$iv6;
        mapping$iv6 = MappingKeys.createMappingKey(clazz$this_move$iv4, $this$secondaryTypeInstance$iv$iv5.c, $this$secondaryTypeInstance$iv$iv5.a);
        $this$module.mappings.put(mapping$iv6, $this$bind$iv7);
        // EnvironmentsRepositoryImpl is registered under its own class.
        BeanInstanceHolder $this$bind$iv8 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(EnvironmentsRepositoryImpl.class), null,  RepositoryQualifier.ENVIRONMENTS, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv8);
        }
        // It is keyed under CurrentEnvironmentRepository, so callers must ask for that name to
        // reach this holder.
        KClass clazz$this_move$iv5 = pn5.a.b(CurrentEnvironmentRepository.class);

        BeanInstanceHolder $this$secondaryType_u24default$iv6 = $this$bind$iv8;
        z50 $this$secondaryTypeInstance$iv$iv6 = $this$secondaryType_u24default$iv6.definition;
        $this$secondaryTypeInstance$iv$iv6.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv6.f, clazz$this_move$iv5);
        String mapping$iv7;
        mapping$iv7 = MappingKeys.createMappingKey(clazz$this_move$iv5,  $this$secondaryTypeInstance$iv$iv6.c, $this$secondaryTypeInstance$iv$iv6.a);
        $this$module.mappings.put(mapping$iv7, $this$bind$iv8);
        // QAIndicatorRepositoryImpl is keyed under QAIndicatorRepository.
        BeanInstanceHolder $this$bind$iv9 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(QAIndicatorRepositoryImpl.class), null,  RepositoryQualifier.QA_INDICATOR, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv9);
        }
        KClass clazz$this_move$iv6 = pn5.a.b(QAIndicatorRepository.class);
        BeanInstanceHolder $this$secondaryType_u24default$iv7 = $this$bind$iv9;
        z50 $this$secondaryTypeInstance$iv$iv7 = $this$secondaryType_u24default$iv7.definition;
        $this$secondaryTypeInstance$iv$iv7.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv7.f, clazz$this_move$iv6);
        String mapping$iv8;
        mapping$iv8 = MappingKeys.createMappingKey(clazz$this_move$iv6, $this$secondaryTypeInstance$iv$iv7.c, $this$secondaryTypeInstance$iv$iv7.a);
        $this$module.mappings.put(mapping$iv8, $this$bind$iv9);
        // StaticEnvironmentsRepositoryImpl is keyed under StaticEnvironmentsRepository.
        BeanInstanceHolder $this$bind$iv10 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(StaticEnvironmentsRepositoryImpl.class), null,  RepositoryQualifier.STATIC_ENVIRONMENTS, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv10);
        }
        KClass clazz$this_move$iv7 = pn5.a.b(StaticEnvironmentsRepository.class);
        BeanInstanceHolder $this$secondaryType_u24default$iv8 = $this$bind$iv10;
        z50 $this$secondaryTypeInstance$iv$iv8 = $this$secondaryType_u24default$iv8.definition;
        $this$secondaryTypeInstance$iv$iv8.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv8.f, clazz$this_move$iv7);
        String mapping$iv9;
        mapping$iv9 = MappingKeys.createMappingKey(clazz$this_move$iv7, $this$secondaryTypeInstance$iv$iv8.c, $this$secondaryTypeInstance$iv$iv8.a);
        $this$module.mappings.put(mapping$iv9, $this$bind$iv10);
        // ForceUpdateRepositoryImpl is keyed under ForceUpdateRepository.
        BeanInstanceHolder $this$bind$iv11 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(ForceUpdateRepositoryImpl.class), null,  RepositoryQualifier.FORCE_UPDATE, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv11);
        }
        KClass clazz$this_move$iv8 = pn5.a.b(ForceUpdateRepository.class);
        BeanInstanceHolder $this$secondaryType_u24default$iv9 = $this$bind$iv11;
        z50 $this$secondaryTypeInstance$iv$iv9 = $this$secondaryType_u24default$iv9.definition;
        $this$secondaryTypeInstance$iv$iv9.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv9.f, clazz$this_move$iv8);
        String mapping$iv10;
        mapping$iv10 = MappingKeys.createMappingKey(clazz$this_move$iv8, $this$secondaryTypeInstance$iv$iv9.c, $this$secondaryTypeInstance$iv$iv9.a);
        $this$module.mappings.put(mapping$iv10, $this$bind$iv11);
        // LoggingConfigRepositoryImpl is keyed under LoggingConfigRepository.
        BeanInstanceHolder $this$bind$iv12 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(LoggingConfigRepositoryImpl.class), null,  RepositoryQualifier.LOGGING_CONFIG, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv12);
        }
        KClass clazz$this_move$iv9 = pn5.a.b(LoggingConfigRepository.class);
        BeanInstanceHolder $this$secondaryType_u24default$iv10 = $this$bind$iv12;
        z50 $this$secondaryTypeInstance$iv$iv10 = $this$secondaryType_u24default$iv10.definition;
        $this$secondaryTypeInstance$iv$iv10.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv10.f, clazz$this_move$iv9);
        String mapping$iv11;
        mapping$iv11 = MappingKeys.createMappingKey(clazz$this_move$iv9, $this$secondaryTypeInstance$iv$iv10.c, $this$secondaryTypeInstance$iv$iv10.a);
        $this$module.mappings.put(mapping$iv11, $this$bind$iv12);
        // MessageRepositoryImpl is keyed under MessageRepository.
        BeanInstanceHolder $this$bind$iv13 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(MessageRepositoryImpl.class), null,  RepositoryQualifier.MESSAGE, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv13);
        }
        KClass clazz$this_move$iv10 = pn5.a.b(MessageRepository.class);
        BeanInstanceHolder $this$secondaryType_u24default$iv11 = $this$bind$iv13;
        z50 $this$secondaryTypeInstance$iv$iv11 = $this$secondaryType_u24default$iv11.definition;
        $this$secondaryTypeInstance$iv$iv11.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv11.f, clazz$this_move$iv10);
        String mapping$iv12;
        mapping$iv12 = MappingKeys.createMappingKey(clazz$this_move$iv10, $this$secondaryTypeInstance$iv$iv11.c, $this$secondaryTypeInstance$iv$iv11.a);
        $this$module.mappings.put(mapping$iv12, $this$bind$iv13);
        // NavigationRepositoryImpl is keyed under NavigationRepository.
        BeanInstanceHolder $this$bind$iv14 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(NavigationRepositoryImpl.class), null,  RepositoryQualifier.NAVIGATION, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv14);
        }
        KClass clazz$this_move$iv11 = pn5.a.b(NavigationRepository.class);
        BeanInstanceHolder $this$secondaryType_u24default$iv12 = $this$bind$iv14;
        z50 $this$secondaryTypeInstance$iv$iv12 = $this$secondaryType_u24default$iv12.definition;
        $this$secondaryTypeInstance$iv$iv12.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv12.f, clazz$this_move$iv11);
        String mapping$iv13;
        mapping$iv13 = MappingKeys.createMappingKey(clazz$this_move$iv11, $this$secondaryTypeInstance$iv$iv12.c, $this$secondaryTypeInstance$iv$iv12.a);
        $this$module.mappings.put(mapping$iv13, $this$bind$iv14);
        // PushNotificationsConfigurationRepositoryImpl is keyed under
        // PushNotificationsConfigurationRepository.
        BeanInstanceHolder $this$bind$iv15 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(PushNotificationsConfigurationRepositoryImpl.class), null,  RepositoryQualifier.PUSH_NOTIFICATIONS_CONFIGURATION, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv15);
        }
        KClass clazz$this_move$iv12 = pn5.a.b(PushNotificationsConfigurationRepository.class);
        BeanInstanceHolder $this$secondaryType_u24default$iv13 = $this$bind$iv15;
        z50 $this$secondaryTypeInstance$iv$iv13 = $this$secondaryType_u24default$iv13.definition;
        $this$secondaryTypeInstance$iv$iv13.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv13.f, clazz$this_move$iv12);
        String mapping$iv14;
        mapping$iv14 = MappingKeys.createMappingKey(clazz$this_move$iv12, $this$secondaryTypeInstance$iv$iv13.c, $this$secondaryTypeInstance$iv$iv13.a);
        $this$module.mappings.put(mapping$iv14, $this$bind$iv15);
        // AppRatingRepositoryImpl is keyed under AppRatingRepository.
        BeanInstanceHolder $this$bind$iv16 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(AppRatingRepositoryImpl.class), null,  RepositoryQualifier.APP_RATING, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv16);
        }
        KClass clazz$this_move$iv13 = pn5.a.b(AppRatingRepository.class);
        BeanInstanceHolder $this$secondaryType_u24default$iv14 = $this$bind$iv16;
        z50 $this$secondaryTypeInstance$iv$iv14 = $this$secondaryType_u24default$iv14.definition;
        $this$secondaryTypeInstance$iv$iv14.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv14.f, clazz$this_move$iv13);
        String mapping$iv15;
        mapping$iv15 = MappingKeys.createMappingKey(clazz$this_move$iv13, $this$secondaryTypeInstance$iv$iv14.c, $this$secondaryTypeInstance$iv$iv14.a);
        $this$module.mappings.put(mapping$iv15, $this$bind$iv16);
        // SurveyRepositoryImpl is keyed under SurveyRepository.
        BeanInstanceHolder $this$bind$iv17 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(SurveyRepositoryImpl.class), null,  RepositoryQualifier.SURVEY, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv17);
        }
        KClass clazz$this_move$iv14 = pn5.a.b(SurveyRepository.class);
        BeanInstanceHolder $this$secondaryType_u24default$iv15 = $this$bind$iv17;
        z50 $this$secondaryTypeInstance$iv$iv15 =  $this$secondaryType_u24default$iv15.definition;
        $this$secondaryTypeInstance$iv$iv15.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv15.f, clazz$this_move$iv14);
        String mapping$iv16;
        mapping$iv16 = MappingKeys.createMappingKey(clazz$this_move$iv14,  $this$secondaryTypeInstance$iv$iv15.c, $this$secondaryTypeInstance$iv$iv15.a);
        $this$module.mappings.put(mapping$iv16, $this$bind$iv17);
        // SystemRepositoryImpl is keyed under SystemRepository.
        BeanInstanceHolder $this$bind$iv18 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(SystemRepositoryImpl.class), null,  RepositoryQualifier.SYSTEM, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv18);
        }
        KClass clazz$this_move$iv15 = pn5.a.b(SystemRepository.class);
        BeanInstanceHolder $this$secondaryType_u24default$iv16 = $this$bind$iv18;
        z50 $this$secondaryTypeInstance$iv$iv16 = $this$secondaryType_u24default$iv16.definition;
        $this$secondaryTypeInstance$iv$iv16.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv16.f, clazz$this_move$iv15);
        String mapping$iv17;
        mapping$iv17 = MappingKeys.createMappingKey(clazz$this_move$iv15, $this$secondaryTypeInstance$iv$iv16.c, $this$secondaryTypeInstance$iv$iv16.a);
        $this$module.mappings.put(mapping$iv17, $this$bind$iv18);
        // RangeBuilderHelper still goes through the createdAtStart check, so it is queued for
        // start-up whenever the other singletons are.
        BeanInstanceHolder $this$bind$iv19 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(RangeBuilderHelper.class), null,  RepositoryQualifier.RANGE_BUILDER_HELPER, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv19);
        }
        // Factory kind is used only for the push-notification API repository that follows.
        DefinitionKind factoryKind = DefinitionKind.Factory;

        // The holder is built directly rather than through DefinitionRegistrar, so no
        // createdAtStart handling applies to it.
        BeanInstanceHolder $this$bind$iv20 = new BindingHolder(
            new z50(qualifier2, pn5.a.b(PushNotificationsApiRepositoryImpl.class), null,  RepositoryQualifier.PUSH_NOTIFICATIONS_API, factoryKind));
        // addHolder places the holder in the module; the key written below is what lets the
        // interface type reach it.
        $this$module.addHolder($this$bind$iv20);
        // PushNotificationsApiRepositoryImpl is keyed under the PushNotificationsApiRepository
        // interface.
        KClass clazz$this_move$iv16 = pn5.a.b(PushNotificationsApiRepository.class);
        z50 $this$secondaryTypeInstance$iv$iv17 = $this$bind$iv20.definition;
        $this$secondaryTypeInstance$iv$iv17.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv17.f, clazz$this_move$iv16);
        String mapping$iv18;
        mapping$iv18 = MappingKeys.createMappingKey(clazz$this_move$iv16, $this$secondaryTypeInstance$iv$iv17.c,  $this$secondaryTypeInstance$iv$iv17.a);
        // This is the final put in the method. Every mapping written here shares the builder's one
        // HashMap with the other groups registered into the same builder.
        $this$module.mappings.put(mapping$iv18, $this$bind$iv20);
    }
}
