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

// Registers the presentation-layer bindings; implementations that serve an interface are
// additionally indexed under that interface type in the module's mappings.
public final class DependencyModule extends LambdaBase implements Function1 {

        /**
         * Fills the receiving module builder with every presentation binding. Long-lived services
         * come first as singletons, then presenters and helpers as factories. The tracker bindings
         * are pulled in before anything else.
         */
        private static void registerPresentationBindings(ModuleBuilder moduleBuilder) {
            // Checks the receiver under the name "$this$module" before the builder is touched.
            zw5.s(moduleBuilder, "$this$module");
            // Tracker bindings are included in this module, so anything defined below can resolve
            // tracker types from the same builder.
            moduleBuilder.includes(ModuleAdapters.toModule(new TrackerModule()));
            // A single PresentationModule instance backs the four indexed factories below, so they
            // all draw from the same provider object.
            PresentationModule module = new PresentationModule();
            // The integer picks which provider of the shared module this factory calls: 0 for
            // ImageLoader, 1 for KeyguardManager, 2 for the biometric type, 3 for
            // DispatcherProvider. Each index must stay paired with the type registered next to it.
            ModuleLambdaFactory imageLoaderFactory = new ModuleLambdaFactory(module, 0);
            // This qualifier is read nowhere in the method; every definition below gets its
            // qualifier from NoOpSystemBridge.getEmptyInstance() instead.
            Qualifier2 defaultQualifier = DefaultQualifiers.DEFAULT;
            Qualifier2 imageLoaderQualifier = NoOpSystemBridge.getEmptyInstance();
            // One Singleton kind value is shared by every single-instance definition up to the
            // push initializer.
            DefinitionKind singletonKind = DefinitionKind.Singleton;
            // The definition's qualifier comes first, then the primary type and the factory. The
            // third argument is null for every definition in this method.
            BeanInstanceHolder imageLoaderHolder = DefinitionFactories.createSingle(new z50(imageLoaderQualifier, pn5.a(ImageLoader.class), null, imageLoaderFactory, singletonKind), moduleBuilder);
            // Eager creation follows the builder's own setting. When the builder is not created at
            // start, this singleton is built on first lookup.
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(imageLoaderHolder);
            }
            // The same ImageLoader class is added again as a bound type, so a lookup by
            // ImageLoader reaches this holder through the module's mapping table.
            KClass imageLoaderClass = pn5.a(ImageLoader.class);
            zw5.s(imageLoaderClass, "clazz");
            z50 imageLoaderDefinition = imageLoaderHolder.definition;
            // Field f collects the extra types this definition answers to. plus returns the
            // combined set, and the result is written back into the field.
            imageLoaderDefinition.f = ClassSetUtils.plus(imageLoaderDefinition.f, imageLoaderClass);
            // The lookup key is built from the bound class together with the definition's c and a
            // fields. A definition with a different qualifier therefore gets a separate key.
            String imageLoaderKey = MappingKeys.indexKey(imageLoaderClass, imageLoaderDefinition.c, imageLoaderDefinition.a);
            zw5.s(imageLoaderKey, "mapping");
            // This one table is reused by every later put in the method. Putting a key that is
            // already present replaces the holder stored under it.
            HashMap mappings = moduleBuilder.mappings;
            mappings.put(imageLoaderKey, imageLoaderHolder);
            // Index 1 of the shared module supplies the KeyguardManager.
            ModuleLambdaFactory keyguardManagerFactory = new ModuleLambdaFactory(module, 1);
            Qualifier2 keyguardManagerQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder keyguardManagerHolder = DefinitionFactories.createSingle(new z50(keyguardManagerQualifier, pn5.a(KeyguardManager.class), null, keyguardManagerFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(keyguardManagerHolder);
            }
            // KeyguardManager is bound both as the primary type and through the explicit mapping
            // below.
            KClass keyguardManagerClass = pn5.a(KeyguardManager.class);
            zw5.s(keyguardManagerClass, "clazz");
            z50 keyguardManagerDefinition = keyguardManagerHolder.definition;
            keyguardManagerDefinition.f = ClassSetUtils.plus(keyguardManagerDefinition.f, keyguardManagerClass);
            String keyguardManagerKey = MappingKeys.indexKey(keyguardManagerClass, keyguardManagerDefinition.c, keyguardManagerDefinition.a);
            zw5.s(keyguardManagerKey, "mapping");
            mappings.put(keyguardManagerKey, keyguardManagerHolder);
            // Index 2 of the shared module supplies the androidx.biometric.c instance.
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
            // Index 3 of the shared module supplies the DispatcherProvider.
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
            // From here on, providers come from named definition objects rather than indexed
            // factories over the shared module.
            DefinitionFactory resourceFetcherFactory = DefinitionFactory.resourceFetcher;
            // The primary type is the implementation class, ResourceFetcherImpl.
            BeanInstanceHolder resourceFetcherHolder = DefinitionFactories.createSingle(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ResourceFetcherImpl.class), null, resourceFetcherFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(resourceFetcherHolder);
            }
            // Callers ask for ResourceFetcher, not the Impl. Without this interface mapping, a
            // lookup by ResourceFetcher would not reach this holder through the table.
            KClass resourceFetcherClass = pn5.a(ResourceFetcher.class);
            zw5.s(resourceFetcherClass, "clazz");
            z50 resourceFetcherDefinition = resourceFetcherHolder.definition;
            resourceFetcherDefinition.f = ClassSetUtils.plus(resourceFetcherDefinition.f, resourceFetcherClass);
            String resourceFetcherKey = MappingKeys.indexKey(resourceFetcherClass, resourceFetcherDefinition.c, resourceFetcherDefinition.a);
            zw5.s(resourceFetcherKey, "mapping");
            mappings.put(resourceFetcherKey, resourceFetcherHolder);
            // The snackbar state is a singleton that gets no interface mapping, so it can be
            // resolved only as AppSnackbarHostState.
            DefinitionFactory snackbarHostStateFactory = DefinitionFactory.appSnackbarHostState;
            BeanInstanceHolder snackbarHostStateHolder = DefinitionFactories.createSingle(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AppSnackbarHostState.class), null, snackbarHostStateFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(snackbarHostStateHolder);
            }
            // The biometric wrapper depends on nothing in this method except through its own
            // provider. It is registered under the Impl type and mapped to BiometricManagerWrapper
            // below.
            DefinitionFactory2 biometricWrapperFactory = DefinitionFactory2.biometricManagerWrapperDefinition;
            BeanInstanceHolder biometricWrapperHolder = DefinitionFactories.createSingle(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(BiometricManagerWrapperImpl.class), null, biometricWrapperFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(biometricWrapperHolder);
            }
            // Consumers resolve the wrapper by its interface, and this mapping is what makes that
            // work.
            KClass biometricWrapperClass = pn5.a(BiometricManagerWrapper.class);
            zw5.s(biometricWrapperClass, "clazz");
            z50 biometricWrapperDefinition = biometricWrapperHolder.definition;
            biometricWrapperDefinition.f = ClassSetUtils.plus(biometricWrapperDefinition.f, biometricWrapperClass);
            String biometricWrapperKey = MappingKeys.indexKey(biometricWrapperClass, biometricWrapperDefinition.c, biometricWrapperDefinition.a);
            zw5.s(biometricWrapperKey, "mapping");
            mappings.put(biometricWrapperKey, biometricWrapperHolder);
            // MediaFileCreator comes from the domain package, while its implementation lives in
            // presentation. The interface mapping below joins the two.
            DefinitionFactory2 mediaFileCreatorFactory = DefinitionFactory2.mediaFileCreatorDefinition;
            BeanInstanceHolder mediaFileCreatorHolder = DefinitionFactories.createSingle(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MediaFileCreatorImpl.class), null, mediaFileCreatorFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(mediaFileCreatorHolder);
            }
            // Lookups by the domain-level MediaFileCreator interface land on this
            // presentation-level singleton.
            KClass mediaFileCreatorClass = pn5.a(MediaFileCreator.class);
            zw5.s(mediaFileCreatorClass, "clazz");
            z50 mediaFileCreatorDefinition = mediaFileCreatorHolder.definition;
            mediaFileCreatorDefinition.f = ClassSetUtils.plus(mediaFileCreatorDefinition.f, mediaFileCreatorClass);
            String mediaFileCreatorKey = MappingKeys.indexKey(mediaFileCreatorClass, mediaFileCreatorDefinition.c, mediaFileCreatorDefinition.a);
            zw5.s(mediaFileCreatorKey, "mapping");
            mappings.put(mediaFileCreatorKey, mediaFileCreatorHolder);
            // The next five singletons add no extra bound types, so each one is found only by the
            // exact class given to its definition.
            UtilityDefinitions avatarModelFactory = UtilityDefinitions.avatarUiModelFactory;
            Qualifier2 avatarModelQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder avatarModelHolder = DefinitionFactories.createSingle(new z50(avatarModelQualifier, pn5.a(AvatarUiModelFactory.class), null, avatarModelFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(avatarModelHolder);
            }
            // The message item model factory is a singleton, so every conversation screen shares
            // one instance.
            EnvironmentAndMessagingDefinitions messageItemModelFactory = EnvironmentAndMessagingDefinitions.messageItemUiModelFactory;
            Qualifier2 messageItemModelQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder messageItemModelHolder = DefinitionFactories.createSingle(new z50(messageItemModelQualifier, pn5.a(MessageItemUiModelFactory.class), null, messageItemModelFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(messageItemModelHolder);
            }
            // IntentNavigator is a singleton bound only under its own class.
            EnvironmentAndMessagingDefinitions intentNavigatorFactory = EnvironmentAndMessagingDefinitions.intentNavigator;
            Qualifier2 intentNavigatorQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder intentNavigatorHolder = DefinitionFactories.createSingle(new z50(intentNavigatorQualifier, pn5.a(IntentNavigator.class), null, intentNavigatorFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(intentNavigatorHolder);
            }
            // UriIntentRouter is a singleton bound only under its own class.
            AppDefinitions uriIntentRouterFactory = AppDefinitions.uriIntentRouterDefinition;
            Qualifier2 uriIntentRouterQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder uriIntentRouterHolder = DefinitionFactories.createSingle(new z50(uriIntentRouterQualifier, pn5.a(UriIntentRouter.class), null, uriIntentRouterFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(uriIntentRouterHolder);
            }
            // PRAHelper is a singleton, which keeps it separate from the per-request PRAPresenter
            // factory further down.
            AppDefinitions praHelperFactory = AppDefinitions.praHelperDefinition;
            Qualifier2 praHelperQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder praHelperHolder = DefinitionFactories.createSingle(new z50(praHelperQualifier, pn5.a(PRAHelper.class), null, praHelperFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(praHelperHolder);
            }
            // Always created when the module starts, regardless of the module's own setting.
            AppDefinitions pushInitializerFactory = AppDefinitions.pushNotificationInitializerDefinition;
            Qualifier2 pushInitializerQualifier = NoOpSystemBridge.getEmptyInstance();
            // This definition is built by hand rather than through createSingle, so registration
            // and the start flag are applied explicitly on the next lines.
            z50 pushInitializerDefinition = new z50(pushInitializerQualifier, pn5.a(PushNotificationInitializer.class), null, pushInitializerFactory, singletonKind);
            BeanInstanceHolder pushInitializerHolder = new BeanInstanceHolder(pushInitializerDefinition);
            // The holder must be registered before it is marked, so that the mark refers to a
            // definition the builder already holds.
            moduleBuilder.register(pushInitializerHolder);
            moduleBuilder.markCreatedAtStart(pushInitializerHolder);
            // The primary type here is the Impl class. The interface it serves comes from the auth
            // contracts package rather than from presentation.
            AppDefinitions notificationManagerFactory = AppDefinitions.notificationManagerWrapperDefinition;
            Qualifier2 notificationManagerQualifier = NoOpSystemBridge.getEmptyInstance();
            BeanInstanceHolder notificationManagerHolder = DefinitionFactories.createSingle(new z50(notificationManagerQualifier, pn5.a(NotificationManagerWrapperImpl.class), null, notificationManagerFactory, singletonKind), moduleBuilder);
            if (moduleBuilder.isCreatedAtStart()) {
                moduleBuilder.markCreatedAtStart(notificationManagerHolder);
            }
            // Consumers ask for the auth-contract NotificationManagerWrapper, and this mapping
            // routes those lookups to the presentation Impl singleton.
            KClass notificationManagerWrapperClass = pn5.a(NotificationManagerWrapper.class);
            zw5.s(notificationManagerWrapperClass, "clazz");
            z50 notificationManagerWrapperDefinition = notificationManagerHolder.definition;
            notificationManagerWrapperDefinition.f = ClassSetUtils.plus(notificationManagerWrapperDefinition.f, notificationManagerWrapperClass);
            String notificationManagerWrapperKey = MappingKeys.indexKey(notificationManagerWrapperClass, notificationManagerWrapperDefinition.c, notificationManagerWrapperDefinition.a);
            zw5.s(notificationManagerWrapperKey, "mapping");
            mappings.put(notificationManagerWrapperKey, notificationManagerHolder);
            // ProcessKiller is a singleton and is mapped to its interface below.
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
            // Factory definitions produce a new instance on every lookup. For that reason none of
            // the entries below check or set the created-at-start flag.
            DefinitionKind factoryKind = DefinitionKind.Factory;
            AppDefinitions amionAppFactory = AppDefinitions.amionAppPresenterDefinition;
            // createFactory returns a BeanInstance rather than a BeanInstanceHolder. The interface
            // mapping that follows uses the same steps as for the singletons.
            BeanInstance amionAppHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AmionAppPresenterImpl.class), null, amionAppFactory, factoryKind), moduleBuilder);
            // Screens ask for AmionAppPresenter, so the Impl must be mapped under that interface
            // or the lookup would fail.
            KClass amionAppClass = pn5.a(AmionAppPresenter.class);
            zw5.s(amionAppClass, "clazz");
            z50 amionAppDefinition = amionAppHolder.definition;
            amionAppDefinition.f = ClassSetUtils.plus(amionAppDefinition.f, amionAppClass);
            String amionAppKey = MappingKeys.indexKey(amionAppClass, amionAppDefinition.c, amionAppDefinition.a);
            zw5.s(amionAppKey, "mapping");
            mappings.put(amionAppKey, amionAppHolder);
            // CalendarStateFactory is registered directly as a BindingHolder with no interface
            // mapping. It can be resolved only by its own class.
            AppDefinitions calendarStateFactory = AppDefinitions.calendarStateFactoryDefinition;
            Qualifier2 calendarStateQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 calendarStateDefinition = new z50(calendarStateQualifier, pn5.a(CalendarStateFactory.class), null, calendarStateFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(calendarStateDefinition));
            // The ad presenters below each get a fresh Impl per lookup and are found through their
            // presenter interfaces.
            AppDefinitions fullscreenAdFactory = AppDefinitions.fullscreenAdPresenterDefinition;
            BeanInstance fullscreenAdHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(FullscreenAdPresenterImpl.class), null, fullscreenAdFactory, factoryKind), moduleBuilder);
            KClass fullscreenAdClass = pn5.a(FullscreenAdPresenter.class);
            zw5.s(fullscreenAdClass, "clazz");
            z50 fullscreenAdDefinition = fullscreenAdHolder.definition;
            fullscreenAdDefinition.f = ClassSetUtils.plus(fullscreenAdDefinition.f, fullscreenAdClass);
            String fullscreenAdKey = MappingKeys.indexKey(fullscreenAdClass, fullscreenAdDefinition.c, fullscreenAdDefinition.a);
            zw5.s(fullscreenAdKey, "mapping");
            mappings.put(fullscreenAdKey, fullscreenAdHolder);
            AppDefinitions headlineAdFactory = AppDefinitions.headlineAdPresenterDefinition;
            BeanInstance headlineAdHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(HeadlineAdPresenterImpl.class), null, headlineAdFactory, factoryKind), moduleBuilder);
            KClass headlineAdClass = pn5.a(HeadlineAdPresenter.class);
            zw5.s(headlineAdClass, "clazz");
            z50 headlineAdDefinition = headlineAdHolder.definition;
            headlineAdDefinition.f = ClassSetUtils.plus(headlineAdDefinition.f, headlineAdClass);
            String headlineAdKey = MappingKeys.indexKey(headlineAdClass, headlineAdDefinition.c, headlineAdDefinition.a);
            zw5.s(headlineAdKey, "mapping");
            mappings.put(headlineAdKey, headlineAdHolder);
            AppDefinitions socialBarFactory = AppDefinitions.socialBarPresenterDefinition;
            BeanInstance socialBarHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(SocialBarPresenterImpl.class), null, socialBarFactory, factoryKind), moduleBuilder);
            KClass socialBarClass = pn5.a(SocialBarPresenter.class);
            zw5.s(socialBarClass, "clazz");
            z50 socialBarDefinition = socialBarHolder.definition;
            socialBarDefinition.f = ClassSetUtils.plus(socialBarDefinition.f, socialBarClass);
            String socialBarKey = MappingKeys.indexKey(socialBarClass, socialBarDefinition.c, socialBarDefinition.a);
            zw5.s(socialBarKey, "mapping");
            mappings.put(socialBarKey, socialBarHolder);
            AppDefinitions fullscreenAdWrapperFactory = AppDefinitions.fullscreenAdWrapperPresenterDefinition;
            BeanInstance fullscreenAdWrapperHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(FullscreenAdWrapperPresenterImpl.class), null, fullscreenAdWrapperFactory, factoryKind), moduleBuilder);
            KClass fullscreenAdWrapperClass = pn5.a(FullscreenAdWrapperPresenter.class);
            zw5.s(fullscreenAdWrapperClass, "clazz");
            z50 fullscreenAdWrapperDefinition = fullscreenAdWrapperHolder.definition;
            fullscreenAdWrapperDefinition.f = ClassSetUtils.plus(fullscreenAdWrapperDefinition.f, fullscreenAdWrapperClass);
            String fullscreenAdWrapperKey = MappingKeys.indexKey(fullscreenAdWrapperClass, fullscreenAdWrapperDefinition.c, fullscreenAdWrapperDefinition.a);
            zw5.s(fullscreenAdWrapperKey, "mapping");
            mappings.put(fullscreenAdWrapperKey, fullscreenAdWrapperHolder);
            // Both app-rating presenters are factories, so the screen presenter and the wrapper
            // presenter never share state through this container.
            AppDefinitions appRatingScreenFactory = AppDefinitions.appRatingScreenPresenterDefinition;
            BeanInstance appRatingScreenHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AppRatingScreenPresenterImpl.class), null, appRatingScreenFactory, factoryKind), moduleBuilder);
            KClass appRatingScreenClass = pn5.a(AppRatingScreenPresenter.class);
            zw5.s(appRatingScreenClass, "clazz");
            z50 appRatingScreenDefinition = appRatingScreenHolder.definition;
            appRatingScreenDefinition.f = ClassSetUtils.plus(appRatingScreenDefinition.f, appRatingScreenClass);
            String appRatingScreenKey = MappingKeys.indexKey(appRatingScreenClass, appRatingScreenDefinition.c, appRatingScreenDefinition.a);
            zw5.s(appRatingScreenKey, "mapping");
            mappings.put(appRatingScreenKey, appRatingScreenHolder);
            AppDefinitions appRatingWrapperFactory = AppDefinitions.appRatingWrapperPresenterDefinition;
            BeanInstance appRatingWrapperHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AppRatingWrapperPresenterImpl.class), null, appRatingWrapperFactory, factoryKind), moduleBuilder);
            KClass appRatingWrapperClass = pn5.a(AppRatingWrapperPresenter.class);
            zw5.s(appRatingWrapperClass, "clazz");
            z50 appRatingWrapperDefinition = appRatingWrapperHolder.definition;
            appRatingWrapperDefinition.f = ClassSetUtils.plus(appRatingWrapperDefinition.f, appRatingWrapperClass);
            String appRatingWrapperKey = MappingKeys.indexKey(appRatingWrapperClass, appRatingWrapperDefinition.c, appRatingWrapperDefinition.a);
            zw5.s(appRatingWrapperKey, "mapping");
            mappings.put(appRatingWrapperKey, appRatingWrapperHolder);
            AppDefinitions classicFactory = AppDefinitions.classicPresenterDefinition;
            BeanInstance classicHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ClassicPresenterImpl.class), null, classicFactory, factoryKind), moduleBuilder);
            KClass classicClass = pn5.a(ClassicPresenter.class);
            zw5.s(classicClass, "clazz");
            z50 classicDefinition = classicHolder.definition;
            classicDefinition.f = ClassSetUtils.plus(classicDefinition.f, classicClass);
            String classicKey = MappingKeys.indexKey(classicClass, classicDefinition.c, classicDefinition.a);
            zw5.s(classicKey, "mapping");
            mappings.put(classicKey, classicHolder);
            // The onboarding presenters follow the same Impl-to-interface pattern. Each interface
            // must map to exactly one Impl key.
            AppDefinitions departmentsFtueFactory = AppDefinitions.departmentsFtuePresenterDefinition;
            BeanInstance departmentsFtueHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(DepartmentsFtuePresenterImpl.class), null, departmentsFtueFactory, factoryKind), moduleBuilder);
            KClass departmentsFtueClass = pn5.a(DepartmentsFtuePresenter.class);
            zw5.s(departmentsFtueClass, "clazz");
            z50 departmentsFtueDefinition = departmentsFtueHolder.definition;
            departmentsFtueDefinition.f = ClassSetUtils.plus(departmentsFtueDefinition.f, departmentsFtueClass);
            String departmentsFtueKey = MappingKeys.indexKey(departmentsFtueClass, departmentsFtueDefinition.c, departmentsFtueDefinition.a);
            zw5.s(departmentsFtueKey, "mapping");
            mappings.put(departmentsFtueKey, departmentsFtueHolder);
            AppDefinitions groupsFtueFactory = AppDefinitions.groupsFtuePresenterDefinition;
            BeanInstance groupsFtueHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(GroupsFtuePresenterImpl.class), null, groupsFtueFactory, factoryKind), moduleBuilder);
            KClass groupsFtueClass = pn5.a(GroupsFtuePresenter.class);
            zw5.s(groupsFtueClass, "clazz");
            z50 groupsFtueDefinition = groupsFtueHolder.definition;
            groupsFtueDefinition.f = ClassSetUtils.plus(groupsFtueDefinition.f, groupsFtueClass);
            String groupsFtueKey = MappingKeys.indexKey(groupsFtueClass, groupsFtueDefinition.c, groupsFtueDefinition.a);
            zw5.s(groupsFtueKey, "mapping");
            mappings.put(groupsFtueKey, groupsFtueHolder);
            AppDefinitions addNewLoginFactory = AppDefinitions.addNewLoginFtuePresenterDefinition;
            BeanInstance addNewLoginHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AddNewLoginFtuePresenterImpl.class), null, addNewLoginFactory, factoryKind), moduleBuilder);
            KClass addNewLoginClass = pn5.a(AddNewLoginFtuePresenter.class);
            zw5.s(addNewLoginClass, "clazz");
            z50 addNewLoginDefinition = addNewLoginHolder.definition;
            addNewLoginDefinition.f = ClassSetUtils.plus(addNewLoginDefinition.f, addNewLoginClass);
            String addNewLoginKey = MappingKeys.indexKey(addNewLoginClass, addNewLoginDefinition.c, addNewLoginDefinition.a);
            zw5.s(addNewLoginKey, "mapping");
            mappings.put(addNewLoginKey, addNewLoginHolder);
            AppDefinitions selectLoginFactory = AppDefinitions.selectLoginFtuePresenterDefinition;
            BeanInstance selectLoginHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(SelectLoginFtuePresenterImpl.class), null, selectLoginFactory, factoryKind), moduleBuilder);
            KClass selectLoginClass = pn5.a(SelectLoginFtuePresenter.class);
            zw5.s(selectLoginClass, "clazz");
            z50 selectLoginDefinition = selectLoginHolder.definition;
            selectLoginDefinition.f = ClassSetUtils.plus(selectLoginDefinition.f, selectLoginClass);
            String selectLoginKey = MappingKeys.indexKey(selectLoginClass, selectLoginDefinition.c, selectLoginDefinition.a);
            zw5.s(selectLoginKey, "mapping");
            mappings.put(selectLoginKey, selectLoginHolder);
            // The Impl name and the interface name differ here. The key is built from
            // ExitWarningDialogPresenter, so that is the type callers must request.
            AppDefinitions exitWarningFactory = AppDefinitions.exitWarningPresenterDefinition;
            BeanInstance exitWarningHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ExitWarningPresenterImpl.class), null, exitWarningFactory, factoryKind), moduleBuilder);
            KClass exitWarningClass = pn5.a(ExitWarningDialogPresenter.class);
            zw5.s(exitWarningClass, "clazz");
            z50 exitWarningDefinition = exitWarningHolder.definition;
            exitWarningDefinition.f = ClassSetUtils.plus(exitWarningDefinition.f, exitWarningClass);
            String exitWarningKey = MappingKeys.indexKey(exitWarningClass, exitWarningDefinition.c, exitWarningDefinition.a);
            zw5.s(exitWarningKey, "mapping");
            mappings.put(exitWarningKey, exitWarningHolder);
            AppDefinitions claimScheduleFactory = AppDefinitions.claimScheduleFtuePresenterDefinition;
            BeanInstance claimScheduleHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ClaimScheduleFtuePresenterImpl.class), null, claimScheduleFactory, factoryKind), moduleBuilder);
            KClass claimScheduleClass = pn5.a(ClaimScheduleFtuePresenter.class);
            zw5.s(claimScheduleClass, "clazz");
            z50 claimScheduleDefinition = claimScheduleHolder.definition;
            claimScheduleDefinition.f = ClassSetUtils.plus(claimScheduleDefinition.f, claimScheduleClass);
            String claimScheduleKey = MappingKeys.indexKey(claimScheduleClass, claimScheduleDefinition.c, claimScheduleDefinition.a);
            zw5.s(claimScheduleKey, "mapping");
            mappings.put(claimScheduleKey, claimScheduleHolder);
            AppDefinitions followSchedulesFactory = AppDefinitions.followSchedulesPresenterDefinition;
            BeanInstance followSchedulesHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(FollowSchedulesPresenterImpl.class), null, followSchedulesFactory, factoryKind), moduleBuilder);
            KClass followSchedulesClass = pn5.a(FollowSchedulesPresenter.class);
            zw5.s(followSchedulesClass, "clazz");
            z50 followSchedulesDefinition = followSchedulesHolder.definition;
            followSchedulesDefinition.f = ClassSetUtils.plus(followSchedulesDefinition.f, followSchedulesClass);
            String followSchedulesKey = MappingKeys.indexKey(followSchedulesClass, followSchedulesDefinition.c, followSchedulesDefinition.a);
            zw5.s(followSchedulesKey, "mapping");
            mappings.put(followSchedulesKey, followSchedulesHolder);
            AppDefinitions staffDirectoryFactory = AppDefinitions.staffDirectoryPresenterDefinition;
            BeanInstance staffDirectoryHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(StaffDirectoryPresenterImpl.class), null, staffDirectoryFactory, factoryKind), moduleBuilder);
            KClass staffDirectoryClass = pn5.a(StaffDirectoryPresenter.class);
            zw5.s(staffDirectoryClass, "clazz");
            z50 staffDirectoryDefinition = staffDirectoryHolder.definition;
            staffDirectoryDefinition.f = ClassSetUtils.plus(staffDirectoryDefinition.f, staffDirectoryClass);
            String staffDirectoryKey = MappingKeys.indexKey(staffDirectoryClass, staffDirectoryDefinition.c, staffDirectoryDefinition.a);
            zw5.s(staffDirectoryKey, "mapping");
            mappings.put(staffDirectoryKey, staffDirectoryHolder);
            // The schedule switcher presenter is a factory, giving each caller its own instance.
            AppDefinitions scheduleSwitcherFactory = AppDefinitions.scheduleSwitcherPresenterDefinition;
            BeanInstance scheduleSwitcherHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ScheduleSwitcherPresenterImpl.class), null, scheduleSwitcherFactory, factoryKind), moduleBuilder);
            KClass scheduleSwitcherClass = pn5.a(ScheduleSwitcherPresenter.class);
            zw5.s(scheduleSwitcherClass, "clazz");
            z50 scheduleSwitcherDefinition = scheduleSwitcherHolder.definition;
            scheduleSwitcherDefinition.f = ClassSetUtils.plus(scheduleSwitcherDefinition.f, scheduleSwitcherClass);
            String scheduleSwitcherKey = MappingKeys.indexKey(scheduleSwitcherClass, scheduleSwitcherDefinition.c, scheduleSwitcherDefinition.a);
            zw5.s(scheduleSwitcherKey, "mapping");
            mappings.put(scheduleSwitcherKey, scheduleSwitcherHolder);
            AppDefinitions webViewFactory = AppDefinitions.amionWebViewPresenterDefinition;
            BeanInstance webViewHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AmionWebViewPresenterImpl.class), null, webViewFactory, factoryKind), moduleBuilder);
            KClass webViewClass = pn5.a(AmionWebViewPresenter.class);
            zw5.s(webViewClass, "clazz");
            z50 webViewDefinition = webViewHolder.definition;
            webViewDefinition.f = ClassSetUtils.plus(webViewDefinition.f, webViewClass);
            String webViewKey = MappingKeys.indexKey(webViewClass, webViewDefinition.c, webViewDefinition.a);
            zw5.s(webViewKey, "mapping");
            mappings.put(webViewKey, webViewHolder);
            // The debug drawer and environment presenters are registered for every build this
            // module serves. No condition in this method excludes them.
            AppDefinitions debugDrawerFactory = AppDefinitions.debugDrawerPresenterDefinition;
            BeanInstance debugDrawerHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(DebugDrawerPresenterImpl.class), null, debugDrawerFactory, factoryKind), moduleBuilder);
            KClass debugDrawerClass = pn5.a(DebugDrawerPresenter.class);
            zw5.s(debugDrawerClass, "clazz");
            z50 debugDrawerDefinition = debugDrawerHolder.definition;
            debugDrawerDefinition.f = ClassSetUtils.plus(debugDrawerDefinition.f, debugDrawerClass);
            String debugDrawerKey = MappingKeys.indexKey(debugDrawerClass, debugDrawerDefinition.c, debugDrawerDefinition.a);
            zw5.s(debugDrawerKey, "mapping");
            mappings.put(debugDrawerKey, debugDrawerHolder);
            AppDefinitions environmentSettingsFactory = AppDefinitions.environmentSettingsPresenterDefinition;
            BeanInstance environmentSettingsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(EnvironmentSettingsPresenterImpl.class), null, environmentSettingsFactory, factoryKind), moduleBuilder);
            KClass environmentSettingsClass = pn5.a(EnvironmentSettingsPresenter.class);
            zw5.s(environmentSettingsClass, "clazz");
            z50 environmentSettingsDefinition = environmentSettingsHolder.definition;
            environmentSettingsDefinition.f = ClassSetUtils.plus(environmentSettingsDefinition.f, environmentSettingsClass);
            String environmentSettingsKey = MappingKeys.indexKey(environmentSettingsClass, environmentSettingsDefinition.c, environmentSettingsDefinition.a);
            zw5.s(environmentSettingsKey, "mapping");
            mappings.put(environmentSettingsKey, environmentSettingsHolder);
            AppDefinitions environmentEditorFactory = AppDefinitions.environmentEditorPresenterDefinition;
            BeanInstance environmentEditorHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(EnvironmentEditorPresenterImpl.class), null, environmentEditorFactory, factoryKind), moduleBuilder);
            KClass environmentEditorClass = pn5.a(EnvironmentEditorPresenter.class);
            zw5.s(environmentEditorClass, "clazz");
            z50 environmentEditorDefinition = environmentEditorHolder.definition;
            environmentEditorDefinition.f = ClassSetUtils.plus(environmentEditorDefinition.f, environmentEditorClass);
            String environmentEditorKey = MappingKeys.indexKey(environmentEditorClass, environmentEditorDefinition.c, environmentEditorDefinition.a);
            zw5.s(environmentEditorKey, "mapping");
            mappings.put(environmentEditorKey, environmentEditorHolder);
            AppDefinitions editHostFactory = AppDefinitions.editHostPresenterDefinition;
            BeanInstance editHostHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(EditHostPresenterImpl.class), null, editHostFactory, factoryKind), moduleBuilder);
            KClass editHostClass = pn5.a(EditHostPresenter.class);
            zw5.s(editHostClass, "clazz");
            z50 editHostDefinition = editHostHolder.definition;
            editHostDefinition.f = ClassSetUtils.plus(editHostDefinition.f, editHostClass);
            String editHostKey = MappingKeys.indexKey(editHostClass, editHostDefinition.c, editHostDefinition.a);
            zw5.s(editHostKey, "mapping");
            mappings.put(editHostKey, editHostHolder);
            AppDefinitions errorFactory = AppDefinitions.errorPresenterDefinition;
            BeanInstance errorHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ErrorPresenterImpl.class), null, errorFactory, factoryKind), moduleBuilder);
            KClass errorClass = pn5.a(ErrorPresenter.class);
            zw5.s(errorClass, "clazz");
            z50 errorDefinition = errorHolder.definition;
            errorDefinition.f = ClassSetUtils.plus(errorDefinition.f, errorClass);
            String errorKey = MappingKeys.indexKey(errorClass, errorDefinition.c, errorDefinition.a);
            zw5.s(errorKey, "mapping");
            mappings.put(errorKey, errorHolder);
            AppDefinitions explainerFactory = AppDefinitions.explainerFtueWrapperPresenterDefinition;
            BeanInstance explainerHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ExplainerFtueWrapperPresenterImpl.class), null, explainerFactory, factoryKind), moduleBuilder);
            KClass explainerClass = pn5.a(ExplainerFtueWrapperPresenter.class);
            zw5.s(explainerClass, "clazz");
            z50 explainerDefinition = explainerHolder.definition;
            explainerDefinition.f = ClassSetUtils.plus(explainerDefinition.f, explainerClass);
            String explainerKey = MappingKeys.indexKey(explainerClass, explainerDefinition.c, explainerDefinition.a);
            zw5.s(explainerKey, "mapping");
            mappings.put(explainerKey, explainerHolder);
            // Definitions from this point on come from DefinitionFactory constants, but each one
            // is still bound to its interface in the same way.
            DefinitionFactory featureLockFactory = DefinitionFactory.featureLockPresenter;
            BeanInstance featureLockHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(FeatureLockPresenterImpl.class), null, featureLockFactory, factoryKind), moduleBuilder);
            KClass featureLockClass = pn5.a(FeatureLockPresenter.class);
            zw5.s(featureLockClass, "clazz");
            z50 featureLockDefinition = featureLockHolder.definition;
            featureLockDefinition.f = ClassSetUtils.plus(featureLockDefinition.f, featureLockClass);
            String featureLockKey = MappingKeys.indexKey(featureLockClass, featureLockDefinition.c, featureLockDefinition.a);
            zw5.s(featureLockKey, "mapping");
            mappings.put(featureLockKey, featureLockHolder);
            // The camera and file picker helpers are factories, so each caller receives an
            // instance of its own.
            DefinitionFactory cameraHelperFactory = DefinitionFactory.cameraHelper;
            BeanInstance cameraHelperHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(CameraHelperImpl.class), null, cameraHelperFactory, factoryKind), moduleBuilder);
            KClass cameraHelperClass = pn5.a(CameraHelper.class);
            zw5.s(cameraHelperClass, "clazz");
            z50 cameraHelperDefinition = cameraHelperHolder.definition;
            cameraHelperDefinition.f = ClassSetUtils.plus(cameraHelperDefinition.f, cameraHelperClass);
            String cameraHelperKey = MappingKeys.indexKey(cameraHelperClass, cameraHelperDefinition.c, cameraHelperDefinition.a);
            zw5.s(cameraHelperKey, "mapping");
            mappings.put(cameraHelperKey, cameraHelperHolder);
            DefinitionFactory filePickerFactory = DefinitionFactory.filePickerHelper;
            BeanInstance filePickerHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(FilePickerHelperImpl.class), null, filePickerFactory, factoryKind), moduleBuilder);
            KClass filePickerClass = pn5.a(FilePickerHelper.class);
            zw5.s(filePickerClass, "clazz");
            z50 filePickerDefinition = filePickerHolder.definition;
            filePickerDefinition.f = ClassSetUtils.plus(filePickerDefinition.f, filePickerClass);
            String filePickerKey = MappingKeys.indexKey(filePickerClass, filePickerDefinition.c, filePickerDefinition.a);
            zw5.s(filePickerKey, "mapping");
            mappings.put(filePickerKey, filePickerHolder);
            DefinitionFactory loginFactory = DefinitionFactory.loginPresenter;
            BeanInstance loginHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(LoginPresenterImpl.class), null, loginFactory, factoryKind), moduleBuilder);
            KClass loginClass = pn5.a(LoginPresenter.class);
            zw5.s(loginClass, "clazz");
            z50 loginDefinition = loginHolder.definition;
            loginDefinition.f = ClassSetUtils.plus(loginDefinition.f, loginClass);
            String loginKey = MappingKeys.indexKey(loginClass, loginDefinition.c, loginDefinition.a);
            zw5.s(loginKey, "mapping");
            mappings.put(loginKey, loginHolder);
            // The messaging presenters (conversation, input, list, participants, coworkers and
            // inbox) are separate factories, so each one is resolved independently.
            DefinitionFactory messageConversationFactory = DefinitionFactory.messageConversationPresenter;
            BeanInstance messageConversationHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MessageConversationPresenterImpl.class), null, messageConversationFactory, factoryKind), moduleBuilder);
            KClass messageConversationClass = pn5.a(MessageConversationPresenter.class);
            zw5.s(messageConversationClass, "clazz");
            z50 messageConversationDefinition = messageConversationHolder.definition;
            messageConversationDefinition.f = ClassSetUtils.plus(messageConversationDefinition.f, messageConversationClass);
            String messageConversationKey = MappingKeys.indexKey(messageConversationClass, messageConversationDefinition.c, messageConversationDefinition.a);
            zw5.s(messageConversationKey, "mapping");
            mappings.put(messageConversationKey, messageConversationHolder);
            DefinitionFactory messageInputFactory = DefinitionFactory.messageInputPresenter;
            BeanInstance messageInputHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MessageInputPresenterImpl.class), null, messageInputFactory, factoryKind), moduleBuilder);
            KClass messageInputClass = pn5.a(MessageInputPresenter.class);
            zw5.s(messageInputClass, "clazz");
            z50 messageInputDefinition = messageInputHolder.definition;
            messageInputDefinition.f = ClassSetUtils.plus(messageInputDefinition.f, messageInputClass);
            String messageInputKey = MappingKeys.indexKey(messageInputClass, messageInputDefinition.c, messageInputDefinition.a);
            zw5.s(messageInputKey, "mapping");
            mappings.put(messageInputKey, messageInputHolder);
            DefinitionFactory messageListFactory = DefinitionFactory.messageListPresenter;
            BeanInstance messageListHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MessageListPresenterImpl.class), null, messageListFactory, factoryKind), moduleBuilder);
            KClass messageListClass = pn5.a(MessageListPresenter.class);
            zw5.s(messageListClass, "clazz");
            z50 messageListDefinition = messageListHolder.definition;
            messageListDefinition.f = ClassSetUtils.plus(messageListDefinition.f, messageListClass);
            String messageListKey = MappingKeys.indexKey(messageListClass, messageListDefinition.c, messageListDefinition.a);
            zw5.s(messageListKey, "mapping");
            mappings.put(messageListKey, messageListHolder);
            DefinitionFactory participantSelectorFactory = DefinitionFactory.participantSelectorPresenter;
            BeanInstance participantSelectorHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ParticipantSelectorPresenterImpl.class), null, participantSelectorFactory, factoryKind), moduleBuilder);
            KClass participantSelectorClass = pn5.a(ParticipantSelectorPresenter.class);
            zw5.s(participantSelectorClass, "clazz");
            z50 participantSelectorDefinition = participantSelectorHolder.definition;
            participantSelectorDefinition.f = ClassSetUtils.plus(participantSelectorDefinition.f, participantSelectorClass);
            String participantSelectorKey = MappingKeys.indexKey(participantSelectorClass, participantSelectorDefinition.c, participantSelectorDefinition.a);
            zw5.s(participantSelectorKey, "mapping");
            mappings.put(participantSelectorKey, participantSelectorHolder);
            DefinitionFactory coworkersFactory = DefinitionFactory.coworkersPresenter;
            BeanInstance coworkersHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(CoworkersPresenterImpl.class), null, coworkersFactory, factoryKind), moduleBuilder);
            KClass coworkersClass = pn5.a(CoworkersPresenter.class);
            zw5.s(coworkersClass, "clazz");
            z50 coworkersDefinition = coworkersHolder.definition;
            coworkersDefinition.f = ClassSetUtils.plus(coworkersDefinition.f, coworkersClass);
            String coworkersKey = MappingKeys.indexKey(coworkersClass, coworkersDefinition.c, coworkersDefinition.a);
            zw5.s(coworkersKey, "mapping");
            mappings.put(coworkersKey, coworkersHolder);
            DefinitionFactory messageInboxFactory = DefinitionFactory.messageInboxPresenter;
            BeanInstance messageInboxHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MessageInboxPresenterImpl.class), null, messageInboxFactory, factoryKind), moduleBuilder);
            KClass messageInboxClass = pn5.a(MessageInboxPresenter.class);
            zw5.s(messageInboxClass, "clazz");
            z50 messageInboxDefinition = messageInboxHolder.definition;
            messageInboxDefinition.f = ClassSetUtils.plus(messageInboxDefinition.f, messageInboxClass);
            String messageInboxKey = MappingKeys.indexKey(messageInboxClass, messageInboxDefinition.c, messageInboxDefinition.a);
            zw5.s(messageInboxKey, "mapping");
            mappings.put(messageInboxKey, messageInboxHolder);
            // NavigationRouter is registered directly, with no interface mapping, and is resolved
            // only as NavigationRouter.
            DefinitionFactory navigationRouterFactory = DefinitionFactory.navigationRouter;
            Qualifier2 navigationRouterQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 navigationRouterDefinition = new z50(navigationRouterQualifier, pn5.a(NavigationRouter.class), null, navigationRouterFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(navigationRouterDefinition));
            DefinitionFactory bottomNavFactory = DefinitionFactory.bottomNavPresenter;
            BeanInstance bottomNavHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(BottomNavPresenterImpl.class), null, bottomNavFactory, factoryKind), moduleBuilder);
            KClass bottomNavClass = pn5.a(BottomNavPresenter.class);
            zw5.s(bottomNavClass, "clazz");
            z50 bottomNavDefinition = bottomNavHolder.definition;
            bottomNavDefinition.f = ClassSetUtils.plus(bottomNavDefinition.f, bottomNavClass);
            String bottomNavKey = MappingKeys.indexKey(bottomNavClass, bottomNavDefinition.c, bottomNavDefinition.a);
            zw5.s(bottomNavKey, "mapping");
            mappings.put(bottomNavKey, bottomNavHolder);
            // The Impl class name says "Permission" while the interface says "Permissions". The
            // key is built from NotificationsPermissionsWrapperPresenter.
            DefinitionFactory notificationsPermissionFactory = DefinitionFactory.notificationsPermissionWrapperPresenter;
            BeanInstance notificationsPermissionHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(NotificationsPermissionWrapperPresenterImpl.class), null, notificationsPermissionFactory, factoryKind), moduleBuilder);
            KClass notificationsPermissionClass = pn5.a(NotificationsPermissionsWrapperPresenter.class);
            zw5.s(notificationsPermissionClass, "clazz");
            z50 notificationsPermissionDefinition = notificationsPermissionHolder.definition;
            notificationsPermissionDefinition.f = ClassSetUtils.plus(notificationsPermissionDefinition.f, notificationsPermissionClass);
            String notificationsPermissionKey = MappingKeys.indexKey(notificationsPermissionClass, notificationsPermissionDefinition.c, notificationsPermissionDefinition.a);
            zw5.s(notificationsPermissionKey, "mapping");
            mappings.put(notificationsPermissionKey, notificationsPermissionHolder);
            DefinitionFactory composePermissionsFactory = DefinitionFactory.composePermissionsProvider;
            BeanInstance composePermissionsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ComposePermissionsProviderImpl.class), null, composePermissionsFactory, factoryKind), moduleBuilder);
            KClass composePermissionsClass = pn5.a(ComposePermissionsProvider.class);
            zw5.s(composePermissionsClass, "clazz");
            z50 composePermissionsDefinition = composePermissionsHolder.definition;
            composePermissionsDefinition.f = ClassSetUtils.plus(composePermissionsDefinition.f, composePermissionsClass);
            String composePermissionsKey = MappingKeys.indexKey(composePermissionsClass, composePermissionsDefinition.c, composePermissionsDefinition.a);
            zw5.s(composePermissionsKey, "mapping");
            mappings.put(composePermissionsKey, composePermissionsHolder);
            // PRAPresenter is a per-lookup factory, while PRAHelper above is a singleton. The two
            // have different lifetimes.
            DefinitionFactory praFactory = DefinitionFactory.praPresenter;
            BeanInstance praHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(PRAPresenterImpl.class), null, praFactory, factoryKind), moduleBuilder);
            KClass praClass = pn5.a(PRAPresenter.class);
            zw5.s(praClass, "clazz");
            z50 praDefinition = praHolder.definition;
            praDefinition.f = ClassSetUtils.plus(praDefinition.f, praClass);
            String praKey = MappingKeys.indexKey(praClass, praDefinition.c, praDefinition.a);
            zw5.s(praKey, "mapping");
            mappings.put(praKey, praHolder);
            // The four push-notification helpers below are factories registered under their own
            // classes only, without interface mappings.
            DefinitionFactory bitmapFromUrlFactory = DefinitionFactory.bitmapFromUrlHelper;
            Qualifier2 bitmapFromUrlQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 bitmapFromUrlDefinition = new z50(bitmapFromUrlQualifier, pn5.a(BitmapFromUrlHelper.class), null, bitmapFromUrlFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(bitmapFromUrlDefinition));
            DefinitionFactory bundleToNotificationFactory = DefinitionFactory.bundleToNotificationUpdateHelper;
            Qualifier2 bundleToNotificationQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 bundleToNotificationDefinition = new z50(bundleToNotificationQualifier, pn5.a(BundleToNotificationUpdateHelper.class), null, bundleToNotificationFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(bundleToNotificationDefinition));
            DefinitionFactory channelCreatorFactory = DefinitionFactory.pushNotificationsChannelCreator;
            Qualifier2 channelCreatorQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 channelCreatorDefinition = new z50(channelCreatorQualifier, pn5.a(PushNotificationsChannelCreator.class), null, channelCreatorFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(channelCreatorDefinition));
            DefinitionFactory androidNotificationFactory = DefinitionFactory.pushNotificationToAndroidNotificationHelper;
            Qualifier2 androidNotificationQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 androidNotificationDefinition = new z50(androidNotificationQualifier, pn5.a(PushNotificationToAndroidNotificationHelper.class), null, androidNotificationFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(androidNotificationDefinition));
            // This entry is built by hand with a BindingHolder rather than createFactory, yet it
            // is still mapped to its interface.
            DefinitionFactory qrCodeFactory = DefinitionFactory.qrCodePresenter;
            Qualifier2 qrCodeQualifier = NoOpSystemBridge.getEmptyInstance();
            // The definition's primary type is QrCodePresenterImpl. The QrCodePresenter lookup
            // only works through the mapping added below.
            z50 qrCodeImplDefinition = new z50(qrCodeQualifier, pn5.a(QrCodePresenterImpl.class), null, qrCodeFactory, factoryKind);
            // The holder is kept in a variable because the mapping steps that follow need its
            // definition.
            BeanInstance qrCodeHolder = new BindingHolder(qrCodeImplDefinition);
            moduleBuilder.register(qrCodeHolder);
            // Without this step, a lookup by QrCodePresenter would not find the hand-registered
            // holder through the table.
            KClass qrCodeClass = pn5.a(QrCodePresenter.class);
            zw5.s(qrCodeClass, "clazz");
            z50 qrCodeDefinition = qrCodeHolder.definition;
            qrCodeDefinition.f = ClassSetUtils.plus(qrCodeDefinition.f, qrCodeClass);
            String qrCodeKey = MappingKeys.indexKey(qrCodeClass, qrCodeDefinition.c, qrCodeDefinition.a);
            zw5.s(qrCodeKey, "mapping");
            mappings.put(qrCodeKey, qrCodeHolder);
            DefinitionFactory compareScheduleFactory = DefinitionFactory.compareSchedulePresenter;
            BeanInstance compareScheduleHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(CompareSchedulePresenterImpl.class), null, compareScheduleFactory, factoryKind), moduleBuilder);
            KClass compareScheduleClass = pn5.a(CompareSchedulePresenter.class);
            zw5.s(compareScheduleClass, "clazz");
            z50 compareScheduleDefinition = compareScheduleHolder.definition;
            compareScheduleDefinition.f = ClassSetUtils.plus(compareScheduleDefinition.f, compareScheduleClass);
            String compareScheduleKey = MappingKeys.indexKey(compareScheduleClass, compareScheduleDefinition.c, compareScheduleDefinition.a);
            zw5.s(compareScheduleKey, "mapping");
            mappings.put(compareScheduleKey, compareScheduleHolder);
            // The MySchedule screen and its filter are separate factories, so they do not share a
            // presenter instance.
            DefinitionFactory myScheduleFactory = DefinitionFactory.mySchedulePresenter;
            BeanInstance myScheduleHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MySchedulePresenterImpl.class), null, myScheduleFactory, factoryKind), moduleBuilder);
            KClass myScheduleClass = pn5.a(MySchedulePresenter.class);
            zw5.s(myScheduleClass, "clazz");
            z50 myScheduleDefinition = myScheduleHolder.definition;
            myScheduleDefinition.f = ClassSetUtils.plus(myScheduleDefinition.f, myScheduleClass);
            String myScheduleKey = MappingKeys.indexKey(myScheduleClass, myScheduleDefinition.c, myScheduleDefinition.a);
            zw5.s(myScheduleKey, "mapping");
            mappings.put(myScheduleKey, myScheduleHolder);
            DefinitionFactory myScheduleFilterFactory = DefinitionFactory.myScheduleFilterPresenter;
            BeanInstance myScheduleFilterHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(MyScheduleFilterPresenterImpl.class), null, myScheduleFilterFactory, factoryKind), moduleBuilder);
            KClass myScheduleFilterClass = pn5.a(MyScheduleFilterPresenter.class);
            zw5.s(myScheduleFilterClass, "clazz");
            z50 myScheduleFilterDefinition = myScheduleFilterHolder.definition;
            myScheduleFilterDefinition.f = ClassSetUtils.plus(myScheduleFilterDefinition.f, myScheduleFilterClass);
            String myScheduleFilterKey = MappingKeys.indexKey(myScheduleFilterClass, myScheduleFilterDefinition.c, myScheduleFilterDefinition.a);
            zw5.s(myScheduleFilterKey, "mapping");
            mappings.put(myScheduleFilterKey, myScheduleFilterHolder);
            DefinitionFactory scheduleCalendarFactory = DefinitionFactory.scheduleCalendarPresenter;
            BeanInstance scheduleCalendarHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ScheduleCalendarPresenterImpl.class), null, scheduleCalendarFactory, factoryKind), moduleBuilder);
            KClass scheduleCalendarClass = pn5.a(ScheduleCalendarPresenter.class);
            zw5.s(scheduleCalendarClass, "clazz");
            z50 scheduleCalendarDefinition = scheduleCalendarHolder.definition;
            scheduleCalendarDefinition.f = ClassSetUtils.plus(scheduleCalendarDefinition.f, scheduleCalendarClass);
            String scheduleCalendarKey = MappingKeys.indexKey(scheduleCalendarClass, scheduleCalendarDefinition.c, scheduleCalendarDefinition.a);
            zw5.s(scheduleCalendarKey, "mapping");
            mappings.put(scheduleCalendarKey, scheduleCalendarHolder);
            DefinitionFactory scheduleListFactory = DefinitionFactory.scheduleListPresenter;
            BeanInstance scheduleListHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ScheduleListPresenterImpl.class), null, scheduleListFactory, factoryKind), moduleBuilder);
            KClass scheduleListClass = pn5.a(ScheduleListPresenter.class);
            zw5.s(scheduleListClass, "clazz");
            z50 scheduleListDefinition = scheduleListHolder.definition;
            scheduleListDefinition.f = ClassSetUtils.plus(scheduleListDefinition.f, scheduleListClass);
            String scheduleListKey = MappingKeys.indexKey(scheduleListClass, scheduleListDefinition.c, scheduleListDefinition.a);
            zw5.s(scheduleListKey, "mapping");
            mappings.put(scheduleListKey, scheduleListHolder);
            DefinitionFactory accountSelectorFactory = DefinitionFactory.loginAccountSelectorPresenter;
            BeanInstance accountSelectorHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(LoginAccountSelectorPresenterImpl.class), null, accountSelectorFactory, factoryKind), moduleBuilder);
            KClass accountSelectorClass = pn5.a(LoginAccountSelectorPresenter.class);
            zw5.s(accountSelectorClass, "clazz");
            z50 accountSelectorDefinition = accountSelectorHolder.definition;
            accountSelectorDefinition.f = ClassSetUtils.plus(accountSelectorDefinition.f, accountSelectorClass);
            String accountSelectorKey = MappingKeys.indexKey(accountSelectorClass, accountSelectorDefinition.c, accountSelectorDefinition.a);
            zw5.s(accountSelectorKey, "mapping");
            mappings.put(accountSelectorKey, accountSelectorHolder);
            DefinitionFactory noClaimedScheduleFactory = DefinitionFactory.noClaimedSchedulePresenter;
            BeanInstance noClaimedScheduleHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(NoClaimedSchedulePresenterImpl.class), null, noClaimedScheduleFactory, factoryKind), moduleBuilder);
            KClass noClaimedScheduleClass = pn5.a(NoClaimedSchedulePresenter.class);
            zw5.s(noClaimedScheduleClass, "clazz");
            z50 noClaimedScheduleDefinition = noClaimedScheduleHolder.definition;
            noClaimedScheduleDefinition.f = ClassSetUtils.plus(noClaimedScheduleDefinition.f, noClaimedScheduleClass);
            String noClaimedScheduleKey = MappingKeys.indexKey(noClaimedScheduleClass, noClaimedScheduleDefinition.c, noClaimedScheduleDefinition.a);
            zw5.s(noClaimedScheduleKey, "mapping");
            mappings.put(noClaimedScheduleKey, noClaimedScheduleHolder);
            DefinitionFactory scheduleToolbarFactory = DefinitionFactory.scheduleToolbarPresenter;
            BeanInstance scheduleToolbarHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ScheduleToolbarPresenterImpl.class), null, scheduleToolbarFactory, factoryKind), moduleBuilder);
            KClass scheduleToolbarClass = pn5.a(ScheduleToolbarPresenter.class);
            zw5.s(scheduleToolbarClass, "clazz");
            z50 scheduleToolbarDefinition = scheduleToolbarHolder.definition;
            scheduleToolbarDefinition.f = ClassSetUtils.plus(scheduleToolbarDefinition.f, scheduleToolbarClass);
            String scheduleToolbarKey = MappingKeys.indexKey(scheduleToolbarClass, scheduleToolbarDefinition.c, scheduleToolbarDefinition.a);
            zw5.s(scheduleToolbarKey, "mapping");
            mappings.put(scheduleToolbarKey, scheduleToolbarHolder);
            // From here on, definitions come from DefinitionFactory2 constants. Both the
            // registration and the interface mapping work the same way as before.
            DefinitionFactory2 settingsFactory = DefinitionFactory2.settingsPresenterDefinition;
            BeanInstance settingsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(SettingsPresenterImpl.class), null, settingsFactory, factoryKind), moduleBuilder);
            KClass settingsClass = pn5.a(SettingsPresenter.class);
            zw5.s(settingsClass, "clazz");
            z50 settingsDefinition = settingsHolder.definition;
            settingsDefinition.f = ClassSetUtils.plus(settingsDefinition.f, settingsClass);
            String settingsKey = MappingKeys.indexKey(settingsClass, settingsDefinition.c, settingsDefinition.a);
            zw5.s(settingsKey, "mapping");
            mappings.put(settingsKey, settingsHolder);
            DefinitionFactory2 accountsFactory = DefinitionFactory2.accountsPresenterDefinition;
            BeanInstance accountsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(AccountsPresenterImpl.class), null, accountsFactory, factoryKind), moduleBuilder);
            KClass accountsClass = pn5.a(AccountsPresenter.class);
            zw5.s(accountsClass, "clazz");
            z50 accountsDefinition = accountsHolder.definition;
            accountsDefinition.f = ClassSetUtils.plus(accountsDefinition.f, accountsClass);
            String accountsKey = MappingKeys.indexKey(accountsClass, accountsDefinition.c, accountsDefinition.a);
            zw5.s(accountsKey, "mapping");
            mappings.put(accountsKey, accountsHolder);
            // ColorResourceHelper is a domain interface. This factory maps it to the presentation
            // Impl, giving a new helper on each lookup.
            DefinitionFactory2 colorResourceHelperFactory = DefinitionFactory2.colorResourceHelperDefinition;
            BeanInstance colorResourceHelperHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ColorResourceHelperImpl.class), null, colorResourceHelperFactory, factoryKind), moduleBuilder);
            KClass colorResourceHelperClass = pn5.a(ColorResourceHelper.class);
            zw5.s(colorResourceHelperClass, "clazz");
            z50 colorResourceHelperDefinition = colorResourceHelperHolder.definition;
            colorResourceHelperDefinition.f = ClassSetUtils.plus(colorResourceHelperDefinition.f, colorResourceHelperClass);
            String colorResourceHelperKey = MappingKeys.indexKey(colorResourceHelperClass, colorResourceHelperDefinition.c, colorResourceHelperDefinition.a);
            zw5.s(colorResourceHelperKey, "mapping");
            mappings.put(colorResourceHelperKey, colorResourceHelperHolder);
            DefinitionFactory2 colorsFactory = DefinitionFactory2.colorsPresenterDefinition;
            BeanInstance colorsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ColorsPresenterImpl.class), null, colorsFactory, factoryKind), moduleBuilder);
            KClass colorsClass = pn5.a(ColorsPresenter.class);
            zw5.s(colorsClass, "clazz");
            z50 colorsDefinition = colorsHolder.definition;
            colorsDefinition.f = ClassSetUtils.plus(colorsDefinition.f, colorsClass);
            String colorsKey = MappingKeys.indexKey(colorsClass, colorsDefinition.c, colorsDefinition.a);
            zw5.s(colorsKey, "mapping");
            mappings.put(colorsKey, colorsHolder);
            DefinitionFactory2 communitySectionFactory = DefinitionFactory2.communitySectionPresenterDefinition;
            BeanInstance communitySectionHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(CommunitySectionPresenterImpl.class), null, communitySectionFactory, factoryKind), moduleBuilder);
            KClass communitySectionClass = pn5.a(CommunitySectionPresenter.class);
            zw5.s(communitySectionClass, "clazz");
            z50 communitySectionDefinition = communitySectionHolder.definition;
            communitySectionDefinition.f = ClassSetUtils.plus(communitySectionDefinition.f, communitySectionClass);
            String communitySectionKey = MappingKeys.indexKey(communitySectionClass, communitySectionDefinition.c, communitySectionDefinition.a);
            zw5.s(communitySectionKey, "mapping");
            mappings.put(communitySectionKey, communitySectionHolder);
            DefinitionFactory2 customizationSectionFactory = DefinitionFactory2.customizationSectionPresenterDefinition;
            BeanInstance customizationSectionHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(CustomizationSectionPresenterImpl.class), null, customizationSectionFactory, factoryKind), moduleBuilder);
            KClass customizationSectionClass = pn5.a(CustomizationSectionPresenter.class);
            zw5.s(customizationSectionClass, "clazz");
            z50 customizationSectionDefinition = customizationSectionHolder.definition;
            customizationSectionDefinition.f = ClassSetUtils.plus(customizationSectionDefinition.f, customizationSectionClass);
            String customizationSectionKey = MappingKeys.indexKey(customizationSectionClass, customizationSectionDefinition.c, customizationSectionDefinition.a);
            zw5.s(customizationSectionKey, "mapping");
            mappings.put(customizationSectionKey, customizationSectionHolder);
            // The Impl is DarkModelPresenterImpl, but it is bound under DarkModePresenter, which
            // is the type callers request.
            DefinitionFactory2 darkModeFactory = DefinitionFactory2.darkModePresenterDefinition;
            BeanInstance darkModeHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(DarkModelPresenterImpl.class), null, darkModeFactory, factoryKind), moduleBuilder);
            KClass darkModeClass = pn5.a(DarkModePresenter.class);
            zw5.s(darkModeClass, "clazz");
            z50 darkModeDefinition = darkModeHolder.definition;
            darkModeDefinition.f = ClassSetUtils.plus(darkModeDefinition.f, darkModeClass);
            String darkModeKey = MappingKeys.indexKey(darkModeClass, darkModeDefinition.c, darkModeDefinition.a);
            zw5.s(darkModeKey, "mapping");
            mappings.put(darkModeKey, darkModeHolder);
            DefinitionFactory2 legalFactory = DefinitionFactory2.legalPresenterDefinition;
            BeanInstance legalHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(LegalPresenterImpl.class), null, legalFactory, factoryKind), moduleBuilder);
            KClass legalClass = pn5.a(LegalPresenter.class);
            zw5.s(legalClass, "clazz");
            z50 legalDefinition = legalHolder.definition;
            legalDefinition.f = ClassSetUtils.plus(legalDefinition.f, legalClass);
            String legalKey = MappingKeys.indexKey(legalClass, legalDefinition.c, legalDefinition.a);
            zw5.s(legalKey, "mapping");
            mappings.put(legalKey, legalHolder);
            // The subscription, delete and unfollow presenters are separate factories, each mapped
            // under its own interface.
            DefinitionFactory2 scheduleSubscriptionsFactory = DefinitionFactory2.scheduleSubscriptionsPresenterDefinition;
            BeanInstance scheduleSubscriptionsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ScheduleSubscriptionsPresenterImpl.class), null, scheduleSubscriptionsFactory, factoryKind), moduleBuilder);
            KClass scheduleSubscriptionsClass = pn5.a(ScheduleSubscriptionsPresenter.class);
            zw5.s(scheduleSubscriptionsClass, "clazz");
            z50 scheduleSubscriptionsDefinition = scheduleSubscriptionsHolder.definition;
            scheduleSubscriptionsDefinition.f = ClassSetUtils.plus(scheduleSubscriptionsDefinition.f, scheduleSubscriptionsClass);
            String scheduleSubscriptionsKey = MappingKeys.indexKey(scheduleSubscriptionsClass, scheduleSubscriptionsDefinition.c, scheduleSubscriptionsDefinition.a);
            zw5.s(scheduleSubscriptionsKey, "mapping");
            mappings.put(scheduleSubscriptionsKey, scheduleSubscriptionsHolder);
            DefinitionFactory2 deleteScheduleFactory = DefinitionFactory2.deleteSchedulePresenterDefinition;
            BeanInstance deleteScheduleHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(DeleteSchedulePresenterImpl.class), null, deleteScheduleFactory, factoryKind), moduleBuilder);
            KClass deleteScheduleClass = pn5.a(DeleteSchedulePresenter.class);
            zw5.s(deleteScheduleClass, "clazz");
            z50 deleteScheduleDefinition = deleteScheduleHolder.definition;
            deleteScheduleDefinition.f = ClassSetUtils.plus(deleteScheduleDefinition.f, deleteScheduleClass);
            String deleteScheduleKey = MappingKeys.indexKey(deleteScheduleClass, deleteScheduleDefinition.c, deleteScheduleDefinition.a);
            zw5.s(deleteScheduleKey, "mapping");
            mappings.put(deleteScheduleKey, deleteScheduleHolder);
            DefinitionFactory2 unfollowFactory = DefinitionFactory2.unfollowPresenterDefinition;
            BeanInstance unfollowHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(UnfollowPresenterImpl.class), null, unfollowFactory, factoryKind), moduleBuilder);
            KClass unfollowClass = pn5.a(UnfollowPresenter.class);
            zw5.s(unfollowClass, "clazz");
            z50 unfollowDefinition = unfollowHolder.definition;
            unfollowDefinition.f = ClassSetUtils.plus(unfollowDefinition.f, unfollowClass);
            String unfollowKey = MappingKeys.indexKey(unfollowClass, unfollowDefinition.c, unfollowDefinition.a);
            zw5.s(unfollowKey, "mapping");
            mappings.put(unfollowKey, unfollowHolder);
            DefinitionFactory2 signOutFactory = DefinitionFactory2.signOutPresenterDefinition;
            BeanInstance signOutHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(SignOutPresenterImpl.class), null, signOutFactory, factoryKind), moduleBuilder);
            KClass signOutClass = pn5.a(SignOutPresenter.class);
            zw5.s(signOutClass, "clazz");
            z50 signOutDefinition = signOutHolder.definition;
            signOutDefinition.f = ClassSetUtils.plus(signOutDefinition.f, signOutClass);
            String signOutKey = MappingKeys.indexKey(signOutClass, signOutDefinition.c, signOutDefinition.a);
            zw5.s(signOutKey, "mapping");
            mappings.put(signOutKey, signOutHolder);
            DefinitionFactory2 startOfWeekFactory = DefinitionFactory2.startOfWeekSelectorPresenterDefinition;
            BeanInstance startOfWeekHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(StartOfWeekSelectorPresenterImpl.class), null, startOfWeekFactory, factoryKind), moduleBuilder);
            KClass startOfWeekClass = pn5.a(StartOfWeekSelectorPresenter.class);
            zw5.s(startOfWeekClass, "clazz");
            z50 startOfWeekDefinition = startOfWeekHolder.definition;
            startOfWeekDefinition.f = ClassSetUtils.plus(startOfWeekDefinition.f, startOfWeekClass);
            String startOfWeekKey = MappingKeys.indexKey(startOfWeekClass, startOfWeekDefinition.c, startOfWeekDefinition.a);
            zw5.s(startOfWeekKey, "mapping");
            mappings.put(startOfWeekKey, startOfWeekHolder);
            DefinitionFactory2 staffSearchResultsFactory = DefinitionFactory2.staffSearchResultsPresenterDefinition;
            BeanInstance staffSearchResultsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(StaffSearchResultsPresenterImpl.class), null, staffSearchResultsFactory, factoryKind), moduleBuilder);
            KClass staffSearchResultsClass = pn5.a(StaffSearchResultsPresenter.class);
            zw5.s(staffSearchResultsClass, "clazz");
            z50 staffSearchResultsDefinition = staffSearchResultsHolder.definition;
            staffSearchResultsDefinition.f = ClassSetUtils.plus(staffSearchResultsDefinition.f, staffSearchResultsClass);
            String staffSearchResultsKey = MappingKeys.indexKey(staffSearchResultsClass, staffSearchResultsDefinition.c, staffSearchResultsDefinition.a);
            zw5.s(staffSearchResultsKey, "mapping");
            mappings.put(staffSearchResultsKey, staffSearchResultsHolder);
            DefinitionFactory2 departmentSelectorFactory = DefinitionFactory2.departmentSelectorPresenterDefinition;
            BeanInstance departmentSelectorHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(DepartmentSelectorPresenterImpl.class), null, departmentSelectorFactory, factoryKind), moduleBuilder);
            KClass departmentSelectorClass = pn5.a(DepartmentSelectorPresenter.class);
            zw5.s(departmentSelectorClass, "clazz");
            z50 departmentSelectorDefinition = departmentSelectorHolder.definition;
            departmentSelectorDefinition.f = ClassSetUtils.plus(departmentSelectorDefinition.f, departmentSelectorClass);
            String departmentSelectorKey = MappingKeys.indexKey(departmentSelectorClass, departmentSelectorDefinition.c, departmentSelectorDefinition.a);
            zw5.s(departmentSelectorKey, "mapping");
            mappings.put(departmentSelectorKey, departmentSelectorHolder);
            DefinitionFactory2 searchToolbarFactory = DefinitionFactory2.searchToolbarPresenterDefinition;
            BeanInstance searchToolbarHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(SearchToolbarPresenterImpl.class), null, searchToolbarFactory, factoryKind), moduleBuilder);
            KClass searchToolbarClass = pn5.a(SearchToolbarPresenter.class);
            zw5.s(searchToolbarClass, "clazz");
            z50 searchToolbarDefinition = searchToolbarHolder.definition;
            searchToolbarDefinition.f = ClassSetUtils.plus(searchToolbarDefinition.f, searchToolbarClass);
            String searchToolbarKey = MappingKeys.indexKey(searchToolbarClass, searchToolbarDefinition.c, searchToolbarDefinition.a);
            zw5.s(searchToolbarKey, "mapping");
            mappings.put(searchToolbarKey, searchToolbarHolder);
            DefinitionFactory2 forceUpdateFactory = DefinitionFactory2.forceUpdatePresenterDefinition;
            BeanInstance forceUpdateHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ForceUpdatePresenterImpl.class), null, forceUpdateFactory, factoryKind), moduleBuilder);
            KClass forceUpdateClass = pn5.a(ForceUpdatePresenter.class);
            zw5.s(forceUpdateClass, "clazz");
            z50 forceUpdateDefinition = forceUpdateHolder.definition;
            forceUpdateDefinition.f = ClassSetUtils.plus(forceUpdateDefinition.f, forceUpdateClass);
            String forceUpdateKey = MappingKeys.indexKey(forceUpdateClass, forceUpdateDefinition.c, forceUpdateDefinition.a);
            zw5.s(forceUpdateKey, "mapping");
            mappings.put(forceUpdateKey, forceUpdateHolder);
            DefinitionFactory2 optionalUpdateFactory = DefinitionFactory2.optionalUpdatePresenterDefinition;
            BeanInstance optionalUpdateHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(OptionalUpdatePresenterImpl.class), null, optionalUpdateFactory, factoryKind), moduleBuilder);
            KClass optionalUpdateClass = pn5.a(OptionalUpdatePresenter.class);
            zw5.s(optionalUpdateClass, "clazz");
            z50 optionalUpdateDefinition = optionalUpdateHolder.definition;
            optionalUpdateDefinition.f = ClassSetUtils.plus(optionalUpdateDefinition.f, optionalUpdateClass);
            String optionalUpdateKey = MappingKeys.indexKey(optionalUpdateClass, optionalUpdateDefinition.c, optionalUpdateDefinition.a);
            zw5.s(optionalUpdateKey, "mapping");
            mappings.put(optionalUpdateKey, optionalUpdateHolder);
            DefinitionFactory2 userActionsFactory = DefinitionFactory2.userActionsPresenterDefinition;
            BeanInstance userActionsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(UserActionsPresenterImpl.class), null, userActionsFactory, factoryKind), moduleBuilder);
            KClass userActionsClass = pn5.a(UserActionsPresenter.class);
            zw5.s(userActionsClass, "clazz");
            z50 userActionsDefinition = userActionsHolder.definition;
            userActionsDefinition.f = ClassSetUtils.plus(userActionsDefinition.f, userActionsClass);
            String userActionsKey = MappingKeys.indexKey(userActionsClass, userActionsDefinition.c, userActionsDefinition.a);
            zw5.s(userActionsKey, "mapping");
            mappings.put(userActionsKey, userActionsHolder);
            DefinitionFactory2 whatsNewFactory = DefinitionFactory2.whatsNewPresenterDefinition;
            BeanInstance whatsNewHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(WhatsNewPresenterImpl.class), null, whatsNewFactory, factoryKind), moduleBuilder);
            KClass whatsNewClass = pn5.a(WhatsNewPresenter.class);
            zw5.s(whatsNewClass, "clazz");
            z50 whatsNewDefinition = whatsNewHolder.definition;
            whatsNewDefinition.f = ClassSetUtils.plus(whatsNewDefinition.f, whatsNewClass);
            String whatsNewKey = MappingKeys.indexKey(whatsNewClass, whatsNewDefinition.c, whatsNewDefinition.a);
            zw5.s(whatsNewKey, "mapping");
            mappings.put(whatsNewKey, whatsNewHolder);
            DefinitionFactory2 whatsNewWrapperFactory = DefinitionFactory2.whatsNewWrapperPresenterDefinition;
            BeanInstance whatsNewWrapperHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(WhatsNewWrapperPresenterImpl.class), null, whatsNewWrapperFactory, factoryKind), moduleBuilder);
            KClass whatsNewWrapperClass = pn5.a(WhatsNewWrapperPresenter.class);
            zw5.s(whatsNewWrapperClass, "clazz");
            z50 whatsNewWrapperDefinition = whatsNewWrapperHolder.definition;
            whatsNewWrapperDefinition.f = ClassSetUtils.plus(whatsNewWrapperDefinition.f, whatsNewWrapperClass);
            String whatsNewWrapperKey = MappingKeys.indexKey(whatsNewWrapperClass, whatsNewWrapperDefinition.c, whatsNewWrapperDefinition.a);
            zw5.s(whatsNewWrapperKey, "mapping");
            mappings.put(whatsNewWrapperKey, whatsNewWrapperHolder);
            // The who-is-on presenters (main, other issue, report issue, pager and shifts) each
            // get their own interface key.
            DefinitionFactory2 whoIsOnFactory = DefinitionFactory2.whoIsOnPresenterDefinition;
            BeanInstance whoIsOnHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(WhoIsOnPresenterImpl.class), null, whoIsOnFactory, factoryKind), moduleBuilder);
            KClass whoIsOnClass = pn5.a(WhoIsOnPresenter.class);
            zw5.s(whoIsOnClass, "clazz");
            z50 whoIsOnDefinition = whoIsOnHolder.definition;
            whoIsOnDefinition.f = ClassSetUtils.plus(whoIsOnDefinition.f, whoIsOnClass);
            String whoIsOnKey = MappingKeys.indexKey(whoIsOnClass, whoIsOnDefinition.c, whoIsOnDefinition.a);
            zw5.s(whoIsOnKey, "mapping");
            mappings.put(whoIsOnKey, whoIsOnHolder);
            DefinitionFactory2 otherIssueFactory = DefinitionFactory2.otherIssuePresenterDefinition;
            BeanInstance otherIssueHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(OtherIssuePresenterImpl.class), null, otherIssueFactory, factoryKind), moduleBuilder);
            KClass otherIssueClass = pn5.a(OtherIssuePresenter.class);
            zw5.s(otherIssueClass, "clazz");
            z50 otherIssueDefinition = otherIssueHolder.definition;
            otherIssueDefinition.f = ClassSetUtils.plus(otherIssueDefinition.f, otherIssueClass);
            String otherIssueKey = MappingKeys.indexKey(otherIssueClass, otherIssueDefinition.c, otherIssueDefinition.a);
            zw5.s(otherIssueKey, "mapping");
            mappings.put(otherIssueKey, otherIssueHolder);
            DefinitionFactory2 reportIssueFactory = DefinitionFactory2.reportIssuePresenterDefinition;
            BeanInstance reportIssueHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ReportIssuePresenterImpl.class), null, reportIssueFactory, factoryKind), moduleBuilder);
            KClass reportIssueClass = pn5.a(ReportIssuePresenter.class);
            zw5.s(reportIssueClass, "clazz");
            z50 reportIssueDefinition = reportIssueHolder.definition;
            reportIssueDefinition.f = ClassSetUtils.plus(reportIssueDefinition.f, reportIssueClass);
            String reportIssueKey = MappingKeys.indexKey(reportIssueClass, reportIssueDefinition.c, reportIssueDefinition.a);
            zw5.s(reportIssueKey, "mapping");
            mappings.put(reportIssueKey, reportIssueHolder);
            DefinitionFactory2 pagerFactory = DefinitionFactory2.pagerPresenterDefinition;
            BeanInstance pagerHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(PagerPresenterImpl.class), null, pagerFactory, factoryKind), moduleBuilder);
            KClass pagerClass = pn5.a(PagerPresenter.class);
            zw5.s(pagerClass, "clazz");
            z50 pagerDefinition = pagerHolder.definition;
            pagerDefinition.f = ClassSetUtils.plus(pagerDefinition.f, pagerClass);
            String pagerKey = MappingKeys.indexKey(pagerClass, pagerDefinition.c, pagerDefinition.a);
            zw5.s(pagerKey, "mapping");
            mappings.put(pagerKey, pagerHolder);
            DefinitionFactory2 shiftsFactory = DefinitionFactory2.shiftsPresenterDefinition;
            BeanInstance shiftsHolder = DefinitionFactories.createFactory(new z50(NoOpSystemBridge.getEmptyInstance(), pn5.a(ShiftsPresenterImpl.class), null, shiftsFactory, factoryKind), moduleBuilder);
            KClass shiftsClass = pn5.a(ShiftsPresenter.class);
            zw5.s(shiftsClass, "clazz");
            z50 shiftsDefinition = shiftsHolder.definition;
            shiftsDefinition.f = ClassSetUtils.plus(shiftsDefinition.f, shiftsClass);
            String shiftsKey = MappingKeys.indexKey(shiftsClass, shiftsDefinition.c, shiftsDefinition.a);
            zw5.s(shiftsKey, "mapping");
            mappings.put(shiftsKey, shiftsHolder);
            // The final utilities are factories registered under their own classes only. Consumers
            // must request these exact classes.
            DefinitionFactory2 phoneNumberUtilsFactory = DefinitionFactory2.phoneNumberUtilsWrapperDefinition;
            Qualifier2 phoneNumberUtilsQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 phoneNumberUtilsDefinition = new z50(phoneNumberUtilsQualifier, pn5.a(PhoneNumberUtilsWrapper.class), null, phoneNumberUtilsFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(phoneNumberUtilsDefinition));
            DefinitionFactory2 stringToUriFactory = DefinitionFactory2.stringToUriHelperDefinition;
            Qualifier2 stringToUriQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 stringToUriDefinition = new z50(stringToUriQualifier, pn5.a(StringToUriHelper.class), null, stringToUriFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(stringToUriDefinition));
            UtilityDefinitions supportEmailFactory = UtilityDefinitions.supportEmailHelper;
            Qualifier2 supportEmailQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 supportEmailDefinition = new z50(supportEmailQualifier, pn5.a(SupportEmailHelper.class), null, supportEmailFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(supportEmailDefinition));
            // PushNotificationRouter is registered last. No definition in this method depends on
            // its position in the order.
            UtilityDefinitions pushRouterFactory = UtilityDefinitions.pushNotificationRouter;
            Qualifier2 pushRouterQualifier = NoOpSystemBridge.getEmptyInstance();
            z50 pushRouterDefinition = new z50(pushRouterQualifier, pn5.a(PushNotificationRouter.class), null, pushRouterFactory, factoryKind);
            moduleBuilder.register(new BindingHolder(pushRouterDefinition));
        }
}
