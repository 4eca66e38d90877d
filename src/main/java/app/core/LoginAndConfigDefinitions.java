/*
 * Holds thirty shared factory objects, one for each index from 0 to 29, which create the login,
 * schedule, survey, logout and helper objects. invoke casts its first argument to Scope and
 * resolves each constructor dependency by its Kotlin class before it calls the constructor. The
 * second argument is never read. Several results depend on types that other branches here
 * construct. ShowWhatsNewScreenUseCase needs DisableAllExplainerFtuesUseCase, and LogOutUseCase
 * needs ClearOnLogoutUseCase and DarkModeHelper. Both chains are resolved through the same Scope.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.ObserveLoginAccountsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.logging.AmionDebugTree;
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository;
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs;
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UnsubscribePNTokenUseCase;
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.ScheduleCache;
import com.pelrerel.amiondroid.domain.features.session.sources.SessionDataStore;
import com.pelrerel.amiondroid.domain.features.session.sources.SessionSharedPrefs;
import com.pelrerel.amiondroid.domain.features.session.usecases.ClearOnLogoutUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase;
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.HasAppUpdatedUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.Observe24hrFormatUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.SetPreviousAppInfoUseCase;
import com.pelrerel.amiondroid.domain.features.whatsnew.usecases.ShowWhatsNewScreenUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository;
import com.pelrerel.amiondroid.domain.features.whoison.repositories.SurveyRepository;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ApplyCurrentSelectedDateUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ApplyTemporarySelectedDateUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.FetchShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.IsBlockShiftUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveCurrentSelectedDateUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveFollowedStaffIdsUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveShiftsUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveTemporarySelectedDateUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.CheckShouldShowWhoIsOnHighlightFtue;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.CheckShowFeatureExplainerFtueUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.DisableAllExplainerFtuesUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.MarkWhoIsOnFtueShownUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.SetShowFeatureExplainerFtueUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.management.ReportIssueUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.management.SendPageUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.survey.GetSurveyLinkUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.usecases.survey.HideSurveyUseCase;
import com.pelrerel.amiondroid.domain.utils.DarkModeHelper;
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper;
import com.pelrerel.amiondroid.domain.utils.FileHelper;
import com.pelrerel.amiondroid.domain.utils.PackageManagerHelper;
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper;
import com.pelrerel.amiondroid.domain.utils.ServiceScope;
import com.pelrerel.auth.contracts.repositories.SessionRepository;

import kotlin.jvm.functions.Function2;

// Dependency definitions; the index picks which object a call builds from the scope.
public final class LoginAndConfigDefinitions extends Lambda implements Function2 {
    /**
     * Each constant's number must match a case label in invoke. A new instance created with an
     * index of 29 or higher falls to the default branch and builds LogOutUseCase.
     */
    public static final LoginAndConfigDefinitions isReleaseFactory = new LoginAndConfigDefinitions(0);
    public static final LoginAndConfigDefinitions observe24hrFormatFactory = new LoginAndConfigDefinitions(1);
    public static final LoginAndConfigDefinitions setPreviousAppInfoFactory = new LoginAndConfigDefinitions(2);
    public static final LoginAndConfigDefinitions showWhatsNewScreenFactory = new LoginAndConfigDefinitions(3);
    public static final LoginAndConfigDefinitions applyCurrentSelectedDateFactory = new LoginAndConfigDefinitions(4);
    public static final LoginAndConfigDefinitions applyTemporarySelectedDateFactory = new LoginAndConfigDefinitions(5);
    public static final LoginAndConfigDefinitions fetchShiftsFactory = new LoginAndConfigDefinitions(6);
    public static final LoginAndConfigDefinitions isBlockShiftFactory = new LoginAndConfigDefinitions(7);
    public static final LoginAndConfigDefinitions getLoginAccountsFactory = new LoginAndConfigDefinitions(8);
    public static final LoginAndConfigDefinitions observeCurrentSelectedDateFactory = new LoginAndConfigDefinitions(9);
    public static final LoginAndConfigDefinitions observeFollowedStaffIdsFactory = new LoginAndConfigDefinitions(10);
    public static final LoginAndConfigDefinitions observeShiftsFactory = new LoginAndConfigDefinitions(11);
    public static final LoginAndConfigDefinitions observeTemporarySelectedDateFactory = new LoginAndConfigDefinitions(12);
    public static final LoginAndConfigDefinitions checkShouldShowWhoIsOnHighlightFtueFactory = new LoginAndConfigDefinitions(13);
    public static final LoginAndConfigDefinitions checkShowFeatureExplainerFtueFactory = new LoginAndConfigDefinitions(14);
    public static final LoginAndConfigDefinitions disableAllExplainerFtuesFactory = new LoginAndConfigDefinitions(15);
    public static final LoginAndConfigDefinitions markWhoIsOnFtueShownFactory = new LoginAndConfigDefinitions(16);
    public static final LoginAndConfigDefinitions setShowFeatureExplainerFtueFactory = new LoginAndConfigDefinitions(17);
    public static final LoginAndConfigDefinitions reportIssueFactory = new LoginAndConfigDefinitions(18);
    public static final LoginAndConfigDefinitions observeLoginAccountsFactory = new LoginAndConfigDefinitions(19);
    public static final LoginAndConfigDefinitions amionDebugTreeFactory = new LoginAndConfigDefinitions(20);
    public static final LoginAndConfigDefinitions sendPageFactory = new LoginAndConfigDefinitions(21);
    public static final LoginAndConfigDefinitions getSurveyLinkFactory = new LoginAndConfigDefinitions(22);
    public static final LoginAndConfigDefinitions hideSurveyFactory = new LoginAndConfigDefinitions(23);
    public static final LoginAndConfigDefinitions darkModeHelperFactory = new LoginAndConfigDefinitions(24);
    public static final LoginAndConfigDefinitions fileHelperFactory = new LoginAndConfigDefinitions(25);
    public static final LoginAndConfigDefinitions packageManagerHelperFactory = new LoginAndConfigDefinitions(26);
    public static final LoginAndConfigDefinitions serviceScopeFactory = new LoginAndConfigDefinitions(27);
    public static final LoginAndConfigDefinitions clearOnLogoutFactory = new LoginAndConfigDefinitions(28);
    public static final LoginAndConfigDefinitions logOutFactory = new LoginAndConfigDefinitions(29);

    /**
     * This never changes after construction, so one instance always builds the same type.
     */
    public final int index;

    public LoginAndConfigDefinitions(int i) {
        // The 2 matches the two parameters of invoke.
        super(2);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // This needs no dependencies, so it ignores both arguments and even works with a
                // null scope.
                return new IsReleaseUseCase();
            case 1: {
                Scope scope = (Scope) obj;
                // Case 2 resolves the same SystemRepository type again with a separate get call.
                Object systemRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(SystemRepository.class), null);
                return new Observe24hrFormatUseCase((SystemRepository) systemRepository);
            }
            case 2: {
                Scope scope = (Scope) obj;
                Object systemRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(SystemRepository.class), null);
                return new SetPreviousAppInfoUseCase((SystemRepository) systemRepository);
            }
            case 3: {
                Scope scope = (Scope) obj;
                // Three lookups run in the constructor's parameter order. The
                // DisableAllExplainerFtuesUseCase type is the one case 15 constructs from
                // NavigationPrefs.
                Object hasAppUpdated = scope.get(null, Reflection.factory.getOrCreateKotlinClass(HasAppUpdatedUseCase.class), null);
                Object getCurrentAppInfo = scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetCurrentAppInfoUseCase.class), null);
                Object disableAllExplainerFtues = scope.get(null, Reflection.factory.getOrCreateKotlinClass(DisableAllExplainerFtuesUseCase.class), null);
                return new ShowWhatsNewScreenUseCase((HasAppUpdatedUseCase) hasAppUpdated, (GetCurrentAppInfoUseCase) getCurrentAppInfo, (DisableAllExplainerFtuesUseCase) disableAllExplainerFtues);
            }
            case 4: {
                Scope scope = (Scope) obj;
                // Cases 4, 5, 9 and 12 all resolve ScheduleCache. Cases 4 and 5 build the apply
                // use cases, and 9 and 12 build the matching observe use cases.
                Object scheduleCache = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ScheduleCache.class), null);
                return new ApplyCurrentSelectedDateUseCase((ScheduleCache) scheduleCache);
            }
            case 5: {
                Scope scope = (Scope) obj;
                Object scheduleCache = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ScheduleCache.class), null);
                return new ApplyTemporarySelectedDateUseCase((ScheduleCache) scheduleCache);
            }
            case 6: {
                Scope scope = (Scope) obj;
                // The order here is ShiftRepository, DateTimeHelper and then
                // GetCurrentConfigurationUseCase, matching this constructor. Case 11 resolves the
                // same three types in a different order to match its own constructor.
                Object shiftRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ShiftRepository.class), null);
                Object dateTimeHelper = scope.get(null, Reflection.factory.getOrCreateKotlinClass(DateTimeHelper.class), null);
                Object getCurrentConfiguration = scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetCurrentConfigurationUseCase.class), null);
                return new FetchShiftsUseCase((ShiftRepository) shiftRepository, (DateTimeHelper) dateTimeHelper, (GetCurrentConfigurationUseCase) getCurrentConfiguration);
            }
            case 7:
                // Like case 0, this takes nothing from the scope.
                return new IsBlockShiftUseCase();
            case 8: {
                Scope scope = (Scope) obj;
                // AccountRepository is also resolved in cases 19 and 28.
                Object accountRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(AccountRepository.class), null);
                return new GetLoginAccountsUseCase((AccountRepository) accountRepository);
            }
            case 9: {
                Scope scope = (Scope) obj;
                Object scheduleCache = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ScheduleCache.class), null);
                // This pairs ScheduleCache with DateTimeHelper in the same order as case 12, which
                // builds the temporary-date counterpart.
                Object dateTimeHelper = scope.get(null, Reflection.factory.getOrCreateKotlinClass(DateTimeHelper.class), null);
                return new ObserveCurrentSelectedDateUseCase((ScheduleCache) scheduleCache, (DateTimeHelper) dateTimeHelper);
            }
            case 10: {
                Scope scope = (Scope) obj;
                // The dependency here is another use case rather than a repository, so resolving
                // it builds or fetches that use case first.
                Object observeScheduleSubscriptions = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ObserveScheduleSubscriptionsUseCase.class), null);
                return new ObserveFollowedStaffIdsUseCase((ObserveScheduleSubscriptionsUseCase) observeScheduleSubscriptions);
            }
            case 11: {
                Scope scope = (Scope) obj;
                // GetCurrentConfigurationUseCase comes first here because ObserveShiftsUseCase
                // takes it as its first parameter, unlike FetchShiftsUseCase in case 6.
                Object getCurrentConfiguration = scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetCurrentConfigurationUseCase.class), null);
                Object shiftRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ShiftRepository.class), null);
                Object dateTimeHelper = scope.get(null, Reflection.factory.getOrCreateKotlinClass(DateTimeHelper.class), null);
                return new ObserveShiftsUseCase((GetCurrentConfigurationUseCase) getCurrentConfiguration, (ShiftRepository) shiftRepository, (DateTimeHelper) dateTimeHelper);
            }
            case 12: {
                Scope scope = (Scope) obj;
                // The same two dependencies as case 9 are handed to the temporary-date observer.
                Object scheduleCache = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ScheduleCache.class), null);
                Object dateTimeHelper = scope.get(null, Reflection.factory.getOrCreateKotlinClass(DateTimeHelper.class), null);
                return new ObserveTemporarySelectedDateUseCase((ScheduleCache) scheduleCache, (DateTimeHelper) dateTimeHelper);
            }
            case 13: {
                Scope scope = (Scope) obj;
                // Cases 13 through 17 each depend only on NavigationPrefs, so the FTUE flags they
                // check, set or disable all pass through that one type.
                Object navigationPrefs = scope.get(null, Reflection.factory.getOrCreateKotlinClass(NavigationPrefs.class), null);
                return new CheckShouldShowWhoIsOnHighlightFtue((NavigationPrefs) navigationPrefs);
            }
            case 14: {
                Scope scope = (Scope) obj;
                Object navigationPrefs = scope.get(null, Reflection.factory.getOrCreateKotlinClass(NavigationPrefs.class), null);
                return new CheckShowFeatureExplainerFtueUseCase((NavigationPrefs) navigationPrefs);
            }
            case 15: {
                Scope scope = (Scope) obj;
                Object navigationPrefs = scope.get(null, Reflection.factory.getOrCreateKotlinClass(NavigationPrefs.class), null);
                return new DisableAllExplainerFtuesUseCase((NavigationPrefs) navigationPrefs);
            }
            case 16: {
                Scope scope = (Scope) obj;
                Object navigationPrefs = scope.get(null, Reflection.factory.getOrCreateKotlinClass(NavigationPrefs.class), null);
                return new MarkWhoIsOnFtueShownUseCase((NavigationPrefs) navigationPrefs);
            }
            case 17: {
                Scope scope = (Scope) obj;
                Object navigationPrefs = scope.get(null, Reflection.factory.getOrCreateKotlinClass(NavigationPrefs.class), null);
                return new SetShowFeatureExplainerFtueUseCase((NavigationPrefs) navigationPrefs);
            }
            case 18: {
                Scope scope = (Scope) obj;
                // This takes four lookups, two of which are use cases themselves.
                // GetCurrentConfigurationUseCase and GetCurrentAppInfoUseCase are also resolved by
                // cases 6 and 3.
                Object shiftRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ShiftRepository.class), null);
                Object getCurrentAppInfo = scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetCurrentAppInfoUseCase.class), null);
                Object getCurrentConfiguration = scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetCurrentConfigurationUseCase.class), null);
                Object getDoxProfile = scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetDoxProfileUseCase.class), null);
                return new ReportIssueUseCase((ShiftRepository) shiftRepository, (GetCurrentAppInfoUseCase) getCurrentAppInfo, (GetCurrentConfigurationUseCase) getCurrentConfiguration, (GetDoxProfileUseCase) getDoxProfile);
            }
            case 19: {
                Scope scope = (Scope) obj;
                Object accountRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(AccountRepository.class), null);
                // This is the observing counterpart of case 8 and takes the same single
                // AccountRepository dependency.
                return new ObserveLoginAccountsUseCase((AccountRepository) accountRepository);
            }
            case 20:
                // No scope lookups happen here, so a debug tree can be created without a Scope.
                return new AmionDebugTree();
            case 21: {
                Scope scope = (Scope) obj;
                // ShiftRepository is the only dependency, the same type that cases 6, 11, 18 and
                // 28 resolve.
                Object shiftRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ShiftRepository.class), null);
                return new SendPageUseCase((ShiftRepository) shiftRepository);
            }
            case 22: {
                Scope scope = (Scope) obj;
                // Cases 22 and 23 resolve the same SurveyRepository and DateTimeHelper pair, in
                // the same order.
                Object surveyRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(SurveyRepository.class), null);
                Object dateTimeHelper = scope.get(null, Reflection.factory.getOrCreateKotlinClass(DateTimeHelper.class), null);
                return new GetSurveyLinkUseCase((SurveyRepository) surveyRepository, (DateTimeHelper) dateTimeHelper);
            }
            case 23: {
                Scope scope = (Scope) obj;
                Object surveyRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(SurveyRepository.class), null);
                Object dateTimeHelper = scope.get(null, Reflection.factory.getOrCreateKotlinClass(DateTimeHelper.class), null);
                return new HideSurveyUseCase((SurveyRepository) surveyRepository, (DateTimeHelper) dateTimeHelper);
            }
            case 24: {
                Scope scope = (Scope) obj;
                // The helpers in cases 24 and 25 each take Context resolved from the scope.
                // DarkModeHelper is later resolved again as a dependency of the logout use case.
                Object context = scope.get(null, Reflection.factory.getOrCreateKotlinClass(Context.class), null);
                return new DarkModeHelper((Context) context);
            }
            case 25: {
                Scope scope = (Scope) obj;
                Object context = scope.get(null, Reflection.factory.getOrCreateKotlinClass(Context.class), null);
                return new FileHelper((Context) context);
            }
            case 26: {
                Scope scope = (Scope) obj;
                // This branch resolves Application rather than Context, together with
                // SdkMigrationHelper, which the default branch also needs.
                Object application = scope.get(null, Reflection.factory.getOrCreateKotlinClass(Application.class), null);
                Object sdkMigrationHelper = scope.get(null, Reflection.factory.getOrCreateKotlinClass(SdkMigrationHelper.class), null);
                return new PackageManagerHelper((Application) application, (SdkMigrationHelper) sdkMigrationHelper);
            }
            case 27:
                // The constructor arguments are fixed constants and the scope is not consulted, so
                // every call gets an identically configured ServiceScope.
                return new ServiceScope(null, 1, null);
            case 28: {
                Scope scope = (Scope) obj;
                // Six lookups run in the constructor's parameter order. If any type cannot be
                // resolved, the exception from get ends the branch before ClearOnLogoutUseCase is
                // created.
                Object accountRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(AccountRepository.class), null);
                Object configurationRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ConfigurationRepository.class), null);
                Object messageRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(MessageRepository.class), null);
                Object sessionDataStore = scope.get(null, Reflection.factory.getOrCreateKotlinClass(SessionDataStore.class), null);
                Object sessionSharedPrefs = scope.get(null, Reflection.factory.getOrCreateKotlinClass(SessionSharedPrefs.class), null);
                Object shiftRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ShiftRepository.class), null);
                return new ClearOnLogoutUseCase((AccountRepository) accountRepository, (ConfigurationRepository) configurationRepository, (MessageRepository) messageRepository, (SessionDataStore) sessionDataStore, (SessionSharedPrefs) sessionSharedPrefs, (ShiftRepository) shiftRepository);
            }
            default: {
                Scope scope = (Scope) obj;
                // Index 29, along with any index outside 0–28, lands here. This branch resolves
                // five dependencies, including the ClearOnLogoutUseCase built by case 28 and the
                // DarkModeHelper built by case 24.
                Object sessionRepository = scope.get(null, Reflection.factory.getOrCreateKotlinClass(SessionRepository.class), null);
                Object clearOnLogout = scope.get(null, Reflection.factory.getOrCreateKotlinClass(ClearOnLogoutUseCase.class), null);
                Object unsubscribePNToken = scope.get(null, Reflection.factory.getOrCreateKotlinClass(UnsubscribePNTokenUseCase.class), null);
                Object darkModeHelper = scope.get(null, Reflection.factory.getOrCreateKotlinClass(DarkModeHelper.class), null);
                Object sdkMigrationHelper = scope.get(null, Reflection.factory.getOrCreateKotlinClass(SdkMigrationHelper.class), null);
                return new LogOutUseCase((SessionRepository) sessionRepository, (ClearOnLogoutUseCase) clearOnLogout, (UnsubscribePNTokenUseCase) unsubscribePNToken, (DarkModeHelper) darkModeHelper, (SdkMigrationHelper) sdkMigrationHelper);
            }
        }
    }
}
