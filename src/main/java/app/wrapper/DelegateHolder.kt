/*
 * Packs many unrelated roles into one class: the constructor picks a kind code and stores one
 * object in target, and each method casts target to the type its role needs. A method called on an
 * instance built for another role therefore fails at that cast. Roles include a protocol-buffer
 * field writer, a big-endian buffer reader, an HTTP client for event upload, error metrics built
 * from a Throwable, OAID lookup from preferences or a content provider, event enrichment,
 * trim-path drawing, insets and font-request building, a network cache writer, menu callbacks and
 * page filtering. Only toString reads kind; every other method relies on target alone.
 */
package app.wrapper

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.h1_2
import androidx.appcompat.widget.i4_2
import androidx.appcompat.widget.n_2
import androidx.appcompat.widget.q2_2
import androidx.datastore.preferences.protobuf.b_2
import androidx.datastore.preferences.protobuf.h_2
import androidx.datastore.preferences.protobuf.i_2
import androidx.datastore.preferences.protobuf.j1_2
import androidx.datastore.preferences.protobuf.p_2
import androidx.emoji2.text.a_2
import androidx.emoji2.text.c_2
import androidx.emoji2.text.d_2
import androidx.emoji2.text.k_2
import androidx.fragment.app.q0_2
import androidx.profileinstaller.ProfileInstallReceiver

import com.bytedance.applog.aggregation.IAggregationFlushCallback
import com.bytedance.applog.log.LoggerImpl
import com.bytedance.applog.network.INetworkClient
import com.bytedance.applog.network.RangersHttpException
import com.bytedance.applog.util.HardwareUtils
import com.facebook.appevents.j_2

import app.account.AccountRepository
import app.binding.ViewBindings
import app.cache.ContextHolder
import app.callback.ClickCallback
import app.context.ContextUtils
import app.filter.PageFilter
import app.fonts.FontInfo
import app.fonts.FontQuery
import app.menu.CascadingPopup
import app.menu.HoverRunnable
import app.menu.JsonUtils
import app.menu.MenuCallback
import app.menu.MenuChangeCallback
import app.menu.MenuEntry
import app.menu.MenuModel
import app.menu.ShownMenuInfo
import app.monitor.SpanUtils
import app.oaid.OaidResult
import app.paths.PathUtils
import app.profile.DiagnosticsListener
import app.shapes.TrimPath
import app.support.StringConcat
import app.text.TextJoin
import app.tracking.ContextCheck
import app.tracking.EventSaveHook
import app.tracking.HttpClient
import app.tracking.MetricsEvent
import app.tracking.NetworkClientImpl
import app.tracking.OaidProvider
import app.tracking.PageTracker
import app.tracking.PrefsStore
import app.tracking.RequestBeginEvent
import app.tracking.RequestTracer
import app.tracking.SlotCounter
import app.tracking.TimeoutFailure
import app.tracking.TrackEvent
import app.tracking.TrackerInstance
import app.typeface.FontStyleReader
import app.viewcompat.BaseFragment
import app.viewcompat.ContentInfoSource
import app.viewcompat.InsetsBuilderApi29
import app.viewcompat.InsetsBuilderApi30
import app.viewcompat.InsetsBuilderBase
import app.viewcompat.InsetsWrapper
import app.viewcompat.RecreateDisplayListCache

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream

import org.json.JSONException
import org.json.JSONObject

class DelegateHolder : q2_2, MenuCallback, h1_2, MenuChangeCallback, DiagnosticsListener, ContentInfoSource, k_2, FontStyleReader, INetworkClient, IAggregationFlushCallback, MetricsEvent, OaidProvider, PageFilter {
    // selects which of the merged roles this instance plays; target holds that role's state
    var kind:Int=0
    var target:Any?=null
    constructor(target:Any?,kind:Int){
        this.kind=kind
        this.target=target
    }
    /**
     * Delegates through this(10), which builds a SparseArray with initial capacity 10 and kind 7;
     * the body then sets kind to 7 again.
     */
    constructor():this(10){this.kind=7
    }
    constructor(i:Int):this(SparseArray<Any>(i),7)
    /**
     * Target depends on i, and kind becomes i. 12 gives an insets builder chosen by SDK level, 20
     * an empty ArrayList, and 29 SlotCounter(3,0). Any other value gives h_2(0) on SDK 28 or later
     * and h_2(1) below it; for example (5, x) on SDK 27 stores h_2(1) with kind 5.
     */
    constructor(i:Int,i2:Int):this(if(i==12){if(Build.VERSION.SDK_INT>=30) InsetsBuilderApi30() else if(Build.VERSION.SDK_INT>=29) InsetsBuilderApi29(
    ) else RecreateDisplayListCache(
    )}else if(i==20){ArrayList<Any>(
    )}else if(i==29){SlotCounter(3,0)}else if(Build.VERSION.SDK_INT>=28){h_2(
    0)}else{h_2(1)},i)
    /**
     * With i equal to 28 the target is the opened preference store that readOaidCache reads; any
     * other i stores the application context instead.
     */
    constructor(context:Context,i:Int):this(if(i==28){PrefsStore.open(context,"device_register_oaid_refine")}else{context.applicationContext},i)
    constructor(context:Context,listener:GestureDetector.SimpleOnGestureListener):this(GestureDetector(context,listener),11)
    constructor(context:Context,listener:GestureDetector.SimpleOnGestureListener, flags:Int):this(context,listener){this.kind=11}
    constructor(contentInfo:ContentInfo):this(contentInfo,10){}
    /**
     * A null output throws at once. Otherwise the writer's c field is set to this holder, so
     * writeGroup hands the schema this same writer for the nested body.
     */
    constructor(output:p_2?):this(output ?: throw NullPointerException("output"),13){
        (target as p_2).c=this
    }
    /**
     * The argument is not kept; target is null and kind is 22.
     */
    constructor(contentInfo:com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2?):this(null,22){}
    constructor(insets:InsetsWrapper):this(if(Build.VERSION.SDK_INT>=30) InsetsBuilderApi30(insets) else if(Build.VERSION.SDK_INT>=29) InsetsBuilderApi29(insets) else RecreateDisplayListCache(insets),12)
    /**
     * The argument is not kept; the target is d_2 on SDK 28 or later and c_2 below it, with kind
     * 14.
     */
    constructor(contentInfo:Any?):this(if(Build.VERSION.SDK_INT>=28) d_2() else c_2(),14)
    constructor(th:Throwable):this(th,26)
    /**
     * Forces big-endian order so readUInt32 reads the most significant byte first.
     */
    constructor(buffer:ByteBuffer):this(buffer,16){
        buffer.order(ByteOrder.BIG_ENDIAN)
    }
    companion object{
        /**
         * Builds the cache file name from a key: it keeps only word characters, hashes keys that
         * are too long, and adds the fixed prefix and the extension, with the temp marker when
         * isTemp is set. writeToCache uses the temp form.
         */
        @JvmStatic
        fun buildCacheFileName(k:String, cacheKey:CacheFileType,isTemp:Boolean):String{
        val str=if(isTemp){TextJoin.join(".temp",cacheKey.extension)}else cacheKey.extension
        // Removes every run of characters other than letters, digits and underscore, so "a/b
        // c.json" becomes "abcjson".
        var k2=Regex("\\W+").replace(k,"")
        // The cleaned key may use the room left after the suffix: an extension of 5 characters
        // leaves 237.
        val maxLength=242-str.length
        if(k2.length>maxLength){try {
            val messageDigest=MessageDigest.getInstance("MD5")
            val encoded=messageDigest.digest(k2.toByteArray())
            val builder=StringBuilder()
            // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 gives a
            // 32-character key whatever the original length.
            for(element in encoded){builder.append(java.lang.String.format("%02x",element))}
            // If MD5 is unavailable, the key is cut to exactly maxLength characters instead.
            k2=builder.toString()}catch(e:NoSuchAlgorithmException){k2=k2.substring(0,maxLength)}}
        return StringConcat.concat("lottie_cache_",k2, str)
    }
    }
    /**
     * Doubles are written as their raw 64-bit pattern through M, the same call writeFixed64 uses.
     */
    @Throws(IOException::class)
    fun writeDouble(i: Int, i2: Double) {
        val output = target as p_2
        output.M(i, java.lang.Double.doubleToRawLongBits(i2))
    }
    @Throws(IOException::class)
    fun writeInt32(i: Int, i2: Int) {
        (target as p_2).O(i, i2)
    }
    /**
     * Floats are written as their raw 32-bit pattern through K, the same call writeFixed32 uses.
     */
    @Throws(IOException::class)
    fun writeFloat(i:Int, i2:Float) {
        val output = target as p_2
        output.K(i, java.lang.Float.floatToRawIntBits(i2))
    }
    /**
     * Wire type 3 opens the group and wire type 4 closes it, both with the same field number; the
     * schema writes the message fields in between.
     */
    @Throws(IOException::class)
    fun writeGroup(fiel:Int,cv:j1_2, obj:Any?) {
        val output = target as p_2
        val message = obj as b_2
        // start-group and end-group tags around the message body
        output.U(fiel, 3)
        // output.c is the holder the constructor linked, so nested fields come back through these
        // write methods.
        cv.b(message, output.c)
        output.U(fiel, 4)
    }
    @Throws(IOException::class)
    fun writeInt64(i:Int, i2:Long) {
        (target as p_2).X(i, i2)
    }
    @Throws(IOException::class)
    fun writeFixed32(i:Int, i2:Int) {
        (target as p_2).K(i, i2)
    }
    @Throws(IOException::class)
    fun writeFixed64(i:Int, i2:Long) {
        (target as p_2).M(i, i2)
    }
    /**
     * Zigzag maps small negative numbers to small unsigned ones before the varint write: 0 gives
     * 0, -1 gives 1, 1 gives 2, -2 gives 3.
     */
    @Throws(IOException::class)
    fun writeSInt32(i:Int, i2:Int) {
        // zigzag encoding
        (target as p_2).V(i, (i2 shl 1) xor (i2 shr 31))
    }
    /**
     * Same zigzag mapping on 64 bits; shr 63 spreads the sign bit so -1 gives 1 and 2 gives 4.
     */
    @Throws(IOException::class)
    fun writeSInt64(i:Int, i2:Long) {
        // zigzag encoding
        (target as p_2).X(i, (i2 shr 63) xor (i2 shl 1))
    }
    /**
     * The value must be a b_2 message; the writer serializes it with the given schema under
     * fieldNumber.
     */
    @Throws(IOException::class)
    fun writeMessage( fieldNumber:Int, schema:j1_2, value:Any?) {
        (target as p_2).Q(fieldNumber, value as b_2, schema)
    }
    /**
     * Copies the whole stream, 1 KB at a time, into a temp-named file in the network cache
     * directory and returns it. Both the input stream and the file are closed on exit, including
     * on IOException, and the file is not renamed here.
     */
    @Throws(IOException::class)
    fun writeToCache(key:String, inputStream:InputStream, cacheKey:CacheFileType):File{
        val tempFile=File(getNetworkCacheDir(),buildCacheFileName(key,cacheKey,true))
        inputStream.use { input ->
            FileOutputStream(tempFile).use { output ->
                val buffer=ByteArray(1024)
                while (true){
                    val read=input.read(buffer)
                    if(read==-1)break
                    output.write(buffer,0,read)
                }
                output.flush()}}
        return tempFile
    }
    /**
     * Uses V, the same call as writeUInt32 and zigzagged writeSInt32, while writeInt32 and
     * writeEnum use O.
     */
    @Throws(IOException::class)
    fun writeInt32Raw(i:Int, i2:Int) {
        (target as p_2).V(i, i2)
    }
    /**
     * Uses X, the same call as writeInt64 and writeUInt64.
     */
    @Throws(IOException::class)
    fun writeInt64Raw(i:Int, i2:Long){
        (target as p_2).X(i, i2)
    }
    @Throws(IOException::class)
    fun writeEnum(i:Int, i2:Int) {
        (target as p_2).O(i, i2)
    }
    @Throws(IOException::class)
    fun writeBool(i:Int, z:Boolean) {
        (target as p_2).G(i, z)
    }
    @Throws(IOException::class)
    fun writeBytes(i:Int, bytes:i_2) {
        (target as p_2).I(i, bytes)
    }
    @Throws(IOException::class)
    fun writeUInt32(i:Int, i2:Int) {
        (target as p_2).V(i, i2)
    }
    @Throws(IOException::class)
    fun writeUInt64(i:Int, i2:Long) {
        (target as p_2).X(i, i2)
    }
    /**
     * getInt is signed, so the mask restores the unsigned range 0 to 4294967295; bytes FF FF FF FE
     * read -2 and return 4294967294.
     */
    fun readUInt32():Long{return(target as ByteBuffer).getInt().toLong() and 4294967295L}
    /**
     * Moves the position forward without reading; a position beyond the limit makes
     * Buffer.position throw IllegalArgumentException.
     */
    fun skipBytes(i:Int){
        val buffer = target as ByteBuffer
        (buffer as Buffer).position(buffer.position()+i)
    }
    /**
     * A Throwable with a null or empty message reports no metric keys; otherwise it reports the
     * three keys, and fillErrorInfo fills err_underlying_code.
     */
    override fun getMetricKeys():List<*>{return if(TextUtils.isEmpty((target as Throwable).message)){HttpClient.emptyKeys()}else{listOf("metrics_category","metrics_name","err_underlying_code")}}
    override fun getCategory():String{return "db_exception"}
    override fun getType():Int{return 7}
    override fun toJson():JSONObject{return ViewBindings.buildJson(this)}
    override fun getTopic():String{return "data_statistics"}
    @Throws(RangersHttpException::class)
    override fun execute(requestMethod:Byte, requestURI:String, requestHeader: JSONObject?, cookieManager:Map<*, *>?, headerField:Byte, requestTimeout:Boolean, responseTimeout:Int):ByteArray?{
        var responseBody:ByteArray
        val resp=target as NetworkClientImpl
        var dataOutputStream:DataOutputStream?=null
        var responseCode:Int
        var bufferedReader:BufferedReader?=null
        var gzipInputStream:InputStream?=null
        resp.appLog.logger.debug(11,"Start request http url: {}",arrayOf(requestURI))
        // Only when header logging is on does it copy the headers into headerOb for the begin
        // event and log the non-empty ones. A bad entry stops the copy silently.
        val headerOb=JSONObject();if(resp.appLog.headerLogging&&cookieManager!=null){
            try {
                for (entry in cookieManager){
                    headerOb.put(entry.key as String?, entry.value)
                    if(!TextUtils.isEmpty(entry.key as CharSequence?)&& !TextUtils.isEmpty(entry.value as CharSequence?)){resp.appLog.logger.debug(11,"http headers key:${entry.key as String} value:${entry.value as String}",arrayOf())}
                }
            }catch (e:Throwable){}
        }
        // The elapsed-realtime start feeds the monitor duration, the wall-clock time feeds the
        // begin event, and the UUID links that event to every later reportResult call.
        val startTime=SystemClock.elapsedRealtime();val timestamp=System.currentTimeMillis();val uuidStr=UUID.randomUUID().toString()
        RequestTracer.emit("do_request_begin",RequestBeginEvent(resp,uuidStr,requestURI,requestHeader,headerOb,requestMethod,timestamp))
        responseBody=ByteArray(0);var header:ByteArrayOutputStream?=null
        try {
            val url=URL(requestURI); val urlConnection=url.openConnection() as HttpURLConnection
            // Zero or a negative value leaves the connection's default timeouts in place; a
            // positive value sets both connect and read.
            if(responseTimeout>0){
                urlConnection.connectTimeout=responseTimeout; urlConnection.readTimeout=responseTimeout
            }
            // Method code 0 gives GET with no body output and 1 gives POST. Any other code returns
            // null before a connection is made.
            when(requestMethod.toInt()){
                0->{urlConnection.doOutput=false
                    urlConnection.requestMethod="GET"}
                1->{urlConnection.doOutput=true
                    urlConnection.requestMethod="POST"}
                else->{
                    resp.appLog.logger.warn(11,"Unknown method", arrayOf())
                    return null
                }
            }
            // Headers whose key or value is empty are logged as errors and skipped rather than
            // sent.
            if(cookieManager!=null&& cookieManager.isNotEmpty()){
                for (entry in cookieManager){
                    if (!TextUtils.isEmpty(entry.key as CharSequence?)&&!TextUtils.isEmpty(entry.value as CharSequence?)){
                        urlConnection.addRequestProperty(entry.key as String, entry.value as String)
                    }else{
                        resp.appLog.logger.error(11, "Header key is empty", arrayOf())
                    }
                }
            }
            // The response is then decoded with GZIPInputStream whenever the server labels it
            // gzip.
            urlConnection.setRequestProperty("Accept-Encoding", "gzip")
            // requestHeader is the JSON body. When requestTimeout is true the text goes through
            // resp.encryptor; otherwise it is sent as plain UTF-8.
            val body=requestHeader?.toString()?.let {
                if(requestTimeout){
                    resp.encryptor.encrypt(it)
                }else{
                    it.toByteArray(Charsets.UTF_8)
                }
            }

            // A null or empty body opens no output stream, so GET requests and POSTs without data
            // send nothing.
            if (body==null||body.isEmpty()){
                dataOutputStream=null
            }else{
                dataOutputStream=DataOutputStream(urlConnection.outputStream)
                dataOutputStream.write(body)
                dataOutputStream.flush()
            }
            // Reading responseCode is what actually performs the request if it has not already
            // been sent.
            responseCode=urlConnection.responseCode
            val responseTime=System.currentTimeMillis()
            resp.appLog.logger.debug(11,"http response:{} message:{}", arrayOf(responseCode, urlConnection.responseMessage))
            val headerFields=urlConnection.headerFields;val headerOb2=JSONObject()
            // Response headers are copied one by one for reportResult; the first failing put ends
            // the copy quietly.
            try {for (key in headerFields.keys) {headerOb2.put(key, urlConnection.getHeaderField(key))}}
            catch (e:Throwable){}
            SpanUtils.recordRequest(resp.appLog.getMonitor(),url,startTime,responseCode,urlConnection.responseMessage)
            // This report carries the status message and no body, and the rethrow in the catch
            // below keeps it from being reported a second time.
            if(responseCode!=200){
                resp.reportResult(uuidStr,responseCode,null,urlConnection.responseMessage,responseTime,headerOb2)
                throw RangersHttpException(responseCode, urlConnection.responseMessage)
            }
            // headerField 0 expects a JSON text reply; any other value returns the raw, possibly
            // gunzipped, bytes.
            if(headerField.toInt()==0) {
                val contentLength=urlConnection.contentLength
                // An unknown length, reported as -1, also passes this check; a length of 10240 or
                // more is logged and leaves responseBody empty.
                if(contentLength<10240){
                    val inputStream=urlConnection.inputStream
                    val content=if ("gzip".equals(urlConnection.contentEncoding,true)){GZIPInputStream(inputStream)}else{inputStream}
                    bufferedReader=BufferedReader(InputStreamReader(content))
                    // available() only sizes the builder; the loop appends every line with a
                    // trailing newline.
                    val responseText=StringBuilder(inputStream.available())
                    while (true){
                        val line=bufferedReader.readLine()?:break
                        responseText.append(line);responseText.append("\n")}
                    resp.appLog.logger.debug(11,"http responseBody: {}", arrayOf(responseText.toString()))
                    // The text must parse as JSON; the Set-Cookie header is added to it before it
                    // is encoded back to UTF-8 bytes, and a parse failure lands in the catch as a
                    // code -1 report.
                    val responseJson=JSONObject(responseText.toString());responseJson.put("Set-Cookie",urlConnection.getHeaderField("Set-Cookie"))
                    responseBody=responseJson.toString().toByteArray(Charsets.UTF_8)
                }else{
                    resp.appLog.logger.error(11, "contentLength large than max", arrayOf())
                }
            }else{
                // The binary branch reads the whole stream into memory with no size limit.
                val inputStream=urlConnection.inputStream
                gzipInputStream=if("gzip".equals(urlConnection.contentEncoding,true)){GZIPInputStream(inputStream)}else{inputStream}
                header=ByteArrayOutputStream()
                val buffer=ByteArray(1024);while(true){
                    val read=gzipInputStream.read(buffer)
                    if(read!=-1){header.write(buffer,0,read)}else{break}
                }
                responseBody=header.toByteArray()
                resp.appLog.logger.debug(11,"http responseBody byte length: {}",arrayOf(responseBody.size))
            }
            // A success is reported with the body and the response headers, under the same UUID as
            // the begin event.
            resp.reportResult(uuidStr,responseCode,responseBody, null, responseTime, headerOb2)

        }catch (e:Throwable){
            try {
                resp.appLog.logger.error(11, "Send request failed", e, arrayOf())
                // Timeouts become TimeoutFailure, and non-200 errors are rethrown as they are,
                // because the non-200 check already reported them. Any other error is reported with
                // code -1 and the method then returns normally.
                if (e is SocketTimeoutException){throw TimeoutFailure()}else if (e is RangersHttpException) {throw e} else {
                    resp.reportResult(uuidStr,-1,null,e.message,System.currentTimeMillis(),null)}
            }catch (t:Throwable){HttpClient.closeQuietly(dataOutputStream); HttpClient.closeQuietly(bufferedReader);HttpClient.closeQuietly(gzipInputStream);HttpClient.closeQuietly(header);throw t}
        }
        // Reached after a success or after a failure that was reported with code -1.
        HttpClient.closeQuietly(dataOutputStream);HttpClient.closeQuietly(bufferedReader);HttpClient.closeQuietly(gzipInputStream);HttpClient.closeQuietly(header)
        return responseBody
    }
    override fun getEmptyList():List<*>{return emptyList<Any>()}
    override fun getValue():Any{return 1}
    override fun getClip2():ClipData{return(target as ContentInfo).clip}
    override fun logDiagnostic(){Log.d("ProfileInstaller","DIAGNOSTIC_PROFILE_IS_COMPRESSED")}
    /**
     * Passes the code to j_2.c.j and then sets it as the receiver's result code.
     */
    override fun setResultCode2(i:Int,obj:Any?){ j_2.c.j(i,obj);(target as ProfileInstallReceiver).setResultCode(i)}
    /**
     * A null context is never available; otherwise the ContextCheck target decides, and its result
     * must be a Boolean.
     */
    override fun isAvailable(context:Context?):Boolean{
        if(context==null){return false}
        return( target as ContextCheck).check(context)as Boolean
    }
    override fun l(i:Int){}
    /**
     * In the font-style role, the size is the font's weight and the active flag is its italic
     * flag.
     */
    override fun getSize(obj:Any?):Int{return(obj as FontInfo).weight}
    override fun isActive(obj:Any?):Boolean{ return (obj as FontInfo).italic}
    /**
     * Selection on the presenter's own c menu is refused. For any other menu, the selected item's
     * id is stored in presenter.y before the presenter's callback e is asked, and the answer is
     * false when e is null.
     */
    override fun onItemSelected(menu:MenuModel):Boolean{
        val presenter = target as n_2
        if (menu == presenter.c) {
            return false
        }
        presenter.y = (menu as JsonUtils).item.id
        val callback = presenter.e
        return if (callback != null) callback.onItemSelected(menu) else false
    }
    override fun getFlags2():Int{
        return(target as ContentInfo).getFlags()
    }
    override fun getContentInfo():ContentInfo{
        return(target as ContentInfo)
    }
    override fun r(i:Int){}
    override fun getSource2():Int{
        return(target as ContentInfo).getSource()
    }
    /**
     * Only kind 10 prints the wrapped ContentInfo; every other kind uses the default Object text.
     */
    override fun toString():String{
        if(this.kind==10){return "ContentInfoCompat{${target as ContentInfo}}"}
        return super.toString()
    }
    /**
     * Reads the cached OAID JSON under the "oaid" preference key. A missing or empty entry, or
     * JSON that fails to parse, returns null; the parse failure is logged.
     */
    fun readOaidCache():i4_2?{
        val sharedPreferences=target as SharedPreferences
        var result: i4_2?=null
        val cachedJson=sharedPreferences.getString("oaid", "")
        if (!TextUtils.isEmpty(cachedJson)){
            try {
                val jsonObject=JSONObject(cachedJson)
                val id=jsonObject.optString("id", null)
                val req_id=jsonObject.optString("req_id", null)
                // The has checks leave absent fields null. The -1 defaults apply only when a key
                // is present but its value cannot be converted.
                val is_track_limited=if(jsonObject.has("is_track_limited")){jsonObject.optBoolean("is_track_limited")}else{null}
                val take_ms=if(jsonObject.has("take_ms")){jsonObject.optLong("take_ms", -1)}else{null}
                val time=if(jsonObject.has("time")){jsonObject.optLong("time", -1)}else{null}
                val query_times=if(jsonObject.has("query_times")){jsonObject.optInt("query_times", -1)}else{null}
                val huawei_hms_version_code=if(jsonObject.has("hw_id_version_code")){jsonObject.optLong("hw_id_version_code", -1)}else{null}
                result=i4_2(id,req_id,is_track_limited,take_ms,time,query_times,huawei_hms_version_code)
            }catch (e:Throwable){
                LoggerImpl.global().error(1, "Create model failed", e, arrayOf())
            }
        }
        return result
    }
    /**
     * Adds the screen orientation, when that option is enabled, and the last known location to the
     * event's properties. Any failure is logged under LifeHook and does not stop the event.
     */
    fun addGeoAndOrientation(event:TrackEvent){
        try {
            // Starts from the event's own properties or a fresh object, so existing keys are kept
            // and the $-prefixed ones are overwritten.
            val properties=event.properties?:JSONObject()
            val hook=target as EventSaveHook
            val isScreenOrientationEnabled= hook.engine.config.isScreenOrientationEnabled
            if(isScreenOrientationEnabled){
                val orientation=if(HardwareUtils.getScreenOrientation(hook.appLog.context)==Configuration.ORIENTATION_LANDSCAPE){"landscape"}else{"portrait"}
                properties.put("\$screen_orientation",orientation)}
            hook.appLog.location?.let {
                properties.put("\$longitude",it.longitude)
                properties.put("\$latitude",it.latitude)
                properties.put("\$geo_coordinate_system",it.coordinateSystem)
            }
            // The fresh object is attached only when something was added, so an event with no
            // properties keeps null properties.
            if(properties.length()>0){event.properties=properties}
        }catch (th:Throwable){
            (target as EventSaveHook).appLog.logger.error(4,Collections.singletonList("LifeHook"),"Do beforeEventSave failed",th,arrayOf())
        }
    }
    /**
     * Applies every visible trim path in the list to the same Path, walking from the last entry to
     * the first.
     */
    fun drawShape(canvas: Path) {
        var i = (target as List<*>).size
        while (--i >= 0) {
            val trimPath = (target as List<*>)[i] as TrimPath?
            if (trimPath != null && !trimPath.hidden) {
                // Start and end are divided by 100 and the offset by 360: start 25, end 75 and
                // offset 90 become 0.25, 0.75 and 0.25.
                PathUtils.applyTrimPath(
                    canvas,
                    trimPath.start.floatValue() / 100.0f,
                    trimPath.end.floatValue() / 100.0f,
                    trimPath.offset.floatValue() / 360.0f
                )
            }
        }
    }
    /**
     * Builds the insets from the builder chosen at construction, either the SDK-specific one or
     * the one created with initial insets.
     */
    fun getAdapter():InsetsWrapper{
        return (target as InsetsBuilderBase).build()
    }

    /**
     * Collects every signature of the provider's package as a byte array and wraps them as a
     * single certificate set for the query. NameNotFoundException from the signature lookup
     * reaches the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun buildFontRequest(item:ProviderInfo,manager: PackageManager):FontQuery{
        val authority=item.authority
        val packageName= item.packageName
        val signatures=(target as AccountRepository).getSignatures(manager,packageName)
        val arrayList=ArrayList<ByteArray>()
        for(signature in signatures){arrayList.add(signature.toByteArray())}
        val certs=Collections.singletonList(arrayList)
        return FontQuery(authority,certs,packageName,"emojicompat-emoji-font")
    }
    /**
     * Returns the cache directory under the app cache dir, creating it on demand.
     */
    fun getNetworkCacheDir():File{
        val holder=target as ContextHolder
        val dir=File(holder.context.cacheDir, "lottie_network_cache")
        // A plain file at that path is deleted first so the directory can be made in its place;
        // whether mkdirs succeeds is not checked.
        if (dir.isFile){
            dir.delete()}
        if(!dir.exists()){
            dir.mkdirs()}
        return dir
    }
    /**
     * Writes the Throwable's message, or "unknown" when it is null, as err_underlying_code, and
     * its full stack trace as err_message.
     */
    @Throws(JSONException::class)
    override fun fillErrorInfo(params:JSONObject){
        val stringWriter=StringWriter();val printWriter= PrintWriter(stringWriter)
        (target as Throwable).printStackTrace(printWriter);
        val message=(target as Throwable).message
        params.put("err_underlying_code", message ?: "unknown")
        params.put("err_message", stringWriter.toString())
    }

    /**
     * On hover over an item of a shown cascading menu, clears every pending hover action. It then
     * posts a new HoverRunnable 200 ms ahead, tagged with the menu, that also knows the menu shown
     * after it.
     */
    override fun b(o:MenuModel,q:MenuEntry){
        val popup = target as CascadingPopup
        // A null token removes callbacks for all menus, not just this one.
        popup.handler.removeCallbacksAndMessages(null)
        val i = popup.showingMenus.size
        var index=0
        while(true){
            // The search ends with index -1 when the menu is not in showingMenus; in that case
            // nothing is posted.
            if(index>=i){index=-1;break}
            if(o==(popup.showingMenus[index] as ShownMenuInfo).menu){break}
            index++}
        if(index==-1){
            return
        }
        val i2=index+1
        // next is the submenu shown right after the hovered menu, or null when the hovered menu is
        // the last one.
        val next:ShownMenuInfo?=if(i2<popup.showingMenus.size){ popup.showingMenus[i2] as ShownMenuInfo}else{null}
        val runnable=HoverRunnable(this,next,q,o,0)
        // The menu is the message token, which is what g uses to cancel this runnable.
        val uptimeMillis2=SystemClock.uptimeMillis()+200
        popup.handler.postAtTime(runnable,o,uptimeMillis2)
    }
    /**
     * Runs n_2 with this holder and contextUtils on a single worker thread.
     */
    override fun c(contextUtils: ContextUtils){
        val threadFactory=a_2("EmojiCompatInitializer",0)
        // There are no core threads and one thread at most, with a 15-second keep-alive, so the
        // worker ends once the queue is idle; allowCoreThreadTimeOut applies the same timeout to
        // core threads.
        val threadPoolExecutor=ThreadPoolExecutor(0,1,15,TimeUnit.SECONDS,LinkedBlockingDeque<Runnable>(),threadFactory)
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        val iterator=androidx.emoji2.text.n_2(this, contextUtils, threadPoolExecutor, 0)
        threadPoolExecutor.execute(iterator)
    }

    /**
     * Queries a content provider for the OAID, passing "oaid" as the selection argument. A null
     * cursor returns null, and a closed cursor returns a result with a null id. Any exception is
     * logged and returns null, and the cursor is closed on every path.
     */
    override fun getOaid(context:Context):OaidResult?{
        val uri=Uri.parse("content://com.meizu.flyme.openidsdk/")
        val contentResolver=context.contentResolver
        var cursor:Cursor?=null;var result:OaidResult?=null
        try {
            cursor=contentResolver.query(uri, null, null, arrayOf<String>("oaid"), null)
            if(cursor!=null){
                val oaidResult=OaidResult()
                val oaid: String?
                if(cursor.isClosed){oaid=null}else{
                    cursor.moveToFirst()
                    val columnIndex=cursor.getColumnIndex("value")
                    oaid=if(columnIndex>=0){cursor.getString(columnIndex)}else{null}}
                oaidResult.id=oaid
                result=oaidResult
            }
        }catch (th:Throwable){
            try { LoggerImpl.global().error(1, "getOaid failed", th, arrayOf())} finally {
                HttpClient.closeCursor(cursor)
            }
            return null
        }
        HttpClient.closeCursor(cursor)
        return result
    }
    /**
     * Forwards a menu change to every registered provider only when the toolbar's presenter is
     * null or its m() check is false.
     */
    override fun dispatchMenuChanged(o:MenuModel){
        val toolbar=target as Toolbar
        val presenter=toolbar.a.t
        // The provider list is a CopyOnWriteArrayList, so this loop walks a snapshot even if
        // providers change meanwhile.
        if (presenter == null || !presenter.m()){
            for (provider in toolbar.G.b as CopyOnWriteArrayList<BaseFragment>){(provider as q0_2).a.t(o)}}
    }
    override fun onItemClicked(o:MenuModel,menuItem:MenuItem):Boolean {
        return false
    }


    /**
     * Cancels only the hover runnables that b posted with this menu as token.
     */
    override fun g(o: MenuModel, menuItem:MenuItem){
        val popup=target as CascadingPopup
        popup.handler.removeCallbacksAndMessages(o)
    }

    /**
     * A JsonUtils menu closes its whole root menu first; the presenter's callback, if set, is told
     * afterwards.
     */
    override fun setItemSelected(o: MenuModel,z: Boolean){
        if(o is JsonUtils){o.rootMenu().close(false)}
        (target as n_2).e?.setItemSelected(o, z)
    }

    /**
     * A page is tracked only if it passes three checks in order: the default filter, this
     * tracker's ignored-page list, and, for fragment trackers, the page's fragment setting.
     */
    override fun shouldTrackPage(page:TrackerInstance):Boolean{
        if(!ContextUtils.defaultFilter.shouldTrackPage(page)){
            return false
        }
        if(page.isAutoTrackPageIgnored((target as PageTracker).ignoredPage)){
            return false
        }
        if((target as PageTracker).isFragment){
            // A page with no init config counts as enabled for fragment tracking.
            return (page.getInitConfig()==null||page.getInitConfig().isAutoTrackFragmentEnabled)
        }
        return true
    }
    /**
     * Hands the flushed status list straight to the stored ClickCallback.
     */
    override fun onFinish(statusList:List<*>){
        (target as ClickCallback).invoke(statusList)
    }
}
