/*
 * Builds authentication objects for a dependency scope. Each shared instance carries an index, and
 * invoke switches on it to construct one product, pulling that product's collaborators out of the
 * given scope by class. Indices 1 and 2 build background workers. Indices 3 and 4 build a
 * repository and a store from the scope's context, and 0 passes that context to
 * ContextServiceFactory. Every other index builds a DeviceApprovalNotifier. The parameters
 * argument is only null-checked and never read.
 */
package app.core;

import android.app.Application;

import androidx.work.WorkerParameters;

import com.pelrerel.auth.contracts.AuthLogger;
import com.pelrerel.auth.contracts.platform.NotificationManagerWrapper;
import com.pelrerel.auth.contracts.repositories.SessionRepository;
import com.pelrerel.auth.domain.helpers.TargetAppHelper;
import com.pelrerel.auth.platform.crossapplogin.DeviceApprovalWorker;
import com.pelrerel.auth.platform.crossapplogin.RequestDeviceAccessTokenWorker;

import kotlin.jvm.functions.Function2;

public final class AuthServiceFactory extends LambdaBase implements Function2 {
    /**
     * Selects the branch in invoke and is fixed at construction; it is matched against 0 to 4, and
     * any other value falls to the notifier branch.
     */
    public final int index;
    public static final AuthServiceFactory CONTEXT_SERVICE = new AuthServiceFactory(0);
    public static final AuthServiceFactory DEVICE_APPROVAL_WORKER_FACTORY = new AuthServiceFactory(1);
    public static final AuthServiceFactory REQUEST_TOKEN_WORKER_FACTORY = new AuthServiceFactory(2);
    public static final AuthServiceFactory TARGET_APP_SERVICE_FACTORY = new AuthServiceFactory(3);
    public static final AuthServiceFactory SESSION_SERVICE_FACTORY = new AuthServiceFactory(4);
    public static final AuthServiceFactory APPROVAL_NOTIFIER_FACTORY = new AuthServiceFactory(5);

    /**
     * Passes 2 to the base, matching the two arguments invoke accepts; i is stored unchecked, so
     * an out-of-range index quietly yields a notifier.
     */
    public AuthServiceFactory(int i) {
        super(2);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These are unchecked casts, so a caller passing anything other than a ServiceScope and
        // InjectionParameters gets a ClassCastException before any branch runs.
        ServiceScope scope = (ServiceScope) obj;
        InjectionParameters parametersHolder = (InjectionParameters) obj2;
        switch (this.index) {
            case 0:
            // The string is the parameter name reported if the check fails; each branch uses its
            // own label for the scope, either single, worker or factory.
            Checks.checkNotNullParameter(scope, "$this$single");
            Checks.checkNotNullParameter(parametersHolder, "it");
            return ContextServiceFactory.create(MappingKeys.getContext(scope));
            case 1: {
            Checks.checkNotNullParameter(scope, "$this$worker");
            Checks.checkNotNullParameter(parametersHolder, "it");
            Application application = MappingKeys.getApplication(scope);
            // Each collaborator is looked up by its Kotlin class with null for the other two
            // lookup arguments, so the scope has to supply WorkerParameters, AuthLogger,
            // SessionRepository and DeviceApprovalNotifier.
            WorkerParameters workerParameters = (WorkerParameters) scope.get(null, ClassReflection.FACTORY.getOrCreateKotlinClass(WorkerParameters.class), null);
            AuthLogger authLogger = (AuthLogger) scope.get(null, ClassReflection.FACTORY.getOrCreateKotlinClass(AuthLogger.class), null);
            SessionRepository sessionRepository = (SessionRepository) scope.get(null, ClassReflection.FACTORY.getOrCreateKotlinClass(SessionRepository.class), null);
            DeviceApprovalNotifier notifier = (DeviceApprovalNotifier) scope.get(null, ClassReflection.FACTORY.getOrCreateKotlinClass(DeviceApprovalNotifier.class), null);
            // Arguments go in the constructor's order, which puts the session repository ahead of
            // the logger rather than in the order they were fetched.
            return new DeviceApprovalWorker(application, workerParameters, sessionRepository, authLogger, notifier);
            }
            case 2:
            Checks.checkNotNullParameter(scope, "$this$worker");
            Checks.checkNotNullParameter(parametersHolder, "it");
            // Uses the same collaborators as the approval worker but without a logger, and
            // resolves them inline in argument order.
            return new RequestDeviceAccessTokenWorker(MappingKeys.getApplication(scope), (WorkerParameters) scope.get(null, ClassReflection.FACTORY.getOrCreateKotlinClass(WorkerParameters.class), null), (SessionRepository) scope.get(null, ClassReflection.FACTORY.getOrCreateKotlinClass(SessionRepository.class), null), (DeviceApprovalNotifier) scope.get(null, ClassReflection.FACTORY.getOrCreateKotlinClass(DeviceApprovalNotifier.class), null));
            case 3:
            Checks.checkNotNullParameter(scope, "$this$single");
            Checks.checkNotNullParameter(parametersHolder, "it");
            return new TargetAppRepository(MappingKeys.getContext(scope), (TargetAppHelper) scope.get(null, ClassReflection.FACTORY.getOrCreateKotlinClass(TargetAppHelper.class), null), (DispatcherProvider) scope.get(null, ClassReflection.FACTORY.getOrCreateKotlinClass(DispatcherProvider.class), null));
            case 4:
            Checks.checkNotNullParameter(scope, "$this$single");
            Checks.checkNotNullParameter(parametersHolder, "it");
            return new SessionStore(MappingKeys.getContext(scope));
            // Reached by index 5 and by any other value not matched above.
            default:
            Checks.checkNotNullParameter(scope, "$this$factory");
            Checks.checkNotNullParameter(parametersHolder, "it");
            return new DeviceApprovalNotifier(MappingKeys.getContext(scope), (NotificationManagerWrapper) scope.get(null, ClassReflection.FACTORY.getOrCreateKotlinClass(NotificationManagerWrapper.class), null), (TargetAppHelper) scope.get(null, ClassReflection.FACTORY.getOrCreateKotlinClass(TargetAppHelper.class), null));
        }
    }
}
