/*
 * Runs one of many unrelated small jobs on run(), chosen by kind, using three untyped Object slots
 * whose meaning depends on that kind and which run() casts back before use. Kinds 0 to 12 have
 * their own case, and any other value takes the default branch. The three constructors differ only
 * in how arguments map to slots: the four-argument one takes the third slot first, the
 * five-argument one takes them in order, and the three-argument one fixes kind 3. Kind 2 chains
 * into kind 1: it computes a value on the running thread, then posts a new task to a Handler that
 * passes that value to a Consumer.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Consumer;

import com.bugsnag.android.Logger;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.singular.sdk.DeferredDeepLinkHandler;
import com.singular.sdk.internal.ConfigManagerRepo$CompletionHandler;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.Lazy;

import org.json.JSONObject;
import org.junit.Ignore;

public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch in run(); 0 to 12 each have a case, and every other value runs the
     * test-method branch at the end.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments arrive as third, first, second, unlike the field order. Case 2 relies on this when
     * it builds its reply task with this instance as the third slot and the Consumer as the first.
     */
    public DispatchTask2(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes the slots in first, second, third order; the last int is never stored.
     */
    public DispatchTask2(Object first, Object second, Object third, int kind, int marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 3 hands the token and extras to the processor. Only processor and token go through
     * checkNotNull, so runtimeExtras may be null.
     */
    public DispatchTask2(Processor processor, StartStopToken startStopToken, RuntimeExtras runtimeExtras) {
        this.kind = 3;
        Preconditions.checkNotNull(processor, "processor");
        Preconditions.checkNotNull(startStopToken, "startStopToken");
        this.first = processor;
        this.second = startStopToken;
        this.third = runtimeExtras;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // i2 is the kind given to the reply task in case 2; i3 receives the request id drawn in
        // case 6.
        int i2 = 1;
        int i3 = 0;
        switch (this.kind) {
            case 0:
                TargetRef targetRef = (TargetRef) this.first;
                Typeface typeface = (Typeface) this.second;
                // The typeface is delivered only while targetRef still holds a target; otherwise
                // this case does nothing.
                MappingKeys mappingKeys = (MappingKeys) targetRef.target;
                if (mappingKeys != null) {
                    mappingKeys.onTypefaceLoaded(typeface);
                    break;
                }
                break;
            case 1:
                ((Consumer) this.first).accept(this.second);
                break;
            case 2:
                Object obj = null;
                try {
                    // Any exception from the Callable is swallowed and leaves obj null, so the
                    // Consumer still runs and receives null.
                    obj = ((Callable) this.first).call();
                } catch (Exception unused) {
                }
                Handler handler = (Handler) this.third;
                // Builds a kind-1 task through the four-argument constructor: first becomes the
                // Consumer and second the result, so the Handler's thread later runs accept(obj).
                handler.post(new DispatchTask2(this, (Consumer) this.second, obj, i2));
                break;
            case 3:
                ((Processor) this.first).startWork((StartStopToken) this.second, (RuntimeExtras) this.third);
                break;
            case 4:
                DeliveryDelegate deliveryDelegate = (DeliveryDelegate) this.third;
                EventPayload eventPayload = (EventPayload) this.first;
                com.bugsnag.android.e event = (com.bugsnag.android.e) this.second;
                Logger logger = deliveryDelegate.logger;
                logger.d("DeliveryDelegate#deliverPayloadInternal() - attempting event delivery");
                BugsnagConfig bugsnagConfig = deliveryDelegate.config;
                DeliveryParams deliveryParams = bugsnagConfig.deliveryParams(eventPayload);
                // Branches on the ordinal of the delivery result. 0 logs success. 1 also writes
                // the event to eventStore. 2 only logs a warning. Any other ordinal does nothing.
                int iOrdinal = bugsnagConfig.delivery.deliver(eventPayload, deliveryParams).ordinal();
                if (iOrdinal == 0) {
                    logger.i("Sent 1 new event to Bugsnag");
                } else if (iOrdinal == 1) {
                    logger.w("Could not send event(s) to Bugsnag, saving to disk to send later");
                    deliveryDelegate.eventStore.write(event);
                } else if (iOrdinal == 2) {
                    logger.w("Problem sending event to Bugsnag");
                }
                break;
            case 5:
                // Calling getValue on each Lazy runs its initializer now, in list order; a value
                // already computed is returned without running it again.
                Iterator it2 = ((List) ((LazyGroup) this.first).items).iterator();
                while (it2.hasNext()) {
                    ((Lazy) it2.next()).getValue();
                }
                break;
            case 6:
                IntentParcelable intentParcelable = (IntentParcelable) this.second;
                Intent intent = intentParcelable.intent;
                String messageId = intent.getStringExtra("google.message_id");
                Task task;
                // The message id comes from google.message_id, falling back to message_id. When
                // both are missing or empty, no request is sent and a task completed with null is
                // used instead.
                if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
                    task = ModifierComposer.completedTask(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent messageIntent = intentParcelable.intent;
                    String stringExtra = messageIntent.getStringExtra("google.message_id");
                    if (stringExtra == null) {
                        stringExtra = messageIntent.getStringExtra("message_id");
                    }
                    bundle.putString("google.message_id", stringExtra);
                    Intent productIntent = intentParcelable.intent;
                    Object objValueOf = null;
                    // The product id is copied only if the extra is present, so an absent extra
                    // never becomes 0 in the bundle.
                    if (productIntent.hasExtra("google.product_id")) {
                        objValueOf = Integer.valueOf(productIntent.getIntExtra("google.product_id", 0));
                    }
                    if (objValueOf != null) {
                        bundle.putInt("google.product_id", ((Integer) objValueOf).intValue());
                    }
                    Context context = (Context) this.first;
                    bundle.putBoolean("supports_message_handled", true);
                    ObjectBuffer objectBuffer = ObjectBuffer.getInstance(context);
                    // The counter is read and advanced under the ObjectBuffer's lock, so runs of
                    // this case sharing that instance never draw the same id. For example,
                    // nextRequestId 7 gives this request 7 and leaves 8.
                    synchronized (objectBuffer) {
                        i3 = objectBuffer.nextRequestId;
                        objectBuffer.nextRequestId = i3 + 1;
                    }
                    task = objectBuffer.send(new MessageRequest(i3, 2, bundle, 0));
                }
                // Both branches produce a task, so the listener built on the latch from the third
                // slot is attached whether or not a message was sent.
                task.addListener(DirectExecutor.INSTANCE, new LatchCountDownListener((CountDownLatch) this.third));
                break;
            case 7:
                LifecycleFragment lifecycleFragment = (LifecycleFragment) this.third;
                // Replays callbacks up to the fragment's current state, each threshold adding one
                // call in order. Above 0 calls c with the saved sub-bundle for the key in second,
                // or null if nothing was saved; 2 adds f, 3 adds d and 4 adds g. For example,
                // state 3 calls c, f and then d.
                if (lifecycleFragment.state > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.first;
                    Bundle bundle2 = lifecycleFragment.savedState;
                    lifecycleCallback.c(bundle2 != null ? bundle2.getBundle((String) this.second) : null);
                }
                if (((LifecycleFragment) this.third).state >= 2) {
                    ((LifecycleCallback) this.first).f();
                }
                if (((LifecycleFragment) this.third).state >= 3) {
                    ((LifecycleCallback) this.first).d();
                }
                if (((LifecycleFragment) this.third).state >= 4) {
                    ((LifecycleCallback) this.first).g();
                }
                if (((LifecycleFragment) this.third).state >= 5) {
                    ((LifecycleCallback) this.first).getClass();
                }
                break;
            case 8:
                // Same replay as case 7, read from a SupportLifecycleFragment instead.
                SupportLifecycleFragment supportFragment = (SupportLifecycleFragment) this.third;
                if (supportFragment.state > 0) {
                    LifecycleCallback lifecycleCallback2 = (LifecycleCallback) this.first;
                    Bundle bundle3 = supportFragment.savedState;
                    lifecycleCallback2.c(bundle3 != null ? bundle3.getBundle((String) this.second) : null);
                }
                if (((SupportLifecycleFragment) this.third).state >= 2) {
                    ((LifecycleCallback) this.first).f();
                }
                if (((SupportLifecycleFragment) this.third).state >= 3) {
                    ((LifecycleCallback) this.first).d();
                }
                if (((SupportLifecycleFragment) this.third).state >= 4) {
                    ((LifecycleCallback) this.first).g();
                }
                if (((SupportLifecycleFragment) this.third).state >= 5) {
                    ((LifecycleCallback) this.first).getClass();
                }
                break;
            case 9:
                if (((View) this.second) != null) {
                    ViewObserver viewObserver = (ViewObserver) this.third;
                    viewObserver.getClass();
                }
                break;
            case 10:
                com.singular.sdk.internal.g gVar = (com.singular.sdk.internal.g) this.third;
                gVar.a.y++;
                Context appContext = ((AppConfig) this.first).context;
                DispatchCallback callback = new DispatchCallback(this);
                int i4 = SdkLog.level;
                try {
                    // Any Throwable from constructing or running the check is caught, and the case
                    // ends without rethrowing.
                    new LicenseChecker(appContext, callback).check();
                    break;
                } catch (Throwable unused2) {
                    int i5 = SdkLog.level;
                    break;
                }
            case 11:
                ((DeferredDeepLinkHandler) ((LongBitSet) this.first).next).handleLink((String) this.second);
                break;
            case 12:
                try {
                    // Mode 0 opens the preferences privately. The whole save, including
                    // onCompleted, sits inside the outer try, so any failure there leads to
                    // onError instead.
                    SharedPreferences.Editor editorEdit = ((ConfigRepoImpl) this.third).context.getSharedPreferences("singular-pref-config-manager", 0).edit();
                    ConfigListener configListener = (ConfigListener) this.first;
                    configListener.getClass();
                    JsonConverter converter = new JsonConverter();
                    JSONObject jsonObject;
                    try {
                        // If converting the config fails, an empty JSON object is stored in its
                        // place rather than abandoning the save.
                        String json = converter.toJson(configListener);
                        jsonObject = new JSONObject(json);
                    } catch (Throwable th) {
                        int i6 = ConfigListener.LOG_KIND;
                        ErrorLog.log(th);
                        jsonObject = new JSONObject();
                    }
                    editorEdit.putString("config_manager_config", jsonObject.toString());
                    // commit writes synchronously on this thread before the handler is told.
                    editorEdit.commit();
                    // The completion handler is optional; when it is null, no one is notified of
                    // success or failure.
                    if (((ConfigManagerRepo$CompletionHandler) this.second) != null) {
                        ((ConfigManagerRepo$CompletionHandler) this.second).onCompleted((ConfigListener) this.first);
                    }
                } catch (Throwable error) {
                    int i7 = ConfigRepoImpl.DEFAULT_KIND;
                    ErrorLog.log(error);
                    ConfigManagerRepo$CompletionHandler completionHandler = (ConfigManagerRepo$CompletionHandler) this.second;
                    if (completionHandler != null) {
                        completionHandler.onError();
                    }
                }
                break;
            default:
                // Runs one test method and reports through the notifier; a method carrying @Ignore
                // only fires event code 4 and is never evaluated.
                TestRunner testRunner = (TestRunner) this.third;
                Object obj2 = this.first;
                FloatFormatter floatFormatter = (FloatFormatter) this.second;
                MethodTestRunner methodRunner = (MethodTestRunner) testRunner;
                TestDescription description = methodRunner.describeChild((TestMethod) obj2);
                if (((TestMethod) obj2).method.getAnnotation(Ignore.class) != null) {
                    floatFormatter.getClass();
                    new NotifierEvent(floatFormatter, description, 4).fire();
                } else {
                    MethodStatement statement = new MethodStatement(methodRunner, (TestMethod) obj2, 2);
                    // Event code 3 fires before evaluation. Code 5 fires afterwards on success,
                    // after a failure is recorded, and even if recording the failure throws, in
                    // which case that exception is rethrown.
                    FailureReporter reporter = new FailureReporter(4, floatFormatter, description);
                    floatFormatter.getClass();
                    new NotifierEvent(floatFormatter, description, 3).fire();
                    try {
                        statement.evaluate();
                        floatFormatter.getClass();
                        new NotifierEvent(floatFormatter, description, 5).fire();
                    } catch (Throwable th) {
                        try {
                            reporter.addFailure(th);
                            floatFormatter.getClass();
                            new NotifierEvent(floatFormatter, description, 5).fire();
                        } catch (Throwable th2) {
                            floatFormatter.getClass();
                            new NotifierEvent(floatFormatter, description, 5).fire();
                            throw th2;
                        }
                    }
                }
                break;
        }
    }
}
