package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.tasks.Continuation;
import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.KeysetReader;
import com.google.crypto.tink.KeysetWriter;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.gson.internal.ObjectConstructor;
import com.singular.sdk.internal.ConfigManager;
import com.singular.sdk.internal.Constants;
import com.singular.sdk.internal.GeneralHttpServiceBase;
import com.singular.sdk.internal.InstallReferrer.SLInstallReferrerCompletionHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import junit.framework.Protectable;
import junit.framework.Test;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiRoleAdapter implements Continuation, AppSetIdClient, KeyManager, KeysetReader, KeysetWriter, ConfigUpdateListenerRegistration, ObjectConstructor, SLInstallReferrerCompletionHandler, GeneralHttpServiceBase.CompletionHandler, ConfigManager.CompletionHandler, Protectable {
    // Selects which of the roles this instance plays; primary and secondary hold role-specific state.
    public final int kind;
    public Object primary;
    public Object secondary;

    public MultiRoleAdapter(AdapterHolder adapterHolder, AlertDialog dialog) {
        this.kind = 2;
        this.secondary = adapterHolder;
        this.primary = dialog;
    }

    public MultiRoleAdapter(Context context) {
        this.kind = 5;
        ClientConnector clientConnector = new ClientConnector(context, ApiAvailabilityHelper.instance);
        this.primary = clientConnector;
        // The shared ClientInstance is created once under the class lock, so concurrent
        // constructions reuse one instance built from the application context rather than an
        // activity context.
        synchronized (ClientInstance.class) {
            if (ClientInstance.instance == null) {
                ClientInstance.instance = new ClientInstance(context.getApplicationContext());
            }
            this.secondary = ClientInstance.instance;
        }
    }

    public MultiRoleAdapter(FirebaseInstanceSource firebaseInstanceSource) {
        this.kind = 14;
        this.secondary = firebaseInstanceSource;
    }

    public MultiRoleAdapter() {
        MessengerAdapter messengerAdapter = MessengerAdapter.INSTANCE;
        this.kind = 4;
        this.primary = new SparseIntArray();
        this.secondary = messengerAdapter;
    }

    public MultiRoleAdapter(IntRange intRange, IntRange intRange2) {
        this.kind = 6;
        // The lower range must not exceed the upper one; equal values are accepted, so a
        // zero-width range is allowed.
        if (!(intRange.value <= intRange2.value)) {
            throw new IllegalArgumentException();
        }
        this.primary = intRange;
        this.secondary = intRange2;
    }

    public MultiRoleAdapter(InternalKeyManager internalKeyManager, Class cls) {
        this.kind = 8;
        // Void is allowed even when no factory exists for it, but createPrimitive later refuses to
        // build a primitive for Void.
        if (!((Map) internalKeyManager.factories).keySet().contains(cls) && !Void.class.equals(cls)) {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", internalKeyManager.toString(), cls.getName()));
        }
        this.primary = internalKeyManager;
        this.secondary = cls;
    }

    public MultiRoleAdapter(int i, Object obj) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this.kind = i;
        if (i != 21) {
            this.primary = null;
            this.secondary = null;
            try {
                // The platform key store needs load(null) before any lookup; load or lookup
                // failures surface unchecked as IllegalStateException.
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                this.secondary = keyStore;
                keyStore.load(null);
                return;
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        // Role 21 is the HTTP sender: primary is the base URL that sendRequest prefixes to every
        // path, secondary the logging bridge.
        this.primary = "https://sdk-api-v1.singular.net/api/v1";
        String simpleName = MultiRoleAdapter.class.getSimpleName();
        this.secondary = new NoOpSystemBridge(simpleName);
    }

    public MultiRoleAdapter(int i, Context context, String str, String str2) {
        this.kind = i;
        // Keyset roles share one preference file: role 11 keeps an Editor for writing, every other
        // role keeps the SharedPreferences for reading; secondary is the preference key.
        if (i != 11) {
            this.secondary = str;
            this.primary = context.getApplicationContext().getSharedPreferences(str2, 0);
        } else {
            this.secondary = str;
            this.primary = context.getApplicationContext().getSharedPreferences(str2, 0).edit();
        }
    }

    public MultiRoleAdapter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public MultiRoleAdapter(Object obj, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public MultiRoleAdapter(Provider provider) {
        this.kind = 16;
        this.secondary = Collections.synchronizedMap(new HashMap());
        this.primary = provider;
    }

    public MultiRoleAdapter(HashCodeHelper hashCodeHelper) {
        this.kind = 7;
    }

    public MultiRoleAdapter(ServiceAdapter serviceAdapter, String str) {
        this.kind = 28;
        Preconditions.checkParameterIsNotNull(str, "className");
        this.secondary = serviceAdapter;
        this.primary = str;
    }

    public MultiRoleAdapter(Object obj) {
        this.kind = 3;
        Checks.checkNotNull(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * Builds one rollout entry per metadata element; a JSON error in any element aborts the whole
     * parse with ConfigParseException rather than skipping it.
     */
    public RolloutsState parseRollouts(ConfigEntry metadata) throws ConfigParseException {
        JSONArray rollouts = metadata.rollouts;
        long j = metadata.timestamp;
        HashSet hashSet = new HashSet();
        for (int i = 0; i < rollouts.length(); i++) {
            try {
                JSONObject jSONObject = rollouts.getJSONObject(i);
                String string = jSONObject.getString("rolloutId");
                JSONArray jSONArray = jSONObject.getJSONArray("affectedParameterKeys");
                if (jSONArray.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", string, jSONArray));
                }
                // Only the first affected key is used; an empty key array yields the empty string
                // as the parameter key.
                String optString = jSONArray.optString(0, "");
                // The value is looked up in the primary store first, then the secondary store, and
                // defaults to the empty string when neither has it.
                ConfigEntry latest = ((ConfigStore) this.primary).getLatest();
                String str = null;
                String string2;
                if (latest != null) {
                    try {
                        string2 = latest.configs.getString(optString);
                    } catch (JSONException e) {
                        string2 = null;
                    }
                } else {
                    string2 = null;
                }
                if (string2 == null) {
                    ConfigEntry latest2 = ((ConfigStore) this.secondary).getLatest();
                    if (latest2 != null) {
                        try {
                            str = latest2.configs.getString(optString);
                        } catch (JSONException e) {
                            // Missing key falls back to the empty value below
                        }
                    }
                    if (str != null) {
                        string2 = str;
                    } else {
                        string2 = "";
                    }
                }
                int i2 = RolloutConstants.value;
                RolloutBuilder rolloutBuilder = new RolloutBuilder();
                if (string == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                rolloutBuilder.rolloutId = string;
                String string3 = jSONObject.getString("variantId");
                if (string3 == null) {
                    throw new NullPointerException("Null variantId");
                }
                rolloutBuilder.variantId = string3;
                if (optString == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                rolloutBuilder.parameterKey = optString;
                rolloutBuilder.parameterValue = string2;
                rolloutBuilder.timestamp = j;
                rolloutBuilder.initBits |= 1;
                // Entries go into a set, so two rollouts that build equal values collapse into
                // one.
                hashSet.add(rolloutBuilder.build());
            } catch (JSONException e) {
                throw new ConfigParseException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutsState(hashSet);
    }

    public void logDebug(String str, Object... objArr) {
        if (isLoggable(LogLevel3.DEBUG)) {
            Log.d((String) this.secondary, String.format(str, objArr));
        }
    }

    public void logError(Exception exc, String str, Object... objArr) {
        if (isLoggable(LogLevel3.INFO)) {
            Log.e((String) this.secondary, String.format(str, objArr), exc);
        }
    }

    public void logInfo(String str, Object... objArr) {
        if (isLoggable(LogLevel3.INFO)) {
            Log.i((String) this.secondary, String.format(str, objArr));
        }
    }

    public void logVerbose(String str, Object... objArr) {
        if (isLoggable(LogLevel3.VERBOSE)) {
            Log.v((String) this.secondary, String.format(str, objArr));
        }
    }

    public void abort() {
        ((CancelableLifecycleCallback) ((AdapterHolder) this.secondary).target).getClass();
        throw null;
    }

    public void addParam(Object obj, String str) {
        String str2 = str + "=" + obj;
        ((List) this.primary).add(str2);
    }

    /**
     * Returns null instead of throwing when the connection cannot be opened or the body cannot be
     * written; callers must check for null.
     */
    public HttpsURLConnection openPostConnection(String str, Map map) {
        try {
            HttpsURLConnection connection = (HttpsURLConnection) new URL(str).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("User-Agent", Constants.b);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            try {
                // A null map sends an empty JSON object as the body.
                JSONObject body = map != null ? new JSONObject(map) : new JSONObject();
                OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                writer.write(body.toString());
                // Closing the writer flushes the body; the response is read by the caller after
                // this returns.
                writer.close();
                return connection;
            } catch (Throwable th) {
                NoOpSystemBridge bridge = (NoOpSystemBridge) this.secondary;
                Utils.logThrowable(th);
                bridge.getClass();
                return null;
            }
        } catch (Throwable th) {
            NoOpSystemBridge bridge = (NoOpSystemBridge) this.secondary;
            Utils.logThrowable(th);
            bridge.getClass();
        }
        return null;
    }

    /**
     * Any status other than 200 disconnects and throws, so the wrapper is only returned for
     * successful responses.
     */
    public ConnectionWrapper openProjectConnection() throws IOException {
        HttpURLConnection projectSettings = ((ConnectionFactory) this.primary).projectSettings((String) this.secondary);
        int responseCode = projectSettings.getResponseCode();
        if (responseCode != 200) {
            projectSettings.disconnect();
            throw new IOException(HashCodeHelper.builderOf("HTTP ", responseCode, ": ").append(projectSettings.getResponseMessage()).toString());
        }
        InputStream inputStream;
        try {
            inputStream = projectSettings.getInputStream();
        } catch (IOException unused) {
            // Falls back to the error stream when reading the body fails.
            inputStream = projectSettings.getErrorStream();
        }
        return new ConnectionWrapper(projectSettings, inputStream, null, 1);
    }

    @Override
    public boolean doesSupport(String str) {
        return str.equals(getKeyType());
    }

    @Override
    public String getKeyType() {
        return ((InternalKeyManager) this.primary).getKeyType();
    }

    @Override
    public Class getPrimitiveClass() {
        return (Class) this.secondary;
    }

    @Override
    public Object getPrimitive(ByteString byteString) throws GeneralSecurityException {
        try {
            // Parse failures become GeneralSecurityException naming the expected key class, so
            // callers handle one exception type.
            return createPrimitive(((InternalKeyManager) this.primary).parseKey(byteString));
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Failures parsing proto of type ".concat(((Class) ((InternalKeyManager) this.primary).keyClass).getName()), e);
        }
    }

    public boolean isLoggable(LogLevel3 logLevel3) {
        // Messages pass when the configured level's ordinal is at least the requested one, so a
        // later enum constant logs more; logError deliberately checks INFO, not an error level.
        return ((LogLevel3) this.primary).ordinal() >= logLevel3.ordinal();
    }

    @Override
    public Object construct() {
        try {
            return ConstructorRegistry.instance.newInstance((Class) this.primary);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + ((Class) this.primary) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override
    public Task getAppSetIdInfo() {
        Task appSetIdInfo = ((AppSetIdClient) this.primary).getAppSetIdInfo();
        AppSetIdResultMapper resultMapper = new AppSetIdResultMapper(this);
        TaskImpl taskImpl = (TaskImpl) appSetIdInfo;
        taskImpl.getClass();
        return taskImpl.continueWith(TaskExecutors.mainThread, resultMapper);
    }

    @Override
    public Object getPrimitive(MessageLite messageLite) throws GeneralSecurityException {
        String name = "Expected proto of type ".concat(((Class) ((InternalKeyManager) this.primary).keyClass).getName());
        // A message of the wrong class is rejected before any primitive is created.
        if (((Class) ((InternalKeyManager) this.primary).keyClass).isInstance(messageLite)) {
            return createPrimitive(messageLite);
        }
        throw new GeneralSecurityException(name);
    }

    @Override
    public int getVersion() {
        ((InternalKeyManager) this.primary).getVersion();
        return 0;
    }

    /**
     * Double-checked lazy init: the file name depends on the persistence key, so it is computed
     * once under the lock and then reused.
     */
    public File getDataFile() {
        if ((File) this.primary == null) {
            synchronized (this) {
                if ((File) this.primary == null) {
                    FirebaseInstanceSource source = (FirebaseInstanceSource) this.secondary;
                    source.ensureActive();
                    File filesDir = source.context.getFilesDir();
                    String fileName = "PersistedInstallation." + ((FirebaseInstanceSource) this.secondary).getPersistenceKey() + ".json";
                    this.primary = new File(filesDir, fileName);
                }
            }
        }
        return (File) this.primary;
    }

    public void writeEntry(PersistedEntry entry) {
        try {
            JSONObject object = new JSONObject();
            object.put("Fid", entry.fid);
            object.put("Status", entry.registrationStatus.ordinal());
            object.put("AuthToken", entry.authToken);
            object.put("RefreshToken", entry.refreshToken);
            object.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            object.put("ExpiresInSecs", entry.expiresInSecs);
            object.put("FisError", entry.fisError);
            FirebaseInstanceSource source = (FirebaseInstanceSource) this.secondary;
            source.ensureActive();
            // Writing a temp file in the same directory and renaming it over the data file means
            // readers see either the old or the new content, never a partial write.
            File file = File.createTempFile("PersistedInstallation", "tmp", source.context.getFilesDir());
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(object.toString().getBytes("UTF-8"));
            stream.close();
            if (!file.renameTo(getDataFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // Persisting is best effort; failures are ignored
        }
    }

    /**
     * A missing or unreadable file, or invalid JSON, is read as an empty object, giving an entry
     * with null tokens, zero times and status index 0.
     */
    public PersistedEntry readEntry() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject object;
        try {
            try (FileInputStream input = new FileInputStream(getDataFile())) {
                while (true) {
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        object = new JSONObject(stream.toString());
                        break;
                    }
                    stream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            object = new JSONObject();
        }
        String fid = object.optString("Fid", null);
        int status = object.optInt("Status", 0);
        String authToken = object.optString("AuthToken", null);
        String refreshToken = object.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = object.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = object.optLong("ExpiresInSecs", 0L);
        String fisError = object.optString("FisError", null);
        int marker = EntryDefaults.marker;
        EntryBuilder builder = new EntryBuilder(6);
        builder.tokenCreationEpochInSecs = 0L;
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.fid = fid;
        // The stored ordinal indexes the enum directly; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        builder.setRegistrationStatus(RegistrationStatus.values()[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.expiresInSecs = expiresInSecs;
        builder.fisError = fisError;
        return builder.build();
    }

    @Override
    public KeyDataProto newKeyData(ByteString byteString) throws GeneralSecurityException {
        try {
            KeyFactoryBase keyFactory = ((InternalKeyManager) this.primary).getKeyFormatFactory();
            com.google.crypto.tink.shaded.protobuf.t keyFormat = ((ProtoKeyFactory) keyFactory).parseKeyFormat(byteString);
            ProtoKeyFactory protoKeyFactory = (ProtoKeyFactory) keyFactory;
            protoKeyFactory.validateKey(keyFormat);
            com.google.crypto.tink.shaded.protobuf.b newKey = protoKeyFactory.createKey(keyFormat);
            // Each setter on the builder is preceded by d(), which must run before the builder's
            // message is changed.
            com.google.crypto.tink.shaded.protobuf.s newBuilder = KeyDataProto.newBuilder();
            String keyType = getKeyType();
            newBuilder.d();
            KeyDataProto.setTypeUrl((KeyDataProto) newBuilder.z, keyType);
            ByteString byteString2 = newKey.toByteString();
            newBuilder.d();
            KeyDataProto.setValue((KeyDataProto) newBuilder.z, byteString2);
            KeyMaterialType keyMaterialType = ((InternalKeyManager) this.primary).getKeyMaterialType();
            newBuilder.d();
            KeyDataProto.setKeyMaterialType((KeyDataProto) newBuilder.z, keyMaterialType);
            return (KeyDataProto) newBuilder.build();
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    @Override
    public MessageLite newKey(MessageLite messageLite) throws GeneralSecurityException {
        KeyFactoryBase keyFactory = ((InternalKeyManager) this.primary).getKeyFormatFactory();
        ProtoKeyFactory protoKeyFactory = (ProtoKeyFactory) keyFactory;
        String string = "Expected proto of type ".concat(((Class) protoKeyFactory.keyClass).getName());
        if (!((Class) protoKeyFactory.keyClass).isInstance(messageLite)) {
            throw new GeneralSecurityException(string);
        }
        protoKeyFactory.validateKey(messageLite);
        return protoKeyFactory.createKey(messageLite);
    }

    @Override
    public MessageLite newKey(ByteString byteString) throws GeneralSecurityException {
        try {
            KeyFactoryBase keyFactory = ((InternalKeyManager) this.primary).getKeyFormatFactory();
            com.google.crypto.tink.shaded.protobuf.t keyFormat = ((ProtoKeyFactory) keyFactory).parseKeyFormat(byteString);
            ProtoKeyFactory protoKeyFactory = (ProtoKeyFactory) keyFactory;
            protoKeyFactory.validateKey(keyFormat);
            return protoKeyFactory.createKey(keyFormat);
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Failures parsing proto of type ".concat(((Class) ((InternalKeyManager) this.primary).getKeyFormatFactory().keyClass).getName()), e);
        }
    }

    @Override
    public void onFailure(String str) {
        int level = DeviceIdStore.logLevel;
    }

    @Override
    public void onSuccess(String str, int i) {
        // Only a 200 response with a non-empty body is processed; an existing device id is never
        // overwritten.
        if (i == 200 && !Utils.isNullOrEmpty(str)) {
            int level = DeviceIdStore.logLevel;
            Utils.recordEvent(AppConfig.shared.context, "resolve");
            try {
                if (((DeviceIdStore) this.secondary).hasDeviceId()) {
                    return;
                }
                JSONObject object = new JSONObject(str);
                if (object.has("sdid")) {
                    String string = object.getString("sdid");
                    if (!Utils.isNullOrEmpty(string)) {
                        ((DeviceIdStore) this.secondary).saveDeviceId((Context) this.primary, string);
                        AppConfig.shared.keys.getClass();
                    }
                }
            } catch (Throwable th) {
                int level2 = DeviceIdStore.logLevel;
                Utils.logThrowable(th);
            }
        }
    }

    /**
     * Creates a fresh event session and installs it as the current one only after pending events
     * are loaded and the sync callback is registered.
     */
    @Override
    public void onInitDone() {
        Context context = ((AppConfig) this.secondary).context;
        Context context2 = ((AppConfig) this.primary).context;
        EventStore eventStore = new EventStore();
        eventStore.dbHelper = new DatabaseHelper(context2, "singular-batch-managerx-1.db", null, 1);
        eventStore.context = context2;
        SingularCallback singularCallback = new SingularCallback(this);
        SingularCallback singularCallback2 = new SingularCallback(this);
        com.singular.sdk.internal.n previous = com.singular.sdk.internal.n.m;
        "init with persistence: ".concat(EventStore.class.getName());
        com.singular.sdk.internal.n session = new com.singular.sdk.internal.n();
        // Fair single-permit semaphores serialise the two guarded sections in arrival order.
        session.a = new Semaphore(1, true);
        session.b = new Semaphore(1, true);
        session.d = false;
        session.e = false;
        session.f = null;
        session.j = new String[]{"ad_platform", "ad_currency", "pcc"};
        session.k = new ConcurrentHashMap();
        session.l = eventStore;
        session.h = singularCallback;
        session.i = singularCallback2;
        session.g = eventStore.getSendId();
        SingularRegistry.instance.sdk.config.getClass();
        session.d = false;
        SingularRegistry.instance.sdk.config.getClass();
        session.e = false;
        session.c = context;
        // Persisted events are reloaded into the pending map; an event that fails to parse is
        // logged and skipped instead of aborting startup.
        Iterator it2 = ((HashSet) eventStore.getAllEvents()).iterator();
        ConcurrentHashMap pendingEvents;
        while (true) {
            boolean hasNext = it2.hasNext();
            pendingEvents = session.k;
            if (!hasNext) {
                break;
            }
            Map.Entry entry = (Map.Entry) it2.next();
            try {
                pendingEvents.put(entry.getKey(), com.singular.sdk.internal.m.c((String) entry.getValue()));
            } catch (Throwable th) {
                Utils.logThrowable(th);
            }
        }
        pendingEvents.size();
        SingularRegistry singularRegistry = SingularRegistry.instance;
        SyncCallback syncCallback = new SyncCallback(session);
        // A sync result already received before this session existed is replayed to it at once.
        if (singularRegistry.hasSync) {
            syncCallback.onSync(singularRegistry.syncValue);
        }
        if (singularRegistry.hasSyncError) {
            syncCallback.onSyncError();
        }
        // The callback key combines a random UUID with the current time, for example
        // "<uuid>_1700000000000", so each session registers under its own key.
        String str = UUID.randomUUID().toString() + "_" + System.currentTimeMillis();
        singularRegistry.callbacks.put(str, syncCallback);
        session.f = str;
        com.singular.sdk.internal.n.m = session;
        session.d();
    }

    @Override
    public void onInstallReferrerReceived(Map<String, Object> map) {
        // Role 22 prefixes every referrer key with "samsung_" and forwards the result, passing
        // null through unchanged; other roles store the map and release the waiting latch.
        switch (this.kind) {
            case 22:
                if (map != null) {
                    HashMap hashMap = new HashMap();
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        hashMap.put("samsung_" + entry.getKey(), entry.getValue());
                    }
                    ((SLInstallReferrerCompletionHandler) this.primary).onInstallReferrerReceived(hashMap);
                    return;
                }
                ((SLInstallReferrerCompletionHandler) this.primary).onInstallReferrerReceived(null);
                return;
            default:
                ((AppConfig) this.secondary).installReferrer = map;
                ((CountDownLatch) this.primary).countDown();
                return;
        }
    }

    public ConnectionWrapper openUploadConnection(String str) throws IOException {
        HttpURLConnection upload = ((ConnectionFactory) this.primary).upload(str, (String) this.secondary);
        // The body is gzip-compressed only when the request already declares a gzip
        // Content-Encoding, so header and body stay consistent.
        OutputStream gZIPOutputStream = TextUtils.equals("gzip", upload.getRequestProperty("Content-Encoding")) ? new GZIPOutputStream(upload.getOutputStream()) : upload.getOutputStream();
        return new ConnectionWrapper(upload, null, gZIPOutputStream, 0);
    }

    @Override
    public void protect() {
        ErrorHolder errorHolder = (ErrorHolder) this.primary;
        String str = errorHolder.failureMessage;
        if (str == null) {
            throw new TestFailure();
        }
        throw new TestFailure(str);
    }

    @Override
    public SerializedKeyset read() throws CharConversionException, FileNotFoundException, ProtoParseException {
        return SerializedKeyset.parseFrom(readKeysetBytes(), ExtensionRegistries.getEmptyRegistry());
    }

    @Override
    public EncryptedKeyset readEncrypted() throws CharConversionException, FileNotFoundException, ProtoParseException {
        return EncryptedKeyset.parseFrom(readKeysetBytes(), ExtensionRegistries.getEmptyRegistry());
    }

    /**
     * A missing preference becomes FileNotFoundException; a non-string value or bad hex becomes
     * CharConversionException.
     */
    public byte[] readKeysetBytes() throws CharConversionException, FileNotFoundException {
        try {
            String string = ((SharedPreferences) this.primary).getString((String) this.secondary, null);
            if (string != null) {
                return ModifierComposer.decodeHex(string);
            }
            throw new FileNotFoundException(String.format("can't read keyset; the pref value %s does not exist", (String) this.secondary));
        } catch (ClassCastException | IllegalArgumentException unused) {
            throw new CharConversionException(String.format("can't read keyset; the pref value %s is not a valid hex string", (String) this.secondary));
        }
    }

    public void registerFunction(Function1 function1, String str) {
        Map map = (Map) ((ServiceAdapter) this.secondary).delegate;
        FunctionSpecBuilder functionSpecBuilder = new FunctionSpecBuilder(this, str);
        function1.invoke(functionSpecBuilder);
        String str2 = (String) this.primary;
        ArrayList arrayList = functionSpecBuilder.params;
        ArrayList arrayList2 = new ArrayList(ArrayUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add((String) ((DateShiftPair) it2.next()).name);
        }
        String str3 = (String) functionSpecBuilder.returnSpec.name;
        String name = functionSpecBuilder.name;
        Preconditions.checkParameterIsNotNull(name, "name");
        Preconditions.checkParameterIsNotNull(str3, "ret");
        // Builds a JVM-style descriptor: name, joined parameter types in parentheses, then the
        // return type, wrapped as L...; when longer than one character. For example a
        // single-letter return "V" stays "V" while "java/lang/String" becomes
        // "Ljava/lang/String;".
        String formatDescriptor = new StringBuilder().append(name).append('(').append(ClassSetUtils.joinToString(arrayList2, "", null, null, ParamJoinTransform.INSTANCE, 30)).append(')').append(str3.length() > 1 ? MotionKey.wrap("L", str3, ';') : str3).toString();
        Preconditions.checkParameterIsNotNull(str2, "internalName");
        Preconditions.checkParameterIsNotNull(formatDescriptor, "jvmDescriptor");
        // The map key is the owner's internal name, a dot, then the descriptor, so overloads with
        // different signatures get separate entries.
        String str4 = str2 + "." + formatDescriptor;
        TypeDescriptor typeDescriptor = (TypeDescriptor) functionSpecBuilder.returnSpec.type;
        ArrayList arrayList3 = new ArrayList(ArrayUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            arrayList3.add((TypeDescriptor) ((DateShiftPair) it3.next()).type);
        }
        map.put(str4, new FunctionEntry(typeDescriptor, arrayList3));
    }

    @Override
    public void remove() {
        ConfigListenerStore configListenerStore = (ConfigListenerStore) this.secondary;
        ConfigUpdateListener configUpdateListener = (ConfigUpdateListener) this.primary;
        // The listener set is changed under the store's lock, the same lock other users of the set
        // must hold.
        synchronized (configListenerStore) {
            configListenerStore.listeners.remove(configUpdateListener);
        }
    }

    public int getClientAvailability(Context context, ApiClient apiClient) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(apiClient);
        int minApkVersion = apiClient.getMinApkVersion();
        // -1 marks a version with no cached result.
        int availability = ((SparseIntArray) this.primary).get(minApkVersion, -1);
        if (availability == -1) {
            availability = 0;
            int i = 0;
            // A cached zero for a higher minimum version also covers this one
            while (true) {
                if (i >= ((SparseIntArray) this.primary).size()) {
                    availability = -1;
                    break;
                }
                int keyAt = ((SparseIntArray) this.primary).keyAt(i);
                // Availability 0 cached for a higher minimum version implies this lower one too,
                // so no platform query is needed.
                if (keyAt > minApkVersion && ((SparseIntArray) this.primary).get(keyAt) == 0) {
                    break;
                }
                i++;
            }
            if (availability == -1) {
                availability = ((ApiAvailabilityHelper) this.secondary).getAvailability(context, minApkVersion);
            }
            ((SparseIntArray) this.primary).put(minApkVersion, availability);
            return availability;
        }
        return availability;
    }

    public void sendRequest(String str, Map<String, String> map, Map<String, String> map2, GeneralHttpServiceBase.CompletionHandler completionHandler) {
        // Query string starts with the app id and then each parameter, URL-encoded, in the map's
        // iteration order.
        String str2 = "?a=" + AppConfig.shared.keys.appId;
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                StringBuilder builder = MotionKey.builderOf(str2, "&");
                builder.append(Uri.encode(entry.getKey()));
                builder.append("=");
                builder.append(Uri.encode(entry.getValue()));
                str2 = builder.toString();
            }
        }
        // The signature covers the query string built so far, so the order parameters are appended
        // in must match what is signed.
        String str3 = str2 + "&h=" + Utils.sign(str2, AppConfig.shared.keys.secret);
        String str4 = ((String) this.primary) + str + str3;
        HttpsURLConnection httpsURLConnection = null;
        try {
            httpsURLConnection = openPostConnection(str4, map2);
            if (httpsURLConnection == null) {
                completionHandler.onFailure("Error sending request: connection is null");
                ((NoOpSystemBridge) this.secondary).getClass();
                return;
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            StringBuffer stringBuffer = new StringBuffer();
            InputStream inputStream = httpsURLConnection.getInputStream();
            // The response is unwrapped with GZIP only when the server reports gzip content
            // encoding.
            InputStreamReader inputStreamReader = (httpsURLConnection.getContentEncoding() == null || !httpsURLConnection.getContentEncoding().equals("gzip")) ? new InputStreamReader(inputStream) : new InputStreamReader(new GZIPInputStream(inputStream));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else {
                    stringBuffer.append(readLine);
                }
            }
            // Line breaks are dropped while reading, so the handler receives the body as one
            // joined string.
            completionHandler.onSuccess(stringBuffer.toString(), responseCode);
        } catch (Throwable th) {
            completionHandler.onFailure("Error sending request: message - " + th.getMessage());
            NoOpSystemBridge bridge = (NoOpSystemBridge) this.secondary;
            Utils.logThrowable(th);
            bridge.getClass();
        } finally {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    @Override
    public void write(SerializedKeyset serializedKeyset) throws IOException {
        // commit() is synchronous; a false result is turned into an IOException so a lost write is
        // not silent.
        if (!((SharedPreferences.Editor) this.primary).putString((String) this.secondary, ModifierComposer.encodeHex(serializedKeyset.toByteArray())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    @Override
    public void write(EncryptedKeyset encryptedKeyset) throws IOException {
        if (!((SharedPreferences.Editor) this.primary).putString((String) this.secondary, ModifierComposer.encodeHex(encryptedKeyset.toByteArray())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    public Object createPrimitive(MessageLite messageLite) throws GeneralSecurityException {
        if (!Void.class.equals((Class) this.secondary)) {
            ((InternalKeyManager) this.primary).validateKeyData(messageLite);
            return ((InternalKeyManager) this.primary).getPrimitiveFor(messageLite, (Class) this.secondary);
        }
        throw new GeneralSecurityException("Cannot create a primitive for Void");
    }

    @Override
    public Object then(Task task) {
        MessengerClient messengerClient = (MessengerClient) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        messengerClient.getClass();
        if (task.isSuccessful()) {
            BaseBundle result = (Bundle) task.getResult();
            // The request is resent through the messenger only when the first task succeeded and
            // its result carries "google.messenger"; otherwise the original task is returned.
            if (result != null && result.containsKey("google.messenger")) {
                task = messengerClient.send(bundle).continueWithTask(ImmediateExecutor.INSTANCE, MessengerResultContinuation.INSTANCE);
            }
        }
        return task;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3: {
                // Role 3 renders as the target's simple class name followed by its "key=value"
                // params, for example "Foo{a=1, b=2}".
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.secondary.getClass().getSimpleName());
                builder.append('{');
                int size = ((List) this.primary).size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) ((List) this.primary).get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
            case 26:
                return (Test) this.primary + ": " + ((Throwable) this.secondary).getMessage();
            default:
                return super.toString();
        }
    }
}
