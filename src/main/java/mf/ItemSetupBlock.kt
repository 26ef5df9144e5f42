package mf

import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.overseapo.rubmanga.R

/**
 * Binds a settings row (item_setting_button): its title, its value (e.g. the cache size) and the
 * divider, which the last row hides.
 */
class ItemSetupBlock : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<SettingButton>()
        holder.findView<TextView>(R.id.tv_title).text = item.title
        holder.findView<TextView>(R.id.tv_sub_title).text = item.subTitle
        // GONE rather than INVISIBLE, so the last row keeps no divider space.
        holder.findView<View>(R.id.divider).visibility = if (item.isLast) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * The binder keeps no state, so one instance serves every list.
         */
        @JvmField
        val INSTANCE = ItemSetupBlock()
    }
}
