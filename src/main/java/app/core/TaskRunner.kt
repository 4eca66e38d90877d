/*
 * Runs one of many unrelated deferred jobs, chosen by the integer kind and applied to the target
 * object. Each branch casts target to the type its kind expects, so a mismatched pair fails with
 * ClassCastException. The secondary constructors fix kind 14 for a plain Runnable and 15 for an
 * AppSetIdStore; other kinds must be passed explicitly. Some branches post this same runner again,
 * so one instance may run many times, as the list auto-scroll does each frame and the scheduler
 * loop does after a failure. The two helper methods serve kinds 9 and 4 and rely on the target
 * types those kinds cast to.
 */
package app.core

import android.content.SharedPreferences
import android.database.sqlite.SQLiteException
import android.media.MediaDrm
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.compose.ui.platform.AndroidComposeView
import androidx.preference.EditTextPreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import androidx.work.Worker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.segment.analytics.Analytics
import java.security.MessageDigest
import java.util.Date
import java.util.LinkedHashMap
import java.util.UUID
import java.util.logging.Level
import kotlin.concurrent.withLock

class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Runnable {
    /**
     * Wraps a Runnable as kind 14, which resets the thread priority before running it; the
     * AppSetIdStore form below is kind 15.
     */
    constructor(target: Runnable) : this(14, target)
    constructor(target: AppSetIdStore) : this(15, target)

    /**
     * Kind 7 and any unlisted kind fall to the else branch, which treats target as a
     * TaskScheduler.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Updates the drawable, then invalidates it so the new state is redrawn.
                target as StateDrawable
                target.update(true)
                target.invalidateSelf()
            }
            1 -> {
                target as AndroidComposeView
                // Removes any still-pending posts of this runner from the view, so one run resends
                // the last event at most once.
                target.removeCallbacks(this)
                val motionEvent = target.previousMotionEvent
                if (motionEvent != null) {
                    val isMouse = motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val action = motionEvent.actionMasked
                    // A mouse may already have left with a hover exit; other tools only end with an up event.
                    val shouldResend =
                        if (isMouse) {
                            action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP
                        } else {
                            action != MotionEvent.ACTION_UP
                        }
                    if (shouldResend) {
                        // Hover actions stay hover moves and all others become plain moves; for
                        // example a finger's ACTION_DOWN is resent as ACTION_MOVE and a mouse's
                        // ACTION_HOVER_ENTER as ACTION_HOVER_MOVE.
                        val newAction =
                            if (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER) {
                                MotionEvent.ACTION_HOVER_MOVE
                            } else {
                                MotionEvent.ACTION_MOVE
                            }
                        target.sendSimulatedEvent(motionEvent, newAction, target.relayoutTime, false)
                    }
                }
            }
            2 -> {
                target as ListAutoScrollHelper
                if (target.animating) {
                    // A reset restarts the scroller clock: stopTime -1 marks it as not stopping,
                    // and deltaTime starts at now so the first delta covers no elapsed time.
                    if (target.needsReset) {
                        target.needsReset = false
                        val scroller = target.scroller
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = now
                        scroller.stopTime = -1L
                        scroller.deltaTime = now
                        scroller.stopValue = 0.5f
                    }
                    val scroller = target.scroller
                    // Parsed as (a stop time is set and now is past it plus the ramp-down) or
                    // shouldAnimate is false; either ends the animation without posting another
                    // frame.
                    if (scroller.stopTime > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown ||
                        !target.shouldAnimate()
                    ) {
                        target.animating = false
                    } else {
                        // Sends one ACTION_CANCEL to the target view on the first frame after a
                        // cancel is requested; the event is recycled right after use.
                        if (target.needsCancel) {
                            target.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cancelEvent =
                                MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            target.targetView.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // deltaTime is zero only if the scroller was never started, so no elapsed
                        // time can be measured.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.getValueAt(currentTime)
                        val elapsed = currentTime - scroller.deltaTime
                        scroller.deltaTime = currentTime
                        // The factor 4v - 4v² peaks at 1 when v is 0.5 and is 0 at v 0 or 1; for
                        // example 16 ms elapsed, v 0.5 and targetVelocityY 2 give a delta of 32.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocityY).toInt()
                        target.listView.scrollListBy(delta)
                        // Posts this runner for the next animation frame, so scrolling continues
                        // until the stop test above ends it.
                        target.targetView.postOnAnimation(this)
                    }
                }
            }
            3 -> {
                (target as DragHelper).setDragState(0)
            }
            4 -> {
                postPendingValue()
            }
            5 -> {
                (target as EditTextPreferenceDialogFragmentCompat).scheduleShowSoftInputInner()
            }
            6 -> {
                target as PreferenceFragmentCompat
                val listContainer = target.mList
                listContainer.focusableViewAvailable(listContainer)
            }
            8 -> {
                (target as PreferenceGroupAdapter).updatePreferences()
            }
            9 -> {
                target as TableInvalidationTracker
                // withLock releases closeLock even when the early return below leaves run from
                // inside the lambda.
                val re: Set<Int> =
                    target.database.closeLock.withLock {
                        try {
                            // compareAndSet clears pendingRefresh, so one queued refresh is
                            // consumed per run; nothing happens while the database is already in a
                            // transaction.
                            if (target.ensureInitialization() &&
                                target.pendingRefresh.compareAndSet(true, false) &&
                                !target.database.inTransaction()
                            ) {
                                val writableDatabase = target.database.openHelper.writableDatabase
                                // Reading and resetting the flags share one transaction, marked
                                // successful only if takeInvalidatedTableIds returns normally.
                                writableDatabase.beginTransactionNonExclusive()
                                try {
                                    val re = takeInvalidatedTableIds()
                                    writableDatabase.setTransactionSuccessful()
                                    re
                                } finally {
                                    writableDatabase.endTransaction()
                                }
                            } else {
                                // Returns from run itself, not just the lambda, so no observer is
                                // notified.
                                return
                            }
                        } catch (e: IllegalStateException) {
                            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                            emptySet()
                        } catch (e: SQLiteException) {
                            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                            emptySet()
                        }
                    }
                // Each observer gets the full set of table IDs while the observerMap monitor is
                // held during iteration.
                if (re.isNotEmpty()) {
                    synchronized(target.observerMap) {
                        for (entry in target.observerMap) {
                            entry.value.notifyByTableInvalidStatus(re)
                        }
                    }
                }
            }
            10 -> {
                target as Worker
                // Runs the work synchronously on this thread; any Throwable, not only exceptions,
                // completes mFuture exceptionally instead of escaping run.
                try {
                    val result = target.doWork()
                    target.mFuture.set(result)
                } catch (th: Throwable) {
                    target.mFuture.setException(th)
                }
            }
            11 -> {
                (target as ClientConnection).handleConnected()
            }
            12 -> {
                target as SignOutTask
                // Disconnects with a message naming the client's runtime class.
                val connection = target.connection as ClientConnection
                val client = connection.client
                val tag = client.javaClass.name
                client.disconnect("$tag disconnecting because it was signed out.")
            }
            13 -> {
                target as SignInSession
                target.callbacks.zae(ConnectionStatus(4))
            }
            14 -> {
                // Priority 0 is Android's default thread priority, set on this thread before the
                // wrapped runnable runs.
                Process.setThreadPriority(0)
                target as Runnable
                target.run()
            }
            15 -> {
                target as AppSetIdStore
                val context = target.context
                val sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0)
                // -1 means no last-used time is stored, in which case nothing expires.
                val j = sharedPreferences.getLong("app_set_id_last_used_time", -1L)
                // The stored ID expires 390 days after it was last used.
                val j2 = if (j != -1L) j + 33696000000L else -1L
                if (j2 != -1L && System.currentTimeMillis() > j2) {
                    // The ID and its timestamp are removed in two separate synchronous commits; a
                    // failed commit is only logged and the other removal still happens.
                    val sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0)
                    val edit = sharedPreferences.edit()
                    if (!edit.remove("app_set_id").commit()) {
                        Log.e(
                            "AppSet",
                            "Failed to clear app set ID generated for App " + context.packageName,
                        )
                    }
                    val sharedPreferences2 = context.getSharedPreferences("app_set_id_storage", 0)
                    val edit2 = sharedPreferences2.edit()
                    if (!edit2.remove("app_set_id_last_used_time").commit()) {
                        Log.e(
                            "AppSet",
                            "Failed to clear app set ID last used time for App " + context.packageName,
                        )
                    }
                }
            }
            16 -> {
                target as WakeLockHolder
                val lock = target.lock
                synchronized(lock) {
                    // A lock still held at timeout first has its held sessions released; if it is
                    // still held, the hold count is set to 1 before a single release call.
                    if (target.isHeld()) {
                        Log.e(
                            "WakeLock",
                            "${target.tag} ** IS FORCE-RELEASED ON TIMEOUT **",
                        )
                        target.releaseHeldSessions()
                        if (target.isHeld()) {
                            val ofInt = 1
                            target.holdCount = ofInt
                            target.release()
                        }
                    }
                }
            }
            17 -> {
                target as StateSettlingTracker
                // Cleared first so another settle step can be posted.
                target.settlingPosted = false
                val viewDragHelper = (target.behavior as BottomSheetBehavior<*>).viewDragHelper
                // While the drag helper is still settling, settling continues toward targetState;
                // once it stops, a sheet still in state 2 is given targetState directly.
                if (viewDragHelper != null &&
                    viewDragHelper.continueSettling()
                ) {
                    val value = target.targetState
                    target.continueSettlingToState(value)
                } else {
                    val b = target.behavior as BottomSheetBehavior<*>
                    if (b.state == 2) {
                        val state = target.targetState
                        b.setStateInternal(state)
                    }
                }
            }
            18 -> {
                val endIconView = (target as TextInputLayout).endLayout.endIconView
                // Simulates a tap on the end icon, then skips its drawable state animations so no
                // pressed transition is shown.
                endIconView.performClick()
                endIconView.jumpDrawablesToCurrentState()
            }
            19 -> {
                target as RealtimeConnection
                // Nothing happens unless a connection may be made; during backoff the attempt is
                // deferred until backoffEndTime instead of fetching.
                if (target.canMakeConnection()) {
                    val backoffMetadata = target.metadata.getBackoffMetadata()
                    val currentTimeMillis = System.currentTimeMillis()
                    if (Date(currentTimeMillis).before(backoffMetadata.backoffEndTime)) {
                        target.retryWhenBackoffEnds()
                    } else {
                        val i = target.installations
                        // The installation token and ID are requested together, and the fetch
                        // continuation runs on the target's executor once both have completed.
                        val installationToken = i.getToken(false)
                        val id = i.getId()
                        val allComplete = TaskUtils.whenAllComplete(installationToken, id)
                        val continuation =
                            FetchContinuation(
                                target,
                                installationToken,
                                id,
                                3,
                            )
                        val executor = target.executor
                        val f = allComplete.continueWithTask(executor, continuation)
                        // FetchCompletion is attached once the fetch task f has completed, again
                        // on the same executor.
                        TaskUtils.whenAllComplete(f).continueWith(executor, FetchCompletion(7, target, f))
                    }
                }
            }
            20 -> {
                target as AnalyticsTask
                val analyticsvar = target.analytics as Analytics
                val cachedProjectSettings = analyticsvar.projectSettings
                // Empty cached project settings and an empty factory key throw; every other gap is
                // only logged.
                if (!Checks.isNullOrEmptyMap(cachedProjectSettings)) {
                    val integrationsVar =
                        cachedProjectSettings.getValueMap("integrations")
                    // The map is presized to the factory count; each factory whose create call
                    // returns non-null is stored under its key and marked false in
                    // bundledIntegrations.
                    analyticsvar.integrations = LinkedHashMap(analyticsvar.factories.size)
                    for (i in analyticsvar.factories.indices) {
                        // This check repeats per factory, so empty integration settings log one
                        // debug message for each factory.
                        if (!Checks.isNullOrEmptyMap(integrationsVar)) {
                            val factory = analyticsvar.factories[i]
                            val key = factory.key()
                            if (!Checks.isNullOrEmptyText(key)) {
                                val integrationSettings = integrationsVar.getValueMap(key)
                                if (!Checks.isNullOrEmptyMap(integrationSettings)) {
                                    val integration = factory.create(integrationSettings, analyticsvar)
                                    if (integration != null) {
                                        analyticsvar.integrations[key] = integration
                                        analyticsvar.bundledIntegrations[key] = false
                                    } else {
                                        val logger = analyticsvar.logger
                                        val format = "Factory %s couldn't create integration."
                                        logger.logInfo(format, factory)
                                    }
                                } else {
                                    val logger = analyticsvar.logger
                                    val format = "Integration %s is not enabled."
                                    logger.logDebug(format, key)
                                }
                            } else {
                                throw AssertionError("The factory key is empty!")
                            }
                        } else {
                            analyticsvar.logger.logDebug("Integration settings are empty")
                        }
                    }
                    // The factories are dropped once the loop has turned them into integrations.
                    analyticsvar.factories = null
                } else {
                    throw AssertionError("ProjectSettings is empty!")
                }
            }
            21 -> {
                target as PendingDelivery
                // Hands the stored value to its receiver on whichever thread runs this.
                target.receiver.deliver(target.value)
            }
            22 -> {
                target as DeviceIdStore
                // DRM scheme whose unique device ID is hashed into the device ID
                val uuid = UUID(-1301668207276963122L, -6645017420763422227L)
                // The device ID is the hex SHA-256 digest of the DRM unique ID; any exception
                // leaves deviceId null, and the MediaDrm is closed whether or not it failed.
                var mediaDrm: MediaDrm? = null
                var deviceId: String? = null
                try {
                    mediaDrm = MediaDrm(uuid)
                    val deviceUniqueId = mediaDrm.getPropertyByteArray("deviceUniqueId")
                    val messageDigest = MessageDigest.getInstance("SHA-256")
                    messageDigest.update(deviceUniqueId)
                    val digest = messageDigest.digest()
                    deviceId = DeviceIdStore.toHex(digest)
                } catch (e: Exception) {
                    // Falls back to a random ID below.
                } finally {
                    if (mediaDrm != null) {
                        mediaDrm.close()
                    }
                }
                // A null or empty result falls back to a random UUID string.
                if (deviceId.isNullOrEmpty()) {
                    deviceId = UUID.randomUUID().toString()
                }
                // An interrupted thread stores nothing; otherwise the ID is set on the store and
                // saved under device.id, with apply writing to disk asynchronously.
                if (!Thread.currentThread().isInterrupted) {
                    target.setDeviceId(deviceId)
                    val editor = (target.preferences as SharedPreferences).edit()
                    editor.putString("device.id", deviceId)
                    editor.apply()
                }
            }
            else -> {
                // Runs queued tasks until awaitTaskToRun returns null, which ends run; that wait
                // happens while holding the scheduler's monitor.
                while (true) {
                    val scheduler = target as TaskScheduler
                    val task =
                        synchronized(scheduler) { scheduler.awaitTaskToRun() }
                            ?: return
                    val queue = task.queue!!
                    val isLoggable = TaskScheduler.logger.isLoggable(Level.FINE)
                    // startNanos stays -1 when FINE logging is off and is then never read.
                    var startNanos = -1L
                    if (isLoggable) {
                        startNanos = queue.scheduler.backend.nanoTime()
                        TaskLogs.log(task, queue, "starting")
                    }
                    try {
                        TaskScheduler.runTask(scheduler, task)
                    } catch (th: Throwable) {
                        // On failure this same runner is handed to the backend so the queue keeps
                        // being served, then the Throwable is rethrown, ending the loop on this
                        // thread after the finally block logs the failed run's duration.
                        try {
                            // Hands the loop to a new thread before this one fails.
                            scheduler.backend.execute(this)
                            throw th
                        } finally {
                            if (isLoggable) {
                                TaskLogs.log(
                                    task,
                                    queue,
                                    "failed a run in " +
                                        TaskLogs.formatDuration(queue.scheduler.backend.nanoTime() - startNanos),
                                )
                            }
                        }
                    }
                    // Durations come from the backend's nanoTime; for example a start of 1000 and
                    // an end of 5000 log a 4000 ns run through formatDuration.
                    if (isLoggable) {
                        TaskLogs.log(
                            task,
                            queue,
                            "finished run in " + TaskLogs.formatDuration(queue.scheduler.backend.nanoTime() - startNanos),
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the IDs of the tables marked as invalidated in the modification log
     * and, if there are any, resets their flags with the cleanup statement.
     */
    fun takeInvalidatedTableIds(): Set<Int> {
        // Kind 9 calls this inside its write transaction, so reading and clearing the flags commit
        // together.
        val target = target as TableInvalidationTracker
        val invalidatedTableIds =
            buildSet {
                val query =
                    target.database.query(SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"))
                query.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Column 0 of each row is taken as the table ID; use closes the cursor
                        // even if reading throws.
                        add(cursor.getInt(0))
                    }
                }
            }
        // The cleanup statement runs only when some table was invalidated; a null statement throws
        // IllegalStateException, which kind 9 catches and logs.
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull(target.cleanupStatement)
            val cleanupStatement = target.cleanupStatement
            requireNotNull(cleanupStatement)
            cleanupStatement.executeUpdateDelete()
        }
        return invalidatedTableIds
    }

    /**
     * Takes the pending value under the data lock, resets it and dispatches it.
     */
    private fun postPendingValue() {
        // pendingData is reset to NOT_SET inside the lock so a later post starts a new pending
        // value, and setValue runs after the lock is released.
        val liveValue = target as LiveValue
        val pending =
            synchronized(liveValue.dataLock) {
                val value = liveValue.pendingData
                liveValue.pendingData = LiveValue.NOT_SET
                value
            }
        liveValue.setValue(pending)
    }
}
