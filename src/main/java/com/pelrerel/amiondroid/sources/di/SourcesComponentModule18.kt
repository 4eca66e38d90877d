package com.pelrerel.amiondroid.sources.di

import com.apollographql.apollo3.network.NetworkTransport
import com.apollographql.apollo3.network.http.HttpEngine
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint

import java.util.concurrent.TimeUnit

import lib.DependencyScope
import lib.GraphQlClient
import lib.HttpClient
import lib.HttpClientEngine
import lib.HttpClientWebSocketEngine
import lib.HttpTransport
import lib.InjectionParameters
import lib.ScalarAdapters
import lib.SubscriptionProtocol
import lib.UrlHttpRequestComposer
import lib.WebSocketTransport
import lib.named

/**
 * Builds the GraphQL client on the internal HTTP client; subscriptions go over a
 * WebSocket transport on the same server URL.
 */
internal object SourcesComponentModule18 : Function2<DependencyScope, InjectionParameters, GraphQlClient> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): GraphQlClient {
        val builder = GraphQlClient.Builder()
        val sourcesComponent = SourcesComponent
        // The path is appended without a separator check, so a host URL ending in a slash yields a
        // double slash before graphql.
        builder.serverUrl = sourcesComponent.getHostUrl(`$this$single`, DoxEndpoint.GRAPHQL) + "/graphql"
        // Only the client qualified as INTERNAL_OKHTTP is used; HTTP queries and WebSocket
        // subscriptions share it, so its interceptors and timeouts apply to both.
        val httpClient = `$this$single`.get(null, HttpClient::class, named("INTERNAL_OKHTTP")) as HttpClient
        builder.httpEngine = HttpClientEngine(httpClient)
        builder.webSocketEngine = HttpClientWebSocketEngine(httpClient)
        // Fails fast at construction; later steps dereference serverUrl with a non-null assertion.
        check(builder.serverUrl != null) { "Apollo: 'serverUrl' is required" }

        val transportBuilder = HttpTransport.Builder()
        transportBuilder.serverUrl = builder.serverUrl!!
        builder.httpEngine?.let { transportBuilder.httpEngine = it }
        // Replaces any interceptors the transport builder started with, so only the client
        // builder's HTTP interceptors run.
        transportBuilder.interceptors.clear()
        transportBuilder.interceptors.addAll(builder.httpInterceptors)
        // serverUrl is already known to be non-null here, so the throw branch is not reached.
        val requestComposer = transportBuilder.serverUrl?.let { UrlHttpRequestComposer(it) }
            ?: throw IllegalStateException("No HttpRequestComposer found. Use 'httpRequestComposer' or 'serverUrl'")
        var httpEngine: HttpEngine? = transportBuilder.httpEngine
        // Not taken while the engine set above is present; the 60000 ms fallback timeouts then
        // never apply.
        if (httpEngine == null) {
            val clientBuilder = HttpClient.Builder()
            clientBuilder.connectTimeout(60000L, TimeUnit.MILLISECONDS)
            clientBuilder.readTimeout(60000L, TimeUnit.MILLISECONDS)
            httpEngine = HttpClientEngine(HttpClient(clientBuilder))
        }
        val httpTransport = HttpTransport(requestComposer, httpEngine, transportBuilder.interceptors, false)

        val serverUrl = builder.serverUrl
        // serverUrl was checked non-null, so subscriptions always go over the WebSocket transport
        // rather than falling back to HTTP.
        val subscriptionTransport: NetworkTransport = if (serverUrl == null) {
            httpTransport
        } else {
            val webSocketBuilder = WebSocketTransport.Builder()
            builder.webSocketEngine?.let { webSocketBuilder.webSocketEngine = it }
            val webSocketEngine = webSocketBuilder.webSocketEngine ?: HttpClientWebSocketEngine(HttpClient())
            // 60000 ms is passed as the idle timeout; the socket uses the same server URL as HTTP
            // queries.
            WebSocketTransport(serverUrl, webSocketBuilder.headers, webSocketEngine, 60000L, SubscriptionProtocol.Factory(0), null)
        }

        val scalarAdaptersBuilder = builder.scalarAdapters
        return GraphQlClient(
            httpTransport,
            ScalarAdapters(scalarAdaptersBuilder.adapters, scalarAdaptersBuilder.unsafe),
            subscriptionTransport,
            builder.interceptors,
            builder.executionContext,
            builder.httpMethod,
            builder.httpHeaders,
            builder.sendApqExtensions,
            builder.sendDocument,
            builder.enableAutoPersistedQueries,
            builder.canBeBatched,
        )
    }
}
