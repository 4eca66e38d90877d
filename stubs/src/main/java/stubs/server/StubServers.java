package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts the local stand-ins for the app's servers on 127.0.0.1 (ephemeral ports), sharing one
 * in-memory {@link State}: scheduling REST, company REST, push notifications, dynamic environments,
 * GraphQL, attachment storage and sign-in. {@link #customHosts()} gives the app's custom-host
 * preference entries that send every request here.
 */
public final class StubServers {
    private final State state = new State();
    private final StorageServer storage = new StorageServer(state);
    private final AuthServer auth = new AuthServer(state);
    private final AmionServer amion = new AmionServer(state);
    /**
     * Servers that hand out attachment URLs get the storage base URL, so storage has to be
     * constructed before them.
     */
    private final PelrerelServer pelrerel = new PelrerelServer(state, storage.url());
    private final PushServer push = new PushServer(state);
    private final EnvironmentsServer environments = new EnvironmentsServer(state);
    private final GraphQlServer graphql = new GraphQlServer(state, storage.url());

    private StubServers() {
    }

    public static StubServers start() {
        return new StubServers();
    }

    public State state() {
        return state;
    }

    public String amionUrl() {
        return amion.url();
    }

    public String pelrerelUrl() {
        return pelrerel.url();
    }

    public String pushUrl() {
        return push.url();
    }

    public String environmentsUrl() {
        return environments.url();
    }

    /** Base URL; the app appends /graphql. */
    public String graphqlUrl() {
        return graphql.url();
    }

    public String storageUrl() {
        return storage.url();
    }

    public String authUrl() {
        return auth.url();
    }

    /**
     * The entries to put in the app's "{package}_preferences" file: key "{endpoint prodName} Host"
     * (as SharedPrefsSource stores custom hosts), value the stand-in's base URL.
     */
    public Map<String, String> customHosts() {
        Map<String, String> hosts = new LinkedHashMap<>();
        hosts.put("amion-app Host", amionUrl());
        hosts.put("www Host", pelrerelUrl());
        hosts.put("graphql Host", graphqlUrl());
        hosts.put("push-notification-api Host", pushUrl());
        hosts.put("auth Host", authUrl());
        return hosts;
    }

    public void stop() {
        for (StubServer s : new StubServer[] {amion, pelrerel, push, environments, graphql, storage, auth}) {
            s.stop();
        }
    }

    /** Starts the stand-ins, prints their URLs and the custom-host entries, and runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        StubServers s = start();
        System.out.println("auth " + s.authUrl() + "\namion " + s.amionUrl() + "\npelrerel " + s.pelrerelUrl()
                + "\npush " + s.pushUrl() + "\nenvironments " + s.environmentsUrl() + "\ngraphql " + s.graphqlUrl()
                + "/graphql\nstorage " + s.storageUrl());
        s.customHosts().forEach((k, v) -> System.out.println("pref \"" + k + "\" = " + v));
        Thread.currentThread().join();
    }
}
