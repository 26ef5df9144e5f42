/*
 * Runs one of many small jobs on whatever thread posts or executes it: run() switches on the kind
 * in a, casts the held target to the type that kind expects and acts on it. The jobs cover view
 * callbacks, Compose hover resending, list auto-scrolling, a Room invalidation sync, a billing
 * disconnect, app-log flushing and OAID loading, file cleanup, a resumable download loop and popup
 * updates. Case 5 reposts itself on each animation frame until its ramp ends. Case 8 calls a()
 * inside the transaction it opens. Kind 28 runs the companion routine b(), which blocks while it
 * restores session, device and first-day state and schedules start-up tasks.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package androidx.activity

import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.c2_2
import androidx.appcompat.widget.i4_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.b0_2

import adid.AdIdentifiers
import applog.AppLogClient
import applog.AppLogConfig
import applog.ContextTask
import applog.ExposureTask
import applog.OaidManager
import applog.OnceTask
import applog.ProfileRequest
import autoscroll.AutoScroller
import androidx.core.widget.ListViewCompat
import billing.DisconnectTask
import billing.Results
import billingproto.FailureLogs
import cache.SdCardCache

import com.bytedance.applog.IOaidObserver
import com.bytedance.applog.log.LoggerImpl
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.facebook.g0_2
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView

import common.BackgroundWorker
import common.SessionStoreHolder
import common.ViewBindings
import core.TrackerHolder
import crypto.CryptoHelper
import db.EventDbHelper
import deferred.PendingCall
import download.DownloadCancelledException
import download.DownloadSource
import download.DownloadTask
import downloadstore.DownloadSink
import drag.DragHelper
import drawable.SwitchingDrawable
import event.track.EventType
import event.track.TrackEvent

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import util.SdkUtils
import oaidvendor.VendorOaidResult

import org.json.JSONException
import org.json.JSONObject

import props.PresetProperties
import refresh.RefreshNotifier
import retry.RetryNotifier
import androidx.sqlite.db.SimpleSQLiteQuery
import sqliteframework.OpenHelper
import startup.SdkHolder
import strategy.TabTitleStrategy
import support.Helpers
import timeout.TimeoutNotifier
import tracker.DurationTracker
import tracker.EventQueueHolder
import tracker.InitTask
import tracker.InstallReporter
import core.ReportTimerTask
import androidx.transition.ChangeBounds
import androidx.transition.TransitionSet
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.tracking.core.DeviceIdUtil as AndroidIdReader
import util.DistinctIds
import util.IdCodec
import app.tracking.core.PrefsStore as Prefs
import androidx.core.view.ViewCompat
import viewcompat.ViewSupport

// Runnable that performs one of several tasks, selected by [a], on the object held in [b].
class f_2(target: Any, kind: Int) : Runnable {
    /**
     * Mutable, so the same instance can be given another kind after construction; kinds 0 to 28
     * have their own branch, and any other value, negative ones included, falls through to the
     * BackgroundWorker branch.
     */
    @JvmField
    var a: Int = kind

    /**
     * Its runtime type must match what the branch for a casts it to, or run() throws
     * ClassCastException before doing any work.
     */
    @JvmField
    val b: Any = target

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts b on its own and does not touch the other branches, so one instance
        // only ever does the job for its current kind.
        when (a) {
            0 -> {
                try {
                    // Only an IllegalStateException whose message equals the onSaveInstanceState
                    // text exactly is swallowed; a null message or any other text is rethrown to
                    // the caller.
                    m_2.`access$001`(b as m_2)
                } catch (e: IllegalStateException) {
                    if (!TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) {
                        throw e
                    }
                }
            }

            1 -> (b as SwitchingDrawable).run {
                // Animation is started before invalidateSelf so the redraw that invalidateSelf
                // requests already sees the animating state.
                animate(true)
                invalidateSelf()
            }

            2 -> (b as c2_2).run {
                // l is cleared before drawableStateChanged so the state refresh runs without it.
                l = null
                drawableStateChanged()
            }

            3 -> {
                // Either the Toolbar's a or that object's t may be null; the job then does
                // nothing, and n() is only called when both are present.
                val menuView = (b as Toolbar).a
                if (menuView != null) {
                    val presenter = menuView.t
                    if (presenter != null) {
                        presenter.n()
                    }
                }
            }

            4 -> {
                val view = b as AndroidComposeView
                // Removes any pending posts of this same runnable first, so a resend that is
                // already queued does not run twice.
                view.removeCallbacks(this)
                val motionEvent = view.q0
                if (motionEvent != null) {
                    // Only pointer index 0 is checked, so a mouse event is recognised by its first
                    // pointer's tool type.
                    val isMouse = motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val action = motionEvent.actionMasked
                    // Mouse events stop on hover exit or up, other pointers only on up.
                    val shouldResend = if (isMouse) {
                        action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP
                    } else {
                        action != MotionEvent.ACTION_UP
                    }
                    if (shouldResend) {
                        // Hover actions are resent as ACTION_HOVER_MOVE and all others as
                        // ACTION_MOVE; for example, a touch event held in q0 with ACTION_DOWN is
                        // resent as ACTION_MOVE, and a mouse ACTION_HOVER_ENTER as
                        // ACTION_HOVER_MOVE.
                        view.z(
                            motionEvent,
                            if (action != MotionEvent.ACTION_HOVER_MOVE && action != MotionEvent.ACTION_HOVER_ENTER) {
                                MotionEvent.ACTION_MOVE
                            } else {
                                MotionEvent.ACTION_HOVER_MOVE
                            },
                            view.r0_3,
                            false,
                        )
                    }
                }
            }

            5 -> {
                val helper = b as AutoScroller
                // Does nothing once animating is false, which is how the frame loop below ends.
                if (helper.animating) {
                    // Restarts the ramp on the first frame after a reset: start and delta times
                    // become now, so the first delta spans 0 ms, and stopTime -1 marks the ramp as
                    // not yet stopping.
                    if (helper.needsReset) {
                        helper.needsReset = false
                        val ramp = helper.scroller
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        ramp.startTime = now
                        ramp.stopTime = -1L
                        ramp.deltaTime = now
                        ramp.stopValue = 0.5f
                    }
                    val ramp = helper.scroller
                    // Finished only after a stop was requested (stopTime > 0) and its ramp-down
                    // time has also passed; for example, stopTime 1000 with rampDownDuration 500
                    // ends the ramp at any time after 1500.
                    val rampFinished = ramp.stopTime > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration
                    if (!rampFinished && helper.shouldAnimate()) {
                        // The target gets a single synthetic ACTION_CANCEL at the start of
                        // scrolling; the flag is cleared first so later frames do not send it
                        // again.
                        if (helper.needsCancel) {
                            helper.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(
                                uptimeMillis,
                                uptimeMillis,
                                MotionEvent.ACTION_CANCEL,
                                0.0f,
                                0.0f,
                                0,
                            )
                            helper.target.onTouchEvent(cancelEvent)
                            // The event comes from MotionEvent.obtain, so it is recycled here once
                            // the target has handled it.
                            cancelEvent.recycle()
                        }
                        if (ramp.deltaTime == 0L) {
                            // deltaTime is set by the reset above, so reaching zero here means the
                            // ramp was never started.
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val value = ramp.valueAt(currentTime)
                        val elapsed = currentTime - ramp.deltaTime
                        ramp.deltaTime = currentTime
                        // The factor 4v - 4v² peaks at 1.0 when v = 0.5 and is 0 at v = 0 and v =
                        // 1; for example, 16 ms elapsed, v = 0.25 (factor 0.75) and deltaY 2
                        // scroll by (16 × 0.75 × 2).toInt() = 24 pixels.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.deltaY).toInt()
                        ListViewCompat.scrollListBy(helper.listView, delta)
                        val target = helper.target
                        ViewSupport.weakViews
                        // Reposting on the next animation frame keeps the scroll going frame by
                        // frame until the ramp finishes or shouldAnimate() returns false.
                        ViewCompat.postOnAnimation(target, this)
                    } else {
                        helper.animating = false
                    }
                }
            }

            // Sets the drag state to 0.
            6 -> (b as DragHelper).setDragState(0)
            7 -> {
                val liveData = b as b0_2
                // The read of f and its replacement by b0_2.k_3 happen together under the lock on
                // a, so a value stored by another thread is taken exactly once; i is then called
                // outside the lock.
                val pending = synchronized(liveData.a) {
                    val value = liveData.f
                    liveData.f = b0_2.k_3
                    value
                }
                liveData.i(pending)
            }

            8 -> {
                // Syncs invalidated Room tables and notifies the registered observers.
                val tracker = b as androidx.room.l_2
                // The close lock is held for the whole sync so the database cannot be closed
                // between the checks and the transaction.
                val lock = tracker.a.`getCloseLock$room_runtime_release`()
                lock.lock()
                val invalidated: Set<Int> = try {
                    // compareAndSet lets only one run go ahead for each time f is set to true;
                    // while the database is in a transaction, and f was true, the run stops here
                    // with f already false. The return still passes through the finally, so the
                    // lock is always released.
                    if (!tracker.b() || !tracker.f.compareAndSet(true, false) || tracker.a.inTransaction()) {
                        return
                    }
                    val database = (tracker.a.openHelper as OpenHelper).database()
                    // a() reads the modification log and runs the cleanup statement inside this
                    // transaction, so both see the same rows; endTransaction in the finally rolls
                    // back unless markSuccessful was reached.
                    database.beginTransaction()
                    try {
                        val ids = a()
                        database.markSuccessful()
                        ids
                    } finally {
                        database.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    // A closed or failing database is logged and treated as no invalidated tables,
                    // so no observer is called.
                    emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } finally {
                    lock.unlock()
                }
                if (invalidated.isNotEmpty()) {
                    // Every registered observer gets the same full set of table ids, under the
                    // lock on j so the collection does not change while it is iterated.
                    synchronized(tracker.j) {
                        val iterator = tracker.j.iterator()
                        while (iterator.hasNext()) {
                            ((iterator.next() as Map.Entry<*, *>).value as androidx.room.k_2).a(invalidated)
                        }
                    }
                }
            }

            9 -> (b as androidx.viewpager.widget.l_2).run {
                // The scroll state is set to 0 before populate() runs.
                setScrollState(0)
                populate()
            }

            10 -> {
                val task = b as DisconnectTask
                // Connection state and service are cleared before the failure is logged and the
                // result delivered, so the delivered callback already sees a disconnected client.
                task.client.connectionState = 0
                task.client.service = null
                val eventLogger = task.client.eventLogger
                val result = Results.disconnected
                // The numbers 24 and 6 are passed to FailureLogs.create together with the
                // disconnected result.
                eventLogger.logFailure(FailureLogs.create(24, 6, result))
                task.deliver(result)
            }

            11 -> {
                val client = b as AppLogClient
                var config: AppLogConfig? = null
                // A blocked getConfig leaves config null, which skips the flush.
                if (!client.isApiBlocked("getConfig")) {
                    config = client.engine.config
                }
                // Flushes only when flushing is enabled and the enter_background_not_send
                // preference is false; a missing preference counts as false, so it flushes by
                // default.
                if (config != null &&
                    !(config.flushDisabled || config.preferences.getBoolean("enter_background_not_send", false))
                ) {
                    (b as AppLogClient).flush()
                }
            }

            // A null callback makes this a no-op.
            12 -> (b as ProfileRequest).callback?.onSuccess()
            13 -> {
                val manager = b as OaidManager
                val lock = manager.lock
                LoggerImpl.global().debug(1, "Oaid#initOaid")
                try {
                    // Loading and caching run under the manager's lock; observers are notified
                    // afterwards in the finally, outside the lock.
                    lock.lock()
                    LoggerImpl.global().debug(1, "Oaid#initOaid exec")
                    val cache = manager.cache
                    val cached = cache.load()
                    LoggerImpl.global().debug(1, "Oaid#initOaid fetch={}", cached)
                    // Values from the cache are published first, so the static id and info stay at
                    // the cached values if the provider returns nothing or throws.
                    if (cached != null) {
                        OaidManager.oaidId = cached.b as String?
                        OaidManager.oaidInfo = cached.h()
                    }
                    val startTime = SystemClock.elapsedRealtime()
                    val context = manager.context
                    val provider = manager.provider
                    val oaid: String?
                    val limited: Boolean?
                    val result = provider?.query(context)
                    if (result != null) {
                        oaid = result.id
                        limited = result.limited
                        // Only a VendorOaidResult carries extra data; vendorExtra keeps any value
                        // set before when the result is of another type.
                        if (result is VendorOaidResult) {
                            manager.vendorExtra = result.extra
                        }
                    } else {
                        oaid = null
                        limited = null
                    }
                    val pair = Pair(oaid, limited)
                    // elapsed is the time the provider query took, in milliseconds of
                    // elapsedRealtime.
                    val elapsed = SystemClock.elapsedRealtime() - startTime
                    val model: i4_2?
                    if (pair.first != null) {
                        val count: Int
                        val previousId: String?
                        if (cached != null) {
                            // With a cached model the count is its g plus one and its c is reused
                            // as the request id; without one, count -1 is stored as 1 and a random
                            // UUID is used. For example, a cached g of 4 gives 5.
                            previousId = cached.c as String?
                            count = (cached.g as Int) + 1
                        } else {
                            count = -1
                            previousId = null
                        }
                        // An empty or null previous id also gets a new random UUID.
                        val requestId = if (TextUtils.isEmpty(previousId)) UUID.randomUUID().toString() else previousId
                        model = i4_2(
                            pair.first as String,
                            requestId,
                            pair.second,
                            elapsed,
                            System.currentTimeMillis(),
                            if (count <= 0) 1 else count,
                            manager.vendorExtra,
                        )
                        (cache.prefs as SharedPreferences).edit().putString("oaid", model.i().toString()).apply()
                    } else {
                        model = null
                    }
                    if (model != null) {
                        OaidManager.oaidId = model.b as String?
                        OaidManager.oaidInfo = model.h()
                    }
                    LoggerImpl.global().debug(1, "Oaid#initOaid oaidModel={}", model)
                } finally {
                    // Notification runs even if loading threw, so observers still get the current
                    // oaidId, which is the cached one or null.
                    lock.unlock()
                    // 通知回调
                    val oaidEvent = IOaidObserver.Oaid(OaidManager.oaidId)
                    val observers = OaidManager.observers
                    var snapshot: Array<*>? = null
                    synchronized(observers) {
                        if (observers.size > 0) {
                            // Observers are copied under their own lock so dispatch can run
                            // without holding it; with no observers the snapshot stays null.
                            snapshot = observers.toTypedArray()
                        }
                    }
                    OaidManager.dispatch(oaidEvent, snapshot)
                    val listener = OaidManager.oaidListener
                    if (listener != null) {
                        // The listener gets oaidInfo as it stands after loading, which may be the
                        // cached value.
                        listener.onOaidLoaded(OaidManager.oaidInfo)
                    }
                }
            }

            // done is set only after task.run() returns normally; an exception leaves it false and
            // propagates.
            14 -> {
                (b as OnceTask).task.run()
                (b as OnceTask).done = true
            }

            15 -> {
                val cleaner = b as g0_2
                try {
                    // Each folder in a is checked for the six fixed names with a .dat suffix; for
                    // example, folder "/data/x" and name "udid" give "/data/x/udid.dat".
                    for (i in 0 until cleaner.a.size) {
                        val names = arrayOf(
                            "openudid",
                            "clientudid",
                            "serial_number",
                            "sim_serial_number",
                            "udid",
                            "device_id",
                        )
                        for (j in 0 until 6) {
                            val name = names[j]
                            // A failure on one file is logged and the loop goes on with the next
                            // name and folder.
                            try {
                                val folder = cleaner.a[i] as String?
                                if (!TextUtils.isEmpty(folder)) {
                                    val path = Helpers.builderOf(folder).append(File.separator).append(name)
                                        .append(".dat").toString()
                                    val file = File(path)
                                    if (file.exists()) {
                                        file.delete()
                                    }
                                }
                            } catch (exception: Exception) {
                                LoggerImpl.global().error("DeprecatedFileCleaner execute failed", exception)
                            }
                        }
                    }
                } catch (exception: Exception) {
                }
            }

            16 -> {
                val task = b as ExposureTask
                val currActivity = task.monitor.currActivity
                if (currActivity != null) {
                    task.monitor.checkViewExposureFromActivity(currActivity)
                }
            }

            17 -> {
                val task = b as DownloadTask
                var downloaded = 0L
                var totalLength = -1L
                try {
                    // The download resumes from the number of bytes already in the sink, passed to
                    // open as the starting offset; totalLength stays -1 if open or contentLength
                    // throws.
                    downloaded = (task.sink as DownloadSink).size()
                    (task.source as DownloadSource).open(downloaded)
                    totalLength = (task.source as DownloadSource).contentLength()

                    // Reads in chunks of up to 8192 bytes until the source returns -1.
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = (task.source as DownloadSource).read(buffer)
                        if (read == -1) {
                            // Only a completed read sets progress to 100 and reports it; a cancel
                            // or interrupt leaves the loop without calling finish.
                            task.finish()
                            task.progress = 100
                            task.onStatus(task.progress)
                            break
                        }
                        // The cancel and interrupt check and the write happen under task.lock, so
                        // a cancel that takes the same lock cannot interleave with a chunk being
                        // written.
                        val stopped = synchronized(task.lock) {
                            if (Thread.currentThread().isInterrupted || task.cancelled) {
                                true
                            } else {
                                (task.sink as DownloadSink).write(read, buffer)
                                false
                            }
                        }
                        if (stopped) {
                            break
                        }
                        // For example, 1000 bytes already in the sink followed by a full 8192-byte
                        // chunk reports 9192 downloaded.
                        downloaded += read.toLong()
                        task.onProgress(downloaded, totalLength)
                    }
                } catch (e: Throwable) {
                    // Any throwable, cancellation included, adds one to failureCount and is not
                    // rethrown.
                    task.failureCount.incrementAndGet()
                    val isCancellation = e is DownloadCancelledException
                } finally {
                    // The task is released and the last counts are reported on every exit path,
                    // success, stop or failure.
                    task.release()
                    task.onProgress(downloaded, totalLength)
                }
            }

            18 -> (b as MediaView).run {
                // Old child views and the component API are dropped before a new media API is
                // built from the loader for this context.
                removeAllViews()
                mAdComponentViewApi = null

                mMediaViewApi = DynamicLoaderFactory.makeLoader(mConstructorParams.context).createMediaViewApi()
                // The new API is attached before initialize runs on it with the constructor
                // parameters and this view.
                attachAdComponentViewApi(mMediaViewApi)
                mMediaViewApi.initialize(mConstructorParams, this)
            }

            // The held throwable is rethrown wrapped in a RuntimeException, so it surfaces on
            // whichever thread runs this runnable.
            19 -> throw RuntimeException(b as Throwable)
            20 -> {
                // Only Exception subclasses are caught and logged; Errors still propagate.
                try {
                    (b as Runnable).run()
                } catch (e: Exception) {
                    Helpers.warn("Executor", "Background execution failure.", e)
                }
            }

            // Runs the delegate's execute() on the thread running this runnable.
            21 -> (b as PendingCall).delegate.execute()
            // A ThreadLocal is set only for the thread that runs this runnable, so the flag is
            // true on that thread alone.
            22 -> ((b as CryptoHelper).threadFlag as ThreadLocal<Any?>).set(true)
            23 -> (b as RefreshNotifier).refreshTarget.onRefresh()
            24 -> (b as TimeoutNotifier).timeoutTarget.onTimeout()
            25 -> (b as RetryNotifier).retryTarget.onRetry()
            26 -> ((b as com.facebook.appevents.h_2).b as BasePopupView).run {
                // Position, attach and bubble-attach popups, and full-screen ones whose content
                // has transient state, are left unchanged; any other popup slides its content back
                // to translationY 0 over 100 ms with a linear interpolator.
                if ((this is PositionPopupView) || (this is AttachPopupView) || (this is BubbleAttachPopupView) ||
                    (this is FullScreenPopupView && popupContentView.hasTransientState())
                ) {
                } else {
                    popupContentView.animate().translationY(0f).setInterpolator(LinearInterpolator())
                        .setDuration(100).start()
                }
            }

            27 -> {
                (b as LoadingPopupView).run {
                    // When z is false, the changes below inside s are animated by a fade plus
                    // bounds change lasting animationDuration.
                    if (!z) {
                        val effects = TransitionSet()
                        effects.setDuration(animationDuration.toLong())
                        effects.addTransition(Fade())
                        effects.addTransition(ChangeBounds())
                        TransitionManager.beginDelayedTransition(s, effects)
                    }

                    val text = A
                    // A null or empty A hides w; otherwise w is shown and given the text.
                    if (text != null && text.length != 0) {
                        ViewBindings.setVisible(w, true)
                        val textView = w
                        if (textView != null) {
                            textView.text = A
                        }
                    } else {
                        ViewBindings.setVisible(w, false)
                    }

                    // When v is 1, y is shown and x hidden; for any other value it is the other
                    // way round.
                    if (v == 1) {
                        ViewBindings.setVisible(x, false)
                        ViewBindings.setVisible(y, true)
                    } else {
                        ViewBindings.setVisible(x, true)
                        ViewBindings.setVisible(y, false)
                    }
                }
            }

            // Runs the companion's b() start-up routine on the thread running this runnable.
            28 -> f_2.b()
            else -> {
                val worker = b as BackgroundWorker
                // Kinds outside 0 to 28 end up here and call process() on the held worker.
                BackgroundWorker.buffer
                worker.process()
            }
        }
    }

    // Collects the ids of invalidated tables, then runs the tracker's cleanup statement.
    fun a(): Set<Int> {
        // Must be called inside the transaction opened by case 8; b must be the same tracker type
        // that case uses.
        val tracker = b as androidx.room.l_2
        val invalidatedTableIds = buildSet {
            // Only column 0 of each log row with invalidated = 1 is read; the cursor is closed by
            // use even if reading throws.
            tracker.a.query(SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use {
                while (it.moveToNext()) {
                    add(it.getInt(0))
                }
            }
        }
        // The cleanup statement in h runs only when at least one table was found, so an empty log
        // causes no write, and an empty set is returned.
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull(tracker.h)
            requireNotNull(tracker.h).executeUpdateDelete()
        }
        return invalidatedTableIds
    }

    /**
     * Builds the kind 11 job that flushes the given client.
     */
    constructor(client: AppLogClient) : this(client, 11)
    /**
     * Builds the kind 17 job that runs the given download.
     */
    constructor(task: DownloadTask) : this(task, 17)

    private companion object {
        // Restores session and device state and schedules the tracking start-up tasks.
        private fun b() {
            // The same initializer is passed to every InitTask and helper task submitted below.
            val initializer = SdkHolder.initializer
            AdIdentifiers.prepare()
            // Each submit creates its own single-thread executor, so the tasks scheduled here run
            // in parallel with this routine and with each other, in no set order.
            Executors.newSingleThreadExecutor().submit(InitTask(initializer, 4))
            val manager = TrackerHolder.manager
            val config = manager.remoteConfig()
            // The session timeout is the remote value in seconds times 1000, or 30000 ms with no
            // config; for example, 60 gives 60000 ms.
            val sessionTimeout = if (SdkUtils.isNotNull(config)) config.sessionTimeoutSeconds * 1000L else 30000L
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val sessionStore = SessionStoreHolder.store
            // A new session starts when more time than the timeout has passed since the value from
            // sessionStore.x(); for example, 45000 ms later with the default 30000 ms timeout
            // starts a new session.
            val isNewSession = elapsedRealtime - sessionStore.x() > sessionTimeout
            // Only a continuing session takes its id back from the event JSON returned by
            // sessionStore.A(); a new session leaves sessionId as it was.
            if (!isNewSession) {
                val lastEvent = sessionStore.A()
                val sessionId: String
                if (SdkUtils.isNotEmpty(lastEvent)) {
                    sessionId = try {
                        // A missing track data object or id, or a JSON parse failure, leaves the
                        // session id as an empty string.
                        JSONObject(lastEvent).optJSONObject("trackEventData")?.optString("_session_id", "") ?: ""
                    } catch (e: JSONException) {
                        manager.logger().logError(e)
                        ""
                    }
                } else {
                    sessionId = ""
                }
                manager.sessionId = sessionId
            }
            manager.isNewSession = isNewSession
            Executors.newSingleThreadExecutor()
                .submit(androidx.appcompat.widget.j_2(26, initializer, manager.context))
            val context = manager.context
            // OAID loading is skipped entirely when there is no context or disableOaid is set.
            if (context != null && !manager.options.disableOaid) {
                if (AdIdentifiers.supportsAsyncFetch()) {
                    // The context task is started on its own thread, and the retry loop below
                    // blocks this thread while it waits.
                    Thread(ContextTask(context, 1)).start()
                    val remoteConfig = manager.remoteConfig()
                    val retryInterval = remoteConfig.oaidRetryIntervalSeconds
                    // The wait for each attempt grows linearly as attempt × retryDelay; with the
                    // defaults (3000 ms, 3 attempts) the waits are up to 3, 6 and 9 seconds, 18
                    // seconds in total. The loop stops early once oaidReady is true, and await
                    // returns early if the latch is counted down.
                    val retryDelay = if (retryInterval <= 0L) 3000L else 1000L * retryInterval
                    val retryCount = remoteConfig.oaidRetryCount
                    val attempts = if (retryCount <= 0) 3 else retryCount
                    var attempt = 1
                    while (attempt <= attempts && !AdIdentifiers.oaidReady) {
                        val latch = CountDownLatch(1)
                        try {
                            AdIdentifiers.fetchOaid(context, latch)
                            latch.await(attempt * retryDelay, TimeUnit.MILLISECONDS)
                        } catch (e: Throwable) {
                            // Failures are logged and the next attempt still runs.
                            manager.logger().logThrowable(e)
                        }
                        attempt++
                    }
                } else {
                    AdIdentifiers.fetchOaidSync(context)
                }
            }
            val appContext = manager.context
            // The advertising id is read from the stored preference; Settings.Secure is only
            // queried when that is empty, a context exists and AdIdentifiers holds no value yet.
            var amazonId = Prefs.getString("amazonId")
            if (TextUtils.isEmpty(amazonId) && SdkUtils.isNotNull(appContext)) {
                if (appContext != null && !SdkUtils.isNotEmpty(AdIdentifiers.amazonAdId)) {
                    try {
                        AdIdentifiers.amazonAdId =
                            Settings.Secure.getString(manager.context.contentResolver, "advertising_id")
                    } catch (e: Exception) {
                        manager.logger().logError(e)
                    }
                }
                amazonId = AdIdentifiers.amazonAdId
                // The preset property is only set for a non-empty id, but the preference is
                // written either way, so an empty result is looked up again on the next start.
                if (SdkUtils.isNotEmpty(amazonId)) {
                    PresetProperties.put("_amazon_id", amazonId)
                }
                Prefs.putString("amazonId", amazonId)
            }
            manager.deviceInfo().amazonId = amazonId
            Prefs.getString("UUID")
            manager.deviceInfo()
            // The Android id is read once and cached in preferences; later starts reuse the stored
            // value.
            var androidId = Prefs.getString("android_id")
            if (TextUtils.isEmpty(androidId) && SdkUtils.isNotNull(appContext)) {
                androidId = AndroidIdReader.getAndroidId(appContext)
                Prefs.putString("android_id", androidId)
            }
            manager.deviceInfo().androidId = androidId
            var userAgent = Prefs.getString("ua")
            if (TextUtils.isEmpty(userAgent)) {
                // Off the main thread the user agent comes from the http.agent system property; a
                // WebView is only constructed here when running on the main looper.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    userAgent = System.getProperty("http.agent")
                } else {
                    userAgent = WebView(manager.context).settings.userAgentString
                    if (TextUtils.isEmpty(userAgent)) {
                        userAgent = ""
                    }
                }
                Prefs.putString("ua", userAgent)
            }
            manager.deviceInfo().userAgent = userAgent
            var manufacturer = Prefs.getString("manufacturer")
            if (TextUtils.isEmpty(manufacturer)) {
                val rawManufacturer: String? = Build.MANUFACTURER
                // Characters up to and including space are trimmed from both ends, and a null
                // manufacturer becomes an empty string.
                manufacturer = rawManufacturer?.trim { it <= ' ' } ?: ""
                Prefs.putString("manufacturer", manufacturer)
            }
            manager.deviceInfo().manufacturer = manufacturer
            var osVersion = Prefs.getString("os_version")
            if (TextUtils.isEmpty(osVersion)) {
                osVersion = Build.VERSION.RELEASE
                Prefs.putString("os_version", osVersion)
            }
            manager.deviceInfo().osVersion = osVersion
            var deviceModel = Prefs.getString("device_modle")
            if (TextUtils.isEmpty(deviceModel)) {
                deviceModel = ""
                try {
                    // Brand and model are joined with no separator; if this throws, an empty
                    // string is stored.
                    deviceModel = "${Build.BRAND}${Build.MODEL}"
                } catch (e: Exception) {
                }
                Prefs.putString("device_modle", deviceModel)
            }
            manager.deviceInfo().deviceModel = deviceModel

            // Estimates the event table size in bytes from its page count and the page size.
            val eventStore = com.facebook.appevents.j_2.a
            val tableSize: Long
            if (!TextUtils.isEmpty("se_track_event")) {
                var database: SQLiteDatabase? = null
                var pageCountCursor: Cursor? = null
                var pageSizeCursor: Cursor? = null
                // Size is page_count × page_size; for example, 2000 pages of 4096 bytes give
                // 8192000 bytes. A null or closed database, a cursor with no row or any exception
                // gives 0.
                tableSize = try {
                    database = (eventStore.helper as EventDbHelper).readableDatabase
                    if (database == null || !database.isOpen) {
                        0L
                    } else {
                        database.beginTransaction()
                        pageCountCursor = database.rawQuery("PRAGMA page_count('se_track_event')", null)
                        pageSizeCursor = database.rawQuery("PRAGMA page_size", null)
                        if (SdkUtils.isNotNull(pageSizeCursor) && SdkUtils.isNotNull(pageSizeCursor) &&
                            pageCountCursor.moveToFirst() && pageSizeCursor.moveToFirst()
                        ) {
                            pageCountCursor.getLong(0) * pageSizeCursor.getLong(0)
                        } else {
                            0L
                        }
                    }
                } catch (e: Exception) {
                    manager.logger().logError(e)
                    0L
                } finally {
                    if (SdkUtils.isNotNull(database)) {
                        try {
                            database?.endTransaction()
                        } catch (e: Exception) {
                            manager.logger().logError(e)
                        }
                    }
                    if (SdkUtils.isNotNull(pageCountCursor)) {
                        pageCountCursor?.close()
                    }
                    if (SdkUtils.isNotNull(pageSizeCursor)) {
                        pageSizeCursor?.close()
                    }
                }
            } else {
                tableSize = 0L
            }
            // Storage counts as available only when the event table is under 33554432 bytes and
            // holds fewer than 10000 events.
            manager.storageAvailable = tableSize < 33554432L && eventStore.count() < 10000

            val titleStrategy = manager.titleStrategy
            // A stored distinct id is kept as it is; otherwise one is restored from the SD card
            // cache, or a new one is made.
            if (!TextUtils.isEmpty(Prefs.getCachedString("distinct_id"))) {
                if (SdkUtils.isNotNull(titleStrategy)) {
                    TabTitleStrategy.select(0)
                }
                Prefs.getCachedString("distinct_id")
                Prefs.prefs.getInt("distinct_id_type", -1)
                SdkUtils.isNotNull(manager.deviceInfo())
            } else {
                val cached = SdCardCache.get(manager.context).read()
                // The cached JSON gives distinctId (decoded by IdCodec), its type and the first
                // activation time, and all three are saved to preferences; an empty decoded id, a
                // parse error or an empty cache falls back to DistinctIds.create().
                if (!TextUtils.isEmpty(cached)) {
                    try {
                        val json = JSONObject(cached)
                        val distinctId = IdCodec.decode(json.optString("distinctId"))
                        if (TextUtils.isEmpty(distinctId)) {
                            DistinctIds.create()
                        } else {
                            if (SdkUtils.isNotNull(titleStrategy)) {
                                TabTitleStrategy.select(0)
                            }
                            val distinctIdType = json.optInt("distinctIdType")
                            SdkUtils.isNotNull(manager.deviceInfo())
                            val firstActivationTime = json.optString("firstActivationTime")
                            Prefs.putString("distinct_id", distinctId)
                            Prefs.putInt("distinct_id_type", distinctIdType)
                            Prefs.putString("first_activation_time", firstActivationTime)
                        }
                    } catch (e: JSONException) {
                        DistinctIds.create()
                        manager.logger().logMessage(
                            "TorleLiaSDK.DataCollationManager",
                            "get SDCardCache failed : " + e.toString(),
                        )
                    }
                } else {
                    DistinctIds.create()
                }
            }

            // The first-day window is loaded from preferences first, defaulting to 0, and is only
            // replaced below on the first run.
            val firstDayStart = Prefs.prefs.getLong("first_day_start_time_interval", 0L)
            val firstDayEnd = Prefs.prefs.getLong("first_day_end_time_interval", 0L)
            manager.firstDayWindow().start = firstDayStart
            manager.firstDayWindow().end = firstDayEnd
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val isFirstDay = Prefs.getBoolean("is_frist_day", true)
            val firstDayDate = Prefs.getString("frist_day_start_time")
            // This block runs only on the first start, when is_frist_day is still true and no
            // first-day date has been stored.
            if (isFirstDay && TextUtils.isEmpty(firstDayDate)) {
                Prefs.putBoolean("is_frist_day", true)
                val currentTimeMillis = System.currentTimeMillis()
                try {
                    val activationTime = Prefs.getString("first_activation_time")
                    var activationMillis = currentTimeMillis
                    // Only a 13-character activation time above 0 replaces the current time; a
                    // value that fails to parse throws here, is logged, and leaves the window as
                    // loaded.
                    if (SdkUtils.isNotEmpty(activationTime) && activationTime.length == 13) {
                        val parsed = activationTime.toLong()
                        if (parsed > 0L) {
                            activationMillis = parsed
                        }
                    }
                    // The first day window spans one day before to 25 hours after the activation hour.
                    val hourStart = activationMillis - activationMillis % 3600000L
                    val windowStart = hourStart - 86400000L
                    val windowEnd = hourStart + 90000000L
                    manager.firstDayWindow().start = windowStart
                    manager.firstDayWindow().end = windowEnd
                    Prefs.putLong("first_day_start_time_interval", windowStart)
                    Prefs.putLong("first_day_end_time_interval", windowEnd)
                } catch (e: Exception) {
                    manager.logger().logError(e)
                }
                val today = format.format(Date(currentTimeMillis))
                Prefs.putString("frist_day_start_time", today)
                Prefs.putString("current_date", today)
                Prefs.putInt("log_count", 1)
                // A new install UUID is stored and an install event is queued once, on this first
                // run only.
                val installId = UUID.randomUUID().toString()
                manager.deviceInfo()
                Prefs.putString("UUID", installId)
                EventQueueHolder.queue.add(TrackEvent(EventType.TRACK_EVENT_TYPE_APPLICATION_INSTALL, "", null, null))
            }
            // Uses the date read before the first-run block, so on the install start this does not
            // run; on later starts a stored date that differs from today turns is_frist_day off
            // for good.
            if (isFirstDay && SdkUtils.isNotEmpty(firstDayDate)) {
                val storedDate = Prefs.getString("frist_day_start_time")
                if (format.format(Date(System.currentTimeMillis())) != storedDate) {
                    Prefs.putBoolean("is_frist_day", false)
                }
            }
            // A new session queues a start event and flushes the queue right away.
            if (manager.isNewSession) {
                val queue = EventQueueHolder.queue
                queue.add(TrackEvent(EventType.TRACK_EVENT_TYPE_APPLICATION_START, "", null, null))
                queue.flush()
            }
            val durationTracker =
                if (SdkUtils.isNotNull(manager.durationTracker)) manager.durationTracker else DurationTracker()
            val storedEvent = SessionStoreHolder.store.A()
            val lastDuration: Int
            if (SdkUtils.isNotEmpty(storedEvent)) {
                // Reads _duration from the properties of the stored event; a missing object or a
                // parse error gives 0.
                lastDuration = try {
                    val eventData = JSONObject(storedEvent).optJSONObject("trackEventData")
                    if (SdkUtils.isNotNull(eventData)) {
                        val properties = eventData.optJSONObject("properties")
                        if (SdkUtils.isNotNull(properties)) {
                            properties.optInt("_duration", 0)
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                } catch (e: JSONException) {
                    manager.logger().logError(e)
                    0
                }
            } else {
                lastDuration = 0
            }
            // Integer division drops the remainder; for example, 2500 becomes 2 seconds.
            durationTracker.durationSeconds = lastDuration / 1000
            durationTracker.sendMessage(1001, 0L)
            // The install reporter is only created while install_send is false.
            if (!Prefs.getBoolean("install_send", false)) {
                InstallReporter(Timer())
            }
            Executors.newSingleThreadExecutor().submit(InitTask(initializer, 0))
            val timer = Timer()
            // The report timer task and its timer are stored on the manager before InitTask 2 is
            // submitted.
            manager.reportTask = ReportTimerTask(timer)
            manager.reportTimer = timer
            Executors.newSingleThreadExecutor().submit(InitTask(initializer, 2))
        }
    }
}
