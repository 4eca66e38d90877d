/*
 * Assembles the ApolloClient by hand, with an HTTP transport for queries and mutations and a
 * WebSocket transport for subscriptions. Both transports are built from one ApolloClient.Builder
 * whose URL and engines are set first. The builder only collects settings. Its fields are read
 * back to construct the transports and then the client, so any setting must be placed on the
 * builder before those reads.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import okhttp3.OkHttpClient
import com.apollographql.apollo3.ApolloClient
import org.koin.core.qualifier.named
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.network.ws.SubscriptionWsProtocol
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.network.ws.WebSocketNetworkTransport
import com.apollographql.apollo3.network.NetworkTransport
import com.apollographql.apollo3.network.http.HttpEngine
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint

import java.util.concurrent.TimeUnit

/**
 * Builds the GraphQL client on the internal HTTP client; subscriptions go over a
 * WebSocket transport on the same server URL.
 */
internal object SourcesComponentModule18 : Function2<Scope, ParametersHolder, ApolloClient> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): ApolloClient {
        val builder = ApolloClient.Builder()
        // The server URL is the GRAPHQL host from SourcesComponent with /graphql appended, and
        // both transports reuse this value.
        builder.serverUrl = with(SourcesComponent) { `$this$single`.getHostUrl(DoxEndpoint.GRAPHQL) } + "/graphql"
        // One OkHttpClient backs both engines, so HTTP and WebSocket traffic share its
        // interceptors, timeouts and connection pool.
        val httpClient = `$this$single`.get<OkHttpClient>(named("INTERNAL_OKHTTP"))
        builder.httpEngine = DefaultHttpEngine(httpClient)
        builder.webSocketEngine = DefaultWebSocketEngine(httpClient)
        check(builder.serverUrl != null) { "Apollo: 'serverUrl' is required" }

        val transportBuilder = HttpNetworkTransport.Builder()
        transportBuilder.serverUrl = builder.serverUrl!!
        builder.httpEngine?.let { transportBuilder.httpEngine = it }
        // Clearing first leaves the transport with exactly the builder's HTTP interceptors.
        transportBuilder.interceptors.clear()
        transportBuilder.interceptors.addAll(builder.httpInterceptors)
        val requestComposer = transportBuilder.serverUrl?.let { DefaultHttpRequestComposer(it) }
            ?: throw IllegalStateException("No HttpRequestComposer found. Use 'httpRequestComposer' or 'serverUrl'")
        // The fallback client with 60000 ms connect and read timeouts is built only when no engine
        // reached the transport builder.
        var httpEngine: HttpEngine? = transportBuilder.httpEngine
        if (httpEngine == null) {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.connectTimeout(60000L, TimeUnit.MILLISECONDS)
            clientBuilder.readTimeout(60000L, TimeUnit.MILLISECONDS)
            httpEngine = DefaultHttpEngine(OkHttpClient(clientBuilder))
        }
        val httpTransport = HttpNetworkTransport(requestComposer, httpEngine, transportBuilder.interceptors, false)

        val serverUrl = builder.serverUrl
        // Subscriptions use the WebSocket transport when a server URL exists and fall back to the
        // HTTP transport otherwise.
        val subscriptionTransport: NetworkTransport = if (serverUrl == null) {
            httpTransport
        } else {
            val webSocketBuilder = WebSocketNetworkTransport.Builder()
            builder.webSocketEngine?.let { webSocketBuilder.webSocketEngine = it }
            val webSocketEngine = webSocketBuilder.webSocketEngine ?: DefaultWebSocketEngine(OkHttpClient())
            // The WebSocket transport speaks SubscriptionWsProtocol with a 60000 ms idle timeout
            // and no reopen rule.
            WebSocketNetworkTransport(serverUrl, webSocketBuilder.headers, webSocketEngine, 60000L, SubscriptionWsProtocol.Factory(), null)
        }

        // The remaining client settings pass through from the builder unchanged, including its
        // custom scalar adapters.
        val scalarAdaptersBuilder = builder.scalarAdapters
        return ApolloClient(
            httpTransport,
            CustomScalarAdapters(scalarAdaptersBuilder.adapters, scalarAdaptersBuilder.unsafe),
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
