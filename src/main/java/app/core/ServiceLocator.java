/*
 * Fetches AppService from Koin's root scope, passing no qualifier and no parameters.
 */
package app.core;

import org.koin.core.component.KoinComponent;

public abstract class ServiceLocator implements KoinComponent {

    public static AppService getService() {
        return (AppService) AuthLogHelper.getKoin().scopeRegistry.rootScope.get(null, KotlinReflection.factory.getOrCreateKotlinClass(AppService.class), null);
    }
}
