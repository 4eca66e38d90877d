/*
 * Collects the settings for a RetrofitClient and assembles it in build(). Callers add call-adapter
 * factories and set a base URL, which is checked when it is set. build() then fills in defaults: a
 * new OkHttpClient when no call factory was given, and the platform's callback executor. It
 * appends built-in factories to fresh copies of the builder's lists and passes them to the client
 * wrapped unmodifiable, so later changes to the builder do not reach a client that was already
 * built.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class ApiClientBuilder {
    public final ArrayList callAdapterFactories;
    public Call.Factory callFactory;
    public final ArrayList converterFactories;
    public final ProxyOptions platform;
    public WebUrl baseUrl;

    public ApiClientBuilder() {
        this.platform = ProxyOptions.DEFAULT;
        this.callAdapterFactories = new ArrayList();
        this.converterFactories = new ArrayList();
    }

    public final void addCallAdapterFactory(JsonConverterFactories factory) {
        this.callAdapterFactories.add(factory);
    }

    /**
     * Parses the string and keeps the result only when its last path segment is empty, which the
     * error text describes as ending in "/". On rejection it throws IllegalArgumentException and
     * leaves any earlier baseUrl in place. A null argument fails fast with NullPointerException
     * before any parsing.
     */
    public final void setBaseUrl(String baseUrl) {
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        WebUrlBuilder urlBuilder = new WebUrlBuilder();
        urlBuilder.parse(null, baseUrl);
        WebUrl url = urlBuilder.build();
        List urlPathSegments = url.pathSegments;
        if ("".equals(urlPathSegments.get(urlPathSegments.size() - 1))) {
            this.baseUrl = url;
            return;
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + url);
    }

    public final RetrofitClient build() {
        // setBaseUrl must run successfully before build; nothing else supplies a base URL.
        if (this.baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Call.Factory factory = this.callFactory;
        if (factory == null) {
            factory = new OkHttpClient();
        }
        Call.Factory callFactory = factory;
        ProxyOptions proxyOptions = this.platform;
        Executor executor = proxyOptions.callbackExecutor();
        // This list copies converterFactories and then has the ExecutorCallAdapterFactory for the
        // platform executor appended. When hasJava8Types is set, FutureCallAdapterFactory goes
        // just before it. The list becomes the fourth constructor argument.
        ArrayList inCoreExecutor = new ArrayList(this.converterFactories);
        ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(executor);
        boolean hasJava8Types = proxyOptions.hasJava8Types;
        inCoreExecutor.addAll(hasJava8Types ? Arrays.asList(FutureCallAdapterFactory.INSTANCE, executorFactory) : Collections.singletonList(executorFactory));
        ArrayList customCallAdapterFactories = this.callAdapterFactories;
        // The capacity is exact: the caller's factories, plus one DefaultConverters, plus one more
        // when hasJava8Types adds OptionalValueConverterFactory.
        ArrayList allCallAdapterFactories = new ArrayList(customCallAdapterFactories.size() + 1 + (hasJava8Types ? 1 : 0));
        DefaultConverters defaultConverters = new DefaultConverters();
        defaultConverters.enabled = true;
        // DefaultConverters is added first, so it comes before every caller-supplied factory.
        // OptionalValueConverterFactory, when present, comes last.
        allCallAdapterFactories.add(defaultConverters);
        allCallAdapterFactories.addAll(customCallAdapterFactories);
        allCallAdapterFactories.addAll(hasJava8Types ? Collections.singletonList(OptionalValueConverterFactory.INSTANCE) : Collections.emptyList());
        return new RetrofitClient(callFactory, this.baseUrl, Collections.unmodifiableList(allCallAdapterFactories), Collections.unmodifiableList(inCoreExecutor), executor);
    }
}
