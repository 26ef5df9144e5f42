/*
 * Packs many unrelated one-step tasks into one Runnable: sign picks the branch, and target and
 * args are cast to whatever that branch expects. Each run call performs that one task, and nothing
 * is stored between runs. A sign paired with objects of the wrong type fails with
 * ClassCastException at the cast. Any sign without its own branch, including 3 and values below 0
 * or above 25, falls through to the BannerViewPager call. Several branches complete a future, task
 * or latch, so the waiting side depends on run being invoked.
 */
package com.google.android.exoplayer2.video.spherical

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.StrictMode
import android.util.Log
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import background.BlockingCall
import com.drake.brv.BindingAdapter.BindingViewHolder as ClickScope
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.dratedor.oversea.comic.model.ReleaseVersion
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity
import com.dratedor.oversea.comic.view.dialog.GoldDialog
import com.vungle.ads.internal.downloader.n_2
import com.vungle.ads.internal.i1_2
import com.vungle.ads.internal.ui.o_2
import com.vungle.ads.k3_2
import com.vungle.ads.l1_2
import com.vungle.ads.m1
import com.vungle.ads.n0_2
import com.vungle.ads.q0_2
import com.vungle.ads.r0_2
import com.vungle.ads.r1_2
import com.zhpan.bannerview.BannerViewPager
import components.LazySet
import components.OptionalProvider
import device.DeviceInfo
import events.Priority
import executors.Completer
import executors.PriorityThreadFactory
import executors.ScheduledTaskFuture
import futures.SettableFutureBase
import inject.Provider
import java.io.Serializable
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import logging.LogTags
import messages.MessageHandler
import pay.OrderRequest
import pay.PayResult2
import payload.PayloadHandler
import receivers.BroadcastHandler
import reports.ReportQueue
import transport.EventTransport
import transport.SendRuntime

/** 按 [sign] 执行对应的任务。 */
class b_2(val sign: Int, val target: Any?, val args: Any?) : Runnable {
    override fun run() {
        when (sign) {
            0 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView, args as SurfaceTexture)
            1 -> {
                // Installs the provider at most once: a delegate other than EMPTY_PROVIDER means
                // one was already set, and the call throws. Under the lock the pending handler is
                // taken and cleared and the delegate swapped in; the handler is called after the
                // lock is released.
                val optionalProvider = target as OptionalProvider
                val provider = args as Provider
                if (optionalProvider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(optionalProvider) {
                    val current = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = provider
                    current
                }
                handler.handle(provider)
            }
            2 -> {
                // Before actualSet exists, the provider itself is queued in providers so get() is
                // deferred; once actualSet exists, the provider is resolved at once and its value
                // added. The check and the add both hold lazySet's lock, keeping them consistent
                // with other code locking the same object.
                val lazySet = target as LazySet
                val provider = args as Provider
                var element: Any? = provider
                synchronized(lazySet) {
                    val set = if (lazySet.actualSet == null) {
                        lazySet.providers
                    } else {
                        val actual = lazySet.actualSet
                        element = provider.get()
                        actual
                    }
                    set.add(element)
                }
            }

            4 -> {
                // The priority and the optional StrictMode thread policy are applied to the
                // current thread before the runnable runs and remain on that thread afterwards.
                val threadFactory = target as PriorityThreadFactory
                val runnable = args as Runnable
                android.os.Process.setThreadPriority(threadFactory.priority)
                val threadPolicy = threadFactory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            5 -> {
                // A null result is stored as NULL_VALUE because null in the future means "not yet
                // set". The compare-and-set succeeds only while the future holds no value, so a
                // future already set keeps its value and is not completed again. Any exception
                // from call or the cast goes to the completer.
                val callable = target as Callable<*>
                val completer = args as Completer
                try {
                    val value = callable.call()
                    val future = completer.future as ScheduledTaskFuture
                    val newValue = value ?: SettableFutureBase.NULL_VALUE
                    if (SettableFutureBase.atomicHelper.compareAndSetValue(future, null, newValue)) {
                        SettableFutureBase.complete(future)
                    }
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            6 -> {
                // With an EventTransport, an upload is requested for its transport context raised
                // to Priority.HIGHEST; any other transport only produces a warning.
                val queue = target as ReportQueue
                val latch = args as CountDownLatch
                try {
                    val transport = queue.transport
                    val priority = Priority.HIGHEST
                    if (transport is EventTransport) {
                        val sendContext = transport.transportContext.withPriority(priority)
                        SendRuntime.getInstance().uploader.upload(sendContext, 1)
                    } else {
                        val tag = LogTags.tagFor("ForcedSender")
                        // 5 is Log.WARN, so the warning is written only when that level is
                        // loggable for the tag.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                    // 数据库错误被忽略，计数仍会释放
                }
                latch.countDown()
            }
            7 -> {
                // The target is only cast, as a type check; the work is a static call on the
                // intent.
                target as BroadcastHandler
                BroadcastHandler.handle(args as Intent)
            }
            8 -> {
                val messaging = target as FirebaseMessaging
                @Suppress("UNCHECKED_CAST")
                val source = args as TaskCompletionSource<Any?>
                try {
                    // The task source completes either way, with the returned value or with the
                    // exception.
                    source.setResult(messaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            9 -> {
                val blockingCall = target as BlockingCall
                @Suppress("UNCHECKED_CAST")
                val source = args as TaskCompletionSource<Any?>
                try {
                    // Same completion pattern as sign 8, using the BlockingCall's result.
                    source.setResult(blockingCall.call())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            10 -> {
                val googleSignInClient = target as GoogleSignInClient
                @Suppress("UNCHECKED_CAST")
                val activityResultLauncher = args as ActivityResultLauncher<Intent>
                // The launcher delivers the sign-in result to the callback it was registered with.
                val signInIntent = googleSignInClient.signInIntent
                activityResultLauncher.launch(signInIntent)
            }
            11 -> {
                val scope = target as ClickScope
                // The dialog is only cast; the activity starts from the click scope's context with
                // "from" set to "koinPayWindow".
                args as GoldDialog
                scope.context.startActivity(Intent(scope.context, GoldActivity::class.java).putExtra("from", "koinPayWindow"))
            }
            12 -> {
                val scope = target as ClickScope
                val item = args as ReleaseVersion.RVComic
                // The click is tracked before navigation, with the comic id as a string under
                // "relievePageClick"; ChapterListActivity then receives the same id and
                // "relievePage" as its entry source.
                Analytics.trackEvent(
                    scope.context,
                    mapOf("relievePageClick" to item.comicId.toString()),
                    false
                )
                val context = scope.context
                val intent = Intent(context, ChapterListActivity::class.java)
                intent.putExtra("comicId", item.comicId.toString())
                intent.putExtra("enter_from", "relievePage")
                context.startActivity(intent)
            }

            13 -> {
                val result = target as PayResult2
                val request = args as OrderRequest
                val payDetail = request.payDetail
                val paymentInfo = request.paymentInfo
                // Status comes from payDetail when present, otherwise from paymentInfo; order
                // always comes from paymentInfo, and message is null when payDetail is null. The
                // callback, if set, receives the same filled result object.
                result.status = payDetail?.status ?: paymentInfo.status
                result.order = paymentInfo.order
                result.message = payDetail?.message
                request.callback?.invoke(result)
            }

            // Signs 14 to 25 each cast target and args to the shown types and pass them to one
            // static function, so their effects live in those functions.
            14 -> n0_2.a(target as n0_2, args as k3_2)
            15 -> q0_2.f(target as r0_2, args as k3_2)
            16 -> l1_2.b(target as r1_2, args as k3_2)
            17 -> m1.a(target as ImageView, args as Bitmap)


            18 -> i1_2.a(target as i1_2, args as k3_2)
            19 -> com.vungle.ads.internal.load.e_2.b(target as com.vungle.ads.internal.load.i_2, args as n_2)
            20 -> com.vungle.ads.internal.network.l_2.b(target as com.vungle.ads.internal.network.l_2, args as String)
            21 -> PayloadHandler.handle(target as PayloadHandler, args as Serializable)


            22 -> com.vungle.ads.internal.platform.c_2.b(target as com.vungle.ads.internal.platform.c_2, args as DeviceInfo)
            23 -> MessageHandler.handle(target as MessageHandler, args as String)
            24 -> o_2.b(target as o_2, args as WebView)
            // Unlike the neighbouring branches, target here is a Context and the i_2 instance
            // arrives as args.
            25 -> com.vungle.ads.internal.util.i_2.a(target as Context, args as com.vungle.ads.internal.util.i_2)
            else -> BannerViewPager.a(target as BannerViewPager, args as List<*>)
        }
    }
}
