/*
 * Adds app, device, user and location headers to each request passing through this OkHttp
 * interceptor, forwards it, then logs the call when isDebug is true. intercept copies the request
 * into a builder, appends the headers, reads the request body as text, times chain.proceed, and
 * reads the whole response body into a string. That string feeds the log and then becomes a fresh
 * response body, because reading consumes the original. headersToJson and bodyToJson only format
 * text for the log, and printLog decides whether and how a long message is split or cut.
 */
package com.dratedor.oversea.comic.api

import android.os.Build
import android.util.Log
import okio.Buffer
import com.overseapo.rubmanga.R
import be.AppData
import okhttp3.Headers
import okhttp3.RequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import java.io.IOException
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import util.ContextProvider

/**
 *功能：网络请求打印日志
 */
class ApiInterceptor(private val isDebug: Boolean, private val printLongLog: Boolean = true) :
    Interceptor {
    companion object {
        private const val TAG = "ApiInterceptor"
        /**
         * Used twice in intercept: appended to the channel string as the MD5 input, and sent as
         * comma-joined character codes in the appName header.
         */
        private const val AppName = "Permen Comic"
    }

    /**
     * Builds a JSON-looking string of name and value pairs for the log only, inserting values as
     * they are; any exception becomes the fixed error text instead of breaking the request.
     */
    private fun headersToJson(headers: Headers): String {
        return try {
            val result: StringBuilder = StringBuilder()
            result.append("{")
            val size = headers.size
            for (i in 0 until size) {
                val name = headers.name(i)
                // 日志中隐藏 token
                val value = if (name == "token") "***" else headers.value(i)
                result.append("\"").append(name).append("\":\"")
                    .append(value).append("\"")
                // Comma between pairs and none after the last, so two headers give
                // {"a":"1","b":"2"}.
                if (i != headers.size - 1) {
                    result.append(",")
                }
            }
            result.append("}")
            result.toString()
        } catch (e: Exception) {
            "headersToJson Error"
        }
    }

    /**
     * Reformats a form-encoded body for the log: "a=1&b=2" splits into "a=1" and "b=2", each into
     * key and value, giving {"a":"1","b":"2"}. Pieces without "=" are skipped, so a body with no
     * "=" at all yields "{}".
     */
    private fun bodyToJson(body: String): String {
        return try {
            val result: StringBuilder = StringBuilder()
            result.append("{")
            val list = body.split("&")
            for (i in list.indices) {
                val pair = list[i].split("=")
                if (pair.size >= 2) {
                    result.append("\"").append(pair[0]).append("\":\"")
                        .append(pair[1]).append("\"")
                    if (i != list.size - 1) {
                        result.append(",")
                    }
                }
            }
            result.append("}")
            result.toString()
        } catch (e: Exception) {
            "BodyToJson Error"
        }
    }

    //请求入参，转化成String类型
    private fun bodyToString(body: RequestBody?): String {
        // Copies the body into an in-memory okio Buffer and decodes it as UTF-8; a request without
        // a body returns "", and an IOException returns the fixed fallback text.
        return try {
            val buffer = Buffer()
            if (body == null) {
                return ""
            }
            body.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    /**
     * Logs nothing unless isDebug. Messages up to 3072 characters go out in one Log.d call; longer
     * ones are either split or cut depending on printLongLog.
     */
    private fun printLog(msg: String, cost: Long) {
        var msg = msg
        val msgLen = msg.length
        if (isDebug) {
            if (msgLen > 3072) {
                if (printLongLog) {
                    // Emits 3072-character chunks until the rest fits; a 7000-character message
                    // logs 3072, then 3072, then the remaining 856 at the final Log.d.
                    while (msg.length > 3072) {
                        val chunk = msg.substring(0, 3072)
                        msg = msg.substring(3072)
                        Log.d(TAG, chunk)
                    }
                } else { //截取前面的

                    // Keeps only the first 1500 characters and closes with an end marker carrying
                    // cost, so the text past that point is not logged.
                    val beginMsg: String = msg.substring(0, 1500)

                    msg = """
                        |$beginMsg
                        |--------------------End:${cost}毫秒--------------------
                    """.trimMargin()
                }
            }
            // Prints the short message, the last chunk, or the cut text, depending on the branch
            // taken.
            Log.d(TAG, msg)
        }
    }


    /**
     * Runs once per call: builds the header-enriched request, proceeds down the chain, and returns
     * a response whose body is rebuilt from the string read for logging, so later readers can
     * still consume it.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Chain): Response {
        var responseBody = ""
        // The URL and method shown in the log come from this original request, not from the
        // rebuilt one.
        val request = chain.request()
        val method = request.method
        //请求信息
        val builder = request.newBuilder()

        //APP PACKAGE_NAME
        val context = ContextProvider.get()
        // If the package lookup fails, the header is sent as an empty string rather than aborting
        // the request.
        val packageName: String = try {
            context.packageManager.getPackageInfo(context.packageName, 0).packageName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request stays alongside this one.
        builder.addHeader("applicationId", packageName)
        //=============APP VERSION_NAME===================
        val context1 = ContextProvider.get()
        val versionCode: Long = try {
            val packageInfo = context1.packageManager.getPackageInfo(context1.packageName, 0)
            // longVersionCode exists from API 28; older devices fall back to the int versionCode
            // widened to Long, and a failed lookup sends "0".
            if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
        builder.addHeader("versionCode", versionCode.toString())
        val context2 = ContextProvider.get()
        val versionName: String = try {
            context2.packageManager.getPackageInfo(context2.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        builder.addHeader("versionName", versionName)
        //============PHONE MODEL===================
        builder.addHeader("brand", Build.BRAND)
        builder.addHeader("model", Build.MODEL)
        builder.addHeader("release", Build.VERSION.RELEASE)
        val context3 = ContextProvider.get()
        builder.addHeader("channel", context3.resources.getString(R.string.channel))
        builder.addHeader("os", "Android")
        //md5Key，由 channel 与 appName 计算
        val context4 = ContextProvider.get()
        // The MD5 input is the channel resource string followed by AppName.
        val md5Source =
            context4.resources.getString(R.string.channel) + AppName
        val hex = StringBuilder()
        // Each digest byte is a signed Byte, so negatives get 256 added to land in 0..255, and
        // values under 16 get a leading zero so every byte gives two hex digits: -1 becomes "ff",
        // 10 becomes "0a", and the 16-byte digest gives 32 characters.
        val md5Str: String? = try {
            val md5 = MessageDigest.getInstance("MD5")
            val bytes = md5Source.toByteArray()
            md5.update(bytes)
            val digest = md5.digest()
            for (b in digest) {
                var i = b.toInt()
                if (i < 0) i += 256
                if (i < 16) {
                    hex.append("0")
                }
                hex.append(Integer.toHexString(i))
            }
            hex.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
        // If MD5 is unavailable md5Str is null, and Kotlin's null-safe toString sends the literal
        // text "null".
        builder.addHeader("md5", md5Str.toString())

        // With no signed-in user the token header is still present but empty.
        builder.addHeader("token", AppData.user?.accessToken ?: "")
        builder.addHeader("deviceid", AppData.deviceId)


        //unicode编码 appname
        val appNameCodes = StringBuffer()
        // Produces decimal character codes joined by commas with none after the last, so "Pe"
        // would give "80,101".
        val chars = AppName.toCharArray()
        for (i in chars.indices) {
            if (i != chars.size - 1) {

                appNameCodes.append(chars[i].code).append(",")
            } else {

                appNameCodes.append(chars[i].code)
            }
        }
        val appName = appNameCodes.toString()

        builder.addHeader("appName", appName)
        // URL-encoding keeps these values within ASCII, since OkHttp throws
        // IllegalArgumentException for header values with characters outside printable ASCII; null
        // location fields become "".
        builder.addHeader("installReferrer", URLEncoder.encode(AppData.installReferrer, "UTF-8"))
        builder.addHeader("country", URLEncoder.encode(AppData.country ?: "", "UTF-8"))
        builder.addHeader("city", URLEncoder.encode(AppData.city ?: "", "UTF-8"))
        builder.addHeader("prov", URLEncoder.encode(AppData.prov ?: "", "UTF-8"))
        builder.addHeader("language", AppData.language)
        builder.addHeader("distinctId", AppData.distinctId)
        builder.addHeader("gaid", AppData.gaid)
        builder.addHeader("SEChannelId", AppData.seChannelId)
        builder.addHeader("SEChannelName", URLEncoder.encode(AppData.seChannelName, "UTF-8"))

        // =====================请求参数=======================
        val requestWithHeaders = builder.build()
        // 请求参数
        val params = bodyToString(requestWithHeaders.body)
        // cost covers only chain.proceed; reading the body afterwards is not counted.
        val start = System.currentTimeMillis()
        val response = chain.proceed(requestWithHeaders)
        val cost = System.currentTimeMillis() - start
        // 返回结果
        val body = response.body
        val contentType = body?.contentType()
        // string() reads the entire body into memory and closes it, which is why a new body is
        // attached before returning; a response without a body becomes "".
        responseBody = body?.string() ?: ""
        // Logged headers come from the rebuilt request, so the added ones appear, with token
        // masked.
        val headers = headersToJson(requestWithHeaders.headers)
        val bodyJson = bodyToJson(params)
        val logInfo = """
            |-----------------Start-----------------------
            |${request.url}
            |headers = $headers
            |$method RequestParams = $bodyJson
            |${response.code} ${response.message} Response:
            |$responseBody
            |-----------------End:${cost}毫秒----------------
        """.trimMargin()
        printLog(logInfo, cost)
        val responseBuilder = response.newBuilder()
        // The new body reuses the original content type so later readers parse it the same way.
        responseBuilder.body(responseBody.toResponseBody(contentType))
        return responseBuilder.build()
    }
}
