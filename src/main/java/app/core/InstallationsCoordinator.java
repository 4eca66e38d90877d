/*
 * Builds an InstallationsRegistry from the given collaborators and keeps the installations API,
 * the scheduled executor and a listener set alongside it. The same LinkedHashSet instance is
 * stored in listeners and passed to the registry, so a listener added through either is seen by
 * both, in insertion order.
 */
package app.core;

import android.content.Context;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class InstallationsCoordinator {

    public final InstallationsRegistry registry;
    public final FirebaseInstallationsApi installations;
    public final ScheduledExecutorService executor;
    public final LinkedHashSet listeners;

    public InstallationsCoordinator(FirebaseInstanceSource firebaseInstanceSource, FirebaseInstallationsApi firebaseInstallationsApi, EventStoreWriter eventStoreWriter, ConfigStore configStore, Context context, String str, MetadataStore metadataStore, ScheduledExecutorService scheduledExecutorService) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.listeners = linkedHashSet;
        this.registry = new InstallationsRegistry(firebaseInstanceSource, firebaseInstallationsApi, eventStoreWriter, configStore, context, str, linkedHashSet, metadataStore, scheduledExecutorService);
        this.installations = firebaseInstallationsApi;
        this.executor = scheduledExecutorService;
    }
}
