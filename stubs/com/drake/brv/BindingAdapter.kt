// Stand-in for com.drake.brv.BindingAdapter (BRV, not served here): a RecyclerView adapter that binds typed models to rows by layout.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemAttached
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Row layout per model type; the value gets the model and its position and returns the layout id. */
    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()

    /** As typePool, for model types that are interfaces: a model matches when it implements one. */
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        if (Modifier.isInterface(M::class.java.modifiers)) {
            interfacePool[typeOf<M>()] = { layout }
        } else {
            typePool[typeOf<M>()] = { layout }
        }
    }

    private var onCreate: (BindingViewHolder.(Int) -> Any?)? = null
    private var onBind: (BindingViewHolder.() -> Any?)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Any?>()
    private var onChecked: ((Int, Boolean, Boolean) -> Any?)? = null

    /** Runs once per created row, with the row's layout id. */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Any?) {
        onCreate = block
    }

    /** Runs each time a row is bound to its model. */
    fun onBind(block: BindingViewHolder.() -> Any?) {
        onBind = block
    }

    /** Runs when a view with one of the ids is clicked in a row, with that id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Any?) {
        for (viewId in id) {
            clickListeners[viewId] = block
        }
    }

    // Models, with footers after them
    private var _data: MutableList<Any?>? = null
    val headers: MutableList<Any?> = ArrayList()
    val footers: MutableList<Any?> = ArrayList()

    val headerCount: Int get() = headers.size
    val footerCount: Int get() = footers.size
    val modelCount: Int get() = _data?.size ?: 0

    /** Setting replaces every model (an ArrayList is kept as given) and clears the checked rows. */
    @Suppress("UNCHECKED_CAST")
    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = when (value) {
                null -> null
                is ArrayList<*> -> value as ArrayList<Any?>
                else -> ArrayList(value)
            }
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    /** Inserts models at index among the models, or after them when index is -1. */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val data = _data ?: ArrayList<Any?>().also { _data = it }
        val start = if (index < 0 || index > data.size) data.size else index
        data.addAll(start, models)
        if (animation) {
            notifyItemRangeInserted(headerCount + start, models.size)
        } else {
            notifyDataSetChanged()
        }
    }

    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > footerCount) footerCount else index
        footers.add(at, model)
        val position = headerCount + modelCount + at
        if (animation) notifyItemInserted(position) else notifyDataSetChanged()
    }

    fun clearFooter(animation: Boolean = false) {
        if (footers.isEmpty()) return
        val count = footerCount
        footers.clear()
        if (animation) notifyItemRangeRemoved(headerCount + modelCount, count) else notifyDataSetChanged()
    }

    /** The item at an adapter position: a header, a model or a footer. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        position < headerCount -> headers[position]
        position < headerCount + modelCount -> _data!![position - headerCount]
        else -> footers[position - headerCount - modelCount]
    } as M

    // Checking
    var singleMode = false
    private val checkedPositions = ArrayList<Int>()

    /** Adapter positions now checked, in the order they were checked. */
    val checkedPosition: List<Int> get() = checkedPositions

    val checkedCount: Int get() = checkedPositions.size

    /** Runs for every change of a row's checked state, with whether all rows are now checked. */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Any?) {
        onChecked = block
    }

    /** In single mode, checking a row first unchecks the one checked before. */
    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPositions.contains(position) == checked) return
        if (checked && singleMode) {
            val previous = ArrayList(checkedPositions)
            checkedPositions.clear()
            for (p in previous) onChecked?.invoke(p, false, false)
        }
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    fun isCheckedAll(): Boolean = itemCount > 0 && checkedPositions.size == itemCount

    fun <M> getCheckedModels(): List<M> = checkedPositions.map { getModel<M>(it) }

    // RecyclerView.Adapter
    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model: Any = getModel<Any?>(position)
            ?: throw IllegalStateException("A null model has no row type (position $position)")
        val modelClass = model.javaClass
        val resolver = typePool.entries.firstOrNull { classOf(it.key) == modelClass }?.value
            ?: interfacePool.entries.firstOrNull { classOf(it.key)?.isInstance(model) == true }?.value
            ?: typePool.entries.firstOrNull { classOf(it.key)?.isInstance(model) == true }?.value
            ?: throw IllegalStateException("Please add item model type : addType<${modelClass.name}>(R.layout.item)")
        return resolver.invoke(model, position)
    }

    private fun classOf(type: KType): Class<*>? = (type.classifier as? KClass<*>)?.java

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, block) in clickListeners) {
            itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
        onBind?.invoke(holder)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        (holder.getModelOrNull<Any>() as? ItemAttached)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        (holder.getModelOrNull<Any>() as? ItemAttached)?.onViewDetachedFromWindow(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter

        /** The row's view binding, once made by getBinding (or set by the caller). */
        var viewBinding: ViewBinding? = null

        private var model: Any? = null

        internal fun bind(model: Any?) {
            this.model = model
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = model as? M

        /** The position among the models, headers left out. */
        val modelPosition: Int get() = layoutPosition - headerCount

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)

        /** The row's binding, made once through the binding class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val cached = viewBinding
            if (cached != null) return cached as B
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }
}
