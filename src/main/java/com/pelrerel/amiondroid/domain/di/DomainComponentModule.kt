/*
 * Registers the domain layer's use cases and helpers with the Koin container so other code can
 * obtain them by type with get() or inject(). Nearly every entry is a factory, which runs its
 * lambda on each lookup and returns a new object, so those use cases share no instance state
 * between callers. The helper entries declared with singleOf live once per Koin application.
 * BugSnagClient is a single marked createdAtStart, built while Koin starts. The other entries are
 * built only when first resolved, so their order in the block does not decide when any of them is
 * created.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.AddAccountSubscriptionUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.AddScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckAccountsSyncUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckAuthorizedUserPermissionUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckBaseAccountSyncUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.CleanupTokensUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ClearAccountDataUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.DeleteAccountSubscriptionUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.DeleteScheduleSubscriptionUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchMoreCoworkersUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchStaffUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetAccountSubscriptionUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetAccountSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentAccountContactInfoUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.MigrationUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveAccountSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveCoworkersUseCase2
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveCurrentAccountSelections
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveStaffUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.SetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchInterstitialAdUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopAmionAdUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopHeadlineAdUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.GetCachedAdUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.LikeAdUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.PutCachedAdUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.UnlikeAdUseCase
import com.pelrerel.amiondroid.domain.features.classic.usecases.GetClassicUrlUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassFeatureLocksUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassSecureFragmentUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetStopContinuousAdsUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetBypassFeatureLocksUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetBypassSecureFragmentUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetStopContinousAdsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.AddCustomHostUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.AddMaestroHeaderUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCustomHostUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetDomainUrlUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetEnvironmentsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetShowQAIndicatorUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetSortedEnvironmentsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetUrlHostUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsMaestroHeaderEnabledUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsProductionEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveCustomHostsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveMaestroHeaderUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveMaestroHeadersUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.ShowQAEnvironmentIndicatorUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateDynamicEnvironmentSegmentKeyUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSelectedEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSetQAIndicatorUseCase
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.GetIsMessagesLockedUseCase
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.SetIsMessagesLockedUseCase
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.SetMessagingAttachmentTimeoutUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetRequiredFtueStepUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.IsFirstLaunchUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.SetFirstLaunchUseCase
import com.pelrerel.amiondroid.domain.features.io.usecases.CleanupMediaFilesUseCase
import com.pelrerel.amiondroid.domain.features.io.usecases.GetFileUriForPhotoCaptureUseCase
import com.pelrerel.amiondroid.domain.features.logging.BugSnagTree
import com.pelrerel.amiondroid.domain.features.logging.usecases.BugSnagClient
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingConfigUseCase
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingEnabledUseCase
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetRemoteLoggingConfigUseCase
import com.pelrerel.amiondroid.domain.features.logging.usecases.SetLoggingEnabledUseCase
import com.pelrerel.amiondroid.domain.features.messaging.entities.AttachmentDataModelFactoryImpl
import com.pelrerel.amiondroid.domain.features.messaging.usecases.FetchMoreConversationsUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.FetchMoreMessagesUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.IsConversationFromAmionAccountUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.IsNoReplyConversationUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.MarkConversationAsReadUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveConversationsUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveMessagesForConversationUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.RefreshConversationsUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.RefreshMessagesUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SendMessageUseCase2
import com.pelrerel.amiondroid.domain.features.navigation.usecases.ClearDeferredDeeplinkUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetDeferredDeeplinkUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetSavedSelectedTabUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetDeferredDeeplinkUseCase
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetSavedSelectedTabUseCase
import com.pelrerel.amiondroid.domain.features.pra.usecases.CheckPRASessionUseCase
import com.pelrerel.amiondroid.domain.features.pra.usecases.IsPRAUserUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.CheckPushNotificationTypeUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.DeleteFirebaseInstanceUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.GetPushNotificationsCategoriesUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.RegisterTokenUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SaveNotificationsCategoriesIdsUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SubscribePNTokenUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.TrackPushNotificationActionTapUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.TrackPushNotificationReceivedUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UnsubscribePNTokenUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateAppNotificationsBlockedUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateNotificationChannelBlockedUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateTokenUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ClearAppRatingValuesUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.GetAppInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.IncrementWhosOnVisitCountUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.SetAppInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.SetHasRatedAppUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.ShowAppRatingPromptUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.CacheWellKnownJwksUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.CanHandleRedirectUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GenerateAuthenticationUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAccessTokenFromDeviceAccountUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetLegacyAccessTokenUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetSessionIdUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GrantQrCodeAccessUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.HandleRedirectUrlUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveIsAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.PostAuthenticationUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.GetAllColorsUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.GetColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.ObserveAllColorsUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.SetColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ApplyBlockSchedulesEnabledUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.GetBlockSchedulesEnabledUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.IsUserFromCaliforniaUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveBlockSchedulesEnabledUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.SetBlockSchedulesEnabledUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentEnvironmentSegmentKeysUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetVersionUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsDevUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsQaUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.CheckShouldShowWhoIsOnFtueUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.CheckShouldShowWhoIsOnHighlightFtue
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ClearShiftsDataUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetAllFollowedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentDepartmentUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetDayShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetFollowedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetMostRecentCalendarFormatUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetShiftsMenuOptionsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetWhoIsOnTabUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.IsBlockShiftUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.MarkWhoIsOnFtueShownUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveCalendarShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveDateRangeUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveDayShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ReportIssueUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SendPageUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentDepartmentUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetDateRangeUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetMostRecentCalendarFormatUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetWhoIsOnTabUseCase
import com.pelrerel.amiondroid.domain.features.yourschedule.usecases.ObserveYourScheduleShiftsUseCase
import com.pelrerel.amiondroid.domain.utils.CipherHelper
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Being a Kotlin object, this holder creates the module once on first access and returns that same
 * Module value every time. It has to be among the modules handed to Koin, or every lookup for
 * these types fails with a missing-definition error.
 */
object DomainComponentModule {
    /**
     * The module DSL only records each definition under the class its lambda returns; the lambdas
     * run later, at resolution time. A second definition for a class already listed would clash
     * with the first, so check the list before adding an entry.
     */
    val module = module {
        // Push-notification token and tracking use cases. Each lambda calls a no-argument
        // constructor, so this module supplies them no dependencies. Because they are factories,
        // two classes that each inject RegisterTokenUseCase hold two separate instances.
        factory { RegisterTokenUseCase() }
        factory { SubscribePNTokenUseCase() }
        factory { UnsubscribePNTokenUseCase() }
        // Access-token lookups are factories as well, so the container caches nothing between
        // lookups. A caller that keeps its instance keeps whatever that object holds, but a fresh
        // lookup starts from a new object.
        factory { GetAccessTokenFromDeviceAccountUseCase() }
        factory { GetLegacyAccessTokenUseCase() }
        factory { CheckPushNotificationTypeUseCase() }
        factory { GetPushNotificationsCategoriesUseCase() }
        factory { SaveNotificationsCategoriesIdsUseCase() }
        factory { UpdateNotificationChannelBlockedUseCase() }
        factory { UpdateAppNotificationsBlockedUseCase() }
        factory { TrackPushNotificationActionTapUseCase() }
        factory { TrackPushNotificationReceivedUseCase() }
        factory { UpdateTokenUseCase() }
        // The set, get and clear use cases for the deferred deeplink are three distinct objects on
        // every lookup. A value set through one can reach the others only through storage they all
        // read, never through shared fields.
        factory { SetDeferredDeeplinkUseCase() }
        factory { GetDeferredDeeplinkUseCase() }
        factory { ClearDeferredDeeplinkUseCase() }
        // Environment selection and QA-indicator use cases. Each writer and its matching reader,
        // such as UpdateSelectedEnvironmentUseCase and GetCurrentEnvironmentUseCase, are separate
        // objects. An update shows up in a later read only through whatever backing store both
        // use.
        factory { GetEnvironmentsUseCase() }
        factory { GetSortedEnvironmentsUseCase() }
        factory { UpdateSelectedEnvironmentUseCase() }
        factory { UpdateDynamicEnvironmentSegmentKeyUseCase() }
        factory { IsProductionEnvironmentUseCase() }
        factory { GetCurrentEnvironmentUseCase() }
        factory { UpdateSetQAIndicatorUseCase() }
        factory { GetShowQAIndicatorUseCase() }
        factory { ShowQAEnvironmentIndicatorUseCase() }
        // Custom host and Maestro header entries sit together: add, get, check and remove for
        // each. As with every factory here, each injection point receives its own instance.
        factory { AddCustomHostUseCase() }
        factory { AddMaestroHeaderUseCase() }
        factory { GetCustomHostUseCase() }
        factory { GetUrlHostUseCase() }
        factory { IsMaestroHeaderEnabledUseCase() }
        factory { RemoveMaestroHeaderUseCase() }
        factory { RemoveMaestroHeadersUseCase() }
        factory { RemoveCustomHostsUseCase() }
        factory { GetDomainUrlUseCase() }
        // Build-type, version, user-agent and authentication checks. These are rebuilt on every
        // lookup, so a caller that consults one often can resolve it once and keep the reference
        // rather than resolving repeatedly.
        factory { IsUserFromCaliforniaUseCase() }
        factory { GetHeaderUserAgentUseCase() }
        factory { IsUserAuthenticatedUseCase() }
        factory { GetVersionUseCase() }
        factory { IsReleaseUseCase() }
        factory { IsQaUseCase() }
        factory { IsDevUseCase() }
        // Getter and setter for the logging flag are separate factory objects, so the flag's value
        // cannot live in either instance across lookups.
        factory { GetLoggingEnabledUseCase() }
        factory { SetLoggingEnabledUseCase() }
        // Profile, support-email, paging and issue-report use cases, each constructed with no
        // arguments.
        factory { GetDoxProfileUseCase() }
        factory { GetSupportEmailDataUseCase() }
        factory { SendPageUseCase() }
        factory { ReportIssueUseCase() }
        factory { GetCurrentAccountContactInfoUseCase() }
        // Account subscription use cases: add, delete, list, single lookup, current login account
        // and an observer. The observe variant is a factory like the rest, so each caller that
        // injects it gets its own use-case object.
        factory { AddAccountSubscriptionUseCase() }
        factory { DeleteAccountSubscriptionUseCase() }
        factory { GetAccountSubscriptionsUseCase() }
        factory { GetAccountSubscriptionUseCase() }
        factory { GetCurrentLoginAccountUseCase() }
        factory { SetCurrentLoginAccountUseCase() }
        factory { ObserveAccountSubscriptionsUseCase() }
        // File-URI and media cleanup use cases for captured photos and cached media.
        factory { GetFileUriForPhotoCaptureUseCase() }
        factory { CleanupMediaFilesUseCase() }
        // Classic URL lookup and current-group getter and setter, all per-lookup instances.
        factory { GetClassicUrlUseCase() }
        factory { GetCurrentGroupUseCase() }
        factory { SetCurrentGroupUseCase() }
        // Token cleanup and post-authentication steps are separate factories, so a caller that
        // needs both resolves both.
        factory { CleanupTokensUseCase() }
        factory { PostAuthenticationUseCase() }
        factory { GetRequiredFtueStepUseCase() }
        // Staff colour use cases. Assign, set and get for a staff member are independent objects,
        // so a colour assigned through one is readable through another only via a shared store.
        factory { GetColorForStaffUseCase() }
        factory { SetColorForStaffUseCase() }
        factory { AssignRandomColorForStaffUseCase() }
        factory { GetAllColorsUseCase() }
        factory { ObserveAllColorsUseCase() }
        // Shift queries and observers for the schedule views. MigrationUseCase is listed among
        // them but is resolved by its own type like any other entry.
        factory { GetShiftsUseCase() }
        factory { MigrationUseCase() }
        factory { GetFollowedShiftsUseCase() }
        factory { GetAllFollowedShiftsUseCase() }
        factory { GetDayShiftsUseCase() }
        factory { GetShiftsMenuOptionsUseCase() }
        factory { ObserveDayShiftsUseCase() }
        factory { ObserveCalendarShiftsUseCase() }
        // Paired getters and setters, or observers and setters, for the saved tab, selected date,
        // date range and calendar format. Each member of a pair is a distinct instance per lookup.
        factory { GetSavedSelectedTabUseCase() }
        factory { SetSavedSelectedTabUseCase() }
        factory { ObserveSavedSelectedDateUseCase() }
        factory { SetSavedSelectedDateUseCase() }
        factory { ObserveDateRangeUseCase() }
        factory { SetDateRangeUseCase() }
        factory { GetMostRecentCalendarFormatUseCase() }
        factory { SetMostRecentCalendarFormatUseCase() }
        // Conversation and message use cases: observe, mark read and send. Lookups ask for
        // SendMessageUseCase2 and ObserveCoworkersUseCase2 by those exact class names; no other
        // type is registered for them.
        factory { ObserveConversationsUseCase() }
        factory { ObserveMessagesForConversationUseCase() }
        factory { MarkConversationAsReadUseCase() }
        factory { SendMessageUseCase2() }
        // Coworker paging and observing, plus checks on whether a conversation accepts replies or
        // comes from an Amion account.
        factory { FetchMoreCoworkersUseCase() }
        factory { ObserveCoworkersUseCase2() }
        factory { IsNoReplyConversationUseCase() }
        factory { IsConversationFromAmionAccountUseCase() }
        // Department selection and schedule subscription use cases, followed by the department and
        // group lists and the current base account.
        factory { GetCurrentDepartmentUseCase() }
        factory { GetScheduleSubscriptionsUseCase() }
        factory { ObserveScheduleSubscriptionsUseCase() }
        factory { AddScheduleSubscriptionsUseCase() }
        factory { DeleteScheduleSubscriptionUseCase() }
        factory { SetCurrentDepartmentUseCase() }
        factory { GetDepartmentsUseCase() }
        factory { GetGroupsUseCase() }
        factory { GetCurrentBaseAccountUseCase() }
        // Who-is-on tab getter and setter, each a fresh object per lookup.
        factory { GetWhoIsOnTabUseCase() }
        factory { SetWhoIsOnTabUseCase() }
        // Ad use cases: fetching interstitial and top ads, a cached-ad getter and putter, and like
        // or unlike actions. The cache getter and putter are separate objects, so any cache they
        // share sits outside both.
        factory { FetchInterstitialAdUseCase() }
        factory { FetchTopAmionAdUseCase() }
        factory { FetchTopHeadlineAdUseCase() }
        factory { GetCachedAdUseCase() }
        factory { PutCachedAdUseCase() }
        factory { LikeAdUseCase() }
        factory { UnlikeAdUseCase() }
        // Debug-drawer toggles for continuous ads and the install-date override. The setter's
        // class is spelled SetStopContinousAdsUseCase while the getter is
        // GetStopContinuousAdsUseCase; injection must use each name exactly as declared.
        factory { SetStopContinousAdsUseCase() }
        factory { GetStopContinuousAdsUseCase() }
        factory { GetOverrideInstallDateUseCase() }
        factory { SetOverrideInstallDateUseCase() }
        // Segment-key lookup for the current environment.
        factory { GetCurrentEnvironmentSegmentKeysUseCase() }
        // Feature-lock use cases for messaging: a lock flag getter and setter and an attachment
        // timeout setter.
        factory { SetIsMessagesLockedUseCase() }
        factory { GetIsMessagesLockedUseCase() }
        factory { SetMessagingAttachmentTimeoutUseCase() }
        // Logout and data-clearing use cases. Each is its own factory, so resolving LogOutUseCase
        // does not itself resolve or run the clear-data use cases.
        factory { LogOutUseCase() }
        factory { ClearAccountDataUseCase() }
        factory { ClearShiftsDataUseCase() }
        // Account sync checks, session id, and the PRA user and session checks, all constructed
        // without arguments.
        factory { CheckAccountsSyncUseCase() }
        factory { CheckBaseAccountSyncUseCase() }
        factory { GetSessionIdUseCase() }
        factory { IsPRAUserUseCase() }
        factory { CheckPRASessionUseCase() }
        // Refresh and fetch-more use cases for conversations and messages, used alongside the
        // observers registered earlier.
        factory { RefreshConversationsUseCase() }
        factory { RefreshMessagesUseCase() }
        factory { FetchMoreConversationsUseCase() }
        factory { FetchMoreMessagesUseCase() }
        // Staff fetch and observe use cases.
        factory { FetchStaffUseCase() }
        factory { ObserveStaffUseCase() }
        // singleOf takes the constructor reference and fills each constructor parameter with
        // get(), so every parameter type must be registered in a loaded module or creation fails
        // on first request. The object is built on first lookup and then shared by every caller
        // for the life of the Koin application.
        singleOf(::SdkMigrationHelper)
        // CipherHelper and DateTimeHelper are shared the same way. One object serves all callers,
        // so any mutable state inside either is visible to every caller, including ones on other
        // threads.
        singleOf(::CipherHelper)
        singleOf(::DateTimeHelper)
        // Remote and local logging configuration use cases, registered as separate per-lookup
        // objects.
        factory { GetRemoteLoggingConfigUseCase() }
        factory { GetLoggingConfigUseCase() }
        // Firebase instance deletion for push notifications, a factory like the other push
        // entries.
        factory { DeleteFirebaseInstanceUseCase() }
        // Who-is-on first-run use cases: marking it shown and checking whether to show it.
        factory { MarkWhoIsOnFtueShownUseCase() }
        factory { CheckShouldShowWhoIsOnFtueUseCase() }
        // BugSnagTree is a single, so every resolution returns the same tree object rather than a
        // new one.
        singleOf(::BugSnagTree)
        // Debug-drawer bypass flags for feature locks and the secure fragment, each as a getter
        // and setter pair.
        factory { GetBypassFeatureLocksUseCase() }
        factory { SetBypassFeatureLocksUseCase() }
        factory { GetBypassSecureFragmentUseCase() }
        factory { SetBypassSecureFragmentUseCase() }
        // First-launch getter and setter, distinct objects per lookup.
        factory { IsFirstLaunchUseCase() }
        factory { SetFirstLaunchUseCase() }
        // Observer for the user's own schedule shifts.
        factory { ObserveYourScheduleShiftsUseCase() }
        // App-rating use cases: prompt decision, lockout date and its override, rated flag,
        // install date, clearing and the who's-on visit counter. All are factories, so any counter
        // or date they keep must persist outside these instances to survive between lookups.
        factory { ShowAppRatingPromptUseCase() }
        factory { GetOverrideAppRatingLockoutDateUseCase() }
        factory { SetOverrideAppRatingLockoutDateUseCase() }
        factory { GetAppRatingLockoutDateUseCase() }
        factory { SetHasRatedAppUseCase() }
        factory { SetAppInstallDateUseCase() }
        factory { GetAppInstallDateUseCase() }
        factory { ClearAppRatingValuesUseCase() }
        factory { IncrementWhosOnVisitCountUseCase() }
        // Authentication flow pieces: JWKS caching, checking and handling a redirect URL, building
        // the authentication URL and granting QR-code access. Each resolves to a new object.
        factory { CacheWellKnownJwksUseCase() }
        factory { CanHandleRedirectUrlUseCase() }
        factory { GenerateAuthenticationUrlUseCase() }
        factory { HandleRedirectUrlUseCase() }
        factory { GrantQrCodeAccessUseCase() }
        // Block-shift detection and the block-schedules setting, with get, set, observe and apply
        // use cases registered separately.
        factory { IsBlockShiftUseCase() }
        factory { GetBlockSchedulesEnabledUseCase() }
        factory { SetBlockSchedulesEnabledUseCase() }
        factory { ObserveBlockSchedulesEnabledUseCase() }
        factory { ApplyBlockSchedulesEnabledUseCase() }
        // Who-is-on highlight first-run check and the current account selections observer. Both
        // class names lack the UseCase suffix, so lookups must use them as declared.
        factory { CheckShouldShowWhoIsOnHighlightFtue() }
        factory { ObserveCurrentAccountSelections() }
        // Registered under its concrete class only. This entry answers lookups for
        // AttachmentDataModelFactoryImpl itself, not for any interface it implements.
        factory { AttachmentDataModelFactoryImpl() }
        // Permission check for the authorized user, a per-lookup factory.
        factory { CheckAuthorizedUserPermissionUseCase() }
        // Unlike the lazily built singles above, createdAtStart makes Koin construct this instance
        // while starting, so its constructor runs at app start even if nothing injects it. An
        // exception thrown there surfaces during startup rather than at a later lookup. Later
        // lookups return that same instance.
        single(createdAtStart = true) { BugSnagClient() }
        // Observer of the authenticated state. Its last place in the block has no effect on
        // lookup, since Koin finds definitions by type, not by position.
        factory { ObserveIsAuthenticatedUseCase() }
    }
}
