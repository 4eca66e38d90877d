/*
 * Two shared Function0 instances that fetch the globally started Koin container: kind 0 returns
 * the KoinInstance itself, and any other kind returns its scope registry's root scope. Each call
 * reads KoinContextHolder.koin afresh, so both work only once the application has been started.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class KoinGlobalAccess extends LambdaBase implements Function0 {
    public static final KoinGlobalAccess koinApplication = new KoinGlobalAccess(0);
    public static final KoinGlobalAccess rootScope = new KoinGlobalAccess(1);
    /**
     * Selects the branch in invoke; the shared instances use 0 and 1, and any value other than 0
     * behaves like 1.
     */
    public final int kind;

    public KoinGlobalAccess(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0: {
                LocalProvider localProvider = KoinLocals.localKoin;
                KoinInstance koin = KoinContextHolder.koin;
                // Fails with a clear message when no container has been started.
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                koin.logger.isAt(LogLevel.INFO);
                return koin;
            }
            default: {
                LocalProvider localProvider2 = KoinLocals.localKoin;
                KoinInstance koin2 = KoinContextHolder.koin;
                if (koin2 == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                koin2.logger.isAt(LogLevel.INFO);
                return koin2.scopeRegistry.rootScope;
            }
        }
    }
}
