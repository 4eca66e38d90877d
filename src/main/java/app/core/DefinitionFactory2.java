/*
 * Builds presenters, helpers and wrappers on request, choosing which one by an integer fixed when
 * the object is created. DefinitionFactory2 is a two-argument kotlin Function2, and its thirty
 * public constants each hold one index from 0 to 29. invoke switches on that index. For any index,
 * invoke casts its first argument to j06 and its second to s05, passes each with a label string to
 * zw5.s, then fetches every constructor argument through the first argument and returns a newly
 * constructed object. Nothing is shared between calls except the final index, so the same constant
 * can be invoked any number of times.
 */
package app.core;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;

import com.pelrerel.amiondroid.domain.features.account.usecases.department.GetDepartmentsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.DeleteLoginAccountUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.ObserveLoginAccountsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.AddScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.DeleteScheduleSubscriptionUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.staff.ObserveStaffSearchResultsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.staff.SearchForMoreStaffUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.staff.SearchForStaffUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetDraftConfigurationNextStepUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.ObserveCurrentConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.ClearShiftCacheUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.ColorResourceHelper;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.GetColorForStaffUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.ObserveAllColorsByAccountUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.SetColorForStaffUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ApplyBlockSchedulesEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ApplyCurrentStartOfWeekUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ApplyDarkModeUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ApplySecondOvernightShiftEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.IsUserFromCaliforniaUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveBlockSchedulesEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveCurrentStartOfWeekUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveFollowSystemDarkModeUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveSecondOvernightShiftEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveUserSettingDarkModeUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.Observe24hrFormatUseCase;
import com.pelrerel.amiondroid.domain.features.whatsnew.usecases.ShowWhatsNewScreenUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ApplyCurrentSelectedDateUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.FetchShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.IsBlockShiftUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveCurrentSelectedDateUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveFollowedStaffIdsUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.management.ReportIssueUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.management.SendPageUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.survey.GetSurveyLinkUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.survey.HideSurveyUseCase;
import com.pelrerel.amiondroid.domain.utils.AppScope;
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper;
import com.pelrerel.amiondroid.domain.utils.PackageManagerHelper;
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper;
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher;
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState;
import com.pelrerel.amiondroid.presentation.features.biometric.BiometricManagerWrapperImpl;
import com.pelrerel.amiondroid.presentation.features.io.MediaFileCreatorImpl;
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory;
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator;
import com.pelrerel.amiondroid.presentation.features.settings.SettingsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.account.AccountsPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.account.AccountsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.colors.ColorResourceHelperImpl;
import com.pelrerel.amiondroid.presentation.features.settings.colors.ColorsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.community.CommunitySectionPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.community.CommunitySectionPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.customization.CustomizationSectionPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.customization.CustomizationSectionPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.darkmode.DarkModelPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.legal.LegalPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.ScheduleSubscriptionsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.delete.DeleteSchedulePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.unfollow.UnfollowPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.signout.SignOutPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.settings.startofweek.StartOfWeekSelectorPresenter;
import com.pelrerel.amiondroid.presentation.features.settings.startofweek.StartOfWeekSelectorPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.staffSearch.StaffSearchResultsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.staffSearch.departmentSelector.DepartmentSelectorPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.staffSearch.toolbar.SearchToolbarPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.update.force.ForceUpdatePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.update.optional.OptionalUpdatePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whatsnew.WhatsNewPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whatsnew.WhatsNewWrapperPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whoison.issue.other.OtherIssuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whoison.issue.report.ReportIssuePresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whoison.pager.PagerPresenterImpl;
import com.pelrerel.amiondroid.presentation.features.whoison.shifts.ShiftsPresenter;
import com.pelrerel.amiondroid.presentation.features.whoison.shifts.ShiftsPresenterImpl;
import com.pelrerel.amiondroid.presentation.utils.PhoneNumberUtilsWrapper;
import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper;
import com.pelrerel.amiondroid.presentation.utils.SupportEmailHelper;
import com.pelrerel.auth.contracts.platform.NotificationManagerWrapper;

import kotlin.jvm.functions.Function2;

import app.core.j06;
import app.core.lm3;
import app.core.pn5;
import app.core.s05;
import app.core.zw5;

/**
 * Stands in for thirty construction routines in one class: each instance carries only an index,
 * and the switch in invoke holds every body. The superclass receives 2, the same count as the
 * arguments invoke takes. Because an instance has no state but its final index, the shared
 * constants below can be invoked repeatedly. Each invoke call still constructs a new object.
 */
public final class DefinitionFactory2 extends lm3 implements Function2 {
    /**
     * The number passed to each constant must equal the case label that builds the matching class.
     * For example, SETTINGS_PRESENTER holds 0, reaches case 0 and returns a SettingsPresenterImpl.
     * Renumbering a constant without moving its case makes it return a different type.
     */
    public static final DefinitionFactory2 SETTINGS_PRESENTER = new DefinitionFactory2(0);
    public static final DefinitionFactory2 ACCOUNTS_PRESENTER = new DefinitionFactory2(1);
    public static final DefinitionFactory2 COLOR_RESOURCE_HELPER = new DefinitionFactory2(2);
    public static final DefinitionFactory2 COLORS_PRESENTER = new DefinitionFactory2(3);
    public static final DefinitionFactory2 COMMUNITY_SECTION_PRESENTER = new DefinitionFactory2(4);
    public static final DefinitionFactory2 CUSTOMIZATION_SECTION_PRESENTER = new DefinitionFactory2(5);
    public static final DefinitionFactory2 DARK_MODEL_PRESENTER = new DefinitionFactory2(6);
    public static final DefinitionFactory2 LEGAL_PRESENTER = new DefinitionFactory2(7);
    public static final DefinitionFactory2 SCHEDULE_SUBSCRIPTIONS_PRESENTER = new DefinitionFactory2(8);
    public static final DefinitionFactory2 DELETE_SCHEDULE_PRESENTER = new DefinitionFactory2(9);
    /**
     * Index 10 is one of two cases, with 21, whose label passed to zw5.s is "$this$single" instead
     * of "$this$factory". Its case is also the only one that requests KeyguardManager and
     * androidx.biometric.c.
     */
    public static final DefinitionFactory2 BIOMETRIC_MANAGER_WRAPPER = new DefinitionFactory2(10);
    public static final DefinitionFactory2 UNFOLLOW_PRESENTER = new DefinitionFactory2(11);
    public static final DefinitionFactory2 SIGN_OUT_PRESENTER = new DefinitionFactory2(12);
    public static final DefinitionFactory2 START_OF_WEEK_SELECTOR_PRESENTER = new DefinitionFactory2(13);
    public static final DefinitionFactory2 STAFF_SEARCH_RESULTS_PRESENTER = new DefinitionFactory2(14);
    public static final DefinitionFactory2 DEPARTMENT_SELECTOR_PRESENTER = new DefinitionFactory2(15);
    public static final DefinitionFactory2 SEARCH_TOOLBAR_PRESENTER = new DefinitionFactory2(16);
    public static final DefinitionFactory2 FORCE_UPDATE_PRESENTER = new DefinitionFactory2(17);
    public static final DefinitionFactory2 OPTIONAL_UPDATE_PRESENTER = new DefinitionFactory2(18);
    public static final DefinitionFactory2 USER_ACTIONS_PRESENTER = new DefinitionFactory2(19);
    public static final DefinitionFactory2 WHATS_NEW_PRESENTER = new DefinitionFactory2(20);
    /**
     * Index 21 also uses the "$this$single" label, and its case requests only a Context.
     */
    public static final DefinitionFactory2 MEDIA_FILE_CREATOR = new DefinitionFactory2(21);
    public static final DefinitionFactory2 WHATS_NEW_WRAPPER_PRESENTER = new DefinitionFactory2(22);
    public static final DefinitionFactory2 WHO_IS_ON_PRESENTER = new DefinitionFactory2(23);
    public static final DefinitionFactory2 OTHER_ISSUE_PRESENTER = new DefinitionFactory2(24);
    public static final DefinitionFactory2 REPORT_ISSUE_PRESENTER = new DefinitionFactory2(25);
    public static final DefinitionFactory2 PAGER_PRESENTER = new DefinitionFactory2(26);
    /**
     * Index 27 builds ShiftsPresenterImpl. Case 23 requests the ShiftsPresenter type when it
     * builds WhoIsOnPresenterImpl, so the two entries sit close together in use.
     */
    public static final DefinitionFactory2 SHIFTS_PRESENTER = new DefinitionFactory2(27);
    public static final DefinitionFactory2 PHONE_NUMBER_UTILS_WRAPPER = new DefinitionFactory2(28);
    /**
     * Index 29 has no case label of its own and falls to the default branch. Any other unmatched
     * value lands there too, so new DefinitionFactory2(-1) or new DefinitionFactory2(30) also
     * returns a StringToUriHelper.
     */
    public static final DefinitionFactory2 STRING_TO_URI_HELPER = new DefinitionFactory2(29);

    /**
     * Selects the branch taken by invoke. Because it is final, a given instance always builds the
     * same type. Values 0 to 28 pick their own case, and every other value picks the default.
     */
    public final int index;

    /**
     * The constructor is public and does not check its argument, so any int is accepted. An index
     * outside 0 to 28 builds whatever the default branch builds.
     */
    public DefinitionFactory2(int i) {
        // The 2 passed up equals the number of arguments invoke receives.
        super(2);
        this.index = i;
    }

    /**
     * This is Function2's entry point. obj must be a j06 and obj2 an s05; otherwise the cast at
     * the top of the chosen case throws ClassCastException before any lookup or construction. A
     * null for either argument passes its cast and is then handed to zw5.s with its label. The
     * return type is Object, so callers must cast it to the class built for this index.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 28 plus a default make up the switch. Every branch repeats the same preamble
        // (cast, label check, construct) and differs only in the label string and in the types it
        // requests.
        switch (this.index) {
            case 0:
                j06 scope = (j06) obj;
                // Every branch passes its first argument with a label string. Only cases 10 and 21
                // use "$this$single"; the rest use "$this$factory".
                zw5.s(scope, "$this$factory");
                // A second argument of any type other than s05 fails this cast with
                // ClassCastException, in this and every other branch.
                zw5.s((s05) obj2, "it");
                // Each of the ten constructor arguments is obtained the same way. The parameter's
                // class literal goes through pn5.a.b, the result is passed as the middle argument
                // of scope.a with null on both sides, and the return is cast to the parameter
                // type. Java evaluates arguments left to right, so the lookups run in parameter
                // order, and an exception from one skips the rest and the construction. This case
                // also requests AccountsPresenter, CustomizationSectionPresenter and
                // CommunitySectionPresenter, whose Impl-named classes are built by cases 1, 5 and
                // 4 of this same switch.
                return new SettingsPresenterImpl((AccountsPresenter) scope.a(null, pn5.a.b(AccountsPresenter.class), null), (CustomizationSectionPresenter) scope.a(null, pn5.a.b(CustomizationSectionPresenter.class), null), (CommunitySectionPresenter) scope.a(null, pn5.a.b(CommunitySectionPresenter.class), null), (ResourceFetcher) scope.a(null, pn5.a.b(ResourceFetcher.class), null), (IntentNavigator) scope.a(null, pn5.a.b(IntentNavigator.class), null), (GetCurrentAppInfoUseCase) scope.a(null, pn5.a.b(GetCurrentAppInfoUseCase.class), null), (GetSupportEmailDataUseCase) scope.a(null, pn5.a.b(GetSupportEmailDataUseCase.class), null), (SupportEmailHelper) scope.a(null, pn5.a.b(SupportEmailHelper.class), null), (GetDoxProfileUseCase) scope.a(null, pn5.a.b(GetDoxProfileUseCase.class), null), (ClearShiftCacheUseCase) scope.a(null, pn5.a.b(ClearShiftCacheUseCase.class), null));
            case 1:
                j06 scope2 = (j06) obj;
                zw5.s(scope2, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Requests only three use cases and no Android type.
                // ObserveCurrentConfigurationUseCase is requested here and again in case 27.
                return new AccountsPresenterImpl((ObserveLoginAccountsUseCase) scope2.a(null, pn5.a.b(ObserveLoginAccountsUseCase.class), null), (ObserveCurrentConfigurationUseCase) scope2.a(null, pn5.a.b(ObserveCurrentConfigurationUseCase.class), null), (GetDraftConfigurationNextStepUseCase) scope2.a(null, pn5.a.b(GetDraftConfigurationNextStepUseCase.class), null));
            case 2:
                j06 scope3 = (j06) obj;
                zw5.s(scope3, "$this$factory");
                zw5.s((s05) obj2, "it");
                // This is the only branch that requests Application. Case 21 and the default
                // branch request Context instead.
                return new ColorResourceHelperImpl((Application) scope3.a(null, pn5.a.b(Application.class), null));
            case 3:
                j06 scope4 = (j06) obj;
                zw5.s(scope4, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Takes the ColorResourceHelper type, whose ColorResourceHelperImpl is built by
                // case 2. The remaining three arguments are the get, set and random-assign color
                // use cases, in that order.
                return new ColorsPresenterImpl((ColorResourceHelper) scope4.a(null, pn5.a.b(ColorResourceHelper.class), null), (GetColorForStaffUseCase) scope4.a(null, pn5.a.b(GetColorForStaffUseCase.class), null), (SetColorForStaffUseCase) scope4.a(null, pn5.a.b(SetColorForStaffUseCase.class), null), (AssignRandomColorForStaffUseCase) scope4.a(null, pn5.a.b(AssignRandomColorForStaffUseCase.class), null));
            case 4:
                j06 scope5 = (j06) obj;
                zw5.s(scope5, "$this$factory");
                zw5.s((s05) obj2, "it");
                // IntentNavigator is requested here and in cases 0, 5, 17, 18, 19 and 23. Every
                // request goes through the same scope.a pattern, so each branch receives whatever
                // scope returns for that class.
                return new CommunitySectionPresenterImpl((IntentNavigator) scope5.a(null, pn5.a.b(IntentNavigator.class), null), (PackageManagerHelper) scope5.a(null, pn5.a.b(PackageManagerHelper.class), null));
            case 5:
                j06 scope6 = (j06) obj;
                zw5.s(scope6, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Has the longest argument list in the switch, at eleven. It requests
                // StartOfWeekSelectorPresenter, whose Impl-named class case 13 builds. It takes
                // both observe and apply use cases for the second-overnight-shift and
                // block-schedule settings, but only observe use cases for the two dark-mode
                // settings.
                return new CustomizationSectionPresenterImpl((StartOfWeekSelectorPresenter) scope6.a(null, pn5.a.b(StartOfWeekSelectorPresenter.class), null), (ResourceFetcher) scope6.a(null, pn5.a.b(ResourceFetcher.class), null), (IntentNavigator) scope6.a(null, pn5.a.b(IntentNavigator.class), null), (SdkMigrationHelper) scope6.a(null, pn5.a.b(SdkMigrationHelper.class), null), (NotificationManagerWrapper) scope6.a(null, pn5.a.b(NotificationManagerWrapper.class), null), (ObserveFollowSystemDarkModeUseCase) scope6.a(null, pn5.a.b(ObserveFollowSystemDarkModeUseCase.class), null), (ObserveUserSettingDarkModeUseCase) scope6.a(null, pn5.a.b(ObserveUserSettingDarkModeUseCase.class), null), (ObserveSecondOvernightShiftEnabledUseCase) scope6.a(null, pn5.a.b(ObserveSecondOvernightShiftEnabledUseCase.class), null), (ObserveBlockSchedulesEnabledUseCase) scope6.a(null, pn5.a.b(ObserveBlockSchedulesEnabledUseCase.class), null), (ApplySecondOvernightShiftEnabledUseCase) scope6.a(null, pn5.a.b(ApplySecondOvernightShiftEnabledUseCase.class), null), (ApplyBlockSchedulesEnabledUseCase) scope6.a(null, pn5.a.b(ApplyBlockSchedulesEnabledUseCase.class), null));
            case 6:
                j06 scope7 = (j06) obj;
                zw5.s(scope7, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Receives the same two dark-mode observe use cases as case 5, plus
                // ApplyDarkModeUseCase. No other branch requests that apply use case.
                return new DarkModelPresenterImpl((ApplyDarkModeUseCase) scope7.a(null, pn5.a.b(ApplyDarkModeUseCase.class), null), (ObserveFollowSystemDarkModeUseCase) scope7.a(null, pn5.a.b(ObserveFollowSystemDarkModeUseCase.class), null), (ObserveUserSettingDarkModeUseCase) scope7.a(null, pn5.a.b(ObserveUserSettingDarkModeUseCase.class), null));
            case 7:
                j06 scope8 = (j06) obj;
                zw5.s(scope8, "$this$factory");
                zw5.s((s05) obj2, "it");
                // GetDoxProfileUseCase is requested here and in case 0.
                // IsUserFromCaliforniaUseCase is requested only here.
                return new LegalPresenterImpl((ResourceFetcher) scope8.a(null, pn5.a.b(ResourceFetcher.class), null), (GetDoxProfileUseCase) scope8.a(null, pn5.a.b(GetDoxProfileUseCase.class), null), (IsUserFromCaliforniaUseCase) scope8.a(null, pn5.a.b(IsUserFromCaliforniaUseCase.class), null));
            case 8:
                j06 scope9 = (j06) obj;
                zw5.s(scope9, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Takes two observe use cases, colors by account and schedule subscriptions.
                // Unlike the delete and unfollow branches that follow, it requests no AppScope.
                return new ScheduleSubscriptionsPresenterImpl((ObserveAllColorsByAccountUseCase) scope9.a(null, pn5.a.b(ObserveAllColorsByAccountUseCase.class), null), (ObserveScheduleSubscriptionsUseCase) scope9.a(null, pn5.a.b(ObserveScheduleSubscriptionsUseCase.class), null));
            case 9:
                j06 scope10 = (j06) obj;
                zw5.s(scope10, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Cases 9, 11, 12, 13, 19, 24, 25 and 26 all request AppScope as their first
                // constructor argument. Here it comes with ResourceFetcher and
                // DeleteLoginAccountUseCase.
                return new DeleteSchedulePresenterImpl((AppScope) scope10.a(null, pn5.a.b(AppScope.class), null), (ResourceFetcher) scope10.a(null, pn5.a.b(ResourceFetcher.class), null), (DeleteLoginAccountUseCase) scope10.a(null, pn5.a.b(DeleteLoginAccountUseCase.class), null));
            case 10:
                j06 scope11 = (j06) obj;
                // One of the two branches labelled "$this$single". The label is the only
                // difference from the other branches' preamble.
                zw5.s(scope11, "$this$single");
                zw5.s((s05) obj2, "it");
                // Both arguments are requested by class literal, like every other lookup, and no
                // other branch asks for either type.
                return new BiometricManagerWrapperImpl((KeyguardManager) scope11.a(null, pn5.a.b(KeyguardManager.class), null), (androidx.biometric.c) scope11.a(null, pn5.a.b(androidx.biometric.c.class), null));
            case 11:
                j06 scope12 = (j06) obj;
                zw5.s(scope12, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Uses the same first two arguments as case 9, but ends with
                // DeleteScheduleSubscriptionUseCase, which case 19 also requests.
                return new UnfollowPresenterImpl((AppScope) scope12.a(null, pn5.a.b(AppScope.class), null), (ResourceFetcher) scope12.a(null, pn5.a.b(ResourceFetcher.class), null), (DeleteScheduleSubscriptionUseCase) scope12.a(null, pn5.a.b(DeleteScheduleSubscriptionUseCase.class), null));
            case 12:
                j06 scope13 = (j06) obj;
                zw5.s(scope13, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Passes AppScope first, then LogOutUseCase. No other branch requests
                // LogOutUseCase.
                return new SignOutPresenterImpl((AppScope) scope13.a(null, pn5.a.b(AppScope.class), null), (LogOutUseCase) scope13.a(null, pn5.a.b(LogOutUseCase.class), null));
            case 13:
                j06 scope14 = (j06) obj;
                zw5.s(scope14, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Takes both the apply and observe use cases for the start of week, with AppScope
                // first as in the other AppScope branches.
                return new StartOfWeekSelectorPresenterImpl((AppScope) scope14.a(null, pn5.a.b(AppScope.class), null), (ApplyCurrentStartOfWeekUseCase) scope14.a(null, pn5.a.b(ApplyCurrentStartOfWeekUseCase.class), null), (ObserveCurrentStartOfWeekUseCase) scope14.a(null, pn5.a.b(ObserveCurrentStartOfWeekUseCase.class), null));
            case 14:
                j06 scope15 = (j06) obj;
                zw5.s(scope15, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Requests the three staff-search use cases in the order search, search for more,
                // observe results. A change in the constructor's parameter order must be matched
                // here.
                return new StaffSearchResultsPresenterImpl((SearchForStaffUseCase) scope15.a(null, pn5.a.b(SearchForStaffUseCase.class), null), (SearchForMoreStaffUseCase) scope15.a(null, pn5.a.b(SearchForMoreStaffUseCase.class), null), (ObserveStaffSearchResultsUseCase) scope15.a(null, pn5.a.b(ObserveStaffSearchResultsUseCase.class), null));
            case 15:
                j06 scope16 = (j06) obj;
                zw5.s(scope16, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Makes a single lookup, GetDepartmentsUseCase, and no branch requests that type
                // anywhere else.
                return new DepartmentSelectorPresenterImpl((GetDepartmentsUseCase) scope16.a(null, pn5.a.b(GetDepartmentsUseCase.class), null));
            case 16:
                j06 scope17 = (j06) obj;
                zw5.s(scope17, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Builds with no arguments, yet the casts and the zw5.s calls above still run. A
                // wrongly typed first or second argument therefore throws even here.
                return new SearchToolbarPresenterImpl();
            case 17:
                j06 scope18 = (j06) obj;
                zw5.s(scope18, "$this$factory");
                zw5.s((s05) obj2, "it");
                return new ForceUpdatePresenterImpl((IntentNavigator) scope18.a(null, pn5.a.b(IntentNavigator.class), null));
            case 18:
                j06 scope19 = (j06) obj;
                zw5.s(scope19, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Case 17 and this case make the same single IntentNavigator lookup and differ
                // only in the class they construct.
                return new OptionalUpdatePresenterImpl((IntentNavigator) scope19.a(null, pn5.a.b(IntentNavigator.class), null));
            case 19:
                j06 scope20 = (j06) obj;
                zw5.s(scope20, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Makes nine lookups. PhoneNumberUtilsWrapper is requested from scope here, while
                // case 28 constructs one directly with no arguments.
                return new UserActionsPresenterImpl((AppScope) scope20.a(null, pn5.a.b(AppScope.class), null), (ResourceFetcher) scope20.a(null, pn5.a.b(ResourceFetcher.class), null), (IntentNavigator) scope20.a(null, pn5.a.b(IntentNavigator.class), null), (AddScheduleSubscriptionsUseCase) scope20.a(null, pn5.a.b(AddScheduleSubscriptionsUseCase.class), null), (DeleteScheduleSubscriptionUseCase) scope20.a(null, pn5.a.b(DeleteScheduleSubscriptionUseCase.class), null), (PhoneNumberUtilsWrapper) scope20.a(null, pn5.a.b(PhoneNumberUtilsWrapper.class), null), (AvatarUiModelFactory) scope20.a(null, pn5.a.b(AvatarUiModelFactory.class), null), (DateTimeHelper) scope20.a(null, pn5.a.b(DateTimeHelper.class), null), (Observe24hrFormatUseCase) scope20.a(null, pn5.a.b(Observe24hrFormatUseCase.class), null));
            case 20:
                j06 scope21 = (j06) obj;
                zw5.s(scope21, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Constructs with no arguments, like cases 16 and 28; only the preamble touches
                // the two arguments.
                return new WhatsNewPresenterImpl();
            case 21:
                j06 scope22 = (j06) obj;
                // The second "$this$single" branch, matching case 10.
                zw5.s(scope22, "$this$single");
                zw5.s((s05) obj2, "it");
                // Requests Context, as the default branch does; case 2 asks for Application
                // instead.
                return new MediaFileCreatorImpl((Context) scope22.a(null, pn5.a.b(Context.class), null));
            case 22:
                j06 scope23 = (j06) obj;
                zw5.s(scope23, "$this$factory");
                zw5.s((s05) obj2, "it");
                // The only branch that requests ShowWhatsNewScreenUseCase.
                return new WhatsNewWrapperPresenterImpl((ShowWhatsNewScreenUseCase) scope23.a(null, pn5.a.b(ShowWhatsNewScreenUseCase.class), null));
            case 23:
                j06 scope24 = (j06) obj;
                zw5.s(scope24, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Makes ten lookups, including ShiftsPresenter, whose Impl-named class is built by
                // case 27. It takes both the observe and apply use cases for the selected date,
                // whereas case 27 receives only the observe one.
                return new WhoIsOnPresenterImpl((DateTimeHelper) scope24.a(null, pn5.a.b(DateTimeHelper.class), null), (ResourceFetcher) scope24.a(null, pn5.a.b(ResourceFetcher.class), null), (IntentNavigator) scope24.a(null, pn5.a.b(IntentNavigator.class), null), (ShiftsPresenter) scope24.a(null, pn5.a.b(ShiftsPresenter.class), null), (GetCurrentConfigurationUseCase) scope24.a(null, pn5.a.b(GetCurrentConfigurationUseCase.class), null), (ObserveCurrentSelectedDateUseCase) scope24.a(null, pn5.a.b(ObserveCurrentSelectedDateUseCase.class), null), (ApplyCurrentSelectedDateUseCase) scope24.a(null, pn5.a.b(ApplyCurrentSelectedDateUseCase.class), null), (Observe24hrFormatUseCase) scope24.a(null, pn5.a.b(Observe24hrFormatUseCase.class), null), (GetSurveyLinkUseCase) scope24.a(null, pn5.a.b(GetSurveyLinkUseCase.class), null), (HideSurveyUseCase) scope24.a(null, pn5.a.b(HideSurveyUseCase.class), null));
            case 24:
                j06 scope25 = (j06) obj;
                zw5.s(scope25, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Differs from case 25 by one extra argument, AppSnackbarHostState, placed before
                // ReportIssueUseCase. Both cases request the same ReportIssueUseCase type.
                return new OtherIssuePresenterImpl((AppScope) scope25.a(null, pn5.a.b(AppScope.class), null), (ResourceFetcher) scope25.a(null, pn5.a.b(ResourceFetcher.class), null), (AppSnackbarHostState) scope25.a(null, pn5.a.b(AppSnackbarHostState.class), null), (ReportIssueUseCase) scope25.a(null, pn5.a.b(ReportIssueUseCase.class), null));
            case 25:
                j06 scope26 = (j06) obj;
                zw5.s(scope26, "$this$factory");
                zw5.s((s05) obj2, "it");
                return new ReportIssuePresenterImpl((AppScope) scope26.a(null, pn5.a.b(AppScope.class), null), (ResourceFetcher) scope26.a(null, pn5.a.b(ResourceFetcher.class), null), (ReportIssueUseCase) scope26.a(null, pn5.a.b(ReportIssueUseCase.class), null));
            case 26:
                j06 scope27 = (j06) obj;
                zw5.s(scope27, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Uses the same AppScope and ResourceFetcher pair as cases 24 and 25, with
                // SendPageUseCase last.
                return new PagerPresenterImpl((AppScope) scope27.a(null, pn5.a.b(AppScope.class), null), (ResourceFetcher) scope27.a(null, pn5.a.b(ResourceFetcher.class), null), (SendPageUseCase) scope27.a(null, pn5.a.b(SendPageUseCase.class), null));
            case 27:
                j06 scope28 = (j06) obj;
                zw5.s(scope28, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Makes nine lookups. Observe24hrFormatUseCase is requested here and in cases 19
                // and 23, and DateTimeHelper here and in those same two cases.
                return new ShiftsPresenterImpl((DateTimeHelper) scope28.a(null, pn5.a.b(DateTimeHelper.class), null), (IsBlockShiftUseCase) scope28.a(null, pn5.a.b(IsBlockShiftUseCase.class), null), (ObserveBlockSchedulesEnabledUseCase) scope28.a(null, pn5.a.b(ObserveBlockSchedulesEnabledUseCase.class), null), (ObserveCurrentSelectedDateUseCase) scope28.a(null, pn5.a.b(ObserveCurrentSelectedDateUseCase.class), null), (ObserveFollowedStaffIdsUseCase) scope28.a(null, pn5.a.b(ObserveFollowedStaffIdsUseCase.class), null), (FetchShiftsUseCase) scope28.a(null, pn5.a.b(FetchShiftsUseCase.class), null), (ObserveShiftsUseCase) scope28.a(null, pn5.a.b(ObserveShiftsUseCase.class), null), (Observe24hrFormatUseCase) scope28.a(null, pn5.a.b(Observe24hrFormatUseCase.class), null), (ObserveCurrentConfigurationUseCase) scope28.a(null, pn5.a.b(ObserveCurrentConfigurationUseCase.class), null));
            case 28:
                j06 scope29 = (j06) obj;
                zw5.s(scope29, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Constructed directly with no lookups, so each call yields a separate
                // PhoneNumberUtilsWrapper.
                return new PhoneNumberUtilsWrapper();
            // Reached by index 29 and by any index outside 0 to 28. For example, an index of 35
            // matches no case label and returns a StringToUriHelper.
            default:
                j06 scope30 = (j06) obj;
                zw5.s(scope30, "$this$factory");
                zw5.s((s05) obj2, "it");
                // Like case 21, needs only a Context from the first argument, requested by its
                // class literal.
                return new StringToUriHelper((Context) scope30.a(null, pn5.a.b(Context.class), null));
        }
    }
}
