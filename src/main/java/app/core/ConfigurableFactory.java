/*
 * Bundles several single-method factory and service interfaces into one class, whose int variant
 * picks the behaviour of enum lookup by number, JCA engine creation, empty-collection construction
 * and install-referrer retrieval. The clock, registrar and executor methods ignore the variant.
 * Executors come back wrapped as unconfigurable, and the module and power-mode hints are not used.
 * Referrer retrieval reports through the completion handler, passing null on each failure path it
 * checks.
 */
package app.core;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.google.crypto.tink.shaded.protobuf.Internal$EnumLite;
import com.google.crypto.tink.shaded.protobuf.Internal$EnumLiteMap;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.installations.time.Clock;
import com.google.firebase.messaging.threads.ExecutorFactory;
import com.google.gson.internal.ObjectConstructor;
import com.singular.sdk.internal.InstallReferrer.SLInstallReferrerCompletionHandler;
import com.singular.sdk.internal.InstallReferrer.SLInstallReferrerService;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

/**
 * Implements several unrelated callback interfaces; the variant chosen at construction selects
 * the behaviour of the methods that switch on it.
 */
public final class ConfigurableFactory implements Internal$EnumLiteMap, EngineWrapper, HeartBeatConsumer, Clock,
        ExecutorFactory, ComponentRegistrarProcessor, ObjectConstructor, SLInstallReferrerService {

    public static ConfigurableFactory INSTANCE;

    // Selects what construct(), findValueByNumber(), getInstance() and fetchReferrer() do.
    public final int variant;

    public ConfigurableFactory() {
        // Variant 26 takes the default branch of every switch: the default enum, Signature
        // engines, a BooleanFlaggedCollection from construct, and the content-provider referrer
        // path.
        variant = 26;
    }

    public ConfigurableFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Internal$EnumLite findValueByNumber(int number) {
        // Variants 0 to 2 select three enum types, and any other variant uses the default enum; an
        // unknown number is left to that enum's forNumber.
        switch (variant) {
            case 0:
                return FirstProtoEnum.forNumber(number);
            case 1:
                return SecondProtoEnum.forNumber(number);
            case 2:
                return ThirdProtoEnum.forNumber(number);
            default:
                return DefaultProtoEnum.forNumber(number);
        }
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Variants 4 to 9 map in order to Cipher, KeyAgreement, KeyFactory, KeyPairGenerator, Mac
        // and MessageDigest, and any other variant creates a Signature. A null provider uses the
        // first installed provider that supports the algorithm; an unknown algorithm throws
        // NoSuchAlgorithmException.
        switch (variant) {
            case 4:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 5:
                return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
            case 6:
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
            case 7:
                return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
            case 8:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
            case 9:
                return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar components) {
        // Returns a new list in the registrar's order. Named components are rebuilt with the same
        // fields but with their factory wrapped in a ComponentFactoryWrapper that carries the
        // name; unnamed ones pass through unchanged.
        ArrayList list = new ArrayList();
        for (ComponentDefinition component : components.getComponents()) {
            String name = component.name;
            if (name != null) {
                ComponentFactoryWrapper wrappedFactory = new ComponentFactoryWrapper(1, component, name);
                component = new ComponentDefinition(name, component.interfaces, component.dependencies, component.instantiation,
                        component.type, wrappedFactory,
                        component.events);
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public Object construct() {
        // Variants 15 to 22 yield an empty sorted set, insertion-ordered set, deque, list,
        // concurrent sorted map, concurrent map, sorted map or insertion-ordered map. Any other
        // variant yields a BooleanFlaggedCollection built with true.
        switch (variant) {
            case 15:
                return new TreeSet<>();
            case 16:
                return new LinkedHashSet<>();
            case 17:
                return new ArrayDeque<>();
            case 18:
                return new ArrayList<>();
            case 19:
                return new ConcurrentSkipListMap<>();
            case 20:
                return new ConcurrentHashMap<>();
            case 21:
                return new TreeMap<>();
            case 22:
                return new LinkedHashMap<>();
            default:
                return new BooleanFlaggedCollection(true);
        }
    }

    @Override
    public void executeOneOff(String module, String name, PowerMode sensitivity, Runnable task) {
        // Starts a new, unpooled thread named after the given name on each call.
        new Thread(task, name).start();
    }

    @Override
    public ScheduledExecutorService newScheduledThreadPool(final int coreSize, final PowerMode sensitivity) {
        // The wrapper hides the underlying executor, so callers cannot cast it back and change its
        // pool size.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(coreSize));
    }

    @Override
    public ExecutorService newSingleThreadExecutor(PowerMode sensitivity) {
        return newThreadPool(1, sensitivity);
    }

    @Override
    public ExecutorService newThreadPool(PowerMode sensitivity) {
        // Cached pool: threads are created on demand and reclaimed after sitting idle, with no
        // upper bound on how many exist.
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }

    @Override
    public ExecutorService newSingleThreadExecutor(ThreadFactory factory, PowerMode sensitivity) {
        return newThreadPool(1, factory, sensitivity);
    }

    @Override
    public ExecutorService newThreadPool(ThreadFactory factory, PowerMode sensitivity) {
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(factory));
    }

    @Override
    public ScheduledExecutorService newScheduledThreadPool(final int corePoolSize, final ThreadFactory threadFactory, PowerMode sensitivity) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(corePoolSize, threadFactory));
    }

    @Override
    public ExecutorService newThreadPool(final int corePoolSize, PowerMode sensitivity) {
        return newThreadPool(corePoolSize, Executors.defaultThreadFactory(), sensitivity);
    }

    @Override
    public ExecutorService newThreadPool(final int corePoolSize, final ThreadFactory threadFactory, PowerMode sensitivity)
    {
        // Core and maximum sizes are equal and the queue is unbounded, so at most corePoolSize
        // threads run, and extra tasks wait in the queue instead of being rejected.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
                /* corePoolSize= */ corePoolSize,
                /* maximumPoolSize= */ corePoolSize,
                /* keepAliveTime= */ 60L,
                /* unit= */ TimeUnit.SECONDS,
                /* workQueue= */ new LinkedBlockingQueue<Runnable>(),
                /* threadFactory= */ threadFactory);

        // Even core threads exit after 60 idle seconds, so an unused pool shrinks to no threads.
        // With a corePoolSize of 1, as from newSingleThreadExecutor, tasks still run one at a time
        // in submission order.
        threadPool.allowCoreThreadTimeOut(true);

        return Executors.unconfigurableExecutorService(threadPool);
    }

    @Override
    public Future submitOneOff(String module, String name, PowerMode sensitivity, Runnable task) {
        // Wrapping the task in a FutureTask with a null result lets callers wait on it or cancel
        // it; get returns null once the task finishes, or throws ExecutionException if it failed.
        FutureTask futureTask = new FutureTask(task, /*result=*/ null);
        new Thread(futureTask, name).start();
        return futureTask;
    }

    @Override
    public void fetchReferrer(Context context, SLInstallReferrerCompletionHandler callback) {

        switch (variant)
        {
    case 27:
        {
        MultiRoleAdapter listener;
        // The adapter wraps this factory and the caller's handler, and each failure below reports
        // null through it rather than through the handler directly.
        ReferrerResolver resolver = new ReferrerResolver(context, listener = new MultiRoleAdapter(this, callback, 22));
        int status = ReferrerResolver.status;
        if (context == null) {
            listener.onInstallReferrerReceived(null);
            return;
        }

        // The client is reached through reflection so the SDK stays optional
        Object client;
        try {
            Method newBuilder = Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient")
                    .getMethod("newBuilder", Context.class);
            // newBuilder is static, hence the null receiver, and calling build on the returned
            // builder yields the client. Any reflective failure, including a missing class, leaves
            // the client null.
            client = ReflectionUtils.invokeMethod(newBuilder == null ? null : newBuilder.invoke(null, context), "build", null);
        } catch (Throwable e) {
            e.getMessage();
            client = null;
        }
        // Stored before the proxy is made, because the resolver becomes the proxy's invocation
        // handler and receives every call made on the listener interface.
        resolver.client = client;
        if (client == null) {
            listener.onInstallReferrerReceived(null);
            return;
        }

        Class listenerClass;
        try {
            listenerClass = Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener");
        } catch (Exception e) {
            e.getMessage();
            listenerClass = null;
        }
        if (listenerClass == null) {
            listener.onInstallReferrerReceived(null);
            return;
        }

        Object stateListener;
        try {
            // The listener interface is known only by name, so an implementation of it is
            // generated at runtime.
            stateListener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, resolver);
        } catch (Exception e) {
            e.getMessage();
            stateListener = null;
        }
        if (stateListener == null) {
            listener.onInstallReferrerReceived(null);
            return;
        }

        try {
            ReflectionUtils.invokeMethod(resolver.client, "startConnection", new Class[]{listenerClass}, stateListener);
        } catch (Exception e) {
            e.getMessage();
        }
        return;
        }

    // Reads referrer details from a content provider of another installed app, trying the first
    // authority and falling back to the second.
    default:
        if (context == null) {
            callback.onInstallReferrerReceived(null);
            return;
        }

        if (Logger2.isEmpty(null)) {
            callback.onInstallReferrerReceived(null);
            return;
        }

    Cursor cursor = null;
        try {
            cursor = null;
            String[] FACEBOOK_CONTENT_PROVIDER_COLUMNS = new String[] {
                    "install_referrer", "is_ct",
                    "actual_timestamp"
            };

            Uri contentUri;

            ProviderInfo fbContentProviderInfo =
                    context.getPackageManager().resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider",
                            0);

            // The provider is resolved before any query, so a missing app ends in a null report
            // instead of a failed query.
            if (fbContentProviderInfo != null) {

                contentUri = Uri.parse(String.format("content://%s/%s", "com.facebook.katana.provider.InstallReferrerProvider", null));

            } else {

                ProviderInfo instagramContentProviderInfo =
                        context.getPackageManager().resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0);

                if (instagramContentProviderInfo != null) {
                    contentUri = Uri.parse(String.format("content://%s/%s", "com.instagram.contentprovider.InstallReferrerProvider",
                            null));
                } else {
                    callback.onInstallReferrerReceived(null);
                    return;
                }
            }

            cursor = context.getContentResolver().query(contentUri,
                    FACEBOOK_CONTENT_PROVIDER_COLUMNS, null, null, null);
        if (cursor == null) {
        callback.onInstallReferrerReceived(null);
        return;
        }
        // Only the first row is read; an empty result reports null.
        if (!cursor.moveToFirst()) {
            cursor.close();
            callback.onInstallReferrerReceived(null);
            return;
        }
        int indexRef = cursor.getColumnIndex("install_referrer");
        int indexTimestamp = cursor.getColumnIndex("actual_timestamp");
        int indexCtUsed = cursor.getColumnIndex("is_ct");
        // Each value is read only if its column exists and holds a string. A missing or non-string
        // referrer becomes null, and the other two values become -1.
        String referrer =
            ((indexRef == -1) || (cursor.getType(indexRef) !=
        Cursor.FIELD_TYPE_STRING)) ? null : cursor.getString(indexRef);
        // The timestamp and flag are stored as strings and parsed to int. Text such as "12a", or a
        // number beyond int range, throws NumberFormatException, which the catch turns into a null
        // report.
        int timestamp =
            ((indexTimestamp == -1)
        || (cursor.getType(indexTimestamp) != Cursor.FIELD_TYPE_STRING)) ? -1 :
        Integer.parseInt(cursor.getString(indexTimestamp));
        int ctUsed =
            ((indexCtUsed == -1)
        || (cursor.getType(indexCtUsed) != Cursor.FIELD_TYPE_STRING)) ?
        -1 : Integer.parseInt(cursor.getString(indexCtUsed));
        // For example, a row with referrer "abc", timestamp "1700" and is_ct "1" yields a map
        // holding "abc", 1700 and 1, the last two as Integers.
        var referrerDetails = new HashMap<String,Object>();
        referrerDetails.put("facebook_install_referrer", referrer);
        referrerDetails.put("facebook_actual_timestamp", timestamp);
        referrerDetails.put("facebook_is_ct", ctUsed);
        callback.onInstallReferrerReceived(referrerDetails);
        return;
        } catch(Exception ex){
        callback.onInstallReferrerReceived(null);
        } finally
        {
        // Runs on every exit from the try, so the cursor is released whether or not the read
        // succeeded.
        if (cursor != null)
        {
        cursor.close();
        }
        }
        break;
    }

    }
}
