/*
 * Acts as a no-argument function whose work is chosen by kind. Kinds 0 and 1 look up a device id
 * through the DeviceIdRepository held in the owner's lazyDataDir. Any other kind reads the last
 * stored LastRunRecord under the storage's read lock, then overwrites the storage with a fresh
 * record and returns the one it read.
 */
package app.core;

import java.util.concurrent.locks.Lock;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyDeviceLookup extends LambdaBase implements Function0 {
    public final int kind;
    public final EnvironmentInfo owner;

    public LazyDeviceLookup(EnvironmentInfo environmentInfo, int i) {
        super(0);
        this.kind = i;
        this.owner = environmentInfo;
    }

    /**
     * Kind 0 tries three reads in a fixed order and stops at the first non-null id: primary file
     * with the flag false, fallback file with the flag false, then primary file with the flag
     * true. Every other kind makes a single flag-true read of internalFile.
     */
    public final String resolveDeviceId() {
        int i = this.kind;
        EnvironmentInfo environmentInfo = this.owner;
        switch (i) {
            case 0:
                DeviceIdRepository deviceIds = (DeviceIdRepository) environmentInfo.lazyDataDir.getValue();
                DeviceIdFile primaryFile = deviceIds.primaryFile;
                String str = primaryFile.loadDeviceId(false);
                if (str == null) {
                    str = deviceIds.fallbackFile.loadDeviceId(false);
                    if (str == null) {
                        str = primaryFile.loadDeviceId(true);
                    }
                }
                return str;
            default:
                return ((DeviceIdRepository) environmentInfo.lazyDataDir.getValue()).internalFile.loadDeviceId(true);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return resolveDeviceId();
            case 1:
                return resolveDeviceId();
            default:
                EnvironmentInfo environmentInfo = this.owner;
                LastRunStorage lastRunStorage = (LastRunStorage) ((Lazy) environmentInfo.lazyAppBuild).getValue();
                LastRunRecord lastRunInfo = null;
                // The read lock is held only around load. A load failure is logged and leaves
                // lastRunInfo null, so the caller gets null instead of an exception.
                Lock readLock = lastRunStorage.lock.readLock();
                Preconditions.checkNotNullValue(readLock, "lock.readLock()");
                readLock.lock();
                try {
                    lastRunInfo = lastRunStorage.load();
                } catch (Throwable th) {
                    // If logging itself throws, the lock is released here before rethrowing,
                    // because the unlock below would otherwise be skipped.
                    try {
                        lastRunStorage.logger.w("Unexpectedly failed to load LastRunInfo.", th);
                    } catch (Throwable th2) {
                        readLock.unlock();
                        throw th2;
                    }
                }
                readLock.unlock();
                // Replace the stored record once the previous one has been read.
                ((LastRunStorage) ((Lazy) environmentInfo.lazyAppBuild).getValue()).persist(new LastRunRecord(0, false, false));
                return lastRunInfo;
        }
    }
}
