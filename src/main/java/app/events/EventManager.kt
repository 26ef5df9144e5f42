/*
 * Bundles many unrelated helpers into one class whose behavior is picked by the integer kind set
 * in each constructor, with the untyped slots owner and delegate holding that variant's state.
 * Most methods cast owner and delegate to the types their variant's constructor stored, so a
 * method must only be called on an instance built by a matching constructor, or the casts throw
 * ClassCastException. Variants cover saving logged events to SQLite and notifying observers,
 * fetching an identifier over a Binder service, pointer hit-path tracking, an int array of cached
 * positions with a sorted side list of items, a per-thread value map, billing logging, and simple
 * pairs and bounds.
 */
package app.events

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.view.WindowInsetsAnimation
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.b2_2
import androidx.room.RoomDatabase
import applog.BaseEvent
import applog.BinderCallback
import applog.ClickEvent
import applog.CustomEvent
import applog.DbHelper
import applog.EventTracer
import applog.InternalEvent
import applog.LaunchEvent
import applog.LazyCheck
import applog.LazyValue
import applog.LegacyEvent
import applog.LogEngine
import applog.LogReceiver
import applog.LogUtils
import applog.PackageHelper
import applog.PageEvent
import applog.ReceiverFilter
import applog.ReceiverVisitor
import applog.StoredStat
import billing.BillingReceiver
import binder.ServiceBinder
import cache.KeyedCache
import callback.Action
import cancellation.OnCancelListener
import collection.ObjectVector
import com.bytedance.applog.event.EventPolicy
import com.bytedance.applog.event.EventType
import com.bytedance.applog.event.IEventHandler
import com.bytedance.applog.log.LoggerImpl
import com.facebook.y_2
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzfm
import com.google.android.gms.internal.play_billing.zzfz
import concurrent.CallableTask
import config.Settings
import device.DeviceIdProvider
import dispatch.EventSource
import fontrequest.FontResult
import app.dispatch.DispatchRunnable
import fonts.FontCallback
import graphics.InsetsValue
import identity.IdResult
import index.IndexTable
import indication.IndicationHost
import indication.IndicationInstance
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicReference
import json.JsonStringWriter
import layout.Coordinates
import metrics.MetricsReporter
import node.NodeCoordinator
import node.NodeList
import node.PointerInputNode
import oaid.OaidProvider
import okio.Buffer
import okio.ByteString
import okio.Options
import openid.OpenIdProxy
import openid.OpenIdService
import org.json.JSONObject
import pointer.HitNode
import pointer.HitNodeParent
import pointer.InternalPointerEvent
import pointer.PointerId
import snapshot.ThreadMap
import snapshot.ThreadMapDefaults
import state.MutationCallback
import stats.CountStat
import dispatch.TaskRunnable
import util.ObjectPair
import work.CancelableTask

/**
 * Implements four callback interfaces, but each override only works for certain kinds: call needs
 * a Context in owner, onCancel needs a CancelableTask in owner, and getOaid and isSupported need
 * the kind 26 layout.
 */
class EventManager : OnCancelListener, BinderCallback, ReceiverVisitor, OaidProvider {
    /**
     * Set once by each constructor and never changed; equals, hashCode, toString and clear branch
     * on it.
     */
    @JvmField
    val kind: Int

    /**
     * Primary state slot whose type depends on kind, such as the LogEngine for event saving or the
     * int position array for the cache methods.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Secondary slot, also typed by kind; the cache methods keep their sorted item list here, and
     * clear sets it to null.
     */
    @JvmField
    var delegate: Any? = null

    companion object {
        // Writes every value as a quoted JSON string and keeps the encoded bytes of each.
        @JvmStatic
        fun of(vararg values: String): EventManager {
            try {
                // One slot per input value; requireNoNulls at the end holds because the loop fills
                // every index.
                val encoded = arrayOfNulls<ByteString>(values.size)
                // One buffer is reused for all values: each pass writes a value and then reads all
                // of it back out, leaving the buffer empty for the next one.
                val buffer = Buffer()
                for (index in values.indices) {
                    val value = values[index]
                    val replacements = JsonStringWriter.REPLACEMENT_CHARS
                    buffer.writeByte(34)
                    val length = value.length
                    var last = 0
                    // Unescaped characters are not written one at a time; last marks the start of
                    // the pending run, which is flushed in one writeUtf8 call only when an escape
                    // is needed or the value ends.
                    for (position in 0 until length) {
                        val ch = value[position]
                        val replacement: String?
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < position) {
                            buffer.writeUtf8(value, last, position)
                        }
                        buffer.writeUtf8(replacement)
                        last = position + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(value, last, length)
                    }
                    buffer.writeByte(34)
                    // Drops the leading delimiter byte, so the stored bytes hold the escaped text
                    // plus only the trailing delimiter; for the value a, the buffer holds
                    // delimiter, a, delimiter, and the stored string is a followed by the
                    // delimiter.
                    buffer.readByte()
                    encoded[index] = buffer.readByteString()
                }
                val copy = values.clone()
                // The caller's array is cloned so later changes to it don't alter the stored
                // names, which stay index-aligned with the options built from encoded.
                return EventManager(17, copy, Options.of(*encoded.requireNoNulls()))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }

    /**
     * Kind 18 sets no state; owner and delegate stay null.
     */
    constructor() {
        kind = 18
    }

    /**
     * Two values with stops at the ends: owner holds the ints and delegate the fractions 0 and 1,
     * the same layout the list-based kind 8 constructor builds.
     */
    constructor(first: Int, second: Int) {
        kind = 8
        owner = intArrayOf(first, second)
        delegate = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * The three-value form places the middle int at fraction 0.5.
     */
    constructor(first: Int, second: Int, third: Int) {
        kind = 8
        owner = intArrayOf(first, second, third)
        delegate = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Argument order here is kind, owner, delegate; the other three-argument constructor takes
     * delegate, owner, kind.
     */
    constructor(kind: Int, owner: Any?, delegate: Any?) {
        this.kind = kind
        this.owner = owner
        this.delegate = delegate
    }

    /**
     * Picks empty containers per kind. Kinds 28 and 29 leave both slots null, and any kind not
     * listed gets two LinkedHashMaps, which removeInstance uses as forward and reverse maps. The
     * settings argument is not read.
     */
    constructor(kind: Int, settings: Settings?) {
        this.kind = kind
        when (kind) {
            3 -> {
                // Kind 3 is the per-thread map used by get and set: reads go through the
                // AtomicReference, while delegate is a plain lock object for writers.
                owner = AtomicReference(ThreadMapDefaults.empty)
                delegate = Any()
            }
            23 -> {
                // Kind 23 uses owner as the queue that drainTo empties under that list's own lock.
                owner = LinkedList<Any?>()
                delegate = LinkedList<Any?>()
            }
            6 -> {
                // Kind 6 pairs a vector of references with the queue that purgeReferences polls to
                // remove cleared ones.
                owner = ObjectVector(arrayOfNulls<Reference<*>>(16))
                delegate = ReferenceQueue<Any?>()
            }
            7 -> {
                owner = KeyedCache()
                delegate = IndexTable()
            }
            28, 29 -> {
            }
            else -> {
                owner = LinkedHashMap<Any?, Any?>()
                delegate = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Only sets kind; the marker argument is ignored.
     */
    constructor(kind: Int, marker: EventMarker?) {
        this.kind = kind
    }

    /**
     * Kind 19 backs logBillingEvent and logBillingResult: delegate sends records, and owner is the
     * optional context attached to each one.
     */
    constructor(context: Context?, logContext: zzfm?) {
        kind = 19
        delegate = LogTransport(context)
        owner = logContext
    }

    /**
     * Kind 21: the receiver keeps references to this instance and to manager, and
     * unregisterReceiver later unregisters manager's delegate receiver from the context in owner.
     */
    constructor(context: Context?, listener: PurchasesListener?, manager: EventManager?) {
        kind = 21
        owner = context
        delegate = BillingReceiver(this, listener, manager)
    }

    /**
     * Kind 10 stores the lower bound in owner and the upper bound in delegate, the order toString
     * prints them in.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 10
        owner = InsetsValue.of(bounds.lowerBound)
        delegate = InsetsValue.of(bounds.upperBound)
    }

    constructor(view: CardView?) {
        kind = 1
        delegate = view
    }

    /**
     * Kind 14 keeps an identity-based set, so entries are compared by reference rather than by
     * equals.
     */
    constructor(database: RoomDatabase) {
        kind = 14
        owner = database
        delegate = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    /**
     * Kind 27 creates the latch with count one before submitting the task, so it exists before the
     * task can run; the task receives this instance.
     */
    constructor(callable: com.facebook.x_2) {
        kind = 27
        owner = CountDownLatch(1)
        y_2.c().execute(FutureTask(CallableTask(2, this, callable)))
    }

    /**
     * Kind 5: clear empties the vector and then invokes delegate, which it casts to Action.
     */
    constructor(vector: ObjectVector, onVectorMutated: MutationCallback) {
        kind = 5
        owner = vector
        delegate = onVectorMutated
    }

    /**
     * Kind 4: owner is the root coordinate source passed to the dispatch passes, and delegate is
     * the root of the hit tree that addHitPath builds.
     */
    constructor(rootCoordinates: NodeCoordinator) {
        kind = 4
        owner = rootCoordinates
        delegate = HitNodeParent()
    }

    constructor(delegate: Any?, owner: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
        this.owner = owner
    }

    /**
     * Both lists must be at least as long as colors and hold Int and Float values respectively, or
     * the casts fail.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 8
        val size = colors.size
        owner = IntArray(size)
        delegate = FloatArray(size)
        for (index in 0 until size) {
            (owner as IntArray)[index] = colors[index] as Int
            (delegate as FloatArray)[index] = positions[index] as Float
        }
    }

    /**
     * Kind 24: visit hands delegate's event to each receiver that owner's filter accepts.
     */
    constructor(source: EventSource?, event: CustomEvent?) {
        kind = 24
        owner = source
        delegate = event
    }

    /**
     * Kind 26: owner is an optional fallback provider, consulted by getOaid and isSupported when
     * delegate's lazy check yields false.
     */
    constructor(provider: DeviceIdProvider?) {
        kind = 26
        delegate = LazyCheck(5, 0)
        owner = provider
    }

    /**
     * A second call only logs, because the registered flag is cleared after the first unregister.
     */
    fun unregisterReceiver() {
        val receiver = delegate as BillingReceiver
        val context = owner as Context
        if (receiver.registered) {
            context.unregisterReceiver(receiver.manager.delegate as BillingReceiver)
            receiver.registered = false
        } else {
            zzb.zzj("BillingBroadcastManager", "Receiver is not registered.")
        }
    }

    /**
     * Runs one handler over an event's parameters and returns its verdict; isAccepted calls this
     * once per event.
     */
    fun applyHandler(handler: IEventHandler, eventType: Int, eventName: String?, event: BaseEvent, extra: JSONObject?): EventPolicy? {
        event.prepare()
        val paramJson = event.getParamJson()
        var params = JSONObject()
        // An empty or unparsable parameter string leaves params as an empty object, so the handler
        // still runs; a parse failure is logged with the raw text.
        if (!TextUtils.isEmpty(paramJson)) {
            try {
                params = JSONObject(paramJson)
            } catch (th: Throwable) {
                (owner as LogEngine).instance.logger.error(
                    5, "Param:[{}] is not a json string", paramJson
                )
            }
        }
        if (extra != null) {
            LogUtils.mergeJson(extra, params)
        }
        // properties is assigned after onReceive, so any changes the handler makes to params are
        // what the event keeps.
        val policy = handler.onReceive(eventType, eventName, params)
        event.properties = params
        return policy
    }

    /**
     * Returns null for a null binder; a same-process binder exposing OpenIdService is used
     * directly, otherwise calls go through an OpenIdProxy wrapping the binder.
     */
    override fun asInterface(binder: IBinder?): Any? {
        val service: OpenIdService?
        if (binder == null) {
            service = null
        } else {
            val localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID")
            service = if (localInterface is OpenIdService) localInterface else OpenIdProxy(binder)
        }
        return service
    }

    /**
     * Adds one pointer's path of input nodes below the root, reusing existing nodes while the path
     * matches. With an existing chain A then B, the path A, B, C reuses A and B, adds the pointer
     * id to each, and appends C under B; the path A, X, B reuses A but creates X and a new B under
     * X.
     */
    fun addHitPath(pointerId: Long, pointerInputNodes: NodeList) {
        var parent = delegate as HitNodeParent
        val size = pointerInputNodes.size
        // Once a node has no matching child, merging stays off, so every later node is created
        // fresh even if an equal node exists elsewhere in the tree.
        var merging = true
        for (index in 0 until size) {
            val pointerInputNode = pointerInputNodes.items[index] as PointerInputNode
            if (merging) {
                val children = parent.children
                val count = children.size
                var match: Any? = null
                if (count > 0) {
                    val content = children.content
                    var position = 0
                    // The do-while is entered only when count is positive, so reading content[0]
                    // needs at least one child.
                    do {
                        val candidate = content[position]
                        if ((candidate as HitNode).modifierNode == pointerInputNode) {
                            match = candidate
                            break
                        }
                    } while (++position < count)
                }
                val child = match as HitNode?
                if (child != null) {
                    child.inHitPath = true
                    val id = PointerId(pointerId)
                    val pointerIds = child.pointerIds
                    // The id is added only if absent, so repeated calls for the same pointer don't
                    // duplicate it.
                    if (!pointerIds.contains(id)) {
                        pointerIds.add(PointerId(pointerId))
                    }
                    parent = child
                    continue
                }
                merging = false
            }
            val child = HitNode(pointerInputNode)
            val id = PointerId(pointerId)
            child.pointerIds.add(id)
            parent.children.add(child)
            parent = child
        }
    }

    /**
     * Only kind 16 has value equality: it equals an ObjectPair whose first matches delegate and
     * whose second matches owner; other kinds fall back to the superclass equals.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            16 -> {
                var result = false
                if (other is ObjectPair) {
                    if (other.first == delegate) {
                        if (other.second == owner) {
                            result = true
                        }
                    }
                }
                return result
            }
            else -> return super.equals(other)
        }
    }

    /**
     * Kind 16 hashes as the xor of both slots' hashes with null counted as 0, so two nulls hash to
     * 0.
     */
    override fun hashCode(): Int {
        when (kind) {
            16 -> {
                val first = delegate
                val hash = first?.hashCode() ?: 0
                val second = owner
                return hash xor (second?.hashCode() ?: 0)
            }
            else -> return super.hashCode()
        }
    }

    /**
     * Writes a batch of events in one transaction and then notifies observers. If the handler
     * denies any event, the loop stops, the transaction is never marked successful, and no
     * observer hears about the batch.
     */
    fun saveEvents(list: List<*>?) {
        if (list != null && !list.isEmpty()) {
            // A missing config or init config counts as enabled; only an explicit false skips
            // saving.
            if (!((owner as LogEngine).config?.initConfig?.isTrackEventEnabled ?: true)) {
                return
            }
            val launches = ArrayList<LaunchEvent>(4)
            val pages = ArrayList<PageEvent>(4)
            val eventsV3 = ArrayList<BaseEvent>(4)
            val handler = (owner as LogEngine).instance.eventHandler
            var database: SQLiteDatabase? = null
            var rejected = false
            try {
                database = (delegate as DbHelper).writableDatabase
                database.beginTransaction()
                val iterator = list.iterator()
                // One ContentValues is reused and cleared per event instead of allocating one per
                // row.
                var values: ContentValues? = null
                while (iterator.hasNext()) {
                    val event = iterator.next() as BaseEvent
                    // Denying a single event rejects the entire batch, including events already
                    // inserted in this transaction.
                    if (!isAccepted(handler, event)) {
                        val engine = owner as LogEngine
                        MetricsReporter.reportFiltered(engine.monitor, 2L, engine.appId(), 1005)
                        rejected = true
                        break
                    }
                    // Events with no user id take the instance's current one before preprocessing
                    // and serialization.
                    if (TextUtils.isEmpty(event.userId)) {
                        event.userId = (owner as LogEngine).instance.userId
                    }
                    (owner as LogEngine).preprocessor.process(event)
                    val table = event.tableName()
                    if (values == null) {
                        values = ContentValues()
                    } else {
                        values.clear()
                    }
                    event.fillValues(values)
                    // dbId takes the row id returned by insert, which SQLiteDatabase.insert
                    // reports as -1 on failure; session observers later receive this value.
                    event.dbId = database.insert(table, null, values)
                    // The table name is checked first, so an event stored in eventv3 is reported
                    // only as a v3 event, even if it is also a launch or page.
                    if ("eventv3" == event.tableName()) {
                        eventsV3.add(event)
                    } else if (event is LaunchEvent) {
                        launches.add(event)
                    } else if (event is PageEvent) {
                        pages.add(event)
                    }
                    EventTracer.trace("event_save_db", event)
                }
                if (!rejected) {
                    database.setTransactionSuccessful()
                    val engine = owner as LogEngine
                    val monitor = engine.monitor
                    val appId = engine.appId()
                    // The count stat records the batch size and the stored stat the app id, or an
                    // empty string when it is null; a null monitor skips both.
                    if (!list.isEmpty()) {
                        monitor?.record(CountStat(list.size, 1))
                        monitor?.record(StoredStat(1L, appId ?: ""))
                    }
                }
            } catch (e: Throwable) {
                try {
                    (owner as LogEngine).instance.logger.debug(
                        5, "Insert to table failed", e
                    )
                    // Exceptions are reported only when the batch is non-empty and its first event
                    // is not an InternalEvent.
                    if (list.size > 0 && list[0] !is InternalEvent) {
                        MetricsReporter.reportException((owner as LogEngine).monitor, e)
                    }
                } catch (e2: Throwable) {
                    LogUtils.endTransaction(database)
                    throw e2
                }
            }
            LogUtils.endTransaction(database)
            // A rejected batch returns after the transaction ends, so no observer hears about
            // events that were not committed.
            if (rejected) {
                return
            }
            notifyEventV3(eventsV3)
            try {
                for (page in pages) {
                    // A duration of -1 marks a page entry; any other value is reported as leaving
                    // the page.
                    if (page.duration == -1L) {
                        (owner as LogEngine).instance.dataObserver.onPageEnter(page.properties)
                        continue
                    }
                    (owner as LogEngine).instance.dataObserver.onPageLeave(page.properties)
                }
            } catch (e: Throwable) {
                (owner as LogEngine).instance.logger.debug(
                    5, "Notify event observer failed", e
                )
            }
            // All session-start callbacks run before any launch callback; a failure in either loop
            // stops the remaining notifications and is only logged.
            try {
                val iterator = launches.iterator()
                while (iterator.hasNext()) {
                    val event: BaseEvent = iterator.next()
                    (owner as LogEngine).instance.sessionObserver.onSessionStart(event.dbId, event.sessionId)
                }
                val launchIterator = launches.iterator()
                while (launchIterator.hasNext()) {
                    val event: BaseEvent = launchIterator.next()
                    (owner as LogEngine).instance.dataObserver.onLaunch(event.properties)
                }
            } catch (e: Throwable) {
                (owner as LogEngine).instance.logger.debug(
                    5, "Notify session observer failed ", e
                )
            }
        }
    }

    /**
     * Kind 5 empties the vector and then runs the callback; other kinds reset every cached
     * position to -1, keeping the array's size, and drop the item list.
     */
    fun clear() {
        when (kind) {
            5 -> {
                (owner as ObjectVector).clear()
                (delegate as Action).invoke()
            }
            else -> {
                val data = owner as IntArray?
                if (data != null) {
                    Arrays.fill(data, -1)
                }
                delegate = null
            }
        }
    }

    /**
     * Returns false without dispatching when buildCache reports nothing to deliver. The final pass
     * sits on the left of ||, so it always runs once the cache is built, even when the main pass
     * already dispatched.
     */
    fun dispatchChanges(internalPointerEvent: InternalPointerEvent, isInBounds: Boolean): Boolean {
        val changed = (delegate as HitNodeParent).buildCache(
            internalPointerEvent.changes as Map<*, *>, owner as Coordinates, internalPointerEvent, isInBounds
        )
        if (!changed) {
            return false
        }
        val dispatched = (delegate as HitNodeParent).dispatchMainEventPass(
            internalPointerEvent.changes as Map<*, *>, owner as Coordinates, internalPointerEvent, isInBounds
        )
        return (delegate as HitNodeParent).dispatchFinalEventPass(internalPointerEvent) || dispatched
    }

    /**
     * Grows the position array so position becomes a valid index and fills new slots with -1. The
     * first allocation is max(position, 10) + 1, so position 3 gives 11 slots; later growth
     * doubles, so size 11 with position 30 becomes 22 then 44, copying the old 11 entries.
     */
    fun ensureSize(position: Int) {
        val data = owner as IntArray?
        if (data == null) {
            owner = IntArray(Math.max(position, 10) + 1)
            Arrays.fill(owner as IntArray, -1)
        } else if (position >= data.size) {
            var length = data.size
            while (length <= position) {
                length *= 2
            }
            owner = IntArray(length)
            System.arraycopy(data, 0, owner as IntArray, 0, data.size)
            Arrays.fill(owner as IntArray, data.size, (owner as IntArray).size, -1)
        }
    }

    /**
     * Lock-free read of the calling thread's value from the current map snapshot; returns null
     * when this thread has never called set.
     */
    fun get(): Any? {
        val map = (owner as AtomicReference<*>).get() as ThreadMap
        val index = map.find(Thread.currentThread().id)
        return if (index >= 0) map.values[index] else null
    }

    @Suppress("UNCHECKED_CAST")
    fun invalidateAfter(position: Int): Int {
        val data = owner as IntArray?
        if (data == null) {
            return -1
        }
        if (position >= data.size) {
            return -1
        }
        var last = -1
        if ((delegate as MutableList<b2_2>?) != null) {
            val item = findItem(position)
            if (item != null) {
                (delegate as MutableList<b2_2>).remove(item)
            }
            val items = delegate as MutableList<b2_2>
            val size = items.size
            var index = 0
            while (index < size) {
                // The list is kept sorted by addFullSpanItem, so the first item at or after
                // position is the nearest one.
                if (items[index].a >= position) {
                    break
                }
                index++
            }
            if (index >= size) {
                index = -1
            }
            if (index != -1) {
                val next = items[index]
                items.removeAt(index)
                last = next.a
            }
        }
        if (last == -1) {
            Arrays.fill(owner as IntArray, position, (owner as IntArray).size, -1)
            return (owner as IntArray).size
        }
        // Incremented so the item's own slot is included in the cleared range; min keeps the end
        // inside the array.
        last++
        val end = Math.min(last, (owner as IntArray).size)
        Arrays.fill(owner as IntArray, position, end, -1)
        return end
    }

    /**
     * Kinds 10 and 16 print their two slots; kind 16 prints delegate first, as the pair's first
     * element.
     */
    override fun toString(): String {
        when (kind) {
            10 -> return "Bounds{lower=" + (owner as InsetsValue) + " upper=" + (delegate as InsetsValue) + "}"
            16 -> return "Pair{" + delegate + " " + owner + "}"
            else -> return super.toString()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun offsetForAddition(position: Int, count: Int) {
        val data = owner as IntArray?
        if (data != null && position < data.size) {
            val end = position + count
            // ensureSize runs before the shift so the array can hold position plus count; the copy
            // length is size minus position minus count, so the last count entries fall off the
            // end.
            ensureSize(end)
            val resized = owner as IntArray
            System.arraycopy(resized, position, resized, end, resized.size - position - count)
            Arrays.fill(owner as IntArray, position, end, -1)
            val items = delegate as MutableList<b2_2>?
            if (items != null) {
                for (index in items.size - 1 downTo 0) {
                    val item = (delegate as MutableList<b2_2>)[index]
                    val itemPosition = item.a
                    if (itemPosition >= position) {
                        item.a = itemPosition + count
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun offsetForRemoval(position: Int, count: Int) {
        val data = owner as IntArray?
        if (data != null && position < data.size) {
            val end = position + count
            ensureSize(end)
            val resized = owner as IntArray
            System.arraycopy(resized, end, resized, position, resized.size - position - count)
            val cleared = owner as IntArray
            Arrays.fill(cleared, cleared.size - count, cleared.size, -1)
            val items = delegate as MutableList<b2_2>?
            if (items != null) {
                // Iterating from the end keeps removeAt from shifting entries that have not been
                // visited yet.
                for (index in items.size - 1 downTo 0) {
                    val item = (delegate as MutableList<b2_2>)[index]
                    val itemPosition = item.a
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            (delegate as MutableList<b2_2>).removeAt(index)
                        } else {
                            item.a = itemPosition - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Status 0 posts the typeface to the callback, and any other status posts the failure code.
     * Both go through delegate's Handler, so the callback runs on that handler's thread rather
     * than the caller's.
     */
    fun onTypefaceResult(result: FontResult) {
        val status = result.status
        if (status == 0) {
            val callback = owner as FontCallback
            (delegate as Handler).post(DispatchRunnable(this, callback, result.typeface, 0))
        } else {
            val callback = owner as FontCallback
            (delegate as Handler).post(TaskRunnable(this, callback, status, 5))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun set(value: Any?) {
        val id = Thread.currentThread().id
        synchronized(delegate!!) {
            val map = (owner as AtomicReference<Any?>).get() as ThreadMap
            val index = map.find(id)
            val updated: Boolean
            if (index < 0) {
                updated = false
            } else {
                map.values[index] = value
                updated = true
            }
            if (!updated) {
                (owner as AtomicReference<Any?>).set(map.newWith(id, value))
            }
        }
    }

    @Throws(RemoteException::class)
    override fun call(service: Any?): Any? {
        val openIdService = service as OpenIdService?
        var result: String? = null
        if (openIdService != null) {
            val context = owner as Context
            var signatures: Array<Signature>?
            try {
                val packageInfo = PackageHelper.getPackageInfo(context, 64, context.packageName)
                signatures = if (packageInfo != null) packageInfo.signatures else null
            } catch (e: Throwable) {
                LoggerImpl.global().error(1, "getPackageInfo failed", e)
                signatures = null
            }
            var fingerprint: String? = null
            if (signatures != null && signatures.size > 0) {
                val byteArray = signatures[0].toByteArray()
                try {
                    val instance = MessageDigest.getInstance("SHA1")
                    if (instance != null) {
                        val digest = instance.digest(byteArray)
                        val builder = StringBuilder()
                        for (b in digest) {
                            // Each byte becomes two lowercase hex digits: or-ing in 0x100 forces
                            // three digits so leading zeros survive, so byte 0x0a gives 10a and
                            // the substring keeps 0a.
                            builder.append(Integer.toHexString(b.toInt() and 0xff or 0x100).substring(1, 3))
                        }
                        fingerprint = builder.toString()
                    } else {
                        fingerprint = null
                    }
                } catch (e: Throwable) {
                    LoggerImpl.global().error(1, "Sign package info failed", e)
                    fingerprint = null
                }
            }
            if (!TextUtils.isEmpty(fingerprint)) {
                val packageName = (owner as Context).packageName
                val proxy = openIdService as OpenIdProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                // readException rethrows an exception written by the remote side, and the finally
                // recycles both parcels whether or not transact or the read throws.
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID")
                    data.writeString(packageName)
                    data.writeString(fingerprint)
                    data.writeString("OUID")
                    proxy.remote.transact(1, data, reply, 0)
                    reply.readException()
                    result = reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
        return result
    }

    /**
     * Receivers the filter rejects get nothing; accepted ones are flushed right after receiving
     * the event.
     */
    override fun visit(receiver: LogReceiver) {
        if ((owner as ReceiverFilter).accepts(receiver)) {
            receiver.receive(delegate as CustomEvent)
            receiver.flush()
        }
    }

    /**
     * Builds one record carrying the event and the optional context and sends it; any failure,
     * including a wrong slot type, is logged and swallowed, so this method never throws.
     */
    fun logBillingEvent(event: zzfb?) {
        try {
            val builder = zzfz.zzv()
            val logContext = owner as zzfm?
            if (logContext != null) {
                builder.zzk(logContext)
            }
            builder.zzi(event)
            (delegate as LogTransport).send(builder.zzc() as zzfz)
        } catch (e: Throwable) {
            zzb.zzj("BillingLogger", "Unable to log.")
        }
    }

    /**
     * Same flow as logBillingEvent, but the record carries a result instead of an event.
     */
    fun logBillingResult(result: zzff?) {
        try {
            val builder = zzfz.zzv()
            val logContext = owner as zzfm?
            if (logContext != null) {
                builder.zzk(logContext)
            }
            builder.zzj(result)
            (delegate as LogTransport).send(builder.zzc() as zzfz)
        } catch (e: Throwable) {
            zzb.zzj("BillingLogger", "Unable to log.")
        }
    }

    /**
     * Copying and clearing happen inside one lock on the queue, so nothing added under that lock
     * can slip in between the two steps and be lost.
     */
    fun drainTo(list: ArrayList<Any?>) {
        synchronized(owner as LinkedList<*>) {
            (owner as LinkedList<*>).size
            list.addAll(owner as LinkedList<*>)
            (owner as LinkedList<*>).clear()
        }
    }

    /**
     * A null list or unparsable params JSON is caught and logged; because the catch sits outside
     * the loop, the first failure stops notification for all remaining events.
     */
    fun notifyEventV3(list: List<*>?) {
        try {
            for (item in list!!) {
                val event = item as BaseEvent
                if ("eventv3" == event.tableName()) {
                    val customEvent = event as CustomEvent
                    val observer = (owner as LogEngine).instance.dataObserver
                    val name = customEvent.eventName
                    val params = customEvent.paramsJson
                    observer.onEventV3(name, if (params != null) JSONObject(params) else null)
                }
            }
        } catch (e: Throwable) {
            (owner as LogEngine).instance.logger.debug(
                5, "Notify event observer failed", e
            )
        }
    }

    /**
     * Uses the fallback provider when one exists and the lazy check yields false; otherwise it
     * binds to the OpenID service and returns an IdResult whose id may be null.
     */
    override fun getOaid(context: Context?): IdResult? {
        if ((owner as OaidProvider?) != null && !((delegate as LazyValue).get() as Boolean)) {
            return (owner as OaidProvider).getOaid(context)
        }
        val intent = Intent()
        intent.component = ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")
        intent.action = "action.com.heytap.openid.OPEN_ID_SERVICE"
        // The binding callback is a kind 25 instance with the context as owner, which call reads
        // for the package name and signatures.
        val id = ServiceBinder(context, intent, EventManager(this, context, 25)).getResult() as String?
        val result = IdResult()
        result.id = id
        return result
    }

    /**
     * Returns true when the handler or event is null. Each event type is offered to the handler
     * only when EventType.a(acceptType, flag) is true for its flag; only a DENY policy rejects, so
     * a null or any other policy accepts.
     */
    fun isAccepted(handler: IEventHandler?, event: BaseEvent?): Boolean {
        if (handler != null && event != null) {
            val acceptType = handler.acceptType()
            val policy: EventPolicy?
            if (event is ClickEvent) {
                policy = if (!EventType.a(acceptType, 8)) {
                    null
                } else {
                    applyHandler(handler, 8, "bav2b_click", event, event.properties)
                }
            } else if (event is CustomEvent) {
                policy = if (!EventType.a(acceptType, 1)) {
                    null
                } else {
                    applyHandler(handler, 1, LogUtils.eventName(event.eventName), event, event.properties)
                }
            } else if (event is PageEvent) {
                policy = if (EventType.a(acceptType, 4)) {
                    applyHandler(handler, 4, "bav2b_page", event, event.properties)
                } else {
                    null
                }
            } else if (event !is LegacyEvent || !EventType.a(acceptType, 2)) {
                policy = null
            } else {
                policy = applyHandler(handler, 2, LogUtils.eventName(event.eventName), event, event.properties)
            }
            if (policy == EventPolicy.DENY) {
                return false
            }
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    fun addFullSpanItem(item: b2_2) {
        if ((delegate as MutableList<b2_2>?) == null) {
            delegate = ArrayList<b2_2>()
        }
        val size = (delegate as MutableList<b2_2>).size
        for (index in 0 until size) {
            val existing = (delegate as MutableList<b2_2>)[index]
            if (existing.a == item.a) {
                (delegate as MutableList<b2_2>).removeAt(index)
            }
            // After a removal, existing still holds the replaced item, whose equal value triggers
            // insertion at the same index; returning at once keeps the stale size from being used
            // after the list changed.
            if (existing.a >= item.a) {
                (delegate as MutableList<b2_2>).add(index, item)
                return
            }
        }
        // Append to the end
        (delegate as MutableList<b2_2>).add(item)
    }

    /**
     * A null context is unsupported. The lazy check runs with the context first, and the fallback
     * provider is asked only when that check is false.
     */
    override fun isSupported(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val supported = (delegate as LazyValue).get(context) as Boolean
        if ((owner as OaidProvider?) != null && !supported) {
            return (owner as OaidProvider).isSupported(context)
        }
        return supported
    }

    /**
     * Drains the queue until poll returns null, removing each cleared reference from the vector.
     */
    fun purgeReferences() {
        var reference: Reference<*>?
        do {
            reference = (delegate as ReferenceQueue<*>).poll()
            if (reference != null) {
                (owner as ObjectVector).remove(reference)
            }
        } while (reference != null)
    }

    @Suppress("UNCHECKED_CAST")
    fun forceInvalidateAfter(position: Int) {
        val items = delegate as MutableList<b2_2>?
        if (items != null) {
            var index = items.size
            while (--index >= 0) {
                if ((delegate as MutableList<b2_2>)[index].a >= position) {
                    (delegate as MutableList<b2_2>).removeAt(index)
                }
            }
        }
        invalidateAfter(position)
    }

    /**
     * Cancels the task held in owner.
     */
    override fun onCancel() {
        (owner as CancelableTask).cancel()
    }

    @Suppress("UNCHECKED_CAST")
    fun firstItemInRange(minPosition: Int, maxPosition: Int, direction: Int): b2_2? {
        val items = delegate as MutableList<b2_2>?
        if (items == null) {
            return null
        }
        val size = items.size
        for (index in 0 until size) {
            val item = (delegate as MutableList<b2_2>)[index]
            val itemPosition = item.a
            if (itemPosition >= maxPosition) {
                return null
            }
            if (itemPosition >= minPosition && (direction == 0 || item.b == direction || item.d)) {
                return item
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun findItem(position: Int): b2_2? {
        val items = delegate as MutableList<b2_2>?
        if (items == null) {
            return null
        }
        for (index in items.size - 1 downTo 0) {
            val item = (delegate as MutableList<b2_2>)[index]
            if (item.a == position) {
                return item
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun removeInstance(indicationInstance: IndicationInstance) {
        val host = (owner as MutableMap<Any?, Any?>)[indicationInstance] as IndicationHost?
        if (host != null) {
            (delegate as MutableMap<Any?, Any?>).remove(host) as IndicationInstance?
        }
        (owner as MutableMap<Any?, Any?>).remove(indicationInstance)
    }

    /**
     * Stores the raw padding in d, then passes each side plus the matching side of c to
     * CardViewAccess.a.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        (delegate as CardView).d.set(left, top, right, bottom)
        val cardView = delegate as CardView
        CardViewAccess.a(
            cardView,
            left + cardView.c.left,
            top + cardView.c.top,
            right + cardView.c.right,
            bottom + cardView.c.bottom
        )
    }
}
