package com.pelrerel.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.presentation.MainActivity
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import com.pelrerel.amiondroid.testing.AppHarness
import com.pelrerel.amiondroid.testing.SignIn
import com.pelrerel.auth.contracts.repositories.SessionRepository
import com.pelrerel.auth.domain.helpers.TokenHelper
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.pelrerel.amiondroid.injector.getAmionWorkManagerConfiguration
import com.pelrerel.auth.platform.crossapplogin.DeviceApprovalWorker
import com.pelrerel.auth.platform.crossapplogin.RequestDeviceAccessTokenWorker
import java.util.Base64
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServers

/**
 * The app started as the README starts it, against the stand-ins, and signed in through its own
 * flow. Compose keeps the first Koin scope it reads for the whole JVM, so each class below holds
 * one test (surefire gives each class its own JVM).
 */
@RunWith(RobolectricTestRunner::class)
abstract class SignedInApp {
    protected lateinit var servers: StubServers
    protected lateinit var activity: Activity
    protected val koin get() = GlobalContext.get()
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        servers = AppHarness.startServers()
        activity = AppHarness.launch().get()
        start()
    }

    /** Signs in from the start; a job reached from the tabs sets up too (SetUpTest). */
    protected open fun start() { SignIn.signIn(activity) }

    /** Signs out as a user does, from the tabs: Settings, "Sign out", "Confirm"; ends on the sign-in screen. */
    protected fun signOut() {
        Windows.click("Settings")
        Windows.waitFor("Sign out")
        Windows.click("Sign out")
        Windows.waitFor("Confirm")
        Windows.click("Confirm")
        // The sign-in screen offers the signed-out user, whose ID token stays shared.
        val signInAs = activity.getString(R.string.sign_in_as_button, servers.state().me.first)
        Windows.waitUntil("no sign-in screen") { Windows.nodes().any { it.text().equals(signInAs, ignoreCase = true) } }
    }

    @After
    fun tearDown() {
        servers.stop()
        stopKoin()
    }

    /** Steps the app until [done] holds; fails with what [on] shows when it doesn't within [millis]. */
    protected fun waitFor(millis: Long, on: Activity = activity, done: () -> Boolean) {
        if (!SignIn.until(millis, done)) throw AssertionError("not reached; the screen shows:\n" + AppHarness.screen(on))
    }

    protected fun click(label: String, nodes: List<SemanticsNode> = AppHarness.nodes(activity)) {
        val node = nodes.first { it.config.contains(SemanticsActions.OnClick) && it.text().equals(label, ignoreCase = true) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    protected fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** The Compose nodes of the dialog shown last (a dialog destination has its own window). */
    protected fun dialogNodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        fun walk(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.rootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::walk)
        return out
    }

    /**
     * Runs the work a receiver enqueued (tagged with its worker's class name) as WorkManager would:
     * its stored input, through the app's worker factory (under Robolectric WorkManager's own
     * schedulers leave it enqueued).
     */
    protected fun runEnqueued(worker: Class<*>): ListenableWorker.Result {
        val info = WorkManager.getInstance(app).getWorkInfosByTag(worker.name).get().single { it.state == WorkInfo.State.ENQUEUED }
        val executor = Executors.newSingleThreadExecutor()
        val dao = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        val spec = executor.submit<WorkSpec> { dao.getWorkSpec(info.id.toString()) }.get()
        val factory = getAmionWorkManagerConfiguration().workerFactory
        val params = WorkerParameters(
            info.id, spec.input, info.tags, WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() },
        )
        val result = factory.createWorkerWithDefaultFallback(app, worker.name, params)!!.startWork()
        waitFor(20_000) { result.isDone }
        return result.get()
    }

    /** A live access token of the seeded user, from the refresh token the stand-in issued at sign-in. */
    protected fun userToken(): String {
        val refresh = servers.state().tokens.entries.first { it.value.kind == "refresh" && it.value.live() }.key
        return JSONObject(
            post("/oauth/token", null, "grant_type" to "refresh_token", "refresh_token" to refresh, "client_id" to "amion-android")
        ).getString("access_token")
    }

    /** A form POST to the sign-in stand-in, as another app would send it. */
    protected fun post(path: String, bearer: String?, vararg fields: Pair<String, String>): String {
        val body = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url(servers.authUrl() + path).post(body)
            .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }.build()
        return OkHttpClient().newCall(request).execute().use { response ->
            response.body!!.string().also { check(response.isSuccessful) { "$path: ${response.code} $it" } }
        }
    }
}

/** Signing in from the start stores the session and loads the signed-in user. */
class SignInTest : SignedInApp() {
    @Test
    fun signingInStoresTheSessionAndLoadsTheUser() {
        assertTrue(koin.get<SessionRepository>().isAuthenticated)
        assertEquals(servers.state().me.email, koin.get<SessionRepository>().getAuthorizedUser()?.email)
        assertEquals(servers.state().me.uuid, runBlocking { koin.get<GetDoxProfileUseCase>()() }.getOrThrow().uuid)
        assertTrue(AppHarness.nodes(activity).none { it.text() == activity.getString(R.string.login_sign_in) })
    }
}

/** CrossAppDataContentProvider shares the ID token with sibling apps. */
class CrossAppDataProviderTest : SignedInApp() {
    @Test
    fun siblingAppsReadTheIdTokenFromTheProvider() {
        val uri = Uri.parse("content://${app.packageName}.crossappdata")
        val values = app.contentResolver.query(uri, arrayOf("NAME", "VALUE"), null, null, null)!!.use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(1) else null }.toList()
        }
        assertTrue(koin.get<TokenHelper>().idToken in values)
    }
}

/** The app's own client sends the token (with its DPoP proof) and renews it on a 401. */
class TokenRenewalTest : SignedInApp() {
    @Test
    fun aRefusedAccessTokenIsRenewedOnTheAppsClient() {
        val tokens = koin.get<TokenHelper>()
        tokens.accessToken = "no-longer-valid"
        val client = koin.get<OkHttpClient>(named("INTERNAL_OKHTTP"))
        val code = client.newCall(Request.Builder().url(servers.pelrerelUrl() + "/api/v1/users/current").build())
            .execute().use { it.code }
        assertEquals(200, code)
        assertNotEquals("no-longer-valid", tokens.accessToken)
    }
}

/** DeviceApprovalBroadcastReceiver and its worker approve a sibling app's device code. */
class DeviceApprovalTest : SignedInApp() {
    @Test
    fun aSiblingAppsDeviceLoginIsApprovedByTheSignedInApp() {
        val device = JSONObject(post("/oauth/device/code", null, "client_id" to "sibling-app", "scope" to "openid"))
        app.sendBroadcast(
            Intent("com.pelrerel.auth.APPROVE_DEVICE").setPackage(app.packageName)
                .putExtra("VERIFICATION_URI", device.getString("verification_uri"))
                .putExtra("USER_CODE", device.getString("user_code"))
                .putExtra("SENDER", "com.pelrerel.sibling"),
        )
        waitFor(5_000) { WorkManager.getInstance(app).getWorkInfosByTag(DeviceApprovalWorker::class.java.name).get().isNotEmpty() }
        assertEquals(ListenableWorker.Result.success(), runEnqueued(DeviceApprovalWorker::class.java))
        // The worker answers the sender once it has verified the code.
        assertTrue(shadowOf(app).broadcastIntents.any { it.`package` == "com.pelrerel.sibling" })
        val token = JSONObject(
            post(
                "/oauth/token", null, "grant_type" to "urn:ietf:params:oauth:grant-type:device_code",
                "device_code" to device.getString("device_code"), "client_id" to "sibling-app",
            )
        )
        val claims = JSONObject(String(Base64.getUrlDecoder().decode(token.getString("id_token").split('.')[1])))
        assertEquals(servers.state().me.email, claims.getString("email"))
    }
}

/** "sign in as" the earlier user through the device-code flow. */
class SignInAsTest : SignedInApp() {
    override fun start() = SetUpTest.setUpPastExplainer(activity)

    @Test
    fun signingInAsTheEarlierUserRunsTheDeviceCodeFlow() {
        // Signed out, the sign-in screen offers the user whose ID token stays shared.
        signOut()
        click(activity.getString(R.string.sign_in_as_button, servers.state().me.first))

        // The app holding the session gets the approval request; the test approves at the
        // stand-in and answers as that app's DeviceApprovalWorker does.
        val broadcasts = shadowOf(app).broadcastIntents
        waitFor(10_000) { broadcasts.any { it.action == "com.pelrerel.auth.APPROVE_DEVICE" } }
        val request = broadcasts.first { it.action == "com.pelrerel.auth.APPROVE_DEVICE" }
        post("/oauth/device/verify", userToken(), "user_code" to request.getStringExtra("USER_CODE")!!)
        app.sendBroadcast(Intent("com.pelrerel.doximitydroid.REQUEST_DEVICE_ACCESS_TOKEN").setPackage(request.getStringExtra("SENDER")))

        val worker = RequestDeviceAccessTokenWorker::class.java
        waitFor(5_000) { WorkManager.getInstance(app).getWorkInfosByTag(worker.name).get().any { it.state == WorkInfo.State.ENQUEUED } }
        runEnqueued(worker)
        waitFor(10_000) { koin.get<SessionRepository>().isAuthenticated }
    }
}

/** Signed in, with the QR dialog opened from its sign-in link. */
abstract class QrCodeDialogApp : SignedInApp() {
    protected fun openQrDialog(): MainActivity {
        val qr = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("amion://qr-login?nonce=web-nonce-1")),
        ).setup().get()
        val label = qr.getString(R.string.qr_code_dialog_positive)
        waitFor(10_000, qr) { dialogNodes().any { it.text() == label } }
        return qr
    }
}

/** A QR sign-in link opens the QR dialog, whose grant reaches the sign-in server. */
class QrCodeGrantTest : QrCodeDialogApp() {
    @Test
    fun aQrCodeSignInIsGrantedForTheSignedInUser() {
        val qr = openQrDialog()
        val label = qr.getString(R.string.qr_code_dialog_positive)
        click(label, dialogNodes())
        waitFor(15_000) { "web-nonce-1" in servers.state().qrGrants }
    }
}

/** A QR sign-in whose grant fails tells the user so on the screen underneath. */
class QrCodeGrantFailureTest : QrCodeDialogApp() {
    @Test
    fun aFailedQrCodeGrantShowsTheErrorMessage() {
        val qr = openQrDialog()
        val label = qr.getString(R.string.qr_code_dialog_positive)
        // The servers go away, so the grant's request fails.
        servers.stop()
        click(label, dialogNodes())
        val message = qr.getString(R.string.generic_error_message)
        waitFor(15_000, qr) { AppHarness.nodes(qr).any { it.text() == message } }
    }
}

/**
 * Signing out from Settings ("Sign out", then "Confirm") revokes the access token, clears
 * the session and shows the sign-in screen.
 */
class SignOutTest : SignedInApp() {
    override fun start() = SetUpTest.setUpPastExplainer(activity)

    @Test
    fun signingOutClearsTheSession() {
        signOut()
        assertFalse(koin.get<SessionRepository>().isAuthenticated)
        assertEquals("", koin.get<TokenHelper>().accessToken)
        assertTrue(servers.state().tokens.values.none { it.kind == "access" && it.live() })
    }
}
