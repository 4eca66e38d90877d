package com.pelrerel.amiondroid.testing

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pelrerel.amiondroid.presentation.R
import java.time.Duration
import com.pelrerel.auth.contracts.repositories.SessionRepository
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * Signs in through the program's own flow, from the sign-in screen that the start shows
 * (LoginComposeDestination, LoginPresenterImpl): its "sign in" button opens the authorization URL
 * (PKCE, state, nonce) in the login WebView. Robolectric's WebView loads no pages, so this does what
 * the page would: opens that URL at the sign-in stand-in without following its redirect, and gives
 * the redirect it answers with to the WebView's client, where the app receives it (token exchange,
 * JWKS check, token store). Needs AppHarness.startServers() and AppHarness.launch() first.
 */
object SignIn {

    /** Signs in from the sign-in screen; returns the authorization URL the app built. */
    fun signIn(activity: Activity): String {
        // The label is read from resources, so it matches the text the screen shows in the current
        // configuration.
        val label = activity.getString(R.string.login_sign_in)
        val button = AppHarness.nodes(activity).firstOrNull { node ->
            node.config.contains(SemanticsActions.OnClick) &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { label in it.text }
        } ?: throw AssertionError("no \"$label\" button on:\n" + AppHarness.screen(activity))
        button.config[SemanticsActions.OnClick].action!!.invoke()

        // The page's spinner runs until the page reports it has loaded, which never happens here:
        // the looper is stepped for a bounded time instead of AppHarness.settle() (idle() would spin).
        var webView: WebView? = null
        // A WebView with a URL set is the login page, already given the authorization URL.
        until(30_000) { webView = AppHarness.webViews(activity).firstOrNull { it.url != null }; webView != null }
        val view = webView ?: throw AssertionError("no login page opened on:\n" + AppHarness.screen(activity))
        val authorizeUrl = view.url!!

        // Redirects are not followed, so the Location header, the app's redirect URL, is kept
        // instead of fetched.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(authorizeUrl).build()).execute()
            .use { it.header("Location") ?: throw AssertionError("authorize gave ${it.code}: ${it.body?.string()}") }
        // This is the String overload of the client callback.
        @Suppress("DEPRECATION")
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, redirect)

        val session = GlobalContext.get().get<SessionRepository>()
        // The login WebView disappearing shows that the app has left the login page.
        if (!until(20_000) { session.isAuthenticated && AppHarness.webViews(activity).isEmpty() }) {
            throw AssertionError("not signed in after $redirect on:\n" + AppHarness.screen(activity))
        }
        // This always runs the full second, letting the screen after sign-in settle.
        until(1000) { false }
        return authorizeUrl
    }

    /**
     * Runs the main looper's tasks one by one until [done] or [millis] pass; whether [done] held.
     * Unlike AppHarness.settle() it ends while a spinner still turns.
     */
    fun until(millis: Long, done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            // The looper's clock moves only when told: let it follow the time that passes.
            if (looper.isIdle) Thread.sleep(20).also { looper.idleFor(Duration.ofMillis(20)) } else looper.runOneTask()
        }
        // One last check after the time runs out, in case the final task met the condition.
        return done()
    }
}
