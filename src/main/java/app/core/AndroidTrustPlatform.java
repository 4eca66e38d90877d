/*
 * Supplies Android-specific TLS behaviour to the shared platform base. The constructor builds a
 * list of socket adapters once, keeping only the non-null ones that report themselves supported.
 * Per-socket TLS setup and selected-protocol lookup both go to the first adapter in that list
 * whose matchesSocket accepts the socket. Certificate chain cleaning prefers the system
 * X509TrustManagerExtensions and falls back to a basic cleaner over the trust manager's root
 * index. Cleartext permission comes straight from the system NetworkSecurityPolicy.
 */
package app.core;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.DeferredSocketAdapter$Factory;
import okhttp3.internal.platform.android.SocketAdapter;

public final class AndroidTrustPlatform extends PlatformBase {
    public static final PreferenceDataStoreFactory Companion = new PreferenceDataStoreFactory(5, 0);
    public static final boolean isDalvikQOrNewer;
    public final ArrayList socketAdapters;

    static {
        boolean dalvikQ = false;
        // Computed once at class load: true only when the VM name is exactly "Dalvik" and the SDK
        // level is 29 or higher; any other VM leaves it false whatever the SDK.
        if (Preconditions.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29) {
            dalvikQ = true;
        }
        isDalvikQOrNewer = dalvikQ;
    }

    public AndroidTrustPlatform() {
        DeferredSocketAdapter$Factory defaultAdapterFactory;
        DeferredSocketAdapter$Factory android10AdapterFactory;
        // Slot order is priority order, since the filter below keeps survivors in the same order
        // and the lookups take the first match. Slot 0 is null when the platform adapter is
        // unavailable.
        SocketAdapter[] adapters = new SocketAdapter[4];
        adapters[0] = PlatformSocketAdapter.Companion.isAvailable() ? new PlatformSocketAdapter() : null;
        adapters[1] = new DeferredSocketAdapterWrapper(ProviderSocketAdapters.factory);
        // Both switches use the same rule on different instances: kind 15 selects the Android10
        // factory, and any other kind selects the default factory.
        switch (DefaultSocketAdapterFactory.instance.kind) {
            case 15:
                defaultAdapterFactory = Android10SocketAdapterFactory.factory;
                break;
            default:
                defaultAdapterFactory = DefaultSocketAdapterFactory.factory;
                break;
        }
        adapters[2] = new DeferredSocketAdapterWrapper(defaultAdapterFactory);
        switch (Android10SocketAdapterFactory.instance.kind) {
            case 15:
                android10AdapterFactory = Android10SocketAdapterFactory.factory;
                break;
            default:
                android10AdapterFactory = DefaultSocketAdapterFactory.factory;
                break;
        }
        adapters[3] = new DeferredSocketAdapterWrapper(android10AdapterFactory);
        ArrayList mutableList = CollectionUtils.asMutableList(adapters);
        ArrayList supported = new ArrayList();
        // Null slots and adapters whose isSupported is false are dropped here, so the lookups
        // below never re-check support.
        for (Object next : mutableList) {
            if (next != null && ((SocketAdapter) next).isSupported()) {
                supported.add(next);
            }
        }
        this.socketAdapters = supported;
    }

    @Override // app.core.PlatformBase
    public final ServerCertificateChainCleaner buildCertificateChainCleaner(X509TrustManager x509TrustManager) {
        // If the extensions constructor rejects the trust manager with IllegalArgumentException,
        // extensions stays null and the result is a BasicChainCleaner built from
        // buildTrustRootIndex.
        ServerCertificateChainCleaner androidCertificateChainCleaner = null;
        X509TrustManagerExtensions extensions;
        try {
            extensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
            extensions = null;
        }
        if (extensions != null) {
            androidCertificateChainCleaner = new AndroidCertificateChainCleaner(x509TrustManager, extensions);
        }
        return androidCertificateChainCleaner != null ? androidCertificateChainCleaner : new BasicChainCleaner(buildTrustRootIndex(x509TrustManager));
    }

    @Override // app.core.PlatformBase
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        Object obj;
        Preconditions.checkNotNullParameter(protocols, "protocols");
        // Only protocols is null-checked; hostname is passed through as given. If no adapter
        // matches the socket, the method returns without configuring anything.
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((SocketAdapter) obj).matchesSocket(socket)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    @Override // app.core.PlatformBase
    public final String getSelectedProtocol(SSLSocket socket) {
        Object obj;
        // Same first-match search as configureTlsExtensions. Null comes back either when no
        // adapter matches or when the matching adapter itself returns null.
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((SocketAdapter) obj).matchesSocket(socket)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(socket);
        }
        return null;
    }

    @Override // app.core.PlatformBase
    public final boolean isCleartextTrafficPermitted(String hostname) {
        // The hostname must be non-null. The answer is whatever the system network security policy
        // reports for that host.
        Preconditions.checkNotNullParameter(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
