/*
 * Builds use case objects for a dependency-injection container. Each shared instance carries a
 * fixed number that picks one construction recipe. invoke is called with a scope and a parameter
 * holder, checks both for null, looks up the recipe's dependencies from the scope by class, and
 * returns a new use case. Several recipes take use cases that other recipes here produce, so one
 * call can set off a chain of nested lookups.
 */
package app.core;

import android.content.Context;

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository;
import com.pelrerel.amiondroid.domain.features.account.usecases.group.GetGroupsUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.AddLoginAccountUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.login.DeleteLoginAccountUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.session.sources.SessionDataStore;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAuthorizedUserUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveOverrideSecureFlagUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.ColorResourceHelper;
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.GetAllColorsUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.GetColorForStaffUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.ObserveAllColorsByAccountUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.ObserveAllColorsUseCase;
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.SetColorForStaffUseCase;
import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs;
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
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository;
import com.pelrerel.amiondroid.domain.features.system.usecases.Check24hrFormatUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentEnvironmentSegmentKeysUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetPreviousAppInfoUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetUserProfileUrlUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.HasAppUpdatedUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.IsDevUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.IsQaUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.SetPreviousAppInfoUseCase;
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository;
import com.pelrerel.amiondroid.domain.utils.DarkModeHelper;
import com.pelrerel.amiondroid.domain.utils.RestRequestHelper;
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper;
import com.pelrerel.amiondroid.domain.utils.SegmentConfig;

import kotlin.jvm.functions.Function2;

/**
 * A single class covers thirty recipes: the instance's index, not its type, decides what invoke
 * builds.
 */
public final class UseCaseFactory2 extends LambdaBase implements Function2 {

    /**
     * Instances hold no state besides their index, so these thirty singletons can be shared. Each
     * field name states which use case its index produces, and the numbers must stay in step with
     * the case labels in invoke.
     */
    public static final UseCaseFactory2 observeOverrideSecureFlagFactory = new UseCaseFactory2(0);
    public static final UseCaseFactory2 assignRandomColorForStaffFactory = new UseCaseFactory2(1);
    public static final UseCaseFactory2 getAllColorsFactory = new UseCaseFactory2(2);
    public static final UseCaseFactory2 getColorForStaffFactory = new UseCaseFactory2(3);
    public static final UseCaseFactory2 observeAllColorsByAccountFactory = new UseCaseFactory2(4);
    public static final UseCaseFactory2 getGroupsFactory = new UseCaseFactory2(5);
    public static final UseCaseFactory2 observeAllColorsFactory = new UseCaseFactory2(6);
    public static final UseCaseFactory2 setColorForStaffFactory = new UseCaseFactory2(7);
    public static final UseCaseFactory2 applyBlockSchedulesEnabledFactory = new UseCaseFactory2(8);
    public static final UseCaseFactory2 applyCurrentStartOfWeekFactory = new UseCaseFactory2(9);
    public static final UseCaseFactory2 applyDarkModeFactory = new UseCaseFactory2(10);
    public static final UseCaseFactory2 applySecondOvernightShiftEnabledFactory = new UseCaseFactory2(11);
    public static final UseCaseFactory2 isUserFromCaliforniaFactory = new UseCaseFactory2(12);
    public static final UseCaseFactory2 observeBlockSchedulesEnabledFactory = new UseCaseFactory2(13);
    public static final UseCaseFactory2 observeCurrentStartOfWeekFactory = new UseCaseFactory2(14);
    public static final UseCaseFactory2 observeFollowSystemDarkModeFactory = new UseCaseFactory2(15);
    public static final UseCaseFactory2 addLoginAccountFactory = new UseCaseFactory2(16);
    public static final UseCaseFactory2 observeSecondOvernightShiftEnabledFactory = new UseCaseFactory2(17);
    public static final UseCaseFactory2 observeUserSettingDarkModeFactory = new UseCaseFactory2(18);
    public static final UseCaseFactory2 check24hrFormatFactory = new UseCaseFactory2(19);
    public static final UseCaseFactory2 getCurrentAppInfoFactory = new UseCaseFactory2(20);
    public static final UseCaseFactory2 getCurrentEnvironmentSegmentKeysFactory = new UseCaseFactory2(21);
    public static final UseCaseFactory2 getHeaderUserAgentFactory = new UseCaseFactory2(22);
    public static final UseCaseFactory2 getPreviousAppInfoFactory = new UseCaseFactory2(23);
    public static final UseCaseFactory2 getSupportEmailDataFactory = new UseCaseFactory2(24);
    public static final UseCaseFactory2 getUserProfileUrlFactory = new UseCaseFactory2(25);
    public static final UseCaseFactory2 hasAppUpdatedFactory = new UseCaseFactory2(26);
    public static final UseCaseFactory2 deleteLoginAccountFactory = new UseCaseFactory2(27);
    public static final UseCaseFactory2 isDevFactory = new UseCaseFactory2(28);
    public static final UseCaseFactory2 isQaFactory = new UseCaseFactory2(29);

    /**
     * Fixed at construction. Values 0 to 28 each have their own case, while 29 and any other value
     * fall to the default branch.
     */
    public final int index;

    public UseCaseFactory2(int i) {
        // Declares two parameters, matching invoke(scope, parameters).
        super(2);
        this.index = i;
    }

    // Each index builds one use case, resolving its dependencies from the scope.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the first argument to Scope and the second to ParametersHolder, so a
        // wrong type throws ClassCastException before the null checks run.
        switch (index) {
            case 0: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                // checkNotNullParameter throws on null, naming "$this$factory" or "it", so no
                // lookup runs when either argument is missing.
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Dependencies are looked up left to right in constructor order, here the session
                // data store before the release check. Each lookup passes only the class, with
                // both other arguments null.
                return new ObserveOverrideSecureFlagUseCase((SessionDataStore) scope.get(null, KoinContext.classProvider.provide(SessionDataStore.class), null), (IsReleaseUseCase) scope.get(null, KoinContext.classProvider.provide(IsReleaseUseCase.class), null));
            }
            case 1: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Three dependencies. The last is itself a use case, the one that recipe 7 builds
                // from a ColorsRepository, so resolving it starts a nested lookup.
                return new AssignRandomColorForStaffUseCase((ColorResourceHelper) scope.get(null, KoinContext.classProvider.provide(ColorResourceHelper.class), null), (ColorsRepository) scope.get(null, KoinContext.classProvider.provide(ColorsRepository.class), null), (SetColorForStaffUseCase) scope.get(null, KoinContext.classProvider.provide(SetColorForStaffUseCase.class), null));
            }
            case 2: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Recipes 2, 3, 4, 6 and 7 each wrap only a ColorsRepository, which is looked up
                // again on every call. Whether it is one shared object depends on how the scope
                // registered it.
                return new GetAllColorsUseCase((ColorsRepository) scope.get(null, KoinContext.classProvider.provide(ColorsRepository.class), null));
            }
            case 3: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Same single ColorsRepository lookup as recipe 2, but the use case built here is
                // different, and each call returns a new one.
                return new GetColorForStaffUseCase((ColorsRepository) scope.get(null, KoinContext.classProvider.provide(ColorsRepository.class), null));
            }
            case 4: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Another ColorsRepository-only recipe. Only the constructed use case type tells
                // it apart from recipes 2, 3, 6 and 7.
                return new ObserveAllColorsByAccountUseCase((ColorsRepository) scope.get(null, KoinContext.classProvider.provide(ColorsRepository.class), null));
            }
            case 5: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Recipes 5 and 16 take only the AccountRepository, and recipe 27 takes it
                // together with two more repositories.
                return new GetGroupsUseCase((AccountRepository) scope.get(null, KoinContext.classProvider.provide(AccountRepository.class), null));
            }
            case 6: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Single ColorsRepository lookup, with the same dependency and order rules as the
                // other colour recipes.
                return new ObserveAllColorsUseCase((ColorsRepository) scope.get(null, KoinContext.classProvider.provide(ColorsRepository.class), null));
            }
            case 7: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // This is the use case that recipe 1 receives as its third argument, so changes to
                // its constructor affect that recipe's lookup too.
                return new SetColorForStaffUseCase((ColorsRepository) scope.get(null, KoinContext.classProvider.provide(ColorsRepository.class), null));
            }
            case 8: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Recipes 8, 9, 11, 13, 14, 15, 17 and 18 each depend only on SettingsPrefs,
                // looked up fresh on every call.
                return new ApplyBlockSchedulesEnabledUseCase((SettingsPrefs) scope.get(null, KoinContext.classProvider.provide(SettingsPrefs.class), null));
            }
            case 9: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // SettingsPrefs-only recipe, like recipe 8, returning a new use case on each
                // invocation.
                return new ApplyCurrentStartOfWeekUseCase((SettingsPrefs) scope.get(null, KoinContext.classProvider.provide(SettingsPrefs.class), null));
            }
            case 10: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Three lookups in constructor order: settings storage, then the dark mode helper,
                // then the SDK migration helper. The richest of the settings recipes.
                return new ApplyDarkModeUseCase((SettingsPrefs) scope.get(null, KoinContext.classProvider.provide(SettingsPrefs.class), null), (DarkModeHelper) scope.get(null, KoinContext.classProvider.provide(DarkModeHelper.class), null), (SdkMigrationHelper) scope.get(null, KoinContext.classProvider.provide(SdkMigrationHelper.class), null));
            }
            case 11: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // SettingsPrefs-only recipe. The lookup and the new instance follow the same
                // pattern as recipe 8.
                return new ApplySecondOvernightShiftEnabledUseCase((SettingsPrefs) scope.get(null, KoinContext.classProvider.provide(SettingsPrefs.class), null));
            }
            case 12: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // No dependencies, so the scope is consulted for nothing. Both arguments are still
                // null-checked first, so a null scope throws here as in every other case.
                return new IsUserFromCaliforniaUseCase();
            }
            case 13: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // SettingsPrefs-only recipe, the counterpart in this class of recipe 8, which
                // takes the same single dependency.
                return new ObserveBlockSchedulesEnabledUseCase((SettingsPrefs) scope.get(null, KoinContext.classProvider.provide(SettingsPrefs.class), null));
            }
            case 14: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // SettingsPrefs-only recipe, the counterpart in this class of recipe 9.
                return new ObserveCurrentStartOfWeekUseCase((SettingsPrefs) scope.get(null, KoinContext.classProvider.provide(SettingsPrefs.class), null));
            }
            case 15: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // SettingsPrefs-only recipe. Unlike recipe 10 it needs no dark mode helper or
                // migration helper.
                return new ObserveFollowSystemDarkModeUseCase((SettingsPrefs) scope.get(null, KoinContext.classProvider.provide(SettingsPrefs.class), null));
            }
            case 16: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // AccountRepository-only recipe, with the same single lookup as recipe 5.
                return new AddLoginAccountUseCase((AccountRepository) scope.get(null, KoinContext.classProvider.provide(AccountRepository.class), null));
            }
            case 17: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // SettingsPrefs-only recipe, the counterpart in this class of recipe 11.
                return new ObserveSecondOvernightShiftEnabledUseCase((SettingsPrefs) scope.get(null, KoinContext.classProvider.provide(SettingsPrefs.class), null));
            }
            case 18: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // SettingsPrefs-only recipe, taking the same single dependency as recipe 15 but
                // constructing a different use case.
                return new ObserveUserSettingDarkModeUseCase((SettingsPrefs) scope.get(null, KoinContext.classProvider.provide(SettingsPrefs.class), null));
            }
            case 19: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // The Android Context is itself looked up from the scope by class, before the
                // system repository, so the scope must be able to provide a Context.
                return new Check24hrFormatUseCase((Context) scope.get(null, KoinContext.classProvider.provide(Context.class), null), (SystemRepository) scope.get(null, KoinContext.classProvider.provide(SystemRepository.class), null));
            }
            case 20: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // SystemRepository-only recipe. Its product is needed again by recipes 24 and 26.
                return new GetCurrentAppInfoUseCase((SystemRepository) scope.get(null, KoinContext.classProvider.provide(SystemRepository.class), null));
            }
            case 21: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Two lookups in order: the current environment repository, then the segment
                // configuration.
                return new GetCurrentEnvironmentSegmentKeysUseCase((CurrentEnvironmentRepository) scope.get(null, KoinContext.classProvider.provide(CurrentEnvironmentRepository.class), null), (SegmentConfig) scope.get(null, KoinContext.classProvider.provide(SegmentConfig.class), null));
            }
            case 22: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Single RestRequestHelper lookup, with the same null-check and lookup rules as
                // the other recipes.
                return new GetHeaderUserAgentUseCase((RestRequestHelper) scope.get(null, KoinContext.classProvider.provide(RestRequestHelper.class), null));
            }
            case 23: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // SystemRepository-only recipe. Its product is the second dependency of recipe 26.
                return new GetPreviousAppInfoUseCase((SystemRepository) scope.get(null, KoinContext.classProvider.provide(SystemRepository.class), null));
            }
            case 24: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Six use case lookups in constructor order. Two of them are built by recipes 20
                // and 25, and recipe 25 in turn looks up its own dependency, so one call can nest
                // several scope lookups.
                return new GetSupportEmailDataUseCase((GetCurrentConfigurationUseCase) scope.get(null, KoinContext.classProvider.provide(GetCurrentConfigurationUseCase.class), null), (GetCurrentAppInfoUseCase) scope.get(null, KoinContext.classProvider.provide(GetCurrentAppInfoUseCase.class), null), (IsAuthenticatedUseCase) scope.get(null, KoinContext.classProvider.provide(IsAuthenticatedUseCase.class), null), (GetAuthorizedUserUseCase) scope.get(null, KoinContext.classProvider.provide(GetAuthorizedUserUseCase.class), null), (GetDoxProfileUseCase) scope.get(null, KoinContext.classProvider.provide(GetDoxProfileUseCase.class), null), (GetUserProfileUrlUseCase) scope.get(null, KoinContext.classProvider.provide(GetUserProfileUrlUseCase.class), null));
            }
            case 25: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Single lookup of the current environment use case. This product is the last
                // argument of recipe 24.
                return new GetUserProfileUrlUseCase((GetCurrentEnvironmentUseCase) scope.get(null, KoinContext.classProvider.provide(GetCurrentEnvironmentUseCase.class), null));
            }
            case 26: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Three use case lookups: current app info (recipe 20), previous app info (recipe
                // 23), then the setter for previous app info.
                return new HasAppUpdatedUseCase((GetCurrentAppInfoUseCase) scope.get(null, KoinContext.classProvider.provide(GetCurrentAppInfoUseCase.class), null), (GetPreviousAppInfoUseCase) scope.get(null, KoinContext.classProvider.provide(GetPreviousAppInfoUseCase.class), null), (SetPreviousAppInfoUseCase) scope.get(null, KoinContext.classProvider.provide(SetPreviousAppInfoUseCase.class), null));
            }
            case 27: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // Three repository lookups in order: account, shift, then configuration.
                return new DeleteLoginAccountUseCase((AccountRepository) scope.get(null, KoinContext.classProvider.provide(AccountRepository.class), null), (ShiftRepository) scope.get(null, KoinContext.classProvider.provide(ShiftRepository.class), null), (ConfigurationRepository) scope.get(null, KoinContext.classProvider.provide(ConfigurationRepository.class), null));
            }
            case 28: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                // No dependencies, only the two null checks, as in recipe 12.
                return new IsDevUseCase();
            }
            // Catches index 29 and any value outside 0 to 28, so a misnumbered instance silently
            // builds this use case instead of failing.
            default: {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Preconditions.checkNotNullParameter(scope, "$this$factory");
                Preconditions.checkNotNullParameter(parametersHolder, "it");
                return new IsQaUseCase();
            }
        }
    }
}
