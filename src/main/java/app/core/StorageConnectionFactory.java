/*
 * A zero-argument function bound to a DataStoreCore that, depending on kind, returns the
 * coordinator of the connection from storageConnection.getValue() or calls createConnection on its
 * storage.
 */
package app.core;

import androidx.datastore.core.StorageConnection;

import kotlin.jvm.functions.Function0;

public final class StorageConnectionFactory extends LambdaBase implements Function0 {
    public final int kind;
    public final DataStoreCore owner;

    public StorageConnectionFactory(DataStoreCore dataStore, int i) {
        super(0);
        this.kind = i;
        this.owner = dataStore;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataStoreCore dataStore = this.owner;
        // Kind 0 reads the existing connection; any other kind calls createConnection again on
        // each invoke.
        switch (this.kind) {
            case 0:
                return ((StorageConnection) dataStore.storageConnection.getValue()).getCoordinator();
            default:
                return dataStore.storage.createConnection();
        }
    }
}
