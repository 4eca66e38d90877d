package app.core;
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

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import app.core.oo6;
import app.core.pn5;
import app.core.z50;

/**
 * Module body passed to the dependency container as a Function1. It does nothing but register
 * repository definitions on the ModuleBuilder it is given.
 */
public final class DependencyModule extends LambdaBase implements Function1 {

    // Registers the repository definitions with the module and indexes each one under its
    // interface as well; all are singletons except the push notifications API repository,
    // which is a factory. RangeBuilderHelper is registered without an interface binding.
    private static void registerRepositories(ModuleBuilder $this$module) {
        // The account qualifier is kept in a local only because the first definition uses it.
        // Every later definition names its own RepositoryQualifier constant inline.
        RepositoryQualifier qualifier = RepositoryQualifier.ACCOUNT;
        // All definitions in this method share this one DEFAULT value as their first z50 argument.
        // A different value here changes every definition registered below.
        oo6 qualifier2 = DefaultQualifiers.DEFAULT;
        // One Singleton kind is reused for every definition up to RangeBuilderHelper. Only the
        // push notifications API repository switches to a separate Factory kind.
        DefinitionKind definitionKind = DefinitionKind.Singleton;
        BeanInstanceHolder $this$bind$iv = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(AccountRepositoryImpl.class), null,  qualifier, definitionKind), $this$module);

        BeanInstanceHolder $this$bind$iv2 = $this$bind$iv;
        // The flag is read once, before any registration. Every singleton below follows the same
        // value, even if the builder's field changed partway through.
        boolean createdAtStart = $this$module.createdAtStart;
        // Eager singletons are collected in createdInstances so they can be built as the module
        // loads. With the flag off, each one is built on first request instead.
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv2);
        }
        KClass clazz$iv = pn5.a.b(AccountRepository.class);
        z50 $this$secondaryTypeInstance$iv$iv$iv = $this$bind$iv2.definition;
        // The interface is added to the definition's secondary type set (f). The impl class alone
        // would not tell the definition it also answers for AccountRepository. The set is
        // reassigned from the helper's return value, so the helper's result must be stored back
        // rather than assumed to change f in place.
        $this$secondaryTypeInstance$iv$iv$iv.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv$iv.f, clazz$iv);
        String mapping$iv;
        // The lookup key is built from the interface class plus the definition's c and a values.
        // This is what lets a request for AccountRepository find this holder as well as a request
        // for the impl class.
        mapping$iv = MappingKeys.createMappingKey(clazz$iv, $this$secondaryTypeInstance$iv$iv$iv.c, $this$secondaryTypeInstance$iv$iv$iv.a);
        // This stores the same holder under a second key, so both keys reach one instance. It does
        // not create a separate registration, and lookups through the impl class or the interface
        // share that single instance.
        $this$module.mappings.put(mapping$iv, $this$bind$iv2);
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
        BeanInstanceHolder $this$bind$iv8 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(EnvironmentsRepositoryImpl.class), null,  RepositoryQualifier.ENVIRONMENTS, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv8);
        }
        // Here the impl name and the interface name differ. EnvironmentsRepositoryImpl is exposed
        // as CurrentEnvironmentRepository, so callers asking for an "EnvironmentsRepository"
        // interface find nothing under that name.
        KClass clazz$this_move$iv5 = pn5.a.b(CurrentEnvironmentRepository.class);

        BeanInstanceHolder $this$secondaryType_u24default$iv6 = $this$bind$iv8;
        z50 $this$secondaryTypeInstance$iv$iv6 = $this$secondaryType_u24default$iv6.definition;
        $this$secondaryTypeInstance$iv$iv6.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv6.f, clazz$this_move$iv5);
        String mapping$iv7;
        mapping$iv7 = MappingKeys.createMappingKey(clazz$this_move$iv5,  $this$secondaryTypeInstance$iv$iv6.c, $this$secondaryTypeInstance$iv$iv6.a);
        $this$module.mappings.put(mapping$iv7, $this$bind$iv8);
        BeanInstanceHolder $this$bind$iv9 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(QAIndicatorRepositoryImpl.class), null,  RepositoryQualifier.QA_INDICATOR, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv9);
        }
        // The QA indicator, static environments and force update blocks follow the same register,
        // eager check, secondary type and mapping order as above. Each step reads the holder's
        // definition, so register must run first.
        KClass clazz$this_move$iv6 = pn5.a.b(QAIndicatorRepository.class);
        BeanInstanceHolder $this$secondaryType_u24default$iv7 = $this$bind$iv9;
        z50 $this$secondaryTypeInstance$iv$iv7 = $this$secondaryType_u24default$iv7.definition;
        $this$secondaryTypeInstance$iv$iv7.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv7.f, clazz$this_move$iv6);
        String mapping$iv8;
        mapping$iv8 = MappingKeys.createMappingKey(clazz$this_move$iv6, $this$secondaryTypeInstance$iv$iv7.c, $this$secondaryTypeInstance$iv$iv7.a);
        $this$module.mappings.put(mapping$iv8, $this$bind$iv9);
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
        // RangeBuilderHelper is registered and may be created eagerly, but no interface is added
        // to its type set and nothing is put in mappings for it. Only lookups that resolve through
        // register's own indexing can reach it.
        BeanInstanceHolder $this$bind$iv19 = DefinitionRegistrar.register(new z50(qualifier2, pn5.a.b(RangeBuilderHelper.class), null,  RepositoryQualifier.RANGE_BUILDER_HELPER, definitionKind), $this$module);
        if (createdAtStart) {
            $this$module.createdInstances.add($this$bind$iv19);
        }
        // From this point on, definitions are factories, meaning a fresh instance is made on each
        // request instead of one shared instance.
        DefinitionKind factoryKind = DefinitionKind.Factory;

        // The factory bypasses DefinitionRegistrar.register. Its holder is wrapped directly in a
        // BindingHolder and passed to addHolder below.
        BeanInstanceHolder $this$bind$iv20 = new BindingHolder(
            new z50(qualifier2, pn5.a.b(PushNotificationsApiRepositoryImpl.class), null,  RepositoryQualifier.PUSH_NOTIFICATIONS_API, factoryKind));
        // This holder is never added to createdInstances, whatever createdAtStart is. Factories
        // are therefore not built as the module loads.
        $this$module.addHolder($this$bind$iv20);
        KClass clazz$this_move$iv16 = pn5.a.b(PushNotificationsApiRepository.class);
        z50 $this$secondaryTypeInstance$iv$iv17 = $this$bind$iv20.definition;
        // The type set update and mapping steps are the same as for the singletons. They make the
        // factory reachable through the PushNotificationsApiRepository interface.
        $this$secondaryTypeInstance$iv$iv17.f = ClassSetUtils.addToSet($this$secondaryTypeInstance$iv$iv17.f, clazz$this_move$iv16);
        String mapping$iv18;
        // The key uses the same interface, c and a inputs as the singleton keys. A second
        // definition that produces the same key for this interface would land on the same mappings
        // entry.
        mapping$iv18 = MappingKeys.createMappingKey(clazz$this_move$iv16, $this$secondaryTypeInstance$iv$iv17.c,  $this$secondaryTypeInstance$iv$iv17.a);
        $this$module.mappings.put(mapping$iv18, $this$bind$iv20);
    }
}
