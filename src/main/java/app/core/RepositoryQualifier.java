/*
 * Builds the app's repositories, data sources and helpers, one kind of product per instance of a
 * single Function2 class. Each public constant holds an instance whose index picks one branch of
 * invoke's switch. Most branches treat invoke's first argument as a DefinitionScope and call
 * scope.get once for each constructor argument, keyed by a class passed through
 * ReflectionSupport.factory.getKClass. invoke never reads its second argument. Some products are
 * requested by other branches, such as RangeBuilderHelper and ApolloSourceInteractor, so the scope
 * must be able to supply them when those dependents are built.
 */
package app.core;

import android.content.Context;

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository;
import com.pelrerel.amiondroid.domain.features.account.sources.AccountCache;
import com.pelrerel.amiondroid.domain.features.account.sources.AccountRoom;
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSource;
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSyncRoom;
import com.pelrerel.amiondroid.domain.features.account.sources.CoworkersCache;
import com.pelrerel.amiondroid.domain.features.account.sources.StaffSearchCache;
import com.pelrerel.amiondroid.domain.features.ads.sources.AdsSource;
import com.pelrerel.amiondroid.domain.features.configuration.sources.ConfigurationPrefs;
import com.pelrerel.amiondroid.domain.features.configuration.sources.ConfigurationRoom;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.DynamicEnvironmentsApiRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.StaticEnvironmentsRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentPrefs;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.QAEnvironmentsPrefs;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsProductionEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.logging.sources.LoggingConfigFirebase;
import com.pelrerel.amiondroid.domain.features.messaging.sources.ConversationsCache;
import com.pelrerel.amiondroid.domain.features.messaging.sources.FileUploadSource;
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessageCache;
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessageSource;
import com.pelrerel.amiondroid.domain.features.pushnotifications.sources.PushNotificationApiSource;
import com.pelrerel.amiondroid.domain.features.pushnotifications.sources.PushNotificationConfigurationPrefs;
import com.pelrerel.amiondroid.domain.features.rateapp.sources.AppRatingFirebase;
import com.pelrerel.amiondroid.domain.features.rateapp.sources.AppRatingPrefs;
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.sources.CompareShiftCache;
import com.pelrerel.amiondroid.domain.features.session.sources.SessionGqlSource;
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorRoom;
import com.pelrerel.amiondroid.domain.features.system.sources.SystemCache;
import com.pelrerel.amiondroid.domain.features.system.sources.SystemPrefs;
import com.pelrerel.amiondroid.domain.features.whoison.sources.FollowedShiftRoom;
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftRoom;
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftSource;
import com.pelrerel.amiondroid.domain.features.whoison.sources.SurveyFirebase;
import com.pelrerel.amiondroid.domain.features.whoison.sources.SurveyPrefs;
import com.pelrerel.amiondroid.domain.utils.AppScope;
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper;
import com.pelrerel.amiondroid.domain.utils.PackageManagerHelper;
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory;
import com.pelrerel.amiondroid.presentation.utils.SupportEmailHelper;
import com.pelrerel.amiondroid.presentation.utils.navigation.PushNotificationRouter;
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
import com.pelrerel.amiondroid.sources.environments.CurrentEnvironmentSourceImpl;
import com.pelrerel.amiondroid.sources.fileUpload.FileUploadSourceImpl;
import com.pelrerel.amiondroid.sources.firebase.FirebaseOptionsFactory;
import com.pelrerel.amiondroid.sources.firebase.RemoteFirebaseSource;
import com.pelrerel.amiondroid.sources.gql.ApolloSource;
import com.pelrerel.amiondroid.sources.gql.ApolloSourceInteractor;
import com.pelrerel.amiondroid.sources.memorycache.AccountCacheImpl;
import com.pelrerel.amiondroid.sources.memorycache.CompareScheduleCacheImpl;
import com.pelrerel.amiondroid.sources.prefs.DataStoreSource;
import com.pelrerel.amiondroid.sources.rest.DynamicEnvironmentsSource;

import kotlin.jvm.functions.Function2;

/**
 * One class serves all thirty products, and the stored index, not the type, decides what invoke
 * returns. The 2 passed to LambdaBase is the number of arguments invoke takes. Adding a product
 * means adding both a constant and a matching switch case.
 */
public final class RepositoryQualifier extends LambdaBase implements Function2 {
    /**
     * Each constant's number is the case it reaches in invoke. invoke reads only the final
     * caseIndex from the instance, so repeated calls on one constant differ only in what the scope
     * hands back.
     */
    public static final RepositoryQualifier SUPPORT_EMAIL_HELPER = new RepositoryQualifier(0);
    /**
     * Indexes 1 and 2 reach branches that ignore the receiver and call no-argument constructors.
     */
    public static final RepositoryQualifier PUSH_NOTIFICATION_ROUTER = new RepositoryQualifier(1);
    public static final RepositoryQualifier AVATAR_UI_MODEL_FACTORY = new RepositoryQualifier(2);
    /**
     * Index 3 requests SystemPrefs and DataStoreSource. Index 10 also requests SystemPrefs, and
     * index 25 also requests DataStoreSource. Whether those branches receive the same objects is
     * decided by the scope, not here.
     */
    public static final RepositoryQualifier FORCE_UPDATE_REPOSITORY = new RepositoryQualifier(3);
    public static final RepositoryQualifier LOGGING_CONFIG_REPOSITORY = new RepositoryQualifier(4);
    public static final RepositoryQualifier MESSAGE_REPOSITORY = new RepositoryQualifier(5);
    public static final RepositoryQualifier NAVIGATION_REPOSITORY = new RepositoryQualifier(6);
    public static final RepositoryQualifier PUSH_NOTIFICATIONS_CONFIGURATION_REPOSITORY = new RepositoryQualifier(7);
    public static final RepositoryQualifier APP_RATING_REPOSITORY = new RepositoryQualifier(8);
    public static final RepositoryQualifier SURVEY_REPOSITORY = new RepositoryQualifier(9);
    public static final RepositoryQualifier SYSTEM_REPOSITORY = new RepositoryQualifier(10);
    /**
     * The RangeBuilderHelper this builds is also one of the arguments that index 16 asks the scope
     * for.
     */
    public static final RepositoryQualifier RANGE_BUILDER_HELPER = new RepositoryQualifier(11);
    public static final RepositoryQualifier PUSH_NOTIFICATIONS_API_REPOSITORY = new RepositoryQualifier(12);
    /**
     * Its branch asks the scope for seven arguments. Only index 16 asks for as many.
     */
    public static final RepositoryQualifier ACCOUNT_REPOSITORY = new RepositoryQualifier(13);
    public static final RepositoryQualifier COLORS_REPOSITORY = new RepositoryQualifier(14);
    public static final RepositoryQualifier CONFIGURATION_REPOSITORY = new RepositoryQualifier(15);
    public static final RepositoryQualifier SHIFT_REPOSITORY = new RepositoryQualifier(16);
    public static final RepositoryQualifier ADS_REPOSITORY = new RepositoryQualifier(17);
    public static final RepositoryQualifier DYNAMIC_ENVIRONMENTS_API_REPOSITORY = new RepositoryQualifier(18);
    public static final RepositoryQualifier ENVIRONMENTS_REPOSITORY = new RepositoryQualifier(19);
    public static final RepositoryQualifier QA_INDICATOR_REPOSITORY = new RepositoryQualifier(20);
    public static final RepositoryQualifier STATIC_ENVIRONMENTS_REPOSITORY = new RepositoryQualifier(21);
    /**
     * Index 22 builds a source, not a repository, and index 19 asks the scope for the
     * CurrentEnvironmentSource type.
     */
    public static final RepositoryQualifier CURRENT_ENVIRONMENT_SOURCE = new RepositoryQualifier(22);
    public static final RepositoryQualifier FILE_UPLOAD_SOURCE = new RepositoryQualifier(23);
    public static final RepositoryQualifier FIREBASE_OPTIONS_FACTORY = new RepositoryQualifier(24);
    public static final RepositoryQualifier REMOTE_FIREBASE_SOURCE = new RepositoryQualifier(25);
    /**
     * The ApolloSource branch needs an ApolloSourceInteractor, which is the class index 27 builds.
     */
    public static final RepositoryQualifier APOLLO_SOURCE = new RepositoryQualifier(26);
    public static final RepositoryQualifier APOLLO_SOURCE_INTERACTOR = new RepositoryQualifier(27);
    public static final RepositoryQualifier ACCOUNT_CACHE = new RepositoryQualifier(28);
    /**
     * Index 29 has no case label of its own. It reaches the default branch, as does any index
     * outside 0 to 28.
     */
    public static final RepositoryQualifier COMPARE_SCHEDULE_CACHE = new RepositoryQualifier(29);
    // Selects which dependency this instance builds.
    public final int caseIndex;

    /**
     * i is stored without a range check. A value outside 0 to 29 still constructs, and invoke
     * later builds a CompareScheduleCacheImpl for it.
     */
    public RepositoryQualifier(int i) {
        super(2);
        this.caseIndex = i;
    }

    /**
     * receiver must be a DefinitionScope for every branch that casts it, or the cast throws
     * ClassCastException. parameters is never used. Each branch returns a newly constructed object
     * on every call.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // The branch depends only on caseIndex. For example, SYSTEM_REPOSITORY holds 10, so it
        // returns a SystemRepositoryImpl built from four scope lookups.
        switch (this.caseIndex) {
            case 0: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // Every scope.get call in this switch passes null as its first and third
                // arguments, so only the class key varies from lookup to lookup.
                return new SupportEmailHelper((Context) scope.get(null, ReflectionSupport.factory.getKClass(Context.class), null));
            }
            // Cases 1, 2, 6, 11, 21, 23, 28 and the default never touch the receiver, so they
            // build correctly whatever is passed as the first argument.
            case 1:
                return new PushNotificationRouter();
            case 2:
                return new AvatarUiModelFactory();
            case 3: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // Java evaluates arguments left to right, so SystemPrefs is looked up before
                // DataStoreSource. If either lookup throws, the constructor is never reached.
                return new ForceUpdateRepositoryImpl((SystemPrefs) scope.get(null, ReflectionSupport.factory.getKClass(SystemPrefs.class), null), (DataStoreSource) scope.get(null, ReflectionSupport.factory.getKClass(DataStoreSource.class), null));
            }
            case 4: {
                DefinitionScope scope = (DefinitionScope) receiver;
                return new LoggingConfigRepositoryImpl((LoggingConfigFirebase) scope.get(null, ReflectionSupport.factory.getKClass(LoggingConfigFirebase.class), null));
            }
            case 5: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // Four lookups happen in order: MessageSource, FileUploadSource,
                // ConversationsCache, MessageCache. FileUploadSource is requested by type. Case 23
                // builds a FileUploadSourceImpl, but the scope decides which definition answers
                // this lookup.
                return new MessageRepositoryImpl((MessageSource) scope.get(null, ReflectionSupport.factory.getKClass(MessageSource.class), null), (FileUploadSource) scope.get(null, ReflectionSupport.factory.getKClass(FileUploadSource.class), null), (ConversationsCache) scope.get(null, ReflectionSupport.factory.getKClass(ConversationsCache.class), null), (MessageCache) scope.get(null, ReflectionSupport.factory.getKClass(MessageCache.class), null));
            }
            case 6:
                return new NavigationRepositoryImpl();
            case 7: {
                DefinitionScope scope = (DefinitionScope) receiver;
                return new PushNotificationsConfigurationRepositoryImpl((PushNotificationConfigurationPrefs) scope.get(null, ReflectionSupport.factory.getKClass(PushNotificationConfigurationPrefs.class), null));
            }
            case 8: {
                DefinitionScope scope = (DefinitionScope) receiver;
                return new AppRatingRepositoryImpl((AppRatingPrefs) scope.get(null, ReflectionSupport.factory.getKClass(AppRatingPrefs.class), null), (AppRatingFirebase) scope.get(null, ReflectionSupport.factory.getKClass(AppRatingFirebase.class), null));
            }
            case 9: {
                DefinitionScope scope = (DefinitionScope) receiver;
                return new SurveyRepositoryImpl((SurveyFirebase) scope.get(null, ReflectionSupport.factory.getKClass(SurveyFirebase.class), null), (SurveyPrefs) scope.get(null, ReflectionSupport.factory.getKClass(SurveyPrefs.class), null));
            }
            case 10: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // Lookups run when invoke runs, not when the constant is created. The four types
                // therefore only need to be resolvable at the moment this branch is called.
                return new SystemRepositoryImpl((SystemCache) scope.get(null, ReflectionSupport.factory.getKClass(SystemCache.class), null), (SystemPrefs) scope.get(null, ReflectionSupport.factory.getKClass(SystemPrefs.class), null), (PackageManagerHelper) scope.get(null, ReflectionSupport.factory.getKClass(PackageManagerHelper.class), null), (DateTimeHelper) scope.get(null, ReflectionSupport.factory.getKClass(DateTimeHelper.class), null));
            }
            case 11:
                return new RangeBuilderHelper();
            case 12: {
                DefinitionScope scope = (DefinitionScope) receiver;
                return new PushNotificationsApiRepositoryImpl((PushNotificationApiSource) scope.get(null, ReflectionSupport.factory.getKClass(PushNotificationApiSource.class), null));
            }
            case 13: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // Seven lookups happen in constructor order, from AccountSource through
                // SessionGqlSource. A failure in any of them stops the build before
                // AccountRepositoryImpl is created.
                return new AccountRepositoryImpl((AccountSource) scope.get(null, ReflectionSupport.factory.getKClass(AccountSource.class), null), (AccountCache) scope.get(null, ReflectionSupport.factory.getKClass(AccountCache.class), null), (AccountRoom) scope.get(null, ReflectionSupport.factory.getKClass(AccountRoom.class), null), (AccountSyncRoom) scope.get(null, ReflectionSupport.factory.getKClass(AccountSyncRoom.class), null), (StaffSearchCache) scope.get(null, ReflectionSupport.factory.getKClass(StaffSearchCache.class), null), (CoworkersCache) scope.get(null, ReflectionSupport.factory.getKClass(CoworkersCache.class), null), (SessionGqlSource) scope.get(null, ReflectionSupport.factory.getKClass(SessionGqlSource.class), null));
            }
            case 14: {
                DefinitionScope scope = (DefinitionScope) receiver;
                return new ColorsRepositoryImpl((ColorRoom) scope.get(null, ReflectionSupport.factory.getKClass(ColorRoom.class), null));
            }
            case 15: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // The third argument is looked up as AccountRepository. Building the configuration
                // repository therefore depends on whatever the scope uses to supply an account
                // repository, including that object's own dependencies.
                return new ConfigurationRepositoryImpl((ConfigurationRoom) scope.get(null, ReflectionSupport.factory.getKClass(ConfigurationRoom.class), null), (ConfigurationPrefs) scope.get(null, ReflectionSupport.factory.getKClass(ConfigurationPrefs.class), null), (AccountRepository) scope.get(null, ReflectionSupport.factory.getKClass(AccountRepository.class), null));
            }
            case 16: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // RangeBuilderHelper is requested by its concrete class, the same class case 11
                // builds with no arguments. DateTimeHelper is also requested by case 10 and case
                // 27.
                return new ShiftRepositoryImpl((ShiftRoom) scope.get(null, ReflectionSupport.factory.getKClass(ShiftRoom.class), null), (FollowedShiftRoom) scope.get(null, ReflectionSupport.factory.getKClass(FollowedShiftRoom.class), null), (ShiftSource) scope.get(null, ReflectionSupport.factory.getKClass(ShiftSource.class), null), (RangeBuilderHelper) scope.get(null, ReflectionSupport.factory.getKClass(RangeBuilderHelper.class), null), (AccountSource) scope.get(null, ReflectionSupport.factory.getKClass(AccountSource.class), null), (CompareShiftCache) scope.get(null, ReflectionSupport.factory.getKClass(CompareShiftCache.class), null), (DateTimeHelper) scope.get(null, ReflectionSupport.factory.getKClass(DateTimeHelper.class), null));
            }
            case 17: {
                DefinitionScope scope = (DefinitionScope) receiver;
                return new AdsRepositoryImpl((AdsSource) scope.get(null, ReflectionSupport.factory.getKClass(AdsSource.class), null));
            }
            case 18: {
                DefinitionScope scope = (DefinitionScope) receiver;
                return new DynamicEnvironmentsApiRepositoryImpl((DynamicEnvironmentsSource) scope.get(null, ReflectionSupport.factory.getKClass(DynamicEnvironmentsSource.class), null));
            }
            case 19: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // Three lookups by type. The scope decides whether they are answered by the
                // products of cases 18, 21 and 22, which build classes with matching names.
                return new EnvironmentsRepositoryImpl((DynamicEnvironmentsApiRepository) scope.get(null, ReflectionSupport.factory.getKClass(DynamicEnvironmentsApiRepository.class), null), (StaticEnvironmentsRepository) scope.get(null, ReflectionSupport.factory.getKClass(StaticEnvironmentsRepository.class), null), (CurrentEnvironmentSource) scope.get(null, ReflectionSupport.factory.getKClass(CurrentEnvironmentSource.class), null));
            }
            case 20: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // The QA indicator depends only on QAEnvironmentsPrefs, resolved when this branch
                // runs.
                return new QAIndicatorRepositoryImpl((QAEnvironmentsPrefs) scope.get(null, ReflectionSupport.factory.getKClass(QAEnvironmentsPrefs.class), null));
            }
            case 21:
                return new StaticEnvironmentsRepositoryImpl();
            case 22: {
                DefinitionScope scope = (DefinitionScope) receiver;
                return new CurrentEnvironmentSourceImpl((CurrentEnvironmentPrefs) scope.get(null, ReflectionSupport.factory.getKClass(CurrentEnvironmentPrefs.class), null));
            }
            case 23:
                return new FileUploadSourceImpl();
            case 24: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // The IsProductionEnvironmentUseCase argument is resolved from the scope at the
                // time this branch runs, like every other argument in the switch.
                return new FirebaseOptionsFactory((IsProductionEnvironmentUseCase) scope.get(null, ReflectionSupport.factory.getKClass(IsProductionEnvironmentUseCase.class), null));
            }
            case 25: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // Four lookups happen in order: AppScope, FirebaseAppConfig, DataStoreSource,
                // JsonSerializer. DataStoreSource is the same key case 3 uses.
                return new RemoteFirebaseSource((AppScope) scope.get(null, ReflectionSupport.factory.getKClass(AppScope.class), null), (FirebaseAppConfig) scope.get(null, ReflectionSupport.factory.getKClass(FirebaseAppConfig.class), null), (DataStoreSource) scope.get(null, ReflectionSupport.factory.getKClass(DataStoreSource.class), null), (JsonSerializer) scope.get(null, ReflectionSupport.factory.getKClass(JsonSerializer.class), null));
            }
            case 26: {
                DefinitionScope scope = (DefinitionScope) receiver;
                // Resolving ApolloSourceInteractor may in turn require a DateTimeHelper, if the
                // scope builds it through case 27.
                return new ApolloSource((ApolloClientConfig) scope.get(null, ReflectionSupport.factory.getKClass(ApolloClientConfig.class), null), (ApolloSourceInteractor) scope.get(null, ReflectionSupport.factory.getKClass(ApolloSourceInteractor.class), null));
            }
            case 27: {
                DefinitionScope scope = (DefinitionScope) receiver;
                return new ApolloSourceInteractor((DateTimeHelper) scope.get(null, ReflectionSupport.factory.getKClass(DateTimeHelper.class), null));
            }
            case 28:
                return new AccountCacheImpl();
            // Reached by index 29 and by any other value not listed above, including negative
            // ones.
            default:
                return new CompareScheduleCacheImpl();
        }
    }
}
