/*
 * Bundles many unrelated small tasks into one Runnable. A constructor stores a kind code and up to
 * three untyped operands, and run() switches on kind, casts the operands and does the matching
 * work. The work covers delivering typefaces and font results, running a Callable and posting its
 * result through a Handler, fragment operation cleanup, an HTTP identity-binding request, wrapping
 * another Runnable with logging or a guard, app-bar fling frames, rate-limited crash report
 * sending, evaluating JavaScript in a WebView, and reading a device advertising identifier from
 * vendor services. Operands are fixed once built and only kind can change, so callers must pass
 * operands of the types their kind casts to, or run() throws ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.dispatch

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.OverScroller

import androidx.activity.f_2
import androidx.appcompat.widget.j_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.l_2
import androidx.fragment.app.m_2
import androidx.fragment.app.v1_2
import androidx.fragment.app.y0_2

import anim.ViewAnimator
import behavior.ScrollerBehavior
import bindings.ViewBindings

import com.bytedance.applog.UriConfig
import com.bytedance.applog.log.IAppLogLogger
import com.bytedance.applog.log.LoggerImpl
import com.bytedance.applog.oneid.IDBindCallback
import com.bytedance.applog.oneid.IDBindResult
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout

import androidx.core.view.ViewCompat
import crash.ReportData
import fonts.FontCallback
import app.belvera.BelveRa
import helpers.CryptoHelper

import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

import jsbridge.WebViewBridgeOther
import links.AppLinkHandler
import logengine.ApiClient
import logengine.AppLogEngine
import logengine.AppLogInstance
import logengine.JsonUtils
import oaid.OaidCallback
import oaid.OaidListener
import oaid.OaidProvider

import org.json.JSONObject

import reports.ReportSender
import strings.StringBuilderHelper
import dispatch.TaskRunnable
import text.TypefaceHolder
import typeface.TypefaceCallback
import report.AppUtils
import vendors.OaidLegacy
import web.WebViewBridge
import web.WebViewBridgeLegacy

class DispatchRunnable : Runnable {
    /**
     * Builds a kind-6 wrapper. The stack trace is captured here, at construction, so a later
     * failure log shows where the wrapper was created, not where the task threw.
     */
    constructor(task: f_2, threadName: String) {
        kind = 6
        first = task
        second = threadName
        third = Log.getStackTraceString(RuntimeException("origin stacktrace"))
    }

    // The last parameter only tells this constructor apart from the four-argument one.
    constructor(firstOperand: Any?, secondOperand: Any?, thirdOperand: Any?, kind: Int, marker: Int) {
        this.kind = kind
        first = firstOperand
        second = secondOperand
        third = thirdOperand
    }

    /**
     * Builds kind 10 through the four-argument form, which puts the report in first, the
     * completion source in second and the sender in third, the slots run() reads them from.
     */
    constructor(sender: ReportSender, report: ReportData, source: TaskCompletionSource<*>) : this(sender, report, source, 10)

    /**
     * Takes the third operand first. Call sites of this form pass the operands in a different
     * order from the five-argument constructor, which stores them as given.
     */
    constructor(thirdOperand: Any?, firstOperand: Any?, secondOperand: Any?, kind: Int) {
        this.kind = kind
        third = thirdOperand
        first = firstOperand
        second = secondOperand
    }

    /**
     * Writes the interface token, sends transaction code 3 on the bound binder and reads the
     * reply's string as the identifier. A throw from any of these steps sets the identifier to
     * null, so a failed transaction reaches the callback through onResult rather than onError.
     */
    private fun readAsusOaid(callback: OaidCallback, binder: IBinder, data: Parcel, reply: Parcel) {
        var oaid: String?
        try {
            data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface")
            binder.transact(3, data, reply, 0)
            reply.readException()
            oaid = reply.readString()
        } catch (e: Throwable) {
            data.recycle()
            reply.recycle()
            e.printStackTrace()
            oaid = null
        }
        data.recycle()
        reply.recycle()
        callback.onResult(oaid, false)
    }

    /**
     * Follows the same steps as readAsusOaid, but uses transaction code 1 and this service's
     * interface token. A failed transaction again reaches onResult with a null identifier.
     */
    private fun readSamsungOaid(callback: OaidCallback, binder: IBinder, data: Parcel, reply: Parcel) {
        var oaid: String?
        try {
            data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService")
            binder.transact(1, data, reply, 0)
            reply.readException()
            oaid = reply.readString()
        } catch (e: Throwable) {
            reply.recycle()
            data.recycle()
            e.printStackTrace()
            oaid = null
        }
        reply.recycle()
        data.recycle()
        callback.onResult(oaid, false)
    }

    /**
     * Prints the throwable, then hands only its message to onError. That message can be null.
     */
    private fun reportFailure(callback: OaidCallback, th: Throwable) {
        th.printStackTrace()
        callback.onError(th.message)
    }

    /** Selects the task that [run] performs; the meaning of the three operands depends on it. */
    @JvmField
    var kind: Int

    /**
     * Each slot's meaning depends on kind, for example first holds the Callable for kind 2 but the
     * ReportData for kind 10. Only run() gives the slots a type, through its casts.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    override fun run() {
        // Each branch ends its own work. Kind 2 finishes by falling out of the when, which ends
        // run the same way a return would.
        when (kind) {
            0 -> {
                val holder = first as TypefaceHolder
                val typeface = second as Typeface
                // The callback may be null, and then the loaded typeface is not delivered
                // anywhere.
                val typefaceCallback = holder.typefaceCallback as TypefaceCallback?
                typefaceCallback?.onTypefaceLoaded(typeface)
                return
            }
            // Kind 2 posts instances of this kind, carrying a FontCallback and the value computed
            // by its Callable.
            1 -> {
                (first as FontCallback).accept(second)
                return
            }
            2 -> {
                // A throwing Callable and one that returns null both reach the callback as null,
                // so the callback cannot tell the two apart.
                var result: Any? = null
                try {
                    result = (first as Callable<*>).call()
                } catch (e: Exception) {
                    // Ignored, result stays null.
                }
                val callback = second as FontCallback
                val handler = third as Handler
                // The Callable ran on whatever thread runs this instance. The result goes to the
                // Handler's thread as a new kind-1 instance, with callback in first and result in
                // second.
                handler.post(DispatchRunnable(this, callback, result, 1))
            }
            3 -> {
                val list = first as MutableList<v1_2>
                val operation = second as v1_2
                // The operation is handled only while it is still in the list and is removed
                // first, so a second run for the same operation does nothing.
                if (list.contains(operation)) {
                    list.remove(operation)
                    m_2.j(operation)
                }
                return
            }
            4 -> {
                (first as l_2).a()
                if (y0_2.J(2)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation " + (second as v1_2) + "has completed"
                    )
                }
                return
            }
            5 -> {
                // Builds the binding request: the device header is merged into a JSON object, and
                // an "identities" object is filled from the map in second.
                val requestJson = JSONObject()
                val idBinder = first as CryptoHelper
                val engine = idBinder.delegate as AppLogEngine
                JsonUtils.mergeInto(requestJson, engine.deviceManager.header())
                val logger = idBinder.logger as IAppLogLogger
                val identities = second as Map<*, *>
                logger.debug(15, "BindID identities: {}", identities)
                val identitiesJson = JSONObject()
                for (entry in identities) {
                    // Every key is cast to String, so a key of another type throws and ends run
                    // before any request is sent.
                    identitiesJson.put(entry.key as String, entry.value)
                }
                requestJson.put("identities", identitiesJson)
                val requestBody = ApiClient.buildRequest(requestJson)
                val config: UriConfig = engine.uriConfig()
                val idBindUri = config.getIDBindUri()
                var responseJson: JSONObject? = null
                // With no bind URI configured, no request is sent and responseJson stays null,
                // which takes the error path below.
                if (idBindUri != null) {
                    val appLogInstance = idBinder.appLogInstance as AppLogInstance
                    val api = appLogInstance.api
                    val apiInstance = api.instance
                    val infoLogger = apiInstance.logger
                    val warnLogger = apiInstance.logger
                    // infoLogger and warnLogger are the same apiInstance.logger object.
                    infoLogger.debug(
                        11,
                        "Start to bind id to uri:{} with request:{}...",
                        idBindUri, requestBody
                    )
                    val headers = api.commonHeaders()
                    var response: String? = null
                    // The response bytes become the response text. A throw is logged and leaves
                    // response null, and parseResponse receives that null.
                    try {
                        val strBody = apiInstance.getNetClient()
                            .execute(1.toByte(), api.urlBuilder.build(idBindUri), requestBody, headers, 0.toByte(), true, 60000)
                        response = String(strBody)
                        warnLogger.debug(11, "bindId success: {}", response)
                    } catch (e: Exception) {
                        warnLogger.error(11, "bindId error", e)
                    }
                    responseJson = api.parseResponse(response)
                }

                // On the error path a callback, if present, gets code -2 and the message, posted
                // through the handler. With no callback, run returns right after the warning.
                if (responseJson == null) {
                    val message = StringBuilderHelper.concat("BindID http request error, url=", idBindUri)
                    logger.warn(15, message)
                    val callback = third as IDBindCallback? ?: return
                    (idBinder.handler as Handler).post(TaskRunnable(callback, -2, message, 8, 0))
                } else {
                    val statusCode = responseJson.optInt("status_code")
                    // Only status_code 200 counts as success. A missing status_code reads as 0
                    // through optInt, so it takes the failure path, and the callback gets that
                    // code with status_message.
                    if (statusCode == 200) {
                        val data = responseJson.optJSONObject("data")
                        // A missing data object gives a null ssid and a null failed_id_list in the
                        // result.
                        val ssid = data?.optString("ssid")
                        val failedIdList = data?.optString("failed_id_list")
                        val result = IDBindResult(ssid, failedIdList)
                        logger.debug(15, "BindID reportSuccess, result: {}", result)
                        val callback = third as IDBindCallback?
                        if (callback != null) {
                            (idBinder.handler as Handler).post(j_2(callback, result, 12))
                        }
                        return
                    }
                    val message = responseJson.optString("status_message")
                    logger.warn(15, message)
                    val callback = third as IDBindCallback? ?: return
                    (idBinder.handler as Handler).post(TaskRunnable(callback, statusCode, message, 8, 0))
                }
                return
            }
            6 -> {
                // Any throwable from the wrapped task is logged with the thread name and the
                // creation stack trace, then swallowed, so it does not propagate to the thread
                // running this instance.
                val runnable = first as Runnable
                try {
                    runnable.run()
                } catch (e: Throwable) {
                    val logger = LoggerImpl.global()
                    val stringBuilder = ViewBindings.newBuilder("Thread:")
                        .append(second as String)
                        .append(" exception\n")
                        .append(third as String)
                        .toString()
                    logger.error(1, stringBuilder, e)
                }
                return
            }
            7 -> {
                // While this runnable is guarded, nothing runs. Exceptions go to BelveRa
                // instead of propagating.
                if (!BelveRa.isGuarded(this)) {
                    try {
                        com.facebook.applinks.a_2.a(
                            first as Context,
                            second as String,
                            third as AppLinkHandler
                        )
                    } catch (e: Throwable) {
                        BelveRa.report(this, e)
                    }
                }
                return
            }
            8 -> {
                // Runs one frame of an app-bar fling. A null view or a null scroller ends the loop
                // at once, with nothing reposted.
                val view = second as View?
                if (view != null) {
                    val scrollerBehavior = third as ScrollerBehavior
                    val scroller: OverScroller? = scrollerBehavior.scroller
                    if (scroller != null) {
                        val layout = first as CoordinatorLayout
                        if (scroller.computeScrollOffset()) {
                            scrollerBehavior.setHeaderOffset(layout, view, scrollerBehavior.scroller.currY)
                            // Reposting this same object runs the next frame. The loop continues
                            // until computeScrollOffset returns false, and then the else branch
                            // runs once and nothing is reposted.
                            ViewCompat.postOnAnimation(view, this)
                        } else {
                            val baseBehavior = scrollerBehavior as AppBarLayout.BaseBehavior<AppBarLayout>
                            val appBarLayout = view as AppBarLayout
                            baseBehavior.A(layout, appBarLayout)
                            if (appBarLayout.l) {
                                appBarLayout.e(appBarLayout.f(baseBehavior.y(layout)))
                            }
                        }
                    }
                }
                return
            }
            9 -> {
                (third as ViewAnimator).attach(first as View, second as FrameLayout)
                return
            }
            10 -> {
                // Sends the report and clears the dropped counter. It then blocks the thread
                // running this instance for the backoff delay computed below.
                val sender = third as ReportSender
                val report = first as ReportData
                val source = second as TaskCompletionSource<*>
                sender.sendReport(report, source)
                (sender.onDemandCounter.droppedCount as AtomicInteger).set(0)
                // msPerReport is the time per report in ms. At ratePerMinute 1 it is 60000. With
                // base 2 and exponent 3, the delay is 8 × 60000 = 480000 ms, logged as "480.00 s".
                // It is capped at 3.6E6 ms, one hour.
                val msPerReport = 60000.0 / sender.ratePerMinute
                val exponent: Double = sender.backoffExponent().toDouble()
                val delay = Math.min(3.6E6, Math.pow(sender.base, exponent) * msPerReport)
                // The delay is shown in seconds, to two decimals, with the US locale, so the log
                // text does not change with the device's locale.
                val logString = "Delay for: " + String.format(Locale.US, "%.2f", delay / 1000.0) +
                    " s for report: " + report.reportId
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", logString, null)
                }
                try {
                    // An interrupt ends the wait early, and run then returns normally.
                    Thread.sleep(delay.toLong())
                } catch (ignored: InterruptedException) {
                }
                return
            }
            11 -> {
                // Kinds 11, 12 and 13 differ only in which bridge evaluates the script string in
                // the WebView held in first.
                WebViewBridge.evaluateJs(first as WebView, second as String)
                return
            }
            12 -> {
                WebViewBridgeLegacy.evaluateJs(first as WebView, second as String)
                return
            }
            13 -> {
                WebViewBridgeOther.evaluateJs(first as WebView, second as String)
                return
            }
            14 -> {
                com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.n(first)
                throw NullPointerException()
            }
            15 -> {
                try {
                    val method = first as Method
                    // Invokes the reflected method on second, passing the script string and null.
                    // Any Exception, including a failed cast of first or third, is reported with
                    // code 20013 instead of being thrown.
                    method.invoke(second, third as String, null)
                } catch (e: Exception) {
                    AppUtils.reportError(
                        20013,
                        "send appData to js failed! excetion :" + e.toString(),
                        null,
                        "TorleLiaSDK.JsGetThroughH5Util",
                        "webviewEvaluateJs()",
                        0
                    )
                }
                return
            }
            else -> {
                // Looks up the device OAID through the manufacturer's own service.
                val oaidCallback = OaidCallback(this)
                // A throw from any maker branch, including a failed cast of second or third, ends
                // in onFail on the listener in first. That listener may be null, and then nothing
                // is told.
                try {
                    // The match is exact and case-sensitive, so a lowercase or unlisted maker name
                    // maps to -1 and reaches the onFail branch.
                    val maker = when (second as String) {
                        "ASUS" -> 0
                        "OPPO" -> 1
                        "ONEPLUS" -> 2
                        "HUAWEI" -> 3
                        "SAMSUNG" -> 4
                        "LENOVO" -> 5
                        "MOTOLORA" -> 6
                        "MEIZU" -> 7
                        else -> -1
                    }
                    val provider: OaidProvider
                    when (maker) {
                        // Only makers 0 and 4 pick a provider and continue to the binder code
                        // after this when. Makers 0 and 4 give provider types 0 and 1. Every other
                        // maker finishes inside its own branch.
                        0 -> provider = OaidProvider(third as Context, 0)
                        1, 2 -> {
                            OaidLegacy(third as Context, 29).fetchOaid(oaidCallback)
                            return
                        }
                        3 -> {
                            val helper = CryptoHelper(third as Context)
                            // The delegate is set before start(), so the helper has its callback
                            // from the moment it begins.
                            helper.delegate = oaidCallback
                            helper.start()
                            return
                        }
                        4 -> provider = OaidProvider(third as Context, 1)
                        5, 6 -> {
                            OaidLegacy(third as Context, 28).loadOaid(oaidCallback)
                            return
                        }
                        7 -> {
                            val meizuContext = third as Context
                            // The package lookup only prints a failure. The content query below
                            // runs whether or not the package is installed.
                            runCatching {
                                meizuContext.packageManager.getPackageInfo("com.meizu.flyme.openidsdk", 0)
                            }.onFailure {
                                it.printStackTrace()
                            }
                            val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                            val contentResolver = meizuContext.contentResolver
                            // value carries the text for onError. It stays "Empty" unless the
                            // query or the read throws, and then it becomes the exception's
                            // message.
                            var value: String? = "Empty"
                            var valueMeizuOaid: String? = null
                            try {
                                // "oaid" is passed as the selection argument. The identifier is
                                // read from the "value" column of the first row.
                                val cursor = contentResolver.query(uri, null, null, arrayOf("oaid"), null)
                                // closed once read, also when reading throws
                                valueMeizuOaid = cursor.use {
                                    if (cursor != null && !cursor.isClosed) {
                                        // The result of moveToFirst is not checked. On an empty
                                        // cursor, getString throws, the catch stores its message
                                        // in value, and onError receives that message.
                                        cursor.moveToFirst()
                                        val columnIndex: Int = cursor.getColumnIndex("value")
                                        if (columnIndex >= 0) cursor.getString(columnIndex) else null
                                    } else {
                                        null
                                    }
                                }
                                oaidCallback.onResult(valueMeizuOaid, false)
                            } catch (e: Throwable) {
                                value = e.message
                            }
                            // onError runs whenever the identifier came back null or empty,
                            // whether or not the query threw.
                            if (TextUtils.isEmpty(valueMeizuOaid)) {
                                oaidCallback.onError(value)
                            }
                            return
                        }
                        else -> {
                            (first as OaidListener).onFail("TradPlus get oaid failded")
                            return
                        }
                    }
                    // The provider supplies the queue its binder is taken from, its type (0 or 1,
                    // set by the maker branch), the service connection and the context.
                    val linkedBlockingQueue = provider.binderQueue
                    val type = provider.type
                    val connection = provider.connection
                    val context = provider.context
                    if (type == 0) {
                        runCatching {
                            context.packageManager.getPackageInfo("com.asus.msa.SupplementaryDID", 0)
                        }.onFailure {
                            it.printStackTrace()
                        }
                        val intent = Intent()
                        intent.action = "com.asus.msa.action.ACCESS_DID"
                        intent.component = ComponentName(
                            "com.asus.msa.SupplementaryDID",
                            "com.asus.msa.SupplementaryDID.SupplementaryDIDService"
                        )
                        // If bindService returns false, the listener gets onFail and no binder
                        // read is tried.
                        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                            (first as OaidListener).onFail("no oaid")
                            return
                        }
                        try {
                            // take() blocks this thread until binderQueue yields an element. That
                            // element is cast to IBinder and read with two freshly obtained
                            // Parcels.
                            readAsusOaid(
                                oaidCallback,
                                linkedBlockingQueue.take() as IBinder,
                                Parcel.obtain(),
                                Parcel.obtain()
                            )
                        } catch (e: Throwable) {
                            oaidCallback.onError(e.message)
                        }
                    } else {
                        runCatching {
                            context.packageManager.getPackageInfo("com.samsung.android.deviceidservice", 0)
                        }.onFailure {
                            it.printStackTrace()
                        }
                        val intent = Intent()
                        intent.setClassName(
                            "com.samsung.android.deviceidservice",
                            "com.samsung.android.deviceidservice.DeviceIdService"
                        )
                        // This check has the same outcome as the type-0 path: a failed bind gets
                        // onFail on the listener and no read is tried.
                        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                            (first as OaidListener).onFail("no oaid")
                            return
                        }
                        try {
                            readSamsungOaid(
                                oaidCallback,
                                linkedBlockingQueue.take() as IBinder,
                                Parcel.obtain(),
                                Parcel.obtain()
                            )
                        } catch (th: Throwable) {
                            // Unlike the type-0 path, which passes only the message, this path
                            // also prints the stack trace through reportFailure before calling
                            // onError.
                            reportFailure(oaidCallback, th)
                        }
                    }
                } catch (e: Throwable) {
                    (first as OaidListener?)?.onFail(e.message)
                }
                return
            }
        }
    }
}
