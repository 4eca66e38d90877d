/*
 * Dependency-injection factory functions: each static instance carries a fixed index, and invoke
 * uses that index to build one object, resolving its constructor arguments from the passed Scope
 * by type. Indices 0 through 28 map one-to-one onto explicit switch cases, and every other index,
 * including the 29 of intentNavigatorDefinition, falls to the default branch. Several cases
 * request types that other cases of this class construct, so resolving one object can lead the
 * scope to run further definitions here, depending on what the scope has registered. The second
 * invoke argument is never read.
 */
package app.core;

import android.app.Application;

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository;
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchCoworkersUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchStaffUseCase;
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountContactInfoUseCase;
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase;
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.DynamicEnvironmentsApiRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.QAIndicatorRepository;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.ShowQAEnvironmentIndicatorUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateDynamicEnvironmentSegmentKeyUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSelectedEnvironmentUseCase;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSetQAIndicatorUseCase;
import com.pelrerel.amiondroid.domain.features.featurelock.sources.FeatureLockPrefs;
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.CheckFeatureLockOverrideUseCase;
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.ObserveIsMessagesLockedUseCase;
import com.pelrerel.amiondroid.domain.features.featurelock.usecases.SetIsMessagesLockedUseCase;
import com.pelrerel.amiondroid.domain.features.forceupdate.repositories.ForceUpdateRepository;
import com.pelrerel.amiondroid.domain.features.forceupdate.usecases.GetIsWithinUpdateNoticeTimeoutUseCase;
import com.pelrerel.amiondroid.domain.features.forceupdate.usecases.ObserveAvailableUpdateTypeUseCase;
import com.pelrerel.amiondroid.domain.features.io.MediaFileCreator;
import com.pelrerel.amiondroid.domain.features.io.usecases.CleanupMediaFilesUseCase;
import com.pelrerel.amiondroid.domain.features.io.usecases.GetFileUriForPhotoCaptureUseCase;
import com.pelrerel.amiondroid.domain.features.logging.repositories.LoggingConfigRepository;
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetBugsnagConfigUseCase;
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetLoggingEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetRemoteLoggingConfigUseCase;
import com.pelrerel.amiondroid.domain.features.logging.usecases.SetLoggingEnabledUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository;
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagingPrefs;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.CreateEncryptedFileUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.DeleteConversationUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.FetchMoreConversationsUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.FetchMoreMessagesUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.GetInLockoutOverrideUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.HasExistingConversationUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.IsConversationFromAmionAccountUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.MarkConversationAsReadUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveConversationsUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveMessagesForConversationUseCase;
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SetInLockoutOverrideUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAuthorizedUserUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.GetSessionIdUseCase;
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase;
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase;
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper;
import com.pelrerel.amiondroid.domain.utils.FileHelper;
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher;
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory;
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.MessageItemUiModelFactory;
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator;

import kotlin.jvm.functions.Function2;

public final class EnvironmentAndMessagingDefinitions extends LambdaBase implements Function2 {

  /**
   * Each static instance is one definition. Its name describes what it builds, but only the index
   * passed here picks the switch case, so renumbering an instance or reordering cases changes what
   * it returns.
   */
  public static final EnvironmentAndMessagingDefinitions qaIndicatorUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(0);
  public static final EnvironmentAndMessagingDefinitions updateSegmentKeyUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(1);
  public static final EnvironmentAndMessagingDefinitions updateSelectedEnvironmentUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(2);
  public static final EnvironmentAndMessagingDefinitions updateSetQaIndicatorUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(3);
  public static final EnvironmentAndMessagingDefinitions checkFeatureLockOverrideUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(4);
  public static final EnvironmentAndMessagingDefinitions fetchCoworkersUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(5);
  public static final EnvironmentAndMessagingDefinitions observeIsMessagesLockedUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(6);
  public static final EnvironmentAndMessagingDefinitions setIsMessagesLockedUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(7);
  public static final EnvironmentAndMessagingDefinitions getIsWithinUpdateNoticeTimeoutUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(8);
  public static final EnvironmentAndMessagingDefinitions observeAvailableUpdateTypeUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(9);
  /**
   * Indices 10 and 11 both take nothing but a MediaFileCreator, and each looks it up again on
   * every invoke.
   */
  public static final EnvironmentAndMessagingDefinitions cleanupMediaFilesUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(10);
  public static final EnvironmentAndMessagingDefinitions getFileUriForPhotoCaptureUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(11);
  public static final EnvironmentAndMessagingDefinitions getBugsnagConfigUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(12);
  public static final EnvironmentAndMessagingDefinitions getLoggingEnabledUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(13);
  public static final EnvironmentAndMessagingDefinitions getRemoteLoggingConfigUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(14);
  public static final EnvironmentAndMessagingDefinitions setLoggingEnabledUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(15);
  public static final EnvironmentAndMessagingDefinitions fetchStaffUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(16);
  public static final EnvironmentAndMessagingDefinitions createEncryptedFileUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(17);
  public static final EnvironmentAndMessagingDefinitions deleteConversationUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(18);
  public static final EnvironmentAndMessagingDefinitions fetchMoreConversationsUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(19);
  public static final EnvironmentAndMessagingDefinitions fetchMoreMessagesUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(20);
  public static final EnvironmentAndMessagingDefinitions getInLockoutOverrideUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(21);
  public static final EnvironmentAndMessagingDefinitions hasExistingConversationUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(22);
  /**
   * Index 23 is the one definition whose case never consults the scope.
   */
  public static final EnvironmentAndMessagingDefinitions isConversationFromAmionAccountUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(23);
  public static final EnvironmentAndMessagingDefinitions markConversationAsReadUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(24);
  public static final EnvironmentAndMessagingDefinitions observeConversationsUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(25);
  public static final EnvironmentAndMessagingDefinitions observeMessagesForConversationUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(26);
  public static final EnvironmentAndMessagingDefinitions getCurrentLoginAccountContactInfoUseCaseDefinition =
      new EnvironmentAndMessagingDefinitions(27);
  public static final EnvironmentAndMessagingDefinitions messageItemUiModelFactoryDefinition =
      new EnvironmentAndMessagingDefinitions(28);
  /**
   * Index 29 has no case of its own and is served by the default branch, which also catches any
   * index outside 0 to 28 given to the public constructor.
   */
  public static final EnvironmentAndMessagingDefinitions intentNavigatorDefinition =
      new EnvironmentAndMessagingDefinitions(29);

  /**
   * Selects the branch of invoke; it is final and set only at construction, so each instance
   * always builds the same type.
   */
  public final int index;

  public EnvironmentAndMessagingDefinitions(int index) {
    // Passes 2, matching the two parameters invoke takes as a Function2.
    super(2);
    this.index = index;
  }

  /**
   * Called with the scope first and a second argument that is ignored; every branch ends in new,
   * so each call returns a freshly constructed object.
   */
  @Override
  public final Object invoke(Object scopeObj, Object paramsObj) {
    // A first argument that is not a Scope throws ClassCastException here, before any dependency
    // is resolved.
    Scope scope = (Scope) scopeObj;

    // Each branch calls scope.get once per constructor parameter, with null in the first and third
    // positions and the Kotlin class of the wanted type in the second. Lookups run left to right,
    // so an exception from an earlier lookup stops later ones, and a result of another type fails
    // its cast with ClassCastException.
    switch (index) {
      case 0:
        // Index 0 shares QAIndicatorRepository with index 3 and IsReleaseUseCase with index 13.
        // Whether they receive the same instances depends on how the scope defines those types,
        // which this code does not decide.
        return new ShowQAEnvironmentIndicatorUseCase(
            (QAIndicatorRepository)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(QAIndicatorRepository.class), null),
            (IsReleaseUseCase)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(IsReleaseUseCase.class), null));
      case 1:
        // Index 1 resolves CurrentEnvironmentRepository, as index 2 does, and the use case built
        // here is itself a dependency of index 2.
        return new UpdateDynamicEnvironmentSegmentKeyUseCase(
            (DynamicEnvironmentsApiRepository)
                scope.get(
                    null, Reflection.factory.getOrCreateKotlinClass(DynamicEnvironmentsApiRepository.class), null),
            (CurrentEnvironmentRepository)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(CurrentEnvironmentRepository.class), null));
      case 2:
        // If the scope maps UpdateDynamicEnvironmentSegmentKeyUseCase to index 1's definition,
        // building this case runs index 1 first, and a failure there surfaces here.
        return new UpdateSelectedEnvironmentUseCase(
            (CurrentEnvironmentRepository)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(CurrentEnvironmentRepository.class), null),
            (UpdateDynamicEnvironmentSegmentKeyUseCase)
                scope.get(
                    null,
                    Reflection.factory.getOrCreateKotlinClass(UpdateDynamicEnvironmentSegmentKeyUseCase.class),
                    null));
      // Index 3 takes only QAIndicatorRepository, the same type index 0 resolves first.
      case 3:
        return new UpdateSetQAIndicatorUseCase(
            (QAIndicatorRepository)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(QAIndicatorRepository.class), null));
      case 4:
        // The three lookups run in constructor order. The first and third types are what indices
        // 21 and 7 build, so those definitions may run during this call, and a failure in any
        // lookup aborts the rest.
        return new CheckFeatureLockOverrideUseCase(
            (GetInLockoutOverrideUseCase)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetInLockoutOverrideUseCase.class), null),
            (SetInLockoutOverrideUseCase)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(SetInLockoutOverrideUseCase.class), null),
            (SetIsMessagesLockedUseCase)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(SetIsMessagesLockedUseCase.class), null));
      case 5:
        // Index 5 wraps AccountRepository, as index 16 does; the two differ only in the use case
        // class built.
        return new FetchCoworkersUseCase(
            (AccountRepository)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(AccountRepository.class), null));
      case 6:
        // Index 6 reads FeatureLockPrefs, which index 7 also takes, and DebugDrawerPrefs, which
        // indices 9, 13 and 15 also take.
        return new ObserveIsMessagesLockedUseCase(
            (FeatureLockPrefs) scope.get(null, Reflection.factory.getOrCreateKotlinClass(FeatureLockPrefs.class), null),
            (DebugDrawerPrefs)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(DebugDrawerPrefs.class), null));
      case 7:
        // Index 7 takes only FeatureLockPrefs, the type index 6 also resolves; its result is the
        // third input of index 4.
        return new SetIsMessagesLockedUseCase(
            (FeatureLockPrefs) scope.get(null, Reflection.factory.getOrCreateKotlinClass(FeatureLockPrefs.class), null));
      case 8:
        // Index 8 takes ForceUpdateRepository and DateTimeHelper; its result type is a dependency
        // of index 9.
        return new GetIsWithinUpdateNoticeTimeoutUseCase(
            (ForceUpdateRepository)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(ForceUpdateRepository.class), null),
            (DateTimeHelper) scope.get(null, Reflection.factory.getOrCreateKotlinClass(DateTimeHelper.class), null));
      case 9:
        // Four lookups, the third for the type index 8 builds, so building index 9 can trigger
        // index 8 through the scope.
        return new ObserveAvailableUpdateTypeUseCase(
            (ForceUpdateRepository)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(ForceUpdateRepository.class), null),
            (GetCurrentAppInfoUseCase)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetCurrentAppInfoUseCase.class), null),
            (GetIsWithinUpdateNoticeTimeoutUseCase)
                scope.get(
                    null,
                    Reflection.factory.getOrCreateKotlinClass(GetIsWithinUpdateNoticeTimeoutUseCase.class),
                    null),
            (DebugDrawerPrefs)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(DebugDrawerPrefs.class), null));
      case 10:
        // The single MediaFileCreator lookup here matches the one in index 11 below.
        return new CleanupMediaFilesUseCase(
            (MediaFileCreator)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(MediaFileCreator.class), null));
      case 11:
        return new GetFileUriForPhotoCaptureUseCase(
            (MediaFileCreator)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(MediaFileCreator.class), null));
      case 12:
        // Six lookups, the widest constructor in this switch. The second is the type index 14
        // builds, and the third is the profile use case index 22 also uses.
        return new GetBugsnagConfigUseCase(
            (DateTimeHelper) scope.get(null, Reflection.factory.getOrCreateKotlinClass(DateTimeHelper.class), null),
            (GetRemoteLoggingConfigUseCase)
                scope.get(
                    null, Reflection.factory.getOrCreateKotlinClass(GetRemoteLoggingConfigUseCase.class), null),
            (GetDoxProfileUseCase)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetDoxProfileUseCase.class), null),
            (GetSessionIdUseCase)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetSessionIdUseCase.class), null),
            (IsAuthenticatedUseCase)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(IsAuthenticatedUseCase.class), null),
            (GetAuthorizedUserUseCase)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetAuthorizedUserUseCase.class), null));
      case 13:
        // Index 13 depends on DebugDrawerPrefs, shared with index 15, and on the release check
        // shared with index 0.
        return new GetLoggingEnabledUseCase(
            (DebugDrawerPrefs)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(DebugDrawerPrefs.class), null),
            (IsReleaseUseCase)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(IsReleaseUseCase.class), null));
      case 14:
        // Index 14 takes only LoggingConfigRepository; its result feeds index 12.
        return new GetRemoteLoggingConfigUseCase(
            (LoggingConfigRepository)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(LoggingConfigRepository.class), null));
      case 15:
        // Index 15 takes only DebugDrawerPrefs, the same type index 13 reads alongside the release
        // check.
        return new SetLoggingEnabledUseCase(
            (DebugDrawerPrefs)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(DebugDrawerPrefs.class), null));
      case 16:
        return new FetchStaffUseCase(
            (AccountRepository)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(AccountRepository.class), null));
      case 17:
        // Index 17 is the only case that resolves FileHelper.
        return new CreateEncryptedFileUseCase(
            (FileHelper) scope.get(null, Reflection.factory.getOrCreateKotlinClass(FileHelper.class), null));
      case 18:
        // Indices 18, 19 and 20 differ only in the class constructed; each resolves
        // MessageRepository in its own call.
        return new DeleteConversationUseCase(
            (MessageRepository) scope.get(null, Reflection.factory.getOrCreateKotlinClass(MessageRepository.class), null));
      case 19:
        return new FetchMoreConversationsUseCase(
            (MessageRepository) scope.get(null, Reflection.factory.getOrCreateKotlinClass(MessageRepository.class), null));
      case 20:
        return new FetchMoreMessagesUseCase(
            (MessageRepository) scope.get(null, Reflection.factory.getOrCreateKotlinClass(MessageRepository.class), null));
      case 21:
        // Index 21 reads MessagingPrefs alone; its result is the first input of index 4.
        return new GetInLockoutOverrideUseCase(
            (MessagingPrefs) scope.get(null, Reflection.factory.getOrCreateKotlinClass(MessagingPrefs.class), null));
      case 22:
        // Argument order is the profile use case first and the repository second, as the
        // constructor declares.
        return new HasExistingConversationUseCase(
            (GetDoxProfileUseCase)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(GetDoxProfileUseCase.class), null),
            (MessageRepository) scope.get(null, Reflection.factory.getOrCreateKotlinClass(MessageRepository.class), null));
      case 23:
        // No scope lookups: the constructor takes no arguments, so this branch cannot fail on
        // resolution.
        return new IsConversationFromAmionAccountUseCase();
      case 24:
        // Indices 24, 25 and 26 follow the same single-repository pattern as 18 to 20.
        return new MarkConversationAsReadUseCase(
            (MessageRepository) scope.get(null, Reflection.factory.getOrCreateKotlinClass(MessageRepository.class), null));
      case 25:
        return new ObserveConversationsUseCase(
            (MessageRepository) scope.get(null, Reflection.factory.getOrCreateKotlinClass(MessageRepository.class), null));
      case 26:
        return new ObserveMessagesForConversationUseCase(
            (MessageRepository) scope.get(null, Reflection.factory.getOrCreateKotlinClass(MessageRepository.class), null));
      case 27:
        // Index 27 is the only consumer of GetCurrentConfigurationUseCase in this switch.
        return new GetCurrentLoginAccountContactInfoUseCase(
            (GetCurrentConfigurationUseCase)
                scope.get(
                    null, Reflection.factory.getOrCreateKotlinClass(GetCurrentConfigurationUseCase.class), null));
      case 28:
        // Index 28 resolves DateTimeHelper, shared with indices 8 and 12, plus a resource fetcher
        // and an avatar factory.
        return new MessageItemUiModelFactory(
            (DateTimeHelper) scope.get(null, Reflection.factory.getOrCreateKotlinClass(DateTimeHelper.class), null),
            (ResourceFetcher)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(ResourceFetcher.class), null),
            (AvatarUiModelFactory)
                scope.get(null, Reflection.factory.getOrCreateKotlinClass(AvatarUiModelFactory.class), null));
      default:
        // Reached by index 29 and by any index with no case above; it resolves the Application
        // from the scope.
        return new IntentNavigator(
            (Application) scope.get(null, Reflection.factory.getOrCreateKotlinClass(Application.class), null));
    }
  }
}
