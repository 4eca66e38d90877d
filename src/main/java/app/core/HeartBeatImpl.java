/*
 * Implements the Firebase heartbeat interfaces over a storage provider created from the context
 * and the given string. getHeartBeatCode records at most one heartbeat whenever storage reports
 * one is due, under a lock on the storage object. The header and trigger methods return completed
 * tasks, with no work done, while the user state check fails, and trigger also does so when no
 * providers are registered. Otherwise they run a HeartBeatTask of kind 0 or 1 on the executor.
 */
package app.core;

import android.content.Context;

import com.google.firebase.heartbeatinfo.HeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatImpl implements HeartBeatController, HeartBeatInfo {
    /**
     * Built here from the context and string. get is called on every getHeartBeatCode call.
     */
    public final Provider storage;
    public final Set providers;
    public final Executor executor;
    public final Provider globalProvider;
    public final Context context;

    public HeartBeatImpl(Context context, String str, Set set, Provider provider, Executor executor) {
        HeartBeatStorageProvider storageProvider = new HeartBeatStorageProvider(context, str);
        this.storage = storageProvider;
        this.providers = set;
        this.executor = executor;
        this.globalProvider = provider;
        this.context = context;
    }

    @Override // com.google.firebase.heartbeatinfo.HeartBeatInfo
    public final synchronized HeartBeatCode getHeartBeatCode(String str) {
        boolean isDue;
        HeartBeatStorage heartBeatStorage = (HeartBeatStorage) this.storage.get();
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (heartBeatStorage) {
            isDue = heartBeatStorage.shouldRecord(currentTimeMillis);
        }
        if (isDue) {
            synchronized (heartBeatStorage) {
                String date = heartBeatStorage.formatDate(System.currentTimeMillis());
                // commit writes the new date synchronously before onDateUpdated runs, so storage
                // and its callback see the same value.
                heartBeatStorage.preferences.edit().putString("last-used-date", date).commit();
                heartBeatStorage.onDateUpdated(date);
            }
            return HeartBeatCode.GLOBAL;
        }
        return HeartBeatCode.NONE;
    }

    @Override // com.google.firebase.heartbeatinfo.HeartBeatController
    public final Task getHeartBeatsHeader() {
        if (!UserUnlockState.isUnlocked(this.context)) {
            // While the user state check fails, a task already completed with an empty string is
            // returned, and no work is queued.
            return ModifierComposer.forResult("");
        }
        return ModifierComposer.call(this.executor, new HeartBeatTask(this, 0));
    }

    public final void triggerHeartBeat() {
        // With no registered providers, no work is queued.
        if (this.providers.size() <= 0) {
            ModifierComposer.forResult(null);
            return;
        }
        if (!UserUnlockState.isUnlocked(this.context)) {
            ModifierComposer.forResult(null);
            return;
        }
        ModifierComposer.call(this.executor, new HeartBeatTask(this, 1));
    }
}
